/*
 * Shows the user's profile and a menu of links, and switches between a logged-out panel
 * (rlUnlogin) and a logged-in panel (rlLogin) depending on whether a TOKEN is stored through
 * SharedPreferenceUtil. When the view is created, the fragment picks the panel and registers on
 * the default EventBus. If a token exists, it then fetches api/info/user and parses the reply as a
 * person or legal account according to LOGIN_TYPE. doSetPersonInfo and doSetLegalInfo fill the
 * name and level views, load the avatar with Glide and write the profile fields back to
 * preferences, where onResume later reads AVATAR. Login, avatar and logout events from the bus
 * update the panels while the view exists, and every request is added to compositeDisposable so
 * onDestroyView can cancel them.
 */
package com.selbenia.djybwcx.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.event.LoginEvent;
import com.selbenia.djybwcx.event.UpdateAvatarEvent;
import com.selbenia.djybwcx.main.ui.AboutUsActivity;
import com.selbenia.djybwcx.main.ui.AccountActivity;
import com.selbenia.djybwcx.main.ui.FeedBackActivity;
import com.selbenia.djybwcx.main.ui.LoginActivity;
import com.selbenia.djybwcx.main.ui.MainActivity;
import com.selbenia.djybwcx.main.ui.MessageActivity;
import com.selbenia.djybwcx.main.ui.MyFavorListActivity;
import com.selbenia.djybwcx.main.ui.PersonCertifyActivity;
import com.selbenia.djybwcx.main.ui.ShareActivity;
import com.selbenia.djybwcx.main.ui.SystemActivity;
import com.selbenia.djybwcx.project.MyProjectActivity;
import com.selbenia.http.bean.LoginLegalResponseBean;
import com.selbenia.http.bean.LoginResponseBean;
import com.selbenia.http.interceptor.LogoutEvent;
import com.selbenia.http.url.Url;
import com.selbenia.util.LoginUtil;
import com.selbenia.util.SharedPreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class MeFragment extends Fragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.rl_share_us)
    RelativeLayout rlShareUs;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.rl_stystem)
    RelativeLayout rlStystem;
    @BindView(R.id.tv_certify)
    TextView tvCertify;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.rl_favor)
    RelativeLayout rlFavor;
    @BindView(R.id.rl_unlogin)
    RelativeLayout rlUnlogin;
    @BindView(R.id.tv_name_login)
    TextView tvNameLogin;
    @BindView(R.id.tv_certify_login)
    TextView tvCertifyLogin;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.rl_my_banjian)
    RelativeLayout rlMyBanjian;
    Unbinder unbinder;
    /**
     * Collects every user-info subscription. clear() in onDestroyView disposes them but leaves the
     * container usable, so requests started after the view is recreated can still be added.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // Binding must happen before initViews and doRequetUserInfo, because both touch the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        doRequetUserInfo();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so an avatar stored after the view was built is shown on return;
        // a null or empty value leaves the current image in place.
        String avatar = SharedPreferenceUtil.getInstance(getActivity()).getString("AVATAR");
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(getActivity()).load(avatar)
                    .placeholder(R.mipmap.me_fragment_avatar).into(ivAvatar);
        }
    }

    private void initViews() {
        String token = SharedPreferenceUtil.getInstance(getActivity()).getString("TOKEN");
        // An empty or missing token shows the logged-out panel; any non-empty token shows the
        // logged-in one without checking it against the server.
        if (TextUtils.isEmpty(token)) {
            rlUnlogin.setVisibility(View.VISIBLE);
            rlLogin.setVisibility(View.GONE);
        } else {
            rlUnlogin.setVisibility(View.GONE);
            rlLogin.setVisibility(View.VISIBLE);
        }
        // Paired with the unregister in onDestroyView. initViews runs once per onCreateView, so
        // each view lifetime registers exactly once; EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
    }

    /**
     * Does nothing without a stored token. LOGIN_TYPE "PERSON" parses the reply as
     * LoginResponseBean; any other value parses it as LoginLegalResponseBean from the same
     * endpoint. Either way the token goes in the tk header.
     */
    private void doRequetUserInfo() {
        String token = SharedPreferenceUtil.getInstance(getActivity()).getString("TOKEN");
        if (!TextUtils.isEmpty(token)) {
            if (SharedPreferenceUtil.getInstance(getActivity()).getString("LOGIN_TYPE").equals("PERSON")) {
                // Because retry(3) sits after the request, it resubscribes and re-sends the
                // request up to three more times, giving at most four attempts before the error
                // callback shows a long toast. observeOn(mainThread) lets both callbacks touch
                // views.
                compositeDisposable.add(RxHttp.get(Url.baseUrl + "api/info/user")
                        .addHeader("tk", SharedPreferenceUtil.getInstance(getActivity()).getString("TOKEN"))
                        .asClass(LoginResponseBean.class)
                        .observeOn(AndroidSchedulers.mainThread()).retry(3)
                        .subscribe(bean -> {
                         doSetPersonInfo(bean);
                        }, throwable -> {
                            Toast.makeText(getActivity(), "网络异常，请重试", Toast.LENGTH_LONG).show();
                        }));
            } else {
                compositeDisposable.add(RxHttp.get(Url.baseUrl + "api/info/user")
                        .addHeader("tk", SharedPreferenceUtil.getInstance(getActivity()).getString("TOKEN"))
                        .asClass(LoginLegalResponseBean.class)
                        .observeOn(AndroidSchedulers.mainThread()).retry(3)
                        .subscribe(bean -> {
                            doSetLegalInfo(bean);
                        }, throwable -> {
                            Toast.makeText(getActivity(), "网络异常，请重试", Toast.LENGTH_LONG).show();
                        }));
            }
        }
    }

    /**
     * Fills the logged-in panel for a legal account and stores its profile. The level text is set
     * but then hidden, and the username is saved under both USER_NAME and company.
     */
    private void doSetLegalInfo(com.selbenia.http.bean.LoginLegalResponseBean bean) {
        tvNameLogin.setText(bean.getData().getUsername());
        tvCertifyLogin.setText(bean.getData().getC0114Level());
        tvCertifyLogin.setVisibility(View.GONE);
        // The first five keys match those in doSetPersonInfo, so whichever account type loaded
        // last owns them.
        SharedPreferenceUtil.getInstance(getActivity()).putString("c0114Level", bean.getData().getC0114Level());
        SharedPreferenceUtil.getInstance(getActivity()).putString("USER_NAME", bean.getData().getUsername());
        SharedPreferenceUtil.getInstance(getActivity()).putString("ID_CARD", bean.getData().getIdCard());
        SharedPreferenceUtil.getInstance(getActivity()).putString("MOBILE", bean.getData().getMobile());
        SharedPreferenceUtil.getInstance(getActivity()).putString("AVATAR", bean.getData().getAvatar());
        // The credit code and legal representative are stored only for legal accounts;
        // doSetPersonInfo leaves these keys as they are.
        SharedPreferenceUtil.getInstance(getActivity()).putString("legalCreditCard", bean.getData().getCreditCode());
        SharedPreferenceUtil.getInstance(getActivity()).putString("legalname", bean.getData().getLegalRepresentative());
        SharedPreferenceUtil.getInstance(getActivity()).putString("company", bean.getData().getUsername());

        // The placeholder shows the default avatar until the image loads.
        Glide.with(getActivity()).load(bean.getData().getAvatar())
                .placeholder(R.mipmap.me_fragment_avatar).into(ivAvatar);
    }

    /**
     * Fills the logged-in panel for a person account. An empty ID card opens
     * PersonCertifyActivity, but the method still goes on to fill the views and store the fields.
     */
    private void doSetPersonInfo(LoginResponseBean bean) {
        if (TextUtils.isEmpty(bean.getData().getIdCard())) {
            startActivity(new Intent(getActivity(), PersonCertifyActivity.class));
        }
        tvNameLogin.setText(bean.getData().getUsername());
        tvCertifyLogin.setText(bean.getData().getC0114Level());
        // Unlike doSetLegalInfo, the level line stays visible for a person account.
        tvCertifyLogin.setVisibility(View.VISIBLE);
        // The value passed to MainActivity.doSetParty is the inverse of getParty(): true gives
        // false, false gives true. onLogout passes true, the same as a non-party account.
        if (bean.getData().getParty()) {
            ((MainActivity) getActivity()).doSetParty(false);
        } else {
            ((MainActivity) getActivity()).doSetParty(true);
        }
        // Stores the fields that onResume (AVATAR) and other screens read back through
        // SharedPreferenceUtil.
        SharedPreferenceUtil.getInstance(getActivity()).putString("c0114Level", bean.getData().getC0114Level());
        SharedPreferenceUtil.getInstance(getActivity()).putString("USER_NAME", bean.getData().getUsername());
        SharedPreferenceUtil.getInstance(getActivity()).putString("ID_CARD", bean.getData().getIdCard());
        SharedPreferenceUtil.getInstance(getActivity()).putString("MOBILE", bean.getData().getMobile());
        SharedPreferenceUtil.getInstance(getActivity()).putString("AVATAR", bean.getData().getAvatar());
        Glide.with(getActivity()).load(bean.getData().getAvatar())
                .placeholder(R.mipmap.me_fragment_avatar).into(ivAvatar);
    }

    /**
     * Unregisters from the default EventBus (initViews registers again for the next view), cancels
     * the user-info requests and releases the view bindings. After this the bound fields are null,
     * so no event or reply reaches them before the view is created again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        compositeDisposable.clear();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_name, R.id.rl_account, R.id.rl_feedback, R.id.rl_share_us, R.id.rl_about_us, R.id.rl_message,
            R.id.rl_stystem, R.id.tv_certify, R.id.iv_avatar, R.id.rl_favor, R.id.tv_name_login, R.id.rl_my_banjian})
    public void onViewClicked(View view) {
        // Only the ids in the annotation reach this method, and the switch has no default.
        switch (view.getId()) {
            case R.id.tv_name:
                // tv_name always opens login, whatever the login state.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.rl_account:
                if (LoginUtil.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), AccountActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rl_feedback:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.rl_share_us:
                startActivity(new Intent(getActivity(), ShareActivity.class));
                break;
            case R.id.rl_about_us:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.rl_message:
                if (LoginUtil.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rl_stystem:
                startActivity(new Intent(getActivity(), SystemActivity.class));
                break;
            case R.id.tv_certify:
                if (LoginUtil.isLogin(getActivity())) {
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.iv_avatar:
                if (LoginUtil.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), AccountActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rl_favor:
                if (LoginUtil.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), MyFavorListActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.tv_name_login:
                if (LoginUtil.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), AccountActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rl_my_banjian:
                if (LoginUtil.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), MyProjectActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        if (event.getLoginType().equals("PERSON")) {
            compositeDisposable.add(RxHttp.get(Url.baseUrl + "api/info/user").addHeader("tk", event.getTk())
                    .asClass(LoginResponseBean.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        doSetPersonInfo(bean);
                        // The panels switch only after a successful reply has filled the profile,
                        // so a failed request leaves the logged-out panel showing.
                        rlLogin.setVisibility(View.VISIBLE);
                        rlUnlogin.setVisibility(View.GONE);
                    }, throwable -> Toast.makeText(getActivity(), "网络异常，请重试", Toast.LENGTH_LONG).show()));
        } else {
            compositeDisposable.add(RxHttp.get(Url.baseUrl + "api/info/user").addHeader("tk", event.getTk())
                    .asClass(LoginLegalResponseBean.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        doSetLegalInfo(bean);
                        rlLogin.setVisibility(View.VISIBLE);
                        rlUnlogin.setVisibility(View.GONE);
                    }, throwable -> Toast.makeText(getActivity(), "网络异常，请重试", Toast.LENGTH_LONG).show()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAvatar(UpdateAvatarEvent event) {
        Glide.with(getActivity()).load(event.getAvatar()).into(ivAvatar);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        Glide.with(getActivity()).load(R.mipmap.me_fragment_avatar)
                .placeholder(R.mipmap.me_fragment_avatar).into(ivAvatar);
        rlLogin.setVisibility(View.GONE);
        rlUnlogin.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).doSetParty(true);
    }
}
