/*
 * Booking hub screen: each of its three entries opens a booking screen, and the back arrow closes
 * it. Each opened screen is passed the stored login token and ID card number as the token and
 * userId extras. ButterKnife.bind in onCreate needs the layout set first, which is why it follows
 * setContentView.
 */
package com.selbenia.djybwcx.book;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.main.ui.BaseActivity;
import com.selbenia.util.SharedPreferenceUtil;

/**
 * 智约鹤城（取号入口，登录后打开）：办事取号、陪同咨询、我的取号。
 * 取号服务用登录的 TOKEN 作 Authorization，用户身份证号（ID_CARD）作 userId
 */
public class BookMainActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pick_for_work)
    TextView tvPickForWork;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_pick_number)
    TextView tvPickNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_main);
        ButterKnife.bind(this);
        tvTitle.setText("智约鹤城");
    }

    @OnClick({R.id.iv_back, R.id.tv_pick_for_work, R.id.tv_company, R.id.tv_pick_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pick_for_work:
                doOpen(PickForWorkActivity.class);
                break;
            case R.id.tv_company:
                doOpen(CompanyActivity.class);
                break;
            case R.id.tv_pick_number:
                doOpen(PickNumberActivity.class);
                break;
        }
    }

    /**
     * Reads both values from SharedPreferenceUtil at click time, so a token saved after this
     * screen opened is still passed. PickNumberActivity reads the same two extra keys back.
     */
    private void doOpen(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("token", SharedPreferenceUtil.getInstance(this).getString("TOKEN"));
        intent.putExtra("userId", SharedPreferenceUtil.getInstance(this).getString("ID_CARD"));
        startActivity(intent);
    }
}
