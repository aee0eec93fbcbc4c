/*
 * Supplies a fragment whose view is only the inflated fragment_attract layout, with no data,
 * listeners or state of its own.
 */
package com.selbenia.djybwcx.main.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selbenia.djybwcx.R;

public class AttractFragment extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Passing false for attachToRoot leaves it to the fragment manager to add the view to the
        // container.
        return inflater.inflate(R.layout.fragment_attract, container, false);

    }
}
