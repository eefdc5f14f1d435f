/*
 * Full-screen download overlay that inflates a layout holding a circular progress ring, a progress
 * label and a cancel button. Progress values are passed straight on to the inner ProgressView. The
 * cancel button hides the overlay and notifies the registered callback. While the overlay is
 * shown, it swallows every touch.
 */
package com.pridero.orallanguagelibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.orallanguagelibrary.R;

public class DownloadView extends RelativeLayout {
    ProgressView progressView;
    RelativeLayout view;
    TextView progress_text;
    TextView cancel_text;
    progressCallBack callBack;

    public DownloadView(Context context) {
        this(context, null);
    }

    public DownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));



        // Uses the shared UIUtils inflater when it has a context. Otherwise it falls back to
        // inflating with the context passed to this constructor.
        if(UIUtils.getContext() == null){
            view = (RelativeLayout) View.inflate(context, R.layout.layout_oral_language_download_view, null);
        }
        else{
            view = (RelativeLayout) UIUtils.getXMLView(R.layout.layout_oral_language_download_view);
        }

        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);

        progressView = (ProgressView) view.findViewById(R.id.pg_progress);
        progress_text = (TextView) view.findViewById(R.id.progress_text);
        cancel_text = (TextView) view.findViewById(R.id.cencel_text);
        // The visibility check means a tap on an overlay that is already hidden does nothing. The
        // callback therefore fires at most once per time the overlay is shown.
        cancel_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getVisibility()==View.VISIBLE){
                    setVisibility(GONE);
                    if(callBack!=null) callBack.cancelCallBack();
                }
            }
        });
        addView(view);
    }


    /**
     * Unlike the other two constructors, this one inflates no layout and looks up no child views.
     */
    public DownloadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    // 设置进度
    public void setProgress(int progress) {
        progressView.setProgress(progress);
    }

    /**
     * Hides the overlay from code without calling the cancel callback. Only a tap on the cancel
     * button notifies the callback.
     */
    public void cancel() {
        if (getVisibility() == View.VISIBLE)
            setVisibility(GONE);
    }

    public void setCallBack(progressCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Returning true consumes every touch that reaches this view, so views underneath the
     * full-screen overlay get no input while it is visible.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public interface progressCallBack {
        void cancelCallBack();
    }
}
