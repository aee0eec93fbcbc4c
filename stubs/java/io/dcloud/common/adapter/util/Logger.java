// Stand-in for the DCloud uni-app SDK (a host program, not rebuilt): the SDK's logger, handing on to
// android.util.Log.
package io.dcloud.common.adapter.util;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
