/*
 * Shows the theme task screen, choosing its content fragment from the stored login type. It adds
 * LegalTaskThemeFragment when that value is "LEGAL" and TaskThemeFragment otherwise. The back
 * arrow finishes the activity.
 */
package com.selbenia.djybwcx.project;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.main.ui.BaseActivity;
import com.selbenia.djybwcx.main.ui.fragment.LegalTaskThemeFragment;
import com.selbenia.util.SharedPreferenceUtil;

/**
 * 主题办事：法人登录时显示法人主题，否则显示个人主题
 */
public class TaskActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        ButterKnife.bind(this);
        tvTitle.setText("主题办事");
        // Runs only on first creation; on recreation the fragment manager restores the fragment
        // added before.
        if (savedInstanceState == null) {
            // equals is called on the constant, so a null stored value selects TaskThemeFragment
            // instead of throwing. The type is read once, so a login change while the screen
            // exists does not swap the fragment.
            boolean legal = "LEGAL".equals(SharedPreferenceUtil.getInstance(this).getString("LOGIN_TYPE"));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, legal ? new LegalTaskThemeFragment() : new TaskThemeFragment())
                    .commit();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
