/*
 * Shows one addition or subtraction exercise: a picture, and below it a row that reads operand,
 * operator, operand, "=", answer box, where either operand may be a blank box for the learner to
 * fill. sendData must run before onCreateView, because onCreateView builds the picture from
 * compParam and the row from compRequire, a colon-separated spec of given operands, expected blank
 * values and operator. Tapping a box records its id in selectID and opens a number popup beneath
 * it; entered digits land in the text view whose id is selectID + 100. makeCalculate reads the
 * boxes back by those ids, computes the true result and reports a verdict through the
 * CalculationInterface, which setCalculationInterface must have supplied first.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;

/**
 * Box ids are fixed numbers: containers 100 (answer), 101 and 102 (blank operands), with text
 * views 200, 201 and 202; makeCalculate and the popup callbacks look them up on baseview by these
 * ids.
 */
public class JiaFaFrag1 extends BaseFragment implements View.OnClickListener {
    ImageView iv_content;
    LinearLayout ll_Content;
    /**
     * Value of sendData's param, passed to GetBitMap to draw the exercise picture.
     */
    String compParam;
    /**
     * param2 split on ":" into [0] given operands, [1] expected blank values, [2] operator text;
     * for example "3:4:+" gives ["3","4","+"], shown as 3 + [ ] = [ ].
     */
    String [] compRequire;
    CalculationInterface mCalculationInterface;
    /**
     * Screen position of the last tapped box, read later by the layout listeners that place the
     * popup and its arrow.
     */
    int []location;
    /**
     * Starts true and is set false by makeCalculate when a filled blank does not hold its expected
     * value; a false value makes the verdict false whatever the answer box holds.
     */
    boolean b=true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
             View view=View.inflate(mContext, R.layout.jiafafragment,null);
             view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
             // ll_content (lower-case c) is the base class's container; the ll_Content field below
             // is a different view found inside the inflated layout.
             ll_content.addView(view);
             iv_content=view.findViewById(R.id.jiafagrag_iv);
             ll_Content=view.findViewById(R.id.jiafagrag_ll);
            // The row sits under the picture (BELOW jiafagrag_iv), centred, 20dp lower, and lays
            // its children out left to right in the order AddText adds them.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.BELOW,R.id.jiafagrag_iv);
            layoutParams.setMargins(0, UIUtils.dip2px(mContext, 20),0,0);
            ll_Content.setLayoutParams(layoutParams);
            ll_Content.setOrientation(LinearLayout.HORIZONTAL);
            // AddImg must come before AddText only in the sense that both need the views found
            // above; both also need sendData to have filled compParam and compRequire, or they
            // throw.
            AddImg();
            AddText();
            showPopup(1,1,POPUP_UP);
            // Returns the base class's root view, not the inflated one; the inflated layout is
            // reached through ll_content, into which it was added.
            return baseview;

    }
    @Override
    public void sendData(String name, String param, String param2, String param3,
                         String param4, String param5, String param6, String param7,
                         String param8, String param9, String param10, String param11) {
        super.sendData(name, param, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11);
        compParam=param;
        // param3 goes into the base class's require field; nothing else in this class reads it.
        require=param3;
        // Colons split the fields and commas split values within a field; an empty middle field
        // survives the split, so "3,4::+" gives ["3,4","","+"].
        compRequire=param2.split(":");

    }

    void AddImg(){
        // Fixed 345 x 185 dp picture, centred with a 20dp top margin; GetBitMap turns compParam
        // into the bitmap.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,345), UIUtils.dip2px(mContext,185));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.setMargins(0,UIUtils.dip2px(mContext, 20),0,0);
        iv_content.setLayoutParams(layoutParams);
        iv_content.setImageBitmap(GetBitMap(compParam));

    }
    void AddText(){
       // Three row layouts follow: two given operands with no blanks, two blank operands, or one
       // given operand and one blank; all of them end with "=" and the answer box.
       if(compRequire[0]!=null){
           String []  strings=compRequire[0].split(",");
           // Two comma-separated given operands, as in "3,4::+" giving 3 + 4 = [ ]; both are shown
           // as plain text around the operator.
           if (strings.length>1) {
               TextView textView=new TextView(mContext);
               LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
               layoutParams2.gravity= Gravity.CENTER_VERTICAL;
               layoutParams2.setMargins(0,0,UIUtils.dip2px(mContext,10),0);
               textView.setLayoutParams(layoutParams2);
               textView.setTextSize(UIUtils.px2sp(mContext,70));
               textView.setText(strings[0]);
               ll_Content.addView(textView);

               TextView symbol=new TextView(mContext);
               LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
               layoutParams3.gravity= Gravity.CENTER_VERTICAL;
               layoutParams3.setMargins(0,0,UIUtils.dip2px(mContext,10),0);
               symbol.setLayoutParams(layoutParams3);
               symbol.setTextSize(UIUtils.px2sp(mContext,70));
               symbol.setText(compRequire[2]);
               ll_Content.addView(symbol);

               TextView textView1=new TextView(mContext);
               LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
               layoutParams1.gravity= Gravity.CENTER_VERTICAL;
               layoutParams1.setMargins(0,0,UIUtils.dip2px(mContext,10),0);
               textView1.setLayoutParams(layoutParams1);
               textView1.setTextSize(UIUtils.px2sp(mContext,70));
               textView1.setText(strings[1]);
               ll_Content.addView(textView1);

           }else {
               // No second given operand here, so compRequire[1] decides: two expected values mean
               // both operands are blanks, one means only the right operand is blank.
               String []  string1=compRequire[1].split(",");
               if (string1.length>1){
                   // Both operands are blanks, as with ":3,4:+" where compRequire[0] is empty;
                   // each blank is a bordered 51dp-high box at least 51dp wide that grows with its
                   // text.
                   RelativeLayout relativeLayout=new RelativeLayout(mContext);
                   LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,UIUtils.dip2px(mContext,51));
                   relativeLayout.setMinimumWidth(UIUtils.dip2px(mContext,51));
                   layoutParams4.gravity= Gravity.CENTER_VERTICAL;
                   layoutParams4.setMargins(0,0,UIUtils.dip2px(mContext,10),0);
                   relativeLayout.setLayoutParams(layoutParams4);
                   relativeLayout.setBackgroundResource(R.drawable.jiafafragborder);
                   TextView textView1=new TextView(mContext);
                   RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                   layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                   layoutParams1.setMargins(0,0,UIUtils.dip2px(mContext,10),0);
                   textView1.setLayoutParams(layoutParams1);
                   textView1.setTextSize(UIUtils.px2sp(mContext,70));
                   relativeLayout.addView(textView1);
                   // Ids 101/201 and 102/202 keep the container-plus-100 rule, so a tap on
                   // container 101 writes into text view 201.
                   textView1.setId(201);
                   relativeLayout.setId(101);
                   // The fragment itself handles the tap, which opens the number popup for this
                   // box.
                   relativeLayout.setOnClickListener(this);
                   ll_Content.addView(relativeLayout);

                   TextView symbol=new TextView(mContext);
                   LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                   layoutParams3.gravity= Gravity.CENTER_VERTICAL;
                   layoutParams3.setMargins(0,0,UIUtils.dip2px(mContext,10),0);
                   symbol.setLayoutParams(layoutParams3);
                   symbol.setTextSize(UIUtils.px2sp(mContext,70));
                   symbol.setText(compRequire[2]);
                   ll_Content.addView(symbol);

                   RelativeLayout relativeLayout1=new RelativeLayout(mContext);
                   LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,UIUtils.dip2px(mContext,51));
                   layoutParams5.gravity= Gravity.CENTER_VERTICAL;
                   layoutParams5.setMargins(0,0,UIUtils.dip2px(mContext,10),0);
                   relativeLayout1.setLayoutParams(layoutParams5);
                   relativeLayout1.setMinimumWidth(UIUtils.dip2px(mContext,51));
                   relativeLayout1.setBackgroundResource(R.drawable.jiafafragborder);
                   TextView textView2=new TextView(mContext);
                   RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                   layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                   textView2.setLayoutParams(layoutParams2);
                   textView2.setTextSize(UIUtils.px2sp(mContext,70));
                   relativeLayout1.addView(textView2);
                   textView2.setId(202);
                   relativeLayout1.setId(102);
                   relativeLayout1.setOnClickListener(this);
                   ll_Content.addView(relativeLayout1);

               }else {
                   // One given operand and one blank, as in "3:4:+" giving 3 + [ ] = [ ];
                   // strings[0] is the left operand and box 101 takes the right one.
                   TextView textView=new TextView(mContext);
                   LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                   layoutParams2.gravity=Gravity.CENTER_VERTICAL;
                   layoutParams2.setMargins(0,0,UIUtils.dip2px(mContext,10),0);
                   textView.setLayoutParams(layoutParams2);
                   textView.setTextSize(UIUtils.px2sp(mContext,70));
                   textView.setText(strings[0]);
                   ll_Content.addView(textView);

                   TextView symbol=new TextView(mContext);
                   LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                   layoutParams3.gravity= Gravity.CENTER_VERTICAL;
                   layoutParams3.setMargins(0,0,UIUtils.dip2px(mContext,10),0);
                   symbol.setLayoutParams(layoutParams3);
                   symbol.setTextSize(UIUtils.px2sp(mContext,70));
                   symbol.setText(compRequire[2]);
                   ll_Content.addView(symbol);



                   RelativeLayout relativeLayout1=new RelativeLayout(mContext);
                   LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,UIUtils.dip2px(mContext,51));
                   relativeLayout1.setMinimumWidth(UIUtils.dip2px(mContext,51));
                   layoutParams1.setMargins(0,0,UIUtils.dip2px(mContext,10),0);
                   layoutParams1.gravity= Gravity.CENTER_VERTICAL;
                   relativeLayout1.setLayoutParams(layoutParams1);
                   relativeLayout1.setBackgroundResource(R.drawable.jiafafragborder);
                   TextView textView1=new TextView(mContext);
                   RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                   layoutParams5.addRule(RelativeLayout.CENTER_IN_PARENT);
                   textView1.setLayoutParams(layoutParams5);
                   textView1.setTextSize(UIUtils.px2sp(mContext,70));
                   relativeLayout1.addView(textView1);
                   textView1.setId(201);
                   relativeLayout1.setId(101);
                   relativeLayout1.setOnClickListener(this);
                   ll_Content.addView(relativeLayout1);
               }

           }
           // Runs after every layout branch, so "=" and answer box 100/200 are always the last two
           // children of the row.
           TextView symbol=new TextView(mContext);
           LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
           layoutParams3.gravity=Gravity.CENTER_VERTICAL;
           layoutParams3.setMargins(0,0,UIUtils.dip2px(mContext,10),0);
           symbol.setLayoutParams(layoutParams3);
           symbol.setText("=");
           symbol.setTextSize(UIUtils.px2sp(mContext,70));
           ll_Content.addView(symbol);

            // answer box: clickable container id 100, its text view id 200 (container id + 100)
            RelativeLayout relativeLayout1=new RelativeLayout(mContext);
            // Unlike the operand boxes, the answer box is a fixed 51 x 51 dp square.
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,51),UIUtils.dip2px(mContext,51));
            layoutParams1.gravity= Gravity.CENTER_VERTICAL;
            relativeLayout1.setLayoutParams(layoutParams1);
            relativeLayout1.setBackgroundResource(R.drawable.jiafafragborder);
            TextView textView1=new TextView(mContext);
            RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams5.addRule(RelativeLayout.CENTER_IN_PARENT);
            textView1.setLayoutParams(layoutParams5);
            textView1.setTextSize(UIUtils.px2sp(mContext,70));
            relativeLayout1.addView(textView1);
            textView1.setId(200);
            relativeLayout1.setId(100);
            relativeLayout1.setOnClickListener(this);
            ll_Content.addView(relativeLayout1);
           // Popup input arriving as a whole string replaces the text of the selected box, found
           // by selectID + 100.
           setSymbolTextInterface(new SymbolTextInterface() {
               @Override
               public void getSymbolText(String number) {
                   ((TextView)baseview.findViewById(selectID+100)).setText(number);

               }
           });

       }
    }
    /**
     * Handles the keypad: ids 0 to 9 append that digit to textContent and show it in the selected
     * box, 10 closes the popup, 11 deletes the last digit.
     */
    class TvClick implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Taps count only while isSubmit is true; the first accepted tap also calls
        // BtnStatusChange once, then firstChangeBtnStatus stays false.
        if (isSubmit) {
            if (firstChangeBtnStatus) {
                mChangeBtnStatusInterface.BtnStatusChange();
                firstChangeBtnStatus = false;
            }
            switch (v.getId()) {
                case 1:
                    // Input is capped at two digits: with textContent "12", a tap on 3 is ignored
                    // and the box keeps showing 12.
                    if (textContent.length()<2) {
                        textContent = textContent + "1";
                        ((TextView) baseview.findViewById(selectID + 100)).setText(textContent);
                    }
                    break;
                case 2:
                    if (textContent.length()<2) {
                        textContent = textContent + "2";
                        ((TextView) baseview.findViewById(selectID + 100)).setText(textContent);
                    }
                    break;
                case 3:
                    if (textContent.length()<2) {
                        textContent = textContent + "3";
                        ((TextView) baseview.findViewById(selectID + 100)).setText(textContent);
                    }
                    break;
                case 4:
                    if (textContent.length()<2) {
                        textContent = textContent + "4";
                        ((TextView) baseview.findViewById(selectID + 100)).setText(textContent);
                    }
                    break;
                case 5:
                    if (textContent.length()<2) {
                        textContent = textContent + "5";
                        ((TextView) baseview.findViewById(selectID + 100)).setText(textContent);
                    }
                    break;
                case 6:
                    if (textContent.length()<2) {
                        textContent = textContent + "6";
                        ((TextView) baseview.findViewById(selectID + 100)).setText(textContent);
                    }
                    break;
                case 7:
                    if (textContent.length()<2) {
                        textContent = textContent + "7";
                        ((TextView) baseview.findViewById(selectID + 100)).setText(textContent);
                    }
                    break;
                case 8:
                    if (textContent.length()<2) {
                        textContent = textContent + "8";
                        ((TextView) baseview.findViewById(selectID + 100)).setText(textContent);
                    }
                    break;
                case 9:
                    if (textContent.length()<2) {
                        textContent = textContent + "9";
                        ((TextView) baseview.findViewById(selectID + 100)).setText(textContent);
                    }
                    break;
                case 0:
                    if (textContent.length()<2) {
                        textContent = textContent + "0";
                        ((TextView) baseview.findViewById(selectID + 100)).setText(textContent);
                    }
                    break;
                // Closes the popup without changing textContent.
                case 10:
                    pw.dismiss();
                    break;
                case 11://退格
                    Log.e(TAG, "onClick: "+ textContent);
                    // Guards the empty case, where substring(0, -1) would throw.
                    if (textContent.length()>0){
                        textContent= textContent.substring(0,textContent.length()-1);
                        ((TextView) baseview.findViewById(selectID + 100)).setText(textContent);
                    }
            }
        }
    }
}
    @Override
    public void onClick(View v) {
        if (isSubmit) {
            if (firstChangeBtnStatus) {
                mChangeBtnStatusInterface.BtnStatusChange();
                firstChangeBtnStatus = false;
            }
                        // Remembers which container was tapped (100, 101 or 102); the popup writes
                        // into the view with this id plus 100.
                        selectID=v.getId();
            Log.e(TAG, "onClick: "+selectID );
            location = new int[2];
            v.getLocationOnScreen(location);
            // First placement uses the current popwidth; the popup's real width is only known
            // after it has been laid out, so the listener below places it again.
            pw.showAtLocation(baseview,Gravity.LEFT | Gravity.TOP, location[0]-popwidth, location[1]+UIUtils.dip2px(mContext,51));
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Each listener removes itself first so it runs once per tap and not on every
                    // later layout pass.
                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Half the measured popup width; shifting left by it centres the popup under
                    // the box, e.g. box at x 300 and popup 200 wide gives popwidth 100 and x 200.
                    popwidth=pw.getContentView().getMeasuredWidth()/2;
                    pw.dismiss();
                    // Dismiss and show again with the corrected popwidth, 51dp lower than the
                    // box's top so the popup starts below a 51dp-high box.
                    pw.showAtLocation(baseview,Gravity.LEFT | Gravity.TOP, location[0]-popwidth, location[1]+UIUtils.dip2px(mContext,51));
                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int []i=new int[2];
                            popupview.getLocationOnScreen(i);
                            // Arrow offset within the popup: box x minus popup x plus 20dp, e.g.
                            // 300 - 200 + 20dp, using the popup position measured after the second
                            // show.
                            ChangeSanjiao(location[0]-i[0]+ UIUtils.dip2px(mContext,20));
                        }
                    });
                }
            });
        }

    }
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        int r=0;
        // Expected blank values: [""] when the question has no blanks, so only the answer box is
        // read.
        String[] answer= compRequire[1].split(",");
        String s;
        if (answer[0].equals("")){
            s = ((TextView) baseview.findViewById(200)).getText().toString();
        }else {
            // Two blanks: each box may match its own expected value, or the pair may be swapped;
            // b1 and b2 are true only for a box that holds the other box's value.
            if (answer.length>1){
                boolean b1,b2;
                if (!answer[0].equals(((TextView)baseview.findViewById(201)).getText().toString())){
                    b1=answer[1].equals(((TextView)baseview.findViewById(201)).getText().toString());
                    b=false;
                }else {
                   b1=false;
                }
                if (!answer[1].equals(((TextView)baseview.findViewById(202)).getText().toString())){
                    b2=answer[0].equals(((TextView)baseview.findViewById(202)).getText().toString());
                    b=false;
                }else {
                    b2=false;

                }
                // Both boxes swapped, e.g. expected 3 and 4 but entered 4 and 3: b was cleared
                // above and is set true again here.
                if (b1&&b2){
                    b=true;
                }
                s = ((TextView) baseview.findViewById(200)).getText().toString();
            }else {
                // One blank, in box 201; any other text clears b.
                String s1 = ((TextView) baseview.findViewById(201)).getText().toString();
                if (!answer[0].equals(s1)){
                    b=false;
                }
                s = ((TextView) baseview.findViewById(200)).getText().toString();
            }
        }

        // Only "+" adds; any other operator text subtracts the second operand from the first.
        if (compRequire[2].equals("+")){
            int a1;
            int a2;
            // Operands come from the blanks' expected values when there are two, e.g. ":3,4:+"
            // gives a1 3, a2 4 and r 7.
            if ( compRequire[1].split(",").length>1 ){
                a1=Integer.parseInt(compRequire[1].split(",")[0]);
                a2=Integer.parseInt(compRequire[1].split(",")[1]);
            }else {
                // No blanks: both operands come from compRequire[0], e.g. "3,4::+" gives r 7.
                if (compRequire[1].split(",")[0].equals("")) {
                    a1=Integer.parseInt(compRequire[0].split(",")[0]);
                    a2=Integer.parseInt(compRequire[0].split(",")[1]);
                }else {
                    // One blank: left operand is the whole of compRequire[0] and right is the
                    // expected blank, e.g. "9:4:-" gives r 9 - 4 = 5.
                    a1=Integer.parseInt(compRequire[0]);
                    a2=Integer.parseInt(compRequire[1].split(",")[0]);
                }
            }
            // compRequire[1] must be empty in the no-blank layout, because any non-empty value
            // makes the reads above look up box 201.
            r=a1+a2;
        }else {
            int a1;
            int a2;
            if ( compRequire[1].split(",").length>1 ){
                a1=Integer.parseInt(compRequire[1].split(",")[0]);
                a2=Integer.parseInt(compRequire[1].split(",")[1]);
            }else {
                if (compRequire[1].split(",")[0].equals("")) {
                    a1=Integer.parseInt(compRequire[0].split(",")[0]);
                    a2=Integer.parseInt(compRequire[0].split(",")[1]);
                }else {
                    a1=Integer.parseInt(compRequire[0]);
                    a2=Integer.parseInt(compRequire[1].split(",")[0]);
                }
            }
            r=a1-a2;
        }

        // The verdict is true only when every blank matched and the answer box holds r; an empty
        // answer box counts as wrong. Each verdict goes to the interface with 1 as its second
        // argument.
        if (b){
            if (!s.equals("")){
                Log.e(TAG, "onClick: r"+r+"  "+ "Integer.parseInt(result)  "+Integer.parseInt(s));
                if (r==Integer.parseInt(s)){
                    mCalculationInterface.Calculation(true, 1);
                }else {
                    mCalculationInterface.Calculation(false, 1);
                }
            }else {
                mCalculationInterface.Calculation(false, 1);
            }

        }else {
            mCalculationInterface.Calculation(false, 1);
        }
    }

    @Override
    public void setCalculationInterface(CalculationInterface calculationInterface) {
        super.setCalculationInterface(calculationInterface);
        // Keeps its own reference as well as passing it to the base class; makeCalculate reports
        // through this field, so it must be set before any check.
        mCalculationInterface = calculationInterface;
    }
}
