/*
 * Adapts a list of BeanRecord into ListView rows, with exactly one row, index select, drawn
 * expanded and the rest drawn compact. The expanded row shows either nothing extra, a record area
 * or a score area, as chosen by selectState; oldState, the state before the last change, decides
 * whether getView fades from one area to the other. Callers change the selection through setSelect
 * and setSelectOldState, and both trigger notifyDataSetChanged so getView runs again. getView
 * hands the expanded row's view to CallBack.setSelectView and forwards play-icon clicks to
 * CallBack.playRecord. A score of -1 marks an unscored record.
 */
package com.pridero.videolearn.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridero.library2019.utils.LogUtils;
import com.pridero.videolearn.R;
import com.pridero.videolearn.R2;
import com.pridero.videolearn.model.BeanRecord;
import com.pridero.videolearn.utils.YinbiaoUtils;

import java.util.List;

public class RecordLvAdapter extends BaseAdapter {
    /**
     * Rows are read from this list on every call; the adapter itself never adds or removes
     * entries.
     */
    private List<BeanRecord> items;
    private Context context;
    private CallBack callBack;
    /**
     * Starts at 0, so the first row is expanded before setSelect is ever called.
     */
    private int select = 0;
    private SelectStateEnum oldState = SelectStateEnum.init;
    private SelectStateEnum selectState = SelectStateEnum.init;

    public RecordLvAdapter(Context context, List<BeanRecord> items, CallBack callBack) {
        this.context = context;
        this.items = items;
        this.callBack = callBack;
    }


    /**
     * Does nothing only when the position is unchanged and the new state is init; any other call
     * records the previous state and refreshes. Example: with select 2, setSelect(2, init) is
     * ignored, while setSelect(2, record) sets oldState to the prior state and selectState to
     * record.
     */
    public void setSelect(int position, SelectStateEnum state) {
        if(this.select != position || state != SelectStateEnum.init) {
            LogUtils.i("RecordLvAdapter setSelect select:" + position + ", selectState:" + state.name());
            oldState = this.selectState;
            this.select = position;
            this.selectState = state;
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the selected row to its resting state, score if it already has a score above -1 and
     * init otherwise. The current state is kept as oldState, so from record getView fades the
     * record area out and the score area in. select must be a valid index; an empty list throws
     * here.
     */
    public void setSelectOldState() {
        oldState = selectState;
        if(items.get(select).getScore()>-1) {
            selectState = SelectStateEnum.score;
        }else{
            selectState = SelectStateEnum.init;
        }
        notifyDataSetChanged();
    }

    public int getSelect() {
        return select;
    }


    /**
     * Sums only scores above -1, but divides by every row times 100, so unscored rows count as
     * zero. Example: scores 80, -1 and 100 give 180 / 300 = 0.6. The division is in double, so an
     * empty list yields NaN instead of throwing.
     */
    public double getPingjunFen() {
        double score = 0;
        for(BeanRecord bean : items){
            if(bean.getScore()>-1){
                score = score + bean.getScore();
            }
        }
        return score / (items.size() * 100);
    }

    /**
     * Kept as the row's tag, so a recycled row reuses these references without new lookups.
     */
    class ViewHolder {
        @BindView(R2.id.cl_item_record)
        ConstraintLayout clRecord;
        @BindView(R2.id.cl_item_record_heightlight)
        ConstraintLayout clHeightLight;
        @BindView(R2.id.iv_item_record_playmp3_icon)
        ImageView ivPlayMp3Icon;
        @BindView(R2.id.tv_item_record_heightlight_en)
        TextView tvHeightLightEn;
        @BindView(R2.id.tv_item_record_heightlight_ch)
        TextView tvHeightLightCh;
        @BindView(R2.id.rl_item_record_record)
        RelativeLayout rlRecord;
        @BindView(R2.id.cl_item_record_score)
        ConstraintLayout clScore;
        @BindView(R2.id.tv_item_record_score_left)
        TextView tvScoreLeft;
        @BindView(R2.id.iv_item_record_playrecord_icon)
        ImageView ivPlayRecordIcon;

        @BindView(R2.id.cl_item_record_normal)
        ConstraintLayout clNormal;
        @BindView(R2.id.tv_item_record_normal_en)
        TextView tvNormalEn;
        @BindView(R2.id.tv_item_record_score_right)
        TextView tvScoreRight;

        public ViewHolder(View view) {
            // Fills the fields through the generated binding for this holder.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * init shows neither extra area, record shows the record area, and score shows the score area
     * of the expanded row.
     */
    public enum SelectStateEnum{
        init, record, score
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BeanRecord getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow a record if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered; otherwise its holder comes
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_record, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (position == select) {
            holder.clRecord.setActivated(true);
            holder.clHeightLight.setVisibility(View.VISIBLE);
            holder.clNormal.setVisibility(View.GONE);

            //是否是第一次点击  参照物是否有评测成绩
            if (selectState == SelectStateEnum.init &&
                    items.get(position).getScore() > -1) {
                // This changes adapter state during drawing: a scored row selected in init is
                // promoted to score, and oldState is set to init so the score area appears at once
                // without a fade.
                oldState = SelectStateEnum.init;
                selectState = SelectStateEnum.score;
            }

            if (selectState == SelectStateEnum.record) {
                // Coming from score, the score area fades out over 100 ms and only then is hidden,
                // with the record area shown and faded in. From any other state the switch is
                // immediate, with only a fade-in.
                if (oldState == SelectStateEnum.score) {
                    AnimatorSet disappearSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.alpha_out);
                    disappearSet.setTarget(holder.clScore);
                    disappearSet.setDuration(100);
                    disappearSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            holder.clScore.setVisibility(View.GONE);
                            holder.rlRecord.setVisibility(View.VISIBLE);
                            AnimatorSet showSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.alpha_in);
                            showSet.setTarget(holder.rlRecord);
                            showSet.setDuration(100);
                            showSet.start();
                        }

                    });

                    disappearSet.start();
                } else {
                    holder.rlRecord.setVisibility(View.VISIBLE);
                    holder.clScore.setVisibility(View.GONE);

                    AnimatorSet showSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.alpha_in);
                    showSet.setTarget(holder.rlRecord);
                    showSet.start();
                }

            } else if (selectState == SelectStateEnum.score) {
                // Coming from record, the record area fades out before the score area is shown.
                // rlRecord becomes INVISIBLE here, keeping its space, whereas init makes it GONE.
                if (oldState == SelectStateEnum.record) {
                    AnimatorSet disappearSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.alpha_out);
                    disappearSet.setTarget(holder.rlRecord);
                    disappearSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            holder.rlRecord.setVisibility(View.INVISIBLE);
                            holder.clScore.setVisibility(View.VISIBLE);

                            AnimatorSet showSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.alpha_in);
                            showSet.setTarget(holder.clScore);
                            showSet.start();
                        }
                    });

                    disappearSet.start();
                } else {
                    holder.rlRecord.setVisibility(View.INVISIBLE);
                    holder.clScore.setVisibility(View.VISIBLE);
                }
            } else {
                holder.rlRecord.setVisibility(View.GONE);
                holder.clScore.setVisibility(View.GONE);
            }
            // Called on every bind of the expanded row, so the callback always holds the view now
            // used for it.
            if(callBack!=null) {
                callBack.setSelectView(convertView);
            }
        } else {
            holder.clRecord.setActivated(false);
            holder.clHeightLight.setVisibility(View.GONE);
            holder.clNormal.setVisibility(View.VISIBLE);

            // Compact rows show the right score label only when the record has a score.
            if (items.get(position).getScore() == -1) {
                holder.tvScoreRight.setVisibility(View.GONE);
            } else {
                holder.tvScoreRight.setVisibility(View.VISIBLE);
            }
        }


        String word = items.get(position).getItem().getEn();
        boolean isb = false;
        // When both the English and Chinese text are empty, the row shows the converted yb text
        // instead, and isb hides both score labels below.
        if(TextUtils.isEmpty(word) && TextUtils.isEmpty(items.get(position).getItem().getCh())){
            word = YinbiaoUtils.yinbiao2(items.get(position).getItem().getYb());
            isb = true;
        }
        holder.tvHeightLightEn.setText(word);
        holder.tvNormalEn.setText(word);
        int score = items.get(position).getScore();
        String scoreStr = String.valueOf(score);
        LogUtils.i("RecordLvAdapter getView position:" + position + ", score:" + scoreStr);

        if(isb) {
            holder.tvScoreLeft.setVisibility(View.INVISIBLE);
            holder.tvScoreRight.setVisibility(View.INVISIBLE);
        }else {
            // The left label always shows the number, -1 included; the right label is only made
            // visible for a real score and otherwise keeps the visibility set above.
            holder.tvScoreLeft.setVisibility(View.VISIBLE);
            holder.tvScoreLeft.setText(scoreStr);
            if (Integer.parseInt(scoreStr) != -1) {
                holder.tvScoreRight.setVisibility(View.VISIBLE);
            }
        }
        // Text is set even while the label is hidden, so it is current when it is shown again.
        holder.tvScoreRight.setText(scoreStr);


        // With yb present the Chinese line is prefixed with the converted yb. It is made visible
        // first, so a recycled view does not keep an earlier GONE state.
        String yb = items.get(position).getItem().getYb();
        holder.tvHeightLightCh.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(yb)) {
            holder.tvHeightLightCh.setText(items.get(position).getItem().getCh());
        } else {
            // With yb present but no Chinese text the line is hidden; if the English text is also
            // empty, yb already appears in the main line.
            if (TextUtils.isEmpty(items.get(position).getItem().getCh())) {
                holder.tvHeightLightCh.setVisibility(View.GONE);
            } else {
                holder.tvHeightLightCh.setText(YinbiaoUtils.yinbiao2(yb) + " " + items.get(position).getItem().getCh());
            }
        }

        // A new listener is set on each bind, so a recycled row reports its current position. The
        // position goes out as a decimal string; row 3 sends "3".
        holder.ivPlayRecordIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callBack!=null) {
                    callBack.playRecord(position+"");
                }
            }
        });
        return convertView;
    }


    public interface CallBack{
        public void setSelectView(View view);
        public void playRecord(String recordPath);
    }
}
