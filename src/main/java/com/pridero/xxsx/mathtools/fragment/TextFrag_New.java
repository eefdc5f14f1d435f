/*
 * Shows a fill-in or choice question through an RL_TextView2 widget and grades it. sendData stores
 * the question text and the accepted answers; it is expected to run before onCreateView, because
 * InitView hands the stored text to the widget, and null is passed otherwise. When a blank is
 * tapped, the fragment records selectID and opens the symbol popup. A picked symbol is written
 * into that blank, and closing the popup resets the blanks. The widget also pushes the current
 * answers and the submit-button state, and makeCalculate compares those answers with each accepted
 * answer set.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.mathtools.interfaces.PopupWindowDismis;
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;
import com.pridero.xxsx.mathtools.interfaces.View2FragBtnChange;
import com.pridero.xxsx.mathtools.interfaces.View2FragShowPopup;
import com.pridero.xxsx.mathtools.interfaces.View2FragViewLoaded;
import com.pridero.xxsx.mathtools.widget.RL_TextView2;

import java.util.ArrayList;
import java.util.List;

/*
* 填空或选择
* */
public class TextFrag_New extends BaseFragment {

    RL_TextView2 layout1;
String ToolRequire;
String compRequire;
String[] RL_TextView2_answers;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        InitView();
        SetTextInterface();
        return baseview;
    }


    void InitView() {
        layout1=new RL_TextView2(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout1.setLayoutParams(layoutParams);
        ll_content.addView(layout1);

        layout1.sendData(compRequire);
        layout1.measure(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layout1.setShowPopup(new View2FragShowPopup() {
            @Override
            public void showPopup(String text, int selectID,View v) {
                // Kept so that getSymbolText later writes the picked symbol into this same blank.
                TextFrag_New.this.selectID=selectID;
                showPopups(text,v);
            }
        });
        layout1.setViewloaded(new View2FragViewLoaded() {
            @Override
            public void viewLoaded() {
                layout1.setLayoutwidth(UIUtils.dip2px(mContext,100));
            }
        });
        layout1.setChangeSubmitStatus(new View2FragBtnChange() {
            @Override
            public void changeSubmitStatus(boolean s, String[] answer) {
                mChangeBtnStatusInterface.BtnStatusChange(s);
                // Saved for makeCalculate; until the widget fires this callback the array stays
                // null.
                RL_TextView2_answers=answer;
            }
        });

    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // ToolRequire holds alternative answer sets separated by '|', each a comma list with one
        // entry per blank.
        String[] strings = ToolRequire.split("\\|");

        boolean isT=true;
        boolean isR=true;
        List<Integer> list = new ArrayList();
        for (int i = 0; i < strings.length; i++) {
            if (isT) {
                isR=true;
                // Cleared at the start of every set checked, so after the loop it holds only the
                // wrong indices of the last set that was compared.
                list.clear();
                String[] split2 = strings[i].split(",");
                for (int j = 0; j < split2.length; j++) {
                    if (!split2[j].equals((RL_TextView2_answers[j]))) {
                        isR=false;
                        list.add(j);
                    }
                    if (j==split2.length-1){
                        if (isR){
                            mCalculationInterface.Calculation(true,1);
                            // A full match ends grading: isT stays false, so later sets are
                            // skipped and keep list as it is.
                            isT=false;
                        }else {
                            if (i==strings.length-1){
                                mCalculationInterface.Calculation(false,1);
                            }
                        }
                        isR=true;
                    }
                }
            }
        }
        // Example: for ToolRequire "3,5|5,3" and answers {"3","4"}, set one misses index 1, then
        // set two misses 0 and 1 and is last, so false is reported and [0,1] are marked; for
        // answers {"5","3"}, set two matches and true is reported, and the list was cleared at its
        // start, so nothing is marked.
        layout1.setWrongAnswer(list);


    }

    @Override
    public void sendData(String compare, String m, String n, String require, String boardContent, String consult, String rate, String valueRegex, String lineWidth, String analogyRegex, String analogyType, String analogyRequire) {
        super.sendData(compare, m, n, require, boardContent, consult, rate, valueRegex, lineWidth, analogyRegex, analogyType, analogyRequire);
// Fields are taken from differently named parameters: require is the question text, boardContent
// the accepted answers, rate becomes require and lineWidth becomes boardValue.
this.compRequire=require;
this.ToolRequire=boardContent;
this.require=rate;
this.boardValue=lineWidth;


    }

    void SetTextInterface(){
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String symbol) {
                Log.e(TAG, "getSymbolText: "+symbol );
                // Symbols prefixed "normal_" are not written into a blank.
                if (!symbol.startsWith("normal_")){
                    layout1.fill_blank(selectID,symbol);
                }


            }
        });
        setPopupDismiss(new PopupWindowDismis() {
            @Override
            public void dismiss() {
                layout1.blanks_reset();
            }
        });
    }
}
