/*
 * Full-screen overlay that shows a ring ProgressView and a cancel label from an inflated layout.
 * Callers push progress through setProgress. Tapping the cancel label hides the overlay and
 * reports to the registered callback, while cancel() hides it without reporting. The overlay
 * consumes every touch, so views below it get no touches while it is shown.
 */
package com.pridero.weblibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.weblibrary.R;

public class DownLoadView extends RelativeLayout {
    ProgressView progressView;
    TextView progress_text,cancel_text;
    RelativeLayout view;
    progressCallBack callBack;
    public  DownLoadView (Context context){
        this(context,null);
    }
    public  DownLoadView (Context context, AttributeSet attrs){
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // The inflated layout is added as a child of this RelativeLayout rather than replacing it,
        // so the view lookups below search that inflated tree.
        view = (RelativeLayout) UIUtils.getXMLView(R.layout.layout_download_view);
        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        progressView=(ProgressView)view.findViewById(R.id.pg_progress);
        progress_text=(TextView) view.findViewById(R.id.progress_text);
        cancel_text=(TextView)view.findViewById(R.id.cencel_text);
        cancel_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is hidden before the callback runs, so a listener already sees it
                // gone; with no callback set, only the hide happens.
                if (getVisibility()==View.VISIBLE){
                    setVisibility(View.GONE);
                    if (callBack != null) {
                        callBack.cancelCallBack();
                    }
                }
            }
        });
        addView(view);
    }

    public  void setProgress(int progress){
        progressView.setProgress(progress);
    }
    /**
     * Unlike a tap on the cancel label, this hides the overlay without invoking the callback.
     */
    public void cancel(){
        if (getVisibility()==View.VISIBLE){
            setVisibility(View.GONE);
        }
    }
    public  void  setCallBack(progressCallBack tempCallBack){
        this.callBack=tempCallBack;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
    public interface  progressCallBack{
        void  cancelCallBack();
    }
}
