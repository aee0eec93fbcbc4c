/*
 * Lets a user take a queue number by choosing a hall, a department and a project from a
 * three-level tree fetched from the server, picking a half-day, and optionally choosing an area,
 * then posting the choice as JSON. onCreate binds views, reads the token and user id from the
 * intent, wires the radio groups and starts three GET requests whose results land in fields. Each
 * level's dialog indexes the tree through positions stored by the level above, and choosing a
 * higher level clears the lower ones. On a successful save the screen closes and a RefreshEvent is
 * posted on the default EventBus.
 */
package com.selbenia.djybwcx.book;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.google.gson.Gson;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.event.RefreshEvent;
import com.selbenia.djybwcx.main.ui.BaseActivity;
import com.selbenia.http.bean.BookAreaResponse;
import com.selbenia.http.bean.BookCommitRequest;
import com.selbenia.http.bean.BookDeptResponse;
import com.selbenia.http.bean.BookMaterialResponse;
import com.selbenia.http.bean.BookPicNumInfoResponse;
import com.selbenia.http.bean.BookeCommitResponse;
import com.selbenia.http.url.Url;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

/**
 * The id and name fields hold the current selection that doCommit copies into the request. The
 * chooser TextViews double as the "already chosen" flags that onViewClicked checks before opening
 * a lower level.
 */
public class PickForWorkActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_choose_hall)
    TextView tvChooseHall;
    /**
     * Set together with hallName by the hall dialog; null until a hall is picked.
     */
    private String hallId;
    private String hallName;
    @BindView(R.id.tv_choose_dept)
    TextView tvChooseDept;
    /**
     * Set by the department dialog and reset to null whenever a new hall is picked.
     */
    private String deptId;
    private String deptName;
    @BindView(R.id.tv_choose_project)
    TextView tvChooseProject;
    /**
     * Set by the project dialog; reset to null when either the hall or the department changes.
     */
    private String itemId;
    private String itemName;

    /**
     * Read from the intent and sent unchanged as the Authorization header on every request in this
     * screen.
     */
    private String token;
    private String userId;
    @BindView(R.id.ll_number_info)
    LinearLayout llNumberInfo;
    @BindView(R.id.ll_material)
    LinearLayout llMaterial;
    @BindView(R.id.rv_material)
    RecyclerView rvMaterial;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.rb_morning)
    RadioButton rbMorning;
    @BindView(R.id.rb_afternoon)
    RadioButton rbAfternoon;
    /**
     * "1" for the morning button and "2" for any other checked id in rgNum. The initial "1" is
     * what doCommit sends if the group never fires a change.
     */
    private String ampm = "1";
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rg_num)
    RadioGroup rgNum;
    @BindView(R.id.tv_choose_area)
    TextView tvChooseArea;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    private String warning;
    /**
     * These four area and warning values are filled only by the area dialog. They are sent only
     * while rbYes is checked, and they keep their values if the user switches to no and back.
     */
    private String areaName;
    private String areaCode;
    private String warningName;
    private String warningCode;


    /**
     * Tree of halls, each with department children, each with project children. The hall adapter
     * is built over this exact list object, so it is refilled in place rather than replaced.
     */
    List<BookDeptResponse.DataBean> allInfoList = new ArrayList<>();
    /**
     * Index into allInfoList of the chosen hall, read by the department and project dialogs. It
     * starts at 0.
     */
    private int hallPosition = 0;
    /**
     * Index of the chosen department within the current hall's children, read by the project
     * dialog.
     */
    private int deptPosition = 0;

    BookMaterialResponse materialResponse;
    /**
     * Stays null until getMaxNumInfo succeeds, and doSetNumberInfo returns early while it is null.
     */
    BookPicNumInfoResponse picNumInfoResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_for_work);
        // Binding must follow setContentView and precede initViews, which sets listeners on the
        // bound views.
        ButterKnife.bind(this);
        // Runs before initData so the token is already set when the requests build their
        // Authorization header.
        getIntentParams();
        initViews();
        initData();
    }

    private void initData() {
        // The three requests run independently and may finish in any order; each only stores its
        // own result.
        getDeptInfo();
        getMaxNumInfo();
        getMaterial();
    }

    private void getMaterial() {
        // The response is parsed into BookMaterialResponse and delivered on the main thread. The
        // error handler is empty, so on failure the field keeps its previous value.
        RxHttp.get(Url.queueUrl + "getnumber/baseItemFile/findJSON")
                .addHeader("Authorization", token)
                .asClass(BookMaterialResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(materialResponse -> {
                    this.materialResponse = materialResponse;
                }, throwable -> {

                });
    }

    private void getMaxNumInfo() {
        // Same pattern as getMaterial. Success stores the per-pid number data that doSetNumberInfo
        // reads later; failure leaves the field null.
        RxHttp.get(Url.queueUrl + "getnumber/getNumber/findMaxNumbersByAmpm")
                .addHeader("Authorization", token)
                .asClass(BookPicNumInfoResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(picNumInfoResponse -> {
                    this.picNumInfoResponse = picNumInfoResponse;
                }, throwable -> {

                });

    }

    private void getDeptInfo() {
        // Loads the hall/department/project tree. On failure nothing is stored, so allInfoList
        // stays as it was, empty on first load.
        RxHttp.get(Url.queueUrl + "getnumber/baseItem/findTree")
                .addHeader("Authorization", token)
                .asClass(BookDeptResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    doSetData(response);
                }, throwable -> {

                });

    }

    private void doSetData(BookDeptResponse response) {
        // Clearing and refilling the same list keeps it the object the hall adapter was given,
        // while the tree is replaced wholesale.
        allInfoList.clear();
        allInfoList.addAll(response.getData());
    }

    private void getIntentParams() {
        token = getIntent().getStringExtra("token");
        userId = getIntent().getStringExtra("userId");
    }

    private void initViews() {
        tvTitle.setText("办事取号");
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Yes shows the area row and no hides it. Hiding does not clear the area fields;
                // doCommit decides by rbYes alone.
                if (checkedId == R.id.rb_yes) {
                    rlArea.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rb_no) {
                    rlArea.setVisibility(View.GONE);
                }
            }
        });
        rgNum.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every id other than rb_morning maps to "2", so only the two buttons in the group
                // are expected here.
                if (checkedId == R.id.rb_morning) {
                    ampm = "1";
                } else {
                    ampm = "2";
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_choose_hall, R.id.tv_choose_dept, R.id.tv_choose_project, R.id.btn_cancel, R.id.btn_commit, R.id.tv_choose_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_choose_hall:
                doChooseHall();
                break;
            case R.id.tv_choose_dept:
                // A department needs a hall first. The check reads the hall TextView, which is
                // empty until a hall is picked. On failure it shows a short toast and returns
                // without opening anything.
                if (TextUtils.isEmpty(tvChooseHall.getText())) {
                    Toast.makeText(this, "请先选择大厅", Toast.LENGTH_SHORT).show();
                    return;
                }
                doChooseDetp();
                break;
            case R.id.tv_choose_project:
                // A project needs both a hall and a department. Because a new hall clears the
                // department text, picking hall A, department B and then hall C makes this second
                // check fail until a department is picked again.
                if (TextUtils.isEmpty(tvChooseHall.getText())) {
                    Toast.makeText(this, "请先选择大厅", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tvChooseDept.getText())) {
                    Toast.makeText(this, "请先选择部门", Toast.LENGTH_SHORT).show();
                    return;
                }
                doChoosePoject();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_commit:
                doCommit();
                break;
            case R.id.tv_choose_area:
                doChooseArea();
                break;
        }
    }

    private void doCommit() {
        // Values are copied from the selection fields as they stand, so any that were never chosen
        // are still null here.
        BookCommitRequest request = new BookCommitRequest();
        request.setUserId(userId);
        request.setDeptId(deptId);
        request.setDeptName(deptName);
        request.setItemId(itemId);
        request.setItemName(itemName);
        request.setAmpm(ampm);
        request.setHallId(hallId);
        request.setHallName(hallName);
        // warning goes out as the string "true" or "false". The four area values are added only in
        // the yes case; otherwise they are left off the request.
        if (rbYes.isChecked()) {
            request.setWarning("true");
            request.setWarningCode(warningCode);
            request.setWarningName(warningName);
            request.setAreaCode(areaCode);
            request.setAreaName(areaName);
        } else {
            request.setWarning("false");
        }
        // The request object is serialised to a JSON string with Gson and posted as the body,
        // again with the Authorization header.
        RxHttp.postJson(Url.queueUrl + "getnumber/getNumber/save")
                .addHeader("Authorization", token)
                .addAll(new Gson().toJson(request))
                .asClass(BookeCommitResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Code 0 counts as success. finish() only schedules the close, so the event is
                    // still posted and the server message is still toasted in both the success and
                    // the other-code cases.
                    if (response.getCode() == 0) {
                        finish();
                        EventBus.getDefault().post(new RefreshEvent());
                    }
                    Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }, throwable -> {
                    // A network or parsing failure shows a long toast and leaves the screen open,
                    // so the user can press commit again.
                    Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG).show();
                });
    }

    private void doChooseDetp() {
        // Copies the chosen hall's departments into a new list for the adapter. The click handler
        // reads the same index from both that copy and the source.
        List<BookDeptResponse.DataBean.ChildrenBean> childrenBeanList = new ArrayList<>();
        // Uses hallPosition from the last hall pick; if no hall was picked, the onViewClicked gate
        // has already returned.
        childrenBeanList.addAll(allInfoList.get(hallPosition).getChildren());
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        // Inflated without a parent because the view becomes the dialog's content. The same sheet
        // layout is reused by all four choosers.
        View rootView = getLayoutInflater().inflate(R.layout.layout_project_material, null);
        bottomSheetDialog.setContentView(rootView);
        RecyclerView rv = rootView.findViewById(R.id.rv);
        TextView tv_cancel = rootView.findViewById(R.id.tv_cancel);
        // Cancel only closes the sheet and changes no selection.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        CommonRecyclerAdapter<BookDeptResponse.DataBean.ChildrenBean> adapter =
                new CommonRecyclerAdapter<BookDeptResponse.DataBean.ChildrenBean>(this,
                        R.layout.item_project_material, childrenBeanList) {
                    @Override
                    public void onUpdate(BaseAdapterHelper helper, BookDeptResponse.DataBean.ChildrenBean item, int position) {
                        helper.setText(R.id.tv, item.getName());
                    }
                };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int i) {
                // Index i matches the same element in the copy and in the hall's children list,
                // because the copy was made in the same order.
                tvChooseDept.setText(childrenBeanList.get(i).getName());
                deptId = allInfoList.get(hallPosition).getChildren().get(i).getId();
                deptName = allInfoList.get(hallPosition).getChildren().get(i).getName();
                // Changing the department invalidates the chosen project, so its text and ids are
                // cleared. The project step checks that text before it opens.
                tvChooseProject.setText("");
                itemId = null;
                itemName = null;
                // Stored so the project dialog can find this department's project list.
                deptPosition = i;
                // Both info panels stay hidden until a project is picked, since the numbers depend
                // on the project.
                llNumberInfo.setVisibility(View.GONE);
                llMaterial.setVisibility(View.GONE);
                bottomSheetDialog.dismiss();
            }
        });
        rv.setAdapter(adapter);
        bottomSheetDialog.show();
    }

    private void doChoosePoject() {
        List<BookDeptResponse.DataBean.ChildrenBean.ChilBean> childrenBeanList = new ArrayList<>();
        // Walks the tree using both stored positions. For example, hallPosition 1 and deptPosition
        // 2 list the projects of the third department in the second hall.
        childrenBeanList.addAll(allInfoList.get(hallPosition).getChildren().get(deptPosition).getChildren());
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View rootView = getLayoutInflater().inflate(R.layout.layout_project_material, null);
        bottomSheetDialog.setContentView(rootView);
        RecyclerView rv = rootView.findViewById(R.id.rv);
        TextView tv_cancel = rootView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        CommonRecyclerAdapter<BookDeptResponse.DataBean.ChildrenBean.ChilBean> adapter =
                new CommonRecyclerAdapter<BookDeptResponse.DataBean.ChildrenBean.ChilBean>(this,
                        R.layout.item_project_material, childrenBeanList) {
                    @Override
                    public void onUpdate(BaseAdapterHelper helper, BookDeptResponse.DataBean.ChildrenBean.ChilBean item, int position) {
                        helper.setText(R.id.tv, item.getName());
                    }
                };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int i) {
                tvChooseProject.setText(childrenBeanList.get(i).getName());
                // Fills the number lines from the already-loaded number data before the ids are
                // stored. The two steps do not depend on each other.
                doSetNumberInfo(childrenBeanList.get(i));
                itemId = childrenBeanList.get(i).getId();
                itemName = childrenBeanList.get(i).getName();
                // Shows the number panel, filled just above when the data is there, and keeps the
                // material panel hidden.
                llNumberInfo.setVisibility(View.VISIBLE);
                llMaterial.setVisibility(View.GONE);
                doSetMaterial(childrenBeanList.get(i));
                bottomSheetDialog.dismiss();
            }
        });
        rv.setAdapter(adapter);
        bottomSheetDialog.show();
    }

    private void doSetMaterial(BookDeptResponse.DataBean.ChildrenBean.ChilBean chilBean) {
        chilBean.getAddress();
    }

    private void doSetNumberInfo(BookDeptResponse.DataBean.ChildrenBean.ChilBean chilBean) {
        // pid selects which per-pid block of picNumInfoResponse is shown. Only the ids listed here
        // are handled, and any other pid leaves both number lines showing their previous text. The
        // shown number is pcode followed by the value from the server, so a pcode of "A" and a
        // value of "12" display as "A12". picNumInfoResponse is filled asynchronously by
        // getMaxNumInfo; until it returns, or if it failed, the number lines are left as they are.
        if (picNumInfoResponse == null) {
            return;
        }
        // Every branch reads the same two getters from the block picked by pid: get_$1 for tvNum1
        // and get_$2 for tvNum2. For example, pid "7" reads get_$7().
        if (chilBean.getPid().equals("1")) {
            tvNum1.setText("当前号码：" + chilBean.getPcode() + picNumInfoResponse.getData().get_$1().get_$1());
            tvNum2.setText("当前号码：" + chilBean.getPcode() + picNumInfoResponse.getData().get_$1().get_$2());
        } else if (chilBean.getPid().equals("2")) {
            tvNum1.setText("当前号码：" + chilBean.getPcode() + picNumInfoResponse.getData().get_$2().get_$1());
            tvNum2.setText("当前号码：" + chilBean.getPcode() + picNumInfoResponse.getData().get_$2().get_$2());
        } else if (chilBean.getPid().equals("5")) {
            tvNum1.setText("当前号码：" + chilBean.getPcode() + picNumInfoResponse.getData().get_$5().get_$1());
            tvNum2.setText("当前号码：" + chilBean.getPcode() + picNumInfoResponse.getData().get_$5().get_$2());
        } else if (chilBean.getPid().equals("6")) {
            tvNum1.setText("当前号码：" + chilBean.getPcode() + picNumInfoResponse.getData().get_$6().get_$1());
            tvNum2.setText("当前号码：" + chilBean.getPcode() + picNumInfoResponse.getData().get_$6().get_$2());
        } else if (chilBean.getPid().equals("7")) {
            tvNum1.setText("当前号码：" + chilBean.getPcode() + picNumInfoResponse.getData().get_$7().get_$1());
            tvNum2.setText("当前号码：" + chilBean.getPcode() + picNumInfoResponse.getData().get_$7().get_$2());
        } else if (chilBean.getPid().equals("8")) {
            tvNum1.setText("当前号码：" + chilBean.getPcode() + picNumInfoResponse.getData().get_$8().get_$1());
            tvNum2.setText("当前号码：" + chilBean.getPcode() + picNumInfoResponse.getData().get_$8().get_$2());
        } else if (chilBean.getPid().equals("9")) {
            tvNum1.setText("当前号码：" + chilBean.getPcode() + picNumInfoResponse.getData().get_$9().get_$1());
            tvNum2.setText("当前号码：" + chilBean.getPcode() + picNumInfoResponse.getData().get_$9().get_$2());
        } else if (chilBean.getPid().equals("10")) {
            tvNum1.setText("当前号码：" + chilBean.getPcode() + picNumInfoResponse.getData().get_$10().get_$1());
            tvNum2.setText("当前号码：" + chilBean.getPcode() + picNumInfoResponse.getData().get_$10().get_$2());
        } else if (chilBean.getPid().equals("11")) {
            tvNum1.setText("当前号码：" + chilBean.getPcode() + picNumInfoResponse.getData().get_$11().get_$1());
            tvNum2.setText("当前号码：" + chilBean.getPcode() + picNumInfoResponse.getData().get_$11().get_$2());
        } else if (chilBean.getPid().equals("12")) {
            tvNum1.setText("当前号码：" + chilBean.getPcode() + picNumInfoResponse.getData().get_$12().get_$1());
            tvNum2.setText("当前号码：" + chilBean.getPcode() + picNumInfoResponse.getData().get_$12().get_$2());
        } else if (chilBean.getPid().equals("13")) {
            tvNum1.setText("当前号码：" + chilBean.getPcode() + picNumInfoResponse.getData().get_$13().get_$1());
            tvNum2.setText("当前号码：" + chilBean.getPcode() + picNumInfoResponse.getData().get_$13().get_$2());
        } else if (chilBean.getPid().equals("14")) {
            tvNum1.setText("当前号码：" + chilBean.getPcode() + picNumInfoResponse.getData().get_$14().get_$1());
            tvNum2.setText("当前号码：" + chilBean.getPcode() + picNumInfoResponse.getData().get_$14().get_$2());
        }
    }

    /*选择大厅*/
    private void doChooseHall() {
        // Both panels are hidden as soon as this dialog opens, before any pick. They stay hidden
        // even if the dialog is cancelled.
        llNumberInfo.setVisibility(View.GONE);
        llMaterial.setVisibility(View.GONE);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View rootView = getLayoutInflater().inflate(R.layout.layout_project_material, null);
        bottomSheetDialog.setContentView(rootView);
        RecyclerView rv = rootView.findViewById(R.id.rv);
        TextView tv_cancel = rootView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        CommonRecyclerAdapter<BookDeptResponse.DataBean> adapter =
                new CommonRecyclerAdapter<BookDeptResponse.DataBean>(this,
                        R.layout.item_project_material, allInfoList) {
                    @Override
                    public void onUpdate(BaseAdapterHelper helper, BookDeptResponse.DataBean item, int position) {
                        helper.setText(R.id.tv, item.getName());
                    }
                };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int i) {
                tvChooseHall.setText(allInfoList.get(i).getName());
                // Saved for the department and project dialogs, which index allInfoList with it.
                hallPosition = i;
                hallId = allInfoList.get(i).getId();
                hallName = allInfoList.get(i).getName();
                // A new hall invalidates both lower levels. Clearing their text forces the
                // department and project to be chosen again, because the later steps gate on these
                // TextViews being non-empty. Their ids are cleared so a commit cannot send them.
                tvChooseDept.setText("");
                tvChooseProject.setText("");
                deptId = null;
                deptName = null;
                itemId = null;
                itemName = null;
                llNumberInfo.setVisibility(View.GONE);
                llMaterial.setVisibility(View.GONE);
                bottomSheetDialog.dismiss();
            }
        });
        rv.setAdapter(adapter);
        bottomSheetDialog.show();
    }

    /*选择地区*/
    private void doChooseArea() {
        // The area list is fetched again on each tap, with a state parameter of "1". The dialog
        // appears only when the response arrives; on failure nothing happens.
        RxHttp.get(Url.queueUrl + "getnumber/warningInfo/findAreaInfo")
                .addHeader("Authorization", token)
                .add("state", "1")
                .asClass(BookAreaResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    doShowDialog(response);
                }, throwable -> {

                });

    }

    private void doShowDialog(BookAreaResponse response) {
        // The areas are read straight from the response, and the adapter and the click handler
        // share this same list.
        List<BookAreaResponse.DataBean.AreasBean> areasBeanList = response.getData().getAreas();
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View rootView = getLayoutInflater().inflate(R.layout.layout_project_material, null);
        bottomSheetDialog.setContentView(rootView);
        RecyclerView rv = rootView.findViewById(R.id.rv);
        TextView tv_cancel = rootView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        CommonRecyclerAdapter<BookAreaResponse.DataBean.AreasBean> adapter =
                new CommonRecyclerAdapter<BookAreaResponse.DataBean.AreasBean>(this,
                        R.layout.item_project_material, areasBeanList) {
                    @Override
                    public void onUpdate(BaseAdapterHelper helper, BookAreaResponse.DataBean.AreasBean item, int position) {
                        helper.setText(R.id.tv, item.getAreaName());
                    }
                };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int i) {
                // All five values come from the same tapped item, so the area and warning codes
                // always belong to one entry.
                tvChooseArea.setText(areasBeanList.get(i).getAreaName());
                warningCode = areasBeanList.get(i).getWarningCode();
                warningName = areasBeanList.get(i).getWarningName();
                areaCode = areasBeanList.get(i).getAreaCode();
                areaName = areasBeanList.get(i).getAreaName();
                bottomSheetDialog.dismiss();
            }
        });
        rv.setAdapter(adapter);
        bottomSheetDialog.show();
    }
}
