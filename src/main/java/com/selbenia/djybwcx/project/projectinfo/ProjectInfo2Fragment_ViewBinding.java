/*
 * Links ProjectInfo2Fragment's iv field to the ImageView with id iv in the given view, and clears
 * it on unbind.
 */
package com.selbenia.djybwcx.project.projectinfo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

public class ProjectInfo2Fragment_ViewBinding implements Unbinder {
  private ProjectInfo2Fragment target;

  public ProjectInfo2Fragment_ViewBinding(ProjectInfo2Fragment target, View source) {
    this.target = target;

    // The lookup fails if fragment_project_info2 has no view with id iv or that view is not an
    // ImageView.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProjectInfo2Fragment target = this.target;
    // The target is set to null first, so a repeated unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
