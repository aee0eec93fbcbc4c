/*
 * Shows a bundled HTML page in a WebView under a title taken from the "title" intent extra; the
 * back icon finishes the screen.
 */
package com.selbenia.djybwcx.main.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbenia.djybwcx.R;

public class ComWebViewActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv)
    WebView wv;


    private boolean isPrivacy = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_com_web_view);
        ButterKnife.bind(this);
        tvTitle.setText(getIntent().getStringExtra("title"));
        // A missing isPrivacy extra defaults to false, so callers that omit it get service.html,
        // while true loads user_privacy.html. Both pages come from the app's assets folder.
        isPrivacy = getIntent().getBooleanExtra("isPrivacy", false);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (isPrivacy) {
            wv.loadUrl("file:///android_asset/user_privacy.html");
        } else {
            wv.loadUrl("file:///android_asset/service.html");
        }

    }
}
