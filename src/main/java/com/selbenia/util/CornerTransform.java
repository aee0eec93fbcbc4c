/*
 * A Glide bitmap transformation that redraws the source onto a pooled bitmap of the same size with
 * rounded corners. It then squares off the corners chosen through setExceptCorner by painting
 * plain rectangles over them. The radius and the four flags feed both the drawing and the disk
 * cache key, so each combination of settings is cached separately.
 */
package com.selbenia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 圆角变换；setExceptCorner 指定的角保持直角（左上、右上、左下、右下）
 */
public class CornerTransform extends BitmapTransformation {

    private final float radius;
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBottom;

    /**
     * The Context argument is not stored. Only the radius is kept, and it is measured in the
     * bitmap's own pixels.
     */
    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * Each true flag keeps that corner square. With all four false, every corner is rounded.
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        exceptLeftTop = leftTop;
        exceptRightTop = rightTop;
        exceptLeftBottom = leftBottom;
        exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        // The output takes the source size, not outWidth and outHeight, so no scaling happens
        // here.
        Bitmap out = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the source pixels through whatever shape is drawn next, so each
        // rectangle below fills its corner with the original image content.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // A square with side radius covers the whole arc of that corner. For example, radius 20 on
        // a 200x100 bitmap fills 0 to 20 by 0 to 20 at the top left, and 180 to 200 by 80 to 100
        // at the bottom right.
        if (exceptLeftTop) canvas.drawRect(0, 0, radius, radius, paint);
        if (exceptRightTop) canvas.drawRect(w - radius, 0, w, radius, paint);
        if (exceptLeftBottom) canvas.drawRect(0, h - radius, radius, h, paint);
        if (exceptRightBottom) canvas.drawRect(w - radius, h - radius, w, h, paint);
        return out;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key joins the radius and the four flags. For example, radius 12.0 with only the
        // top-left flag set gives CornerTransform12.0truefalsefalsefalse.
        String key = "CornerTransform" + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
        messageDigest.update(key.getBytes(StandardCharsets.UTF_8));
    }
}
