/*
 * Binds BookNumList2Fragment's single LRecyclerView field from the given root view and clears it
 * on unbind. With no click handlers, only the target reference is held.
 */
package com.selbenia.djybwcx.book;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selbenia.djybwcx.R;

/**
 * ButterKnife binding for BookNumList2Fragment, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class BookNumList2Fragment_ViewBinding implements Unbinder {
  private BookNumList2Fragment target;

  /**
   * Only the view-taking constructor exists, so the fragment must pass its own inflated root view.
   */
  public BookNumList2Fragment_ViewBinding(BookNumList2Fragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    BookNumList2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
