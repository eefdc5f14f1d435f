/*
 * Binds each DCbean to a row with its English word in a bundled rounded font and its Chinese
 * meaning. Each row also has a speaker icon whose frame animation is started or stopped according
 * to the row picked through changeState.
 */
package com.example.yyfunction.oldv1.adpter;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yyfunction.R;
import com.example.yyfunction.bean.DCbean;

import java.util.List;

public class TingXieHomeAdapter extends BaseQuickAdapter<DCbean, BaseViewHolder> {
    private Activity activity;
    private boolean isAnime = false;//判断是否开始动画
    /**
     * -1 means no row has been picked, and then binding neither starts nor stops any animation.
     */
    private int type = -1;//点击位置

    public TingXieHomeAdapter(int layoutResId, List<DCbean> data, Activity activity) {
        super(layoutResId, data);

        this.activity = activity;
    }

    /**
     * Redraws every row, so the animation is started on the picked row and stopped on all others
     * in one pass.
     */
    public void changeState(int postion, boolean animes) {

        type = postion;
        isAnime = animes;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DCbean item) {
        int p = helper.getLayoutPosition();
        String ch = item.getCh();
        String en = item.getEn();
        // The font is loaded from assets again on each bind.
        Typeface typeFace = Typeface.createFromAsset(activity.getAssets(), "fonts/arialroundedmtbold.ttf");
        helper.setTypeface(typeFace, new int[]{R.id.tv_tingxiehome_en});
        helper.setText(R.id.tv_tingxiehome_en, en);
        helper.setText(R.id.tv_tingxiehome_ch, ch);

        ImageView imageView = helper.getView(R.id.iv_txhome_icon);
        // The background is set on every bind and then cast to AnimationDrawable, so
        // imv_anims_shape must be an animation resource.
        imageView.setBackground(activity.getResources().getDrawable(R.drawable.imv_anims_shape));
        // For example, changeState(2, true) starts row 2's animation and stops the rest, while
        // changeState(2, false) stops all rows.
        if (type != -1) {
            if (type == p) {
                if (isAnime) {
                    AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
                    drawable.start();
                } else {
                    AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
                    drawable.stop();
                }
            } else {
                AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
                drawable.stop();
            }
        }
    }
}
