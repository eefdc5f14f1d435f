/*
 * Runs a ball-drawing experiment. Each tap on the top image draws red or blue at random, animates
 * a ball up and back down, and writes the colour into the next cell of a result table. When
 * compType is "2", sendData supplies the ball counts, the table size and the answer options, so it
 * has to run before onCreateView builds the views. Draws collect in lst_ball, whose indexes match
 * the Integer tags of the result cells. Option views get tags from 20 (or redCount+blueCount if
 * larger) upward, so the two tag ranges stay apart. The status button is enabled once the last
 * ball is drawn and, for type "2", an option has also been chosen.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class A57_MQFrag extends BaseFragment {
    /**
     * redCount keeps 10 and blueCount keeps 0 unless sendData sees compType "2"; their sum is the
     * number of draws lst_ball can hold.
     */
    int redCount = 10, blueCount;
    String compType, compParam[], toolParam[];
    /**
     * Next tag to give an option view; after AddText2 it is one past the last option tag, which is
     * the upper bound Click loops to.
     */
    int tags = 0;
    /**
     * Tag of the option clicked last, or -1 while none has been clicked.
     */
    int resultTag = -1;
    /**
     * For type "2" both must be true before the status button is enabled; the last draw and Click
     * set them separately, so whichever comes second triggers the callback.
     */
    boolean ballsDrawn = false, resultChosen = false;
    /**
     * Draw results in order, 0 for red and 1 for blue; index i is shown in the result cell tagged
     * i, and the list stops growing at redCount+blueCount entries.
     */
    List<Integer> lst_ball = new ArrayList<Integer>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Option tags start from this value, so it must be set before AddText2 runs; it reflects
        // sendData's counts only if sendData was called first.
        tags = redCount + blueCount;
        AddHeadImg();
        AddText();
        return baseview;
    }

    /**
     * Builds the drawing area: iv (ball_bg1) is the tap target and the layout anchor, iv2 is the
     * ball, and iv1 (ball_bg2) is added last so it draws over the ball; each tap runs a 500 ms
     * rise, a 3000 ms hold and a 500 ms drop.
     */
    void AddHeadImg() {
        ImageView iv = new ImageView(mContext);
        RelativeLayout.LayoutParams rlps = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 135));
        rlps.setMargins(0, UIUtils.dip2px(mContext, 30), 0, 0);
        rlps.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iv.setImageBitmap(GetBitMap("ball_bg1"));
        iv.setLayoutParams(rlps);
        // AddText positions its table BELOW this id.
        iv.setId(R.id.index);
        ll_content.addView(iv);

        ImageView iv1 = new ImageView(mContext);
        RelativeLayout.LayoutParams rlps1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 345),
                UIUtils.dip2px(mContext, 135));
        rlps1.setMargins(0, UIUtils.dip2px(mContext, 30), 0, 0);
        rlps1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iv1.setImageBitmap(GetBitMap("ball_bg2"));
        iv1.setLayoutParams(rlps1);

        final ImageView iv2 = new ImageView(mContext);
        // Hidden until the first draw, and hidden again when each drop animation ends.
        iv2.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams rlps2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 45), UIUtils.dip2px(mContext, 45));
        rlps2.setMargins(0, UIUtils.dip2px(mContext, 30), 0, 0);
        rlps2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iv2.setImageBitmap(GetBitMap("ball_red"));
        iv2.setLayoutParams(rlps2);
        // Added after iv and before iv1, so with children drawn in the order they are added the
        // ball sits between the two background images.
        ll_content.addView(iv2);

        ll_content.addView(iv1);

        // Starts the ball 67 dp below its resting place and slides it up; ta1 moves by zero, so it
        // only keeps the ball in view for 3 s.
        final TranslateAnimation ta = new TranslateAnimation(0, 0, UIUtils.dip2px(mContext, 67), 0);
        ta.setDuration(500);
        final TranslateAnimation ta1 = new TranslateAnimation(0, 0, 0, 0);
        ta1.setDuration(3000);
        final TranslateAnimation ta2 = new TranslateAnimation(0, 0, 0, UIUtils.dip2px(mContext, 67));
        ta2.setDuration(500);

        final Random rd = new Random();

        // Taps still work after the list is full: the ball animates, but lst_ball and the button
        // state no longer change.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // value is in the range 0..99.
                int value = rd.nextInt(100);
                if (!compType.equals("2")) {//50%概率
                    // With the default counts (10 red, 0 blue) the threshold is (10*100/2)/10 =
                    // 50, so values 0..50, which are 51 of the 100, give red.
                    if (value <= (redCount * 100 / 2) / (redCount + blueCount)) {
                        iv2.setImageBitmap(GetBitMap("ball_red"));
                        // Appending while size is below count-1 and handling size == count-1 on
                        // its own means the button callback runs only on the draw that fills the
                        // list.
                        if (lst_ball.size() < redCount + blueCount - 1)
                            lst_ball.add(0);
                        else if (lst_ball.size() == redCount + blueCount - 1) {
                            lst_ball.add(0);
                            mChangeBtnStatusInterface.BtnStatusChange();
                        }

                    } else {
                        if (lst_ball.size() < redCount + blueCount - 1)
                            lst_ball.add(1);
                        else if (lst_ball.size() == redCount + blueCount - 1) {
                            ballsDrawn = true;
                            lst_ball.add(1);
                            mChangeBtnStatusInterface.BtnStatusChange();
                        }

                        iv2.setImageBitmap(GetBitMap("ball_blue"));
                    }
                } else {
                    // The threshold is the red share in percent: for example, 3 red and 7 blue
                    // give 300/10 = 30, so values 0..30 mean red.
                    if (value <= (redCount * 100) / (redCount + blueCount)) {
                        iv2.setImageBitmap(GetBitMap("ball_red"));
                        if (lst_ball.size() < redCount + blueCount - 1)
                            lst_ball.add(0);
                        else if (lst_ball.size() == redCount + blueCount - 1) {
                            lst_ball.add(0);
                            ballsDrawn = true;
                            // If no option has been chosen yet, Click enables the button later
                            // instead.
                            if (ballsDrawn && resultChosen)
                                mChangeBtnStatusInterface.BtnStatusChange();
                        }

                    } else {
                        if (lst_ball.size() < redCount + blueCount - 1)
                            lst_ball.add(1);
                        else if (lst_ball.size() == redCount + blueCount - 1) {
                            ballsDrawn = true;
                            lst_ball.add(1);
                            if (ballsDrawn && resultChosen)
                                mChangeBtnStatusInterface.BtnStatusChange();
                        }

                        iv2.setImageBitmap(GetBitMap("ball_blue"));
                    }
                }
                iv2.setVisibility(View.VISIBLE);
                // Repaints every recorded draw, including the one just added.
                AddTextView();
                iv2.startAnimation(ta);
            }
        });

        // ta, ta1 and ta2 run one after another on iv2, each started from the previous one's end
        // callback.
        ta.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv2.startAnimation(ta1);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ta1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv2.startAnimation(ta2);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ta2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Ends the sequence; a tap during the sequence calls startAnimation(ta) again,
                // which replaces the running animation.
                iv2.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Looks up each result cell by its Integer tag and writes red or blue into it; draws with no
     * matching cell, for example index 10 or more when AddText2 did not run, are skipped by the
     * null check.
     */
    void AddTextView() {
        for (int i = 0; i < lst_ball.size(); i++) {
            TextView tag_view = (TextView) ll_content.findViewWithTag(i);
            if (tag_view != null) {
                if (lst_ball.get(i) == 0) {
                    tag_view.setText("红");
                    tag_view.setTextColor(getResources().getColor(R.color.qianhong));
                } else {
                    tag_view.setText("蓝");
                    tag_view.setTextColor(getResources().getColor(R.color.a1c9cf6));
                }
            }
        }
    }

    /**
     * Builds a two-row, eleven-column table below iv: the first row labels draws 1 to 10, and the
     * second holds the result cells tagged 0 to 9 that AddTextView fills.
     */
    void AddText() {
        LinearLayout ll = new LinearLayout(mContext);
        ll.setId(R.id.index1);
        RelativeLayout.LayoutParams rlps = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 90));
        rlps.setMargins(0, UIUtils.dip2px(mContext, 30), 0, 0);
        ll_content.addView(ll);
        rlps.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlps.addRule(RelativeLayout.BELOW, R.id.index);
        ll.setLayoutParams(rlps);
        ll.setOrientation(LinearLayout.VERTICAL);
        LinearLayout ll_nei = new LinearLayout(mContext);
        ll.addView(ll_nei);
        LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 45));
        ll_nei.setLayoutParams(ps);
        // Column 0 holds the row label; the -1 dp left margin on the other columns overlaps
        // neighbouring 1 dp borders so they show as one line.
        for (int i = 0; i < 11; i++) {
            TextView tv = new TextView(mContext);
            LinearLayout.LayoutParams tvps = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 31), ViewGroup.LayoutParams.MATCH_PARENT);
            ll_nei.addView(tv);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            tv.getPaint().setFakeBoldText(true);
            tv.setBackgroundResource(R.drawable.border_c0_w1_222222);
            if (i == 0)
                tv.setText("第几次");
            else {
                tv.setText(i + "");
                tvps.setMargins(UIUtils.dip2px(mContext, -1), 0, 0, 0);
            }

            tv.setLayoutParams(tvps);
        }

        ll_nei = new LinearLayout(mContext);
        ll.addView(ll_nei);
        LinearLayout.LayoutParams ps1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 45));
        ll_nei.setLayoutParams(ps1);
        for (int i = 0; i < 11; i++) {
            TextView tv = new TextView(mContext);
            LinearLayout.LayoutParams tvps = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 31), ViewGroup.LayoutParams.MATCH_PARENT);
            ll_nei.addView(tv);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            tv.getPaint().setFakeBoldText(true);
            tv.setBackgroundResource(R.drawable.border_c0_w1_222222);
            if (i == 0) {
                tv.setText("结果");
                // The -1 dp top margin overlaps this row's border with the row above.
                tvps.setMargins(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, -1), 0, 0);
            } else {
                final int tag_index = i - 1;
                // Tag i-1 maps column i to lst_ball index i-1, so column 1 shows the first draw.
                tv.setTag(tag_index);
                tvps.setMargins(UIUtils.dip2px(mContext, -1), UIUtils.dip2px(mContext, -1), 0, 0);
            }

            tv.setLayoutParams(tvps);
        }

        // compParam[0] is the draw count taken from content; when it is above 10, a second table
        // and the options are added. compParam stays null unless compType was "2".
        if (compParam != null && Integer.parseInt(compParam[0]) > 10)
            AddText2();

    }

    /**
     * Repeats the table for draws 11 to 20, using tags 10 to 19 and placed below index1, then lays
     * out option rows from toolParam below index2.
     */
    void AddText2() {
        LinearLayout ll1 = new LinearLayout(mContext);
        ll1.setId(R.id.index2);
        RelativeLayout.LayoutParams rlps = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 90));
        rlps.setMargins(0, UIUtils.dip2px(mContext, 15), 0, 0);
        ll_content.addView(ll1);
        rlps.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlps.addRule(RelativeLayout.BELOW, R.id.index1);
        ll1.setLayoutParams(rlps);
        ll1.setOrientation(LinearLayout.VERTICAL);
        LinearLayout ll1_nei = new LinearLayout(mContext);
        ll1.addView(ll1_nei);
        LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 45));
        ll1_nei.setLayoutParams(ps);
        for (int i = 0; i < 11; i++) {
            TextView tv = new TextView(mContext);
            LinearLayout.LayoutParams tvps = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 31), ViewGroup.LayoutParams.MATCH_PARENT);
            ll1_nei.addView(tv);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            tv.getPaint().setFakeBoldText(true);
            tv.setBackgroundResource(R.drawable.border_c0_w1_222222);
            if (i == 0)
                tv.setText("第几次");
            else {
                tv.setText((10 + i) + "");
                tvps.setMargins(UIUtils.dip2px(mContext, -1), 0, 0, 0);
            }

            tv.setLayoutParams(tvps);
        }

        ll1_nei = new LinearLayout(mContext);
        ll1.addView(ll1_nei);
        LinearLayout.LayoutParams ps1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 45));
        ll1_nei.setLayoutParams(ps1);
        for (int i = 0; i < 11; i++) {
            TextView tv = new TextView(mContext);
            LinearLayout.LayoutParams tvps = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 31), ViewGroup.LayoutParams.MATCH_PARENT);
            ll1_nei.addView(tv);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            tv.getPaint().setFakeBoldText(true);
            tv.setBackgroundResource(R.drawable.border_c0_w1_222222);
            if (i == 0) {
                tv.setText("结果");
                tvps.setMargins(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, -1), 0, 0);
            } else {
                // Tag 10+i-1, so column 1 here shows lst_ball index 10.
                final int tag_index = i - 1 + 10;
                tv.setTag(tag_index);
                tvps.setMargins(UIUtils.dip2px(mContext, -1), UIUtils.dip2px(mContext, -1), 0, 0);
            }

            tv.setLayoutParams(tvps);
        }

        LinearLayout ll2 = new LinearLayout(mContext);
        ll_content.addView(ll2);
        RelativeLayout.LayoutParams rlps1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlps1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll2.setLayoutParams(rlps1);
        rlps1.addRule(RelativeLayout.BELOW, R.id.index2);
        ll2.setOrientation(LinearLayout.VERTICAL);
        // Keeps option tags at 20 or above, clear of the result tags 0 to 19.
        tags = Math.max(tags, 20);
        // Each toolParam row (one per "br/" piece of the raw string) becomes a centred horizontal
        // line.
        for (int i = 0; i < toolParam.length; i++) {
            LinearLayout indiLl = new LinearLayout(mContext);
            LinearLayout.LayoutParams llps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llps.topMargin = UIUtils.dip2px(mContext, 10);
            llps.gravity = Gravity.CENTER_HORIZONTAL;
            indiLl.setLayoutParams(llps);
            ll2.addView(indiLl);
            // Comma-separated pieces ending in "@" become clickable options showing the text
            // before "@"; other pieces are plain labels. For example, "Red@,or,Blue@" gives two
            // options with the word or between them.
            String str_ary[] = toolParam[i].split(",");
            boolean firstColour = true;
            for (int j = 0; j < str_ary.length; j++) {
                if (str_ary[j].endsWith("@")) {
                    TextView tv = new TextView(mContext);
                    tv.setTextColor(getResources().getColor(R.color.titleSelect));
                    tv.setPadding(UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 5), UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 5));
                    LinearLayout.LayoutParams tv_ps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Only the first option in a row gets a 10 dp left margin.
                    if (firstColour) {
                        tv_ps.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                        firstColour = false;
                    } else
                        tv_ps.setMargins(UIUtils.dip2px(mContext, 0), 0, UIUtils.dip2px(mContext, 10), 0);
                    tv_ps.gravity = Gravity.CENTER_VERTICAL;
                    tv.setText(str_ary[j].split("@")[0]);
                    // Option tags start at the larger of redCount+blueCount and 20. Click resets
                    // exactly the range from that value up to tags.
                    tv.setTag(tags);
                    tags++;
                    indiLl.addView(tv);
                    tv.setOnClickListener(new Click());
                    tv.setTextSize(16);
                    tv.setLayoutParams(tv_ps);
                    tv.setBackgroundResource(R.drawable.border_c6_solid_d1f6b5);
                } else {
                    TextView tv = new TextView(mContext);
                    LinearLayout.LayoutParams tv_ps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    tv_ps.gravity = Gravity.CENTER_VERTICAL;
                    tv.setLayoutParams(tv_ps);
                    tv.setTextColor(getResources().getColor(R.color.textblack));
                    tv.setTextSize(16);
                    tv.setText(str_ary[j]);
                    indiLl.addView(tv);

                }
            }
        }
    }

    /**
     * Single-choice handler shared by every option view.
     */
    class Click implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The cast holds because every view using this listener was given an Integer tag.
            resultTag = (int) view.getTag();
            // Resets every option view to the unselected look, then highlights the clicked one;
            // the start value must match where AddText2 began tagging.
            for (int i = Math.max(redCount + blueCount, 20); i < tags; i++) {
                TextView tv = baseview.findViewWithTag(i);
                tv.setBackgroundResource(R.drawable.border_c6_solid_d1f6b5);
                tv.setTextColor(getResources().getColor(R.color.titleSelect));
            }
            ((TextView) view).setBackgroundResource(R.drawable.border_c6_solid_38bb00);
            ((TextView) view).setTextColor(getResources().getColor(R.color.titleUnSelect));
            // firstChangeBtnStatus comes from BaseFragment; when it is false, the choice is
            // highlighted but resultChosen is not set.
            if (firstChangeBtnStatus) {
                resultChosen = true;
                if (compType.equals("2") && ballsDrawn && resultChosen)
                    mChangeBtnStatusInterface.BtnStatusChange();
            }

        }
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Reports fixed arguments, regardless of lst_ball or resultTag.
        mCalculationInterface.Calculation(true, 2);
    }

    @Override
    public void sendData(String content, String require, String compRequire, String compType, String toolParam, String schParam, String schParamRequire, String schType, String schRequire, String testType, String teacherContent, String teacherImage) {
        super.sendData(content, require, compRequire, compType, toolParam, schParam, schParamRequire, schType, schRequire, testType, teacherContent, teacherImage);
        this.compType = compType;
        // Only type "2" reads content and toolParam; otherwise the defaults remain: 10 red, 0
        // blue, no second table and no options.
        if (this.compType.equals("2")) {
            // content is expected as "count:red,blue"; for example, "20:8,12" gives compParam[0] =
            // "20" (so AddText2 runs) and 8 red, 12 blue.
            this.compParam = content.split(":");
            this.toolParam = toolParam.split("br/");
            String param[] = this.compParam[1].split(",");
            this.redCount = Integer.parseInt(param[0]);
            this.blueCount = Integer.parseInt(param[1]);
        }
        this.require = require;
    }
}
