// Part of the AdMob stand-in: one ad's load, answered later from the main thread's queue as the
// real SDK does, so a listener set just after loadAd still hears it.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class AdLoad {

    static final int ERROR_CODE_NO_FILL = 3;

    AdListener listener;
    boolean loaded;

    void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = AdRequest.fillForTests;
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
