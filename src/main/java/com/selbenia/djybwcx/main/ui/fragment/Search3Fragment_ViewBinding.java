/*
 * Connects Search3Fragment to its inflated layout. The constructor looks up the list and the
 * empty-data view by id and stores them on the fragment, failing if either is missing or has
 * another type. unbind clears both fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.selbenia.djybwcx.main.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selbenia.djybwcx.R;

public class Search3Fragment_ViewBinding implements Unbinder {
  private Search3Fragment target;

  public Search3Fragment_ViewBinding(Search3Fragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", LRecyclerView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Search3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rlNoData = null;
  }
}
