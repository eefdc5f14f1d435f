/*
 * Wires a PrintActivity to its layout. The back image and the print button are looked up, stored
 * in the activity and routed to its onViewClicked. The page container llShowPdf is stored so page
 * views can be added to it. unbind clears those fields and listeners and throws if called a second
 * time.
 */
package com.pridero.math_lianxi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridero.math_lianxi.R;

public class PrintActivity_ViewBinding implements Unbinder {
  private PrintActivity target;

  private View printIvFanhuiView;

  private View printButtonPrintView;

  public PrintActivity_ViewBinding(PrintActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PrintActivity_ViewBinding(final PrintActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.print_iv_fanhui, "field 'printIvFanhui' and method 'onViewClicked'");
    target.printIvFanhui = Utils.castView(view, R.id.print_iv_fanhui, "field 'printIvFanhui'", ImageView.class);
    printIvFanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.print_button_print, "field 'printButtonPrint' and method 'onViewClicked'");
    target.printButtonPrint = Utils.castView(view, R.id.print_button_print, "field 'printButtonPrint'", Button.class);
    printButtonPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, because it only holds the page views.
    target.llShowPdf = Utils.findRequiredViewAsType(source, R.id.ll_show_pdf, "field 'llShowPdf'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.printIvFanhui = null;
    target.printButtonPrint = null;
    target.llShowPdf = null;

    // Listeners come off the stored views, since the activity fields were already cleared above.
    printIvFanhuiView.setOnClickListener(null);
    printIvFanhuiView = null;
    printButtonPrintView.setOnClickListener(null);
    printButtonPrintView = null;
  }
}
