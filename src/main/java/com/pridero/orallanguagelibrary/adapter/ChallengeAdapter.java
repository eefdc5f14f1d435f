/*
 * Shows course items as rows with an icon and a caption taken from each bean's data. Selected
 * items are drawn with dark text and a fully opaque icon, and other items are pale and faded.
 * onCreateViewHolder saves the parent's context before it builds each holder, and the holder uses
 * that context both to load its entry animation and to read colors when binding.
 */
package com.pridero.orallanguagelibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridero.orallanguagelibrary.R;
import com.pridero.orallanguagelibrary.base.BaseRecyclerViewAdapter;
import com.pridero.orallanguagelibrary.base.BaseRecyclerViewHolder;
import com.pridero.orallanguagelibrary.bean.CourseShowDataBean;

public class ChallengeAdapter extends BaseRecyclerViewAdapter<CourseShowDataBean> {
    private Context mContext;

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This must run before the holder constructor below, because that constructor loads its
        // animation from mContext.
        mContext = parent.getContext();
        return new ChallengeViewHodler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_challenge, parent, false));
    }

    class ChallengeViewHodler extends BaseRecyclerViewHolder<CourseShowDataBean> {

        ImageView itemChalleneIv;
        TextView itemChalleneTv;
        Animation bottomInAnim;
        View itemView;

        public ChallengeViewHodler(View itemView) {
            super(itemView);
            this.itemView = itemView;
            itemChalleneIv = (ImageView) itemView.findViewById(R.id.itemChalleneIv);
            itemChalleneTv = (TextView) itemView.findViewById(R.id.itemChalleneTv);
            //初始化动画
            bottomInAnim = AnimationUtils.loadAnimation(mContext, R.anim.bottom_up_in_anim);

            // The animation starts in the constructor, so the slide-in plays once when a row is
            // created and does not play again when a recycled row is rebound.
            itemView.startAnimation(bottomInAnim);
        }

        @Override
        public void onBindViewHolder(CourseShowDataBean object, int panren) {

            // A selected item gets black text and an opaque icon; any other item gets grey text
            // and an icon at 20% opacity.
            if (object.isSel() == true) {
                itemChalleneTv.setTextColor(mContext.getResources().getColor(R.color.e000000));
                itemChalleneIv.setAlpha(1f);
            } else {
                itemChalleneTv.setTextColor(mContext.getResources().getColor(R.color.ecccccc));
                itemChalleneIv.setAlpha(0.2f);
            }
            itemChalleneTv.setText(object.getDataBean().getE());

        }
    }
}
