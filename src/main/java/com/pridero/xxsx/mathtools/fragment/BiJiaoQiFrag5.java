/*
 * Builds a drag-and-sort exercise with three parts: a grid of pictures from the comma-separated
 * compParam, a step caption, and llNum boxes of six slots each, laid out two per row. Dragging a
 * picture and releasing it over a box puts it in that box's first free slot and hides it. Tapping
 * a filled slot sends the picture flying back to the grid. makeCalculate checks, for the current
 * step, that pictures sharing a box agree on segment CurrentStep+1 of their underscore-separated
 * tags, then reports through CalculationInterface and advances the step. The btn3 callback posts a
 * reset that empties all boxes and shows the caption for the new step; sendData must run before
 * onCreateView, which reads the counts it parses.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.activity.title;
import com.pridero.xxsx.mathtools.interfaces.Btn3ClickInterface;
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 比较器5：把图片拖入分类框，按当前步骤的属性判断分组是否正确
 */
public class BiJiaoQiFrag5 extends BaseFragment {
    /**
     * Layout params the dragged picture had at ACTION_DOWN; ACTION_UP restores them so the picture
     * goes back to its grid cell.
     */
    RelativeLayout.LayoutParams lp_index;
    /**
     * Second colon-separated part of the require parameter; its first pipe-separated group has one
     * comma-separated entry per box.
     */
    String requireSpec;
    CalculationInterface mCalculationInterface;
    /**
     * Per box, six strings: the tag of the picture held in each slot, or an empty string for a
     * free slot. Box index k matches widths[k]/heights[k] and the slot view tags "k_n".
     */
    String[][] slotTags;
    /**
     * Box count; sendData replaces this default with the number of entries in compRequire.
     */
    int llNum = 3;
    /**
     * Zero-based step; it selects the caption and the tag segment (CurrentStep+1) that calculate
     * compares.
     */
    int CurrentStep = 0;
    RelativeLayout contentLayout;
    /**
     * Screen x and y of each box's top-left corner, filled by the global layout listeners in
     * AddLinearLayout and read by drop detection and AnimationUp.
     */
    int[] widths ,
            heights ;
    /**
     * Number of box positions recorded so far; once it reaches llNum the layout listeners stop
     * writing.
     */
    int locationCount = 0;
    /**
     * Pictures per grid row, computed in AddView from the screen width.
     */
    int lineNum;

    /**
     * Picture tags: segment 0 names the bitmap, and segment CurrentStep+1 is the attribute
     * compared at that step.
     */
    String[] compParam;
    String[] compRequire;
    /**
     * Pipe-separated captions, one per step; their count is TotalStep.
     */
    String stepTexts;
    TextView stepLabel;
    int TotalStep;
    int ShowCount;
    /**
     * Box indexes that refuse drops: ACTION_UP skips any box whose index is in this list.
     */
    List<Integer> usedIndexes = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View childv = View.inflate(mContext, R.layout.bijiaoqifragment4, null);
        childv.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout=(RelativeLayout)childv.findViewById(R.id.bijiaoqi4_rl);
        RelativeLayout.LayoutParams rlp=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        rlp.setMargins(UIUtils.dip2px(mContext,21),UIUtils.dip2px(mContext,8),UIUtils.dip2px(mContext,21),0);
        contentLayout.setLayoutParams(rlp);

        ll_content.addView(childv);

        // Sized here because llNum is only known after sendData; there is one screen position per
        // box.
        widths = new int[llNum];
        heights = new int[llNum];


        // Order matters: AddText anchors the caption below the anchor ids that AddView creates,
        // and AddLinearLayout places the boxes below the caption's id 159753.
        AddView();
        AddText();
        AddLinearLayout();
        ((title) getActivity()).SetBtn3ClickListener(new Btn3ClickInterface() {
            @Override
            public void btn3Click() {
                // The reset runs later through the handler, not inline; it empties every box,
                // flies the pictures back and shows the caption for CurrentStep.
                Handler.post(Runnable);
                // Re-arms the one-time button-status change for the next drag and enables dragging
                // and tapping again.
                firstChangeBtnStatus=true;
                isSubmit = true;
                // Clears the caption now; the reset message sets the new one.
                stepLabel.setText("");
                Log.e(TAG, "btn3Click:huidiao "+firstChangeBtnStatus+"   is  "+isSubmit );
            }
        });

        return baseview;
    }
    /**
     * Tags that passed the check in calculate; only the reset message clears this list.
     */
    List<String> lstRight=new ArrayList<>();
    /**
     * Tags of every picture currently in a box, one entry per drop; makeCalculate compares its
     * size with compParam.length.
     */
    List<String> lstCount=new ArrayList<>();


    void AddView() {
        // Example: a width of 1080 px at density 3 gives (1080 - 78) / 210 = 4 pictures per row,
        // so ShowCount 10 needs 3 rows, and the last row holds 10 % 4 = 2.
        lineNum = (width - UIUtils.dip2px(mContext, 26)) / UIUtils.dip2px(mContext, 70);//一行的数量
        int lineCount = ShowCount / lineNum;
        if (ShowCount % lineNum > 0) {
            lineCount += 1;
        }

        // First pass: invisible anchor views with ids 1..ShowCount and no bitmap. Every rule
        // positions by these ids: RIGHT_OF an anchor in the first row for the column, and BELOW
        // the first anchor of the previous row.
        for (int i = 0; i < lineCount; i++) {
            if (i == lineCount - 1) {
                // A remainder of zero means the last row is full; for example, 8 pictures at 4 per
                // row give two rows of 4.
                int lastLineNum = ShowCount % lineNum;
                if(lastLineNum==0){
                    lastLineNum=lineNum;
                }
                for (int j = 0; j < lastLineNum; j++) {
                    ImageView imageView = new ImageView(mContext);
                    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 54), UIUtils.dip2px(mContext, 54));
                    rlp.setMargins(UIUtils.dip2px(mContext, 16), UIUtils.dip2px(mContext, 16), 0, 0);
                    if (j != 0) {
                        // Column j+1 sits to the right of anchor j in the first row, so every row
                        // shares the first row's columns.
                        rlp.addRule(RelativeLayout.RIGHT_OF, j);
                        rlp.addRule(RelativeLayout.BELOW, lineNum * (i - 1) + 1);
                    } else {
                        rlp.addRule(RelativeLayout.BELOW, lineNum * (i - 1) + 1);
                    }
                    imageView.setLayoutParams(rlp);

                    // The anchor id and tag equal the 1-based grid position; for example, row 2,
                    // column 1 at 4 per row gives 4*2+1+1 = 10.
                    imageView.setId(lineNum * i + j + 1);
                    imageView.setTag(lineNum * i + j + 1);
                    contentLayout.addView(imageView);
                }
            }
            else if (i == 0) {
                for (int a = 0; a < lineNum; a++) {
                    ImageView iv = new ImageView(mContext);
                    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 54), UIUtils.dip2px(mContext, 54));
                    rlp.setMargins(UIUtils.dip2px(mContext, 16), UIUtils.dip2px(mContext, 16), 0, 0);
                    if (a != 0) {
                        rlp.addRule(RelativeLayout.RIGHT_OF, a);
                    }
                    iv.setLayoutParams(rlp);
                    iv.setId(a + 1);
                    iv.setTag(a + 1);
                    contentLayout.addView(iv);
                }
            }
            else {
                for (int b = 0; b < lineNum; b++) {
                    ImageView iv = new ImageView(mContext);
                    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 54), UIUtils.dip2px(mContext, 54));
                    rlp.setMargins(UIUtils.dip2px(mContext, 16), UIUtils.dip2px(mContext, 16), 0, 0);
                    if (b != 0) {
                        rlp.addRule(RelativeLayout.RIGHT_OF, b);
                        rlp.addRule(RelativeLayout.BELOW, lineNum * (i - 1) + 1);

                    } else {
                        rlp.addRule(RelativeLayout.BELOW, lineNum * (i - 1) + 1);

                    }
                    iv.setLayoutParams(rlp);
                    iv.setId(lineNum * i + b + 1);
                    iv.setTag(lineNum * i + b + 1);
                    contentLayout.addView(iv);
                }
            }
        }

        // Second pass: the draggable pictures, built with the same rules as the anchors so that
        // each lies exactly over its anchor. Their ids are the anchor id times 100, so they do not
        // take over the anchor ids that the rules refer to.
        for (int i = 0; i < lineCount; i++) {
            if (i == lineCount - 1) {
                int lastLineNum = ShowCount % lineNum;
                if(lastLineNum==0){
                    lastLineNum=lineNum;
                }
                for (int j = 0; j < lastLineNum; j++) {
                    ImageView imageView = new ImageView(mContext);
                    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 54), UIUtils.dip2px(mContext, 54));
                    rlp.setMargins(UIUtils.dip2px(mContext, 16), UIUtils.dip2px(mContext, 16), 0, 0);
                    if (j != 0) {
                        rlp.addRule(RelativeLayout.RIGHT_OF, j);
                        rlp.addRule(RelativeLayout.BELOW, lineNum * (i - 1) + 1);
                    } else {
                        rlp.addRule(RelativeLayout.BELOW, lineNum * (i - 1) + 1);
                    }
                    imageView.setLayoutParams(rlp);
                    imageView.setId((lineNum * i + j + 1) * 100);
                    // The tag is the picture's full compParam entry; Handler and Click find the
                    // picture again with findViewWithTag on that string, and the bitmap name is
                    // "fl_" plus the entry's first underscore segment.
                    imageView.setTag(compParam[lineNum * i + j + 1 - 1]);
                    imageView.setImageBitmap(GetBitMap("fl_" + compParam[lineNum * i + j + 1 - 1].split("_")[0]));
                    imageView.setOnTouchListener(new TouchEvent());
                    contentLayout.addView(imageView);
                }
            }
            else if (i == 0) {
                for (int a = 0; a < lineNum; a++) {
                    ImageView iv = new ImageView(mContext);
                    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 54), UIUtils.dip2px(mContext, 54));
                    rlp.setMargins(UIUtils.dip2px(mContext, 16), UIUtils.dip2px(mContext, 16), 0, 0);

                    if (a != 0) {
                        rlp.addRule(RelativeLayout.RIGHT_OF, a);
                    }

                    iv.setLayoutParams(rlp);
                    iv.setId((a + 1) * 100);
                    iv.setTag(compParam[a]);
                    iv.setImageBitmap(GetBitMap("fl_" + compParam[a].split("_")[0]));
                    iv.setOnTouchListener(new TouchEvent());
                    contentLayout.addView(iv);
                }
            }
            else {
                for (int b = 0; b < lineNum; b++) {
                    ImageView iv = new ImageView(mContext);
                    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 54), UIUtils.dip2px(mContext, 54));
                    rlp.setMargins(UIUtils.dip2px(mContext, 16), UIUtils.dip2px(mContext, 16), 0, 0);

                    if (b != 0) {
                        rlp.addRule(RelativeLayout.RIGHT_OF, b);
                        rlp.addRule(RelativeLayout.BELOW, lineNum * (i - 1) + 1);
                    } else {
                        rlp.addRule(RelativeLayout.BELOW, lineNum * (i - 1) + 1);
                    }

                    iv.setLayoutParams(rlp);
                    iv.setId((lineNum * i + b + 1) * 100);
                    iv.setTag(compParam[lineNum * i + b + 1 - 1]);
                    iv.setImageBitmap(GetBitMap("fl_" + compParam[lineNum * i + b + 1 - 1].split("_")[0]));
                    iv.setOnTouchListener(new TouchEvent());
                    contentLayout.addView(iv);
                }
            }
        }
    }

    void AddText() {
        int lineCount = ShowCount / lineNum;
        if (ShowCount % lineNum > 0) {
            lineCount += 1;
        }

        stepLabel = new TextView(mContext);
        // The fixed id lets AddLinearLayout place the boxes BELOW this caption.
        stepLabel.setId(159753);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Anchored below the first anchor of the last grid row, so the caption sits under the
        // pictures.
        rlp.addRule(RelativeLayout.BELOW, lineNum * (lineCount - 1) + 1);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlp.setMargins(0, UIUtils.dip2px(mContext, 30), 0, 0);
        stepLabel.setLayoutParams(rlp);
        stepLabel.setTextSize(16);
        TextPaint tp = stepLabel.getPaint();
        tp.setFakeBoldText(true);
        stepLabel.setTextColor(getResources().getColor(R.color.titleSelect));
        // Starts with the first step's caption; the reset message later swaps in the caption for
        // CurrentStep.
        stepLabel.setText(stepTexts.split("\\|")[0]);
        contentLayout.addView(stepLabel);

    }

    void AddLinearLayout() {
        LinearLayout ll_parent = new LinearLayout(mContext);
        RelativeLayout.LayoutParams rlp_p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp_p.addRule(RelativeLayout.BELOW, 159753);
        rlp_p.setMargins(0, UIUtils.dip2px(mContext, 12), 0, 0);
        ll_parent.setOrientation(LinearLayout.VERTICAL);
        ll_parent.setLayoutParams(rlp_p);
        contentLayout.addView(ll_parent);

        // Two boxes per row, rounded up: llNum 3 gives 2 rows, and the second row holds only a
        // left box.
        int lineCount = llNum / 2;

        if (llNum % 2 > 0) {
            lineCount += 1;
        }

        for (int i = 0; i < lineCount; i++) {
            LinearLayout ll_horizontal = new LinearLayout(mContext);
            ll_horizontal.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ll_horizontal.setOrientation(LinearLayout.HORIZONTAL);
            ll_parent.addView(ll_horizontal);


            LinearLayout ll_frag=new LinearLayout(mContext);
            ll_frag.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,1));
            ll_frag.setOrientation(LinearLayout.VERTICAL);
            ll_horizontal.addView(ll_frag);

            LinearLayout ll_requireFrag=new LinearLayout(mContext);
            ll_requireFrag.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,1));
            ll_requireFrag.setOrientation(LinearLayout.VERTICAL);
            ll_horizontal.addView(ll_requireFrag);

            LinearLayout ll = new LinearLayout(mContext);
            LinearLayout.LayoutParams llp_ll = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 152), UIUtils.dip2px(mContext, 106));
            llp_ll.gravity=Gravity.CENTER_HORIZONTAL;
            llp_ll.setMargins(0, UIUtils.dip2px(mContext, 18), 0, 0);
            ll.setLayoutParams(llp_ll);

            // Screen position is only known after layout, so each box registers a listener that
            // writes into the next free widths/heights entry. Because slotTags uses 2*i and 2*i+1,
            // entry k matches box k only if the callbacks run in registration order. The listener
            // stays registered, and the locationCount guard keeps later layouts from writing past
            // llNum.
            ll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (locationCount < llNum) {

                        int[] postions = new int[2];
                        ll.getLocationOnScreen(postions);
                        widths[locationCount] = postions[0];
                        heights[locationCount] = postions[1];

                        locationCount++;
                    }
                }
            });
            ll.setBackgroundResource(R.drawable.bijiaoqi3border);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll_frag.addView(ll);
            // The left box of row i is box 2*i; its six slots start empty.
            slotTags[2*i]=new String[6];
            for (int j = 0; j < 2; j++) {
                LinearLayout ll_line = new LinearLayout(mContext);
                ll_line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1));
                for (int k = 0; k < 3; k++) {
                    ImageView image = new ImageView(mContext);
                    LinearLayout.LayoutParams llp_image = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
                    llp_image.setMargins(UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 10), 0, 0);
                    image.setLayoutParams(llp_image);
                    slotTags[2*i][3 * j + k]="";
                    image.setImageBitmap(GetBitMap(""));
                    // Slot tags have the form "box_slot"; for example, "2_4" is row 1's left box,
                    // second line, middle image (3*1+1). Handler and Click parse the tag back into
                    // slotTags indexes.
                    image.setTag(2*i+"_"+(3 * j + k));
                    ll_line.addView(image);
                    image.setOnClickListener(new Click());
                }
                ll.addView(ll_line);
            }

            // Caption views under each box; no text is set on them here.
            TextView leftText = new TextView(mContext);
            LinearLayout.LayoutParams llp_t2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llp_t2.gravity = Gravity.CENTER_HORIZONTAL;
            llp_t2.setMargins(0, UIUtils.dip2px(mContext, 12), 0, 0);
            leftText.setLayoutParams(llp_t2);
            leftText.setTextColor(getResources().getColor(R.color.titleSelect));
            leftText.setTextSize(16);
            ll_frag.addView(leftText);

            LinearLayout ll_r = new LinearLayout(mContext);
            LinearLayout.LayoutParams llp_ll2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 152), UIUtils.dip2px(mContext, 106));
            llp_ll2.setMargins(0, UIUtils.dip2px(mContext, 18), 0, 0);
            llp_ll2.gravity=Gravity.CENTER_HORIZONTAL;
            ll_r.setLayoutParams(llp_ll2);

            TextView rightText = new TextView(mContext);
            LinearLayout.LayoutParams llp_t = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llp_t.gravity = Gravity.CENTER_HORIZONTAL;
            llp_t.setMargins(0, UIUtils.dip2px(mContext, 12), 0, 0);
            rightText.setLayoutParams(llp_t);
            rightText.setTextColor(getResources().getColor(R.color.titleSelect));
            rightText.setTextSize(16);
            // 框数为奇数时，最后一行右侧不放框
            boolean isLast = true;
            // With llNum 3, row 1 takes this path: ll_r stays an empty 152x106dp view with no
            // border and no slots, so the left box still gets half the width.
            if (i == lineCount - 1 && llNum % 2 != 0) {
                isLast = false;
            }
            if (isLast) {
                ll_r.setBackgroundResource(R.drawable.bijiaoqi3border);
                ll_r.setOrientation(LinearLayout.VERTICAL);
                // The right box of row i is box 2*i+1.
                slotTags[2*i+1]=new String[6];

                for (int j = 0; j < 2; j++) {
                    LinearLayout ll_line = new LinearLayout(mContext);
                    ll_line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1));
                    for (int k = 0; k < 3; k++) {
                        ImageView image = new ImageView(mContext);
                        LinearLayout.LayoutParams llp_image = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
                        llp_image.setMargins(UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 10), 0, 0);
                        image.setLayoutParams(llp_image);
                        slotTags[2*i+1][3 * j + k]="";
                        image.setImageBitmap(GetBitMap(""));
                        image.setTag((2*i+1)+"_"+(3 * j + k));
                        ll_line.addView(image);
                        image.setOnClickListener(new Click());
                    }
                    ll_r.addView(ll_line);
                }
                // Records the position the same way the left box does, sharing locationCount.
                ll_r.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (locationCount < llNum) {

                            int[] postions = new int[2];
                            ll_r.getLocationOnScreen(postions);
                            widths[locationCount] = postions[0];
                            heights[locationCount] = postions[1];

                            locationCount++;
                        }
                    }
                });
            }
            ll_requireFrag.addView(ll_r);
            ll_requireFrag.addView(rightText);

        }
    }


    /**
     * Message 1 is the reset: every filled slot is blanked and its picture animated back out of
     * that box, all slots become empty, and both tracking lists are cleared.
     */
    Handler Handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                lstCount.clear();
                lstRight.clear();
                for (int i = 0; i < slotTags.length; i++) {
                    for (int j = 0; j < slotTags[i].length; j++) {
                        if (!slotTags[i][j].equals("")) {
                            View taglinearlayout = baseview.findViewWithTag(i + "_" + j);
                            ((ImageView) taglinearlayout).setImageBitmap(GetBitMap(""));
                            // The slot view's own tag is "i_j", so parent and child equal i and j
                            // here.
                            int parent = Integer.parseInt(taglinearlayout.getTag().toString().split("_")[0]);
                            int child = Integer.parseInt(taglinearlayout.getTag().toString().split("_")[1]);
                            String tag = slotTags[parent][child];
                            View viewfrag = baseview.findViewWithTag(tag);
                            // Index i is the box the picture flies out of.
                            AnimationUp(viewfrag, i);
                        }

                        slotTags[i][j] = "";
                    }
                }
                // Shows the caption for CurrentStep, which makeCalculate and calculate advance
                // while steps remain.
                stepLabel.setText(stepTexts.split("\\|")[CurrentStep]);
                AlphaAnimation aa = new AlphaAnimation(0f, 1f);
                aa.setDuration(2000);
                stepLabel.setAnimation(aa);
            }
        }
    };



    /**
     * Posted by the btn3 callback; it only forwards message 1 to the handler.
     */
    Runnable Runnable = new Runnable() {
        @Override
        public void run() {
            Handler.sendEmptyMessage(1);
        }
    };

    /**
     * Tapping a filled slot removes its picture: the slot is blanked, the picture flies back to
     * the grid and becomes visible again, and its tag leaves lstCount.
     */
    class Click implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if ( isSubmit ) {
                ((ImageView) v).setImageBitmap(GetBitMap(""));
                int parent = Integer.parseInt(v.getTag().toString().split("_")[0]);
                int child = Integer.parseInt(v.getTag().toString().split("_")[1]);
                String tag = slotTags[parent][child];
                if (tag.equals("")) {
                    return;
                }
                View viewfrag = baseview.findViewWithTag(tag);
                AnimationUp(viewfrag, parent);

                slotTags[parent][child] = "";
                // List.remove(Object) drops one matching entry, which balances the single add made
                // per drop.
                lstCount.remove(tag);
                for (int i = 0; i < lstCount.size(); i++) {

                }
            }
        }
    }


    /**
     * Animates a picture from box index back to its layout position. Example at density 3: a box
     * at (100, 800) and a picture at (300, 200) give x = 100 + 180 - 300 = -20 and y = 800 + 60 -
     * 200 = 660. The picture therefore starts 60dp right of and 20dp below the box corner and
     * slides to offset 0.
     */
    void AnimationUp(View view, int index) {
        int[] start_location = new int[2];
        view.getLocationOnScreen(start_location);

        int x = widths[index] + UIUtils.dip2px(mContext, 60) - start_location[0];
        int y = heights[index] + UIUtils.dip2px(mContext, 20) - start_location[1];

        Animation am = new TranslateAnimation(x, 0, y, 0);
        am.setDuration(300);

        view.startAnimation(am);
        // Makes visible again a picture that the drop had hidden.
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Only a complete placement is checked; if any picture is still in the grid, the step
        // counts as failed. In both cases, code 3 is reported and the step advances while steps
        // remain, and code 1 is reported on the last step.
        if (lstCount.size() == compParam.length) {
            calculate();
        } else {
            if(CurrentStep<TotalStep-1){
                mCalculationInterface.Calculation(false,3);
                CurrentStep++;
            }else {
                mCalculationInterface.Calculation(false,1);
            }
        }
    }

    // 同一框内相邻图片在当前步骤的属性须一致
    void calculate() {
        // Walks the boxes in order and their slots in order. Each filled slot after the first is
        // compared with the nearest earlier filled slot in the same box on segment CurrentStep+1;
        // boxes are never compared with each other. The first mismatch reports failure once, and
        // isPass then skips the remaining boxes. Example at step 0: "a_red_big" followed by
        // "b_red_small" match on "red".
        boolean isPass = true;
        for (int i = 0; i < slotTags.length; i++) {

            if (isPass) {
                for (int j = 0; j < slotTags[i].length; j++) {

                    if (!slotTags[i][j].equals("") && j != 0) {
                        if (!slotTags[i][j].split("_")[CurrentStep + 1].equals(prevFilled(slotTags[i], j).split("_")[CurrentStep + 1])) {
                            isPass = false;
                            if(CurrentStep<TotalStep-1){
                                mCalculationInterface.Calculation(false,3);
                                CurrentStep++;
                            }else {
                                mCalculationInterface.Calculation(false,1);
                            }
                            break;
                        } else {
                            // Each passing tag is counted, and success is reported once, when the
                            // count reaches lstCount.size() after the last filled slot passes.
                            lstRight.add(slotTags[i][j]);
                            if (lstRight.size() == lstCount.size()) {
                                if(CurrentStep<TotalStep-1){
                                    mCalculationInterface.Calculation(true,3);
                                    CurrentStep++;
                                }else {
                                    mCalculationInterface.Calculation(true,1);
                                }
                            }
                        }
                    } else {
                        // A picture in slot 0 has nothing before it, so it always passes.
                        if (!slotTags[i][j].equals("") && j == 0) {
                            lstRight.add(slotTags[i][j]);
                            if (lstRight.size() == lstCount.size()) {
                                if(CurrentStep<TotalStep-1){
                                    mCalculationInterface.Calculation(true,3);
                                    CurrentStep++;
                                }else {
                                    mCalculationInterface.Calculation(true,1);
                                }
                            }
                        }
                    }
                }
            }
        }

    }
    /**
     * Returns the nearest non-empty slot before j, or row[j] itself when none exists, so a picture
     * with only empty slots before it compares equal to itself and passes. Example: ["", "x", "y"]
     * with j 2 returns "x".
     */
    private String prevFilled(String[] row, int j) {
        for (int p = j - 1; p >= 0; p--) {
            if (!row[p].equals("")) {
                return row[p];
            }
        }
        return row[j];
    }
    @Override
    public void setCalculationInterface(CalculationInterface p) {
        super.setCalculationInterface(p);
        // Kept so that makeCalculate and calculate can report results.
        this.mCalculationInterface = p;
    }
    @Override
    public void sendData(String mDirections, String mCompParam, String mRequireParam, String mRequire, String titleName, String creatLibColor, String creatLibSpePre, String creatLibSprParam, String creatLibSpritParam, String creatLibSpeSpr, String controlBarName, String isRandom) {
        super.sendData(mDirections, mCompParam, mRequireParam, mRequire, titleName, creatLibColor, creatLibSpePre, creatLibSprParam, creatLibSpritParam, creatLibSpeSpr, controlBarName, isRandom);
        compParam = mCompParam.split(",");
        ShowCount=compParam.length;
        // Example: a require parameter "x:A,B,C|D:s1|s2" gives requireSpec "A,B,C|D", llNum 3,
        // stepTexts "s1|s2" and TotalStep 2; part 0 is not used here.
        String[] requireTexts = mRequireParam.split(":");
        requireSpec = requireTexts[1];
        stepTexts = requireTexts[2];
        TotalStep = stepTexts.split("\\|").length;
        compRequire = requireSpec.split("\\|")[0].split(",");
        llNum=compRequire.length;
        // Only the outer array is created here; AddLinearLayout allocates each box's six slots.
        slotTags=new String[llNum][];
        Log.e(TAG, "sendData: "+llNum );
        require = mRequire;
    }
    /**
     * Touch position recorded at ACTION_DOWN.
     */
    float startx, starty;
    /**
     * Drag handler for grid pictures, active only while isSubmit is true. Returning true consumes
     * every event, so the picture keeps receiving MOVE and UP.
     */
    class TouchEvent implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if ( isSubmit) {
                int[] acLocation = {0, 0};
                int curx = (int) event.getRawX();
                int cury = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Keeps a scrolling parent from taking over the gesture mid-drag.
                        v.getParent().requestDisallowInterceptTouchEvent(true);

                        // Only the first touch after btn3 notifies the button-status listener.
                        if ( firstChangeBtnStatus){
                            mChangeBtnStatusInterface.BtnStatusChange();
                            firstChangeBtnStatus = false;
                        }
                        acLocation[0] = (int) event.getX();
                        acLocation[1] = (int) event.getY() - v.getTop();
                        startx = event.getX();
                        starty = event.getY();
                        // Saved so that ACTION_UP can put the picture back in its grid cell.
                        lp_index = (RelativeLayout.LayoutParams) v.getLayoutParams();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // When the finger is within 96dp of the right edge (measured after the
                        // 21dp margin) and height - cury - BaseLocation[1] + 16dp is not negative,
                        // the left margin is pinned to width - 96dp. Every other branch sets
                        // margins from the raw touch point minus BaseLocation and minus the view's
                        // size, which places the picture up and to the left of the finger.
                        if (width - (curx - UIUtils.dip2px(mContext, 21)) < UIUtils.dip2px(mContext, 96)) {
                            if (height - cury - BaseLocation[1] + UIUtils.dip2px(mContext, 16) < 0) {
                                ViewGroup.LayoutParams ll = v.getLayoutParams();
                                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ll.width, ll.height);
                                param.setMargins(curx - acLocation[0] - 0 - BaseLocation[0] - v.getWidth(), cury - acLocation[1] - 0 - BaseLocation[1] - v.getHeight(), 0, 0);
                                v.setLayoutParams(param);
                            } else {
                                ViewGroup.LayoutParams ll = v.getLayoutParams();
                                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ll.width, ll.height);
                                param.setMargins(width - UIUtils.dip2px(mContext, 96) - 0, cury - acLocation[1] - 0 - BaseLocation[1] - v.getHeight(), 0, 0);
                                v.setLayoutParams(param);
                            }
                        } else {
                            if (height - cury - BaseLocation[1] + UIUtils.dip2px(mContext, 16) < 0) {
                                ViewGroup.LayoutParams ll = v.getLayoutParams();
                                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ll.width, ll.height);
                                param.setMargins(curx - acLocation[0] - 0 - BaseLocation[0] - v.getWidth(), cury - acLocation[1] - 0 - BaseLocation[1] - v.getHeight(), 0, 0);
                                v.setLayoutParams(param);
                            } else {
                                ViewGroup.LayoutParams ll = v.getLayoutParams();
                                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ll.width, ll.height);
                                param.setMargins(curx - acLocation[0] - 0 - BaseLocation[0] - v.getWidth(), cury - acLocation[1] - 0 - BaseLocation[1] - v.getHeight(), 0, 0);
                                v.setLayoutParams(param);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        // A drop goes to the first box k whose recorded corner lies within 152dp
                        // horizontally and 69dp vertically of the drop point, on either side;
                        // exact equality counts as outside.
                        for (int k = 0; k < widths.length; k++) {
                            int x, y;
                            x = widths[k];
                            y = heights[k];

                            boolean isXin = false, isYin = false;

                            if (curx - acLocation[0] - x < UIUtils.dip2px(mContext, 152) && curx - acLocation[0] - x > 0 || (x - (curx - acLocation[0]) < UIUtils.dip2px(mContext, 152) && x - (curx - acLocation[0]) > 0)) {
                                isXin = true;
                            }

                            if (cury - acLocation[1] - y < UIUtils.dip2px(mContext, 69) && cury - acLocation[1] - y > 0 || (y - (cury - acLocation[1]) < UIUtils.dip2px(mContext, 69) && y - (cury - acLocation[1]) > 0)) {
                                isYin = true;
                            }

                            if (isXin && isYin) {

                                boolean isUsed = true;

                                for (int c = 0; c < usedIndexes.size(); c++) {
                                    if (usedIndexes.get(c) == k) {
                                        isUsed = false;
                                    }
                                }
                                // The picture fills the box's first free slot, is hidden, and its
                                // tag is added to lstCount; a full box takes nothing, and the
                                // picture just returns.
                                if (isUsed) {
                                    for (int i = 0; i < slotTags[k].length; i++) {
                                        if (slotTags[k][i].equals("")) {
                                            View taglinearlayout = baseview.findViewWithTag(k + "_" + i);
                                            ImageView image = (ImageView) taglinearlayout;
                                            image.setImageBitmap(GetBitMap("fl_"+v.getTag().toString().split("_")[0]));
                                            slotTags[k][i] = v.getTag().toString();
                                            lstCount.add(v.getTag().toString());
                                            v.setVisibility(View.INVISIBLE);
                                            break;
                                        }
                                    }
                                }
                                // Stops at the first matching box, even if that box refused the
                                // drop.
                                break;
                            }
                        }
                        // Restores the original params: a dropped picture sits invisible in its
                        // grid cell, and a refused one is back in view.
                        v.setLayoutParams(lp_index);
                        break;
                }
            }
            return true;
        }
    }

}
