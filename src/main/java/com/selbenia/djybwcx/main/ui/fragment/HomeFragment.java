/*
 * Builds the app's home screen: when the view is created it reads stored login values, sets up the
 * views and pull-to-refresh, and then fires five independent requests for banners, service
 * shortcuts, latest news, news topics and online-learning images. Each request renders its own
 * section on the main thread when it returns. Image lists and the records behind them are filled
 * side by side, so banner and list click handlers can find the tapped record by position. Taps
 * open web detail pages, other activities, or a mini-program started through DCUniMPSDK with the
 * stored token and ID card number. EventBus login and logout events reload the service shortcuts,
 * and the area picker result is saved and passed to MainActivity.
 */
package com.selbenia.djybwcx.main.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.gcssloop.widget.RCRelativeLayout;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.book.BookMainActivity;
import com.selbenia.djybwcx.event.LoginEvent;
import com.selbenia.djybwcx.main.ui.AreaActivity;
import com.selbenia.djybwcx.main.ui.LoginActivity;
import com.selbenia.djybwcx.main.ui.MainActivity;
import com.selbenia.djybwcx.main.ui.MessageActivity;
import com.selbenia.djybwcx.main.ui.NewsActivity;
import com.selbenia.djybwcx.main.ui.SearchActivity;
import com.selbenia.djybwcx.main.ui.WebDetailActivity;
import com.selbenia.djybwcx.widget.MySplashView;
import com.selbenia.http.bean.HomeBannerResponse;
import com.selbenia.http.bean.HomeConvResponse;
import com.selbenia.http.bean.NewsListResponseBean;
import com.selbenia.http.bean.NewsThemeResponse;
import com.selbenia.http.bean.OnlineLearnResponse;
import com.selbenia.http.interceptor.LogoutEvent;
import com.selbenia.http.url.Url;
import com.selbenia.util.CornerTransform;
import com.selbenia.util.DisplayUtil;
import com.selbenia.util.LoginUtil;
import com.selbenia.util.SharedPreferenceUtil;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * Expects to be hosted in MainActivity: the last service tile and the area picker result both cast
 * getActivity() to it.
 */
public class HomeFragment extends Fragment {


    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.view_main)
    NestedScrollView viewMain;
    private View rootView;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Holds the server's service shortcuts plus one appended custom tile at the end; the grid
     * adapter and its click handler both read this list by position.
     */
    private List<HomeConvResponse.DataBean> rvDataList = new ArrayList<HomeConvResponse.DataBean>();
    /**
     * Both adapters are rebuilt on every successful response of their section rather than reused.
     */
    private CommonRecyclerAdapter commonAdapter,newsAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bvp)
    Banner bvp;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    /**
     * Latest news records shown in rvNews; cleared and refilled on each successful news response
     * and indexed by the row click handler.
     */
    List<NewsListResponseBean.DataBean.RecordsBean> rvNewsList = new ArrayList<>();
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_to_news)
    TextView tvToNews;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv_news_theme)
    RecyclerView rvNewsTheme;
    @BindView(R.id.tv_main1)
    TextView tvMain1;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_main2)
    TextView tvMain2;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_main3)
    TextView tvMain3;
    @BindView(R.id.tv_content3)
    TextView tvContent3;
    @BindView(R.id.tv_card_title)
    TextView tvCardTitle;
    @BindView(R.id.tv_card_title1)
    TextView tvCardTitle1;
    @BindView(R.id.vos)
    Banner vos;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.rcrl_one)
    RCRelativeLayout rcrlOne;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.rcrl1)
    RCRelativeLayout rcrl1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.rcrl2)
    RCRelativeLayout rcrl2;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    private CommonRecyclerAdapter newsThemeAdapter;
    /**
     * Copied from SharedPreferences by getParams; every mini-program launch puts them into its
     * JSON extra data.
     */
    String tk,idCard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binds the @BindView fields and the @OnClick handler to views inside rootView, so the
        // setup and requests below can use those fields.
        ButterKnife.bind(this, rootView);
        // Registered here and unregistered in onDestroyView, so login and logout events reach this
        // fragment only while its view exists.
        EventBus.getDefault().register(this);
        getParams();
        // Must run before initData: it creates newsThemeAdapter, which doSetNewsTheme uses when
        // the topic count is zero or three or more.
        initViews();
        initData();

        return rootView;
    }

    /**
     * Reads the stored token and ID card number; the mini-program click handlers call it before
     * each start, so a login, logout or certification since the view was created is taken in.
     */
    private void getParams() {
        tk=SharedPreferenceUtil.getInstance(getActivity()).getString("TOKEN");
        idCard=SharedPreferenceUtil.getInstance(getActivity()).getString("ID_CARD");
    }

    /**
     * Starts five requests that run independently and may finish in any order; the pull-to-refresh
     * handler also calls it. Only the banner request ends the refresh animation, and failures of
     * the other four are ignored, leaving their sections as they were.
     */
    public void initData() {
        doRequestBanners();
        // Reads the token straight from preferences; an empty one makes doRequestConv fetch the
        // signed-out service list.
        doRequestConv(SharedPreferenceUtil.getInstance(getActivity()).getString("TOKEN"));
        doRequestNews();
        doGetNewsTheme();
        doGetLearns();

    }

    //获取线上学习图片
    private void doGetLearns() {
        // Errors are dropped silently, so the online-learning carousel keeps whatever pages it
        // last showed.
        RxHttp.get(Url.baseUrl + "api/govPartyStudy/getPage")
                .asClass(OnlineLearnResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    doSetOnlineLearns(response);
                }, throwable -> {

                });
    }

    //设置学习图片
    private void doSetOnlineLearns(OnlineLearnResponse response) {
        // Both lists are cleared and filled in the same order, so image index n matches record n;
        // OnlineCustomViewHolder relies on this when resolving a tap.
        onlinebannerList.clear();
        onlienbannerBeanList.clear();
        onlienbannerBeanList.addAll(response.getData().getRecords());
        for (OnlineLearnResponse.DataBean.RecordsBean bean:response.getData().getRecords()){
            onlinebannerList.add(bean.getAppImg());
        }
        // Pages rotate automatically every 5000 ms, one page per image URL in onlinebannerList.
        vos.setAutoPlay(true)
                .setPages(onlinebannerList, new OnlineCustomViewHolder())
                .setDelayTime(5000)
                .start();
    }

    //获取新闻专题列表
    private void doGetNewsTheme() {
        RxHttp.get(Url.baseUrl + "api/govPartyNews/getPage")
                .asClass(NewsThemeResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // As with the other section requests, an error is swallowed and the topic area
                    // keeps its previous layout.
                    doSetNewsTheme(response);
                }, throwable -> {

                });
    }

    /**
     * Backing list of newsThemeAdapter; it stays the same list object, and only its contents are
     * replaced.
     */
    private List<NewsThemeResponse.DataBean.RecordsBean> newsThemeList=new ArrayList<>();
    /**
     * Chooses the layout by record count. Exactly one record shows the single large card, exactly
     * two show the pair of cards, and any other count, including zero, shows the horizontal list.
     * For example, three records hide both card layouts and render three list items.
     */
    private void doSetNewsTheme(NewsThemeResponse response) {
        if(response.getData().getRecords().size()==1){//只有一个
            rcrlOne.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.GONE);
            rvNewsTheme.setVisibility(View.GONE);
            // Glide shows the placeholder drawable until the topic image has loaded.
            Glide.with(getActivity()).load(response.getData().getRecords().get(0).getAppImg()).placeholder(R.mipmap.bg_hoder).into(ivOne);
            tvMain1.setText(response.getData().getRecords().get(0).getTitle());
            tvContent1.setText(response.getData().getRecords().get(0).getSubTitle());

            //点击
            ivOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        getParams();
                        JSONObject object=new JSONObject();
                        object.put("tk",tk);
                        object.put("idCard",idCard);
                        // accessType is "2" for topic, list and online-learning launches, and "3"
                        // for banner launches.
                        object.put("accessType","2");
                        // tk and idCard are read from the fields set in getParams just above, so
                        // they hold the values stored now.
                        DCUniMPSDK.getInstance().startApp(
                                getActivity(),
                                "__UNI__XXXXXXX",
                                MySplashView.class,
                                response.getData().getRecords().get(0).getAppUrl(),
                                object);
                    } catch (Exception e) {
                        // Any failure while building the JSON or starting the mini-program is only
                        // printed, so the tap has no visible effect.
                        e.printStackTrace();
                    }
                }
            });
        }else if(response.getData().getRecords().size()==2){//有两个
            // The listeners set below capture this response and read their record's app URL at tap
            // time; a later two-record response replaces both listeners.
            rcrlOne.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
            rvNewsTheme.setVisibility(View.GONE);
            tvMain2.setText(response.getData().getRecords().get(0).getTitle());
            tvMain3.setText(response.getData().getRecords().get(1).getTitle());
            tvContent2.setText(response.getData().getRecords().get(0).getSubTitle());
            tvContent3.setText(response.getData().getRecords().get(1).getSubTitle());
            Glide.with(getActivity()).load(response.getData().getRecords().get(0).getAppImg()).placeholder(R.mipmap.bg_hoder).into(iv1);
            Glide.with(getActivity()).load(response.getData().getRecords().get(1).getAppImg()).placeholder(R.mipmap.bg_hoder).into(iv2);

            //点击
            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        getParams();
                        JSONObject object=new JSONObject();
                        object.put("tk",tk);
                        object.put("idCard",idCard);
                        object.put("accessType","2");
                        DCUniMPSDK.getInstance().startApp(
                                getActivity(),
                                "__UNI__XXXXXXX",
                                MySplashView.class,
                                response.getData().getRecords().get(0).getAppUrl(),
                                object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The second card always launches record index 1, matching the image loaded into iv2
            // above.
            iv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        getParams();
                        JSONObject object=new JSONObject();
                        object.put("tk",tk);
                        object.put("idCard",idCard);
                        object.put("accessType","2");
                        DCUniMPSDK.getInstance().startApp(
                                getActivity(),
                                "__UNI__XXXXXXX",
                                MySplashView.class,
                                response.getData().getRecords().get(1).getAppUrl(),
                                object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }else {
            // Zero records or three or more land here; an empty response shows the list with no
            // items.
            rcrlOne.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
            rvNewsTheme.setVisibility(View.VISIBLE);

            newsThemeList.clear();
            newsThemeList.addAll(response.getData().getRecords());
            // replaceAll hands the adapter the refilled contents of the same list it was built
            // over in initNewsTheme.
            newsThemeAdapter.replaceAll(newsThemeList);

        }

    }

    //get最新新闻数据
    private void doRequestNews() {
        // Asks only for the first page of 15 records, with the stored token sent as the tk header.
        RxHttp.get(Url.baseUrl + "api/home/news/page")
                .add("pageNum", 1)
                .add("pageSize", 15)
                .addHeader("tk",SharedPreferenceUtil.getInstance(getActivity()).getString("TOKEN"))
                .asClass(NewsListResponseBean.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            // Any code other than the string "0" leaves the previous list and adapter untouched.
            if(bean.getCode().equals("0")) {
                rvNewsList.clear();
                rvNewsList.addAll(bean.getData().getRecords());

                // The layout manager and adapter are created afresh on each successful response,
                // so a reload replaces the old adapter instead of notifying it.
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                rvNews.setLayoutManager(manager);
                rvNews.setHasFixedSize(true);
                // Nested scrolling is off so the list moves with the surrounding NestedScrollView
                // instead of scrolling on its own.
                rvNews.setNestedScrollingEnabled(false);

                newsAdapter = new CommonRecyclerAdapter<NewsListResponseBean.DataBean.RecordsBean>(getActivity(), R.layout.item_news_list, rvNewsList) {

                    @Override
                    public void onUpdate(BaseAdapterHelper helper, NewsListResponseBean.DataBean.RecordsBean item, int position) {
                        helper.setText(R.id.tv_title, item.getTitle());
                        helper.setText(R.id.tv_time, item.getUpdateTime());
                        // The corner radius is 3 dp converted to pixels for the device's density.
                        CornerTransform transform = new CornerTransform(getActivity(), DisplayUtil.dp2px(getActivity(), 3));
                        transform.setExceptCorner(false, false, false, false);

                        // Width 220 and height 140 are appended to the image URL as extra query
                        // parameters joined with "&".
                        Glide.with(getActivity())
                                .load(item.getImg() + "&width=220&height=140")
                                .transform(transform)
                                .into((ImageView) helper.getView(R.id.iv));
                    }
                };

                rvNews.setAdapter(newsAdapter);
                newsAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                        Intent intent = new Intent(getActivity(), WebDetailActivity.class);
                        // Joins the base URL, the record's relative url and its id; for a record
                        // with url news/detail and id 42, this gives the base URL followed by
                        // news/detail?newsId=42.
                        intent.putExtra("url", Url.baseUrl+rvNewsList.get(position).getUrl()+"?newsId=" +rvNewsList.get(position).getId());
                        intent.putExtra("title",rvNewsList.get(position).getTitle());
                        intent.putExtra("newsId", rvNewsList.get(position).getId());
                        intent.putExtra("isShowFavor", true);
                        // After launch, the clicked row's title is recoloured on that view only;
                        // the record itself is not marked as read.
                        startActivity(intent);

                        ((TextView) view.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.color4));
                    }
                });
            }
        }, throwable -> {

        });
    }

    //get首页办理事项
    private void doRequestConv(String tk) {
        // An empty or null token sends the request without a tk header, which gives the signed-out
        // list; otherwise the token goes in the tk header. Both branches render through the same
        // doSetDatas overload.
        if(TextUtils.isEmpty(tk)){
            RxHttp.get(Url.baseUrl + "api/conv/mine")
                    .asClass(HomeConvResponse.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        doSetDatas(response);
                    }, throwable -> {

                    });
        }else{
            RxHttp.get(Url.baseUrl + "api/conv/mine")
                    .addHeader("tk",tk)
                    .asClass(HomeConvResponse.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        doSetDatas(response);
                    }, throwable -> {

                    });
        }
    }

    /**
     * Public so other code can change the area label; unlike onActivityResult, it does not save
     * the value.
     */
    public void doSetArea(String area){
        tvArea.setText(area);
    }

    /**
     * Overload for service shortcuts; the banner overload below takes a list instead.
     */
    private void doSetDatas(HomeConvResponse response) {
        rvDataList.clear();
        rvDataList.addAll(response.getData());

        //末尾加上服务定制
        HomeConvResponse.DataBean bean=new HomeConvResponse.DataBean();
        // The appended tile is marked by the icon value "add", which onUpdate checks so it loads a
        // local drawable instead of a server image. For example, six server items give seven tiles
        // over two rows of four.
        bean.setName("服务定制");
        bean.setIcon("add");
        rvDataList.add(bean);

        // Four tiles per row.
        GridLayoutManager manager=new GridLayoutManager(getContext(),4);
        rv.setLayoutManager(manager);
        rv.setHasFixedSize(true);
        rv.setItemAnimator(new DefaultItemAnimator());

        commonAdapter=new CommonRecyclerAdapter<HomeConvResponse.DataBean>(getActivity(),R.layout.item_home_service,rvDataList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, HomeConvResponse.DataBean item, int position) {
                helper.setText(R.id.tv,item.getName());
                if(item.getIcon().equals("add")){
                    Glide.with(getActivity()).load(R.mipmap.dz).into((ImageView) helper.getView(R.id.iv));
                }else{
                    // Server icons get width and height 100 appended as query parameters.
                    Glide.with(getActivity()).load(item.getIcon()+"&width=100&height=100").into((ImageView) helper.getView(R.id.iv));
                }
            }
        };

        rv.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            // The last position always belongs to the appended tile, so it is checked first and
            // calls MainActivity.doChangeSelect(1). One named service opens the booking screen or
            // the login screen, and every other tile opens its url in WebDetailActivity.
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                //如果是末尾item
                if(position==rvDataList.size()-1){
                    ((MainActivity)getActivity()).doChangeSelect(1);
                }else if(rvDataList.get(position).getName().equals("智约鹤城")){
                    //判断是否登录
                    if(LoginUtil.isLogin(getActivity())){
                        // Reached only when LoginUtil reports a login; otherwise LoginActivity
                        // opens, and the user must tap the tile again after signing in.
                        Intent intent=new Intent(getActivity(), BookMainActivity.class);
                        getActivity().startActivity(intent);
                    }else{
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        getActivity().startActivity(intent);
                    }
                }else{
                    Intent intent = new Intent(getActivity(), WebDetailActivity.class);
                    intent.putExtra("title", rvDataList.get(position).getName());
                    intent.putExtra("url", rvDataList.get(position).getUrl());
                    startActivity(intent);
                }
            }
        });
    }

    //banner资源
    private List<String> bannerList=new ArrayList<>();
    /**
     * Parallel to bannerList: index n holds the record whose image is at bannerList index n, and
     * CustomViewHolder uses it to resolve taps.
     */
    private List<HomeBannerResponse.DataBean> bannerBeanList=new ArrayList<>();
    /**
     * The same pairing for the online-learning carousel, filled by doSetOnlineLearns.
     */
    private List<String> onlinebannerList=new ArrayList<>();
    private List<OnlineLearnResponse.DataBean.RecordsBean> onlienbannerBeanList=new ArrayList<>();

    //获取banner图
    private void doRequestBanners() {
        // When this request fails the user is told and the refresh ends here instead of in
        // doSetDatas.
        RxHttp.get(Url.baseUrl + "api/home/home")
                .asClass(HomeBannerResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            doSetDatas(response.getData());
                        }, throwable -> {
                            Toast.makeText(getActivity(), "网络异常，请重试", Toast.LENGTH_LONG).show();
                            refreshLayout.finishRefresh();
                        });
    }

    /**
     * Rebuilds the banner carousel, refilling the image list and the record list in the same order
     * so that positions line up.
     */
    private void doSetDatas(List<HomeBannerResponse.DataBean> list) {

        bannerList.clear();
        bannerBeanList.clear();

        bannerBeanList.addAll(list);
        for(HomeBannerResponse.DataBean bean:list){
            bannerList.add(bean.getImg());
        }

        // No delay is set here, unlike the online-learning carousel, so the Banner's own interval
        // is used.
        bvp.setAutoPlay(true)
                .setPages(bannerList, new CustomViewHolder())
                .start();

        // The pull-to-refresh animation ends here once the banner request has returned and been
        // shown, or in doRequestBanners when it fails.
        refreshLayout.finishRefresh();
    }

    //banner图
    class CustomViewHolder implements BannerViewHolder<String>{

        /**
         * Called for each page with its position and image URL. The click listener reuses the
         * position to index bannerBeanList, so that list must stay aligned with the pages passed
         * to setPages.
         */
        @Override
        public View createView(Context context, int position, String s) {
            View view= LayoutInflater.from(context).inflate(R.layout.banner_item,null);
            // Width 375 and height 240 are appended to the image URL as query parameters.
            Glide.with(context).load(s+"&width=375&height=240").into((ImageView)view.findViewById(R.id.iv));
            view.findViewById(R.id.iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //1,跳转h5，2.跳转小程序
                    if(bannerBeanList.get(position).getType()==1){
                        // Type 1 opens the ad URL as a web page, type 2 starts the mini-program
                        // with accessType "3", and any other type leaves the tap without effect.
                        Intent intent = new Intent(getActivity(), WebDetailActivity.class);
                        intent.putExtra("url", bannerBeanList.get(position).getAdUrl());
                        intent.putExtra("title", bannerBeanList.get(position).getTitle());
                        startActivity(intent);
                    }else if(bannerBeanList.get(position).getType()==2){
                        try {
                            getParams();
                            JSONObject object=new JSONObject();
                            object.put("tk",tk);
                            object.put("idCard",idCard);
                            object.put("accessType","3");
                            DCUniMPSDK.getInstance().startApp(
                                    getActivity(),
                                    "__UNI__XXXXXXX",
                                    MySplashView.class,
                                    bannerBeanList.get(position).getAdUrl(),
                                    object);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            return view;
        }
    }

    //线上学习
    class OnlineCustomViewHolder implements BannerViewHolder<String>{

        @Override
        public View createView(Context context, int position, String s) {
            // Each page inflates its own view; the image URL is loaded as given, with no size
            // parameters.
            View view=LayoutInflater.from(context).inflate(R.layout.item_online_learn,null);

            Glide.with(context).load(s).into((ImageView)view.findViewById(R.id.iv));
            view.findViewById(R.id.iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        getParams();
                        JSONObject object=new JSONObject();
                        object.put("tk",tk);
                        object.put("idCard",idCard);
                        object.put("accessType","2");
                        // The tapped page's position selects the record in onlienbannerBeanList
                        // whose app URL is launched.
                        DCUniMPSDK.getInstance().startApp(
                                getActivity(),
                                "__UNI__XXXXXXX",
                                MySplashView.class,
                                onlienbannerBeanList.get(position).getAppUrl(),
                                object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            return view;
        }
    }

    /**
     * One handler covers five bound views; tv_more and tv_to_news fall through to the same
     * NewsActivity launch.
     */
    @OnClick({R.id.iv_message, R.id.ll_area, R.id.rl_search,R.id.tv_to_news,R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                //判断是否登录
                if(LoginUtil.isLogin(getActivity())){
                    // Messages need a login; without one, the login screen opens instead.
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                }else{
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.ll_area:
                // Request code 1000 is matched in onActivityResult to receive the chosen area.
                startActivityForResult(new Intent(getActivity(), AreaActivity.class), 1000);
                break;
            case R.id.rl_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.tv_more:
            case R.id.tv_to_news:
                startActivity(new Intent(getActivity(), NewsActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the area picker is handled; a cancelled pick leaves the label and
        // the stored area unchanged. The chosen area is shown, saved under "area" for initViews to
        // read when the view is next created, and passed to MainActivity.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            tvArea.setText(data.getStringExtra("area"));
            SharedPreferenceUtil.getInstance(getActivity()).putString("area", data.getStringExtra("area"));
            //修改选择器下一页区域字段
            ((MainActivity)getActivity()).doSetProjectArea(data.getStringExtra("area"));
        }
    }

    private void initViews() {
        // Falls back to a fixed default district name when no area has been saved.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getInstance(getActivity()).getString("area"))) {
            tvArea.setText("淇滨区");
        } else {
            tvArea.setText(SharedPreferenceUtil.getInstance(getActivity()).getString("area"));
        }
        // Only pull-to-refresh is enabled; loading more pages by pulling up is switched off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新首页数据
                initData();
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));

        //初始化新闻
        initNewsTheme();

    }

    /**
     * Must run before any topic response arrives: the adapter is built here over newsThemeList,
     * which doSetNewsTheme later clears, refills and passes to replaceAll.
     */
    private void initNewsTheme() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // A horizontal list, shown only when the topic count is neither one nor two.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvNewsTheme.setLayoutManager(manager);
        rvNewsTheme.setHasFixedSize(true);
        rvNewsTheme.setNestedScrollingEnabled(false);

        newsThemeAdapter=new CommonRecyclerAdapter<NewsThemeResponse.DataBean.RecordsBean>(getActivity(), R.layout.item_learn, newsThemeList) {

            @Override
            public void onUpdate(BaseAdapterHelper helper, NewsThemeResponse.DataBean.RecordsBean item, int position) {
                Glide.with(getActivity()).load(item.getAppImg()).placeholder(R.mipmap.bg_hoder).into((ImageView) helper.getView(R.id.iv));
                helper.setText(R.id.tv_main,item.getTitle());
                helper.setText(R.id.tv_content,item.getSubTitle());
            }
        };
        rvNewsTheme.setAdapter(newsThemeAdapter);
        newsThemeAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                // appUrlType 1 opens webUrl as a web page, 2 starts the mini-program with appUrl,
                // and any other value leaves the tap without effect.
                if(newsThemeList.get(position).getAppUrlType()==1){
                    Intent intent = new Intent(getActivity(), WebDetailActivity.class);
                    intent.putExtra("url", newsThemeList.get(position).getWebUrl());
                    intent.putExtra("title", newsThemeList.get(position).getTitle());
                    startActivity(intent);
                }else if(newsThemeList.get(position).getAppUrlType()==2){
                    try {
                        getParams();
                        JSONObject object=new JSONObject();
                        object.put("tk",tk);
                        object.put("idCard",idCard);
                        object.put("accessType","2");
                        DCUniMPSDK.getInstance().startApp(
                                getActivity(),
                                "__UNI__XXXXXXX",
                                MySplashView.class,
                                newsThemeList.get(position).getAppUrl(),
                                object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        // The event carries the new token, which is sent directly so the service grid reloads for
        // the signed-in user.
        doRequestConv(event.getTk());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        // An empty token makes doRequestConv send no tk header, so the grid reloads the signed-out
        // service list.
        doRequestConv("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so no event handler touches bound views
        // after the view is gone; a newly created view registers again.
        EventBus.getDefault().unregister(this);
    }
}
