/*
 * Shows the user's favorites as two swipeable pages, favorite news and favorite projects, under a
 * pair of tab headers. initViews builds the two fragments in order, puts them in a pager, and
 * wires the headers so that a tap jumps to page 0 or 1. MyPagerChangeListener restyles the headers
 * whenever the selected page changes. A tap goes through setCurrentItem, so taps and swipes both
 * reach the same styling code.
 */
package com.selbenia.djybwcx.main.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.main.ui.fragment.FavorNewsFragment;
import com.selbenia.djybwcx.main.ui.fragment.FavorProjectFragment;

import java.util.ArrayList;
import java.util.List;

public class MyFavorListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.view_news)
    View viewNews;
    @BindView(R.id.tv_legal)
    TextView tvLegal;
    @BindView(R.id.view_project)
    View viewProject;
    @BindView(R.id.rl_news)
    RelativeLayout rlNews;
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;

    private TabFragmentPagerAdapter adapter;
    /**
     * The order here fixes the page indexes: 0 is FavorNewsFragment and 1 is FavorProjectFragment.
     * The header clicks and the page-change switch rely on that order.
     */
    private List<Fragment> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favor_news_list);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitle.setText("我的收藏");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        list = new ArrayList<>();
        list.add(new FavorNewsFragment());
        list.add(new FavorProjectFragment());
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), list);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new MyPagerChangeListener());
        // These indexes must match the order in which the fragments were added to list.
        rlNews.setOnClickListener(v -> vp.setCurrentItem(0));
        rlProject.setOnClickListener(v -> vp.setCurrentItem(1));
    }

    /**
     * Serves the fragments straight from the list it is given. It holds that same list, not a
     * copy, so the page count is the list's size.
     */
    public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mlist;
        private FragmentManager mfragmentManager;

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.mlist = list;
        }

        @Override
        public Fragment getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public int getCount() {
            return mlist.size();
        }
    }

    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int page) {
            // The selected header gets color1 and its underline view is shown, while the other
            // header gets color3 and its underline is hidden. Any page beyond 1 changes nothing.
            switch (page) {
                case 0:
                    tvPerson.setTextColor(getResources().getColor(R.color.color1));
                    viewNews.setVisibility(View.VISIBLE);
                    tvLegal.setTextColor(getResources().getColor(R.color.color3));
                    viewProject.setVisibility(View.GONE);
                    break;
                case 1:
                    tvPerson.setTextColor(getResources().getColor(R.color.color3));
                    viewNews.setVisibility(View.GONE);
                    tvLegal.setTextColor(getResources().getColor(R.color.color1));
                    viewProject.setVisibility(View.VISIBLE);
                    break;
            }
        }
        //state改变
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

    }

}
