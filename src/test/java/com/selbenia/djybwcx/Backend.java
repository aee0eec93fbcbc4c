package com.selbenia.djybwcx;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.selbenia.http.url.Url;

import java.util.concurrent.Callable;

/** Starts the backend stand-in in this process once, points Url at it, and waits for async work. */
public final class Backend {

    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer get() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        Url.baseUrl = Url.queueUrl = Url.fileUrl = server.url();
        return server;
    }

    /** Runs the main looper until the condition holds (network calls finish on io threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
