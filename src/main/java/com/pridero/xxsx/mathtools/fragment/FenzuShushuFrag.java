/*
 * Shows a set of items scattered at random and animates counting them into a grid by ones, twos or
 * fives, with a running total shown below. sendData takes the item image key and TotalCount from
 * content, and onCreateView then builds the scatter area, the dashed grid area, the total label
 * and three buttons. A button click stops any running count, makes the items visible again, sizes
 * the grid for its step and rebuilds it through area1, area2 or area5. After the grid's first
 * layout, startAnimation flies the first group. When each group's first flight ends, it adds the
 * step to CurrentNum, updates the label and launches the next group, until TotalCount is reached
 * or shouldbreak is set.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;

import java.util.ArrayList;
import java.util.List;

/*
 * 分组 1,2,5
 * */
public class FenzuShushuFrag extends BaseFragment {

    /**
     * Set in setCalculationInterface; makeCalculate calls it, so that setter must run before
     * makeCalculate.
     */
    CalculationInterface mCalculationInterface;
    /**
     * Parts of the content string split on "|": index 0 is the image key handed to GetBitMap,
     * index 1 the item count.
     */
    String[] compParam;
    /**
     * Number of items, set only by sendData; sendData must run before onCreateView for AddFree to
     * place any items.
     */
    int TotalCount;
    /**
     * Indices 0 to TotalCount-1, added by AddFree; each is also the string tag of a scattered
     * item, so lst.get(k) locates the k-th item to fly.
     */
    List<Integer> lst = new ArrayList<>();
    /**
     * Tags of the grid slots in row-major order, appended by area1, area2 or area5; slot
     * lst2.get(k) receives item lst.get(k). Cleared on each click so that indices restart at 0.
     */
    List<String> lst2 = new ArrayList<>();
    LinearLayout targetArea;
    RelativeLayout freeArea;
    Bitmap bitmap;
    TextView tv, tv1, tv2, tv3;
    /**
     * CurrentNum is the count reached so far and the index of the next group's first item;
     * AnimationNum is the step (1, 2 or 5); LineCount is the number of slots per full row,
     * LineNums the number of full rows and leftNum the number of slots in the last partial row.
     */
    int CurrentNum = 0, AnimationNum, LineCount, LineNums, leftNum;
    /**
     * shouldbreak asks a running count to stop at the next group boundary; isplaying is set by
     * every flight and cleared when the count finishes or stops.
     */
    boolean shouldbreak, isplaying;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Both ll_content, which AddView fills, and the returned baseview are fields that this
        // class does not assign.
        this.AddView();
        return baseview;
    }

    void AddView()
    {
        // Top box of 345 by 135 dp, centred; its id R.id.index anchors targetArea below it.
        RelativeLayout rl_weight = new RelativeLayout(mContext);
        rl_weight.setId(R.id.index);
        ll_content.addView(rl_weight);
        RelativeLayout.LayoutParams lp_weight = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,345f),
                UIUtils.dip2px(mContext,135f));
        lp_weight.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rl_weight.setLayoutParams(lp_weight);

        // Image view filling the top box; this class sets no image on it.
        ImageView weight=new ImageView(mContext);
        RelativeLayout.LayoutParams lp_weight_num = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,345f),
                UIUtils.dip2px(mContext,135f));
        weight.setLayoutParams(lp_weight_num);
        rl_weight.addView(weight);

        // Scatter area of 175 by 90 dp, centred in the top box; AddFree fills it with the items
        // before the grid exists.
        freeArea=new RelativeLayout(mContext);
        RelativeLayout.LayoutParams lp_weight_target = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,175f),
                UIUtils.dip2px(mContext,90f));
        lp_weight_target.addRule(RelativeLayout.CENTER_IN_PARENT);

        freeArea.setLayoutParams(lp_weight_target);
        rl_weight.addView(freeArea);
        AddFree();

        // Grid area of 345 by 219 dp, 18 dp below the top box, holding one horizontal row per line
        // built by the area methods; its id R.id.index1 anchors the total label below it.
        targetArea=new LinearLayout(mContext);
        targetArea.setId(R.id.index1);
        ll_content.addView(targetArea);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,345f),
                UIUtils.dip2px(mContext,219f));
        lp1.addRule(RelativeLayout.BELOW,R.id.index);
        lp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp1.setMargins(0, UIUtils.dip2px(mContext,18), 0, 0);
        targetArea.setLayoutParams(lp1);
        targetArea.setBackgroundResource(R.drawable.xuxian_c6_5e5e5e_w2_4_8);
        targetArea.setOrientation(LinearLayout.VERTICAL);

        // Running total label, 24 dp under the grid; it starts at 0, and onAnimationEnd sets it to
        // each new CurrentNum.
        tv=new TextView(mContext);
        ll_content.addView(tv);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.BELOW,R.id.index1);
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp2.setMargins(0, UIUtils.dip2px(mContext,24), 0, 0);
        tv.setLayoutParams(lp2);
        tv.getPaint().setFakeBoldText(true);
        tv.setText("0");
        tv.setTextSize(36);

        // Button row pinned to the bottom with an 18 dp margin; it holds three 99 by 32 dp buttons
        // spaced 15 dp apart.
        LinearLayout ll6 = new LinearLayout(mContext);
        ll_content.addView(ll6);
        RelativeLayout.LayoutParams lp6= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,UIUtils.dip2px(mContext,32));
        lp6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp6.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp6.setMargins(0,0,0, UIUtils.dip2px(mContext,18));
        ll6.setLayoutParams(lp6);

        // The ids 1, 2 and 3 set on the three buttons select the case in Click.onClick; all three
        // share the unselected style until clicked.
        tv1 = new TextView(mContext);
        tv1.setOnClickListener(new Click());
        tv1.setId(1);
        ll6.addView(tv1);
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,99f),
                UIUtils.dip2px(mContext,32f));
        tv1.setLayoutParams(lp4);
        tv1.setText("1个1个数");
        tv1.setGravity(Gravity.CENTER);
        tv1.setTextSize(14);
        tv1.setTextColor(getResources().getColor(R.color.titleSelect));
        tv1.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);

        tv2 = new TextView(mContext);
        tv2.setOnClickListener(new Click());
        tv2.setId(2);
        ll6.addView(tv2);
        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,99f),
                UIUtils.dip2px(mContext,32f));
        lp5.setMargins(UIUtils.dip2px(mContext,15),0,0,0);
        tv2.setLayoutParams(lp5);
        tv2.setText("2个2个数");
        tv2.setGravity(Gravity.CENTER);
        tv2.setTextSize(14);
        tv2.setTextColor(getResources().getColor(R.color.titleSelect));
        tv2.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);

        tv3 = new TextView(mContext);
        ll6.addView(tv3);
        tv3.setOnClickListener(new Click());
        tv3.setId(3);
        LinearLayout.LayoutParams lp7 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,99f),
                UIUtils.dip2px(mContext,32f));
        lp7.setMargins(UIUtils.dip2px(mContext,15),0,0,0);
        tv3.setLayoutParams(lp7);
        tv3.setGravity(Gravity.CENTER);
        tv3.setTextSize(14);
        tv3.setText("5个5个数");
        tv3.setTextColor(getResources().getColor(R.color.titleSelect));
        tv3.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);
    }

    /**
     * Places TotalCount item images at random spots in freeArea and tags each with its index as a
     * string, so Animation2 can find it through lst.
     */
    void AddFree()
    {
        for (int i=0;i<TotalCount;i++) {
            lst.add(i);
            // left falls in 0 to 147 dp (319 - 148 - 23 = 148) and top in 0 to 62 dp; with a 27 dp
            // item this keeps each item inside the 175 by 90 dp area, since 147 + 27 = 174 and 62
            // + 27 = 89.
            int left = (int) (Math.random() * (319 - 148 - 23));
            int top = (int) (Math.random() * 63);
            int angle = (int) (Math.random() * 360);

            ImageView iv2 = new ImageView(mContext);
            iv2.setTag(i + "");

            RelativeLayout.LayoutParams lp6 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,27),
                    UIUtils.dip2px(mContext,27f));
            lp6.setMargins(UIUtils.dip2px(mContext,left), UIUtils.dip2px(mContext,top), 0, 0);
            iv2.setLayoutParams(lp6);
            iv2.setImageBitmap(GetBitMap(compParam[0]));

            // A 10 ms rotation from 0 to a random angle of 0 to 359 degrees, started on the item
            // before it is added to freeArea.
            RotateAnimation animation = new RotateAnimation(0,angle);
            animation.setDuration(10);
            iv2.startAnimation(animation);
            freeArea.addView(iv2);
        }
    }

    /**
     * Starts one group of AnimationNum flights at CurrentNum, or fewer when TotalCount ends first.
     * Only the first flight carries first = true, so each group advances the count once.
     */
    private void startAnimation()
    {
        for (int i=0;i<AnimationNum && CurrentNum+i<TotalCount;i++)
        {
            if (i==0)
                Animation2(CurrentNum+i,true);
            else
                Animation2(CurrentNum+i,false);
        }
    }

    /**
     * Returns all three buttons to the unselected colour and background; Click calls it before
     * highlighting the chosen button.
     */
    void ResetButton()
    {
        tv1.setTextColor(getResources().getColor(R.color.titleSelect));
        tv1.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);
        tv2.setTextColor(getResources().getColor(R.color.titleSelect));
        tv2.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);
        tv3.setTextColor(getResources().getColor(R.color.titleSelect));
        tv3.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);
    }

    /**
     * Flies a copy of the item image from scattered item currentNum to grid slot currentNum. It
     * hides the source when the flight starts and draws the image into the slot when it ends.
     */
    void Animation2(final int currentNum, final boolean first)
    {
        isplaying = true;
        // Free items carry tags such as "3" and slots carry tags such as "0,3", so neither lookup
        // can match the other kind of view.
        final ImageView iv1 = baseview.findViewWithTag(lst.get(currentNum) + "" );
        final ImageView iv2 = baseview.findViewWithTag(lst2.get(currentNum) );
        Log.e(TAG, "Animation2: "+currentNum );
        // If either view is not found, the method returns before any flight or listener is set up.
        if (iv1 == null || iv2 == null)
            return;
        int[] location = new int[2];
        int[] location1 = new int[2];
        // These are screen coordinates, so the grid must be laid out before the first call; the
        // area methods ensure this with their layout listener.
        iv1.getLocationOnScreen(location);
        iv2.getLocationOnScreen(location1);
        final ImageView iv=new ImageView(mContext);
        final RelativeLayout.LayoutParams lp6=new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,27),
                UIUtils.dip2px(mContext,27));
        // The copy starts at the source's screen x and at its screen y less BaseLocation[1],
        // placed inside ll_content.
        lp6.setMargins(location[0],location[1]-BaseLocation[1],0,0);
        iv.setLayoutParams(lp6);
        ll_content.addView(iv);
        // Moves by the screen difference; a source at (100, 400) with its slot at (60, 700)
        // travels -40 in x and +300 in y over 1000 ms.
        TranslateAnimation animation =new TranslateAnimation(0,location1[0]-location[0],0,location1[1]-location[1]);
        animation.setDuration(1000);
        iv.setImageBitmap(GetBitMap(compParam[0]));
        iv.setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                iv1.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The slot takes the image and the moving copy is removed, so each item ends as a
                // static image in its slot.
                iv2.setImageBitmap(GetBitMap(compParam[0]));
                ll_content.removeView(iv);
                // only the first view of a group advances the count and starts the next group
                if (first)
                {
                    // With step 2, CurrentNum goes 0, 2, 4, ...; tv shows each new total, and the
                    // voice line reads it out. A short last group ends the count at TotalCount.
                    CurrentNum = Math.min(CurrentNum + AnimationNum, TotalCount);
                    tv.setText(CurrentNum+"");
                    vp.play(activity,0,true,CurrentNum+"",tv,lessonid,uid,itemIndex,"frag");

                    // The next group starts from the new CurrentNum. If TotalCount is not a
                    // multiple of the step, the last group stops at the end of lst and lst2;
                    // for example TotalCount 7 with step 2 flies only index 6 last.
                    if (CurrentNum<TotalCount)
                    {
                        for (int i=0;i<AnimationNum && CurrentNum+i<TotalCount;i++)
                        {
                            // A stop request takes effect only here, between groups: the count
                            // resets to 0 and no further flights start, while the flights already
                            // running still finish.
                            if (shouldbreak)
                            {
                                CurrentNum = 0;
                                shouldbreak = false;
                                isplaying = false;
                                return;
                            }
                            if (i==0)
                                Animation2(CurrentNum+i,true);
                            else
                                Animation2(CurrentNum+i,false);
                        }
                    }else {
                        // The last group has landed, so playback ends and CurrentNum returns to 0
                        // for the next run.
                        isplaying = false;
                        CurrentNum = 0;
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    /**
     * Builds the grid for counting by ones: rows of 8 empty slots 15 dp apart, plus a partial row
     * for the remainder, recording each slot's tag in lst2.
     */
    void area1()
    {
        targetArea.removeAllViews();
        Log.d("test",targetArea.getChildCount()+"    ");
        // Waits for layout so that slot positions exist for getLocationOnScreen. The listener
        // removes itself once the child count equals the full rows plus one when leftNum > 0; for
        // TotalCount 20 with 8 per row that is 2 + 1 = 3 children.
        targetArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean hasleft = (leftNum) > 0;
                Log.d("test","targetArea.getChildCount()=="+(targetArea.getChildCount()-leftNum)+"  LineNums=="+LineNums);

                if (targetArea.getChildCount()-(hasleft?1:0)==LineNums){
                    targetArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    startAnimation();
                }
            }
        });
        // The rows are added after the listener is registered but within the same call, so every
        // row is present by the first layout pass. The first row gets a 12 dp top margin and later
        // rows 15 dp; every row starts 12 dp from the left.
        for (int j1 = 0; j1 < LineNums; j1++) {
            LinearLayout ll2 = new LinearLayout(mContext);
            targetArea .addView(ll2);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    UIUtils.dip2px(mContext,27f));
            if (j1 ==0)
                lp2.setMargins(UIUtils.dip2px(mContext,12),UIUtils.dip2px(mContext,12),0,0);
            else
                lp2.setMargins(UIUtils.dip2px(mContext,12),UIUtils.dip2px(mContext,15),0,0);
            ll2.setLayoutParams(lp2);

            for (int j = 0; j < (LineCount); j++) {
                ImageView iv1 = new ImageView(mContext);

                // The order of tags here fixes which item goes to which slot: row 0 from left to
                // right, then row 1, and so on.
                lst2.add(j1+","+j);
                iv1.setTag(j1+","+j);
                ll2.addView(iv1);
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,27),
                        UIUtils.dip2px(mContext,27));
                if (j==0)
                    lp1.setMargins(0,0,0,0);
                else
                    lp1.setMargins(UIUtils.dip2px(mContext,15),0,0,0);
                iv1.setLayoutParams(lp1);
            }
        }

        // The remainder row is tagged with row index LineNums; for TotalCount 20 it holds tags
        // "2,0" to "2,3", which makes lst2 20 entries long to match lst.
        if((leftNum)>0) {
            LinearLayout ll2 = new LinearLayout(mContext);
            targetArea .addView(ll2);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    UIUtils.dip2px(mContext,27f));
            lp2.setMargins(UIUtils.dip2px(mContext,12),UIUtils.dip2px(mContext,15),0,0);
            ll2.setLayoutParams(lp2);
            for (int i1 = 0; i1 < ( leftNum); i1++) {
                final ImageView iv2 = new ImageView(mContext);
                iv2.setTag(LineNums+","+i1);
                lst2.add(LineNums+","+i1);
                ll2.addView(iv2);
                LinearLayout.LayoutParams lp21 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,27),
                        UIUtils.dip2px(mContext,27));
                if (i1==0)
                    lp21.setMargins(0,0,0,0);
                else
                    lp21.setMargins(UIUtils.dip2px(mContext,15),0,0,0);
                iv2.setLayoutParams(lp21);
            }
        }
    }


    /**
     * Same grid as area1, but spaced in pairs: each odd position sits flush against the previous
     * slot and each even position after 0 gets a 35 dp gap, so a row of 8 shows four pairs.
     */
    void area2()
    {
        targetArea.removeAllViews();
        targetArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean hasleft = (leftNum) > 0;

                if (targetArea.getChildCount()-(hasleft?1:0)==LineNums){
                    targetArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    startAnimation();
                }
            }
        });

        for (int j1 = 0; j1 < LineNums; j1++) {
            LinearLayout ll2 = new LinearLayout(mContext);
            targetArea .addView(ll2);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    UIUtils.dip2px(mContext,27f));
            if (j1 ==0)
                lp2.setMargins(UIUtils.dip2px(mContext,12),UIUtils.dip2px(mContext,12),0,0);
            else
                lp2.setMargins(UIUtils.dip2px(mContext,12),UIUtils.dip2px(mContext,15),0,0);
            ll2.setLayoutParams(lp2);

            for (int j = 0; j < LineCount; j++) {
                ImageView iv1 = new ImageView(mContext);
                iv1.setTag(j1+","+j);
                lst2.add(j1+","+j);

                ll2.addView(iv1);
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,27),
                        UIUtils.dip2px(mContext,27));
                if (j ==0)
                    lp1.setMargins(0,0,0,0);
                else if (j%2==1)
                    lp1.setMargins(0,0,0,0);
                else if (j%2==0)
                    lp1.setMargins(UIUtils.dip2px(mContext,35),0,0,0);
                iv1.setLayoutParams(lp1);
            }

        }

        if(leftNum>0) {
            LinearLayout ll2 = new LinearLayout(mContext);
            targetArea .addView(ll2);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    UIUtils.dip2px(mContext,27f));
            lp2.setMargins(UIUtils.dip2px(mContext,12),UIUtils.dip2px(mContext,15),0,0);
            ll2.setLayoutParams(lp2);


            // The remainder row uses the same pair spacing; with leftNum 3 it shows a pair
            // followed by a single slot.
            for (int i1 = 0; i1 < leftNum; i1++) {
                final ImageView iv2 = new ImageView(mContext);
                iv2.setTag(LineNums+","+i1);
                lst2.add(LineNums+","+i1);
                ll2.addView(iv2);
                LinearLayout.LayoutParams lp21 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,27),
                        UIUtils.dip2px(mContext,27));
                if (i1 ==0)
                    lp21.setMargins(0,0,0,0);
                else if (i1%2==1)
                    lp21.setMargins(0,0,0,0);
                else if (i1%2==0)
                    lp21.setMargins(UIUtils.dip2px(mContext,35),0,0,0);
                iv2.setLayoutParams(lp21);
            }
        }
    }

    /**
     * Grid for counting by fives: rows of 10 slots that touch within a group, with a 51 dp gap
     * before position 5, so each row shows two groups of five.
     */
    void area5()
    {
        targetArea.removeAllViews();

        targetArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean hasleft = (leftNum) > 0;

                if (targetArea.getChildCount()-(hasleft?1:0)==LineNums){
                    targetArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    startAnimation();
                }
            }
        });


        for (int j1 = 0; j1 < LineNums; j1++) {
            LinearLayout ll2 = new LinearLayout(mContext);
            targetArea .addView(ll2);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    UIUtils.dip2px(mContext,27f));
            if (j1 ==0)
                lp2.setMargins(UIUtils.dip2px(mContext,12),UIUtils.dip2px(mContext,12),0,0);
            else
                lp2.setMargins(UIUtils.dip2px(mContext,12),UIUtils.dip2px(mContext,15),0,0);
            ll2.setLayoutParams(lp2);

            for (int j = 0; j < (LineCount); j++) {
                ImageView iv1 = new ImageView(mContext);
                iv1.setTag(j1+","+j);
                lst2.add(j1+","+j);
                ll2.addView(iv1);
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,27),
                        UIUtils.dip2px(mContext,27));
                // In a 10-slot row, j % 5 == 0 with j > 0 happens only at j = 5.
                if (j ==0)
                    lp1.setMargins(0,0,0,0);
                else if (j%5!=0)
                    lp1.setMargins(UIUtils.dip2px(mContext,0),0,0,0);
                else if (j%5==0)
                    lp1.setMargins(UIUtils.dip2px(mContext,51),0,0,0);
                iv1.setLayoutParams(lp1);
            }

        }

        if(leftNum>0) {
            LinearLayout ll2 = new LinearLayout(mContext);
            targetArea .addView(ll2);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    UIUtils.dip2px(mContext,27f));

            lp2.setMargins(UIUtils.dip2px(mContext,12),UIUtils.dip2px(mContext,15),0,0);
            ll2.setLayoutParams(lp2);
            // The remainder row here is spaced in pairs, with 35 dp before each even position
            // after 0, rather than in fives.
            for (int i1 = 0; i1 < leftNum; i1++) {
                final ImageView iv2 = new ImageView(mContext);
                iv2.setTag(LineNums+","+i1);
                lst2.add(LineNums+","+i1);
                ll2.addView(iv2);
                LinearLayout.LayoutParams lp21 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,27),
                        UIUtils.dip2px(mContext,27));
                if (i1 ==0)
                    lp21.setMargins(0,0,0,0);
                else if (i1%2==1)
                    lp21.setMargins(0,0,0,0);
                else if (i1%2==0)
                    lp21.setMargins(UIUtils.dip2px(mContext,35),0,0,0);
                iv2.setLayoutParams(lp21);
            }

        }
    }

    /**
     * Handles the three buttons: it stops any running count, restores the scattered items, picks
     * the step and row width, and rebuilds the grid, which starts the new count once laid out.
     */
    class Click implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // On the first click only, mChangeBtnStatusInterface is told that a button has been
            // used.
            if (firstChangeBtnStatus){
                firstChangeBtnStatus = false;
                mChangeBtnStatusInterface.BtnStatusChange();
            }
            CurrentNum = 0;
            // A running chain is not cancelled here; the flag makes it stop when its current
            // group's first flight ends.
            if (isplaying)
                shouldbreak = true;
            // The area method refills lst2 from scratch; without the clear, old tags would stay at
            // the front and items would fly to stale slots.
            lst2.clear();
            // Every scattered item is made visible again, since Animation2 hides each item it
            // flies.
            for (int i = 0; i <lst.size() ; i++) {
                baseview.findViewWithTag(lst.get(i) + "" ).setVisibility(View.VISIBLE);
            }
            ResetButton();
            switch (v.getId()) {
                case 1:
                    LineCount =8;
                    AnimationNum=1;
                    // For TotalCount 20 this gives 20 / 8 = 2 full rows and 20 % 8 = 4 slots left
                    // over; with the fives button it gives 20 / 10 = 2 rows and 0 left over, so no
                    // partial row is built.
                    LineNums=TotalCount/LineCount;
                    leftNum = TotalCount % LineCount;
                    tv1.setTextColor(getResources().getColor(R.color.titleUnSelect));
                    tv1.setBackgroundResource(R.drawable.bijiaoqi7titleselectw);
                    area1();
                    break;
                case 2:
                    LineCount = 8;
                    AnimationNum =2;
                    LineNums=TotalCount/LineCount;
                    leftNum = TotalCount % LineCount;
                    tv2.setTextColor(getResources().getColor(R.color.titleUnSelect));
                    tv2.setBackgroundResource(R.drawable.bijiaoqi7titleselectw);
                    area2();
                    break;
                case 3:
                    LineCount = 10;
                    AnimationNum =5;
                    LineNums=TotalCount/LineCount;
                    leftNum = TotalCount % LineCount;
                    tv3.setTextColor(getResources().getColor(R.color.titleUnSelect));
                    tv3.setBackgroundResource(R.drawable.bijiaoqi7titleselectw);
                    area5();
                    break;

            }

        }
    }


    @Override
    public void sendData(String index,String content, String compopic, String require, String comptext,
                         String text1,String text2,String topics,String oparate,String name,String lessonid,String catalogid){
        super.sendData(index,content, compopic, require, comptext, text1, text2, topics, oparate, name ,lessonid, catalogid);
        // For content "a|12", compParam is ["a", "12"] and TotalCount is 12. Content without "|"
        // makes index 1 throw ArrayIndexOutOfBoundsException, and a non-integer second part makes
        // parseInt throw NumberFormatException.
        compParam = content.split("\\|");
        TotalCount = Integer.parseInt(content.split("\\|")[1]);
        bitmap = GetBitMap(compParam[0]);

        this.require = require;
    }

    @Override
    public void setCalculationInterface(CalculationInterface calculationInterface) {
        super.setCalculationInterface(calculationInterface);
        this.mCalculationInterface = calculationInterface;
    }
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Reports to the calculation interface with true and 2, then asks any running count to
        // stop at its next group boundary.
        mCalculationInterface.Calculation(true, 2);
        if (isplaying)
            shouldbreak = true;
    }

}
