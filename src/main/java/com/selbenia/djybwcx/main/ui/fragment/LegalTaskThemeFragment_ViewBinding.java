/*
 * Binds LegalTaskThemeFragment's single RecyclerView field from the fragment's view and clears it
 * in unbind. The target is nulled on the first unbind, so a second call throws.
 */
package com.selbenia.djybwcx.main.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

/**
 * ButterKnife binding for LegalTaskThemeFragment, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class LegalTaskThemeFragment_ViewBinding implements Unbinder {
  private LegalTaskThemeFragment target;

  public LegalTaskThemeFragment_ViewBinding(LegalTaskThemeFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView, instead of leaving rv null.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LegalTaskThemeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
