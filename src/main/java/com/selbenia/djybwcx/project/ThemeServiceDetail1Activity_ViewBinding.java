/*
 * Binds the five @BindView fields of ThemeServiceDetail1Activity to views looked up by ID in a
 * source view, and sets them back to null on unbind. The one-argument constructor uses the
 * window's decor view as the source.
 */
package com.selbenia.djybwcx.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selbenia.djybwcx.R;

public class ThemeServiceDetail1Activity_ViewBinding implements Unbinder {
  private ThemeServiceDetail1Activity target;

  public ThemeServiceDetail1Activity_ViewBinding(ThemeServiceDetail1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThemeServiceDetail1Activity_ViewBinding(ThemeServiceDetail1Activity target, View source) {
    this.target = target;

    // A missing ID or a view of the wrong type throws, and the quoted field name appears in the
    // message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", LRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    ThemeServiceDetail1Activity target = this.target;
    // Unbinding a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rv = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvRemark = null;
  }
}
