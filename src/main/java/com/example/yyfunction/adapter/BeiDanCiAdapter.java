/*
 * Binds rows of a word quiz. Each DCbean's English text is drawn in an asset font, and each row's
 * left icon, trailing mark and background are chosen from the state that changeState sets. With no
 * chosen position, every row is plain. Otherwise the mode decides the look: checked highlights the
 * chosen row, submitted marks the chosen row right, and the third mode marks the chosen row wrong
 * and the row whose English equals strEn right.
 */
package com.example.yyfunction.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yyfunction.R;
import com.example.yyfunction.bean.DCbean;

import java.util.List;

public class BeiDanCiAdapter extends BaseQuickAdapter<DCbean, BaseViewHolder> {


    private boolean isCheck = false;
    private boolean isTijiao = false;
    /**
     * Position of the chosen row, compared with each row's layout position in convert; -1 means
     * nothing is chosen, so every row is drawn plain.
     */
    private int type = -1;
    /**
     * English text of the correct answer, used only in the mode where neither isCheck nor isTijiao
     * is set, to mark the matching row right.
     */
    private String strEn;

    /**
     * Every row is rebound because any of them may change look. In convert, isCheck is tested
     * before isTijiao, so isCheck wins when both are true. For example, changeState(2, false,
     * false, "apple") marks row 2 wrong and the row whose English is "apple" right.
     */
    public void changeState(int pos, boolean isCheck, boolean isTijiao, String strEn) {
        this.type = pos;
        this.isCheck = isCheck;
        this.isTijiao = isTijiao;
        this.strEn = strEn;
        notifyDataSetChanged();
    }

    private Activity actibity;


    public BeiDanCiAdapter(int layoutResId, List<DCbean> data, Activity context) {
        super(layoutResId, data);
        actibity = context;

    }



    @Override
    protected void convert(BaseViewHolder holder, DCbean item) {

        // Layout position is what gets compared with type, so the chosen index must be given in
        // layout positions.
        int adapterPosition = holder.getLayoutPosition();
        String ch = item.getCh();
        String en = item.getEn();
        // The typeface is loaded from assets again on every bind.
        Typeface typeFace = Typeface.createFromAsset(actibity.getAssets(),"fonts/arialroundedmtbold.ttf");
        holder.setTypeface(typeFace, new int[]{R.id.tv_bdcitem_text});
        holder.setText(R.id.tv_bdcitem_text, en);

        ImageView ivskill = holder.getView(R.id.iv_bdcitem_left);
        ImageView end = holder.getView(R.id.iv_bdcitem_end);
        RelativeLayout rl_bdcitem = holder.getView(R.id.rl_bdcitem);


        if (type != -1) {
            if (isCheck) {
                if (type == adapterPosition) {
                    ivskill.setBackground(actibity.getResources().getDrawable(R.drawable.anniu_select));
                    rl_bdcitem.setBackground(actibity.getResources().getDrawable(R.drawable.round_writhe_shape));
                } else {
                    ivskill.setBackground(actibity.getResources().getDrawable(R.drawable.anniu_normal));
                    rl_bdcitem.setBackground(actibity.getResources().getDrawable(R.drawable.border_c15_solid_cfeefc));
                }
            } else if (isTijiao) {//点击按钮提交
                if (type == adapterPosition) {
                    ivskill.setBackground(actibity.getResources().getDrawable(R.drawable.anniu_right));
                    end.setVisibility(View.VISIBLE);
                    end.setBackground(actibity.getResources().getDrawable(R.drawable.xzt_dg));
                    rl_bdcitem.setBackground(actibity.getResources().getDrawable(R.drawable.round_writhe_shape));
                } else {
                    // The trailing mark is hidden explicitly because a recycled row may still show
                    // a mark from an earlier bind.
                    end.setVisibility(View.GONE);
                    ivskill.setBackground(actibity.getResources().getDrawable(R.drawable.anniu_normal));
                    rl_bdcitem.setBackground(actibity.getResources().getDrawable(R.drawable.border_c15_solid_cfeefc));
                }
            } else {
                // Mode where neither flag is set: the chosen row shows the wrong-answer icon and
                // cross.
                if (type == adapterPosition) {
                    ivskill.setBackground(actibity.getResources().getDrawable(R.drawable.anniu_wrong));
                    end.setVisibility(View.VISIBLE);
                    end.setBackground(actibity.getResources().getDrawable(R.drawable.xzt_x));
                    rl_bdcitem.setBackground(actibity.getResources().getDrawable(R.drawable.round_writhe_shape));
                } else {
                    // TextUtils.equals tolerates nulls and treats two nulls as equal, so a row
                    // still gets the right-answer look when strEn is null and the row's English is
                    // null.
                    if (TextUtils.equals(en, strEn)) {
                        ivskill.setBackground(actibity.getResources().getDrawable(R.drawable.anniu_right));
                        end.setVisibility(View.VISIBLE);
                        end.setBackground(actibity.getResources().getDrawable(R.drawable.xzt_dg));
                        rl_bdcitem.setBackground(actibity.getResources().getDrawable(R.drawable.round_writhe_shape));
                    } else {
                        end.setVisibility(View.GONE);
                        ivskill.setBackground(actibity.getResources().getDrawable(R.drawable.anniu_normal));
                        rl_bdcitem.setBackground(actibity.getResources().getDrawable(R.drawable.border_c15_solid_cfeefc));
                    }
                }
            }


        } else {
            // No position chosen: every row is reset to the plain look, including the hidden
            // trailing mark.
            end.setVisibility(View.GONE);
            ivskill.setBackground(actibity.getResources().getDrawable(R.drawable.anniu_normal));
            rl_bdcitem.setBackground(actibity.getResources().getDrawable(R.drawable.border_c15_solid_cfeefc));

        }
    }
}
