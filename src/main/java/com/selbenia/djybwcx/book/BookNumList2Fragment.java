/*
 * Shows a pull-to-refresh list of finished queue numbers for the user held by the hosting
 * PickNumberActivity. onCreateView binds the views, then initViews builds the adapter chain:
 * beanList feeds a CommonRecyclerAdapter, which LRecyclerViewAdapter wraps so LRecyclerView can
 * add its refresh header and load-more footer. initViews also sets the refresh and load-more
 * listeners, and then initData runs the first fetch. Every fetch goes through initData and lands
 * in doSetData, which appends to beanList, so a refresh has to clear the list first. Request
 * subscriptions collect in disposables until onDestroyView clears them.
 */
package com.selbenia.djybwcx.book;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.selbenia.djybwcx.R;
import com.selbenia.http.bean.BookWaitListResponse;
import com.selbenia.http.url.Url;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class BookNumList2Fragment extends Fragment {
    @BindView(R.id.rv)
    LRecyclerView rv;
    Unbinder unbinder;
    View view;
    private int currentPage=1;
    /**
     * Holds every item received since the last refresh; doSetData appends to it and hands the
     * whole list to the adapter.
     */
    private List<BookWaitListResponse.DataBean> beanList=new ArrayList<>();
    /**
     * Page counter that starts at 1, is reset by refresh and is incremented by load-more before
     * the next fetch.
     */
    private int pageNum     = 1;
    // 每页条数(不更换)
    private int pageSize    = 15;
    // 总记录
    private int totalNum    = 0;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private CommonRecyclerAdapter commonRecyclerAdapter;
    /**
     * Holds each request subscription made by initData so onDestroyView can dispose of them all at
     * once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view=inflater.inflate(R.layout.fragment_book_num_list2,container,false);
        unbinder = ButterKnife.bind(this,view);
        initViews();
        initData();
        return view;
    }

    private void initViews() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        // Binds each DataBean to one item_book_history2 row; the adapter starts on beanList and is
        // later fed through replaceAll.
        commonRecyclerAdapter=new CommonRecyclerAdapter<BookWaitListResponse.DataBean>(getActivity(),R.layout.item_book_history2,beanList) {
            @Override
            public void onUpdate(BaseAdapterHelper baseAdapterHelper, BookWaitListResponse.DataBean dataBean, int i) {
                baseAdapterHelper.setText(R.id.tv_dept,dataBean.getDeptName());//业务大厅
                // The queue number is the dept code, item code and number joined with no
                // separator, as in the trailing example.
                baseAdapterHelper.setText(R.id.tv_num,dataBean.getDeptCode()+dataBean.getItemCode()+dataBean.getNumber());//B130012
                baseAdapterHelper.setText(R.id.tv_project,dataBean.getItemName());//办理事项
                baseAdapterHelper.setText(R.id.tv_current_num,"办理日期："+dataBean.getCreateTime()+dataBean.getNowNumber());//当前单号
                baseAdapterHelper.setText(R.id.tv_start_end,"办理时间："+dataBean.getHandleTimeStr()+"办时间："+dataBean.getFinishTimeStr());//起止时间
            }
        };

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(commonRecyclerAdapter);
        rv.setAdapter(mLRecyclerViewAdapter);
        rv.setFooterViewHint("拼命加载中","已经全部为你呈现了","网络不给力啊，点击再试一次吧");
        mLRecyclerViewAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

            }
        });
        // Pull-to-refresh goes back to the first page and empties both the backing list and the
        // adapter before refetching, because doSetData appends rather than replaces.
        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum=1;
                beanList.clear();
                commonRecyclerAdapter.clear();
                initData();
            }
        });
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Fetches another page only when totalNum has reached a full page (15) and pageNum
                // is already past 1. Otherwise it just ends the load-more state so the footer
                // leaves its loading state.
                if (totalNum>=pageSize&&pageNum>1){
                    pageNum++;
                    initData();
                }else {
                    rv.refreshComplete(pageSize);
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        });


    }

    private void initData() {
        // The header and userId come from the host activity, so this fragment must be attached to
        // a PickNumberActivity or these casts throw ClassCastException. Results are observed on
        // the main thread because both callbacks touch views.
        disposables.add(RxHttp.get(Url.queueUrl + "getnumber/getNumber/findFinishNum")
                .addHeader("Authorization",((PickNumberActivity)getActivity()).getToken())
                .add("userId",((PickNumberActivity)getActivity()).getIdCard())
                .asClass(BookWaitListResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> doSetData(response), throwable -> {
                    // On failure it still calls refreshComplete so the refresh header or load-more
                    // footer does not stay in its loading state.
                    Toast.makeText(getActivity(), "网络异常，请重试", Toast.LENGTH_LONG).show();
                    rv.refreshComplete(pageSize);
                }));
    }

    /**
     * Appends the new data to beanList, replaces the adapter contents with the whole accumulated
     * list, then ends the refresh or load-more state. An empty data list leaves the rows as they
     * were.
     */
    private void doSetData(BookWaitListResponse response) {
        beanList.addAll(response.getData());
        commonRecyclerAdapter.replaceAll(beanList);
        rv.refreshComplete(pageSize);
        mLRecyclerViewAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. rv is null after this, so pending requests are dropped.
        unbinder.unbind();
        // Disposing the subscriptions keeps a late response or error from reaching doSetData or
        // the toast after the views are gone.
        disposables.clear();
    }
}
