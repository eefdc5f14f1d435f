/*
 * Builds a title bar entirely in code: a tappable back area on the left and a centered block
 * holding a one-line title and an optional icon. The constructor stores its arguments first,
 * because the two init methods read them, and then builds the left area before the middle block.
 * The setters change the title text or toggle the middle views afterwards; they rely on the middle
 * views that the constructor always creates. Clicks on the left area go through the inner Click
 * class to the TitleClickInterface passed in.
 */
package com.example.yyfunction.selfview;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yyfunction.R;
import com.pridero.library2019.utils.UIUtils;

public class TitleViewCenter extends RelativeLayout {
    Context mContext;
    TitleClickInterface mOnTitleClickListener;
    String title;
    boolean bShowMiddleIv;
    boolean bShowMiddleLayout;
    LinearLayout middle_layout;
    TextView middle_tv;
    ImageView middle_iv;

    public TitleViewCenter(Context context, String title, boolean bShowMiddleIv, boolean bShowMiddleLayout, TitleClickInterface listener) {
        super(context);
        mContext = context;
        this.title = title;
        this.bShowMiddleIv = bShowMiddleIv;
        this.bShowMiddleLayout = bShowMiddleLayout;
        mOnTitleClickListener = listener;
        InitLeftView();
        InitMiddleView();
    }


    /**
     * Forwards each click on the left area to the listener given to the constructor, passing the
     * clicked view.
     */
    class Click implements OnClickListener {
        public void onClick(View v) {
                mOnTitleClickListener.OnClick(v);
        }
    }

    /**
     * Callback contract for the title bar. OnClick receives the left area view when it is tapped.
     */
    public interface TitleClickInterface {
        void OnClick(View view);

        void finishActivity();
    }

    /**
     * Creates the left area as a 35 dp wide, full-height RelativeLayout with a 10 dp start margin.
     * Inside it sits a 35×35 dp image centered in its parent.
     */
    void InitLeftView() {
        RelativeLayout leftLayout = new RelativeLayout(mContext);
        // A resource id lets other code or layout rules find this view.
        leftLayout.setId(R.id.titleleft);
        leftLayout.setOnClickListener(new Click());
        LayoutParams params = new LayoutParams(UIUtils.dp2px(mContext,35), LayoutParams.MATCH_PARENT);
        leftLayout.setLayoutParams(params);
        // The margin is set after setLayoutParams, but on the same params object, so it still
        // applies when the view is laid out.
        params.setMarginStart(UIUtils.dp2px(mContext,10));
        addView(leftLayout);
        ImageView leftIV = new ImageView(mContext);
        leftLayout.addView(leftIV);
        LayoutParams params2 = new LayoutParams(UIUtils.dp2px(mContext,35), UIUtils.dp2px(mContext,35));
        params2.addRule(CENTER_IN_PARENT);
        leftIV.setLayoutParams(params2);
        leftIV.setBackgroundResource(R.drawable.fanhui);
    }


    /**
     * Does the same as setMiddle_tv; both write to the title text view.
     */
    public void setTtitle(String title) {
        middle_tv.setText(title);
    }

    /**
     * The middle block is a LinearLayout centered in the bar that wraps its width, so the title
     * and icon sit side by side and stay centered together.
     */
    void InitMiddleView() {
        middle_layout = new LinearLayout(mContext);
        middle_layout.setId(R.id.mulu);
        addView(middle_layout);
        LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT);
        middle_layout.setLayoutParams(params);

        middle_tv = new TextView(mContext);
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param2.gravity = Gravity.CENTER_VERTICAL;
        middle_tv.setLayoutParams(param2);
        middle_tv.setText(title);
        middle_tv.setTextColor(getResources().getColor(R.color.ffffff));
        middle_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Long titles are cut to one line and end with an ellipsis.
        middle_tv.setEllipsize(TextUtils.TruncateAt.END);
        middle_tv.setGravity(Gravity.CENTER);
        middle_tv.setMaxLines(1);
        middle_layout.addView(middle_tv);

        middle_iv = new ImageView(mContext);
        // The icon is 50 dp square, with a 10 dp gap after the title and 8 dp on its right.
        LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(UIUtils.dp2px(mContext, 50), UIUtils.dp2px(mContext, 50));
        param3.gravity = Gravity.CENTER_VERTICAL;
        param3.leftMargin = UIUtils.dp2px(mContext, 10);
        param3.rightMargin = UIUtils.dp2px(mContext, 8);
        middle_iv.setLayoutParams(param3);
        middle_iv.setBackgroundResource(R.drawable.mu_xl);
        middle_layout.addView(middle_iv);

        // GONE removes the view from layout rather than leaving blank space, so hiding the icon
        // lets the title re-center on its own.
        if (bShowMiddleLayout)
            middle_layout.setVisibility(VISIBLE);
        else
            middle_layout.setVisibility(GONE);
        if (bShowMiddleIv)
            middle_iv.setVisibility(VISIBLE);
        else
            middle_iv.setVisibility(GONE);

    }


    public void setMiddle_tv(String title) {
        middle_tv.setText(title);
    }

    /**
     * Stores the flag and applies it right away; setShowMiddleLayout below works the same way for
     * the whole middle block.
     */
    public void setShowMiddleIv(boolean bShowMiddleIv) {
        this.bShowMiddleIv = bShowMiddleIv;
        if (this.bShowMiddleIv)
            middle_iv.setVisibility(VISIBLE);
        else
            middle_iv.setVisibility(GONE);
    }

    public void setShowMiddleLayout(boolean bShowMiddleLayout) {
        this.bShowMiddleLayout = bShowMiddleLayout;
        if (this.bShowMiddleLayout)
            middle_layout.setVisibility(VISIBLE);
        else
            middle_layout.setVisibility(GONE);
    }
}
