/*
 * ButterKnife binding for ProjectStepOneFragment. Its constructor looks up rv and rlNoData and
 * throws if either is absent or of another type, and unbind nulls both fields.
 */
package com.selbenia.djybwcx.project;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selbenia.djybwcx.R;

public class ProjectStepOneFragment_ViewBinding implements Unbinder {
  private ProjectStepOneFragment target;

  public ProjectStepOneFragment_ViewBinding(ProjectStepOneFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", LRecyclerView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProjectStepOneFragment target = this.target;
    // target is nulled on the first unbind, so a repeated call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rlNoData = null;
  }
}
