/*
 * Lists a task's notices as question-and-answer rows. onCreateView parses the "response" argument
 * and passes it to initViews. initViews refills the list field and attaches a new
 * CommonRecyclerAdapter over that list to the bound RecyclerView. Each row uses
 * item_task_detail_info, with the notice title in tv_q and its content in tv_a. The root view and
 * the "position" argument go to the pager of the host TaskDetailInfoActivity.
 */
package com.selbenia.djybwcx.project.projectinfo;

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
import com.selbenia.djybwcx.project.TaskDetailInfoActivity;
import com.selbenia.http.bean.TaskDetailInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class ProjectInfo3Fragment extends Fragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    Unbinder unbinder;
/**
 * The list is a field that outlives the view; initViews empties it before adding the notices, so
 * a recreated view shows them once.
 */
List<TaskDetailInfoResponse.DataBean.CustomBean.NoticeBean> list=new ArrayList<>();
    /**
     * A new adapter is made on each initViews call, and it always wraps the same list field.
     */
    private CommonRecyclerAdapter<TaskDetailInfoResponse.DataBean.CustomBean.NoticeBean> commonRecyclerAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_project_info3, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        int viewPosition = getArguments().getInt("position");
        ((TaskDetailInfoActivity) getActivity()).getVp().setViewPosition(rootView, viewPosition);
        String response = getArguments().getString("response");
        TaskDetailInfoResponse data = new Gson().fromJson(response, TaskDetailInfoResponse.class);
        initViews(data);
        return rootView;
    }

    private void initViews(TaskDetailInfoResponse data) {
        // Each newly created view gets its own layout manager, because a fresh RecyclerView is
        // bound every time.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        list.clear();
        list.addAll(data.getData().getCustom().getNotices());
        // onUpdate fills a row each time the adapter shows the notice at that position.
        commonRecyclerAdapter=new CommonRecyclerAdapter<TaskDetailInfoResponse.DataBean.CustomBean.NoticeBean>(getActivity(),R.layout.item_task_detail_info,list) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, TaskDetailInfoResponse.DataBean.CustomBean.NoticeBean item, int position) {
                helper.setText(R.id.tv_q,item.getTitle());
                helper.setText(R.id.tv_a,item.getContent());
            }
        };
        rv.setAdapter(commonRecyclerAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases rv through the Unbinder set in onCreateView, so the two calls must happen
        // in that order.
        unbinder.unbind();
    }
}
