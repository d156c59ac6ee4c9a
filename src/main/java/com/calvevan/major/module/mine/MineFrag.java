/*
 * Shows the mine tab as an empty page: the fragment builds its whole view in code and holds no
 * state, data or listeners.
 */
package com.calvevan.major.module.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvevan.major.base.fragment.BaseFragment;

/** The mine tab outside tool mode (ToolMineFrag in it): a blank page. */
public class MineFrag extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A bare FrameLayout made from the inflater's context; the container and the saved state
        // go unused, so nothing is restored.
        return new FrameLayout(inflater.getContext());
    }
}
