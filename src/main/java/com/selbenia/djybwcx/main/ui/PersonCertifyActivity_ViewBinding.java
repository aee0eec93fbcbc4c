/*
 * Binds PersonCertifyActivity's six views from a root view and routes taps on the back icon, the
 * ethnic group row and the submit button to onViewClicked. The three click targets are also kept
 * here so unbind can detach their listeners after nulling the activity's fields. unbind throws on
 * a second call.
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
 * ButterKnife binding for PersonCertifyActivity, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class PersonCertifyActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private PersonCertifyActivity target;
    /**
     * Held only so their listeners can be removed in unbind.
     */
    private View view_iv_back;
    private View view_tv_nation;
    private View view_btn_commit;

    public PersonCertifyActivity_ViewBinding(PersonCertifyActivity personCertifyActivity) {
        // Uses the window's decor view as root; valid only after the content view is set.
        this(personCertifyActivity, personCertifyActivity.getWindow().getDecorView());
    }

    public PersonCertifyActivity_ViewBinding(final PersonCertifyActivity personCertifyActivity, View view) {
        this.target = personCertifyActivity;
        // Fails naming both the field and the click method when the id is missing.
        View view2 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        personCertifyActivity.ivBack = Utils.castView(view2, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view_iv_back = view2;
        // Each listener forwards the tapped view so onViewClicked can switch on its id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                personCertifyActivity.onViewClicked(p0);
            }
        });
        // tvNation is both a click target and text later set from NationActivity's result.
        View view3 = Utils.findRequiredView(view, R.id.tv_nation, "field 'tvNation' and method 'onViewClicked'");
        personCertifyActivity.tvNation = Utils.castView(view3, R.id.tv_nation, "field 'tvNation'", TextView.class);
        this.view_tv_nation = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                personCertifyActivity.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        personCertifyActivity.btnCommit = Utils.castView(view4, R.id.btn_commit, "field 'btnCommit'", Button.class);
        this.view_btn_commit = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                personCertifyActivity.onViewClicked(p0);
            }
        });
        // These three have no click handler, so they are only found, cast and assigned.
        personCertifyActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        personCertifyActivity.etName = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'etName'", EditText.class);
        personCertifyActivity.etIdcard = Utils.findRequiredViewAsType(view, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    }

    @Override
    public void unbind() {
        PersonCertifyActivity personCertifyActivity = this.target;
        if (personCertifyActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // All six fields are cleared so the activity keeps no view after unbind.
        personCertifyActivity.ivBack = null;
        personCertifyActivity.tvTitle = null;
        personCertifyActivity.etName = null;
        personCertifyActivity.etIdcard = null;
        personCertifyActivity.tvNation = null;
        personCertifyActivity.btnCommit = null;
        // Listeners are detached through the kept views, then those references are dropped.
        this.view_iv_back.setOnClickListener(null);
        this.view_iv_back = null;
        this.view_tv_nation.setOnClickListener(null);
        this.view_tv_nation = null;
        this.view_btn_commit.setOnClickListener(null);
        this.view_btn_commit = null;
    }
}
