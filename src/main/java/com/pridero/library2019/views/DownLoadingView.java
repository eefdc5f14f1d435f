/*
 * Full-screen download overlay with a ProgressView, a background drawable and a cancel text.
 * onTouchEvent always returns true, so touches that reach it do not pass to views behind it.
 * Tapping the cancel text hides the view and notifies progressCallBack, while cancel() only hides
 * it. setProgress forwards the value to the ProgressView.
 */
package com.pridero.library2019.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.UIUtils;

public class DownLoadingView extends RelativeLayout {
    ProgressView progressView;
    TextView progress_text;
    TextView cancel_text;
    /**
     * Optional; a null callBack means a tap only hides the view.
     */
    progressCallBack callBack;

    public DownLoadingView(Context context) {
        this(context, null);
    }

    RelativeLayout view;

    public DownLoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        view = (RelativeLayout) UIUtils.getXMLView(R.layout.pridero_layout_download_view);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams2);
        mRlBackGround = (RelativeLayout) view.findViewById(R.id.rl_background);
        // The background is loaded through BitMapUtils instead of from the layout.
        mRlBackGround.setBackground(BitMapUtils.getDrawable(context, R.drawable.pridero_download_bg));
        progressView = (ProgressView) view.findViewById(R.id.pg_progress);
        progress_text = (TextView) view.findViewById(R.id.progress_text);
        cancel_text = (TextView) view.findViewById(R.id.cencel_text);

        cancel_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while visible, so a second tap cannot call cancelCallBack twice.
                if (getVisibility() == VISIBLE) {
                    setVisibility(GONE);
                    if (callBack != null) {
                        callBack.cancelCallBack();
                    }
                }
            }
        });
        addView(view);
    }

    public void setProgress(int progress) {
        progressView.setProgress(progress);
    }

    /**
     * Hides the view without calling cancelCallBack, unlike the cancel text.
     */
    public void cancel() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }

    public void setCallBack(progressCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch that reaches it, so taps on empty overlay area do not fall through.
        return true;
    }

    public interface progressCallBack {
        void cancelCallBack();
    }


    private RelativeLayout mRlBackGround;
}
