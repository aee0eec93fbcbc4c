// Stand-in for the JPush SDK (a push service, not rebuilt): nothing is registered with a push
// server; setAliasAndTags keeps the alias and tags (readable by a run) and answers code 0.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public final class JPushInterface {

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
        if (callback != null) callback.gotResult(0, alias, tags);
    }

    public static String getAlias() {
        return alias;
    }

    public static Set<String> getTags() {
        return tags;
    }
}
