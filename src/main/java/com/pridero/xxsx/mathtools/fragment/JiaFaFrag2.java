/*
 * Builds a fill-in addition and subtraction exercise where the learner writes a three-number
 * calculation in two steps. The top row holds three number boxes, two sign circles, an "=" and a
 * final result box, and a lower box under the first sign holds the result of the first two
 * numbers. sendData stores the picture path, prompt, question numbers and question signs, and
 * onCreateView then shows the picture and builds the rows, giving each editable box an integer
 * tag. Tapping a box stores its tag in selectID and opens a keypad popup below it, and key presses
 * write into the box with that tag. makeCalculate runs Contrast, which parses the boxes, checks
 * the arithmetic and the use of the question's numbers, and reports through
 * mCalculationInterface.Calculation, so sendData has to run before both onCreateView and
 * makeCalculate.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;

import java.util.ArrayList;
import java.util.List;

/**加法填空
 *     两行算式输入框，点击输入框弹出数字键盘或符号键盘
 */
public class JiaFaFrag2 extends BaseFragment implements View.OnClickListener {
    /**
     * Editable boxes of the equation: tv1, tv3 and tv5 take the three numbers, tv2 and tv4 the
     * signs, tv7 the final result and tv8 the result of tv1 combined with tv3. Their tags are 1 to
     * 5 for tv1 to tv5, then 6 for tv7 and 7 for tv8, so the last two are looked up by tags that
     * differ from their names.
     */
    TextView tv1, tv2, tv3, tv4, tv5, tv7, tv8;
    /**
     * Container below the picture that receives the three rows; it is separate from the inherited
     * ll_content, which receives the inflated layout.
     */
    LinearLayout ll_Content;
    String compParam;//图片路径
    /**
     * Question numbers from the second colon-separated part of the nums string. Contrast blanks
     * each entry it matches, so one entry cannot be claimed by two boxes.
     */
    String[] Nums;
    /**
     * Question signs from the third colon-separated part of the nums string; Contrast reads
     * signs[0] and, unless there is a single "+", also signs[1].
     */
    String[] signs;
    ImageView iv_content;
    String[] compRequire;
    boolean b = true;
    /**
     * textContent is the working text of the box being edited: onClick loads it from the tapped
     * box, and digit and delete keys change it and copy it back into that box. The numbered copies
     * mirror it for the boxes tagged 1, 3, 5, 6 and 7 after each key press.
     */
    String textContent = "", textContent1 = "", textContent3 = "", textContent5 = "", textContent6 = "", textContent7 = "";
    /**
     * Collects the question numbers that Contrast matches against the boxes; its size decides the
     * verdict, so it has to be empty when a check starts.
     */
    List<String> lst = new ArrayList<>();
    /**
     * Set by setCalculationInterface; each verdict from Contrast is passed to it.
     */
    CalculationInterface mCalculationInterface;

    /**
     * Inflates the exercise layout into the inherited ll_content, sizes the picture and the rows,
     * and returns the inherited baseview rather than the inflated view, so the layout is reached
     * as a child of baseview.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = View.inflate(mContext, R.layout.jiafafragment, null);
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ll_content.addView(view);
        iv_content = (ImageView) view.findViewById(R.id.jiafagrag_iv);
        ll_Content = (LinearLayout) view.findViewById(R.id.jiafagrag_ll);
        // ll_Content is centered and placed 20dp below the picture view with id jiafagrag_iv.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.BELOW, R.id.jiafagrag_iv);
        lp.setMargins(0, UIUtils.dip2px(mContext, 20), 0, 0);
        ll_Content.setLayoutParams(lp);
        // The prompt comes from require, which sendData assigns, so the view shows whatever
        // require holds at the moment it is created.
        tv_content.setText(require);
        AddImg();
        // Each AddTextll method appends one row to ll_Content, so these calls set the row order.
        AddTextll1();
        AddTextll2();
        AddTextll3();
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String symbolText) {
                // setTag stored boxed Integers, and findViewWithTag compares with equals, so the
                // int selectID finds the box that was tapped last.
                TextView tv = (TextView) baseview.findViewWithTag(selectID);
                tv.setText(symbolText);
            }
        });
        return baseview;
    }

    /**
     * Shows the bitmap GetBitMap returns for compParam in a 345 by 185 dp area, centered
     * horizontally and 20dp from the top.
     */
    void AddImg() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 185));
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.setMargins(0, UIUtils.dip2px(mContext, 20), 0, 0);
        iv_content.setLayoutParams(lp);
        iv_content.setImageBitmap(GetBitMap(compParam));
    }

    /**第一行
     */
    void AddTextll1() {
        // Top row, 290dp wide and centered. Its children add up to 280dp: three 36dp number boxes,
        // two 34dp sign circles with 10dp on each side (54dp each), a 30dp "=" label and a 34dp
        // result box, which leaves 10dp spare.
        LinearLayout linearLayout = new LinearLayout(mContext);
        ll_Content.addView(linearLayout);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 290), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout.setLayoutParams(lp);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // First number box, tag 1. Every editable box uses this fragment as its click listener, so
        // each tap goes to onClick.
        tv1 = new TextView(mContext);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
        lp1.gravity = Gravity.CENTER_VERTICAL;
        tv1.setLayoutParams(lp1);
        // setTextSize takes sp by default, so the pixel values are converted with px2sp first.
        tv1.setTextSize(UIUtils.px2sp(mContext, 48));
        tv1.setGravity(Gravity.CENTER);
        tv1.setTag(1);
        tv1.setOnClickListener(this);
        linearLayout.addView(tv1);
        tv1.setBackgroundResource(R.drawable.jiafaqi2border);

        // First sign circle, tag 2. onClick opens the sign keypad for tags 2 and 4 and the digit
        // keypad for every other tag.
        tv2 = new TextView(mContext);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 34), UIUtils.dip2px(mContext, 34));
        lp2.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
        lp2.gravity = Gravity.CENTER_VERTICAL;
        tv2.setLayoutParams(lp2);
        tv2.setGravity(Gravity.CENTER);
        tv2.setTag(2);
        tv2.setTextSize(UIUtils.px2sp(mContext, 44));
        tv2.setOnClickListener(this);
        linearLayout.addView(tv2);
        tv2.setBackgroundResource(R.drawable.circle_w1_5e5e5e);

        // Second number box, tag 3.
        tv3 = new TextView(mContext);
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
        lp3.gravity = Gravity.CENTER_VERTICAL;
        tv3.setLayoutParams(lp3);
        tv3.setTextSize(UIUtils.px2sp(mContext, 48));
        tv3.setGravity(Gravity.CENTER);
        tv3.setTag(3);
        tv3.setOnClickListener(this);
        linearLayout.addView(tv3);
        tv3.setBackgroundResource(R.drawable.jiafaqi2border);

        // Second sign circle, tag 4, sized and spaced the same way as tv2.
        tv4 = new TextView(mContext);
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 34), UIUtils.dip2px(mContext, 34));
        lp4.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
        lp4.gravity = Gravity.CENTER_VERTICAL;
        tv4.setLayoutParams(lp4);
        tv4.setTextSize(UIUtils.px2sp(mContext, 44));
        tv4.setGravity(Gravity.CENTER);
        tv4.setOnClickListener(this);
        tv4.setTag(4);
        linearLayout.addView(tv4);
        tv4.setBackgroundResource(R.drawable.circle_w1_5e5e5e);

        // Third number box, tag 5.
        tv5 = new TextView(mContext);
        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
        lp5.gravity = Gravity.CENTER_VERTICAL;
        tv5.setLayoutParams(lp5);
        linearLayout.addView(tv5);
        tv5.setTextSize(UIUtils.px2sp(mContext, 48));
        tv5.setTag(5);
        tv5.setOnClickListener(this);
        tv5.setGravity(Gravity.CENTER);
        tv5.setBackgroundResource(R.drawable.jiafaqi2border);


        // Fixed "=" label with no tag and no listener, so it can never become the selected box.
        TextView tvcaldengyu = new TextView(mContext);
        LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 36));
        lp6.gravity = Gravity.CENTER_VERTICAL;
        tvcaldengyu.setLayoutParams(lp6);
        tvcaldengyu.setTextSize(UIUtils.px2sp(mContext, 48));
        tvcaldengyu.setText("=");
        tvcaldengyu.setGravity(Gravity.CENTER);
        linearLayout.addView(tvcaldengyu);

        // Final result box with tag 6, not 7. Contrast compares it with all three numbers
        // combined.
        tv7 = new TextView(mContext);
        LinearLayout.LayoutParams lp7 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 34), UIUtils.dip2px(mContext, 34));
        lp7.gravity = Gravity.CENTER_VERTICAL;
        tv7.setLayoutParams(lp7);
        tv7.setTag(6);
        tv7.setTextSize(UIUtils.px2sp(mContext, 48));
        tv7.setGravity(Gravity.CENTER);
        tv7.setOnClickListener(this);
        linearLayout.addView(tv7);
        tv7.setBackgroundResource(R.drawable.jiafaqi2border);
    }

    /**
     * Middle row: a 36dp spacer the width of the first number box, then a 54 by 27 dp line image.
     * The image is as wide as the first sign circle plus its two 10dp margins, so the line starts
     * at the left edge of that circle's slot.
     */
    void AddTextll2() {
        LinearLayout linearLayout = new LinearLayout(mContext);
        ll_Content.addView(linearLayout);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 290), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout.setLayoutParams(lp);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // This local tv1 shadows the field tv1. It is only an empty spacer and leaves the first
        // number box untouched.
        TextView tv1 = new TextView(mContext);
        tv1.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(tv1);

        ImageView iv = new ImageView(mContext);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 54), UIUtils.dip2px(mContext, 27));
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iv.setLayoutParams(lp1);
        iv.setImageResource(R.drawable.cal_line);
        linearLayout.addView(iv);
    }

    /**
     * Bottom row with the intermediate result box. Its 44dp left margin puts its center at 62dp,
     * next to the first sign circle's center at 63dp (36 + 10 + 17), so it sits under the line
     * image.
     */
    void AddTextll3() {
        LinearLayout linearLayout = new LinearLayout(mContext);
        ll_Content.addView(linearLayout);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 290), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout.setLayoutParams(lp);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        tv8 = new TextView(mContext);
        LinearLayout.LayoutParams lp30 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
        lp30.setMargins(UIUtils.dip2px(mContext, 44), 0, 0, 0);
        lp30.gravity = Gravity.CENTER_VERTICAL;
        tv8.setLayoutParams(lp30);
        tv8.setTextSize(UIUtils.px2sp(mContext, 48));
        tv8.setGravity(Gravity.CENTER);
        // This box is stored in tv8 but tagged 7, and Contrast checks it against tv1 combined with
        // tv3.
        tv8.setTag(7);
        tv8.setOnClickListener(this);
        linearLayout.addView(tv8);
        tv8.setBackgroundResource(R.drawable.jiafaqi2border);
    }

    /**
     * Stores the question data. nums is split on ":" and the second and third parts are split on
     * ","; for example "q:10,6,4:+,-" gives Nums {"10","6","4"} and signs {"+","-"}, and the first
     * part is not read here. If nums has fewer than three colon-separated parts, the indexing
     * throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void sendData(String number, String compParam, String nums, String require,
                         String compRequire, String options, String addinfo, String Desc,
                         String gbAnswer, String knowlegid,
                         String stringCapitalNumber, String keyword1keyword2keyword3) {
        super.sendData(number, compParam, nums, require, compRequire, options, addinfo, Desc, gbAnswer, knowlegid, stringCapitalNumber, keyword1keyword2keyword3);
        this.compParam = compParam;//图片路径
        this.require = require;//题目要求
        // Assigning Nums again replaces any entries that Contrast blanked during an earlier check.
        this.Nums = nums.split(":")[1].split(",");
        this.signs = nums.split((":"))[2].split(",");

    }

    /**
     * Screen position of the box tapped last. The layout listeners in onClick read this field when
     * they fire, so they use the position of the most recent tap.
     */
    int location[];

    /**
     * Handles a tap on an editable box, but only while isSubmit is true. The first tap it accepts
     * notifies mChangeBtnStatusInterface, and clearing firstChangeBtnStatus keeps that to one
     * notification.
     */
    @Override
    public void onClick(View view) {
        if (isSubmit) {
            if (firstChangeBtnStatus) {
                mChangeBtnStatusInterface.BtnStatusChange();
                firstChangeBtnStatus = false;
            }
            // TvClick and the symbol callback both use this tag to find the box to write into.
            // textContent starts from the box's current text, so new digits append to what is
            // already there.
            selectID = (int) view.getTag();
            textContent = ((TextView) view).getText().toString();
            // The first argument is 2 for the sign circles and 1 for the number boxes, the same
            // codes the one-argument showPopup below uses for its sign and digit keypads.
            if (selectID == 2 || selectID == 4) {
                showPopup(2, 1, POPUP_UP);

            } else {
                showPopup(1, 1, POPUP_UP);
            }
            location = new int[2];
            //获取view相对于屏幕的位置
            view.getLocationOnScreen(location);
            // The first showing uses popwidth from an earlier measurement, because the new popup's
            // width is only known after layout. It places the popup 51dp below the top of the box.
            pw.showAtLocation(baseview, Gravity.TOP | Gravity.LEFT, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));

            // After the first layout this listener removes itself so it runs only once, stores
            // half the measured width in popwidth, and shows the popup again so that its center
            // lies on the box's left edge. For a box at x 300 and a popup 400 wide, popwidth
            // becomes 200 and the popup is reshown at x 100.
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    popwidth = pw.getContentView().getMeasuredWidth() / 2;
                    pw.dismiss();
                    pw.showAtLocation(baseview, Gravity.TOP | Gravity.LEFT, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));
                    // A second one-shot listener waits for the reshown popup's layout, then passes
                    // ChangeSanjiao the distance from the popup's left edge to the box's left edge
                    // plus 10dp. With the numbers above and the popup at x 100, that is 200 plus
                    // 10dp; the popup's measured position is used, so any shift the system applied
                    // is included.
                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int location1[] = new int[2];
                            popupview.getLocationOnScreen(location1);
                            ChangeSanjiao(location[0] - location1[0] + UIUtils.dip2px(mContext, 10));
                        }
                    });
                }
            });
        }

    }

    /**
     * Key handler for the keypads, with one instance per key; the clicked view's id selects the
     * action. Ids 0 to 9 append that digit, 10 closes the popup, 11 deletes the last character,
     * and 12 and 13 write "+" or "-". Like onClick, it does nothing unless isSubmit is true.
     */
    class TvClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (isSubmit) {
                switch (v.getId()) {
                    // Digits are appended only while textContent is shorter than two characters,
                    // so a number box holds at most two digits and a third press is ignored.
                    case 0:
                        if (textContent.length() < 2) {
                            textContent += "0";
                            TextView tv = (TextView) baseview.findViewWithTag(selectID);
                            tv.setText(textContent);
                        }
                        break;
                    case 1:
                        if (textContent.length() < 2) {
                            textContent += "1";
                            TextView tv = (TextView) baseview.findViewWithTag(selectID);
                            tv.setText(textContent);
                        }
                        break;
                    case 2:
                        if (textContent.length() < 2) {
                            textContent += "2";
                            TextView tv = (TextView) baseview.findViewWithTag(selectID);
                            tv.setText(textContent);
                        }
                        break;
                    case 3:
                        if (textContent.length() < 2) {
                            textContent += "3";
                            TextView tv = (TextView) baseview.findViewWithTag(selectID);
                            tv.setText(textContent);
                        }
                        break;
                    case 4:
                        if (textContent.length() < 2) {
                            textContent += "4";
                            TextView tv = (TextView) baseview.findViewWithTag(selectID);
                            tv.setText(textContent);
                        }
                        break;
                    case 5:
                        if (textContent.length() < 2) {
                            textContent += "5";
                            TextView tv = (TextView) baseview.findViewWithTag(selectID);
                            tv.setText(textContent);
                        }
                        break;
                    case 6:
                        if (textContent.length() < 2) {
                            textContent += "6";
                            TextView tv = (TextView) baseview.findViewWithTag(selectID);
                            tv.setText(textContent);
                        }
                        break;
                    case 7:
                        if (textContent.length() < 2) {
                            textContent += "7";
                            TextView tv = (TextView) baseview.findViewWithTag(selectID);
                            tv.setText(textContent);
                        }
                        break;
                    case 8:
                        if (textContent.length() < 2) {
                            textContent += "8";
                            TextView tv = (TextView) baseview.findViewWithTag(selectID);
                            tv.setText(textContent);
                        }
                        break;
                    case 9:
                        if (textContent.length() < 2) {
                            textContent += "9";
                            TextView tv = (TextView) baseview.findViewWithTag(selectID);
                            tv.setText(textContent);
                        }
                        break;
                    // Closing the popup leaves the box text as it is.
                    case 10:
                        pw.dismiss();
                        break;
                    // Deletion works on textContent, which onClick loaded from the box, and does
                    // nothing when it is already empty.
                    case 11:
                        if (textContent.length() > 0) {
                            textContent = textContent.substring(0, textContent.length() - 1);
                            TextView tv = (TextView) baseview.findViewWithTag(selectID);
                            tv.setText(textContent);
                        }
                        break;
                    // Sign keys write straight into the selected box and leave textContent
                    // unchanged.
                    case 12:
                        TextView tv = (TextView) baseview.findViewWithTag(selectID);
                        tv.setText("+");
                        break;
                    // This variable is named tv1 because the tv declared under case 12 stays in
                    // scope for the rest of the switch body.
                    case 13:
                        TextView tv1 = (TextView) baseview.findViewWithTag(selectID);
                        tv1.setText("-");
                        break;


                }
                // After any key, the working text is copied into the mirror field for the selected
                // box. Tags 2 and 4, the sign circles, have no mirror.
                switch (selectID) {
                    case 1:
                        textContent1 = textContent;
                        break;
                    case 3:
                        textContent3 = textContent;
                        break;
                    case 5:
                        textContent5 = textContent;
                        break;
                    case 6:
                        textContent6 = textContent;
                        break;
                    case 7:
                        textContent7 = textContent;
                        break;
                }
            }


        }
    }

    /**弹出键盘
     */
    void showPopup(int type) {
        // Builds a new popup view on each call, with a triangle image in JPsanjiao and keys in
        // JPcontent. Type 1 gives the digit keypad and type 2 the sign keypad; any other value
        // leaves only the triangle.
        popupview = getActivity().getLayoutInflater().inflate(R.layout.jianpanpopup, null);
        JPsanjiao = popupview.findViewById(R.id.jianpansanjiao);
        JPcontent = popupview.findViewById(R.id.jianpancontent);
        ImageView iv = new ImageView(mContext);
        iv.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 19), UIUtils.dip2px(mContext, 15)));
        iv.setImageResource(R.drawable.sanjiao);
        JPsanjiao.addView(iv);
        if (type == 1) {
            // Four rows of three 42dp keys, each row 27dp in from both sides. The first row has a
            // 24dp top margin, the others 5dp, and the last also has a 24dp bottom margin. A row
            // is 3 × 42 + 2 × 5 = 136dp of keys plus 54dp of side margins.
            for (int i = 0; i < 4; i++) {
                LinearLayout linearLayout = new LinearLayout(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 42));
                if (i == 0) {
                    lp.setMargins(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 24), UIUtils.dip2px(mContext, 27), 0);
                } else if (i == 1 || i == 2) {
                    lp.setMargins(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 5), UIUtils.dip2px(mContext, 27), 0);
                } else {
                    lp.setMargins(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 5), UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 24));
                }
                linearLayout.setLayoutParams(lp);
                JPcontent.addView(linearLayout);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                for (int j = 0; j < 3; j++) {
                    TextView tv = new TextView(mContext);
                    LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 42), UIUtils.dip2px(mContext, 42));
                    // Every key except the last one in a row gets a 5dp gap on its right.
                    if (j != 2) {
                        lp1.setMargins(0, 0, UIUtils.dip2px(mContext, 5), 0);
                    }
                    if (i != 3) {
                        // Rows 0 to 2 show the digits 1 to 9, each with an id equal to its digit,
                        // and TvClick switches on that id. For i = 2 and j = 0, k = 0 + 1 + 6 = 7.
                        int k = j + 1 + i * 3;
                        tv.setText(k + "");
                        tv.setId(k);
                        tv.setOnClickListener(new TvClick());
                        tv.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
                        tv.setTextSize(UIUtils.px2sp(mContext, 50));
                        tv.setTextColor(getResources().getColor(R.color.titleUnSelect));
                        tv.setGravity(Gravity.CENTER);
                        tv.setLayoutParams(lp1);
                        linearLayout.addView(tv);
                    } else {
                        // The bottom row holds confirm (id 10), 0 (id 0) and delete (id 11). The
                        // TextView created at the top of the loop is added only for the middle
                        // cell.
                        if (j == 0) {
                            RelativeLayout rl_queding = new RelativeLayout(mContext);
                            rl_queding.setLayoutParams(lp1);
                            rl_queding.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
                            linearLayout.addView(rl_queding);
                            ImageView iv_queding = new ImageView(mContext);
                            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 18), UIUtils.dip2px(mContext, 18));
                            lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
                            iv_queding.setLayoutParams(lp2);
                            iv_queding.setBackgroundResource(R.drawable.confirm);
                            rl_queding.setId(10);
                            rl_queding.addView(iv_queding);
                            rl_queding.setOnClickListener(new TvClick());
                        }
                        if (j == 1) {
                            tv.setText("0");
                            tv.setId(0);
                            tv.setOnClickListener(new TvClick());
                            tv.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
                            tv.setTextSize(UIUtils.px2sp(mContext, 50));
                            tv.setTextColor(getResources().getColor(R.color.titleUnSelect));
                            tv.setGravity(Gravity.CENTER);
                            tv.setLayoutParams(lp1);
                            linearLayout.addView(tv);
                        }
                        if (j == 2) {
                            RelativeLayout rl_del = new RelativeLayout(mContext);
                            rl_del.setLayoutParams(lp1);
                            rl_del.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
                            linearLayout.addView(rl_del);
                            ImageView iv_del = new ImageView(mContext);
                            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 18), UIUtils.dip2px(mContext, 18));
                            lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
                            iv_del.setLayoutParams(lp2);
                            iv_del.setImageResource(R.drawable.delete);
                            rl_del.setId(11);
                            rl_del.addView(iv_del);
                            rl_del.setOnClickListener(new TvClick());
                        }
                    }
                }
            }
        } else if (type == 2) {
            // The sign keypad is a single row with "+" (id 12) and "-" (id 13) and a 5dp gap
            // between them.
            LinearLayout linearLayout = new LinearLayout(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 42));
            lp.setMargins(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 24), UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 24));
            linearLayout.setLayoutParams(lp);
            JPcontent.addView(linearLayout);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            TextView tv = new TextView(mContext);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 42), UIUtils.dip2px(mContext, 42));
            lp1.setMargins(0, 0, UIUtils.dip2px(mContext, 5), 0);
            tv.setText("+");
            tv.setId(12);
            tv.setOnClickListener(new TvClick());
            tv.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
            tv.setTextSize(UIUtils.px2sp(mContext, 50));
            tv.setTextColor(getResources().getColor(R.color.titleUnSelect));
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(lp1);
            linearLayout.addView(tv);

            TextView tv1 = new TextView(mContext);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 42), UIUtils.dip2px(mContext, 42));
            tv1.setText("-");
            tv1.setId(13);
            tv1.setOnClickListener(new TvClick());
            tv1.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
            tv1.setTextSize(UIUtils.px2sp(mContext, 50));
            tv1.setTextColor(getResources().getColor(R.color.titleUnSelect));
            tv1.setGravity(Gravity.CENTER);
            tv1.setLayoutParams(lp2);
            linearLayout.addView(tv1);
        }

        // The window wraps its content, which is why onClick measures it after layout before
        // placing it for good.
        pw = new PopupWindow(popupview, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置点击空白处其他地方弹出框消失
        pw.setTouchable(true);
        pw.setOutsideTouchable(true);
        // Setting a background drawable, even one with no bitmap, lets outside touches dismiss the
        // popup on platform versions that ignore setOutsideTouchable without a background.
        pw.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
    }

    /**
     * Hands the callback to the base class and also keeps it in mCalculationInterface for
     * Contrast.
     */
    @Override
    public void setCalculationInterface(CalculationInterface calculationInterface) {
        super.setCalculationInterface(calculationInterface);
        mCalculationInterface = calculationInterface;
    }

    /**
     * Runs the base class step first, then checks the answer with Contrast.
     */
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        Contrast();

    }

    /**检查答案是否正确
     * 结果通过 mCalculationInterface 回调，正确为true，错误为false
     */
    void Contrast() {
        //判断所有输入框都已填写
        if (!tv1.getText().toString().equals("") && !tv1.getText().toString().equals("")
                && !tv2.getText().toString().equals("") && !tv3.getText().toString().equals("")
                && !tv4.getText().toString().equals("") && !tv5.getText().toString().equals("")
                && !tv7.getText().toString().equals("") && !tv8.getText().toString().equals("")) {

            // This point is reached only when every box has text. A single "+" sign means all
            // three numbers are added: tv2 and tv4 must both be "+", tv8 must equal tv1 + tv3, and
            // tv7 must equal the sum of all three. For Nums 5,3,2, one accepted answer is 5 + 3 +
            // 2 with tv8 8 and tv7 10.
            if (signs[0].equals("+") && signs.length == 1) {
                if (tv2.getText().toString().equals("+") && tv4.getText().toString().equals("+")) {
                    // The keypad puts at most two digits into a number box, but any box holding
                    // non-digit text makes parseInt throw NumberFormatException here.
                    int sum1 = Integer.parseInt(tv1.getText().toString());
                    int sum3 = Integer.parseInt(tv3.getText().toString());
                    int sum8 = Integer.parseInt(tv8.getText().toString());
                    int sum5 = Integer.parseInt(tv5.getText().toString());
                    int sum7 = Integer.parseInt(tv7.getText().toString());
                    if (sum7 == sum1 + sum3 + sum5) {
                        if (sum1 + sum3 == sum8) {
                            //判断三个加数是否为题目中的
                            for (int i = 0; i < Nums.length; i++) {
                                // Each box claims the first matching question number and blanks
                                // it, so a value used twice must appear twice in Nums. With Nums
                                // 4,4,2, the boxes 4, 4, 2 make three matches, but 4, 2, 2 make
                                // only two.
                                if (tv1.getText().toString().equals(Nums[i])) {
                                    lst.add(Nums[i]);
                                    Nums[i] = "";
                                    break;
                                }
                            }
                            for (int i = 0; i < Nums.length; i++) {
                                if (tv3.getText().toString().equals(Nums[i])) {
                                    lst.add(Nums[i]);
                                    Nums[i] = "";
                                    break;
                                }
                            }
                            for (int i = 0; i < Nums.length; i++) {
                                if (tv5.getText().toString().equals(Nums[i])) {
                                    lst.add(Nums[i]);
                                    Nums[i] = "";
                                    break;
                                }
                            }
                            // Three matches mean the boxes use exactly the question's numbers, in
                            // any order. The blanked entries and the items added to lst both
                            // remain after this call.
                            if (lst.size() == 3) {
                                mCalculationInterface.Calculation(true, 1);
                            } else {
                                mCalculationInterface.Calculation(false, 1);
                            }
                        } else {
                            mCalculationInterface.Calculation(false, 1);
                        }
                    } else {
                        mCalculationInterface.Calculation(false, 1);
                    }
                } else {
                    // Reached when either sign circle holds something other than "+".
                    mCalculationInterface.Calculation(false, 1);
                }
            } else {
                // With two signs, at most one of the three following checks can apply, because
                // they test "+,+", "-,-" and the two mixed pairs. The "+,+" check uses the same
                // rules as the single "+" case above.
                if (signs[0].equals("+") && signs[1].equals("+")) {
                    if (tv2.getText().toString().equals("+") && tv4.getText().toString().equals("+")) {
                        int sum1 = Integer.parseInt(tv1.getText().toString());
                        int sum3 = Integer.parseInt(tv3.getText().toString());
                        int sum8 = Integer.parseInt(tv8.getText().toString());
                        int sum5 = Integer.parseInt(tv5.getText().toString());
                        int sum7 = Integer.parseInt(tv7.getText().toString());
                        if (sum7 == sum1 + sum3 + sum5) {
                            if (sum1 + sum3 == sum8) {
                                //判断三个加数是否为题目中的
                                for (int i = 0; i < Nums.length; i++) {
                                    if (tv1.getText().toString().equals(Nums[i])) {
                                        lst.add(Nums[i]);
                                        Nums[i] = "";
                                        break;
                                    }
                                }
                                for (int i = 0; i < Nums.length; i++) {
                                    if (tv3.getText().toString().equals(Nums[i])) {
                                        lst.add(Nums[i]);
                                        Nums[i] = "";
                                        break;
                                    }
                                }
                                for (int i = 0; i < Nums.length; i++) {
                                    if (tv5.getText().toString().equals(Nums[i])) {
                                        lst.add(Nums[i]);
                                        Nums[i] = "";
                                        break;
                                    }
                                }
                                if (lst.size() == 3) {
                                    mCalculationInterface.Calculation(true, 1);
                                } else {
                                    mCalculationInterface.Calculation(false, 1);
                                }
                            } else {
                                mCalculationInterface.Calculation(false, 1);
                            }
                        } else {
                            mCalculationInterface.Calculation(false, 1);
                        }
                    } else {
                        mCalculationInterface.Calculation(false, 1);
                    }
                }

                // For "-,-" the learner must take the first question number and subtract the other
                // two. tv1 must equal Nums[0], and tv3 and tv5 must match the entries at indices 1
                // and 2 in either order. For Nums 20,5,3, one accepted answer is 20 - 5 - 3 with
                // tv8 15 and tv7 12.
                if (signs[0].equals("-") && signs[1].equals("-")) {
                    if (tv2.getText().toString().equals("-") && tv4.getText().toString().equals("-")) {
                        int sum1 = Integer.parseInt(tv1.getText().toString());
                        int sum3 = Integer.parseInt(tv3.getText().toString());
                        int sum8 = Integer.parseInt(tv8.getText().toString());
                        int sum5 = Integer.parseInt(tv5.getText().toString());
                        int sum7 = Integer.parseInt(tv7.getText().toString());
                        if (sum7 == sum1 - sum3 - sum5) {
                            //被减数必须是题目中的第一个数
                            if (tv1.getText().toString().equals(Nums[0])) {
                                if (sum1 - sum3 == sum8) {
                                    //判断两个减数是否为题目中的
                                    for (int i = 0; i < Nums.length; i++) {
                                        // Index 0 is skipped, so a number subtracted here has to
                                        // be found at index 1 or 2, even if it equals the first
                                        // number.
                                        if (tv3.getText().toString().equals(Nums[i]) && i != 0) {
                                            lst.add(Nums[i]);
                                            Nums[i] = "";
                                            break;
                                        }
                                    }
                                    for (int i = 0; i < Nums.length; i++) {
                                        if (tv5.getText().toString().equals(Nums[i]) && i != 0) {
                                            lst.add(Nums[i]);
                                            Nums[i] = "";
                                            break;
                                        }
                                    }

                                    // Two matches are enough here because tv1 was already checked
                                    // against Nums[0].
                                    if (lst.size() == 2) {
                                        mCalculationInterface.Calculation(true, 1);
                                    } else {
                                        //减数不是题目中的
                                        mCalculationInterface.Calculation(false, 1);
                                    }
                                } else {
                                    //不等于结果
                                    mCalculationInterface.Calculation(false, 1);
                                }
                            } else {
                                mCalculationInterface.Calculation(false, 1);
                            }
                        } else {
                            mCalculationInterface.Calculation(false, 1);
                        }
                    } else {
                        mCalculationInterface.Calculation(false, 1);
                    }
                }
                // Mixed signs are accepted in either order in the question. The learner may write
                // "+ then -" or "- then +"; either way the subtracted box must hold the number
                // that the question subtracts (Nums[1] after "-,+", Nums[2] after "+,-").
                if (signs[0].equals("+") && signs[1].equals("-") || signs[0].equals("-") && signs[1].equals("+")) {
                    int sub = signs[0].equals("-") ? 1 : 2;
                    // The learner's own sign order is read from tv2 and tv4 and does not have to
                    // follow the question's order. Any other pair in the sign circles is rejected.
                    if (tv2.getText().toString().equals("+") && tv4.getText().toString().equals("-")) {
                        int sum1 = Integer.parseInt(tv1.getText().toString());
                        int sum3 = Integer.parseInt(tv3.getText().toString());
                        int sum8 = Integer.parseInt(tv8.getText().toString());
                        int sum5 = Integer.parseInt(tv5.getText().toString());
                        int sum7 = Integer.parseInt(tv7.getText().toString());
                        if (sum7 == sum1 + sum3 - sum5) {
                            // In the "+ then -" layout, the subtracted box tv5 must be Nums[sub],
                            // and tv1 and tv3 must be the other two numbers. For example, with
                            // Nums 10,6,4 and "+,-": tv8 is 16 and tv7 is 12.
                            if (tv5.getText().toString().equals(Nums[sub])) {
                                if (sum1 + sum3 == sum8) {
                                    //判断两个加数是否为题目中的
                                    for (int i = 0; i < Nums.length; i++) {
                                        // The loops skip index sub, so tv1 and tv3 have to be the
                                        // two other question numbers, in either order.
                                        if (tv1.getText().toString().equals(Nums[i]) && i != sub) {
                                            lst.add(Nums[i]);
                                            Nums[i] = "";
                                            break;
                                        }
                                    }

                                    for (int i = 0; i < Nums.length; i++) {
                                        if (tv3.getText().toString().equals(Nums[i]) && i != sub) {
                                            lst.add(Nums[i]);
                                            Nums[i] = "";
                                            break;
                                        }
                                    }

                                    // Two matches mean both numbers added in tv1 and tv3 came from
                                    // the question's non-subtracted entries.
                                    if (lst.size() == 2) {
                                        mCalculationInterface.Calculation(true, 1);
                                    } else {
                                        //加数不是题目中的
                                        mCalculationInterface.Calculation(false, 1);
                                    }
                                } else {
                                    mCalculationInterface.Calculation(false, 1);
                                }
                            } else {
                                mCalculationInterface.Calculation(false, 1);
                            }
                        } else {
                            //结果不正确
                            mCalculationInterface.Calculation(false, 1);
                        }
                    } else if (tv2.getText().toString().equals("-") && tv4.getText().toString().equals("+")) {
                        int sum1 = Integer.parseInt(tv1.getText().toString());
                        int sum3 = Integer.parseInt(tv3.getText().toString());
                        int sum8 = Integer.parseInt(tv8.getText().toString());
                        int sum5 = Integer.parseInt(tv5.getText().toString());
                        int sum7 = Integer.parseInt(tv7.getText().toString());
                        if (sum7 == sum1 - sum3 + sum5) {
                            // In the "- then +" layout, the subtracted box tv3 must be Nums[sub],
                            // and tv1 and tv5 come from the other indices. For example, with
                            // Nums 10,6,4 and "-,+": tv8 is 4 and tv7 is 8.
                            if (tv3.getText().toString().equals(Nums[sub])) {
                                if (sum1 - sum3 == sum8) {
                                    //判断另外两个数是否为题目中的
                                    for (int i = 0; i < Nums.length; i++) {
                                        // Either remaining number may go in tv1. With Nums 10,6,4
                                        // and "+,-", 6 - 4 + 10 also passes, with tv8 2 and tv7
                                        // 12.
                                        if (tv1.getText().toString().equals(Nums[i]) && i != sub) {
                                            lst.add(Nums[i]);
                                            Nums[i] = "";
                                            break;
                                        }
                                    }

                                    for (int i = 0; i < Nums.length; i++) {
                                        if (tv5.getText().toString().equals(Nums[i]) && i != sub) {
                                            lst.add(Nums[i]);
                                            Nums[i] = "";
                                            break;
                                        }
                                    }

                                    // Two matches mean tv1 and tv5 together use the two question
                                    // numbers other than Nums[sub].
                                    if (lst.size() == 2) {
                                        mCalculationInterface.Calculation(true, 1);
                                    } else {
                                        //加数不是题目中的
                                        mCalculationInterface.Calculation(false, 1);
                                    }
                                } else {
                                    mCalculationInterface.Calculation(false, 1);
                                }
                            } else {
                                mCalculationInterface.Calculation(false, 1);
                            }
                        } else {
                            //结果错误
                            mCalculationInterface.Calculation(false, 1);
                        }
                    } else {
                        //符号错误
                        mCalculationInterface.Calculation(false, 1);
                    }
                }
            }
        } else {
            // Any empty box among tv1 to tv8 gives false before anything is parsed.
            mCalculationInterface.Calculation(false, 1);
        }
    }


}
