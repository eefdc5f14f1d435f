/*
 * Builds a two-digit multiplication exercise: sendData stores a comma-separated string of
 * value@flag items, and onCreateView parses it, shows the items in a row with each hidden item as
 * an empty box, and draws a grid. The grid's header row holds the larger factor split into tens
 * and ones, and its header column holds the smaller one. Tapping an inner '?' cell stores its id
 * in selectID and opens the inherited input popup beside it. The symbol callback writes the
 * entered number into that cell and, once every inner cell has a value, puts their sum into the
 * answer box, which makeCalculate compares with the hidden item's value.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;

import java.util.HashMap;
import java.util.Set;

public class MXianhoujisuan2 extends BaseFragment {

    private LinearLayout linearLayout;
    String[] dataSource;                  // 从data中解析出的数据
    String[] hiden;                       // 标明隐藏的数据类别，1 代表显示，其他都隐藏
    private TextView resultTextView;      // 存放最后和的TextView对象
    private String result;                // 第一行数据中隐藏的数据就是最后和的结果
    String data;                          // 通过sendData传来的数据
    private String[] xNum = new String[2]; // 列数据  右边存放的是个位  左边存放的是十位
    private String[] yNum;                 // 行数据  上边存放的是十位  下边存放的是个位
    int[] location;                       // 被点击的数字框在屏幕上的位置
    /**
     * Partial products entered so far, keyed by cell view id (for example 21). Re-entering a cell
     * overwrites its entry, so the size counts distinct cells.
     */
    HashMap map = new HashMap();
    /**
     * Number of inner '?' cells, incremented by setText while the grid is built; the callback
     * compares the map size against it.
     */
    int count = 0;

    String Content;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);

        // data must already be set by sendData, since it is split here without a null check. Each
        // item needs an '@' part, or item[1] throws.
        String[] data1 = data.split(",");
        dataSource = new String[data1.length];
        hiden = new String[data1.length];
        for (int i = 0; i < data1.length; i++) {
            String[] item = data1[i].split("@");
            dataSource[i] = item[0];
            hiden[i] = item[1];
        }

        linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams ll_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(ll_param);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ll_content.addView(linearLayout);

        // Order matters: the number row is added to linearLayout before the grid so it appears
        // above it, and initLayoutNum also assigns resultTextView and result.
        initLayoutNum();
        initLayoutTable();

        showPopup(1,1,POPUP_UP);
        return baseview;
    }

    /**
      * @Title initLayoutNum
      * @Description 初始化上部显示数字的布局
      * @Type void
      **/
   private void initLayoutNum(){
       LinearLayout linearLayout_top = new LinearLayout(mContext);
       LinearLayout.LayoutParams linearLayout_top_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
       linearLayout_top_params.gravity = Gravity.CENTER_HORIZONTAL;
       linearLayout_top.setLayoutParams(linearLayout_top_params);
       linearLayout_top_params.topMargin = UIUtils.dip2px(mContext,45);
       linearLayout_top.setOrientation(LinearLayout.HORIZONTAL);
       linearLayout.addView(linearLayout_top);
       for (int i = 0; i < dataSource.length; i++) {
           LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
           param.gravity = Gravity.CENTER_VERTICAL;
           TextView textView = new TextView(mContext);
           textView.setTextSize(20);
           textView.setTextColor(Color.parseColor("#5e5e5e"));
           param.leftMargin = UIUtils.dip2px(mContext,10);
           param.rightMargin = UIUtils.dip2px(mContext,10);
           textView.setLayoutParams(param);
           if(hiden[i].equals("1")) {  // 如果是1 说明是显示
               textView.setText(dataSource[i]);
           }else{                      // 隐藏
               param.width=UIUtils.dip2px(mContext,50);
               param.height=UIUtils.dip2px(mContext,50);
               param.gravity=Gravity.CENTER;
               textView.setBackgroundResource(R.drawable.border_c20_w1_38bb00);
               textView.setGravity(Gravity.CENTER);
               // If several items are hidden, the last one becomes both the answer box and the
               // expected result.
               this.resultTextView = textView;
               this.result = dataSource[i];
           }
           linearLayout_top.addView(textView);
       }

   }

    /**
     * @Title initLayoutTable
     * @Description 初始化下部的乘法表
     * @Type void
     **/
    private void initLayoutTable(){
        // Only the first and third items are parsed as the two factors, so both must be plain
        // integers.
        Integer left=Integer.parseInt(dataSource[0]);  // 左边的数字
        Integer right=Integer.parseInt(dataSource[2]); // 右边的数字
        int big=left>right?left:right;                 // 大数赋值给big 存放在列的位置
        int little=left>=right?right:left;             // 小数赋值给little 存放在行的位置

        // Example: factors 23 and 14 give big 23, so xNum becomes {"20","3"}, and little 14, so
        // yNum becomes {"10","4"}.
        xNum[0]=String.valueOf(big/10*10);             // 存放在的是十位的数字
        xNum[1]=String.valueOf(big%10);                // 存放在的是个位的数字
        // The test is strictly greater than 10, so a smaller factor of exactly 10 stays a single
        // row header "10".
        if(little>10){                                 // 对于行的处理如果小数大于10那就分为十位和个位两部分
            yNum=new String[2];                        // 分为两部分
            yNum[0]=String.valueOf(little/10*10);      // 把十位数存入到第一个元素中
            yNum[1]=String.valueOf(little%10);         // 把个位数存入到第二个元素中
        }else{                                         // 否则只有个位 存入到第一个元素中
            yNum=new String[1];                        // 只需要一个长度的数组
            yNum[0]=String.valueOf(little);
        }

        initTable(); // 绘制表格
    }

    /**
      * @Title initTable
      * @Description 初始化表格 格式为： 长+1 宽+1 的数组
      * @Type void
      **/
    private void initTable(){

        LinearLayout linearLayout1 =new LinearLayout(mContext);  // 放置表格的线性布局对象
        LinearLayout.LayoutParams linearLayout1_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout1_params.topMargin = UIUtils.dip2px(mContext,45);
        linearLayout1_params.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout1.setOrientation(LinearLayout.VERTICAL);  //设置垂直放置  整个表格就是一个垂直的线性布局   里面放置行的线性布局 行的线性布局中再放置的是列就是单元格的信息
        linearLayout1.setLayoutParams(linearLayout1_params);
        this.linearLayout.addView(linearLayout1);

        // The grid has one header row plus one row per yNum entry, and three columns: the corner,
        // then the tens and ones of xNum.
        for (int i = 0; i < yNum.length+1; i++) { // 判断行和列的个数 来确定表格的高和宽
            LinearLayout layout = new LinearLayout(mContext);
            LinearLayout.LayoutParams layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(layout_params);
            linearLayout1.addView(layout);
            // Each cell takes an equal share of the screen width minus 30dp. width is inherited
            // and must be set before this runs.
            int w=(width-UIUtils.dip2px(mContext,30))/(xNum.length+1);
            for (int j = 0; j < xNum.length+1; j++) {
                // The -1dp left and top margins overlap neighbouring cells so their borders draw
                // as a single line. The first row and first column skip the margin on their outer
                // edge.
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(w,UIUtils.dip2px(mContext,46+8));
                if(i!=0){// 非第一行
                    if(j!=0) {// 非最左边的一列 设置上边和左边
                        p.setMargins(UIUtils.dip2px(mContext, -1),UIUtils.dip2px(mContext, -1), 0, 0);
                    }else{// 最左边的一列  只设置上边
                        p.setMargins(0, UIUtils.dip2px(mContext, -1),0,0);
                    }
                }else{// 第一行 只设置第二三列的左边
                    if(j!=0){
                        p.setMargins(UIUtils.dip2px(mContext, -1), UIUtils.dip2px(mContext, 0), 0, 0);
                    }
                }
                TextView textView = new TextView(mContext);
                String id=""+i+j;  // 标记为 00 01 02 10 11 12

                // The numeric id is i*10+j (row 2, column 1 gives 21).
                // baseview.findViewById(selectID) uses it to find the tapped cell again.
                textView.setId(i*10+j);
                textView.setTag(id);
                setText(i,j,textView);        // 为文本设置内容

                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(16);
                textView.setLayoutParams(p);  // 为文本设置布局参数
                layout.addView(textView);
            }
        }


    }

    /**
     * @Title setText
     * @Description 为文本设置内容
     * @param i/j
     * @Type void
     **/
    private void setText(int i,int j,TextView textView){
        if(i==0&&j==0){
            textView.setText("x");
            textView.setBackgroundResource(R.drawable.border_c0_w1_222222);
            textView.setTextColor(Color.parseColor("#222222"));
        }else if(i==0&&j>0){
            textView.setText(xNum[j-1]);// 为第一行设置数字  j:1,2  分别存放的是十位和个位
            textView.setBackgroundResource(R.drawable.border_c0_w1_222222);
            textView.setTextColor(Color.parseColor("#222222"));
        }else if(i>0&&j==0){
            textView.setText(yNum[i-1]);// 为第一列设置数字  i:1,2  分别存放的是十位和个位(需要判断 如果大于1 就说明有十位 否则没有)
            textView.setBackgroundResource(R.drawable.border_c0_w1_222222);
            textView.setTextColor(Color.parseColor("#222222"));
        }else{
            // Only inner cells (i>0 and j>0) reach this branch, so with yNum of length 2 the count
            // ends at 4.
            count++;
            textView.setText("?");
            textView.setBackgroundResource(R.drawable.border_c0_w1_222222_solid_d1f6b5);
            textView.setTextColor(Color.parseColor("#38bb00"));
            // Each inner cell passes an equivalent callback. The callback uses selectID, not the
            // cell it was created for, to decide where the text goes.
            setSymbolTextInterface(new SymbolTextInterface() {
                @Override
                public void getSymbolText(String text) {
                    TextView tv = baseview.findViewById(selectID);
                    // An empty entry still counts the cell as filled, with value 0, though the
                    // cell itself shows the empty text.
                    if(text.equals(""))
                        map.put(tv.getId(),"0");
                    else
                        map.put(tv.getId(),text);
                    TextView selectTextView = baseview.findViewById(selectID);
                    selectTextView.setText(text);

                    // The sum is computed only once every inner cell has an entry. Example:
                    // entries 200, 30, 80 and 12 give 322, which is at least 100, so the smaller
                    // text size is used to fit the box.
                    if(map.size()==count){  // 当map存放的长度等于数字框的长度时 说明已经输入完成了所有的数字
                        Set keySet = map.keySet();
                        if(keySet==null)
                            return;
                        int resultInt =0;
                        for (Object s :keySet) {
                            resultInt +=Integer.parseInt((String) map.get(s));
                        }
                        if(resultInt>=100){
                            resultTextView.setTextSize(14);
                            resultTextView.setText(resultInt+"");
                        }else{
                            resultTextView.setTextSize(20);
                            resultTextView.setText(resultInt+"");
                        }
                    }
                }
            });

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    click(view);
                }
            });
        }

    }

    /**
        * @Title click
        * @Description 为输入框数字框设置点击事件
        * @param view
        * @Type void
        **/
    private void click(View view){
        // Taps are ignored unless the inherited isSubmit flag is true.
        if(!isSubmit){
            return;
        }
        // Only the first accepted tap reports a button-status change; the flag then stays false.
        if(firstChangeBtnStatus) {
            mChangeBtnStatusInterface.BtnStatusChange();
            firstChangeBtnStatus = false;
        }
        // The tapped cell's id is kept so the symbol callback can write into this cell later.
        selectID= view.getId();

        location  = new int[2];
        view.getLocationOnScreen(location);
        // The popup is shown 51dp below the cell and shifted left by popwidth, which is half the
        // width measured on an earlier tap (or its inherited starting value), so the first
        // placement can be off-centre.
        pw.showAtLocation(baseview, Gravity.TOP | Gravity.LEFT,location[0]-popwidth,location[1]+UIUtils.dip2px(mContext,51));

        // A new listener is added on every click and removes itself after its first call.
        popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Once laid out, the popup's real half-width is known, so it is dismissed and
                // shown again centred on the cell.
                popwidth = pw.getContentView().getMeasuredWidth()/2;
                pw.dismiss();
                pw.showAtLocation(baseview, Gravity.TOP | Gravity.LEFT,location[0]-popwidth,location[1]+UIUtils.dip2px(mContext,51));
                popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int[] location1 = new int[2];
                        popupview.getLocationOnScreen(location1);
                        // After the second layout, the horizontal gap between the cell and the
                        // popup plus 20dp is passed to ChangeSanjiao.
                        ChangeSanjiao(location[0]-location1[0]+UIUtils.dip2px(mContext,20));
                    }
                });
            }
        });

    }


    /**
      * @Title sendData
      * @Description 接收传来的数据
      * @param data 题目数据
      * @param require
      * @Type void
      **/
    @Override
    public void sendData(String s, String data, String s1, String require, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9) {
        super.sendData(s, data, s1, require, s2, s3, s4, s5, s6, s7, s8, s9);
        // This must run before onCreateView, which parses data immediately.
        this.data = data;
        this.require = require;
    }

    /**
     * @Title makeCalculate
     * @Description 生成判断题型是否合格的判断结果
     * @Type void
     **/
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // The check is an exact text match, so it only passes when the summed entries equal the
        // hidden value written in the same form.
        if(resultTextView.getText().toString().equals(result)){
            mCalculationInterface.Calculation(true,1);
        }else{
            mCalculationInterface.Calculation(false,1);
        }
    }

}
