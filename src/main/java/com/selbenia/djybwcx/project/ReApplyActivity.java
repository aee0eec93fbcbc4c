/*
 * Resubmits the materials a project still needs and shows those already accepted. Loading runs as
 * a chain in which each request is sent only from the previous one's success callback: the project
 * detail sets isApply, the requested-material list builds the upload rows and fills needMaterial,
 * and the full list then shows the remaining materials as passed. Tapping a row's upload link
 * records that row in the mCurrent* fields. The picked file is uploaded, checked on the server,
 * and listed under the row that was current when the check returned. Submitting first asks how
 * many materials are still missing, and it only submits and opens ReApplySecondActivity when that
 * count is 0.
 */
package com.selbenia.djybwcx.project;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.selbenia.djybwcx.main.ui.BaseActivity;
import com.selbenia.http.bean.CheckUploadResponse;
import com.selbenia.http.bean.DeleteImageRequest;
import com.selbenia.http.bean.GetImageListRequest;
import com.selbenia.http.bean.GetImageResponse;
import com.selbenia.http.bean.ManagementRequest;
import com.selbenia.http.bean.MateriallistBean;
import com.selbenia.http.bean.MaterilBean;
import com.selbenia.http.bean.NeedMaterialResponse;
import com.selbenia.http.bean.ProjectDetailRequest;
import com.selbenia.http.bean.ProjectDetailResponse;
import com.selbenia.http.bean.ReApplyCheckResponse;
import com.selbenia.http.bean.SubmitMaterialsRequest;
import com.selbenia.http.bean.UploadFileResponse;
import com.selbenia.http.url.Url;
import com.selbenia.util.SharedPreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class ReApplyActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_case)
    TextView tvCase;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.ll_reapply)
    LinearLayout llReapply;
    @BindView(R.id.ll_pass_material)
    LinearLayout llPassMaterial;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_need_name)
    TextView tvNeedName;
    @BindView(R.id.ll_need_apply)
    LinearLayout llNeedApply;

    /**
     * The three identifiers are replaced by the intent extras in getIntentParams and then sent
     * with the loading requests.
     */
    private String projectguid = "";
    private String areacode = "";
    private String taskguid = "";
    /**
     * Fixed at "1" and sent only with the requested-material list request.
     */
    private String type = "1";

    /**
     * Holds one entry per requested-material row, pairing the row's LinearLayout with the file
     * views added to it. doCheckSuccess finds the row by comparing layout references.
     */
    List<MaterilBean> materilBeans = new ArrayList<>();

    /**
     * mCurrentlayout, mCurrentClientId and mProjectMaterialGuId are written by a row's upload tap
     * and read later by the upload callbacks. The row tapped last before a result arrives
     * therefore decides where the file goes.
     */
    private LinearLayout mCurrentlayout = null;
    private String mCurrentClientId = "";
    MateriallistBean mCurrentBean;
    /**
     * needMaterial is filled in doSetNeedList before getAllMaterialList is called, so
     * doSetAllMaterial can subtract it. showMaterial is what is left and is rendered as passed.
     */
    private List<String> needMaterial = new ArrayList<>();
    private List<String> allMaterial = new ArrayList<>();
    private List<String> showMaterial = new ArrayList<>();
    /**
     * Holds the requested-material beans as received. The same list is sent unchanged in both the
     * check request and the submit request.
     */
    private List<MateriallistBean> submitRequest = new ArrayList<>();
    /**
     * Set in doSetData before the rows are built, so every row and both buttons see the final
     * value. Once set to true it is never reset.
     */
    private boolean isApply = false;
    private String mUpload = "";
    private String mProjectMaterialGuId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_apply);
        ButterKnife.bind(this);
        // The extras must be read before initData, because every request sends these values.
        getIntentParams();
        initViews();
        initData();
    }

    private void getIntentParams() {
        projectguid = getIntent().getStringExtra("projectguid");
        areacode = getIntent().getStringExtra("areacode");
        taskguid = getIntent().getStringExtra("taskguid");
    }

    private void initData() {
        // Only the detail request starts here. If any step returns a non-zero code or fails, the
        // chain stops without a message, apart from the detail toast.
        getProjectDetail();
    }

    private void getAllMaterialList() {
        ProjectDetailRequest pd = new ProjectDetailRequest();
        pd.setAreacode(areacode);
        pd.setProjectguid(projectguid);
        pd.setTaskguid(taskguid);
        // 发送请求
        RxHttp.postJson(Url.baseUrl + "api/epoint/getSubmitMaterialList")
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .addAll(new Gson().toJson(pd))
                .asClass(NeedMaterialResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // On a non-zero code or an error, the passed-materials section stays empty.
                    if (response.getCode() == 0) {
                        doSetAllMaterial(response);
                    }
                },throwable -> {
                });
    }

    /**
     * Worked example: if the full list is A, B, C and needMaterial is B, then showMaterial becomes
     * A, C and two read-only rows are added.
     */
    private void doSetAllMaterial(NeedMaterialResponse response) {
        for (int j = 0; j < response.getData().getCustom().getMateriallist().size(); j++) {
            allMaterial.add(response.getData().getCustom().getMateriallist().get(j).getProjectmaterialname());
        }
        showMaterial.addAll(allMaterial);
        for (int j = 0; j < allMaterial.size(); j++) {
            String attatchName = allMaterial.get(j);
            for (int i = 0; i < needMaterial.size(); i++) {
                if (attatchName.equals(needMaterial.get(i))) {
                    // remove(Object) drops only the first equal entry, and it does so once for
                    // each match found by the inner loop.
                    showMaterial.remove(attatchName);
                }
            }
        }
        for (int i = 0; i < showMaterial.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.item_pass_material, null);

            TextView tvMaterialName = view.findViewById(R.id.tv_material_name);
            TextView tvUpload = view.findViewById(R.id.tv_upload);
            // Passed materials need no upload, so their rows hide the link.
            tvUpload.setVisibility(View.GONE);
            tvMaterialName.setText(showMaterial.get(i));
            llPassMaterial.addView(view);
        }
    }

    private void getNeedMaterialList() {
        ProjectDetailRequest pd = new ProjectDetailRequest();
        pd.setAreacode(areacode);
        pd.setProjectguid(projectguid);
        pd.setTaskguid(taskguid);
        pd.setType(type);
        // 发送请求
        RxHttp.postJson(Url.baseUrl + "api/epoint/getViewInitMaterialList")
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .addAll(new Gson().toJson(pd))
                .asClass(NeedMaterialResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == 0) {
                        doSetNeedList(response);
                    }
                },throwable -> {
                });
    }

    /**
     * Builds one upload row per requested material, collects the names into needMaterial and the
     * summary text, and only then starts the full-list request.
     */
    private void doSetNeedList(NeedMaterialResponse response) {
        StringBuilder builder = new StringBuilder();
        List<MateriallistBean> materiallist = response.getData().getCustom().getMateriallist();
        for (int i = 0; i < materiallist.size(); i++) {
            MateriallistBean bean = materiallist.get(i);
            View view = getLayoutInflater().inflate(R.layout.item_material, null);

            LinearLayout llitem = view.findViewById(R.id.ll_item);
            TextView tv_material_name = view.findViewById(R.id.tv_material_name);
            TextView tv_upload = view.findViewById(R.id.tv_upload);
            // Once the materials are submitted, the rows are display-only, so the upload link is
            // hidden.
            if (isApply){
                tv_upload.setVisibility(View.GONE);
            }else {
                tv_upload.setVisibility(View.VISIBLE);
            }
            // Clears the files already attached to this material's clientguid on the server, so
            // the resubmission starts empty; not once submitted (isApply), when the screen only
            // shows the materials. The request runs once per row, and the calls finish in no fixed
            // order.
            if (!isApply){
                doGetImageList(bean.getClientguid(), null);
            }
            mCurrentBean = bean;
            MaterilBean materilBean = new MaterilBean();
            materilBean.setLinearLayout(llitem);
            materilBeans.add(materilBean);
            // The listener captures this row's llitem and bean, so tapping any row points the
            // upload state at that row. Request code 1000 is matched in onActivityResult, and the
            // picker allows one file.
            tv_upload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCurrentlayout = llitem;
                    mCurrentClientId = bean.getClientguid();
                    mProjectMaterialGuId = bean.getProjectmaterialguid();
                    FilePicker
                            .from(ReApplyActivity.this)
                            .chooseForMimeType()
                            .setMaxCount(1)
                            .setFileTypes("png", "gif", "doc", "xls", "pdf", "txt", "zip")
                            .requestCode(1000)
                            .start();
                }
            });
            tv_material_name.setText(bean.getProjectmaterialname());
            llReapply.addView(view);
            // The last name gets the count suffix and every other name gets a separator. For
            // example, names A and B give "A、B(共2份资料)".
            if (i ==materiallist.size() - 1 ){
                builder.append(bean.getProjectmaterialname());
                builder.append("(共" + materiallist.size() + "份资料)");
            }else {
                builder.append(bean.getProjectmaterialname());
                builder.append("、");
            }

            // needMaterial must be complete before getAllMaterialList runs, which the call at the
            // end of this method guarantees.
            needMaterial.add(bean.getProjectmaterialname());
        }
        if (isApply){
            tvNeedName.setText("已提交");
        }else {
            tvNeedName.setText(builder.toString());
        }
        submitRequest.addAll(response.getData().getCustom().getMateriallist());
        // Called here rather than from initData, so the full list is always compared against a
        // filled needMaterial.
        getAllMaterialList();
    }

    /*
     * 获取已经上传的文件列表，删除其中名为 name 的一份（name 为 null 时删除全部）
     * */
    private void doGetImageList(String clientguid, String name) {
        GetImageListRequest getImage = new GetImageListRequest();
        getImage.setClientguid(clientguid);
        // 发送请求
        RxHttp.postJson(Url.baseUrl + "api/epoint/getMaterialAttachListbyClientguid")
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .addAll(new Gson().toJson(getImage))
                .asClass(GetImageResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The response code is not checked here; the attachment list goes straight to
                    // deletion.
                    doDeletAllImage(response, name);
                },throwable -> {
                });
    }

    /*
     * 删除所有之前上传的图片；name 不为 null 时只删除第一份同名的
     * */
    private void doDeletAllImage(GetImageResponse response, String name) {
        for (int j = 0; j < response.getData().getCustom().getAttachlist().size(); j++) {
            GetImageResponse.DataBean.CustomBean.AttachlistBean attachlistBean = response.getData().getCustom().getAttachlist().get(j);
            // With a name given, attachments with any other name are skipped. With null, every
            // attachment is deleted.
            if (name != null && !name.equals(attachlistBean.getAttachname())) {
                continue;
            }
            DeleteImageRequest deleteImageRequest = new DeleteImageRequest();
            deleteImageRequest.setAttachguid(attachlistBean.getAttachguid());
            // Each delete is sent on its own and its result is ignored, so the view does not wait
            // for or confirm deletion.
            RxHttp.postJson(Url.baseUrl + "api/epoint/attachDelete")
                    .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                    .addAll(new Gson().toJson(deleteImageRequest))
                    .asString()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {

                    },throwable -> {
                    });
            // This stops after the first match, so when several uploads share a name only one is
            // removed per tap.
            if (name != null) {
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                // This is the result key under which the file picker returns its selection.
                List<EssFile> mList = data.getParcelableArrayListExtra("extra_result_selection");
                StringBuilder sb = new StringBuilder();
                // Each picked file is uploaded under mCurrentClientId as it stands when the picker
                // returns.
                for (EssFile file : mList) {
                    sb.append(file.getMimeType())
                            .append(" | ")
                            .append(file.getName())
                            .append("\n\n");
                    doUploadFile(file);
                }
            }
        }

    }

    /*
     * 上传文件
     * */
    private void doUploadFile(EssFile file) {
        // The dialog is hidden in doFinally, which runs on success and on error alike.
        showDialog("文件上传中...");
        // 发送请求
        RxHttp.postForm(Url.baseUrl + "api/epoint/attachUpload")
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .addFile("file",file.getFile())
                .add("clientguid",mCurrentClientId)
                .add("attachname",file.getName())
                .add("source","本地上传")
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
                    // Only a zero code triggers the check, so a rejected upload just closes the
                    // dialog with no message.
                    if (response.getCode() == 0) {
                        doCheckSuccess(file.getName());
                    }
                },throwable -> {
                });
    }

    /*
     * 查询文件是否上传成功
     * */
    private void doCheckSuccess(final String name) {
        // This is a second dialog for the check request, hidden by this chain's own doFinally.
        showDialog("文件上传中...");
        ManagementRequest request = new ManagementRequest();
        request.setClientguid(mCurrentClientId);
        request.setNeedload("0");
        request.setProjectmaterialguid(mProjectMaterialGuId);
        request.setProjectguid(projectguid);
        request.setStatus(10);
        if (SharedPreferenceUtil.getInstance(this).getString("LOGIN_TYPE").equals("PERSON")) {
            request.setType(20);
        }else {
            request.setType(20);
        }
        // 发送请求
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
                    // This response's code is compared as a String, unlike the int codes
                    // elsewhere.
                    if (response.getCode().equals("0")) {
                        View view = getLayoutInflater().inflate(R.layout.item_upload_material, null);
                        TextView tvUploadName = view.findViewById(R.id.tv_upload_name);
                        tvUploadName.setText(name);
                        // The new view is recorded against the row whose layout is mCurrentlayout
                        // by reference. This is the same layout it is added to below.
                        for (int i = 0; i < materilBeans.size(); i++) {
                            MaterilBean materilBean = materilBeans.get(i);
                            if (materilBean.getLinearLayout() == mCurrentlayout) {
                                materilBean.getViews().add(view);
                            }

                        }
                        // 点击文件名时从所在材料布局中移除该条目，并删除服务器上的这份文件
                        tvUploadName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                for (int i = 0; i < materilBeans.size(); i++) {
                                    MaterilBean materilBean = materilBeans.get(i);
                                    for (int j = 0; j < materilBean.getViews().size(); j++) {
                                        if (materilBean.getViews().get(j).getId() == view.getId()) {
                                            materilBean.getLinearLayout().removeView(view);
                                        }
                                    }
                                }
                                // This uses the clientguid captured in this check's request, so
                                // the delete targets the file's own row even if another row was
                                // tapped since.
                                doGetImageList(request.getClientguid(), name);
                            }
                        });
                        // The uploaded-file entry appears under the row's layout, below its name
                        // and link.
                        mCurrentlayout.addView(view);
                    }
                    // The server message is shown whether or not the check succeeded.
                    Toast.makeText(this, response.getMsg(), Toast.LENGTH_LONG).show();
                },throwable -> {
                    throwable.printStackTrace();
                });

    }

    /*
     * 获取项目详情
     * */
    private void getProjectDetail() {
        ProjectDetailRequest pd = new ProjectDetailRequest();
        pd.setAreacode(areacode);
        pd.setProjectguid(projectguid);
        pd.setTaskguid(taskguid);
        // 发送请求
        RxHttp.postJson(Url.baseUrl + "api/epoint/getProjectDetail")
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .addAll(new Gson().toJson(pd))
                .asClass(ProjectDetailResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == 0) {
                        doSetData(response);
                    }
                    // The server message is shown even on a non-zero code, and the chain stops
                    // there.
                    Toast.makeText(this, response.getMsg(), Toast.LENGTH_LONG).show();
                },throwable -> {
                });
    }

    private void doSetData(ProjectDetailResponse response) {
        ProjectDetailResponse.DataBean.CustomBean custom = response.getData().getCustom();
        tvHead.setText(custom.getProjectname());
        tvCase.setText(custom.getItemid());
        tvApplyTime.setText(custom.getReceivedate());
        // A materialstatus of "1" switches the screen to read-only. Any other value leaves isApply
        // at its default of false.
        if (response.getData().getCustom().getMaterialstatus().equals("1")){
            isApply = true;
        }
        if (isApply) {
            // In read-only mode the requested-materials summary is hidden, and the button only
            // closes the screen (see onViewClicked).
            llNeedApply.setVisibility(View.GONE);
            btnLogin.setText("确定");
        } else {
            btnLogin.setText("提交");
        }
        // Runs after isApply is decided, because doSetNeedList reads it for every row.
        getNeedMaterialList();

    }

    private void initViews() {
        tvTitle.setText("办件补证");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        // In read-only mode nothing is sent and the screen just closes.
        if (isApply) {
            finish();
        } else {
            doCheckSubmit();
        }
    }

    /**
     * Asks the server how many requested materials still lack files. Submission only proceeds when
     * that count is 0.
     */
    private void doCheckSubmit() {
        SubmitMaterialsRequest submitMaterialsRequest = new SubmitMaterialsRequest();
        // The area code here is the fixed literal, not the areacode read from the intent.
        submitMaterialsRequest.setAreacode("410600");
        submitMaterialsRequest.setProjectguid(projectguid);
        submitMaterialsRequest.setMateriallist(submitRequest);
        // 发送请求
        RxHttp.postJson(Url.baseUrl + "api/epoint/checkBZMaterialIsSubmit")
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .addAll(new Gson().toJson(submitMaterialsRequest))
                .asClass(ReApplyCheckResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // For example, a count of 2 shows "还有2份材料没有上传" and nothing is submitted.
                    if(response.getData().getCustom().getNosubmitnum() == 0){
                        doSubmit();
                    }else {
                        Toast.makeText(ReApplyActivity.this, "还有" + response.getData().getCustom().getNosubmitnum() + "份材料没有上传", Toast.LENGTH_LONG).show();
                    }
                },throwable -> {
                });

    }

    /**
     * Sends the same body as the check, plus taskguid.
     */
    private void doSubmit() {
        SubmitMaterialsRequest submitMaterialsRequest = new SubmitMaterialsRequest();
        submitMaterialsRequest.setAreacode("410600");
        submitMaterialsRequest.setProjectguid(projectguid);
        submitMaterialsRequest.setMateriallist(submitRequest);
        submitMaterialsRequest.setTaskguid(taskguid);
        // 发送请求
        RxHttp.postJson(Url.baseUrl + "api/epoint/submitMaterial")
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .addAll(new Gson().toJson(submitMaterialsRequest))
                .asClass(ProjectDetailResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == 0) {
                        // The next screen receives taskguid and projectguid. Calling finish means
                        // back navigation does not return to this form.
                        Intent intent = new Intent(this, ReApplySecondActivity.class);
                        intent.putExtra("taskguid", taskguid);
                        intent.putExtra("projectguid", projectguid);
                        startActivity(intent);
                        finish();
                    }
                    // The server message is shown whether or not submission succeeded.
                    Toast.makeText(ReApplyActivity.this, response.getMsg(), Toast.LENGTH_LONG).show();
                },throwable -> {
                });
    }
}
