/*
 * A thin wrapper over one private preferences file, opened through the application context.
 */
package com.selbenia.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 封装；未存的键读作 ""
 */
public class SharedPreferenceUtil {

    private final SharedPreferences preferences;

    private SharedPreferenceUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("djybwcx", Context.MODE_PRIVATE);
    }

    public static SharedPreferenceUtil getInstance(Context context) {
        // Builds a new wrapper on every call instead of caching one; every wrapper reads the same
        // named file.
        return new SharedPreferenceUtil(context);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply() writes to disk asynchronously, but the new value is visible to reads at once.
        preferences.edit().putString(key, value).apply();
    }
}
