/*
 * Looks up NewsActivity's four views in a root view and assigns them to its fields; unbind nulls
 * them and throws if called a second time. No click listeners are installed, so nothing else is
 * kept.
 */
package com.selbenia.djybwcx.main.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selbenia.djybwcx.R;

/**
 * ButterKnife binding for NewsActivity, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class NewsActivity_ViewBinding implements Unbinder {

    private NewsActivity target;

    public NewsActivity_ViewBinding(NewsActivity newsActivity) {
        // The decor view is the root, so this must follow setContentView.
        this(newsActivity, newsActivity.getWindow().getDecorView());
    }

    public NewsActivity_ViewBinding(NewsActivity newsActivity, View view) {
        this.target = newsActivity;
        // Each lookup fails with the quoted field name if the id is absent or the view has another
        // type.
        newsActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        newsActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        newsActivity.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", LRecyclerView.class);
        newsActivity.rlNoData = Utils.findRequiredViewAsType(view, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NewsActivity newsActivity = this.target;
        if (newsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        newsActivity.ivBack = null;
        newsActivity.tvTitle = null;
        newsActivity.rv = null;
        newsActivity.rlNoData = null;
    }
}
