// Stand-in for the Alipay face-verify SDK (a service, not rebuilt): its application set-up, which has
// nothing to set up here.
package com.alipay.mobile.android.verify.sdk;

import android.app.Application;

public final class MPVerifyService {

    private MPVerifyService() {
    }

    public static void setup(Application application) {
    }
}
