/*
 * Binds a FeedBackActivity's back icon, title, content field and commit button by id and stores
 * them in its fields. The back icon and the commit button get debounced listeners that both call
 * onViewClicked, which chooses between finish and doCommit by id. unbind nulls all four fields and
 * removes both listeners, and it throws if called a second time.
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

/**
 * ButterKnife binding for FeedBackActivity, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity; unbind nulls it and treats a null here as already unbound.
     */
    private FeedBackActivity target;
    /**
     * Saved only so unbind can clear this view's listener.
     */
    private View view_iv_back;
    private View view_btn_commit;

    public FeedBackActivity_ViewBinding(FeedBackActivity feedBackActivity) {
        // Searches from the decor view, so the content view must already be set.
        this(feedBackActivity, feedBackActivity.getWindow().getDecorView());
    }

    public FeedBackActivity_ViewBinding(final FeedBackActivity feedBackActivity, View view) {
        this.target = feedBackActivity;
        // A missing id throws here, and the message names the field and method bound to it.
        View view2 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        feedBackActivity.ivBack = Utils.castView(view2, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view_iv_back = view2;
        // Taps that arrive before the debounce resets are dropped, so a fast double tap on commit
        // sends one feedback request, not two.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                feedBackActivity.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        feedBackActivity.btnCommit = Utils.castView(view3, R.id.btn_commit, "field 'btnCommit'", Button.class);
        this.view_btn_commit = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                feedBackActivity.onViewClicked(p0);
            }
        });
        // The title and the content field have no click binding and are found and cast in one
        // call.
        feedBackActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        feedBackActivity.etContent = Utils.findRequiredViewAsType(view, R.id.et_content, "field 'etContent'", EditText.class);
    }

    @Override
    public void unbind() {
        FeedBackActivity feedBackActivity = this.target;
        if (feedBackActivity == null) {
            // Guards against a second unbind, which would otherwise fail on the nulled listener
            // views.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        feedBackActivity.ivBack = null;
        feedBackActivity.tvTitle = null;
        feedBackActivity.etContent = null;
        feedBackActivity.btnCommit = null;
        // Removing the listeners drops their reference to the activity.
        this.view_iv_back.setOnClickListener(null);
        this.view_iv_back = null;
        this.view_btn_commit.setOnClickListener(null);
        this.view_btn_commit = null;
    }
}
