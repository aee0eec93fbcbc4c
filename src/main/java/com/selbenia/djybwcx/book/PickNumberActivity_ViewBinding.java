/*
 * Binds PickNumberActivity's back arrow and title. The arrow's debounced click forwards to
 * onViewClicked. unbind clears both fields and the listener, and throws on a second call.
 */
package com.selbenia.djybwcx.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

/**
 * ButterKnife binding for PickNumberActivity, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class PickNumberActivity_ViewBinding implements Unbinder {
  private PickNumberActivity target;

  /**
   * Holds the back arrow separately, so unbind can remove its listener after the activity field is
   * nulled.
   */
  private View ivBackView;

  public PickNumberActivity_ViewBinding(PickNumberActivity target) {
    // Uses the decor view, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PickNumberActivity_ViewBinding(final PickNumberActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title needs only a typed lookup; the activity sets its text after binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PickNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
