/*
 * Finds WebDetailActivity's four views under a root, casting each to its field type, and unbind
 * nulls them again. No listeners are attached here, since the activity sets its own in onCreate.
 */
package com.selbenia.djybwcx.main.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

/**
 * ButterKnife binding for WebDetailActivity, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class WebDetailActivity_ViewBinding implements Unbinder {

    private WebDetailActivity target;

    public WebDetailActivity_ViewBinding(WebDetailActivity webDetailActivity) {
        // The decor view is used as root, so every id in the content layout is found beneath it.
        this(webDetailActivity, webDetailActivity.getWindow().getDecorView());
    }

    public WebDetailActivity_ViewBinding(WebDetailActivity webDetailActivity, View view) {
        this.target = webDetailActivity;
        // Throws at bind time if the id is missing or the view has another type, naming the field
        // in the message.
        webDetailActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        webDetailActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        webDetailActivity.ivFavor = Utils.findRequiredViewAsType(view, R.id.iv_favor, "field 'ivFavor'", ImageView.class);
        webDetailActivity.wv = Utils.findRequiredViewAsType(view, R.id.wv, "field 'wv'", WebView.class);
    }

    @Override
    public void unbind() {
        WebDetailActivity webDetailActivity = this.target;
        if (webDetailActivity == null) {
            // target is null after the first unbind, so a repeated call fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        webDetailActivity.ivBack = null;
        webDetailActivity.tvTitle = null;
        webDetailActivity.ivFavor = null;
        webDetailActivity.wv = null;
    }
}
