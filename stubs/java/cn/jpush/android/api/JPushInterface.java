// Stand-in for the JPush SDK (a push service, not rebuilt): nothing is registered with a push
// server; setAliasAndTags keeps the alias and tags (readable by a run) and answers code 0. The actions
// and extra keys are those the SDK delivers to the app's declared receiver; a run sends that broadcast.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public final class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";

    private static volatile String alias;
    private static volatile Set<String> tags;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        JPushInterface.tags = tags;
        // Calls back at once, before returning; the JPush SDK answers later, once its server
        // replies.
        if (callback != null) callback.gotResult(0, alias, tags);
    }

    public static String getAlias() {
        return alias;
    }

    public static Set<String> getTags() {
        return tags;
    }
}
