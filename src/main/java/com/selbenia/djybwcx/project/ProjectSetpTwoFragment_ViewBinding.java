/*
 * ButterKnife binding for ProjectSetpTwoFragment. The constructor finds rv and rlNoData in the
 * inflated layout and fails if either id is missing or has the wrong type, and unbind sets both
 * fields back to null.
 */
package com.selbenia.djybwcx.project;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selbenia.djybwcx.R;

public class ProjectSetpTwoFragment_ViewBinding implements Unbinder {
  private ProjectSetpTwoFragment target;

  public ProjectSetpTwoFragment_ViewBinding(ProjectSetpTwoFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", LRecyclerView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProjectSetpTwoFragment target = this.target;
    // Clearing target marks the binding as spent, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rlNoData = null;
  }
}
