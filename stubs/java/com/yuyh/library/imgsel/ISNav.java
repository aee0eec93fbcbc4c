// Replacement for ImageSelector's entry point (not served): keeps the image loader the app gives it and
// opens the picker (ui.ISListActivity) for a result.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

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

    /** Picks images; the activity gets their paths under ISListActivity.INTENT_RESULT for reqCode. */
    public void toListActivity(Activity source, ISListConfig config, int reqCode) {
        // Only multiSelect reaches the picker. The stored loader is never used, unlike
        // ImageSelector, which shows its grid through it.
        Intent intent = new Intent(source, ISListActivity.class)
                .putExtra(ISListActivity.EXTRA_MULTI_SELECT, config.multiSelect);
        source.startActivityForResult(intent, reqCode);
    }
}
