/*
 * Shows one theme group's tasks page by page, the same way as the group-detail list but fetched
 * with a GET request that carries page, size and an int group id as parameters and a stored token
 * as a header. Each page is appended to beanList, which backs the recycler adapter. Refresh
 * restarts at page 1, and load-more continues only after a full page. Request subscriptions are
 * collected and disposed in onDestroy. Tapping a row opens TaskDetailInfoActivity with the task id
 * and a fixed applyer type.
 */
package com.selbenia.djybwcx.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.main.ui.BaseActivity;
import com.selbenia.http.bean.HotServiceResponse;
import com.selbenia.http.url.Url;
import com.selbenia.util.SharedPreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class ThemeServiceDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv)
    LRecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * Read with getIntExtra, so it stays 0 when the Intent has no groupId extra.
     */
    private int    groupId = 0;
    private String name = "";
    private String remark = "";
    private int    pageNum = 1;
    private int pageSize = 15;
    private CommonRecyclerAdapter commonRecyclerAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Row count of the latest page alone; load-more continues only while it is at least pageSize.
     */
    private int totalNum = 0;
    /**
     * Collects each request's subscription so that onDestroy can cancel responses still in flight.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Accumulates the rows of every page since the last refresh, in the order the list shows them.
     */
    private List<HotServiceResponse.DataBean.RecordsBean> beanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_service_detail);
        ButterKnife.bind(this);

        // Extras are read before initData builds the query, and the adapters must exist before
        // doSetData runs.
        getIntentParams();
        initViews();
        initData();
    }


    private void initViews() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        commonRecyclerAdapter = new CommonRecyclerAdapter<HotServiceResponse.DataBean.RecordsBean>(ThemeServiceDetailActivity.this, R.layout.item_service_detail, beanList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, HotServiceResponse.DataBean.RecordsBean item, int position) {
                helper.setText(R.id.tv_name, item.getName());
            }
        };
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(commonRecyclerAdapter);
        rv.setAdapter(mLRecyclerViewAdapter);
        //设置底部加载文字提示
        rv.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        mLRecyclerViewAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(ThemeServiceDetailActivity.this, TaskDetailInfoActivity.class);
                intent.putExtra("id", beanList.get(i).getGovTaskId());
                // The applyer type is fixed at "20" here, while the other list takes it from each
                // item.
                intent.putExtra("applyertype", "20");
                startActivity(intent);
            }
        });
        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears old rows from both the list and the adapter before page 1 is fetched
                // again, so they are not duplicated.
                pageNum = 1;
                beanList.clear();
                commonRecyclerAdapter.clear();
                initData();
            }
        });
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With pageSize 15, a last page of 15 rows fetches the next one; a shorter page
                // only closes the footer's loading state.
                if (totalNum >= pageSize) {
                    pageNum++;
                    initData();
                } else {
                    rv.refreshComplete(pageSize);
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getIntentParams() {
        groupId = getIntent().getIntExtra("groupId", 0);
        name = getIntent().getStringExtra("name");
        remark = getIntent().getStringExtra("remark");
    }

    private void initData() {
        // The returned Disposable is kept in disposables, so onDestroy can stop a pending response
        // from reaching doSetData.
        disposables.add(RxHttp.get(Url.baseUrl + "api/task/getThemeTaskPage")
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("groupId", groupId)
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .asClass(HotServiceResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hotServiceResponse -> {
                    doSetData(hotServiceResponse);
                }, e -> {
                    // Ends the refresh or load-more spinner so the user can try again after an
                    // error.
                    rv.refreshComplete(pageSize);
                    Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG).show();
                }));
    }

    private void doSetData(HotServiceResponse hotServiceResponse) {
        tvTitle.setText(name);
        tvRemark.setText(remark);
        tvName.setText(name);

        // Pages of 15, 15 and 3 rows leave 33 rows in beanList and totalNum at 3, which stops
        // further loading.
        totalNum = hotServiceResponse.getData().getRecords().size();
        beanList.addAll(hotServiceResponse.getData().getRecords());
        commonRecyclerAdapter.replaceAll(beanList);
        rv.refreshComplete(pageSize);
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Disposal runs before super.onDestroy, so no callback touches views once teardown begins.
        disposables.dispose();
        super.onDestroy();
    }
}
