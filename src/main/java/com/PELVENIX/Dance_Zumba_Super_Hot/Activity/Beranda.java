/*
 * Shows the home menu. On creation a background task downloads a JSON document from the
 * application's URL and refills the shared menu and cross-promotion lists held by the AppaActivity
 * singleton. Only after that does it build the RecyclerView, so the adapter is created once
 * parsing has finished. Menu rows are wrapped by an AdMob express adapter that mixes native ads
 * between them. Tapping a row opens HalamanKonten with the row position and asks the application
 * for an interstitial. The back key opens an exit dialog with its own native ad, which is replaced
 * by a StartApp banner when that ad fails to load.
 */
package com.PELVENIX.Dance_Zumba_Super_Hot.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.PELVENIX.Dance_Zumba_Super_Hot.AdsInfo;
import com.PELVENIX.Dance_Zumba_Super_Hot.AppaActivity;
import com.PELVENIX.Dance_Zumba_Super_Hot.PELVENIX;
import com.PELVENIX.Dance_Zumba_Super_Hot.HttpHandler;
import com.PELVENIX.Dance_Zumba_Super_Hot.MenuAdapter;
import com.PELVENIX.Dance_Zumba_Super_Hot.Menuq;
import com.PELVENIX.Dance_Zumba_Super_Hot.R;
import com.clockbyte.admobadapter.expressads.AdmobExpressRecyclerAdapterWrapper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.startapp.android.publish.ads.banner.Banner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Beranda extends AppCompatActivity implements PELVENIX{

     private ProgressBar progressBar;
     public RecyclerView recyclerView;
     public AdmobExpressRecyclerAdapterWrapper adapterWrapper;
     /**
      * Native ad shown in the exit dialog; a new view is created and assigned here each time
      * pemberitahunKeluar runs.
      */
     NativeExpressAdView adDialog;
    @Override



    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beranda);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Download and parsing run off the main thread, and the list view is set up only
        // afterwards in onPostExecute.
        new GetMenuList().execute();
    }

    /**
     * Must run on the main thread after parseServerJSON, because MenuAdapter keeps a reference to
     * the shared menulist, and HalamanKonten indexes that same list with the position sent by
     * ShowContent.
     */
    private void initRecyclerView() {

        recyclerView = (RecyclerView) findViewById(R.id.listitem);
        MenuAdapter adapter = new MenuAdapter(AppaActivity.getInstance().menulist, getApplication(), new MenuAdapter.ActionListener() {

            @Override
            public void playClick(View v, int position) {
                // The position is the one captured in MenuAdapter's bind callback for this row.
                ShowContent(position);

                // AppaActivity shows the interstitial only when one is loaded and its 60-second
                // wait is not running; otherwise this call does nothing.
                AppaActivity.getInstance().showInterstitial();
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        // This layout manager only supplies the vertical orientation for the divider; the
        // RecyclerView gets its own manager below.
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), mLayoutManager.getOrientation());
        recyclerView.addItemDecoration(mDividerItemDecoration);

        // Full-width native ads 250 dp tall are mixed into the menu using the limits from
        // PELVENIX.
        adapterWrapper= new AdmobExpressRecyclerAdapterWrapper(this, KODE_ADMOB_NATVE_LARGE, new AdSize(AdSize.FULL_WIDTH, 250));
        adapterWrapper.setAdapter(adapter);
        adapterWrapper.setLimitOfAds(ADS_NATIVE_JUMLAH);
        adapterWrapper.setNoOfDataBetweenAds(ADS_NATIVE_JARAK);
        adapterWrapper.setFirstAdIndex(ADS_NATIVE_DARI_ATAS);
        recyclerView.setAdapter(adapterWrapper);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }



    private class GetMenuList extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Writes the shared lists from the worker thread; nothing reads them until
            // onPostExecute builds the adapter.
            parseServerJSON();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            initRecyclerView();
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Expects a JSON object with an array "menu" whose items have judul, gambar and url, and an
     * array "ads" whose items have img and url. A null response leaves both lists as they were. A
     * JSONException stops parsing where it occurs. For example, an item without "url" leaves
     * menulist holding only the items before it, and adList untouched.
     */
    private void parseServerJSON() {
        HttpHandler sh = new HttpHandler();

        // Making a request to url and getting response
        String jsonStr = sh.makeServiceCall(AppaActivity.getInstance().JSONUrl);

        if (jsonStr != null) {
            try {
                JSONObject jsonObj = new JSONObject(jsonStr);

                // getJSONArray throws when the key is missing, which happens before the clear, so
                // menulist keeps its old content in that case.
                JSONArray menu = jsonObj.getJSONArray("menu");
                AppaActivity.getInstance().menulist.clear();

                for (int i = 0; i < menu.length(); i++) {
                    JSONObject c = menu.getJSONObject(i);

                    Menuq info = new Menuq();
                    info.setJudul(c.getString("judul"));
                    info.setGambar(c.getString("gambar"));
                    info.setUrl(c.getString("url"));

                    AppaActivity.getInstance().menulist.add(info);
                }

                // Parsed only after the whole menu array has succeeded.
                JSONArray ads = jsonObj.getJSONArray("ads");
                AppaActivity.getInstance().adList.clear();

                for (int i = 0; i < ads.length(); i++) {
                    JSONObject c = ads.getJSONObject(i);
                    AdsInfo adsInfo = new AdsInfo();
                    adsInfo.setImg(c.getString("img"));
                    adsInfo.setUrl(c.getString("url"));

                    AppaActivity.getInstance().adList.add(adsInfo);
                }


            } catch (final JSONException e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Passes the index under the extra key "posisi", which HalamanKonten reads back with a default
     * of 0.
     */
    public void ShowContent(int position) {
        Intent i = new Intent(Beranda.this, HalamanKonten.class);
        i.putExtra("posisi", position);
        startActivity(i);
    }


    @Override
    public void onResume() {
        // adapterWrapper stays null until the first download has finished, so the resume right
        // after onCreate skips the refresh; later resumes redraw every row.
        if (adapterWrapper != null) {
            adapterWrapper.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The back key does not close this screen directly; the screen closes only through the
        // dialog's tombol_rate button.
        pemberitahunKeluar();
    }

    /**
     * Builds and shows an untitled dialog from dialog_keluar, puts a 280 x 300 native ad into its
     * diallogAds container, and wires the two buttons.
     */
    public void pemberitahunKeluar(){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_keluar);


        final RelativeLayout dialogads = (RelativeLayout) dialog.findViewById(R.id.diallogAds);

        // Built with the application context rather than the activity, and placed inside the
        // dialog's layout.
        adDialog = new NativeExpressAdView(getApplicationContext());
        adDialog.setAdUnitId(KODE_ADMOB_NATVE_LARGE);
        adDialog.setAdSize(new AdSize(280, 300));
        dialogads.addView(adDialog);
        // Marks the emulator as a test device, so requests made from an emulator get test ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        adDialog.loadAd(adRequest);

        adDialog.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Fallback: a StartApp banner is centred in the same container when the AdMob ad
                // fails.
                final Banner startAppBanner = new Banner(getApplicationContext());
                RelativeLayout.LayoutParams bannerParameters =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                bannerParameters.addRule(RelativeLayout.CENTER_IN_PARENT);
                dialogads.addView(startAppBanner, bannerParameters);
            }
        });


        Button dialogYes = (Button) dialog.findViewById(R.id.tombol_yes);
        dialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's own Play Store page, built from getPackageName, then dismisses
                // the dialog while the activity stays open.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()));
                startActivity(intent);
                dialog.dismiss();


            }
        });

        Button dialogRate = (Button) dialog.findViewById(R.id.tombol_rate);
        dialogRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes the home screen; the dialog is not dismissed first.
                finish();
            }
        });
        dialog.show();
    }
}
