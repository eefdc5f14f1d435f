/*
 * Item view that inflates a tablet or phone layout into itself, then exposes setters for a title,
 * a marker icon and a play icon. Views are looked up once in initView and reused by each setter.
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
import com.pridero.library2019.utils.BitMapUtils;

public class MyItem2View extends LinearLayout {
    /**
     * Public so callers can set the thumbnail image directly.
     */
    public ImageView iv_item_video;//视频缩略图
    private ImageView iv_item_video_vip;//是否是vip

    private Context mContext;
    private ImageView iv_stuball_bf;//播放标示
    private TextView tv_stuball_title;//标题

    /**
     * mContext is set in initView, so every constructor passes it on to BitMapUtils.getDrawable.
     */
    public MyItem2View(Context context) {
        super(context);
        initView(context);
        mContext = context;
    }

    public MyItem2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyItem2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // CustomUtils.isPad picks the layout variant; both must contain the four ids looked up
        // below, or the setters fail on a null view.
        if (CustomUtils.isPad(context)) {
            // attachToRoot is true, so the inflated content becomes a child of this LinearLayout.
            LayoutInflater.from(context).inflate(R.layout.item_stub1_allcontent_pad, this, true);
        } else {
            LayoutInflater.from(context).inflate(R.layout.item_stub1_allcontent, this, true);
        }

        iv_item_video = (ImageView) findViewById(R.id.iv_item_video);
        iv_item_video_vip = (ImageView) findViewById(R.id.iv_item_video_vip);
        tv_stuball_title = findViewById(R.id.tv_stuball_title);
        iv_stuball_bf = findViewById(R.id.iv_stuball_bf);
    }

    public void setTitle(String title) {
        // Null or empty titles are ignored, leaving whatever text is already shown.
        if (!TextUtils.isEmpty(title)) {
            tv_stuball_title.setText(title);
        }
    }
    public void setIvResource(int res) {
        // Resolves the drawable through BitMapUtils with the stored context rather than
        // setImageResource.
        iv_item_video_vip.setImageDrawable(BitMapUtils.getDrawable(mContext, res));
    }

    public void setBfIvResource(int res) {
        iv_stuball_bf.setImageDrawable(BitMapUtils.getDrawable(mContext, res));
    }


    public void setVipVisibility(int visibility) {
        // Takes View.VISIBLE, INVISIBLE or GONE.
        iv_item_video_vip.setVisibility(visibility);
    }


}
