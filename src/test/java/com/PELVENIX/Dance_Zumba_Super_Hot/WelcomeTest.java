/*
 * Robolectric test of the Welcome screen. Its ad slot holds an AdMob AdView followed by a StartApp
 * Banner, and its enter button opens Beranda and finishes Welcome without showing an interstitial.
 */
package com.PELVENIX.Dance_Zumba_Super_Hot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.PELVENIX.Dance_Zumba_Super_Hot.Activity.Beranda;
import com.PELVENIX.Dance_Zumba_Super_Hot.Activity.Welcome;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @Test
    public void welcomeShowsAnAdAndEntersTheMenu() {
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        RelativeLayout adPlace = (RelativeLayout) welcome.findViewById(R.id.tempatIklan);
        assertTrue(adPlace.getChildAt(0) instanceof AdView);
        // the AdMob banner answered "no fill" while the screen started: a StartApp banner is centred in its place
        Banner banner = (Banner) adPlace.getChildAt(1);
        assertEquals(RelativeLayout.TRUE,
                ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRule(RelativeLayout.CENTER_IN_PARENT));

        // The counter must stay unchanged: entering with no loaded interstitial shows nothing.
        int shown = InterstitialAd.shownForTests;
        welcome.findViewById(R.id.tombolMasuk).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        // The button starts Beranda and finishes Welcome, so back from the menu does not return
        // here.
        assertEquals(Beranda.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        assertEquals(shown, InterstitialAd.shownForTests);
    }
}
