/*
 * Links ProjectInfo1Fragment's table field to the SmartTable with id table inside the given view,
 * and sets that field back to null on unbind.
 */
package com.selbenia.djybwcx.project.projectinfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.selbenia.djybwcx.R;

public class ProjectInfo1Fragment_ViewBinding implements Unbinder {
  private ProjectInfo1Fragment target;

  public ProjectInfo1Fragment_ViewBinding(ProjectInfo1Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or is not a SmartTable, so
    // fragment_project_info1 must contain this id.
    target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", SmartTable.class);
  }

  @Override
  public void unbind() {
    ProjectInfo1Fragment target = this.target;
    // The target is cleared before the field, so calling unbind a second time throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.table = null;
  }
}
