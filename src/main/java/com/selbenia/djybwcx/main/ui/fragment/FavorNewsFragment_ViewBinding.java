/*
 * Connects FavorNewsFragment's rv and rlNoData fields to views found by id under the given root,
 * and throws if either view is missing or has another type. unbind nulls both fields and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package com.selbenia.djybwcx.main.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selbenia.djybwcx.R;

public class FavorNewsFragment_ViewBinding implements Unbinder {
  private FavorNewsFragment target;

  public FavorNewsFragment_ViewBinding(FavorNewsFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", LRecyclerView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FavorNewsFragment target = this.target;
    // The target reference is nulled on the first unbind, which makes this check fire on any
    // repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rlNoData = null;
  }
}
