/*
 * Full-screen overlay that shows download progress in a ProgressView with a cancel button. The
 * host feeds percentages through setProgress and hides the overlay with cancel when the download
 * finishes. A user cancel is reported through the registered progressCallBack.
 */
package com.pridero.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.home.R;
import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.UIUtils;

public class DownloadView extends RelativeLayout {

    RelativeLayout view;
    ProgressView progressView;
    TextView progress_text;
    TextView cancel_text;

    /**
     * Optional listener; only the cancel button invokes it, never cancel().
     */
    progressCallBack callBack;

    public DownloadView(Context context) {
        this(context, null);
    }

    public DownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The view is inflated without a parent, so its layout params are set explicitly before
        // addView.
        view = (RelativeLayout) UIUtils.getXMLView(R.layout.adu_layout_adult_english_word_download_view);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        //背景
        RelativeLayout rl_downloading_bg = view.findViewById(R.id.rl_downloading_bg);
        rl_downloading_bg.setBackground(BitMapUtils.getDrawable(context, R.drawable.pridero_download_bg));
        //圆弧进度控件
        progressView = view.findViewById(R.id.pg_progress);
        //下载进度文字
        progress_text = view.findViewById(R.id.progress_text);
        //取消按钮
        cancel_text = view.findViewById(R.id.cencel_text);
        cancel_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility check makes repeated taps harmless: the callback fires only on
                // the tap that actually hides a visible overlay.
                if (DownloadView.this.getVisibility() == VISIBLE) {
                    DownloadView.this.setVisibility(GONE);
                    if (callBack != null) {
                        callBack.cancelCallBack();
                    }
                }
            }
        });
        addView(view);
    }

    public void setProgress(int count) {
        progressView.setProgress(count);
    }

    /**
     * 下载完成
     *
     */
    public void cancel() {
        // Hides the overlay without notifying the callback, which separates a finished download
        // from a user cancel.
        if (DownloadView.this.getVisibility() == VISIBLE) {
            DownloadView.this.setVisibility(GONE);
        }
    }

    public void setCallBack(progressCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Consuming every touch keeps taps from reaching views underneath while the overlay is on
     * screen.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    //关闭回调接口
    public interface progressCallBack {
        void cancelCallBack();
    }
}
