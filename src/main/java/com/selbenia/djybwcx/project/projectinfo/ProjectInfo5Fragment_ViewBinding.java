/*
 * Links ProjectInfo5Fragment's three TextView fields to the views with matching ids in the given
 * view, and clears them on unbind.
 */
package com.selbenia.djybwcx.project.projectinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

public class ProjectInfo5Fragment_ViewBinding implements Unbinder {
  private ProjectInfo5Fragment target;

  public ProjectInfo5Fragment_ViewBinding(ProjectInfo5Fragment target, View source) {
    this.target = target;

    // Each lookup fails if fragment_project_info5 lacks the id or the view is not a TextView, so
    // binding needs all three.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvCode1 = Utils.findRequiredViewAsType(source, R.id.tv_code1, "field 'tvCode1'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectInfo5Fragment target = this.target;
    // A cleared target means unbind has already run, so a repeat throws here. Setting the target
    // to null before the fields keeps that check reliable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.tvCode1 = null;
    target.tvCondition = null;
  }
}
