/*
 * Static wrappers over android.util.Log for the info, verbose, debug, warning and error levels.
 * Each one forwards its tag and message only while LOG_ENABLE is true.
 */
package com.selbenia.djybwcx.jpush;

import android.util.Log;

public class Logger {
    /**
     * Compile-time constant: setting it to false turns every method here into a no-op.
     */
    private static final boolean LOG_ENABLE = true;

    public static void i(String who, String content) {
        if (LOG_ENABLE) {
            Log.i(who, content);
        }
    }

    public static void v(String who, String content) {
        if (LOG_ENABLE) {
            Log.v(who, content);
        }
    }

    public static void d(String who, String content) {
        if (LOG_ENABLE) {
            Log.d(who, content);
        }
    }

    public static void w(String who, String content) {
        if (LOG_ENABLE) {
            Log.w(who, content);
        }
    }

    public static void e(String who, String content) {
        if (LOG_ENABLE) {
            Log.e(who, content);
        }
    }
}
