/*
 * Looks up the six views SearchActivity needs under a root, casting each to its field type, and
 * unbind clears them again. No listeners are attached here, because the activity sets its own in
 * onCreate, so unbind has only fields to null.
 */
package com.selbenia.djybwcx.main.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

/**
 * ButterKnife binding for SearchActivity, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class SearchActivity_ViewBinding implements Unbinder {

    private SearchActivity target;

    public SearchActivity_ViewBinding(SearchActivity searchActivity) {
        // The root is the decor view, which contains the activity's content layout.
        this(searchActivity, searchActivity.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(SearchActivity searchActivity, View view) {
        this.target = searchActivity;
        // findRequiredViewAsType throws at bind time if the id is absent or the view has another
        // type, instead of leaving a null field.
        searchActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        searchActivity.etSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", EditText.class);
        searchActivity.tvSearch = Utils.findRequiredViewAsType(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        searchActivity.tvService = Utils.findRequiredViewAsType(view, R.id.tv_service, "field 'tvService'", TextView.class);
        searchActivity.tvNews = Utils.findRequiredViewAsType(view, R.id.tv_news, "field 'tvNews'", TextView.class);
        searchActivity.vp = Utils.findRequiredViewAsType(view, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SearchActivity searchActivity = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (searchActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        searchActivity.ivBack = null;
        searchActivity.etSearch = null;
        searchActivity.tvSearch = null;
        searchActivity.tvService = null;
        searchActivity.tvNews = null;
        searchActivity.vp = null;
    }
}
