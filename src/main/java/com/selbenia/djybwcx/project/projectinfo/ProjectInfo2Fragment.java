/*
 * Shows a task's flow image. onCreateView parses the "response" argument, loads the image from the
 * file server into the bound ImageView with Glide, and makes a tap open ImageActivity with the
 * same address in the "url" extra. Both places build the address the same way: Url.fileUrl, then
 * "fileserver/download.jsp?filePath=", then the flow content path. As on the other pages, the root
 * view and the "position" argument go to the pager of the host TaskDetailInfoActivity.
 */
package com.selbenia.djybwcx.project.projectinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.main.ui.ImageActivity;
import com.selbenia.djybwcx.project.TaskDetailInfoActivity;
import com.selbenia.http.bean.TaskDetailInfoResponse;
import com.selbenia.http.url.Url;

public class ProjectInfo2Fragment extends Fragment {
    @BindView(R.id.iv)
    ImageView iv;
Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_project_info2, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        int viewPosition = getArguments().getInt("position");
        ((TaskDetailInfoActivity) getActivity()).getVp().setViewPosition(rootView, viewPosition);
        String response = getArguments().getString("response");
        TaskDetailInfoResponse data = new Gson().fromJson(response, TaskDetailInfoResponse.class);
        // Only a non-null flow content path is loaded, and only then does a tap open the full view.
        if (data.getData().getCustom().getFlowContent()!=null){
            // Glide.with(getActivity()) ties the load request to the activity's lifecycle.
            Glide.with(getActivity()).
                    load(Url.fileUrl+"fileserver/download.jsp?filePath="+ data.getData().getCustom().getFlowContent()).into(iv);
        }

        // The listener keeps the data parsed for this view, so the check and the address it builds
        // come from that same response.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached even when no image was loaded, so this check makes a
                // tap do nothing in that case.
                if (data.getData().getCustom().getFlowContent() == null) return;
                Intent intent=new Intent(getActivity(),ImageActivity.class);
                intent.putExtra("url",Url.fileUrl+"fileserver/download.jsp?filePath="+ data.getData().getCustom().getFlowContent());
                startActivity(intent);
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears iv through the binding, and calling unbind twice throws.
        unbinder.unbind();
    }
}
