package com.pridero.xxsx.baseActivity;

/**
 * Parent of the maths screens (knowledge cards, the tool exercises). They set their own window
 * features, orientation and content view in onCreate; this joins them to the library's screens.
 */
public class BaseActivity extends com.pridero.library2019.base.BaseActivity {
}
