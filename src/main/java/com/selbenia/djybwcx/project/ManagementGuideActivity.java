/*
 * Presents the application notice for a task. It loads the notice by task GUID, shows the task
 * name, service condition and a numbered material list, then requests the service centres for the
 * task ID that the notice returned. Two bottom sheets let the user pick a centre and a case
 * condition from lists the responses filled in place. doNext forwards the task, case and centre
 * identifiers to ManagementGuideSecondActivity. The centre request depends on the notice response,
 * so the two calls run one after the other. From onCreate to onDestroy the activity stays
 * registered on the default EventBus and finishes when a ProjectCloseEvent arrives.
 */
package com.selbenia.djybwcx.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.google.gson.Gson;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.event.ProjectCloseEvent;
import com.selbenia.djybwcx.main.ui.BaseActivity;
import com.selbenia.http.bean.CenterListResponse;
import com.selbenia.http.bean.DeclareProjectNoticeResponse;
import com.selbenia.http.bean.ManagementRequest;
import com.selbenia.http.bean.TaskCaseMaterialResponse;
import com.selbenia.http.bean.TaskmateriallistBean;
import com.selbenia.http.url.Url;
import com.selbenia.util.SharedPreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rxhttp.wrapper.param.RxHttp;

public class ManagementGuideActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.ll_material)
    LinearLayout llMaterial;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_material)
    TextView tvMaterial;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_area)
    TextView tvArea;

    /**
     * Recreated each time the condition sheet opens, always over caseList.
     */
    private CommonRecyclerAdapter<DeclareProjectNoticeResponse.DataBean.CustomBean.CaseconditionBean> commonRecyclerAdapter;
    /**
     * Recreated each time the area sheet opens, backed by centerList so item clicks index the same
     * list that draws the rows.
     */
    private CommonRecyclerAdapter<CenterListResponse.DataBean.CustomBean.CenterlistBean> centerAdapter;

    /**
     * Stays empty until the notice response arrives; it is then sent with the centre request and
     * forwarded by doNext.
     */
    private String taskid = "";
    private String taskguid = "";
    private String taskcaseguid = "";
    /**
     * Set only when a centre is picked in the area sheet; doNext forwards it as it stands, so it
     * is empty if nothing was picked.
     */
    private String centerguid = "";

    @BindView(R.id.tv_condition)
    TextView tvCondition;

    /**
     * Filled by clear and addAll rather than reassignment, so any adapter built over this instance
     * sees the current contents.
     */
    private List<DeclareProjectNoticeResponse.DataBean.CustomBean.CaseconditionBean> caseList = new ArrayList<>();
    private List<CenterListResponse.DataBean.CustomBean.CenterlistBean> centerList = new ArrayList<>();

    private boolean isMeterialEmpty = false;
    /**
     * Becomes true only when the centre response holds zero entries. It stays false while the
     * centre list is still loading, so doNext then still demands an area.
     */
    private boolean isAreaEmpty = false;

    List<TaskmateriallistBean> mTaskmateriallist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_management_guide);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; between the two calls onClose may finish this
        // screen.
        EventBus.getDefault().register(this);

        getIntentParams();
        initViews();
        initData();
    }

    private void getIntentParams(){
        taskguid = getIntent().getStringExtra("taskguid");
    }

    private void initViews() {
        tvTitle.setText("申报须知");

        // A view holds one click listener, so this replaces the debouncing listener the generated
        // binder set during ButterKnife.bind; both call finish().
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        doRequestDeclare();
    }

    private void doGetCenterList(){
        ManagementRequest request = new ManagementRequest();
        request.setTaskid(taskid);

        RxHttp.postJson(Url.baseUrl+"api/epoint/getCenterListByTaskId")
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .addAll(new Gson().toJson(request))
                .asClass(CenterListResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Non-zero codes and failures leave centerList and isAreaEmpty as they were.
                    if (result.getCode() == 0){
                        doSetCenterList(result);
                    }
                }, throwable -> {

                });
    }

    private void doSetCenterList (CenterListResponse result){
        centerList.clear();
        // Refilling the same list object keeps it the one the area adapter reads.
        centerList.addAll(result.getData().getCustom().getCenterlist());

        if (result.getData().getCustom().getCenterlist().size() == 0)
            isAreaEmpty = true;
    }

    private void doGetTaskCase(){
        ManagementRequest request = new ManagementRequest();
        request.setTaskguid(taskguid);
        request.setTaskcaseguid(taskcaseguid);

        RxHttp.postJson(Url.baseUrl+"api/epoint/getTaskCaseMaterialsByCaseguid")
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .addAll(new Gson().toJson(request))
                .asClass(TaskCaseMaterialResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> result.getCode(), throwable -> {

                });
    }

    private void doSetMaterial(List<TaskmateriallistBean> lists){
        StringBuilder sb = new StringBuilder();

        // For materials "A" and "B" this builds "1、A。\n2、B". Each name gets its 1-based number,
        // and the separator goes after every item except the last. An empty list yields empty
        // text.
        for (int i = 0; i < lists.size(); i++){
            TaskmateriallistBean bean = lists.get(i);

            sb.append((i+1)+"、");
            sb.append(bean.getMaterialname());

            if (i != lists.size() - 1)
                sb.append("。\n");
        }

        tvMaterial.setText(sb.toString());
    }

    private void doRequestDeclare() {
        ManagementRequest request = new ManagementRequest();
        request.setTaskguid(taskguid);

        RxHttp.postJson(Url.baseUrl+"api/epoint/declareProjectNotice")
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .addAll(new Gson().toJson(request))
                .asClass(DeclareProjectNoticeResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 0){
                        doSetDeclareProjectNotice(result);
                    }
                }, throwable -> {
                    Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG).show();
                });
    }

    private void doSetDeclareProjectNotice(DeclareProjectNoticeResponse result){
        tvHead.setText(result.getData().getCustom().getTaskname());
        tvService.setText(result.getData().getCustom().getSpcondition());

        caseList.clear();
        caseList.addAll(result.getData().getCustom().getCasecondition());

        // Must be stored before doGetCenterList below, which reads taskid for its request body.
        taskid = result.getData().getCustom().getTaskid();
        // Reset to empty on every notice response; doNext forwards whatever value it holds.
        taskcaseguid = "";

        mTaskmateriallist.clear();
        // The material list may be absent from the response; then mTaskmateriallist stays empty
        // and the material text is blank.
        if (result.getData().getCustom().getTaskmateriallisList() != null)
            mTaskmateriallist.addAll(result.getData().getCustom().getTaskmateriallisList());

        doSetMaterial(mTaskmateriallist);

        // Chained here rather than in initData because the centre request needs the taskid from
        // this response.
        doGetCenterList();
    }

    /**
     * The generated binder routes clicks on these four views here through debouncing listeners;
     * for iv_back, initViews later replaces that listener.
     */
    @OnClick({R.id.iv_back, R.id.ll_area, R.id.ll_material, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_area:
                doShowAreaDialog();
                break;
            case R.id.ll_material:
                doShowMaterialDialog();
                break;
            case R.id.btn_next:
                doNext();
                break;
        }
    }

    private void doNext(){
        // With centres loaded and none picked, tvArea is empty, so the user gets the "select an
        // area first" toast and stays. If the server returned zero centres, isAreaEmpty is true
        // and the user proceeds with an empty centerguid.
        if (!isAreaEmpty && TextUtils.isEmpty(tvArea.getText().toString())){
            Toast.makeText(this, "请先选择区域", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(this, ManagementGuideSecondActivity.class);
        intent.putExtra("taskid", taskid);
        intent.putExtra("taskguid", taskguid);
        intent.putExtra("taskcaseguid", taskcaseguid);
        intent.putExtra("centerguid", centerguid);
        startActivity(intent);
    }

    private void doShowAreaDialog() {
        // A new sheet, inflated layout and adapter are made on every tap, so the sheet shows
        // centerList as it is at that moment.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.layout_project_area, null);
        bottomSheetDialog.setContentView(view);

        RecyclerView rv = view.findViewById(R.id.rv);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);

        centerAdapter = new CommonRecyclerAdapter<CenterListResponse.DataBean.CustomBean.CenterlistBean>(this,
                R.layout.item_project_area, centerList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, CenterListResponse.DataBean.CustomBean.CenterlistBean item, int position) {
                helper.setText(R.id.tv, item.getCentername());
            }
        };

        centerAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int i) {
                // Index i points into centerList, the list the adapter renders, so the shown name
                // and the stored guid come from the same entry.
                tvArea.setText(centerList.get(i).getCentername());
                centerguid = centerList.get(i).getCenterguid();

                bottomSheetDialog.dismiss();
            }
        });

        rv.setAdapter(centerAdapter);

        bottomSheetDialog.show();
    }

    private void doShowMaterialDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);

        View view = getLayoutInflater().inflate(R.layout.layout_project_material, null);
        bottomSheetDialog.setContentView(view);

        RecyclerView rv = view.findViewById(R.id.rv);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);

        commonRecyclerAdapter = new CommonRecyclerAdapter<DeclareProjectNoticeResponse.DataBean.CustomBean.CaseconditionBean>(this,
                R.layout.item_project_material, caseList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, DeclareProjectNoticeResponse.DataBean.CustomBean.CaseconditionBean item, int position) {
                helper.setText(R.id.tv, item.getCasename());
            }
        };

        commonRecyclerAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int i) {
                // Only the label changes; the chosen condition is not kept in a field, so doNext
                // does not forward it.
                tvCondition.setText(caseList.get(i).getCasename());

                bottomSheetDialog.dismiss();
            }
        });

        rv.setAdapter(commonRecyclerAdapter);

        bottomSheetDialog.show();
    }

    /**
     * With the default thread mode, delivery happens on the posting thread;
     * ManageGuideThridActivity posts from a click handler, so finish() runs on the main thread.
     */
    @Subscribe
    public void onClose(ProjectCloseEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the default bus would keep a reference to the destroyed activity and keep
        // delivering ProjectCloseEvent to it.
        EventBus.getDefault().unregister(this);
    }
}
