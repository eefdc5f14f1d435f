/*
 * Builds and runs an equation-solving question screen: a question image, a top row of tappable
 * option blanks, an optional row of given terms, a scrolling column of expression rows, and a
 * block of fill-in blanks under the newest row. sendData splits the question string into these
 * parts and must run before onCreateView, which reads compParam, compParam1, compParam3 and
 * toolType while building the views. Each key press reaches the callback set in onCreateView,
 * which routes it by its text and by CurrentID or selectID to a top blank, a bottom blank or the
 * current row in layout_tv. Taps on rows and blanks set those ids, record the anchor position in
 * location and show the shared popup pw in two passes: first to measure it, then again at its
 * final place. makeCalculate later reads back the last non-empty row and the blank answers in
 * result and reports the verdict through mCalculationInterface.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on inherited fields throughout: ll_content as the root container, pw and popupview as the
 * one shared popup, popwidth and popheight for its measured size, and mContext, selectID, map,
 * isSubmit and the status and calculation callbacks.
 */
public class A28_3Frag extends BaseFragment {
    /**
     * Scroll container around the expression rows; AddText2 scrolls it to the bottom when a row is
     * added.
     */
    ScrollView sv;
    /**
     * Column with one child per expression row. It starts 219dp wide, and the width tracking below
     * widens it. Its child count is compared with CurrentLayoutID to decide whether an operator
     * key adds a row.
     */
    LinearLayout rl;
    /**
     * Width history: in each map, key 0 holds the CurrentID at measuring time and key 1 holds that
     * row width plus 40dp. The largest key 1 value sets the width of rl.
     */
    List<Map<Integer,Integer>> lst_width=new ArrayList<>();
    /**
     * The text segment most recently edited or created in the current row.
     */
    TextView tv_input;
    /**
     * layout_tv is the horizontal holder of segments in the row being edited, and Click points it
     * at the tapped row. rl_Match stacks rl and then the current blank block, and LastLayout is
     * that block so AddText2 can remove it.
     */
    LinearLayout layout_tv,rl_Match,LastLayout;
    /**
     * Screen x and y of the last tapped anchor view. It is replaced on every tap, and later key
     * handling reuses it to place the popup again.
     */
    int[] location;
    /**
     * Next tag for top-row blanks, starting at 0. Once AddPopup has run it equals their count, so
     * tag_A28-1 is the last top blank.
     */
    int  tag_A28=0;
    /**
     * Number of bottom blanks ("" and "_blank" entries), counted only while the first block is
     * built.
     */
    int blanks=0;
    /**
     * Answer slots: one per bottom blank, and slot 0 also takes the option chosen for the last top
     * blank.
     */
    String[] result;
    String lastText;
    /**
     * Becomes true after the first AddText3, so rebuilt blocks neither recount blanks nor resize
     * result.
     */
    boolean b_blanks=false;
    /**
     * Next tag for bottom blanks, starting at 100. It keeps rising each time a block is rebuilt,
     * so ID-1 is always the newest blank tag.
     */
    int ID=100;
    /**
     * Tag of the last tapped row (1, 2, …) or bottom blank (100 and up). Values above 99 send
     * plain keys into a blank instead of the row.
     */
    int CurrentID=0;
    /**
     * Next row tag, starting at 1, so LayoutID-1 is both the tag of the last row and the number of
     * rows.
     */
    int LayoutID=1;
    /**
     * Tag of the last tapped row. It stays 0 until a row is tapped, which keeps operator keys from
     * adding rows before then.
     */
    int CurrentLayoutID=0;

    /**
     * The question string split on "|": [0] is the image key, [1] the top-row template, [2] the
     * option list, and [3] the bottom block lines.
     */
    String[] compParam;
    /**
     * Top-row template entries: "" becomes a tappable blank, an entry containing x or X becomes an
     * italic x, and anything else is a bold label.
     */
    String[] compParam1;
    /**
     * Bottom block lines, split on "/br". Each line is comma-separated, with "" as a tappable
     * blank and "_blank" as an empty, untappable slot.
     */
    String[] compParam2;
    /**
     * Options offered for top blanks. The longest one sets the blank width.
     */
    String[] compParam3;
    /**
     * Variant switch: "plus" gives a taller image, "SingleX" shows the toolParam row, and
     * "MultiInput" judges only by the result slots.
     */
    String toolType;
    /**
     * Expected answer. makeCalculate compares it with the first blank and with the text after
     * "x=", and MultiInputJudge splits it on commas, one value per slot.
     */
    String compRequire;
    /**
     * Keyboard parameter split on commas; AddText1_2 renders these entries for SingleX questions.
     */
    String[] toolParam;

    /**
     * Outcomes of the two checks in makeCalculate; both are reset at the start of every
     * non-MultiInput check.
     */
    boolean firstCheckPassed=false;
    boolean expressionMatched=false;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The Add calls must run in this order: each later row anchors below the view id set by
        // the one before (index, then index1, then index2).
        super.onCreateView(inflater, container, savedInstanceState);
        NumCount=5;
        AddImg();
        AddText1();
        AddText1_2();
        AddText();
        showPopup4(5,1,POPUP_UP,compParam1);
        // Every key arrives as text. The row-adding check runs first on its own, then exactly one
        // of the chained branches handles the key, and finally a layout listener recalculates the
        // row width.
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String text) {
                // lastIndex ends up as the text of the row's last segment. It becomes "_" when
                // that segment is a fraction layout (the cast fails) or missing, so such a segment
                // counts as non-empty.
                String lastIndex="";
                try{
                    TextView lastTextView=((TextView)layout_tv.getChildAt(layout_tv.getChildCount()-1));
                    if (lastTextView!=null){
                        lastIndex=lastTextView.getText().toString();
                    }else {
                        lastIndex="_";
                    }

                }catch (Exception e){
                    lastIndex="_";
                }
                // Adds a row only when the tapped row is the last one. Example: with one row and
                // CurrentLayoutID 1, 1<2 holds and "+" adds a row; with two rows and row 1 tapped,
                // 2<2 fails. "SHOWX" adds a row only after a filled row, and the "x" test matches
                // only a lowercase x.
                if ((text.contains("+")||text.contains("-")||text.contains("x")||text.contains("÷")||(text.equals("SHOWX")&&!lastIndex.equals("在此输入列式")&&!lastIndex.equals("")))&&rl.getChildCount()<CurrentLayoutID+1){
                    AddText2();
                }
                // Rebuilds the popup with 7 instead of 5 for fraction entry, then places it with
                // the same two-pass scheme.
                if (text.equals("fraction")){
                    pw.dismiss();
                    showPopup4(7,1,POPUP_UP,compParam1);
                    // This first show uses popwidth from the previous measurement, so it is
                    // provisional; the listener below corrects it.
                    pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP,location[0]-popwidth, location[1] + UIUtils.dip2px(mContext, 51));
                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removing the listener first makes this body run once. Otherwise the
                            // dismiss and show below would trigger it again.
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // Half the content width, so the popup is centred on the anchor's left
                            // x. Example: 300px content gives popwidth 150, and an anchor at x=500
                            // puts the popup at x=350.
                            popwidth=pw.getContentView().getMeasuredWidth()/2;
                            pw.dismiss();
                            // Shown 51dp below the anchor's top edge, which puts it under the
                            // tapped row.
                            pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP,location[0]-popwidth, location[1] + UIUtils.dip2px(mContext, 51));
                            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    int location1[] = new int[2];
                                    popupview.getLocationOnScreen(location1);
                                    // Passes the anchor's x measured from the popup's actual left
                                    // edge, plus 10dp. Example: anchor at 500 and popup at 350
                                    // give 150px plus 10dp.
                                    ChangeSanjiao(location[0] -location1[0]+ UIUtils.dip2px(mContext, 10));
                                }
                            });
                        }
                    });
                } else if (text.contains("|")){
                    pw.dismiss();
                    // Clears the stored entry for the selected item, since a fraction replaces any
                    // pending typed text.
                    map.put(selectID,"");
                    // For example, "3|4" gives t[0]="3" and t[1]="4"; addView stacks them around a
                    // bar.
                    String[] t=text.split("\\|");
                    // The placeholder is cleared only when the row holds a single segment, so the
                    // fraction is not shown after placeholder text.
                    if (layout_tv.getChildCount()==1){
                        tv_input=(TextView)layout_tv.getChildAt(layout_tv.getChildCount()-1);
                        if (tv_input.getText().toString().equals(getResources().getString(R.string.input_lieshi)))
                            tv_input.setText("");
                    }
                    layout_tv.addView(addView(t[0],t[1]));
                    // The fraction has no width until laid out, so widening and reopening the
                    // popup wait for the next layout pass.
                    ll_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            ll_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // After makeCalculate clears isSubmit, a fraction is still inserted,
                            // but the row is no longer widened and the popup is not reopened.
                            if (!isSubmit)
                                return;
                            int width=layout_tv.getWidth();
                            LinearLayout.LayoutParams param;
                            lastText=text;
                            // 219dp is the starting width of rl, so widening starts once the row
                            // content reaches it.
                            if (width>=UIUtils.dip2px(mContext,219)){
                                // Example: a 250dp row gives 290dp. If another entry in lst_width
                                // holds 320dp, rl gets 320dp instead.
                                int max_width=UIUtils.dip2px(mContext,40)+width;
                                for (int i=0;i<lst_width.size();i++){
                                    if (lst_width.get(i).get(1)>max_width)
                                        max_width=lst_width.get(i).get(1);
                                }
                                Map<Integer,Integer> map=new HashMap<>();
                                map.put(0,CurrentID);
                                map.put(1,width+UIUtils.dip2px(mContext,40));
                                // Drops the earlier entry for CurrentID so the list keeps at most
                                // one entry per id.
                                for (int i=0;i<lst_width.size();i++){
                                    if (lst_width.get(i).get(0)==CurrentID)
                                        lst_width.remove(i);
                                }
                                lst_width.add(map);
                                param=new LinearLayout.LayoutParams(max_width,LinearLayout.LayoutParams.WRAP_CONTENT);
                                param.gravity= Gravity.CENTER_HORIZONTAL;
                                param.setMargins(0,UIUtils.dip2px(mContext,45),0,0);
                                rl.setLayoutParams(param);
                            }
                            // Rows after the first get the popup above them, and the first row
                            // gets it below; the show calls below use the same split.
                            if (CurrentID>1){
                                showPopup5(5,1,POPUP_DOWN,"");
                            }else {
                                showPopup5(5,1,POPUP_UP,"");
                            }
                            if (CurrentID>1){
                                pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP,location[0]-popwidth, location[1] - popheight);
                            }else {
                                pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP,location[0]-popwidth, location[1] + UIUtils.dip2px(mContext, 51));
                            }
                            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    int location1[] = new int[2];
                                    popupview.getLocationOnScreen(location1);
                                    ChangeSanjiao(location[0] -location1[0]+ UIUtils.dip2px(mContext, 10));
                                }
                            });
                        }
                    });
                }else if (text.equals("delete")){
                    // A bottom blank is selected (tags start at 100), so delete trims that blank's
                    // text and not the row.
                    if (CurrentID>99){
                        LinearLayout layout=(LinearLayout)(ll_content.findViewWithTag(CurrentID));
                        TextView tv=(TextView)layout.getChildAt(0);
                        String value=tv.getText().toString();
                        tv.setText(value.length()>0?value.substring(0,value.length()-1):value);
                        // Maps the tag to a slot counted from the newest block. Example: with
                        // blanks=3 and ID=103, tag 100 gives 3-1-2=0 and tag 102 gives 2; after
                        // one rebuild (ID=106), tags 103 to 105 give 0 to 2.
                        result[blanks-1-(ID-1-CurrentID)]=tv.getText().toString();
                    }
                    else if (layout_tv.getChildAt(layout_tv.getChildCount()-1).getTag()!=null&&layout_tv.getChildAt(layout_tv.getChildCount()-1).getTag().equals("fenshu")){
                        layout_tv.removeViewAt(layout_tv.getChildCount()-1);
                        // If the single segment left is empty, it is restyled as the placeholder
                        // so the row still shows its prompt.
                        if (layout_tv.getChildCount()==1){
                            TextView tv=((TextView)layout_tv.getChildAt(layout_tv.getChildCount()-1));
                            if (tv.getText().toString().equals("")){
                                tv.setTextColor(getResources().getColor(R.color.aedea3));
                                tv.setTextSize(16);
                                tv.setText(R.string.input_lieshi);
                            }
                        }
                    }
                    else {
                        // Plain text segment: delete removes one character, or the whole segment
                        // when one character is left.
                        TextView tv=(TextView)(layout_tv.getChildAt(layout_tv.getChildCount()-1));
                        String value=tv.getText().toString();
                        // A one-character segment is removed as a view unless it is the row's only
                        // segment. The only segment is kept and turned back into the placeholder.
                        if (value.length()==1){
                            if (layout_tv.getChildCount()!=1) {
                                layout_tv.removeViewAt(layout_tv.getChildCount()-1);
                                if (layout_tv.getChildCount()==1){
                                    TextView tv1=((TextView)layout_tv.getChildAt(layout_tv.getChildCount()-1));
                                    if (tv1.getText().toString().equals("")){
                                        tv1.setTextColor(getResources().getColor(R.color.aedea3));
                                        tv1.setTextSize(16);
                                        tv1.setText(R.string.input_lieshi);
                                    }
                                }
                            } else{
                                tv.setTextColor(getResources().getColor(R.color.aedea3));
                                tv.setTextSize(16);
                                tv.setText(R.string.input_lieshi);
                            }
                        }else if (!value.equals(getResources().getString(R.string.input_lieshi))){
                            if (value.length()>0){
                                tv.setText(value.substring(0,value.length()-1));
                            }else {
                                tv.setText(value);
                            }
                        }
                    }
                } else if (text.equals("SHOWX")){
                    // SHOWX inserts the unknown x as its own segment, clearing the placeholder
                    // first when the row has only that.
                    if (layout_tv.getChildCount()==1){
                        tv_input=(TextView)layout_tv.getChildAt(layout_tv.getChildCount()-1);
                        if (tv_input.getText().toString().equals(getResources().getString(R.string.input_lieshi)))
                            tv_input.setText("");
                    }
                    // Resets the inherited text buffer and stores it for selectID, so typing after
                    // the x starts a fresh value.
                    textContent ="";
                    TextView tv_fraction=new TextView(mContext);
                    // The "fenshu" tag makes delete remove the x whole, makes data_process1 start
                    // a new segment after it, and makes Click open the popup with empty text.
                    tv_fraction.setTag("fenshu");
                    tv_input=tv_fraction;
                    tv_fraction.setLines(1);
                    layout_tv.addView(tv_fraction);
                    LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                    param.setMargins(0,UIUtils.dip2px(mContext,5),0,0);
                    param.gravity= Gravity.CENTER_VERTICAL;
                    tv_fraction.setLayoutParams(param);
                    tv_fraction.setTextSize(27);
                    tv_fraction.setTextColor(getResources().getColor(R.color.suanzhunum));
                    tv_fraction.setText("x");
                    // The font loaded from the bundled asset is also used for the x in AddPopup
                    // and AddText1_2, so every x matches.
                    tv_fraction.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"APARAJBI.TTF"));
                    map.put(selectID,textContent);
                } else if (text.startsWith("normal_")){
                    // This runs once and writes the selected top blank, selectID.
                    for (int i=0;i<1;i++){
                        LinearLayout layout=(LinearLayout)(ll_content.findViewWithTag(selectID));
                        TextView tv=(TextView)layout.getChildAt(0);
                        // The option text is the part after "normal_", up to any further
                        // underscore; for example, "normal_12" writes "12".
                        tv.setText(text.split("_")[1]);
                        // The enabled-state change and result[0] apply only when selectID is the
                        // last top blank created.
                        if (selectID==tag_A28-1){
                            mChangeBtnStatusInterface.BtnStatusChange();
                            if (result==null||result.length==0)
                                result=new String[1];
                            result[0]=text.split("_")[1];
                        }
                    }
                } else if (CurrentID>99){
                    // Any failure here is ignored, for example no view with that tag or a slot
                    // index outside result, so the key then has no effect.
                    try {
                        LinearLayout layout = (LinearLayout) (ll_content.findViewWithTag(CurrentID));
                        TextView tv = (TextView) layout.getChildAt(0);
                        tv.setText(text);
                        mChangeBtnStatusInterface.BtnStatusChange();
                        // blank tags run from 100 upwards, map the tag to its slot in result
                        result[blanks-1-(ID-1-CurrentID)]=text;
                    }catch (Exception e){}
                }else {
                    // Any other key is text for the current row, and data_process1 replaces the
                    // row's last text segment with it.
                    data_process1(text);
                }
                // This listener is not removed, so it also runs on later layout passes of
                // ll_content. Each key adds another one. It returns early when mContext is null.
                ll_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (mContext==null)
                            return;
                        LinearLayout.LayoutParams param;
                        int width=layout_tv.getWidth();
                        // widen the input rows to the widest expression entered so far
                        if (width>=UIUtils.dip2px(mContext, 219)){
                            // Example: a 260dp row gives 300dp, which is then compared with every
                            // stored width.
                            int max_width=UIUtils.dip2px(mContext,40)+width;
                            for (int i=0;i<lst_width.size();i++){
                                if (lst_width.get(i).get(1)>max_width)
                                    max_width=lst_width.get(i).get(1);
                            }
                            Map<Integer,Integer> map=new HashMap<>();
                            map.put(0,CurrentID);
                            map.put(1,width+UIUtils.dip2px(mContext,40));
                            // Replaces the stored entry for CurrentID, keeping one per id.
                            for (int i=0;i<lst_width.size();i++){
                                if (lst_width.get(i).get(0)==CurrentID)
                                    lst_width.remove(i);
                            }
                            lst_width.add(map);
                            param=new LinearLayout.LayoutParams(max_width,LinearLayout.LayoutParams.WRAP_CONTENT);
                            param.gravity= Gravity.CENTER_HORIZONTAL;
                            rl.setLayoutParams(param);
                        }
                    }
                });
            }
        });
        return baseview;
    }
    /**
     * Writes the whole text of the current row segment, so text is the full value of that segment
     * and not one character. There are three cases: the row's only segment, a new segment after a
     * fraction or x, or the last text segment.
     */
    void data_process1(String text){
        LinearLayout.LayoutParams param;
        // Only the placeholder or a single typed segment is present, so that segment is
        // overwritten.
        if (layout_tv.getChildCount()==1){
            tv_input = ((TextView) layout_tv.getChildAt(layout_tv.getChildCount() - 1));
            tv_input.setTextSize(16);
            tv_input.setTextColor(getResources().getColor(R.color.suanzhunum));
            tv_input.setText(text);
            // setText has not been laid out yet, so getWidth returns the row width from the
            // previous layout pass, before this key.
            int width=layout_tv.getWidth();
            lastText=text;
            // This path widens from 199dp, while the layout listeners use 219dp. Example: 210dp
            // widens rl here to at least 250dp.
            if (width>=UIUtils.dip2px(mContext, 199)){
                int max_width=UIUtils.dip2px(mContext,40)+width;
                for (int i=0;i<lst_width.size();i++){
                    if (lst_width.get(i).get(1)>max_width)
                        max_width=lst_width.get(i).get(1);
                }
                Map<Integer,Integer> map=new HashMap<>();
                map.put(0,CurrentID);
                map.put(1,width+UIUtils.dip2px(mContext,40));
                for (int i=0;i<lst_width.size();i++){
                    if (lst_width.get(i).get(0)==CurrentID)
                        lst_width.remove(i);
                }
                lst_width.add(map);
                param=new LinearLayout.LayoutParams(max_width,LinearLayout.LayoutParams.WRAP_CONTENT);
                param.gravity= Gravity.CENTER_HORIZONTAL;
                rl.setLayoutParams(param);
            }
            // Empty text turns the segment back into the placeholder, with its pale colour and
            // 16sp size.
            if (text.length()==0){
                tv_input.setTextColor(getResources().getColor(R.color.aedea3));
                tv_input.setTextSize(16);
                tv_input.setText(R.string.input_lieshi);
            }
        }else {
            // The last segment is a fraction or x, which is not editable text, so a new text
            // segment is appended after it.
            if (layout_tv.getChildAt(layout_tv.getChildCount()-1).getTag()!=null&&layout_tv.getChildAt(layout_tv.getChildCount()-1).getTag().equals("fenshu")){
                tv_input=new TextView(mContext);
                tv_input.setLines(1);
                layout_tv.addView(tv_input);
                param=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                param.setMargins(0,UIUtils.dip2px(mContext,5),0,0);
                param.gravity= Gravity.CENTER_VERTICAL;
                tv_input.setLayoutParams(param);
                tv_input.setTextSize(16);
                tv_input.setTextColor(getResources().getColor(R.color.suanzhunum));
                tv_input.setText(text);
                // The new segment has no size yet, so the width check waits for layout. This
                // listener is not removed either.
                ll_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int width=layout_tv.getWidth();
                        LinearLayout.LayoutParams param;
                        lastText=text;
                        if (mContext==null)
                            return;
                        if (width>=UIUtils.dip2px(mContext,219)){
                            int max_width=UIUtils.dip2px(mContext,40)+width;
                            for (int i=0;i<lst_width.size();i++){
                                if (lst_width.get(i).get(1)>max_width)
                                    max_width=lst_width.get(i).get(1);
                            }
                            Map<Integer,Integer> map=new HashMap<>();
                            map.put(0,CurrentID);
                            map.put(1,width+UIUtils.dip2px(mContext,40));
                            for (int i=0;i<lst_width.size();i++){
                                if (lst_width.get(i).get(0)==CurrentID)
                                    lst_width.remove(i);
                            }
                            lst_width.add(map);
                            param=new LinearLayout.LayoutParams(max_width,LinearLayout.LayoutParams.WRAP_CONTENT);
                            param.gravity= Gravity.CENTER_HORIZONTAL;
                            rl.setLayoutParams(param);
                        }
                    }
                });
                // Returning here keeps the code below from overwriting the fraction or x segment
                // with the text.
                return;
            }
            // The last segment is plain text, so its whole content is replaced.
            tv_input=(TextView)layout_tv.getChildAt(layout_tv.getChildCount()-1);
            tv_input.setTextSize(16);
            tv_input.setTextColor(getResources().getColor(R.color.suanzhunum));
            tv_input.setText(text);
            int width=layout_tv.getWidth();
            lastText=text;
            if (width>=UIUtils.dip2px(mContext, 199)){
                int max_width=UIUtils.dip2px(mContext,40)+width;
                for (int i=0;i<lst_width.size();i++){
                    if (lst_width.get(i).get(1)>max_width)
                        max_width=lst_width.get(i).get(1);
                }
                Map<Integer,Integer> map=new HashMap<>();
                map.put(0,CurrentID);
                map.put(1,width+UIUtils.dip2px(mContext,40));
                for (int i=0;i<lst_width.size();i++){
                    if (lst_width.get(i).get(0)==CurrentID)
                        lst_width.remove(i);
                }
                lst_width.add(map);
                param=new LinearLayout.LayoutParams(max_width,LinearLayout.LayoutParams.WRAP_CONTENT);
                param.gravity= Gravity.CENTER_HORIZONTAL;
                rl.setLayoutParams(param);
            }
        }
    }

    /**
     * Builds a stacked fraction: numerator, a 27dp by 2dp bar, and denominator, tagged "fenshu".
     * makeCalculate reads it back as "top/bottom" because the bar is not a TextView.
     */
    LinearLayout addView(String top,String bottom){
        LinearLayout ll=new LinearLayout(mContext);
        ll.setTag("fenshu");
        LinearLayout.LayoutParams param1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        param1.setMargins(0,UIUtils.dip2px(mContext,5),0,0);
        param1.gravity= Gravity.CENTER_VERTICAL;
        ll.setLayoutParams(param1);
        ll.setOrientation(LinearLayout.VERTICAL);
        TextView tv_top=new TextView(mContext);
        ll.addView(tv_top);
        tv_top.setText(top);
        LinearLayout.LayoutParams param2=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        param2.gravity=Gravity.CENTER_HORIZONTAL;
        tv_top.setLayoutParams(param2);
        tv_top.setTextSize(16);
        tv_top.setTextColor(getResources().getColor(R.color.suanzhunum));
        View view1=new View(mContext);
        ll.addView(view1);
        view1.setBackgroundColor(getResources().getColor(R.color.suanzhunum));
        LinearLayout.LayoutParams param3=new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,27),UIUtils.dip2px(mContext,2));
        param3.gravity=Gravity.CENTER_HORIZONTAL;
        view1.setLayoutParams(param3);
        TextView tv_bottom=new TextView(mContext);
        ll.addView(tv_bottom);
        tv_bottom.setTextSize(16);
        tv_bottom.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv_bottom.setText(bottom);
        LinearLayout.LayoutParams param4=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        param4.gravity=Gravity.CENTER_HORIZONTAL;
        tv_bottom.setLayoutParams(param4);
        return ll;
    }

    /**
     * Adds the question picture from compParam[0] and gives it id index, which the next row
     * anchors below.
     */
    void AddImg(){
        ImageView img_question=new ImageView(mContext);
        RelativeLayout.LayoutParams param;
        // A "plus" question gets a 180dp tall image; every other type gets 135dp.
        if (toolType!=null&&toolType.equals("plus")){
            param=new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 180));
        }else {
            param=new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 135));
        }
        param.setMargins(0, UIUtils.dip2px(mContext, 24), 0, 0);
        param.addRule(RelativeLayout.CENTER_HORIZONTAL);
        img_question.setImageBitmap(GetBitMap(compParam[0]));
        img_question.setLayoutParams(param);
        img_question.setId(R.id.index);
        ll_content.addView(img_question);
    }

    /**
     * Builds the top row below the image. It gets id index1 whether or not blanks are added, so
     * the next row can anchor to it.
     */
    void AddText1(){
        final LinearLayout ll_sv=new LinearLayout(mContext);
        ll_sv.setId(R.id.index1);
        ll_content.addView(ll_sv);
        RelativeLayout.LayoutParams param=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        param.leftMargin= UIUtils.dip2px(mContext,15);
        param.addRule(RelativeLayout.BELOW, R.id.index);
        ll_sv.setLayoutParams(param);
        // With a single option, the top row stays empty, no top blanks exist and tag_A28 stays 0.
        if (compParam3.length!=1){
            String longStr=null;
            int count=0;
            // Finds the longest option; ties keep the first. Example: ["2","12","30"] picks "12"
            // at count 1.
            for (int i=0;i<compParam3.length;i++){
                if (i==0){
                    longStr=compParam3[i];
                    count=i;
                }
                if (longStr.length()<compParam3[i].length()){
                    longStr=compParam3[i];
                    count=i;
                }
            }
            // invisible measuring view: the longest option sets the blank width
            TextView tv=new TextView(mContext);
            ll_content.addView(tv);
            tv.setVisibility(View.INVISIBLE);
            tv.setTextSize(16);
            tv.setText(compParam3[count]);
            // This one-element flag lets the listener, which is never removed, build the blanks
            // only on the first layout pass.
            final boolean[] b={false};
            tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (!b[0]){
                        b[0]=true;
                        int width=tv.getWidth();
                        // Blanks get the measured option width plus 20dp of room.
                        AddPopup(ll_sv,width+UIUtils.dip2px(mContext, 20));
                    }
                }
            });
        }
    }
    /**
     * Builds the optional row of given terms below the top row. The id index2 is set even when the
     * row stays empty, because AddText anchors to it.
     */
    void AddText1_2(){
        final LinearLayout ll_sv=new LinearLayout(mContext);
        ll_sv.setId(R.id.index2);
        ll_content.addView(ll_sv);
        RelativeLayout.LayoutParams param=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.CENTER_HORIZONTAL);
        param.addRule(RelativeLayout.BELOW, R.id.index1);
        ll_sv.setLayoutParams(param);
        // Only SingleX questions show this row.
        if (toolType!=null&&toolType.equals("SingleX")){
            for (int i=0;i<toolParam.length;i++){
                // "a/b" becomes a stacked fraction, and "X" is shown as a lowercase x in the
                // bundled font.
                if (toolParam[i].contains("/")){
                    String[] param1=toolParam[i].split("/");
                    ll_sv.addView(addView(param1[0],param1[1]));
                }else {
                    TextView tv=new TextView(mContext);
                    LinearLayout.LayoutParams param1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                    param1.gravity= Gravity.CENTER_VERTICAL;
                    tv.setLayoutParams(param1);
                    tv.setText(toolParam[i]);
                    if (toolParam[i].equals("X")){
                        tv.setTextSize(27);
                        tv.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"APARAJBI.TTF"));
                        tv.setText("x");
                    }
                    ll_sv.addView(tv);
                }
            }
        }
    }
    /**
     * Fills the top row from compParam1. Every blank gets the same width, passed in from the
     * measured longest option.
     */
    void AddPopup(LinearLayout layout,final int width){
        for (int i=0;i<compParam1.length;i++){
            if(compParam1[i].equals("")){
                final LinearLayout linearLayout=new LinearLayout(mContext);
                LinearLayout.LayoutParams param1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                // Tags follow template order from 0, so the last blank created has tag tag_A28-1.
                linearLayout.setTag(tag_A28);
                tag_A28++;
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only selectID changes here, not CurrentID; the "normal_" branch checks
                        // the key prefix before looking at CurrentID.
                        selectID=(int)view.getTag();
                        showPopup_intput(1,1,POPUP_UP,compParam3,width);
                        // The "normal_" branch in getSymbolText fills exactly this one blank.
                        location=new int[2];
                        view.getLocationOnScreen(location);
                        pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP,location[0]-popwidth, location[1] + UIUtils.dip2px(mContext, 51));
                        popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                // Full width here, unlike the half width used elsewhere, so the
                                // popup's right edge lines up with the blank's left x. Example: a
                                // 200px popup and a blank at x=300 place the popup at x=100.
                                popwidth=pw.getContentView().getMeasuredWidth();
                                popheight=pw.getContentView().getMeasuredHeight();
                                pw.dismiss();
                                // Reshown 11dp below the blank's top, next to the blank on its
                                // left.
                                pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP,location[0]-popwidth, location[1] + UIUtils.dip2px(mContext, 11));
                                popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        int location1[] = new int[2];
                                        popupview.getLocationOnScreen(location1);
                                        ChangeSanjiao(location[0] -location1[0]+ UIUtils.dip2px(mContext, 10));
                                    }
                                });
                            }
                        });
                    }
                });
                param1.gravity= Gravity.CENTER_VERTICAL;
                linearLayout.setLayoutParams(param1);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                layout.addView(linearLayout);
                TextView tv1=new TextView(mContext);
                linearLayout.addView(tv1);
                tv1.setGravity(Gravity.CENTER);
                tv1.setTextSize(16);
                // The text area and its 1dp underline share the passed width, so every blank has
                // the same size.
                LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.WRAP_CONTENT);
                param.gravity=Gravity.CENTER_HORIZONTAL;
                tv1.setLayoutParams(param);
                View view=new View(mContext);
                linearLayout.addView(view);
                view.setBackgroundColor(getResources().getColor(R.color.titleSelect));
                LinearLayout.LayoutParams param_view=new LinearLayout.LayoutParams(width,UIUtils.dip2px(mContext,1));
                param_view.gravity=Gravity.CENTER_HORIZONTAL;
                view.setLayoutParams(param_view);
            }else if (compParam1[i].contains("x")||compParam1[i].contains("X")){
                TextView select=new TextView(mContext);
                layout.addView(select);
                select.setText("x");
                select.setTextSize(27);
                select.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"APARAJBI.TTF"));
                LinearLayout.LayoutParams param1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                param1.gravity= Gravity.CENTER_VERTICAL;
                select.setLayoutParams(param1);
            } else {
                // Other template entries are fixed bold labels and cannot be tapped.
                TextView select=new TextView(mContext);
                layout.addView(select);
                select.setTextSize(16);
                select.getPaint().setFakeBoldText(true);
                select.setText(compParam1[i]);
                LinearLayout.LayoutParams param1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                param1.gravity= Gravity.CENTER_VERTICAL;
                select.setLayoutParams(param1);
            }
        }
    }
    /**
     * Builds the expression area below index2: a scroll view with a 45dp top margin, a relative
     * wrapper, the vertical rl_Match, then rl holding the first row.
     */
    void AddText(){
        LinearLayout ll_sv=new LinearLayout(mContext);
        ll_content.addView(ll_sv);
        RelativeLayout.LayoutParams param=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        param.addRule(RelativeLayout.BELOW, R.id.index2);
        ll_sv.setLayoutParams(param);

        sv=new ScrollView(mContext);
        ll_sv.addView(sv);
        LinearLayout.LayoutParams param1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        param1.setMargins(0,UIUtils.dip2px(mContext,45),0,0);
        sv.setLayoutParams(param1);

        RelativeLayout rl_top=new RelativeLayout(mContext);
        FrameLayout.LayoutParams param_top=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        rl_top.setLayoutParams(param_top);
        sv.addView(rl_top);

        rl_Match=new LinearLayout(mContext);
        RelativeLayout.LayoutParams param_Match=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        param_Match.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rl_Match.setLayoutParams(param_Match);
        rl_Match.setOrientation(LinearLayout.VERTICAL);
        rl_top.addView(rl_Match);

        rl=new LinearLayout(mContext);
        // The starting width of 219dp is the base that the widening thresholds compare against.
        LinearLayout.LayoutParams param2=new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,219),LinearLayout.LayoutParams.WRAP_CONTENT);
        param2.gravity=Gravity.CENTER_HORIZONTAL;
        rl.setLayoutParams(param2);
        rl_Match.addView(rl);
        rl.setOrientation(LinearLayout.VERTICAL);

        LinearLayout ll=new LinearLayout(mContext);
        // The first row gets tag 1. Click reads this tag, and makeCalculate finds rows by it.
        ll.setTag(LayoutID);
        LayoutID++;
        ll.setOnClickListener(new Click());
        rl.addView(ll);
        // Each row holds the segment holder as child 0 and a 2dp underline as child 1; Click and
        // makeCalculate rely on child 0.
        ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        ll.setOrientation(LinearLayout.VERTICAL);
        layout_tv=new LinearLayout(mContext);
        ll.addView(layout_tv);
        LinearLayout.LayoutParams param6=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        param6.gravity=Gravity.CENTER_HORIZONTAL;
        layout_tv.setLayoutParams(param6);
        layout_tv.setOrientation(LinearLayout.HORIZONTAL);
        tv_input=new TextView(mContext);
        layout_tv.addView(tv_input);
        LinearLayout.LayoutParams param_tv=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        param_tv.setMargins(0,UIUtils.dip2px(mContext,5),0,0);
        param_tv.gravity=Gravity.CENTER_VERTICAL;
        tv_input.setLayoutParams(param_tv);
        tv_input.setTextColor(getResources().getColor(R.color.aedea3));
        tv_input.setTextSize(16);
        tv_input.setLines(1);

        // The placeholder marks an empty row. Delete restores it, and Click and makeCalculate skip
        // it.
        tv_input.setText(getResources().getString(R.string.input_lieshi));
        View view=new View(mContext);
        ll.addView(view);
        LinearLayout.LayoutParams param4=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,UIUtils.dip2px(mContext,2));
        param4.setMargins(0,UIUtils.dip2px(mContext,5),0,0);
        view.setLayoutParams(param4);
        view.setBackgroundColor(getResources().getColor(R.color.titleSelect));
    }

    /**
     * Appends a new expression row and replaces the blank block under the rows.
     */
    void AddText2(){
        // Only the newest block exists at a time, so bottom blank tags always refer to the block
        // on screen.
        if (LastLayout!=null){
            rl_Match.removeView(LastLayout);
        }
        LinearLayout.LayoutParams param;
        // Scrolls before the row is added, so the scroll uses the content as it was before this
        // row.
        sv.fullScroll(ScrollView.FOCUS_DOWN);
        // An untagged wrapper holds the tagged row; rl.findViewWithTag still finds the inner row
        // because the search descends into children.
        LinearLayout ll=new LinearLayout(mContext);
        rl.addView(ll);
        LinearLayout linearLayout=new LinearLayout(mContext);
        linearLayout.setOnClickListener(new Click());
        // Row tags continue the sequence from AddText, so LayoutID-1 stays the last row.
        linearLayout.setTag(LayoutID);
        LayoutID++;
        ll.addView(linearLayout);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout ll_tab=new LinearLayout(mContext);
        linearLayout.addView(ll_tab);
        LinearLayout.LayoutParams param6=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        param6.gravity=Gravity.CENTER_HORIZONTAL;
        ll_tab.setLayoutParams(param6);
        ll_tab.setOrientation(LinearLayout.HORIZONTAL);
        // The new row's segment is not assigned to layout_tv, so typing stays in the current row
        // until the new row is tapped.
        TextView tv_input_new=new TextView(mContext);
        ll_tab.addView(tv_input_new);
        LinearLayout.LayoutParams param_tv=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        param_tv.setMargins(0,UIUtils.dip2px(mContext,5),0,0);
        param_tv.gravity=Gravity.CENTER_VERTICAL;
        tv_input_new.setLayoutParams(param_tv);
        tv_input_new.setTextColor(getResources().getColor(R.color.aedea3));
        tv_input_new.setTextSize(16);
        tv_input_new.setLines(1);
        tv_input_new.setText(getResources().getString(R.string.input_lieshi));
        View view=new View(mContext);
        linearLayout.addView(view);
        LinearLayout.LayoutParams param4=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,UIUtils.dip2px(mContext,2));
        param4.setMargins(0,UIUtils.dip2px(mContext,5),0,0);
        view.setLayoutParams(param4);
        view.setBackgroundColor(getResources().getColor(R.color.titleSelect));

        AddText3();
    }

    /**
     * Builds the blank block under the rows from compParam2 and remembers it in LastLayout.
     */
    void AddText3(){
        LinearLayout ll=new LinearLayout(mContext);
        LastLayout=ll;
        rl_Match.addView(ll);
        LinearLayout.LayoutParams param1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        param1.setMargins(UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 30), 0,UIUtils.dip2px(mContext,45));
        ll.setLayoutParams(param1);
        ll.setOrientation(LinearLayout.VERTICAL);

        // The first block built triggers the status callback once.
        if (firstChangeBtnStatus){
            firstChangeBtnStatus=false;
            mChangeBtnStatusInterface.BtnStatusChange();
        }

        // Each /br line becomes one centred horizontal line, with 10dp between lines.
        for (int j=0;j<compParam2.length;j++){
            final LinearLayout ll2=new LinearLayout(mContext);
            LinearLayout.LayoutParams param2=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            if (j!=0){
                param2.topMargin=UIUtils.dip2px(mContext,10);
            }
            param2.gravity=Gravity.CENTER_HORIZONTAL;
            ll2.setLayoutParams(param2);
            ll.addView(ll2);
            // Example: ",+,=,8" gives a blank followed by the labels "+", "=" and "8". Trailing
            // empty entries are dropped by split.
            String[] child=compParam2[j].split(",");
            for (int i=0;i<child.length;i++){
                if (child[i].equals("")){
                    // Blanks are counted only on the first build; later blocks reuse that count.
                    if (!b_blanks)
                        blanks++;
                    final LinearLayout linearLayout=new LinearLayout(mContext);
                    LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                    param.gravity=Gravity.CENTER_VERTICAL;
                    linearLayout.setLayoutParams(param);
                    // Each blank takes the next tag from 100 up, so a rebuilt block continues
                    // after the previous block's tags.
                    linearLayout.setTag(ID);
                    ID++;
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a blank sets CurrentID to 100 or more, so later keys go to
                            // this blank instead of a row.
                            CurrentID=(int)v.getTag();
                            selectID=CurrentID;
                            showPopup(5,2,POPUP_DOWN);
                            location=new int[2];
                            v.getLocationOnScreen(location);
                            pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP,location[0]-popwidth, location[1] + UIUtils.dip2px(mContext, 51));
                            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    // Half the width centres the popup on the blank's left x. It
                                    // is then reshown above the blank by its height plus 11dp.
                                    popwidth=pw.getContentView().getMeasuredWidth()/2;
                                    popheight=pw.getContentView().getMeasuredHeight();
                                    pw.dismiss();
                                    pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP,location[0]-popwidth, location[1] -popheight - UIUtils.dip2px(mContext, 11));
                                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                            int location1[] = new int[2];
                                            popupview.getLocationOnScreen(location1);
                                            ChangeSanjiao(location[0] -location1[0]+ UIUtils.dip2px(mContext, 10));
                                        }
                                    });
                                }
                            });
                        }
                    });
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    ll2.addView(linearLayout);
                    TextView tv_top=new TextView(mContext);
                    linearLayout.addView(tv_top);
                    LinearLayout.LayoutParams param10=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                    param10.gravity=Gravity.CENTER_HORIZONTAL;
                    tv_top.setLayoutParams(param10);
                    View view=new View(mContext);
                    linearLayout.addView(view);
                    view.setBackgroundColor(getResources().getColor(R.color.titleSelect));
                    // Held in an array so the layout listener can swap in new params.
                    final LinearLayout.LayoutParams[] view_param = {new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 1))};
                    view_param[0].gravity=Gravity.CENTER_HORIZONTAL;
                    view.setLayoutParams(view_param[0]);
                    tv_top.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Widens the underline to the text once the text is wider than 48dp.
                            // This listener is not removed, so the check repeats on each layout.
                            if (tv_top.getMeasuredWidth()>UIUtils.dip2px(mContext,48)){
                                view_param[0] =new LinearLayout.LayoutParams(tv_top.getMeasuredWidth(),UIUtils.dip2px(mContext,1));
                                view.setLayoutParams(view_param[0]);
                            }
                        }
                    });
                }else {
                    TextView select = new TextView(mContext);
                    ll2.addView(select);
                    select.setTextSize(16);
                    select.getPaint().setFakeBoldText(true);
                    select.setText(child[i]);
                    // "_blank" counts toward blanks but is an empty label with no tag and no
                    // listener, so it cannot be tapped.
                    if (child[i].equals("_blank")){
                        if (!b_blanks)
                            blanks++;
                        select.setText("");
                    }
                    LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    param3.gravity = Gravity.CENTER_VERTICAL;
                    select.setLayoutParams(param3);
                }
            }
        }
        // result is sized once, from the first block, with at least one slot. Its length must
        // cover the blank count that the index mapping in getSymbolText relies on, and an answer
        // already given for a top blank stays in result[0].
        if (!b_blanks){
            String first=(result!=null&&result.length>0)?result[0]:null;
            result=new String[Math.max(blanks,1)];
            result[0]=first;
        }
        b_blanks=true;
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        if (toolType!=null&&toolType.equals("MultiInput")){
            MultiInputJudge();
            return;
        }
        firstCheckPassed=false;
        expressionMatched=false;
        // A single block line skips the first check. Example: a param ending in "|" becomes
        // "…|_blank", so compParam2 is ["_blank"].
        if (compParam2.length==1){
            firstCheckPassed=true;
        }else if (result!=null&&result.length>0&&compRequire.equals(result[0])){
            firstCheckPassed=true;
        }
        // Starts at the last row tag and walks back toward row 1.
        int i=LayoutID-1;
        String AllValue="";
        // walk the input rows from the last one back and collect the expression text
        for (;i>0;i--){
            // Gets the tagged row, then its segment holder at child 0.
            LinearLayout linearLayout=(LinearLayout)((LinearLayout) (rl.findViewWithTag(i))).getChildAt(0);
            boolean b=false;
            for (int j=0;j<linearLayout.getChildCount();j++){
                try{
                    // The cast fails for a fraction layout, and the catch reads its parts instead.
                    TextView tv=(TextView)(linearLayout.getChildAt(j));
                    // Skips text equal to the placeholder literal. b is set only when the row's
                    // last segment contributed.
                    if (!tv.getText().toString().equals("在此输入列式")){
                        AllValue=AllValue+tv.getText().toString();
                        if (j==linearLayout.getChildCount()-1){
                            b=true;
                        }
                    }
                }catch (Exception e){
                    // Inside a fraction, the text views are appended and the bar, which is not a
                    // TextView, adds "/", so 3 over 4 reads "3/4".
                    LinearLayout linearLayout1=(LinearLayout)linearLayout.getChildAt(j);
                    for (int g=0;g<linearLayout1.getChildCount();g++){
                        try{
                            TextView tv1=(TextView)linearLayout1.getChildAt(g);
                            if (!tv1.getText().toString().equals("在此输入列式")){
                                AllValue=AllValue+tv1.getText().toString();
                            }
                        }catch (Exception e1){
                            AllValue=AllValue+"/";
                        }
                    }
                    if (j==linearLayout.getChildCount()-1){
                        b=true;
                    }
                }
            }
            // Stops at the last row with content. Example: rows "x+3=8", "x=5" and an empty row
            // give i=3 with nothing, then i=2 gives "x=5" and the walk stops.
            if (b){
                break;
            }
        }
        // With compRequire "5", the collected "x=5" matches.
        if (AllValue.equals("x="+compRequire)){
            expressionMatched=true;
        }
        if (firstCheckPassed&&expressionMatched){
            mCalculationInterface.Calculation(true, 1);
        }else{
            mCalculationInterface.Calculation(false, 1);
        }
        // Clearing isSubmit stops the fraction branch from widening the row and reopening the
        // popup afterwards.
        isSubmit=false;
    }
    /**
     * Compares result slot by slot with compRequire split on commas. The first null or different
     * slot reports false and stops; true is reported only when the last slot also matches.
     * Example: "3,5" with ["3","5"] gives true, and ["3",null] gives false at slot 1.
     */
    void MultiInputJudge(){
        String compRequires[]=compRequire.split(",");
        for (int i=0;i<compRequires.length;i++){
            if (result[i]!=null&&result[i].equals(compRequires[i])){
                if (i==compRequires.length-1){
                    mCalculationInterface.Calculation(true, 1);
                }
            }else {
                mCalculationInterface.Calculation(false, 1);
                break;
            }
        }
    }

    @Override
    public void sendData(String param, String answer, String examRequire, String imgs, String toolType, String keyBoard, String relationText, String relationLines, String audios, String linkTools, String confirmCompParam, String videos) {
        // Must run before onCreateView, which reads every field set here.
        super.sendData(param, answer, examRequire, imgs, toolType, keyBoard, relationText, relationLines, audios, linkTools, confirmCompParam, videos);
        // split drops trailing empty parts, so "img|,+,|2,3|" would give only three parts.
        // Appending "_blank" keeps a fourth part.
        if (param.endsWith("|"))
        param=param+"_blank";
        compParam=param.split("\\|");
        compParam1=compParam[1].split(",");
        compParam3=compParam[2].split(",");
        try{
            // With fewer than four parts, the index fails and compParam2 becomes empty, so
            // AddText3 builds no lines.
            compParam2=compParam[3].split("/br");
        }catch (Exception e){
            compParam2=new String[]{};
        }
        // require and compRequire are separate: require takes answer, and the checks in this class
        // use compRequire.
        this.require=answer;
        this.compRequire=examRequire;
        this.toolType=toolType;
        // With a null keyBoard, toolParam stays unset.
        if (keyBoard!=null)
            toolParam=keyBoard.split(",");
    }
    /**
     * Handles taps on expression rows: it makes the tapped row the target for keys and opens the
     * input popup there.
     */
    class Click implements  View.OnClickListener{
        @Override
        public void onClick(View view) {
            Log.e(TAG, "onClick: " );
            // For SingleX questions, the first row tap triggers the status callback once.
            if (toolType!=null&&toolType.equals("SingleX")&&firstChangeBtnStatus){
                firstChangeBtnStatus=false;
                mChangeBtnStatusInterface.BtnStatusChange();
            }
            // Points key input at the tapped row's segment holder and sets CurrentID,
            // CurrentLayoutID and selectID to its tag.
            layout_tv=(LinearLayout) (((LinearLayout)view).getChildAt(0));
            CurrentID=(int)view.getTag();
            CurrentLayoutID=CurrentID;
            selectID=CurrentID;
            // When the last segment is a fraction or x, the popup opens with no text to edit.
            if (layout_tv.getChildAt(layout_tv.getChildCount()-1).getTag()!=null&&layout_tv.getChildAt(layout_tv.getChildCount()-1).getTag().equals("fenshu")){
                if (CurrentID>1){
                    showPopup5(5,1,POPUP_DOWN,"");
                }else {
                    showPopup5(5,1,POPUP_UP,"");
                }
            }else {
                String string = (((TextView)(layout_tv.getChildAt(layout_tv.getChildCount()-1))).getText().toString());
                // A placeholder row opens with empty text; otherwise the last segment's text is
                // handed to the popup for editing.
                if (string.equals(getResources().getString(R.string.input_lieshi))){
                    if (CurrentID>1){
                        showPopup5(5,1,POPUP_DOWN,"");
                    }else {
                        showPopup5(5,1,POPUP_UP,"");
                    }
                }else {
                    if (CurrentID>1){
                        showPopup5(5,1,POPUP_DOWN,string);
                    }else {
                        showPopup5(5,1,POPUP_UP,string);
                    }
                }
            }

            location=new int[2];
            view.getLocationOnScreen(location);
            // First show, below the row, using the old popwidth; the listener then measures the
            // popup and moves it.
            pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP,location[0]-popwidth, location[1] + UIUtils.dip2px(mContext, 51));
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Half width centres the popup on the row's left x.
                    popwidth=pw.getContentView().getMeasuredWidth()/2;
                    popheight=pw.getContentView().getMeasuredHeight();
                    pw.dismiss();
                    // Row 1 keeps the popup 51dp below it, and later rows get it right above them
                    // at its measured height.
                    if (CurrentID>1){
                        pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP,location[0]-popwidth, location[1] - popheight);
                    }else {
                        pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP,location[0]-popwidth, location[1] + UIUtils.dip2px(mContext, 51));
                    }
                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int location1[] = new int[2];
                            popupview.getLocationOnScreen(location1);
                            ChangeSanjiao(location[0] -location1[0]+ UIUtils.dip2px(mContext, 10));
                        }
                    });
                }
            });
        }
    }
}
