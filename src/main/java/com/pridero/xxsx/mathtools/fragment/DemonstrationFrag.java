/*
 * Builds, in code, an exercise screen for a chain of three operands joined by additions or
 * subtractions. It has three parts: a top row where the expression and its answer are shown or
 * entered, a center column that works two operands digit by digit, and buttons along the bottom.
 * sendData, sendPath and SetType must run before onCreateView, because building the views reads
 * the parsed question arrays and the mode. A tap on a slot opens the base-class popup, and the
 * text chosen there is written into that slot through the symbol callback; makeCalculate then
 * checks the row and reports to the title activity. Play voices the column working in two rounds,
 * and Progress colors the ones digits and then the tens digits as playback advances.
 */
package com.pridero.xxsx.mathtools.fragment;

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
import com.pridero.xxsx.mathtools.utils.VoicePlayer;
import com.pridero.xxsx.mathtools.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Most state lives in package-private fields shared by the layout builders, the voice callbacks
 * and the checkers, so the order in which methods run decides what each field holds at any moment.
 */
public class DemonstrationFrag extends BaseFragment {
    /**
     * 布局
     **/
    RelativeLayout relativeLayout, relativeLayout_top, relativeLayout_center, relativeLayout_bottom;
    /**
     * ll is the top row that holds the expression slots; getSymbolText and makeCalculate look up
     * slots inside it by the small ids 1 to 7. ll_circle is the 4dp dot in the first center row,
     * switched to a red-point drawable during borrow steps.
     */
    LinearLayout ll, ll_circle;
    /**
     * Top-row texts from left to right: first operand, operator, second operand, operator, third
     * operand, "=", and the answer. In the Type 4 row every one of them except tv6 starts empty
     * and is filled by the student.
     */
    TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7;
    /**
     * Center column cells: the _rl1 pair is the first operand, the _rl2 pair the second operand
     * (with tv3_rl2 as its operator), _rl3 the carry row and _rl5 the result row. In each pair tv1
     * is the ones digit and tv2 the tens digit.
     */
    MyTextView tv1_rl1, tv1_rl2, tv2_rl1, tv2_rl2, tv3_rl2, tv1_rl3, tv2_rl3, tv1_rl5, tv2_rl5, tv3_rl5;
    /**
     * Play button icon, swapped between the stop and play images while a voice round runs.
     */
    ImageView iv1;
    /**
     * 题设信息
     **/
    String paths, Index, symbol;
    /**
     * compRequire holds the colon-split question, compRequire1 the comma-split operands and
     * compRequire2 the comma-split operators, which sendData sets only for Type 4. Contrast blanks
     * entries of compRequire1 while matching, which is why makeCalculate restores it from a clone.
     */
    String[] compRequire, compRequire1, compRequire2;
    /**
     * Type (set by sendData) chooses layout and arithmetic: 3 means one operator used twice, 4
     * means two operators given. type (set by SetType) only decides whether the back-to-board
     * button exists. ll1_ and ll2_ hold the ones (_tv1) and tens (_tv2) digits of the two operands
     * being worked, ll5_ the result digits, and count the ones-column sum whose tens part is the
     * carry.
     */
    int Type, type, ll1_tv1, ll1_tv2, ll2_tv1, ll2_tv2, ll3_tv1, ll3_tv2, count, ll5_tv1, ll5_tv2, color_2;
    /**
     * 其他zhi
     **/
    int[] location;
    /**
     * ShowRedPoint is raised by a borrow inside getContent and read by Progress to show the red
     * dot. Play and the first completion lower it before each round.
     */
    boolean befirst = true, ShowRedPoint = false;
    /**
     * Operands matched so far by Contrast; its size decides the Type 4 verdict, so makeCalculate
     * clears it before each check.
     */
    List<String> lst = new ArrayList<>();
    /**
     * Builds the whole view tree inside the base class's content container and returns the base
     * class's baseview, not relativeLayout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        hideTheTop();
        relativeLayout = new RelativeLayout(mContext);
        ll_content.addView(relativeLayout);
        relativeLayout_bottom = new RelativeLayout(mContext);
        relativeLayout_center = new RelativeLayout(mContext);
        relativeLayout_top = new RelativeLayout(mContext);
        // Children are added bottom, center, top, so the top band is drawn last and sits above the
        // others wherever they overlap.
        relativeLayout.addView(relativeLayout_bottom);
        relativeLayout.addView(relativeLayout_center);
        relativeLayout.addView(relativeLayout_top);
        // The center band's ABOVE and BELOW rules in SetParams refer to these two ids, so the ids
        // must be set before layout.
        relativeLayout_top.setId(R.id.index);
        relativeLayout_bottom.setId(R.id.index1);
        // initData reads compRequire1, so sendData must have run before the view is created;
        // without it this call fails with a NullPointerException.
        initData();
        SetParams();
        // Type 3 gets a fixed expression in which only the answer box is editable; every other
        // Type gets the fully editable Type 4 row.
        if (Type == 3) {
            AddViewtv();
        } else {
            AddCenter4();
        }
        AddViewCenter();
        AddViewBottom();
        // Opens the base-class popup with the same arguments used for operand slots once every
        // view exists.
        showPopup(1, 1, POPUP_UP);
        return baseview;
    }

    /**
     * 初始化题目信息
     **/
    void initData() {
        // Splits the first two operands into ones (% 10) and tens (/ 10) digits, e.g. "27" gives 7
        // and 2. Digits above the tens place stay in the tens value, so 123 gives 3 and 12. The
        // last completion in Play calls this again, which also undoes a tens digit that a borrow
        // decremented. A non-numeric operand throws NumberFormatException.
        ll1_tv1 = Integer.parseInt(compRequire1[0]) % 10;
        ll1_tv2 = Integer.parseInt(compRequire1[0]) / 10;
        ll2_tv1 = Integer.parseInt(compRequire1[1]) % 10;
        ll2_tv2 = Integer.parseInt(compRequire1[1]) / 10;
    }

    /**
     * 设置大布局和上中下布局的大小与位置
     **/
    void SetParams() {
        // The outer layout fills its parent. The top band is fixed at 88dp, the bottom band hugs
        // the bottom edge at its content height, and the center band fills the space between them
        // through the ABOVE and BELOW rules.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 88));
        relativeLayout_top.setLayoutParams(layoutParams2);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout_bottom.setLayoutParams(layoutParams3);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams4.addRule(RelativeLayout.ABOVE, R.id.index1);
        layoutParams4.addRule(RelativeLayout.BELOW, R.id.index);
        relativeLayout_center.setLayoutParams(layoutParams4);
    }

    /**
     * 消息传递操作，两种布局，加法和连加
     **/
    public void sendData(String data, int type) {
        // Parses a colon-separated question. Type 3 reads the operands from field 0 and one
        // operator from field 2, and that operator is used between all three operands. Type 4
        // reads the operands from field 1 and the operators from field 3. Any other type leaves
        // compRequire1 unset, and a string with too few fields throws
        // ArrayIndexOutOfBoundsException. The raw string stays in Index so the back-to-board
        // button can pass it on unchanged.
        Type = type;
        Index = data;
        compRequire = data.split(":");
        if (Type == 3) {
            compRequire1 = compRequire[0].split(",");
        } else if (Type == 4) {
            compRequire1 = compRequire[1].split(",");
            compRequire2 = compRequire[3].split(",");
        }
    }

    /**
     * 传递该fragment所在的整套口算详细资源路径
     **/
    @Override
    public void sendPath(String path) {
        // Also keeps the path in this class, so the close and back-to-board buttons can hand it to
        // the fragments they open.
        super.sendPath(path);
        paths = path;
    }

    public void SetType(int type) {
        // Read only by AddViewBottom, so it takes effect only when set before the view is created.
        this.type = type;
    }

    /**
     * 创建加法演示布局和属性等
     **/
    void AddViewtv() {
        // Type 3 row: a horizontal strip of plain texts showing the given expression, ending in a
        // bordered answer box that is the only tappable slot.
        ll = new LinearLayout(mContext);
        relativeLayout_top.addView(ll);
        ImageView iv = new ImageView(mContext);
        iv.setImageResource(R.drawable.mb_close);
        // The close icon replaces this fragment in content_fl with a new JiaFaFrag3 that gets the
        // same path and type 1, using a fade transition.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JiaFaFrag3 jiaFaFrag3 = new JiaFaFrag3();
                jiaFaFrag3.sendPath(paths);
                Log.e(TAG, "onClick: paths" + paths);
                jiaFaFrag3.setType(1);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.replace(R.id.content_fl, jiaFaFrag3).commit();
            }
        });
        // A 30dp close icon pinned to the top-right corner, with 10dp top and right margins.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30));
        layoutParams.setMargins(0, UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 10), 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iv.setLayoutParams(layoutParams);
        relativeLayout_top.addView(iv);
        ll.setId(R.id.index1);
        // The strip is 44dp tall, 40dp down inside the 88dp top band and centered horizontally.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 44));
        params.setMargins(0, UIUtils.dip2px(mContext, 40), 0, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll.setLayoutParams(params);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        // params1 has no margins and is shared by the operand texts. params2 adds 10dp side
        // margins and is shared by both operators and the equals sign, so those are spaced between
        // the operands.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.gravity = Gravity.CENTER_VERTICAL;
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
        params2.gravity = Gravity.CENTER_VERTICAL;
        // params3 sizes the 44dp answer box, and params4 centers the answer text inside it.
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 44), UIUtils.dip2px(mContext, 44));
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params4.addRule(RelativeLayout.CENTER_IN_PARENT);
        tv1 = new TextView(mContext);
        tv1.setLayoutParams(params1);
        tv1.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv1.setTextSize(24);
        tv1.getPaint().setFakeBoldText(true);
        ll.addView(tv1);
        tv2 = new TextView(mContext);
        tv2.setLayoutParams(params2);
        tv2.setTextSize(24);
        tv2.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv2.getPaint().setFakeBoldText(true);
        ll.addView(tv2);
        tv3 = new TextView(mContext);
        tv3.setLayoutParams(params1);
        tv3.setTextSize(24);
        tv3.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv3.getPaint().setFakeBoldText(true);
        ll.addView(tv3);
        tv3.setText(compRequire1[1]);
        tv4 = new TextView(mContext);
        tv4.setLayoutParams(params2);
        tv4.setTextSize(24);
        tv4.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv4.getPaint().setFakeBoldText(true);
        ll.addView(tv4);
        tv5 = new TextView(mContext);
        tv5.setLayoutParams(params1);
        tv5.setTextSize(24);
        tv5.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv5.getPaint().setFakeBoldText(true);
        ll.addView(tv5);
        tv6 = new TextView(mContext);
        tv6.setLayoutParams(params2);
        tv6.setTextSize(24);
        tv6.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv6.getPaint().setFakeBoldText(true);
        ll.addView(tv6);
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        relativeLayout.setLayoutParams(params3);
        // Box id 70 makes the click handler compute selectID 70 / 10 = 7, which is tv7's id, so
        // popup input lands in the answer text.
        relativeLayout.setId(70);
        tv7 = new TextView(mContext);
        relativeLayout.addView(tv7);
        tv7.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv7.setLayoutParams(params4);
        tv7.setTextSize(24);
        tv7.getPaint().setFakeBoldText(true);
        ll.addView(relativeLayout);
        relativeLayout.setOnClickListener(new click());

        // Ids 1 to 7 are what getSymbolText and makeCalculate look up inside ll; in this layout
        // only id 7 can be chosen through a tap.
        tv1.setId(1);
        tv2.setId(2);
        tv3.setId(3);
        tv4.setId(4);
        tv5.setId(5);
        tv6.setId(6);
        tv7.setId(7);
        // Every text except the answer is filled from the question, and the single operator from
        // field 2 appears in both operator positions. For example, operands 27, 15 and 8 with "+"
        // read 27 + 15 + 8 = followed by an empty box.
        tv1.setText(compRequire1[0]);
        tv2.setText(compRequire[2]);
        tv3.setText(compRequire1[1]);
        tv4.setText(compRequire[2]);
        tv5.setText(compRequire1[2]);
        tv6.setText("=");
        tv7.setText("");
        // The popup reports its chosen text here. The text is written into the ll child whose id
        // equals selectID, then the activity is told to update its buttons and to treat this
        // fragment as the current one.
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String word) {
                ((TextView) ll.findViewById(selectID)).setText(word);
                ((title) getActivity()).BtnStatueChange();
                ((title) getActivity()).CurrentFragment = DemonstrationFrag.this;
            }
        });
    }

    /**
     * 创建连加演示布局和属性等
     **/
    void AddCenter4() {
        // Type 4 row, seven cells in a strip: three 48dp bordered operand boxes, two 30dp circle
        // operator boxes, a plain equals cell and a bordered answer box. Every cell except the
        // equals cell can be tapped.
        Log.e(TAG, "AddCenter4: 4444");
        ImageView iv = new ImageView(mContext);
        iv.setImageResource(R.drawable.mb_close);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30));
        layoutParams.setMargins(0, UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 10), 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iv.setLayoutParams(layoutParams);
        // Same close behavior as the Type 3 row: a fresh JiaFaFrag3 with the path and type 1
        // replaces this fragment.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JiaFaFrag3 jiaFaFrag3 = new JiaFaFrag3();
                jiaFaFrag3.sendPath(paths);
                Log.e(TAG, "onClick: paths" + paths);
                jiaFaFrag3.setType(1);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.replace(R.id.content_fl, jiaFaFrag3).commit();
            }
        });
        ll = new LinearLayout(mContext);
        relativeLayout_top.addView(ll);
        ll.setId(R.id.index1);
        relativeLayout_top.addView(iv);
        // The strip is 48dp tall, 40dp down inside the top band and centered horizontally.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 48));
        layoutParams1.setMargins(0, UIUtils.dip2px(mContext, 40), 0, 0);
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll.setLayoutParams(layoutParams1);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        // layoutParams3 sizes the 48dp operand and answer boxes. layoutParams4 sizes the 30dp
        // operator and equals cells and adds 10dp side spacing. layoutParams5 centers each text in
        // its box and is shared by every text except tv6.
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 48));
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30));
        layoutParams4.gravity = Gravity.CENTER_VERTICAL;
        layoutParams4.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams5.addRule(RelativeLayout.CENTER_IN_PARENT);
        RelativeLayout rl1 = new RelativeLayout(mContext);
        rl1.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        rl1.setLayoutParams(layoutParams3);
        rl1.setOnClickListener(new click());
        // Container ids are ten times the ids of the texts they hold (10 holds 1, 20 holds 2, up
        // to 70 holding 7); the click handler divides by 10 to find the text to fill.
        rl1.setId(10);
        RelativeLayout rl2 = new RelativeLayout(mContext);
        rl2.setBackgroundResource(R.drawable.circle_w1_5e5e5e);
        rl2.setLayoutParams(layoutParams4);
        rl2.setOnClickListener(new click());
        rl2.setId(20);
        RelativeLayout rl3 = new RelativeLayout(mContext);
        rl3.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        rl3.setLayoutParams(layoutParams3);
        rl3.setOnClickListener(new click());
        rl3.setId(30);
        RelativeLayout rl4 = new RelativeLayout(mContext);
        rl4.setBackgroundResource(R.drawable.circle_w1_5e5e5e);
        rl4.setLayoutParams(layoutParams4);
        rl4.setOnClickListener(new click());
        rl4.setId(40);
        RelativeLayout rl5 = new RelativeLayout(mContext);
        rl5.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        rl5.setLayoutParams(layoutParams3);
        rl5.setOnClickListener(new click());
        rl5.setId(50);
        // rl6 gets no id and no click listener, so the equals sign cannot be selected or changed.
        RelativeLayout rl6 = new RelativeLayout(mContext);
        rl6.setLayoutParams(layoutParams4);
        RelativeLayout rl7 = new RelativeLayout(mContext);
        rl7.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        rl7.setLayoutParams(layoutParams3);
        rl7.setOnClickListener(new click());
        rl7.setId(70);
        tv1 = new TextView(mContext);
        rl1.addView(tv1);
        tv1.setTextSize(25);
        tv1.setLayoutParams(layoutParams5);
        tv1.getPaint().setFakeBoldText(true);
        tv2 = new TextView(mContext);
        rl2.addView(tv2);
        tv2.setTextSize(22);
        tv2.setLayoutParams(layoutParams5);
        tv2.getPaint().setFakeBoldText(true);
        tv3 = new TextView(mContext);
        rl3.addView(tv3);
        tv3.setTextSize(25);
        tv3.setLayoutParams(layoutParams5);
        tv3.getPaint().setFakeBoldText(true);
        tv4 = new TextView(mContext);
        rl4.addView(tv4);
        tv4.setTextSize(22);
        tv4.setLayoutParams(layoutParams5);
        tv4.getPaint().setFakeBoldText(true);
        tv5 = new TextView(mContext);
        rl5.addView(tv5);
        tv5.setTextSize(25);
        tv5.setLayoutParams(layoutParams5);
        tv5.getPaint().setFakeBoldText(true);
        // tv6 gets its own centered params and a fixed "="; it is never given an id, so
        // findViewById cannot select it.
        tv6 = new TextView(mContext);
        tv6.setTextSize(22);
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams6.addRule(RelativeLayout.CENTER_IN_PARENT);
        tv6.setLayoutParams(layoutParams6);
        tv6.getPaint().setFakeBoldText(true);
        tv6.setText("=");
        rl6.addView(tv6);
        tv7 = new TextView(mContext);
        rl7.addView(tv7);
        tv7.setTextSize(25);
        tv7.setLayoutParams(layoutParams5);
        tv7.getPaint().setFakeBoldText(true);
        ll.addView(rl1);
        ll.addView(rl2);
        ll.addView(rl3);
        ll.addView(rl4);
        ll.addView(rl5);
        ll.addView(rl6);
        ll.addView(rl7);
        // Each text id equals its container id divided by 10. Contrast reads these same fields
        // directly rather than by id.
        tv1.setId(1);
        tv2.setId(2);
        tv3.setId(3);
        tv4.setId(4);
        tv5.setId(5);
        tv7.setId(7);
        // Same popup callback as the Type 3 row, plus a log of the chosen text; here taps can
        // select ids 1, 2, 3, 4, 5 or 7.
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String word) {
                Log.e(TAG, "getSymbolText: " + word);
                ((TextView) ll.findViewById(selectID)).setText(word);
                ((title) getActivity()).BtnStatueChange();
                ((title) getActivity()).CurrentFragment = DemonstrationFrag.this;
            }
        });
    }

    /**
     * 创建底部操作按钮布局（算式演示、返回画板）--下属方法
     **/
    void AddViewBottom() {
        // Left button, 115 by 30dp, centered vertically 15dp from the left edge, holding a play
        // icon and the formula-demonstration label. The click listener sits on the inner row
        // rather than the rounded background, so only taps on the icon and label start Play.
        RelativeLayout rl1 = new RelativeLayout(mContext);
        relativeLayout_bottom.addView(rl1);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 115), UIUtils.dip2px(mContext, 30));
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(UIUtils.dip2px(mContext, 15), 0, 0, 0);
        rl1.setBackgroundResource(R.drawable.border_c30_slo_qianlv);
        rl1.setLayoutParams(params);
        LinearLayout ll1 = new LinearLayout(mContext);
        rl1.addView(ll1);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        ll1.setLayoutParams(params1);
        ll1.setOrientation(LinearLayout.HORIZONTAL);
        // Kept as a field because Play and its completion handlers swap this image between stop
        // and play.
        iv1 = new ImageView(mContext);
        ll1.addView(iv1);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 15));
        params2.setMargins(0, 0, UIUtils.dip2px(mContext, 8), 0);
        params2.gravity = Gravity.CENTER_VERTICAL;
        iv1.setLayoutParams(params2);
        iv1.setImageResource(R.drawable.ss_play);
        TextView tv1 = new TextView(mContext);
        ll1.addView(tv1);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params3.gravity = Gravity.CENTER_VERTICAL;
        tv1.setLayoutParams(params3);
        tv1.setTextColor(getResources().getColor(R.color.titleSelect));
        tv1.setTextSize(15);
        tv1.setText("算式演示");
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Play();
            }
        });
        // The back-to-board button is built only when SetType(1) ran before the view was created.
        if (type == 1) {
            RelativeLayout rl2 = new RelativeLayout(mContext);
            relativeLayout_bottom.addView(rl2);
            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 115), UIUtils.dip2px(mContext, 30));
            params4.addRule(RelativeLayout.CENTER_VERTICAL);
            params4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params4.setMargins(UIUtils.dip2px(mContext, 0), 0, UIUtils.dip2px(mContext, 15), 0);
            rl2.setBackgroundResource(R.drawable.border_c30_slo_ffe6ba);
            rl2.setLayoutParams(params4);
            LinearLayout ll2 = new LinearLayout(mContext);
            rl2.addView(ll2);
            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params5.addRule(RelativeLayout.CENTER_IN_PARENT);
            ll2.setLayoutParams(params5);
            ll2.setOrientation(LinearLayout.HORIZONTAL);
            ImageView iv2 = new ImageView(mContext);
            ll2.addView(iv2);
            LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 15));
            params6.setMargins(0, 0, UIUtils.dip2px(mContext, 8), 0);
            params6.gravity = Gravity.CENTER_VERTICAL;
            iv2.setLayoutParams(params6);
            iv2.setImageResource(R.drawable.hb);
            TextView tv2 = new TextView(mContext);
            ll2.addView(tv2);
            LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params7.gravity = Gravity.CENTER_VERTICAL;
            tv2.setLayoutParams(params7);
            tv2.setTextColor(getResources().getColor(R.color.ff8a00));
            tv2.setTextSize(15);
            tv2.setText("返回画板");
            ll2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens a new DraftFrag with type 1 and the same raw question, Type and path,
                    // replacing this fragment in content_fl.
                    DraftFrag draftFrag = new DraftFrag();
                    draftFrag.SetType(1);
                    draftFrag.sendData(Index, Type);
                    draftFrag.sendPath(paths);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    transaction.replace(R.id.content_fl, draftFrag).commit();
                }
            });
        }

    }

    /**
     * 语音播放--下属方法
     **/
    void Play() {
        // Runs the column demonstration in two voiced rounds. Round one works the first two
        // operands. When it completes, its result digits become the first operand and the third
        // given operand becomes the second, and round two works those. The icon shows stop until a
        // completion handler sets it back to play.
        iv1.setImageResource(R.drawable.ss_stop);
        // Resets the dot to white before getContent can raise ShowRedPoint again for this round.
        ll_circle.setBackgroundResource(R.drawable.shapecirclewhitepoint);
        ShowRedPoint = false;
        // In Type 4, round one uses the first operator. symbol must be set before getContent,
        // which sends Type 4 through compRequire2(String).
        if (Type == 4) {
            symbol = compRequire2[0];
            tv3_rl2.setText(compRequire2[0]);
        }
        // After an earlier run the views still show round-two digits, while the digit fields were
        // reset by initData. These lines bring the column back to the first two operands.
        tv1_rl1.setText(ll1_tv1 + "");
        tv2_rl1.setText(ll1_tv2 + "");
        tv1_rl2.setText(ll2_tv1 + "");
        tv2_rl2.setText(ll2_tv2 + "");
        // getContent builds the spoken steps. As side effects it sets the result digits ll5_tv1
        // and ll5_tv2, count and the borrow flag, all of which Progress reads during playback.
        vp.play(activity, 0, true, getContent(), relativeLayout_bottom, lessonid, uid, itemIndex, "frag");
        vp.SetVoiceInterface(new VoiceCompleteInterface() {
            @Override
            public void Complete(int resultId) {
                ll_circle.setBackgroundResource(R.drawable.shapecirclewhitepoint);
                ShowRedPoint = false;
                // Type 3 keeps the same operator for round two. Type 4 switches to the second
                // operator, both on screen and in symbol, before getContent runs.
                if (Type == 3) {
                    tv3_rl2.setText(compRequire[2]);
                } else if (Type == 4) {
                    tv3_rl2.setText(compRequire2[1]);
                    symbol = compRequire2[1];
                }
                iv1.setImageResource(R.drawable.ss_play);
                // Progress leaves the tens cells and the carry highlighted, so their color is
                // reset and the carry text cleared before round two starts.
                tv2_rl1.setTextColor(getResources().getColor(R.color.suanzhunum));
                tv2_rl2.setTextColor(getResources().getColor(R.color.suanzhunum));
                tv2_rl5.setTextColor(getResources().getColor(R.color.suanzhunum));
                tv1_rl3.setTextColor(getResources().getColor(R.color.suanzhunum));
                tv1_rl3.setText("");
                VoicePlayer voicePlayer1 = new VoicePlayer();
                // Round one's result is read back from the result row that Progress filled and
                // becomes the first operand. For example, 27 + 15 leaves 2 and 4 there, so round
                // two works 42 + 8.
                ll1_tv1 = Integer.parseInt(tv1_rl5.getText().toString());
                ll1_tv2 = Integer.parseInt(tv2_rl5.getText().toString());
                // The third given operand supplies the digits of round two's second operand.
                ll2_tv1 = Integer.parseInt(compRequire1[2]) % 10;
                ll2_tv2 = Integer.parseInt(compRequire1[2]) / 10;
                // The result row is cleared so Progress can fill it again during round two.
                tv1_rl5.setText("");
                tv2_rl5.setText("");
                tv1_rl1.setText(ll1_tv1 + "");
                tv2_rl1.setText(ll1_tv2 + "");
                tv1_rl2.setText(ll2_tv1 + "");
                tv2_rl2.setText(ll2_tv2 + "");
                // Same call as round one plus one extra true argument. Its completion only resets
                // colors and texts and calls initData, which ends the demonstration.
                voicePlayer1.play(activity, 0, true, getContent(), relativeLayout_bottom, lessonid, uid, itemIndex, "frag", true);
                voicePlayer1.SetVoiceInterface(new VoiceCompleteInterface() {
                    @Override
                    public void Complete(int resultId1) {
                        iv1.setImageResource(R.drawable.ss_play);
                        tv2_rl1.setTextColor(getResources().getColor(R.color.suanzhunum));
                        tv2_rl2.setTextColor(getResources().getColor(R.color.suanzhunum));
                        tv2_rl5.setTextColor(getResources().getColor(R.color.suanzhunum));
                        tv1_rl3.setTextColor(getResources().getColor(R.color.suanzhunum));
                        tv1_rl3.setText("");
                        tv1_rl5.setText("");
                        tv2_rl5.setText("");
                        // Restores the digit fields to the first two operands, including a tens
                        // digit a borrow decremented, so the next Play starts from the given
                        // question.
                        initData();

                    }

                    @Override
                    public void progress(int progresses) {
                        // Both rounds drive the same highlighting through Progress.
                        Progress(progresses);
                    }

                    @Override
                    public void paused(View resultId) {

                    }
                });
            }

            @Override
            public void progress(int progresses) {//进度
                Progress(progresses);
            }

            // Pause events are ignored in both rounds.
            @Override
            public void paused(View resultId) {

            }
        });
    }

    /**
     * 根据播放进度高亮个位和十位的演示
     **/
    void Progress(int progresses) {
        // Receives playback progress. The dot turns red only while the current round involves a
        // borrow.
        if (ShowRedPoint) {
            ll_circle.setBackgroundResource(R.drawable.shapecircleredpoint);
        }
        //进度前段：个位
        if (progresses > 0 && progresses < 46.666666666666664) {
            tv1_rl1.setTextColor(getResources().getColor(R.color.titleSelect));
            tv1_rl2.setTextColor(getResources().getColor(R.color.titleSelect));
            tv1_rl3.setTextColor(getResources().getColor(R.color.titleSelect));
            // A ones sum of 10 or more writes its tens part into the carry row; count 12 writes 1.
            if (count >= 10) {
                tv1_rl3.setText((count / 10) + "");
            }
            tv1_rl5.setTextColor(getResources().getColor(R.color.titleSelect));
            tv1_rl5.setText(ll5_tv1 + "");
        }
        if (progresses > 46.666666666666664 && progresses < 100) {
            // The ones cells return to the digit color, but the carry text keeps its highlight
            // until a completion handler resets it.
            tv1_rl1.setTextColor(getResources().getColor(R.color.suanzhunum));
            tv1_rl2.setTextColor(getResources().getColor(R.color.suanzhunum));
            tv1_rl5.setTextColor(getResources().getColor(R.color.suanzhunum));//一位被变色
            tv2_rl1.setTextColor(getResources().getColor(R.color.titleSelect));
            tv2_rl2.setTextColor(getResources().getColor(R.color.titleSelect));
            tv2_rl5.setTextColor(getResources().getColor(R.color.titleSelect));
            // The tens result is written whole even when it exceeds 9: 95 + 17 gives 9 + 1 + 1 =
            // 11 in the tens cell.
            tv2_rl5.setText(ll5_tv2 + "");
        }


    }

    /**
     * 得到和显示该应该播放的算式过程--下属方法
     **/
    String getContent() {
        // Builds comma-separated voice text for the two current operands, ones step first and tens
        // step second, storing the result digits as it goes. Example: 27 + 15 gives
        // "7+5=12,2+1+1=4" with ll5_tv1 2, count 12 and ll5_tv2 4. It returns null for a Type 3
        // operator other than "+" or "-" and for any Type other than 3 or 4.
        String contents = null;
        if (compRequire[2].equals("+") && Type == 3) {
            contents = ll1_tv1 + "+" + ll2_tv1 + "=" + (ll1_tv1 + ll2_tv1);
            ll5_tv1 = (ll1_tv1 + ll2_tv1) % 10;
            count = ll1_tv1 + ll2_tv1;
            if (count >= 10) {
                // With a carry, the tens step names it explicitly: ones 7 + 5 = 12 adds 12 / 10 =
                // 1 to the tens sum, and ll5_tv2 includes it either way.
                contents = contents + "," + ll1_tv2 + "+" + ll2_tv2 + "+" + (ll1_tv1 + ll2_tv1) / 10 + "=" + (ll1_tv2 + ll2_tv2 + (ll1_tv1 + ll2_tv1) / 10);
            } else {
                contents = contents + "," + ll1_tv2 + "+" + ll2_tv2 + "=" + (ll1_tv2 + ll2_tv2 + (ll1_tv1 + ll2_tv1) / 10);
            }

            ll5_tv2 = ll1_tv2 + ll2_tv2 + (ll1_tv1 + ll2_tv1) / 10;
        } else if (compRequire[2].equals("-") && Type == 3) {
            // Subtraction borrows when the top ones digit is smaller: 52 - 17 gives
            // "12减7=5,4减1=3". The borrow decrements ll1_tv2 in place, so the tens step and ll5_tv2
            // use the reduced digit; initData in Play's last completion restores it.
            if (ll1_tv1 < ll2_tv1) {
                contents = (ll1_tv1 + 10) + "减" + ll2_tv1 + "=" + (ll1_tv1 + 10 - ll2_tv1);
                ll5_tv1 = (ll1_tv1 + 10 - ll2_tv1);
                ll1_tv2 = ll1_tv2 - 1;
                ShowRedPoint = true;
            } else {
                contents = ll1_tv1 + "减" + ll2_tv1 + "=" + (ll1_tv1 - ll2_tv1);
                ll5_tv1 = (ll1_tv1 - ll2_tv1);
            }
            contents = contents + "," + ll1_tv2 + "减" + ll2_tv2 + "=" + (ll1_tv2 - ll2_tv2);
            ll5_tv2 = ll1_tv2 - ll2_tv2;
        } else if (Type == 4) {
            // Delegates to compRequire2(String), which reads symbol, so the caller must set symbol
            // first.
            contents = compRequire2(contents);
        }
        return contents;
    }

    /**
     * 连加运算分情况
     **/
    String compRequire2(String contents) {
        // Same arithmetic as the Type 3 branches of getContent, but the operator comes from
        // symbol, set by Play for each round, instead of the question. Any symbol other than "+"
        // is treated as subtraction. The incoming contents value is ignored and replaced.
        if (symbol.equals("+")) {
            contents = ll1_tv1 + "+" + ll2_tv1 + "=" + (ll1_tv1 + ll2_tv1);
            ll5_tv1 = (ll1_tv1 + ll2_tv1) % 10;
            count = ll1_tv1 + ll2_tv1;
            if (count >= 10) {
                contents = contents + "," + ll1_tv2 + "+" + ll2_tv2 + "+" + (ll1_tv1 + ll2_tv1) / 10 + "=" + (ll1_tv2 + ll2_tv2 + (ll1_tv1 + ll2_tv1) / 10);
            } else {
                contents = contents + "," + ll1_tv2 + "+" + ll2_tv2 + "=" + (ll1_tv2 + ll2_tv2 + (ll1_tv1 + ll2_tv1) / 10);
            }

            ll5_tv2 = ll1_tv2 + ll2_tv2 + (ll1_tv1 + ll2_tv1) / 10;
        } else {
            // count is zeroed so that, during a subtraction round, Progress shows no carry left
            // over from an earlier addition round.
            count = 0;
            if (ll1_tv1 < ll2_tv1) {
                contents = (ll1_tv1 + 10) + "减" + ll2_tv1 + "=" + (ll1_tv1 + 10 - ll2_tv1);
                ll5_tv1 = (ll1_tv1 + 10 - ll2_tv1);
                ll1_tv2 = ll1_tv2 - 1;
                ShowRedPoint = true;
            } else {
                contents = ll1_tv1 + "减" + ll2_tv1 + "=" + (ll1_tv1 - ll2_tv1);
                ll5_tv1 = (ll1_tv1 - ll2_tv1);
            }
            contents = contents + "," + ll1_tv2 + "减" + ll2_tv2 + "=" + (ll1_tv2 - ll2_tv2);
            ll5_tv2 = ll1_tv2 - ll2_tv2;
        }
        return contents;
    }

    /**
     * 创建中间最主要的布局实现和其属性等操作--下属方法
     **/
    void AddViewCenter() {
        // Builds a 200dp-wide vertical column, centered horizontally and 66dp into the center
        // band. Its rows are: first operand, second operand with operator, a small carry row, a
        // 3dp rule, and the result. In each row the ones cell is pinned to the right and the tens
        // cell is placed LEFT_OF it by id.
        LinearLayout center = new LinearLayout(mContext);
        relativeLayout_center.addView(center);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 200), RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.setMargins(0, UIUtils.dip2px(mContext, 66), 0, 0);
        center.setLayoutParams(params);
        center.setOrientation(LinearLayout.VERTICAL);
        // params1 (49dp tall, 10dp top margin, 35dp right margin) is shared by both operand rows
        // and the result row, so their digit columns line up.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 49));
        params1.setMargins(0, UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 35), 0);
        RelativeLayout rl1 = new RelativeLayout(mContext);
        rl1.setLayoutParams(params1);
        center.addView(rl1);
        // A 4dp dot, right-aligned with a 55dp right margin. That puts it inside the span of the
        // tens cell, which runs from 38dp to 76dp from the row's right edge.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 4), UIUtils.dip2px(mContext, 4));
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params2.setMargins(0, 0, UIUtils.dip2px(mContext, 55), UIUtils.dip2px(mContext, 10));
        ll_circle = new LinearLayout(mContext);
        ll_circle.setLayoutParams(params2);
        rl1.addView(ll_circle);
        // params3 is shared by every ones cell (38 by 49dp, pinned right). Each tens cell gets its
        // own params because LEFT_OF needs the id of the ones cell in its own row.
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 38), UIUtils.dip2px(mContext, 49));
        params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tv1_rl1 = new MyTextView(mContext);
        rl1.addView(tv1_rl1);
        tv1_rl1.setGravity(Gravity.CENTER);
        // Ids such as 11, 12 and 21 only serve LEFT_OF within each row; the top row's lookups of 1
        // to 7 search ll alone, so the two sets do not clash.
        tv1_rl1.setId(11);
        tv1_rl1.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv1_rl1.setLayoutParams(params3);
        tv1_rl1.setTextSize(45);
        tv1_rl1.getPaint().setFakeBoldText(true);
        tv1_rl1.setText(ll1_tv1 + "");
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 38), UIUtils.dip2px(mContext, 49));
        params4.addRule(RelativeLayout.LEFT_OF, 11);
        tv2_rl1 = new MyTextView(mContext);
        rl1.addView(tv2_rl1);
        tv2_rl1.setGravity(Gravity.CENTER);
        tv2_rl1.setId(12);
        tv2_rl1.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv2_rl1.setTextSize(45);
        tv2_rl1.getPaint().setFakeBoldText(true);
        tv2_rl1.setLayoutParams(params4);
        tv2_rl1.setText(ll1_tv2 + "");
        RelativeLayout rl2 = new RelativeLayout(mContext);
        rl2.setLayoutParams(params1);
        center.addView(rl2);
        tv1_rl2 = new MyTextView(mContext);
        rl2.addView(tv1_rl2);
        tv1_rl2.setGravity(Gravity.CENTER);
        tv1_rl2.setId(21);
        tv1_rl2.setLayoutParams(params3);
        tv1_rl2.setTextSize(45);
        tv1_rl2.getPaint().setFakeBoldText(true);
        tv1_rl2.setText(ll2_tv1 + "");
        tv1_rl2.setTextColor(getResources().getColor(R.color.suanzhunum));
        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 38), UIUtils.dip2px(mContext, 49));
        params5.addRule(RelativeLayout.LEFT_OF, 21);
        tv2_rl2 = new MyTextView(mContext);
        rl2.addView(tv2_rl2);
        tv2_rl2.setGravity(Gravity.CENTER);
        tv2_rl2.setId(22);
        tv2_rl2.setTextSize(45);
        tv2_rl2.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv2_rl2.getPaint().setFakeBoldText(true);
        tv2_rl2.setLayoutParams(params5);
        tv2_rl2.setText(ll2_tv2 + "");
        // The operator sits 15dp left of the second row's tens cell.
        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 49));
        params6.setMargins(0, 0, UIUtils.dip2px(mContext, 15), 0);
        params6.addRule(RelativeLayout.LEFT_OF, 22);
        tv3_rl2 = new MyTextView(mContext);
        rl2.addView(tv3_rl2);
        tv3_rl2.setGravity(Gravity.CENTER);
        tv3_rl2.setId(23);
        tv3_rl2.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv3_rl2.setTextSize(45);
        tv3_rl2.getPaint().setFakeBoldText(true);
        tv3_rl2.setLayoutParams(params6);
        // Type 4 first shows the first operator; Play switches it to the second for round two.
        if (Type == 3) {
            tv3_rl2.setText(compRequire[2]);
        } else if (Type == 4) {
            tv3_rl2.setText(compRequire2[0]);
        }
        // The carry row wraps its size-20 texts and is inset 67dp from the right rather than 35dp,
        // so its right-aligned text sits further left than the ones digits.
        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params7.setMargins(0, UIUtils.dip2px(mContext, 3), UIUtils.dip2px(mContext, 67), 0);
        RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params8.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        RelativeLayout rl3 = new RelativeLayout(mContext);
        rl3.setLayoutParams(params7);
        center.addView(rl3);
        tv1_rl3 = new MyTextView(mContext);
        rl3.addView(tv1_rl3);
        tv1_rl3.setGravity(Gravity.CENTER);
        tv1_rl3.setId(31);
        tv1_rl3.setLayoutParams(params8);
        tv1_rl3.setTextSize(20);
        tv1_rl3.getPaint().setFakeBoldText(true);
        tv1_rl3.setTextColor(getResources().getColor(R.color.suanzhunum));
        RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params9.addRule(RelativeLayout.LEFT_OF, 31);
        params9.setMargins(0, 0, UIUtils.dip2px(mContext, 19), 0);
        tv2_rl3 = new MyTextView(mContext);
        rl3.addView(tv2_rl3);
        tv2_rl3.setGravity(Gravity.CENTER);
        tv2_rl3.setId(32);
        tv2_rl3.setLayoutParams(params9);
        tv2_rl3.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv2_rl3.setTextSize(20);
        tv2_rl3.getPaint().setFakeBoldText(true);
        LinearLayout.LayoutParams params10 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 3));
        // A 3dp bar in the digit color forms the rule under the working.
        View view = new View(mContext);
        center.addView(view);
        view.setLayoutParams(params10);
        view.setBackgroundColor(getResources().getColor(R.color.suanzhunum));
        RelativeLayout rl5 = new RelativeLayout(mContext);
        rl5.setLayoutParams(params1);
        center.addView(rl5);
        // The result cells start empty. Progress fills them during playback, and Play reads them
        // back as round two's first operand.
        tv1_rl5 = new MyTextView(mContext);
        rl5.addView(tv1_rl5);
        tv1_rl5.setGravity(Gravity.CENTER);
        tv1_rl5.setId(51);
        tv1_rl5.setLayoutParams(params3);
        tv1_rl5.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv1_rl5.setTextSize(45);
        tv1_rl5.getPaint().setFakeBoldText(true);

        RelativeLayout.LayoutParams params11 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 38), UIUtils.dip2px(mContext, 49));
        params11.addRule(RelativeLayout.LEFT_OF, 51);
        tv2_rl5 = new MyTextView(mContext);
        rl5.addView(tv2_rl5);
        tv2_rl5.setGravity(Gravity.CENTER);
        tv2_rl5.setId(52);
        tv2_rl5.setTextSize(45);
        TextPaint paint = tv2_rl5.getPaint();
        tv2_rl5.setTextColor(getResources().getColor(R.color.suanzhunum));
        paint.setFakeBoldText(true);
        tv2_rl5.setLayoutParams(params11);
    }

    /**
     * 验证最终结果，得到对或者错--重写方法
     **/
    @Override
    public void makeCalculate() {
        // Checks the top row and reports a true or false verdict through Calculations. Type 3
        // compares the answer text with the value computed using the single operator for both
        // steps: 27 + 15 + 8 expects "50", and 50 - 20 - 8 expects "22". Any operator other than
        // "+" is computed as subtraction.
        super.makeCalculate();
        if (Type == 3) {
            // The answer is compared as text, so "050" does not match "50".
            String finalResult = ((TextView) ll.findViewById(7)).getText().toString();
            int finalResults = 0;
            if (compRequire[2].equals("+")) {
                finalResults = Integer.parseInt(compRequire1[0]) + Integer.parseInt(compRequire1[1]) + Integer.parseInt(compRequire1[2]);
            } else {
                finalResults = Integer.parseInt(compRequire1[0]) - Integer.parseInt(compRequire1[1]) - Integer.parseInt(compRequire1[2]);
            }
            Log.e(TAG, "makeCalculate: " + finalResult + "   " + finalResults);
            if (finalResult.equals("" + finalResults)) {
                ((title) getActivity()).Calculations(true, 1, 1, true);
            } else {
                ((title) getActivity()).Calculations(false, 1, 1, true);
            }
        } else if (Type == 4) {
            // Contrast blanks matched operands in compRequire1 and fills lst. The operands are
            // therefore cloned first and restored in finally, and lst is cleared, so each submit
            // checks against the full set.
            String[] given = compRequire1.clone();
            lst.clear();
            try {
                // An empty or non-numeric slot makes parseInt throw inside Contrast, and that is
                // reported as a wrong answer.
                Contrast();
            } catch (NumberFormatException e) {
                ((title) getActivity()).Calculations(false, 1, 1, true);
            } finally {
                compRequire1 = given;
            }
        }
    }

    /**
     * 对照顺序--下属方法
     **/
    void Contrast() {
        // Accepts any arrangement of the given operands that keeps both the value and the operator
        // pattern. A single given operator is widened to two copies so the checks below can
        // compare both positions, e.g. ["+"] becomes ["+", "+"]. The three pattern checks are
        // separate ifs, but a given pair matches at most one of them, and a pair matching none
        // reports nothing.
        if (compRequire2.length == 1) {
            compRequire2 = new String[]{compRequire2[0], compRequire2[0]};
        }
        //+ +
        if (compRequire2[0].equals("+") && compRequire2[1].equals("+")) {
            // Both entered operators must be "+", and the entered answer must equal the sum of the
            // entered operands before the operands themselves are matched.
            if (tv2.getText().toString().equals("+") && tv4.getText().toString().equals("+")) {
                int result1 = Integer.parseInt(tv1.getText().toString());
                int result2 = Integer.parseInt(tv3.getText().toString());
                int result3 = Integer.parseInt(tv5.getText().toString());
                int sum = Integer.parseInt(tv7.getText().toString());
                if (sum == (result1 + result2 + result3)) {

                    // Each entered operand is matched against the remaining given operands and
                    // blanked once used, so a value can't count twice; three matches mean the
                    // order may be any permutation. Each slot blanks one operand only, even when
                    // the given operands repeat a value.
                    for (int i = 0; i < compRequire1.length; i++) {
                        if (tv1.getText().toString().equals(compRequire1[i])) {
                            lst.add(compRequire1[i]);
                            // makeCalculate restores compRequire1 and clears lst around each
                            // check.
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
                    // Each of the three slots must have matched a distinct given operand. With 27,
                    // 15 and 8 given, 8 + 27 + 15 = 50 passes, but 8 + 8 + 34 = 50 fails because
                    // the second 8 finds no unused match.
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
        }
        //- -
        if (compRequire2[0].equals("-") && compRequire2[1].equals("-")) {
            // For "- -", the first entered operand must equal the first given operand. The two
            // subtracted operands may come in either order among the remaining given ones.
            if (tv2.getText().toString().equals("-") && tv4.getText().toString().equals("-")) {
                int result1 = Integer.parseInt(tv1.getText().toString());
                int result2 = Integer.parseInt(tv3.getText().toString());
                int result3 = Integer.parseInt(tv5.getText().toString());
                int sum = Integer.parseInt(tv7.getText().toString());
                if (sum == (result1 - result2 - result3)) {
                    if (tv1.getText().toString().equals(compRequire1[0])) {
                        for (int i = 0; i < compRequire1.length; i++) {
                            if (tv3.getText().toString().equals(compRequire1[i]) && i != 0) {
                                lst.add(compRequire1[i]);
                                compRequire1[i] = "";
                                break;
                            }
                        }
                        for (int i = 0; i < compRequire1.length; i++) {
                            if (tv5.getText().toString().equals(compRequire1[i]) && i != 0) {
                                lst.add(compRequire1[i]);
                                compRequire1[i] = "";
                                break;
                            }
                        }
                        // Both subtracted operands must find distinct matches outside index 0.
                        // With 50, 20 and 8 given, 50 - 8 - 20 = 22 passes.
                        if (lst.size() == 2) {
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
        //+ - && - +
        if ((compRequire2[0].equals("+") && compRequire2[1].equals("-")) || (compRequire2[0].equals("-") && compRequire2[1].equals("+"))) {
            // For mixed operators the student must write "+" then "-" or "-" then "+"; the
            // given subtracted operand must stay subtracted while the other two may swap.
            int sub = compRequire2[0].equals("+") ? 2 : 1;
            // The student wrote "+" then "-", so the value is first + second - third. With 40, 25
            // and 18 given as "+" then "-" (sub 2), 25 + 40 - 18 = 47 passes: 18 is in the third
            // slot, and 25 and 40 match indices 1 and 0.
            if (tv2.getText().toString().equals("+") && tv4.getText().toString().equals("-")) {
                int result1 = Integer.parseInt(tv1.getText().toString());
                int result2 = Integer.parseInt(tv3.getText().toString());
                int result3 = Integer.parseInt(tv5.getText().toString());
                int sum = Integer.parseInt(tv7.getText().toString());
                if (sum == (result1 + result2 - result3)) {
                    // In the "+ -" order the third slot must hold the given subtracted operand.
                    if (tv5.getText().toString().equals(compRequire1[sub])) {
                        for (int i = 0; i < compRequire1.length; i++) {
                            // Skipping index sub keeps the subtracted operand out of the added
                            // positions.
                            if (tv1.getText().toString().equals(compRequire1[i]) && i != sub) {
                                lst.add(compRequire1[i]);
                                compRequire1[i] = "";
                                break;
                            }
                        }
                        for (int i = 0; i < compRequire1.length; i++) {
                            if (tv3.getText().toString().equals(compRequire1[i]) && i != sub) {
                                lst.add(compRequire1[i]);
                                compRequire1[i] = "";
                                break;
                            }
                        }
                        // Both added operands must have matched distinct given operands other than
                        // the subtracted one.
                        if (lst.size() == 2) {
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
            } else if (tv2.getText().toString().equals("-") && tv4.getText().toString().equals("+")) {
                // The student wrote "-" then "+", so the value is first - second + third. With the
                // same 40, 25 and 18 given, 40 - 18 + 25 = 47 passes.
                int result1 = Integer.parseInt(tv1.getText().toString());
                int result2 = Integer.parseInt(tv3.getText().toString());
                int result3 = Integer.parseInt(tv5.getText().toString());
                int sum = Integer.parseInt(tv7.getText().toString());
                if (sum == (result1 - result2 + result3)) {
                    // In the "- +" order the second slot must hold the given subtracted operand.
                    if (tv3.getText().toString().equals(compRequire1[sub])) {
                        for (int i = 0; i < compRequire1.length; i++) {
                            if (tv1.getText().toString().equals(compRequire1[i]) && i != sub) {
                                lst.add(compRequire1[i]);
                                compRequire1[i] = "";
                                break;
                            }
                        }
                        for (int i = 0; i < compRequire1.length; i++) {
                            if (tv5.getText().toString().equals(compRequire1[i]) && i != sub) {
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

    }
    //选择点击操作类
    class click implements View.OnClickListener {

        /**
         * Handles a tap on any input box: finds the text to fill from the box id, opens the popup
         * kind for that slot, and places the popup below the box.
         */
        @Override
        public void onClick(View view) {
            NumCount = 3;
            // Box ids are ten times their text ids, so 70 / 10 = 7 selects tv7. In the Type 4 row,
            // 20 and 40 are the operator circles and get popup kind 2; every other slot gets kind
            // 1.
            selectID = view.getId() / 10;
            if (selectID == 2 || selectID == 4) {
                showPopup(2, 1, POPUP_UP);
            } else {
                showPopup(1, 1, POPUP_UP);
            }
            // The box's screen position anchors the popup, which is shown 51dp below the box's top
            // and shifted left by popwidth.
            location = new int[2];
            view.getLocationOnScreen(location);
            // popwidth may still hold the value from an earlier tap, so this first show is
            // provisional; the layout listener below measures the real width and shows the popup
            // again.
            pw.showAtLocation(ll_content, Gravity.TOP | Gravity.LEFT, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));
            // Each listener removes itself on its first call, so the repositioning runs once per
            // tap.
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    popupview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // Once the popup is laid out its width is known, and half of it centers the
                    // popup on the box's left edge. A box at x 300 and a popup 200 wide give x 300
                    // - 100 = 200.
                    popwidth = (pw.getContentView().getMeasuredWidth()) / 2;
                    // The popup is dismissed and shown again at the corrected x, this time
                    // anchored to baseview.
                    pw.dismiss();
                    pw.showAtLocation(baseview, Gravity.TOP | Gravity.LEFT, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));
                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            popupview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            // After the second layout, ChangeSanjiao receives the distance from
                            // the popup's left edge to the box's left edge plus 20dp; with the
                            // numbers above that is 300 - 200 + 20dp.
                            int[] locationsanjiao = new int[2];
                            popupview.getLocationOnScreen(locationsanjiao);
                            ChangeSanjiao((location[0] - locationsanjiao[0] + UIUtils.dip2px(mContext, 20)));
                        }
                    });
                }
            });

        }
    }
}
