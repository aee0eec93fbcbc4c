/*
 * Fragment that requests a department list from the server for a fixed user type and area code,
 * shows each department's name in a vertical list, and opens DeptDetailActivity for the department
 * tapped. onCreateView binds the views and starts the request. The response is delivered on the
 * main thread to doSetData, which refills deptList and attaches a new adapter and click listener.
 * onDestroyView releases the bindings.
 */
package com.selbenia.djybwcx.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.google.gson.Gson;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.constant.Const;
import com.selbenia.djybwcx.project.DeptDetailActivity;
import com.selbenia.http.bean.TaskDeptRequest;
import com.selbenia.http.bean.TaskDeptResponse;
import com.selbenia.http.url.Url;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class LegalTaskDeptFragment extends Fragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    Unbinder unbinder;
    /**
     * Backing list passed to the adapter by reference. The click listener reads from the same
     * list, so a row at position N corresponds to deptList.get(N).
     */
    private List<TaskDeptResponse.DataBean.CustomBean.OulistBean> deptList=new ArrayList<>();
    private CommonRecyclerAdapter<TaskDeptResponse.DataBean.CustomBean.OulistBean> commonRecyclerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_legal_task_dept,container,false);
        // Binding happens before initData so that rv is assigned by the time doSetData uses it.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        TaskDeptRequest request=new TaskDeptRequest();
        request.setUsertype(String.valueOf(Const.CASE_LEGAL));
        request.setAreacode("410600");
        // The request bean is serialized to JSON and posted, and the body is parsed into
        // TaskDeptResponse. observeOn moves delivery to the main thread because doSetData touches
        // views. On failure doSetData never runs and the list stays empty.
        RxHttp.postJson(Url.baseUrl+"api/task/getDepartment")
                .addAll(new Gson().toJson(request))
                .asClass(TaskDeptResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::doSetData,throwable -> {
                    // request errors are ignored
                });
    }

    private void doSetData(TaskDeptResponse response) {
        // Clearing first means a second response replaces the rows instead of appending to them.
        deptList.clear();
        deptList.addAll(response.getData().getCustom().getOulist());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setHasFixedSize(true);
        // With nested scrolling off, this list does not join nested scrolling with its parent.
        rv.setNestedScrollingEnabled(false);
        commonRecyclerAdapter = new CommonRecyclerAdapter<TaskDeptResponse.DataBean.CustomBean.OulistBean>
                (getActivity(), R.layout.item_dept_list, deptList) {

            @Override
            public void onUpdate(BaseAdapterHelper helper, TaskDeptResponse.DataBean.CustomBean.OulistBean item, int position) {
                helper.setText(R.id.tv_name,item.getOuname());
            }
        };
        rv.setAdapter(commonRecyclerAdapter);
        commonRecyclerAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                // The extras carry the department's name as the title, its ouguid, and a fixed
                // usertype of "10".
                Intent intent=new Intent(getActivity(), DeptDetailActivity.class);
                intent.putExtra("title",deptList.get(position).getOuname());
                intent.putExtra("ouguid",deptList.get(position).getOuguid());
                intent.putExtra("usertype","10");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; each new onCreateView binds again.
        unbinder.unbind();
    }
}
