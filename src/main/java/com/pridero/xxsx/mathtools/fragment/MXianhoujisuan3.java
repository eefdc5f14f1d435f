/*
 * Shows an arithmetic expression as a row of tokens and lets the user work it out one operator at
 * a time. sendData prefixes the tokens with "=" and splits them into source. Each click on an
 * operator calls initLineNext, which folds that operator and its two operands into one computed
 * value, drops the brackets that are no longer needed, underlines the computed span and adds the
 * shortened expression as a new row. When no operator remains the button status changes, and
 * makeCalculate compares the single value left after "=" with comRequire.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;

import java.util.ArrayList;

public class MXianhoujisuan3 extends BaseFragment {

    LinearLayout linearLayout;
    /**
     * comRequire holds the expected answer text given to sendData, and data holds the expression
     * with a leading "=" token.
     */
    String data,comRequire = "";
    String[] source,sourceTwo; // 当前一行的算式数据 和 计算后下一行的算式数据
    LinearLayout lineOne,one_ll,temp_ll; // lineOne是最新一行算式的布局， one_ll是第一行算式的布局，temp_ll是临时存放布局
    boolean isfault = false; // true 代表选中的运算符两侧有括号
    /**
     * Both are reset on every operator click in initLineNext and then read by drawLine and the
     * rebuild of sourceTwo.
     */
    int leftIndex = 0,rightIndex = 0; //  参与计算的最左边元素的索引号，  参与计算的最右边元素的索引号

    /**
     * @Title onCreateView
     * @Description 创建视图并生成第一行算式
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return View
     **/
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams ll_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(ll_param);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ll_content.addView(linearLayout);
        // source is filled by sendData, which must therefore run before the view is created.
        initLineOne(source);
        return baseview;
    }

    /**
        * @Title sendData
        * @Description 接收传来的数据
        * @param t1
       * @param content
       * @param comRequire 正确答案
       * @param require
       * @param b
       * @param b1
       * @param s
       * @param s1
        **/
    @Override
    public void sendData(String t1, String content, String comRequire, String require, String b, String b1, String s, String s1) {
        super.sendData(t1, content, comRequire, require, b, b1, s, s1);
        // The leading "=" keeps index 0 occupied, so every operator has a left neighbour. It is
        // hidden on the first row and stays visible on later rows, in front of the partial result.
        this.data = "=,"+content;
        this.require = require;
        this.comRequire = comRequire;
        source = data.split(",");
    }

    /**
        * @Title initLineNext
        * @Description 生成下面一行的内容

     * @param id
        * @Type void
        **/
    private void initLineNext(int id){
        isfault = false;
        //如果通过判断左右两边有出现(或）就 需要调用返回到最前边第一个不是（的下标
        if(source[id-1].equals(")")||source[id-1].equals("]")){ // 如果左边是) ] 就说明有括号
            isfault = true;
            for (int i = id-1; i >=0; i--) {
                if(!source[i].equals(")")&&!source[i].equals("]")){ //不是）说明找到了左边的数据
                    leftIndex = i;
                    break;
                }
            }
        }else{
            leftIndex = id-1;
        }
        if(source[id+1].equals("(")||source[id+1].equals("[")){ // 右侧是（或者是[ 说明有括号
            isfault = true;
            for (int i = id+1; i <source.length; i++) {
                if(!source[i].equals("(")&&!source[i].equals("[")){
                    rightIndex = i;
                    break;
                }
            }
        }else {
            rightIndex = id+1;
        }
        // The new row is the prefix before leftIndex, the computed value, and the suffix after
        // rightIndex. Any brackets between the operands and the operator are dropped with them.
        ArrayList<String> arrayList = new ArrayList<String>();
        for (int i = 0; i < leftIndex; i++) {
            arrayList.add(source[i]);
        }
        arrayList.add(cal(source[leftIndex],source[id],source[rightIndex]));
        for (int i = rightIndex+1; i < source.length; i++) {
            arrayList.add(source[i]);
        }
        sourceTwo = new String[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            sourceTwo[i] = arrayList.get(i);
        }

        // This must run before initLineOne replaces lineOne, because it measures the current row's
        // child views at the source indices.
        drawLine(id,leftIndex,rightIndex); // 在线画上一条线  因为已经算过了
        if(isfault) {
            // Dropping brackets beside the operator can leave the rest unbalanced, so every
            // bracket is removed. Otherwise only brackets that now wrap a single value are
            // removed: [=,(,3,+,4,),x,2] with + clicked becomes [=,(,7,),x,2] and then [=,7,x,2].
            sourceTwo = deleteAllKuohao(sourceTwo);
        }else{
            sourceTwo  = filterData(sourceTwo);
        }
        initLineOne(sourceTwo);           // 创建出下面一行的布局

        if(judgeDataSource())
            mChangeBtnStatusInterface.BtnStatusChange();

        // The new row becomes the working expression, so after the last step source is [=,value].
        source = sourceTwo;

    }

    /**
        * @Title deleteAllKuohao
        * @Description 将所有的()和[]全部删除
        * @param s
        * @Type void
        **/
    private String[] deleteAllKuohao(String[] s){
        ArrayList<String> arrayList = new ArrayList<String>();
        // Bracket tokens are first overwritten with this marker and then filtered out in a second
        // pass.
        String delete = "aa";
        arrayList.clear();
        for (int i = 0; i < s.length; i++) {
            arrayList.add(s[i]);
        }
        for (int i = 0; i < arrayList.size(); i++) {
            String temp = arrayList.get(i);
            if(temp.equals("(")||temp.equals(")")||temp.equals("[")||temp.equals("]")){
                arrayList.set(i,delete);
            }
        }
        ArrayList<String>  arrayList1 = new ArrayList<String>();
        for (int i = 0; i < arrayList.size(); i++) {
            if(!arrayList.get(i).equals(delete))
                arrayList1.add(arrayList.get(i));
        }
        String [] sourceThree = new String[arrayList1.size()];
        for (int i = 0; i < arrayList1.size(); i++) {
            sourceThree[i] = arrayList1.get(i);
        }
        return sourceThree;
    }

    /**
        * @Title filterData
        * @Description 除去数组中只包含一个元素的()和[]
     * @param s
        * @Type void
        **/
    private String[] filterData(String[] s){
        ArrayList<String> arrayList = new ArrayList<String>();
        for (int i = 0; i < s.length; i++) {
            arrayList.add(s[i]);
        }
        // getList removes at most one single-element bracket pair per call, so the loop strips up
        // to 39 such pairs, including nested ones like ((7)).
        for (int i = 1; i <40 ; i++) {
            arrayList=getList(arrayList);
        }

        String [] sourceThree = new String[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            sourceThree[i] = arrayList.get(i);
        }
        return sourceThree;
    }

    /**
        * @Title getList
        * @Description 删除第一对只包含一个元素的()或[]
     * @param arrayList
        * @Type void
        **/
    private  ArrayList<String> getList(ArrayList<String> arrayList){
        String delete = "aa";

        // A pair counts only when exactly one token sits between a matching "(" and ")" or "[" and
        // "]". The first match found is removed, and the list comes back unchanged if there is
        // none.
        for (int i = 1; i < arrayList.size()-1; i++) {
            String temp_1 = arrayList.get(i-1);
            String temp_2 = arrayList.get(i+1);


            if((temp_1.equals("(")&&temp_2.equals(")"))||(temp_1.equals("[")&&temp_2.equals("]"))){
                arrayList.set(i-1, delete);
                arrayList.set(i+1, delete);
                ArrayList<String>  arrayList1 = new ArrayList<String>();
               for (int j = 0; j < arrayList.size(); j++) {
                   if(!arrayList.get(j).equals(delete))
                       arrayList1.add(arrayList.get(j));
               }
               return arrayList1;
            }
        }
        return arrayList;
    }

    /**
        * @Title cal
        * @Description 供计算用
     * @param s1
     * @param symbol
     * @param s2
        * @Type void
        **/
    private String cal(String s1,String symbol,String s2){
        float left = Float.parseFloat(s1);
        float right = Float.parseFloat(s2);
        float result = 0;
        // An operator other than these four leaves the result at 0.
        if(symbol.equals("x")){
            result=left*right;
        }else if(symbol.equals("+")){
            result=left+right;
        }else if(symbol.equals("÷")){
            result=left/right;
        }else if(symbol.equals("-")){
            result=left-right;
        }
        // Rounded to one decimal: 7÷2 gives 3.5 and stays "3.5", while 6÷3 gives 2.0, passes the
        // whole-number test and is returned as "2".
        result = Math.round(result*10)/10f;
        if((int)(result*10)==((int)result)*10){
            return ""+((int)result);
        }
        return ""+result;
    }

    /**
        * @Title drawLine
        * @Description 在线画上一条线
     * @param id
        * @Type void
        **/
    private void drawLine(int id,int liftLine,int rightLine){
        // The row's own left offset within linearLayout is added so the line starts under the left
        // operand.
        int left = lineOne.getLeft();  // 获取当前容器向左位移的距离

        int startX = lineOne.getChildAt(liftLine).getLeft()+left; //  容器向左移动的距离  + leftIndex元素如左移动的距离
        // The width spans from the left operand's left edge to the right operand's right edge. The
        // 4px line is added to linearLayout, so it sits between the current row and the next one.
        int endX = (lineOne.getChildAt(rightLine).getLeft()+lineOne.getChildAt(rightLine).getWidth())-lineOne.getChildAt(liftLine).getLeft(); // rightIndex元素的右边缘减去（leftIndex元素如左移动的距离）
        ImageView image = new ImageView(mContext);
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(endX,4);
        layoutparams.leftMargin=startX;
        image.setBackgroundColor(Color.parseColor("#38bb00"));
        linearLayout.addView(image,layoutparams);
    }

    /**
     * @Title initLineOne
     * @Description 生成一行算式的内容
     * @param sourceThree
     * @Type void
     **/
    private void initLineOne(String[] sourceThree){
        boolean isfrist = false; // 判断是否是第一次
        // temp_ll and lineOne refer to the same previous row here, so its tokens are greyed out
        // and disabled and only the newest row accepts clicks.
        if(temp_ll!=null){
            for (int i = 0; i < temp_ll.getChildCount(); i++) {
                TextView textView = (TextView) lineOne.getChildAt(i);
                textView.setTextColor(Color.parseColor("#5e5e5e"));
                textView.setEnabled(false);
            }
        }
        LinearLayout.LayoutParams layoutParams_tv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Later rows are left-aligned against the first row's position shifted left, instead of
        // being centred like the first row.
        if(lineOne!=null) {
            layoutParams_tv.leftMargin = one_ll.getLeft()-10-UIUtils.dip2px(mContext,25);
            layoutParams_tv.topMargin = 1;
            isfrist = false;
        }
        else {
            layoutParams_tv.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams_tv.topMargin = UIUtils.dip2px(mContext,45);
         isfrist = true;
        }
        // Each row is a new horizontal layout appended below the earlier rows and underline
        // images.
        lineOne = new LinearLayout(mContext);
        lineOne.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(lineOne,layoutParams_tv);
        if(isfrist){
            one_ll = lineOne;
        }
        temp_ll = lineOne;
        for (int i = 0; i < sourceThree.length; i++) {

            TextView textView = new TextView(mContext);

            textView.setTypeface(Typeface.DEFAULT_BOLD);
            // The tag stores the token's index plus 100; the click handler subtracts 100 to
            // recover the index into source.
            textView.setTag(i+100);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            String text = sourceThree[i];

            if(text.equals("+")||text.equals("-")||text.equals("x")||text.equals("÷")) {
                textView.setTextColor(Color.parseColor("#38bb00"));

            }else{
                textView.setTextColor(Color.parseColor("#5e5e5e"));
            }
            textView.setText(text);

            // The leading "=" is hidden only on the first row.
            if(isfrist&&textView.getText().toString().equals("=")){
                textView.setVisibility(View.GONE);
            }
            layoutParams.leftMargin = UIUtils.dip2px(mContext,7);
            layoutParams.rightMargin = UIUtils.dip2px(mContext,7);
            layoutParams.bottomMargin = UIUtils.dip2px(mContext,3);
            textView.setTextSize(24);
            lineOne.addView(textView, layoutParams);


        }
        for (int i = 0; i < lineOne.getChildCount(); i++) {
            TextView textView = (TextView) lineOne.getChildAt(i);
            String symbol = textView.getText().toString();
            if(symbol.equals("+")||symbol.equals("-")||symbol.equals("x")||symbol.equals("÷")) {
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The index is into source, which by this point holds the tokens of this
                        // same row.
                        int id = (int) view.getTag()-100;
                        initLineNext(id);
                    }
                });

            }
        }
    }

    /**
     * @Title judgeDataSource
     * @Description 判断当前的sourceTwo中是否已不含运算符
     * @return
     * @Type boolean
     **/
    private boolean judgeDataSource(){
        // Returns true once the new row has no "+", "-", "x" or "÷" left, meaning the expression
        // is fully evaluated.
        for (int i = 0; i < sourceTwo.length; i++) {
            if(sourceTwo[i].equals("+")||sourceTwo[i].equals("-")||sourceTwo[i].equals("x")||sourceTwo[i].equals("÷")){
                return false;
            }
        }
        return true;
    }

    /**
        * @Title makeCalculate
        * @Description 判断算出的结果是否与答案一致
        * @Type void
        **/
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // After full evaluation source is [=,value], so index 1 is the user's result. The
        // comparison is exact text, so comRequire must use the same form cal produces, such as "2"
        // rather than "2.0".
        String userAnswer = source[1];
        if(comRequire.equals(userAnswer)) {
            mCalculationInterface.Calculation(true,1);
        }else{
            mCalculationInterface.Calculation(false,1);
        }

    }

}
