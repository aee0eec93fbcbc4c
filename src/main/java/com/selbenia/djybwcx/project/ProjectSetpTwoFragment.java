/*
 * Shows a paged, pull-to-refresh list of the signed-in user's projects requested with status "20",
 * and opens ReApplyActivity for a tapped row. onCreateView binds the views, builds the adapters
 * and listeners in initViews, then fires the first initData request. Refresh and load-more change
 * pageNum and call initData again. Each reply goes to doSetData, which appends its rows to
 * beanList (the list the adapter was built with) and hands the whole list to the adapter.
 * totalNum, the row count of the newest reply, decides both whether load-more asks for another
 * page and whether the no-data view shows.
 */
package com.selbenia.djybwcx.project;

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
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.selbenia.djybwcx.R;
import com.selbenia.http.bean.MyProjectResponse;
import com.selbenia.http.bean.StepRequest;
import com.selbenia.http.url.Url;
import com.selbenia.util.SharedPreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class ProjectSetpTwoFragment extends Fragment {


    View view;
    Unbinder unbinder;
    @BindView(R.id.rv)
    LRecyclerView rv;
    /**
     * Inner adapter that renders each ProjectlistBean; rv holds it only through
     * mLRecyclerViewAdapter.
     */
    private CommonRecyclerAdapter commonRecyclerAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Not read: requests send pageNum, which refresh resets and load-more advances.
     */
    private int currentPage = 1;
    /**
     * Every row received since the last refresh, in arrival order; item clicks look rows up here
     * by position.
     */
    private List<MyProjectResponse.DataBean.CustomBean.ProjectlistBean> beanList = new ArrayList<>();

    /**
     * Page that initData asks for next; refresh sets it to 1 and load-more adds 1 before
     * requesting.
     */
    private int pageNum = 1;
    /**
     * Rows per page, sent as the string "15", and also the count a reply must reach for load-more
     * to go on.
     */
    private int pageSize = 15;
    /**
     * Size of the most recent reply only, not of beanList; 0 shows rlNoData.
     */
    private int totalNum = 0;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    /**
     * Subscription of the latest request; each initData call overwrites it.
     */
    private Disposable disposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_setp_two, container, false);
        // Binding must come before initViews, which uses rv; the Unbinder is kept so onDestroyView
        // can release the views.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initData();

        return view;
    }

    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation( LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);



        // Each row shows the project name, then the application date and the project guid after
        // fixed Chinese labels.
        commonRecyclerAdapter = new com.classic.adapter.CommonRecyclerAdapter<MyProjectResponse.DataBean.CustomBean.ProjectlistBean>(getActivity(),
                R.layout.item_my_project, beanList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, MyProjectResponse.DataBean.CustomBean.ProjectlistBean item, int position) {
                helper.setText(R.id.tv_name, item.getProjectname());
                helper.setText(R.id.tv_time, "申报时间："+item.getApplydate());
                 helper.setText(R.id.tv_number, "办件编号："+item.getProjectguid());


            }
        };
        // Wrapper that adds the refresh header and load-more footer; click handling and change
        // notices go through it.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(commonRecyclerAdapter);
        rv.setAdapter(mLRecyclerViewAdapter);
        // Footer texts for the loading, all-shown and network-error states.
        rv.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        mLRecyclerViewAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Passes the tapped row's projectguid and taskguid, plus the same fixed area code
                // the list request sends.
                Intent intent=new Intent(getActivity(), ReApplyActivity.class);
                   intent.putExtra("projectguid",beanList.get(position).getProjectguid());
                intent.putExtra("areacode","410600");
                    intent.putExtra("taskguid",beanList.get(position).getTaskguid());
                startActivity(intent);

            }
        });

        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starts over at page 1. beanList and the adapter are both emptied before the
                // request, so the reply replaces the rows instead of adding to them.
                pageNum = 1;
                beanList.clear();
                commonRecyclerAdapter.clear();
                initData();
            }
        });
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Another page is requested only when the last response filled a whole page.
                // Otherwise the footer is just settled.
                if (totalNum >= pageSize) {
                    // Example: a first reply of 15 rows sets totalNum to 15, so page 2 is
                    // requested; if it brings 7 rows, totalNum becomes 7 and the next load-more
                    // only settles the footer.
                    pageNum++;
                    initData();


                } else {
                    rv.refreshComplete(pageSize);
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Builds the request for status "20" and the current pageNum, then posts it. A reply goes to
     * doSetData. A failure ends the spinner and shows a toast, and beanList stays as it was.
     */
    private void initData() {
        StepRequest stepRequest = new StepRequest();

        stepRequest.setStatus("20");
        stepRequest.setAreacode("410600");

        stepRequest.setCurrentpage(pageNum);
        stepRequest.setPagesize(String.valueOf(pageSize));

        // The stored LOGIN_TYPE picks the endpoint: "PERSON" gets getMyProject, any other value
        // getMyCompanyProject. The stored TOKEN goes in the tk header, and the request's fields
        // form the JSON body.
        disposable = RxHttp.postJson(SharedPreferenceUtil.getInstance(getActivity()).getString("LOGIN_TYPE").equals("PERSON") ? Url.baseUrl + "api/epoint/getMyProject" : Url.baseUrl + "api/epoint/getMyCompanyProject")
                .addHeader("tk", SharedPreferenceUtil.getInstance(getActivity()).getString("TOKEN"))
                .addAll(new Gson().toJson((stepRequest)))
                .asClass(MyProjectResponse.class)
                .observeOn(AndroidSchedulers.mainThread()) //请求结果回调到主线程
                .subscribe(response -> {
                    // Runs on the main thread because of observeOn, so doSetData can touch views
                    // directly.
                    doSetData(response);
                }, throwable -> {
                    //请求失败
                    rv.refreshComplete(pageSize);
                    Toast.makeText(getActivity(), "网络异常，请重试", Toast.LENGTH_LONG).show();
                });

    }

    /**
     * Appends the new page, gives the adapter the accumulated list, ends the refresh or load
     * state, then sets rlNoData by the new page's size.
     */
    private void doSetData(MyProjectResponse response) {

            totalNum = response.getData().getCustom().getProjectlist().size();


            beanList.addAll(response.getData().getCustom().getProjectlist());


        // replaceAll gets the accumulated list, not just the new page, so the adapter holds every
        // row since the last refresh.
        commonRecyclerAdapter.replaceAll(beanList);

        rv.refreshComplete(pageSize);
        mLRecyclerViewAdapter.notifyDataSetChanged();


        // A reply with no rows both shows rlNoData and, through totalNum, stops further load-more
        // requests.
        if (totalNum == 0) {

            rlNoData.setVisibility(View.VISIBLE);


        }else{
            rlNoData.setVisibility(View.GONE);
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposable.dispose();
        // Clears rv and rlNoData; the request is disposed first, so no late network callback
        // finds them null. A second call throws.
        unbinder.unbind();
    }

}
