/*
 * Shows the user's messages as a paged list, fetched from the server and appended page by page.
 * onCreate binds the views, builds the list adapters and then loads page 1. Pull-to-refresh resets
 * to page 1 and empties the list before it reloads. Load-more asks for the next page only when the
 * last page came back full. pageNum, totalNum and beanList are shared between the request callback
 * and the two listeners.
 */
package com.selbenia.djybwcx.main.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.selbenia.djybwcx.R;
import com.selbenia.http.bean.MessageResponse;
import com.selbenia.http.url.Url;
import com.selbenia.util.SharedPreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    LRecyclerView rv;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * Accumulates every record loaded since the last refresh. The item adapter is built on this
     * list and is handed the whole of it after each page.
     */
    private List<MessageResponse.DataBean.RecordsBean> beanList = new ArrayList<>();
    private CommonRecyclerAdapter commonRecyclerAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private int pageNum = 1;
    private int pageSize = 15;
    /**
     * Holds the record count of the most recent page, not a grand total. onLoadMore compares it
     * with pageSize.
     */
    private int totalNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    private void initData() {
        // Sends pageNum and pageSize as query parameters and the stored token in the "tk" header.
        // The result is observed on the main thread so the callbacks can touch views directly.
        RxHttp.get(Url.baseUrl + "api/home/msg")
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .addHeader("tk", SharedPreferenceUtil.getInstance(MessageActivity.this).getString("TOKEN"))
                .asClass(MessageResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageResponse -> {
                    // The code is compared as the string "0"; a non-zero code or a failed request
                    // leaves the list and visibility as they were and only ends the refresh or
                    // load-more state.
                    if (messageResponse.getCode().equals("0")) {
                        // For example, a full page gives 15 and a last partial page gives, say, 7.
                        totalNum = messageResponse.getData().getRecords().size();
                        if (totalNum > 0) {
                            // The new page is appended to the records already loaded, and the
                            // adapter is then given the whole list again.
                            beanList.addAll(messageResponse.getData().getRecords());
                            commonRecyclerAdapter.replaceAll(beanList);
                            // Ends whichever refresh or load-more indicator is showing before the
                            // views are updated.
                            rv.refreshComplete(pageSize);
                            mLRecyclerViewAdapter.notifyDataSetChanged();
                            rlNoData.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                        } else if (pageNum > 1) {
                            // An empty later page only ends the load-more state.
                            rv.refreshComplete(pageSize);
                        } else {
                            // An empty first page hides the list and shows the no-data
                            // placeholder.
                            rlNoData.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        }
                    } else {
                        rv.refreshComplete(pageSize);
                    }
                }, e -> {
                    // On a failed request the indicator is stopped and a toast asks the user to
                    // retry; the list already shown is kept.
                    rv.refreshComplete(pageSize);
                    Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG).show();
                });

    }

    private void initViews() {
        tvTitle.setText("消息");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        commonRecyclerAdapter = new CommonRecyclerAdapter<MessageResponse.DataBean.RecordsBean>(this, R.layout.item_message_list, beanList) {
            @Override
            public void onUpdate(BaseAdapterHelper holder, MessageResponse.DataBean.RecordsBean data, int postion) {
                holder.setText(R.id.tv_title, data.getTitle());
                holder.setText(R.id.tv_time, data.getCreateTime());
                holder.setText(R.id.tv_content, data.getContent());
            }
        };
        // The item adapter is wrapped, and rv is given the wrapper, so change notifications go to
        // the wrapper.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(commonRecyclerAdapter);
        rv.setAdapter(mLRecyclerViewAdapter);
        // Sets the three footer texts, shown while loading, when everything has been loaded, and
        // after a network error.
        rv.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        //为mLRecyclerViewAdapter设置点击监听
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            // Tapping an item has no effect.
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 and emptying both the list and the adapter keeps the
                // reloaded first page from being appended to the old records.
                pageNum = 1;
                beanList.clear();
                commonRecyclerAdapter.clear();
                initData();

            }
        });
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A full last page (15 of 15) may have more after it, so pageNum goes from 1 to 2
                // and the next page is requested. A short page (7 of 15) means the end was
                // reached, so only the footer state is ended.
                if (totalNum >= pageSize) {
                    // 加载更多
                    pageNum += 1;
                    initData();
                } else {
                    rv.refreshComplete(pageSize);
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        });
    }

}
