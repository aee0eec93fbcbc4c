/*
 * Fragment that requests a list of themes from the server for a fixed user type, area code and
 * ispcuse flag, and shows each theme's name in a four-column grid. Tapping a cell opens
 * ThemeServiceDetail1Activity for that theme. onCreateView binds the views and starts the request.
 * The response is delivered on the main thread to doSetData, which refills themeList and attaches
 * a new adapter and click listener. onDestroyView releases the bindings.
 */
package com.selbenia.djybwcx.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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
import com.selbenia.djybwcx.project.ThemeServiceDetail1Activity;
import com.selbenia.http.bean.TaskDeptRequest;
import com.selbenia.http.bean.ThemeListResponse;
import com.selbenia.http.url.Url;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class LegalTaskThemeFragment extends Fragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    Unbinder unbinder;
    /**
     * Backing list shared by the adapter and the click listener, so a cell's position indexes
     * straight into it.
     */
    private List<ThemeListResponse.DataBean.CustomBean.DictlistBean> themeList=new ArrayList<>();
    private CommonRecyclerAdapter<ThemeListResponse.DataBean.CustomBean.DictlistBean> commonRecyclerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_legal_task_theme,container,false);
        // Binding comes before initData so that rv is assigned by the time the response reaches
        // doSetData.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        TaskDeptRequest request=new TaskDeptRequest();
        request.setUsertype(String.valueOf(Const.CASE_LEGAL));
        request.setAreacode("410600");
        // This request differs from the department request only by this ispcuse field and by the
        // endpoint it is posted to.
        request.setIspcuse("0");
        // The body is parsed into ThemeListResponse and delivered on the main thread, where
        // doSetData updates views. If the request fails, doSetData never runs and the grid stays
        // empty.
        RxHttp.postJson(Url.baseUrl+"api/task/getTheme")
                .addAll(new Gson().toJson(request))
                .asClass(ThemeListResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::doSetData,throwable -> {
                    // request errors are ignored
                });
    }

    private void doSetData(ThemeListResponse response) {
        // Clearing the list first keeps repeated responses from stacking up.
        themeList.clear();
        themeList.addAll(response.getData().getCustom().getDictlist());
        // Four columns, so the cells fill row by row: for example, 10 themes give rows of 4, 4 and
        // 2.
        GridLayoutManager layoutManager=new GridLayoutManager(getActivity(),4);
        rv.setLayoutManager(layoutManager);
        rv.setHasFixedSize(true);
        // Nested scrolling is turned off, so this grid does not join nested scrolling with its
        // parent.
        rv.setNestedScrollingEnabled(false);
        commonRecyclerAdapter = new CommonRecyclerAdapter<ThemeListResponse.DataBean.CustomBean.DictlistBean>
                (getActivity(), R.layout.item_theme_list, themeList) {

            @Override
            public void onUpdate(BaseAdapterHelper helper, ThemeListResponse.DataBean.CustomBean.DictlistBean item, int position) {
                helper.setText(R.id.tv_name,item.getDictname());
            }
        };
        rv.setAdapter(commonRecyclerAdapter);
        commonRecyclerAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                // groupId carries the theme's dictid, and both name and remark carry its dictname.
                // usertype is fixed at "10".
                Intent intent=new Intent(getActivity(), ThemeServiceDetail1Activity.class);
                intent.putExtra("groupId",themeList.get(position).getDictid());
                intent.putExtra("name",themeList.get(position).getDictname());
                intent.putExtra("remark",themeList.get(position).getDictname());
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
