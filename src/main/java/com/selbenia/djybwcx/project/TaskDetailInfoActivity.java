/*
 * Shows one task's detail screen. It reads the task id, applicant type and a starting favorite
 * flag from the launching Intent, then fetches the task's basic info, fills the header text views,
 * and builds five tab pages. Each tab page receives the same response as JSON plus its own index.
 * The isFavored flag is set by the intent, by the check, set and cancel requests, and by the click
 * handler; it picks the star icon and decides whether a tap on the favorite area sets or cancels.
 * The confirm button sends a logged-in user to the guide screen when the task's applicant type
 * allows their stored login type.
 */
package com.selbenia.djybwcx.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.event.RefreshEvent;
import com.selbenia.djybwcx.main.ui.BaseActivity;
import com.selbenia.djybwcx.main.ui.LoginActivity;
import com.selbenia.djybwcx.project.projectinfo.ProjectInfo1Fragment;
import com.selbenia.djybwcx.project.projectinfo.ProjectInfo2Fragment;
import com.selbenia.djybwcx.project.projectinfo.ProjectInfo3Fragment;
import com.selbenia.djybwcx.project.projectinfo.ProjectInfo4Fragment;
import com.selbenia.djybwcx.project.projectinfo.ProjectInfo5Fragment;
import com.selbenia.http.bean.CommonBealResponse;
import com.selbenia.http.bean.FavorProjectRequest;
import com.selbenia.http.bean.TaskDetailInfoResponse;
import com.selbenia.http.bean.TaskDetailResponse;
import com.selbenia.http.url.Url;
import com.selbenia.util.LoginUtil;
import com.selbenia.util.SharedPreferenceUtil;
import com.selbenia.util.widget.AutofitHeightViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class TaskDetailInfoActivity extends BaseActivity {

    /**
     * Applicant type codes compared with the intent's applyertype; the all-types code is one
     * comma-joined string and is matched whole, never split into the two single codes.
     */
    public static final String APPLYER_TYPE_LEGAL = "10";
    public static final String APPLYER_TYPE_PERSON = "20";
    public static final String APPLYER_TYPE_ALL = "10,20";

    /**
     * Task id, used as the query id of the detail request, the serviceId of the favorite requests
     * and the taskguid passed to the guide screen.
     */
    private String id = "";
    private String applyertype = "";
    /**
     * Whether the task is currently a favorite; it chooses the filled or outline star and the
     * request a favorite tap sends.
     */
    private boolean isFavored = false;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_promise)
    TextView tvPromise;
    @BindView(R.id.tv_support_send)
    TextView tvSupportSend;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tab_service)
    TabLayout tabService;
    @BindView(R.id.vp)
    AutofitHeightViewPager vp;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.iv_favor)
    ImageView ivFavor;
    @BindView(R.id.rl_favor)
    RelativeLayout rlFavor;
    /**
     * The last detail response passed to doSetData.
     */
    private TaskDetailInfoResponse mResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        ButterKnife.bind(this);

        getIntentParams();
        initViews();
        initData();
    }

    /**
     * Asks the server whether this task is a favorite, sending a JSON body built by joining
     * strings around the id; a true data flag sets isFavored and the filled star, and anything
     * else clears both.
     */
    private void checkIsFavor() {
        String addStr = "{\"serviceId\":\"" + id + "\"}";
        RxHttp.postJson(Url.baseUrl + "api/task/checkFavouriteService")
                .addAll(addStr)
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .asClass(CommonBealResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (response.isData()) {
                                isFavored = true;
                                Glide.with(this).load(R.mipmap.collection_fill).into(ivFavor);

                            } else {
                                isFavored = false;
                                Glide.with(this).load(R.mipmap.collection).into(ivFavor);
                            }

                        }
                );

    }

    /**
     * When the isFavored extra is absent it falls back to false, so the outline star is shown.
     */
    private void getIntentParams() {
        id = getIntent().getStringExtra("id");
        applyertype = getIntent().getStringExtra("applyertype");
        isFavored = getIntent().getBooleanExtra("isFavored", false);
    }

    /**
     * Sets the star from the intent's flag before any request, so the icon matches the caller's
     * state at once.
     */
    private void initViews() {
        tvTitle.setText("详情");
        if (isFavored) {
            Glide.with(this).load(R.mipmap.collection_fill).into(ivFavor);
        } else {
            Glide.with(this).load(R.mipmap.collection).into(ivFavor);
        }
    }

    /**
     * Loads the task detail behind a progress dialog; doFinally hides the dialog whether the
     * request succeeds, fails or is disposed.
     */
    private void initData() {
        showDialog();
        RxHttp.get(Url.baseUrl + "api/task/getDzTaskBasicInfo").add("id", id)
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .asClass(TaskDetailInfoResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideDialog();
                    }
                })
                .subscribe(response -> {
                    // A code of -1 shows the server message and closes the screen; a network error
                    // only shows a toast, and the screen stays without its detail content.
                    if (response.getCode() == -1) {
                        Toast.makeText(TaskDetailInfoActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                    doSetData(response);
                }, e -> Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG).show());
    }

    private List<Fragment> list;

    /**
     * Fills the screen from a loaded response. Each fragment gets its own JSON serialization of
     * the whole response and its index 0 to 4, which matches the tab order. Swiping is turned off,
     * so the pages change through tab selection.
     */
    private void doSetData(TaskDetailInfoResponse response) {
        mResponse = response;
        // Each page change makes the pager resize to the selected page's height.
        vp.addOnPageChangeListener(new MyPagerChangeListener());
        ProjectInfo1Fragment fragment1 = new ProjectInfo1Fragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("response", new Gson().toJson(response));
        bundle1.putInt("position", 0);
        fragment1.setArguments(bundle1);

        ProjectInfo2Fragment fragment2 = new ProjectInfo2Fragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("response", new Gson().toJson(response));
        bundle2.putInt("position", 1);
        fragment2.setArguments(bundle2);

        ProjectInfo3Fragment fragment3 = new ProjectInfo3Fragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("response", new Gson().toJson(response));
        bundle3.putInt("position", 2);
        fragment3.setArguments(bundle3);

        ProjectInfo4Fragment fragment4 = new ProjectInfo4Fragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("response", new Gson().toJson(response));
        bundle4.putInt("position", 3);
        fragment4.setArguments(bundle4);

        ProjectInfo5Fragment fragment5 = new ProjectInfo5Fragment();
        Bundle bundle5 = new Bundle();
        bundle5.putString("response", new Gson().toJson(response));
        bundle5.putInt("position", 4);
        fragment5.setArguments(bundle5);

        list = new ArrayList<>();
        list.add(fragment1);
        list.add(fragment2);
        list.add(fragment3);
        list.add(fragment4);
        list.add(fragment5);

        // The adapter holds the prebuilt fragment list; page i is list element i.
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), list);
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
        vp.setScrollble(false);

        // Any express value other than "N", including an empty one, shows the supports-express
        // text.
        TaskDetailInfoResponse.DataBean.CustomBean customBean = response.getData().getCustom();
        tvName.setText(customBean.getTaskname());
        // A star level of 3, for example, shows as "3星事项", and 5 promise days gives "承诺办结5日".
        tvStar.setText(customBean.getStarLevel() + "星事项");
        tvPromise.setText("承诺办结" + customBean.getPromiseDays() + "日");
        tvSupportSend.setText(customBean.getIsExpress().equals("N") ? "不支持快递" : "支持快递");
        tvDept.setText(customBean.getDeptName());

        tvAddress.setText(customBean.getAcceptAddrDesc());
        // TextUtils.isEmpty treats null and "" alike, so either one shows the placeholder text.
        if (TextUtils.isEmpty(customBean.getAcceptTimeDesc())) {
            tvTime.setText("暂无");
        } else {
            tvTime.setText(customBean.getAcceptTimeDesc());
        }

        // Old tabs are removed first so the five titles below are not added after earlier ones;
        // the title order must match the fragment order.
        tabService.removeAllTabs();
        List<String> titles = new ArrayList<>();
        titles.add("申请材料");
        titles.add("办理流程");
        titles.add("常见问题");
        titles.add("收费信息");
        titles.add("事项详情");
        for (int i = 0; i < titles.size(); i++) {
            tabService.addTab(tabService.newTab().setText(titles.get(i)));
        }
        // With five titles, 5 > 4, so the scrollable mode is chosen; the fixed mode applies only
        // at four titles or fewer.
        if (titles.size() > 4) {
            tabService.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabService.setTabMode(TabLayout.MODE_FIXED);
        }

        // Selecting a tab moves the pager to the same index. Unselect and reselect do nothing.
        tabService.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                vp.setCurrentItem(tabPosition);//选中tab,视图就会定位到对应的position位置
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Listener that keeps the pager's height fitted to the page being shown; scroll progress and
     * state are ignored.
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            vp.updateHeight(position);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    //自定义FragmentPagerAdapter
    public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager mfragmentManager;
        private List<Fragment> mlist;

        /**
         * Keeps the given list as is, so later changes to that list change the pages the adapter
         * reports.
         */
        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> List) {
            super(fm);
            mlist = List;
        }

        /**
         * FragmentPagerAdapter calls this only for a position that has no fragment attached yet; i
         * must be in range 0 to 4.
         */
        @Override
        public Fragment getItem(int i) {
            return mlist.get(i);
        }


        @Override
        public int getCount() {
            return mlist.size();
        }
    }

    private TabFragmentPagerAdapter adapter;

    /**
     * One handler for the three bound clicks, chosen by view id.
     */
    @OnClick({R.id.iv_back, R.id.btn_confirm, R.id.rl_favor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                // A user who is not logged in is sent to login, whatever the task type.
                if (LoginUtil.isLogin(this)) {
                    // Personal tasks need the stored login type PERSON and legal-entity tasks need
                    // LEGAL; the all-types code opens the guide for any logged-in user, and any
                    // other type value does nothing.
                    if (applyertype.equals(APPLYER_TYPE_PERSON)) {
                        //个人事项
                        if (SharedPreferenceUtil.getInstance(this).getString("LOGIN_TYPE").equals("PERSON")) {
                            Intent intent = new Intent(this, ManagementGuideActivity.class);
                            intent.putExtra("taskguid", id);
                            startActivity(intent);
                        } else {
                            Toast.makeText(TaskDetailInfoActivity.this, "不能办理个人事项", Toast.LENGTH_LONG).show();
                        }
                    } else if (applyertype.equals(APPLYER_TYPE_LEGAL)) {
                        //法人事项
                        if (SharedPreferenceUtil.getInstance(this).getString("LOGIN_TYPE").equals("LEGAL")) {
                            Intent intent = new Intent(this, ManagementGuideActivity.class);
                            intent.putExtra("taskguid", id);
                            startActivity(intent);

                        } else {
                            Toast.makeText(TaskDetailInfoActivity.this, "不能办理法人事项", Toast.LENGTH_LONG).show();
                        }
                    } else if (applyertype.equals(APPLYER_TYPE_ALL)) {
                        Intent intent = new Intent(this, ManagementGuideActivity.class);
                        intent.putExtra("taskguid", id);
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(TaskDetailInfoActivity.this, LoginActivity.class));
                }
                break;
            case R.id.rl_favor:
                // Favoriting needs a login; when logged in, isFavored decides whether to cancel or
                // set.
                if (LoginUtil.isLogin(this)) {
                    if (isFavored) {
                        doCancleFavor();
                    } else {
                        doFavor();
                    }
                } else {
                    startActivity(new Intent(TaskDetailInfoActivity.this, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Sends a set-favorite request whose department and name are read from the text views that
     * doSetData filled. Only a code of "0" posts a RefreshEvent on the default EventBus, sets the
     * flag and fills the star. The server message is shown whether or not the code is "0".
     */
    private void doFavor() {

        FavorProjectRequest favorProjectRequest = new FavorProjectRequest();
        favorProjectRequest.setApplyertype(applyertype);
        favorProjectRequest.setServiceId(id);
        favorProjectRequest.setDeptName(tvDept.getText().toString());
        favorProjectRequest.setServiceName(tvName.getText().toString());
        RxHttp.postJson(Url.baseUrl + "api/task/setFavouriteService")
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .addAll(new Gson().toJson(favorProjectRequest))
                .asClass(TaskDetailResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if ("0".equals(response.getCode())) {
                        EventBus.getDefault().post(new RefreshEvent());
                        isFavored = true;
                        Glide.with(this).load(R.mipmap.collection_fill).into(ivFavor);
                    }
                    Toast.makeText(this, response.getMsg(), Toast.LENGTH_LONG).show();
                }, e -> Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG).show());

    }

    /**
     * Sends a cancel request with the id in a JSON body built by joining strings. On any parsed
     * response it posts a RefreshEvent, clears the flag and shows the outline star, without
     * looking at the response code.
     */
    private void doCancleFavor() {

        String addStr = "{\"serviceId\":\"" + id + "\"}";
        RxHttp.postJson(Url.baseUrl + "api/task/cancelFavouriteService")
                .addAll(addStr)
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .asClass(TaskDetailResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    EventBus.getDefault().post(new RefreshEvent());
                    isFavored = false;
                    Glide.with(this).load(R.mipmap.collection).into(ivFavor);
                    Toast.makeText(this, response.getMsg(), Toast.LENGTH_LONG).show();
                }, e -> Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG).show());
    }

    private String deptName = "";


    /**
     * Gives access to the bound pager; it holds null after the bindings are cleared.
     */
    public AutofitHeightViewPager getVp() {
        return vp;
    }
}
