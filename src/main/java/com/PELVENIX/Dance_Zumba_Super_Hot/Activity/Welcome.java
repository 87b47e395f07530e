/*
 * Opening screen. It initialises the StartApp SDK before inflating its layout, then shows a
 * medium-rectangle AdMob banner that is replaced by a StartApp banner if it fails. A tap on
 * tombolMasuk opens Beranda, finishes this screen and asks the application to show an
 * interstitial.
 */
package com.PELVENIX.Dance_Zumba_Super_Hot.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.PELVENIX.Dance_Zumba_Super_Hot.AppaActivity;
import com.PELVENIX.Dance_Zumba_Super_Hot.PELVENIX;
import com.PELVENIX.Dance_Zumba_Super_Hot.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.SDKAdPreferences;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Welcome extends Activity implements PELVENIX{




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new SDKAdPreferences();
        // Runs before setContentView and loadAd, so the SDK is initialised before any StartApp
        // Banner is created in the failure listener.
        StartAppSDK.init(this, KODE_STARTAPP, false);


        setContentView(R.layout.activity_welcome);


        loadAd();


        LinearLayout  kesebelah = (LinearLayout) findViewById(R.id.tombolMasuk);
        kesebelah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent  masuk = new Intent(Welcome.this, Beranda.class);
                startActivity(masuk);
                // Removes this screen from the back stack, so backing out of Beranda does not
                // return here.
                finish();
                // Called after the switch to Beranda; the interstitial appears only if one is
                // loaded and the 60-second wait is not running.
                AppaActivity.getInstance().showInterstitial();
            }
        });
    }


    /**
     * Puts a MEDIUM_RECTANGLE AdView for KODE_ADMOB_BANNER into tempatIklan and falls back to a
     * centred StartApp banner when loading fails.
     */
    void loadAd() {

        RelativeLayout  iklan = (RelativeLayout) findViewById(R.id.tempatIklan);
        AdView adsView = new AdView(this);
        adsView.setAdUnitId(KODE_ADMOB_BANNER);
        adsView.setAdSize(AdSize.MEDIUM_RECTANGLE);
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
                iklan.addView(bannerStartapp, bannerParameters);
            }
        });

    }
}
