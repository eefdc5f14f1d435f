/*
 * Builds a comparison exercise: a picture, then one row per item pair, each row showing the
 * compared texts, optional connecting texts and two tappable choice labels in brackets, and then
 * grades the taps. sendData must run first, because it splits the packed parameters into the
 * fields that onCreateView and AddView read to build the rows. Each tap records the chosen button
 * (1 or 2) for its row in result, and in the per-row-label mode also stores the chosen label in
 * result_s. makeCalculate rejects any unanswered row and otherwise hands over to compare, which
 * reports one verdict through the interface stored by setCalculationInterface.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;

import java.util.ArrayList;
import java.util.List;

public class BiJiaoQiFrag7 extends BaseFragment{
    /**
     * Rows taken from segment 0, one per ':'-separated entry, each holding the two compared texts
     * as 'first,second'.
     */
    String[] text;
    /**
     * text2 holds the choice labels: two shared labels in Type 1, or one 'left,right' pair per row
     * in Type 2. text3 holds up to three connecting texts placed inside each Type 1 row.
     */
    String[] text2,text3;

    /**
     * Chosen button per row: 0 until tapped, 1 for the left choice, 2 for the right one. sendData
     * sizes it to the number of rows.
     */
    int[] result;
    /**
     * Set in sendData to 1 when all rows share two labels, or to 2 when each row has its own pair.
     * It stays 0 until sendData runs.
     */
    int Type = 0;
    /**
     * Label text picked per row. It is filled only in Type 2 and compared with compRequire by
     * position.
     */
    String[] result_s;
    /**
     * Expected button per row. compare appends to it in Type 1 and reads it back by row index.
     */
    List<Integer> lst = new ArrayList();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mView = View.inflate(mContext, R.layout.bijiaoqifragment7, null);
        mView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        LinearLayout mRelativeLayout = (LinearLayout) mView.findViewById(R.id.bijiaoqi7_rl);
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Insets the content 15 dp on each side and 30 dp from the top.
        mLayoutParams.setMargins(UIUtils.dip2px(mContext,15), UIUtils.dip2px(mContext,30), UIUtils.dip2px(mContext,15), 0);
        mRelativeLayout.setLayoutParams(mLayoutParams);


        // Relies on sendData having filled text, text2, text3, compParam and Type.
        AddView(mRelativeLayout);
        ll_content.addView(mView);
        // mView goes into the inherited ll_content, and the fragment returns the inherited
        // baseview.
        return baseview;
    }
    /**
     * Adds the picture built by GetBitMap from segment 2, then one centred horizontal row per
     * entry of text. A row holds the first text, connecting text 0, the second text, connecting
     * text 1, '(', the two choice buttons, ')' and connecting text 2. Views without text are still
     * added and simply stay empty.
     */
    void AddView(LinearLayout mLinearLayout) {
        //添加图片
        ImageView mImageView=new ImageView(mContext);
        mImageView.setId(R.id.index);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,UIUtils.dip2px(mContext,170));
        mLayoutParams.setMargins(0,UIUtils.dip2px(mContext,30),0,UIUtils.dip2px(mContext,30));
        mImageView.setLayoutParams(mLayoutParams);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mImageView.setImageBitmap(GetBitMap(compParam[2]));
        mLinearLayout.addView(mImageView);
        for (int i = 0; i < text.length; i++) {
            // t[0] and t[1] are the two compared texts. Type 1 shows both, while Type 2 shows only
            // t[0].
            String[] t = text[i].split(",");
            LinearLayout mLinearLayout4 = new LinearLayout(mContext);
            mLinearLayout.addView(mLinearLayout4);
            LinearLayout.LayoutParams mLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            mLayoutParams1.setMargins(0, 0, 0, UIUtils.dip2px(mContext,12));
            mLayoutParams1.gravity= Gravity.CENTER_HORIZONTAL;
            mLinearLayout4.setLayoutParams(mLayoutParams1);
            mLinearLayout4.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams mLayoutParams3 = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mLayoutParams3.gravity= Gravity.CENTER_VERTICAL;
            TextView mTextView = new TextView(mContext);
            mTextView.setLayoutParams(mLayoutParams3);
            mTextView.setTextSize(UIUtils.px2sp(mContext,30));
            // Type 1 colours the first text red to match the second; Type 2 shows it in black.
            if (Type == 1) {
                mTextView.setTextColor(getResources().getColor(R.color.textred));
            } else if (Type == 2) {
                mTextView.setTextColor(getResources().getColor(R.color.textblack));
            }
            mTextView.setText(t[0]);

            TextView mTextView2 = new TextView(mContext);
            mTextView2.setLayoutParams(mLayoutParams3);
            mTextView2.setTextSize(UIUtils.px2sp(mContext,30));

            mTextView2.setTextColor(getResources().getColor(R.color.textblack));
            if (Type == 1){
                // Connecting texts appear only in Type 1, and only when text3 has enough entries,
                // so a shorter text3 leaves the later slots blank.
                if (text3.length>0){
                    mTextView2.setText(text3[0]);
                }
            }
            TextView mTextView3 = new TextView(mContext);
            mTextView3.setTextSize(UIUtils.px2sp(mContext,30));

            mTextView3.setLayoutParams(mLayoutParams3);
            mTextView3.setTextColor(getResources().getColor(R.color.textred));
            if (Type == 1){
                mTextView3.setText(t[1]);
            }

            TextView mTextView4 = new TextView(mContext);
            mTextView4.setTextSize(UIUtils.px2sp(mContext,30));

            mTextView4.setTextColor(getResources().getColor(R.color.textblack));
            mTextView4.setLayoutParams(mLayoutParams3);
            if (Type == 1){
                if (text3.length>1){
                    mTextView4.setText(text3[1]);
                }
            }
            LinearLayout.LayoutParams mLayoutParams4 = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mLayoutParams4.setMargins(UIUtils.dip2px(mContext,10),0,UIUtils.dip2px(mContext,10),0);
            mLayoutParams4.gravity= Gravity.CENTER_VERTICAL;
            TextView mTextView5 = new TextView(mContext);
            mTextView5.setTextSize(UIUtils.px2sp(mContext,30));
            mTextView5.setTextColor(getResources().getColor(R.color.textblack));
            mTextView5.setLayoutParams(mLayoutParams4);
            mTextView5.setText("(");

            LinearLayout.LayoutParams mLayoutParams2 = new LinearLayout.LayoutParams
                    (UIUtils.dip2px(mContext,48), UIUtils.dip2px(mContext,30));
            mLayoutParams2.setMargins(0,0,UIUtils.dip2px(mContext,10),0);
            mLayoutParams2.gravity= Gravity.CENTER_VERTICAL;
            TextView mTextView6 = new TextView(mContext);
            mTextView6.setTextSize(UIUtils.px2sp(mContext,30));
            // Ids 1 and 2 repeat in every row. Each click handler looks up its partner through its
            // own row layout, so only that row's partner is reset. The tag carries the row index
            // used to index result and result_s.
            mTextView6.setId(1);
            mTextView6.setTag(i);
            mTextView6.setLayoutParams(mLayoutParams2);
            mTextView6.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);
            mTextView6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps count only while isSubmit is true. The left button stores 1 for its
                    // row, shows itself as selected and returns the row's right button to the
                    // unselected look, so at most one choice per row looks selected.
                    if (isSubmit) {
                        result[(int) view.getTag()] = 1;
                        if (Type == 2)
                            result_s[(int) view.getTag()] = text2[(int) view.getTag()].split(",")[0];
                        view.setBackgroundResource(R.drawable.bijiaoqi7titleselectw);
                        ((TextView) view).setTextColor(getResources().getColor(R.color.titleUnSelect));
                        ((TextView) mLinearLayout4.findViewById(2)).setTextColor(getResources().getColor(R.color.titleSelect));
                        ((TextView) mLinearLayout4.findViewById(2)).setBackgroundResource(R.drawable.bijiaoqi7titleunselect);
                        // firstChangeBtnStatus lets BtnStatusChange fire once, on the first
                        // counted tap in any row, not once per row.
                        if (firstChangeBtnStatus) {
                            mChangeBtnStatusInterface.BtnStatusChange();
                            firstChangeBtnStatus = false;
                        }
                    }
                }
            });
            mTextView6.setGravity(Gravity.CENTER);
            mTextView6.setTextColor(getResources().getColor(R.color.titleSelect));
            // Every Type 1 row shows the same labels, text2[0] and text2[1]. Type 2 rows show
            // their own pair from text2[i], so in that mode text2 needs at least as many entries
            // as text.
            if (Type == 1) {
                mTextView6.setText(text2[0]);
            } else if (Type == 2) {
                mTextView6.setText(text2[i].split(",")[0]);
            }

            TextView mTextView7 = new TextView(mContext);
            mTextView7.setTextSize(UIUtils.px2sp(mContext,30));
            mTextView7.setId(2);
            mTextView7.setTag(i);
            mTextView7.setLayoutParams(mLayoutParams2);
            mTextView7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isSubmit) {
                        // Mirrors the left handler: it stores 2 and, in Type 2, the row's second
                        // label.
                        result[(int) view.getTag()] = 2;
                        if (Type == 2)
                            result_s[(int) view.getTag()] = text2[(int) view.getTag()].split(",")[1];
                        view.setBackgroundResource(R.drawable.bijiaoqi7titleselectw);
                        ((TextView) view).setTextColor(getResources().getColor(R.color.titleUnSelect));
                        ((TextView) mLinearLayout4.findViewById(1)).setTextColor(getResources().getColor(R.color.titleSelect));
                        ((TextView) mLinearLayout4.findViewById(1)).setBackgroundResource(R.drawable.bijiaoqi7titleunselect);
                        if (firstChangeBtnStatus) {
                            mChangeBtnStatusInterface.BtnStatusChange();
                            firstChangeBtnStatus = false;
                        }
                    }
                }
            });
            mTextView7.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);
            mTextView7.setTextColor(getResources().getColor(R.color.titleSelect));
            mTextView7.setGravity(Gravity.CENTER);
            if (Type == 1) {
                mTextView7.setText(text2[1]);
            } else if (Type == 2) {
                mTextView7.setText(text2[i].split(",")[1]);
            }
            TextView mTextView8 = new TextView(mContext);
            LinearLayout.LayoutParams mLayoutParams5 = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mLayoutParams5.setMargins(UIUtils.dip2px(mContext,10),0,0,0);
            mLayoutParams5.gravity= Gravity.CENTER_VERTICAL;
            mTextView8.setLayoutParams(mLayoutParams3);
            mTextView8.setTextSize(UIUtils.px2sp(mContext,30));
            mTextView8.setTextColor(getResources().getColor(R.color.textblack));
            mTextView8.setText(")");
            TextView mTextView9 = new TextView(mContext);
            mTextView9.setLayoutParams(mLayoutParams5);
            mTextView9.setTextSize(UIUtils.px2sp(mContext,30));
            mTextView9.setTextColor(getResources().getColor(R.color.textblack));
            if (Type == 1){
                if (text3.length>2){
                    mTextView9.setText(text3[2]);
                }
            }
            Log.e(TAG, "AddView:ty "+Type+" text "+text2[0]+"  t3  "+ text3.length);
            // without middle texts the second compared item goes to the end of the row
            if (Type == 1&&text3.length==0) {
                mLinearLayout4.addView(mTextView);
                mLinearLayout4.addView(mTextView2);
                mLinearLayout4.addView(mTextView4);
                mLinearLayout4.addView(mTextView5);
                mLinearLayout4.addView(mTextView6);
                mLinearLayout4.addView(mTextView7);
                mLinearLayout4.addView(mTextView8);
                mLinearLayout4.addView(mTextView9);
                mLinearLayout4.addView(mTextView3);
            }else {
                mLinearLayout4.addView(mTextView);
                mLinearLayout4.addView(mTextView2);
                mLinearLayout4.addView(mTextView3);
                mLinearLayout4.addView(mTextView4);
                mLinearLayout4.addView(mTextView5);
                mLinearLayout4.addView(mTextView6);
                mLinearLayout4.addView(mTextView7);
                mLinearLayout4.addView(mTextView8);
                mLinearLayout4.addView(mTextView9);
            }
        }


    }
    /**
     * Runs only after makeCalculate has found every row answered. In Type 1 each text gets its
     * 1-based position in compRequire: 0 if absent, and the last position if it is repeated. The
     * expected button is 2 when the first text comes later, otherwise 1. Example: with compRequire
     * a,b,c, row 'c,a' gives positions 3 and 1, so button 2 is expected. Row 'a,c' expects 1, and
     * a tie also expects 1.
     */
    void compare(){
        if (Type == 1) {
            for (int i = 0; i < result.length; i++) {
                String[] t = text[i].split(",");
                int indexof1 = 0, indexof2 = 0;
                for (int j = 0; j < compRequire.length; j++) {
                    if (t[0].equals(compRequire[j]))
                        indexof1 = j + 1;
                    if (t[1].equals(compRequire[j]))
                        indexof2 = j + 1;
                }
                int cp = indexof1 > indexof2 ? 2 : 1;
                lst.add(cp);
            }
            for (int i = 0; i < result.length; i++) {
                // Stops at the first row that differs and reports false. True is reported only
                // after the last row matches, so a single verdict is sent.
                if (result[i] ==lst.get(i)) {

                } else {
                    Log.e(TAG, "compare: "+result[i]+"     "+ lst.get(i) +"    "+i  );
                    mCalculationInterface.Calculation(false, 1);
                    break;
                }
                if (i == result.length-1){
                    mCalculationInterface.Calculation(true, 1);
                    return;
                }
            }
        }else if (Type == 2){
            // Type 2 compares each chosen label with compRequire at the same index, so compRequire
            // must list one expected label per row, in row order. Example: compRequire yes,no
            // expects 'yes' in row 0 and 'no' in row 1.
            for (int i = 0; i < result_s.length; i++) {
                if (result_s[i].equals(compRequire[i])){

                }else {
                    mCalculationInterface.Calculation(false, 1);
                    break;
                }
                if (i == result_s.length-1){
                    mCalculationInterface.Calculation(true, 1);
                    return;
                }
            }
        }
    }
    /**
     * compParam holds the '|'-separated segments: rows, labels, picture, then connecting texts in
     * segment 3 or 4. compRequire holds the ','-separated answer key.
     */
    String[] compParam,compRequire;
    /**
     * Splits the packed strings into the fields used for building the view and for grading, and
     * must run before onCreateView. result and result_s are recreated at the row count, so calling
     * it again drops earlier taps. Example: segment 1 'a,b:c,d' contains ':' and gives Type 2,
     * with labels a/b for row 0 and c/d for row 1. Segment 1 'p,q' gives Type 1, with p and q
     * shared by every row.
     */
    @Override
    public void sendData(String key, String compP, String compR, String require, String va1, String va2, String va3, String va4, String va5, String va6, String va7, String va8) {
        super.sendData(key, compP, compR, require, va1, va2, va3, va4, va5, va6, va7, va8);
        compParam = compP.split("\\|");
        compRequire = compR.split(",");
        this.require = require;
        text = compParam[0].split(":");
        result = new int[text.length];
        result_s = new String[text.length];
        text2 = compParam[1].split(":");
        // A single ':' entry means one shared label pair, so segment 1 is split again on ','.
        if (text2.length > 1) {
            Type = 2;
        }else {
            Type = 1;
            text2 = compParam[1].split(",");
        }
        // With five segments the in-row texts come from segment 4, otherwise from segment 3 when
        // present. An empty segment still splits into one element.
        if (compParam.length == 5)
            text3 = compParam[4].split(",");
        else if (compParam.length > 3)
            text3 = compParam[3].split(",");
        else
            text3 = new String[0];
    }
    /**
     * Any row still at 0 counts as a wrong answer and is reported at once. compare runs only when
     * the loop reaches the last row with every row answered. With zero rows nothing is reported.
     */
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        for (int i = 0; i < result.length; i++) {
            if (result[i] ==0) {
                mCalculationInterface.Calculation(false, 1);
                return;
            }else {
                if (i == result.length-1){
                    compare();
                    return;
                }

            }
        }
    }
    /**
     * Receives the verdict; every call in this class passes 1 as the second argument. It must be
     * set before makeCalculate runs.
     */
    CalculationInterface mCalculationInterface;
    @Override
    public void setCalculationInterface(CalculationInterface calculationInterface) {
        super.setCalculationInterface(calculationInterface);
        mCalculationInterface = calculationInterface;
    }


}
