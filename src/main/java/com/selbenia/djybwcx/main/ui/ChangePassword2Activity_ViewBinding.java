/*
 * Attaches a ChangePassword2Activity to its layout: it finds the back icon, the title, both
 * password fields and the commit button by id and stores them in the activity's fields. The back
 * icon and the commit button both get debounced listeners that call the activity's onViewClicked,
 * which switches on the view id. unbind clears every field and detaches both listeners, and it may
 * run only once.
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
 * ButterKnife binding for ChangePassword2Activity, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class ChangePassword2Activity_ViewBinding implements Unbinder {

    /**
     * The bound activity; null after unbind, and a second unbind checks for that null.
     */
    private ChangePassword2Activity target;
    /**
     * Kept so unbind can detach this listener after the activity's own fields are nulled.
     */
    private View view_iv_back;
    private View view_btn_commit;

    public ChangePassword2Activity_ViewBinding(ChangePassword2Activity changePassword2Activity) {
        // Searches from the decor view, so setContentView must have run first.
        this(changePassword2Activity, changePassword2Activity.getWindow().getDecorView());
    }

    public ChangePassword2Activity_ViewBinding(final ChangePassword2Activity changePassword2Activity, View view) {
        this.target = changePassword2Activity;
        // One lookup serves both the field and the click binding; the error text names both if the
        // id is missing.
        View view2 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        changePassword2Activity.ivBack = Utils.castView(view2, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view_iv_back = view2;
        // Taps that arrive before the debounce resets are dropped, so a fast double tap on commit
        // does not start two reset requests.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                changePassword2Activity.onViewClicked(p0);
            }
        });
        // Same pattern as the back icon: find, cast, save for unbind, then listen.
        View view3 = Utils.findRequiredView(view, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        changePassword2Activity.btnCommit = Utils.castView(view3, R.id.btn_commit, "field 'btnCommit'", Button.class);
        this.view_btn_commit = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                changePassword2Activity.onViewClicked(p0);
            }
        });
        // Fields with no click handler are found and cast in one call.
        changePassword2Activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        changePassword2Activity.etPassword = Utils.findRequiredViewAsType(view, R.id.et_password, "field 'etPassword'", EditText.class);
        changePassword2Activity.etPasswordAgain = Utils.findRequiredViewAsType(view, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    }

    @Override
    public void unbind() {
        ChangePassword2Activity changePassword2Activity = this.target;
        if (changePassword2Activity == null) {
            // A second unbind throws rather than hitting the already nulled listener views.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        changePassword2Activity.ivBack = null;
        changePassword2Activity.tvTitle = null;
        changePassword2Activity.etPassword = null;
        changePassword2Activity.etPasswordAgain = null;
        changePassword2Activity.btnCommit = null;
        // Detaching the listeners releases the anonymous listeners' reference to the activity.
        this.view_iv_back.setOnClickListener(null);
        this.view_iv_back = null;
        this.view_btn_commit.setOnClickListener(null);
        this.view_btn_commit = null;
    }
}
