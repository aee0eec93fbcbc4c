/*
 * Binds PersonRegistActivity's view fields to the views under a root and attaches click listeners
 * that forward to its onViewClicked, and unbind undoes all of it. The one-argument constructor
 * uses the window's decor view as that root. Each lookup fails at bind time if the id is missing
 * or the view has the wrong type. The two clickable views are also kept here, because unbind still
 * needs them to remove their listeners after the activity's own fields are nulled.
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
 * ButterKnife binding for PersonRegistActivity, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class PersonRegistActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared, so a second unbind throws.
     */
    private PersonRegistActivity target;
    /**
     * Held only so unbind can detach the back listener; the activity's ivBack field is cleared
     * separately.
     */
    private View view_iv_back;
    private View view_btn_commit;

    public PersonRegistActivity_ViewBinding(PersonRegistActivity personRegistActivity) {
        // The decor view is the window's top view, so every id in the activity's content layout is
        // found beneath it.
        this(personRegistActivity, personRegistActivity.getWindow().getDecorView());
    }

    public PersonRegistActivity_ViewBinding(final PersonRegistActivity personRegistActivity, View view) {
        this.target = personRegistActivity;
        // The description names both the field and the method, so a missing-view error says what
        // needed the view.
        View view2 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        personRegistActivity.ivBack = Utils.castView(view2, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view_iv_back = view2;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap on commit reaches onViewClicked once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                personRegistActivity.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        personRegistActivity.btnCommit = Utils.castView(view3, R.id.btn_commit, "field 'btnCommit'", Button.class);
        this.view_btn_commit = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                personRegistActivity.onViewClicked(p0);
            }
        });
        // Views without click handlers are found and cast in one step.
        personRegistActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        personRegistActivity.etPhone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'etPhone'", EditText.class);
        personRegistActivity.etPassword = Utils.findRequiredViewAsType(view, R.id.et_password, "field 'etPassword'", EditText.class);
        personRegistActivity.etName = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'etName'", EditText.class);
        personRegistActivity.etIdcard = Utils.findRequiredViewAsType(view, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    }

    @Override
    public void unbind() {
        PersonRegistActivity personRegistActivity = this.target;
        if (personRegistActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        personRegistActivity.ivBack = null;
        personRegistActivity.tvTitle = null;
        personRegistActivity.etPhone = null;
        personRegistActivity.etPassword = null;
        personRegistActivity.etName = null;
        personRegistActivity.etIdcard = null;
        personRegistActivity.btnCommit = null;
        // Each listener holds the activity, so removing it stops the view from keeping the
        // activity reachable; the view field is nulled only after its listener is removed through
        // it.
        this.view_iv_back.setOnClickListener(null);
        this.view_iv_back = null;
        this.view_btn_commit.setOnClickListener(null);
        this.view_btn_commit = null;
    }
}
