package com.pridero.library2019.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common parent of the library's screens (and, through BasePayActivity, of the pay-aware ones).
 * Each screen sets its own content view, orientation and status bar in onCreate, so this class
 * adds no hooks of its own; it gives them the support fragment manager and the AppCompat window.
 */
public class BaseActivity extends AppCompatActivity {
}
