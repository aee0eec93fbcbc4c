/*
 * Binds BookMainActivity's views and click handlers. The constructor looks up each required view
 * in the source tree and stores it in the activity's field. For the four clickable views, it also
 * attaches a debouncing listener that forwards to onViewClicked. unbind reverses this by clearing
 * fields and listeners, and it can succeed only once.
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
 * ButterKnife binding for BookMainActivity, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class BookMainActivity_ViewBinding implements Unbinder {
  private BookMainActivity target;

  /**
   * Kept apart from the activity fields, so unbind can still detach listeners after those fields
   * are nulled.
   */
  private View ivBackView;
  private View tvPickForWorkView;
  private View tvCompanyView;
  private View tvPickNumberView;

  public BookMainActivity_ViewBinding(BookMainActivity target) {
    // With only the activity given, this binds against its window's decor view, so setContentView
    // must have run first or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public BookMainActivity_ViewBinding(final BookMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this field and method in its message, if the layout lacks
    // the id. A missing view therefore fails at bind time rather than later as a null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so a fast double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is only looked up and type-checked with no listener, so no view is saved for it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pick_for_work, "field 'tvPickForWork' and method 'onViewClicked'");
    target.tvPickForWork = Utils.castView(view, R.id.tv_pick_for_work, "field 'tvPickForWork'", TextView.class);
    tvPickForWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    tvCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pick_number, "field 'tvPickNumber' and method 'onViewClicked'");
    target.tvPickNumber = Utils.castView(view, R.id.tv_pick_number, "field 'tvPickNumber'", TextView.class);
    tvPickNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookMainActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of running again
    // on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvPickForWork = null;
    target.tvCompany = null;
    target.tvPickNumber = null;

    // Removing each listener drops its captured reference to the activity, so the views no longer
    // keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPickForWorkView.setOnClickListener(null);
    tvPickForWorkView = null;
    tvCompanyView.setOnClickListener(null);
    tvCompanyView = null;
    tvPickNumberView.setOnClickListener(null);
    tvPickNumberView = null;
  }
}
