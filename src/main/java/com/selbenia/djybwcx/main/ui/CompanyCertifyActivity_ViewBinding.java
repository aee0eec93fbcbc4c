/*
 * Binds CompanyCertifyActivity's ivBack and tvTitle to views under the given root, or under the
 * window's decor view for the one-argument constructor, which therefore needs the layout set
 * first. unbind nulls both fields and throws IllegalStateException if called again.
 */
package com.selbenia.djybwcx.main.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

public class CompanyCertifyActivity_ViewBinding implements Unbinder {

    private CompanyCertifyActivity target;

    public CompanyCertifyActivity_ViewBinding(CompanyCertifyActivity companyCertifyActivity) {
        this(companyCertifyActivity, companyCertifyActivity.getWindow().getDecorView());
    }

    /**
     * Only these two views are required from the layout; any other views in it are left unbound.
     */
    public CompanyCertifyActivity_ViewBinding(CompanyCertifyActivity companyCertifyActivity, View view) {
        this.target = companyCertifyActivity;
        companyCertifyActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        companyCertifyActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CompanyCertifyActivity companyCertifyActivity = this.target;
        if (companyCertifyActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            companyCertifyActivity.ivBack = null;
            companyCertifyActivity.tvTitle = null;
        }
    }
}
