/*
 * Shows the personal project page inside the main activity's pager. onCreateView binds the layout
 * views, hands the root view and its argument position to the activity's pager, and then starts
 * two separate network requests. The hot-service request posts a JSON body and fills rvSerivce
 * with up to ten tasks. The theme request fetches the first page of twenty theme groups and fills
 * rvTheme, where each card lists its tasks as tappable links. Both requests sit in one
 * CompositeDisposable, which onDestroyView clears before unbinding. Taps on three header texts
 * open other screens through onViewClicked.
 */
package com.selbenia.djybwcx.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.google.gson.Gson;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.main.ui.LoginActivity;
import com.selbenia.djybwcx.main.ui.MainActivity;
import com.selbenia.http.bean.HotServiceRequest;
import com.selbenia.http.bean.HotTaskListResponse;
import com.selbenia.http.bean.ThemeResponse;
import com.selbenia.http.url.Url;
import com.selbenia.util.LoginUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * The fragment keeps its own copies of the two response lists because the adapters render from
 * them and the click handlers read them by adapter position.
 */
public class ProjectPersonFragment extends Fragment {
    @BindView(R.id.tv_my_project)
    TextView tvMyProject;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.rv_serivce)
    RecyclerView rvSerivce;
    @BindView(R.id.rv_theme)
    RecyclerView rvTheme;
    /**
     * Set by ButterKnife.bind in onCreateView and used once in onDestroyView, where it nulls the
     * five bound view fields and removes their click listeners.
     */
    Unbinder unbinder;

    /**
     * Backing list for the hot-service adapter. It is cleared and refilled on each response, so
     * positions the adapter reports always index into it.
     */
    private List<HotTaskListResponse.DataBean.CustomBean.TasklistBean> hotTopicList = new ArrayList<>();
    /**
     * Backing list for the theme adapter. The theme card click handler looks up the group id, name
     * and remark here by position.
     */
    private List<ThemeResponse.DataBean.RecordsBean> themeList = new ArrayList<>();
    private CommonRecyclerAdapter<HotTaskListResponse.DataBean.CustomBean.TasklistBean> commonRecyclerAdapter;
    private CommonRecyclerAdapter<ThemeResponse.DataBean.RecordsBean> themeAdapter;
    /**
     * Holds both in-flight requests. clear, unlike dispose, leaves the container usable, so
     * requests added after a later onCreateView are still tracked.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_person, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The fragment has to be created with an arguments bundle; if the "position" key is
        // missing, getInt returns 0.
        Bundle arguments = getArguments();
        int position = arguments.getInt("position");
        ((MainActivity) getActivity()).getVp().setViewPosition(view, position);
        initViews();
        // Both requests start before the view is returned, and their results arrive later on the
        // main thread, so the lists start out empty.
        initData();
        return view;
    }

    private void initData() {
        doGetHotService();
        doGetTheme();
    }

    private void doGetTheme() {
        // Asks for page 1 with up to 20 theme groups. On success doSetTheme replaces the theme
        // list; on failure a long toast is shown and rvTheme keeps what it had.
        disposables.add(RxHttp.get(Url.baseUrl + "api/task/getThemeTaskGroupPage")
                .add("pageNum", 1)
                .add("pageSize", 20)
                .asClass(ThemeResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    doSetTheme(data);
                }, e -> Toast.makeText(getActivity(), "网络异常，请重试", Toast.LENGTH_LONG).show()));
    }

    /**
     * Replaces themeList with the new records, then builds a new layout manager and adapter on
     * every call instead of notifying an existing adapter. Nested scrolling is turned off so the
     * RecyclerView does not take part in nested scrolling with a scrolling parent.
     */
    private void doSetTheme(ThemeResponse data) {
        themeList.clear();
        themeList.addAll(data.getData().getRecords());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTheme.setLayoutManager(layoutManager);
        rvTheme.setHasFixedSize(true);
        rvTheme.setNestedScrollingEnabled(false);

        themeAdapter = new CommonRecyclerAdapter<ThemeResponse.DataBean.RecordsBean>(getActivity(), R.layout.item_theme, themeList) {

            @Override
            public void onUpdate(BaseAdapterHelper helper, ThemeResponse.DataBean.RecordsBean item, int position) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_remark, item.getRemark());

                // A recycled item view still holds the task row of its earlier binding.
                ((LinearLayout) helper.getView(R.id.ll_bottom)).removeAllViews();
                if (item.getTasks().size() == 1) {
                    // Inflated with no parent, so the root's layout_ attributes are not applied
                    // and ll_bottom gives it default params when it is added.
                    View task1 = getLayoutInflater().inflate(R.layout.item_theme_task1, null);
                    TextView tv1 = task1.findViewById(R.id.tv1);
                    tv1.setText(item.getTasks().get(0).getName());
                    // Every task link opens TaskDetailInfoActivity with that task's GovTaskId and
                    // a fixed applyertype of "20". The listener captures item, so a tap uses the
                    // tasks of the item bound at that moment.
                    tv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), TaskDetailInfoActivity.class);
                            intent.putExtra("id", item.getTasks().get(0).getGovTaskId());
                            intent.putExtra("applyertype", "20");
                            startActivity(intent);
                        }
                    });
                    TextView tv2 = task1.findViewById(R.id.tv2);
                    // The one-task layout still has a second slot. INVISIBLE hides it but keeps
                    // its space in the row, unlike GONE.
                    tv2.setVisibility(View.INVISIBLE);

                    LinearLayout ll_bottom = helper.getView(R.id.ll_bottom);
                    ll_bottom.addView(task1);
                } else if (item.getTasks().size() == 2) {
                    View task2 = getLayoutInflater().inflate(R.layout.item_theme_task2, null);
                    TextView tv1 = task2.findViewById(R.id.tv1);
                    tv1.setText(item.getTasks().get(0).getName());
                    tv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), TaskDetailInfoActivity.class);
                            intent.putExtra("id", item.getTasks().get(0).getGovTaskId());
                            intent.putExtra("applyertype", "20");
                            startActivity(intent);
                        }
                    });

                    TextView tv2 = task2.findViewById(R.id.tv2);
                    tv2.setText(item.getTasks().get(1).getName());
                    tv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), TaskDetailInfoActivity.class);
                            intent.putExtra("id", item.getTasks().get(1).getGovTaskId());
                            intent.putExtra("applyertype", "20");
                            startActivity(intent);
                        }
                    });

                    LinearLayout ll_bottom = helper.getView(R.id.ll_bottom);
                    ll_bottom.addView(task2);
                } else if (item.getTasks().size() == 3) {
                    View task3 = getLayoutInflater().inflate(R.layout.item_theme_task3, null);
                    TextView tv1 = task3.findViewById(R.id.tv1);
                    tv1.setText(item.getTasks().get(0).getName());
                    tv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), TaskDetailInfoActivity.class);
                            intent.putExtra("id", item.getTasks().get(0).getGovTaskId());
                            intent.putExtra("applyertype", "20");
                            startActivity(intent);
                        }
                    });

                    TextView tv2 = task3.findViewById(R.id.tv2);
                    tv2.setText(item.getTasks().get(1).getName());
                    tv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), TaskDetailInfoActivity.class);
                            intent.putExtra("id", item.getTasks().get(1).getGovTaskId());
                            intent.putExtra("applyertype", "20");
                            startActivity(intent);
                        }
                    });

                    TextView tv3 = task3.findViewById(R.id.tv3);
                    tv3.setText(item.getTasks().get(2).getName());
                    tv3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), TaskDetailInfoActivity.class);
                            intent.putExtra("id", item.getTasks().get(2).getGovTaskId());
                            intent.putExtra("applyertype", "20");
                            startActivity(intent);
                        }
                    });
                    TextView tv4 = task3.findViewById(R.id.tv4);
                    // Same as the one-task case: the three-task layout's spare fourth slot stays
                    // invisible but keeps its space.
                    tv4.setVisibility(View.INVISIBLE);

                    LinearLayout ll_bottom = helper.getView(R.id.ll_bottom);
                    ll_bottom.addView(task3);
                } else if (item.getTasks().size() == 4) {
                    View task4 = getLayoutInflater().inflate(R.layout.item_theme_task4, null);
                    TextView tv1 = task4.findViewById(R.id.tv1);
                    tv1.setText(item.getTasks().get(0).getName());
                    tv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), TaskDetailInfoActivity.class);
                            intent.putExtra("id", item.getTasks().get(0).getGovTaskId());
                            intent.putExtra("applyertype", "20");
                            startActivity(intent);
                        }
                    });

                    TextView tv2 = task4.findViewById(R.id.tv2);
                    tv2.setText(item.getTasks().get(1).getName());
                    tv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), TaskDetailInfoActivity.class);
                            intent.putExtra("id", item.getTasks().get(1).getGovTaskId());
                            intent.putExtra("applyertype", "20");
                            startActivity(intent);
                        }
                    });

                    TextView tv3 = task4.findViewById(R.id.tv3);
                    tv3.setText(item.getTasks().get(2).getName());
                    tv3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), TaskDetailInfoActivity.class);
                            intent.putExtra("id", item.getTasks().get(2).getGovTaskId());
                            intent.putExtra("applyertype", "20");
                            startActivity(intent);
                        }
                    });
                    TextView tv4 = task4.findViewById(R.id.tv4);
                    tv4.setText(item.getTasks().get(3).getName());
                    tv4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), TaskDetailInfoActivity.class);
                            intent.putExtra("id", item.getTasks().get(3).getGovTaskId());
                            intent.putExtra("applyertype", "20");
                            startActivity(intent);
                        }
                    });

                    LinearLayout ll_bottom = helper.getView(R.id.ll_bottom);
                    ll_bottom.addView(task4);
                }
            }
        };
        rvTheme.setAdapter(themeAdapter);
        // A tap on the card opens ThemeServiceDetailActivity with the group's id, name and remark.
        // Task links set their own click listeners, so taps on them open the task instead.
        themeAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View v, int position) {
                Intent intent = new Intent(getActivity(), ThemeServiceDetailActivity.class);
                intent.putExtra("groupId", themeList.get(position).getId());
                intent.putExtra("name", themeList.get(position).getName());
                intent.putExtra("remark", themeList.get(position).getRemark());
                startActivity(intent);
            }
        });
    }

    private void doGetHotService() {
        // Builds the request with fixed area code, user type, page "1" and page size "10", all
        // sent as strings. Gson turns it into the JSON body of the POST.
        HotServiceRequest requestBean = new HotServiceRequest();
        requestBean.setAreacode("410600");
        requestBean.setUsertype("20");
        requestBean.setCurrentpage("1");
        requestBean.setPagesize("10");
        disposables.add(RxHttp.postJson(Url.baseUrl + "api/task/getHotTaskList")
                .addAll(new Gson().toJson(requestBean))
                .asClass(HotTaskListResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    doSetData(data);
                }, e -> Toast.makeText(getActivity(), "网络异常，请重试", Toast.LENGTH_LONG).show()));
    }

    private void doSetData(HotTaskListResponse data) {
        hotTopicList.clear();
        // show at most 10 hot services
        if (data.getData().getCustom().getTasklist().size() > 10) {
            hotTopicList.addAll(data.getData().getCustom().getTasklist().subList(0, 10));
        } else {
            hotTopicList.addAll(data.getData().getCustom().getTasklist());
        }

        // As in doSetTheme, a new layout manager and adapter are made on each response.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSerivce.setLayoutManager(layoutManager);
        rvSerivce.setHasFixedSize(true);
        rvSerivce.setNestedScrollingEnabled(false);

        commonRecyclerAdapter = new CommonRecyclerAdapter<HotTaskListResponse.DataBean.CustomBean.TasklistBean>(getActivity(), R.layout.hot_service_item, hotTopicList) {

            @Override
            public void onUpdate(BaseAdapterHelper helper, HotTaskListResponse.DataBean.CustomBean.TasklistBean item, int position) {
                // Each row shows the task name and its ouname.
                helper.setText(R.id.tv_name, item.getTaskname());
                helper.setText(R.id.tv_desc, item.getOuname());
            }
        };
        rvSerivce.setAdapter(commonRecyclerAdapter);

        // A tap sends the task's own guid and its own applyertype, whereas theme task links always
        // send "20".
        commonRecyclerAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View v, int position) {
                Intent intent = new Intent(getActivity(), TaskDetailInfoActivity.class);
                intent.putExtra("id",hotTopicList.get(position).getTaskguid());
                intent.putExtra("applyertype",hotTopicList.get(position).getApplyertype());
                startActivity(intent);
            }
        });
    }

    private void initViews() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending requests, so no response touches the views unbind clears.
        disposables.clear();
        // unbind throws if called twice, so it runs exactly once for each onCreateView that bound
        // the views.
        unbinder.unbind();
    }

    /**
     * The binding class connects this handler to all four ids. rv_serivce matches no case, so a
     * tap on it does nothing here.
     */
    @OnClick({R.id.tv_my_project, R.id.tv_tips, R.id.tv_dept, R.id.rv_serivce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_project:
                // The project list needs a login; without one, the login screen opens instead.
                if (LoginUtil.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), MyProjectActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.tv_tips:
                startActivity(new Intent(getActivity(), TaskActivity.class));
                break;
            case R.id.tv_dept:
                startActivity(new Intent(getActivity(), DeptActivity.class));
                break;
        }
    }

}
