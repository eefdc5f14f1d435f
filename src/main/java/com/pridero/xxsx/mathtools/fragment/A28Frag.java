/*
 * Shows a question image and a one-line input for an arithmetic expression, evaluates the typed
 * expression and reports whether it equals the expected answer. sendData splits the question data
 * that onCreateView later uses for the image and the symbol popup, so it has to run first. Typed
 * text arrives through the symbol-text callback into tv_input, and makeCalculate copies it into s
 * and runs Calculate. Calculate rewrites s in place: it replaces the innermost round-bracket
 * group, then square-bracket groups, with their values through dealContent2 and recurses. It then
 * parses the bracket-free rest with dealContent3 into result. Both evaluators apply x and ÷ left
 * to right before + and - left to right.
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
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;
import com.pridero.xxsx.mathtools.utils.Arith;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class A28Frag extends BaseFragment {

    /**
     * Shows either the typed expression or the grey placeholder. makeCalculate reads its text as
     * the expression, so when nothing was typed the placeholder itself is evaluated, fails to
     * parse as a number and leaves result at 0.
     */
    TextView tv_input;
    /**
     * Filled by sendData. compParam is allData split on "|", and its first part goes to GetBitMap
     * for the question image; compParam1 is the second part split on commas for the symbol popup.
     */
    String[] compParam,compParam1;
    /**
     * Value from the last Calculate run, or 0 when the bracket counts differ or the final text
     * does not parse as a number.
     */
    double result;
    String lastText ;
    /**
     * Box holding tv_input and its underline. The symbol callback widens it when the text outgrows
     * it, and Click reads its first child.
     */
    LinearLayout rl;
    /**
     * Screen position of the clicked box, shared by Click and both of its layout listeners so the
     * popup and its triangle are placed against the same point.
     */
    int[]location;
    /**
     * Expected answer from sendData, parsed as a double in makeCalculate and compared exactly with
     * result.
     */
    String compRequire;

    /**
     * Expression under evaluation, rewritten in place by Calculate. The default is evaluated when
     * the view is created: the round group becomes 70.0, s becomes "[70.0]" and then "70.0", so
     * result is 70.0.
     */
    String s = "[(4x6x3-2)]";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // AddImg and showPopup4 read arrays that only sendData sets, so sendData must have run
        // before the view is created; a null compParam would throw here.
        AddImg();
        AddText();
        showPopup4(5,1,POPUP_UP,compParam1);
        // Runs on the default s, so result holds 70.0 until makeCalculate replaces s with the
        // typed text.
        Calculate();
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String tv) {
                mChangeBtnStatusInterface.BtnStatusChange();
                tv_input.setTextSize(30);
                tv_input.setTextColor(getResources().getColor(R.color.suanzhunum));
                tv_input.setText(tv);
                // getWidth still reports the width from the last layout pass, not the width of the
                // text that was just set.
                int inputWidth = tv_input.getWidth();
                lastText = tv;
                // 157dp is the 177dp default width of rl minus the 20dp added below, so once the
                // text fills the box it grows to text width plus 20dp. The new params repeat
                // AddText's centring, top margin and BELOW rule because replacing the params drops
                // the old rules.
                if (inputWidth>UIUtils.dip2px(mContext,157)){
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(inputWidth+UIUtils.dip2px(mContext,20),ViewGroup.LayoutParams.WRAP_CONTENT);
                    param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    param.setMargins(0, UIUtils.dip2px(mContext,45),0,0);
                    param.addRule(RelativeLayout.BELOW, R.id.index);
                    rl.setLayoutParams(param);
                }
                // An empty string restores the same placeholder look that AddText starts with.
                // Click compares against this exact text to reset textContent.
                if (tv.length()==0){
                    tv_input.setTextColor(getResources().getColor(R.color.aedea3));
                    tv_input.setTextSize(21);
                    tv_input.setText("在此输入列式");
                }
            }
        });
        return baseview;
    }

    void Calculate(){
        // The bracket lists are fields that every nested call clears and refills. After a
        // recursive call returns, the later checks here therefore see positions from the deepest
        // call's scan of s, not from this call's scan.
        lst_xiaoleft.clear();
        lst_xiaoright.clear();
        lst_zhongleft.clear();
        lst_zhongright.clear();
        // Records the index of every "(", ")", "[" and "]". For "[(4x6x3-2)]" this gives [ at 0, (
        // at 1, ) at 9 and ] at 10.
        for (int i = 0; i <s.length() ; i++) {
            String subStr =s.charAt(i)+"";
            if (subStr.equals("(")){
                lst_xiaoleft.add(i);
            }else if (subStr.equals(")")){
                lst_xiaoright.add(i);
            }else if (subStr.equals("[")){
                lst_zhongleft.add(i);
            }else if (subStr.equals("]")){
                lst_zhongright.add(i);
            }
        }
        // Unequal counts of opening and closing brackets stop evaluation here, and this.result
        // falls back to 0.
        if (lst_xiaoright.size()!= lst_xiaoleft.size()||lst_zhongright.size()!=lst_zhongleft.size()){
            this.result = 0;
            return;
        }
        // Pairs the last "(" with the first ")" after it and marks that ")" as used with -1; since
        // no "(" follows the last one, this is an innermost group. For "((1+2)x3)" the last "(" is
        // at 1 and the first ")" after it is at 5.
        int different = 0;
        for (int i = 0; i < lst_xiaoleft.size(); i++) {
            boolean result = false;
            for (int j = 0; j < lst_xiaoright.size(); j++) {
                if (lst_xiaoleft.get(lst_xiaoleft.size()-(i+1))<lst_xiaoright.get(j)){
                    different = lst_xiaoright.get(j);
                    result = true;
                    lst_xiaoright.set(j,-1);
                    break;
                }
            }
            if (result){
                break;
            }
        }
        //——————小括号处理———————————————————
        String result;
        if (lst_xiaoleft.size()!=0){
            // A, content and b split s around the group. content keeps both brackets because
            // dealContent2 skips the first character and drops a trailing bracket; for
            // "[(4x6x3-2)]" A is "[", content is "(4x6x3-2)" and b is "]".
            String A=s.substring(0,lst_xiaoleft.get(lst_xiaoleft.size()-1));
            String content = s.substring(lst_xiaoleft.get(lst_xiaoleft.size()-1),different+1);
            String b = s.substring(different+1,s.length());

            result = dealContent2(content);
            // On "Ex", s is left unchanged and no recursion follows. For example, "(-3x2)" fails
            // because the leading "-" is read as an operator with an empty operand before it, and
            // the final parse then sets result to 0.
            if (!result.equals("Ex")){
                s = A+result+b;
            }
        }else {
            result = "Ex";
        }
        Log.e(TAG, "Calculate 小括号    "+s );
        if (!result.equals("Ex")){
            // Recurses on the shortened s, so the next innermost group is reduced in turn.
            Calculate();
        }

        //——————中括号处理———————————————————
        if (lst_xiaoright.size()!= lst_xiaoleft.size()||lst_zhongright.size()!=lst_zhongleft.size()){
            return;
        }
        different = 0;
        // Same pairing as for round brackets, applied to "[" and "]".
        for (int i = 0; i < lst_zhongleft.size(); i++) {
            boolean result1 = false;
            for (int j = 0; j < lst_zhongright.size(); j++) {
                if (lst_zhongleft.get(lst_zhongleft.size()-(i+1))<lst_zhongright.get(j)){
                    different = lst_zhongright.get(j);
                    result1 = true;
                    lst_zhongright.set(j,-1);
                    break;
                }
            }
            if (result1){
                break;
            }
        }
        String result_zhong;
        if (lst_zhongleft.size()!=0){
            String A=s.substring(0,lst_zhongleft.get(lst_zhongleft.size()-1));
            // For "[70.0]" dealContent2 finds no operator and returns the text between the
            // brackets, so s becomes "70.0".
            String content = s.substring(lst_zhongleft.get(lst_zhongleft.size()-1),different+1);
            String b = s.substring(different+1,s.length());

            result_zhong = dealContent2(content);
            // The group is replaced even when dealContent2 returns "Ex"; in that case only the
            // recursion below is skipped.
            s = A+result_zhong+b;
        }else {
            dealContent2(s);
            result_zhong = "Ex";
        }

        //——————最终计算———————————————————
        if (lst_zhongleft.size()==0&&lst_xiaoleft.size()==0&&(s.contains("+")||s.contains("-")||s.contains("x")||s.contains("÷"))){
            dealContent2(s);
        }
        Log.e(TAG, "Calculate: 中括号  "+s );
        // Recurses so that any groups left in the rewritten s are reduced.
        if (!result_zhong.equals("Ex")){
            Calculate();
        }
        try {
            Log.e(TAG, "Calculate: 中括号ssssss  "+s );
            // Runs at every recursion level, and the outermost call's assignment happens last.
            // dealContent3 evaluates bracket-free text such as "8-3+2" to "7.0"; text it can't
            // read comes back as "Ex", whose parse throws and sets result to 0.
            this.result = Double.parseDouble(dealContent3(s));
        }catch (Exception ex){
            this.result = 0;
        }
        Log.e(TAG, "Calculate: 中括号sss  "+this.result );
    }

    /**
     * Indices of "(", "[", ")" and "]" in s from the latest scan, shared by all recursion levels
     * of Calculate.
     */
    List<Integer> lst_xiaoleft = new ArrayList<>();
    List<Integer> lst_zhongleft = new ArrayList<>();
    List<Integer> lst_xiaoright = new ArrayList<>();
    List<Integer> lst_zhongright = new ArrayList<>();


    /**
     * Evaluates one bracketed group such as "(4x6x3-2)" and returns the value as Double text, here
     * "70.0", or "Ex" when an operand doesn't parse. lst holds each operator's index under key 0
     * and its symbol under key 1. lst_suzi holds the operands, one more than the operators once
     * parsing succeeds.
     */
    String dealContent2(String content){
        double b = 0;
        List<Map<Integer, Object>> lst = new ArrayList<>();
        List<Double> lst_suzi = new ArrayList<>();
        boolean c = true;
        for (int i = 0; i <content.length() ; i++) {
            String subStr =content.charAt(i)+"";
            Map<Integer,Object> map = new HashMap<>();
            if (subStr.equals("+")){
                //  +
                map.put(0,i);
                map.put(1,"+");
                lst.add(map);
            }else if (subStr.equals("-")){
                //  -
                map.put(0,i);
                map.put(1,"-");
                lst.add(map);
            }else if (subStr.equals("x")){
                //  x
                map.put(0,i);
                map.put(1,"x");
                lst.add(map);
            }else if (subStr.equals("÷")){
                //  ÷
                map.put(0,i);
                map.put(1,"÷");
                lst.add(map);
            }
        }
        // Operands are the text between neighbouring operator positions. The first one starts
        // after the opening bracket at index 0, and the last one is cut before a trailing ")" or "]".
        for (int i = 0; i <lst.size() ; i++) {
            if (i==0){
                try {
                    //  第一个符号
                    if (i==lst.size()-1){
                        // With a single operator both operands are read here, the second one cut
                        // before the closing bracket, so "(3+4)" gives 3 and 4.
                        lst_suzi.add(Double.parseDouble(content.substring(1,(int)lst.get(i).get(0))));
                        lst_suzi.add(Double.parseDouble(content.substring((int)lst.get(i).get(0)+1,content.length()-1)));
                    }else {
                        b = Double.parseDouble(content.substring(1, (int) lst.get(i).get(0)));
                        lst_suzi.add(b*1d);
                    }
                }catch (Exception ex){
                    c = false;
                }
            }else {
                //   不为第一个
                try {
                    b = Double.parseDouble(content.substring((int) lst.get(i - 1).get(0) + 1, (int) lst.get(i).get(0)));
                    lst_suzi.add(b*1d);
                    if (i==lst.size()-1){
                        //如果是结尾
                        String _content2 =  "";
                        if(content.endsWith(")")||content.endsWith("]")){
                            //如果是最后是 ）或 ］则要去掉
                            _content2 = content.substring((int)lst.get(i).get(0)+1,content.length()-1);
                        }else {
                            //如果是结尾 并不是 ）或 ］,则直接提取
                            _content2 = content.substring((int)lst.get(i).get(0)+1,content.length());
                        }

                        Log.e(TAG, "dealContent2:content2  "+content+"  _content2  "+_content2 );
                        // A last operand without a "." goes through Integer.parseInt, so a value
                        // beyond the int range fails the group. An empty last operand counts as 0,
                        // so "(1+5x)" evaluates as 1+5x0.
                        if (_content2.contains(".")){
                            double parsedNumber = Double.parseDouble(_content2);
                            lst_suzi.add(parsedNumber);
                        }else if (_content2.equals("")){
                            lst_suzi.add(0d);
                        }else {
                            double parsedNumber = Integer.parseInt(_content2)*1d;
                            lst_suzi.add(parsedNumber);
                        }
                    }
                }catch (Exception ex){
                    Log.e(TAG, "dealContent2:eee  "+ex );
                    c =false;
                }
            }
        }
        if (c==false){
            return "Ex";
        }
        // Each pass of the outer loop merges the leftmost x or ÷ and its two operands into one
        // value, so ccount passes are enough. For 4x6x3-2 the operands [4,6,3,2] become [24,3,2]
        // and then [72,2], and the "-" is left for the next stage.
        int ccount =lst.size();

        //   x和  ÷  先运算
        for (int i = 0; i < ccount; i++) {
            for (int j = 0; j < lst.size(); j++) {
                if (lst.get(j).get(1).equals("x")){
                    //    需要进行×法运算
                    double value = lst_suzi.get(j)*lst_suzi.get(j+1);
                    // Operator j sits between operands j and j+1. Removing the operator, putting
                    // the value at j and removing the old j+1 keeps the operand list one longer
                    // than the operator list.
                    lst.remove(j);
                    lst_suzi.remove(j);
                    lst_suzi.add(j,value);
                    lst_suzi.remove(j+1);
                    break;
                }else if (lst.get(j).get(1).equals("÷")){
                    //    需要进行除法运算
                    double value = 0.0d;
                    try {
                        // If Arith.div throws IllegalAccessException, value stays 0.0 and replaces
                        // both operands.
                        value =  Arith.div(lst_suzi.get(j)+"",lst_suzi.get(j+1)+"",7);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    lst.remove(j);
                    lst_suzi.remove(j);
                    lst_suzi.add(j,value);
                    lst_suzi.remove(j+1);
                    break;
                }
            }

        }
        for (int i = 0; i <lst_suzi.size() ; i++) {
            Log.e(TAG, "dealContent2first "+lst_suzi.get(i)+"       i   "+i );
        }
        ccount = lst.size();
        // 加法减法运算
        for (int i = 0; i < ccount; i++) {
            for (int j = 0; j < lst.size(); j++) {
                if (lst.get(j).get(1).equals("+")){
                    //    需要进行加法运算
                    double value = lst_suzi.get(j)+lst_suzi.get(j+1);
                    lst.remove(j);
                    lst_suzi.remove(j);
                    lst_suzi.add(j,value);
                    if (j+1<lst_suzi.size()){
                        lst_suzi.remove(j+1);
                    }

                    break;
                }else if (lst.get(j).get(1).equals("-")){
                    //    需要进行减法运算
                    double value = lst_suzi.get(j)-lst_suzi.get(j+1);
                    lst.remove(j);
                    lst_suzi.remove(j);
                    lst_suzi.add(j,value);
                    lst_suzi.remove(j+1);
                    break;
                }
            }

        }
        for (int i = 0; i <lst_suzi.size() ; i++) {
            Log.e(TAG, "dealContent2: "+lst_suzi.get(i)+"       i   "+i );
        }
        // Returns the single remaining operand as Double text, for example "70.0".
        if (lst_suzi.size()>0){
            return lst_suzi.get(0)+"";
        }
        // With no operator lst_suzi is empty, and the text between the first and last characters
        // is returned, so "[70.0]" gives "70.0". Content shorter than two characters keeps "Ex".
        String str = "Ex";
        try {
            str = content.substring(1,content.length()-1);
        }catch (Exception ex){
        }
        return str;
    }



    /**
     * Same evaluation as dealContent2, but for text without an opening bracket: the first operand
     * starts at index 0, and only a trailing ")" is cut from the last one. Calculate passes it the
     * final bracket-free s.
     */
    String dealContent3(String content){
        double b = 0;
        List<Map<Integer, Object>> lst = new ArrayList<>();
        Log.e(TAG, "dealContent3: "+content );
        List<Double> lst_suzi = new ArrayList<>();
        boolean c = true;
        for (int i = 0; i <content.length() ; i++) {
            String subStr =content.charAt(i)+"";
            Map<Integer,Object> map = new HashMap<>();
            if (subStr.equals("+")){
                //  +
                map.put(0,i);
                map.put(1,"+");
                lst.add(map);
            }else if (subStr.equals("-")){
                //  -
                map.put(0,i);
                map.put(1,"-");
                lst.add(map);
            }else if (subStr.equals("x")){
                //  x
                map.put(0,i);
                map.put(1,"x");
                lst.add(map);
            }else if (subStr.equals("÷")){
                //  ÷
                map.put(0,i);
                map.put(1,"÷");
                lst.add(map);
            }
        }
        for (int i = 0; i <lst.size() ; i++) {
            if (i==0){
                try {
                    //  第一个符号
                    if (i==lst.size()-1){
                        lst_suzi.add(Double.parseDouble(content.substring(0,(int)lst.get(i).get(0))));
                        lst_suzi.add(Double.parseDouble(content.substring((int)lst.get(i).get(0)+1,content.length())));
                    }else {
                        b = Double.parseDouble(content.substring(0, (int) lst.get(i).get(0)));
                        lst_suzi.add(b*1d);
                    }
                }catch (Exception ex){
                    c = false;
                }
            }else {
                //   不为第一个
                try {
                    b = Double.parseDouble(content.substring((int) lst.get(i - 1).get(0) + 1, (int) lst.get(i).get(0)));
                    lst_suzi.add(b*1d);
                    if (i==lst.size()-1){
                        //如果是结尾
                        String _content2 =  "";
                        if(content.endsWith(")")){
                            //如果是最后是 ）则要去掉 ）
                            _content2 = content.substring((int)lst.get(i).get(0)+1,content.length()-1);
                        }else {
                            //如果是结尾 并不是 ）,则直接提取
                            _content2 = content.substring((int)lst.get(i).get(0)+1,content.length());
                        }

                        Log.e(TAG, "dealContent2:content2  "+content+"  _content2  "+_content2 );
                        if (_content2.contains(".")){
                            double parsedNumber = Double.parseDouble(_content2);
                            lst_suzi.add(parsedNumber);
                        }else if (_content2.equals("")){
                            lst_suzi.add(0d);
                        }else {
                            double parsedNumber = Integer.parseInt(_content2)*1d;
                            lst_suzi.add(parsedNumber);
                        }
                    }
                }catch (Exception ex){
                    Log.e(TAG, "dealContent2: "+ex );
                    c =false;
                }
            }
        }
        if (c==false){
            return "Ex";
        }
        int ccount =lst.size();

        //   x和  ÷  先运算
        for (int i = 0; i < ccount; i++) {
            for (int j = 0; j < lst.size(); j++) {
                if (lst.get(j).get(1).equals("x")){
                    //    需要进行×法运算
                    double value = lst_suzi.get(j)*lst_suzi.get(j+1);
                    lst.remove(j);
                    lst_suzi.remove(j);
                    lst_suzi.add(j,value);
                    lst_suzi.remove(j+1);
                    break;
                }else if (lst.get(j).get(1).equals("÷")){
                    //    需要进行除法运算
                    double value = 0.0d;
                    try {
                        value =  Arith.div(lst_suzi.get(j)+"",lst_suzi.get(j+1)+"",7);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    lst.remove(j);
                    lst_suzi.remove(j);
                    lst_suzi.add(j,value);
                    lst_suzi.remove(j+1);
                    break;
                }
            }

        }
        for (int i = 0; i <lst_suzi.size() ; i++) {
            Log.e(TAG, "dealContent2first "+lst_suzi.get(i)+"       i   "+i );
        }
        ccount = lst.size();
        // 加法减法运算
        for (int i = 0; i < ccount; i++) {
            for (int j = 0; j < lst.size(); j++) {
                if (lst.get(j).get(1).equals("+")){
                    //    需要进行加法运算
                    double value = lst_suzi.get(j)+lst_suzi.get(j+1);
                    lst.remove(j);
                    lst_suzi.remove(j);
                    lst_suzi.add(j,value);
                    if (j+1<lst_suzi.size()){
                        lst_suzi.remove(j+1);
                    }

                    break;
                }else if (lst.get(j).get(1).equals("-")){
                    //    需要进行减法运算
                    double value = lst_suzi.get(j)-lst_suzi.get(j+1);
                    lst.remove(j);
                    lst_suzi.remove(j);
                    lst_suzi.add(j,value);
                    lst_suzi.remove(j+1);
                    break;
                }
            }

        }
        for (int i = 0; i <lst_suzi.size() ; i++) {
            Log.e(TAG, "dealContent2: "+lst_suzi.get(i)+"       i   "+i );
        }
        if (lst_suzi.size()>0){
            return lst_suzi.get(0)+"";
        }
        // With no operator the text comes back whole, so "70.0" is returned as is for Calculate to
        // parse.
        return content.substring(0,content.length());
    }

    /**
     * Adds the question image, 345x135dp and centred below a 24dp margin, and gives it R.id.index
     * so that the input box can be placed below it.
     */
    void AddImg(){
        ImageView imageView = new ImageView(mContext);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,345),UIUtils.dip2px(mContext,135));
        param.setMargins(0,UIUtils.dip2px(mContext,24),0,0);
        param.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageView.setImageBitmap(GetBitMap(compParam[0]));
        imageView.setLayoutParams(param);
        imageView.setId(R.id.index);
        ll_content.addView(imageView);
    }

    /**
     * Builds the input box: a vertical LinearLayout 177dp wide holding tv_input, which starts with
     * the placeholder, and a 2dp underline 10dp below it. The whole box takes clicks through
     * Click.
     */
    void AddText(){
        rl = new LinearLayout(mContext);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,177),ViewGroup.LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.CENTER_HORIZONTAL);
        param.setMargins(0, UIUtils.dip2px(mContext,45),0,0);
        param.addRule(RelativeLayout.BELOW, R.id.index);
        rl.setLayoutParams(param);
        ll_content.addView(rl);
        rl.setOnClickListener(new Click());
        rl.setOrientation(LinearLayout.VERTICAL);
        tv_input = new TextView(mContext);
        rl.addView(tv_input);
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        param2.gravity = Gravity.CENTER_HORIZONTAL;
        tv_input.setLayoutParams(param2);
        tv_input.setTextColor(getResources().getColor(R.color.aedea3));
        tv_input.setTextSize(21);
        tv_input.setLines(1);
        tv_input.setText("在此输入列式");
        View view = new View(mContext);
        rl.addView(view);
        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,UIUtils.dip2px(mContext,2));
        param1.setMargins(0, UIUtils.dip2px(mContext,10),0,0);
        view.setLayoutParams(param1);
        view.setBackgroundColor(getResources().getColor(R.color.titleSelect));
    }

    /**
     * Opens the symbol popup below the input box and centres it and its triangle on the box's left
     * edge. This takes two layout passes because the popup's width is known only after it has been
     * laid out.
     */
    class Click implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The clicked box's first child is tv_input. The placeholder text means nothing was
            // typed, so textContent is cleared before input starts.
            String alltip = ((TextView) ((LinearLayout) v).getChildAt(0)).getText().toString();
            if(alltip.equals("在此输入列式")){
                textContent = "";
            }
            location = new int[2];
            v.getLocationOnScreen(location);
            // popwidth holds the half-width measured on an earlier show, if any, so this first
            // placement can be off.
            pw.showAtLocation(baseview, Gravity.TOP | Gravity.LEFT, location[0]-popwidth, location[1]+UIUtils.dip2px(mContext,51));
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //第二次显示宽度得到矫正  重新定位 这时候就能显示出精准的位置了
                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    popwidth = pw.getContentView().getMeasuredWidth()/2;
                    pw.dismiss();
                    pw.showAtLocation(baseview, Gravity.TOP | Gravity.LEFT, location[0]-popwidth, location[1]+UIUtils.dip2px(mContext,51));
                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            //修改sanjiao位置
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int[] anchorLoc = new int[2];
                            popupview.getLocationOnScreen(anchorLoc);
                            // The triangle offset is the box's screen x minus the popup's screen x
                            // plus 10dp, which places it at the box's left edge in popup
                            // coordinates.
                            ChangeSanjiao(location[0] - anchorLoc[0]+UIUtils.dip2px(mContext,10));
                        }
                    });
                }
            });
        }

    }
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // s must be replaced before Calculate, which reads and rewrites that field.
        s = tv_input.getText().toString();
        Calculate();
        if (Double.parseDouble(compRequire) == result){
            mCalculationInterface.Calculation(true,1);
        }else{
            mCalculationInterface.Calculation(false,1);
        }
    }

    @Override
    public void sendData(String allData, String form, String compRequire, String range, String mark6, String mark5, String mark4, String mark3, String mark2, String mark1, String point, String type) {
        super.sendData(allData, form, compRequire, range, mark6, mark5, mark4, mark3, mark2, mark1, point, type);
        // The pipe is escaped because split takes a regex, in which a bare "|" means alternation
        // rather than a literal separator.
        compParam = allData.split("\\|");
        compParam1 = compParam[1].split(",");
        this.require = form;
        this.compRequire = compRequire;
    }
}
