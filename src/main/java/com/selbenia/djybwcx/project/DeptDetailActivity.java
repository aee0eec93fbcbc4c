/*
 * Shows a paged list of task items for one department, taken from the launching intent's title,
 * ouguid and usertype extras. onCreate sets up an adapter over beanList and the pull-to-refresh
 * and load-more callbacks, then calls initData. initData posts a JSON request for the current
 * pageNum and appends the returned page to beanList. The callbacks and initData share pageNum and
 * totalNum. Tapping a row opens TaskDetailInfoActivity with that row's task guid and applyer type.
 */
package com.selbenia.djybwcx.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.main.ui.BaseActivity;
import com.selbenia.http.bean.DeptDetailRequest;
import com.selbenia.http.bean.TaskDetailResponse;
import com.selbenia.http.url.Url;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 部门的事项列表（extras title、ouguid、usertype），分页加载，点击进入事项详情
 */
public class DeptDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    LRecyclerView rv;

    private String ouguid;
    private String usertype;
    /**
     * One-based page index. Refresh resets it to 1, and each load-more request increments it
     * before fetching.
     */
    private int pageNum = 1;
    private int pageSize = 15;
    /**
     * Row count of the most recently received page, not a grand total; the load-more callback uses
     * it to decide whether a further page can exist.
     */
    private int totalNum = 0;
    private CommonRecyclerAdapter<TaskDetailResponse.DataBean.CustomBean.TasklistBean> commonRecyclerAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Backing list handed to the adapter; the click handler indexes it with the position it
     * receives, so rows and list entries must stay in the same order.
     */
    private List<TaskDetailResponse.DataBean.CustomBean.TasklistBean> beanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dept_detail);
        ButterKnife.bind(this);
        tvTitle.setText(getIntent().getStringExtra("title"));
        ouguid = getIntent().getStringExtra("ouguid");
        usertype = getIntent().getStringExtra("usertype");

        rv.setLayoutManager(new LinearLayoutManager(this));
        commonRecyclerAdapter = new CommonRecyclerAdapter<TaskDetailResponse.DataBean.CustomBean.TasklistBean>(this, R.layout.item_service_detail, beanList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, TaskDetailResponse.DataBean.CustomBean.TasklistBean item, int position) {
                helper.setText(R.id.tv_name, item.getTaskname());
            }
        };
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(commonRecyclerAdapter);
        rv.setAdapter(mLRecyclerViewAdapter);
        // Both extras are read from the tapped entry at the moment of the click, after any pages
        // loaded so far have been appended.
        mLRecyclerViewAdapter.setOnItemClickListener((view, i) -> {
            Intent intent = new Intent(DeptDetailActivity.this, TaskDetailInfoActivity.class);
            intent.putExtra("id", beanList.get(i).getTaskguid());
            intent.putExtra("applyertype", beanList.get(i).getApplyertype());
            startActivity(intent);
        });
        rv.setOnRefreshListener(() -> {
            // Refresh starts again from page 1 and calls the adapter's clear before the new page
            // is fetched and appended.
            pageNum = 1;
            commonRecyclerAdapter.clear();
            initData();
        });
        rv.setOnLoadMoreListener(() -> {
            // 上一页满 15 条才请求下一页
            if (totalNum >= pageSize) {
                pageNum++;
                initData();
            } else {
                rv.refreshComplete(pageSize);
            }
        });
        initData();
    }

    private void initData() {
        DeptDetailRequest request = new DeptDetailRequest();
        request.setUsertype(usertype);
        // Fixed area code sent with every request, whatever department is shown.
        request.setAreacode("410600");
        request.setCurrentpage(pageNum);
        request.setPagesize(pageSize);
        request.setOuguid(ouguid);
        // The dialog is hidden in doFinally, which runs after success, error or disposal, so a
        // finished request does not leave it on screen.
        showDialog();
        RxHttp.postJson(Url.baseUrl + "api/task/getTask")
                .addAll(new Gson().toJson(request))
                .asClass(TaskDetailResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideDialog)
                .subscribe(response -> {
                    List<TaskDetailResponse.DataBean.CustomBean.TasklistBean> list = response.getData().getCustom().getTasklist();
                    totalNum = list.size();
                    // Appends rather than replaces, so each load-more extends the list in page
                    // order.
                    beanList.addAll(list);
                    commonRecyclerAdapter.notifyDataSetChanged();
                    // Ends the refresh or load-more indicator. The error handler does the same, so
                    // a failed request also stops the spinner and leaves the list as it was.
                    rv.refreshComplete(pageSize);
                }, throwable -> rv.refreshComplete(pageSize));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
