/*
 * Builds a full-screen completion page in code: a centre-cropped background image with two
 * buttons, labelled next lesson and back, near the bottom. The constructor picks a phone layout (a
 * vertical stack) or a pad layout (a horizontal row) from Constant.isPad. Both buttons share one
 * Click listener, which passes the tapped view to the FinishInfa given by the caller. The caller
 * tells the buttons apart by view id.
 */
package com.obvovik.xxyw.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.UIUtils;
import com.obvovik.xxyw.R;
import com.obvovik.xxyw.utils.Constant;
import com.obvovik.xxyw.utils.singleclick.SingleClick;

public class FinishView extends RelativeLayout {
    /**
     * Callback given in the constructor and called on every button tap.
     */
    FinishInfa mFinishInfa;

    /**
     * Gets the tapped TextView; its id is R.id.tv_next for next lesson or R.id.layout_phone for
     * back.
     */
    public interface FinishInfa {
        void click(View v);
    }

    public FinishView(Context context, FinishInfa info) {
        super(context);
        this.mFinishInfa = info;
        setBackgroundColor(getResources().getColor(R.color.ffffff));
        // Only one of the two layouts is built, so a view can never hold both button sets.
        if (Constant.isPad(context)) {
            initViewPad();
        } else {
            initView();
        }
    }

    /**
     * Phone layout: the background image fills the view, and a 240dp wide vertical column is
     * placed 75dp above the bottom.
     */
    private void initView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The image is added first, so the button column added after it is drawn on top.
        addView(imageView);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(BitMapUtils.getDrawable(getContext(), R.mipmap.tx_wc));

        LinearLayout bottomLayout_content = new LinearLayout(getContext());
        addView(bottomLayout_content);
        // The fixed 240dp width makes both MATCH_PARENT buttons 240dp wide.
        LayoutParams layoutParams_bottomLayout_content = new LayoutParams(UIUtils.dip2px(getContext(), 240f), LayoutParams.WRAP_CONTENT);
        layoutParams_bottomLayout_content.addRule(12);
        layoutParams_bottomLayout_content.addRule(14);
        layoutParams_bottomLayout_content.bottomMargin = UIUtils.dip2px(getContext(), 75f);
        bottomLayout_content.setLayoutParams(layoutParams_bottomLayout_content);
        bottomLayout_content.setOrientation(LinearLayout.VERTICAL);
        Click click = new Click();
        /*下一课*/
        TextView tv_next = new TextView(getContext());
        // The caller branches on this id, so changing it changes which action the callback sees.
        tv_next.setId(R.id.tv_next);
        bottomLayout_content.addView(tv_next);
        LinearLayout.LayoutParams layoutParams_tv_next = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), 45f));
        tv_next.setLayoutParams(layoutParams_tv_next);

        tv_next.setBackground(getResources().getDrawable(R.drawable.border_c4_solid_a35a6f2));
        tv_next.setTextColor(getResources().getColor(R.color.ffffff));
        tv_next.setText("下一课");
        tv_next.setGravity(Gravity.CENTER);
        tv_next.setOnClickListener(click);
        /*返回*/
        TextView tv_back = new TextView(getContext());
        // The back button reuses the R.id.layout_phone id, and callers must compare against that
        // id, not a back-specific one.
        tv_back.setId(R.id.layout_phone);
        bottomLayout_content.addView(tv_back);
        LinearLayout.LayoutParams layoutParams_phone = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), 45f));
        // The 10dp top margin separates the back button from the next button above it.
        layoutParams_phone.topMargin = UIUtils.dip2px(getContext(), 10f);
        tv_back.setLayoutParams(layoutParams_phone);

        tv_back.setGravity(Gravity.CENTER);

        tv_back.setTextColor(getResources().getColor(R.color.a35a6f2));
        tv_back.setBackground(getResources().getDrawable(R.drawable.border_c4_w1_a35a6f2));
        tv_back.setText("返回");
        tv_back.setOnClickListener(click);
    }

    /**
     * Pad layout: the same two buttons in a horizontal row, inset 200dp from each side, with a
     * different background image and rounded styles.
     */
    private void initViewPad() {
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(imageView);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(BitMapUtils.getDrawable(getContext(), R.mipmap.tx_wc_lan));

        LinearLayout bottomLayout_content = new LinearLayout(getContext());
        addView(bottomLayout_content);
        LayoutParams layoutParams_bottomLayout_content = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams_bottomLayout_content.addRule(12);
        layoutParams_bottomLayout_content.addRule(14);
        layoutParams_bottomLayout_content.bottomMargin = UIUtils.dip2px(getContext(), 75f);
        layoutParams_bottomLayout_content.leftMargin = UIUtils.dip2px(getContext(), 200f);
        layoutParams_bottomLayout_content.rightMargin = UIUtils.dip2px(getContext(), 200f);
        bottomLayout_content.setLayoutParams(layoutParams_bottomLayout_content);
        bottomLayout_content.setOrientation(LinearLayout.HORIZONTAL);
        bottomLayout_content.setGravity(Gravity.CENTER);
        Click click = new Click();
        /*下一课*/
        TextView tv_next = new TextView(getContext());
        tv_next.setId(R.id.tv_next);
        bottomLayout_content.addView(tv_next);
        // Both buttons use weight 1, so the row width left after the margins is split evenly
        // between them.
        LinearLayout.LayoutParams layoutParams_tv_next = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), 68f), 1);
        // This 35dp margin and the back button's 35dp left margin leave a 70dp gap between the
        // buttons.
        layoutParams_tv_next.rightMargin = UIUtils.dip2px(getContext(), 35f);
        tv_next.setLayoutParams(layoutParams_tv_next);

        tv_next.setBackground(getResources().getDrawable(R.drawable.border_c40_solid_a1796ea));
        tv_next.setTextColor(getResources().getColor(R.color.ffffff));
        tv_next.setText("下一课");
        tv_next.setGravity(Gravity.CENTER);
        // UIUtils turns 22dp into pixels and then into sp, and the text size is set in those
        // units.
        tv_next.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), UIUtils.dip2px(getContext(), 22f)));
        tv_next.setOnClickListener(click);
        /*返回*/
        TextView tv_back = new TextView(getContext());
        tv_back.setId(R.id.layout_phone);
        bottomLayout_content.addView(tv_back);
        LinearLayout.LayoutParams layoutParams_phone = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), 68f), 1);
        layoutParams_phone.leftMargin = UIUtils.dip2px(getContext(), 35f);
        tv_back.setLayoutParams(layoutParams_phone);

        tv_back.setGravity(Gravity.CENTER);

        tv_back.setTextColor(getResources().getColor(R.color.a35a6f2));
        tv_back.setBackground(getResources().getDrawable(R.drawable.border_c40_blod_ffffff));
        tv_back.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), UIUtils.dip2px(getContext(), 22f)));
        tv_back.setText("返回");
        tv_back.setOnClickListener(click);
    }

    /** 点击 */
    class Click implements View.OnClickListener {
        @SingleClick
        @Override
        public void onClick(View view) {
            mFinishInfa.click(view);
        }
    }

}
