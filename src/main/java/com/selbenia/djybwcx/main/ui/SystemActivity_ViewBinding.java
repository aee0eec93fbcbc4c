/*
 * Wires SystemActivity's back and logout views to its onViewClicked through debounced listeners
 * and fills tvTitle, all found under a root. unbind nulls the three view fields on the activity
 * and detaches both listeners. The clickable views are also kept here, because unbind needs them
 * after the activity's own fields are cleared.
 */
package com.selbenia.djybwcx.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

/**
 * ButterKnife binding for SystemActivity, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class SystemActivity_ViewBinding implements Unbinder {

    private SystemActivity target;
    /**
     * Held so unbind can remove the back listener after the activity's ivBack field is nulled.
     */
    private View view_iv_back;
    private View view_btn_logout;

    public SystemActivity_ViewBinding(SystemActivity systemActivity) {
        // Uses the window's decor view as root, so the activity's content layout lies beneath it.
        this(systemActivity, systemActivity.getWindow().getDecorView());
    }

    public SystemActivity_ViewBinding(final SystemActivity systemActivity, View view) {
        this.target = systemActivity;
        // Looked up untyped so the same view can be cast into the field and stored for unbind; a
        // missing id throws with a message naming the field and method.
        View view2 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        systemActivity.ivBack = Utils.castView(view2, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view_iv_back = view2;
        // The debounced listener ignores further clicks until the current one has been handled, so
        // a double tap on logout reaches onViewClicked once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                systemActivity.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
        systemActivity.btnLogout = Utils.castView(view3, R.id.btn_logout, "field 'btnLogout'", Button.class);
        this.view_btn_logout = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                systemActivity.onViewClicked(p0);
            }
        });
        systemActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SystemActivity systemActivity = this.target;
        // Set to null by the first unbind, so a second call throws.
        if (systemActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        systemActivity.ivBack = null;
        systemActivity.tvTitle = null;
        systemActivity.btnLogout = null;
        // Listeners capture the activity, so they are detached here; each view field is nulled
        // after its listener is removed through it.
        this.view_iv_back.setOnClickListener(null);
        this.view_iv_back = null;
        this.view_btn_logout.setOnClickListener(null);
        this.view_btn_logout = null;
    }
}
