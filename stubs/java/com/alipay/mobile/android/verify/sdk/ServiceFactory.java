// Stand-in for the Alipay face-verify SDK (a service, not rebuilt): no face is verified. Every
// startService answers at once with {"resultStatus": status}; the status is "4000" (failed) unless
// a test's own call sets another one with setResultStatus.
package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;
import android.content.Context;

import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.alipay.mobile.android.verify.sdk.interfaces.IService;

import java.util.Collections;
import java.util.Map;

public final class ServiceFactory {

    private static volatile String resultStatus = "4000";

    private static final IService SERVICE = new IService() {
        @Override
        public void startService(Map<String, Object> request, ICallback callback) {
            callback.onResponse(Collections.singletonMap("resultStatus", resultStatus));
        }

        @Override
        public void startService(Activity activity, Map<String, Object> request, ICallback callback) {
            startService(request, callback);
        }
    };

    private ServiceFactory() {
    }

    public static class Builder {
        public IService build() {
            return SERVICE;
        }
    }

    public static void init(Context context) {
    }

    public static Builder create(Context context) {
        return new Builder();
    }

    public static IService build() {
        return SERVICE;
    }

    public static void setResultStatus(String status) {
        resultStatus = status;
    }
}
