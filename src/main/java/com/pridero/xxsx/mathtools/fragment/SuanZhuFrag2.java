/*
 * Shows a row of abacus-style beads beside a list of addition and subtraction equations, and links
 * how the beads are split to which pair of equations is highlighted and filled in. sendData parses
 * the parameters first. onCreateView then sizes the bead row to the screen width, and AddView
 * builds the bead slots and the equation rows. A bead tap, accepted only while isSubmit is set,
 * runs MoveSuanZhu, which slides beads to the other side with 150 ms animations; each animation
 * end sends the new left-side count to the handler, which 150 ms later recolors the matching
 * equation pair and writes its results. Beads are found by view id, equation cells by integer tag.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Bead slot i has view id i. The split of the beads is kept in rightnum or leftnum, depending on
 * which of the two modes in MoveSuanZhu applies.
 */
public class SuanZhuFrag2 extends BaseFragment implements View.OnClickListener {
    /**
     * ll_suanpan holds the bead row; ll_text holds the two columns of equation rows.
     */
    LinearLayout ll_text, ll_suanpan;
    /**
     * One equation per row, parsed in sendData; each text is expected to hold a single + or -.
     */
    String[] Texts;
    ScrollView sv;
    /**
     * allparam split on ':'. Index 0 is the number of beads in play and index 1 the
     * comma-separated equations.
     */
    String requir[];
    /**
     * showedSuanZhu is the bead count and totalSuanZhu the slot count. rightnum is the first slot
     * of the right group in wide mode, and leftnum the left group's size in narrow mode.
     * onCreateView starts them at totalSuanZhu and showedSuanZhu, so every bead begins on the
     * left.
     */
    int showedSuanZhu, totalSuanZhu, leftnum, rightnum;
    CalculationInterface mCalculationInterface;
    /**
     * Being static, this is shared by every instance of the class; it carries the latest left-side
     * bead count from the handler's first message to its second.
     */
    static int clickedValue;


    /**
     * Needs sendData to have run already, because it reads requir[0] here and AddView reads Texts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = View.inflate(mContext, R.layout.suanzhufragment2, null);
        ll_suanpan = view.findViewById(R.id.suanzhu2_ll);
        sv = view.findViewById(R.id.suanzhu2_sv);
        ll_text = view.findViewById(R.id.suanzhu2_ll2);
        // Counts how many 22dp slots fit after a 56dp reserve, plus one. At one pixel per dp with
        // width 360: (360 - 56) / 22 = 13, giving 14 slots.
        totalSuanZhu = ((width - UIUtils.dip2px(mContext, 56)) / UIUtils.dip2px(mContext, 22)) + 1;
        LinearLayout.LayoutParams paramlff1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 53));
        paramlff1.setMargins(UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 0));
        ll_suanpan.setLayoutParams(paramlff1);
        LinearLayout.LayoutParams paramlff2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramlff2.setMargins(UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 3), UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 0));
        ll_text.setLayoutParams(paramlff2);
        ll_text.setOrientation(LinearLayout.HORIZONTAL);
        ll_suanpan.setBackgroundResource(R.drawable.zhupan);
        ll_content.addView(view);
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Must be set before AddView, which hides every slot from showedSuanZhu onward.
        showedSuanZhu = Integer.parseInt(requir[0]);
        AddView(totalSuanZhu);
        rightnum = totalSuanZhu;
        leftnum = showedSuanZhu;
        // Returns baseview rather than the inflated view, which reaches the screen through
        // ll_content.
        return baseview;
    }

    /**
     * Builds sum slots of 22 by 27dp inside a container exactly sum * 22dp wide, so slot i sits 22
     * * i dp from the left edge. A move of g slots is therefore g * 22dp, the distance MoveSuanZhu
     * animates. Only the first showedSuanZhu slots start visible.
     */
    void AddView(int sum) {
        LinearLayout ll_suanzhu = new LinearLayout(mContext);
        LinearLayout.LayoutParams parPan = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 22) * sum, UIUtils.dip2px(mContext, 27));
        Log.e(TAG, "AddView: " + UIUtils.dip2px(mContext, 22) * sum);
        parPan.setMargins(UIUtils.dip2px(mContext, 3), UIUtils.dip2px(mContext, 16), 0, 0);
        parPan.gravity = Gravity.CENTER_HORIZONTAL;
        ll_suanzhu.setLayoutParams(parPan);
        ll_suanpan.addView(ll_suanzhu);
        for (int i = 0; i < sum; i++) {
            ImageView iv = new ImageView(mContext);
            iv.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 22), UIUtils.dip2px(mContext, 27)));
            iv.setImageResource(R.drawable.zhu_s);
            iv.setId(i);
            iv.setOnClickListener(this);
            if (i >= showedSuanZhu) {
                iv.setVisibility(View.INVISIBLE);
            }
            ll_suanzhu.addView(iv);
        }
        // Two equally weighted columns: subtraction rows go to the left one and addition rows to
        // the right. A text with neither sign yields a row that is never attached.
        LinearLayout leftchild;
        LinearLayout rightchild;
        leftchild = new LinearLayout(mContext);
        LinearLayout.LayoutParams f1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        leftchild.setOrientation(LinearLayout.VERTICAL);
        leftchild.setLayoutParams(f1);
        ll_text.addView(leftchild);
        rightchild = new LinearLayout(mContext);
        LinearLayout.LayoutParams f2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        rightchild.setOrientation(LinearLayout.VERTICAL);
        rightchild.setLayoutParams(f2);
        ll_text.addView(rightchild);

        // Each row's tag index i is its position in Texts, whichever column it lands in, so the
        // handler's row pairs 2k and 2k+1 follow the order of Texts.
        for (int i = 0; i < Texts.length; i++) {
            // "[+]" is a character class because a bare + is a regex quantifier, while - needs no
            // escaping. For "3+4", Plus is {"3","4"} and Minus has length 1.
            String[] Plus = Texts[i].split("[+]");
            String[] Minus = Texts[i].split("-");
            LinearLayout ll = new LinearLayout(mContext);
            ll.setId(i);
            LinearLayout.LayoutParams lpf1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lpf1.gravity = Gravity.CENTER_HORIZONTAL;
            lpf1.setMargins(0, UIUtils.dip2px(mContext, 15), 0, 0);
            ll.setLayoutParams(lpf1);
            // Tags encode row * 10 + column so the handler can find each cell of an equation
            TextView tv1 = new TextView(mContext);
            tv1.setTag(i * 10 + 1);
            TextView tv2 = new TextView(mContext);
            tv2.setTag(i * 10 + 2);
            TextView tv3 = new TextView(mContext);
            tv3.setTag(i * 10 + 3);
            TextView tv4 = new TextView(mContext);
            tv4.setTag(i * 10 + 4);
            LinearLayout.LayoutParams lpf2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lpf2.gravity = Gravity.CENTER;
            tv2.setLayoutParams(lpf2);
            LinearLayout.LayoutParams lpf3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 35), LinearLayout.LayoutParams.WRAP_CONTENT);
            lpf3.gravity = Gravity.CENTER;
            tv3.setLayoutParams(lpf3);
            tv3.setGravity(Gravity.CENTER);
            tv2.setGravity(Gravity.CENTER);
            tv1.setGravity(Gravity.CENTER);
            tv4.setLayoutParams(lpf2);
            tv1.getPaint().setFakeBoldText(true);
            tv2.getPaint().setFakeBoldText(true);
            tv3.getPaint().setFakeBoldText(true);
            tv4.getPaint().setFakeBoldText(true);
            tv1.setTextSize(UIUtils.px2sp(mContext, 50));
            tv2.setTextSize(UIUtils.px2sp(mContext, 50));
            tv3.setTextSize(UIUtils.px2sp(mContext, 50));
            tv4.setTextSize(UIUtils.px2sp(mContext, 50));
            tv1.setTextColor(getResources().getColor(R.color.suanzhunum));
            tv2.setTextColor(getResources().getColor(R.color.suanzhunum));
            tv3.setTextColor(getResources().getColor(R.color.suanzhunum));
            tv4.setTextColor(getResources().getColor(R.color.suanzhunum));
            RelativeLayout relativeLayout = new RelativeLayout(mContext);
            RelativeLayout.LayoutParams lpf4 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 35), LinearLayout.LayoutParams.WRAP_CONTENT);
            lpf4.addRule(RelativeLayout.CENTER_IN_PARENT);
            // tv5 is the result cell, centered in a 38dp dashed-box RelativeLayout; it starts
            // empty and the handler fills it.
            TextView tv5 = new TextView(mContext);
            tv4.setText("=");
            LinearLayout.LayoutParams llf2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 38), UIUtils.dip2px(mContext, 38));
            llf2.setMargins(UIUtils.dip2px(mContext, 5), 0, 0, 0);
            llf2.gravity = Gravity.CENTER_VERTICAL;
            relativeLayout.setBackgroundResource(R.drawable.suanzhu2xuxian);
            relativeLayout.setLayoutParams(llf2);
            tv5.getPaint().setFakeBoldText(true);
            tv5.setLayoutParams(lpf4);
            tv5.setTextSize(UIUtils.px2sp(mContext, 50));
            tv5.setGravity(Gravity.CENTER);
            tv5.setTextColor(getResources().getColor(R.color.suanzhunum));
            tv5.setTag(i * 10 + 5);
            relativeLayout.addView(tv5);
            if (Plus.length > 1) {
                LinearLayout.LayoutParams ll3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 33), LinearLayout.LayoutParams.WRAP_CONTENT);
                ll3.gravity = Gravity.CENTER;
                tv1.setLayoutParams(ll3);
                tv1.setText(Plus[0]);
                tv2.setText("+");
                tv3.setText(Plus[1]);
                ll.addView(tv1);
                ll.addView(tv2);
                ll.addView(tv3);
                ll.addView(tv4);
                ll.addView(relativeLayout);
                rightchild.addView(ll);
            }
            if (Minus.length > 1) {
                LinearLayout.LayoutParams ll3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 33), LinearLayout.LayoutParams.WRAP_CONTENT);
                // Minus[0] must parse as an int. A first operand above 9 only adds a 2dp right
                // margin; otherwise both branches build the same row.
                if (Integer.parseInt(Minus[0]) > 9) {
                    ll3.setMargins(0, 0, UIUtils.dip2px(mContext, 2), 0);
                    ll3.gravity = Gravity.CENTER;
                    tv1.setLayoutParams(ll3);
                    tv1.setText(Minus[0]);
                    tv2.setText("-");
                    tv3.setText(Minus[1]);
                    ll.addView(tv1);
                    ll.addView(tv2);
                    ll.addView(tv3);
                    ll.addView(tv4);
                    ll.addView(relativeLayout);
                    leftchild.addView(ll);
                } else {
                    ll3.gravity = Gravity.CENTER;
                    tv1.setLayoutParams(ll3);
                    tv1.setText(Minus[0]);
                    tv2.setText("-");
                    tv3.setText(Minus[1]);
                    ll.addView(tv1);
                    ll.addView(tv2);
                    ll.addView(tv3);
                    ll.addView(tv4);
                    ll.addView(relativeLayout);
                    leftchild.addView(ll);
                }

            }
        }
    }

    /**
     * Must run before onCreateView. For example, allparam "5:5-3,2+3" gives requir {"5",
     * "5-3,2+3"} and Texts {"5-3", "2+3"}.
     */
    @Override
    public void sendData(String data, String answer, String allparam, String require, String grade, String showText, String hintText, String xDpi, String yDpi, String scaledTouchSlop, String width, String hieght) {
        super.sendData(data, answer, allparam, require, grade, showText, hintText, xDpi, yDpi, scaledTouchSlop, width, hieght);
        // allparam needs at least one ':' for requir[1] to exist.
        requir = allparam.split(":");
        Texts = requir[1].split(",");
        this.require = require;
    }

    /**
     * Keeps its own reference, which makeCalculate uses, after handing the interface to the base
     * class.
     */
    @Override
    public void setCalculationInterface(CalculationInterface calculationInterface) {
        super.setCalculationInterface(calculationInterface);
        mCalculationInterface = calculationInterface;
    }

    /**
     * lasttime holds the time of the latest accepted tap.
     */
    long lasttime;
    /**
     * lst holds each left-side count once, in the order it was first reported by the handler.
     */
    List<Integer> lst = new ArrayList<>();

    /**
     * Let g = totalSuanZhu - showedSuanZhu, the slot gap. When totalSuanZhu >= 2 * showedSuanZhu,
     * g >= showedSuanZhu, so a shifted block never overlaps its starting slots, and rightnum marks
     * where the right group begins. Otherwise shifted beads land on slots of the same block, and
     * leftnum counts the left group, whose right counterpart begins at leftnum + g.
     */
    void MoveSuanZhu(final View view) {
        if (totalSuanZhu >= showedSuanZhu * 2) {
            // Wide example: 14 slots, 5 beads, g = 9. Tapping slot 2 slides slots 2 to 4 right to
            // slots 11 to 13; rightnum becomes 11 and the handler gets 2.
            if (view.getId() < rightnum) {
                for (int i = view.getId(); i < showedSuanZhu; i++) {
                    TranslateAnimation leftAnimation = new TranslateAnimation
                            (
                                    Animation.ABSOLUTE, 0f,
                                    Animation.ABSOLUTE, UIUtils.dip2px(mContext, 22) * (totalSuanZhu - showedSuanZhu),
                                    Animation.ABSOLUTE, 0f,
                                    Animation.ABSOLUTE, 0f
                            );
                    leftAnimation.setDuration(150);
                    // Only visible slots animate, and a listener on an animation that never starts
                    // never fires, so slots already moved make no swap.
                    if (baseview.findViewById(i).getVisibility() == View.VISIBLE) {
                        baseview.findViewById(i).startAnimation(leftAnimation);
                    }
                    final int finalI = i;
                    leftAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The bead view itself does not move: at the end its origin slot is
                            // hidden and the slot g to the right is shown. Each animating bead
                            // sends one message.
                            baseview.findViewById(finalI).setVisibility(View.INVISIBLE);
                            baseview.findViewById(finalI + totalSuanZhu - showedSuanZhu).setVisibility(View.VISIBLE);
                            rightnum = view.getId() + totalSuanZhu - showedSuanZhu;
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = rightnum - (totalSuanZhu - showedSuanZhu);
                            handle.sendMessage(msg);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            } else {
                // A tap in the right group slides slots rightnum through the tapped one left by g.
                // Continuing the example, tapping 12 with rightnum 11 moves slots 11 and 12 to 2
                // and 3; rightnum becomes 13 and the handler gets 4.
                for (int i = rightnum; i < view.getId() + 1; i++) {
                    TranslateAnimation rightAnimation = new TranslateAnimation
                            (
                                    Animation.ABSOLUTE, 0f,
                                    Animation.ABSOLUTE, -UIUtils.dip2px(mContext, 22) * (totalSuanZhu - showedSuanZhu),
                                    Animation.ABSOLUTE, 0f,
                                    Animation.ABSOLUTE, 0f
                            );
                    rightAnimation.setDuration(150);
                    if (baseview.findViewById(i).getVisibility() == View.VISIBLE) {
                        baseview.findViewById(i).startAnimation(rightAnimation);
                    }
                    final int finalI = i;
                    rightAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            baseview.findViewById(finalI).setVisibility(View.INVISIBLE);
                            baseview.findViewById(finalI - totalSuanZhu + showedSuanZhu).setVisibility(View.VISIBLE);
                            rightnum = view.getId() + 1;
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = rightnum - (totalSuanZhu - showedSuanZhu);
                            handle.sendMessage(msg);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            }
        } else {
            // Narrow example: 8 slots, 5 beads, g = 3, leftnum 5. Tapping slot 1 slides slots 1 to
            // 4 right to 4 to 7, and leftnum becomes 1. Tapping the slot equal to leftnum leaves
            // the loop empty.
            if (view.getId() <= leftnum) {
                for (int i = view.getId(); i < leftnum; i++) {
                    TranslateAnimation leftAnimation = new TranslateAnimation
                            (
                                    Animation.ABSOLUTE, 0f,
                                    Animation.ABSOLUTE, UIUtils.dip2px(mContext, 22) * (totalSuanZhu - showedSuanZhu),
                                    Animation.ABSOLUTE, 0f,
                                    Animation.ABSOLUTE, 0f
                            );
                    leftAnimation.setDuration(150);
                    if (baseview.findViewById(i).getVisibility() == View.VISIBLE) {
                        baseview.findViewById(i).startAnimation(leftAnimation);
                    }
                    final int finalI = i;
                    leftAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // A bead a gap or more past the tapped one stands where an earlier
                            // bead of the run lands, so it stays shown.
                            if (finalI - (totalSuanZhu - showedSuanZhu) < view.getId()) {
                                baseview.findViewById(finalI).setVisibility(View.INVISIBLE);
                            }
                            baseview.findViewById(finalI + totalSuanZhu - showedSuanZhu).setVisibility(View.VISIBLE);
                            leftnum = view.getId();
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = leftnum;
                            handle.sendMessage(msg);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            } else {
                // A tap in the right group slides slots from leftnum + g through the tapped one
                // left by g. With leftnum 1, tapping slot 5 animates slots 4 and 5.
                for (int i = leftnum + (totalSuanZhu - showedSuanZhu); i < view.getId() + 1; i++) {
                    TranslateAnimation rightAnimation = new TranslateAnimation
                            (
                                    Animation.ABSOLUTE, 0f,
                                    Animation.ABSOLUTE, -UIUtils.dip2px(mContext, 22) * (totalSuanZhu - showedSuanZhu),
                                    Animation.ABSOLUTE, 0f,
                                    Animation.ABSOLUTE, 0f
                            );
                    rightAnimation.setDuration(150);
                    if (baseview.findViewById(i).getVisibility() == View.VISIBLE) {
                        // startnum is captured at tap time, so every listener works from the count
                        // before the move, even after an earlier listener has updated leftnum.
                        final int startnum = leftnum;
                        baseview.findViewById(i).startAnimation(rightAnimation);
                        rightAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Each listener redoes the whole batch: it hides startnum + g
                                // through the tapped slot and shows startnum through tapped - g.
                                // In the example it hides 4 and 5, shows 1 and 2, and sets leftnum
                                // to 3. Repeating it gives the same result.
                                int j;
                                for (j = startnum + (totalSuanZhu - showedSuanZhu); j < view.getId() + 1; j++) {
                                    baseview.findViewById(j).setVisibility(View.INVISIBLE);
                                }
                                int last = 0;
                                for (j = startnum; j < view.getId() - (totalSuanZhu - showedSuanZhu) + 1; j++) {
                                    baseview.findViewById(j).setVisibility(View.VISIBLE);
                                    last = j;
                                }
                                leftnum = last + 1;
                                Message msg = new Message();
                                msg.what = 0;
                                msg.obj = leftnum;
                                handle.sendMessage(msg);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * num is the left-side count; num2 = showedSuanZhu - num - 1 selects the pair of equation rows
     * to highlight.
     */
    int num = 0;
    int num2 = 0;
    static final int SUANZHU = 0;
    /**
     * A Handler built without a Looper binds to the thread that creates the fragment. Message 0
     * stores the count and schedules message 1 after 150 ms, after the slot swaps.
     */
    Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUANZHU:
                    // obj is the Integer count boxed by MoveSuanZhu.
                    clickedValue = (int) msg.obj;
                    handle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Message msg = new Message();
                            msg.what = 1;
                            handle.sendMessage(msg);
                        }
                    }, 150);
                    break;
                // Every animating bead sends a message 0, so one tap can produce several message
                // 1s. Each reads the latest clickedValue and repeats the same highlight.
                case 1:
                    num = clickedValue;
                    // Example with 5 beads and count 2: num2 = 2, so rows 4 and 5 are highlighted,
                    // and row 4's box shows 2 while row 5's shows 5. Counts 0 to showedSuanZhu - 1
                    // reach rows 0 to 2 * showedSuanZhu - 1, so Texts needs at least 2 *
                    // showedSuanZhu entries.
                    num2 = showedSuanZhu - clickedValue - 1;
                    ResetAll();
                    // A count equal to showedSuanZhu, with every bead back on the left, leaves all
                    // rows in the default color after ResetAll.
                    if (clickedValue != showedSuanZhu) {
                        // The new count is appended; if an earlier equal entry exists, the append
                        // is undone (the == unboxes, comparing values). BtnStatusChange fires
                        // once, gated by firstChangeBtnStatus: on the first recorded count, the
                        // lone entry sits last and so reaches the else branch.
                        lst.add(clickedValue);
                        for (int i = 0; i < lst.size(); i++) {
                            if (lst.get(i) == clickedValue && i != lst.size() - 1) {
                                lst.remove(lst.size() - 1);
                                break;
                            } else {
                                if (firstChangeBtnStatus) {
                                    firstChangeBtnStatus = false;
                                    mChangeBtnStatusInterface.BtnStatusChange();
                                }
                            }
                        }
                        ((TextView) ll_text.findViewWithTag(num2 * 2 * 10 + 1)).setTextColor(getResources().getColor(R.color.titleSelect));
                        ((TextView) ll_text.findViewWithTag((num2 * 2 + 1) * 10 + 1)).setTextColor(getResources().getColor(R.color.titleSelect));
                        ((TextView) ll_text.findViewWithTag(num2 * 2 * 10 + 2)).setTextColor(getResources().getColor(R.color.titleSelect));
                        ((TextView) ll_text.findViewWithTag((num2 * 2 + 1) * 10 + 2)).setTextColor(getResources().getColor(R.color.titleSelect));
                        ((TextView) ll_text.findViewWithTag(num2 * 2 * 10 + 3)).setTextColor(getResources().getColor(R.color.titleSelect));
                        ((TextView) ll_text.findViewWithTag((num2 * 2 + 1) * 10 + 3)).setTextColor(getResources().getColor(R.color.titleSelect));
                        ((TextView) ll_text.findViewWithTag(num2 * 2 * 10 + 4)).setTextColor(getResources().getColor(R.color.titleSelect));
                        ((TextView) ll_text.findViewWithTag((num2 * 2 + 1) * 10 + 4)).setTextColor(getResources().getColor(R.color.titleSelect));
                        ((TextView) ll_text.findViewWithTag(num2 * 2 * 10 + 5)).setTextColor(getResources().getColor(R.color.titleSelect));
                        ((TextView) ll_text.findViewWithTag((num2 * 2 + 1) * 10 + 5)).setTextColor(getResources().getColor(R.color.titleSelect));
                        ((TextView) ll_text.findViewWithTag((num2 * 2 + 1) * 10 + 5)).setText(showedSuanZhu + "");
                        ((TextView) ll_text.findViewWithTag(num2 * 2 * 10 + 5)).setText(num + "");
                        // Left counts below 5 scroll the equation list to the bottom; other counts
                        // scroll it to the top.
                        if (num < 5) {
                            sv.fullScroll(ScrollView.FOCUS_DOWN);
                        } else {
                            sv.fullScroll(ScrollView.FOCUS_UP);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Restores the default color on rows 0 to 2 * showedSuanZhu - 1, the same rows the handler can
     * highlight. Written results are left in place.
     */
    void ResetAll() {
        for (int i = 0; i < showedSuanZhu; i++) {
            ((TextView) ll_text.findViewWithTag(i * 2 * 10 + 1)).setTextColor(getResources().getColor(R.color.suanzhunum));
            ((TextView) ll_text.findViewWithTag((i * 2 + 1) * 10 + 1)).setTextColor(getResources().getColor(R.color.suanzhunum));
            ((TextView) ll_text.findViewWithTag(i * 2 * 10 + 2)).setTextColor(getResources().getColor(R.color.suanzhunum));
            ((TextView) ll_text.findViewWithTag((i * 2 + 1) * 10 + 2)).setTextColor(getResources().getColor(R.color.suanzhunum));
            ((TextView) ll_text.findViewWithTag(i * 2 * 10 + 3)).setTextColor(getResources().getColor(R.color.suanzhunum));
            ((TextView) ll_text.findViewWithTag((i * 2 + 1) * 10 + 3)).setTextColor(getResources().getColor(R.color.suanzhunum));
            ((TextView) ll_text.findViewWithTag(i * 2 * 10 + 4)).setTextColor(getResources().getColor(R.color.suanzhunum));
            ((TextView) ll_text.findViewWithTag((i * 2 + 1) * 10 + 4)).setTextColor(getResources().getColor(R.color.suanzhunum));
            ((TextView) ll_text.findViewWithTag(i * 2 * 10 + 5)).setTextColor(getResources().getColor(R.color.suanzhunum));
            ((TextView) ll_text.findViewWithTag((i * 2 + 1) * 10 + 5)).setTextColor(getResources().getColor(R.color.suanzhunum));
        }
    }

    /**
     * Forwards fixed arguments to the interface, so setCalculationInterface must have been called
     * first.
     */
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        mCalculationInterface.Calculation(true, 2);
    }

    @Override
    public void onClick(View v) {
        if (isSubmit) {
            lasttime = System.currentTimeMillis();
            MoveSuanZhu(v);
        }
    }

}
