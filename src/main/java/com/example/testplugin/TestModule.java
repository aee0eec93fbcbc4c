/*
 * Exposes a Weex method that scripts can call to start face certification: it copies url and
 * certifyId from the options, adds bizCode FACE_SDK, starts the verify SDK service, and passes the
 * SDK's response map to the script callback.
 */
package com.example.testplugin;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.Map;

public class TestModule extends WXModule {
    /**
     * Runs on the UI thread, because startService is handed the page's Activity.
     */
    @JSMethod(uiThread = true)
    public void startFaceCert(JSONObject options, final JSCallback callBack){
        String url = options.getString("url");
        String certifyId = options.getString("certifyId");
        JSONObject json = new JSONObject();
        json.put("url", url);
        json.put("certifyId", certifyId);
        json.put("bizCode","FACE_SDK");
        // The cast throws if the instance context is not an Activity.
        ServiceFactory.build().startService((Activity) mUniSDKInstance.getContext(), json, new ICallback() {
            @Override
            public void onResponse(Map<String, String> map) {
                String resultStatus = map.get("resultStatus");
                // The whole map is forwarded, so the script reads resultStatus itself.
                callBack.invoke(map);
            }
        });

    }
}
