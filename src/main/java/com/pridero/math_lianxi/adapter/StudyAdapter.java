/*
 * Binds practice questions as rows of type 0, with a footer of type 1 that convert leaves unbound.
 * Each row shows the question's left and right parts around the user's answer and, when the item
 * asks for it, a right or wrong mark that is also reported to the position listener. The selected
 * row is drawn larger, in a fixed colour and with a bigger answer box; saveDefaultStyle copies the
 * layout's own styling from the first row bound, and restoreDefaultStyle puts it back on every
 * unselected row so recycled views don't keep the enlarged look.
 */
package com.pridero.math_lianxi.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.math_lianxi.R;
import com.pridero.math_lianxi.bean.MentalArithmeticBean;
import com.pridero.math_lianxi.utils.Constant;

import java.util.ArrayList;

public class StudyAdapter extends BaseMultiItemQuickAdapter<MentalArithmeticBean, BaseViewHolder> {
    private String answer;
    private OnPositionListener onPositionListener;
    private OnCategoryListener onCategoryListener;
    /**
     * Result of the last row bound that showed a mark; each such bind overwrites it.
     */
    private boolean isRight;
    /**
     * Views whose size, colour and auto-size settings are saved and restored; the default arrays
     * below are indexed in this same order.
     */
    private static final int[] STYLED_IDS = {R.id.tv_study_item_ti_left, R.id.tv_study_item_ti_right, R.id.tv_study_item_ti_answer};
    private float[] defaultSizes;
    private ColorStateList[] defaultColors;
    private int[][] defaultAutoSize;
    /**
     * Answer box width, height, left margin and right margin from the layout, in that order.
     */
    private int[] defaultBox;

    public StudyAdapter(Context context, ArrayList<MentalArithmeticBean> data) {
        super(data);
        // In category 2 an answer found in this string gets the oval box.
        answer = "><=";
        // Sets the base adapter's context field, which convert uses for unit conversion.
        this.mContext = context;
        addItemType(0, R.layout.item_rv_study);
        addItemType(1, R.layout.study_foot_view);

    }

    @Override
    protected void convert(BaseViewHolder helper, MentalArithmeticBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                // Runs before any styling below, so the first capture sees freshly inflated layout
                // values; later calls return at once.
                saveDefaultStyle(helper);
                if (TextUtils.isEmpty(item.getLeft_q())) {
                    helper.getView(R.id.tv_study_item_ti_left).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_study_item_ti_left).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_study_item_ti_left, item.getLeft_q());
                }
                // Category 0 uses an oval box and 1 a rectangle; 2 picks by whether the correct
                // answer is a comparison symbol, so = gives oval and 12 gives rectangle.
                if (Constant.INT_CATEGORY == 0) {
                    helper.getView(R.id.tv_study_item_ti_answer).setBackgroundResource(R.drawable.study_bg_oval);
                } else if (Constant.INT_CATEGORY == 1) {
                    helper.getView(R.id.tv_study_item_ti_answer).setBackgroundResource(R.drawable.study_bg_rect);
                } else if (Constant.INT_CATEGORY == 2) {
                    if (answer.contains(item.getAnswer())) {
                        helper.getView(R.id.tv_study_item_ti_answer).setBackgroundResource(R.drawable.study_bg_oval);
                    } else {
                        helper.getView(R.id.tv_study_item_ti_answer).setBackgroundResource(R.drawable.study_bg_rect);
                    }
                }
                if (TextUtils.isEmpty(item.getRight_q())) {
                    helper.getView(R.id.tv_study_item_ti_right).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_study_item_ti_right).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_study_item_ti_right, item.getRight_q());
                }
                helper.setText(R.id.tv_study_item_ti_answer, item.getMyAnswer());
                // A my-answer of exactly ? means unanswered and never shows a mark, even when
                // isShowAnser is true.
                if (TextUtils.equals(item.getMyAnswer(), "?")) {
                    helper.getView(R.id.iv_study_item_result).setVisibility(View.GONE);
                } else if (item.isShowAnser()) {
                    helper.getView(R.id.iv_study_item_result).setVisibility(View.VISIBLE);
                    // Exact string match, so an answer 05 against 5 counts as wrong.
                    if (TextUtils.equals(item.getAnswer(), item.getMyAnswer())) {
                        isRight = true;
                        helper.setImageResource(R.id.iv_study_item_result, R.mipmap.right);
                    } else {
                        helper.setImageResource(R.id.iv_study_item_result, R.mipmap.error);
                        isRight = false;
                    }
                    // Fires on every bind of such a row, so scrolling back reports the same layout
                    // position again.
                    if (onPositionListener != null) {
                        onPositionListener.onPositionListenering(isRight, helper.getLayoutPosition());
                    }
                } else {
                    helper.getView(R.id.iv_study_item_result).setVisibility(View.GONE);
                }
                if (item.isSelect()) {
                    // Rows that are not selected get back the sizes, colors and layout
                    // params their layout first had.
                    int color = Color.parseColor("#562f22");
                    // Selected styling uses a fixed colour and text sizes from
                    // UIUtils.setText(18), which the one-argument setTextSize reads as sp.
                    helper.setTextColor(R.id.tv_study_item_ti_left, color);
                    ((TextView) helper.getView(R.id.tv_study_item_ti_left)).setTextSize(UIUtils.setText(mContext, 18));
                    ((TextView) helper.getView(R.id.tv_study_item_ti_right)).setTextSize(UIUtils.setText(mContext, 18));
                    helper.setTextColor(R.id.tv_study_item_ti_right, color);
                    ((TextView) helper.getView(R.id.tv_study_item_ti_answer)).setTextSize(UIUtils.setText(mContext, 18));
                    helper.setTextColor(R.id.tv_study_item_ti_answer, color);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.tv_study_item_ti_answer).getLayoutParams();
                    // The answer box becomes a 56 dp square with 12 dp on each side.
                    layoutParams.width = layoutParams.height = UIUtils.dp2px(mContext, 56);
                    layoutParams.leftMargin = layoutParams.rightMargin = UIUtils.dp2px(mContext, 12);
                    helper.getView(R.id.tv_study_item_ti_answer).setLayoutParams(layoutParams);
                    if (!TextUtils.isEmpty(item.getLeft_q())) {
                        // Auto-size lets a long question part shrink from the 18 value to the 14
                        // value in steps of 2, and the last argument 2 is
                        // TypedValue.COMPLEX_UNIT_SP; it is set only when that part has text.
                        TextViewCompat.setAutoSizeTextTypeWithDefaults(((TextView) helper.getView(R.id.tv_study_item_ti_left)), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(((TextView) helper.getView(R.id.tv_study_item_ti_left)), UIUtils.setText(mContext, 14), UIUtils.setText(mContext, 18), 2, 2);
                    }
                    if (!TextUtils.isEmpty(item.getRight_q())) {
                        TextViewCompat.setAutoSizeTextTypeWithDefaults(((TextView) helper.getView(R.id.tv_study_item_ti_right)), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(((TextView) helper.getView(R.id.tv_study_item_ti_right)), UIUtils.setText(mContext, 14), UIUtils.setText(mContext, 18), 2, 2);
                    }
                } else {
                    restoreDefaultStyle(helper);
                }
                break;
        }
    }


    /**
     * defaultSizes marks that the capture is done; all type-0 rows inflate the same layout, so one
     * capture serves every row.
     */
    private void saveDefaultStyle(BaseViewHolder helper) {
        if (defaultSizes != null) {
            return;
        }
        defaultSizes = new float[STYLED_IDS.length];
        defaultColors = new ColorStateList[STYLED_IDS.length];
        defaultAutoSize = new int[STYLED_IDS.length][];
        for (int i = 0; i < STYLED_IDS.length; i++) {
            TextView tv = (TextView) helper.getView(STYLED_IDS[i]);
            // getTextSize and the auto-size getters return pixels, which is why the restore passes
            // COMPLEX_UNIT_PX.
            defaultSizes[i] = tv.getTextSize();
            defaultColors[i] = tv.getTextColors();
            defaultAutoSize[i] = new int[]{TextViewCompat.getAutoSizeTextType(tv), TextViewCompat.getAutoSizeMinTextSize(tv),
                    TextViewCompat.getAutoSizeMaxTextSize(tv), TextViewCompat.getAutoSizeStepGranularity(tv)};
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) helper.getView(R.id.tv_study_item_ti_answer).getLayoutParams();
        defaultBox = new int[]{lp.width, lp.height, lp.leftMargin, lp.rightMargin};
    }

    /**
     * Needs saveDefaultStyle to have run first; convert ensures this by calling it at the top of
     * every type-0 bind.
     */
    private void restoreDefaultStyle(BaseViewHolder helper) {
        for (int i = 0; i < STYLED_IDS.length; i++) {
            TextView tv = (TextView) helper.getView(STYLED_IDS[i]);
            // Auto-size is turned off first because a TextView ignores setTextSize while auto-size
            // is on; the saved uniform settings are then put back only on views that had them in
            // the layout.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(tv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSizes[i]);
            tv.setTextColor(defaultColors[i]);
            int[] a = defaultAutoSize[i];
            if (a[0] == TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM) {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tv, a[1], a[2], a[3], TypedValue.COMPLEX_UNIT_PX);
            }
        }
        // Puts back the answer box size and margins that the selected style changed.
        View answerView = helper.getView(R.id.tv_study_item_ti_answer);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) answerView.getLayoutParams();
        lp.width = defaultBox[0];
        lp.height = defaultBox[1];
        lp.leftMargin = defaultBox[2];
        lp.rightMargin = defaultBox[3];
        answerView.setLayoutParams(lp);
    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    public void addPositionListenering(OnPositionListener onPositionListenering) {
        this.onPositionListener = onPositionListenering;
    }

    public interface OnPositionListener {
        void onPositionListenering(boolean isRight, int position);
    }

    public void addCategoryListenering(OnCategoryListener onPositionListenering) {
        this.onCategoryListener = onPositionListenering;
    }

    public interface OnCategoryListener {
        void onPositionListenering(int position);
    }

    /**
     * Ids equal positions, so an id follows the row position rather than the question when items
     * are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
