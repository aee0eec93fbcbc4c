/*
 * Wires a LoginActivity to its layout. The constructor finds thirteen views by id. Eleven of them
 * — the login button, the register and get-code texts, the back icon, the account-login and
 * forgot-password texts, the person and legal rows, imageView, and the legal and person icons —
 * get debounced listeners that all forward to the single onViewClicked, so that method must tell
 * them apart by view id. The phone and code inputs are only looked up. unbind nulls all thirteen
 * fields, removes all eleven listeners, and throws if called a second time.
 */
package com.selbenia.djybwcx.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

/**
 * ButterKnife binding for LoginActivity, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class LoginActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity; unbind nulls it and treats a null here as already unbound.
     */
    private LoginActivity target;
    /**
     * There is one saved reference per clickable view, and each is matched by exactly one listener
     * removal in unbind.
     */
    private View view_btn_login;
    private View view_tv_regist;
    private View view_tv_get_code;
    private View view_iv_back;
    private View view_tv_account_login;
    private View view_tv_forget_password;
    private View view_rl_person;
    private View view_rl_legal;
    private View view_imageView;
    private View view_iv_legal;
    private View view_iv_person;

    public LoginActivity_ViewBinding(LoginActivity loginActivity) {
        // Searches from the decor view, so the activity must have set its content view before
        // binding.
        this(loginActivity, loginActivity.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity loginActivity, View view) {
        this.target = loginActivity;
        // Each clickable view is found once, cast to its field type, saved and given a listener; a
        // missing id or a wrong widget type throws here, with the field name in the message.
        View view2 = Utils.findRequiredView(view, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        loginActivity.btnLogin = Utils.castView(view2, R.id.btn_login, "field 'btnLogin'", Button.class);
        this.view_btn_login = view2;
        // Taps that arrive before the debounce resets are dropped, so a fast double tap on the
        // login button yields one onViewClicked call.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                loginActivity.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.tv_regist, "field 'tvRegist' and method 'onViewClicked'");
        loginActivity.tvRegist = Utils.castView(view3, R.id.tv_regist, "field 'tvRegist'", TextView.class);
        this.view_tv_regist = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                loginActivity.onViewClicked(p0);
            }
        });
        // The get-code text shares onViewClicked with every other clickable view here; what it
        // does is decided by id in the activity.
        View view4 = Utils.findRequiredView(view, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        loginActivity.tvGetCode = Utils.castView(view4, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        this.view_tv_get_code = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                loginActivity.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        loginActivity.ivBack = Utils.castView(view5, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view_iv_back = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                loginActivity.onViewClicked(p0);
            }
        });
        // The account-login and forgot-password texts follow the same find, cast, save and listen
        // pattern.
        View view6 = Utils.findRequiredView(view, R.id.tv_account_login, "field 'tvAccountLogin' and method 'onViewClicked'");
        loginActivity.tvAccountLogin = Utils.castView(view6, R.id.tv_account_login, "field 'tvAccountLogin'", TextView.class);
        this.view_tv_account_login = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                loginActivity.onViewClicked(p0);
            }
        });
        View view7 = Utils.findRequiredView(view, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
        loginActivity.tvForgetPassword = Utils.castView(view7, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        this.view_tv_forget_password = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                loginActivity.onViewClicked(p0);
            }
        });
        // Each row and its icon (rl_person and iv_person, rl_legal and iv_legal) get separate
        // listeners, so onViewClicked can receive either id of a pair.
        View view8 = Utils.findRequiredView(view, R.id.rl_person, "field 'rlPerson' and method 'onViewClicked'");
        loginActivity.rlPerson = Utils.castView(view8, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
        this.view_rl_person = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                loginActivity.onViewClicked(p0);
            }
        });
        View view9 = Utils.findRequiredView(view, R.id.rl_legal, "field 'rlLegal' and method 'onViewClicked'");
        loginActivity.rlLegal = Utils.castView(view9, R.id.rl_legal, "field 'rlLegal'", RelativeLayout.class);
        this.view_rl_legal = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                loginActivity.onViewClicked(p0);
            }
        });
        // The view with id imageView is bound to the same handler as the rest, so the activity
        // must handle its id too.
        View view10 = Utils.findRequiredView(view, R.id.imageView, "field 'imageView' and method 'onViewClicked'");
        loginActivity.imageView = Utils.castView(view10, R.id.imageView, "field 'imageView'", ImageView.class);
        this.view_imageView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                loginActivity.onViewClicked(p0);
            }
        });
        View view11 = Utils.findRequiredView(view, R.id.iv_legal, "field 'ivLegal' and method 'onViewClicked'");
        loginActivity.ivLegal = Utils.castView(view11, R.id.iv_legal, "field 'ivLegal'", ImageView.class);
        this.view_iv_legal = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                loginActivity.onViewClicked(p0);
            }
        });
        View view12 = Utils.findRequiredView(view, R.id.iv_person, "field 'ivPerson' and method 'onViewClicked'");
        loginActivity.ivPerson = Utils.castView(view12, R.id.iv_person, "field 'ivPerson'", ImageView.class);
        this.view_iv_person = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                loginActivity.onViewClicked(p0);
            }
        });
        // The phone and code inputs have no click binding and are only found and cast.
        loginActivity.etPhone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'etPhone'", EditText.class);
        loginActivity.etCode = Utils.findRequiredViewAsType(view, R.id.et_code, "field 'etCode'", EditText.class);
    }

    @Override
    public void unbind() {
        LoginActivity loginActivity = this.target;
        if (loginActivity == null) {
            // A second unbind throws here instead of failing on the nulled listener views.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Fields are cleared in a different order from the one they were bound in; each assignment
        // is independent, so the order has no effect.
        loginActivity.ivBack = null;
        loginActivity.rlPerson = null;
        loginActivity.ivPerson = null;
        loginActivity.rlLegal = null;
        loginActivity.ivLegal = null;
        loginActivity.tvAccountLogin = null;
        loginActivity.etPhone = null;
        loginActivity.etCode = null;
        loginActivity.tvGetCode = null;
        loginActivity.btnLogin = null;
        loginActivity.tvForgetPassword = null;
        loginActivity.tvRegist = null;
        loginActivity.imageView = null;
        // Each saved view has its listener removed and is then dropped, which releases the
        // anonymous listeners that hold the activity.
        this.view_btn_login.setOnClickListener(null);
        this.view_btn_login = null;
        this.view_tv_regist.setOnClickListener(null);
        this.view_tv_regist = null;
        this.view_tv_get_code.setOnClickListener(null);
        this.view_tv_get_code = null;
        this.view_iv_back.setOnClickListener(null);
        this.view_iv_back = null;
        this.view_tv_account_login.setOnClickListener(null);
        this.view_tv_account_login = null;
        this.view_tv_forget_password.setOnClickListener(null);
        this.view_tv_forget_password = null;
        this.view_rl_person.setOnClickListener(null);
        this.view_rl_person = null;
        this.view_rl_legal.setOnClickListener(null);
        this.view_rl_legal = null;
        this.view_imageView.setOnClickListener(null);
        this.view_imageView = null;
        this.view_iv_legal.setOnClickListener(null);
        this.view_iv_legal = null;
        this.view_iv_person.setOnClickListener(null);
        this.view_iv_person = null;
    }
}
