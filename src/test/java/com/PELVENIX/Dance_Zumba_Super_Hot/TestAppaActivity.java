package com.PELVENIX.Dance_Zumba_Super_Hot;

import com.facebook.FacebookSdk;

/**
 * The host's part that Robolectric leaves out: on a device Facebook's manifest provider initialises
 * its SDK before the application starts. Robolectric uses this class in place of AppaActivity.
 */
public class TestAppaActivity extends AppaActivity {

    @Override
    public void onCreate() {
        // The SDK is initialised before super.onCreate, so the application's start already finds
        // it ready.
        FacebookSdk.sdkInitialize(this);
        super.onCreate();
    }
}
