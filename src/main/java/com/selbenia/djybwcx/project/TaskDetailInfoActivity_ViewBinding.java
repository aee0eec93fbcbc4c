/*
 * Connects TaskDetailInfoActivity's fields to its layout views by id, and routes clicks on the
 * back button, confirm button and favorite area to onViewClicked; unbind undoes all of it. Each
 * lookup is required, and fails with an exception naming the field when the id is missing or the
 * view has a different type.
 */
package com.selbenia.djybwcx.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;
import com.selbenia.util.widget.AutofitHeightViewPager;

public class TaskDetailInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null on unbind to mark the bindings as cleared.
   */
  private TaskDetailInfoActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View ivBackView;

  private View btnConfirmView;

  private View rlFavorView;

  @UiThread
  public TaskDetailInfoActivity_ViewBinding(TaskDetailInfoActivity target) {
    // Searches the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailInfoActivity_ViewBinding(final TaskDetailInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a repeat click that comes before the main thread re-enables
    // clicks, so one tap leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvPromise = Utils.findRequiredViewAsType(source, R.id.tv_promise, "field 'tvPromise'", TextView.class);
    target.tvSupportSend = Utils.findRequiredViewAsType(source, R.id.tv_support_send, "field 'tvSupportSend'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tabService = Utils.findRequiredViewAsType(source, R.id.tab_service, "field 'tabService'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", AutofitHeightViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFavor = Utils.findRequiredViewAsType(source, R.id.iv_favor, "field 'ivFavor'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_favor, "field 'rlFavor' and method 'onViewClicked'");
    target.rlFavor = Utils.castView(view, R.id.rl_favor, "field 'rlFavor'", RelativeLayout.class);
    rlFavorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailInfoActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvStar = null;
    target.tvPromise = null;
    target.tvSupportSend = null;
    target.tvDept = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tabService = null;
    target.vp = null;
    target.btnConfirm = null;
    target.ivFavor = null;
    target.rlFavor = null;

    // Removing the listeners stops the views from keeping a reference back to the activity through
    // the anonymous click classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    rlFavorView.setOnClickListener(null);
    rlFavorView = null;
  }
}
