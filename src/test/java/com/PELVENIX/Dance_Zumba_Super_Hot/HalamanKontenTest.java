/*
 * Robolectric tests of the HalamanKonten content screen, opened as a user would. The Before hook
 * serves the stub menu, opens Beranda, taps a row and builds the screen from the intent that tap
 * started. The tests cover the title, the embedded video page and ad slot, closing when the shared
 * list is empty, which links leave the app, and the cross-promotion popup shown on back.
 */
package com.PELVENIX.Dance_Zumba_Super_Hot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.PELVENIX.Dance_Zumba_Super_Hot.Activity.Beranda;
import com.PELVENIX.Dance_Zumba_Super_Hot.Activity.HalamanKonten;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class HalamanKontenTest {

    private final AppaActivity app = AppaActivity.getInstance();
    private HalamanKonten konten;

    /** Opens menu entry 1 from the menu, as a user taps it. */
    @Before
    public void openEntry() throws Exception {
        MenuServer.serve(MenuServer.stubMenu());
        Beranda menu = MenuServer.openMenu().get();
        ((MenuItem) MenuServer.layout(menu).findViewHolderForAdapterPosition(2).itemView).bindPlayPause().performClick();
        // Row 2 follows the first ad row, so the screen opens menu entry 1, the stub menu's "Latin
        // Hot Dance".
        Intent open = shadowOf(menu).getNextStartedActivity();
        konten = Robolectric.buildActivity(HalamanKonten.class, open).setup().get();
    }

    @After
    public void stopServer() {
        MenuServer.stop();
    }

    @Test
    public void contentScreenShowsTheEntry() {
        assertEquals("Latin Hot Dance", ((TextView) konten.findViewById(R.id.txtJudulNya)).getText().toString());
        WebView web = (WebView) konten.findViewById(R.id.webKonten);
        // The page goes through loadData as an iframe, and the & in the video address appears
        // HTML-escaped as &amp; inside the src attribute.
        assertTrue(shadowOf(web).getLastLoadData().data
                .contains(" src=\"http://127.0.0.1:8765/video.html?v=2&amp;autoplay=1\"></iframe>"));
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getDomStorageEnabled());

        RelativeLayout adPlace = (RelativeLayout) konten.findViewById(R.id.tempatIklanNative);
        // Idling runs the no-fill answer, after which a StartApp Banner is added beside the AdMob
        // AdView.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adPlace.getChildAt(0) instanceof AdView);
        assertTrue(adPlace.getChildAt(1) instanceof Banner);
    }

    @Test
    public void entryMissingFromAnEmptyListClosesTheScreen() {
        // as after the process was restarted: the shared list is empty again
        app.menulist.clear();
        // The same intent still asks for posisi 1, which the emptied list lacks, so the screen
        // must finish at once.
        assertTrue(Robolectric.buildActivity(HalamanKonten.class, konten.getIntent()).setup().get().isFinishing());
    }

    @Test
    public void outsideLinksGoToAnotherAppAndOthersLoadInside() {
        WebView web = (WebView) konten.findViewById(R.id.webKonten);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Each of these addresses must be handed to another app: shouldOverrideUrlLoading returns
        // true and starts an ACTION_VIEW intent with the same address.
        String[] outside = {"market://details?id=x", "mailto:a@b.c", "https://play.google.com/store", "tel:123",
                "vid:42"};
        for (String link : outside) {
            assertTrue(link, client.shouldOverrideUrlLoading(web, link));
            Intent view = shadowOf(konten).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(link, view.getDataString());
        }
        // A plain http page is not overridden, so the WebView loads it itself and no intent
        // starts.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:8765/video.html?v=3"));
        assertNull(shadowOf(konten).getNextStartedActivity());

        client.onReceivedError(web, WebViewClient.ERROR_CONNECT, "refused", "http://127.0.0.1:8765/x");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void backWithoutCrossPromotionClosesTheScreen() {
        app.adList.clear();
        konten.findViewById(R.id.ivTombolBack).performClick();
        assertTrue(konten.isFinishing());
    }

    private PopupWindow popup() {
        // Robolectric records the latest popup window on the application's shadow.
        return shadowOf(app).getLatestPopupWindow();
    }

    @Test
    public void backShowsCrossPromotionThatCloses() {
        // With ads present, back shows the popup instead of finishing, and closing it through
        // adsClose then finishes the screen.
        konten.onBackPressed();
        assertTrue(popup().isShowing());
        assertFalse(konten.isFinishing());

        popup().getContentView().findViewById(R.id.adsClose).performClick();
        assertFalse(popup().isShowing());
        assertTrue(konten.isFinishing());
    }

    @Test
    public void tappingCrossPromotionOpensTheEntryShown() throws Exception {
        konten.findViewById(R.id.ivTombolBack).performClick();
        View popupView = popup().getContentView();
        // The picture view's tag holds a request object, and its private model field, read by
        // reflection, is the image address actually shown.
        Object request = popupView.findViewById(R.id.gambarCrossPromote).getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        String shownImage = (String) model.get(request);

        popupView.findViewById(R.id.popupjoss).performClick();
        Intent view = shadowOf(konten).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // ad N's picture is adN.png and its page video.html?promo=N
        assertEquals(shownImage.replace("ad", "video.html?promo=").replace(".png", ""), view.getDataString());
        assertFalse(popup().isShowing());
        assertTrue(konten.isFinishing());
    }
}
