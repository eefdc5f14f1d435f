/*
 * Builds a three-operand column-arithmetic exercise: a formula row on top, a ones/tens vertical
 * layout in the centre, and a bottom bar with a spoken walkthrough button. sendData splits a
 * colon-separated task into operand and operator arrays. onCreateView turns these into digit
 * fields and either a fixed formula with one answer box (Type 3) or seven editable cells (Type 4).
 * Tapping a cell stores its text id in selectID and opens the base popup, whose callback writes
 * the chosen value back into that cell. Play voices two passes, first operand with second and then
 * that result with the third, and makeCalculate checks the learner's answer.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.TextPaint;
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
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;
import com.pridero.xxsx.mathtools.interfaces.VoiceCompleteInterface;
import com.pridero.xxsx.mathtools.utils.NumberUtils;
import com.pridero.xxsx.mathtools.utils.VoicePlayer;
import com.pridero.xxsx.mathtools.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * sendData must be called before the view is created, because onCreateView reads Type and
 * compRequire1 straight away. SetType must also come first, since AddViewBottom reads type only
 * once, while the view is built.
 */
public class ShuShiDemonstrationFrag extends BaseFragment{
    /**
     * The top strip holds the formula row, the bottom bar holds the demo buttons, and the centre
     * holds the column layout; SetParams places the centre between the other two.
     */
    RelativeLayout relativeLayout_top;
    RelativeLayout relativeLayout_bottom;
    RelativeLayout relativeLayout_center;
    /**
     * Root container added to ll_content. The three regions are its children and are positioned
     * against each other by the ids index and index1.
     */
    RelativeLayout relativeLayout;
    boolean befirst = true;
    /**
     * ll is the formula row; both row builders assign it, and the symbol callback finds the
     * selected cell inside it by id. ll_circle is the small dot beside the upper ones digit; Play
     * resets it to white, and Progress paints it red while ShowRedPoint is set.
     */
    LinearLayout ll,ll_circle;
    /**
     * Operator that compRequire2 uses to build the spoken text. Play and the first voice
     * completion set it for Type 4, and getContent sets it for a Type 3 task whose two operators
     * do not start with "+".
     */
    String  symbol;
    /**
     * Formula cells in order: operand, operator, operand, operator, operand, "=", answer. Their
     * ids 1 to 7 are what selectID resolves to; in the Type 4 row tv6 gets no id.
     */
    TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7;
    /**
     * Icon of the demo button, switched by Play and by each voice completion.
     */
    ImageView iv1;
    /**
     * The task string split on ':'. Field 2 holds the Type 3 operator, either one sign or two
     * comma-separated signs.
     */
    String[] compRequire;
    /**
     * The three operands as strings, taken from field 0 for Type 3 and field 1 for Type 4.
     * Contrast blanks entries while matching and puts the array back before it returns.
     */
    String[] compRequire1;
    /**
     * Type 4 operators from field 3. Contrast widens a single entry into two equal ones.
     */
    String[] compRequire2;
    /**
     * Task type set by sendData. Only 3 and 4 have branches, and it chooses the formula row, the
     * operator source and the checker.
     */
    int Type;
    /**
     * Raw task string, passed unchanged to the draft fragment by the return button.
     */
    String Index;
    /**
     * Screen position of the last tapped cell. The popup's layout listeners read it after click
     * has returned.
     */
    int[] location;
    /**
     * Digit cells of the column layout. In each name, tv1 is the ones column and tv2 the tens
     * column; rl1 and rl2 are the operand rows, rl3 is the carry row and rl5 is the result row;
     * tv3_rl2 shows the operator.
     */
    MyTextView tv1_rl1,tv1_rl2,tv1_rl3,tv1_rl5;
    MyTextView tv2_rl1,tv2_rl2,tv2_rl3,tv2_rl5,tv3_rl2,tv3_rl5;
    /**
     * ll1_* and ll2_* hold the ones and tens digits of the upper and lower operand rows. ll5_*
     * hold the result digits that getContent computes and Progress writes. count holds the
     * ones-column sum from compRequire2, which drives the carry digit.
     */
    int ll1_tv1,ll1_tv2,ll2_tv1,ll2_tv2,ll3_tv1,ll3_tv2,ll5_tv1,ll5_tv2,count,color_2;//定义各列各个数字
    String paths;//定义文件夹位置 便于返回草稿重新加载
    /**
     * Separate from Type: this one only decides whether AddViewBottom adds the return button.
     */
    int type;//为1时显示返回画板按钮
    /**
     * Set by getContent or compRequire2 when the ones column borrows. While it is true, every
     * Progress tick paints ll_circle red.
     */
    boolean ShowRedPoint = false;

    /**
     * Operands that Contrast has matched so far. Its size decides whether the composed formula
     * counts as correct.
     */
    List<String> lst = new ArrayList<>();
    /**
     * Registers this fragment in the title activity, builds the three regions and then fills them.
     * initData must run before AddViewCenter, which prints the digit fields. AddViewCenter must
     * run before any Play, because Play uses ll_circle and the rl cells.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        hideTheTop();
        ((title)getActivity()).Jiafa3Fragment =this;
        //初始化界面
        relativeLayout = new RelativeLayout(mContext);
        ll_content.addView(relativeLayout);
        relativeLayout_bottom = new RelativeLayout(mContext);
        relativeLayout_center = new RelativeLayout(mContext);
        relativeLayout_top = new RelativeLayout(mContext);
        relativeLayout.addView(relativeLayout_bottom);
        relativeLayout.addView(relativeLayout_center);
        relativeLayout.addView(relativeLayout_top);
        // SetParams' ABOVE and BELOW rules refer to these ids. RelativeLayout resolves rules when
        // it lays out, so setting the ids after addView still works.
        relativeLayout_top.setId(R.id.index);
        relativeLayout_bottom.setId(R.id.index1);
        //添加数据,方法
        initData();
        SetParams();
        // Type 3 shows the task's fixed operands with only an answer box. Any other type gets the
        // fully editable row.
        if (Type==3){
            AddViewtv();
        }else{
            //添加可编辑算式
            AddCenter4();
        }

        AddViewCenter();
        AddViewBottom();
        // Prepares the base popup with the same arguments that click uses for non-operator cells,
        // before any cell has been tapped.
        showPopup(1,1,POPUP_UP);
        return baseview;
    }

    /**
     * 拆分前两个算子的个位和十位
     */
    void initData() {
        // The ones digit comes from %10 and the tens from /10: 47 gives ll1_tv1 7 and ll1_tv2 4,
        // while 123 gives 3 and 12. A non-numeric operand throws NumberFormatException. The last
        // voice completion calls this again to restore these four fields after the second pass has
        // overwritten them.
        ll1_tv1 = Integer.parseInt(compRequire1[0])%10;
        ll1_tv2 = Integer.parseInt(compRequire1[0])/10;
        ll2_tv1 = Integer.parseInt(compRequire1[1])%10;
        ll2_tv2 = Integer.parseInt(compRequire1[1])/10;

    }

    /**
     * Stacks the regions. The top strip is 88dp tall at the top, the bottom bar is aligned to the
     * parent's bottom with its content's height, and the centre fills the gap between them.
     */
    void SetParams(){
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(rp);
        RelativeLayout.LayoutParams bottom = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                UIUtils.dip2px(mContext, 88));
        // The params named bottom belong to the top strip. They carry no rule, so RelativeLayout
        // places the strip at the top left with the 88dp height.
        relativeLayout_top.setLayoutParams(bottom);
        RelativeLayout.LayoutParams center = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        center.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout_bottom.setLayoutParams(center);
        RelativeLayout.LayoutParams RL3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        RL3.addRule(RelativeLayout.ABOVE,R.id.index1);
        RL3.addRule(RelativeLayout.BELOW,R.id.index);
        relativeLayout_center.setLayoutParams(RL3);
    }

    /**
     * Keeps the raw string and the type, then picks the operands by type. For Type 3, operands
     * come from field 0 and the operator from field 2. For Type 4, operands come from field 1 and
     * operators from field 3. initData needs compRequire1, so only these two types can build the
     * view.
     */
    public void sendData(String data,int type){
        Type = type;
        Index = data;
        compRequire = data.split(":");

        if (Type == 3){
            compRequire1=compRequire[0].split(",");
        }else if (Type == 4){
            compRequire1=compRequire[1].split(",");
            compRequire2=compRequire[3].split(",");
        }
    }

    /**
     * Keeps the draft folder path so that both navigation buttons can hand it to the fragment they
     * open.
     */
    @Override
    public void sendPath(String path) {
        super.sendPath(path);
        paths = path;
    }

    /**
     *
     * @param type 为1时显示返回画板按钮
     */
    public void SetType(int type){
        // Must be set before the view is built, because AddViewBottom reads it only then.
        this.type = type;
    }

    /**
     * 公式
     */
    @SuppressLint("ResourceType")
    void AddViewtv() {
        // Builds the Type 3 row: three fixed operand texts, two operator texts, "=" and a bordered
        // answer box. Only the answer box has a click listener, so the learner can change nothing
        // but the result.
        ll = new LinearLayout(mContext);
        relativeLayout_top.addView(ll);

        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(R.drawable.mb_close);
        // The mb_close icon replaces this fragment in content_fl with a new ShuShiFrag. It passes
        // the draft path and setType(1) so that fragment can reload the draft.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShuShiFrag shuShiFrag = new ShuShiFrag();
                shuShiFrag.sendPath(paths);
                Log.e(TAG, "onClick: paths" + paths);
                shuShiFrag.setType(1);
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                ft.replace(R.id.content_fl, shuShiFrag).commit();
            }
        });
        RelativeLayout.LayoutParams imageViewLp = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(mContext,30),
                UIUtils.dip2px(mContext,30));
        imageViewLp.setMargins(UIUtils.dip2px(mContext,0),UIUtils.dip2px(mContext,10),UIUtils.dip2px(mContext,10),UIUtils.dip2px(mContext,0));
        imageViewLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageView.setLayoutParams(imageViewLp);
        relativeLayout_top.addView(imageView);


        ll.setId(R.id.index1);
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                UIUtils.dip2px(mContext,44));
        llp.setMargins(UIUtils.dip2px(mContext,0),UIUtils.dip2px(mContext,40),UIUtils.dip2px(mContext,0),UIUtils.dip2px(mContext,0));
        llp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        llp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll.setLayoutParams(llp);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        // layoutParams1 suits operand texts, layoutParams2 gives operator texts 10dp on each side,
        // and layoutParams3 is the 44dp square for the answer box.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.gravity = Gravity.CENTER_VERTICAL;
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(UIUtils.dip2px(mContext,10),0,UIUtils.dip2px(mContext,10),0);
        layoutParams2.gravity = Gravity.CENTER_VERTICAL;
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 44),
                UIUtils.dip2px(mContext, 44));
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT);

        tv1 = new TextView(mContext);
        tv1.setLayoutParams(layoutParams1);
        tv1.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv1.setTextSize(UIUtils.px2sp(mContext,48));
        tv1.getPaint().setFakeBoldText(true);
        ll.addView(tv1);
        tv2 = new TextView(mContext);
        tv2.setLayoutParams(layoutParams2);
        tv2.setTextSize(UIUtils.px2sp(mContext,48));
        tv2.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv2.getPaint().setFakeBoldText(true);
        ll.addView(tv2);
        tv3 = new TextView(mContext);
        tv3.setLayoutParams(layoutParams1);
        tv3.setTextSize(UIUtils.px2sp(mContext,48));
        tv3.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv3.getPaint().setFakeBoldText(true);
        ll.addView(tv3);
        tv3.setText(compRequire1[1]);
        tv4 = new TextView(mContext);
        tv4.setLayoutParams(layoutParams2);
        tv4.setTextSize(UIUtils.px2sp(mContext,48));
        tv4.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv4.getPaint().setFakeBoldText(true);
        ll.addView(tv4);
        tv5 = new TextView(mContext);
        tv5.setLayoutParams(layoutParams1);
        tv5.setTextSize(UIUtils.px2sp(mContext,48));
        tv5.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv5.getPaint().setFakeBoldText(true);
        ll.addView(tv5);
        tv6 = new TextView(mContext);
        tv6.setLayoutParams(layoutParams2);
        tv6.setTextSize(UIUtils.px2sp(mContext,48));
        tv6.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv6.getPaint().setFakeBoldText(true);
        ll.addView(tv6);
        //添加编辑框
        final RelativeLayout rl_weidu = new RelativeLayout(mContext);
        rl_weidu.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        rl_weidu.setLayoutParams(layoutParams3);
        // Id 70 makes click compute selectID 7, which is tv7's id, so the value chosen in the
        // popup lands in the answer text.
        rl_weidu.setId(7*10);
        tv7 = new TextView(mContext);
        rl_weidu.addView(tv7);
        tv7.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv7.setLayoutParams(rlp);
        tv7.setTextSize(UIUtils.px2sp(mContext,48));
        tv7.getPaint().setFakeBoldText(true);
        ll.addView(rl_weidu);
        rl_weidu.setOnClickListener(new click());

        // These ids must stay unique within ll, because the symbol callback finds the selected
        // cell with ll.findViewById(selectID).
        tv1.setId(1);
        tv2.setId(2);
        tv3.setId(3);
        tv4.setId(4);
        tv5.setId(5);
        tv6.setId(6);
        tv7.setId(7);

        /**
         * 算子赋值
         */
        tv1.setText(compRequire1[0]);
        tv3.setText(compRequire1[1]);
        tv5.setText(compRequire1[2]);
        // A comma in the operator field means two operators: the first goes to tv2 and the second
        // to tv4, so "+,-" shows 47 + 35 - 8. A single sign fills both operator texts.
        if (compRequire[2].split(",").length>1) {
            tv2.setText(compRequire[2].split(",")[0]);
            tv4.setText(compRequire[2].split(",")[1]);
        }else{
            tv2.setText(compRequire[2]);
            tv4.setText(compRequire[2]);
        }
        tv6.setText("=");
        tv7.setText("");

        // Writes the popup's value into the cell whose id click stored in selectID. It then lets
        // the activity refresh its buttons and record this fragment as the current one.
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String value) {
                ((TextView) ll.findViewById(selectID)).setText(value);
                ((title) getActivity()).BtnStatueChange();
                ((title) getActivity()).CurrentFragment = ShuShiDemonstrationFrag.this;
            }
        });
    }

    /**
     * 添加可编辑算式
     */
    void AddCenter4(){
        Log.e(TAG, "AddCenter4: 4444" );
        // Builds the Type 4 row of seven cells: bordered operand boxes alternate with round
        // operator cells, followed by "=" and the answer box. Every cell except "=" is clickable,
        // so the learner composes the whole formula.
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(R.drawable.mb_close);
        RelativeLayout.LayoutParams imageViewLp = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(mContext,30),
                UIUtils.dip2px(mContext,30));
        imageViewLp.setMargins(UIUtils.dip2px(mContext,0),UIUtils.dip2px(mContext,10),UIUtils.dip2px(mContext,10),UIUtils.dip2px(mContext,0));
        imageViewLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageView.setLayoutParams(imageViewLp);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShuShiFrag shuShiFrag = new ShuShiFrag();
                shuShiFrag.sendPath(paths);
                Log.e(TAG, "onClick: paths" + paths);
                shuShiFrag.setType(1);
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                ft.replace(R.id.content_fl, shuShiFrag).commit();
            }
        });
        // The row is added before the icon, so the icon is drawn on top wherever the two overlap.
        ll = new LinearLayout(mContext);
        relativeLayout_top.addView(ll);
        ll.setId(R.id.index1);
        relativeLayout_top.addView(imageView);
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                UIUtils.dip2px(mContext,48));
        llp.setMargins(UIUtils.dip2px(mContext,0),UIUtils.dip2px(mContext,40),UIUtils.dip2px(mContext,0),UIUtils.dip2px(mContext,0));
        llp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll.setLayoutParams(llp);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 48),
                UIUtils.dip2px(mContext,48));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 30),
                UIUtils.dip2px(mContext,30));
        layoutParams2.gravity = Gravity.CENTER_VERTICAL;
        layoutParams2.setMargins(UIUtils.dip2px(mContext,10),0,UIUtils.dip2px(mContext,10),0);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        //向LinearLayout添加布局
        //编辑框
        final RelativeLayout rl_1 = new RelativeLayout(mContext);
        rl_1.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        rl_1.setLayoutParams(layoutParams1);
        rl_1.setOnClickListener(new click());
        // Each container's id is ten times the id of the text inside it (10 for tv1, 20 for tv2,
        // up to 70 for tv7). click reverses this with an integer division.
        rl_1.setId(10);

        final RelativeLayout rl_2 = new RelativeLayout(mContext);
        rl_2.setBackgroundResource(R.drawable.circle_w1_5e5e5e);
        rl_2.setLayoutParams(layoutParams2);
        rl_2.setOnClickListener(new click());
        rl_2.setId(20);

        final RelativeLayout rl_3 = new RelativeLayout(mContext);
        rl_3.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        rl_3.setLayoutParams(layoutParams1);
        rl_3.setOnClickListener(new click());
        rl_3.setId(30);

        final RelativeLayout rl_4 = new RelativeLayout(mContext);
        rl_4.setBackgroundResource(R.drawable.circle_w1_5e5e5e);
        rl_4.setLayoutParams(layoutParams2);
        rl_4.setOnClickListener(new click());
        rl_4.setId(40);

        final RelativeLayout rl_5 = new RelativeLayout(mContext);
        rl_5.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        rl_5.setLayoutParams(layoutParams1);
        rl_5.setOnClickListener(new click());
        rl_5.setId(50);

        final RelativeLayout rl_6 = new RelativeLayout(mContext);
        // rl_6 only shows "=", so it gets neither an id nor a listener.
        rl_6.setLayoutParams(layoutParams2);

        final RelativeLayout rl_7 = new RelativeLayout(mContext);
        rl_7.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        rl_7.setLayoutParams(layoutParams1);
        rl_7.setOnClickListener(new click());
        rl_7.setId(70);

        tv1 = new TextView(mContext);
        rl_1.addView(tv1);
        tv1.setTextSize(UIUtils.px2sp(mContext,50));
        tv1.setLayoutParams(rlp);
        tv1.getPaint().setFakeBoldText(true);
        tv2 = new TextView(mContext);
        rl_2.addView(tv2);
        tv2.setTextSize(UIUtils.px2sp(mContext,44));
        tv2.setLayoutParams(rlp);
        tv2.getPaint().setFakeBoldText(true);
        tv3 = new TextView(mContext);
        rl_3.addView(tv3);
        tv3.setTextSize(UIUtils.px2sp(mContext,50));
        tv3.setLayoutParams(rlp);
        tv3.getPaint().setFakeBoldText(true);
        tv4 = new TextView(mContext);
        rl_4.addView(tv4);
        tv4.setTextSize(UIUtils.px2sp(mContext,44));
        tv4.setLayoutParams(rlp);
        tv4.getPaint().setFakeBoldText(true);
        tv5 = new TextView(mContext);
        rl_5.addView(tv5);
        tv5.setTextSize(UIUtils.px2sp(mContext,50));
        tv5.setLayoutParams(rlp);
        tv5.getPaint().setFakeBoldText(true);

        tv6 = new TextView(mContext);
        tv6.setTextSize(UIUtils.px2sp(mContext,44));
        RelativeLayout.LayoutParams rlp6 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp6.addRule(RelativeLayout.CENTER_IN_PARENT);
        tv6.setLayoutParams(rlp6);
        tv6.getPaint().setFakeBoldText(true);
        tv6.setText("=");
        rl_6.addView(tv6);
        tv7 = new TextView(mContext);
        rl_7.addView(tv7);
        tv7.setTextSize(UIUtils.px2sp(mContext,50));
        tv7.setLayoutParams(rlp);
        tv7.getPaint().setFakeBoldText(true);
        ll.addView(rl_1);
        ll.addView(rl_2);
        ll.addView(rl_3);
        ll.addView(rl_4);
        ll.addView(rl_5);
        ll.addView(rl_6);
        ll.addView(rl_7);
        // tv6 gets no id here, because no container maps to it.
        tv1.setId(1);
        tv2.setId(2);
        tv3.setId(3);
        tv4.setId(4);
        tv5.setId(5);
        tv7.setId(7);

        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String value) {
                Log.e(TAG, "getSymbolText: " + value );
                ((TextView) ll.findViewById(selectID)).setText(value);
                ((title) getActivity()).BtnStatueChange();
                ((title) getActivity()).CurrentFragment = ShuShiDemonstrationFrag.this;
            }
        });

    }

    /**
     * 添加底部
     * 演示箭头布局
     */
    void AddViewBottom() {
        // Adds the demo button at the bottom left, 115 by 30dp and 15dp from the edge.
        final RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout_bottom.addView(relativeLayout);

        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(mContext, 115),
                UIUtils.dip2px(mContext, 30));
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);
        rlp.setMargins(UIUtils.dip2px(mContext, 15),0,0,0);
        relativeLayout.setBackgroundResource(R.drawable.border_c30_slo_qianlv);
        relativeLayout.setLayoutParams(rlp);

        final LinearLayout linearLayout = new LinearLayout(mContext);
        relativeLayout.addView(linearLayout);


        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        llp.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayout.setLayoutParams(llp);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        iv1 = new ImageView(mContext);
        linearLayout.addView(iv1);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 15),
                UIUtils.dip2px(mContext, 15));
        layoutParams.setMargins(0, 0, UIUtils.dip2px(mContext, 8), 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        iv1.setLayoutParams(layoutParams);
        iv1.setImageResource(R.drawable.ss_play);
        TextView textView = new TextView(mContext);

        linearLayout.addView(textView);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.gravity = Gravity.CENTER_VERTICAL;
        textView.setLayoutParams(layoutParams1);
        textView.setTextColor(getResources().getColor(R.color.titleSelect));
        textView.setTextSize(UIUtils.px2sp(mContext, 30));
        textView.setText("算式演示");


        // The listener is on the inner icon-and-label row, not on the rounded background. Only
        // taps on the icon or the label start the demo.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Play();
            }
        });

        // With type 1, a second button on the right opens ShuShiDraftFrag. It passes the same raw
        // task string, Type and path, so the draft screen can rebuild the exercise from them.
        if (type == 1){
            final RelativeLayout relativeLayout1 = new RelativeLayout(mContext);
            relativeLayout_bottom.addView(relativeLayout1);
            RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 115),
                    UIUtils.dip2px(mContext, 30));
            rlp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rlp1.addRule(RelativeLayout.CENTER_VERTICAL);
            rlp1.setMargins(UIUtils.dip2px(mContext, 0),0,UIUtils.dip2px(mContext,15),0);
            relativeLayout1.setBackgroundResource(R.drawable.border_c30_slo_ffe6ba);
            relativeLayout1.setLayoutParams(rlp1);

            final LinearLayout linearLayout1 = new LinearLayout(mContext);
            relativeLayout1.addView(linearLayout1);
            RelativeLayout.LayoutParams llp1 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            llp1.addRule(RelativeLayout.CENTER_IN_PARENT);
            linearLayout1.setLayoutParams(llp1);
            linearLayout1.setOrientation(LinearLayout.HORIZONTAL);

            ImageView imageView = new ImageView(mContext);
            linearLayout1.addView(imageView);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 15),
                    UIUtils.dip2px(mContext, 15));
            layoutParams2.setMargins(0, 0, UIUtils.dip2px(mContext, 8), 0);
            layoutParams2.gravity = Gravity.CENTER_VERTICAL;
            imageView.setLayoutParams(layoutParams2);
            imageView.setImageResource(R.drawable.hb);
            TextView textView1 = new TextView(mContext);

            linearLayout1.addView(textView1);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams3.gravity = Gravity.CENTER_VERTICAL;
            textView1.setLayoutParams(layoutParams3);
            textView1.setTextColor(getResources().getColor(R.color.ff8a00));
            textView1.setTextSize(UIUtils.px2sp(mContext, 30));
            textView1.setText("返回画板");

            linearLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShuShiDraftFrag shuShiDrawFrag = new ShuShiDraftFrag();
                    shuShiDrawFrag.SetType(1);
                    shuShiDrawFrag.sendData(Index, Type);
                    shuShiDrawFrag.sendPath(paths);
                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    ft.replace(R.id.content_fl, shuShiDrawFrag).commit();
                }
            });
        }
    }

    /**
     *  点击底部控件播放演示
     */
    void Play() {
        // The dot and the flag are reset first, so a borrow from an earlier run does not show
        // before getContent decides again for this pass.
        iv1.setImageResource(R.drawable.ss_stop); // 停止图标
        ll_circle.setBackgroundResource(R.drawable.shapecirclewhitepoint);
        ShowRedPoint = false;
        // For Type 4, the first pass uses the first operator. It comes from field 2 when that
        // field holds two comma-separated entries, and from compRequire2[0] otherwise.
        if (Type == 4){
            symbol = compRequire2[0];

            if (compRequire[2].split(",").length>1) {
                    symbol = compRequire[2].split(",")[0];
            }else{
                    symbol = compRequire2[0];
            }
        }
        // Shows the first two operands' digits again, because the previous run's second pass left
        // other values in these cells.
        tv1_rl1.setText(""+ll1_tv1);
        tv2_rl1.setText(""+ll1_tv2);
        tv1_rl2.setText(""+ll2_tv1);
        tv2_rl2.setText(""+ll2_tv2);
        // getContent(0) runs before playback starts. Besides returning the spoken text, it sets
        // ll5_tv1 and ll5_tv2, and on a borrow it lowers ll1_tv2 and sets ShowRedPoint; Progress
        // depends on all of these.
        vp.play(activity, 0, true, getContent(0), relativeLayout_bottom, lessonid, uid, itemIndex, "frag", true);
        // The first completion sets up and starts the second pass, which adds or subtracts the
        // third operand.
        vp.SetVoiceInterface(new VoiceCompleteInterface() {
            @Override
            public void Complete(int size) {
                ll_circle.setBackgroundResource(R.drawable.shapecirclewhitepoint);
                ShowRedPoint = false;
                // Between the passes, the operator cell switches to the second operator. For Type
                // 4, symbol switches with it, so compRequire2 voices the right operation.
                if (Type == 3) {
                    tv3_rl2.setText(compRequire[2]);
                } else if (Type == 4) {
                    tv3_rl2.setText(compRequire2[1]);
                    symbol = compRequire2[1];
                }
                iv1.setImageResource(R.drawable.ss_play);
                tv2_rl1.setTextColor(getResources().getColor(R.color.suanzhunum));
                tv2_rl2.setTextColor(getResources().getColor(R.color.suanzhunum));
                tv2_rl5.setTextColor(getResources().getColor(R.color.suanzhunum));
                tv1_rl3.setTextColor(getResources().getColor(R.color.suanzhunum));
                tv1_rl3.setText("");
                final VoicePlayer voicePlayer1 = new VoicePlayer();
                //添加第二音频的算子
                ll1_tv1 = Integer.parseInt(tv1_rl5.getText().toString());
                ll1_tv2 = Integer.parseInt(tv2_rl5.getText().toString());
                ll2_tv1 = Integer.parseInt(compRequire1[2])%10;
                ll2_tv2 = Integer.parseInt(compRequire1[2])/10;
                tv1_rl5.setText("");
                tv2_rl5.setText("");
                tv1_rl1.setText(""+ll1_tv1);
                tv2_rl1.setText(""+ll1_tv2);
                tv1_rl2.setText(""+ll2_tv1);
                tv2_rl2.setText(""+ll2_tv2);
                // getContent(1) recomputes ll5_* for the second pass and may borrow again.
                voicePlayer1.play(activity, 0, true, getContent(1), relativeLayout_bottom, lessonid, uid, itemIndex, "frag", true);
                voicePlayer1.SetVoiceInterface(new VoiceCompleteInterface() {
                    @Override
                    public void Complete(int i) {
                        // After the second pass, the highlight and the carry, result and operand
                        // fields are reset. initData restores the first two operands' digit
                        // fields, but the operand cells keep the second pass's digits until the
                        // next Play rewrites them.
                        iv1.setImageResource(R.drawable.ss_play);
                        tv2_rl1.setTextColor(getResources().getColor(R.color.suanzhunum));
                        tv2_rl2.setTextColor(getResources().getColor(R.color.suanzhunum));
                        tv2_rl5.setTextColor(getResources().getColor(R.color.suanzhunum));
                        tv1_rl3.setTextColor(getResources().getColor(R.color.suanzhunum));
                        tv1_rl3.setText("");
                        // 清除算子
                        tv1_rl5.setText("");
                        tv2_rl5.setText("");
                        // 重新赋初始值
                        initData();
                    }

                    @Override
                    public void progress(int progres)
                    {
                        Progress(progres);
                    }

                    @Override
                    public void paused(View image) {

                    }
                });
            }
            @Override
            public void progress(int progres) {
                Progress(progres);
            }
            @Override
            public void paused(View image) {

            }
        });
    }

    /**
     * 音频播放进度
     */
    void Progress(int progres){
        // Receives the playback percentage. While ShowRedPoint is set, the dot is repainted red on
        // every tick.
        if (ShowRedPoint){
            ll_circle.setBackgroundResource(R.drawable.shapecircleredpoint);
        }
        // Below 100/3*1.4, about 46.7, the ones column is highlighted and its result digit, plus
        // any carry, is written. Above that threshold and below 100, the ones column is restored
        // and the tens column is highlighted and given its result. An int of 46 falls in the first
        // span and 47 in the second; 0 and 100 write no digit.
        if (progres>0&&progres<(100.0/3*1.4)){
            tv1_rl1.setTextColor(getResources().getColor(R.color.titleSelect));
            tv1_rl2.setTextColor(getResources().getColor(R.color.titleSelect));
            tv1_rl3.setTextColor(getResources().getColor(R.color.titleSelect));
            // count is set only in compRequire2, so the carry cell reflects that path. For
            // example, a count of 12 writes 1 into the carry cell.
            if (count>=10){
                tv1_rl3.setText(""+count/10);
            }
            tv1_rl5.setTextColor(getResources().getColor(R.color.titleSelect));
            tv1_rl5.setText(""+ll5_tv1);
        }
        if (progres>(100.0/3*1.4)&&progres<100){
            tv1_rl1.setTextColor(getResources().getColor(R.color.suanzhunum));
            tv1_rl2.setTextColor(getResources().getColor(R.color.suanzhunum));
            tv1_rl5.setTextColor(getResources().getColor(R.color.suanzhunum));
            tv2_rl1.setTextColor(getResources().getColor(R.color.titleSelect));
            tv2_rl2.setTextColor(getResources().getColor(R.color.titleSelect));
            tv2_rl5.setTextColor(getResources().getColor(R.color.titleSelect));
            tv2_rl5.setText(""+ll5_tv2);
        }
    }

    /**
     * 生成演示语音内容
     */
    String getContent(int index) {
        // Stays null when no branch applies, for example Type 3 with an operator field that is not
        // "+", "-" or two comma-separated entries.
        String str = null;
        // Addition voices the ones sum, then the tens sum with any carry. For 47 and 35 the text
        // is "7+5=12,4+3+1=8", with ones result 2 and tens result 8.
        if(compRequire[2].equals("+") && Type == 3){
            str = ll1_tv1+"+"+ll2_tv1+"="+(ll1_tv1+ll2_tv1);
            ll5_tv1 = (ll1_tv1+ll2_tv1)%10;
            int sum = ll1_tv1+ll2_tv1;
            if (sum >= 10){
                str+=","+ll1_tv2+"+"+ll2_tv2+"+"+sum/10+"="+(ll1_tv2+ll2_tv2+sum/10);
            }else{
                str+=","+ll1_tv2+"+"+ll2_tv2+"="+(ll1_tv2+ll2_tv2+sum/10);
            }
            ll5_tv2 = ll1_tv2+ll2_tv2+sum/10;
        }else if(compRequire[2].equals("-") && Type == 3){
            if (ll1_tv1<ll2_tv1){
                str = (ll1_tv1+10)+"减"+ll2_tv1+"="+(ll1_tv1+10-ll2_tv1);
                ll5_tv1 = ll1_tv1+10-ll2_tv1;
                ShowRedPoint = true;
                ll1_tv2 = ll1_tv2-1;
            }else{
                str = ll1_tv1+"减"+ll2_tv1+"="+(ll1_tv1-ll2_tv1);
                ll5_tv1 = ll1_tv1-ll2_tv1;
            }
            str += ","+ll1_tv2+"减"+ll2_tv2+"="+(ll1_tv2-ll2_tv2);
            ll5_tv2 = ll1_tv2-ll2_tv2;
        }else if(compRequire[2].split(",").length > 1 && Type == 3) {
            if(compRequire[2].split(",")[0].equals("+") && Type == 3){
                str = ll1_tv1+"+"+ll2_tv1+"="+(ll1_tv1+ll2_tv1);
                ll5_tv1 = (ll1_tv1+ll2_tv1)%10;
                int sum = ll1_tv1+ll2_tv1;
                if (sum >= 10){
                    // In this branch both columns are spoken as additions, with any carry added to
                    // the tens column.
                    str+=","+ll1_tv2+"+"+ll2_tv2+"+"+sum/10+"="+(ll1_tv2+ll2_tv2+sum/10);
                }else{
                    str+=","+ll1_tv2+"+"+ll2_tv2+"="+(ll1_tv2+ll2_tv2+sum/10);
                }
                ll5_tv2 = ll1_tv2+ll2_tv2+sum/10;
            }else{
                symbol = compRequire[2].split(",")[0];
                str = compRequire2(null);
            }
        }else if(Type == 4){
            str = compRequire2(null);
        }
        return str;
    }

    /**
     * 类型4 按当前运算符生成演示语音内容
     */

    String compRequire2(String s1){
        // Builds the same column text as getContent but chooses the operation from symbol, so
        // symbol must be set before the call. It also stores the ones sum in count for Progress's
        // carry digit, and returns null for a symbol other than "+" or "-".
        String ss = null;
        if (symbol.equals("+")){
            ss = ll1_tv1+"+"+ll2_tv1+"="+(ll1_tv1+ll2_tv1);
            ll5_tv1 = (ll1_tv1+ll2_tv1)%10;
            // For ones digits 8 and 5, count is 13, the ones result is 3, and 1 is added to the
            // tens column.
            count = ll1_tv1+ll2_tv1;
            if (count >= 10){
                ss+=","+ll1_tv2+"+"+ll2_tv2+"+"+count/10+"="+(ll1_tv2+ll2_tv2+count/10);
            }else{
                ss+=","+ll1_tv2+"+"+ll2_tv2+"="+(ll1_tv2+ll2_tv2+count/10);
            }
            ll5_tv2 = ll1_tv2+ll2_tv2+count/10;
        }else if(symbol.equals("-")){
            // Zeroing count keeps a carry left from an earlier addition pass out of the carry
            // cell.
            count = 0;
            if (ll1_tv1<ll2_tv1){
                ss = (ll1_tv1+10)+"减"+ll2_tv1+"="+(ll1_tv1+10-ll2_tv1);
                ll5_tv1 = ll1_tv1+10-ll2_tv1;
                ll1_tv2 -= 1;
                ShowRedPoint = true;
            }else{
                ss = ll1_tv1+"减"+ll2_tv1+"="+(ll1_tv1-ll2_tv1);
                ll5_tv1 = ll1_tv1-ll2_tv1;
            }
            ss += ","+ll1_tv2+"减"+ll2_tv2+"="+(ll1_tv2-ll2_tv2);
            ll5_tv2 = ll1_tv2-ll2_tv2;
        }
        return ss;
    }

    /**
     * 添加竖式
     */
    void AddViewCenter() {
        // Builds the column layout as a vertical stack, at least 200dp wide and 66dp below the
        // centre's top. From top to bottom: upper operand row, lower operand row with its
        // operator, carry row, a 3dp rule and the result row.
        LinearLayout linearLayout = new LinearLayout(mContext);
        relativeLayout_center.addView(linearLayout);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlp.setMargins(0,UIUtils.dip2px(mContext,66),0,0);
        linearLayout.setLayoutParams(rlp);
        linearLayout.setMinimumWidth(UIUtils.dip2px(mContext,200));
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        // Both operand rows and the result row share this one params object. Each is 49dp tall
        // with a 35dp right margin, so their right-aligned ones cells line up in one column.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                UIUtils.dip2px(mContext,49));
        layoutParams1.setMargins(0,UIUtils.dip2px(mContext,10),UIUtils.dip2px(mContext,35),0);
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The carry row's right margin is 32dp larger than the digit rows' margin, so its
        // right-aligned cell sits that much further left.
        layoutParams6.setMargins(0,UIUtils.dip2px(mContext,3),UIUtils.dip2px(mContext,67),0);
        //添加第一个深度relativeLayout
        final RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setLayoutParams(layoutParams1);
        linearLayout.addView(relativeLayout);
        //添加小圆点
        RelativeLayout.LayoutParams layout0 = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(mContext, 4),
                UIUtils.dip2px(mContext, 4));
        // The 4dp dot is right-aligned with a 55dp margin, which places it just left of the 38dp
        // ones cell of the upper operand.
        layout0.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout0.setMargins(0, 0, UIUtils.dip2px(mContext, 55), UIUtils.dip2px(mContext, 10));
        ll_circle = new LinearLayout(mContext);
        ll_circle.setLayoutParams(layout0);
        relativeLayout.addView(ll_circle);

        RelativeLayout.LayoutParams rlp0 = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(mContext, 38),
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp0.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tv1_rl1 = new MyTextView(mContext);
        relativeLayout.addView(tv1_rl1);
        tv1_rl1.setGravity(Gravity.CENTER);
        // Ids encode the row and then the column (11 is the ones cell and 12 the tens cell of row
        // 1). LEFT_OF rules look ids up only among their own row's children, so the rows do not
        // interfere with each other.
        tv1_rl1.setId(11);
        tv1_rl1.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv1_rl1.setLayoutParams(rlp0);
        tv1_rl1.setMinHeight(UIUtils.dip2px(mContext, 49));
        tv1_rl1.setTextSize(45);
        tv1_rl1.getPaint().setFakeBoldText(true);
        tv1_rl1.setText(""+ll1_tv1);
        RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(mContext, 38),
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp1.addRule(RelativeLayout.LEFT_OF, 11);
        tv2_rl1 = new MyTextView(mContext);
        relativeLayout.addView(tv2_rl1);
        tv2_rl1.setGravity(Gravity.CENTER);
        tv2_rl1.setId(12);
        tv2_rl1.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv2_rl1.setTextSize(45);
        tv2_rl1.getPaint().setFakeBoldText(true);

        tv2_rl1.setLayoutParams(rlp1);
        tv2_rl1.setMinHeight(UIUtils.dip2px(mContext, 49));
        tv2_rl1.setText(""+ll1_tv2);

        //添加第二个深度relativeLayout
        final RelativeLayout relativeLayout1 = new RelativeLayout(mContext);

        relativeLayout1.setLayoutParams(layoutParams1);
        linearLayout.addView(relativeLayout1);

        tv1_rl2 = new MyTextView(mContext);
        relativeLayout1.addView(tv1_rl2);
        tv1_rl2.setGravity(Gravity.CENTER);
        tv1_rl2.setId(21);
        tv1_rl2.setLayoutParams(rlp0);
        tv1_rl2.setTextSize(UIUtils.px2sp(mContext,90));
        tv1_rl2.getPaint().setFakeBoldText(true);
        tv1_rl2.setText(""+ll2_tv1);
        tv1_rl2.setTextColor(getResources().getColor(R.color.suanzhunum));

        RelativeLayout.LayoutParams r1p1 = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(mContext, 38),
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        r1p1.addRule(RelativeLayout.LEFT_OF, 21);
        tv2_rl2 = new MyTextView(mContext);
        relativeLayout1.addView(tv2_rl2);
        tv2_rl2.setGravity(Gravity.CENTER);
        tv2_rl2.setId(22);
        tv2_rl2.setTextSize(UIUtils.px2sp(mContext,90));
        tv2_rl2.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv2_rl2.getPaint().setFakeBoldText(true);
        tv2_rl2.setLayoutParams(r1p1);
        tv2_rl2.setMinHeight(UIUtils.dip2px(mContext, 49));
        tv2_rl2.setText(""+ll2_tv2);

        RelativeLayout.LayoutParams RLP = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        RLP.setMargins(0,0,UIUtils.dip2px(mContext,15),0);
        RLP.addRule(RelativeLayout.LEFT_OF, 22);
        tv3_rl2 = new MyTextView(mContext);
        relativeLayout1.addView(tv3_rl2);
        tv3_rl2.setGravity(Gravity.CENTER);
        tv3_rl2.setId(23);
        tv3_rl2.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv3_rl2.setTextSize(UIUtils.px2sp(mContext,90));
        tv3_rl2.getPaint().setFakeBoldText(true);
        tv3_rl2.setLayoutParams(RLP);
        tv3_rl2.setMinHeight(UIUtils.dip2px(mContext, 49));
        // The operator cell starts with the first operator: the whole operator field for Type 3,
        // and compRequire2[0] for Type 4.
        if (Type==3)
        {
            tv3_rl2.setText(compRequire[2]);
        }
        else if (Type==4)
        {
            tv3_rl2.setText(compRequire2[0]);
        }

        //预留进位信息
        RelativeLayout.LayoutParams r4l = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        r4l.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        //第二个显示预留进位信息的relativelayout
        final RelativeLayout relativeLayout2 = new RelativeLayout(mContext);
        relativeLayout2.setLayoutParams(layoutParams6);
        linearLayout.addView(relativeLayout2);

        // The carry row stays empty until Progress writes a carry into tv1_rl3.
        tv1_rl3 = new MyTextView(mContext);
        relativeLayout2.addView(tv1_rl3);
        tv1_rl3.setGravity(Gravity.CENTER);
        tv1_rl3.setId(31);
        tv1_rl3.setLayoutParams(r4l);
        tv1_rl3.setTextSize(UIUtils.px2sp(mContext,40));
        tv1_rl3.getPaint().setFakeBoldText(true);
        tv1_rl3.setTextColor(getResources().getColor(R.color.suanzhunum));

        RelativeLayout.LayoutParams rlp8 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp8.addRule(RelativeLayout.LEFT_OF, 31);
        rlp8.setMargins(0,0,UIUtils.dip2px(mContext,19),0);

        tv2_rl3 = new MyTextView(mContext);
        relativeLayout2.addView(tv2_rl3);
        tv2_rl3.setGravity(Gravity.CENTER);
        tv2_rl3.setId(32);
        tv2_rl3.setLayoutParams(rlp8);
        tv2_rl3.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv2_rl3.setTextSize(UIUtils.px2sp(mContext,40));
        tv2_rl3.getPaint().setFakeBoldText(true);

        //预留第一条横线 +line
        LinearLayout.LayoutParams Line = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                UIUtils.dip2px(mContext,3));
        // A 3dp rule in the digit colour separates the operands from the result row.
        View view = new View(mContext);
        linearLayout.addView(view);
        view.setLayoutParams(Line);
        view.setBackgroundColor(getResources().getColor(R.color.suanzhunum));

        //第三个显示算式的relativelayout
        final RelativeLayout relativeLayout4 = new RelativeLayout(mContext);
        relativeLayout4.setLayoutParams(layoutParams1);
        linearLayout.addView(relativeLayout4);

        // The result cells start empty. Progress fills them, and the first voice completion reads
        // them back as the second pass's upper operand.
        tv1_rl5 = new MyTextView(mContext);
        relativeLayout4.addView(tv1_rl5);
        tv1_rl5.setGravity(Gravity.CENTER);
        tv1_rl5.setId(51);
        tv1_rl5.setLayoutParams(rlp0);
        tv1_rl5.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv1_rl5.setTextSize(UIUtils.px2sp(mContext,90));
        tv1_rl5.getPaint().setFakeBoldText(true);

        RelativeLayout.LayoutParams rlp3 = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(mContext, 38),
                UIUtils.dip2px(mContext, 49));
        rlp3.addRule(RelativeLayout.LEFT_OF, 51);
        tv2_rl5 = new MyTextView(mContext);
        relativeLayout4.addView(tv2_rl5);
        tv2_rl5.setGravity(Gravity.CENTER);
        tv2_rl5.setId(52);
        tv2_rl5.setTextSize(UIUtils.px2sp(mContext,90));
        TextPaint paint1 = tv2_rl5.getPaint();// 加粗字体
        tv2_rl5.setTextColor(getResources().getColor(R.color.suanzhunum));
        paint1.setFakeBoldText(true);
        tv2_rl5.setLayoutParams(rlp3);


    }

    /**
     * Maps a tapped container to its text cell by dividing the container's id by ten, then opens
     * the popup. Ids 2 and 4 are the operator cells and get the popup with first argument 2; all
     * other cells get 1.
     */
    class click implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            NumCount = 3;
            selectID = v.getId() / 10;
            if (selectID == 2 || selectID == 4) {
                showPopup(2, 1, POPUP_UP);
            } else {
                showPopup(1, 1, POPUP_UP);
            }
            // The first show uses whatever popwidth is left from before, which may not fit this
            // content. The layout listener then measures the real half width and shows the popup
            // again, centred on the cell's left edge and 51dp below its top.
            location = new int[2];
            v.getLocationOnScreen(location);
            pw.showAtLocation(ll_content, Gravity.LEFT | Gravity.TOP, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext,51));
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself before dismissing and showing again, because the
                    // new show causes another layout pass that would call it again.
                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    //测量背景图布局的宽度
                    popwidth = pw.getContentView().getMeasuredWidth() / 2;
                    pw.dismiss();
                    pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext,51));
                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // After the re-shown popup is laid out, this listener reads the
                            // popup's real screen position. It passes ChangeSanjiao the distance
                            // from the popup's left edge to the cell's left edge plus 20dp; for a
                            // cell at x 300 and a popup at x 220, that is 80px plus 20dp.
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int[] location1 = new int[2];
                            popupview.getLocationOnScreen(location1);
                            ChangeSanjiao(location[0] - location1[0] + UIUtils.dip2px(mContext,20));
                        }
                    });
                }
            });
        }
    }


    /**
     * Checks the answer. Type 3 compares only the answer box with the full three-operand result.
     * With "+" the operands are summed; two comma-separated operators are applied in order; any
     * other operator field subtracts both later operands from the first. For example, 50,12,8
     * with "-" gives 30.
     */
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        if (Type == 3) {
            // Type 3 reads only tv7, because its operands and operators are fixed.
            String item = ((TextView) ll.findViewById(7)).getText().toString();//答案
            int valueInt;
            if (compRequire[2].equals("+")){
                valueInt = Integer.parseInt(compRequire1[0]) + Integer.parseInt(compRequire1[1])+Integer.parseInt(compRequire1[2]);//运算过程
            }else if (compRequire[2].split(",").length > 1){
                valueInt = Integer.parseInt(compRequire1[0]);
                // Each operator is applied in turn: "+,-" with 47,35,8 gives 47 + 35 - 8 = 74.
                valueInt += compRequire[2].split(",")[0].equals("+") ? Integer.parseInt(compRequire1[1]) : -Integer.parseInt(compRequire1[1]);
                valueInt += compRequire[2].split(",")[1].equals("+") ? Integer.parseInt(compRequire1[2]) : -Integer.parseInt(compRequire1[2]);
            }else{
                valueInt = Integer.parseInt(compRequire1[0]) - Integer.parseInt(compRequire1[1])-Integer.parseInt(compRequire1[2]);
            }
            Log.e(TAG, "makeCalculate: " + item + "   " +valueInt );
            // The comparison is textual, so "074" or a trailing space is marked wrong even though
            // the value matches. A negative answer must carry a leading "-".
            if (item.equals(valueInt + "")) {
                ((title) getActivity()).Calculations(true, 1, 1,true);
            } else {
                ((title) getActivity()).Calculations(false, 1, 1,true);
            }
        }else if (Type == 4){
            // Type 4 checks the formula the learner composed, not just the answer.
            Contrast();
        }

    }


    /**
     * Checks a composed Type 4 formula in four steps. The typed operators must match the task's
     * pattern, all four number cells must pass NumberUtils.isInteger, the typed operands must give
     * the typed answer, and the typed operands must be the task's operands under each pattern's
     * ordering rule. Each match blanks the used entry, so one task operand cannot satisfy two
     * cells.
     */
    void Contrast() {
        lst.clear();
        // clone gives a separate array, so the blanking below leaves operands intact for restoring
        // at the end.
        String[] operands = compRequire1.clone();
        String str = tv1.getText().toString();
        String str1 = tv3.getText().toString();
        String str2 = tv5.getText().toString();
        String str3 = tv7.getText().toString();
        int a,b,c,d;
        int getAns;
        // A single task operator means both operators are the same. The widened array stays in the
        // field for later checks.
        if (compRequire2.length == 1) {
            compRequire2 = new String[]{compRequire2[0], compRequire2[0]};
        }
        // The three pattern checks are independent ifs, and at most one fits compRequire2. Only
        // "++", "--", "+-" and "-+" lead to a Calculations call.
        if (compRequire2 [0].equals("+")&& compRequire2[1].equals("+")){
            if (tv2.getText().toString().equals("+") && tv4.getText().toString().equals("+")) {
                if (NumberUtils.isInteger(str) && NumberUtils.isInteger(str1) && NumberUtils.isInteger(str2) && NumberUtils.isInteger(str3)) {
                    a = Integer.parseInt(str);
                    b = Integer.parseInt(str1);
                    c = Integer.parseInt(str2);
                    d = Integer.parseInt(str3);
                    // The typed answer is checked against the typed operands first; only then are
                    // the operands matched to the task.
                    getAns = a+b+c;
                    if (d == getAns) {
                        // Addition accepts the operands in any order but needs all three matched.
                        // With task 12,30,8, typing 8+12+30=50 matches all three. With task 5,5,7,
                        // typing 5+7+7=19 fails because the second 7 finds no unused entry,
                        // leaving lst at 2.
                        for (int i = 0; i < compRequire1.length; i++) {
                            if (tv1.getText().toString().equals(compRequire1[i])) {
                                lst.add(compRequire1[i]);
                                compRequire1[i] = "";
                                break;
                            }
                        }
                        for (int i = 0; i < compRequire1.length; i++) {
                            if (tv3.getText().toString().equals(compRequire1[i])) {
                                lst.add(compRequire1[i]);
                                compRequire1[i] = "";
                                break;
                            }
                        }
                        for (int i = 0; i < compRequire1.length; i++) {
                            if (tv5.getText().toString().equals(compRequire1[i])) {
                                lst.add(compRequire1[i]);
                                compRequire1[i] = "";
                                break;
                            }
                        }


                        // Three matches mean each task operand was used exactly once.
                        if (lst.size() == 3) {
                            ((title) getActivity()).Calculations(true, 1, 1, true);
                        } else {
                            ((title) getActivity()).Calculations(false, 1, 1, true);
                        }
                    } else {
                        ((title) getActivity()).Calculations(false, 1, 1, true);
                    }

                } else {
                    ((title) getActivity()).Calculations(false, 1, 1, true);
                }
            } else {
                ((title) getActivity()).Calculations(false, 1, 1, true);
            }
        }
        // A "--" task only accepts two typed minus signs.
        if (compRequire2 [0].equals("-")&& compRequire2[1].equals("-")){
            if (tv2.getText().toString().equals("-") && tv4.getText().toString().equals("-")) {
                if (NumberUtils.isInteger(str) && NumberUtils.isInteger(str1) && NumberUtils.isInteger(str2) && NumberUtils.isInteger(str3)) {
                    a = Integer.parseInt(str);
                    b = Integer.parseInt(str1);
                    c = Integer.parseInt(str2);
                    d = Integer.parseInt(str3);
                    getAns = a-b-c;
                    if (d == getAns) {
                        // Subtraction keeps the first operand fixed and lets the two subtracted
                        // operands swap. With task 50,12,8, typing 50-8-12=30 passes, while any
                        // formula that starts with 12 fails here.
                        if (tv1.getText().toString().equals(compRequire1[0]))
                        {
                            for (int i = 0; i < compRequire1.length; i++) {
                                // The i != 0 test keeps a subtracted value equal to the first
                                // operand from being matched to index 0.
                                if (tv3.getText().toString().equals(compRequire1[i])&&i!=0) {
                                    lst.add(compRequire1[i]);
                                    compRequire1[i] = "";
                                    break;
                                }
                            }
                            for (int i = 0; i < compRequire1.length; i++) {
                                if (tv5.getText().toString().equals(compRequire1[i])&&i!=0) {
                                    lst.add(compRequire1[i]);
                                    compRequire1[i] = "";
                                    break;
                                }
                            }

                            // Two matches plus the fixed first operand account for all three task
                            // operands.
                            if (lst.size() == 2) {
                                ((title) getActivity()).Calculations(true, 1, 1, true);
                            } else {
                                ((title) getActivity()).Calculations(false, 1, 1, true);
                            }

                        }else{
                            ((title) getActivity()).Calculations(false, 1, 1, true);
                        }
                    } else {
                        ((title) getActivity()).Calculations(false, 1, 1, true);
                    }

                } else {
                    ((title) getActivity()).Calculations(false, 1, 1, true);
                }
            } else {
                ((title) getActivity()).Calculations(false, 1, 1, true);
            }
        }
        // Mixed patterns are handled together, with sub marking the task operand that the minus
        // sign applies to.
        if (compRequire2[0].equals("+") && compRequire2[1].equals("-") || compRequire2[0].equals("-") && compRequire2[1].equals("+")) {
            // A task written "+ -" or "- +" accepts the typed operators in either arrangement.
            // In both arrangements the task's subtracted operand must stay the subtracted one.
            int sub = compRequire2[0].equals("-") ? 1 : 2;
            // With task 20,15,6 and "+,-", sub is 2. Typing 15+20-6=29 passes because tv5 is 6,
            // and 20-6+15=29 passes through the next branch because tv3 is 6.
            if (tv2.getText().toString().equals("+") && tv4.getText().toString().equals("-")) {
                if (NumberUtils.isInteger(str) && NumberUtils.isInteger(str1) && NumberUtils.isInteger(str2) && NumberUtils.isInteger(str3)) {
                    a = Integer.parseInt(str);
                    b = Integer.parseInt(str1);
                    c = Integer.parseInt(str2);
                    d = Integer.parseInt(str3);
                    getAns = a + b - c;
                    if (d == getAns) {
                        // For "+" then "-", the subtracted operand must be compRequire1[sub]. The
                        // other two may be swapped.
                        if (tv5.getText().toString().equals(compRequire1[sub]))
                    {
                        for (int i = 0; i < compRequire1.length; i++) {
                            // The other two cells must match entries other than sub, so lst
                            // reaches 2 only when they are exactly the remaining two operands.
                            if (tv1.getText().toString().equals(compRequire1[i])&&i!=sub) {
                                lst.add(compRequire1[i]);
                                compRequire1[i] = "";
                                break;
                            }
                        }
                        for (int i = 0; i < compRequire1.length; i++) {
                            if (tv3.getText().toString().equals(compRequire1[i])&&i!=sub) {
                                lst.add(compRequire1[i]);
                                compRequire1[i] = "";
                                break;
                            }
                        }

                        if (lst.size() == 2) {
                            ((title) getActivity()).Calculations(true, 1, 1, true);
                        } else {
                            ((title) getActivity()).Calculations(false, 1, 1, true);
                        }

                    }else{
                        ((title) getActivity()).Calculations(false, 1, 1, true);
                    }
                    } else {
                        ((title) getActivity()).Calculations(false, 1, 1, true);
                    }

                } else {
                    ((title) getActivity()).Calculations(false, 1, 1, true);
                }
            } else if (tv2.getText().toString().equals("-") && tv4.getText().toString().equals("+")) {
                // With task 20,15,6 and "-,+", sub is 1. Both 20-15+6=11 and 6-15+20=11 pass,
                // while 20-6+15=29 fails at the tv3 check.
                if (NumberUtils.isInteger(str) && NumberUtils.isInteger(str1) && NumberUtils.isInteger(str2) && NumberUtils.isInteger(str3)) {
                    a = Integer.parseInt(str);
                    b = Integer.parseInt(str1);
                    c = Integer.parseInt(str2);
                    d = Integer.parseInt(str3);
                    getAns = a - b + c;
                    if (d == getAns) {
                        // For "-" then "+", the subtracted operand must be compRequire1[sub]. The
                        // first and last operands may be swapped.
                        if (tv3.getText().toString().equals(compRequire1[sub]))
                        {
                            for (int i = 0; i < compRequire1.length; i++) {
                                if (tv1.getText().toString().equals(compRequire1[i])&&i!=sub) {
                                    lst.add(compRequire1[i]);
                                    compRequire1[i] = "";
                                    break;
                                }
                            }
                            for (int i = 0; i < compRequire1.length; i++) {
                                if (tv5.getText().toString().equals(compRequire1[i])&&i!=sub) {
                                    lst.add(compRequire1[i]);
                                    compRequire1[i] = "";
                                    break;
                                }
                            }

                            // Two matches mean the first and last cells hold the two operands
                            // other than compRequire1[sub].
                            if (lst.size() == 2) {
                                ((title) getActivity()).Calculations(true, 1, 1, true);
                            } else {
                                ((title) getActivity()).Calculations(false, 1, 1, true);
                            }

                        }else{
                            ((title) getActivity()).Calculations(false, 1, 1, true);
                        }
                    } else {
                        ((title) getActivity()).Calculations(false, 1, 1, true);
                    }

                } else {
                    ((title) getActivity()).Calculations(false, 1, 1, true);
                }
            } else {
                ((title) getActivity()).Calculations(false, 1, 1, true);
            }
        }
        // Restores the operands blanked during matching, so the next check starts from the full
        // list.
        compRequire1 = operands;
    }
}
