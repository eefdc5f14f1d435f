/*
 * Binds every view field of ChoiceSingleFragment to the view with the matching id in the given
 * root, and connects the clickable ones to the fragment's click methods through debouncing
 * listeners. The constructor does all of this in one pass. Each clicked view is also kept in a
 * private field, so unbind can detach its listener later. unbind clears the fragment's fields and
 * the listeners, and it fails if it is called a second time.
 */
package com.pridero.videolearn.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridero.videolearn.R;
import com.pridero.videolearn.widget.ShangfuQipaoView;
import com.pridero.videolearn.widget.WaveView;

public class ChoiceSingleFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value is how a repeated unbind is detected.
     */
    private ChoiceSingleFragment target;
    /**
     * Each of these fields holds a view that received a click listener, so unbind can remove that
     * listener.
     */
    private View view2272;
    private View view2695;
    private View view2632;
    private View view2756;
    private View view2633;
    private View view2150;
    private View view2245;

    /**
     * Required lookups raise an exception naming the field if the id is missing from source, and
     * castView checks the view's type. The quoted strings are the text used in those messages.
     */
    public ChoiceSingleFragment_ViewBinding(final ChoiceSingleFragment target, View source) {
        this.target = target;

        View view;
        target.clProgress = Utils.findRequiredViewAsType(source, R.id.cl_progress, "field 'clProgress'", ConstraintLayout.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_page_progress, "field 'pbProgress'", ProgressBar.class);
        // Views that are both a field and a click target are looked up once, cast into the field,
        // remembered for unbind, and then given their listener.
        view = Utils.findRequiredView(source, R.id.iv_page_playvideo, "field 'ivPlayVideo' and method 'onClickPlayVideo'");
        target.ivPlayVideo = Utils.castView(view, R.id.iv_page_playvideo, "field 'ivPlayVideo'", ImageView.class);
        view2272 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards to the
        // fragment; the fragment methods also carry @SingleClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPlayVideo();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_page_skip, "field 'tvSkip' and method 'onClickSkip'");
        target.tvSkip = Utils.castView(view, R.id.tv_page_skip, "field 'tvSkip'", TextView.class);
        view2695 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSkip();
            }
        });
        target.clChoiceBg = Utils.findRequiredViewAsType(source, R.id.cl_choice_bg, "field 'clChoiceBg'", ConstraintLayout.class);
        target.clChoice = Utils.findRequiredViewAsType(source, R.id.cl_choice, "field 'clChoice'", ConstraintLayout.class);
        target.ivBgGaosi = Utils.findRequiredViewAsType(source, R.id.iv_choicebg_gaosi, "field 'ivBgGaosi'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_choicepage_title, "field 'tvTitle'", TextView.class);
        target.gvContent = Utils.findRequiredViewAsType(source, R.id.gv_choicepage_content, "field 'gvContent'", GridView.class);
        target.shangfuQipaoView = Utils.findRequiredViewAsType(source, R.id.sfqp, "field 'shangfuQipaoView'", ShangfuQipaoView.class);
        view = Utils.findRequiredView(source, R.id.tv_choice_checkresult, "field 'tvCheckResult' and method 'onClickCheckResult'");
        target.tvCheckResult = Utils.castView(view, R.id.tv_choice_checkresult, "field 'tvCheckResult'", TextView.class);
        view2632 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCheckResult();
            }
        });
        target.clCuoBtn = Utils.findRequiredViewAsType(source, R.id.cl_choice_cotinue_cuo, "field 'clCuoBtn'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.v_choice_cuo_redo, "field 'vRedo' and method 'onClickRedo'");
        // vRedo is declared as a plain View, so it is assigned without a cast.
        target.vRedo = view;
        view2756 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRedo();
            }
        });
        target.wvCuo = Utils.findRequiredViewAsType(source, R.id.wv_choice_cuo, "field 'wvCuo'", WaveView.class);
        view = Utils.findRequiredView(source, R.id.tv_choice_continue_cuo, "field 'tvCuoContinue' and method 'onClickCuoContinue'");
        target.tvCuoContinue = Utils.castView(view, R.id.tv_choice_continue_cuo, "field 'tvCuoContinue'", TextView.class);
        view2633 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCuoContinue();
            }
        });
        // On the right panel, the whole ConstraintLayout takes the click. On the wrong panel,
        // vRedo and tvCuoContinue take the clicks instead.
        view = Utils.findRequiredView(source, R.id.cl_choice_cotinue_dui, "field 'clDuiBtn' and method 'onClickDuiContinue'");
        target.clDuiBtn = Utils.castView(view, R.id.cl_choice_cotinue_dui, "field 'clDuiBtn'", ConstraintLayout.class);
        view2150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDuiContinue();
            }
        });
        target.wvDui = Utils.findRequiredViewAsType(source, R.id.wv_choice_dui, "field 'wvDui'", WaveView.class);
        view = Utils.findRequiredView(source, R.id.iv_choice_playsound, "field 'playIcon' and method 'onClickPlaySound'");
        target.playIcon = Utils.castView(view, R.id.iv_choice_playsound, "field 'playIcon'", ImageView.class);
        view2245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPlaySound();
            }
        });
    }

    @Override
    public void unbind() {
        // Works on a local copy and clears the field first, so any later call hits the
        // IllegalStateException above.
        ChoiceSingleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With these fields null, fragment code that checks for null, such as resetMp3Icon, skips
        // its view updates after unbind.
        target.clProgress = null;
        target.pbProgress = null;
        target.ivPlayVideo = null;
        target.tvSkip = null;
        target.clChoiceBg = null;
        target.clChoice = null;
        target.ivBgGaosi = null;
        target.tvTitle = null;
        target.gvContent = null;
        target.shangfuQipaoView = null;
        target.tvCheckResult = null;
        target.clCuoBtn = null;
        target.vRedo = null;
        target.wvCuo = null;
        target.tvCuoContinue = null;
        target.clDuiBtn = null;
        target.wvDui = null;
        target.playIcon = null;

        // Detaching listeners stops the bound views from holding callbacks into the fragment.
        view2272.setOnClickListener(null);
        view2272 = null;
        view2695.setOnClickListener(null);
        view2695 = null;
        view2632.setOnClickListener(null);
        view2632 = null;
        view2756.setOnClickListener(null);
        view2756 = null;
        view2633.setOnClickListener(null);
        view2633 = null;
        view2150.setOnClickListener(null);
        view2150 = null;
        view2245.setOnClickListener(null);
        view2245 = null;
    }
}
