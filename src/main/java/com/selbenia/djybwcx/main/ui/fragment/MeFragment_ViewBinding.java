/*
 * Connects MeFragment's @BindView fields to the views of a given layout and sends clicks to
 * onViewClicked. The constructor looks up each id in source, casts the view to the field's type
 * and assigns it to the target. For each of the twelve clickable ids it also keeps the view in a
 * private field and attaches a debouncing click listener. unbind reverses this: it nulls the
 * target's fields, removes every listener and drops the kept views. It can succeed only once per
 * instance.
 */
package com.selbenia.djybwcx.main.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already cleared.
   */
  private MeFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields have been nulled.
   */
  private View view2131297139;
  private View view2131296840;
  private View view2131296847;
  private View view2131296864;
  private View view2131296839;
  private View view2131296850;
  private View view2131296865;
  private View view2131297079;
  private View view2131296624;
  private View view2131296846;
  private View view2131296852;
  private View view2131297140;

  /**
   * Each required lookup fails with an exception that includes its description string when the id
   * is missing from source or the view has the wrong type, so a layout without any of these ids
   * cannot be bound.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // The same view serves as the field value and as the click source, which is why it is looked
    // up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view2131297139 = view;
    // The listener ignores a click that follows an accepted one too quickly. doClick passes on the
    // clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account, "field 'rlAccount' and method 'onViewClicked'");
    target.rlAccount = Utils.castView(view, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_us, "field 'rlShareUs' and method 'onViewClicked'");
    target.rlShareUs = Utils.castView(view, R.id.rl_share_us, "field 'rlShareUs'", RelativeLayout.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onViewClicked'");
    target.rlAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stystem, "field 'rlStystem' and method 'onViewClicked'");
    target.rlStystem = Utils.castView(view, R.id.rl_stystem, "field 'rlStystem'", RelativeLayout.class);
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certify, "field 'tvCertify' and method 'onViewClicked'");
    target.tvCertify = Utils.castView(view, R.id.tv_certify, "field 'tvCertify'", TextView.class);
    view2131297079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_favor, "field 'rlFavor' and method 'onViewClicked'");
    target.rlFavor = Utils.castView(view, R.id.rl_favor, "field 'rlFavor'", RelativeLayout.class);
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlUnlogin has no click handler, so the lookup and cast are done in one call and no view is
    // kept for unbind.
    target.rlUnlogin = Utils.findRequiredViewAsType(source, R.id.rl_unlogin, "field 'rlUnlogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_name_login, "field 'tvNameLogin' and method 'onViewClicked'");
    target.tvNameLogin = Utils.castView(view, R.id.tv_name_login, "field 'tvNameLogin'", TextView.class);
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvCertifyLogin and rlLogin are bound the same way as rlUnlogin, as fields only with no
    // listener.
    target.tvCertifyLogin = Utils.findRequiredViewAsType(source, R.id.tv_certify_login, "field 'tvCertifyLogin'", TextView.class);
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_my_banjian, "field 'rlMyBanjian' and method 'onViewClicked'");
    target.rlMyBanjian = Utils.castView(view, R.id.rl_my_banjian, "field 'rlMyBanjian'", RelativeLayout.class);
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind on the same instance throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this instance reads as unbound from here on.
    this.target = null;

    // All fifteen bound fields are nulled, including the three without listeners, so the fragment
    // no longer refers to the destroyed views.
    target.tvName = null;
    target.rlAccount = null;
    target.rlFeedback = null;
    target.rlShareUs = null;
    target.rlAboutUs = null;
    target.rlMessage = null;
    target.rlStystem = null;
    target.tvCertify = null;
    target.ivAvatar = null;
    target.rlFavor = null;
    target.rlUnlogin = null;
    target.tvNameLogin = null;
    target.tvCertifyLogin = null;
    target.rlLogin = null;
    target.rlMyBanjian = null;

    // Each anonymous listener holds the fragment as target, so removing it stops the views from
    // keeping the fragment reachable.
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
  }
}
