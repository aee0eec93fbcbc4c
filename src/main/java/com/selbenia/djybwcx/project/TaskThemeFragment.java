/*
 * Lists service themes in a four-column grid. onCreateView binds the view and starts a POST with a
 * fixed user type, area code and ispcuse value, and the result, handled on the main thread, fills
 * themeList and installs a new adapter. A tap opens ThemeServiceDetail1Activity with the tapped
 * theme's id and name. onDestroyView disposes the request and then unbinds, so a response that
 * comes later is not delivered to a cleared view.
 */
package com.selbenia.djybwcx.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.google.gson.Gson;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.constant.Const;
import com.selbenia.http.bean.TaskDeptRequest;
import com.selbenia.http.bean.ThemeListResponse;
import com.selbenia.http.url.Url;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class TaskThemeFragment extends Fragment {


    Unbinder unbinder;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Shared by the adapter and the click listener; the adapter position indexes straight into
     * this list.
     */
    private List<ThemeListResponse.DataBean.CustomBean.DictlistBean> themeList = new ArrayList<>();
    private CommonRecyclerAdapter<ThemeListResponse.DataBean.CustomBean.DictlistBean> commonRecyclerAdapter;
    private Disposable disposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_task_theme, container, false);
        unbinder = ButterKnife.bind(this, root);
        initData();
        return root;
    }

    private void initData() {
        TaskDeptRequest taskDeptRequest = new TaskDeptRequest();
        taskDeptRequest.setUsertype(String.valueOf(Const.CASE_PERSON));//默认个人
        taskDeptRequest.setAreacode("410600");//默认鹤壁
        taskDeptRequest.setIspcuse("0");
        disposable = RxHttp.postJson(Url.baseUrl + "api/task/getTheme")
                .addAll(new Gson().toJson(taskDeptRequest))
                .asClass(ThemeListResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> doSetData(response), throwable -> {
                    Toast.makeText(getActivity(), "网络异常，请重试", Toast.LENGTH_LONG).show();
                });

    }

    private void doSetData(ThemeListResponse response) {
        // Clearing before adding keeps a repeated load from appending a second copy of the themes.
        themeList.clear();
        themeList.addAll(response.getData().getCustom().getDictlist());

        // A new layout manager and adapter are made for each response, in a grid of 4 columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rv.setLayoutManager(gridLayoutManager);
        rv.setHasFixedSize(true);
        // With nested scrolling off, the grid does not take part in nested scrolling with a
        // scrolling parent.
        rv.setNestedScrollingEnabled(false);

        commonRecyclerAdapter = new CommonRecyclerAdapter<ThemeListResponse.DataBean.CustomBean.DictlistBean>(getActivity(),
                R.layout.item_theme_list, themeList) {

            @Override
            public void onUpdate(BaseAdapterHelper holder, ThemeListResponse.DataBean.CustomBean.DictlistBean item, int position) {
                holder.setText(R.id.tv_name, item.getDictname());
            }
        };
        rv.setAdapter(commonRecyclerAdapter);
        commonRecyclerAdapter.setOnItemClickListener((holder, v, position) -> {
            Intent intent = new Intent(getActivity(), ThemeServiceDetail1Activity.class);
            intent.putExtra("groupId", themeList.get(position).getDictid());
            intent.putExtra("name", themeList.get(position).getDictname());
            // The remark extra is also set to the theme's name.
            intent.putExtra("remark", themeList.get(position).getDictname());
            // "20" is the same value as TaskDetailInfoActivity.APPLYER_TYPE_PERSON.
            intent.putExtra("usertype", "20");//默认个人
            startActivity(intent);
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops the subscription, so doSetData cannot run after unbind has cleared rv.
        disposable.dispose();
        unbinder.unbind();
    }
}
