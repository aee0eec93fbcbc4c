// Replacement for com.ms.banner's BannerViewHolder (wenchaosong Banner, not served): makes the view of
// one banner page from that page's data.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {
    /**
     * Extracted: it offers only createView; the library's BannerViewHolder is not shown here, so
     * nothing further is claimed.
     */
    View createView(Context context, int position, T data);
}
