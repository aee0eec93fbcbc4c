/*
 * Binds ThemeServiceDetailActivity's five @BindView fields to views found by ID in a source view,
 * and nulls them on unbind. The single-argument constructor takes that source from the window's
 * decor view.
 */
package com.selbenia.djybwcx.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selbenia.djybwcx.R;

public class ThemeServiceDetailActivity_ViewBinding implements Unbinder {
  private ThemeServiceDetailActivity target;

  public ThemeServiceDetailActivity_ViewBinding(ThemeServiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThemeServiceDetailActivity_ViewBinding(ThemeServiceDetailActivity target, View source) {
    this.target = target;

    // Throws if the ID is missing or the view has another type, and names the field in the error
    // message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", LRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    ThemeServiceDetailActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rv = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvRemark = null;
  }
}
