/*
 * Wires DeptActivity's back arrow and title and routes back-arrow clicks to onViewClicked. The
 * constructor finds each view under a root, assigns it into the activity's fields and installs a
 * debouncing click listener. Unbind later clears the fields and the listener, and it may run only
 * once.
 */
package com.selbenia.djybwcx.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

/**
 * ButterKnife binding for DeptActivity, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class DeptActivity_ViewBinding implements Unbinder {

    private DeptActivity target;
    private View view_iv_back;

    /**
     * Uses the window's decor view as the root, so it only finds these ids after setContentView
     * has run.
     */
    public DeptActivity_ViewBinding(DeptActivity deptActivity) {
        this(deptActivity, deptActivity.getWindow().getDecorView());
    }

    public DeptActivity_ViewBinding(final DeptActivity deptActivity, View view) {
        this.target = deptActivity;
        // Found once as a plain View because the same view backs both the ivBack field and the
        // click handler; castView then checks that it is an ImageView.
        View view2 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        deptActivity.ivBack = Utils.castView(view2, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept so that unbind can detach the click listener from this exact view.
        this.view_iv_back = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                deptActivity.onViewClicked(p0);
            }
        });
        deptActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        DeptActivity deptActivity = this.target;
        if (deptActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a repeated unbind hits the null check above
        // and throws.
        this.target = null;
        deptActivity.ivBack = null;
        deptActivity.tvTitle = null;
        this.view_iv_back.setOnClickListener(null);
        this.view_iv_back = null;
    }
}
