// Stand-in for the Alipay face-verify SDK (a service, not rebuilt): the answer of a verification,
// a map holding "resultStatus".
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface ICallback {
    void onResponse(Map<String, String> response);
}
