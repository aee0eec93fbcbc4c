/*
 * Connects NewRegistActivity's annotated fields to views in a given root and routes clicks to
 * onViewClicked. The constructor resolves each id, casts the view to the field's type and assigns
 * it. For the eight clickable ids it also installs a DebouncingOnClickListener that forwards the
 * clicked view, and keeps that view in its own field. unbind clears every activity field and,
 * through the kept views, removes each listener, so it depends on the constructor having run and
 * can run only once.
 */
package com.selbenia.djybwcx.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

/**
 * ButterKnife binding for NewRegistActivity, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class NewRegistActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; unbind uses it to detect a second call.
     */
    private NewRegistActivity target;
    /**
     * Click-target views are kept only so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    private View view_iv_back;
    private View view_tv_person;
    private View view_tv_legal;
    private View view_tv_get_code;
    private View view_tv_company_type;
    private View view_tv_service;
    private View view_tv_privacy;
    private View view_btn_regist;

    /**
     * Uses the window's decor view as root, so it has to be called after the content view is set
     * or the lookups fail.
     */
    public NewRegistActivity_ViewBinding(NewRegistActivity newRegistActivity) {
        this(newRegistActivity, newRegistActivity.getWindow().getDecorView());
    }

    public NewRegistActivity_ViewBinding(final NewRegistActivity newRegistActivity, View view) {
        this.target = newRegistActivity;
        // findRequiredView fails with this description if the id is not in the layout; the
        // description names both the field and the method so the error points at the annotation.
        View view2 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView before assigning the field.
        newRegistActivity.ivBack = Utils.castView(view2, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view_iv_back = view2;
        // Every click target gets its own listener, but all of them forward to the same
        // onViewClicked, which switches on the view id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onViewClicked can tell the targets apart.
                newRegistActivity.onViewClicked(p0);
            }
        });
        // Same find, cast, keep and listen steps as above, here for the personal tab.
        View view3 = Utils.findRequiredView(view, R.id.tv_person, "field 'tvPerson' and method 'onViewClicked'");
        newRegistActivity.tvPerson = Utils.castView(view3, R.id.tv_person, "field 'tvPerson'", TextView.class);
        this.view_tv_person = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                newRegistActivity.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.tv_legal, "field 'tvLegal' and method 'onViewClicked'");
        newRegistActivity.tvLegal = Utils.castView(view4, R.id.tv_legal, "field 'tvLegal'", TextView.class);
        this.view_tv_legal = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                newRegistActivity.onViewClicked(p0);
            }
        });
        // The get-code button is both a field whose text, colour and enabled state the activity
        // changes, and a click target.
        View view5 = Utils.findRequiredView(view, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        newRegistActivity.tvGetCode = Utils.castView(view5, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        this.view_tv_get_code = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                newRegistActivity.onViewClicked(p0);
            }
        });
        // Tapping the certificate type row opens the picker; its text is later set from the
        // picker's result.
        View view6 = Utils.findRequiredView(view, R.id.tv_company_type, "field 'tvCompanyType' and method 'onViewClicked'");
        newRegistActivity.tvCompanyType = Utils.castView(view6, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
        this.view_tv_company_type = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                newRegistActivity.onViewClicked(p0);
            }
        });
        View view7 = Utils.findRequiredView(view, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
        newRegistActivity.tvService = Utils.castView(view7, R.id.tv_service, "field 'tvService'", TextView.class);
        this.view_tv_service = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                newRegistActivity.onViewClicked(p0);
            }
        });
        View view8 = Utils.findRequiredView(view, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
        newRegistActivity.tvPrivacy = Utils.castView(view8, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        this.view_tv_privacy = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                newRegistActivity.onViewClicked(p0);
            }
        });
        // The register button; its click runs the whole validation and submit path.
        View view9 = Utils.findRequiredView(view, R.id.btn_regist, "field 'btnRegist' and method 'onViewClicked'");
        newRegistActivity.btnRegist = Utils.castView(view9, R.id.btn_regist, "field 'btnRegist'", Button.class);
        this.view_btn_regist = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                newRegistActivity.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one call and not kept here, since
        // there is no listener to remove.
        newRegistActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        newRegistActivity.llPerson = Utils.findRequiredViewAsType(view, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
        newRegistActivity.llLegal = Utils.findRequiredViewAsType(view, R.id.ll_legal, "field 'llLegal'", LinearLayout.class);
        newRegistActivity.etPhone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'etPhone'", EditText.class);
        newRegistActivity.etCode = Utils.findRequiredViewAsType(view, R.id.et_code, "field 'etCode'", EditText.class);
        newRegistActivity.etAccount = Utils.findRequiredViewAsType(view, R.id.et_account, "field 'etAccount'", EditText.class);
        newRegistActivity.etPassword = Utils.findRequiredViewAsType(view, R.id.et_password, "field 'etPassword'", EditText.class);
        newRegistActivity.etPasswordAgain = Utils.findRequiredViewAsType(view, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
        newRegistActivity.cbAgree = Utils.findRequiredViewAsType(view, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    }

    @Override
    public void unbind() {
        NewRegistActivity newRegistActivity = this.target;
        // A second unbind throws instead of silently nulling an already cleared activity.
        if (newRegistActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first so the check above triggers on any later call.
        this.target = null;
        // All seventeen bound fields are nulled, including those without a click handler, so the
        // activity holds no view references after unbind.
        newRegistActivity.ivBack = null;
        newRegistActivity.tvTitle = null;
        newRegistActivity.tvPerson = null;
        newRegistActivity.tvLegal = null;
        newRegistActivity.llPerson = null;
        newRegistActivity.llLegal = null;
        newRegistActivity.etPhone = null;
        newRegistActivity.etCode = null;
        newRegistActivity.tvGetCode = null;
        newRegistActivity.etAccount = null;
        newRegistActivity.tvCompanyType = null;
        newRegistActivity.etPassword = null;
        newRegistActivity.etPasswordAgain = null;
        newRegistActivity.cbAgree = null;
        newRegistActivity.tvService = null;
        newRegistActivity.tvPrivacy = null;
        newRegistActivity.btnRegist = null;
        // Each listener is removed before its kept reference is dropped, because that reference is
        // the only handle to the view here.
        this.view_iv_back.setOnClickListener(null);
        this.view_iv_back = null;
        this.view_tv_person.setOnClickListener(null);
        this.view_tv_person = null;
        this.view_tv_legal.setOnClickListener(null);
        this.view_tv_legal = null;
        this.view_tv_get_code.setOnClickListener(null);
        this.view_tv_get_code = null;
        this.view_tv_company_type.setOnClickListener(null);
        this.view_tv_company_type = null;
        this.view_tv_service.setOnClickListener(null);
        this.view_tv_service = null;
        this.view_tv_privacy.setOnClickListener(null);
        this.view_tv_privacy = null;
        this.view_btn_regist.setOnClickListener(null);
        this.view_btn_regist = null;
    }
}
