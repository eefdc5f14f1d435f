/*
 * Base for screens. onCreate sets the full-screen window flag, and on KitKat or later also the
 * translucent status-bar flag. It then inflates the layout id from getContentView, locks
 * orientation, and calls initWidget and then initData. Subclasses supply only these three hooks.
 */
package com.obvovik.xxyw.base;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.pridero.library2019.utils.CustomUtils;

public abstract class BaseActivity extends AppCompatActivity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    //设置状态栏透明化
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    // The layout must be in place before initWidget runs, so subclasses can find their views
    // there.
    setContentView(getContentView());
    // Landscape when CustomUtils.isPad returns true, portrait otherwise.
    if (CustomUtils.isPad(this)) {
      this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    } else {
      this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    initWidget();
    initData();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * 获取 对应界面的 xml布局文件
   */
  protected abstract int getContentView();

  @Override protected void onResume() {
    super.onResume();
  }

  /**
   * 初始化 widget 布局 设置监听器
   */
  protected abstract void initWidget();

  /**
   * 初始化数据
   */
  protected abstract void initData();
}
