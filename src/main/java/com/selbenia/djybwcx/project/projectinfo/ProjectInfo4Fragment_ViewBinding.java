/*
 * Links ProjectInfo4Fragment's four TextView fields to the views with matching ids in the given
 * view, and clears them on unbind.
 */
package com.selbenia.djybwcx.project.projectinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

public class ProjectInfo4Fragment_ViewBinding implements Unbinder {
  private ProjectInfo4Fragment target;

  public ProjectInfo4Fragment_ViewBinding(ProjectInfo4Fragment target, View source) {
    this.target = target;

    // Each lookup fails if fragment_project_info4 lacks the id or the view there is not a
    // TextView, so all four must be present for the fragment to bind.
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStand = Utils.findRequiredViewAsType(source, R.id.tv_stand, "field 'tvStand'", TextView.class);
    target.tvYiju = Utils.findRequiredViewAsType(source, R.id.tv_yiju, "field 'tvYiju'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectInfo4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is set to null before the fields, so a second unbind throws at the check above.
    // The four field resets then drop the fragment's references to the destroyed views.
    this.target = null;

    target.tvFee = null;
    target.tvType = null;
    target.tvStand = null;
    target.tvYiju = null;
  }
}
