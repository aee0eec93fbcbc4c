/*
 * Turns the search text into SearchKeyEvent posts on the default EventBus, and ties the two tab
 * labels to a two-page ViewPager for switching and coloring. The activity never calls its
 * fragments directly; the event is its only link to them. So any page that should react must be
 * subscribed to the bus at the moment search is pressed.
 */
package com.selbenia.djybwcx.main.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.event.SearchKeyEvent;
import com.selbenia.djybwcx.main.ui.fragment.Search3Fragment;
import com.selbenia.djybwcx.main.ui.fragment.Search4Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索：输入关键字后点“搜索”（或键盘的搜索键）发出 SearchKeyEvent，服务、新闻两个标签页各自按它搜索
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Created once with the activity and returned by index from the adapter; index 0 is the
     * service page and 1 the news page, matching the color and click code below.
     */
    private final Fragment[] fragments = {new Search3Fragment(), new Search4Fragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(v -> finish());
        // 两页都保持创建，都能收到关键字
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The selected tab gets color1 and the other color3; for position 1, tvService
                // turns color3 and tvNews color1. This runs only on a page change, so the starting
                // colors come from the layout.
                tvService.setTextColor(getResources().getColor(position == 0 ? R.color.color1 : R.color.color3));
                tvNews.setTextColor(getResources().getColor(position == 1 ? R.color.color1 : R.color.color3));
            }
        });
        tvService.setOnClickListener(v -> vp.setCurrentItem(0));
        tvNews.setOnClickListener(v -> vp.setCurrentItem(1));
        tvSearch.setOnClickListener(v -> search());
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Every editor action runs the search whatever its actionId, and returning true
            // consumes it so the keyboard does not act on it further.
            search();
            return true;
        });
    }

    private void search() {
        // An empty or all-space entry is still posted, as an empty keyword.
        EventBus.getDefault().post(new SearchKeyEvent(etSearch.getText().toString().trim()));
    }
}
