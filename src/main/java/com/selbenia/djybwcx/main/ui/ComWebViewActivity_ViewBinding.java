/*
 * Binds ComWebViewActivity's ivBack, tvTitle and wv to views found under the given root, or under
 * the window's decor view when only the activity is passed. A missing id or a wrong view type
 * makes the lookup fail. No listeners are attached, so unbind only has fields to clear.
 */
package com.selbenia.djybwcx.main.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

public class ComWebViewActivity_ViewBinding implements Unbinder {

    private ComWebViewActivity target;

    public ComWebViewActivity_ViewBinding(ComWebViewActivity comWebViewActivity) {
        this(comWebViewActivity, comWebViewActivity.getWindow().getDecorView());
    }

    public ComWebViewActivity_ViewBinding(ComWebViewActivity comWebViewActivity, View view) {
        this.target = comWebViewActivity;
        comWebViewActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        comWebViewActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        comWebViewActivity.wv = Utils.findRequiredViewAsType(view, R.id.wv, "field 'wv'", WebView.class);
    }

    /**
     * Valid only once: target is cleared before the fields are nulled, so a repeat call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        ComWebViewActivity comWebViewActivity = this.target;
        if (comWebViewActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            comWebViewActivity.ivBack = null;
            comWebViewActivity.tvTitle = null;
            comWebViewActivity.wv = null;
        }
    }
}
