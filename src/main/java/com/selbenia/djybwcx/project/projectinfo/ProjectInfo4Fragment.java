/*
 * Shows a task's fee details. onCreateView parses the "response" argument, and initViews writes
 * four bound TextViews from the isCharge flag, the charge type and the first entry of the charge
 * list. A missing text shows "----". The root view and the "position" argument go to the pager of
 * the host TaskDetailInfoActivity.
 */
package com.selbenia.djybwcx.project.projectinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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

public class ProjectInfo4Fragment extends Fragment {
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_stand)
    TextView tvStand;
    @BindView(R.id.tv_yiju)
    TextView tvYiju;
Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_project_info4, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        int viewPosition = getArguments().getInt("position");
        ((TaskDetailInfoActivity) getActivity()).getVp().setViewPosition(rootView, viewPosition);
        String response = getArguments().getString("response");
        TaskDetailInfoResponse data = new Gson().fromJson(response, TaskDetailInfoResponse.class);
        initViews(data);
        return rootView;
    }

    private void initViews(TaskDetailInfoResponse data) {
        // An isCharge of 0 shows "否", and any other value shows "是".
        tvFee.setText(data.getData().getCustom().getIsCharge()==0?"否":"是");
        // TextUtils.isEmpty is true for both null and "", so either one shows "----".
        tvType.setText(TextUtils.isEmpty(data.getData().getCustom().getChargeType())?"----": data.getData().getCustom().getChargeType());
        // The size is read directly, so getChargeList must return a list; an empty list puts
        // "----" in both fields.
        if (data.getData().getCustom().getChargeList().size()==0){
            tvStand.setText("----");
            tvYiju.setText("----");
        }else {
            // Only the first charge is shown even if there are more: its feename goes to tvStand
            // and its chargeStandard to tvYiju, and each falls back to "----" when empty.
            tvStand.setText(TextUtils.isEmpty( data.getData().getCustom().getChargeList().get(0).getFeename())?"----":data.getData().getCustom().getChargeList().get(0).getFeename());
            tvYiju.setText(TextUtils.isEmpty(data.getData().getCustom().getChargeList().get(0).getChargeStandard())?"----":data.getData().getCustom().getChargeList().get(0).getChargeStandard());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears all four TextView fields, and calling unbind a second time throws.
        unbinder.unbind();
    }
}
