/*
 * Binds MyFavorListActivity's title bar, pager, two tab headers with their underline views, and
 * the two header containers by id into its fields. unbind clears them again, once.
 */
package com.selbenia.djybwcx.main.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

public class MyFavorListActivity_ViewBinding implements Unbinder {
    private MyFavorListActivity target;

    public MyFavorListActivity_ViewBinding(MyFavorListActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyFavorListActivity_ViewBinding(MyFavorListActivity target, View source) {
        // A missing id or a view of the wrong type fails here with an exception naming the field.
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        // The underline views are bound as plain View, so only their presence is checked, not
        // their type.
        target.viewNews = Utils.findRequiredView(source, R.id.view_news, "field 'viewNews'");
        target.tvLegal = Utils.findRequiredViewAsType(source, R.id.tv_legal, "field 'tvLegal'", TextView.class);
        target.viewProject = Utils.findRequiredView(source, R.id.view_project, "field 'viewProject'");
        target.rlNews = Utils.findRequiredViewAsType(source, R.id.rl_news, "field 'rlNews'", RelativeLayout.class);
        target.rlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // unbind is single-use; a second call throws because target is already null. Only the
        // fields are cleared, since nothing here attached listeners.
        MyFavorListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.vp = null;
        target.tvPerson = null;
        target.viewNews = null;
        target.tvLegal = null;
        target.viewProject = null;
        target.rlNews = null;
        target.rlProject = null;
    }
}
