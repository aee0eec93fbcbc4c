/*
 * Shows the department list screen. It binds the header views, sets a fixed title and, on first
 * creation, adds LegalTaskDeptFragment into the content container; the back arrow finishes the
 * activity.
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
import com.selbenia.djybwcx.main.ui.fragment.LegalTaskDeptFragment;

/**
 * 部门办事：部门列表
 */
public class DeptActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        ButterKnife.bind(this);
        tvTitle.setText("部门办事");
        // Skipped on recreation because the fragment manager restores the fragment added earlier,
        // and adding again would stack a second copy over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new LegalTaskDeptFragment()).commit();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
