/*
 * Plays one menu entry. The "posisi" extra selects an item of the shared menulist, and that item's
 * url field is Base64-decoded into a video address. The address is HTML-escaped and embedded in an
 * iframe, which is loaded into a WebView with JavaScript enabled. A full-width AdMob ad fills its
 * own container and is replaced by a StartApp banner if it fails. The back arrow and the system
 * back key both go through createPopupAds, which either closes the screen at once or first shows a
 * random cross-promotion image from adList.
 */
package com.PELVENIX.Dance_Zumba_Super_Hot.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.PELVENIX.Dance_Zumba_Super_Hot.AppaActivity;
import com.PELVENIX.Dance_Zumba_Super_Hot.PELVENIX;
import com.PELVENIX.Dance_Zumba_Super_Hot.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;

import java.nio.charset.StandardCharsets;
import java.util.Random;

public class HalamanKonten extends Activity implements PELVENIX {
    WebView web;
    PopupWindow popupAds;


    /**
     * Position in AppaActivity's menulist; the title and the video address are both read from this
     * entry.
     */
    int index;
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_halaman_konten);
        // Defaults to 0 when the extra is missing; an index past the list end closes the screen.
        index = getIntent().getIntExtra("posisi", 0);
        if (index >= AppaActivity.getInstance().menulist.size()) {
            finish();
            return;
        }
        // Placed after the bounds check, so no ad is requested when the screen closes immediately.
        loadAd();


        //Decode URL
        byte[] urlBaru = Base64.decode(AppaActivity.getInstance().menulist.get(index).getUrl(), 0);
        String videoUrl = new String(urlBaru, StandardCharsets.UTF_8);
        String iframeStart = "<iframe style=\"border: 0; position:absolute; top:0; left:0; right:0; bottom:0;\" width=\"100%\" height=\"300\" src=\"";
        String iframeEnd = "\"></iframe>";
        // htmlEncode turns characters such as quote, ampersand and angle brackets into entities,
        // so the address cannot close the src attribute early; for example a&b is written as
        // a&amp;b.
        String iframeHtml =  iframeStart + TextUtils.htmlEncode(videoUrl) + iframeEnd;



        ImageView back = (ImageView) findViewById(R.id.ivTombolBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen back arrow behaves exactly like the system back key.
                createPopupAds();
            }
        });



        TextView judul = (TextView) findViewById(R.id.txtJudulNya);
        judul.setText(AppaActivity.getInstance().menulist.get(index).getJudul());



        web = (WebView) findViewById(R.id.webKonten);
        // Settings are applied before loadData below, so the iframe's player runs with JavaScript
        // and DOM storage available.
        browserSettings();

        web.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Addresses containing any of these markers are handed to the system as
                // ACTION_VIEW intents, and returning true stops the WebView from loading them. All
                // other addresses stay in the WebView. contains matches anywhere in the string, so
                // an https address with play.google in its path also leaves the WebView.
                if(url.contains("market://") || url.contains("mailto:") || url.contains("play.google") || url.contains("tel:") || url.contains("vid:")){
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url)));
                    return true;
                }else{
                    return false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(web, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {


                AlertDialog.Builder builder = new AlertDialog.Builder(HalamanKonten.this);


                builder.show();
            }


        });

        // The page is only the iframe; the video itself is fetched by the iframe from the decoded
        // address.
        web.loadData(iframeHtml, "text/html", null);
    }




    /**
     * Enables JavaScript, app cache, database and DOM storage and turns plugins on for the
     * embedded player, with zoom controls off.
     */
    private void browserSettings() {

        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setBuiltInZoomControls(false);
        web.getSettings().setAppCacheEnabled(true);
        web.getSettings().setDatabaseEnabled(true);
        web.getSettings().setDomStorageEnabled(true);

        web.getSettings().setPluginState(WebSettings.PluginState.ON);
    }



    @Override
    public void onBackPressed() {

        createPopupAds();

    }


    /**
     * Adds a full-width, 250 dp tall AdView to tempatIklanNative using the KODE_ADMOB_NATVE_LARGE
     * unit, and registers a fallback listener.
     */
    void loadAd() {

        RelativeLayout  iklan = (RelativeLayout) findViewById(R.id.tempatIklanNative);
        AdView adsView = new AdView(this);
        adsView.setAdUnitId(KODE_ADMOB_NATVE_LARGE);
        adsView.setAdSize(new AdSize(AdSize.FULL_WIDTH, 250));
        iklan.addView(adsView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adsView.loadAd(adRequest);

        adsView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                final Banner bannerStartapp = new Banner(getApplicationContext());
                RelativeLayout.LayoutParams bannerParameters =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                bannerParameters.addRule(RelativeLayout.CENTER_IN_PARENT);
                // iklan is used from the listener, so it must stay effectively final.
                iklan.addView(bannerStartapp, bannerParameters);
            }
        });

    }


    /**
     * Runs on every back action from this screen. An empty adList finishes the activity at once.
     * Otherwise a full-screen popup shows one random promotion image; tapping the image area opens
     * that entry's link and closes the screen, and adsClose just closes the screen.
     */
    private void createPopupAds() {
        // no cross-promotion ads loaded: just leave
        if (AppaActivity.getInstance().adList.isEmpty()) {
            finish();
            return;
        }
        View popUpView = getLayoutInflater().inflate(R.layout.popupads_layout, null);
        // The final true makes the popup focusable, so it takes touches and key presses while it
        // is shown.
        popupAds = new PopupWindow(popUpView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupAds.setAnimationStyle(android.R.style.Animation_Dialog);
        popupAds.showAtLocation(popUpView, Gravity.CENTER, 0, 0);
        popupAds.setBackgroundDrawable(new BitmapDrawable());
        popupAds.setOutsideTouchable(true);

        popUpView.findViewById(R.id.adsClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupAds.dismiss();
                finish();
            }
        });

        ImageView  bannerAds= (ImageView) popUpView.findViewById(R.id.gambarCrossPromote);
        Random generator = new Random();
        // nextInt(size) returns 0 to size - 1; size is at least 1 here because of the early
        // return. For example, 3 entries give index 0, 1 or 2.
        int adIndex = generator.nextInt(AppaActivity.getInstance().adList.size());
        Glide.with(this).load(AppaActivity.getInstance().adList.get(adIndex).getImg()).into(bannerAds);
        RelativeLayout  klik = (RelativeLayout)popUpView.findViewById(R.id.popupjoss);
        klik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same adIndex as the image, so the link opened matches the picture
                // shown.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppaActivity.getInstance().adList.get(adIndex).getUrl())));
                popupAds.dismiss();
                finish();
            }
        });
    }
}
