/*
 * Hosts the app's five-page tab shell: a NoScrollViewPager fed from an in-memory fragment list,
 * with bottom tabs whose selected state is kept in step with the pager by onClick and
 * onPageSelected. On creation it keeps a single task-root instance, binds views, registers with
 * EventBus, requests storage permission and checks whether a newer mini-program package should be
 * downloaded and released through DCUniMPSDK. A Handler and TagAliasCallback pair registers a push
 * alias from the stored or newly logged-in mobile number, resending on error 6002. EventBus
 * subscribers handle token loss, login and news deep links, and a mini-program event callback
 * routes share requests to IWXAPI and login requests to LoginActivity.
 */
package com.selbenia.djybwcx.main.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.joker.api.Permissions4M;
import com.joker.api.wrapper.ListenerWrapper;
import com.lzf.easyfloat.EasyFloat;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.event.LoginEvent;
import com.selbenia.djybwcx.event.Web2NewsEvent;
import com.selbenia.djybwcx.jpush.ExampleUtil;
import com.selbenia.djybwcx.main.ui.fragment.AttractFragment;
import com.selbenia.djybwcx.main.ui.fragment.HomeFragment;
import com.selbenia.djybwcx.main.ui.fragment.MeFragment;
import com.selbenia.djybwcx.main.ui.fragment.ProjectFragment;
import com.selbenia.djybwcx.main.ui.fragment.ServiceFragment;
import com.selbenia.djybwcx.wechat.Util;
import com.selbenia.djybwcx.widget.MySplashView;
import com.selbenia.http.bean.MiniShareBean;
import com.selbenia.http.bean.PartyUpdateResponse;
import com.selbenia.http.interceptor.LogoutEvent;
import com.selbenia.http.interceptor.NoTokenEvent;
import com.selbenia.http.url.Url;
import com.selbenia.util.SharedPreferenceUtil;
import com.selbenia.util.widget.AutofitHeightViewPager;
import com.selbenia.util.widget.NoScrollViewPager;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.common.adapter.util.Logger;
import io.dcloud.feature.sdk.DCUniMPJSCallback;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 主页
 */

public class MainActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Adapter and page-change listener are attached in initView; page indices follow the order of
     * the fragments list.
     */
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tab_imge_shouye)
    ImageView tabImgeShouye;
    @BindView(R.id.tab_text_shouye)
    TextView tabTextShouye;
    @BindView(R.id.tab_shouye)
    RelativeLayout tabShouye;
    @BindView(R.id.tab_imge_zixun)
    ImageView tabImgeZixun;
    @BindView(R.id.tab_text_zixun)
    TextView tabTextZixun;
    @BindView(R.id.tab_zixun)
    RelativeLayout tabZixun;
    @BindView(R.id.tab_imge_ruzhu)
    ImageView tabImgeRuzhu;
    @BindView(R.id.tab_text_ruzhu)
    TextView tabTextRuzhu;
    @BindView(R.id.tab_ruzhu)
    RelativeLayout tabRuzhu;
    @BindView(R.id.tab_imge_fuwu)
    ImageView tabImgeFuwu;
    @BindView(R.id.tab_text_fuwu)
    TextView tabTextFuwu;
    @BindView(R.id.tab_fuwu)
    RelativeLayout tabFuwu;
    @BindView(R.id.tab_imge_my)
    ImageView tabImgeMy;
    @BindView(R.id.tab_text_my)
    TextView tabTextMy;
    @BindView(R.id.tab_my)
    RelativeLayout tabMy;
    /**
     * Clicking this view highlights tabRuzhu and shows page 2, while tabRuzhu's own click opens
     * the mini-program instead of changing page.
     */
    @BindView(R.id.transparent_view)
    View transparentView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.view_main)
    LinearLayout viewMain;
    @BindView(R.id.tab)
    RelativeLayout tab;
    /**
     * Created near the end of onCreate; doMiniShare sends every share request through it.
     */
    private IWXAPI api;

    /**
     * Message code for alias requests; msg.obj always carries the alias string.
     */
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Time of the last back press that did not exit; starting at 0 means the first press always
     * falls outside the TIME_EXIT window and only shows the toast.
     */
    private long mBackPressed;
    private static final int TIME_EXIT = 2000;

    /**
     * Insertion order fixes the page indices: 0 home, 1 service, 2 attract, 3 project, 4 me, which
     * onClick and onPageSelected rely on.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept as fields so refreshServiceData, doSetHomeArea, doSetProjectArea and getVp can reach
     * them; they stay null until initFragments runs.
     */
    HomeFragment homeFragment;
    ProjectFragment projectFragment;

    /**
     * Only this action is handled by MessageReceiver, and it is registered with
     * LocalBroadcastManager, so only in-process local broadcasts reach it.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String TAG = "jgts";
    /**
     * Created and registered in registerMessageReceiver, unregistered in onDestroy.
     */
    private MessageReceiver mMessageReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A second launch onto an existing task finishes at once, returning before any view
        // binding or registration, so only the root instance sets up the UI.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Registering also delivers any sticky Web2NewsEvent already posted, so a news link raised
        // before this screen existed is still handled.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
        //申请存储权限
        Permissions4M.get(this).requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).requestCodes(1000).requestListener(new ListenerWrapper.PermissionRequestListener() {
            @Override
            public void permissionGranted(int i) {
            }

            @Override
            public void permissionDenied(int i) {
            }

            @Override
            public void permissionRationale(int i) {
            }
        }).request();
        // Must run before initView, because the adapter reads the fragments list when the pager
        // asks for pages.
        initFragments();
        initView();
        //Uni更新方法
        doCheckUpdate();

        registerMessageReceiver();  // used for receive msg
        // The alias is set only when a mobile number was saved by an earlier login; onLogin covers
        // fresh logins.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getInstance(this).getString("MOBILE"))) {
            setAlias(SharedPreferenceUtil.getInstance(this).getString("MOBILE"));
        }
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        registMiniShareCallback();

    }

    /**
     * Chain: installed check, read local version code, ask the server for a newer one, download,
     * then release; the dialog shown before the request is hidden on every terminal path.
     */
    private void doCheckUpdate() {
        //检查党务小程序更新
        if (!DCUniMPSDK.getInstance().isExistsApp("__UNI__211EBAF")) {
            // Nothing is checked when the mini-program package is not installed locally.
            return;
        }
        JSONObject info = null;
        try {
            info = DCUniMPSDK.getInstance().getAppVersionInfo("__UNI__211EBAF");
            if (info == null) {
                return;
            }
            // getString throws JSONException when "code" is absent, which ends up in the catch
            // below; an empty code also stops here before the dialog is shown.
            if (TextUtils.isEmpty(info.getString("code"))) {
                return;
            }
            String appVersion = info.getString("code");
            showPartyUpload();
            RxHttp.get(Url.baseUrl+"api/comm/partyUpdate/" + appVersion)
                    .asClass(PartyUpdateResponse.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // hasNew is compared as text, so only the exact string "true" starts a
                        // download; "false" or anything else just hides the dialog.
                        if (response.getData().getHasNew().equals("true")) {
                            doDownloadUpdate(response);
                        }else{
                            hideDialog();
                        }
                    }, throwable -> {
                        hideDialog();
                        Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG).show();
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Downloads to a fixed file name under the external cache temp folder, so each update
     * overwrites the previous file; the saved path is handed to doReleaseUpdate.
     */
    private void doDownloadUpdate(PartyUpdateResponse response) {
        String wgtPath = getExternalCacheDir() + "/temp/__UNI__211EBAF.wgt";
        RxHttp.get(response.getData().getDownloadUrl())
                .asDownload(wgtPath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    //下载完成
                    doReleaseUpdate(file);
                }, throwable -> {
                    //下载失败
                    hideDialog();
                    Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG).show();
                });
    }

    private void doReleaseUpdate(String filePath) {
        // The SDK unpacks the downloaded package into the app's run path; pType 1 means success
        // and any other value is treated as failure, and both hide the dialog.
        DCUniMPSDK.getInstance().releaseWgtToRunPathFromePath("__UNI__211EBAF", filePath, new ICallBack() {
            @Override
            public Object onCallBack(int pType, Object pArgs) {
                if (pType == 1) {
                    // 释放完成
                    try {
                        hideDialog();
                        Toast.makeText(MainActivity.this, "党务模块资源释放成功", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    //释放失败
                    hideDialog();
                    Toast.makeText(MainActivity.this, "资源释放失败", Toast.LENGTH_SHORT).show();
                }
                return null;
            }
        });
    }

    /**
     * 设置别名
     *
     * @param alias
     */
    private void setAlias(String alias) {
        //调用JPush API设置Alias
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    /**
     * 接收极光推送自定义消息广播
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Builds a text block such as "message : hi\n", plus "extras : {...}\n" when
                // extras is non-empty, and passes it to setCostomMsg; any exception is swallowed.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                    setCostomMsg(showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 注册极光推送广播
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // 系统默认返回系统内部广播最大优先级1000   这里使用1000注册广播最高优先级
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // Local registration keeps this receiver limited to broadcasts sent through
        // LocalBroadcastManager in this process.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * 自定义消息处理（当前为空实现）
     *
     * @param msg
     */
    private void setCostomMsg(String msg) {

    }


    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 is success; 6002 resends the same alias after 5000 ms (1000 * 5) through
            // mHandler, repeating for as long as 6002 comes back; any other code is only logged.
            switch (code) {
                case 0:
                    Log.i(TAG, "Set tag and alias success");
                    break;
                case 6002:
                    Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 5);
                    break;
                default:
                    Log.e(TAG, "Failed with errorCode = " + code);
                    break;
            }

        }
    };
    /**
     * Created without a Looper while the activity is constructed, so it uses the main looper;
     * alias calls and delayed retries all run on the main thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // The alias comes from msg.obj as a String; tags are passed as null.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * 刷新首页数据
     */
    public void refreshServiceData() {
        // Calls straight into the fragment instance; valid only after initFragments has run in
        // onCreate.
        homeFragment.initData();
    }

    public void doSetHomeArea(String title) {
        homeFragment.doSetArea(title);
    }

    public void doSetProjectArea(String title) {
        projectFragment.doSetArea(title);
    }

    private void initFragments() {
        homeFragment = new HomeFragment();
        ServiceFragment serviceFragment = new ServiceFragment();
        AttractFragment attractFragment = new AttractFragment();
        projectFragment = new ProjectFragment();
        MeFragment meFragment = new MeFragment();

        fragments.add(homeFragment);
        fragments.add(serviceFragment);
        fragments.add(attractFragment);
        fragments.add(projectFragment);
        fragments.add(meFragment);
    }


    private void initView() {
        MainFragmentAdapter adapter = new MainFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // With five pages and a limit of 5, every page stays retained, so switching tabs keeps
        // each fragment's state instead of recreating it.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(this);
        // Set directly because the pager does not report the initial page 0 through
        // onPageSelected.
        tabShouye.setSelected(true);

    }

    public void doChangeSelect(int postion) {
        // Animated change; onPageSelected then updates the tab highlight and status bar.
        viewPager.setCurrentItem(postion);
    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // The floating view is shown only on page 0 and hidden on every other page. Page 2 does
        // not highlight a tab here; its highlight comes from the transparent_view click.
        switch (i) {
            case 0:
                tabSelected(tabShouye);
                //设置沉浸式
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
                EasyFloat.show(this);
                break;
            case 1:
                tabSelected(tabZixun);
                //设置沉浸式
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
                EasyFloat.hide(this);
                break;
            case 2:
                //处理招商
                EasyFloat.hide(this);
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
                break;
            case 3:
                //设置沉浸式
                tabSelected(tabFuwu);
                EasyFloat.hide(this);
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
                break;
            case 4:
                tabSelected(tabMy);
                EasyFloat.hide(this);
                //设置沉浸式
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
                break;
            default:
                break;
        }
    }

    /**
     * Uni 切换
     */
    public void doOpenUniApp(boolean isParty) {

        // Token and ID card are read fresh from preferences on each call and passed as startup
        // arguments with accessType "1" (onLogin uses "3").
        String accountToken = SharedPreferenceUtil.getInstance(this).getString("TOKEN");
        String idCard = SharedPreferenceUtil.getInstance(this).getString("ID_CARD");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tk", accountToken);
            jsonObject.put("idCard", idCard);
            jsonObject.put("accessType", "1");
            // isParty chooses between two mini-program ids; the update check below always targets
            // the second one.
            if (isParty) {
                DCUniMPSDK.getInstance().startApp(getApplication(), "__UNI__175FE42", jsonObject);
            } else {
                DCUniMPSDK.getInstance().startApp(getApplication(), "__UNI__211EBAF", jsonObject);
            }
            // Runs the update check again after each launch, so a package published while the app
            // is open is still picked up.
            doCheckUpdate();
        } catch (Exception e) {
            Logger.e("uniapp", Log.getStackTraceString(e));
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Clears all five tabs first so exactly one stays highlighted.
     */
    private void tabSelected(RelativeLayout view) {
        tabShouye.setSelected(false);
        tabZixun.setSelected(false);
        tabRuzhu.setSelected(false);
        tabFuwu.setSelected(false);
        tabMy.setSelected(false);
        view.setSelected(true);
    }

    @OnClick({R.id.tab_shouye, R.id.tab_zixun, R.id.transparent_view, R.id.tab_fuwu, R.id.tab_my, R.id.tab_ruzhu})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_shouye:
                tabSelected(tabShouye);
                // setCurrentItem without animation still fires onPageSelected, which repeats the
                // highlight and sets the status bar and floating view.
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.tab_zixun:
                tabSelected(tabZixun);
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.transparent_view:
                //处理招商
                tabSelected(tabRuzhu);
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.tab_fuwu:
                tabSelected(tabFuwu);
                viewPager.setCurrentItem(3, false);
                break;
            case R.id.tab_my:
                tabSelected(tabMy);
                viewPager.setCurrentItem(4, false);
                break;
            // Does not move the pager; opens the mini-program with isParty false.
            case R.id.tab_ruzhu:
                //党务
                doOpenUniApp(false);
                break;
        }

    }

    /**
     * 设置入驻/党务入口的显示
     */
    public void doSetParty(boolean hasComm) {
        if (hasComm) {
            tabRuzhu.setVisibility(View.VISIBLE);
        } else {
            tabRuzhu.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 退出登录
     *
     * @param logoutEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(NoTokenEvent logoutEvent) {
        // token无效的时候   还是直开用户登录页面吧
        String loginType = SharedPreferenceUtil.getInstance(this).getString("LOGIN_TYPE");
        // PERSON logins clear six stored keys and pass hideParty to the login page; any other type
        // clears only TOKEN and LOGIN_TYPE. Both post LogoutEvent before opening LoginActivity in
        // a new task.
        if (loginType.equals("PERSON")) {
            SharedPreferenceUtil.getInstance(this).putString("TOKEN", "");
            SharedPreferenceUtil.getInstance(this).putString("LOGIN_TYPE", "");
            SharedPreferenceUtil.getInstance(this).putString("c0114Level", "");
            SharedPreferenceUtil.getInstance(this).putString("USER_NAME", "");
            SharedPreferenceUtil.getInstance(this).putString("ID_CARD", "");
            SharedPreferenceUtil.getInstance(this).putString("MOBILE", "");
            EventBus.getDefault().post(new LogoutEvent());
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("hideParty", true);
            startActivity(intent);
        } else {
            SharedPreferenceUtil.getInstance(this).putString("TOKEN", "");
            SharedPreferenceUtil.getInstance(this).putString("LOGIN_TYPE", "");
            EventBus.getDefault().post(new LogoutEvent());
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }

    /**
     * 登陆成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent loginEvent) {
        //获取登陆事件调整设置别名
        setAlias(loginEvent.getPhone());
        //针对小程序二次分享返回跳转判断处理
        if (!TextUtils.isEmpty(loginEvent.getMiniPath())) {
            // miniPath is JSON read by Gson into MiniPathBean, so {"path":"pages/a"} yields
            // "pages/a", which opens inside the mini-program with MySplashView as its splash and
            // accessType "3".
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("tk", loginEvent.getTk());
                jsonObject.put("idCard", loginEvent.getIdCard());
                jsonObject.put("accessType", "3");
                Gson gson = new Gson();
                MiniPathBean miniPathBean = gson.fromJson(loginEvent.getMiniPath(), MiniPathBean.class);
                DCUniMPSDK.getInstance().startApp(MainActivity.this, "__UNI__211EBAF", MySplashView.class, miniPathBean.getPath(), jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 跳转新闻详情
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Web2News(Web2NewsEvent event) {
        //这里获取消息事件总线事件跳转至详情
        new Handler().postDelayed(new Runnable() {
            // Posted on a main-thread Handler after 1500 ms, so the detail page opens after the
            // main screen has started.
            @Override
            public void run() {
                //跳转到新闻详情页面
                Intent intent = new Intent(MainActivity.this, WebDetailActivity.class);
                // URL is baseUrl plus the news page and id, e.g. newsId 42 gives baseUrl +
                // "news/app/news.html?newsId=42"; the id is also sent on its own for the favourite
                // button.
                intent.putExtra("url", Url.baseUrl + "news/app/news.html?newsId=" + event.getNewsId());
                intent.putExtra("title", event.getTitle());
                intent.putExtra("newsId", event.getNewsId());
                intent.putExtra("isShowFavor", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }, 1500);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both registrations so neither the event bus nor the broadcast manager keeps a
        // reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * viewPagerAdapter
     */
    class MainFragmentAdapter extends FragmentPagerAdapter {

        public MainFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the instances prebuilt in initFragments; FragmentPagerAdapter asks for an
            // item only when the FragmentManager holds no fragment for that position.
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    /**
     * 双击退出程序
     */
    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms stores 10000; a press at 11500 ms passes 10000 + 2000 >
        // 11500 and exits, while a press at 12500 ms shows the toast again and stores 12500.
        if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
            super.onBackPressed();
            return;
        } else {
            Toast.makeText(this, "再点击一次返回退出程序", Toast.LENGTH_SHORT).show();
        }
        mBackPressed = System.currentTimeMillis();
    }

    public AutofitHeightViewPager getVp() {
        // Delegates to projectFragment, so it needs initFragments to have run.
        return projectFragment.getVp();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i("config", "newConfig.screenHeightDp:" + newConfig.screenHeightDp + ", newConfig.screenWidthDp" + newConfig.screenWidthDp);
    }


    /**
     * Gson fills path by matching the JSON key "path" to the field name.
     */
    class MiniPathBean {
        String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    private void registMiniShareCallback() {
        // Every event, known or not, gets the same reply through callback.invoke after handling.
        DCUniMPSDK.getInstance().setOnUniMPEventCallBack(new DCUniMPSDK.IOnUniMPEventCallBack() {

            @Override
            public void onUniMPEventReceive(String event, Object data, DCUniMPJSCallback callback) {
                if (event.equals("minishare")) {
                    Gson gson = new Gson();
                    // data.toString() is parsed as JSON into MiniShareBean and passed to
                    // doMiniShare.
                    MiniShareBean miniShareBean = gson.fromJson(data.toString(), MiniShareBean.class);
                    //调用分享方法
                    doMiniShare(miniShareBean);
                }else if(event.equals("mini2login")){
                    //收到跳转登录页面
                    Intent intent=new Intent(MainActivity.this,LoginActivity.class);
                    // For mini2login the raw event data is forwarded unchanged as the "path"
                    // extra.
                    intent.putExtra("path",data.toString());
                    startActivity(intent);
                }
                //回调消息
                callback.invoke("收到消息");
            }

        });
    }

    private void doMiniShare(MiniShareBean miniShareBean) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = miniShareBean.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = miniShareBean.getTitle();
        msg.description = "点击查看更多";
        // The share_logo image is turned into thumbnail bytes with Util.bmpToByteArray; the
        // description is fixed text.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.share_logo);
        msg.thumbData = Util.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // The target scene comes from the mini-program's type value rather than being fixed here.
        req.scene = miniShareBean.getType();
        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // Prefixes the current millisecond time with the type, e.g. "webpage" at 123456 ms gives
        // "webpage123456"; a null type gives just "123456".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
