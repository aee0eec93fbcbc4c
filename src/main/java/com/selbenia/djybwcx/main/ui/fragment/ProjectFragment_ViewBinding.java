package com.selbenia.djybwcx.main.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;
import com.selbenia.util.widget.AutofitHeightViewPager;

/**
 * ButterKnife binding for ProjectFragment. Each lookup fails fast if the layout lacks the id or
 * the view has the wrong type.
 */
public class ProjectFragment_ViewBinding implements Unbinder {

    private ProjectFragment target;

    public ProjectFragment_ViewBinding(ProjectFragment target, View source) {
        this.target = target;
        // Both views must exist in the fragment's layout with these exact types, or construction
        // throws IllegalStateException.
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", AutofitHeightViewPager.class);
    }

    @Override
    public void unbind() {
        ProjectFragment target = this.target;
        // A second unbind throws here. The target is cleared first, so after one unbind every
        // later call fails instead of nulling fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvArea = null;
        target.vp = null;
    }
}
