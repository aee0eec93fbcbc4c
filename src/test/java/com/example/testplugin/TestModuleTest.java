/*
 * A Robolectric test that gives TestModule a plain activity as its SDK instance context and calls
 * startFaceCert with a url and a certifyId. It collects whatever the callback receives.
 */
package com.example.testplugin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.dcloud.feature.uniapp.AbsSDKInstance;

@RunWith(RobolectricTestRunner.class)
public class TestModuleTest {

    @Test
    public void verifyResultMapReachesTheCallback() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        TestModule module = new TestModule();
        module.mUniSDKInstance = new AbsSDKInstance(page);
        JSONObject options = new JSONObject();
        options.put("url", "https://example.invalid/face");
        options.put("certifyId", "cert-5");
        List<Object> got = new ArrayList<>();
        // got::add serves as the callback. The assertions expect exactly one call, carrying a map
        // whose resultStatus is 4000.
        module.startFaceCert(options, got::add);
        assertEquals(1, got.size());
        assertEquals("4000", ((Map<?, ?>) got.get(0)).get("resultStatus"));
    }
}
