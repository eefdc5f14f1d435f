/*
 * Empty subclass of the platform Fragment that adds no members of its own.
 */
package com.pridero.xxsx.baseActivity;

import android.app.Fragment;

public class BaseAllFragment extends Fragment {
}
