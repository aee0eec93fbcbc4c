/*
 * Connects FavorProjectFragment's rv and rlNodata fields to views found by id under the given
 * root, and throws if either view is missing or has the wrong type. unbind nulls both fields and
 * the target reference, so calling it a second time throws IllegalStateException.
 */
package com.selbenia.djybwcx.main.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

public class FavorProjectFragment_ViewBinding implements Unbinder {
  private FavorProjectFragment target;

  public FavorProjectFragment_ViewBinding(FavorProjectFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FavorProjectFragment target = this.target;
    // Fires on any unbind after the first, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rlNodata = null;
  }
}
