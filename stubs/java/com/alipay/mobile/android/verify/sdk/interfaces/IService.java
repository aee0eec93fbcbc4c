// Stand-in for the Alipay face-verify SDK (a service, not rebuilt): starts a verification for a
// request ({"certifyId", "bizCode", ...}) and answers the callback.
package com.alipay.mobile.android.verify.sdk.interfaces;

import android.app.Activity;

import java.util.Map;

public interface IService {
    void startService(Map<String, Object> request, ICallback callback);

    void startService(Activity activity, Map<String, Object> request, ICallback callback);
}
