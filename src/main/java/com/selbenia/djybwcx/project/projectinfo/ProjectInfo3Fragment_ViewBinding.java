/*
 * Binds ProjectInfo3Fragment's one RecyclerView from a given root view and clears it on unbind.
 * Unbind is allowed only once.
 */
package com.selbenia.djybwcx.project.projectinfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

/**
 * ButterKnife binding for ProjectInfo3Fragment, written by hand in the form butterknife-compiler 8.8.1 generates.
 */
public class ProjectInfo3Fragment_ViewBinding implements Unbinder {

    private ProjectInfo3Fragment target;

    /**
     * The root must be the fragment's inflated layout containing R.id.rv, or construction throws.
     */
    public ProjectInfo3Fragment_ViewBinding(ProjectInfo3Fragment projectInfo3Fragment, View view) {
        this.target = projectInfo3Fragment;
        projectInfo3Fragment.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProjectInfo3Fragment projectInfo3Fragment = this.target;
        if (projectInfo3Fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the field, so a repeat call hits the null check and throws.
        this.target = null;
        projectInfo3Fragment.rv = null;
    }
}
