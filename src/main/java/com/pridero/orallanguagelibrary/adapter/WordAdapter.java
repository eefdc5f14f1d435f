/*
 * Binds WordSenBean items into a RecyclerView list and switches each row among several states from
 * flags on the bean. A selected row shows play, record and recording-playback controls with score
 * feedback. An unselected row shows its titles and, when a recording file exists, a score badge. A
 * created row is disabled and shows either an empty-state text or a completed marker. Taps are
 * forwarded to the registered KyWordListener with the bean and its position, so the row changes
 * only when the caller updates the bean and rebinds. allIndex and size should be set before
 * binding, because they pick the rounded backgrounds and the total shown.
 */
package com.pridero.orallanguagelibrary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pridero.orallanguagelibrary.R;
import com.pridero.orallanguagelibrary.base.BaseRecyclerViewAdapter;
import com.pridero.orallanguagelibrary.base.BaseRecyclerViewHolder;
import com.pridero.orallanguagelibrary.bean.WordSenBean;
import com.pridero.orallanguagelibrary.listener.KyWordListener;

import java.io.File;

/**
 * BaseRecyclerViewAdapter supplies the item list and getItemCount. This subclass adds the holder
 * type and the row settings that are shared across rows.
 */
public class WordAdapter extends BaseRecyclerViewAdapter<WordSenBean> {

    /**
     * Set from the parent each time a holder is created. Binding reads resources and loads
     * animations through it, so it is null until the first holder exists.
     */
    private Context mContext;

    /**
     * Read only for created rows. When size - 1 is greater than 1 (size 3 or more), the first and
     * last rows get the upper and lower rounded shapes; otherwise every such row gets the fully
     * rounded one. Example: size 2 gives 1 > 1, which is false, so shape_weak_radius3.
     */
    private int size= 0;

    /**
     * Shown as the total beside each row's number. For non-created rows it also chooses between
     * position-based backgrounds (above 1) and the single rounded shape (0 or 1). It is not
     * derived from getItemCount, so callers keep it in step with the data.
     */
    private int allIndex=0;

    /**
     * May stay null. Every click handler checks it before calling, so taps are ignored until
     * setWeakWordKyListener runs.
     */
    private KyWordListener kyListener;

    /**
     * Every view type inflates the same item_weak_word row, passing false so the RecyclerView
     * attaches it; viewType is not read.
     */
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext=parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weak_word, parent, false);
        return new WeakWordViewHodler(view);    }

    /**
     * Only assigns the field and requests no rebind, so rows already on screen keep their old
     * backgrounds until the adapter is notified.
     */
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Like setSize, this only assigns the field; bound rows show the old total until rebound.
     */
    public void setAllIndex(int allIndex) {
        this.allIndex = allIndex;
    }

    /**
     * Looks up each child view once. Binding then resets visibilities before branching, because
     * holders are recycled and a row could otherwise keep state from a previous bean.
     */
    public class WeakWordViewHodler extends BaseRecyclerViewHolder<WordSenBean>{

        RelativeLayout itemOralStud;
        View view;
        TextView itemOralStudTitle;//课文
        View itemitemOralStudBottom;
        TextView itemOralStudTitleChina;
        ImageView itemOralStudSueccss;

        LinearLayout itemOralStudLinear;
        RelativeLayout itemOralStudLayout;


        RelativeLayout itemOralStudRelative;
        ImageView itemOralStudGif;
        ImageView itemOralStudRecord;
        ImageView itemOralStudPlay;
        TextView itemOralStudPercentage;
        RelativeLayout itemOralStudPlayLayout;


        RelativeLayout itemOralStudPlayRecordLayout;
        ImageView itemOralStudPlayRecord;
        TextView itemOralStudnum;
        TextView itemOralStudTotal;
        ImageView itemOralStudPlayRecordIv;

        ImageView itemOralStudDui;
        TextView itemOralStudCuo;
        ImageView itemOralStudGood;

        LinearLayout contentLayout;
        TextView weakTv;

        FrameLayout itemFrame;
        TextView itemFrameScore;

        /**
         * Each id must exist in item_weak_word, or the field stays null and binding throws when it
         * touches that view.
         */
        public WeakWordViewHodler(View itemView){
            super(itemView);
            itemOralStud = itemView.findViewById(R.id.itemOralStud);
            view = itemView.findViewById(R.id.itemStudView);
            itemitemOralStudBottom = itemView.findViewById(R.id.itemitemOralStudBottom);

            itemOralStudTitle = itemView.findViewById(R.id.itemOralStudTitle);//课文
            itemOralStudTitleChina = itemView.findViewById(R.id.itemOralStudTitleChina);
            itemOralStudSueccss = itemView.findViewById(R.id.itemOralStudSueccss);

            itemOralStudLinear =  itemView.findViewById(R.id.itemOralStudLinear);
            itemOralStudLayout =  itemView.findViewById(R.id.itemOralStudLayout);

            itemOralStudRelative = itemView.findViewById(R.id.itemOralStudRelative);
            itemOralStudGif = itemView.findViewById(R.id.itemOralStudGif);
            itemOralStudRecord = itemView.findViewById(R.id.itemOralStudRecord);
            itemOralStudPlay = itemView.findViewById(R.id.itemOralStudPlay);
            itemOralStudPercentage = itemView.findViewById(R.id.itemOralStudPercentage);
            itemOralStudPlayLayout = itemView.findViewById(R.id.itemOralStudPlayLayout);


            itemOralStudPlayRecordLayout = itemView.findViewById(R.id.itemOralStudPlayRecordLayout);
            itemOralStudPlayRecord = itemView.findViewById(R.id.itemOralStudPlayRecord);
            itemOralStudnum = itemView.findViewById(R.id.itemOralStudnum);
            itemOralStudTotal = itemView.findViewById(R.id.itemOralStudTotal);
            itemOralStudPlayRecordIv = itemView.findViewById(R.id.itemOralStudPlayRecordIv);

            itemOralStudDui=itemView.findViewById(R.id.itemOralStudDui);
            itemOralStudCuo=itemView.findViewById(R.id.itemOralStudCuo);
            itemOralStudGood=itemView.findViewById(R.id.itemOralStudGood);

            contentLayout = itemView.findViewById(R.id.contentLayout);
            weakTv = itemView.findViewById(R.id.weakTv);

            itemFrame = itemView.findViewById(R.id.itemFrame);
            itemFrameScore = itemView.findViewById(R.id.itemFrameScore);


        }

        /**
         * The row state is chosen in this order: a null bean hides the titles; otherwise isCreat,
         * then isSel, then isRecording or the presence of the recording file decide which controls
         * appear. The divider and padding are applied last, for every row including null ones.
         */
        @Override
        public void onBindViewHolder(final WordSenBean object, final int position) {
            if (object!=null) {//句子显示


                // These are baseline visibilities for a non-null bean. The branches below only
                // switch on what their state needs, so without this reset a recycled row could
                // keep the feedback icons, score badge or empty-state text from its last bean.
                itemOralStudDui.setVisibility(View.GONE);
                itemOralStudCuo.setVisibility(View.INVISIBLE);
                itemOralStudGood.setVisibility(View.INVISIBLE);
                weakTv.setVisibility(View.GONE);
                itemOralStudTitle.setVisibility(View.VISIBLE);
                itemOralStudTitleChina.setVisibility(View.VISIBLE);
                itemFrame.setVisibility(View.GONE);
                itemOralStudSueccss.setVisibility(View.GONE);
                itemOralStudLinear.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                if (!object.isCreat()) {
                    if (object.isSel()) {//开始录音页面
                        // With more than one item, the selected row's background depends on its
                        // place: the first row gets upper rounding, the last gets lower rounding,
                        // and middle rows are plain white. A single item gets the fully rounded
                        // shape.
                        if (allIndex>1) {

                            if (position == 0) {
                                contentLayout.setBackgroundResource(R.drawable.shape_weak_sel_upper_radius3);
                            } else if (position == getItemCount() - 1) {
                                contentLayout.setBackgroundResource(R.drawable.shape_weak_sel_lower_radius3);
                            } else {
                                contentLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                            }
                        } else {
                            contentLayout.setBackgroundResource(R.drawable.shape_white_radius3);
                        }

                        view.setVisibility(View.GONE);
                        itemOralStudLayout.setVisibility(View.VISIBLE);
                        itemOralStudPlayRecord.setVisibility(View.GONE);
                        itemOralStudLinear.setVisibility(View.VISIBLE);

                        // While recording, the wave image replaces the play and record controls.
                        // Tapping the wave calls the same statAndStopRecord callback as the record
                        // button, with the same bean and position.
                        if (object.isRecording()) {//录音中
                            itemOralStudGif.setVisibility(View.VISIBLE);
                            itemOralStudRelative.setVisibility(View.GONE);

                            Glide.with(itemOralStudGif.getContext()).load(R.mipmap.wave).into(itemOralStudGif);
                            itemOralStudGif.setOnClickListener(new View.OnClickListener() {
                                //结束录音
                                @Override
                                public void onClick(View v) {
                                    if (kyListener!=null){
                                        kyListener.statAndStopRecord(object,position);
                                    }
                                }
                            });

                        } else {//非录音模式
                            itemOralStudRelative.setVisibility(View.VISIBLE);
                            itemOralStudGif.setVisibility(View.GONE);

                            //原句播放
                            itemOralStudPlayLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (kyListener!=null){
                                        kyListener.playAndPuse(object,position);
                                    }
                                }
                            });
                            // The pulse runs only when isPlayAnim is also set. clearAnimation
                            // first removes any pulse left on the recycled view. Alpha goes from
                            // 1.0 to 0.2 in 1000 ms and reverses forever, so one fade down and
                            // back takes 2 seconds.
                            if(object.isPlay()) {
                                itemOralStudPlay.setImageResource(R.mipmap.sy_tz);
                                if (object.isPlayAnim()) {
                                    itemOralStudPlayLayout.clearAnimation();
                                    Animation animation1 = new AlphaAnimation(1.0f, 0.2f);
                                    animation1.setFillAfter(true);
                                    animation1.setRepeatCount(Animation.INFINITE);
                                    animation1.setRepeatMode(Animation.REVERSE);//设置重复模式
                                    animation1.setDuration(1000);
                                    itemOralStudPlayLayout.startAnimation(animation1);

                                }
                            }else {
                                itemOralStudPlayLayout.clearAnimation();
                                itemOralStudPlay.setImageResource(R.mipmap.sy_bf);
                            }

                            //开始录音
                            itemOralStudRecord.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (kyListener!=null){
                                        kyListener.statAndStopRecord(object,position);
                                    }
                                }
                            });

                            // A null or empty play path keeps filePath as File(""); otherwise the
                            // bean's path is used. exists() on it then picks between the
                            // no-recording layout and the scored layout.
                            File filePath=new File("");

                            if ("".equals(object.getSenBean().getPlayPath())  || object.getSenBean().getPlayPath() == null ) {
                                filePath=new File("");
                            }else{
                                filePath=new File(object.getSenBean().getPlayPath());
                            }
                            // With no recording, the playback control is dimmed to 0.2 alpha, its
                            // score is blanked and hidden, and its click listener is removed, so
                            // tapping it does nothing.
                            if (!filePath.exists()) {
                                //没录音

                                itemOralStudPlayRecord.setVisibility(View.VISIBLE);
                                itemOralStudPlayRecord.setImageResource(R.mipmap.sy_bf);
                                itemOralStudPlayRecordIv.setAlpha(0.2f);
                                itemOralStudPlayRecordIv.clearAnimation();
                                itemOralStudPercentage.setText("");
                                itemOralStudPercentage.setVisibility(View.GONE);
                                itemOralStudPlayRecordLayout.setOnClickListener(null);
                                itemOralStudPlayRecordIv.setImageResource(R.mipmap.ky_dt);

                            } else {
                                // The score from getOverall picks the feedback. At 75 or above it
                                // shows one icon and, with isGook, the tick and a rising badge.
                                // From 0 to 74 it shows another icon and, with isGook, a fading
                                // text. A negative score shows a third icon and blanks the score.
                                // Example: 74 takes the middle branch.
                                itemOralStudPlayRecordIv.setAlpha(1f);
                                itemOralStudPercentage.setText(object.getSenBean().getOverall() + "");//录音分数
                                if (object.getSenBean().getOverall() >= 75) {//大于绿色，显示图像
                                    itemOralStudPlayRecordIv.setImageResource(R.mipmap.ky_dt);
                                    if (object.isGook()) {
                                        itemOralStudDui.setVisibility(View.VISIBLE);
                                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.image_scale_alph_anim);
                                        itemOralStudDui.startAnimation(animation);

                                        itemOralStudGood.setVisibility(View.VISIBLE);
                                        // The badge moves up by the dime80 dimension over 200 ms
                                        // after a 200 ms delay, then is made invisible in
                                        // onAnimationEnd.
                                        Animation animation1 = new TranslateAnimation(0, 0, 0, -mContext.getResources().getDimension(R.dimen.dime80));
                                        animation1.setDuration(200);
                                        animation1.setStartOffset(200);
                                        itemOralStudGood.startAnimation(animation1);
                                        animation1.setAnimationListener(new Animation.AnimationListener() {
                                            @Override
                                            public void onAnimationStart(Animation animation) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animation animation) {
                                                itemOralStudGood.setVisibility(View.INVISIBLE);
                                            }

                                            @Override
                                            public void onAnimationRepeat(Animation animation) {

                                            }
                                        });
                                    }

                                } else if (object.getSenBean().getOverall() >= 0) {//小于绿色
                                    if (object.isGook()) {
                                        itemOralStudCuo.setText("继续努力");
                                        // The text fades from full to zero over 1000 ms and is set
                                        // invisible when the fade ends, so it does not stay on
                                        // screen afterwards.
                                        Animation animation = new AlphaAnimation(1f, 0f);
                                        animation.setDuration(1000);
                                        itemOralStudCuo.startAnimation(animation);
                                        itemOralStudCuo.setVisibility(View.VISIBLE);

                                        animation.setAnimationListener(new Animation.AnimationListener() {
                                            @Override
                                            public void onAnimationStart(Animation animation) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animation animation) {
                                                itemOralStudCuo.setVisibility(View.INVISIBLE);
                                            }

                                            @Override
                                            public void onAnimationRepeat(Animation animation) {

                                            }
                                        });
                                    }
                                    itemOralStudPlayRecordIv.setImageResource(R.mipmap.mrtx);

                                } else {
                                    itemOralStudPlayRecordIv.setImageResource(R.mipmap.sy_kl);
                                    itemOralStudPercentage.setText("");//录音分数
                                }

                                // While the recording plays, the playback icon replaces the score
                                // text, and a slower 2000 ms pulse runs only with isPlayAnim. When
                                // not playing, the score returns and any pulse on the icon is
                                // cleared.
                                if (object.isPlayRecord()) {
                                    itemOralStudPlayRecord.setVisibility(View.VISIBLE);
                                    itemOralStudPlayRecord.setImageResource(R.mipmap.sy_tz);
                                    itemOralStudPercentage.setVisibility(View.GONE);
                                    if (object.isPlayAnim()) {
                                        Animation animation1 = new AlphaAnimation(1.0f, 0.2f);
                                        animation1.setFillAfter(true);
                                        animation1.setRepeatCount(Animation.INFINITE);
                                        animation1.setRepeatMode(Animation.REVERSE);//设置重复模式
                                        animation1.setDuration(1000 * 2);
                                        itemOralStudPlayRecordIv.startAnimation(animation1);
                                    }
                                } else {
                                    itemOralStudPlayRecord.setVisibility(View.GONE);
                                    itemOralStudPercentage.setVisibility(View.VISIBLE);
                                    itemOralStudPlayRecordIv.clearAnimation();
                                }

                                //播放录音
                                itemOralStudPlayRecordLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (kyListener!=null){
                                            kyListener.playAndPuseRecord(object,position);
                                        }
                                    }
                                });

                            }
                        }


                        // This runs for selected rows whether or not recording is active. One
                        // loaded animation is started on the play, playback and record controls,
                        // and fillAfter holds its final frame. When it ends, the same playAndPuse
                        // callback as the play control is called.
                        if (object.isAnim()) {
                            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.image_scale_alph_anim);
                            animation.setFillAfter(true);//停留在动画结束后，记得调用view.clearAnimation();
                            itemOralStudPlayLayout.startAnimation(animation);
                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    if (kyListener!=null){
                                        kyListener.playAndPuse(object,position);
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });

                            itemOralStudPlayRecordLayout.startAnimation(animation);
                            itemOralStudRecord.startAnimation(animation);
                        }
                    } else {//句子闪现页面

                        // Unselected rows follow the same position rule, but use the nosel shapes
                        // and the cF7F7F7 colour for middle rows.
                        if (allIndex>1) {

                            if (position == 0) {
                                contentLayout.setBackgroundResource(R.drawable.shape_weak_nosel_upper_radius3);
                            } else if (position == getItemCount() - 1) {
                                contentLayout.setBackgroundResource(R.drawable.shape_weak_nosel_lower_radius3);
                            } else {
                                contentLayout.setBackgroundColor(mContext.getResources().getColor(R.color.cF7F7F7));
                            }
                        } else {
                            contentLayout.setBackgroundResource(R.drawable.shape_weak_radius3);
                        }
                        view.setVisibility(View.VISIBLE);//显示
                        itemOralStudLayout.setVisibility(View.GONE);
                        itemOralStudLinear.setVisibility(View.GONE);

                        // The badge appears only when the play path is non-empty and the file
                        // exists; otherwise it stays hidden from the reset. Its background steps
                        // at 80 and 60. Example: 65 gives ky_60, and 59 gives ky_wwc.
                        if (!TextUtils.isEmpty(object.getSenBean().getPlayPath())) {
                            if (new File(object.getSenBean().getPlayPath()).exists()) {
                                itemFrame.setVisibility(View.VISIBLE);
                                itemFrameScore.setText(object.getSenBean().getOverall() + "");
                                if (object.getSenBean().getOverall() >= 80) {

                                    itemFrame.setBackgroundResource(R.mipmap.ky_80);
                                } else if (object.getSenBean().getOverall() >= 60) {
                                    itemFrame.setBackgroundResource(R.mipmap.ky_60);
                                } else {
                                    itemFrame.setBackgroundResource(R.mipmap.ky_wwc);
                                }
                            }
                        }
                    }


                    //句子闪过
                    itemOralStud.setEnabled(true);
                    // Every non-created row, selected or not, forwards the bean, the row view and
                    // the position to OnStudKyClick. The setEnabled(true) just above undoes the
                    // disable that a created row may have left on a recycled holder.
                    itemOralStud.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//句子闪过操作
                            if (kyListener!=null){
                                kyListener.OnStudKyClick(object, itemOralStud,position);
                            }
                        }
                    });

                    // The counter is the 1-based position over allIndex. Example: position 2 with
                    // allIndex 5 shows 3 and 5.
                    itemOralStudnum.setText((position + 1) + "");
                    itemOralStudTotal.setText(allIndex + "");

                } else {//不是句子内容
                    // Created rows are disabled. A listener left from an earlier bind stays
                    // attached, but a disabled view does not deliver clicks.
                    itemOralStud.setEnabled(false);
                    // A created bean without a sentence bean is the empty-state row: the content
                    // layout is hidden and weakTv shown in its place.
                    if (object.isCreat() && object.getSenBean() == null) {//生词本，显示空数据
                        contentLayout.setVisibility(View.GONE);
                        weakTv.setVisibility(View.VISIBLE);
                    } else {

                        // Here size, not allIndex, decides whether the ends get rounded shapes.
                        if (size-1>1) {


                            if (position == 0) {
                                contentLayout.setBackgroundResource(R.drawable.shape_weak_nosel_upper_radius3);
                            } else if (position == getItemCount() - 1) {
                                contentLayout.setBackgroundResource(R.drawable.shape_weak_nosel_lower_radius3);
                            } else {
                                contentLayout.setBackgroundColor(mContext.getResources().getColor(R.color.cF7F7F7));
                            }
                        } else {
                            contentLayout.setBackgroundResource(R.drawable.shape_weak_radius3);
                        }
                        contentLayout.setVisibility(View.VISIBLE);
                        // A created row that has a sentence shows the completed marker and hides
                        // the recording controls.
                        itemOralStudSueccss.setVisibility(View.VISIBLE);
                        itemOralStudLayout.setVisibility(View.GONE);
                    }
                }

                // Titles are set only when a sentence bean exists, so the empty-state row keeps
                // whatever title text the holder last had.
                if (object.getSenBean()!=null) {
                    itemOralStudTitle.setText(object.getSenBean().getEnglish_title());

                    // The Chinese title is cleared for the empty string, so a recycled holder
                    // shows no earlier text in that case.
                    if (!"".equals(object.getSenBean().getChina_title())) {
                        itemOralStudTitleChina.setText(object.getSenBean().getChina_title());
                    } else {
                        itemOralStudTitleChina.setText("");
                    }
                }
        } else {//句子没显示的单元格情况
                // A null item keeps its slot. Its titles and view are made INVISIBLE, which keeps
                // their space; the other views keep their last state.
                itemOralStudTitle.setVisibility(View.INVISIBLE);
                itemOralStudTitleChina.setVisibility(View.INVISIBLE);
                view.setVisibility(View.INVISIBLE);
            }

            // Applied to every row: the bottom view is hidden on the last row only.
            if (position == getItemCount() - 1) {
                itemitemOralStudBottom.setVisibility(View.GONE);
            } else {
                itemitemOralStudBottom.setVisibility(View.VISIBLE);
            }

            // The first row gets dime24 top padding and the last gets dime24 bottom padding. With
            // one item, position 0 matches first, so only the top padding is applied.
            if (position == 0) {
                itemOralStud.setPadding(0, (int)mContext.getResources().getDimension(R.dimen.dime24), 0, 0);
            } else if (position == getItemCount() - 1) {
                itemOralStud.setPadding(0, 0, 0, (int)mContext.getResources().getDimension(R.dimen.dime24));
            } else {
                itemOralStud.setPadding(0, 0, 0,0);
            }
        }
    }


    /**
     * Replaces any earlier listener. Bound rows read the field when tapped, so they use the new
     * listener without rebinding.
     */
    public void setWeakWordKyListener(KyWordListener kyListener) {
        this.kyListener = kyListener;
    }
}
