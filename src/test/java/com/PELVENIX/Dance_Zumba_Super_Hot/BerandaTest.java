/*
 * Robolectric tests of the Beranda menu screen against MenuServer's loopback server. They cover
 * the fetched list with ad rows mixed in, an empty list when nothing answers, a malformed entry
 * stopping the parse, opening an entry and refreshing on return, and the exit dialog on back. The
 * server is stopped after each test. The menu and ad lists live on the shared AppaActivity, so a
 * recreated screen must refill them rather than append to them.
 */
package com.PELVENIX.Dance_Zumba_Super_Hot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.PELVENIX.Dance_Zumba_Super_Hot.Activity.Beranda;
import com.PELVENIX.Dance_Zumba_Super_Hot.Activity.HalamanKonten;
import com.google.android.gms.ads.NativeExpressAdView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class BerandaTest {

    private final AppaActivity app = AppaActivity.getInstance();

    @After
    public void stopServer() {
        MenuServer.stop();
    }

    /**
     * Only valid for menu rows, since ad rows hold a NativeExpressAdView; the list must already be
     * laid out, or the holder lookup finds nothing.
     */
    private static MenuItem row(RecyclerView list, int position) {
        return (MenuItem) list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void menuListShowsEveryEntryWithAdRows() throws Exception {
        MenuServer.serve(MenuServer.stubMenu());
        ActivityController<Beranda> controller = MenuServer.openMenu();
        RecyclerView list = MenuServer.layout(controller.get());

        assertEquals(View.INVISIBLE, controller.get().findViewById(R.id.progressBar).getVisibility());
        assertEquals(5, app.menulist.size());
        assertEquals(2, app.adList.size());
        assertEquals("http://127.0.0.1:8765/ad2.png", app.adList.get(1).getImg());
        // first ad at row 1, then one after every 3 menu rows
        assertEquals(7, list.getAdapter().getItemCount());
        String[] rows = {"Zumba Warm Up", null, "Latin Hot Dance", "Cardio Party", "Reggaeton Moves", null,
                "Cool Down Stretch"};
        for (int p = 0; p < rows.length; p++) {
            View item = list.findViewHolderForAdapterPosition(p).itemView;
            if (rows[p] == null) {
                assertTrue(item instanceof NativeExpressAdView);
            } else {
                assertEquals(rows[p], ((MenuItem) item).bindTitle().getText().toString());
            }
        }
        // Row 4 has one ad row before it, so it shows menu entry 3, and the loader's URI for its
        // picture view must begin with that entry's picture address.
        assertTrue(ImageLoader.getInstance().getLoadingUriForView(row(list, 4).bindGambar())
                .startsWith(app.menulist.get(3).getGambar()));

        // a recreated menu screen, as on rotation, fetches again without doubling the lists
        list = MenuServer.layout(MenuServer.openMenu().get());
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(2, app.adList.size());
    }

    @Test
    public void noAnswerLeavesTheListEmpty() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket at once leaves a port with no listener, so the
        // fetch is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        app.JSONUrl = "http://127.0.0.1:" + closedPort + "/menu.json";
        RecyclerView list = MenuServer.layout(MenuServer.openMenu().get());

        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(app.adList.isEmpty());
    }

    @Test
    public void malformedEntryKeepsEarlierEntriesAndSkipsAds() throws Exception {
        // Entry B has no gambar or url. The expected result shows that parsing stops there,
        // keeping A, dropping C and never reaching the ads array.
        MenuServer.serve("{\"menu\":[{\"judul\":\"A\",\"gambar\":\"g\",\"url\":\"dQ==\"},{\"judul\":\"B\"},"
                + "{\"judul\":\"C\",\"gambar\":\"g\",\"url\":\"dQ==\"}],\"ads\":[{\"img\":\"i\",\"url\":\"u\"}]}");
        MenuServer.openMenu();

        assertEquals(1, app.menulist.size());
        assertEquals("A", app.menulist.get(0).getJudul());
        assertTrue(app.adList.isEmpty());
    }

    @Test
    public void tappingARowOpensThatEntryAndComingBackRefreshes() throws Exception {
        MenuServer.serve(MenuServer.stubMenu());
        ActivityController<Beranda> controller = MenuServer.openMenu();
        RecyclerView list = MenuServer.layout(controller.get());

        // row 2 stands after the first ad row: it is menu entry 1
        row(list, 2).bindPlayPause().performClick();
        // The tap starts HalamanKonten with extra posisi holding the menu index, and it marks only
        // that entry as playing.
        Intent open = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(HalamanKonten.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("posisi", -1));
        for (int i = 0; i < app.menulist.size(); i++) {
            assertEquals(i == 1, app.menulist.get(i).playing);
        }

        // An entry added while paused must appear after resume. With 6 entries the ads still sit
        // at rows 1 and 5, so row 7 holds entry 5, the added one.
        controller.pause();
        Menuq added = new Menuq();
        added.setJudul("Added");
        app.menulist.add(added);
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        list = MenuServer.layout(controller.get());
        assertEquals("Added", row(list, 7).bindTitle().getText().toString());
    }

    @Test
    public void backOpensTheExitDialog() throws Exception {
        MenuServer.serve(MenuServer.stubMenu());
        Beranda menu = MenuServer.openMenu().get();

        menu.onBackPressed();
        // Back shows a dialog whose ad slot gets a NativeExpressAdView. Once the no-fill answer
        // runs on idle, a StartApp Banner centred in the slot follows it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RelativeLayout adPlace = (RelativeLayout) dialog.findViewById(R.id.diallogAds);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adPlace.getChildAt(0) instanceof NativeExpressAdView);
        assertTrue(adPlace.getChildAt(1) instanceof Banner);
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) adPlace.getChildAt(1).getLayoutParams())
                .getRule(RelativeLayout.CENTER_IN_PARENT));

        // Yes opens the app's Play Store page and dismisses the dialog but keeps the screen; on a
        // second back, tombol_rate is the button that finishes it.
        dialog.findViewById(R.id.tombol_yes).performClick();
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.PELVENIX.Dance_Zumba_Super_Hot",
                store.getDataString());
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tombol_rate).performClick();
        assertTrue(menu.isFinishing());
    }
}
