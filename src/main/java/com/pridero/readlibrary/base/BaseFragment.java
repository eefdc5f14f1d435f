package com.pridero.readlibrary.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Base of the reader pages: onCreateView gives an empty body, into which the page puts its layout
 * with appendMainBody before looking up its views.
 */
public class BaseFragment extends Fragment {
    private FrameLayout mainBody;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page's root is an empty FrameLayout. appendMainBody only works after this has run,
        // since mainBody is null before.
        mainBody = new FrameLayout(inflater.getContext());
        return mainBody;
    }

    /**
     * Puts the layout into the page's body.
     */
    public void appendMainBody(Fragment fragment, int layoutResId) {
        // Attached into mainBody, so a second call stacks a second layout after the first.
        LayoutInflater.from(fragment.getContext()).inflate(layoutResId, mainBody, true);
    }
}
