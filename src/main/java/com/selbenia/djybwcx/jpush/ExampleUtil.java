/*
 * Treats null, empty and whitespace-only strings alike as empty.
 */
package com.selbenia.djybwcx.jpush;

/**
 * 极光推送示例工具
 */
public class ExampleUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
