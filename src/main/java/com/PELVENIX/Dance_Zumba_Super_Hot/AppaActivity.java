/*
 * Application subclass used as a process-wide singleton through the static me, which is set in
 * onCreate. Activities reach the shared menulist, adList, JSONUrl and interstitial through
 * getInstance. An AdMob interstitial is loaded at startup, and another is loaded each time one is
 * closed. showInterstitial shows an ad only when one is loaded and adsWait is false; doWait sets
 * adsWait and schedules its reset waitTime milliseconds later on dHandler.
 */
package com.PELVENIX.Dance_Zumba_Super_Hot;

import android.os.Handler;
import android.support.multidex.MultiDexApplication;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class AppaActivity extends MultiDexApplication  implements PELVENIX{

    private InterstitialAd mInterstitial;
    /**
     * Null until onCreate runs; Application.onCreate runs before any activity is created, so
     * activities can use getInstance.
     */
    public static AppaActivity me;
    public ArrayList<Menuq> menulist = new ArrayList<Menuq>();
    public ArrayList<AdsInfo> adList = new ArrayList<AdsInfo>();
    public Boolean adsWait= false;
    /**
     * Created during field initialisation on the main thread, so the reset in doWait runs on the
     * main thread.
     */
    public Handler dHandler = new Handler();
    public String JSONUrl = LINK_INDUK;
    /**
     * Cool-down in milliseconds: 60000 ms is 60 seconds.
     */
    private int waitTime = 60000;
    @Override
    public void onCreate() {
        super.onCreate();
        me=this;
        AppEventsLogger.activateApp(this);
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
        ImageLoader.getInstance().init(config);

        mInterstitial = new InterstitialAd(getApplicationContext());
        mInterstitial.setAdUnitId(KODE_ADMOB_INTERS);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitial.loadAd(adRequest);

        mInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdRequest  ar = new AdRequest.Builder().build();
                // Requests a fresh ad as soon as the shown one closes, so a later showInterstitial
                // can find one loaded.
                mInterstitial.loadAd(ar);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
    }

    public static AppaActivity getInstance() {
        return me;
    }

    /**
     * Each call schedules its own reset without removing earlier ones; an earlier pending reset
     * can therefore clear adsWait before the latest wait ends.
     */
    public void doWait() {
        adsWait = true;
        dHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                adsWait =false;
            }
        }, waitTime);
    }



    public void showInterstitial() {
        // Example: an ad shown at t = 0 s sets adsWait until t = 60 s; calls in between do
        // nothing, and so do calls made while no ad is loaded.
        if (mInterstitial.isLoaded() && !adsWait) {
            mInterstitial.show();
            doWait();
        }
    }



}
