package com.solrilix.you.module.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates {@link #getContentLayout()}, binds the fragment's
 * ButterKnife fields against it, then calls {@link #findViews(View)}, {@link #setListeners()} and
 * {@link #process()} in that order.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getContentLayout();

    public abstract void findViews(View view);

    public abstract void setListeners();

    public abstract void process();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getContentLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Not unbound in onDestroyView: a request still running may answer after it, and its
        // callbacks use the bound fields.
        ButterKnife.bind(this, view);
        findViews(view);
        setListeners();
        process();
    }
}
