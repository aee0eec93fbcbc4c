/*
 * Shows the app name and version from AppConfig and opens ComWebViewActivity for either the
 * service agreement or the privacy policy. The back arrow closes the screen.
 */
package com.selbenia.djybwcx.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selbenia.commonbase.AppConfig;
import com.selbenia.djybwcx.R;

/**
 * 关于我们：应用名与版本，用户服务协议和隐私政策
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        tvTitle.setText("关于我们");
        // Relies on AppConfig.init having run at startup; before that, both fields still hold
        // their initial values.
        tvAppName.setText(AppConfig.APP_NAME);
        tvVersion.setText("版本 " + AppConfig.VERSION_NAME);
    }

    @OnClick({R.id.iv_back, R.id.tv_service, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Both rows share one branch, and the view id picks the title and the isPrivacy flag.
            // The privacy row sends isPrivacy true; the service row sends false.
            case R.id.tv_service:
            case R.id.tv_privacy:
                Intent intent = new Intent(this, ComWebViewActivity.class);
                intent.putExtra("title", view.getId() == R.id.tv_privacy ? "隐私政策" : "用户服务协议");
                intent.putExtra("isPrivacy", view.getId() == R.id.tv_privacy);
                startActivity(intent);
                break;
        }
    }
}
