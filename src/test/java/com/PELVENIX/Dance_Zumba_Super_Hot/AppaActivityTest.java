/*
 * Robolectric tests of the application object. The first checks that the runner's application is
 * the AppaActivity singleton, that the image loader is initialised, and that the launcher intent
 * opens Welcome. The second checks how showInterstitial gates the interstitial on its load state
 * and on the adsWait flag across 60 seconds. Both tests use the one singleton, and the After hook
 * turns ad fill off again.
 */
package com.PELVENIX.Dance_Zumba_Super_Hot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.PELVENIX.Dance_Zumba_Super_Hot.Activity.Welcome;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppaActivityTest {

    private final AppaActivity app = AppaActivity.getInstance();

    @After
    public void noFill() {
        // fillForTests is static, so leaving it on would make every later test's ad loads succeed.
        AdRequest.fillForTests = false;
    }

    @Test
    public void appStartsAndOpensTheLauncherScreen() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertTrue(ImageLoader.getInstance().isInited());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity first = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals(Welcome.class, first.getClass());
    }

    @Test
    public void interstitialShowsOnlyWhenLoadedAndOncePerMinute() {
        int shown = InterstitialAd.shownForTests;
        // the start's request has not answered yet
        app.showInterstitial();
        assertEquals("nothing loaded: nothing shows", shown, InterstitialAd.shownForTests);
        assertFalse(app.adsWait);

        // a test's own switch makes the start's request fill
        AdRequest.fillForTests = true;
        // Runs the queued load answer, which now reads fill as true and reports the ad loaded.
        shadowOf(Looper.getMainLooper()).idle();
        app.showInterstitial();
        assertEquals(shown + 1, InterstitialAd.shownForTests);
        assertTrue(app.adsWait);

        // the close has asked for the next ad, which is loaded by now
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        app.showInterstitial();
        assertEquals("within 60 s", shown + 1, InterstitialAd.shownForTests);

        // The last second reaches 60 s, and work queued on the main looper clears adsWait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(app.adsWait);
        app.showInterstitial();
        assertEquals("after 60 s, the ad asked for after the close", shown + 2, InterstitialAd.shownForTests);
    }
}
