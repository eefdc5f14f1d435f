/*
 * Builds an arithmetic exercise screen with three operands, two operators, an equals sign and an
 * answer box, and grades what the pupil fills in. Setup arrives through sendData, which splits the
 * colon-separated index into operands and operators, or, when setType(1) was called, onCreateView
 * reads back the last values stored on the hosting title activity. onCreateView then draws a
 * picture, the exercise row and two bottom buttons that swap in other fragments. Tapping a box
 * opens a number or symbol popup beside it, and the symbol callback writes the chosen text into
 * that box. makeCalculate later checks the row and reports the result through the activity's
 * Calculations call.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.app.FragmentTransaction;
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
import com.pridero.xxsx.mathtools.activity.title;
import com.pridero.xxsx.mathtools.interfaces.ChangeBtnStatusInterface;
import com.pridero.xxsx.mathtools.interfaces.ShuxieReWriteInterface;
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Mode 3 shows fixed operands and operators and asks only for the result. Mode 4 lets every box be
 * filled and accepts arrangements of the given entries that pass the checks in Contrast.
 */
public class JiaFaFrag3 extends BaseFragment {

    /**
     * Passed to GetBitMap to produce the picture above the exercise row.
     */
    String compParam;
    /**
     * Pieces of Index split on colons. Mode 3 reads operands from piece 0 and operators from piece
     * 2; mode 4 reads entries from piece 1 and operators from piece 3.
     */
    String[] compRequire;//分割后的
    String[] compRequire1;//左右两边的
    String[] compRequire2;//两边的运算符
    /**
     * Seven slots of the row: tv1, tv3 and tv5 are operands, tv2 and tv4 operators, tv6 the equals
     * sign and tv7 the answer. The builders give them ids 1 to 7 so the symbol callback can find
     * the tapped slot by id.
     */
    TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7;
    LinearLayout ll;
    /**
     * Index holds the colon-separated exercise spec, Content the prompt text shown in tv_content,
     * and path is forwarded to the fragments opened from the bottom buttons.
     */
    String Index,Content,path;
    String toolParam;
    /**
     * Kept as a field so the nested layout listeners in click read the coordinates captured at the
     * tap.
     */
    int[] location;//btn和popup的坐标
    ImageView iv;
    /**
     * Only the value 1 is tested. Any other value, including the default 0 when setType is never
     * called, makes onCreateView copy this fragment's data to the activity instead of reading it.
     */
    int Type;//1.上部分界面2.内容定向
    /**
     * Scratch list that Contrast uses to count the entries matched by the filled slots; it is
     * cleared at the start of each check.
     */
    List<String> lst=new ArrayList<>();
    ChangeBtnStatusInterface mChangeBtnStatusInterface;
    ShuxieReWriteInterface mShuxieReWriteInterface;
    /**
     * Exercise mode parsed from sendData's type argument. The values 3 and 4 each select a row
     * builder and a grading path; other values build no row and grade nothing beyond the base
     * class.
     */
    int Types;
    //父类的onCreateView()是创建view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs first. baseview, which this method returns, and the tv_content, iv_content and
        // ll_content views used below all come from the base class.
        super.onCreateView(inflater, container, savedInstanceState);

       // Content is passed to tvPlay as soon as the view is built, and again on each tap of the
       // prompt text; a tap on its icon passes it to ivPlay.
       tvPlay(Content);
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPlay(Content);
            }
        });

        iv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivPlay(Content);
            }
        });

        // Mode 1 restores the exercise from fields on the hosting activity and re-splits Index the
        // same way sendData does. Any other mode copies the values received through sendData onto
        // the activity, so that a later instance built in mode 1 can read them back.
        if(Type==1){
            //这里是上部分调
            Types=((title)getActivity()).Jiafa3Types;
            compParam=((title)getActivity()).Jiafa3compParam;
            Index=((title)getActivity()).Jiafa3Index;
            compRequire =Index.split(":");
            Content=((title)getActivity()).Jiafa3require;
            toolParam=((title)getActivity()).Jiafa3toolParam;
            // Same per-mode split as in sendData. It must happen before addImage, whose row
            // builders index compRequire1 and compRequire.
            if (Types==3){
                compRequire1=compRequire[0].split(",");
            }else if (Types==4){
                compRequire1=compRequire[1].split(",");
                compRequire2=compRequire[3].split(",");
            }
        }else{
            //Button的点击
            ((title)getActivity()).Jiafa3compParam=compParam;
            ((title)getActivity()).Jiafa3Index=Index;
            ((title)getActivity()).Jiafa3require=Content;
            ((title)getActivity()).Jiafa3Types=Types;
            ((title)getActivity()).Jiafa3toolParam=toolParam;
        }

        // The prompt text is set after the branch because in mode 1 Content is known only once it
        // has been read from the activity.
        tv_content.setText(Content);
        ShowTheTop();
        addImage();
        // Called with the same arguments that click uses for a number slot, before any slot has
        // been tapped.
        showPopup(1,1,POPUP_UP);//数字,第几个
        return baseview;
    }

    /**
     * Lays out ll_content in three parts: the picture centred near the top, the mode's exercise
     * row beneath it, and a bottom bar of two 120dp image buttons. The picture's id R.id.index is
     * the target of the row's BELOW rule, so the picture must be added first.
     */
    void addImage() {
        ImageView iv= new ImageView(mContext);
        iv.setId(R.id.index);
        //直接添加到线性布局里面,添加到中间
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(mContext,345),
                UIUtils.dip2px(mContext,185));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.setMargins(0,UIUtils.dip2px(mContext,30),0,0);
        iv.setImageBitmap(GetBitMap(compParam));
        iv.setLayoutParams(layoutParams);
        ll_content.addView(iv);
        if (Types==3){
            AddCenter3();
        }else if (Types==4){
            AddCenter4();
        }

    /**
     * 创建LinearLayout动态添加两张图片
     */
        LinearLayout ll_bottom=new LinearLayout(mContext);
        // The bar is pinned to the bottom centre, 48dp up, so its position does not depend on the
        // picture or the row above it.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams1.setMargins(0,0,0,UIUtils.dip2px(mContext,48));
        ll_bottom.setLayoutParams(layoutParams1);
        ll_bottom.setOrientation(LinearLayout.HORIZONTAL);
        ll_content.addView(ll_bottom);
        ImageView iv1=new ImageView(mContext);
        ImageView iv2=new ImageView(mContext);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext,120),
                UIUtils.dip2px(mContext,120));
        iv1.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext,120),
                UIUtils.dip2px(mContext,120));
        // Only the second button gets a 41dp left margin, which sets the gap between the two
        // buttons.
        layoutParams3.setMargins(UIUtils.dip2px(mContext,41),0,0,0);
        iv2.setLayoutParams(layoutParams3);
        ll_bottom.addView(iv1);
        ll_bottom.addView(iv2);
        iv1.setBackgroundResource(R.drawable.ssys);
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap builds a new fragment and hands it the same Index, Types and path that
                // this screen holds. It then replaces whatever is in content_fl with a fade; no
                // back stack entry is added here. Only this button also passes the base-class
                // values through SendPicData.
                DemonstrationFrag demonstrationFrag=new DemonstrationFrag();
                demonstrationFrag.sendData(Index,Types);
                demonstrationFrag.sendPath(path);
                demonstrationFrag.SendPicData(lessonid,uid,itemIndex,vp);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.replace(R.id.content_fl,demonstrationFrag).commit();

            }
        });

        iv2.setBackgroundResource(R.drawable.lsjs);
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same hand-off as the first button, without the SendPicData call.
                DraftFrag draftFrag=new DraftFrag();
                draftFrag.sendData(Index,Types);
                draftFrag.sendPath(path);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.replace(R.id.content_fl,draftFrag).commit();

            }
        });
    }
    /**
     * Builds the mode 3 row under the picture. Operands and operators are plain TextViews with no
     * listener, filled from Index, and only the bordered answer box is clickable. That box has id
     * 70, so click maps it to slot 7, which is tv7.
     */
    void AddCenter3(){
        ll=new LinearLayout(mContext);
        ll.setId(R.id.index1);
        ll_content.addView(ll);
        RelativeLayout.LayoutParams params2=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.setMargins(0, UIUtils.dip2px(mContext,27),0,0);
        params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params2.addRule(RelativeLayout.BELOW,R.id.index);
        ll.setLayoutParams(params2);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        //添加子控件
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        LinearLayout.LayoutParams layoutParams1=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Operator slots get 10dp on each side to space them from the numbers.
        layoutParams1.setMargins(UIUtils.dip2px(mContext,10), 0, UIUtils.dip2px(mContext,10), 0);
        layoutParams1.gravity = Gravity.CENTER_VERTICAL;
        tv1=new TextView(mContext);
        tv1.setLayoutParams(layoutParams);
        tv1.setTextSize(UIUtils.px2sp(mContext,60));
        tv1.getPaint().setFakeBoldText(true);
        ll.addView(tv1);
        tv2=new TextView(mContext);
        tv2.setLayoutParams(layoutParams1);
        tv2.setTextSize(UIUtils.px2sp(mContext,60));
        tv2.getPaint().setFakeBoldText(true);
        ll.addView(tv2);
        tv3=new TextView(mContext);
        tv3.setLayoutParams(layoutParams);
        tv3.setTextSize(UIUtils.px2sp(mContext,60));
        tv3.getPaint().setFakeBoldText(true);
        ll.addView(tv3);
        tv4=new TextView(mContext);
        tv4.setLayoutParams(layoutParams1);
        tv4.setTextSize(UIUtils.px2sp(mContext,60));
        tv4.getPaint().setFakeBoldText(true);
        ll.addView(tv4);
        tv5=new TextView(mContext);
        tv5.setLayoutParams(layoutParams);
        tv5.setTextSize(UIUtils.px2sp(mContext,60));
        tv5.getPaint().setFakeBoldText(true);
        ll.addView(tv5);
        tv6=new TextView(mContext);
        tv6.setLayoutParams(layoutParams1);
        tv6.setTextSize(UIUtils.px2sp(mContext,60));
        tv6.getPaint().setFakeBoldText(true);
        ll.addView(tv6);
        tv6.setText("=");
        RelativeLayout r=new RelativeLayout(mContext);
        r.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        r.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,54),UIUtils.dip2px(mContext,54)));
        r.setOnClickListener(new click());
       tv7=new TextView(mContext);
        RelativeLayout.LayoutParams rparams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        r.addView(tv7);
        // In click, 70 divided by 10 gives 7, the id of tv7, which the symbol callback then looks
        // up inside ll.
        r.setId(70);
        tv7.setLayoutParams(rparams);
        tv7.setTextSize(UIUtils.px2sp(mContext,60));
        tv7.getPaint().setFakeBoldText(true);
        ll.addView(r);
        // These small fixed ids are what findViewById(selectID) on ll matches. They are set before
        // any tap can occur.
        tv1.setId(1);
        tv2.setId(2);
        tv3.setId(3);
        tv4.setId(4);
        tv5.setId(5);
        tv6.setId(6);
        tv7.setId(7);
        // Example: with piece 0 "3,4,5" and piece 2 "+", the row reads 3 + 4 + 5 = followed by the
        // empty answer box.
        tv1.setText(compRequire1[0]);
        tv3.setText(compRequire1[1]);
        // Piece 2 holds either one operator used in both places, or two comma-separated operators,
        // the first for tv2 and the second for tv4. For example, "-,+" with operands 3,4,5 shows 3
        // - 4 + 5.
        if(compRequire[2].split(",").length>1){
            tv2.setText(compRequire[2].split(",")[0]);
            tv4.setText(compRequire[2].split(",")[1]);
        }else{
            tv2.setText(compRequire[2]);
            tv4.setText(compRequire[2]);
        }
        tv5.setText(compRequire1[2]);
        // The callback writes the popup's choice into the slot whose id equals selectID, so a tap
        // must have set selectID first. It then notifies the activity through BtnStatueChange and
        // stores this fragment as the activity's CurrentFragment.
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String text) {
                TextView tv= (TextView) ll.findViewById(selectID);
                tv.setText(text);
                ((title)getActivity()).BtnStatueChange();
                ((title)getActivity()).CurrentFragment = JiaFaFrag3.this;
            }
        });
    }
    /**
     * Builds the mode 4 row, where every slot except the equals sign is an empty tappable box:
     * 48dp bordered squares for numbers and the answer, and 30dp circles for the two operators.
     * Each box's id is ten times the id of the TextView it holds, so click can derive the slot
     * number by dividing by ten.
     */
    void AddCenter4(){
        ll=new LinearLayout(mContext);
        ll.setId(R.id.index1);
        ll_content.addView(ll);
        RelativeLayout.LayoutParams params2=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.setMargins(0, UIUtils.dip2px(mContext,27),0,0);
        params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params2.addRule(RelativeLayout.BELOW,R.id.index);
        ll.setLayoutParams(params2);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        //添加子控件
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,48), UIUtils.dip2px(mContext,48));
        LinearLayout.LayoutParams layoutParams1=new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,30), UIUtils.dip2px(mContext,30));
        layoutParams1.gravity = Gravity.CENTER_VERTICAL;
        layoutParams1.setMargins(UIUtils.dip2px(mContext,10), 0, UIUtils.dip2px(mContext,10), 0);
        RelativeLayout.LayoutParams rparams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        RelativeLayout r1=new RelativeLayout(mContext);
        r1.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        r1.setLayoutParams(layoutParams);
        r1.setOnClickListener(new click());
        r1.setId(10);
        RelativeLayout r2=new RelativeLayout(mContext);
        r2.setBackgroundResource(R.drawable.circle_w1_5e5e5e);
        r2.setLayoutParams(layoutParams1);
        r2.setOnClickListener(new click());
        r2.setId(20);
        RelativeLayout r3=new RelativeLayout(mContext);
        r3.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        r3.setLayoutParams(layoutParams);
        r3.setOnClickListener(new click());
        r3.setId(30);
        RelativeLayout r4=new RelativeLayout(mContext);
        r4.setBackgroundResource(R.drawable.circle_w1_5e5e5e);
        r4.setLayoutParams(layoutParams1);
        r4.setOnClickListener(new click());
        r4.setId(40);
        RelativeLayout r5=new RelativeLayout(mContext);
        r5.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        r5.setLayoutParams(layoutParams);
        r5.setOnClickListener(new click());
        r5.setId(50);
        // The equals holder has no id and no listener, so it is never a target for input.
        RelativeLayout r6=new RelativeLayout(mContext);
        r6.setLayoutParams(layoutParams1);
        RelativeLayout r7=new RelativeLayout(mContext);
        r7.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        r7.setLayoutParams(layoutParams);
        r7.setOnClickListener(new click());
        r7.setId(70);
        tv1=new TextView(mContext);
        r1.addView(tv1);
        tv1.setTextSize(UIUtils.px2sp(mContext,50));
        tv1.setLayoutParams(rparams);
        tv1.getPaint().setFakeBoldText(true);
       tv2=new TextView(mContext);
        r2.addView(tv2);
        tv2.setTextSize(UIUtils.px2sp(mContext,44));
        tv2.setLayoutParams(rparams);
        tv2.getPaint().setFakeBoldText(true);
       tv3=new TextView(mContext);
        r3.addView(tv3);
        tv3.setTextSize(UIUtils.px2sp(mContext,50));
        tv3.setLayoutParams(rparams);
        tv3.getPaint().setFakeBoldText(true);
      tv4=new TextView(mContext);
        r4.addView(tv4);
        tv4.setTextSize(UIUtils.px2sp(mContext,44));
        tv4.setLayoutParams(rparams);
        tv4.getPaint().setFakeBoldText(true);
       tv5=new TextView(mContext);
        r5.addView(tv5);
        tv5.setTextSize(UIUtils.px2sp(mContext,50));
        tv5.setLayoutParams(rparams);
        tv5.getPaint().setFakeBoldText(true);
       tv6=new TextView(mContext);
       tv6.setTextSize(UIUtils.px2sp(mContext,44));
        // The equals sign gets its own centred params instead of the shared rparams.
        RelativeLayout.LayoutParams rparams1=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rparams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        tv6.setLayoutParams(rparams1);
        tv6.getPaint().setFakeBoldText(true);
        tv6.setText("=");
        r6.addView(tv6);
     tv7=new TextView(mContext);
        r7.addView(tv7);
        tv7.setTextSize(UIUtils.px2sp(mContext,50));
        tv7.setLayoutParams(rparams);
        tv7.getPaint().setFakeBoldText(true);
        // The order of these calls fixes the left-to-right reading: number, operator, number,
        // operator, number, equals, answer.
        ll.addView(r1);
        ll.addView(r2);
        ll.addView(r3);
        ll.addView(r4);
        ll.addView(r5);
        ll.addView(r6);
        ll.addView(r7);
        // tv6 gets no id because it is never looked up.
        tv1.setId(1);
        tv2.setId(2);
        tv3.setId(3);
        tv4.setId(4);
        tv5.setId(5);
        tv7.setId(7);
        // Same callback as in mode 3. Here selectID can be 1 to 5 or 7, depending on the box
        // tapped.
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String text) {
                Log.e(TAG, "getSymbolText: "+text );
                TextView tv= (TextView) ll.findViewById(selectID);
                tv.setText(text);
                ((title)getActivity()).BtnStatueChange();
                ((title)getActivity()).CurrentFragment = JiaFaFrag3.this;
            }
        });
    }


    /**
     * Shared tap handler for the input boxes. It turns the box id into a slot number, chooses the
     * symbol popup for slots 2 and 4 and the number popup otherwise, and shows the popup just
     * below the tapped box.
     */
    class click implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            NumCount=3;
            // Integer division maps box ids 10, 20, …, 70 to slots 1, 2, …, 7, which are the ids
            // of the TextViews inside those boxes.
            selectID = v.getId()/10;
            if(selectID==2||selectID==4){
                showPopup(2,1,POPUP_UP);//符号
            }else{
                showPopup(1,1,POPUP_UP);//数字
            }
            location=new int[2];
            //获取点击后的控件坐标
            v.getLocationOnScreen(location);
            // The first showing uses whatever popwidth was left from an earlier tap, because the
            // popup's width is known only after it has been laid out. The y offset puts the popup
            // 51dp below the top of the box.
            pw.showAtLocation(ll_content,Gravity.LEFT|Gravity.TOP,
                    location[0]-popwidth,location[1]+ UIUtils.dip2px(mContext,51));
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Half the measured width: subtracting it from the box's left x centres the
                    // popup on that x. Example: a 200px-wide popup and a box at x 500 give a left
                    // edge of 400.
                    popwidth = pw.getContentView().getMeasuredWidth()/2;
                    // The listener removes itself before dismissing and re-showing; otherwise the
                    // new layout pass would call it again and repeat the cycle.
                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    //要先显示才能得到
                    pw.dismiss();
                    // Shown again at the corrected x, this time anchored on baseview.
                    pw.showAtLocation(baseview,Gravity.LEFT|Gravity.TOP,
                            location[0]-popwidth,location[1]+ UIUtils.dip2px(mContext,51));
                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Once the re-shown popup is laid out, its real screen x is read. The
                            // value passed to ChangeSanjiao is the box's x minus the popup's x
                            // plus 20dp; for a box at 500 and a popup at 400, that is 100px plus
                            // 20dp.
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int[] location1=new int[2];
                            popupview.getLocationOnScreen(location1);
                            ChangeSanjiao(location[0]-location1[0]+ UIUtils.dip2px(mContext,20));
                        }
                    });

                }
            });

        }
    }
    /**
     * Keeps its own copy of path for the two bottom buttons, in addition to passing it to the base
     * class.
     */
    @Override
    public void sendPath(String path){
        super.sendPath(path);
        this.path=path;
    }
    /**
     * Mode 3 compares the answer text with the value computed from the fixed operands, and mode 4
     * delegates to Contrast. Every outcome goes to the activity's Calculations with the same last
     * three arguments; only the first argument differs.
     */
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        if (Types==3){
            // The answer is compared as text against the integer printed without padding, so "012"
            // never equals 12.
            String answer=tv7.getText().toString();
            // A piece 2 that is exactly "+" or "-" means both operators are the same. Otherwise it
            // is a pair and only its first element is tested: "-,+" is graded as a - b + c and
            // every other pair as a + b - c. Example: operands 9,4,2 with "-,+" expect 7.
            if (compRequire[2].equals("+")){
                if (answer.equals((Integer.parseInt(compRequire1[0])+Integer.parseInt(compRequire1[1])+Integer.parseInt(compRequire1[2]))+"")){
                    ((title)getActivity()).Calculations(true,1,1,true);
                }else{
                    ((title)getActivity()).Calculations(false,1,1,true);
                }
            }else if (compRequire[2].equals("-")){
                if (answer.equals((Integer.parseInt(compRequire1[0])-Integer.parseInt(compRequire1[1])-Integer.parseInt(compRequire1[2]))+"")){
                    ((title)getActivity()).Calculations(true,1,1,true);
                }else{
                    ((title)getActivity()).Calculations(false,1,1,true);
                }
            }else if (compRequire[2].split(",")[0].equals("-")){
                if (answer.equals((Integer.parseInt(compRequire1[0])-Integer.parseInt(compRequire1[1])+Integer.parseInt(compRequire1[2]))+"")){
                    ((title)getActivity()).Calculations(true,1,1,true);
                }else{
                    ((title)getActivity()).Calculations(false,1,1,true);
                }
            }else{
                if (answer.equals((Integer.parseInt(compRequire1[0])+Integer.parseInt(compRequire1[1])-Integer.parseInt(compRequire1[2]))+"")){
                    ((title)getActivity()).Calculations(true,1,1,true);
                }else{
                    ((title)getActivity()).Calculations(false,1,1,true);
                }
            }
        }else if (Types==4){
            Contrast();
        }
    }

    /**
     * Grades mode 4 in three steps: the chosen operators must equal the required ones, the filled
     * numbers must evaluate to the answer, and the numbers must come from the given entries under
     * rules that depend on the operator pair. At most one of its three blocks can apply, since
     * each tests a different operator pair.
     */
    void Contrast(){
        lst.clear();
        // Re-split on each call because the matching loops blank out used entries of compRequire1,
        // and a later grading must start from the full list.
        compRequire1=compRequire[1].split(",");
        // A single required operator stands for both places; for example, ["-"] becomes ["-","-"].
        if (compRequire2.length==1){
            compRequire2=new String[]{compRequire2[0],compRequire2[0]};
        }
        if (compRequire2[0].equals("+")&&compRequire2[1].equals("+")){
            if (tv2.getText().toString().equals("+")&&tv4.getText().toString().equals("+")){
                // parseInt throws on any text that is not an integer, so tv1, tv3, tv5 and tv7
                // must all hold numbers by the time the operators match and this line runs.
                int i1=Integer.parseInt(tv1.getText().toString());
                int i2=Integer.parseInt(tv3.getText().toString());
                int i3=Integer.parseInt(tv5.getText().toString());
                int i4=i1+i2+i3;
                if (Integer.parseInt(tv7.getText().toString())==i4){
                    // One entry equal to the slot's text is moved to lst and blanked, so a later
                    // slot cannot match the same entry again. The plus-plus case passes only when
                    // exactly three entries were moved in total.
                    for (int i = 0; i < compRequire1.length; i++) {
                        if (tv1.getText().toString().equals(compRequire1[i])){
                            lst.add(compRequire1[i]);
                            compRequire1[i]="";
                            break;
                        }
                    }
                    for (int i = 0; i < compRequire1.length; i++) {
                        if (tv3.getText().toString().equals(compRequire1[i])){
                            lst.add(compRequire1[i]);
                            compRequire1[i]="";
                            break;
                        }
                    }
                    for (int i = 0; i < compRequire1.length; i++) {
                        if (tv5.getText().toString().equals(compRequire1[i])){
                            lst.add(compRequire1[i]);
                            compRequire1[i]="";
                            break;
                        }
                    }
                    // Example: entries [2,3,4] filled as 4 + 2 + 3 = 9 match three entries and
                    // pass. Filled as 2 + 2 + 5 = 9, they match only one 2 and fail.
                    if (lst.size()==3){
                        ((title)getActivity()).Calculations(true,1,1,true);
                    }else{
                        ((title)getActivity()).Calculations(false,1,1,true);
                    }
                }else{
                    ((title)getActivity()).Calculations(false,1,1,true);
                }
            }else{
                ((title)getActivity()).Calculations(false,1,1,true);
            }
        }

        // With two minus signs, the first required entry must stay first, and the other two slots
        // may hold the remaining entries in either order. Example: entries [10,3,2] accept 10 - 2
        // - 3 = 5.
        if (compRequire2[0].equals("-")&&compRequire2[1].equals("-")){
            if (tv2.getText().toString().equals("-")&&tv4.getText().toString().equals("-")){
                int i1=Integer.parseInt(tv1.getText().toString());
                int i2=Integer.parseInt(tv3.getText().toString());
                int i3=Integer.parseInt(tv5.getText().toString());
                int i4=i1-i2-i3;
                if (Integer.parseInt(tv7.getText().toString())==i4){
                    if (tv1.getText().toString().equals(compRequire1[0])){
                        for (int i = 0; i < compRequire1.length; i++) {
                            // A match at index 0 is skipped and the search continues, so the
                            // leading entry cannot also count for a later slot.
                            if (tv3.getText().toString().equals(compRequire1[i])){
                                if(i!=0){
                                    lst.add(compRequire1[i]);
                                    compRequire1[i]="";
                                    break;
                                }
                            }
                        }
                        for (int i = 0; i < compRequire1.length; i++) {
                            if (tv5.getText().toString().equals(compRequire1[i])){
                                if(i!=0) {
                                    lst.add(compRequire1[i]);
                                    compRequire1[i] = "";
                                    break;
                                }
                            }
                        }
                        if (lst.size()==2){
                            ((title)getActivity()).Calculations(true,1,1,true);
                        }else{
                            ((title)getActivity()).Calculations(false,1,1,true);
                        }
                    }else{
                        ((title)getActivity()).Calculations(false,1,1,true);
                    }
                }else{
                    ((title)getActivity()).Calculations(false,1,1,true);
                }
            }else{
                ((title)getActivity()).Calculations(false,1,1,true);
            }
        }

        if ((compRequire2[0].equals("+")&&compRequire2[1].equals("-"))||(compRequire2[0].equals("-")&&compRequire2[1].equals("+"))){
            // sub is the index of the entry that follows the required minus: 1 for "-,+" and 2 for
            // "+,-". Example: "+,-" with entries [5,4,3] gives sub 2, so 4 + 5 - 3 = 6 passes
            // while 3 + 5 - 4 = 4 fails.
            int sub=compRequire2[0].equals("-")?1:2;
            // When the user chooses plus then minus, the subtracted slot must hold the entry
            // that follows the required minus. The first two slots may take only the other entries.
            if (tv2.getText().toString().equals("+")&&tv4.getText().toString().equals("-")){
                int i1=Integer.parseInt(tv1.getText().toString());
                int i2=Integer.parseInt(tv3.getText().toString());
                int i3=Integer.parseInt(tv5.getText().toString());
                int i4=i1+i2-i3;
                if (Integer.parseInt(tv7.getText().toString())==i4){
                    if (tv5.getText().toString().equals(compRequire1[sub])){
                        for (int i = 0; i < compRequire1.length; i++) {
                            if (tv1.getText().toString().equals(compRequire1[i])){
                                if(i!=sub){
                                    lst.add(compRequire1[i]);
                                    compRequire1[i]="";
                                    break;
                                }
                            }
                        }
                        for (int i = 0; i < compRequire1.length; i++) {
                            if (tv3.getText().toString().equals(compRequire1[i])){
                                if(i!=sub) {
                                    lst.add(compRequire1[i]);
                                    compRequire1[i] = "";
                                    break;
                                }
                            }
                        }
                        if (lst.size()==2){
                            ((title)getActivity()).Calculations(true,1,1,true);
                        }else{
                            ((title)getActivity()).Calculations(false,1,1,true);
                        }
                    }else{
                        ((title)getActivity()).Calculations(false,1,1,true);
                    }
                }else{
                    ((title)getActivity()).Calculations(false,1,1,true);
                }
            }else if (tv2.getText().toString().equals("-")&&tv4.getText().toString().equals("+")){
                // Example: "-,+" with entries [9,4,2] gives sub 1. Here 9 - 4 + 2 = 7 passes, and
                // the reordering 9 + 2 - 4 = 7 passes in the branch above.
                int i1=Integer.parseInt(tv1.getText().toString());
                int i2=Integer.parseInt(tv3.getText().toString());
                int i3=Integer.parseInt(tv5.getText().toString());
                int i4=i1-i2+i3;
                if (Integer.parseInt(tv7.getText().toString())==i4){
                    // When the user chooses minus then plus, the subtracted slot must hold the
                    // entry that follows the required minus. The other two slots may take only the other entries.
                    if (tv3.getText().toString().equals(compRequire1[sub])){
                        for (int i = 0; i < compRequire1.length; i++) {
                            if (tv1.getText().toString().equals(compRequire1[i])){
                                if(i!=sub){
                                    lst.add(compRequire1[i]);
                                    compRequire1[i]="";
                                    break;
                                }
                            }
                        }
                        for (int i = 0; i < compRequire1.length; i++) {
                            if (tv5.getText().toString().equals(compRequire1[i])){
                                if(i!=sub) {
                                    lst.add(compRequire1[i]);
                                    compRequire1[i] = "";
                                    break;
                                }
                            }
                        }
                        if (lst.size()==2){
                            ((title)getActivity()).Calculations(true,1,1,true);
                        }else{
                            ((title)getActivity()).Calculations(false,1,1,true);
                        }
                    }else{
                        ((title)getActivity()).Calculations(false,1,1,true);
                    }
                }else{
                    ((title)getActivity()).Calculations(false,1,1,true);
                }
            }else{
                ((title)getActivity()).Calculations(false,1,1,true);
            }
        }
    }
    /**
     * Must be called before the view is built unless the fragment is in mode 1, since onCreateView
     * reads the fields set here. type must parse as an integer or parseInt throws, and index must
     * be non-null because it is split directly.
     */
    @Override
    public void sendData(String type,String compParam, String index, String content, String toolParam, String reCount, String theTopType, String theCount) {
        super.sendData(type,compParam, index, content, toolParam, reCount, theTopType, theCount);
        Types=Integer.parseInt(type);
        Log.e(TAG, "sendData: "+type+"Type"+Types );
        this.compParam=compParam;
        this.Index=index;
        compRequire =index.split(":");
        this.Content=content;
        this.toolParam=toolParam;
        if (this.toolParam == null) {
            this.toolParam = "";
        }
        // Piece indexes follow the same layout as in onCreateView. Index needs at least three
        // pieces for mode 3 and four for mode 4.
        if (Types==3){
            compRequire1=compRequire[0].split(",");
        }else if (Types==4){
            compRequire1=compRequire[1].split(",");
            compRequire2=compRequire[3].split(",");
        }
    }
    /**
     * Selects whether onCreateView reads its data from the activity (1) or writes it there (any
     * other value). It must be set before the view is created.
     */
    void setType(int type){
        this.Type=type;
    }
    /**
     * Keeps a reference to the interface as well as passing it to the base class.
     */
    @Override
    public void setChangeBtnStatusInterfave(ChangeBtnStatusInterface mChangeBtnStatusInterface) {
        super.setChangeBtnStatusInterfave(mChangeBtnStatusInterface);
        this.mChangeBtnStatusInterface=mChangeBtnStatusInterface;
    }

}
