/*
 * Shows a dialog with five tappable image views and two text buttons, where tapping the Nth image
 * redraws images 1 through N with R.drawable.xx2 and the rest with R.drawable.xx1. The constructor
 * stores the context and then runs init, which routes every view's clicks to this one listener and
 * draws the starting state with showView(0). Both text buttons only dismiss the dialog.
 */
package com.pridero.library2019.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.utils.BitMapUtils;

/**
 * 评分提示对话框
 * 五个星级按钮，取消和提交两个按钮
 *
 */

public class CertifiedPromptDialog extends Dialog implements View.OnClickListener {


    public CertifiedPromptDialog(Context context) {
        super(context);
        // The context must be set before init runs, because init ends in showView(0), which passes
        // this field to BitMapUtils.getDrawable.
        this.context = context;
        init();
    }

Context context;
    private void init() {
        // setContentView must come first so that the findViewById calls below find the five images
        // and two buttons in the inflated layout.
        setContentView(R.layout.certified_prompt_dialog);

         mIvXX1 = (ImageView) findViewById(R.id.iv_xx1);
         mIvXX2 = (ImageView) findViewById(R.id.iv_xx2);
         mIvXX3 = (ImageView) findViewById(R.id.iv_xx3);
         mIvXX4 = (ImageView) findViewById(R.id.iv_xx4);
         mIvXX5 = (ImageView) findViewById(R.id.iv_xx5);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tv_submission = (TextView) findViewById(R.id.tv_submission);

        mIvXX1.setOnClickListener(this);
        mIvXX2.setOnClickListener(this);
        mIvXX3.setOnClickListener(this);
        mIvXX4.setOnClickListener(this);
        mIvXX5.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_submission.setOnClickListener(this);
        // Starts with nothing selected, so all five images show xx1.
        showView(0);
    }

    private ImageView mIvXX1;
    private ImageView mIvXX2;
    private ImageView mIvXX3;
    private ImageView mIvXX4;
    private ImageView mIvXX5;

    @Override
    public void onClick(View v) {
        // library R ids are not constants, so no switch here
        int id = v.getId();
        if (id == R.id.iv_xx1) {
            showView(1);
        } else if (id == R.id.iv_xx2) {
            showView(2);
        } else if (id == R.id.iv_xx3) {
            showView(3);
        } else if (id == R.id.iv_xx4) {
            showView(4);
        } else if (id == R.id.iv_xx5) {
            showView(5);
        } else if (id == R.id.tv_cancel) {

            dismiss();
        } else if (id == R.id.tv_submission) {
            dismiss();
        }
    }

    /**
     * Resets all five images to xx1 and then sets the first i of them to xx2; for example
     * showView(3) gives images 1 to 3 xx2 and images 4 and 5 xx1, any i of 5 or more marks all
     * five, and 0 or less marks none.
     */
    private void showView(int i) {
        mIvXX1.setImageDrawable(BitMapUtils.getDrawable(context,  R.drawable.xx1));
        mIvXX2.setImageDrawable(BitMapUtils.getDrawable(context,  R.drawable.xx1));
        mIvXX3.setImageDrawable(BitMapUtils.getDrawable(context,  R.drawable.xx1));
        mIvXX4.setImageDrawable(BitMapUtils.getDrawable(context,  R.drawable.xx1));
        mIvXX5.setImageDrawable(BitMapUtils.getDrawable(context,  R.drawable.xx1));

        if (i>0){
            mIvXX1.setImageDrawable(BitMapUtils.getDrawable(context,  R.drawable.xx2));
        }
        if (i>1){
            mIvXX2.setImageDrawable(BitMapUtils.getDrawable(context,  R.drawable.xx2));
        }
        if (i>2){
            mIvXX3.setImageDrawable(BitMapUtils.getDrawable(context,  R.drawable.xx2));
        }
        if (i>3){
            mIvXX4.setImageDrawable(BitMapUtils.getDrawable(context,  R.drawable.xx2));
        }
        if (i>4){
            mIvXX5.setImageDrawable(BitMapUtils.getDrawable(context,  R.drawable.xx2));
        }
    }
}
