package com.selbenia.djybwcx;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import backend.BackendServer;

import com.selbenia.djybwcx.util.CodeCustomDialog;
import com.selbenia.http.url.Url;

import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Starts the backend stand-in in this process once, points Url at it, and waits for async work. */
public final class Backend {

    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer get() {
        if (server == null) {
            // Port 0 lets the system pick a free port. The server starts only once per process.
            server = BackendServer.start(0);
        }
        // Url is reset on every call, so get() undoes offline().
        Url.baseUrl = Url.queueUrl = Url.fileUrl = server.url();
        return server;
    }

    /** Points the app at a closed port, so every call fails as with no network; get() points it back. */
    public static void offline() {
        // Nothing listens on port 1, so connections are refused at once instead of timing out.
        Url.baseUrl = Url.queueUrl = Url.fileUrl = "http://127.0.0.1:1/";
    }

    /** Runs the main looper until the condition holds (network calls finish on io threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The caller gets a 10-second deadline, after which the assertion fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Callbacks from io threads are posted to the main looper, so it must run before each
            // check of the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Clicks and lets the main looper run (ButterKnife's debouncing re-enables clicks there). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the screen's "get code" view, answers the captcha dialog with the code the server drew
     * (the screen keeps the captcha key in currentHeader) and returns the SMS code sent to phone.
     */
    public static String smsCode(Activity activity, View getCode, String phone) throws Exception {
        // The code held before the click lets the wait below tell a newly sent code from an older
        // one. server must already exist, so get() has to run first.
        String before = server.lastSms(phone);
        click(getCode);
        await(() -> ShadowDialog.getLatestDialog() instanceof CodeCustomDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The screen keeps the captcha key in its private field currentHeader, so it is read by
        // reflection. Renaming that field breaks this.
        String key = ReflectionHelpers.getField(activity, "currentHeader");
        ((EditText) dialog.findViewById(R.id.et_code)).setText(server.captchaText(key));
        click(dialog.findViewById(R.id.btn_confirm));
        // Waits until a code is stored for the phone and it differs from the one held before the
        // click.
        await(() -> server.lastSms(phone) != null && !server.lastSms(phone).equals(before));
        return server.lastSms(phone);
    }
}
