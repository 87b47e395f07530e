// Stand-in for StartApp's ad preferences: holds nothing here.
package com.startapp.android.publish.adsCommon;

public class SDKAdPreferences {
}
