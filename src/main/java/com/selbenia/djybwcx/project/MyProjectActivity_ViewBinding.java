/*
 * Binds MyProjectActivity's back arrow, title, tab strip and pager, and routes back-arrow clicks
 * to onViewClicked. Every lookup is required, so construction throws on the first missing id or
 * wrong type. Unbind nulls all four fields, detaches the listener and throws if it is called a
 * second time.
 */
package com.selbenia.djybwcx.project;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

/**
 * ButterKnife binding for MyProjectActivity, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class MyProjectActivity_ViewBinding implements Unbinder {

    private MyProjectActivity target;
    private View view_iv_back;

    /**
     * Uses the decor view as the root, so it must run after setContentView has inflated the
     * layout.
     */
    public MyProjectActivity_ViewBinding(MyProjectActivity myProjectActivity) {
        this(myProjectActivity, myProjectActivity.getWindow().getDecorView());
    }

    public MyProjectActivity_ViewBinding(final MyProjectActivity myProjectActivity, View view) {
        this.target = myProjectActivity;
        // Fetched once as a View so the same instance serves both the field cast and the listener
        // registration.
        View view2 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        myProjectActivity.ivBack = Utils.castView(view2, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view_iv_back = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                myProjectActivity.onViewClicked(p0);
            }
        });
        myProjectActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The tab must be a design-library TabLayout; any other widget under this id fails the
        // type check.
        myProjectActivity.tab = Utils.findRequiredViewAsType(view, R.id.tab, "field 'tab'", TabLayout.class);
        myProjectActivity.vp = Utils.findRequiredViewAsType(view, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyProjectActivity myProjectActivity = this.target;
        if (myProjectActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated unbind reaches the null check and throws
        // instead of nulling fields twice.
        this.target = null;
        myProjectActivity.ivBack = null;
        myProjectActivity.tvTitle = null;
        myProjectActivity.tab = null;
        myProjectActivity.vp = null;
        // Removes the listener so the view no longer references the activity through it.
        this.view_iv_back.setOnClickListener(null);
        this.view_iv_back = null;
    }
}
