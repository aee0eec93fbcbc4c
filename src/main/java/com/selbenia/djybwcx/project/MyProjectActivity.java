/*
 * Hosts three tabbed pages in a ViewPager, one for each entry of titles. A TabLayout is linked to
 * the pager so the tab labels come from getPageTitle. The back arrow finishes the activity.
 */
package com.selbenia.djybwcx.project;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.main.ui.BaseActivity;

/**
 * 我的办件：办理中（status 10）、待补证（20）、已办结（30）三页
 */
public class MyProjectActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Its length sets the page count, and its order must match the fragments getItem returns for
     * each position.
     */
    private final String[] titles = {"办理中", "待补证", "已办结"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_project);
        ButterKnife.bind(this);
        tvTitle.setText("我的办件");
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Positions 0 and 1 pick fixed fragments. Any other position, which can only be 2
                // with three titles, gets the third fragment.
                return i == 0 ? new ProjectStepOneFragment() : i == 1 ? new ProjectSetpTwoFragment() : new ProjectStepThreeFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // With three pages, a limit of 2 keeps every page alive whichever one is current, so
        // switching tabs does not rebuild them.
        vp.setOffscreenPageLimit(2);
        // Called after setAdapter so the tabs are built from the adapter's page titles.
        tab.setupWithViewPager(vp);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
