/*
 * Binds DeptDetailActivity's back arrow, title and list view, and routes back-arrow clicks to
 * onViewClicked. Construction does every lookup against a given root and throws if an id is
 * missing or the view has the wrong type. Unbind clears the fields and the listener and may be
 * called only once.
 */
package com.selbenia.djybwcx.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selbenia.djybwcx.R;

/**
 * ButterKnife binding for DeptDetailActivity, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class DeptDetailActivity_ViewBinding implements Unbinder {

    private DeptDetailActivity target;
    private View view_iv_back;

    /**
     * Binds against the decor view, which holds these ids only after setContentView.
     */
    public DeptDetailActivity_ViewBinding(DeptDetailActivity deptDetailActivity) {
        this(deptDetailActivity, deptDetailActivity.getWindow().getDecorView());
    }

    public DeptDetailActivity_ViewBinding(final DeptDetailActivity deptDetailActivity, View view) {
        this.target = deptDetailActivity;
        // Looked up first as a plain View because the same view backs the ivBack field and the
        // click handler.
        View view2 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        deptDetailActivity.ivBack = Utils.castView(view2, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view_iv_back = view2;
        // The debouncing listener suppresses rapid repeat clicks before forwarding one to
        // onViewClicked.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                deptDetailActivity.onViewClicked(p0);
            }
        });
        deptDetailActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // rv must be an LRecyclerView; a plain RecyclerView under this id fails the type check and
        // throws here.
        deptDetailActivity.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        DeptDetailActivity deptDetailActivity = this.target;
        if (deptDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        deptDetailActivity.ivBack = null;
        deptDetailActivity.tvTitle = null;
        deptDetailActivity.rv = null;
        // Detaches the listener, which holds a reference to the activity, before the view
        // reference is dropped.
        this.view_iv_back.setOnClickListener(null);
        this.view_iv_back = null;
    }
}
