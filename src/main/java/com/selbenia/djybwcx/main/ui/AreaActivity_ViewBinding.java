/*
 * Finds the back icon, title and recycler view of an AreaActivity by id and stores them in its
 * fields; unbind clears those fields and may run only once. No click listeners are attached here,
 * because AreaActivity sets up its own back handler and item clicks in onCreate.
 */
package com.selbenia.djybwcx.main.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

/**
 * ButterKnife binding for AreaActivity, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class AreaActivity_ViewBinding implements Unbinder {

    private AreaActivity target;

    public AreaActivity_ViewBinding(AreaActivity areaActivity) {
        // Searches from the decor view, so the layout must already be set.
        this(areaActivity, areaActivity.getWindow().getDecorView());
    }

    public AreaActivity_ViewBinding(AreaActivity areaActivity, View view) {
        this.target = areaActivity;
        // Each lookup throws if the id is missing or the widget has a different type.
        areaActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        areaActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        areaActivity.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AreaActivity areaActivity = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (areaActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        areaActivity.ivBack = null;
        areaActivity.tvTitle = null;
        areaActivity.rv = null;
    }
}
