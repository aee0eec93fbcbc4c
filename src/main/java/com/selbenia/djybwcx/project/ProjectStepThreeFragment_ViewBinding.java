/*
 * ButterKnife binding for ProjectStepThreeFragment. The constructor takes rv and rlNoData from the
 * layout and throws if either is missing or mistyped, and unbind sets both back to null.
 */
package com.selbenia.djybwcx.project;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selbenia.djybwcx.R;

public class ProjectStepThreeFragment_ViewBinding implements Unbinder {
  private ProjectStepThreeFragment target;

  public ProjectStepThreeFragment_ViewBinding(ProjectStepThreeFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", LRecyclerView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProjectStepThreeFragment target = this.target;
    // After the first unbind target is null, so calling it again throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rlNoData = null;
  }
}
