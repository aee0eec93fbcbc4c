/*
 * Inflates the project tab and shows the stored area name, or a fixed default district when none
 * is stored. It puts one ProjectPersonFragment into an auto-height ViewPager through the child
 * fragment manager. Callers can replace the area text with doSetArea and reach the pager with
 * getVp; both need the view created in onCreateView and not yet destroyed.
 */
package com.selbenia.djybwcx.main.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.project.ProjectPersonFragment;
import com.selbenia.util.SharedPreferenceUtil;
import com.selbenia.util.widget.AutofitHeightViewPager;

/**
 * 办事：区域与个人办事页（ProjectPersonFragment，在自适应高度的 ViewPager 中）
 */
public class ProjectFragment extends Fragment {
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.vp)
    AutofitHeightViewPager vp;
    /**
     * Kept from bind so onDestroyView can clear the bound views.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project, container, false);
        unbinder = ButterKnife.bind(this, view);
        String area = SharedPreferenceUtil.getInstance(getActivity()).getString("area");
        // An empty or absent stored value falls back to the fixed district name.
        tvArea.setText(TextUtils.isEmpty(area) ? "淇滨区" : area);

        ProjectPersonFragment personFragment = new ProjectPersonFragment();
        Bundle bundle = new Bundle();
        // The child page receives position 0 as its argument.
        bundle.putInt("position", 0);
        personFragment.setArguments(bundle);
        // The child fragment manager ties the page's lifecycle to this fragment rather than to the
        // activity.
        vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return personFragment;
            }

            @Override
            public int getCount() {
                // Exactly one page, and getItem returns the same instance every time.
                return 1;
            }
        });
        return view;
    }

    public void doSetArea(String area) {
        // Only changes the label; the value is not stored, so a later onCreateView shows the
        // stored area again.
        tvArea.setText(area);
    }

    public AutofitHeightViewPager getVp() {
        return vp;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls tvArea and vp, so doSetArea and getVp are only usable while the view exists.
        unbinder.unbind();
    }
}
