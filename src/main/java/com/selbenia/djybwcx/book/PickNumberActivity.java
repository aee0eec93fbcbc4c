/*
 * Screen that hosts the number-list fragment. onCreate reads the token and userId extras before
 * adding the fragment, so the fragment can read them back through getToken and getIdCard.
 */
package com.selbenia.djybwcx.book;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.main.ui.BaseActivity;

/**
 * 我的取号：承载 BookNumList2Fragment（已办结的号码），并向它提供 token 与 userId
 */
public class PickNumberActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String token;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_number);
        ButterKnife.bind(this);
        getIntentParams();
        tvTitle.setText("我的取号");
        // Adds only on a fresh start. After a restore, the fragment manager has already recreated
        // the fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new BookNumList2Fragment()).commit();
        }
    }

    private void getIntentParams() {
        token = getIntent().getStringExtra("token");
        userId = getIntent().getStringExtra("userId");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    public String getToken() {
        return token;
    }

    /**
     * Returns the userId extra, which BookMainActivity fills from the stored ID_CARD value.
     */
    public String getIdCard() {
        return userId;
    }
}
