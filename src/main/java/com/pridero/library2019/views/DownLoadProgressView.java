/*
 * Overlay that asks to start a course download and then shows its progress. Clicks on the two
 * buttons go to the DownLoadProCallback set by setCallBack, which must be set before a click
 * because the listeners call it without a null check. The next button always calls onNext first,
 * then switches to the progress state only when the network is available. setProgress updates the
 * bar and percent text, and setOrrView returns to the button state with a message.
 */
package com.pridero.library2019.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.interfaces.DownLoadProCallback;
import com.pridero.library2019.tools.OssDownloadTool;
import com.pridero.library2019.utils.UIUtils;

/**
 * 课程下载进度视图
 */

public class DownLoadProgressView extends RelativeLayout {

    private ProgressBar pb;
    private TextView tvHint;
    private TextView tv_down_title;
    private Button btNext;
    private Button btConcle;
    private DownLoadProCallback callback;

    /**
     * Constructor for a view built in code; it builds the same children as the XML constructors.
     */
    public DownLoadProgressView(Context context) {
        super(context);
        initView();
    }

    public DownLoadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DownLoadProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Fills the parent, and the inflated child fills this view.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        View view = UIUtils.getXMLView(R.layout.download_pro_view);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams2);
        pb = (ProgressBar) view.findViewById(R.id.pb_down);
        tvHint = (TextView) view.findViewById(R.id.tv_down_hint);
        tv_down_title = (TextView) view.findViewById(R.id.tv_down_title);
        btNext = (Button) view.findViewById(R.id.bt_down_next);
        btConcle = (Button) view.findViewById(R.id.bt_down_conce);
        btNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // onNext runs even when the network is down; in that case the button state stays
                // as it is.
                callback.onNext();
                if (!OssDownloadTool.isNetworkAvailable())//网络未连接
                    return;
                btNext.setVisibility(GONE);
                pb.setVisibility(VISIBLE);
                tvHint.setText("正在加载课程");
                tvHint.setVisibility(VISIBLE);
                tv_down_title.setVisibility(VISIBLE);
            }
        });
        btConcle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCancle();
            }
        });
        addView(view);
    }

    public void setCallBack(DownLoadProCallback callBack) {
        this.callback = callBack;
    }

    public void setProgress(int p) {
        pb.setProgress(p);
        // A value of 42 shows as "42%"; the text is not clamped to the bar's range.
        tvHint.setText(p + "%");
    }

    /**
     * Hides the bar and hint, puts updateText in the title and shows the next button again, so the
     * user can retry.
     */
    public void setOrrView(String updateText) {
        pb.setVisibility(GONE);
        tv_down_title.setText(updateText);
        tvHint.setVisibility(GONE);
        btNext.setVisibility(VISIBLE);
    }
}
