// Replacement for ImageSelector's entry point (not served): keeps the image loader the app gives it.
package com.yuyh.library.imgsel;

import com.yuyh.library.imgsel.common.ImageLoader;

public final class ISNav {

    private static final ISNav INSTANCE = new ISNav();
    private ImageLoader imageLoader;

    private ISNav() {
    }

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoader loader) {
        imageLoader = loader;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
