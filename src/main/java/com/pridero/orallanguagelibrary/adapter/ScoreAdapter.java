/*
 * Shows one row per course sentence, with the score last saved for it and two buttons: one plays
 * the source audio and one plays the user's recording. Each bind resets the edge spacers and
 * switches both play icons by the item's playing flags. It then queries the local database for a
 * saved evaluation that matches the lesson title, the sentence text and the item's file name. If
 * one is found it shows that score and a coloured sentence, otherwise a zero score. Clicks go to
 * the KyStudListener given to the constructor, and the context is captured in onCreateViewHolder
 * before any bind reads it.
 */
package com.pridero.orallanguagelibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridero.orallanguagelibrary.R;
import com.pridero.orallanguagelibrary.base.BaseRecyclerViewAdapter;
import com.pridero.orallanguagelibrary.base.BaseRecyclerViewHolder;
import com.pridero.orallanguagelibrary.bean.CourseShowDataBean;
import com.pridero.orallanguagelibrary.bean.EvaSenBean;
import com.pridero.orallanguagelibrary.listener.KyStudListener;
import com.pridero.orallanguagelibrary.utils.ConStuUtils;
import com.pridero.orallanguagelibrary.utils.afinaldb.DButils;

import java.util.List;

public class ScoreAdapter extends BaseRecyclerViewAdapter<CourseShowDataBean> {

    /**
     * May be null; both click handlers then do nothing.
     */
    private KyStudListener kyStudListener;
    /**
     * Lesson title used in every score lookup; it must not be null, since onBindViewHolder calls
     * replace on it.
     */
    private String title;
    private Context mContext;

    public ScoreAdapter(KyStudListener kyStudListener, String title) {
        this.kyStudListener = kyStudListener;
        this.title = title;
    }


    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        mContext = viewGroup.getContext();
        return new ScoreViewHodler(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_score, viewGroup, false));
    }

    class ScoreViewHodler extends BaseRecyclerViewHolder<CourseShowDataBean> {

        LinearLayout itemScoreLayout;
        TextView itemScoreTv;
        TextView itemScoreTitle;

        LinearLayout itemScoreMy;
        ImageView itemScoreMyIv;
        TextView itemScoreMyTv;

        LinearLayout itemScoreOld;
        ImageView itemScoreOldIv;
        TextView itemScoreOldTv;

        View itemScoreView;

        View view1;
        View view2;

        public ScoreViewHodler(View itemView) {
            super(itemView);
            itemScoreLayout = itemView.findViewById(R.id.itemScoreLayout);
            itemScoreTv = itemView.findViewById(R.id.itemScoreTv);
            itemScoreTitle = itemView.findViewById(R.id.itemScoreTitle);

            itemScoreMy = itemView.findViewById(R.id.itemScoreMy);
            itemScoreMyIv = itemView.findViewById(R.id.itemScoreMyIv);
            itemScoreMyTv = itemView.findViewById(R.id.itemScoreMyTv);

            itemScoreOld = itemView.findViewById(R.id.itemScoreOld);
            itemScoreOldIv = itemView.findViewById(R.id.itemScoreOldIv);
            itemScoreOldTv = itemView.findViewById(R.id.itemScoreOldTv);

            itemScoreView = itemView.findViewById(R.id.itemScoreView);
            view1 = itemView.findViewById(R.id.view1);
            view2 = itemView.findViewById(R.id.view2);

            // bottom spacer gets a margin as tall as one measured item
            itemView.measure(0,0);
            // measure(0,0) passes an UNSPECIFIED spec in both directions, so the height is the
            // item's natural height before any data is bound. It is taken once per holder, not per
            // bind, and leaves about one row of empty space below the last item.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0,0,0,itemView.getMeasuredHeight());
            view1.setLayoutParams(layoutParams);
        }

        @Override
        public void onBindViewHolder(final CourseShowDataBean object, final int position) {

            itemScoreView.setVisibility(View.VISIBLE);
            // Unlike the playback list, the first position is checked first: with a single item,
            // view2 shows and view1, which carries the bottom margin, stays hidden. Both are
            // hidden beforehand because holders are recycled.
            view2.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            if (position == 0) {
                view2.setVisibility(View.VISIBLE);
            } else if (position == getItemCount() - 1) {
                view1.setVisibility(View.VISIBLE);
            }

            // isPlay drives the source-audio icon and isPlayRecord drives the recording icon; each
            // shows one image while playing and another when stopped.
            if (object.isPlay()) {
                itemScoreOldIv.setImageResource(R.mipmap.jsy_wdtz);
            } else {
                itemScoreOldIv.setImageResource(R.mipmap.jsy_wdbf);
            }
            // Only the source-audio icon is tinted, and the tint is reapplied on every bind.
            itemScoreOldIv.setColorFilter(mContext.getResources().getColor(R.color.c6F747A));

            if (object.isPlayRecord()) {
                itemScoreMyIv.setImageResource(R.mipmap.jsy_wdtz);
            } else {
                itemScoreMyIv.setImageResource(R.mipmap.jsy_wdbf);
            }

            // Single quotes in each value are doubled so that text containing an apostrophe stays
            // inside its SQL literal. The file name goes through String.valueOf, so a null file
            // name is matched as the text null; the sentence text must be non-null.
            String sql = "type='2' and title='"+title.replace("'","''")+"' and english_title='"+object.getDataBean().getE().replace("'","''")+"' and mindex='"+String.valueOf(object.getFileName()).replace("'","''")+"'";
            List<EvaSenBean> evaSenBeans = DButils.initFinalDb(mContext).
                    findAllByWhere(EvaSenBean.class,sql);
            // Only the first matching record is used; if there are several matches, which one
            // comes first depends on the order the database returns.
            if (evaSenBeans.size()>0){
                EvaSenBean evaSenBean = evaSenBeans.get(0);
                // Scores of 60 and above get the green circle and lower ones the orange circle, so
                // 60 is green and 59 is orange.
                if (evaSenBean.getOverall()>=60){
                    itemScoreTv.setBackgroundResource(R.drawable.shape_score_green_circular);
                }else {
                    itemScoreTv.setBackgroundResource(R.drawable.shape_score_org_circular);
                }
                itemScoreTv.setText(evaSenBean.getOverall()+"");
                // Passes the record's contain value and ConStuUtils.wordType("2","0") so
                // ConStuUtils can style the sentence text.
                itemScoreTitle.setText(ConStuUtils.setTextColor(mContext, title,object.getDataBean().getE(),
                        evaSenBean.getContain(), ConStuUtils.wordType("2","0")));
            }else {
                // With no saved evaluation, the plain sentence, a score of 0 and the orange circle
                // are shown. All three are set so that a recycled holder drops an earlier row's
                // score.
                itemScoreTitle.setText(object.getDataBean().getE());
                itemScoreTv.setText("0");
                itemScoreTv.setBackgroundResource(R.drawable.shape_score_org_circular);
            }

            // The recording button calls playAndPuseRecord and the source button calls
            // playAndPuse, both with the item and its bind-time position; the icons change only on
            // a later bind.
            itemScoreMy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (kyStudListener != null) {
                        kyStudListener.playAndPuseRecord(object, position);
                    }
                }
            });

            itemScoreOld.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (kyStudListener != null) {
                        kyStudListener.playAndPuse(object, position);
                    }
                }
            });

        }
    }

}
