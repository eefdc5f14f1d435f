/*
 * Binds each TextContentBean row of a spoken-language list: the English text goes in a
 * PartColorTextView, the Chinese text below it, and a score is read from fenshuMap. The host sets
 * shared state through the changeState overloads, which store flags and, except for the int-only
 * one, call notifyDataSetChanged so that convert re-renders every visible row. In convert, only
 * the row whose layoutPosition - 1 equals type gets the white title, the started or stopped
 * AnimationDrawable backgrounds and the score display. The other rows get a grey title and a
 * static left icon. Every row ends with two child click listeners and the width fixed in the
 * constructor.
 */
package com.example.yyfunction.adapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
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

public class SpokenLanguageNewAdapter extends BaseQuickAdapter<TextContentBean, SpokenLanguageNewAdapter.SpokenViewHolder> {

    private Activity activity;
    /**
     * Index of the highlighted row, compared with layoutPosition - 1 in convert. At -1 convert
     * skips all highlight, score and animation handling.
     */
    private int type = -1;
    /**
     * Pixel width applied to each row's xuRl container in convert; it is set once in the
     * constructor.
     */
    private int width;
    private boolean isPad;
    private boolean isanim = false;
    /**
     * When true, convert replays a 0-to-1 scale-in of tvFenshu on the highlighted row at every
     * bind. It is set from the isFree argument of changeState.
     */
    private boolean isFenshu = false;
    /**
     * changeBackbg, animer and startPlay only matter for the highlighted row: they start or stop
     * the animations of ivLeft, ivYuyin and ivLy respectively.
     */
    private boolean changeBackbg = false;
    private boolean animer = false;
    private boolean textcolor = false;
    private boolean startPlay = false;
    private boolean recordAnim = true;
    private HashMap<String, Object> colorMap;//是否是开启颜色控制，如果是，控制音标颜色
    /**
     * Scores keyed by row index (layoutPosition - 1); a missing key means the row has no score and
     * tvFenshu is made INVISIBLE.
     */
    private HashMap<Integer, Integer> fenshuMap = new HashMap<>();

    /**
     * Reads the display width in pixels; on a tablet (CustomUtils.isPad) rows use 60% of it, so a
     * 2000 px display gives width 1200. The fenshuMap argument replaces the field's initial empty
     * map, so the adapter reads the caller's map itself, and entries the caller adds later appear
     * at the next rebind.
     */
    public SpokenLanguageNewAdapter(int layoutResId, ArrayList<TextContentBean> data, Activity activity, HashMap<Integer, Integer> fenshuMap) {
        super(layoutResId, data);
        this.activity = activity;
        this.fenshuMap = fenshuMap;
        Display display = activity.getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        if (CustomUtils.isPad(activity)) {
            isPad = true;
            width = (int) (display.getWidth() * 0.6);
        }
    }

    private boolean isEnChangeCh = false;//是否展示中文

    /**
     * Shows or hides tvCh on every row; notifyDataSetChanged makes convert apply the new
     * isEnChangeCh to rows already on screen.
     */
    public void changeState(boolean b) {
        isEnChangeCh = b;
        notifyDataSetChanged();
    }

    /**
     * Sets all highlight state in one call and refreshes the list. stringObjectHashMap becomes
     * colorMap, whose values convert casts to HashMap<String, String> and passes to setPartText,
     * so each value must be such a map; isFree becomes isFenshu.
     */
    public void changeState(int type, boolean changeBackbg, boolean animer, boolean isanim, boolean startPlay,HashMap<String, Object> stringObjectHashMap,boolean isFree) {
        this.type = type;
        this.changeBackbg = changeBackbg;
        this.animer = animer;
        this.startPlay = startPlay;
        this.isanim = isanim;
        this.colorMap = stringObjectHashMap;
        this.isFenshu = isFree;
        notifyDataSetChanged();
    }

    /**
     * Stores the highlighted index without notifyDataSetChanged, so visible rows keep their old
     * look until the caller triggers a refresh or they are rebound.
     */
    public void changeState(int type) {
        this.type = type;
    }

    @Override
    protected void convert(SpokenViewHolder helper, TextContentBean item) {
        // layoutPosition - 1 is the index used both for the type match and for fenshuMap lookups,
        // so the row at layout position 1 is index 0.
        int layoutPosition = helper.getLayoutPosition();
        helper.tvTitle.setText(item.getEn());
        helper.tvCh.setText(item.getCh());
        // Text size is reset on every bind because holders are recycled; titles shorter than 10
        // characters, such as "apple" (5), switch to the larger dp_34 size.
        helper.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.dp_27));
        if (item.getEn().length() < 10) {
            helper.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.dp_34));
        }
        if (isEnChangeCh) {
            helper.tvCh.setVisibility(View.VISIBLE);
        } else {
            helper.tvCh.setVisibility(View.GONE);
        }
        // A new Typeface is loaded from the asset for both views at each bind.
        helper.tvTitle.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/bookos.ttf"));
        helper.tvFenshu.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/bookos.ttf"));
        if (type != -1) {
            // Highlighted row: the title is repainted all white, and ivLeft and ivLy get drawables
            // that the following casts require to be AnimationDrawable.
            if (type == layoutPosition - 1) {
                helper.tvTitle.setPartText(item.getEn(), "", activity.getResources().getColor(R.color.ffffff), activity.getResources().getColor(R.color.ffffff));
                helper.ivLeft.setBackground(activity.getResources().getDrawable(R.drawable.imv_anims_shape));
                helper.ivLy.setBackground(activity.getResources().getDrawable(R.drawable.imv_anim_bg));
                if (changeBackbg) {
                    ((AnimationDrawable) helper.ivLeft.getBackground()).start();
                } else {
                    ((AnimationDrawable) helper.ivLeft.getBackground()).stop();
                }
                // ivYuyin's background is not set in this method, so this cast relies on the
                // background it already has being an AnimationDrawable.
                if (animer) {
                    ((AnimationDrawable) helper.ivYuyin.getBackground()).start();
                } else {
                    ((AnimationDrawable) helper.ivYuyin.getBackground()).stop();
                }
                // startPlay hides llYy, ivBg and ivYuyin and leaves only ivLy visible with its
                // animation running. When false, ivLy's animation is stopped, and its visibility
                // is decided by the branches below.
                if (startPlay) {
                    helper.llYy.setVisibility(View.GONE);
                    helper.ivBg.setVisibility(View.GONE);
                    helper.ivYuyin.setVisibility(View.GONE);
                    helper.ivLy.setVisibility(View.VISIBLE);
                    ((AnimationDrawable) helper.ivLy.getBackground()).start();
                } else {
                    ((AnimationDrawable) helper.ivLy.getBackground()).stop();
                    //关闭颜色控制
                    helper.llYy.setVisibility(View.GONE);
                }
                // With isanim, a colorMap entry keyed by the row's English text selects per-part
                // coloring of the title; without one, only the score and the icon visibility are
                // updated.
                if (isanim) {
                    if (colorMap != null && colorMap.get(item.getEn())!=null) {
                        HashMap<String, String> stringStringHashMap = (HashMap<String, String>) colorMap.get(item.getEn());
                        helper.llYy.setVisibility(View.GONE);
                        LogUtils.e("=变色="+colorMap.toString()+"==="+isanim+" fenshuMap="+fenshuMap);
                        if (stringStringHashMap == null || colorMap.size() == 0) {
                            Integer fenshu = fenshuMap.get(layoutPosition - 1);
                            if (fenshu != null) {
                                helper.ivBg.setVisibility(View.VISIBLE);
                                helper.ivYuyin.setVisibility(View.VISIBLE);
                                helper.ivLy.setVisibility(View.GONE);
                                helper.tvFenshu.setVisibility(View.VISIBLE);
                                helper.tvFenshu.setText(String.valueOf(fenshu));
                                helper.tvCh.setTextColor(Color.parseColor("#FFFFFF"));
                            } else {
                                helper.tvFenshu.setVisibility(View.INVISIBLE);
                                helper.tvCh.setTextColor(Color.parseColor("#FFFFFF"));
                            }
                        } else {
                            //播放语音播放曲线，选择语音变色，其它不变色
                            helper.ivBg.setVisibility(View.VISIBLE);
                            helper.ivYuyin.setVisibility(View.VISIBLE);
                            helper.ivLy.setVisibility(View.GONE);
                            Integer fenshu = fenshuMap.get(layoutPosition - 1);
                            if (fenshu != null) {
                                helper.tvFenshu.setVisibility(View.VISIBLE);
                                helper.tvFenshu.setText(String.valueOf(fenshu));
                                helper.tvTitle.setPartText(item.getEn(), stringStringHashMap, R.color.ffffff);
                                helper.tvCh.setTextColor(Color.parseColor("#FFFFFF"));
                            } else {
                                helper.tvFenshu.setVisibility(View.INVISIBLE);
                            }
                        }
                    } else {
                        // No color entry for this row. A score shows tvFenshu; a non-empty
                        // colorMap shows ivYuyin and ivBg, an empty one shows ivLy, and a null
                        // colorMap leaves those three views as the startPlay step set them.
                        Integer fenshu = fenshuMap.get(layoutPosition - 1);
                        LogUtils.e("=457="+fenshuMap.toString()+"==="+fenshu);
                        if (fenshu != null) {
                            //关闭颜色控制
                            helper.llYy.setVisibility(View.GONE);
                            if (colorMap!=null){
                                if (colorMap.size()!=0){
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
                            helper.tvCh.setTextColor(Color.parseColor("#FFFFFF"));
                        } else {
                            helper.llYy.setVisibility(View.GONE);
                            helper.ivYuyin.setVisibility(View.GONE);
                            helper.ivLy.setVisibility(View.GONE);
                            helper.ivBg.setVisibility(View.GONE);
                            helper.tvFenshu.setVisibility(View.INVISIBLE);
                            helper.tvCh.setTextColor(Color.parseColor("#FFFFFF"));
                        }
                    }
                } else {
                   // isanim off: the same score handling applies, except that a null colorMap also
                   // shows ivYuyin and ivBg. Afterwards the title is repainted through setPartText
                   // with both colors white.
                   Integer fenshu = fenshuMap.get(layoutPosition - 1);
                    LogUtils.e("=7777="+fenshuMap.toString()+"==="+fenshu);
                        if (fenshu != null) {
                            //关闭颜色控制
                            helper.llYy.setVisibility(View.GONE);
                            if (colorMap!=null){
                                if (colorMap.size()!=0){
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
                        } else {
                            helper.tvFenshu.setVisibility(View.INVISIBLE);
                        }
                      helper.tvTitle.setPartText(item.getEn(), "", activity.getResources().getColor(R.color.ffffff), activity.getResources().getColor(R.color.ffffff));
                }
                // Each bind while isFenshu is set restarts both scale animators from 0, so any
                // notifyDataSetChanged replays the 400 ms pop-in of the score on the highlighted
                // row.
                if (isFenshu) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(helper.tvFenshu, "scaleX", 0, 1);
                    animator.setDuration(400);
                    animator.start();
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(helper.tvFenshu, "scaleY", 0, 1);
                    animator1.setDuration(400);
                    animator1.start();
                }
            } else {
                // Other rows get a grey title; ivLeft shows tjz_yd if the row has a score and
                // tjz_wd if not. The score text is filled in but tvFenshu stays INVISIBLE, so only
                // the highlighted row displays it, and ivYuyin's animation is stopped on these
                // rows.
                helper.tvTitle.setPartText(item.getEn(), "", activity.getResources().getColor(R.color.d8d8d8), activity.getResources().getColor(R.color.d8d8d8));
                Integer fenshu = fenshuMap.get(layoutPosition - 1);
                if (fenshu != null) {
                    helper.llYy.setVisibility(View.GONE);
                    helper.tvFenshu.setVisibility(View.INVISIBLE);
                    helper.ivYuyin.setVisibility(View.VISIBLE);
                    helper.ivLy.setVisibility(View.GONE);
                    helper.ivBg.setVisibility(View.VISIBLE);
                    helper.ivLeft.setBackground(activity.getResources().getDrawable(R.drawable.tjz_yd));
                    helper.tvFenshu.setText(String.valueOf(fenshu));
                    helper.tvCh.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    helper.llYy.setVisibility(View.GONE);
                    helper.ivYuyin.setVisibility(View.GONE);
                    helper.ivLy.setVisibility(View.GONE);
                    helper.ivBg.setVisibility(View.GONE);
                    helper.ivLeft.setBackground(activity.getResources().getDrawable(R.drawable.tjz_wd));
                    helper.tvFenshu.setVisibility(View.INVISIBLE);
                    helper.tvCh.setTextColor(Color.parseColor("#FFFFFF"));
                }
                ((AnimationDrawable) helper.ivYuyin.getBackground()).stop();
            }
        }
        // Clicks on the ll_spoken_yuyin area and on the title are reported through
        // BaseQuickAdapter's item child click listener; registering them at each bind covers
        // recycled holders.
        helper.addOnClickListener(R.id.ll_spoken_yuyin);
        helper.addOnClickListener(R.id.tv_spoken_title);
        // MATCH_PARENT height; width is the value computed in the constructor.
        RelativeLayout.LayoutParams minw = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
        helper.xuRl.setLayoutParams(minw);
    }

    /**
     * Looks up the row's views once per inflated item view so convert can reach them as fields;
     * tvTitle must be a PartColorTextView in the layout or the cast fails.
     */
    class SpokenViewHolder extends BaseViewHolder {
        private final RelativeLayout xuRl;
        private final RelativeLayout rlBg;
        private final RelativeLayout llYy;
        private final ImageView ivYuyin;
        private final ImageView ivLeft;
        private final PartColorTextView tvTitle;
        private final TextView tvCh;
        private final TextView tvFenshu;
        private final ImageView ivLy;
        private final ImageView ivBg;

        public SpokenViewHolder(View view) {
            super(view);
            xuRl = (RelativeLayout) view.findViewById(R.id.xu_rl_sepken);
            rlBg = (RelativeLayout) view.findViewById(R.id.rl_spoken_bg);
            llYy = (RelativeLayout) view.findViewById(R.id.ll_spoken_yuyin);
            ivYuyin = (ImageView) view.findViewById(R.id.iv_spoken_yuyin);
            ivLeft = (ImageView) view.findViewById(R.id.iv_spoken_lefticon);
            tvTitle = (PartColorTextView) view.findViewById(R.id.tv_spoken_title);
            tvFenshu = (TextView) view.findViewById(R.id.tv_spoken_fenshu);
            tvCh = (TextView) view.findViewById(R.id.tv_spoken_ch);
            ivLy = (ImageView) view.findViewById(R.id.iv_ly_anime);
            ivBg = (ImageView) view.findViewById(R.id.iv_ly_bg);
        }
    }
}
