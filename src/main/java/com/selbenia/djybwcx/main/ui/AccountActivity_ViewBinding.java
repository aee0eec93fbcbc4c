/*
 * Connects an AccountActivity to the views in its layout and later releases them. The constructor
 * finds six views by id inside the given root and stores them in the activity's fields. The back
 * icon and the avatar row also get debounced click listeners, and both forward to the activity's
 * single onViewClicked, which must tell them apart by view id. unbind may run only once after
 * construction: it nulls every view field and detaches both listeners, so the views stop
 * referencing the activity.
 */
package com.selbenia.djybwcx.main.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

/**
 * ButterKnife binding for AccountActivity, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class AccountActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound; unbind sets it to null and uses that null to detect a second call.
     */
    private AccountActivity target;
    /**
     * Kept only so unbind can remove the listener attached to this view; there is one such field
     * per clickable view.
     */
    private View view_iv_back;
    private View view_rl_avatar;

    public AccountActivity_ViewBinding(AccountActivity accountActivity) {
        // Searches from the window's decor view, so setContentView must already have run or every
        // required lookup fails.
        this(accountActivity, accountActivity.getWindow().getDecorView());
    }

    public AccountActivity_ViewBinding(final AccountActivity accountActivity, View view) {
        this.target = accountActivity;
        // One lookup serves both the field and the click binding; if the id is missing this
        // throws, and the description string names the field and method in the error.
        View view2 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        accountActivity.ivBack = Utils.castView(view2, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view_iv_back = view2;
        // The debouncing listener drops taps that arrive before it resets, so a fast double tap
        // yields one onViewClicked call.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                accountActivity.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.rl_avatar, "field 'rlAvatar' and method 'onViewClicked'");
        accountActivity.rlAvatar = Utils.castView(view3, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
        this.view_rl_avatar = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                accountActivity.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one call; a widget of the wrong type
        // in the layout throws here.
        accountActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        accountActivity.ivAvatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        accountActivity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        accountActivity.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountActivity accountActivity = this.target;
        if (accountActivity == null) {
            // A second unbind throws here instead of failing later on the already nulled listener
            // views.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        accountActivity.ivBack = null;
        accountActivity.tvTitle = null;
        accountActivity.rlAvatar = null;
        accountActivity.ivAvatar = null;
        accountActivity.tvName = null;
        accountActivity.tvPhone = null;
        // Detaching the listeners drops the anonymous listeners' reference to the activity.
        this.view_iv_back.setOnClickListener(null);
        this.view_iv_back = null;
        this.view_rl_avatar.setOnClickListener(null);
        this.view_rl_avatar = null;
    }
}
