/*
 * Shows a paged list of tasks for one group, using the group id, name, remark and user type that
 * the launching Intent supplies. onCreate reads those extras, wires the list, and requests page 1;
 * initData posts a JSON request and doSetData appends each returned page to beanList, which feeds
 * the recycler adapter. Pull-to-refresh resets to page 1 and empties the list before fetching
 * again. Load-more asks for the next page only when the previous page came back full. Tapping a
 * row opens TaskDetailInfoActivity with that task's guid and applyer type.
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
import com.google.gson.Gson;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.main.ui.BaseActivity;
import com.selbenia.http.bean.DeptDetailRequest;
import com.selbenia.http.bean.TaskDetailResponse;
import com.selbenia.http.url.Url;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class ThemeServiceDetail1Activity extends BaseActivity {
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
     * These are overwritten in getIntentParams, and getStringExtra yields null for an absent
     * extra, so the empty defaults do not survive a launch without extras.
     */
    private String groupId = "";
    private String name = "";
    private String remark = "";
    /**
     * One-based page index sent as currentpage; refresh sets it back to 1 and load-more increments
     * it.
     */
    private int    pageNum = 1;
    private int pageSize = 15;
    private CommonRecyclerAdapter commonRecyclerAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Size of the most recent page only, not a running total; load-more compares it with pageSize
     * to judge whether more pages may exist.
     */
    private int totalNum = 0;

    /**
     * Holds every row loaded since the last refresh, in display order; the item click indexes it
     * by position, so it must match the adapter's rows.
     */
    private List<TaskDetailResponse.DataBean.CustomBean.TasklistBean> beanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_service_detail1);
        ButterKnife.bind(this);

        // Extras must be read before initData builds the request, and initViews must run first
        // because doSetData writes to the adapters it creates.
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
        commonRecyclerAdapter = new CommonRecyclerAdapter<TaskDetailResponse.DataBean.CustomBean.TasklistBean>(ThemeServiceDetail1Activity.this, R.layout.item_service_detail, beanList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, TaskDetailResponse.DataBean.CustomBean.TasklistBean item, int position) {
                helper.setText(R.id.tv_name, item.getTaskname());
            }
        };
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(commonRecyclerAdapter);
        rv.setAdapter(mLRecyclerViewAdapter);
        //设置底部加载文字提示
        rv.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        mLRecyclerViewAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(ThemeServiceDetail1Activity.this, TaskDetailInfoActivity.class);
                // The click position is used directly as the index into beanList.
                intent.putExtra("id", beanList.get(i).getTaskguid());
                intent.putExtra("applyertype", beanList.get(i).getApplyertype());
                startActivity(intent);
            }
        });
        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both the list and the adapter are emptied so that the refetched page 1 replaces
                // the old rows instead of being appended to them.
                pageNum = 1;
                beanList.clear();
                commonRecyclerAdapter.clear();
                initData();
            }
        });
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With pageSize 15, a last page of 15 rows requests the next page; a last page of
                // 7 rows means the end is reached, so only the footer's loading state is closed.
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

    private String usertype = "";
    private void getIntentParams() {
        groupId = getIntent().getStringExtra("groupId");
        name = getIntent().getStringExtra("name");
        remark = getIntent().getStringExtra("remark");
        usertype = getIntent().getStringExtra("usertype");
    }

    private void initData() {
        DeptDetailRequest request = new DeptDetailRequest();
        request.setUsertype(usertype);
        // The area code is fixed; only page number, page size, group id and user type change
        // between calls.
        request.setAreacode("410600");
        request.setCurrentpage(pageNum);
        request.setPagesize(pageSize);
        request.setDictid(String.valueOf(groupId));
        // The dialog opened here is closed in doFinally, which runs after either the success or
        // the error callback.
        showDialog();
        RxHttp.postJson(Url.baseUrl + "api/task/getTask")
                .addAll(new Gson().toJson(request))
                .asClass(TaskDetailResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideDialog();
                    }
                })
                .subscribe(response->{
                    doSetData(response);
                }, e -> {
                    // Ends the pull or load-more spinner so the list can be refreshed again after
                    // a failed request.
                    rv.refreshComplete(pageSize);
                    Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG).show();
                });
    }

    private void doSetData(TaskDetailResponse response) {
        tvTitle.setText(name);
        tvRemark.setText(remark);
        tvName.setText(name);
        // Each page is appended and the adapter is handed the whole accumulated list; after pages
        // of 15, 15 and 4 rows, beanList holds 34 rows and totalNum is 4, so load-more stops.
        totalNum = response.getData().getCustom().getTasklist().size();
        beanList.addAll(response.getData().getCustom().getTasklist());
        commonRecyclerAdapter.replaceAll(beanList);
        rv.refreshComplete(pageSize);
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }
}
