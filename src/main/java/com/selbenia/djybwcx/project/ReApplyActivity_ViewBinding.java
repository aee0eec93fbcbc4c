/*
 * Connects ReApplyActivity's annotated view fields to the views in a given root and routes clicks
 * on btn_login to onViewClicked. The constructor looks up each id, casts it to the field's type
 * and assigns it. unbind, allowed once, clears those fields and the button's listener.
 */
package com.selbenia.djybwcx.project;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

public class ReApplyActivity_ViewBinding implements Unbinder {
  private ReApplyActivity target;

  private View btnLoginView;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public ReApplyActivity_ViewBinding(ReApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReApplyActivity_ViewBinding(final ReApplyActivity target, View source) {
    this.target = target;

    // The field name in each description string is used in the error ButterKnife raises when the
    // id is missing or has the wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.tvCase = Utils.findRequiredViewAsType(source, R.id.tv_case, "field 'tvCase'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.llReapply = Utils.findRequiredViewAsType(source, R.id.ll_reapply, "field 'llReapply'", LinearLayout.class);
    target.llPassMaterial = Utils.findRequiredViewAsType(source, R.id.ll_pass_material, "field 'llPassMaterial'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    // A reference is kept so unbind can remove the listener from this exact view.
    btnLoginView = view;
    // The debouncing listener drops a repeat click that arrives before the first one is handled,
    // so one tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvNeedName = Utils.findRequiredViewAsType(source, R.id.tv_need_name, "field 'tvNeedName'", TextView.class);
    target.llNeedApply = Utils.findRequiredViewAsType(source, R.id.ll_need_apply, "field 'llNeedApply'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReApplyActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvHead = null;
    target.tvCase = null;
    target.tvApplyTime = null;
    target.llReapply = null;
    target.llPassMaterial = null;
    target.btnLogin = null;
    target.tvNeedName = null;
    target.llNeedApply = null;

    // Removing the listener stops later clicks from reaching the unbound activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
