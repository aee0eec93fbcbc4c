/*
 * Shows the user's favorited news as a paged list with pull-to-refresh, and lets the user open an
 * item or unfavorite it with a long-press. onCreateView binds the views, builds a
 * CommonRecyclerAdapter wrapped in the LRecyclerViewAdapter that the LRecyclerView takes, and then
 * fetches page one. Each fetch appends its records to beanList, which is both the adapter's
 * backing list and the list the click handlers index into, so the list and the adapter are cleared
 * together before any reload. Pull-to-refresh, a successful unfavorite and a RefreshEvent each
 * reset pageNum to 1 and reload. Load-more advances pageNum only while the last page came back
 * full.
 */
package com.selbenia.djybwcx.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnItemLongClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.event.RefreshEvent;
import com.selbenia.djybwcx.main.ui.WebDetailActivity;
import com.selbenia.http.bean.CancelFavorResponse;
import com.selbenia.http.bean.FavorNewsListResponse;
import com.selbenia.http.url.Url;
import com.selbenia.util.CornerTransform;
import com.selbenia.util.DisplayUtil;
import com.selbenia.util.SharedPreferenceUtil;
import com.selbenia.util.widget.BottomSheetDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class FavorNewsFragment extends Fragment
{
    /**
     * Holds the ButterKnife binding made in onCreateView; the generated binding's unbind nulls rv
     * and rlNoData.
     */
    Unbinder unbinder;
    private View view;
    @BindView(R.id.rv)
    LRecyclerView rv;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    private CommonRecyclerAdapter commonRecyclerAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Accumulates every page loaded since the last reset; it is passed to the adapter's
     * constructor and read by position in the click and long-press handlers.
     */
    private List<FavorNewsListResponse.DataBean.RecordsBean> beanList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.fragment_favor_news, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registering here pairs with the unregister in onDestroyView; registering twice for one
        // object makes EventBus throw.
        EventBus.getDefault().register(this);
        initViews();
        initData();
        return view;
    }

    /**
     * One-based page index sent as the pageNum query parameter.
     */
    private int pageNum = 1;
    private int pageSize = 15;
    /**
     * Record count of the most recent page only, not a grand total; load-more compares it with
     * pageSize.
     */
    private int totalNum = 0;

    /**
     * Requests page pageNum with pageSize rows, sending the stored token in the tk header, and
     * hands the parsed response to doSetViews on the main thread. It never clears beanList, so a
     * caller that starts over must reset pageNum, beanList and the adapter first.
     */
    private void initData()
    {
        RxHttp.get(Url.baseUrl + "api/mine/getFavorites")
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .addHeader("tk", SharedPreferenceUtil.getInstance(getActivity()).getString("TOKEN"))
                .asClass(FavorNewsListResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A failed request adds no rows; it ends the spinner and shows a message.
                    doSetViews(response);
                }, throwable -> {
                    // Ends the header or footer loading state so the user can pull or scroll to
                    // retry.
                    rv.refreshComplete(pageSize);
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    Toast.makeText(getActivity(), "网络异常，请重试", Toast.LENGTH_LONG).show();
                });
    }

    /**
     * Appends the page to beanList and passes the whole accumulated list to replaceAll. The empty
     * view appears only when page 1 has no records, so an empty later page leaves the loaded rows
     * visible. For example, pages of 15 and then 4 records leave totalNum at 4 and show 19 rows.
     */
    private void doSetViews(FavorNewsListResponse response)
    {
        // Records this page's size for the full-page check in onLoadMore.
        totalNum = response.getData().getRecords().size();
        beanList.addAll(response.getData().getRecords());
        commonRecyclerAdapter.replaceAll(beanList);
        rv.refreshComplete(pageSize);
        mLRecyclerViewAdapter.notifyDataSetChanged();
        if(pageNum == 1 && response.getData().getRecords().size() == 0)
        {
            rlNoData.setVisibility(View.VISIBLE);
        }
        else
        {
            rlNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Must run before initData, because the response and error callbacks use commonRecyclerAdapter
     * and mLRecyclerViewAdapter.
     */
    private void initViews()
    {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        commonRecyclerAdapter = new CommonRecyclerAdapter<FavorNewsListResponse.DataBean.RecordsBean>(getActivity(), R.layout.item_news_list, beanList)
        {
            @Override
            public void onUpdate(BaseAdapterHelper helper, FavorNewsListResponse.DataBean.RecordsBean item, int position)
            {
                helper.setText(R.id.tv_title, item.getTitle());

                helper.setText(R.id.tv_time, item.getUpdateTime());
                // Rounds the thumbnail with a 3dp radius, converted to pixels for the screen
                // density.
                CornerTransform transformation = new CornerTransform(getActivity(), DisplayUtil.dp2px(getActivity(), 3.0F));
                transformation.setExceptCorner(false, false, false, false);
                Glide.with(getActivity())
                        .asBitmap()
                        .skipMemoryCache(true)
                        .load(item.getImg())
                        .transform(transformation)
                        .into((ImageView) helper.getView(R.id.iv));
            }
        };
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(commonRecyclerAdapter);
        rv.setAdapter(mLRecyclerViewAdapter);
        // Sets the footer texts for the library's loading, no-more-data and network-error states.
        rv.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                Intent intent = new Intent(getActivity(), WebDetailActivity.class);

                // Builds the detail URL from baseUrl, the item's path and its id as a newsId query
                // parameter; a path of news/a.html with id 7 gives baseUrl + news/a.html?newsId=7.
                intent.putExtra("url", Url.baseUrl + beanList.get(position).getUrl() + "?newsId=" + beanList.get(position).getId());
                intent.putExtra("title", beanList.get(position).getTitle());
                intent.putExtra("newsId", beanList.get(position).getId());
                intent.putExtra("isShowFavor", true);
                startActivity(intent);
            }
        });
        mLRecyclerViewAdapter.setOnItemLongClickListener(new OnItemLongClickListener()
        {
            @Override
            public void onItemLongClick(View view, int position)
            {
                // The bottom sheet asks for confirmation; only choosing its confirm item calls
                // doCancelFavor with the pressed position.
                new BottomSheetDialog(FavorNewsFragment.this.getActivity()).init()
                        .setTitle("确定取消收藏吗")
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setDefaultItemStyle(new BottomSheetDialog.SheetItemTextStyle("#000000", 16))
                        .setBottomBtnStyle(new BottomSheetDialog.SheetItemTextStyle("#ff0000", 16))
                        .addSheetItem("确认", new BottomSheetDialog.SheetItemTextStyle("#258FFB"), which ->
                        {
                            doCancelFavor(position);
                        })
                        .show();
            }
        });
        rv.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Starts over from page 1; both lists are cleared first so the fetched page does
                // not append to the old rows.
                pageNum = 1;
                beanList.clear();
                commonRecyclerAdapter.clear();
                initData();
            }
        });
        rv.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                // a full last page means more records may follow
                if (totalNum >= pageSize)
                {
                    // With pageSize 15, a last page of 15 records fetches page 2, while a last
                    // page of 9 goes to the else branch.
                    pageNum++;
                    initData();
                }
                else
                {
                    // No request is made here; this only ends the footer's load-more state.
                    rv.refreshComplete(pageSize);
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * On success reloads from page 1, dropping any further pages loaded so far; on failure only a
     * message shows.
     */
    private void doCancelFavor(int position)
    {
        // Unfavorites the record at position with a form PUT to the unfavorite path, with that
        // record's id appended.
        RxHttp.putForm(Url.baseUrl + "api/home/unfavorite/" + beanList.get(position).getId())
                .addHeader("tk", SharedPreferenceUtil.getInstance(getActivity()).getString("TOKEN"))
                .asClass(CancelFavorResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    pageNum = 1;
                    beanList.clear();
                    commonRecyclerAdapter.clear();
                    initData();
                }, throwable -> Toast.makeText(getActivity(), "网络异常，请重试", Toast.LENGTH_LONG).show());
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Unregisters with the view, matching the register in onCreateView when the view is
        // recreated.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Delivered on the main thread for any posted RefreshEvent. It does the same reset-and-reload
     * as pull-to-refresh, so any poster of the event can make this list reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshEvent msg)
    {
        pageNum = 1;
        beanList.clear();
        commonRecyclerAdapter.clear();
        initData();
    }

}
