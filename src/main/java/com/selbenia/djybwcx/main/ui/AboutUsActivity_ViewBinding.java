/*
 * Binds AboutUsActivity's six views. Back, service and privacy get debouncing listeners that all
 * call onViewClicked; title, app name and version are only looked up and cast. The saved clickable
 * views let unbind detach listeners, and unbind fails if called twice.
 */
package com.selbenia.djybwcx.main.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

/**
 * ButterKnife binding for AboutUsActivity, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {

    private AboutUsActivity target;
    /**
     * Saved copies of the three clickable views, kept so unbind can remove their listeners after
     * the activity fields are nulled.
     */
    private View view_iv_back;
    private View view_tv_service;
    private View view_tv_privacy;

    public AboutUsActivity_ViewBinding(AboutUsActivity aboutUsActivity) {
        // Binds against the window's decor view, which holds the content only after
        // setContentView.
        this(aboutUsActivity, aboutUsActivity.getWindow().getDecorView());
    }

    public AboutUsActivity_ViewBinding(final AboutUsActivity aboutUsActivity, View view) {
        this.target = aboutUsActivity;
        // findRequiredView throws with the quoted field and method names if the layout lacks the
        // id. castView then checks the type before the field is set.
        View view2 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        aboutUsActivity.ivBack = Utils.castView(view2, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view_iv_back = view2;
        // Each listener forwards the clicked view, and onViewClicked switches on its id, so the
        // three rows share one handler.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                aboutUsActivity.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
        aboutUsActivity.tvService = Utils.castView(view3, R.id.tv_service, "field 'tvService'", TextView.class);
        this.view_tv_service = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                aboutUsActivity.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
        aboutUsActivity.tvPrivacy = Utils.castView(view4, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        this.view_tv_privacy = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                aboutUsActivity.onViewClicked(p0);
            }
        });
        // The display-only views are bound after the clickable ones, so a missing one throws while
        // the clickable fields stay set and their listeners stay attached.
        aboutUsActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        aboutUsActivity.tvAppName = Utils.findRequiredViewAsType(view, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
        aboutUsActivity.tvVersion = Utils.findRequiredViewAsType(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutUsActivity aboutUsActivity = this.target;
        // target is nulled just after this check, so a repeated unbind throws rather than running
        // again on cleared fields.
        if (aboutUsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        aboutUsActivity.ivBack = null;
        aboutUsActivity.tvTitle = null;
        aboutUsActivity.tvAppName = null;
        aboutUsActivity.tvVersion = null;
        aboutUsActivity.tvService = null;
        aboutUsActivity.tvPrivacy = null;
        // Clearing each listener drops the anonymous class's reference to the activity held by
        // that view.
        this.view_iv_back.setOnClickListener(null);
        this.view_iv_back = null;
        this.view_tv_service.setOnClickListener(null);
        this.view_tv_service = null;
        this.view_tv_privacy.setOnClickListener(null);
        this.view_tv_privacy = null;
    }
}
