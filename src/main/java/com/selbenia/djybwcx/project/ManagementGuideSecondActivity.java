/*
 * Shows an application form for one task, fills it from the server, lets the user attach a file to
 * each listed material and then submits the project. onCreate reads taskguid, taskcaseguid and
 * centerguid from the intent and starts two separate requests: one fills the applicant fields, and
 * the other builds a row per material and sets projectguid. Tapping a row's upload link stores
 * that row's layout and ids in shared fields and opens a file picker. The picked file then flows
 * through doUploadFile and doCheckSuccess, which add an uploaded-file entry to that row. The
 * submit button first asks the server whether all materials are in, then doCommit checks the form
 * locally and posts the project, and a ProjectCloseEvent on the EventBus finishes the screen.
 */
package com.selbenia.djybwcx.project;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ess.filepicker.FilePicker;
import com.ess.filepicker.model.EssFile;
import com.google.gson.Gson;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.constant.Const;
import com.selbenia.djybwcx.event.ProjectCloseEvent;
import com.selbenia.djybwcx.main.ui.BaseActivity;
import com.selbenia.http.bean.CheckAllMaterialResponse;
import com.selbenia.http.bean.CheckAllPickRequest;
import com.selbenia.http.bean.CheckUploadResponse;
import com.selbenia.http.bean.ManagementRequest;
import com.selbenia.http.bean.MaterilBean;
import com.selbenia.http.bean.ProjectBasicResponse;
import com.selbenia.http.bean.ProjectCommitRequest;
import com.selbenia.http.bean.ProjectCommitResponse;
import com.selbenia.http.bean.ProjectMaterialResponse;
import com.selbenia.http.bean.UploadFileResponse;
import com.selbenia.http.url.Url;
import com.selbenia.util.SharedPreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rxhttp.wrapper.param.RxHttp;

public class ManagementGuideSecondActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_type)
    EditText etType;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_contract_address)
    EditText etContractAddress;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_contract_num)
    EditText etContractNum;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.ll_material)
    LinearLayout llMaterial;
    @BindView(R.id.et_contact_idcard)
    EditText etContactIdcard;
    @BindView(R.id.et_contact_name)
    EditText etContactName;

    /**
     * All four ids start as "", but getIntentParams overwrites the first three with whatever the
     * intent holds, which may be null. projectguid stays "" until the material list response
     * arrives.
     */
    private String taskguid = "";
    private String taskcaseguid = "";
    private String centerguid = "";
    private String projectguid = "";

    //添加文件的布局
    private LinearLayout mCurrentlayout = null;
    //clientguid
    private String mCurrentClientId = "";
    //是否必传
    private String mUpload = "";
    //该项目的材料guid
    private String mProjectMaterialGuId = "";
    private ProjectMaterialResponse.DataBean.CustomBean.MateriallistBean mCurrentBean = null;

    /**
     * One entry per material row, in list order, pairing the row's ll_item layout with the
     * uploaded-file views added to it. doCheckSuccess finds the entry by layout identity, and
     * doCommit counts the entries whose view list is empty.
     */
    List<MaterilBean> materilBeans = new ArrayList<>();

    /**
     * Parallel lists: index i of status pairs with index i of taskmaterials. doSetMaterial appends
     * one taskmaterialguid and one "20" per material, and doCheckAllPic sends both as arrays.
     */
    private List<String> taskmaterials = new ArrayList<>();
    private List<String> status = new ArrayList<>();

    /**
     * Filled from the basic-info response. isExpress goes into both commit branches, while
     * legalName and legalIdCard are sent only in the enterprise branch.
     */
    private String isExpress = "";
    private String legalName = "";
    private String legalIdCard = "";

    /**
     * The EventBus registration here is paired with unregister in onDestroy. getIntentParams must
     * run before initData, because both requests read the ids it sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manaagement_guide_second);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        getIntentParams();
        initViews();
        initData();
    }

    /**
     * 提交项目
     */
    private void doCommit() {

        // Checks run top to bottom and each empty field returns with its own toast, so only the
        // first missing field is reported.
        if (TextUtils.isEmpty(etName.getText().toString())) {
            Toast.makeText(this, "请先输入姓名", Toast.LENGTH_LONG).show();
            return;
        }

        if (TextUtils.isEmpty(etNumber.getText().toString())) {
            Toast.makeText(this, "请先输入身份证号", Toast.LENGTH_LONG).show();
            return;
        }

        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            Toast.makeText(this, "请先输入手机号", Toast.LENGTH_LONG).show();
            return;
        }

        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            Toast.makeText(this, "请先输入通讯地址", Toast.LENGTH_LONG).show();
            return;
        }

        if (TextUtils.isEmpty(etContactName.getText().toString())) {
            Toast.makeText(this, "请先输入联系人姓名", Toast.LENGTH_LONG).show();
            return;
        }

        if (TextUtils.isEmpty(etContactIdcard.getText().toString())) {
            Toast.makeText(this, "请先输入联系人身份证", Toast.LENGTH_LONG).show();
            return;
        }

        // etContractAddress holds the link phone set in doSetProjectBasic, so its toast asks for
        // the contact phone and its text is sent as contactphone below.
        if (TextUtils.isEmpty(etContractAddress.getText().toString())) {
            Toast.makeText(this, "请先输入联系人手机号", Toast.LENGTH_LONG).show();
            return;
        }

        // Counts materials that have no uploaded-file view. For example, with three rows where
        // only the second has none, requestCount is 1 and the toast reads 您还有1份材料需要提交.
        int requestCount = 0;
        for (int i = 0; i < materilBeans.size(); i++) {
            if (materilBeans.get(i).getViews().size() == 0) {
                requestCount++;
            }
        }
        if (requestCount != 0) {
            Toast.makeText(this, "您还有" + requestCount + "份材料需要提交", Toast.LENGTH_LONG).show();
            return;
        }

        ProjectCommitRequest request = new ProjectCommitRequest();
        // Any LOGIN_TYPE other than PERSON takes the enterprise branch. That branch sends the
        // legal name and card kept from the basic-info response instead of the edit fields, plus
        // an empty postcode. The personal branch sends etName and etNumber as applicant name and
        // idcard.
        if (!SharedPreferenceUtil.getInstance(this).getString("LOGIN_TYPE").equals("PERSON")) {
            //企业认证
            request.setProjectguid(projectguid);
            request.setTaskguid(taskguid);
            request.setLegal(legalName);
            request.setOrgalegalidnumber(legalIdCard);
            request.setCertype("16");
            request.setApplyertype("10");
            request.setContactname(etContactName.getText().toString());
            request.setContactmobile(etPhone.getText().toString());
            request.setContactphone(etContractAddress.getText().toString());
            request.setContactidnum(etContactIdcard.getText().toString());
            request.setPostcode("");
            request.setAddress(etAddress.getText().toString());
            request.setRemark("");
            request.setIf_express(isExpress);
        } else {
            //个人认证
            request.setProjectguid(projectguid);
            request.setTaskguid(taskguid);
            request.setLegal("");
            request.setApplyername(etName.getText().toString());
            request.setIdcard(etNumber.getText().toString());
            request.setCertype("22");
            request.setApplyertype("20");
            request.setContactname(etContactName.getText().toString());
            request.setContactmobile(etPhone.getText().toString());
            request.setContactphone(etContractAddress.getText().toString());
            request.setContactidnum(etContactIdcard.getText().toString());
            request.setAddress(etAddress.getText().toString());
            request.setRemark("");
            request.setIf_express(isExpress);
        }

        // Only a code of "0", compared as a string here, moves on to the next screen with taskguid
        // passed along. Any other code, or a network error, leaves the user here with no message.
        RxHttp.postJson(Url.baseUrl + "api/epoint/submitProjectByTaskguid")
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .addAll(new Gson().toJson(request))
                .asClass(ProjectCommitResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(content -> {
                    if (content.getCode().equals("0")) {
                        Intent intent = new Intent(ManagementGuideSecondActivity.this, ManageGuideThridActivity.class);
                        intent.putExtra("taskguid", taskguid);
                        startActivity(intent);
                    }
                }, throwable -> {
                });
    }


    /**
     * 获取前一页传来的参数
     */
    private void getIntentParams() {
        taskguid = getIntent().getStringExtra("taskguid");
        taskcaseguid = getIntent().getStringExtra("taskcaseguid");
        centerguid = getIntent().getStringExtra("centerguid");
    }

    /**
     * 加载项目基本信息和材料列表
     */
    private void initData() {
        // The two requests run at the same time and can answer in either order. They write
        // separate state, but doCommit needs both projectguid and the basic-info fields to be set.
        getPojectAndBasic();
        getPojectAndBasicMaterial();
    }

    /**
     * 获取项目下的材料列表
     */
    private void getPojectAndBasicMaterial() {
        ManagementRequest request = new ManagementRequest();
        request.setTaskguid(taskguid);
        // The area code is a fixed literal, and the applyer type is always Const.CASE_PERSON
        // whatever LOGIN_TYPE holds.
        request.setAreacode("410600");
        request.setCenterguid(centerguid);
        request.setTaskcaseguid(taskcaseguid);
        request.setApplyertype(Const.CASE_PERSON);

        RxHttp.postJson(Url.baseUrl + "api/epoint/initProjectReturnMaterials")
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .addAll(new Gson().toJson(request))
                .asClass(ProjectMaterialResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(content -> {
                    // The code is compared as a number here. On a nonzero code or an error,
                    // llMaterial stays empty and projectguid stays "".
                    if (content.getCode() == 0) {
                        doSetMaterial(content);
                    }
                }, throwable -> {
                });
    }

    /**
     * Sets projectguid, clears llMaterial and appends to taskmaterials and status. It then
     * inflates one item_material row per material and records each row's layout in materilBeans.
     */
    private void doSetMaterial(ProjectMaterialResponse content) {
        projectguid = content.getData().getCustom().getProjectguid();
        llMaterial.removeAllViews();
        ProjectMaterialResponse.DataBean.CustomBean customBean = content.getData().getCustom();

        // Fills the parallel lists in a separate pass so they stay aligned by index with the
        // material list.
        for (int i = 0; i < customBean.getMateriallist().size(); i++) {
            taskmaterials.add(customBean.getMateriallist().get(i).getTaskmaterialguid());
            status.add("20");
        }

        for (int i = 0; i < customBean.getMateriallist().size(); i++) {
            ProjectMaterialResponse.DataBean.CustomBean.MateriallistBean materiallistBean = customBean.getMateriallist().get(i);
            View view = getLayoutInflater().inflate(R.layout.item_material, null);
            LinearLayout llitem = view.findViewById(R.id.ll_item);
            TextView tvName = view.findViewById(R.id.tv_material_name);
            TextView tvUpload = view.findViewById(R.id.tv_upload);
            mCurrentBean = materiallistBean;

            MaterilBean materilBean = new MaterilBean();
            materilBean.setLinearLayout(llitem);
            materilBeans.add(materilBean);

            // The listener captures this row's llitem and bean, so a tap points the shared
            // mCurrent* fields at this row. doCheckSuccess reads those fields later, so an upload
            // result lands on whichever row was tapped last.
            tvUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCurrentlayout = llitem;
                    mCurrentClientId = materiallistBean.getClientguid();
                    mUpload = materiallistBean.getNeedload();
                    mProjectMaterialGuId = materiallistBean.getProjectmaterialguid();
                    // Allows at most one file of the listed types; onActivityResult matches
                    // requestCode 1000.
                    FilePicker.from(ManagementGuideSecondActivity.this)
                            .chooseForMimeType()
                            .setMaxCount(1)
                            .setFileTypes("png", "doc", "xls", "pdf", "txt", "zip")
                            .requestCode(1000)
                            .start();
                }
            });
            tvName.setText(materiallistBean.getProjectmaterialname());
            llMaterial.addView(view);
        }
    }


    /**
     * 获取项目和事项基本信息
     */
    private void getPojectAndBasic() {
        ManagementRequest request = new ManagementRequest();
        request.setTaskguid(taskguid);

        RxHttp.postJson(Url.baseUrl + "api/epoint/getProjectAndTaskBasic")
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .addAll(new Gson().toJson(request))
                .asClass(ProjectBasicResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(content -> {
                    if (content.getCode() == 0) {
                        doSetProjectBasic(content);
                    }
                }, throwable -> {
                });
    }

    /**
     * 设置页面信息
     */
    private void doSetProjectBasic(ProjectBasicResponse content) {
        // Name and number are shown read-only. For PERSON the number is the applicant card;
        // otherwise it is the stored legalCreditCard. The contact name defaults to the applicant
        // name, and the contact ID to the stored ID_CARD.
        ProjectBasicResponse.DataBean.CustomBean customBean = content.getData().getCustom();
        tvHead.setText(customBean.getTaskname());
        etName.setText(customBean.getApplerinfo().getApplyername());
        etName.setEnabled(false);
        if (SharedPreferenceUtil.getInstance(this).getString("LOGIN_TYPE").equals("PERSON")) {
            etType.setText("身份证");
            etNumber.setText(customBean.getApplerinfo().getApplyercard());
        } else {
            etType.setText("统一社会信用代码");
            etNumber.setText(SharedPreferenceUtil.getInstance(this).getString("legalCreditCard"));
        }
        etNumber.setEnabled(false);
        etPhone.setText(customBean.getApplerinfo().getContactphone());
        etContractAddress.setText(customBean.getApplerinfo().getLinkphone());
        etContactName.setText(customBean.getApplerinfo().getApplyername());
        etContactIdcard.setText(SharedPreferenceUtil.getInstance(this).getString("ID_CARD"));
        isExpress = content.getData().getCustom().getApplerinfo().getIfexpress();
        legalName = customBean.getApplerinfo().getApplyername();
        legalIdCard = customBean.getApplerinfo().getApplyercard();
    }

    /**
     * 初始化页面
     */
    private void initViews() {
        tvTitle.setText("申报须知");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Both et_contract_num and btn_login are bound to this handler, but only btn_login matches a
     * case, so a click on et_contract_num does nothing.
     */
    @OnClick({R.id.et_contract_num, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                doCheckAllPic();
                break;
        }
    }

    /**
     * Server-side completeness check that gates doCommit. A nosubmitnum of 0 runs the local checks
     * and the submission; any other count is shown to the user.
     */
    private void doCheckAllPic() {
        CheckAllPickRequest request = new CheckAllPickRequest();
        request.setStatusarray(status);
        request.setTaskmaterialarray(taskmaterials);
        request.setTaskcaseguid(taskcaseguid);

        RxHttp.postJson(Url.baseUrl + "api/epoint/checkAllMaterialIsSubmit")
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .addAll(new Gson().toJson(request))
                .asClass(CheckAllMaterialResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(content -> {
                    // For example, a nosubmitnum of 2 shows 你还有2份材料没有提交 and doCommit is not
                    // called.
                    if (content.getData().getCustom().getNosubmitnum() == 0) {
                        doCommit();
                    } else {
                        Toast.makeText(this, "你还有" + content.getData().getCustom().getNosubmitnum() + "份材料没有提交", Toast.LENGTH_LONG).show();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns here, before data is read.
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == 1000) {
            ArrayList<EssFile> essFiles = data.getParcelableArrayListExtra("extra_result_selection");
            StringBuilder builder = new StringBuilder();
            for (EssFile essFile : essFiles) {
                builder.append(essFile.getMimeType());
                builder.append(" | ");
                builder.append(essFile.getName());
                builder.append("\n\n");
                // 52428800 is 50 × 1024 × 1024 bytes. The check is strict, so a file of exactly
                // that size gets the 50M toast and is not uploaded.
                if (52428800L > essFile.getFile().length()) {
                    doUploadFile(essFile);
                } else {
                    Toast.makeText(ManagementGuideSecondActivity.this, "不可以上传大于50M的文件", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 文件上传
     */
    private void doUploadFile(EssFile essFile) {
        showDialog("文件上传中...");
        // Sent as a multipart form with the tapped row's clientguid. doFinally hides the dialog
        // whether the request succeeds or fails.
        RxHttp.postForm(Url.baseUrl + "api/epoint/attachUpload")
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .addFile("file", essFile.getFile())
                .add("clientguid", mCurrentClientId)
                .add("attachname", essFile.getName())
                .add("source", "本地上传")
                .setMultiForm()
                .asClass(UploadFileResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideDialog();
                    }
                })
                .subscribe(response -> {
                    // A nonzero code leaves the row unchanged and shows no message.
                    if (response.getCode() == 0) {
                        // Only the file name is carried forward; the target row and ids come from
                        // the mCurrent* fields.
                        doCheckSuccess(essFile.getName());
                    }
                }, e -> Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG).show());
    }

    /**
     * 判断文件上传是否成功
     */
    private void doCheckSuccess(String name) {
        // Asks the server whether the material under mCurrentClientId now counts as uploaded,
        // sending status 10 and the row's needload and projectmaterialguid. projectguid must
        // already have been set by doSetMaterial.
        showDialog("文件上传中...");
        ManagementRequest request = new ManagementRequest();
        request.setClientguid(mCurrentClientId);
        request.setNeedload(mUpload);
        request.setProjectmaterialguid(mProjectMaterialGuId);
        request.setProjectguid(projectguid);
        request.setStatus(10);
        if (SharedPreferenceUtil.getInstance(this).getString("LOGIN_TYPE").equals("PERSON")) {
            //个人
            request.setType(20);
        } else {
            //企业
            request.setType(20);
        }
        RxHttp.postJson(Url.baseUrl + "api/epoint/checkMaterialIsUploadByClientguid")
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .addAll(new Gson().toJson(request))
                .asClass(CheckUploadResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideDialog();
                    }
                })
                .subscribe(response -> {
                    // A showbutton of "1" counts as success. A new item_upload_material entry with
                    // the file name is added to the MaterilBean whose layout is mCurrentlayout
                    // (matched by reference) and to that layout itself.
                    if (response.getData().getCustom().getShowbutton().equals("1")) {
                        //上传成功
                        View view = getLayoutInflater().inflate(R.layout.item_upload_material, null);
                        TextView tvUploadName = view.findViewById(R.id.tv_upload_name);
                        tvUploadName.setText(name);

                        for (int i = 0; i < materilBeans.size(); i++) {
                            MaterilBean materilBean = materilBeans.get(i);
                            if (materilBean.getLinearLayout() == mCurrentlayout) {
                                materilBean.getViews().add(view);
                            }
                        }
                        tvUploadName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                for (int i = 0; i < materilBeans.size(); i++) {
                                    MaterilBean materilBean = materilBeans.get(i);
                                    for (int j = 0; j < materilBean.getViews().size(); j++) {
                                        // Inflated views keep the same layout id, so this test
                                        // matches every row. The view is removed from each layout
                                        // and from its material's views, so doCommit no longer
                                        // counts it as provided.
                                        if (materilBean.getViews().get(j).getId() == view.getId()) {
                                            materilBean.getLinearLayout().removeView(view);
                                            materilBean.getViews().remove(view);
                                        }
                                    }
                                }
                            }
                        });
                        mCurrentlayout.addView(view);
                    }
                    // The server message is shown whether or not an entry was added.
                    Toast.makeText(ManagementGuideSecondActivity.this, response.getMsg(), Toast.LENGTH_LONG).show();
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    /**
     * Reaches this activity through the registration made in onCreate, and closes the screen
     * whenever a ProjectCloseEvent is posted.
     */
    @Subscribe
    public void onClose(ProjectCloseEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, so no later ProjectCloseEvent is delivered to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
