/*
 * Generated ButterKnife binder that assigns the eight @BindView fields of ManageGuideThridActivity
 * from the inflated layout and nulls them again on unbind. The one-argument constructor searches
 * the window's decor view, so it works only once setContentView has run.
 */
package com.selbenia.djybwcx.project;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

public class ManageGuideThridActivity_ViewBinding implements Unbinder {
  private ManageGuideThridActivity target;

  public ManageGuideThridActivity_ViewBinding(ManageGuideThridActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManageGuideThridActivity_ViewBinding(ManageGuideThridActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field description goes into that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCase = Utils.findRequiredViewAsType(source, R.id.tv_case, "field 'tvCase'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
  }

  @Override
  public void unbind() {
    ManageGuideThridActivity target = this.target;
    // A second unbind fails fast here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the guard above detect a repeated unbind.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvCase = null;
    target.tvDept = null;
    target.tvPhone = null;
    target.tvStatus = null;
    target.tvHead = null;
    target.btnLogin = null;
  }
}
