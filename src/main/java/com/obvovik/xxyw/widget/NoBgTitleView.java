/*
 * Builds a transparent title bar entirely in code, with a back image on the left, a centred
 * single-line white title and an optional image at the right edge. Both images send their clicks
 * to the one TitleClickInterface, so the receiver tells them apart by view id (R.id.titleleft or
 * R.id.titleright). Each constructor stores its arguments before calling the three init methods,
 * because initRightView reads rightRes and bShowRightIv. The title text view gets its text only
 * through setTitle.
 */
package com.obvovik.xxyw.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.UIUtils;
import com.obvovik.xxyw.R;
import com.obvovik.xxyw.interfaces.TitleClickInterface;
import com.obvovik.xxyw.utils.Constant;
import com.obvovik.xxyw.utils.singleclick.SingleClick;

public class NoBgTitleView extends RelativeLayout {
    TextView tvTitle;
    String title;
    TitleClickInterface mOnTitleClickListener;
    boolean bShowRightIv;
    ImageView right_iv;
    Integer rightRes;

    /**
     * Leaves rightRes null, so the right image falls back to the default mipmap and gets no
     * padding.
     */
    public NoBgTitleView(Context context, String title, boolean bShowRightIv, TitleClickInterface mOnTitleClickListener) {
        super(context);
        this.title = title;
        this.bShowRightIv = bShowRightIv;
        this.mOnTitleClickListener = mOnTitleClickListener;
        // The order matters only for the right view, which must see the stored flag and resource;
        // the left and middle views read nothing but the listener, and they read it at click time.
        initLeftView();
        initMiddleView();
        initRightView();
    }


    public NoBgTitleView(Context context, String title, boolean bShowRightIv, Integer rightRes, TitleClickInterface mOnTitleClickListener) {
        super(context);
        this.title = title;
        this.bShowRightIv = bShowRightIv;
        this.mOnTitleClickListener = mOnTitleClickListener;
        this.rightRes = rightRes;
        initLeftView();
        initMiddleView();
        initRightView();
    }

    /**
     * 初始化左边View
     */
    void initLeftView() {
        ImageView image = new ImageView(getContext());
        image.setId(R.id.titleleft);
        // A 44dp square with only a vertical-centre rule, so it sits at the left edge as the back
        // button's touch target.
        android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(UIUtils.dip2px(getContext(), 44), UIUtils.dip2px(getContext(), 44));
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        image.setLayoutParams(params);
        image.setImageDrawable(BitMapUtils.getDrawable(getContext(), R.mipmap.title_back_white));
        addView(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                // mOnTitleClickListener must be non-null; this is the same callback the right
                // image uses.
                mOnTitleClickListener.OnClick(view);
            }
        });
    }

    /**
     * 初始化中间View
     */
    void initMiddleView() {
        tvTitle = new TextView(getContext());
        LayoutParams style = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        style.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The 53dp side margins keep the centred title clear of the 44dp back image on the left
        // and the 40dp image plus 11dp margin (51dp) on the right.
        style.leftMargin = UIUtils.dip2px(getContext(), 53);
        style.rightMargin = UIUtils.dip2px(getContext(), 53);
        tvTitle.setLayoutParams(style);
        // On a pad the size is 22dp turned into pixels and then into sp. On a phone it is a fixed
        // 34 pixels turned into sp, so the phone title gets physically smaller on denser screens.
        if(Constant.isPad(getContext())){
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,UIUtils.px2sp(getContext(),UIUtils.dip2px(getContext(), 22)));
        }else {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,UIUtils.px2sp(getContext(), 34f));
        }
        // The 275dp cap, single line and END ellipsize together cut a long title down to one line
        // ending in an ellipsis.
        tvTitle.setMaxWidth(UIUtils.dip2px(getContext(), 275));
        tvTitle.setSingleLine();
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setTextColor(getResources().getColor(R.color.ffffff));
        addView(tvTitle);
    }

    /**
     * 初始化右边View
     */
    private void initRightView() {
        right_iv = new ImageView(getContext());
        right_iv.setId(R.id.titleright);
        android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(UIUtils.dip2px(getContext(), 40), UIUtils.dip2px(getContext(), 40));
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.rightMargin = UIUtils.dip2px(getContext(), 11);
        right_iv.setLayoutParams(params);
        // A custom rightRes also gets 10px padding on every side, which shrinks the drawn image
        // inside the 40dp box; the default icon fills the box.
        if (rightRes == null) right_iv.setImageDrawable(BitMapUtils.getDrawable(getContext(), R.mipmap.zd_ml));
        else right_iv.setImageDrawable(BitMapUtils.getDrawable(getContext(), rightRes));
        if(rightRes!=null){
            right_iv.setPadding(10,10,10,10);
        }
        addView(right_iv);
        // clickListener is a field initializer, and those run before any constructor body, so it
        // is already set when this constructor-time call runs.
        right_iv.setOnClickListener(clickListener);
        if (bShowRightIv) {
            right_iv.setVisibility(View.VISIBLE);
        } else {
            right_iv.setVisibility(View.GONE);
        }
    }


    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 设置右边图标文件
     *
     * @param resid
     */
    public void setRightIv(int resid) {
        // This sets the background layer. The image drawable chosen at construction stays and is
        // drawn over it.
        right_iv.setBackground(BitMapUtils.getDrawable(getContext(), resid));
    }

    /**
     * 设置右边图标是否显示
     *
     * @param bShowRightIv
     */
    public void setShowRightIv(boolean bShowRightIv) {
        // GONE rather than INVISIBLE, so a hidden image takes no layout space.
        this.bShowRightIv = bShowRightIv;
        if (this.bShowRightIv)
            right_iv.setVisibility(View.VISIBLE);
        else
            right_iv.setVisibility(View.GONE);
    }

    //监听Click事件
    private OnClickListener clickListener = new OnClickListener() {
        // Shared by the right image only; the left image has its own anonymous listener with the
        // same body.
        @Override
        @SingleClick
        public void onClick(View v) {
            mOnTitleClickListener.OnClick(v);
        }
    };

}
