package com.selbenia.djybwcx;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.example.testplugin.TestModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.feature.uniapp.AbsSDKInstance;
import io.dcloud.uniplugin.v2.AlipayFaceActivity;
import io.dcloud.uniplugin.v2.AlipayFaceVerification;
import io.dcloud.uniplugin.v2.FaceUniAppHookProxy;

/**
 * The plug-in example (README): the uni-app host's part only. Runs the plug-in's application hook,
 * gives each module a page activity as its instance context, calls startFaceCert as the script
 * would, lets the system start the screen the module asks for, and prints what each callback gets.
 * The face-verify stand-in gives its default answer.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginExample {

    @Test
    public void run() {
        // The hook runs first, as the host would run it when the application is created.
        new FaceUniAppHookProxy().onCreate(RuntimeEnvironment.getApplication());
        // The permission is granted before any module runs, so the modules do not run into a
        // denied permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();

        AlipayFaceVerification verification = new AlipayFaceVerification();
        verification.mUniSDKInstance = new AbsSDKInstance(page);
        JSONObject options = new JSONObject();
        options.put("certifyId", "example-certify-id");
        // A one-element array lets the lambda record the call while the local variable stays
        // effectively final.
        final boolean[] called = {false};
        verification.startFaceCert(options, data -> {
            called[0] = true;
            System.out.println("AlipayFaceVerification callback: " + data);
        });
        // This is the intent the module asked the system to start. It is null if no screen was
        // started, and the next line would then throw.
        Intent started = shadowOf(page).getNextStartedActivity();
        System.out.println("AlipayFaceVerification started " + started.getComponent().getShortClassName()
                + " requestInfo=" + started.getStringExtra("requestInfo"));
        // Building the activity from that intent plays the system's part of starting the requested
        // screen.
        AlipayFaceActivity face = Robolectric.buildActivity(AlipayFaceActivity.class, started).setup().get();
        if (!called[0]) {
            System.out.println("AlipayFaceVerification callback: not called");
        }
        System.out.println("AlipayFaceActivity toast: " + ShadowToast.getTextOfLatestToast()
                + (face.isFinishing() ? ", closed" : ", open"));

        // TestModule gets the same page as its context and a fresh options object that also
        // carries a url.
        TestModule test = new TestModule();
        test.mUniSDKInstance = new AbsSDKInstance(page);
        options = new JSONObject();
        options.put("url", "https://example.invalid/face");
        options.put("certifyId", "example-certify-id");
        test.startFaceCert(options, data -> System.out.println("TestModule callback: " + data));
    }
}
