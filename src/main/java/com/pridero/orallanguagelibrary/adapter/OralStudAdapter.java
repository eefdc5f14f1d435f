/*
 * Binds each sentence of an oral lesson to a RecyclerView row, drawing either an expanded card for
 * the selected sentence (speaker avatar, play, record and own-recording controls with a score) or
 * a compact row with a score badge. Each bind looks up the saved evaluation for the sentence in
 * the local database by lesson title, English text and file index, and only the first match drives
 * the score display and the title coloring. Taps and the end of the entry animation are forwarded
 * to the KyStudListener given to setOnStudKyListener, while the last row's challenge button goes
 * to the inherited listener. The flags on each CourseShowDataBean (sel, recording, play,
 * playRecord, anim, playAnim) decide what is drawn, so callers change those flags and rebind the
 * row.
 */
package com.pridero.orallanguagelibrary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pridero.orallanguagelibrary.R;
import com.pridero.orallanguagelibrary.base.BaseRecyclerViewAdapter;
import com.pridero.orallanguagelibrary.base.BaseRecyclerViewHolder;
import com.pridero.orallanguagelibrary.bean.CourseShowDataBean;
import com.pridero.orallanguagelibrary.bean.EvaSenBean;
import com.pridero.orallanguagelibrary.listener.KyStudListener;
import com.pridero.orallanguagelibrary.utils.ConStuUtils;
import com.pridero.orallanguagelibrary.utils.afinaldb.DButils;

import java.io.File;
import java.util.List;

/**
 * 口语课堂
 */
public class OralStudAdapter extends BaseRecyclerViewAdapter<CourseShowDataBean> {

    /**
     * Captured in onCreateViewHolder and used by every bind for resources, Glide and the database,
     * so binding relies on a holder having been created first; all holders share the last parent's
     * context.
     */
    private Context mContext;
    private KyStudListener kyListener;
    /**
     * Lesson title, used both as a database filter in each bind and as an argument to
     * ConStuUtils.setTextColor.
     */
    private String title;

    public OralStudAdapter(String title) {
        this.title = title;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oral_stud, parent, false);
        return new OralStudViewHodler(view);
    }

    /**
     * May stay null; every click handler checks for null, so without a listener the taps simply do
     * nothing.
     */
    public void setOnStudKyListener(KyStudListener kyListener) {
        this.kyListener = kyListener;
    }

    public class OralStudViewHodler extends BaseRecyclerViewHolder<CourseShowDataBean> {
        View view;
        public RelativeLayout itemOralStud;
        public TextView itemOralStudTitle, itemOralStudTitleChina;
        ImageView itemOralStudHeand;
        LinearLayout itemOralStudLinear;
        public RelativeLayout itemOralStudLayout, itemOralStudRelative;
        ImageView itemOralStudGif, itemOralStudRecord, itemOralStudPlay;
        public TextView itemOralStudPercentage;

        public RelativeLayout itemOralStudPlayLayout, itemOralStudPlayRecordLayout;
        ImageView itemOralStudPlayIv, itemOralStudPlayRecord;
        public TextView itemOralStudnum, itemOralStudTotal;
        View itemitemOralStudBottom;
        LinearLayout oralStudChallenge;

        /**
         * Score badge of the compact, unselected row; it is shown only when a saved evaluation
         * exists.
         */
        FrameLayout itemFrame;
        public TextView itemFrameScore;

        public OralStudViewHodler(View itemView) {
            super(itemView);
            itemOralStud = itemView.findViewById(R.id.itemOralStud);
            view = itemView.findViewById(R.id.itemStudView);
            itemOralStudTitle = itemView.findViewById(R.id.itemOralStudTitle);
            itemOralStudTitleChina = itemView.findViewById(R.id.itemOralStudTitleChina);
            itemOralStudHeand = itemView.findViewById(R.id.itemOralStudHeand);
            itemOralStudLinear = itemView.findViewById(R.id.itemOralStudLinear);
            itemOralStudLayout = itemView.findViewById(R.id.itemOralStudLayout);
            itemOralStudRelative = itemView.findViewById(R.id.itemOralStudRelative);
            itemOralStudGif = itemView.findViewById(R.id.itemOralStudGif);
            itemOralStudRecord = itemView.findViewById(R.id.itemOralStudRecord);
            itemOralStudPlay = itemView.findViewById(R.id.itemOralStudPlay);
            itemOralStudPercentage = itemView.findViewById(R.id.itemOralStudPercentage);
            itemOralStudPlayLayout = itemView.findViewById(R.id.itemOralStudPlayLayout);
            itemOralStudPlayRecordLayout = itemView.findViewById(R.id.itemOralStudPlayRecordLayout);
            itemOralStudPlayIv = itemView.findViewById(R.id.itemOralStudPlayIv);
            itemOralStudPlayRecord = itemView.findViewById(R.id.itemOralStudPlayRecord);
            itemOralStudnum = itemView.findViewById(R.id.itemOralStudnum);
            itemOralStudTotal = itemView.findViewById(R.id.itemOralStudTotal);
            itemitemOralStudBottom = itemView.findViewById(R.id.itemitemOralStudBottom);
            oralStudChallenge = itemView.findViewById(R.id.oralStudChallenge);

            itemFrame = itemView.findViewById(R.id.itemFrame);
            itemFrameScore = itemView.findViewById(R.id.itemFrameScore);
        }

        /**
         * Returns "" when s is null or empty, otherwise s with every s1 replaced by s2. Here it
         * doubles single quotes so the values can sit inside quoted literals of the where string,
         * e.g. "don't" becomes "don''t".
         */
        private String replace(String s, String s1, String s2) {
            String oldValue = "";
            if (TextUtils.isEmpty(s)) {
                oldValue = "";
            } else {
                oldValue = s.replace(s1, s2);
            }
            return oldValue;
        }

        @Override
        public void onBindViewHolder(CourseShowDataBean object, int position) {
            if (object != null) {
                String wher = "type='1' and title='" + replace(title, "'", "''") + "' and english_title='" + replace(object.getDataBean().getE(), "'", "''") + "' and mindex='" + replace(String.valueOf(object.getFileName()), "'", "''") + "'";
                // A database query runs on every bind; the list may be empty, and only element 0
                // is read below.
                List<EvaSenBean> lists = DButils.initFinalDb(mContext).findAllByWhere(EvaSenBean.class, wher);
                // Hidden first so a recycled view that showed a badge loses it; only the
                // unselected branch with a saved score shows it again.
                itemFrame.setVisibility(View.GONE);
                if (object.isSel()) {
                    itemOralStud.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    view.setVisibility(View.GONE);
                    itemOralStudHeand.setVisibility(View.VISIBLE);
                    itemOralStudLayout.setVisibility(View.VISIBLE);
                    itemOralStudLinear.setVisibility(View.VISIBLE);

                    itemOralStudPlayRecord.setVisibility(View.GONE);
                    // Avatar path is headPath + header + ".png", falling back to ".jpg" when the
                    // png file is missing; the jpg is not checked, and Glide shows icon_default if
                    // loading fails.
                    String head = object.getHeadPath() + object.getDataBean().getMore().getHeader() + ".png";
                    if (!new File(head).exists()) {
                        head = object.getHeadPath() + object.getDataBean().getMore().getHeader() + ".jpg";
                    }
                    Glide.with(mContext)
                            .load(head)
                            .placeholder(R.mipmap.icon_default)
                            .error(R.mipmap.icon_default)
                            .into(itemOralStudHeand);

                    // Fresh layout params on every bind, a square of R.dimen.dime54 with top
                    // margin dime18 and side margins dime20, so an alignment rule from an earlier
                    // bind never carries over to a recycled view.
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) mContext.getResources().getDimension(R.dimen.dime54), (int) mContext.getResources().getDimension(R.dimen.dime54));
                    int marginTop = (int) mContext.getResources().getDimension(R.dimen.dime18);
                    int margin = (int) mContext.getResources().getDimension(R.dimen.dime20);
                    lp.setMargins(margin, marginTop, margin, 0);

                    // When getIsdh() is "1", odd positions align right and even ones left, so
                    // consecutive sentences alternate sides (position 3 goes right, position 4
                    // left); otherwise the avatar is centered.
                    if ("1".equals(object.getIsdh())) {
                        if (position % 2 == 1) {
                            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            itemOralStudHeand.setLayoutParams(lp);
                        } else {
                            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            itemOralStudHeand.setLayoutParams(lp);
                        }
                    } else {
                        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        itemOralStudHeand.setLayoutParams(lp);
                    }

                    // While recording only the wave image shows, and tapping it calls
                    // statAndStopRecord, the same callback as the record button, so the listener
                    // decides whether to start or stop.
                    if (object.isRecording()) {
                        itemOralStudGif.setVisibility(View.VISIBLE);
                        itemOralStudRelative.setVisibility(View.GONE);

                        Glide.with(itemOralStudGif.getContext()).load(R.mipmap.wave).into(itemOralStudGif);
                        itemOralStudGif.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (kyListener != null) {
                                    kyListener.statAndStopRecord(object, position);
                                }
                            }
                        });
                    } else {
                        itemOralStudRelative.setVisibility(View.VISIBLE);
                        itemOralStudGif.setVisibility(View.GONE);
                        itemOralStudPlayLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (kyListener != null) {
                                    kyListener.playAndPuse(object, position);
                                }
                            }
                        });
                        itemOralStudRecord.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (kyListener != null) {
                                    kyListener.statAndStopRecord(object, position);
                                }
                            }
                        });

                        // While the sentence plays, the stop icon shows, and if playAnim is set
                        // the play layout pulses from alpha 1 to 0.2 and back every 1000 ms
                        // without end. clearAnimation runs before restarting so pulses don't pile
                        // up, and the not-playing branch clears it.
                        if (object.isPlay()) {
                            itemOralStudPlay.setImageResource(R.mipmap.sy_tz);
                            if (object.isPlayAnim()) {
                                itemOralStudPlayLayout.clearAnimation();
                                Animation pageAa = new AlphaAnimation(1, 0.2f);
                                pageAa.setFillAfter(true);
                                pageAa.setRepeatCount(Animation.INFINITE);
                                pageAa.setRepeatMode(Animation.REVERSE);
                                pageAa.setDuration(1000);
                                itemOralStudPlayLayout.startAnimation(pageAa);
                            }
                        } else {
                            itemOralStudPlay.setImageResource(R.mipmap.sy_bf);
                            itemOralStudPlayLayout.clearAnimation();
                        }

                        // With no saved score the own-recording icon is dimmed to 0.2 alpha. Any
                        // click listener a recycled view had on the record-playback layout is
                        // removed in this case, and the percentage text is hidden.
                        if (lists.size() == 0) {
                            itemOralStudPlayRecord.setVisibility(View.VISIBLE);
                            itemOralStudPlayRecord.setImageResource(R.mipmap.sy_bf);
                            itemOralStudPlayIv.setImageResource(R.mipmap.ky_dt);
                            itemOralStudPlayIv.setAlpha(0.2f);
                            itemOralStudPlayIv.clearAnimation();
                            itemOralStudPercentage.setVisibility(View.GONE);
                            itemOralStudPlayRecordLayout.setOnClickListener(null);
                        } else {
                            // Score mapping for the own-recording icon: 75 or more shows ky_dt, 0
                            // to 74 shows mrtx, e.g. 80 gives ky_dt and 60 gives mrtx.
                            EvaSenBean bean = lists.get(0);
                            itemOralStudPercentage.setText(bean.getOverall() + "");
                            if (bean.getOverall() >= 75) {
                                itemOralStudPlayIv.setImageResource(R.mipmap.ky_dt);
                            } else if (bean.getOverall() >= 0) {
                                itemOralStudPlayIv.setImageResource(R.mipmap.mrtx);
                            }
                            itemOralStudPlayIv.setAlpha(1.0f);

                            // While the learner's own recording plays, the percentage is hidden in
                            // favor of the stop icon, with the same pulse as above on the
                            // recording icon if playAnim is set.
                            if (object.isPlayRecord()) {
                                itemOralStudPlayRecord.setVisibility(View.VISIBLE);
                                itemOralStudPlayRecord.setImageResource(R.mipmap.sy_tz);
                                itemOralStudPercentage.setVisibility(View.GONE);
                                if (object.isPlayAnim()) {
                                    itemOralStudPlayIv.clearAnimation();
                                    Animation pageAa = new AlphaAnimation(1, 0.2f);
                                    pageAa.setFillAfter(true);
                                    pageAa.setRepeatCount(Animation.INFINITE);
                                    pageAa.setRepeatMode(Animation.REVERSE);
                                    pageAa.setDuration(1000);
                                    itemOralStudPlayIv.startAnimation(pageAa);
                                }
                            } else {
                                itemOralStudPlayRecord.setVisibility(View.GONE);
                                itemOralStudPercentage.setVisibility(View.VISIBLE);
                                itemOralStudPlayIv.clearAnimation();
                            }
                            // The own-recording playback tap is wired only here, when a saved
                            // score exists.
                            itemOralStudPlayRecordLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (kyListener != null) {
                                        kyListener.playAndPuseRecord(object, position);
                                    }
                                }
                            });
                        }
                    }
                    // The entry animation is loaded once and started on the play layout, the
                    // recording layout and the record button. When it ends, playAndPuse is called,
                    // so playback of the sentence begins on its own after the animation.
                    if (object.isAnim()) {
                        Animation anima = AnimationUtils.loadAnimation(mContext, R.anim.image_scale_alph_anim);
                        anima.setFillAfter(true);
                        itemOralStudPlayLayout.startAnimation(anima);
                        anima.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (kyListener != null) {
                                    kyListener.playAndPuse(object, position);
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        itemOralStudPlayRecordLayout.startAnimation(anima);
                        itemOralStudRecord.startAnimation(anima);
                    }
                } else {
                    // Unselected rows get a grey background and the divider view, and the expanded
                    // card's avatar, controls and text block are hidden.
                    itemOralStud.setBackgroundColor(mContext.getResources().getColor(R.color.cF7F7F7));
                    view.setVisibility(View.VISIBLE);

                    itemOralStudHeand.setVisibility(View.GONE);
                    itemOralStudLayout.setVisibility(View.GONE);
                    itemOralStudLinear.setVisibility(View.GONE);

                    if (lists.size() > 0) {
                        Log.d("test", "lists=" + lists.size());
                        EvaSenBean bean = lists.get(0);
                        itemFrameScore.setText(bean.getOverall() + "");
                        // Badge thresholds differ from the expanded card: 80 or more gives ky_80,
                        // 60 to 79 gives ky_60, anything lower ky_wwc, e.g. 85, 65 and 40 give
                        // those three in turn.
                        if (bean.getOverall() >= 80) {
                            itemFrame.setBackgroundResource(R.mipmap.ky_80);
                        } else if (bean.getOverall() >= 60) {
                            itemFrame.setBackgroundResource(R.mipmap.ky_60);
                        } else {
                            itemFrame.setBackgroundResource(R.mipmap.ky_wwc);
                        }
                        itemFrame.setVisibility(View.VISIBLE);
                    }
                }

                // Whole-row tap in both states calls OnStudKyClick with the item and its position.
                itemOralStud.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (kyListener != null) {
                            kyListener.OnStudKyClick(object, position);
                        }
                    }
                });

                if (lists.size() > 0) {
                    // With a saved evaluation, the English text is colored by
                    // ConStuUtils.setTextColor from the stored contain data; otherwise it is plain
                    // text.
                    itemOralStudTitle.setText(ConStuUtils.setTextColor(mContext, title, object.getDataBean().getE(), lists.get(0).getContain(), ConStuUtils.wordType("1", "0")));
                } else {
                    itemOralStudTitle.setText(object.getDataBean().getE());
                }
                itemOralStudTitleChina.setText(object.getDataBean().getC());

                // 1-based counter: position 0 shows "1" next to the total item count.
                itemOralStudnum.setText((position + 1) + "");
                itemOralStudTotal.setText(getData().size() + "");

                // The last row swaps the bottom divider for the challenge button, whose tap goes
                // to the inherited listener; every other row reverses this so a recycled last-row
                // view is restored.
                if (position == getItemCount() - 1) {
                    itemitemOralStudBottom.setVisibility(View.GONE);
                    oralStudChallenge.setVisibility(View.VISIBLE);
                    oralStudChallenge.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onClick(object, view, position);
                            }
                        }
                    });
                } else {
                    itemitemOralStudBottom.setVisibility(View.VISIBLE);
                    oralStudChallenge.setVisibility(View.GONE);
                }
            } else {
                // A null item only makes the titles and divider invisible, keeping their space;
                // other views keep whatever state they had.
                itemOralStudTitle.setVisibility(View.INVISIBLE);
                itemOralStudTitleChina.setVisibility(View.INVISIBLE);
                view.setVisibility(View.INVISIBLE);
            }
        }
    }
}
