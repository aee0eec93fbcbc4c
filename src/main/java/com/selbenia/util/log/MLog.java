/*
 * Static logger setup that stores a tag and a debug flag for the class.
 */
package com.selbenia.util.log;

import android.util.Log;

/**
 * 日志：initLogger 设置标签与是否输出调试日志
 */
public class MLog {

    private static String sTag = "MLog";
    private static boolean sDebug;

    public static void initLogger(String tag, boolean debug) {
        // A null or empty tag keeps the previous one, which starts as MLog.
        if (tag != null && tag.length() > 0) {
            sTag = tag;
        }
        sDebug = debug;
        Log.i(sTag, "logger ready, debug=" + debug);
    }
}
