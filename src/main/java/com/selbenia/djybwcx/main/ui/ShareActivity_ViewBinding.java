/*
 * Wires ShareActivity's back, chat and timeline views to its onViewClicked through debounced
 * listeners and fills tvTitle, all found under a root. unbind nulls the four view fields on the
 * activity and detaches each listener. The three clickable views are kept in fields because unbind
 * needs them after the activity's own fields are gone.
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
 * ButterKnife binding for ShareActivity, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class ShareActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; the null check in unbind relies on this to reject a
     * second call.
     */
    private ShareActivity target;
    private View view_iv_back;
    private View view_tv_wechat;
    private View view_tv_moments;

    public ShareActivity_ViewBinding(ShareActivity shareActivity) {
        // The decor view is the window's top view, so the activity's content layout lies beneath
        // it.
        this(shareActivity, shareActivity.getWindow().getDecorView());
    }

    public ShareActivity_ViewBinding(final ShareActivity shareActivity, View view) {
        this.target = shareActivity;
        // Looked up untyped first so the same view can be cast into the field and also stored for
        // unbind.
        View view2 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        shareActivity.ivBack = Utils.castView(view2, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view_iv_back = view2;
        // Each listener captures the activity through the final parameter, which is why unbind
        // must detach it.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                shareActivity.onViewClicked(p0);
            }
        });
        // A missing or mistyped view throws here, with a message naming both the field and the
        // method.
        View view3 = Utils.findRequiredView(view, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
        shareActivity.tvWechat = Utils.castView(view3, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
        this.view_tv_wechat = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                shareActivity.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.tv_moments, "field 'tvMoments' and method 'onViewClicked'");
        shareActivity.tvMoments = Utils.castView(view4, R.id.tv_moments, "field 'tvMoments'", TextView.class);
        this.view_tv_moments = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                shareActivity.onViewClicked(p0);
            }
        });
        // tvTitle has no click handler, so one typed lookup is enough.
        shareActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ShareActivity shareActivity = this.target;
        if (shareActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        shareActivity.ivBack = null;
        shareActivity.tvTitle = null;
        shareActivity.tvWechat = null;
        shareActivity.tvMoments = null;
        // Each view field is nulled only after its listener is removed, since the removal is done
        // through that field.
        this.view_iv_back.setOnClickListener(null);
        this.view_iv_back = null;
        this.view_tv_wechat.setOnClickListener(null);
        this.view_tv_wechat = null;
        this.view_tv_moments.setOnClickListener(null);
        this.view_tv_moments = null;
    }
}
