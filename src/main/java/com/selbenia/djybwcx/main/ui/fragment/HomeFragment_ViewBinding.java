/*
 * Binds the views of a HomeFragment's layout to the fragment's fields, sends clicks on five of
 * those views to its onViewClicked method, and undoes all of this in unbind. The constructor looks
 * up each id inside the source view and casts it to the field's type. It also keeps the five
 * clickable views in private fields so that unbind can detach their listeners later. unbind may
 * run only once: it clears the stored target first, so a second call throws IllegalStateException.
 * After unbind, every view field of the fragment is null.
 */
package com.selbenia.djybwcx.main.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCRelativeLayout;
import com.ms.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selbenia.djybwcx.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, and unbind also uses
   * it as the already-unbound flag.
   */
  private HomeFragment target;

  /**
   * Holds the same view as target.tvToNews so that unbind can remove its click listener after the
   * fragment's field has already been nulled. The other four *View fields follow the same pattern.
   */
  private View tvToNewsView;

  private View ivMessageView;

  private View llAreaView;

  private View tvMoreView;

  private View rlSearchView;

  /**
   * Each required lookup throws if source does not contain the id or the view has the wrong type,
   * and the quoted description names the field in that error. The lookups run one after another,
   * so a failure partway through leaves the earlier fields on the fragment already assigned.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found once as a plain View and then cast for the
    // field, so the listener goes on the same instance the fragment holds.
    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
    target.tvCardTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_card_title1, "field 'tvCardTitle1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_news, "field 'tvToNews' and method 'onViewClicked'");
    target.tvToNews = Utils.castView(view, R.id.tv_to_news, "field 'tvToNews'", TextView.class);
    tvToNewsView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once. All five views share that one
    // method, which tells them apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bvp = Utils.findRequiredViewAsType(source, R.id.bvp, "field 'bvp'", Banner.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvNewsTheme = Utils.findRequiredViewAsType(source, R.id.rv_news_theme, "field 'rvNewsTheme'", RecyclerView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.rcrlOne = Utils.findRequiredViewAsType(source, R.id.rcrl_one, "field 'rcrlOne'", RCRelativeLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.rcrl1 = Utils.findRequiredViewAsType(source, R.id.rcrl1, "field 'rcrl1'", RCRelativeLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.rcrl2 = Utils.findRequiredViewAsType(source, R.id.rcrl2, "field 'rcrl2'", RCRelativeLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.tvMain1 = Utils.findRequiredViewAsType(source, R.id.tv_main1, "field 'tvMain1'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvMain2 = Utils.findRequiredViewAsType(source, R.id.tv_main2, "field 'tvMain2'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvMain3 = Utils.findRequiredViewAsType(source, R.id.tv_main3, "field 'tvMain3'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
    // This is the last lookup; when the constructor returns normally, every field that unbind
    // clears has been set.
    target.vos = Utils.findRequiredViewAsType(source, R.id.vos, "field 'vos'", Banner.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target has been
    // nulled below.
    HomeFragment target = this.target;
    // A second call to unbind, or a call on a binding whose target is already cleared, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.viewMain = null;
    target.refreshLayout = null;
    target.rvNews = null;
    target.tvCardTitle = null;
    target.tvCardTitle1 = null;
    target.tvToNews = null;
    target.bvp = null;
    target.tvArea = null;
    target.ivMessage = null;
    target.llArea = null;
    target.ivSearch = null;
    target.tvMore = null;
    target.rlSearch = null;
    target.rvNewsTheme = null;
    target.ivOne = null;
    target.rcrlOne = null;
    target.iv1 = null;
    target.rcrl1 = null;
    target.iv2 = null;
    target.rcrl2 = null;
    target.ll2 = null;
    target.tvMain1 = null;
    target.tvContent1 = null;
    target.tvMain2 = null;
    target.tvContent2 = null;
    target.tvMain3 = null;
    target.tvContent3 = null;
    target.vos = null;

    // Listeners are removed through the saved views because the fragment's own fields are already
    // null at this point. Dropping them also releases the anonymous listeners, each of which
    // refers to the fragment.
    tvToNewsView.setOnClickListener(null);
    tvToNewsView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
