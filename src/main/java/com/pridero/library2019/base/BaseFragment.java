package com.pridero.library2019.base;

import androidx.fragment.app.Fragment;

/**
 * Parent of the library's page fragments (home pages, settings page). Each builds its own view in
 * onCreateView.
 */
public class BaseFragment extends Fragment {
}
