/*
 * Assigns ChooseCompanyTypeActivity's ivBack, tvTitle and rv from the given root view, or from the
 * window's decor view with the one-argument constructor. No click listeners are attached here; the
 * activity sets its own back handler. Each lookup fails if the id is missing or the view has the
 * wrong type.
 */
package com.selbenia.djybwcx.main.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

public class ChooseCompanyTypeActivity_ViewBinding implements Unbinder {

    private ChooseCompanyTypeActivity target;

    public ChooseCompanyTypeActivity_ViewBinding(ChooseCompanyTypeActivity chooseCompanyTypeActivity) {
        this(chooseCompanyTypeActivity, chooseCompanyTypeActivity.getWindow().getDecorView());
    }

    public ChooseCompanyTypeActivity_ViewBinding(ChooseCompanyTypeActivity chooseCompanyTypeActivity, View view) {
        this.target = chooseCompanyTypeActivity;
        chooseCompanyTypeActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        chooseCompanyTypeActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        chooseCompanyTypeActivity.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    /**
     * Clearing target first makes a second call throw IllegalStateException; the three view fields
     * are then nulled.
     */
    @Override
    public void unbind() {
        ChooseCompanyTypeActivity chooseCompanyTypeActivity = this.target;
        if (chooseCompanyTypeActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            chooseCompanyTypeActivity.ivBack = null;
            chooseCompanyTypeActivity.tvTitle = null;
            chooseCompanyTypeActivity.rv = null;
        }
    }
}
