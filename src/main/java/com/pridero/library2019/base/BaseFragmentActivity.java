package com.pridero.library2019.base;

import androidx.fragment.app.FragmentActivity;

/**
 * Parent of the fragment-hosting screens (the home shell BaseHomeActivity, the definition pager).
 * The subclass sets the content view itself, after any window feature it requests.
 */
public class BaseFragmentActivity extends FragmentActivity {
}
