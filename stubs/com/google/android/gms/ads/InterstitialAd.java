// Stand-in for AdMob's InterstitialAd: loads answer "no fill" unless a test sets
// AdRequest.fillForTests; a shown ad closes at once, from the main thread's queue.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    /** How many ads were shown, for tests to read. */
    public static int shownForTests;

    private final AdLoad load = new AdLoad();

    public InterstitialAd(Context context) {
    }

    /**
     * Id ignored; AdMob throws on loadAd when none was set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        load.listener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        load.load();
    }

    public boolean isLoaded() {
        return load.loaded;
    }

    public void show() {
        if (!load.loaded) {
            return;
        }
        load.loaded = false;
        shownForTests++;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (load.listener != null) {
                    load.listener.onAdClosed();
                }
            }
        });
    }
}
