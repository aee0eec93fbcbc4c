/*
 * Exposes startFaceCert to uni-app scripts. It wraps the given certifyId with a fixed bizCode into
 * JSON and launches AlipayFaceActivity with that JSON as the "requestInfo" extra. The JS callback
 * is kept in a static field so the activity can answer it later.
 */
package io.dcloud.uniplugin.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

public class AlipayFaceVerification extends UniModule {

    /**
     * Overwritten on each startFaceCert call, so only the latest caller's callback is answered.
     */
    public static UniJSCallback callBack;

    @UniJSMethod(uiThread = true)
    public void startFaceCert(JSONObject options, UniJSCallback callback) {
        callBack = callback;
        // The JSON keeps only certifyId plus the fixed bizCode "FACE_SDK". Other keys in options
        // are not passed on.
        String certifyId = options.getString("certifyId");
        JSONObject certInfo = new JSONObject();
        certInfo.put("certifyId", certifyId);
        certInfo.put("bizCode", "FACE_SDK");
        Activity context = (Activity) mUniSDKInstance.getContext();
        Intent intent = new Intent(context, AlipayFaceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("requestInfo", certInfo.toJSONString());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
