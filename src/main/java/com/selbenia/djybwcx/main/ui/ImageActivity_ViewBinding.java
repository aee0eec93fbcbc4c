/*
 * Binds the single image view of an ImageActivity and routes its debounced clicks to
 * onViewClicked, which closes the screen. unbind may run only once; it clears the field and
 * removes the listener.
 */
package com.selbenia.djybwcx.main.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

/**
 * ButterKnife binding for ImageActivity, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class ImageActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity; unbind sets it to null and checks it to reject a second call.
     */
    private ImageActivity target;
    /**
     * Saved so unbind can remove the listener after the activity's field is cleared.
     */
    private View view_iv;

    public ImageActivity_ViewBinding(ImageActivity imageActivity) {
        // Searches from the decor view, so setContentView must have run first.
        this(imageActivity, imageActivity.getWindow().getDecorView());
    }

    public ImageActivity_ViewBinding(final ImageActivity imageActivity, View view) {
        this.target = imageActivity;
        // The view is found once and used for both the field and the click binding; if the id is
        // missing, this throws.
        View view2 = Utils.findRequiredView(view, R.id.iv, "field 'iv' and method 'onViewClicked'");
        imageActivity.iv = Utils.castView(view2, R.id.iv, "field 'iv'", ImageView.class);
        this.view_iv = view2;
        // Taps that arrive before the debounce resets are dropped, so one quick double tap calls
        // finish once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                imageActivity.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ImageActivity imageActivity = this.target;
        if (imageActivity == null) {
            // A second unbind throws instead of failing on the nulled view.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        imageActivity.iv = null;
        // Clearing the listener releases its reference to the activity.
        this.view_iv.setOnClickListener(null);
        this.view_iv = null;
    }
}
