/*
 * Shows a paged list of global search results for business type 2, with title and subtitle on each
 * row. A SearchKeyEvent posted on EventBus starts a fresh search. Pull-to-refresh and load-more
 * reuse the stored key and the page counter. Each response is appended to beanList, the list the
 * row adapter was built on, and the whole list is pushed back into the adapter. A tap opens either
 * a login-gated screen or a web page for the item. ButterKnife must bind the views before
 * initViews runs, and onDestroyView unregisters, disposes and unbinds in that order.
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
import com.selbenia.djybwcx.book.BookMainActivity;
import com.selbenia.djybwcx.event.SearchKeyEvent;
import com.selbenia.djybwcx.main.ui.LoginActivity;
import com.selbenia.djybwcx.main.ui.WebDetailActivity;
import com.selbenia.http.bean.Search2Response;
import com.selbenia.http.url.Url;
import com.selbenia.util.LoginUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class Search3Fragment extends Fragment {
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind once to clear rv
     * and rlNoData.
     */
    Unbinder unbinder;

    /**
     * Row adapter over beanList. It is wrapped by mLRecyclerViewAdapter, which is the adapter
     * actually set on rv and the one that receives item clicks and change notifications.
     */
    private CommonRecyclerAdapter<Search2Response.DataBean> commonRecyclerAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    @BindView(R.id.rv)
    LRecyclerView rv;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    /**
     * Holds every page loaded for the current key. Item clicks index into it by position, so it
     * must stay in step with the rows shown.
     */
    private List<Search2Response.DataBean> beanList = new ArrayList<>();
    /**
     * pageNum is the page last requested, starting at 1. totalNum is the size of the last page
     * received, not a grand total, and onLoadMore uses it to decide whether to ask for another
     * page.
     */
    private int pageNum = 1, totalNum = 0;
    private String searchKey = "";
    /**
     * Requested page size, and also the threshold in onLoadMore: a full page of 15 suggests more
     * pages may follow.
     */
    private int pageSize = 15;
    /**
     * Latest request. It is disposed on a new search and in onDestroyView, so a late response does
     * not write into a cleared list or into unbound views.
     */
    private Disposable disposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_serivce, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registering here and unregistering in onDestroyView ties event delivery to the view's
        // lifetime, because onSearch touches the adapter and the views.
        EventBus.getDefault().register(this);
        // Must run after bind, because it configures rv.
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
        // The key is stored before the call because the request reads this.searchKey, and later
        // refresh and load-more calls reuse it.
        searchKey = searchKeyEvent.getSearchKey();
        doSearchByType(pageNum, searchKeyEvent.getSearchKey(), "2");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Dispose before unbind so that a pending response cannot reach rv or rlNoData after they
        // are set to null.
        if (disposable != null) disposable.dispose();
        unbinder.unbind();
    }

    /**
     * Fetches one page and appends it to the list. The query sends the stored field searchKey and
     * a fixed bizType of 2. Callbacks run on the main thread because they touch views.
     */
    private void doSearchByType(int pageNum, String searchKey, String bizType) {
        disposable = RxHttp.get(Url.baseUrl + "api/home/globalSearchByType")
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("key", this.searchKey)
                .add("bizType", "2")
                .asClass(Search2Response.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(search2Response -> {

                    // Records this page's size for onLoadMore. With pageSize 15, a page of 15
                    // items allows another request and a page of 9 ends paging.
                    totalNum = search2Response.getData().size();
                    beanList.addAll(search2Response.getData());
                    // The whole accumulated list is handed over, so earlier pages stay in place
                    // and the new rows follow them.
                    commonRecyclerAdapter.replaceAll(beanList);
                    // Ends the header or footer loading state, whether the call came from refresh,
                    // load-more or a new search.
                    rv.refreshComplete(pageSize);
                    mLRecyclerViewAdapter.notifyDataSetChanged();

                    // Reads the field pageNum, so the empty view appears only when the first page
                    // itself comes back with zero items. An empty later page leaves the existing
                    // rows visible.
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
                    // On failure the loading state still ends so the list is not left spinning,
                    // and a long toast asks the user to retry. Rows already loaded are kept.
                    rv.refreshComplete(pageSize);
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    Toast.makeText(getActivity(), "网络异常，请重试", Toast.LENGTH_LONG).show();
                });
    }

    /**
     * Sets up the list once per view: a vertical layout, the row adapter and its wrapper, the
     * footer hints, and the click, refresh and load-more handlers.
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
                helper.setText(R.id.tv_remark, item.getSubTitle());
            }
        };
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(commonRecyclerAdapter);
        rv.setAdapter(mLRecyclerViewAdapter);
        // Footer texts for loading, for everything shown, and for a network error with
        // tap-to-retry.
        rv.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
              // The position is used directly as an index into beanList. An item whose title
              // equals this fixed string opens BookMainActivity if LoginUtil reports a login, and
              // LoginActivity otherwise. Any other item opens WebDetailActivity with its bizUrl
              // and title.
              if(beanList.get(position).getTitle().equals("智约鹤城")){

                  if(LoginUtil.isLogin(getActivity())){
                      Intent intent = new Intent(getActivity(), BookMainActivity.class);
                      getActivity().startActivity(intent);
                  }else{
                      Intent intent = new Intent(getActivity(), LoginActivity.class);
                      getActivity().startActivity(intent);
                  }


              }else{
                  Intent intent = new Intent(getActivity(), WebDetailActivity.class);
                  intent.putExtra("url", beanList.get(position).getBizUrl());
                  intent.putExtra("title", beanList.get(position).getTitle());
                  startActivity(intent);
              }
            }
        });
        // Pull-to-refresh restarts at page 1 with the stored key. The list is cleared first so the
        // fresh page is not appended to old rows.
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
                // Only a full last page triggers the next request; otherwise paging stops and the
                // footer is simply closed. Example: pages of 15, 15 and then 4 load pages 1 to 3,
                // and the next load-more does nothing.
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
