/*
 * Shows a question row above a dotted grid holding an orange square the user stretches from its
 * top-left corner, and checks text chosen for a blank. sendData splits the tag into question
 * tokens and takes the third comma-separated item of compParam as the answer; onCreateView then
 * lays out the tokens, with blanks as clickable boxes, and the 10 by 10 dot grid with the
 * resizable square. Clicking a box selects it and shows the popup next to it, and the
 * SymbolTextInterface callback writes the chosen text into the selected box and into result.
 * makeCalculate compares result with the answer; the square's size plays no part in the check.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;

public class DianzhenFrag  extends BaseFragment {


    /**
     * The resizable square; its top-left stays fixed and Touch changes only its size.
     */
    RelativeLayout v;
    /**
     * width holds the screen x and height the screen y of the square's top-left, refreshed after
     * every layout.
     */
    int height;
    int width;
    /**
     * Screen position of the most recently clicked answer box, shared by click's layout listeners
     * to place the popup.
     */
    int[] location;
    String detailType = "";
    /**
     * Next number for a blank: its box gets tag ID*10 and its TextView tag ID, so box tag / 10
     * finds the text.
     */
    int ID = 1;
    /**
     * tag split on '|'; index 1 is the comma-separated question.
     */
    String compParam[];
    /**
     * Question tokens; an empty or "_blank" token becomes an answer box.
     */
    String[] compParam1;
    String compRequire;
    /**
     * Most recent text from the symbol callback, compared in makeCalculate; null until something
     * is chosen.
     */
    String result;
    String[] compRequires  ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Question row; its id R.id.index lets the grid panel sit BELOW it. AddTextView reads
        // compParam1, so sendData has to run before this view is built.
        LinearLayout comparison = new LinearLayout(mContext);
        ll_content.addView(comparison);
        RelativeLayout.LayoutParams relativeparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeparams.setMargins(0, UIUtils.dip2px(mContext, 45),0,0);
        relativeparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        comparison.setLayoutParams(relativeparams);
        comparison.setId(R.id.index);

        AddTextView(comparison);


        //弹出框
        showPopup(1,1,POPUP_UP);


        // 345dp panel holding the square and the dot grid.
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        ll_content.addView(relativeLayout);
        RelativeLayout.LayoutParams relativeparams2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 345),
                UIUtils.dip2px(mContext, 345));
        relativeparams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeparams2.addRule(RelativeLayout.BELOW, R.id.index);
        relativeparams2.setMargins(0,UIUtils.dip2px(mContext, 45),0,0);
        relativeLayout.setLayoutParams(relativeparams2);
        relativeLayout.setBackgroundResource(R.drawable.bg_c16_ffe6b6);

        //添加点
        AddPoint(relativeLayout);


        return baseview;
    }


    /**
     * Adds the stretchable square first and the dot grid after it, so the dots draw over the
     * orange fill.
     */
    void AddPoint(RelativeLayout r){

        //正方形的点
        v = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams relativeparams3 = new RelativeLayout.LayoutParams
                (UIUtils.dip2px(mContext, 45), UIUtils.dip2px(mContext, 45));
        relativeparams3.setMargins(UIUtils.dip2px(mContext, 18), UIUtils.dip2px(mContext, 18),0,0);
        v.setLayoutParams(relativeparams3);

        // Fill stopping 14dp short of the square's right and bottom edges; at the 45dp minimum it
        // is 31dp wide, one dot pitch (7dp dot plus 24dp gap).
        RelativeLayout view = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams relativeparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        relativeparams.setMargins(0, 0, UIUtils.dip2px(mContext, 14), UIUtils.dip2px(mContext, 14));
        view.setLayoutParams(relativeparams);
        view.setBackgroundColor(getResources().getColor(R.color.ff8a00));
        v.addView(view);
        v.setOnTouchListener(new Touch());

        // 8dp circle near the square's bottom-right corner, 10dp in from both edges.
        RelativeLayout view2 = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams relativeparams1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 8),UIUtils.dip2px(mContext, 8));
        relativeparams1.setMargins(0,0,UIUtils.dip2px(mContext, 10),UIUtils.dip2px(mContext, 10));
        relativeparams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeparams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        view2.setLayoutParams(relativeparams1);
        view2.setBackgroundResource(R.drawable.circle_soild_ff8a00);
        v.addView(view2);


        // Screen coordinates are needed here because Touch compares them with getRawX and getRawY.
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                width = location[0];
                height = location[1];
            }
        });
        r.addView(v);

        // Dot grid: 10 rows of 10 dots of 7dp, the first row and column 30dp in and the rest 24dp
        // apart, spanning 30 + 10*7 + 9*24 = 316dp of the 345dp panel.
        LinearLayout id = new LinearLayout(mContext);
        r.addView(id);
        id.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        id.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < 10; i++) {
            //空余
            LinearLayout relativeLayout = new LinearLayout(mContext);
            id.addView(relativeLayout);
            LinearLayout.LayoutParams relativeparams13 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 7));
            if (i !=0){
                relativeparams13.setMargins(0, UIUtils.dip2px(mContext, 24) ,0,0);
            }else {
                relativeparams13.setMargins(0, UIUtils.dip2px(mContext, 30) ,0,0);
            }

            relativeLayout.setLayoutParams(relativeparams13);
            relativeLayout.setOrientation(LinearLayout.HORIZONTAL);


            for (int j = 0; j < 10; j++) {
                ImageView imageView = new ImageView(mContext);
                relativeLayout.addView(imageView);
                LinearLayout.LayoutParams relativeparams9 = new LinearLayout.LayoutParams
                        (UIUtils.dip2px(mContext, 7), UIUtils.dip2px(mContext, 7));
                if (j != 0 ){
                    relativeparams9.setMargins(UIUtils.dip2px(mContext, 24), 0 ,0,0);
                }else {
                    relativeparams9.setMargins(UIUtils.dip2px(mContext, 30), 0 ,0,0);
                }

                imageView.setLayoutParams(relativeparams9);
                imageView.setBackgroundResource(R.drawable.circle_black);
            }
        }
    }

    /**
     * Builds the row from compParam1 in order: a blank token gets a 42dp bordered box with an
     * inner TextView and the click listener, any other token plain 30sp text; items after the
     * first sit 10dp from the previous one.
     */
    void AddTextView(LinearLayout ll){

        for (int i = 0; i < compParam1.length; i++) {
            if (compParam1[i].equals("") || compParam1[i].equals("_blank")){
                //方框
                RelativeLayout relativeLayout = new RelativeLayout(mContext);
                relativeLayout.setGravity(Gravity.CENTER);
                relativeLayout.setTag(ID * 10);
                ll.addView(relativeLayout);
                LinearLayout.LayoutParams relativeparams9 = new LinearLayout.LayoutParams
                        (UIUtils.dip2px(mContext, 42), UIUtils.dip2px(mContext, 42));
                if (i != 0 ){
                    relativeparams9.setMargins(UIUtils.dip2px(mContext, 10), 0 ,UIUtils.dip2px(mContext, 0),0);
                }
                relativeLayout.setOnClickListener(new click());
                relativeLayout.setLayoutParams(relativeparams9);
                relativeLayout.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                TextView textview = new TextView(mContext);
                textview.setTag(ID);
                ID++;
                textview.setTextSize(30);
                relativeLayout.addView(textview);


                // Registered once per blank with the same body; it writes into the TextView whose
                // tag equals selectID, which click sets.
                setSymbolTextInterface(new SymbolTextInterface() {
                    @Override
                    public void getSymbolText(String textresult) {
                        Log.e(TAG, "getSymbolText: "+textresult +"  "+selectID );
                        // result keeps only the most recent choice, whichever box it went to.
                        result = textresult;
                        TextView viewById = ((TextView) baseview.findViewWithTag(selectID));
                        viewById.setText(textresult);
                        // The first choice notifies mChangeBtnStatusInterface once; the flag stops
                        // later calls.
                        if (firstChangeBtnStatus){
                            firstChangeBtnStatus = false;
                            mChangeBtnStatusInterface.BtnStatusChange();
                        }

                    }
                });
            }else {
                //出题文字
                TextView textview = new TextView(mContext);
                ll.addView(textview);
                LinearLayout.LayoutParams relativeparams9 = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i != 0 ){
                    relativeparams9.setMargins(UIUtils.dip2px(mContext, 10), 0 ,UIUtils.dip2px(mContext, 0),0);
                }

                relativeparams9.gravity = Gravity.CENTER_VERTICAL;
                textview.setLayoutParams(relativeparams9);
                textview.setText(compParam1[i]);
                textview.setTextSize(30);
            }

        }

    }


    @Override
    public void sendData(String detailType, String tag, String compParam, String require, String courseOrPaperType
            , String courseId, String stageCode, String subjectCode, String note, String wtId, String wordTypesId
            , String snapShotfilename) {
        super.sendData(detailType, tag, compParam, require, courseOrPaperType, courseId, stageCode, subjectCode, note, wtId, wordTypesId, snapShotfilename);
        // detailType decides in click whether a box click changes selectID. Below, tag must
        // contain '|'. Because String.split drops trailing empty strings, "3,+,4," would give
        // three tokens, so "_blank" is appended to keep the fourth: ["3","+","4","_blank"]. An
        // empty token in the middle, as in "3,,4", survives split and also becomes a blank.
        this.detailType = detailType;
        //tag赋值
        this.compParam   = tag.split("\\|");
        //分解成String[]，末尾为空时补一个空位
        compParam1 = (this.compParam[1].endsWith(",") ? this.compParam[1] + "_blank" : this.compParam[1]).split(",");
        //记录答案
        this.compRequires = compParam.split(",");
        // Needs at least three comma-separated items, or this index throws.
        this.compRequire = compRequires[2];
        //记录题型
        this.require = require;
    }



    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Exact string match, case and spaces included; a null result counts as wrong.
        if (compRequire.equals(result)){
            mCalculationInterface.Calculation(true,1);
        }else {
            mCalculationInterface.Calculation(false,1);
        }


    }

    /**
     * Resizes the square to follow the finger while its top-left stays put.
     */
    class Touch implements View.OnTouchListener{

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Raw screen coordinates, the same frame as width and height.
            int startX = (int) (event.getRawX());
            int startY = (int) (event.getRawY());

            switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN: //touch down happen
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE: //touch drag
                    Log.e(TAG, "onTouch: "+startX+"   "+width+"   y   " + startY + "  h "+height +"    "+ BaseLocation[1]);
                    // New size is the finger's offset from the square's top-left, each side held
                    // to at least 45dp. Example at 3px per dp (45dp = 135px): a finger 200px right
                    // and 100px below gives 200 x 135px.
                    if (startX - width >  UIUtils.dip2px(mContext, 45)){

                        if (startY - height >  UIUtils.dip2px(mContext, 45)){
                            RelativeLayout.LayoutParams relativeparams9 = new RelativeLayout.LayoutParams
                                    (startX - width, startY - height);
                            // Fresh LayoutParams carry no margins, so the 18dp offset is set again
                            // on every move to keep the top-left in place.
                            relativeparams9.setMargins(UIUtils.dip2px(mContext, 18),UIUtils.dip2px(mContext, 18),0,0);
                            v.setLayoutParams(relativeparams9);
                        }else {
                            RelativeLayout.LayoutParams relativeparams9 = new RelativeLayout.LayoutParams
                                    (startX - width, UIUtils.dip2px(mContext, 45));
                            relativeparams9.setMargins(UIUtils.dip2px(mContext, 18),UIUtils.dip2px(mContext, 18),0,0);
                            v.setLayoutParams(relativeparams9);                        }
                    }else {
                        if (startY - height >  UIUtils.dip2px(mContext, 45)){
                            RelativeLayout.LayoutParams relativeparams9 = new RelativeLayout.LayoutParams
                                    (UIUtils.dip2px(mContext, 45), startY - height);
                            relativeparams9.setMargins(UIUtils.dip2px(mContext, 18),UIUtils.dip2px(mContext, 18),0,0);
                            v.setLayoutParams(relativeparams9);
                        }else {
                            RelativeLayout.LayoutParams relativeparams9 = new RelativeLayout.LayoutParams
                                    (UIUtils.dip2px(mContext, 45), UIUtils.dip2px(mContext, 45));
                            relativeparams9.setMargins(UIUtils.dip2px(mContext, 18),UIUtils.dip2px(mContext, 18),0,0);
                            v.setLayoutParams(relativeparams9);
                        }
                    }


                    break;

                case MotionEvent.ACTION_UP: //touch up

                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                default:
                    break;
            }

            // Consuming ACTION_DOWN is what makes this view receive the following MOVE events.
            return true;
        }
    }

    /**
     * Selects a blank box and places the popup under it, re-placing it once the popup's width is
     * known.
     */
    class click implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            //点击选中某个文字
            if (detailType != null && (detailType.equals("2") || detailType.equals("3") || detailType.equals("4")) ){
                // Box tags are ID*10, so box tag 20 selects TextView tag 2; other detailType
                // values leave selectID unchanged.
                selectID = ((int) v.getTag()) / 10;
            }

            NumCount = 2;//符号键盘
            location = new int[2];
            v.getLocationOnScreen(location);
            // This first show uses whatever popwidth holds from earlier, so the listener below
            // places it again.
            pw.showAtLocation(ll_content, Gravity.LEFT|Gravity.TOP, location[0] - popwidth,
                    location[1]+ UIUtils.dip2px(mContext,51));

            // After the popup is laid out, half its measured width goes into popwidth and it is
            // shown again so its middle sits on the box's left edge, 51dp below the box top.
            // Removing the listener first keeps this to one run per click.
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    popwidth = pw.getContentView().getMeasuredWidth() / 2;
                    pw.dismiss();
                    pw.showAtLocation(baseview, Gravity.LEFT|Gravity.TOP, location[0] - popwidth,
                            location[1]+ UIUtils.dip2px(mContext,51));

                    // After that second layout, the distance from the popup's left edge to the
                    // box's left edge plus 20dp, close to half the 42dp box, goes to
                    // ChangeSanjiao.
                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int[] popupviewlocation = new int[2];
                            popupview.getLocationOnScreen(popupviewlocation);
                            ChangeSanjiao(location[0] - popupviewlocation[0] + UIUtils.dip2px(mContext,20));
                        }
                    });
                }
            });

        }
    }
}
