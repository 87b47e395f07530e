// Stand-in for AdMob's AdRequest: there is no ad server here, so every load answers "no fill"
// unless a test's own call sets fillForTests.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";

    /** Off: every load fails with no fill. Only a test sets it, to reach the loaded branches. */
    public static boolean fillForTests;

    private AdRequest() {
    }

    public static final class Builder {

        /**
         * Ignores the id; AdMob records it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
