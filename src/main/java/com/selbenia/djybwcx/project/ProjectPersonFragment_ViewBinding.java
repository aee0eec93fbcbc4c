/*
 * Connects ProjectPersonFragment's bound fields and its click handler to views found in a given
 * root. The constructor looks up five views by id and stores them on the fragment. Four of them
 * get a debouncing listener that forwards to onViewClicked. unbind reverses this once: it nulls
 * the fragment's fields, removes the listeners and drops its own references.
 */
package com.selbenia.djybwcx.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

public class ProjectPersonFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private ProjectPersonFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still remove the listeners after those
   * fields are nulled.
   */
  private View tvMyProjectView;
  private View tvTipsView;
  private View tvDeptView;
  private View rvServiceView;

  public ProjectPersonFragment_ViewBinding(final ProjectPersonFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from source, and castView
    // fails the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_my_project, "field 'tvMyProject' and method 'onViewClicked'");
    target.tvMyProject = Utils.castView(view, R.id.tv_my_project, "field 'tvMyProject'", TextView.class);
    tvMyProjectView = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession before passing
    // one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips' and method 'onViewClicked'");
    target.tvTips = Utils.castView(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
    tvTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dept, "field 'tvDept' and method 'onViewClicked'");
    target.tvDept = Utils.castView(view, R.id.tv_dept, "field 'tvDept'", TextView.class);
    tvDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_serivce, "field 'rvSerivce' and method 'onViewClicked'");
    target.rvSerivce = Utils.castView(view, R.id.rv_serivce, "field 'rvSerivce'", RecyclerView.class);
    rvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rvTheme gets no click listener, so unbind only nulls its field.
    target.rvTheme = Utils.findRequiredViewAsType(source, R.id.rv_theme, "field 'rvTheme'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProjectPersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyProject = null;
    target.tvTips = null;
    target.tvDept = null;
    target.rvSerivce = null;
    target.rvTheme = null;

    tvMyProjectView.setOnClickListener(null);
    tvMyProjectView = null;
    tvTipsView.setOnClickListener(null);
    tvTipsView = null;
    tvDeptView.setOnClickListener(null);
    tvDeptView = null;
    rvServiceView.setOnClickListener(null);
    rvServiceView = null;
  }
}
