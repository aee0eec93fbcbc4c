/*
 * Fetches global search results page by page and lists them with pull-to-refresh and load-more. A
 * SearchKeyEvent from EventBus resets paging and starts a request, while refresh and load-more
 * reuse the stored key and pageNum. Each response is appended to beanList, which backs the row
 * adapter, and the full list is pushed back into the adapter. Every tap opens WebDetailActivity
 * with a URL built from the base URL and the item id. ButterKnife binding must come before
 * initViews, and onDestroyView unregisters, disposes and unbinds in that order.
 */
package com.selbenia.djybwcx.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.event.SearchKeyEvent;
import com.selbenia.djybwcx.main.ui.WebDetailActivity;
import com.selbenia.http.bean.Search2Response;
import com.selbenia.http.url.Url;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

/**
 * Same paging list as Search3Fragment, but for business type "1", shown with title and
 * creation time. Items open as news pages that can be marked as favourites.
 */
public class Search4Fragment extends Fragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released once in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Row adapter over beanList. Its wrapper, mLRecyclerViewAdapter, is what rv displays and what
     * receives clicks and notifications.
     */
    private CommonRecyclerAdapter<Search2Response.DataBean> commonRecyclerAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    @BindView(R.id.rv)
    LRecyclerView rv;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    /**
     * Every page loaded for the current key. Clicks look up items here by position, so it must
     * match the rows shown.
     */
    private List<Search2Response.DataBean> beanList = new ArrayList<>();
    /**
     * pageNum is the last page requested, from 1 upward. totalNum is only the count of the last
     * page received, and onLoadMore checks it against pageSize.
     */
    private int pageNum = 1, totalNum = 0;
    private String searchKey = "";
    /**
     * Items per request, and also the cut-off for load-more: a page shorter than 15 ends paging.
     */
    private int pageSize = 15;
    /**
     * Current request. It is disposed on a new key and on view destruction, so its callback cannot
     * touch cleared data or unbound views.
     */
    private Disposable disposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homenews, container, false);
        unbinder = ButterKnife.bind(this, view);
        // onSearch uses the adapter and views, so delivery is limited to the window between this
        // call and the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        // Needs the bound rv, so it must follow ButterKnife.bind.
        initViews();
        return view;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearch(SearchKeyEvent searchKeyEvent) {
        // A new key resets to page 1, empties the list and its rows and drops the request in
        // flight, so results from the old key never stay ahead of or mix into the new page.
        pageNum = 1;
        beanList.clear();
        commonRecyclerAdapter.clear();
        if (disposable != null) disposable.dispose();
        // Stored first because the request reads this.searchKey, and refresh and load-more reuse
        // it later.
        searchKey = searchKeyEvent.getSearchKey();
        doSearchByType(pageNum, searchKeyEvent.getSearchKey(), "1");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Disposing before unbind keeps a late response from dereferencing rv or rlNoData after
        // they are nulled.
        if (disposable != null) disposable.dispose();
        unbinder.unbind();
    }

    /**
     * Requests one page and appends it to the list. The query carries the stored searchKey and a
     * fixed bizType of 1. Results are observed on the main thread since the callbacks update
     * views.
     */
    private void doSearchByType(int pageNum, String searchKey, String bizType) {
        disposable = RxHttp.get(Url.baseUrl + "api/home/globalSearchByType")
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("key", this.searchKey)
                .add("bizType", "1")
                .asClass(Search2Response.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(search2Response -> {

                    // The size of this page alone drives load-more: 15 items allow page 2, while 6
                    // items stop further requests.
                    totalNum = search2Response.getData().size();
                    beanList.addAll(search2Response.getData());
                    // Passes the full accumulated list, so new rows follow earlier pages instead
                    // of replacing them.
                    commonRecyclerAdapter.replaceAll(beanList);
                    // Closes the refresh or load-more indicator, whichever started this request.
                    rv.refreshComplete(pageSize);
                    mLRecyclerViewAdapter.notifyDataSetChanged();

                    // Uses the field pageNum, so the empty view shows only when page 1 returns no
                    // items. A later empty page hides it and keeps the rows.
                    if (this.pageNum == 1) {
                        if (search2Response.getData().size() == 0) {
                            rlNoData.setVisibility(View.VISIBLE);
                        } else {
                            rlNoData.setVisibility(View.GONE);
                        }
                    } else {
                        rlNoData.setVisibility(View.GONE);
                    }
                }, throwable -> {
                    // Errors still close the loading indicator and show a long retry toast; rows
                    // already in the list stay.
                    rv.refreshComplete(pageSize);
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    Toast.makeText(getActivity(), "网络异常，请重试", Toast.LENGTH_LONG).show();
                });

    }

    /**
     * Runs once per created view to wire the layout manager, the adapters, the footer hints and
     * the three listeners on rv.
     */
    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        commonRecyclerAdapter = new CommonRecyclerAdapter<Search2Response.DataBean>(getActivity(),
                R.layout.item_dept_detail, beanList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, Search2Response.DataBean item, int position) {
                helper.setText(R.id.tv_name, item.getTitle());
                helper.setText(R.id.tv_remark, item.getCreateTime());
            }
        };
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(commonRecyclerAdapter);
        rv.setAdapter(mLRecyclerViewAdapter);
        // Hints shown in the footer while loading, after everything has been shown, and on a
        // network error with tap-to-retry.
        rv.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), WebDetailActivity.class);
                // Unlike Search3Fragment, bizUrl here is relative: it is joined to the base
                // URL with the item id as newsId. For example, bizUrl "a" with id 7 becomes
                // baseUrl + "a?newsId=7".
                intent.putExtra("url", Url.baseUrl + beanList.get(position).getBizUrl()+"?newsId="+beanList.get(position).getId());
                intent.putExtra("title", beanList.get(position).getTitle());
                // Besides the URL, the id is passed on its own as newsId, together with an
                // isShowFavor flag set to true, for the detail screen to read.
                intent.putExtra("newsId", beanList.get(position).getId());
                intent.putExtra("isShowFavor", true);
                startActivity(intent);
            }
        });
        // Refresh returns to page 1 and clears the old rows first, so the new first page is not
        // appended after them.
        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                beanList.clear();
                commonRecyclerAdapter.clear();
                doSearchByType(pageNum, searchKey, "3");
            }
        });
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the next page only if the last one was full. Example: pages of 15 and
                // then 3 load pages 1 and 2, after which load-more just closes the footer.
                if (totalNum >= pageSize) {
                    pageNum++;
                    doSearchByType(pageNum, searchKey, "3");
                } else {
                    rv.refreshComplete(pageSize);
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
