/*
 * Test helper that runs a JDK HttpServer on a free loopback port and points the shared
 * AppaActivity's JSONUrl at it. It then builds Beranda and pumps the main looper until the fetch
 * ends. The server is kept in one static field, so each serve needs a matching stop, as the tests'
 * After hooks do.
 */
package com.PELVENIX.Dance_Zumba_Super_Hot;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.PELVENIX.Dance_Zumba_Super_Hot.Activity.Beranda;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Test helper: serves a menu JSON on 127.0.0.1 and opens the menu screen on it. */
final class MenuServer {

    private static HttpServer server;

    static String stubMenu() throws IOException {
        // The path is relative to the working directory, so tests must run where
        // stubs/content/menu.json exists.
        return new String(Files.readAllBytes(Paths.get("stubs/content/menu.json")), StandardCharsets.UTF_8);
    }

    /** Serves body at /menu.json and points the app at it. */
    static void serve(String body) throws IOException {
        // Port 0 lets the OS pick a free port, and the chosen one is read back below for the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/menu.json", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, so non-ASCII bodies are not cut short.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        AppaActivity.getInstance().JSONUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/menu.json";
    }

    static void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Starts Beranda and runs the main thread until its fetch has filled the list. */
    static ActivityController<Beranda> openMenu() throws InterruptedException {
        ActivityController<Beranda> controller = Robolectric.buildActivity(Beranda.class).setup();
        View progress = controller.get().findViewById(R.id.progressBar);
        // Polls at most 1000 times with 10 ms sleeps, about 10 s in all, since the fetch finishes
        // on another thread. Each idle runs what it posted back, until the progress bar leaves
        // VISIBLE.
        for (int i = 0; i < 1000 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return controller;
    }

    static RecyclerView layout(Beranda menu) {
        RecyclerView list = (RecyclerView) menu.findViewById(R.id.listitem);
        // A fixed 480x8000 px layout gives every row room, so a holder exists for each adapter
        // position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return list;
    }
}
