/*
 * Shows the user's own services in a four-column grid at the top and every service, grouped under
 * tabs, in a vertical list below. Both lists load over HTTP. getAllService groups its response by
 * group name into ConvAllBean entries, which feed both the tab bar and the outer ServiceAdapter,
 * while getMyService fills rvDataList behind the grid. Tabs and list stay in step: scrolling
 * selects the tab of the first visible group, and picking a tab while the list is idle
 * smooth-scrolls that group to the top. Edit mode, toggled by tvEdit, lets items be added through
 * iAddMyConv or removed from the grid, then sends the chosen ids and reloads.
 */
package com.selbenia.djybwcx.main.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.adapter.ServiceSecondAdapter;
import com.selbenia.djybwcx.book.BookMainActivity;
import com.selbenia.djybwcx.event.LoginEvent;
import com.selbenia.djybwcx.main.ui.LoginActivity;
import com.selbenia.djybwcx.main.ui.MainActivity;
import com.selbenia.djybwcx.main.ui.WebDetailActivity;
import com.selbenia.djybwcx.project.IAddMyConv;
import com.selbenia.http.bean.AddMyConvRequest;
import com.selbenia.http.bean.ConvAllBean;
import com.selbenia.http.bean.ConvItemBean;
import com.selbenia.http.bean.HomeConvResponse;
import com.selbenia.http.interceptor.LogoutEvent;
import com.selbenia.http.url.Url;
import com.selbenia.util.LoginUtil;
import com.selbenia.util.SharedPreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

/**
 * Registers with EventBus in onCreateView and unregisters in onDestroyView, so login and logout
 * events reach it only while its view exists.
 */
public class ServiceFragment extends Fragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_service)
    TabLayout mTabLayout;
    @BindView(R.id.service_rv)
    RecyclerView mRecyclerView;
    private ServiceAdapter mAdapter;
    private LinearLayoutManager mManager;
    private RecyclerView.SmoothScroller mSmoothScroller;
    /**
     * True while the outer list is dragging or settling. onScrollStateChanged sets it and
     * onTabSelected reads it, so a tab that the scroll listener selects does not start a second
     * scroll.
     */
    private boolean isScroll;
    Unbinder unbinder;
    @BindView(R.id.rv_my_service)
    RecyclerView rvMyService;
    /**
     * Groups behind both the tab bar and the outer adapter. Tab index i matches adapter position
     * i, which the scroll and tab sync depends on.
     */
    private List<ConvAllBean> list = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private CommonRecyclerAdapter commonAdapter;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_my_service)
    TextView tvMyService;
    @BindView(R.id.appBar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Edit-mode flag. It is checked before a grid click opens a service, and it is passed into
     * each ServiceSecondAdapter when a group row is bound.
     */
    private boolean isEdit = false;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The user's chosen services and the backing list of commonAdapter; doRequestEdit sends their
     * ids in this order.
     */
    private List<HomeConvResponse.DataBean> rvDataList = new ArrayList<>();
    private List<String> myServiceId = new ArrayList<>();
    /**
     * Add callback handed to every ServiceSecondAdapter. An add is refused when the grid already
     * holds 7 items or when an item with the same id is already present; otherwise the item is
     * appended and the grid redrawn.
     */
    IAddMyConv iAddMyConv =new IAddMyConv() {
        @Override
        public void addMyconv(HomeConvResponse.DataBean data) {
            // The cap is checked before the duplicate scan, so a full grid reports the limit even
            // for an item it already contains.
            if(rvDataList.size()==7){
                Toast.makeText(getActivity(), "最多只能设置7个服务", Toast.LENGTH_LONG).show();
                return;
            }
            boolean flag = false;
            for (HomeConvResponse.DataBean dataBean : rvDataList){
                // Ids are compared as strings; doRequestEdit later parses them to integers.
                if (dataBean.getId().equals(data.getId())){
                    flag = true ;
                    Toast.makeText(getActivity(), "服务已选择", Toast.LENGTH_LONG).show();
                    break;
                }
            }
            if (!flag){
                rvDataList.add(data);
                commonAdapter.replaceAll(rvDataList);
                commonAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service, container, false);
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice without unregistering, so this
        // call pairs with the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        // Views are bound just above; the request callbacks started by initData touch
        // refreshLayout, mTabLayout and rvMyService.
        initViews();
        initData();
        return view;
    }


    /**
     * Starts both requests independently. Their replies may arrive in either order, and each one
     * rebuilds only its own adapter. Runs on create, on pull-to-refresh, on logout and after a
     * successful edit.
     */
    private void initData() {
        // The stored token may be empty; getMyService then sends the request without the tk
        // header.
        getMyService(SharedPreferenceUtil.getInstance(getActivity()).getString("TOKEN"));

        getAllService();


    }

    /**
     * On success, doSetDatas rebuilds the tabs, the grouped list and their sync listeners.
     */
    private void getAllService() {
        // A failed load tells the user and ends the refresh, as doSetDatas does on success.
        RxHttp.get(Url.baseUrl + "api/conv/all").asClass(HomeConvResponse.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    doSetDatas(response);
                }, throwable -> {
                    Toast.makeText(getActivity(), "网络异常，请重试", Toast.LENGTH_LONG).show();
                    refreshLayout.finishRefresh();
                });
    }

    /**
     * Reloads both lists. The token stored at that moment decides whether the request for the
     * user's own services carries a header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event){
        initData();
    }
    /**
     * TextUtils.isEmpty treats both null and "" as empty; in that case the same GET goes out
     * without the tk header. Both branches pass the reply to doSetMyService. A failure only shows
     * a toast and, unlike getAllService, does not end the refresh.
     */
    private void getMyService(String tk) {

        if (TextUtils.isEmpty(tk)) {
            RxHttp.get(Url.baseUrl + "api/conv/mine").asClass(HomeConvResponse.class).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        doSetMyService(response);
                    }, throwable -> {
                        Toast.makeText(getActivity(), "网络异常，请重试", Toast.LENGTH_LONG).show();
                    });
        } else {
            RxHttp.get(Url.baseUrl + "api/conv/mine").addHeader("tk",tk).asClass(HomeConvResponse.class).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        doSetMyService(response);
                    }, throwable -> {
                        Toast.makeText(getActivity(), "网络异常，请重试", Toast.LENGTH_LONG).show();
                    });
        }

    }

    /**
     * Refills rvDataList in place and builds a new layout manager and adapter on every call, so
     * commonAdapter always points at the adapter currently showing the grid, which iAddMyConv and
     * edit mode update.
     */
    private void doSetMyService(HomeConvResponse response) {
        rvDataList.clear();
        rvDataList.addAll(response.getData());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        rvMyService.setLayoutManager(manager);
        rvMyService.setHasFixedSize(false);
        rvMyService.setItemAnimator(new DefaultItemAnimator());
        commonAdapter = new CommonRecyclerAdapter<HomeConvResponse.DataBean>(getActivity(), R.layout.item_home_category, rvDataList) {

            @Override
            public void onUpdate(BaseAdapterHelper helper, HomeConvResponse.DataBean item, final int position) {
                helper.setText(R.id.tv, item.getName());
                Glide.with(getActivity()).load(item.getIcon()).into((ImageView)helper.getView(R.id.iv));


                // The minus badge follows each item's showAdd flag, which entering and cancelling
                // edit mode set for every item in the grid.
                if(item.isShowAdd()){
                    helper.setVisible(R.id.iv_reduce,true);
                }else helper.setVisible(R.id.iv_reduce,false);
                // Removes the item at the position bound here and refills the adapter from
                // rvDataList, the same list it wraps.
                helper.setOnClickListener(R.id.iv_reduce, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rvDataList.remove(position);
                        replaceAll(rvDataList);
                    }
                });
            }
        };
        rvMyService.setAdapter(commonAdapter);
        // Clicks are ignored in edit mode. The item with that exact name opens BookMainActivity if
        // the user is logged in, or LoginActivity otherwise; every other item opens
        // WebDetailActivity.
        commonAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                if (!isEdit) {
                    if (rvDataList.get(position).getName().equals("智约鹤城")) {
                        boolean isLogin = LoginUtil.isLogin(getActivity());
                        if (isLogin) {
                            Intent intent = new Intent(getActivity(), BookMainActivity.class);
                            getActivity().startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivity(intent);
                        }
                    } else {
                        // WebDetailActivity receives the item's name under the extra "title" and
                        // its url under "url".
                        Intent intent = new Intent(getActivity(), WebDetailActivity.class);
                        intent.putExtra("title", rvDataList.get(position).getName());
                        intent.putExtra("url", rvDataList.get(position).getUrl());
                        startActivity(intent);
                    }

                }
            }
        });
    }

    /**
     * Ends the refresh, then groups every service by getGroupName. groupingBy collects into a
     * HashMap, so group order follows the map's iteration rather than the server's order, while
     * items inside a group keep response order. Example: A(g1), B(g2), C(g1) gives g1 [A, C] and
     * g2 [B]. A null group name makes groupingBy throw.
     */
    private void doSetDatas(HomeConvResponse response) {
        refreshLayout.finishRefresh();
        list.clear();
        List<ConvAllBean> groups = new ArrayList<>();
        Map<String, List<HomeConvResponse.DataBean>> collect = response.getData().stream().collect(Collectors.groupingBy(HomeConvResponse.DataBean::getGroupName));
        Iterator<String> iterator = collect.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            List<HomeConvResponse.DataBean> dataBeans = collect.get(key);
            ConvAllBean convAllBean = new ConvAllBean();
            convAllBean.setGroupName(key);
            // Each service is copied into a ConvItemBean carrying name, id, url and icon, which
            // are the fields the group grids read.
            for (HomeConvResponse.DataBean b : dataBeans) {
                ConvItemBean convItemBean = new ConvItemBean();
                convItemBean.setName(b.getName());
                convItemBean.setId(b.getId());
                convItemBean.setUrl(b.getUrl());
                convItemBean.setIcon(b.getIcon());
                convAllBean.getList().add(convItemBean);
            }
            groups.add(convAllBean);
        }
        list.addAll(groups);
        // Tabs are cleared and rebuilt from titles so that the tab count always equals the group
        // count.
        mTabLayout.removeAllTabs();
        titles.clear();
        if (list != null && list.size() > 0) {
            for (ConvAllBean convAllBean : list) {
                titles.add(convAllBean.getGroupName());
            }
        }
        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        // Five or more groups make the tabs scroll; four or fewer share the bar's width. Example:
        // 5 groups gives MODE_SCROLLABLE.
        if (titles.size() > 4) {
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

        // Builds a new outer adapter over list and attaches the scroll and tab listeners.
        setTablayout();

    }

    /**
     * Load-more is turned off, so the only gesture is pull-to-refresh, which leaves edit mode and
     * reloads both lists.
     */
    private void initViews() {

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Edit state is reset before the reload because the rebuilt adapters read isEdit
                // when they bind.
                isEdit = false;
                tvCancel.setVisibility(View.GONE);
                tvEdit.setText("编辑");
                initData();
            }
        });
    }

    private void setTablayout() {
        mAdapter = new ServiceAdapter(getActivity(), list);
        mManager = new LinearLayoutManager(getActivity());
        // SNAP_TO_START puts the chosen group's row at the top of the list; the scroll direction
        // comes from mManager.
        mSmoothScroller = new LinearSmoothScroller(getActivity()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return mManager.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                int firstVisibleItemPosition = layoutManager
                        .findFirstVisibleItemPosition();
                // The first visible position is a group index, so its tab is selected. At the
                // footer position getTabAt returns null and nothing changes.
                TabLayout.Tab tab = mTabLayout.getTabAt(firstVisibleItemPosition);
                if (tab != null) {
                    if (!tab.isSelected()) {
                        tab.select();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//当不滚动时
                    isScroll = false;
                } else {
                    isScroll = true;
                }
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // While the list is moving, the selection came from onScrolled and is not turned
                // back into a scroll, which prevents the two listeners from driving each other.
                if (!isScroll) {
                    mSmoothScroller.setTargetPosition(position);
                    mManager.startSmoothScroll(mSmoothScroller);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * One row per group plus a trailing footer. Each group row hosts a two-column grid that does
     * not scroll. The footer's height is the outer list's height minus the last measured group
     * row's height, which leaves room for the last group to scroll to the top.
     */
    public class ServiceAdapter extends RecyclerView.Adapter {

        public static final int VIEW_TYPE_ITEM = 1;
        public static final int VIEW_TYPE_FOOTER = 2;

        private Context mContext;
        private List<ConvAllBean> mData;
        private String mAddBtnId = "";
        /**
         * One pool is shared by all nested grids, so item views can be reused across groups.
         */
        private RecyclerView.RecycledViewPool mRecycledViewPool;
        /**
         * Both heights are recorded in the nested grids' onLayoutCompleted and read when the
         * footer is created. Example: list 1200 px and row 400 px gives an 800 px footer; before
         * any layout both are 0, giving 0.
         */
        private int mRecyclerViewHeight;
        private int itemHeight;

        public ServiceAdapter(Context context, List<ConvAllBean> data) {
            mContext = context;
            mData = data;
            mRecycledViewPool = new RecyclerView.RecycledViewPool();
        }

        /**
         * Acts only on secondAdapter, which is the adapter of the group bound most recently.
         */
        public void refreshAddBtn(String id) {
            secondAdapter.setShowAddBtnId(id);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            if (viewType == VIEW_TYPE_ITEM) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_service, viewGroup, false);
                return new ServiceViewHolder(view);
            } else {
                View v = new View(viewGroup.getContext());
                Log.e("footer", "parentHeight: " + mRecyclerViewHeight + "--itemHeight: " + itemHeight);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        mRecyclerViewHeight - itemHeight));
                return new FooterViewHolder(v);
            }
        }

        /**
         * Overwritten on every bind, so it refers to the last group row that was bound.
         */
        ServiceSecondAdapter secondAdapter;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder.getItemViewType() == VIEW_TYPE_ITEM) {
                ServiceViewHolder holder = (ServiceViewHolder) viewHolder;
                holder.tvCategory.setText(mData.get(position).getGroupName());
                RecyclerView recyclerView = holder.rvConvenienceCategory;
                recyclerView.setHasFixedSize(false);
                recyclerView.setRecycledViewPool(mRecycledViewPool);
                recyclerView.setNestedScrollingEnabled(false);
                // Vertical scrolling is disabled, so the grid lays out at full height and the
                // outer list handles all scrolling.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }

                    @Override
                    public void onLayoutCompleted(RecyclerView.State state) {
                        super.onLayoutCompleted(state);
                        mRecyclerViewHeight = mRecyclerView.getHeight();
                        // Takes the height of whichever group row finished layout last.
                        itemHeight = holder.itemView.getHeight();
                        Log.e("onLayoutCompleted", "itemHeight: " + itemHeight + "--" + position);
                    }
                });

                // isEdit is read at bind time, which is why edit and cancel call
                // mAdapter.notifyDataSetChanged to rebind with the new value.
                secondAdapter = new ServiceSecondAdapter(mContext, mData.get(position).getList(), position, iAddMyConv,isEdit);
                recyclerView.setAdapter(secondAdapter);

            }
        }


        @Override
        public int getItemViewType(int position) {
            // The position one past the last group is the footer; with no groups, the only row is
            // the footer.
            if (position == mData.size()) return VIEW_TYPE_FOOTER;
            return VIEW_TYPE_ITEM;
        }

        @Override
        public int getItemCount() {
            return mData.size() + 1;
        }
    }

    public static class ServiceViewHolder extends RecyclerView.ViewHolder {

        RecyclerView rvConvenienceCategory;
        TextView tvCategory;

        public ServiceViewHolder(View v) {
            super(v);
            rvConvenienceCategory = v.findViewById(R.id.rv_convenienceCategory);
            tvCategory = v.findViewById(R.id.tv_category);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Undoes onCreateView: drops the EventBus registration and the ButterKnife bindings. Unbinding
     * sets the bound view fields to null, and a second unbind throws.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * tvEdit's label holds the state. In the edit label, a click enters edit mode, or opens
     * LoginActivity if there is no token. In the confirm label, a click checks the count and
     * saves. Cancel is visible only in edit mode.
     */
    @OnClick({R.id.tv_edit, R.id.tv_cancel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_edit) {
            if (tvEdit.getText().equals("编辑")) {
                //判断是否登录
                String tk = SharedPreferenceUtil.getInstance(getActivity()).getString("TOKEN");
                if(TextUtils.isEmpty(tk)){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }else if (commonAdapter != null && mAdapter != null) {
                    // Both lists must have loaded; until then there is nothing to edit.
                    isEdit = true;
                    tvEdit.setText("确定");
                    tvCancel.setVisibility(View.VISIBLE);
                    // Turns on the minus badges in the grid and the showReduce flag of every item
                    // in every group, then redraws both lists; the group rows rebind with isEdit
                    // true.
                    for (HomeConvResponse.DataBean dataBean : rvDataList) {
                        dataBean.setShowAdd(true);
                    }
                    commonAdapter.notifyDataSetChanged();
                    Iterator<ConvAllBean> iterator = list.iterator();
                    while (iterator.hasNext()){
                        ConvAllBean convAllBean = iterator.next();
                        List<ConvItemBean> list = convAllBean.getList();
                        for (ConvItemBean convItemBean : list){
                            convItemBean.setShowReduce(true);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }

            } else if (tvEdit.getText().toString().equals("确定")) {
                // When fewer than 3 are kept the screen stays in edit mode, isEdit included.
                if (rvDataList.size() < 3) {
                    Toast.makeText(getActivity(), "至少保留3个服务", Toast.LENGTH_SHORT).show();
                    return;
                }
                isEdit = false;
                tvCancel.setVisibility(View.GONE);

                // The label is reset to the edit state only after the server accepts the change.
                // On failure the screen goes back to edit mode, so the user can confirm again or
                // cancel.
                doRequestEdit();

            }
        } else if (view.getId() == R.id.tv_cancel) {
            // Cancel reloads the user's list, so items removed or added while editing go back to
            // the saved ones.
            getMyService(SharedPreferenceUtil.getInstance(getActivity()).getString("TOKEN"));
            isEdit = false;
            tvEdit.setText("编辑");
            tvCancel.setVisibility(View.GONE);
            // Hides the badges on the current items; the reload started above replaces rvDataList
            // when it returns.
            for (HomeConvResponse.DataBean dataBean : rvDataList) {
                dataBean.setShowAdd(false);
            }
            // Edit mode is entered only once both adapters exist, and cancel is visible only then,
            // so these notifications have an adapter to act on.
            commonAdapter.notifyDataSetChanged();
            Iterator<ConvAllBean> iterator = list.iterator();
            while (iterator.hasNext()){
                ConvAllBean convAllBean = iterator.next();
                List<ConvItemBean> list = convAllBean.getList();
                for (ConvItemBean convItemBean : list){
                    convItemBean.setShowReduce(false);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Parses each id with Integer.valueOf, so an id that is not numeric throws
     * NumberFormatException. It then PUTs the ids as JSON with the tk header. Example: ids "3",
     * "8", "12" in grid order are sent as [3, 8, 12]. On success it reloads both lists, resets the
     * label and calls MainActivity's refreshServiceData, which casts the host activity.
     */
    private void doRequestEdit() {
        List<Integer> list = new ArrayList<>();
        for (HomeConvResponse.DataBean dataBean : rvDataList) {
            list.add(Integer.valueOf(dataBean.getId()));
        }

        AddMyConvRequest addMyConvRequest = new AddMyConvRequest();
        addMyConvRequest.setIds(list);

        RxHttp.putJson(Url.baseUrl + "api/conv/edit").addAll(new Gson().toJson(addMyConvRequest)).
                addHeader("tk", SharedPreferenceUtil.getInstance(getActivity()).getString("TOKEN")).asString().observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    initData();
                    tvEdit.setText("编辑");
                    ((MainActivity)getActivity()).refreshServiceData();
                }, throwable -> {
                    Toast.makeText(getActivity(), "网络异常，请重试", Toast.LENGTH_LONG).show();
                    isEdit = true;
                    tvCancel.setVisibility(View.VISIBLE);
                });
    }

    /**
     * Reloads only the user's services, using the token carried by the event rather than the
     * stored one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event){
        getMyService(event.getTk());
    }
}
