/*
 * Encrypts a string with AES, using the UTF-8 bytes of the given key, and returns the result as
 * Base64 without line breaks.
 */
package com.selbenia.util.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128 加密（ECB/PKCS5Padding，结果 Base64），用于登录与注册时传输密码
 */
public class AESUtils {

    public static String encrypt128(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 length must be 16, 24 or 32 bytes, otherwise init throws. Every
        // exception goes up to the caller.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
