/*
 * Binds MainActivity's views by id and routes their clicks back to it. The constructor looks up a
 * transparent overlay view, five bottom tabs (each a RelativeLayout holding a TextView and an
 * ImageView), the bottom bar, the tab container, the main view and a NoScrollViewPager, and writes
 * each into a field of the activity. Six of these views (the overlay and the five tab containers)
 * get a listener that calls the activity's single onClick(View), so that method has to tell them
 * apart by id. unbind undoes all of this once, nulling the activity's fields and removing the six
 * listeners.
 */
package com.selbenia.djybwcx.main.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;
import com.selbenia.util.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it stays set until unbind, and null afterwards marks
     * the bindings as cleared.
     */
    private MainActivity target;

    /**
     * Each clickable view is also kept in a field of its own, so unbind can still reach it to
     * remove its listener after the activity's fields have been nulled.
     */
    private View view2647;

    private View view2617;

    private View view261a;

    private View view261d;

    private View view2620;

    private View view2623;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root to search, so the activity must already have
        // called setContentView before it binds.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails at once with an exception naming the field in the description string if
     * the id is not in the layout or the view has another type, so a layout change that drops or
     * retypes a view breaks binding here rather than later.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.transparent_view, "field 'transparentView' and method 'onClick'");
        target.transparentView = view;
        view2647 = view;
        // ButterKnife's DebouncingOnClickListener drops a click that comes in while a previous
        // click is still being handled, then calls doClick, which hands the view to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tabTextShouye = Utils.findRequiredViewAsType(source, R.id.tab_text_shouye, "field 'tabTextShouye'", TextView.class);
        target.tabImgeShouye = Utils.findRequiredViewAsType(source, R.id.tab_imge_shouye, "field 'tabImgeShouye'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tab_shouye, "field 'tabShouye' and method 'onClick'");
        // The untyped view from findRequiredView is kept for the listener, while the activity's
        // field gets the same view cast to RelativeLayout.
        target.tabShouye = Utils.castView(view, R.id.tab_shouye, "field 'tabShouye'", RelativeLayout.class);
        view2617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tabTextZixun = Utils.findRequiredViewAsType(source, R.id.tab_text_zixun, "field 'tabTextZixun'", TextView.class);
        target.tabImgeZixun = Utils.findRequiredViewAsType(source, R.id.tab_imge_zixun, "field 'tabImgeZixun'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tab_zixun, "field 'tabZixun' and method 'onClick'");
        target.tabZixun = Utils.castView(view, R.id.tab_zixun, "field 'tabZixun'", RelativeLayout.class);
        view2620 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tabTextRuzhu = Utils.findRequiredViewAsType(source, R.id.tab_text_ruzhu, "field 'tabTextRuzhu'", TextView.class);
        target.tabImgeRuzhu = Utils.findRequiredViewAsType(source, R.id.tab_imge_ruzhu, "field 'tabImgeRuzhu'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tab_ruzhu, "field 'tabRuzhu' and method 'onClick'");
        target.tabRuzhu = Utils.castView(view, R.id.tab_ruzhu, "field 'tabRuzhu'", RelativeLayout.class);
        view261a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tabTextFuwu = Utils.findRequiredViewAsType(source, R.id.tab_text_fuwu, "field 'tabTextFuwu'", TextView.class);
        target.tabImgeFuwu = Utils.findRequiredViewAsType(source, R.id.tab_imge_fuwu, "field 'tabImgeFuwu'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tab_fuwu, "field 'tabFuwu' and method 'onClick'");
        target.tabFuwu = Utils.castView(view, R.id.tab_fuwu, "field 'tabFuwu'", RelativeLayout.class);
        view261d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tabTextMy = Utils.findRequiredViewAsType(source, R.id.tab_text_my, "field 'tabTextMy'", TextView.class);
        target.tabImgeMy = Utils.findRequiredViewAsType(source, R.id.tab_imge_my, "field 'tabImgeMy'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tab_my, "field 'tabMy' and method 'onClick'");
        target.tabMy = Utils.castView(view, R.id.tab_my, "field 'tabMy'", RelativeLayout.class);
        view2623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These four views are bound without any click handling.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", RelativeLayout.class);
        target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        // unbind can run only once: a second call finds target null and throws. Clearing
        // this.target first makes that check hold for any later call.
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.transparentView = null;
        target.tabTextShouye = null;
        target.tabImgeShouye = null;
        target.tabShouye = null;
        target.tabTextZixun = null;
        target.tabImgeZixun = null;
        target.tabZixun = null;
        target.tabTextRuzhu = null;
        target.tabImgeRuzhu = null;
        target.tabRuzhu = null;
        target.tabTextFuwu = null;
        target.tabImgeFuwu = null;
        target.tabFuwu = null;
        target.tabTextMy = null;
        target.tabImgeMy = null;
        target.tabMy = null;
        target.llBottom = null;
        target.tab = null;
        target.viewMain = null;
        target.viewPager = null;

        // Listeners are removed through the saved view fields, because the activity's own
        // references are already null at this point.
        view2647.setOnClickListener(null);
        view2647 = null;
        view2617.setOnClickListener(null);
        view2617 = null;
        view2620.setOnClickListener(null);
        view2620 = null;
        view261a.setOnClickListener(null);
        view261a = null;
        view261d.setOnClickListener(null);
        view261d = null;
        view2623.setOnClickListener(null);
        view2623 = null;
    }
}
