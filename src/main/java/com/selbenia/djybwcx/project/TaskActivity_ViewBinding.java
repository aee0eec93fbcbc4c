/*
 * Wires TaskActivity's back arrow and title and routes back-arrow clicks to onViewClicked. The
 * constructor finds each view under a root, assigns it into the activity and installs a debouncing
 * listener. Unbind then nulls the fields, removes the listener and may run only once.
 */
package com.selbenia.djybwcx.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

/**
 * ButterKnife binding for TaskActivity, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class TaskActivity_ViewBinding implements Unbinder {

    private TaskActivity target;
    private View view_iv_back;

    /**
     * Uses the decor view as the root, so this form works only after setContentView.
     */
    public TaskActivity_ViewBinding(TaskActivity taskActivity) {
        this(taskActivity, taskActivity.getWindow().getDecorView());
    }

    public TaskActivity_ViewBinding(final TaskActivity taskActivity, View view) {
        this.target = taskActivity;
        // One lookup serves both the ivBack field and the click wiring; castView then confirms the
        // view is an ImageView.
        View view2 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        taskActivity.ivBack = Utils.castView(view2, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Stored so that unbind can remove the listener from the same view.
        this.view_iv_back = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                taskActivity.onViewClicked(p0);
            }
        });
        taskActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        TaskActivity taskActivity = this.target;
        if (taskActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first means a second unbind throws at the check above.
        this.target = null;
        taskActivity.ivBack = null;
        taskActivity.tvTitle = null;
        this.view_iv_back.setOnClickListener(null);
        this.view_iv_back = null;
    }
}
