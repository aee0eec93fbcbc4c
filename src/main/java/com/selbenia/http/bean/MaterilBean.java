/*
 * Pairs one material row's LinearLayout with the list of file-entry views shown under it.
 */
package com.selbenia.http.bean;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面用：一行材料的布局和其下已上传文件的条目
 */
public class MaterilBean {

    /**
     * Null until setLinearLayout is called.
     */
    private LinearLayout linearLayout;
    /**
     * Created empty and has no setter, so getViews never returns null and callers change this same
     * list in place.
     */
    private List<View> views = new ArrayList<>();

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public void setLinearLayout(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }

    public List<View> getViews() {
        return views;
    }
}
