/*
 * Holds application facts in static fields that init fills at startup. Readers such as
 * AboutUsActivity see only the initial defaults until init has run.
 */
package com.selbenia.commonbase;

import android.content.Context;

/**
 * 应用信息：版本、名称、包名与渠道，由 MyApplication 启动时写入
 */
public class AppConfig {

    public static boolean DEBUG;
    public static int VERSION_CODE;
    public static String VERSION_NAME = "";
    public static String APP_NAME = "";
    public static String PACKAGE_NAME = "";
    public static String CHANNEL = "";
    public static Context CONTEXT;

    public static void init(Context context, boolean debug, int versionCode, String versionName,
                            String appName, String packageName, String channel) {
        // Keeps the application context rather than the one passed in, so an Activity handed to
        // init is not held for the life of the process.
        CONTEXT = context.getApplicationContext();
        DEBUG = debug;
        VERSION_CODE = versionCode;
        VERSION_NAME = versionName;
        APP_NAME = appName;
        PACKAGE_NAME = packageName;
        CHANNEL = channel;
    }
}
