/*
 * Shows a task's service code, implement code and apply-condition text in three bound TextViews.
 * onCreateView parses the "response" argument and hands it to initViews, and the root view and
 * "position" go to the pager of the host TaskDetailInfoActivity.
 */
package com.selbenia.djybwcx.project.projectinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.project.TaskDetailInfoActivity;
import com.selbenia.http.bean.TaskDetailInfoResponse;

public class ProjectInfo5Fragment extends Fragment {

Unbinder unbinder;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_code1)
    TextView tvCode1;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_project_info5, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        int viewPosition = getArguments().getInt("position");
        ((TaskDetailInfoActivity) getActivity()).getVp().setViewPosition(rootView, viewPosition);
        String response = getArguments().getString("response");
        TaskDetailInfoResponse data = new Gson().fromJson(response, TaskDetailInfoResponse.class);
        initViews(data);
        return rootView;
    }

    /**
     * Values are written as they come, without the "----" placeholder that the fee page uses for
     * empty text.
     */
    private void initViews(TaskDetailInfoResponse data) {
        tvCode.setText(data.getData().getCustom().getServiceCode());
        tvCode1.setText(data.getData().getCustom().getImplementCode());
        tvCondition.setText(data.getData().getCustom().getApplyConditionDesc());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the three TextView fields, and it relies on onCreateView having set
        // unbinder.
        unbinder.unbind();
    }
}
