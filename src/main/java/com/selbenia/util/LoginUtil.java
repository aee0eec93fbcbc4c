/*
 * Treats the user as logged in when the stored TOKEN is neither null nor empty. A whitespace-only
 * token still counts, because there is no trim.
 */
package com.selbenia.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * 登录状态：存有 TOKEN 即为已登录
 */
public class LoginUtil {

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(SharedPreferenceUtil.getInstance(context).getString("TOKEN"));
    }
}
