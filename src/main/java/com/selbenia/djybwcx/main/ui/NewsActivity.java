/*
 * Shows paged news items fetched with the stored token, appending each page to beanList and
 * mirroring it into the adapter wrapped by LRecyclerViewAdapter. pageNum, pageSize and totalNum
 * are shared between initData and the refresh and load-more listeners. Refresh resets to page 1
 * and empties the list, while load-more advances the page only when the last page was full.
 * Tapping an item opens WebDetailActivity for that item.
 */
package com.selbenia.djybwcx.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.selbenia.djybwcx.R;
import com.selbenia.http.bean.NewsListResponseBean;
import com.selbenia.http.url.Url;
import com.selbenia.util.CornerTransform;
import com.selbenia.util.DisplayUtil;
import com.selbenia.util.SharedPreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 新闻列表（首页“更多”）：每页 15 条，下拉刷新回到第 1 页，上一页满 15 条时上拉加载下一页；点一条打开新闻页，
 * 与首页新闻列表相同
 */
public class NewsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    LRecyclerView rv;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * Backing list for both the adapter and item clicks; positions from the click listener index
     * into it.
     */
    private List<NewsListResponseBean.DataBean.RecordsBean> beanList = new ArrayList<>();
    private CommonRecyclerAdapter commonRecyclerAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * 1-based page number sent with each request; only the refresh listener resets it.
     */
    private int pageNum = 1;
    private int pageSize = 15;
    /** 上一页的条数 */
    private int totalNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        // Views and adapters must exist before initData, because its callback uses them.
        initViews();
        initData();
    }

    private void initData() {
        // Only a reply with code "0" changes the list; other replies and network errors leave it
        // as it was.
        RxHttp.get(Url.baseUrl + "api/home/news/page")
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .asClass(NewsListResponseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode().equals("0")) {
                        // Stored before appending so the load-more listener can tell whether
                        // another page may exist.
                        totalNum = bean.getData().getRecords().size();
                        // Appended rather than replaced, so pages accumulate; a refresh clears the
                        // list before page 1 is fetched again.
                        beanList.addAll(bean.getData().getRecords());
                        commonRecyclerAdapter.replaceAll(beanList);
                        // Ends the refresh or load-more spinner, whichever started this request.
                        rv.refreshComplete(pageSize);
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                        // The empty view appears only when a successful load leaves no items at
                        // all.
                        rlNoData.setVisibility(beanList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, throwable -> {
                });
    }

    private void initViews() {
        tvTitle.setText("新闻资讯");
        ivBack.setOnClickListener(v -> finish());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        commonRecyclerAdapter = new CommonRecyclerAdapter<NewsListResponseBean.DataBean.RecordsBean>(this, R.layout.item_news_list, beanList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, NewsListResponseBean.DataBean.RecordsBean item, int position) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_time, item.getUpdateTime());
                // Built for each bound row from 3 dp converted to pixels for this screen.
                CornerTransform transform = new CornerTransform(NewsActivity.this, DisplayUtil.dp2px(NewsActivity.this, 3));
                transform.setExceptCorner(false, false, false, false);
                Glide.with(NewsActivity.this)
                        .load(item.getImg() + "&width=220&height=140")
                        .transform(transform)
                        .into((ImageView) helper.getView(R.id.iv));
            }
        };
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(commonRecyclerAdapter);
        rv.setAdapter(mLRecyclerViewAdapter);
        rv.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        mLRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            NewsListResponseBean.DataBean.RecordsBean item = beanList.get(position);
            Intent intent = new Intent(NewsActivity.this, WebDetailActivity.class);
            // The item's id goes both into the page URL and into an extra; isShowFavor is set for
            // every news item.
            intent.putExtra("url", Url.baseUrl + item.getUrl() + "?newsId=" + item.getId());
            intent.putExtra("title", item.getTitle());
            intent.putExtra("newsId", item.getId());
            intent.putExtra("isShowFavor", true);
            startActivity(intent);
        });
        // Clears both the backing list and the adapter before fetching page 1, so no old page can
        // remain next to the fresh one.
        rv.setOnRefreshListener(() -> {
            pageNum = 1;
            beanList.clear();
            commonRecyclerAdapter.clear();
            initData();
        });
        rv.setOnLoadMoreListener(() -> {
            // With pageSize 15: if page 1 returns 15, load-more fetches page 2; if page 2 returns
            // 7, the next load-more stops here without a request.
            if (totalNum >= pageSize) {
                pageNum++;
                initData();
            } else {
                // Nothing more is requested; the footer is just settled.
                rv.refreshComplete(pageSize);
                mLRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
    }
}
