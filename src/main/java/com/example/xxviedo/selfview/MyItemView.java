/*
 * Item view that inflates a tablet or phone layout into itself and fills in a title, a progress
 * text and a marker icon, each of which can also be shown or hidden.
 */
package com.example.xxviedo.selfview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xxviedo.R;
import com.example.xxviedo.utils.CustomUtils;

public class MyItemView extends LinearLayout {
    public ImageView iv_item_video;
    private ImageView iv_item_video_vip;
    private TextView tv_item_video_progress;
    private TextView tv_item_video_titles;

    public MyItemView(Context context) {
        super(context);
        initView(context);
    }

    public MyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Both layout variants must provide the four ids looked up below; a missing one leaves a
        // null field and the matching setter throws.
        if (CustomUtils.isPad(context)) {
            LayoutInflater.from(context).inflate(R.layout.item_stub1_leftcontent_pad, this, true);
        } else {
            LayoutInflater.from(context).inflate(R.layout.item_stub1_leftcontent, this, true);
        }

        iv_item_video = (ImageView) findViewById(R.id.iv_item_video);
        tv_item_video_progress = findViewById(R.id.tv_item_video_progress);
        tv_item_video_titles = findViewById(R.id.tv_item_video_titles);
        iv_item_video_vip = findViewById(R.id.iv_item_video_vip);
    }

    /**
     * @param title 标题
     */
    public void setTitle(String title) {
        // An empty or null title is skipped, so the old text stays.
        if (TextUtils.isEmpty(title)) {
        } else {
            tv_item_video_titles.setText(title);
        }
    }

    public void setIvResource(int resId) {
        // Sets the icon straight from the resource id.
        iv_item_video_vip.setImageResource(resId);
    }

    /**
     * @param progress 进度文字
     */
    public void setprogress(String progress) {
        // Empty progress text is ignored the same way; hiding the view is left to
        // setProgressVisibility.
        if (TextUtils.isEmpty(progress)) {
        } else {
            tv_item_video_progress.setText(progress);
        }
    }

    public void setVipVisibility(int visibility) {
        iv_item_video_vip.setVisibility(visibility);
    }

    public void setProgressVisibility(int visibility) {
        // GONE removes the text from layout, while INVISIBLE keeps its space.
        tv_item_video_progress.setVisibility(visibility);
    }
}
