/*
 * Confirms a finished resubmission. It reads taskguid and projectguid from the intent, fetches the
 * project detail and fills the project name, item id and department. Both the back icon and the
 * button just close the screen. The request's Disposable is kept so onDestroy can cancel it.
 */
package com.selbenia.djybwcx.project;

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
import com.selbenia.djybwcx.main.ui.BaseActivity;
import com.selbenia.http.bean.ProjectDetailRequest;
import com.selbenia.http.bean.ProjectDetailResponse;
import com.selbenia.http.url.Url;
import com.selbenia.util.SharedPreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import rxhttp.wrapper.param.RxHttp;

public class ReApplySecondActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_case)
    TextView tvCase;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Both values come from the extras that ReApplyActivity puts before starting this screen.
     */
    private String taskguid = "";
    private String projectguid = "";
    /**
     * Set by initData and disposed in onDestroy, so the callback does not touch views after the
     * activity is gone.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_apply_second);
        ButterKnife.bind(this);
        getIntentParams();
        initViews();
        initData();
    }

    private void initViews() {
        tvTitle.setText("办件补证");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getIntentParams() {
        taskguid = getIntent().getStringExtra("taskguid");
        projectguid = getIntent().getStringExtra("projectguid");
    }

    private void initData() {
        ProjectDetailRequest pd = new ProjectDetailRequest();
        // The fixed literal is sent as the area code, matching ReApplyActivity's submit requests.
        pd.setAreacode("410600");
        pd.setProjectguid(projectguid);
        pd.setTaskguid(taskguid);
        disposable = RxHttp.postJson(Url.baseUrl + "api/epoint/getProjectDetail")
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .addAll(new Gson().toJson(pd))
                .asClass(ProjectDetailResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The fields are filled only on a zero code, and otherwise keep their layout
                    // defaults.
                    if (response.getCode() == 0) {
                        doSetData(response);
                    }
                    // The server message is shown whether or not the request succeeded.
                    Toast.makeText(ReApplySecondActivity.this, response.getMsg(), Toast.LENGTH_LONG).show();
                },throwable -> {
                    // A network failure shows a retry message, and the fields stay unfilled.
                    Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG).show();
                });
    }

    /**
     * Reads three values from the same custom block returned by getProjectDetail.
     */
    private void doSetData(ProjectDetailResponse response) {
        tvProject.setText(response.getData().getCustom().getProjectname());
        tvCase.setText(response.getData().getCustom().getItemid());
        tvDept.setText(response.getData().getCustom().getOuname());
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy cancels a request still in flight.
        disposable.dispose();
        super.onDestroy();
    }
}
