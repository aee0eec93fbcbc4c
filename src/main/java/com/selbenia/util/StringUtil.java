/*
 * Treats null, empty and whitespace-only strings alike as empty, using trim.
 */
package com.selbenia.util;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
