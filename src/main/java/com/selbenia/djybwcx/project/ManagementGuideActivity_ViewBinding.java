/*
 * Generated ButterKnife binder for ManagementGuideActivity. It assigns the ten @BindView fields
 * and attaches debouncing click listeners to the four @OnClick views, each of which forwards to
 * onViewClicked. The clicked views are kept in fields so that unbind can detach their listeners as
 * well as null the activity's fields. The one-argument constructor looks views up in the window's
 * decor view, so it must run after setContentView.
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

public class ManagementGuideActivity_ViewBinding implements Unbinder {
  private ManagementGuideActivity target;

  /**
   * Held only so unbind can remove the listener from each clickable view; the activity's own
   * fields are nulled separately.
   */
  private View ivBackClick;
  private View llAreaClick;
  private View llMaterialClick;
  private View btnNextClick;

  public ManagementGuideActivity_ViewBinding(ManagementGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagementGuideActivity_ViewBinding(final ManagementGuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing and castView throws if the view has another
    // type. The descriptions name both the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself with a
    // post to the main thread, guarding against accidental rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The constructor parameter is declared final so this anonymous listener can capture it.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_material, "field 'llMaterial' and method 'onViewClicked'");
    target.llMaterial = Utils.castView(view, R.id.ll_material, "field 'llMaterial'", LinearLayout.class);
    llMaterialClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
  }

  @Override
  public void unbind() {
    ManagementGuideActivity target = this.target;
    // Same fail-fast guard against a repeated unbind as in the other binders.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llArea = null;
    target.llMaterial = null;
    target.tvService = null;
    target.tvMaterial = null;
    target.btnNext = null;
    target.tvHead = null;
    target.tvArea = null;
    target.tvCondition = null;

    // Removing the listener drops the anonymous object that holds the activity. For iv_back this
    // clears whichever listener is set now, including the one initViews installed.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    llAreaClick.setOnClickListener(null);
    llAreaClick = null;
    llMaterialClick.setOnClickListener(null);
    llMaterialClick = null;
    btnNextClick.setOnClickListener(null);
    btnNextClick = null;
  }
}
