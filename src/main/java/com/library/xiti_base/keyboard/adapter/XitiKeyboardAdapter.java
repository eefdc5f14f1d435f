/*
 * Binds KeyBoardBean keys into a flex-wrapped grid and decides each key's typeface, background,
 * text style and share of the row width. The constructor and setLineNum set the keys per row
 * (lineNum), the width budget maxNum and the scale factor multiple. convert reads these, along
 * with isBlank and isPad, each time a key is bound. Changes made through the setters therefore
 * show only on keys bound after the change.
 */
package com.library.xiti_base.keyboard.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridero.library2019.utils.CustomUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.library.xiti_base.R;
import com.library.xiti_base.keyboard.bean.KeyBoardBean;
import com.library.xiti_base.utils.UIUtils;
import com.library.xiti_base.utils.XitiConstant;

import java.util.List;

public class XitiKeyboardAdapter extends BaseQuickAdapter<KeyBoardBean, BaseViewHolder> {

    private Context mContext;

    private Typeface typeface;

    private Typeface txtypeface;

    @Override
    protected void convert(BaseViewHolder holder, KeyBoardBean item) {

        TextView tv = holder.getView(R.id.xitiItemTv);
        if (XitiConstant.isNumeric(item.getContent())) {
            tv.setTypeface(typeface);
        } else {
            tv.setTypeface(txtypeface);
        }

        RelativeLayout rlLayout = holder.getView(R.id.xitiItemRlLayout);
        RelativeLayout itemLayout = holder.getView(R.id.xitiItemLayout);
        // The cast works only when the list is laid out by FlexboxLayoutManager. The width is set
        // to match parent so that the flex basis percent set below decides the key's width.
        FlexboxLayoutManager.LayoutParams layoutParams = (FlexboxLayoutManager.LayoutParams) rlLayout.getLayoutParams();

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // This is the default share of the row. With 5 keys per row, maxNum 0.95 / 5 = 0.19.
        float precent = maxNum / lineNum;

        // A key with neither text nor image is made INVISIBLE rather than GONE, so it still fills
        // its slot in the row.
        if (TextUtils.isEmpty(item.getContent()) && item.getImgRes() == -1) {
            itemLayout.setVisibility(View.INVISIBLE);
        } else {
            itemLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getContent())) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                //确定、下一步按键占更宽的位置
                if (TextUtils.equals(XitiConstant.keyboard_true, item.getContent()) || TextUtils.equals(XitiConstant.keyboard_next, item.getContent())) {
                    if (isBlank) {
                        itemLayout.setBackgroundResource(R.drawable.xiti_keybord_ok);
                    } else {
                        itemLayout.setBackgroundResource(R.drawable.xiti_shape_ok_noedit);
                    }

                    tv.setTextColor(mContext.getResources().getColor(R.color.ffffff));
                    tv.setTextSize(UIUtils.px2sp(mContext, 36));
                    if (!isPad) {
                        // On phones, confirm and next keys span about three keys plus a margin.
                        // With 5 per row and multiple taken as 1, 0.19 * 3 + 0.12 = 0.69.
                        precent = (float) (maxNum / lineNum * 3 * multiple + 0.12f);
                    }
                } else {
                    if (isPad) {
                        itemLayout.setBackgroundResource(R.drawable.xiti_keybord_num_pad);
                    } else {
                        itemLayout.setBackgroundResource(R.drawable.xiti_keybord_num);
                    }
                    tv.setTextColor(mContext.getResources().getColor(R.color.F0A0A0A));
                    tv.setTextSize(UIUtils.px2sp(mContext, 40));

                }
                tv.setText((item).getContent());
            }

            if (item.getImgRes() > -1) {
                if (!isPad) {
                    // On phones, image keys get one slot less 0.06: 0.19 - 0.06 = 0.13 with 5 per
                    // row and multiple 1. The image background replaces any background set above.
                    precent = (float) (maxNum / lineNum * multiple - 0.06f);
                }
                itemLayout.setBackgroundResource(item.getImgRes());
            }
        }

        // A non-zero precent on the item overrides every computed width, on pads as well.
        precent = item.getPrecent() != 0 ? item.getPrecent() : precent;
        layoutParams.setFlexBasisPercent(precent);
        rlLayout.setLayoutParams(layoutParams);

    }

    private int lineNum = 5;
    private double multiple = 1;

    public XitiKeyboardAdapter(List<KeyBoardBean> data, Context context, int number) {
        super(R.layout.xiti_item_keyborad, data);
        this.mContext = context;
        // This runs before lineNum is replaced, so the divisor is the field's initial 5 and
        // multiple is number relative to a five-key row.
        multiple = XitiConstant.formatDouble2((1f * number / lineNum), 1);
        lineNum = number;

        // maxNum starts from its initializer of 1, and each key per row takes 0.01 off it, so 5
        // keys leave 0.95.
        maxNum = maxNum - 0.01f * number;
        typeface = XitiConstant.setNumberTypeface(mContext);
        txtypeface = XitiConstant.setTextTypeface(context);
        if (CustomUtils.isPad(context)) {
            isPad = true;
        }
    }

    /**
     * Sizes the keys for a new number per row, as the constructor does.
     */
    public void setLineNum(int number) {
        multiple = XitiConstant.formatDouble2((1f * number / 5), 1);
        lineNum = number;
        // The value is recomputed from 1 rather than from the current maxNum, so repeated calls do
        // not keep shrinking it.
        maxNum = 1f - 0.01f * number;
    }

    public void setBlank(boolean blank) {
        isBlank = blank;
    }

    private boolean isBlank = false;

    private float maxNum = 1f;

    private boolean isPad = false;
}
