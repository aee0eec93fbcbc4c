package com.selbenia.djybwcx.wechat;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享工具：缩略图转字节数组
 */
public class Util {

    /**
     * Compresses bmp as a PNG; needRecycle frees the bitmap afterwards.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycle only after compress has written the bytes; the bitmap cannot be drawn
            // afterwards.
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
