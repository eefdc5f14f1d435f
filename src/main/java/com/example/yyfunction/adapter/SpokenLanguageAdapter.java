/*
 * Binds each sentence row of a spoken-practice list (English line, Chinese line, optional score)
 * to its views. The host calls changeState with the active sentence index, several animation and
 * playback flags and a word colour map, and that triggers a full rebind in which convert styles
 * every row as either the active row or an idle row. Scores come from a map held by reference from
 * the caller, keyed by layout position minus one, the same offset used to match the active index.
 * Whether the device is a tablet is fixed at construction and decides which views the holder looks
 * up and how colours, grades and the voice area are shown.
 */
package com.example.yyfunction.adapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yyfunction.R;
import com.example.yyfunction.bean.TextContentBean;
import com.example.yyfunction.selfview.PartColorTextView;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SpokenLanguageAdapter extends BaseQuickAdapter<TextContentBean, SpokenLanguageAdapter.SpokenViewHolder> {
    /**
     * Active sentence index compared against layout position minus one; while it stays -1, convert
     * sets only text, fonts, padding and click listeners and applies no active or idle styling.
     */
    private int type = -1;

    /**
     * Set from the btnFlag argument of changeState; when true, the active row's look is chosen
     * from colorMap (null, empty or non-empty), otherwise only from the score.
     */
    private boolean isanim = false;
    private boolean isFenshu = false;
    /**
     * Starts or stops the frame animation on the active row's left icon.
     */
    private boolean changeBackbg = false;
    /**
     * Starts or stops the frame animation on the active row's voice icon.
     */
    private boolean animer = false;
    private boolean textcolor = false;
    /**
     * When true, the active row swaps the voice icon and its backdrop for the ivLy frame animation
     * and starts it.
     */
    private boolean startPlay = false;
    private boolean recordAnim = true;

    /**
     * The constructor replaces this with the caller's map itself, so scores the caller adds later
     * show up on the next rebind without another call; keys are sentence indices, i.e. layout
     * position minus one.
     */
    private HashMap<Integer, Integer> fenshuMap=new HashMap<>();
    /**
     * Word colour map for the active sentence; it stays null until changeState supplies one, and
     * null, empty and non-empty each select a different branch in convert.
     */
    private HashMap<String, Integer> colorMap;
    private Activity activity;
    /**
     * Computed once here; the view holders read it when they are created, so it must be set before
     * any row is bound.
     */
    private boolean isPad;
    public SpokenLanguageAdapter(int layoutResId, ArrayList<TextContentBean> data,Activity activity, HashMap<Integer,
            Integer> fenshuMap) {
        super(layoutResId, data);
        this.activity=activity;
        this.fenshuMap=fenshuMap;
        if (CustomUtils.isPad(activity)) {
            isPad = true;
        }
    }

    /**
     * Copies all flags in one step and then rebinds every visible row, so each changed flag takes
     * effect only through convert; changeBackbg, animer and startPlay only affect the row whose
     * position minus one equals type.
     */
    public void changeState(int type, boolean changeBackbg, boolean animer, boolean btnFlag,
                            boolean startPlay, HashMap<String, Integer> colorMap,boolean isFenshu) {
        this.type = type;
        this.changeBackbg = changeBackbg;
        this.animer = animer;
        this.startPlay = startPlay;
        this.isanim = btnFlag;
        this.colorMap = colorMap;
        this.isFenshu=isFenshu;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(SpokenViewHolder helper, TextContentBean item) {
        // Layout position drives both the padding rule and the score lookup; for position 3 the
        // score key is 2, and the row counts as active only if type is 2.
        final int position = helper.getLayoutPosition();
        String en = item.getEn();
        helper.tvTitle.setText(en);
        helper.tvCh.setText(item.getCh());
        // Both the title and the score use the same asset font; the Chinese line keeps its layout
        // font.
        helper.tvTitle.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/arialroundedmtbold.ttf"));
        helper.tvFenshu.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/arialroundedmtbold.ttf"));

        // With 10 items, position 8 gets the extra bottom space on phones; tablets never get it.
        if(!isPad && position==getItemCount()-2){//倒数第二个item设置底部padding
            helper.xuRl.setPadding(0, 0, 0, (int) activity.getResources().getDimension(R.dimen.dp_80));
        }else{
            // Recycled holders may still carry the extra padding from an earlier bind, so every
            // other row resets it to zero.
            helper.xuRl.setPadding(0, 0, 0, 0);
        }

        if (type != -1){
            // Active row: given a white look on top of the usual layout, then its icons, score and
            // text colours are chosen from the flags below.
            if (type == position - 1) {
                //当前播放项使用白色背景
                if(isPad){
                    helper.rlBg.setBackground(activity.getResources().getDrawable(R.drawable.round_writhe_shape));
                }else{
                    helper.xuSepkenbg.setBackgroundColor(activity.getResources().getColor(R.color.ffffff));
                    helper.rlBg.setBackgroundColor(activity.getResources().getColor(R.color.ffffff));
                    // On phones the grade badge belongs to idle rows only, so the active row hides
                    // it.
                    helper.xuGrad.setVisibility(View.GONE);
                }
                // setElevation exists only from API 21, so older devices skip the shadow that
                // lifts the active row.
                if (Build.VERSION.SDK_INT >= 21) {
                    helper.rlBg.setElevation(5);
                }
                // Fresh backgrounds are set before the casts below, which need these drawables,
                // and the voice icon's background from the layout, to be AnimationDrawable
                // instances.
                helper.ivLeft.setBackground(activity.getResources().getDrawable(R.drawable.imv_anims_shape));
                helper.ivLy.setBackground(activity.getResources().getDrawable(R.drawable.imv_anim_bg));
                if (changeBackbg) {
                    ((AnimationDrawable) helper.ivLeft.getBackground()).start();
                } else {
                    ((AnimationDrawable) helper.ivLeft.getBackground()).stop();
                }
                if (animer) {
                    ((AnimationDrawable) helper.ivYuyin.getBackground()).start();
                } else {
                    ((AnimationDrawable) helper.ivYuyin.getBackground()).stop();
                }
                // Phones hide the voice area during playback while tablets keep it shown; in both
                // cases ivLy replaces the voice icon and its backdrop.
                if (startPlay) {
                    if(!isPad){
                        helper.llYy.setVisibility(View.GONE);
                    }else{
                        helper.llYy.setVisibility(View.VISIBLE);
                    }

                    helper.ivBg.setVisibility(View.GONE);
                    helper.ivYuyin.setVisibility(View.GONE);
                    helper.ivLy.setVisibility(View.VISIBLE);
                    ((AnimationDrawable) helper.ivLy.getBackground()).start();
                } else {
                    ((AnimationDrawable) helper.ivLy.getBackground()).stop();
                    helper.llYy.setVisibility(View.GONE);
                }
                // With isanim true there are three cases: colorMap non-empty, colorMap empty, and
                // colorMap null, the last falling back to the score alone.
                if(isanim){
                    if(colorMap!=null){//当正在播放是且有句子着色时
                        if(!isPad){
                            helper.llYy.setVisibility(View.GONE);
                        }else{
                            helper.llYy.setVisibility(View.VISIBLE);
                        }
                        LogUtils.e("=变色="+colorMap.toString()+"==="+isanim);
                        // A non-empty map means words are coloured: the voice icon returns, and if
                        // a score exists it is shown and the title gets the word colours.
                        if(colorMap.size()!=0){//当中间有单词着色时，给上声音背景，释义，分数
                            helper.ivBg.setVisibility(View.VISIBLE);
                            helper.ivYuyin.setVisibility(View.VISIBLE);
                            helper.ivLy.setVisibility(View.GONE);

                            // Without a score for this sentence only the score view is hidden;
                            // title and Chinese colours are left as they are.
                            Integer fenshu = fenshuMap.get(position-1);
                            if(fenshu!=null){
                                helper.tvFenshu.setVisibility(View.VISIBLE);
                                helper.tvFenshu.setText(String.valueOf(fenshu));
                                helper.tvTitle.setPartText(en, colorMap, R.color.e863ede);
                                if(isPad){
                                    helper.tvCh.setTextColor(activity.getResources().getColor(R.color.e848894));
                                }else {
                                    helper.tvCh.setTextColor(Color.parseColor("#868686"));
                                }
                            }else{
                                helper.tvFenshu.setVisibility(View.GONE);
                            }
                        }else{//当中间没有单词着色时
                            // Empty colour map: icons and score appear only when a score exists,
                            // and the title is repainted in one colour either way.
                            Integer fenshu = fenshuMap.get(position-1);
                            if(fenshu!=null){//有分数就显示分数
                                helper.ivBg.setVisibility(View.VISIBLE);
                                helper.ivYuyin.setVisibility(View.VISIBLE);
                                helper.ivLy.setVisibility(View.GONE);
                                helper.tvFenshu.setVisibility(View.VISIBLE);
                                helper.tvFenshu.setText(String.valueOf(fenshu));
                                if(isPad){
                                    helper.tvCh.setTextColor(activity.getResources().getColor(R.color.e848894));
                                }else {
                                    helper.tvCh.setTextColor(Color.parseColor("#868686"));
                                }
                            }else{//没有分数时就隐藏分数
                                helper.tvFenshu.setVisibility(View.GONE);
                                if(isPad){
                                    helper.tvCh.setTextColor(activity.getResources().getColor(R.color.a8c2d1));
                                }else{
                                    helper.tvCh.setTextColor(Color.parseColor("#868686"));
                                }

                            }
                            helper.tvTitle.setPartText(en, "", activity.getResources().getColor(R.color.e863ede),
                                    activity.getResources().getColor(R.color.e863ede));
                        }
                    }else{//没有句子着色时
                        // colorMap is null here, so the nested colorMap check below never changes
                        // the icons; only score, voice area and colours are set.
                        Integer fenshu = fenshuMap.get(position-1);
                        LogUtils.e("=457="+fenshuMap.toString()+"==="+fenshu);
                        // A scored sentence keeps its number and gets the muted text colours,
                        // tablet and phone using different resources.
                        if(fenshu!=null){
                            if(!isPad){
                                helper.llYy.setVisibility(View.GONE);
                            }else{
                                helper.llYy.setVisibility(View.VISIBLE);
                            }
                            //有分数，给方声音显示
                            if(colorMap!=null){
                                if(colorMap.size()!=0){//当中间有单词着色时，给上声音背景，释义，分数
                                    helper.ivYuyin.setVisibility(View.VISIBLE);
                                    helper.ivLy.setVisibility(View.GONE);
                                    helper.ivBg.setVisibility(View.VISIBLE);
                                }else{
                                    helper.ivYuyin.setVisibility(View.GONE);
                                    helper.ivLy.setVisibility(View.VISIBLE);
                                    helper.ivBg.setVisibility(View.GONE);
                                }
                            }
                            helper.tvFenshu.setVisibility(View.VISIBLE);
                            helper.tvFenshu.setText(String.valueOf(fenshu));
                            if(isPad){
                                helper.tvCh.setTextColor(activity.getResources().getColor(R.color.e848894));
                                helper.tvTitle.setPartText(en,"",activity.getResources().getColor(R.color.e848894),
                                        activity.getResources().getColor(R.color.e848894));
                            }else {
                                helper.tvCh.setTextColor(Color.parseColor("#868686"));
                                helper.tvTitle.setPartText(en,"",activity.getResources().getColor(R.color.c603900),
                                        activity.getResources().getColor(R.color.c603900));
                            }
                        }else{//没有分数,句子全部显示灰色
                            // No score: every extra view is hidden and the row takes the unscored
                            // colour on tablets or the standard colour on phones.
                            helper.llYy.setVisibility(View.GONE);
                            helper.ivYuyin.setVisibility(View.GONE);
                            helper.ivLy.setVisibility(View.GONE);
                            helper.ivBg.setVisibility(View.GONE);
                            helper.tvFenshu.setVisibility(View.GONE);
                            if(isPad){
                                helper.tvCh.setTextColor(activity.getResources().getColor(R.color.a8c2d1));
                                helper.tvTitle.setPartText(en,"",activity.getResources().getColor(R.color.a8c2d1),
                                        activity.getResources().getColor(R.color.a8c2d1));
                            }else{
                                helper.tvCh.setTextColor(Color.parseColor("#868686"));
                                helper.tvTitle.setPartText(en,"",activity.getResources().getColor(R.color.c603900),
                                        activity.getResources().getColor(R.color.c603900));
                            }
                        }
                    }
                }else {
                    // isanim false: icons follow the score and colorMap; a null map here shows the
                    // voice icon and backdrop, unlike the isanim branch.
                    Integer fenshu = fenshuMap.get(position-1);
                    LogUtils.e("=7777="+fenshuMap.toString()+"==="+fenshu);
                    if(fenshu!=null){
                        if(!isPad){
                            helper.llYy.setVisibility(View.GONE);
                        }else{
                            helper.llYy.setVisibility(View.VISIBLE);
                        }

                        //有分数，给方声音显示
                        if(colorMap!=null){
                            if(colorMap.size()!=0){//当中间有单词着色时，给上声音背景，释义，分数
                                helper.ivYuyin.setVisibility(View.VISIBLE);
                                helper.ivLy.setVisibility(View.GONE);
                                helper.ivBg.setVisibility(View.VISIBLE);
                            }else{
                                helper.ivYuyin.setVisibility(View.GONE);
                                helper.ivLy.setVisibility(View.VISIBLE);
                                helper.ivBg.setVisibility(View.GONE);
                            }
                        }else{
                            helper.ivYuyin.setVisibility(View.VISIBLE);
                            helper.ivLy.setVisibility(View.GONE);
                            helper.ivBg.setVisibility(View.VISIBLE);
                        }

                        helper.tvFenshu.setVisibility(View.VISIBLE);
                        helper.tvFenshu.setText(String.valueOf(fenshu));
                    }else{
                        // Unscored active rows keep their current Chinese colour; only the title
                        // is recoloured.
                        helper.tvFenshu.setVisibility(View.GONE);
                        if(isPad){
                            helper.tvTitle.setPartText(en,"",activity.getResources().getColor(R.color.a8c2d1),
                            activity.getResources().getColor(R.color.a8c2d1));
                        }else {
                            helper.tvTitle.setPartText(en,"",activity.getResources().getColor(R.color.c603900),
                                    activity.getResources().getColor(R.color.c603900));
                        }
                    }
                }
                // Plays on every rebind while isFenshu is true, so it repeats until the host
                // clears the flag: the score slides 20 px left over 300 ms while shrinking from
                // 1.8x to normal size on both axes over 400 ms.
                if (isFenshu){//分数出现时的动画
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, -20, 0, 0);
                    translateAnimation.setDuration(300);
                    helper.tvFenshu.startAnimation(translateAnimation);
                    ObjectAnimator objectAnimatorScaleX = ObjectAnimator.ofFloat(helper.tvFenshu, "scaleX",1.8f,1.6f,1.4f,1.2f,1f);
                    objectAnimatorScaleX.setDuration(400);
                    objectAnimatorScaleX.start();
                    ObjectAnimator objectAnimatorScaleY = ObjectAnimator.ofFloat(helper.tvFenshu, "scaleY",1.8f,1.6f,1.4f,1.2f,1f);
                    objectAnimatorScaleY.setDuration(400);
                    objectAnimatorScaleY.start();
                    ScaleAnimation scale = (ScaleAnimation) AnimationUtils.loadAnimation(activity, R.anim.scale);
                }
            } else {//不是正在播放
                // Idle row: the same score key decides between the scored look and the plain look.
                Integer fenshu = fenshuMap.get(position-1);
                if(fenshu!=null){
                    if(isPad){
                        helper.llYy.setVisibility(View.VISIBLE);
                        helper.tvFenshu.setVisibility(View.VISIBLE);
                    }else{
                        helper.llYy.setVisibility(View.GONE);
                        helper.tvFenshu.setVisibility(View.GONE);
                        helper.xuGrad.setVisibility(View.VISIBLE);
                        // Phones show a grade badge instead of the number: below 60 is poor, above
                        // 80 is excellent, and 60 through 80 inclusive is medium, so 60 and 80
                        // both read medium and 81 reads excellent.
                        if(fenshu<60){
                            helper.xuGrad.setText("差");
                            helper.xuGrad.setBackgroundResource(R.drawable.xxyy_wwc);
                        }else if(fenshu>80){
                            helper.xuGrad.setText("优");
                            helper.xuGrad.setBackgroundResource(R.drawable.xxyy_80);
                        }else{
                            helper.xuGrad.setText("中");
                            helper.xuGrad.setBackgroundResource(R.drawable.xxyy_60);
                        }
                    }
                    helper.ivYuyin.setVisibility(View.VISIBLE);
                    helper.ivLy.setVisibility(View.GONE);
                    helper.ivBg.setVisibility(View.VISIBLE);
                    // The left icon marks scored and unscored sentences with two different
                    // drawables, replacing the animated one an active row may have left.
                    helper.ivLeft.setBackground(activity.getResources().getDrawable(R.drawable.tjz_yd));
                    helper.tvFenshu.setText(String.valueOf(fenshu));
                    if(isPad){
                        helper.tvTitle.setPartText(en,"",activity.getResources().getColor(R.color.e848894),
                                activity.getResources().getColor(R.color.e848894));
                        helper.tvCh.setTextColor(activity.getResources().getColor(R.color.e848894));
                    }else {
                        helper.tvCh.setTextColor(Color.parseColor("#868686"));
                        helper.tvTitle.setPartText(en,"",activity.getResources().getColor(R.color.c603900),
                                activity.getResources().getColor(R.color.c603900));
                    }
                }else{
                    // Unscored idle rows hide every extra view, and on phones also the grade
                    // badge, so recycled rows show no stale score.
                    helper.llYy.setVisibility(View.GONE);
                    helper.ivYuyin.setVisibility(View.GONE);
                    helper.ivLy.setVisibility(View.GONE);
                    helper.ivBg.setVisibility(View.GONE);
                    helper.ivLeft.setBackground(activity.getResources().getDrawable(R.drawable.tjz_wd));
                    helper.tvFenshu.setVisibility(View.GONE);
                    if(isPad){
                        helper.tvCh.setTextColor(activity.getResources().getColor(R.color.a8c2d1));
                        helper.tvTitle.setPartText(en,"",activity.getResources().getColor(R.color.a8c2d1),
                                activity.getResources().getColor(R.color.a8c2d1));
                    }else {
                        helper.tvCh.setTextColor(Color.parseColor("#868686"));
                        helper.tvTitle.setPartText(en,"",activity.getResources().getColor(R.color.c603900),
                                activity.getResources().getColor(R.color.c603900));
                        helper.xuGrad.setVisibility(View.GONE);
                    }

                }
                // Undoes the elevation a previous active bind may have given this recycled view.
                if (Build.VERSION.SDK_INT >= 21) {
                    helper.rlBg.setElevation(0);
                }

                // Resets the tinted background that replaced the active row's white one; on phones
                // the outer layer is reset too, since only phones set it white.
                helper.rlBg.setBackgroundColor(activity.getResources().getColor(R.color.f7f0ff));
                if(!isPad){
                    helper.xuSepkenbg.setBackgroundColor(activity.getResources().getColor(R.color.f7f0ff));
                }
                ((AnimationDrawable) helper.ivYuyin.getBackground()).stop();
            }
        }
        // Registers these child ids with BaseQuickAdapter so the host's child-click listener
        // receives taps on the voice area and the title.
        helper.addOnClickListener(R.id.ll_spoken_yuyin);
        helper.addOnClickListener(R.id.tv_spoken_title);
    }


    /**
     * Caches the row's views once per holder; as an inner class it reads the adapter's isPad.
     */
    class SpokenViewHolder extends BaseViewHolder{
        private final TextView tvCh;
        private final RelativeLayout llYy;
        private final ImageView ivYuyin;
        private final ImageView ivLeft;
        private final PartColorTextView tvTitle;
        private final TextView tvFenshu;
        private final ImageView ivLy;
        private final ImageView ivBg;
        private final RelativeLayout rlBg;
        private final TextView xuGrad;
        private final RelativeLayout xuSepkenbg;
        private final RelativeLayout xuRl;

        public SpokenViewHolder(View itemView) {
            super(itemView);
            xuRl = (RelativeLayout) itemView.findViewById(R.id.xu_rl_sepken);
            rlBg = (RelativeLayout) itemView.findViewById(R.id.rl_spoken_bg);
            llYy = (RelativeLayout) itemView.findViewById(R.id.ll_spoken_yuyin);
            ivYuyin = (ImageView) itemView.findViewById(R.id.iv_spoken_yuyin);
            ivLeft = (ImageView) itemView.findViewById(R.id.iv_spoken_lefticon);
            tvTitle = (PartColorTextView) itemView.findViewById(R.id.tv_spoken_title);
            tvFenshu = (TextView) itemView.findViewById(R.id.tv_spoken_fenshu);
            tvCh = (TextView) itemView.findViewById(R.id.tv_spoken_ch);
            ivLy = (ImageView) itemView.findViewById(R.id.iv_ly_anime);
            ivBg = (ImageView) itemView.findViewById(R.id.iv_ly_bg);
            // Grade badge and outer background exist only in the phone layout; on tablets both
            // stay null, and convert touches them only in phone branches.
            if(!isPad){
                xuGrad = (TextView) itemView.findViewById(R.id.xu_grad);
                xuSepkenbg = (RelativeLayout) itemView.findViewById(R.id.xu_rl_sepkenbg);
            }else{
                xuGrad = null;
                xuSepkenbg= null;
            }

        }
    }
}
