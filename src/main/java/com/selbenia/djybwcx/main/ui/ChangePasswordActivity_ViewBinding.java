/*
 * Connects ChangePasswordActivity's fields to the views of its layout and routes taps on ivBack,
 * tvCode and btnCommit to its onClick. The one-argument constructor searches the window's decor
 * view, so it needs setContentView to have run first. Each lookup fails if the id is missing or
 * the view has the wrong type. view7f090171, view7f09033d and view7f09005e keep the clickable
 * views so that unbind can detach their listeners, and unbind may run only once.
 */
package com.selbenia.djybwcx.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {

    private ChangePasswordActivity target;
    private View view7f090171;
    private View view7f09033d;
    private View view7f09005e;

    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity changePasswordActivity) {
        this(changePasswordActivity, changePasswordActivity.getWindow().getDecorView());
    }

    /**
     * Each clickable view is looked up once, assigned to the activity field and kept in its own
     * field here. It is then given a DebouncingOnClickListener, which ignores taps that follow in
     * quick succession before forwarding one to the activity's onClick.
     */
    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity changePasswordActivity, View view) {
        this.target = changePasswordActivity;

        View view2 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        changePasswordActivity.ivBack = Utils.castView(view2, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view7f090171 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                changePasswordActivity.onClick(p0);
            }
        });
        changePasswordActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        changePasswordActivity.etCode = Utils.findRequiredViewAsType(view, R.id.et_code, "field 'etCode'", EditText.class);

        View view3 = Utils.findRequiredView(view, R.id.tv_code, "field 'tvCode' and method 'onClick'");
        changePasswordActivity.tvCode = Utils.castView(view3, R.id.tv_code, "field 'tvCode'", TextView.class);
        this.view7f09033d = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                changePasswordActivity.onClick(p0);
            }
        });

        View view4 = Utils.findRequiredView(view, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
        changePasswordActivity.btnCommit = Utils.castView(view4, R.id.btn_commit, "field 'btnCommit'", Button.class);
        this.view7f09005e = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                changePasswordActivity.onClick(p0);
            }
        });

        changePasswordActivity.etPhone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    }

    /**
     * Clears target first so that a second call throws IllegalStateException. It then nulls every
     * bound field and removes the three click listeners so the views no longer reference the
     * activity.
     */
    @Override
    public void unbind() {
        ChangePasswordActivity changePasswordActivity = this.target;
        if (changePasswordActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            changePasswordActivity.ivBack = null;
            changePasswordActivity.tvTitle = null;
            changePasswordActivity.etCode = null;
            changePasswordActivity.tvCode = null;
            changePasswordActivity.btnCommit = null;
            changePasswordActivity.etPhone = null;
            this.view7f090171.setOnClickListener(null);
            this.view7f090171 = null;
            this.view7f09033d.setOnClickListener(null);
            this.view7f09033d = null;
            this.view7f09005e.setOnClickListener(null);
            this.view7f09005e = null;
        }
    }
}
