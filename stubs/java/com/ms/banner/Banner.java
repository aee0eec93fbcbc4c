// Replacement for com.ms.banner.Banner (wenchaosong Banner, not served): a ViewPager with one page per
// element of setPages, each page made by the BannerViewHolder. After start(), with setAutoPlay(true),
// it turns to the next page every setDelayTime milliseconds (3000 unless set), wrapping from the last
// page to the first; a touch holds it until the finger is lifted.
package com.ms.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ms.banner.holder.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class Banner extends ViewPager {
    private final List<Object> mPages = new ArrayList<>();
    private BannerViewHolder<Object> mHolder;
    private boolean mAutoPlay;
    private int mDelayTime = 3000;
    private boolean mStarted;
    private boolean mTouching;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            int count = pageCount();
            // Going from the last page back to the first smooth-scrolls across every page in
            // between. The library's banner instead loops on seamlessly.
            if (count > 1) setCurrentItem((getCurrentItem() + 1) % count, true);
            schedule();
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> Banner setPages(List<T> pages, BannerViewHolder<T> holder) {
        mPages.clear();
        if (pages != null) mPages.addAll(pages);
        mHolder = (BannerViewHolder<Object>) holder;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /** Shows the pages from the first one and starts turning them if auto-play is on. */
    public Banner start() {
        mStarted = true;
        setAdapter(new PagesAdapter(new ArrayList<>(mPages), mHolder));
        schedule();
        return this;
    }

    private void schedule() {
        removeCallbacks(mNextPage);
        if (mStarted && mAutoPlay && !mTouching && pageCount() > 1) postDelayed(mNextPage, mDelayTime);
    }

    private int pageCount() {
        return getAdapter() == null ? 0 : getAdapter().getCount();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTouching = true;
            schedule();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouching = false;
            schedule();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }

    private static final class PagesAdapter extends PagerAdapter {
        private final List<Object> mData;
        private final BannerViewHolder<Object> mHolder;

        PagesAdapter(List<Object> data, BannerViewHolder<Object> holder) {
            mData = data;
            mHolder = holder;
        }

        @Override
        public int getCount() {
            return mHolder == null ? 0 : mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = mHolder.createView(container.getContext(), position, mData.get(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
