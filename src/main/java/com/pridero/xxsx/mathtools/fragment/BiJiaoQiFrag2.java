/*
 * Shows two groups of pictures side by side with their counts, and lets the learner pick greater
 * than, equal to or less than between them. sendData parses the two picture names and counts from
 * its param string into compParam, Count1 and Count2. onCreateView then builds the picture columns
 * and count labels from those fields, so sendData has to run before the view is created. Each
 * click on a symbol records in compareResult whether the choice matches the counts, and
 * makeCalculate later passes that boolean to the stored CalculationInterface.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.content.Context;
import android.os.Bundle;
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

/**
 *  比较左右两组图片个数的大小
 */
public class BiJiaoQiFrag2 extends BaseFragment implements View.OnClickListener {

    Context mContext;
    LinearLayout ll;
    /**
     * Holds the two "name:count" entries from the param string: index 0 is the left group and
     * index 1 the right group.
     */
    String[] compParam;
    /**
     * Left count, parsed by sendData and used by the layout code and the answer check.
     */
    int Count1;
    /**
     * Right count, filled in the same way as Count1.
     */
    int Count2;
    LinearLayout dayu;
    LinearLayout dengyu;
    LinearLayout xiaoyu;
    TextView tv1;
    ImageView iv;
    TextView tv2;
    RelativeLayout rl;
    boolean Canclick = true;
    CalculationInterface mCalculationInterface;
    /**
     * Starts as false, so makeCalculate reports false if no symbol was clicked before it runs.
     */
    boolean compareResult;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // AddView and InitView below both read compParam, so this method fails if sendData has not
        // stored the param first.
        super.onCreateView(inflater, container, savedInstanceState);
        mContext=getActivity();
        View view = View.inflate(mContext, R.layout.bijiaoqifragment2, null);
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        ll = view.findViewById(R.id.bijiaoqi2_ll);
        // The inflated layout goes into the base container, and the method returns baseview, the
        // base class root, rather than this view.
        ll_content.addView(view);
        // AddView fills ll, which is looked up just above, and InitView sets the count labels;
        // both rely on the parsed param.
        AddView();
        InitView(view);
        dayu.setOnClickListener(this);
        xiaoyu.setOnClickListener(this);
        dengyu.setOnClickListener(this);
        return baseview;
    }

    @Override
    public void sendData(String cmd, String param, String type, String require, String option1, String answer1, String answer2, String answer3, String answer4, String option2, String answer5, String answer6) {
        super.sendData(cmd, param, type, require, option1, answer1, answer2, answer3, answer4, option2, answer5, answer6);

        // Expects the form "name:count,name:count". For example, "apple:5,pear:3" gives Count1 = 5
        // and Count2 = 3. A missing comma or colon throws ArrayIndexOutOfBoundsException, and a
        // count that is not a number throws NumberFormatException.
        compParam = param.split(",");
        String s1 = compParam[0].split(":")[1];
        Count1 = Integer.parseInt(s1);
        String s2 = compParam[1].split(":")[1];
        Count2 = Integer.parseInt(s2);
        this.require = require;

    }

    /**
     * Builds one centred horizontal row with three columns: the left pictures, a middle column of
     * dot rows, and the right pictures.
     */
    void AddView() {
        LinearLayout ll1 = new LinearLayout(mContext);
        ll1.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llparams.gravity = Gravity.CENTER_HORIZONTAL;
        ll1.setLayoutParams(llparams);
        ll.addView(ll1);//第一个水果框添加到ll中



        LinearLayout ll_1 = new LinearLayout(mContext);
        ll_1.setOrientation(LinearLayout.VERTICAL);
        // The 92dp width fits two 36dp pictures, each with a 10dp left margin: 2 × (36 + 10) = 92.
        ll_1.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,92), LinearLayout.LayoutParams.WRAP_CONTENT));
        ll1.addView(ll_1);//第一个水果添加到水果框中。
        // Pictures are laid out two to a row. An odd count gets Count1 / 2 full rows plus one
        // single-picture row. For example, 5 gives two rows of two and one row of one.
        if (Count1 % 2 == 0) {
            for (int i = 0; i < Count1 / 2; i++) {
                Initview2Add(ll_1, compParam[0].split(":")[0], i);
            }
        } else {
            for (int i1 = 0; i1 < Count1 / 2; i1++) {
                Initview2Add(ll_1, compParam[0].split(":")[0], i1);
            }
            LinearLayout ll_odd = new LinearLayout(mContext);
            ll_odd.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ll_odd.setOrientation(LinearLayout.HORIZONTAL);
            ImageView iv = new ImageView(mContext);
            LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,36), UIUtils.dip2px(mContext,36));
            p2.setMargins(UIUtils.dip2px(mContext,10), UIUtils.dip2px(mContext,10), 0, 0);
            iv.setLayoutParams(p2);
            iv.setImageBitmap(GetBitMap(compParam[0].split(":")[0]));
            ll_odd.addView(iv);
            ll_1.addView(ll_odd);
        }



        LinearLayout ll_2 = new LinearLayout(mContext);
        ll_2.setOrientation(LinearLayout.VERTICAL);
        // The middle column is 77dp wide and sits between the two 92dp picture columns.
        ll_2.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,77), LinearLayout.LayoutParams.WRAP_CONTENT));
        ll1.addView(ll_2);//中间的点框添加到ll1中
        // The dot rows follow the smaller group. The row count is that value divided by two and
        // rounded up. For example, counts 5 and 3 give a minimum of 3, so 3 / 2 + 1 = 2 dot rows.
        int tempint = Count1 >= Count2 ? Count2 : Count1;
        if (tempint%2==0) {
            for (int fori = 0; fori < tempint / 2; fori++) {
                Initview3Add(ll_2, compParam[0].split(":")[0],fori);
            }
        } else {
            for (int fori = 0; fori < tempint / 2+1; fori++) {
                Initview3Add(ll_2, compParam[0].split(":")[0],fori);

            }
        }


        LinearLayout ll_3 = new LinearLayout(mContext);
        ll_3.setOrientation(LinearLayout.VERTICAL);
        ll_3.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,92), LinearLayout.LayoutParams.WRAP_CONTENT));
        ll1.addView(ll_3);//第三个水果框添加到ll1中

        // Lays out the right group the same way as the left, using the name and count from
        // compParam[1].
        if (Count2 % 2 == 0) {
            for (int i3 = 0; i3 < Count2 / 2; i3++) {
                Initview2Add(ll_3, compParam[1].split(":")[0], i3);
            }
        } else {
            for (int i4 = 0; i4 < Count2 / 2; i4++) {
                Initview2Add(ll_3, compParam[1].split(":")[0], i4);
            }
            LinearLayout ll_odd = new LinearLayout(mContext);
            ll_odd.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ll_odd.setOrientation(LinearLayout.HORIZONTAL);
            ImageView iv = new ImageView(mContext);
            LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,36), UIUtils.dip2px(mContext,36));
            p2.setMargins(UIUtils.dip2px(mContext,10), UIUtils.dip2px(mContext,10), 0, 0);
            iv.setLayoutParams(p2);
            iv.setImageBitmap(GetBitMap(compParam[1].split(":")[0]));
            ll_odd.addView(iv);
            ll_3.addView(ll_odd);
        }

    }

    /**
     * Adds one row of two 36dp pictures to ll. Each picture uses the bitmap that GetBitMap returns
     * for leixing.
     */
    void Initview2Add( LinearLayout ll, String leixing,int fori) {
        LinearLayout ll_i = new LinearLayout(mContext);
        ll_i.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ll_i.setOrientation(LinearLayout.HORIZONTAL);
        ImageView iv = new ImageView(mContext);
        LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,36), UIUtils.dip2px(mContext,36));
        p2.setMargins(UIUtils.dip2px(mContext,10), UIUtils.dip2px(mContext,10), 0, 0);
        iv.setLayoutParams(p2);
        iv.setImageBitmap(GetBitMap(leixing));
        ll_i.addView(iv);

        ImageView iv2 = new ImageView(mContext);
        LinearLayout.LayoutParams p22 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,36), UIUtils.dip2px(mContext,36));
        p22.setMargins(UIUtils.dip2px(mContext,10), UIUtils.dip2px(mContext,10), 0, 0);
        iv2.setLayoutParams(p22);
        iv2.setImageBitmap(GetBitMap(leixing));
        ll_i.addView(iv2);
        ll.addView(ll_i);
    }
    /**
     * Adds one row of two 5dp dots. The row is 36dp tall with a 10dp top margin, the same as a
     * picture plus its margin, so dot rows line up with picture rows.
     */
    void Initview3Add( LinearLayout addView, String leixing,int fori) {
        LinearLayout dotLine = new LinearLayout(mContext);
        LinearLayout.LayoutParams  dotLineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext,36));;
        dotLineParams.setMargins(0,UIUtils.dip2px(mContext,10),0,0);
        dotLine.setLayoutParams(dotLineParams);
        dotLine.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvpoint1 = new TextView(mContext);
        LinearLayout.LayoutParams p3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,5), UIUtils.dip2px(mContext,5));
        p3.gravity = Gravity.CENTER_VERTICAL;
        p3.setMargins(UIUtils.dip2px(mContext,24), 0, 0, 0);
        tvpoint1.setBackgroundResource(R.drawable.bijiaoqi2circle2);
        tvpoint1.setLayoutParams(p3);
        dotLine.addView(tvpoint1);

        TextView tvpoint2 = new TextView(mContext);
        LinearLayout.LayoutParams p4 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,5), UIUtils.dip2px(mContext,5));
        p4.gravity = Gravity.CENTER_VERTICAL;
        p4.setMargins(UIUtils.dip2px(mContext,24), 0, UIUtils.dip2px(mContext,24),0);
        tvpoint2.setBackgroundResource(R.drawable.bijiaoqi2circle2);
        tvpoint2.setLayoutParams(p4);
        dotLine.addView(tvpoint2);

        addView.addView(dotLine);
    }
    /**
     * Looks up the answer controls and sizes them in code. The results box is 51dp square, and the
     * symbol image is a 36dp square centred inside it.
     */
    void InitView(View view){
        dayu = view.findViewById(R.id.bijiaoqi2_dayu);
        dengyu = view.findViewById(R.id.bijiaoqi2_dengyu);
        xiaoyu = view.findViewById(R.id.bijiaoqi2_xiaoyu);
        tv1 = view.findViewById(R.id.bijiaoqi2_tv1);
        iv = view.findViewById(R.id.bijiaoqi2_iv);
        RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,36), UIUtils.dip2px(mContext,36));
        p1.addRule(RelativeLayout.CENTER_IN_PARENT);
        iv.setLayoutParams(p1);
        tv2 = view.findViewById(R.id.bijiaoqi2_tv2);
        rl = view.findViewById(R.id.bijiaoqi2_rl);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,51), UIUtils.dip2px(mContext,51));
        p.gravity = Gravity.CENTER_VERTICAL;
        rl.setLayoutParams(p);
        // The labels show the raw count text from the param string, the same text that sendData
        // parsed into Count1 and Count2.
        tv1.setText(compParam[0].split(":")[1]);
        tv2.setText(compParam[1].split(":")[1]);
    }

    @Override
    public void onClick(View v) {
        // Clicks only take effect while isSubmit is true. Clicking again replaces the shown symbol
        // and overwrites compareResult, so only the last choice is reported.
        if(isSubmit){
            Canclick=false;
            if (v.getId() == R.id.bijiaoqi2_dayu) {
                iv.setBackgroundResource(R.drawable.dayu2);
                // For example, with Count1 = 5 and Count2 = 3, choosing greater than sets
                // compareResult to true.
                if (Count1 > Count2) {//比较左右两边的个数，判断正确或错误
                    compareResult = true;
                } else {
                    compareResult = false;
                }
                // firstChangeBtnStatus makes sure BtnStatusChange runs only on the first valid
                // click, whichever symbol is picked.
                if(firstChangeBtnStatus) {
                    mChangeBtnStatusInterface.BtnStatusChange();
                    firstChangeBtnStatus = false;
                }
            } else if (v.getId() == R.id.bijiaoqi2_dengyu) {
                iv.setBackgroundResource(R.drawable.dengyu2);
                if(Count1==Count2){
                    compareResult = true;
                }
                else {
                    compareResult = false;
                }
                if(firstChangeBtnStatus) {
                    mChangeBtnStatusInterface.BtnStatusChange();
                    firstChangeBtnStatus = false;
                }
            } else if (v.getId() == R.id.bijiaoqi2_xiaoyu) {
                iv.setBackgroundResource(R.drawable.xiaoyu2);
                if(Count1<Count2){
                    compareResult = true;
                }
                else {
                    compareResult = false;
                }
                if(firstChangeBtnStatus) {
                    mChangeBtnStatusInterface.BtnStatusChange();
                    firstChangeBtnStatus = false;
                }
            }
        }

    }
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Passes the last recorded result and the value 1 to the calculation interface. This needs
        // setCalculationInterface to have run first, or the field is null.
        mCalculationInterface.Calculation(compareResult,1);
    }
    @Override
    public void setCalculationInterface(CalculationInterface mCalculationInterface) {
        super.setCalculationInterface(mCalculationInterface);
        // Keeps its own reference to the interface for makeCalculate, as well as passing it to the
        // base class.
        this.mCalculationInterface=mCalculationInterface;
    }
}
