// Stand-in for StartApp's SDK entry point: no StartApp service here, so init only takes note.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {

    private StartAppSDK() {
    }

    /**
     * All arguments are ignored here, while StartApp's init sets up its SDK.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
