/*
 * Shows the user's favorited services as a single unpaged list, and lets the user open a service's
 * detail screen or unfavorite it with a long-press. onCreateView binds the views, sets up the
 * adapter in initViews and then fetches the whole list in initData. doSetViews appends the result
 * to beanList, which is the adapter's backing list and the list the click handlers index into. A
 * successful cancel and any RefreshEvent clear beanList and the adapter before fetching again,
 * because each fetch appends. The fragment is registered with EventBus from onCreateView until
 * onDestroyView.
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
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.event.RefreshEvent;
import com.selbenia.djybwcx.project.TaskDetailInfoActivity;
import com.selbenia.http.bean.FavorProjectListResponse;
import com.selbenia.http.bean.TaskDetailResponse;
import com.selbenia.http.url.Url;
import com.selbenia.util.SharedPreferenceUtil;
import com.selbenia.util.widget.BottomSheetDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class FavorProjectFragment extends Fragment
{
    Unbinder unbinder;
    private View view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNodata;
    @BindView(R.id.rv)
    RecyclerView rv;
    private CommonRecyclerAdapter commonRecyclerAdapter;
    /**
     * Backing list passed to the adapter's constructor and read by position in both click
     * handlers.
     */
    private List<FavorProjectListResponse.DataBean> beanList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.fragment_favor_project, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initViews();
        initData();
        return view;
    }

    /**
     * Fetches the whole favorites list, with the stored token in the tk header, and passes it to
     * doSetViews on the main thread. It appends rather than replaces, so callers clear first.
     */
    private void initData()
    {
        RxHttp.get(Url.baseUrl + "api/task/getFavouriteServiceList")
                .addHeader("tk", SharedPreferenceUtil.getInstance(getActivity()).getString("TOKEN"))
                .asClass(FavorProjectListResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response ->
                {
                    doSetViews(response);
                }, throwable ->
                {

                });
    }

    /**
     * There is no paging here, so an empty response always shows the no-data view.
     */
    private void doSetViews(FavorProjectListResponse response)
    {
        beanList.addAll(response.getData());
        commonRecyclerAdapter.replaceAll(beanList);
        commonRecyclerAdapter.notifyDataSetChanged();
        if (response.getData().size() == 0)
        {
            rlNodata.setVisibility(View.VISIBLE);
        }
        else
        {
            rlNodata.setVisibility(View.GONE);
        }
    }

    private void initViews()
    {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        commonRecyclerAdapter = new CommonRecyclerAdapter<FavorProjectListResponse.DataBean>(getActivity(), R.layout.item_favor_project, beanList)
        {
            @Override
            public void onUpdate(BaseAdapterHelper helper, FavorProjectListResponse.DataBean item, int position)
            {
                helper.setText(R.id.tv_name, item.getServiceName());
                helper.setText(R.id.tv_remark, item.getDeptName());
                helper.setText(R.id.tv_time, item.getCreateTime());

            }
        };
        // The adapter is set directly on a plain RecyclerView, so the click listeners come from
        // CommonRecyclerAdapter itself.
        rv.setAdapter(commonRecyclerAdapter);
        commonRecyclerAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View v, int position)
            {
                Intent intent = new Intent(getActivity(), TaskDetailInfoActivity.class);
                // The detail screen receives the service id and the applyertype value from the
                // clicked row.
                intent.putExtra("id", beanList.get(position).getServiceId());
                intent.putExtra("applyertype", beanList.get(position).getApplyertype());
                startActivity(intent);
            }
        });
        commonRecyclerAdapter.setOnItemLongClickListener(new CommonRecyclerAdapter.OnItemLongClickListener()
        {
            @Override
            public boolean onItemLongClick(RecyclerView.ViewHolder holder, View v, int position)
            {
                new BottomSheetDialog(FavorProjectFragment.this.getActivity()).init()
                        .setTitle("确定取消收藏吗")
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setDefaultItemStyle(new BottomSheetDialog.SheetItemTextStyle("#000000", 16))
                        .setBottomBtnStyle(new BottomSheetDialog.SheetItemTextStyle("#ff0000", 16))
                        .addSheetItem("确认", new BottomSheetDialog.SheetItemTextStyle("#258FFB"), which ->
                        {
                            // Looks up the service id at beanList's position only when confirm is
                            // chosen, not when the long-press happens.
                            doCancelFavor(beanList.get(position).getServiceId());

                        })
                        .show();
                // Returning true reports the long-press as consumed, so the row's click does not
                // also open the detail screen.
                return true;
            }
        });
    }

    /**
     * Builds the JSON body by string concatenation; a service id of 42 gives {"serviceId":"42"}.
     * The response is parsed as TaskDetailResponse, but its content is not read.
     */
    private void doCancelFavor(String serviceId)
    {
        String json = "{\"serviceId\":\"" + serviceId + "\"}";
        RxHttp.postJson(Url.baseUrl + "api/task/cancelFavouriteService")
                .addAll(json)
                .addHeader("tk", SharedPreferenceUtil.getInstance(getActivity()).getString("TOKEN"))
                .asClass(TaskDetailResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response ->
                {
                    // Reloads the whole list after a successful cancel; a failure only shows a
                    // message.
                    beanList.clear();
                    commonRecyclerAdapter.clear();
                    initData();
                }, throwable -> Toast.makeText(getActivity(), "网络异常，请重试", Toast.LENGTH_LONG).show());
    }
    /**
     * Delivered on the main thread for any posted RefreshEvent; it does the same clear-and-reload
     * as a successful cancel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshEvent msg)
    {
        beanList.clear();
        commonRecyclerAdapter.clear();
        initData();
    }
    /**
     * Unregisters, so the fragment receives no RefreshEvent while it has no view, and the next
     * onCreateView can register again without EventBus rejecting a duplicate.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }

}
