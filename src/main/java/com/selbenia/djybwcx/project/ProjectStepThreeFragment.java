/*
 * Pages through the user's projects requested with status "30", with pull-to-refresh and
 * load-more; item taps have no effect. After binding, onCreateView sets up the adapters and
 * listeners in initViews and sends the first request through initData. Each reply passes to
 * doSetData, which extends beanList and hands all of it to the adapter. pageNum chooses the page
 * to request, and totalNum, the size of the newest reply, decides whether load-more continues and
 * whether rlNoData shows.
 */
package com.selbenia.djybwcx.project;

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

public class ProjectStepThreeFragment extends Fragment {

    View view;
    Unbinder unbinder;
    @BindView(R.id.rv)
    LRecyclerView rv;
    /**
     * Builds a view for each ProjectlistBean; rv holds it inside mLRecyclerViewAdapter.
     */
    private CommonRecyclerAdapter commonRecyclerAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Not read: requests send pageNum, which refresh resets and load-more advances.
     */
    private int currentPage = 1;
    /**
     * Accumulates the rows of every reply since the last refresh.
     */
    private List<MyProjectResponse.DataBean.CustomBean.ProjectlistBean> beanList = new ArrayList<>();

    /**
     * Page number put into the next request; refresh sets 1, load-more adds 1.
     */
    private int pageNum = 1;
    /**
     * 15 rows per request, sent as text; a reply must reach this count for load-more to ask again.
     */
    private int pageSize = 15;
    /**
     * Size of the last reply, used by load-more and the no-data check.
     */
    private int totalNum = 0;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    /**
     * Overwritten by each request, so only the latest is held.
     */
    private Disposable disposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_step_three, container, false);
        // rv and rlNoData are filled here; initViews and initData below depend on them.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initData();

        return view;
    }

    private void initViews() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation( LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);



        // Each row gets the project name, then the application date and the project guid after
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
        // Provides the pull-to-refresh header and the load-more footer.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(commonRecyclerAdapter);
        rv.setAdapter(mLRecyclerViewAdapter);
        rv.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // The listener is set, but a tap does nothing.
        mLRecyclerViewAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 with both the list and the adapter empty, so the next reply alone
                // fills the view.
                pageNum = 1;
                beanList.clear();
                commonRecyclerAdapter.clear();
                initData();
            }
        });
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Needs a full last page. Otherwise the loading footer is only closed.
                if (totalNum >= pageSize) {
                    // Example: with pageSize 15, a reply of 15 rows moves pageNum from 1 to 2 and
                    // requests again; a reply of 9 rows would not.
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
     * Posts the request for status "30" and the current page. A reply is passed to doSetData. A
     * failure ends the indicator and shows a toast, with beanList unchanged.
     */
    private void initData() {
        StepRequest stepRequest = new StepRequest();

        stepRequest.setStatus("30");
        stepRequest.setAreacode("410600");

        stepRequest.setCurrentpage(pageNum);
        stepRequest.setPagesize(String.valueOf(pageSize));

        // "PERSON" in the stored LOGIN_TYPE selects getMyProject, and every other value selects
        // getMyCompanyProject. The stored TOKEN is sent as the tk header, and the StepRequest
        // fields form the JSON body.
        disposable = RxHttp.postJson(SharedPreferenceUtil.getInstance(getActivity()).getString("LOGIN_TYPE").equals("PERSON") ? Url.baseUrl + "api/epoint/getMyProject" : Url.baseUrl + "api/epoint/getMyCompanyProject")
                .addHeader("tk", SharedPreferenceUtil.getInstance(getActivity()).getString("TOKEN"))
                .addAll(new Gson().toJson((stepRequest)))
                .asClass(MyProjectResponse.class)
                .observeOn(AndroidSchedulers.mainThread()) //请求结果回调到主线程
                .subscribe(response -> {
                    // Delivered on the main thread, so doSetData can update the views.
                    doSetData(response);
                }, throwable -> {
                    //请求失败
                    rv.refreshComplete(pageSize);
                    Toast.makeText(getActivity(), "网络异常，请重试", Toast.LENGTH_LONG).show();
                });

    }

    /**
     * Sets totalNum, appends the reply, hands the full list to the adapter, ends the indicator and
     * toggles rlNoData.
     */
    private void doSetData(MyProjectResponse response) {

        totalNum = response.getData().getCustom().getProjectlist().size();


        beanList.addAll(response.getData().getCustom().getProjectlist());


        // The whole accumulated list is passed, so the adapter shows every page received since the
        // last refresh.
        commonRecyclerAdapter.replaceAll(beanList);

        rv.refreshComplete(pageSize);
        mLRecyclerViewAdapter.notifyDataSetChanged();


        // Only the newest reply's size counts here: zero rows makes rlNoData visible, any row
        // hides it.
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
        // The bound views become null (the request is disposed first), and a second call throws.
        unbinder.unbind();
    }

}
