/*
 * Binds TaskThemeFragment's single RecyclerView from the fragment's root view and clears it on
 * unbind. A repeated unbind throws.
 */
package com.selbenia.djybwcx.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

/**
 * ButterKnife binding for TaskThemeFragment, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class TaskThemeFragment_ViewBinding implements Unbinder {
  private TaskThemeFragment target;

  /**
   * There is no single-argument form, so the caller must pass the fragment's inflated root that
   * contains R.id.rv.
   */
  public TaskThemeFragment_ViewBinding(TaskThemeFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskThemeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
