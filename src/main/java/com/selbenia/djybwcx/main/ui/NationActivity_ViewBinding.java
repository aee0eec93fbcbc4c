/*
 * Binds a NationActivity's back icon, title and recycler view by id and gives each of the three a
 * debounced click listener that forwards to onViewClicked. Because the title and the recycler view
 * also forward there, onViewClicked can receive any of the three ids. unbind may run only once; it
 * nulls the three fields and removes all three listeners.
 */
package com.selbenia.djybwcx.main.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

/**
 * ButterKnife binding for NationActivity, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class NationActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity; it is null after unbind, and a second unbind checks for that null.
     */
    private NationActivity target;
    /**
     * One saved view per listener, so unbind can detach each listener after the activity's fields
     * are cleared.
     */
    private View view_iv_back;
    private View view_tv_title;
    private View view_rv;

    public NationActivity_ViewBinding(NationActivity nationActivity) {
        // Searches from the decor view, so the layout must already be set.
        this(nationActivity, nationActivity.getWindow().getDecorView());
    }

    public NationActivity_ViewBinding(final NationActivity nationActivity, View view) {
        this.target = nationActivity;
        // A missing id or wrong widget type throws here, and the message names the field and
        // method bound to it.
        View view2 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        nationActivity.ivBack = Utils.castView(view2, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view_iv_back = view2;
        // Taps that arrive before the debounce resets are dropped, so a quick double tap yields
        // one onViewClicked call.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                nationActivity.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        nationActivity.tvTitle = Utils.castView(view3, R.id.tv_title, "field 'tvTitle'", TextView.class);
        this.view_tv_title = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                nationActivity.onViewClicked(p0);
            }
        });
        // This listener is set on the RecyclerView as a whole and is separate from any per-item
        // click handling an adapter sets up.
        View view4 = Utils.findRequiredView(view, R.id.rv, "field 'rv' and method 'onViewClicked'");
        nationActivity.rv = Utils.castView(view4, R.id.rv, "field 'rv'", RecyclerView.class);
        this.view_rv = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                nationActivity.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NationActivity nationActivity = this.target;
        if (nationActivity == null) {
            // A second unbind throws rather than failing on the nulled listener views.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        nationActivity.ivBack = null;
        nationActivity.tvTitle = null;
        nationActivity.rv = null;
        // Removing each listener drops that listener's reference to the activity.
        this.view_iv_back.setOnClickListener(null);
        this.view_iv_back = null;
        this.view_tv_title.setOnClickListener(null);
        this.view_tv_title = null;
        this.view_rv.setOnClickListener(null);
        this.view_rv = null;
    }
}
