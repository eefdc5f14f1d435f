/*
 * Connects ChooseActivity's annotated fields and click method to its views. The constructor looks
 * up each view by id under the source view and assigns it to the matching activity field. It also
 * attaches a DebouncingOnClickListener to the back icon and to the confirm button, and both
 * forward to onViewClicked. unbind reverses this by nulling the fields and detaching the two
 * listeners, and it may run only once.
 */
package com.pridero.math_lianxi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridero.math_lianxi.R;

public class ChooseActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null marks the bindings as already released.
     */
    private ChooseActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners after the activity
     * fields have been nulled.
     */
    private View viewIvChooseFh;
    private View viewButtonChooseQd;

    @UiThread
    public ChooseActivity_ViewBinding(ChooseActivity target) {
        // Without an explicit root, views are searched under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseActivity_ViewBinding(final ChooseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is absent, so a layout
        // missing a bound view fails here rather than later.
        view = Utils.findRequiredView(source, R.id.iv_choose_fh, "field 'ivChooseFh' and method 'onViewClicked'");
        target.ivChooseFh = Utils.castView(view, R.id.iv_choose_fh, "field 'ivChooseFh'", ImageView.class);
        viewIvChooseFh = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has just handled,
        // so a double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvChooseTitle = Utils.findRequiredViewAsType(source, R.id.tv_choose_title, "field 'tvChooseTitle'", TextView.class);
        target.lineDivide = Utils.findRequiredView(source, R.id.line_divide, "field 'lineDivide'");
        target.tvChooseBb = Utils.findRequiredViewAsType(source, R.id.tv_choose_bb, "field 'tvChooseBb'", TextView.class);
        target.recyclerViewChooseBb = Utils.findRequiredViewAsType(source, R.id.recyclerView_choose_bb, "field 'recyclerViewChooseBb'", RecyclerView.class);
        target.tvChooseNj = Utils.findRequiredViewAsType(source, R.id.tv_choose_nj, "field 'tvChooseNj'", TextView.class);
        target.recyclerViewChooseNj = Utils.findRequiredViewAsType(source, R.id.recyclerView_choose_nj, "field 'recyclerViewChooseNj'", RecyclerView.class);
        target.tvChooseXq = Utils.findRequiredViewAsType(source, R.id.tv_choose_xq, "field 'tvChooseXq'", TextView.class);
        target.recyclerViewChooseXq = Utils.findRequiredViewAsType(source, R.id.recyclerView_choose_xq, "field 'recyclerViewChooseXq'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.button_choose_qd, "field 'buttonChooseQd' and method 'onViewClicked'");
        target.buttonChooseQd = Utils.castView(view, R.id.button_choose_qd, "field 'buttonChooseQd'", Button.class);
        viewButtonChooseQd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseActivity target = this.target;
        // A second unbind throws because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivChooseFh = null;
        target.tvChooseTitle = null;
        target.lineDivide = null;
        target.tvChooseBb = null;
        target.recyclerViewChooseBb = null;
        target.tvChooseNj = null;
        target.recyclerViewChooseNj = null;
        target.tvChooseXq = null;
        target.recyclerViewChooseXq = null;
        target.buttonChooseQd = null;

        viewIvChooseFh.setOnClickListener(null);
        viewIvChooseFh = null;
        viewButtonChooseQd.setOnClickListener(null);
        viewButtonChooseQd = null;
    }
}
