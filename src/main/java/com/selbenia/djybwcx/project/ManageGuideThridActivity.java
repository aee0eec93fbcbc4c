/*
 * Shows the confirmation screen after an application is submitted. It reads a task GUID from the
 * launching intent and posts it as JSON to the project-and-task-basic endpoint, sending the stored
 * token in a "tk" header. On a zero result code it fills the header sentence, case number,
 * department and phone views. Views are bound in onCreate before any handler uses them, and the
 * request starts only after the GUID is read. The bottom button broadcasts ProjectCloseEvent so
 * subscribed screens such as ManagementGuideActivity finish themselves, then opens
 * MyProjectActivity and closes this one.
 */
package com.selbenia.djybwcx.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.event.ProjectCloseEvent;
import com.selbenia.djybwcx.main.ui.BaseActivity;
import com.selbenia.http.bean.ManagementRequest;
import com.selbenia.http.bean.ProjectBasicResponse;
import com.selbenia.http.url.Url;
import com.selbenia.util.SharedPreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class ManageGuideThridActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_case)
    TextView tvCase;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Replaced in getIntentParams by the "taskguid" extra, so it is null if the launching intent omits
     * that extra.
     */
    private String taskguid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_guide_thrid);
        // Binding has to follow setContentView because the generated binder looks the views up in
        // the window's decor view; after this, every @BindView field is non-null.
        ButterKnife.bind(this);

        getIntentParams();
        initViews();
        getPojectAndBasic();
    }

    private void getIntentParams(){
        taskguid = getIntent().getStringExtra("taskguid");
    }

    private void getPojectAndBasic(){
        ManagementRequest request = new ManagementRequest();
        request.setTaskguid(taskguid);

        RxHttp.postJson(Url.baseUrl+"api/epoint/getProjectAndTaskBasic")
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .addAll(new Gson().toJson(request))
                .asClass(ProjectBasicResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A non-zero code shows nothing and leaves the layout's default texts. RxJava
                    // routes request failures, parse failures and exceptions thrown in this
                    // success block to the toast handler below.
                    if (result.getCode() == 0){
                        doSetProjectBasic(result);
                    }
                }, throwable -> {
                    Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG).show();
                });
    }

    private void doSetProjectBasic(ProjectBasicResponse result){
        // The promised day count is spliced into the sentence as returned, so a promiseday of 5
        // yields a sentence ending in "需要5工作日。".
        tvHead.setText("你所申请的事项已申报成功，预计审批完成需要"+result.getData().getCustom().getPromiseday()+"工作日。");
        tvCase.setText(result.getData().getCustom().getItemid());
        tvDept.setText(result.getData().getCustom().getDepartment());
        tvPhone.setText(result.getData().getCustom().getLinktel());
    }

    private void initViews() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("申报须知");

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted before this screen finishes, so ManagementGuideActivity's onClose
                // subscriber closes that earlier screen while the new MyProjectActivity is
                // started.
                EventBus.getDefault().post(new ProjectCloseEvent());

                Intent intent = new Intent(ManageGuideThridActivity.this, MyProjectActivity.class);
                startActivity(intent);

                finish();
            }
        });
    }
}
