/*
 * Binds PickForWorkActivity's booking form: pickers, number and material sections, radio buttons
 * with their groups, and cancel and commit buttons. Seven views get a debouncing listener that
 * forwards to the one onViewClicked, so the activity tells them apart by view id. The rest are
 * only looked up and cast. unbind nulls all twenty fields, detaches the seven listeners, and
 * throws if called again.
 */
package com.selbenia.djybwcx.book;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

/**
 * ButterKnife binding for PickForWorkActivity, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class PickForWorkActivity_ViewBinding implements Unbinder {
  private PickForWorkActivity target;
  /**
   * One saved view per clickable field. unbind uses these to remove listeners because it nulls the
   * activity fields first.
   */
  private View ivBackView;
  private View tvChooseHallView;
  private View tvChooseDeptView;
  private View tvChooseProjectView;
  private View btnCancelView;
  private View btnCommitView;
  private View tvChooseAreaView;

  public PickForWorkActivity_ViewBinding(PickForWorkActivity target) {
    // Binds against the window's decor view, so it only works once the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public PickForWorkActivity_ViewBinding(final PickForWorkActivity target, View source) {
    this.target = target;

    View view;
    // The local view variable is reused for every clickable lookup, so each result is copied into
    // its own saved field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Passes the clicked view on unchanged, so every handler in this class ends in the same
    // activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Lookup and cast are split here so the untyped view can be kept for unbind while the field
    // gets its TextView type. castView throws if the layout holds a different class under this id.
    view = Utils.findRequiredView(source, R.id.tv_choose_hall, "field 'tvChooseHall' and method 'onViewClicked'");
    target.tvChooseHall = Utils.castView(view, R.id.tv_choose_hall, "field 'tvChooseHall'", TextView.class);
    tvChooseHallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_dept, "field 'tvChooseDept' and method 'onViewClicked'");
    target.tvChooseDept = Utils.castView(view, R.id.tv_choose_dept, "field 'tvChooseDept'", TextView.class);
    tvChooseDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_project, "field 'tvChooseProject' and method 'onViewClicked'");
    target.tvChooseProject = Utils.castView(view, R.id.tv_choose_project, "field 'tvChooseProject'", TextView.class);
    tvChooseProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use the one-step findRequiredViewAsType, which looks up and
    // casts together and saves nothing for unbind.
    target.llNumberInfo = Utils.findRequiredViewAsType(source, R.id.ll_number_info, "field 'llNumberInfo'", LinearLayout.class);
    target.llMaterial = Utils.findRequiredViewAsType(source, R.id.ll_material, "field 'llMaterial'", LinearLayout.class);
    // Only the view reference is bound here; nothing in this class sets an adapter or layout
    // manager on it.
    target.rvMaterial = Utils.findRequiredViewAsType(source, R.id.rv_material, "field 'rvMaterial'", RecyclerView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    // Single radio buttons and their groups are bound separately, so the activity can read either
    // one button's checked state or the group's checked id.
    target.rbMorning = Utils.findRequiredViewAsType(source, R.id.rb_morning, "field 'rbMorning'", RadioButton.class);
    target.rbAfternoon = Utils.findRequiredViewAsType(source, R.id.rb_afternoon, "field 'rbAfternoon'", RadioButton.class);
    // Cancel and commit share onViewClicked with the pickers, so only the view id tells the
    // activity which one fired.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.rgNum = Utils.findRequiredViewAsType(source, R.id.rg_num, "field 'rgNum'", RadioGroup.class);
    // Lookups run in order, and a missing id throws at that point. Fields bound earlier stay set
    // and their listeners stay attached, while later ones are never bound.
    view = Utils.findRequiredView(source, R.id.tv_choose_area, "field 'tvChooseArea' and method 'onViewClicked'");
    target.tvChooseArea = Utils.castView(view, R.id.tv_choose_area, "field 'tvChooseArea'", TextView.class);
    tvChooseAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PickForWorkActivity target = this.target;
    // target is cleared just after this check, so a repeated call fails loudly instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no view references, and any later use of these fields in the
    // activity hits null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvChooseHall = null;
    target.tvChooseDept = null;
    target.tvChooseProject = null;
    target.llNumberInfo = null;
    target.llMaterial = null;
    target.rvMaterial = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.rbMorning = null;
    target.rbAfternoon = null;
    target.btnCancel = null;
    target.btnCommit = null;
    target.rbYes = null;
    target.rbNo = null;
    target.rgSex = null;
    target.rgNum = null;
    target.tvChooseArea = null;
    target.rlArea = null;

    // Each saved view first loses its listener, which releases that listener's captured activity
    // reference, and then the saved view itself is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvChooseHallView.setOnClickListener(null);
    tvChooseHallView = null;
    tvChooseDeptView.setOnClickListener(null);
    tvChooseDeptView = null;
    tvChooseProjectView.setOnClickListener(null);
    tvChooseProjectView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    tvChooseAreaView.setOnClickListener(null);
    tvChooseAreaView = null;
  }
}
