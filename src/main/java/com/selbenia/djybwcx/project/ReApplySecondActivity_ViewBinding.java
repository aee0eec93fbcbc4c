/*
 * Assigns seven views of ReApplySecondActivity from a root view by id, checks each for presence
 * and type, and nulls them all on unbind. No click handlers are wired here, so unbind has no
 * listener to remove.
 */
package com.selbenia.djybwcx.project;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

/**
 * ButterKnife binding for ReApplySecondActivity, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class ReApplySecondActivity_ViewBinding implements Unbinder {

    private ReApplySecondActivity target;

    /**
     * Binds against the window's decor view, which contains these ids only once setContentView has
     * run.
     */
    public ReApplySecondActivity_ViewBinding(ReApplySecondActivity reApplySecondActivity) {
        this(reApplySecondActivity, reApplySecondActivity.getWindow().getDecorView());
    }

    /**
     * Lookups run in field order. The first missing or mistyped view throws, leaving later fields
     * unassigned while earlier ones stay set.
     */
    public ReApplySecondActivity_ViewBinding(ReApplySecondActivity reApplySecondActivity, View view) {
        this.target = reApplySecondActivity;
        reApplySecondActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        reApplySecondActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        reApplySecondActivity.tvProject = Utils.findRequiredViewAsType(view, R.id.tv_project, "field 'tvProject'", TextView.class);
        reApplySecondActivity.tvHead = Utils.findRequiredViewAsType(view, R.id.tv_head, "field 'tvHead'", TextView.class);
        reApplySecondActivity.tvCase = Utils.findRequiredViewAsType(view, R.id.tv_case, "field 'tvCase'", TextView.class);
        reApplySecondActivity.tvDept = Utils.findRequiredViewAsType(view, R.id.tv_dept, "field 'tvDept'", TextView.class);
        // btn_login is bound as a Button; a different widget type under that id fails the cast
        // check.
        reApplySecondActivity.btnLogin = Utils.findRequiredViewAsType(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    }

    @Override
    public void unbind() {
        ReApplySecondActivity reApplySecondActivity = this.target;
        if (reApplySecondActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields makes a second unbind throw at the null check.
        this.target = null;
        reApplySecondActivity.ivBack = null;
        reApplySecondActivity.tvTitle = null;
        reApplySecondActivity.tvProject = null;
        reApplySecondActivity.tvHead = null;
        reApplySecondActivity.tvCase = null;
        reApplySecondActivity.tvDept = null;
        reApplySecondActivity.btnLogin = null;
    }
}
