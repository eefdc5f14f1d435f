/*
 * Lets the user drag ball images into a six-slot sorting box and then checks what the box holds
 * against a rule. sendData must run before the view is built: it splits the param string into ball
 * tags (compParams) and an optional header image name, and it stores the box image name
 * (toolParam) and the rule (toolRequire). onCreateView then uses these to build the rows of balls
 * through AddView and the 2×3 box through AddKuang. Touch drags a floating copy of a ball and,
 * when it is released over the box, records the ball as "tag:id" in the first empty entry of lls;
 * Click empties a slot and shows the ball again. makeCalculate reads lls and reports pass or fail
 * through mCalculationInterface.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;

import java.util.ArrayList;
import java.util.List;

public class FenQiuFrag extends BaseFragment {

    /**
     * Ball tags taken from the part of the param string before "|"; each tag is both the image
     * name given to GetBitMap and the value that makeCalculate and calculate match.
     */
    String[] compParams;
    /**
     * Optional image name taken from after the "|"; when it is null, no header image is added.
     */
    String compParams1;
    String compRequire;
    /**
     * The sorting box built by AddKuang; Touch compares each drop position against its on-screen
     * location.
     */
    RelativeLayout layout;
    String toolParam,toolRequire;

    //分球器各格子的内容，格式为 tag:id，空串表示空格子
    String[] lls;

    public FenQiuFrag(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // AddView must run before AddKuang, because the box is placed below the view with id
        // R.id.index, which AddView creates.
        AddView();
        //添加框框
        AddKuang();
        return baseview;
    }


    /**
     * Balls per row; it is also the stride used when a ball id is computed as i * Num_EachLine +
     * j.
     */
    int Num_EachLine = 6;
    void AddView(){
        if(compParams1!=null){
            ImageView iv = new ImageView(mContext);
            iv.setId(R.id.index1);
            //注意这里使用的是RelativeLayout的LayoutParams
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                    UIUtils.dip2px(mContext,345),UIUtils.dip2px(mContext,135));
            lp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp1.topMargin = UIUtils.dip2px(mContext,30);
            iv.setLayoutParams(lp1);
            ll_content.addView(iv);
            iv.setImageBitmap(GetBitMap(compParams1));
        }

        LinearLayout linearlayoutVertical = new LinearLayout(mContext);
        linearlayoutVertical.setId(R.id.index);
        RelativeLayout.LayoutParams vlayparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        vlayparams.topMargin = UIUtils.dip2px(mContext, 24);
        vlayparams.addRule(RelativeLayout.BELOW,R.id.index1);
        linearlayoutVertical.setLayoutParams(vlayparams);
        ll_content.addView(linearlayoutVertical);
        linearlayoutVertical.setOrientation(LinearLayout.VERTICAL);


        //计算总行数
        int num_line = compParams.length / Num_EachLine;
        // Rounds up: 8 balls give 8 / 6 = 1 with remainder 2, so there are two rows.
        if (compParams.length%Num_EachLine >0)
            num_line ++;

        for (int i = 0; i < num_line; i++) {
            LinearLayout linearlayout = new LinearLayout(mContext);
            linearlayoutVertical.addView(linearlayout);
            LinearLayout.LayoutParams layparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layparams.gravity = Gravity.CENTER_HORIZONTAL;
            if (i != 0){
                layparams.topMargin = UIUtils.dip2px(mContext, 16);
            }
            linearlayout.setLayoutParams(layparams);
            for (int j = 0; j < Num_EachLine; j++) {
                // In the last row, indices past the end of compParams throw, and the empty catch
                // swallows this so the loop carries on; that row gets images only for the
                // remaining tags.
                try {
                    //动态添加
                    ImageView tv = new ImageView(mContext);
                    linearlayout.addView(tv);

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 45), UIUtils.dip2px(mContext, 45));
                    if (j != 0) {
                        lp.leftMargin = UIUtils.dip2px(mContext, 15);
                    }
                    // The id equals the ball's index in compParams, so row 1, column 2 gives 8;
                    // Click finds the ball again through this id, which is stored after the colon
                    // in lls.
                    tv.setId(i * Num_EachLine + j);
                    tv.setTag(compParams[i * Num_EachLine + j]);
                    tv.setImageBitmap(GetBitMap(compParams[i * Num_EachLine + j]));
                    tv.setLayoutParams(lp);
                    // Each ball gets its own Touch instance, but all of them keep the drag state
                    // in the shared fragment fields iv_Move and lp.
                    tv.setOnTouchListener(new Touch());
                }catch (Exception e){
                }
            }
        }
    }

    //添加分球器
    void AddKuang(){
        // Six entries, one per slot of the 2×3 grid built below; entry i*3+j belongs to the slot
        // view tagged with that same index.
        lls = new String[6];
        layout = new RelativeLayout(mContext);
        // The box is 152 by 106 dp, and Touch measures drop offsets from its top-left corner.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(mContext,152),UIUtils.dip2px(mContext,106)
        );
        lp.topMargin = UIUtils.dip2px(mContext,60);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.BELOW,R.id.index);
        layout.setLayoutParams(lp);
        layout.setBackgroundResource(R.drawable.bijiaoqi3border);
        ll_content.addView(layout);

        ImageView image = new ImageView(mContext);
        image.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        image.setImageBitmap(GetBitMap(toolParam));
        layout.addView(image);

        LinearLayout ll = new LinearLayout(mContext);
        ll.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        layout.addView(ll);
        ll.setOrientation(LinearLayout.VERTICAL);

        for (int i = 0; i < 2;i++){
            LinearLayout ll1 = new LinearLayout(mContext);
            ll1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            for (int j = 0; j < 3;j++){
                ImageView image1 = new ImageView(mContext);
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                        UIUtils.dip2px(mContext,36),UIUtils.dip2px(mContext,36)
                );
                lp1.setMargins(UIUtils.dip2px(mContext,10),UIUtils.dip2px(mContext,10),0,0);
                image1.setLayoutParams(lp1);
                //初始化为空格子
                lls[i*3+j] = "";
                // The slot tag is an Integer while ball tags are Strings, so findViewWithTag(i) in
                // Touch matches only slots.
                image1.setTag(i*3+j);
                ll1.addView(image1);

                // Slots start visible but with no image, and a click on a slot whose entry is
                // empty does nothing.
                image1.setOnClickListener(new Click());
            }
            ll.addView(ll1);
        }
    }

    /**
     * Returns a placed ball to its row: the slot's "tag:id" entry gives the ball id, that ball is
     * shown again, and the slot is hidden and cleared. For example, the entry "ball_red:3" shows
     * the view with id 3 again.
     */
    class Click implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if(!lls[(int)v.getTag()].equals("")){
                //此球要重新显示，球的ID为ss[1]
                String[] ss = lls[(int)v.getTag()].split(":");

                ImageView image = (ImageView) ll_content.findViewById(Integer.parseInt(ss[1]));
                image.setVisibility(View.VISIBLE);

                v.setVisibility(View.INVISIBLE);
                lls[(int)v.getTag()] = "";
            }
        }
    }

    /**
     * The floating copy and its layout params are created on ACTION_DOWN and reused by ACTION_MOVE
     * and ACTION_UP of the same gesture, so each gesture must begin with ACTION_DOWN.
     */
    ImageView iv_Move;
    RelativeLayout.LayoutParams lp;
    class Touch implements View.OnTouchListener{
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();

            String ss1 = (String)v.getTag();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Stops parent views from taking over the gesture while the ball is being
                    // dragged.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    v.setVisibility(View.INVISIBLE);
                    int[] location = new int[2] ;
                    v.getLocationOnScreen(location);
                    //创建图片
                    iv_Move = new ImageView(mContext);
                    //设置布局参数
                    lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,45),UIUtils.dip2px(mContext,45));
                    // The screen y is shifted by BaseLocation[1] so the copy starts exactly over
                    // the hidden original inside ll_content.
                    lp.setMargins(location[0], location[1]-BaseLocation[1], 0, 0);
                    iv_Move.setImageBitmap(GetBitMap(ss1));
                    iv_Move.setLayoutParams(lp);
                    ll_content.addView(iv_Move);
                    break;
                case MotionEvent.ACTION_MOVE:
                    //设置布局参数
                    lp.setMargins(x- UIUtils.dip2px(mContext,22), y-BaseLocation[1] - UIUtils.dip2px(mContext,22), 0, 0);
                    iv_Move.setLayoutParams(lp);
                    break;
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);

                    int[] location1 = new int[2];
                    layout.getLocationOnScreen(location1);
                    int[] location2 = new int[2];
                    iv_Move.getLocationOnScreen(location2);
                    //取球和分球器相对手机屏幕的位置
                    //转化完就能直接和分球器左上角的位置比较，判断球是否落在分球器范围内
                    boolean b1 = (location2[0]-location1[0]) > -UIUtils.dip2px(mContext,22 );
                    boolean b2 =(location2[0]-location1[0]) < UIUtils.dip2px(mContext,130+2);
                    boolean b3 =(location2[1]-location1[1]) >-UIUtils.dip2px(mContext,22);
                    boolean b4 = (location2[1]-location1[1]) < UIUtils.dip2px(mContext,140-56);

                    // A drop is accepted when the copy's top-left corner lies within -22 to 132 dp
                    // horizontally and -22 to 84 dp vertically of the box's top-left corner; a
                    // copy 50 dp right and 30 dp down passes all four checks.
                    if(b1 && b2 && b3 &&b4){
                        // Fills the first empty slot; if all six are taken, the loop reaches the
                        // last index without a free slot and the original ball is shown again
                        // instead.
                        for (int i = 0; i < lls.length; i++) {
                            if (lls[i].equals("")){
                                //图片的tag和ID
                                lls[i] = v.getTag()+":"+v.getId();
                                ImageView image1 = (ImageView)baseview.findViewWithTag(i);
                                image1.setImageBitmap(GetBitMap(ss1));
                                image1.setVisibility(View.VISIBLE);
                                break;
                            }else {
                                if (i == lls.length-1){
                                    v.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // Runs for every accepted drop, whether or not a free slot was found.
                        mChangeBtnStatusInterface.BtnStatusChange();
                    }else{
                        v.setVisibility(View.VISIBLE);
                    }
                    // The copy is removed for both accepted and rejected drops, so only one ever
                    // exists at a time.
                    ll_content.removeView(iv_Move);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    ll_content.removeView(iv_Move);
                    v.setVisibility(View.VISIBLE);
                    break;
            }

            // Returning true consumes ACTION_DOWN, which the later MOVE and UP events need in
            // order to reach this listener.
            return true;
        }
    }


    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Counts slots whose tag is ball_red; an empty entry splits to a single empty string, so
        // ss[0] always exists.
        int sign = 0;
        for (int i = 0; i < lls.length; i++) {
            String[] ss = lls[i].split(":");
            if (ss[0].equals("ball_red")){
                sign++;
            }
        }

        // The two-character operators are tested before plain "<" and ">" because "<=5" also
        // contains "<"; substring(2) drops both operator characters. This branch fails only when s
        // > sign, so "<=3" passes with 3 or more red balls and fails with 2.
        if (toolRequire.contains("<") && toolRequire.contains("=")){
            int s = Integer.parseInt(toolRequire.substring(2,toolRequire.length()));
            if (s>= sign && s != sign){
                mCalculationInterface.Calculation(false,1);
            }else{
                mCalculationInterface.Calculation(true,1);
            }
        }else if(toolRequire.contains("<")){
            if (Integer.parseInt(toolRequire.substring(1,toolRequire.length()))< sign){
                mCalculationInterface.Calculation(true,1);
            }else{
                mCalculationInterface.Calculation(false,1);
            }
        }else if(toolRequire.contains(">") && toolRequire.contains("=")){
            int s = Integer.parseInt(toolRequire.substring(2,toolRequire.length()));
            if (s<=sign && s!=sign){
                mCalculationInterface.Calculation(false,1);
            }else{
                mCalculationInterface.Calculation(true,1);
            }
        }else if(toolRequire.contains(">")){
            if (Integer.parseInt(toolRequire.substring(1,toolRequire.length()))>sign){
                mCalculationInterface.Calculation(true,1);
            }else{
                mCalculationInterface.Calculation(false,1);
            }
        }else{
            // A plain number needs an exact match with the count. A non-numeric rule, such as a
            // comma list, goes to calculate only when no red ball has been placed; otherwise it
            // fails.
            try {
                if(Integer.parseInt(toolRequire.substring(0,toolRequire.length()))==sign){
                    mCalculationInterface.Calculation(true,1);
                }else{
                    mCalculationInterface.Calculation(false,1);
                }
            }catch (NumberFormatException e){
                if (sign == 0){
                    calculate();
                }else{
                    mCalculationInterface.Calculation(false,1);
                }
            }
        }
    }

    List<Integer> lst = new ArrayList<>();
    List<Boolean> lst_b = new ArrayList<>();
    List<String> lst_lls = new ArrayList<>();
    /**
     * Treats toolRequire as a comma list of tags. It passes when the number of filled slots equals
     * the list length and the tag of each filled slot appears somewhere in the list. This is a
     * membership test only, so "ball_blue,ball_green" also passes with two blue balls.
     */
    void calculate(){
        String[] ss = toolRequire.split(",");
        lst_lls.clear();
        lst_b.clear();
        //先找不为空的  的点
        for (int i = 0; i < lls.length; i++) {
            if (!lls[i].equals(""))
                lst_lls.add(lls[i]);
        }
        if(lst_lls.size() == ss.length){
            for (int i = 0; i < lst_lls.size(); i++) {
                String[] mm = lst_lls.get(i).split(":");
                for (int j = 0; j < ss.length; j++) {
                    if (mm[0].equals(ss[j])){
                        lst_b.add(true);
                        break;
                    }
                }
            }
            // Each filled slot adds at most one true because of the break, so equal sizes mean no
            // filled slot had a tag missing from the list.
            if(lst_b.size() == ss.length){
                mCalculationInterface.Calculation(true,1);
            }else {
                mCalculationInterface.Calculation(false,1);
            }
        }else {
            mCalculationInterface.Calculation(false,1);
        }
    }


    @Override
    public void sendData(String param, String compRequire, String toolParam, String toolRequire, String require, String pathName, String wristbandName, String wireName, String codeName, String w17Name, String w18Name, String w16Name) {
        super.sendData(param, compRequire, toolParam, toolRequire, require, pathName, wristbandName, wireName,codeName,w17Name,w18Name,w16Name);
        // The "|" is escaped because split takes a regex; "a,b,c|top" gives the ball tags a, b and
        // c and the header image top.
        String[] ss = param.split("\\|");
        compParams = ss[0].split(",");
        if (ss.length > 1)
            compParams1 = ss[1];
        this.compRequire = compRequire;
        this.toolParam = toolParam;
        this.toolRequire = toolRequire;
        this.require = require;
    }



}
