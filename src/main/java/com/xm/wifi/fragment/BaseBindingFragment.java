/*
 * Fragment base that builds its view from a subclass-supplied ViewBinding and stores it in
 * binding. It then calls initView once the view exists. It also offers a ViewModel lookup helper
 * and a back-press hook that defaults to false.
 */
package com.xm.wifi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/** Base of the Wi-Fi tool fragments: inflates the binding, then {@link #initView()}. */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment {

    public VB binding;

    public abstract VB createBinding(@NonNull LayoutInflater inflater, ViewGroup container);

    public abstract void initView();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigned before onViewCreated runs, so initView can rely on binding being set.
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public <T extends ViewModel> T obtainViewModel(Fragment owner, Class<T> cls) {
        // Returns the instance scoped to owner, so repeated calls with the same owner and class
        // share one ViewModel.
        return new ViewModelProvider(owner).get(cls);
    }

    /** True when the fragment took the back press. */
    public boolean onBackPressed() {
        return false;
    }
}
