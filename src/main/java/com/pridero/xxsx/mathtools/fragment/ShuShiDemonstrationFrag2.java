/*
 * Shows a three-number arithmetic exercise as an editable equation at the top and an animated
 * vertical calculation below it. sendData must run before the view is built, because onCreateView
 * parses the operands and operators it stores, then builds both areas and the bottom buttons and
 * starts Play. Play rebuilds the column view for two operands, builds a script with one
 * "|"-separated part per column step and hands it to vp. vp's progress callback reveals digits
 * found by tags such as "0line1", and its completion callback runs a second step on the first
 * result and the third number. Typed entries land in map_blanks, the activity's own map, and
 * makeCalculate checks them.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShuShiDemonstrationFrag2 extends BaseFragment {
    /**
     * Set through SetType; only the value 1 adds the back-to-drawing-board button in
     * AddViewBottom, so it must be set before the view is created.
     */
    int type;
    /**
     * Taken from the activity; the value "comp" changes both the operator popup kind in click and
     * the Type 4 check, which then uses Contrast_mul.
     */
    String toolType;
    /**
     * Answer rows for Contrast_mul, taken from the activity; each row is a comma list compared in
     * order with the blank fields.
     */
    String[] toolRequire;
    /**
     * Rows of a comma template from the activity. When non-null, AddCenter3_1 builds the top
     * equation from it instead of the fixed layouts, and an empty item or "_blank" marks a
     * fillable field.
     */
    String[] wParam;
    /**
     * Chosen by sendData: 3 or 4 decides which parts of Index hold the numbers and operators,
     * which top layout is built, and how makeCalculate checks the answer.
     */
    int Type;
    /**
     * Result of the operation currently drawn, written by ViewPlusAndDel or ViewMultiplication
     * during AddViewChange; the completion callback in Play uses it as the first operand of the
     * second step.
     */
    int StepOneResult;
    /**
     * NumLine1 and NumLine2 are the operands of the step being shown; NumLine3 and NumLine4 are
     * the two partial products set by ViewMultiplication, which getMultipContent then adds up.
     */
    int NumLine1, NumLine2, NumLine3, NumLine4;
    /**
     * The raw task string from sendData, passed on unchanged to ShuShiDraftFrag by the back
     * button.
     */
    String Index;
    /**
     * Index split on ":"; compRequire1 holds the three numbers as strings and compRequire2 the one
     * or two operators, taken from different fields depending on Type.
     */
    String[] compRequire;
    String[] compRequire1;
    String[] compRequire2;
    String symbol;
    RelativeLayout relativeLayout_top, relativeLayout_center, relativeLayout_bottom;
    RelativeLayout relativeLayout;
    boolean befirst = true;
    /**
     * ll is the top equation container; getSymbolText, makeCalculate and Contrast_mul look up the
     * filled fields in it by id.
     */
    LinearLayout ll, ll_WrapCenter;
    TextView symboltv;
    ImageView iv1;
    /**
     * Counts finished narration steps; with TotalStep at 2, an expression a op b op c is played as
     * a op b and then (result) op c.
     */
    int CurrentStep = 0;
    int TotalStep = 2;
    int color_2;
    int count;
    /**
     * Overlay that holds the operator in front of the second operand row; it is created on the
     * first layout after AddViewChange and removed at the next rebuild.
     */
    RelativeLayout symbolrl;
    /**
     * Screen position of the tapped field, kept in a field so the nested layout listeners in click
     * can reuse it after the first popup is measured.
     */
    int[] location;
    /**
     * Screen position of the leftmost first-row digit, refreshed by a layout listener in
     * AddViewChange; the operator overlay is placed 35 dp to its left.
     */
    int[] location1 = new int[2];
    /**
     * Screen position of the second operand row, captured once per AddViewChange to give the
     * operator overlay its vertical offset.
     */
    int[] location2 = new int[2];

    /**
     * Builds a three-band layout inside ll_content: a top band for the equation, a bottom band for
     * buttons, and a centre band held between them for the column calculation. Requires sendData
     * to have run, since compRequire1 and compRequire2 are read here; if they were never set, the
     * parsing below throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        hideTheTop();
        ((title)getActivity()).Jiafa3Fragment=this;
        // These fields refer to the activity's own objects; map_blanks is the same map, so entries
        // written in getSymbolText outlive this fragment and are put back when the equation is
        // rebuilt.
        wParam = ((title) getActivity()).Jiafa3wParam;
        toolType=((title) getActivity()).Jiafa3toolType;
        toolRequire=((title) getActivity()).Jiafa3toolRequire;
        map_blanks=((title) getActivity()).map_blanks;
        relativeLayout = new RelativeLayout(mContext);
        ll_content.addView(relativeLayout);
        relativeLayout_bottom = new RelativeLayout(mContext);
        relativeLayout_center = new RelativeLayout(mContext);
        relativeLayout_top = new RelativeLayout(mContext);
        relativeLayout.addView(relativeLayout_bottom);
        relativeLayout.addView(relativeLayout_center);
        relativeLayout.addView(relativeLayout_top);
        // These ids are the anchors for the BELOW and ABOVE rules that SetParams gives the centre
        // band.
        relativeLayout_top.setId(R.id.index);
        relativeLayout_bottom.setId(R.id.index1);
        SetParams();
        // getSymbolText makes this activity call after every entry; it is made here as well when
        // earlier entries already exist in the shared map.
        if(map_blanks.size()>0){
            ((title) getActivity()).BtnStatueChange();
        }
        // Builds the top equation; Type 3 and Type 4 each fall back to their own fixed layout when
        // there is no wParam template.
        if (Type == 3) {
            AddCenter3();
        } else if (Type == 4) {
            AddCenter4();
        }
        // The first two numbers and the first operator must be set before AddViewChange, which
        // draws the column calculation from them.
        NumLine1 = Integer.parseInt(compRequire1[0]);
        NumLine2 = Integer.parseInt(compRequire1[1]);
        CurrentStep = 0;
        symbol = compRequire2[0];
        // AddViewChange fills the centre band and AddViewBottom creates iv1, which the lines after
        // the listener use, so this order matters.
        AddViewChange();
        AddViewBottom();
        showPopup(1, 1, POPUP_UP);
        // Receives the value picked in the popup for the field that click selected: selectID is
        // the tapped container's id divided by 10, which is the id of the TextView inside it.
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String text) {
                Log.e(TAG, "getSymbolText: " + text);
                TextView textView = (TextView) ll.findViewById(selectID);
                textView.setText(text);
                ((title) getActivity()).BtnStatueChange();
                // Stored under that TextView id, so AddCenter3_1 and AddCenter4_2 can put the text
                // back when the views are rebuilt.
                map_blanks.put(selectID,text);
                ((title) getActivity()).CurrentFragment=ShuShiDemonstrationFrag2.this;
            }
        });
        // Same reset as the play button in AddViewBottom, so the demonstration starts from the
        // first step as soon as the view opens; Play then calls AddViewChange again and rebuilds
        // the centre band.
        iv1.setImageResource(R.drawable.ss_stop);
        NumLine1 = Integer.parseInt(compRequire1[0]);
        NumLine2 = Integer.parseInt(compRequire1[1]);
        CurrentStep = 0;
        symbol = compRequire2[0];
        Play();
        return baseview;
    }

    /**
     * Empties the three carry and borrow lists before a builder refills them, so Play only sees
     * entries for the current step. Only "+", "-" and "x" have a builder; any other symbol returns
     * null.
     */
    String getReadContent() {
        lst_jiewei.clear();
        lst_jinwei1.clear();
        lst_jinwei2.clear();
        String content = null;
        switch (symbol) {
            case "+":
                content = getplusContent();
                break;
            case "-":
                content = getDeleContent();
                break;
            case "x":
                content = getMultipContent();
                break;
        }
        return content;
    }

    /**
     * Gives the root band full size, keeps the top band at the top, pins the bottom band to the
     * parent's bottom and stretches the centre band between them. Also creates ll_WrapCenter, the
     * vertical column that AddViewChange clears and refills on every step.
     */
    void SetParams() {
        RelativeLayout.LayoutParams pa2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(pa2);

        RelativeLayout.LayoutParams pa = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayout_top.setLayoutParams(pa);

        RelativeLayout.LayoutParams pa1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        pa1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout_bottom.setLayoutParams(pa1);

        RelativeLayout.LayoutParams pa3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        pa3.addRule(RelativeLayout.ABOVE, R.id.index1);
        pa3.addRule(RelativeLayout.BELOW, R.id.index);
        relativeLayout_center.setLayoutParams(pa3);

        ll_WrapCenter = new LinearLayout(mContext);
        relativeLayout_center.addView(ll_WrapCenter);
        ll_WrapCenter.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Builds the spoken script for a column addition, from the ones column leftward, with one
     * "|"-terminated part per column. It also records each column's carry in lst_jinwei1 (0 when
     * there is none). The loop runs once per digit of the longer operand, so that operand's digit
     * count decides how many columns are read. For example, 58 + 67 reads "8加7等于15" with carry 1, then
     * "5加6加1等于12" with carry 1.
     */
    String getplusContent() {
        // The loop runs for the longer operand's digit count; the shorter one yields 0 digits once
        // it has been divided down to zero.
        int num = Math.max(getNum(NumLine1), getNum(NumLine2));
        int k = NumLine1;
        int kk = NumLine2;
        String content = "";
        // tagNum is the carry into the current column, 0 for the ones column.
        int tagNum = 0;
        for (int i = 0; i < num; i++) {
            // Math.pow(10, 1) is 10, so this takes the ones digit of what is left of each operand.
            int one_x = (int) (k % Math.pow(10, 1));
            int one_y = (int) (kk % Math.pow(10, 1));
            if (tagNum != 0) {
                content += one_x + "加" + one_y + "加" + tagNum + "等于" + (one_x + one_y + tagNum) + ",";
            } else {
                content += one_x + "加" + one_y + "等于" + (one_x + one_y) + ",";
            }
            // A column sum of 10 or more passes sum / 10 on as the carry; the carry out of the
            // leftmost column is recorded but not read as a step of its own.
            if ((one_x + one_y + tagNum) >= 10) {
                tagNum = (one_x + one_y + tagNum) / 10;
                lst_jinwei1.add(tagNum);
                // Every column ends with "|,", so splitting on "|" gives one part per column plus
                // a final ","; Progress maps that last part to the column past the operands, which
                // reveals the result's leading digit, e.g. the 1 of 125.
                content += "|,";
            } else {
                content += "|,";
                lst_jinwei1.add(0);
                tagNum = 0;
            }
            k = k / 10;
            kk = kk / 10;
        }
        return content;
    }

    /**
     * Builds the subtraction script from the ones digit over the minuend's digits, recording 1 in
     * lst_jiewei where a column borrows and 0 otherwise. A borrow is applied by decrementing
     * everything left of the column as one number, so it ripples through zeros: for 100 - 1,
     * column 0 reads "0借1位等于10,10减1等于9", the remaining 10 becomes 9, and the next columns read 9 -
     * 0 and 0 - 0. For 52 - 17 it reads 2 borrowing to 12, 12 - 7 = 5, then 4 - 1 = 3, with
     * lst_jiewei {1, 0}.
     */
    String getDeleContent() {
        int num = getNum(NumLine1);
        int k = NumLine1;
        int kk = NumLine2;
        String content = "";
        boolean tag;
        // The loop stops at the minuend's digit count; the subtrahend yields 0 digits once it is
        // used up.
        for (int i = 0; i < num; i++) {
            int jiewei = k % 10;
            int j_2 = kk % 10;
            int res = jiewei - j_2;
            if (res < 0) {
                lst_jiewei.add(1);
                tag = true;
                content += jiewei + "借1位等于" + (jiewei + 10) + ","
                        + (jiewei + 10) + "减" + j_2 + "等于" + (jiewei + 10 - j_2) + "|,,";
            } else {
                lst_jiewei.add(0);
                tag = false;
                content += jiewei + "减" + j_2 + "等于" + res + "|,,";
            }
            k = k / 10;
            if (tag == true) {
                // k has already been shifted right, so this takes the borrowed 1 from the next
                // column up, even when that digit is 0.
                k--;
            }
            kk = kk / 10;
        }
        return content;
    }

    /**
     * Builds the multiplication script in two phases: each digit of NumLine1 times each digit of
     * NumLine2, starting with the multiplier's ones digit, then the column addition of NumLine3
     * and NumLine4 × 10. Those two come from ViewMultiplication, so AddViewChange must have run
     * for the current operands, as Play ensures. For 23 × 14 the parts are 3×4=12, 2×4+1=9, 3×1=3,
     * 2×1=2, then 2+0=2, 9+3=12, 0+2+1=3 for 92 + 230 = 322; lst_jinwei1 gets {1,0,0,0} and
     * lst_jinwei2 {0,1,0}.
     */
    String getMultipContent() {
        int num_1 = getNum(NumLine1);
        int num_2 = getNum(NumLine2);
        int k = NumLine1;
        int kk = NumLine2;
        String content = "";
        // tagNum stays 0 throughout; it is the value recorded for digits with no carry and the
        // starting carry of the second phase.
        Integer tagNum = 0;
        int jinwei = 0;
        //计算上面的
        for (int i = 0; i < num_2; i++) {
            int one_y = kk % 10;
            for (int j = 0; j < num_1; j++) {
                if (j == 0) {
                    // Restarting the multiplicand and clearing the carry at each multiplier digit
                    // makes every row an independent partial product.
                    k = NumLine1;
                    jinwei = 0;
                }
                int one_x = k % 10;
                // A carry from the previous digit is read as an added term, e.g. "2乘4加1等于9".
                if (jinwei != 0) {
                    content += one_x + "乘" + one_y + "加" + jinwei + "等于" + (one_x * one_y + jinwei);
                } else {
                    content += one_x + "乘" + one_y + "等于" + (one_x * one_y);
                }
                // A product of 10 or more carries its tens into the next digit; the carry out of a
                // row's last digit is not read as a step, and ProgressMulti2 shows it by revealing
                // the next product digit.
                if ((one_x * one_y + jinwei) >= 10) {
                    jinwei = (one_x * one_y + jinwei) / 10;
                    lst_jinwei1.add(jinwei);
                    content+=",|";
                } else {
                    content += ",|";
                    jinwei = 0;
                    lst_jinwei1.add(tagNum);
                }
                k = k / 10;
            }
            kk = kk / 10;
        }
        //计算下面的
        int num_4s = getNum(NumLine4 * 10 + NumLine3);
        int line3Rest = NumLine3;//整
        // Shifting the tens-digit partial product one column left lines its digits up for the
        // addition, so its first column digit is 0.
        int line4ShiftedRest = NumLine4 * 10;//十位 整
        if (NumLine4 == 0) {
            num_4s = 0;
        }

        int yi_x_1 = 0;
        int yi_x_2 = 0;
        int jinwei_1 = tagNum;
        // Works like getplusContent on NumLine3 and NumLine4 × 10, but records carries in
        // lst_jinwei2 and ends each part with "|" only.
        for (int i = 0; i < num_4s; i++) {
            yi_x_1 = (int) (line3Rest % Math.pow(10, 1));
            yi_x_2 = (int) (line4ShiftedRest % Math.pow(10, 1));
            if (jinwei_1 != 0) {
                content += yi_x_1 + "加" + yi_x_2 + "加" + jinwei_1 + "等于" + (yi_x_1 + yi_x_2 + jinwei_1) + ",";
            } else {
                content += yi_x_1 + "加" + yi_x_2 + "等于" + (yi_x_1 + yi_x_2) + ",";
            }
            if ((yi_x_1 + yi_x_2 + jinwei_1) >= 10) {
                jinwei_1 = (yi_x_1 + yi_x_2 + jinwei_1) / 10;
              content += "|";
              lst_jinwei2.add(jinwei_1);
            } else {
                content += "|";
                jinwei_1 = 0;
                lst_jinwei2.add(tagNum);
            }
            line3Rest = line3Rest / 10;
            line4ShiftedRest = line4ShiftedRest / 10;
        }
        return content;
    }

    /**
     * Stores the task and parses it: Index is split on ":", and for Type 3 field 0 gives the
     * numbers and field 2 the operators, while Type 4 uses fields 1 and 3. For Type 3 with field 0
     * "12,5,7" and field 2 "+,-", compRequire1 becomes {"12","5","7"} and compRequire2 {"+","-"}.
     * Any other Type leaves both arrays as they were.
     */
    public void sendData(String Index, int Type) {
        this.Type = Type;
        this.Index = Index;
        compRequire = Index.split(":");
        if (Type == 3) {
            compRequire1 = compRequire[0].split(",");
            compRequire2 = compRequire[2].split(",");
        } else if (Type == 4) {
            compRequire1 = compRequire[1].split(",");
            compRequire2 = compRequire[3].split(",");
        }
    }

    /**
     * Kept only to be handed to the fragment that replaces this one from the close or back button.
     */
    String paths;

    @Override
    public void sendPath(String paths) {
        super.sendPath(paths);
        this.paths = paths;
    }

    /**
     * Must be called before onCreateView for the value to affect which bottom buttons are built.
     */
    public void SetType(int type) {
        this.type = type;
    }

    /**
     * Type 3 top area: the wParam template when present, otherwise the fixed a op b op c = [ ]
     * layout in which only the result is filled in.
     */
    void AddCenter3() {
      if(wParam!=null){
          AddCenter3_1();
      }else {
          AddViewtv();
      }
    }

    /**
     * Type 4 top area: the wParam template when present, otherwise AddCenter4_2, where every
     * number, both operators and the result are filled in.
     */
    void AddCenter4() {
      if(wParam!=null){
           AddCenter3_1();
       }else {
            AddCenter4_2();
        }
    }

    /**
     * Numbers from compRequire1 that Contrast has matched to the user's entries; cleared at the
     * start of each check and compared with the count expected.
     */
    List<String> lst = new ArrayList<>();

    /**
     * 按wParam模板创建数式，空白处可点击填写
     */
    void AddCenter3_1() {
        // The close button returns to ShuShiFrag2, clearing the activity's reference to this
        // fragment first.
        ll = new LinearLayout(mContext);
        relativeLayout_top.addView(ll);
        ImageView close = new ImageView(mContext);
        close.setImageResource(R.drawable.mb_close);
        RelativeLayout.LayoutParams lp1_2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30));
        lp1_2.setMargins(0, UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 10), 0);
        lp1_2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        close.setLayoutParams(lp1_2);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((title)getActivity()).Jiafa3Fragment=null;
                ShuShiFrag2 shuShiFrag2 = new ShuShiFrag2();
                shuShiFrag2.sendPath(paths);
                Log.e(TAG, "onClick: paths" + paths);
                shuShiFrag2.setType(1);
                FragmentManager fm = getFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.replace(R.id.content_fl, shuShiFrag2).commit();
            }
        });
        relativeLayout_top.addView(close);
        ll.setId(R.id.index1);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp2.setMargins(0, UIUtils.dip2px(mContext, 40), 0, 0);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll.setLayoutParams(lp2);
        ll.setOrientation(LinearLayout.VERTICAL);
        // Each template row becomes one horizontal line centred under the previous one.
        for (int i = 0; i < wParam.length; i++) {
            LinearLayout ll_1 = new LinearLayout(mContext);
            LinearLayout.LayoutParams lp1_ll1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp1_ll1.setMargins(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 10)
                    , 0, 0);
            lp1_ll1.gravity = Gravity.CENTER_HORIZONTAL;
            ll_1.setLayoutParams(lp1_ll1);
            ll.addView(ll_1);
            ll_1.setOrientation(LinearLayout.HORIZONTAL);
            RelativeLayout relativeLayout_b;
            RelativeLayout relativeLayout_b2;

            //处理过的字符串
            if (wParam[i].endsWith(",")) {
                wParam[i] = wParam[i] + "_blank";
            }
            String[] ll1 = wParam[i].split(",");
            // Only the first row alternates shapes: blanks at odd positions are operator slots
            // drawn as 30 dp circles, even positions number slots drawn as 48 dp squares; later
            // rows use squares only.
            if (i == 0) {
                for (int j = 0; j < ll1.length; j++) {
                    //_blank为空白区域
                    if (ll1[j].equals("") || ll1[j].equals("_blank")) {
                        relativeLayout_b = new RelativeLayout(mContext);
                        ll_1.addView(relativeLayout_b);
                        // Each blank gets a container id of tag × 10 and a TextView id of tag, so
                        // click can recover the TextView id by dividing by 10; tag counts up
                        // across all rows, numbering blanks 1, 2, 3 and so on in reading order.
                        relativeLayout_b.setId(tag * 10);
                        //记录用户编辑后内容
                        TextView text = new TextView(mContext);
                        text.setId(tag);
                      // Restores a value entered earlier, looked up by the same TextView id.
                      if(map_blanks.get(tag)!=null){
                          text.setText(map_blanks.get(tag));
                      }
                        tag++;
                        relativeLayout_b.addView(text);
                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
                        text.setLayoutParams(lp1);
                        LinearLayout.LayoutParams lp = null;
                        if (j % 2 == 1) {
                            lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30));
                            lp.gravity = Gravity.CENTER_VERTICAL;
                            // The tag decides which popup click opens: "square" gets the number
                            // kind, any other tag the operator kind.
                            relativeLayout_b.setTag("circle");
                            lp.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                            relativeLayout_b.setBackgroundResource(R.drawable.circle_border_w1_38bb00);
                            text.setTextSize(UIUtils.px2sp(mContext, 32));
                        } else if (j % 2 == 0) {
                            relativeLayout_b.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                            relativeLayout_b.setTag("square");
                            lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 48));
                            text.setTextSize(UIUtils.px2sp(mContext, 32));
                        }
                        text.setTextColor(getResources().getColor(R.color.textblack));
                        relativeLayout_b.setLayoutParams(lp);
                        // click reads the tag and the id set above at tap time, so both must be in
                        // place before the field can be tapped.
                        relativeLayout_b.setOnClickListener(new click());
                    } else {
                        TextView textView = new TextView(mContext);
                        ll_1.addView(textView);
                        textView.setTextColor(getResources().getColor(R.color.textblack));
                        LinearLayout.LayoutParams lpb = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        lpb.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                        lpb.gravity = Gravity.CENTER_VERTICAL;
                        textView.setLayoutParams(lpb);
                        textView.setTextSize(UIUtils.px2sp(mContext, 32));
                        textView.setText(ll1[j]);
                    }
                }
            } else {
                for (int j = 0; j < ll1.length; j++) {
                    if (ll1[j].equals("") || ll1[j].equals("_blank")) {

                        // Rows after the first hold only number blanks, so every blank here is a
                        // 48 dp square tagged "square".
                        relativeLayout_b2 = new RelativeLayout(mContext);
                        ll_1.addView(relativeLayout_b2);
                        relativeLayout_b2.setId(tag * 10);
                        relativeLayout_b2.setTag("square");
                        relativeLayout_b2.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                        TextView text = new TextView(mContext);
                        text.setId(tag);
                        if(map_blanks.get(tag)!=null){
                            text.setText(map_blanks.get(tag));
                        }
                        tag++;
                        relativeLayout_b2.addView(text);
                        text.setTextColor(getResources().getColor(R.color.textblack));
                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
                        text.setLayoutParams(lp1);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 48));
                        text.setTextSize(UIUtils.px2sp(mContext, 32));
                        relativeLayout_b2.setLayoutParams(lp);
                        relativeLayout_b2.setOnClickListener(new click());
                    } else {
                        TextView textView = new TextView(mContext);
                        ll_1.addView(textView);
                        textView.setTextColor(getResources().getColor(R.color.textblack));
                        LinearLayout.LayoutParams lpb = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        lpb.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                        lpb.gravity = Gravity.CENTER_VERTICAL;
                        textView.setLayoutParams(lpb);
                        textView.setTextSize(UIUtils.px2sp(mContext, 32));
                        textView.setText(ll1[j]);
                    }
                }
            }
        }
    }

    /**
     * tv1 to tv7 are the seven cells of the fixed layouts: numbers at 1, 3 and 5, operators at 2
     * and 4, "=" at 6 and the result at 7, with TextView ids matching those positions.
     */
    TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7;
    /**
     * Next id for a template blank in AddCenter3_1; after building it is one more than the number
     * of blanks, which Contrast_mul relies on.
     */
    int tag = 1;

    /**
     * Builds the Type 3 fixed equation: the three given numbers and two operators are shown
     * read-only, and only the result box can be tapped. makeCalculate reads the result through
     * ll.findViewById(7).
     */
    void AddViewtv() {
        ll = new LinearLayout(mContext);
        relativeLayout_top.addView(ll);
        ImageView close = new ImageView(mContext);
        close.setImageResource(R.drawable.mb_close);
        RelativeLayout.LayoutParams lp1_2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30));
        lp1_2.setMargins(0, UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 10), 0);
        lp1_2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        close.setLayoutParams(lp1_2);
        // This close button opens ShuShiFrag, while the other two layouts open ShuShiFrag2.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((title)getActivity()).Jiafa3Fragment=null;
                ShuShiFrag shuShiFrag = new ShuShiFrag();
                shuShiFrag.sendPath(paths);
                Log.e(TAG, "onClick: paths" + paths);
                shuShiFrag.setType(1);
                FragmentManager fm = getFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.replace(R.id.content_fl, shuShiFrag).commit();
            }
        });
        relativeLayout_top.addView(close);
        ll.setId(R.id.index1);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 48));
        lp2.setMargins(0, UIUtils.dip2px(mContext, 40), 0, 0);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll.setLayoutParams(lp2);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams lp1_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // lp1_1 has no margins and is used for the numbers; lp1_3 adds 10 dp on each side and is
        // used for the operators and "=". Each params object is shared by several views.
        lp1_1.gravity = Gravity.CENTER_VERTICAL;
        LinearLayout.LayoutParams lp1_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp1_3.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
        lp1_3.gravity = Gravity.CENTER_VERTICAL;
        tv1 = new TextView(mContext);
        tv1.setLayoutParams(lp1_1);
        tv1.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv1.setTextSize(UIUtils.px2sp(mContext, 48));
        tv1.getPaint().setFakeBoldText(true);
        ll.addView(tv1);
        tv1.setText(compRequire1[0]);

        tv2 = new TextView(mContext);
        tv2.setLayoutParams(lp1_3);
        tv2.setTextSize(UIUtils.px2sp(mContext, 48));
        tv2.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv2.getPaint().setFakeBoldText(true);
        ll.addView(tv2);
        // Placeholder operators; both are replaced below once compRequire[2] has been read.
        tv2.setText("+");
        tv3 = new TextView(mContext);
        tv3.setLayoutParams(lp1_1);
        tv3.setTextSize(UIUtils.px2sp(mContext, 48));
        tv3.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv3.getPaint().setFakeBoldText(true);
        ll.addView(tv3);
        tv3.setText(compRequire1[1]);
        tv4 = new TextView(mContext);
        tv4.setLayoutParams(lp1_3);
        tv4.setTextSize(UIUtils.px2sp(mContext, 48));
        tv4.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv4.getPaint().setFakeBoldText(true);
        ll.addView(tv4);
        tv4.setText("+");
        tv5 = new TextView(mContext);
        tv5.setLayoutParams(lp1_1);
        tv5.setTextSize(UIUtils.px2sp(mContext, 48));
        tv5.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv5.getPaint().setFakeBoldText(true);
        ll.addView(tv5);
        tv5.setText(compRequire1[2]);
        tv6 = new TextView(mContext);
        tv6.setLayoutParams(lp1_3);
        tv6.setTextSize(UIUtils.px2sp(mContext, 48));
        tv6.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv6.getPaint().setFakeBoldText(true);
        ll.addView(tv6);
        tv6.setText("=");

        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setTag("square");
        relativeLayout.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 48));
        relativeLayout.setLayoutParams(lpp);
        tv7 = new TextView(mContext);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(tv7);
        // Id 70 makes click select TextView id 7, which is tv7 once its id is set below; ids only
        // need to be in place before the first tap.
        relativeLayout.setId(70);
        tv7.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv7.setLayoutParams(lp);
        tv7.setTextSize(UIUtils.px2sp(mContext, 48));
        tv7.getPaint().setFakeBoldText(true);
        ll.addView(relativeLayout);
        tv7.setText("");
        relativeLayout.setOnClickListener(new click());

        // Ids 1 to 7 follow the cell positions, matching the numbering used in AddCenter4_2 and
        // the keys of map_blanks.
        tv1.setId(1);
        tv2.setId(2);
        tv3.setId(3);
        tv4.setId(4);
        tv5.setId(5);
        tv6.setId(6);
        tv7.setId(7);
        tv1.setText(compRequire1[0]);
        tv3.setText(compRequire1[1]);
        // Field 2 of Index holds either two comma-separated operators or a single one used for
        // both positions, e.g. "+,-" shows a + b - c and "-" shows a - b - c.
        if (compRequire[2].split(",").length > 1) {
            tv2.setText(compRequire[2].split(",")[0]);
            tv4.setText(compRequire[2].split(",")[1]);
        } else {
            tv2.setText(compRequire[2]);
            tv4.setText(compRequire[2]);
        }
        tv5.setText(compRequire1[2]);
    }

    /**
     * Builds the Type 4 fully editable equation: numbers go in 48 dp squares and operators in 30
     * dp circles tagged "ciecle". Containers carry ids 10 to 50 and 70, so click's division by 10
     * lands on TextView ids 1 to 5 and 7, the ids that Contrast, getSymbolText and map_blanks use.
     */
    void AddCenter4_2() {//创建各位置均可填写的三数算式
        ImageView close = new ImageView(mContext);
        close.setImageResource(R.drawable.mb_close);
        RelativeLayout.LayoutParams lp1_2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30));
        lp1_2.setMargins(0, UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 10), 0);
        lp1_2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        close.setLayoutParams(lp1_2);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((title)getActivity()).Jiafa3Fragment=null;
                ShuShiFrag2 shuShiFrag = new ShuShiFrag2();
                shuShiFrag.sendPath(paths);
                Log.e(TAG, "onClick: paths" + paths);
                shuShiFrag.setType(1);
                FragmentManager fm = getFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.replace(R.id.content_fl, shuShiFrag).commit();
            }
        });
        // ll is created after the close button's listener but added to the top band before it, so
        // the close icon is drawn over it.
        ll = new LinearLayout(mContext);
        relativeLayout_top.addView(ll);
        ll.setId(R.id.index1);
        relativeLayout_top.addView(close);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 48));
        lp1.setMargins(0, UIUtils.dip2px(mContext, 40), 0, 0);
        lp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll.setLayoutParams(lp1);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams lpp1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 48));
        LinearLayout.LayoutParams lpp2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30));
        lpp2.gravity = Gravity.CENTER_VERTICAL;
        lpp2.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
        RelativeLayout.LayoutParams lpr1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpr1.addRule(RelativeLayout.CENTER_IN_PARENT);
       RelativeLayout relativeLayout1 = new RelativeLayout(mContext);
        relativeLayout1.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        relativeLayout1.setTag("square");
        relativeLayout1.setLayoutParams(lpp1);
        relativeLayout1.setOnClickListener(new click());
        relativeLayout1.setId(10);
       RelativeLayout relativeLayout2 = new RelativeLayout(mContext);
        relativeLayout2.setBackgroundResource(R.drawable.circle_w1_5e5e5e);
         relativeLayout2.setLayoutParams(lpp2);
         relativeLayout2.setOnClickListener(new click());
         relativeLayout2.setTag("ciecle");
         relativeLayout2.setId(20);
     RelativeLayout relativeLayout3 = new RelativeLayout(mContext);
        relativeLayout3.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        relativeLayout3.setLayoutParams(lpp1);
        relativeLayout3.setTag("square");
        relativeLayout3.setOnClickListener(new click());
        relativeLayout3.setId(30);

      RelativeLayout relativeLayout4 = new RelativeLayout(mContext);
        relativeLayout4.setBackgroundResource(R.drawable.circle_w1_5e5e5e);
        relativeLayout4.setLayoutParams(lpp2);
        relativeLayout4.setTag("ciecle");
        relativeLayout4.setOnClickListener(new click());
        relativeLayout4.setId(40);

      RelativeLayout relativeLayout5 = new RelativeLayout(mContext);
        relativeLayout5.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        relativeLayout5.setLayoutParams(lpp1);
        relativeLayout5.setTag("square");
        relativeLayout5.setOnClickListener(new click());
        relativeLayout5.setId(50);

     // The "=" cell has no background, tag, id or listener, so it cannot be tapped and is never
     // checked.
     RelativeLayout relativeLayout6 = new RelativeLayout(mContext);
        relativeLayout6.setLayoutParams(lpp2);

     RelativeLayout relativeLayout7 = new RelativeLayout(mContext);
        relativeLayout7.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        relativeLayout7.setLayoutParams(lpp1);
        relativeLayout7.setTag("square");
        relativeLayout7.setOnClickListener(new click());
        relativeLayout7.setId(70);

        tv1 = new TextView(mContext);
        relativeLayout1.addView(tv1);
        tv1.setTextSize(UIUtils.px2sp(mContext, 50));
        tv1.setLayoutParams(lpr1);
        tv1.getPaint().setFakeBoldText(true);

      tv2 = new TextView(mContext);
        relativeLayout2.addView(tv2);
        tv2.setTextSize(UIUtils.px2sp(mContext, 44));
        tv2.setLayoutParams(lpr1);
        tv2.getPaint().setFakeBoldText(true);

      tv3 = new TextView(mContext);
        relativeLayout3.addView(tv3);
        tv3.setTextSize(UIUtils.px2sp(mContext, 50));
        tv3.setLayoutParams(lpr1);
        tv3.getPaint().setFakeBoldText(true);

       tv4 = new TextView(mContext);
        relativeLayout4.addView(tv4);
        tv4.setTextSize(UIUtils.px2sp(mContext, 44));
        tv4.setLayoutParams(lpr1);
        tv4.getPaint().setFakeBoldText(true);

       tv5 = new TextView(mContext);
        relativeLayout5.addView(tv5);
        tv5.setTextSize(UIUtils.px2sp(mContext, 50));
        tv5.setLayoutParams(lpr1);
        tv5.getPaint().setFakeBoldText(true);

        tv6 = new TextView(mContext);
        tv6.setTextSize(UIUtils.px2sp(mContext, 44));
       RelativeLayout.LayoutParams lppr = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lppr.addRule(RelativeLayout.CENTER_IN_PARENT);
        tv6.setLayoutParams(lppr);
        tv6.getPaint().setFakeBoldText(true);
        tv6.setText("=");
        relativeLayout6.addView(tv6);

       tv7 = new TextView(mContext);
        relativeLayout7.addView(tv7);
        tv7.setTextSize(UIUtils.px2sp(mContext, 50));
            tv7.setLayoutParams(lpr1);
            tv7.getPaint().setFakeBoldText(true);
        ll.addView(relativeLayout1);
            ll.addView(relativeLayout2);
            ll.addView(relativeLayout3);
            ll.addView(relativeLayout4);
            ll.addView(relativeLayout5);
            ll.addView(relativeLayout6);
            ll.addView(relativeLayout7);
            //设置id
            tv1.setId(1);
        tv2.setId(2);
        tv3.setId(3);
        tv4.setId(4);
        tv5.setId(5);
        tv7.setId(7);
       // 当用户编辑后的结果

       if(map_blanks.get(1)!=null){
         tv1.setText( map_blanks.get(1));
          RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
          lp.addRule(RelativeLayout.CENTER_IN_PARENT);
          tv1.setLayoutParams(lp);
        }
        if(map_blanks.get(2)!=null){
            Log.e(TAG, "AddCenter4_2: "+ map_blanks.get(2));
            TextView textView=ll.findViewById(2);
            tv2.setText( map_blanks.get(2));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv2.setLayoutParams(lp);
        }
        if(map_blanks.get(3)!=null){
            tv3.setText( map_blanks.get(3));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv3.setLayoutParams(lp);
        }
        if(map_blanks.get(4)!=null){
            Log.e(TAG, "AddCenter4_2: "+ map_blanks.get(4));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv4.setLayoutParams(lp);
            tv4.setText( map_blanks.get(4));
        }
        if(map_blanks.get(5)!=null){
            Log.e(TAG, "AddCenter4_2: "+ map_blanks.get(5));
            tv5.setText(map_blanks.get(5));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv5.setLayoutParams(lp);
        }
        if(map_blanks.get(7)!=null){
            tv7.setText(map_blanks.get(7));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv7.setLayoutParams(lp);
        }
    }

    /**
     * Entered values by TextView id; onCreateView replaces this map with the activity's own one.
     */
    Map<Integer, String> map_blanks = new HashMap<>();
    /**
     * Per-step carries from the current script: column carries for addition and per-digit product
     * carries for multiplication; Play writes the nonzero ones into the "line3" cells.
     */
    List<Integer> lst_jinwei1 = new ArrayList<>();
    /**
     * Carries of the partial-product addition, written by Play into the "line6" cells.
     */
    List<Integer> lst_jinwei2 = new ArrayList<>();
    /**
     * One entry per minuend column, 1 where that column borrows; Play turns it into red or white
     * dots.
     */
    List<Integer> lst_jiewei = new ArrayList<>();

    //底部按钮：算式演示、返回画板
    void AddViewBottom() {
        // Play button on the left; its click resets to the first step the same way onCreateView
        // does, so it restarts the demonstration from a op b.
        RelativeLayout rl_play = new RelativeLayout(mContext);
        relativeLayout_bottom.addView(rl_play);
        RelativeLayout.LayoutParams rl_play_lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 115), UIUtils.dip2px(mContext, 30));
        rl_play_lp.addRule(RelativeLayout.CENTER_VERTICAL);
        rl_play_lp.setMargins(UIUtils.dip2px(mContext, 15), 0, 0, 0);
        rl_play.setBackgroundResource(R.drawable.border_c30_slo_qianlv);
        rl_play.setLayoutParams(rl_play_lp);
        LinearLayout ll_play = new LinearLayout(mContext);
        rl_play.addView(ll_play);
        RelativeLayout.LayoutParams ll_play_lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ll_play_lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        ll_play.setLayoutParams(ll_play_lp);
        ll_play.setOrientation(LinearLayout.HORIZONTAL);
        iv1 = new ImageView(mContext);
        ll_play.addView(iv1);
        LinearLayout.LayoutParams iv1_lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 15));
        iv1_lp.setMargins(0, 0, UIUtils.dip2px(mContext, 8), 0);
        iv1_lp.gravity = Gravity.CENTER_VERTICAL;
        iv1.setLayoutParams(iv1_lp);
        iv1.setImageResource(R.drawable.ss_play);
        TextView tv_play = new TextView(mContext);
        ll_play.addView(tv_play);
        LinearLayout.LayoutParams tv_play_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_play_lp.gravity = Gravity.CENTER_VERTICAL;
        tv_play.setLayoutParams(tv_play_lp);
        tv_play.setTextColor(getResources().getColor(R.color.titleSelect));
        tv_play.setTextSize(UIUtils.px2sp(mContext, 30));
        tv_play.setText("算式演示");
        ll_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv1.setImageResource(R.drawable.ss_stop);
                NumLine1 = Integer.parseInt(compRequire1[0]);
                NumLine2 = Integer.parseInt(compRequire1[1]);
                CurrentStep = 0;
                symbol = compRequire2[0];
                Play();
            }
        });
        // The back button exists only when SetType(1) was called; it opens ShuShiDraftFrag with
        // the same Index, Type and paths, so the exercise carries over.
        if (type == 1) {
            RelativeLayout rl_back = new RelativeLayout(mContext);
            relativeLayout_bottom.addView(rl_back);
            RelativeLayout.LayoutParams rl_back_lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 115), UIUtils.dip2px(mContext, 30));
            rl_back_lp.addRule(RelativeLayout.CENTER_VERTICAL);
            rl_back_lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rl_back_lp.setMargins(UIUtils.dip2px(mContext, 0), 0, UIUtils.dip2px(mContext, 15), 0);
            rl_back.setBackgroundResource(R.drawable.border_c30_slo_ffe6ba);
            rl_back.setLayoutParams(rl_back_lp);
            LinearLayout ll_back = new LinearLayout(mContext);
            rl_back.addView(ll_back);
            RelativeLayout.LayoutParams ll_back_lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            ll_back_lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            ll_back.setLayoutParams(ll_back_lp);
            ll_back.setOrientation(LinearLayout.HORIZONTAL);
            ImageView iv_back = new ImageView(mContext);
            ll_back.addView(iv_back);
            LinearLayout.LayoutParams iv_back_lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 15));
            iv_back_lp.setMargins(0, 0, UIUtils.dip2px(mContext, 8), 0);
            iv_back_lp.gravity = Gravity.CENTER_VERTICAL;
            iv_back.setLayoutParams(iv_back_lp);
            iv_back.setImageResource(R.drawable.hb);
            TextView tv_back = new TextView(mContext);
            ll_back.addView(tv_back);
            LinearLayout.LayoutParams tv_back_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tv_back_lp.gravity = Gravity.CENTER_VERTICAL;
            tv_back.setLayoutParams(tv_back_lp);
            tv_back.setTextColor(getResources().getColor(R.color.ff8a00));
            tv_back.setTextSize(UIUtils.px2sp(mContext, 30));
            tv_back.setText("返回画板");
            ll_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((title)getActivity()).Jiafa3Fragment=null;
                    ShuShiDraftFrag shuShiDraftFrag = new ShuShiDraftFrag();
                    shuShiDraftFrag.SetType(1);
                    shuShiDraftFrag.sendData(Index, Type);
                    shuShiDraftFrag.sendPath(paths);
                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    transaction.replace(R.id.content_fl, shuShiDraftFrag).commit();
                }
            });
        }
    }

    //播放当前步骤的语音讲解，并标出借位点和进位数字
    void Play() {
        // Rebuilding the centre band first is required: it sets StepOneResult and, for
        // multiplication, the NumLine3 and NumLine4 that getReadContent reads.
        AddViewChange();
        String content = getReadContent();
        // Passes the whole script to vp; progress and completion are reported through the
        // VoiceCompleteInterface set next.
        vp.play(activity, 0, true, content, relativeLayout_bottom, lessonid, uid, itemIndex, "frag", true);
        int length = content.split("\\|").length;
        vp.SetVoiceInterface(new VoiceCompleteInterface() {
            @Override
            public void Complete(int i) {
                // After the first step, the second runs on the first result and the third number,
                // with the second operator when there is one; e.g. for 12 + 5 - 7 the second step
                // shows 17 - 7. After the second step the icon returns to play.
                CurrentStep++;
                if (CurrentStep < TotalStep) {
                    NumLine1 = StepOneResult;
                    NumLine2 = Integer.parseInt(compRequire1[2]);
                    if (compRequire2.length > 1) {
                        symbol = compRequire2[1];
                    }
                    Play();
                } else {
                    iv1.setImageResource(R.drawable.ss_play);
                }
            }

            @Override
            public void progress(int progress) {
                // Each progress report recolours the column view; "x" uses the two-phase
                // multiplication mapping, other symbols the one-part-per-column mapping.
                if (symbol.equals("x")) {
                    ProgressMulti2(progress, content.split("\\|"), content);
                } else {
                    Progress(progress, content.split("\\|"), content);
                }
            }

            @Override
            public void paused(View view) {
            }
        });
        // Dots are tagged 0 to n-2 for an n-digit minuend, and dot t sits above column t+1, the
        // column that lends when column t borrows, so only the first n-1 borrow flags are drawn.
        // For addition and multiplication the list is empty and no dot is coloured.
        for (int i = 0; i < lst_jiewei.size() - 1; i++) {
            if (lst_jiewei.get(i) != 0) {
                baseview.findViewWithTag(i + "point").setBackgroundResource(R.drawable.shapecircleredpoint);
            } else {
                baseview.findViewWithTag(i + "point").setBackgroundResource(R.drawable.shapecirclewhitepoint);
            }
        }
        // Nonzero carries are written into the hidden "line3" cells now, and the progress
        // callbacks make them visible column by column. For multiplication only the first row's
        // carries have matching cells; later indexes find no view and are skipped.
        for (int i = 0; i < lst_jinwei1.size(); i++) {
            if (lst_jinwei1.get(i) != 0) {
                TextView tv = (TextView) baseview.findViewWithTag(i + "line3");
                if (tv != null) {
                    tv.setText("" + String.valueOf(lst_jinwei1.get(i)));
                }
            }
        }
        // Same for the partial-product addition, writing into the "line6" cells.
        for (int i = 0; i < lst_jinwei2.size(); i++) {
            if (lst_jinwei2.get(i) != 0) {
                TextView tv = (TextView) baseview.findViewWithTag(i + "line6");
                if (tv != null) {
                    tv.setText("" + String.valueOf(lst_jinwei2.get(i)));
                }
            }
        }
    }

    //乘法演示：按播放进度逐步显示并高亮对应数字
    void ProgressMulti2(int progress, String[] parts, String content) {
        // Every report first resets all tagged digits up to the part count to the base colour, so
        // only the current step stays highlighted.
        for (int i = 0; i < parts.length; i++) {
            TextView tv_line1 = (TextView) baseview.findViewWithTag(i + "line1");
            TextView tv_line2 = (TextView) baseview.findViewWithTag(i + "line2");
            TextView tv_line3 = (TextView) baseview.findViewWithTag(i + "line3");
            TextView tv_line4 = (TextView) baseview.findViewWithTag(i + "line4");
            TextView tv_line5 = (TextView) baseview.findViewWithTag(i + "line5");
            TextView tv_line6 = (TextView) baseview.findViewWithTag(i + "line6");
            TextView tv_line7 = (TextView) baseview.findViewWithTag(i + "line7");
            if (tv_line1 != null) {
                tv_line1.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
            if (tv_line2 != null) {
                tv_line2.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
            if (tv_line3 != null) {
                tv_line3.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
            if (tv_line4 != null) {
                tv_line4.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
            if (tv_line5 != null) {
                tv_line5.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
            if (tv_line6 != null) {
                tv_line6.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
            if (tv_line7 != null) {
                tv_line7.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
        }
        int num_1 = getNum(NumLine1);
        int num_2 = getNum(NumLine2);
        for (int i = 0; i < parts.length; i++) {
            // A part is current when progress, as a percentage, lies between its start and the
            // next part's start, both given by getContentLenght in characters and divided by the
            // content length minus the part count.
            if (progress >= getContentLenght(i, parts) * 100 / (content.length() - parts.length)) {
                int next = i + 1;
                if (progress < getContentLenght(next, parts) * 100 / (content.length() - parts.length)) {
                    // The first num_1 × num_2 parts are the digit products, in rows of num_1 per
                    // multiplier digit; later parts are the addition columns.
                    int steps = num_1 * num_2;
                    if (i < steps) {
                        // Row 0 pairs multiplicand digit i with the multiplier's ones digit
                        // "0line2" and writes the first partial product into "line4"; on the row's
                        // last digit the next "line4" digit is shown too, since it holds that
                        // row's final carry.
                        if (i / num_1 == 0) {
                            TextView tv_num1 = (TextView) baseview.findViewWithTag(i + "line1");
                            TextView tv_num2 = (TextView) baseview.findViewWithTag("0line2");
                            TextView tv_carry = (TextView) baseview.findViewWithTag(i + "line3");
                            TextView tv_res = (TextView) baseview.findViewWithTag(i + "line4");
                            TextView tv_carry_prev = (TextView) baseview.findViewWithTag(i - 1 + "line3");
                            TextView tv_res_next;
                            if (i == num_1 - 1) {
                                tv_res_next = (TextView) baseview.findViewWithTag(next + "line4");
                            } else {
                                tv_res_next = null;
                            }
                            if (tv_num1 != null) {
                                tv_num1.setTextColor(getResources().getColor(R.color.titleSelect));
                                tv_num1.setVisibility(View.VISIBLE);
                            }
                            if (tv_num2 != null) {
                                tv_num2.setTextColor(getResources().getColor(R.color.titleSelect));
                                tv_num2.setVisibility(View.VISIBLE);
                            }
                            if (tv_carry != null) {
                                if (tv_carry_prev != null) {
                                    tv_carry_prev.setTextColor(getResources().getColor(R.color.titleSelect));
                                }
                                tv_carry.setVisibility(View.VISIBLE);
                            }
                            if (tv_res != null) {
                                tv_res.setTextColor(getResources().getColor(R.color.titleSelect));
                                tv_res.setVisibility(View.VISIBLE);
                            }
                            if (tv_res_next != null) {
                                tv_res_next.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Row 1 uses the tens digit "1line2" and writes into "line5", whose
                            // indexes start one column left because its rightmost cell is the
                            // "-1line5" zero that is never revealed.
                            int index = i - num_1;
                            TextView tv_num1 = (TextView) baseview.findViewWithTag(index + "line1");
                            TextView tv_num2 = (TextView) baseview.findViewWithTag("1line2");
                            TextView tv_res = (TextView) baseview.findViewWithTag(index + "line5");
                            TextView tv_res_next;
                            if (i == steps - 1) {
                                tv_res_next = (TextView) baseview.findViewWithTag((index + 1) + "line5");
                            } else {
                                tv_res_next = null;
                            }
                            if (tv_num1 != null) {
                                tv_num1.setTextColor(getResources().getColor(R.color.titleSelect));
                                tv_num1.setVisibility(View.VISIBLE);
                            }
                            if (tv_num2 != null) {
                                tv_num2.setTextColor(getResources().getColor(R.color.titleSelect));
                                tv_num2.setVisibility(View.VISIBLE);
                            }
                            if (tv_res != null) {
                                tv_res.setTextColor(getResources().getColor(R.color.titleSelect));
                                tv_res.setVisibility(View.VISIBLE);
                            }
                            if (tv_res_next != null) {
                                tv_res_next.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (progress >= getContentLenght(i, parts) * 100 / content.length() && i == parts.length - 1) {
                        baseview.findViewWithTag("view").setVisibility(View.VISIBLE);
                        int index = i - steps;
                        TextView tv_line4 = (TextView) baseview.findViewWithTag(index + "line4");
                        TextView tv_line5;
                        // At the first addition column, where i equals steps, there is no shifted
                        // digit to add, so no "line5" cell is used.
                        if (i != steps) {
                            tv_line5 = (TextView) baseview.findViewWithTag(index - 1 + "line5");
                        } else {
                            tv_line5 = null;
                        }
                        TextView tv_carry = (TextView) baseview.findViewWithTag(index + "line6");
                        TextView tv_carry_prev = (TextView) baseview.findViewWithTag(index - 1 + "line6");
                        TextView tv_result = (TextView) baseview.findViewWithTag(index + "line7");
                        if (tv_line4 != null) {
                            tv_line4.setTextColor(getResources().getColor(R.color.titleSelect));
                            tv_line4.setVisibility(View.VISIBLE);
                        }
                        if (tv_line5 != null) {
                            tv_line5.setTextColor(getResources().getColor(R.color.titleSelect));
                            tv_line5.setVisibility(View.VISIBLE);
                        }
                        if (tv_carry != null) {
                            tv_carry.setVisibility(View.VISIBLE);
                        }
                        if (tv_carry_prev != null) {
                            tv_carry_prev.setTextColor(getResources().getColor(R.color.titleSelect));
                        }
                        if (tv_result != null) {
                            tv_result.setTextColor(getResources().getColor(R.color.titleSelect));
                            tv_result.setVisibility(View.VISIBLE);
                        }
                    } else {
                        baseview.findViewWithTag("view").setVisibility(View.VISIBLE);
                        int index = i - steps;
                        TextView tv_line4 = (TextView) baseview.findViewWithTag(index + "line4");
                        TextView tv_line5;
                        if (i != steps) {
                            tv_line5 = (TextView) baseview.findViewWithTag(index - 1 + "line5");
                        } else {
                            tv_line5 = null;
                        }
                        TextView tv_carry = (TextView) baseview.findViewWithTag(index + "line6");
                        TextView tv_result = (TextView) baseview.findViewWithTag(index + "line7");
                        TextView tv_carry_prev = (TextView) baseview.findViewWithTag(i - 1 - steps + "line6");
                        if (tv_line4 != null) {
                            tv_line4.setTextColor(getResources().getColor(R.color.titleSelect));
                            tv_line4.setVisibility(View.VISIBLE);
                        }
                        if (tv_line5 != null) {
                            tv_line5.setTextColor(getResources().getColor(R.color.titleSelect));
                            tv_line5.setVisibility(View.VISIBLE);
                        }
                        if (tv_carry != null) {
                            if (tv_carry_prev != null) {
                                tv_carry_prev.setTextColor(getResources().getColor(R.color.titleSelect));
                            }
                            tv_carry.setVisibility(View.VISIBLE);
                        }
                        if (tv_result != null) {
                            tv_result.setTextColor(getResources().getColor(R.color.titleSelect));
                            tv_result.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    //加减法演示：按播放进度显示并高亮当前位
    void Progress(int progress, String[] parts, String content) {
        // Resets the first four rows to the base colour; then, for the current part i, highlights
        // column i of both operands, reveals that column's carry cell and result digit, and
        // highlights the previous column's carry, which is the one being added now. Parts match
        // columns because each script part is one column.
        for (int i = 0; i < parts.length; i++) {
            TextView tv_line1 = (TextView) baseview.findViewWithTag(i + "line1");
            TextView tv_line2 = (TextView) baseview.findViewWithTag(i + "line2");
            TextView tv_line3 = (TextView) baseview.findViewWithTag(i + "line3");
            TextView tv_line4 = (TextView) baseview.findViewWithTag(i + "line4");
            if (tv_line1 != null) {
                tv_line1.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
            if (tv_line2 != null) {
                tv_line2.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
            if (tv_line3 != null) {
                tv_line3.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
            if (tv_line4 != null) {
                tv_line4.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
        }
        for (int i = 0; i < parts.length; i++) {
            // For subtraction lst_jinwei1 is empty, so the revealed carry cells stay blank and
            // borrows show only as the dots set in Play.
            if (progress >= getContentLenght(i, parts) * 100 / (content.length() - parts.length)
                    && progress < getContentLenght(i + 1, parts) * 100 / (content.length() - parts.length)) {
                TextView tv_line1 = (TextView) baseview.findViewWithTag(i + "line1");
                TextView tv_line2 = (TextView) baseview.findViewWithTag(i + "line2");
                TextView tv_line3 = (TextView) baseview.findViewWithTag(i + "line3");
                TextView tv_line4 = (TextView) baseview.findViewWithTag(i + "line4");
                TextView tv_carry_prev = (TextView) baseview.findViewWithTag(i - 1 + "line3");
                if (tv_line1 != null) {
                    tv_line1.setTextColor(getResources().getColor(R.color.titleSelect));
                    tv_line1.setVisibility(View.VISIBLE);
                }
                if (tv_line2 != null) {
                    tv_line2.setTextColor(getResources().getColor(R.color.titleSelect));
                    tv_line2.setVisibility(View.VISIBLE);
                }
                if (tv_line3 != null) {
                    tv_line3.setVisibility(View.VISIBLE);
                }
                if (tv_carry_prev != null) {
                    tv_carry_prev.setTextColor(getResources().getColor(R.color.titleSelect));
                }
                if (tv_line4 != null) {
                    tv_line4.setTextColor(getResources().getColor(R.color.titleSelect));
                    tv_line4.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    //点击添加
    class click implements View.OnClickListener {

        //创建popupwindow显示
        @Override
        public void onClick(View v) {
            // selectID is the container id divided by 10, e.g. 70 gives 7, the id of the TextView
            // inside it that getSymbolText then fills.
            NumCount = 3;
            selectID = v.getId() / 10;
            // Square fields open the popup in its number kind; other fields, the operator circles,
            // open the operator kind, with a different variant when toolType is "comp".
            if (v.getTag().equals("square")) {
                showPopup(1, 1, POPUP_UP);
            } else {
                if(toolType.equals("comp")){
                    showPopup(2, 2, POPUP_UP);
                }
                else {
                    showPopup(2, 1, POPUP_UP);
                }
            }
            // The popup is first shown before its width is known; once it is laid out, its
            // measured half width goes into popwidth and it is shown again, centred on the field's
            // left edge and 51 dp below the field's top.
            location = new int[2];
            v.getLocationOnScreen(location);
            pw.showAtLocation(ll_content,
                    Gravity.TOP | Gravity.LEFT, (location[0] - popwidth), location[1] + UIUtils.dip2px(mContext, 51));
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Each listener removes itself at once, so every tap runs the
                    // measure-and-reshow sequence a single time.
                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    popwidth = pw.getContentView().getMeasuredWidth() / 2;
                    pw.dismiss();
                    pw.showAtLocation(baseview,
                            Gravity.TOP | Gravity.LEFT, (location[0] - popwidth), location[1] + UIUtils.dip2px(mContext, 51));
                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // After the second layout, the pointer is moved to the field's x
                            // relative to the popup's left edge, plus 20 dp.
                            int[] location1 = new int[2];
                            popupview.getLocationOnScreen(location1);
                            ChangeSanjiao(location[0] - location1[0] + UIUtils.dip2px(mContext, 20));
                        }
                    });
                }
            });
        }
    }

    //验证计算
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Stops when the fragment is no longer attached, since every result is reported through
        // the activity.
        if (getActivity() == null) {
            return;
        }
        // Type 3 checks only the result field against the value computed from the three given
        // numbers; the typed text must match exactly, so "017" fails where 17 is expected.
        if (Type == 3) {
            String res = ((TextView) ll.findViewById(7)).getText().toString();

            int finalRes = 0;
            // A single "+" or "-" in field 2 applies to both positions; otherwise the first
            // operator of the comma list decides, "-" giving a - b + c and anything else a + b -
            // c. E.g. 12, 5, 7 with "+,-" expects 10.
            if (!compRequire[2].equals("+")) {
                if (compRequire[2].equals("-")) {
                    finalRes = Integer.parseInt(compRequire1[0]) - Integer.parseInt(compRequire1[1]) - Integer.parseInt(compRequire1[2]);
                } else {
                    if (compRequire[2].split(",")[0].equals("-")) {
                        finalRes = Integer.parseInt(compRequire1[0]) - Integer.parseInt(compRequire1[1]) + Integer.parseInt(compRequire1[2]);

                    } else {
                        finalRes = Integer.parseInt(compRequire1[0]) + Integer.parseInt(compRequire1[1]) - Integer.parseInt(compRequire1[2]);
                    }
                }
            } else {
                finalRes = Integer.parseInt(compRequire1[0]) + Integer.parseInt(compRequire1[1]) + Integer.parseInt(compRequire1[2]);
            }
            if (res.equals(finalRes + "")) {
                ((title) getActivity()).Calculations(true, 1, 1, true);
            } else {
                ((title) getActivity()).Calculations(false, 1, 1, true);
            }
        }
        else if (Type == 4) {
            // Type 4 compares against answer rows when toolType is "comp", and otherwise checks
            // the typed equation arithmetically.
            if(toolType.equals("comp")){
                Contrast_mul();
            }
            else {
                Contrast();
            }
        }

    }

    /**
     * 逐个比对填写内容与toolRequire中的各组答案
     */
    void Contrast_mul(){
        if(toolRequire!=null){
            boolean flag=false;
           // Rows are tried in order; within a row, fields with ids 1, 2 and so on are compared
           // with parts[0], parts[1] and so on, and the first mismatch moves to the next row.
           // Reaching j == tag - 2, the last blank, with every field matched reports success.
           // Failure is reported only after the last row without any success; a missing TextView
           // is passed over without ending the row.
           for(int i=0;i<toolRequire.length;i++){
               String[] parts=toolRequire[i].split(",");
               for(int j=0;j<tag;j++){
                   TextView textView=ll.findViewById(j+1);
                   if(textView!=null){
                       if(textView.getText().toString().equals(parts[j])){
                           if(j==tag-2&&getActivity()!=null){
                               ((title) getActivity()).Calculations(true, 1, 1, true);
                               flag=true;
                               break;
                           }
                           continue;
                       }
                       else {
                           break;
                       }
                   }
               }
               if(flag==false){
                   if(i==toolRequire.length-1){
                       if(getActivity()!=null){
                           ((title) getActivity()).Calculations(false, 1, 1, true);
                       }
                   }
               }
           }
        }
    }

    /**
     * 校验填写的三数加减算式：符号、结果及所用的数
     */
    void Contrast() {
        lst.clear();
        // Works on a copy because matched numbers are blanked out, which stops one given number
        // from matching two fields; the field keeps its values for later checks and for Play.
        String[] compRequire1 = this.compRequire1.clone();
        // With a single operator, both positions use it.
        String op2 = compRequire2.length > 1 ? compRequire2[1] : compRequire2[0];
        String res1 = tv1.getText().toString();
        String res2 = tv3.getText().toString();
        String res3 = tv5.getText().toString();
        String res4 = tv7.getText().toString();
        // For a + b + c the numbers may be entered in any order, but each must match a different
        // given number and the typed result must equal their sum; e.g. given 4, 6, 9, entering 9 +
        // 4 + 6 = 19 passes. If compRequire2 holds an operator other than "+" or "-", none of the
        // three blocks runs and nothing is reported.
        if (compRequire2[0].equals("+") && op2.equals("+")) {
            if (tv2.getText().toString().equals("+") && tv4.getText().toString().equals("+")) {
                if (NumberUtils.isInteger(res1) && NumberUtils.isInteger(res2)
                        && NumberUtils.isInteger(res3) && NumberUtils.isInteger(res4)) {
                    int res = 0;
                    int nums1 = Integer.parseInt(res1);
                    int nums2 = Integer.parseInt(res2);
                    int nums3 = Integer.parseInt(res3);
                    int res_end = Integer.parseInt(res4);
                    res = nums1 + nums2 + nums3;
                    if (res_end == res) {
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
        // For a - b - c the minuend must stay first; b and c may swap but must match the other two
        // given numbers, found by skipping index 0. E.g. given 20, 5, 3, entering 20 - 3 - 5 = 12
        // passes.
        if (compRequire2[0].equals("-") && op2.equals("-")) {
            if (tv2.getText().toString().equals("-") && tv4.getText().toString().equals("-")) {
                if (NumberUtils.isInteger(res1) && NumberUtils.isInteger(res2)
                        && NumberUtils.isInteger(res3) && NumberUtils.isInteger(res4)) {
                    int res = 0;
                    int nums1 = Integer.parseInt(res1);
                    int nums2 = Integer.parseInt(res2);
                    int nums3 = Integer.parseInt(res3);
                    int res_end = Integer.parseInt(res4);
                    res = nums1 - nums2 - nums3;
                    if (res_end == res) {
                        if (tv1.getText().toString().equals(compRequire1[0])) {
                            for (int i = 0; i < compRequire1.length; i++) {
                                if (tv3.getText().toString().equals(compRequire1[i])) {
                                    if (i == 0) {
                                        continue;
                                    }
                                    lst.add(compRequire1[i]);
                                    compRequire1[i] = "";
                                    break;
                                }
                            }
                            for (int i = 0; i < compRequire1.length; i++) {
                                if (tv5.getText().toString().equals(compRequire1[i])) {
                                    if (i == 0) {
                                        continue;
                                    }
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
            } else {
                ((title) getActivity()).Calculations(false, 1, 1, true);
            }
        }
        // Mixed operators accept either a + b - c or a - b + c, as long as the subtracted number
        // is the one subtracted in the task: index 2 when the second operator is "-", index 1
        // otherwise. E.g. given 8, 3, 5 with "-,+", sub is 1, and typing 8 + 5 - 3 = 10 passes:
        // tv5 is 3, and 8 and 5 match indexes 0 and 2.
        if ((compRequire2[0].equals("+") && op2.equals("-")) || (compRequire2[0].equals("-") && op2.equals("+"))) {
            if (tv2.getText().toString().equals("+") && tv4.getText().toString().equals("-")) {
                if (NumberUtils.isInteger(res1) && NumberUtils.isInteger(res2)
                        && NumberUtils.isInteger(res3) && NumberUtils.isInteger(res4)) {
                    int res = 0;
                    int nums1 = Integer.parseInt(res1);
                    int nums2 = Integer.parseInt(res2);
                    int nums3 = Integer.parseInt(res3);
                    int res_end = Integer.parseInt(res4);
                    res = nums1 + nums2 - nums3;
                    if (res_end == res) {
                        int sub = op2.equals("-") ? 2 : 1;
                        if (tv5.getText().toString().equals(compRequire1[sub])) {
                            for (int i = 0; i < compRequire1.length; i++) {
                                if (tv1.getText().toString().equals(compRequire1[i])) {
                                    if (i == sub) {
                                        continue;
                                    }
                                    lst.add(compRequire1[i]);
                                    compRequire1[i] = "";
                                    break;
                                }
                            }
                            for (int i = 0; i < compRequire1.length; i++) {
                                if (tv3.getText().toString().equals(compRequire1[i])) {
                                    if (i == sub) {
                                        continue;
                                    }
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
            } else if (tv2.getText().toString().equals("-") && tv4.getText().toString().equals("+")) {
                // Here the subtracted number must be in the middle field tv3, and tv1 and tv5 must
                // match the other two given numbers.
                if (NumberUtils.isInteger(res1) && NumberUtils.isInteger(res2)
                        && NumberUtils.isInteger(res3) && NumberUtils.isInteger(res4)) {
                    int res = 0;
                    int nums1 = Integer.parseInt(res1);
                    int nums2 = Integer.parseInt(res2);
                    int nums3 = Integer.parseInt(res3);
                    int res_end = Integer.parseInt(res4);
                    res = nums1 - nums2 + nums3;
                    if (res_end == res) {
                        int sub = op2.equals("-") ? 2 : 1;
                        if (tv3.getText().toString().equals(compRequire1[sub])) {
                            for (int i = 0; i < compRequire1.length; i++) {
                                if (tv1.getText().toString().equals(compRequire1[i])) {
                                    if (i == sub) {
                                        continue;
                                    }
                                    lst.add(compRequire1[i]);
                                    compRequire1[i] = "";
                                    break;
                                }
                            }
                            for (int i = 0; i < compRequire1.length; i++) {
                                if (tv5.getText().toString().equals(compRequire1[i])) {
                                    if (i == sub) {
                                        continue;
                                    }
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
            } else {
                ((title) getActivity()).Calculations(false, 1, 1, true);
            }

        }

    }

    /**
     * Counts decimal digits by comparing with powers of ten; any value below 10, including 0 and
     * negative results, counts as one digit, and values from ten million up are reported as 7.
     */
    int getNum(int jiashu) {
        int num = 1;
        if (jiashu >= 1000000) {
            num = 7;
        } else if (jiashu >= 100000) {
            num = 6;
        } else if (jiashu >= 10000) {
            num = 5;
        } else if (jiashu >= 1000) {
            num = 4;
        } else if (jiashu >= 100) {
            num = 3;
        } else if (jiashu >= 10) {
            num = 2;
        } else {
            num = 1;
        }
        return num;
    }

    //创建图形视图
    void AddViewChange() {
        // Rebuilds the whole column view for the current NumLine1, NumLine2 and symbol, so it runs
        // at the start of every step; the old operator overlay lives in ll_content, not in
        // ll_WrapCenter, and must be removed separately.
        if (symbolrl != null) {
            ll_content.removeView(symbolrl);
        }
        ll_WrapCenter.removeAllViews();
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        ll_WrapCenter.addView(relativeLayout);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 10));
        lp1.setMargins(0, UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 38), 0);
        relativeLayout.setLayoutParams(lp1);
//放置小圆点
        LinearLayout linearLayout = new LinearLayout(mContext);
        relativeLayout.addView(linearLayout);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        linearLayout.setLayoutParams(lp2);
        // The dot row, the first operand row and the carry row all follow NumLine1's digit count.
        int num = getNum(NumLine1);
        for (int i = 0; i < num; i++) {
            RelativeLayout relativeLayout1 = new RelativeLayout(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 38), UIUtils.dip2px(mContext, 10));
            linearLayout.addView(relativeLayout1);
            relativeLayout1.setLayoutParams(lp);
            LinearLayout ll_p = new LinearLayout(mContext);
            // The ones column never lends, so it gets no dot; the others are tagged so that dot t
            // sits over column t + 1.
            if (i != num - 1) {
                relativeLayout1.addView(ll_p);
                ll_p.setTag((num - 2 - i) + "point");
            }
            RelativeLayout.LayoutParams pointParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 8), UIUtils.dip2px(mContext, 8));
            pointParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            ll_p.setLayoutParams(pointParams);
        }
//放置数字第一行
        RelativeLayout relativeLayout_1 = new RelativeLayout(mContext);
        ll_WrapCenter.addView(relativeLayout_1);
        LinearLayout.LayoutParams lp1_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp1_1.setMargins(0, UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 38), 0);
        relativeLayout_1.setLayoutParams(lp1_1);
        relativeLayout_1.setMinimumHeight(UIUtils.dip2px(mContext, 49));
        LinearLayout linearLayout_1 = new LinearLayout(mContext);
        relativeLayout_1.addView(linearLayout_1);
        RelativeLayout.LayoutParams lp2_2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp2_2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        linearLayout_1.setLayoutParams(lp2_2);
        for (int i = 0; i < num; i++) {
            RelativeLayout rr = new RelativeLayout(mContext);
            linearLayout_1.addView(rr);
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 38), LinearLayout.LayoutParams.WRAP_CONTENT);
            rr.setLayoutParams(ll);
            rr.setMinimumHeight(UIUtils.dip2px(mContext, 49));
            TextView tv = new TextView(mContext);
            RelativeLayout.LayoutParams digitParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            digitParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv.setLayoutParams(digitParams);
            rr.addView(tv);
            // Digit tags count from the right, so "0line1" is the ones digit; this is how the
            // progress callbacks address columns.
            tv.setTag((num - 1 - i) + "line1");
            tv.setTextColor(getResources().getColor(R.color.suanzhunum));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 80);
            // Takes the digit at position num - 1 - i: for 358 with num 3, i = 0 gives 358 % 1000
            // / 100 = 3, i = 1 gives 358 % 100 / 10 = 5, and i = 2 gives 8.
            int data_1 = (int) (NumLine1 % Math.pow(10, num - i) / Math.pow(10, num - 1 - i));
            tv.setText(data_1 + "");
            tv.getPaint().setFakeBoldText(true);
            // Only the leftmost digit's screen position is tracked; the listener stays registered
            // and refreshes location1 on every layout.
            if (i == 0) {
                tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        tv.getLocationOnScreen(location1);
                    }
                });
            }
        }
//放置数字第二行
        RelativeLayout rela_line2 = new RelativeLayout(mContext);
        ll_WrapCenter.addView(rela_line2);
        // This local ll is a LayoutParams and hides the field ll inside this method.
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll.setMargins(0, UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 38), 0);
        rela_line2.setLayoutParams(ll);
        rela_line2.setMinimumHeight(UIUtils.dip2px(mContext, 49));
        LinearLayout ll_line2 = new LinearLayout(mContext);
        rela_line2.addView(ll_line2);
        RelativeLayout.LayoutParams line2RowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        line2RowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ll_line2.setLayoutParams(line2RowParams);
        // A one-element array serves as a flag the anonymous listener can change, so the overlay
        // is created only on the first layout pass.
        boolean[] first = {true};
        ll_line2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (first[0] == true) {
                    first[0] = false;
                    ll_line2.getLocationOnScreen(location2);
                    symbolrl = new RelativeLayout(mContext);
                    ll_content.addView(symbolrl);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 38), RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The operator sits 35 dp left of the leftmost first-row digit, at the second
                    // row's height measured from BaseLocation, because it is added to ll_content
                    // rather than to the column itself.
                    lp.setMargins(location1[0] - UIUtils.dip2px(mContext, 35), location2[1] - BaseLocation[1], 0, 0);
                    symbolrl.setLayoutParams(lp);
                    symbolrl.setMinimumHeight(UIUtils.dip2px(mContext, 49));
                    symboltv = new TextView(mContext);
                    RelativeLayout.LayoutParams symbolParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    symbolParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    symboltv.setLayoutParams(symbolParams);
                    symbolrl.addView(symboltv);
                    symboltv.setTextColor(getResources().getColor(R.color.suanzhunum));
                    symboltv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 80);
                    symboltv.setText(symbol);
                    symboltv.getPaint().setFakeBoldText(true);
                }
            }
        });
        int num2 = getNum(NumLine2);
        // One extra cell on the left is made for the operator column; its TextView stays empty,
        // since the visible operator is the overlay.
        for (int i = 0; i < num2 + 1; i++) {
            if (i == 0) {
                RelativeLayout relativeLayout1 = new RelativeLayout(mContext);
                ll_line2.addView(relativeLayout1);
                LinearLayout.LayoutParams ll_next = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 38), LinearLayout.LayoutParams.WRAP_CONTENT);
                relativeLayout1.setLayoutParams(ll_next);
                relativeLayout1.setMinimumHeight(UIUtils.dip2px(mContext, 49));
                TextView tv = new TextView(mContext);
                RelativeLayout.LayoutParams lpntxt = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lpntxt.addRule(RelativeLayout.CENTER_IN_PARENT);
                tv.setLayoutParams(lpntxt);
                relativeLayout1.addView(tv);
                tv.setTextColor(getResources().getColor(R.color.suanzhunum));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 80);
                Log.e(TAG, "AddViewChange: symbol" + symbol);
                tv.getPaint().setFakeBoldText(true);
            } else {
                RelativeLayout relativeLayout1 = new RelativeLayout(mContext);
                ll_line2.addView(relativeLayout1);
                LinearLayout.LayoutParams ll_next = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 38), LinearLayout.LayoutParams.WRAP_CONTENT);
                relativeLayout1.setLayoutParams(ll_next);
                relativeLayout1.setMinimumHeight(UIUtils.dip2px(mContext, 49));
                TextView tv = new TextView(mContext);
                RelativeLayout.LayoutParams lpntxt = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lpntxt.addRule(RelativeLayout.CENTER_IN_PARENT);
                tv.setLayoutParams(lpntxt);
                relativeLayout1.addView(tv);
                tv.setTextColor(getResources().getColor(R.color.suanzhunum));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 80);
                // Cells after the first are tagged from the right, e.g. for 47 with num2 2, i = 1
                // gives "1line2" showing 4 and i = 2 gives "0line2" showing 7.
                tv.setTag((num2 - i) + "line2");
                tv.setText(((int) (NumLine2 % Math.pow(10, num2 + 1 - i) / Math.pow(10, num2 - i))) + "");
                tv.getPaint().setFakeBoldText(true);
            }
        }
//第三行值
        RelativeLayout relativeLayout_line3 = new RelativeLayout(mContext);
        ll_WrapCenter.addView(relativeLayout_line3);
        LinearLayout.LayoutParams lpl3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpl3.setMargins(0, UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 38), 0);
        relativeLayout_line3.setLayoutParams(lpl3);
        LinearLayout linearLayout_line3 = new LinearLayout(mContext);
        relativeLayout_line3.addView(linearLayout_line3);
        RelativeLayout.LayoutParams line3RowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The extra 19 dp right margin, half a 38 dp column, places each carry between its own
        // column and the one to its left.
        line3RowParams.setMargins(0, 0, UIUtils.dip2px(mContext, 19), 0);
        line3RowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        linearLayout_line3.setLayoutParams(line3RowParams);
        for (int i = 0; i < num; i++) {
            RelativeLayout relativeLayout1 = new RelativeLayout(mContext);
            linearLayout_line3.addView(relativeLayout1);
            LinearLayout.LayoutParams ll_next = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 38), LinearLayout.LayoutParams.WRAP_CONTENT);
            relativeLayout1.setLayoutParams(ll_next);
            TextView tv_num = new TextView(mContext);
            RelativeLayout.LayoutParams lpntxt = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lpntxt.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv_num.setLayoutParams(lpntxt);
            relativeLayout1.addView(tv_num);
            tv_num.setTextColor(getResources().getColor(R.color.suanzhunum));
            tv_num.setTextSize(UIUtils.px2sp(mContext, 40));
            tv_num.setTag((num - 1 - i) + "line3");
            // Carry cells start hidden and empty; Play fills the nonzero carries and the progress
            // callbacks reveal them.
            tv_num.setVisibility(View.INVISIBLE);
            tv_num.getPaint().setFakeBoldText(true);
        }

        LinearLayout.LayoutParams lp_view = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 3));
        View view = new View(mContext);
        ll_WrapCenter.addView(view);
        view.setLayoutParams(lp_view);
        view.setBackgroundColor(getResources().getColor(R.color.suanzhunum));
        // Adds the result rows below the rule; "-" draws NumLine1 - NumLine2, which is also stored
        // as StepOneResult.
        switch (symbol) {
            case "+":
                ViewPlusAndDel(NumLine1 + NumLine2);
                break;
            case "-":
                ViewPlusAndDel(NumLine1 - NumLine2);
                break;
            case "x":
                ViewMultiplication(NumLine1, NumLine2);
                break;
        }

    }

    /**
     * Returns the character offset where part num starts: the sum of the lengths of parts 0 to num
     * - 1, and 0 for num 0. For the last part's start and beyond, 3 is added; e.g. with part
     * lengths 10, 12 and 4, num 1 gives 10, num 2 gives 25 and num 3 gives 29.
     */
    int getContentLenght(int num, String[] lst) {
        int length;
        length = 0;
        if (num - 1 < 0) {
            length = 0;
        } else {
            if (num + 1 < lst.length) {
                for (int i = 0; i < num; i++) {
                    length += lst[i].length();
                }
            } else {
                for (int i = 0; i < num; i++) {
                    length += lst[i].length();
                }
                length += 3;
            }

        }
        return length;
    }

    /**
     * Draws the long-multiplication rows below the operands: the first partial product in "line4",
     * the second shifted one column in "line5", a hidden carry row "line6", a hidden rule tagged
     * "view" and the total in "line7". All digits start hidden for ProgressMulti2 to reveal. The
     * total is NumLine3 + 10 × NumLine4, the product when the multiplier is below 100; e.g. 23 ×
     * 14 gives 92, 23 and 322.
     */
    void ViewMultiplication(int num1, int num2) {
//1,放置乘法的第一行
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        ll_WrapCenter.addView(relativeLayout);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 38), 0);
        relativeLayout.setLayoutParams(lp);
        relativeLayout.setMinimumHeight(UIUtils.dip2px(mContext, 49));
        LinearLayout linearLayout = new LinearLayout(mContext);
        relativeLayout.addView(linearLayout);
        RelativeLayout.LayoutParams ll_lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ll_lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        linearLayout.setLayoutParams(ll_lp);
        int data = num1 * (num2 % 10);
        int num_1 = getNum(data);
        // getMultipContent reads NumLine3 and NumLine4 afterwards, so these assignments tie the
        // spoken addition to the drawn rows.
        NumLine3 = data;
        for (int i = 0; i < num_1; i++) {
            RelativeLayout relativeLayout1 = new RelativeLayout(mContext);
            linearLayout.addView(relativeLayout1);
            LinearLayout.LayoutParams relparas = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 38), LinearLayout.LayoutParams.WRAP_CONTENT);
            relativeLayout1.setLayoutParams(relparas);
            relativeLayout1.setMinimumHeight(UIUtils.dip2px(mContext, 49));
            TextView tv = new TextView(mContext);
            RelativeLayout.LayoutParams tvpara = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            tvpara.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv.setLayoutParams(tvpara);
            relativeLayout1.addView(tv);
            tv.setTag((num_1 - 1 - i) + "line4");
            tv.setVisibility(View.INVISIBLE);
            tv.setTextColor(getResources().getColor(R.color.suanzhunum));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 80);
            int data_1 = (int) (NumLine3 % Math.pow(10, num_1 - i) / Math.pow(10, num_1 - 1 - i));
            tv.setText(data_1 + "");
            tv.getPaint().setFakeBoldText(true);
        }
        //2.放置第二行的值
        RelativeLayout relativeLayout_1 = new RelativeLayout(mContext);
        ll_WrapCenter.addView(relativeLayout_1);
        LinearLayout.LayoutParams lp_l = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp_l.setMargins(0, UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 38), 0);
        relativeLayout_1.setLayoutParams(lp_l);
        relativeLayout_1.setMinimumHeight(UIUtils.dip2px(mContext, 49));
        LinearLayout linearLayout_l = new LinearLayout(mContext);
        relativeLayout_1.addView(linearLayout_l);
        RelativeLayout.LayoutParams ll_lp_2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ll_lp_2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        linearLayout_l.setLayoutParams(ll_lp_2);
        int data2 = num1 * (num2 / 10);
        int num_2 = getNum(data2);
        NumLine4 = data2;
        // One cell more than the digits: the rightmost is tagged "-1line5" and shows 0, since the
        // digit formula gives 0 below the ones place; ProgressMulti2 never reveals it, so it stays
        // an empty slot that shifts the row one column left.
        for (int i = 0; i < num_2 + 1; i++) {
            RelativeLayout relativeLayout1 = new RelativeLayout(mContext);
            linearLayout_l.addView(relativeLayout1);
            LinearLayout.LayoutParams relativeLayout1_lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 38), LinearLayout.LayoutParams.WRAP_CONTENT);
            relativeLayout1.setLayoutParams(relativeLayout1_lp);
            relativeLayout1.setMinimumHeight(UIUtils.dip2px(mContext, 49));
            TextView tv = new TextView(mContext);
            RelativeLayout.LayoutParams tv_lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            tv_lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv.setLayoutParams(tv_lp);
            relativeLayout1.addView(tv);
            if (i == num_2 + 1) {
                continue;
            }
            tv.setTag((num_2 - 1 - i) + "line5");
            tv.setVisibility(View.INVISIBLE);
            tv.setTextColor(getResources().getColor(R.color.suanzhunum));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 80);
            int data_1 = (int) (NumLine4 % Math.pow(10, num_2 - i) / Math.pow(10, num_2 - 1 - i));
            tv.setText(data_1 + "");
            tv.getPaint().setFakeBoldText(true);
        }
//3，放置第三行的值
        int data_3 = NumLine3 + 10 * NumLine4;
        int num_3 = getNum(data_3);
        // The column width follows the total's digit count at 38 dp per column plus 70 dp, with
        // 200 dp as a minimum; e.g. a three-digit total gives 184, so 200 is used.
        int width = num_3 * 38 + 70;
        if (width > 200) {
            RelativeLayout.LayoutParams relativeLayout1_llp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, width), RelativeLayout.LayoutParams.WRAP_CONTENT);
            relativeLayout1_llp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            relativeLayout1_llp.setMargins(0, UIUtils.dip2px(mContext, 66), UIUtils.dip2px(mContext, 0), 0);
            ll_WrapCenter.setLayoutParams(relativeLayout1_llp);
        } else {
            RelativeLayout.LayoutParams relativeLayout1_llp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 200), RelativeLayout.LayoutParams.WRAP_CONTENT);
            relativeLayout1_llp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            relativeLayout1_llp.setMargins(0, UIUtils.dip2px(mContext, 66), UIUtils.dip2px(mContext, 0), 0);
            ll_WrapCenter.setLayoutParams(relativeLayout1_llp);
        }
        // The total becomes the first operand of the second step.
        StepOneResult = data_3;
        RelativeLayout relativeLayout_3 = new RelativeLayout(mContext);
        ll_WrapCenter.addView(relativeLayout_3);
        LinearLayout.LayoutParams relativeLayout_3_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        relativeLayout_3_lp.setMargins(0, UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 38), 0);
        relativeLayout_3.setLayoutParams(relativeLayout_3_lp);
        LinearLayout linearLayout_3 = new LinearLayout(mContext);
        relativeLayout_3.addView(linearLayout_3);
        RelativeLayout.LayoutParams linearLayout_3_lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearLayout_3_lp.setMargins(0, 0, UIUtils.dip2px(mContext, 19), 0);
        linearLayout_3_lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        linearLayout_3.setLayoutParams(linearLayout_3_lp);
        // Carry cells for the partial-product addition, offset half a column like the "line3" row
        // and filled by Play from lst_jinwei2.
        for (int i = 0; i < num_3; i++) {
            RelativeLayout relativeLayout1 = new RelativeLayout(mContext);
            linearLayout_3.addView(relativeLayout1);
            LinearLayout.LayoutParams relativeLayout1_lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 38), LinearLayout.LayoutParams.WRAP_CONTENT);
            relativeLayout1.setLayoutParams(relativeLayout1_lp);
            TextView tv = new TextView(mContext);
            RelativeLayout.LayoutParams tv_lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            tv_lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv.setLayoutParams(tv_lp);
            relativeLayout1.addView(tv);
            tv.setTextColor(getResources().getColor(R.color.suanzhunum));
            tv.setTextSize(UIUtils.px2sp(mContext, 40));
            tv.setTag((num_3 - 1 - i) + "line6");
            tv.setVisibility(View.INVISIBLE);
            tv.getPaint().setFakeBoldText(true);

        }

        LinearLayout.LayoutParams view1Para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 3));
        View view1 = new View(mContext);
        // The rule under the partial products starts hidden; ProgressMulti2 shows it when the
        // addition phase begins.
        view1.setTag("view");
        view1.setVisibility(View.INVISIBLE);
        ll_WrapCenter.addView(view1);
        view1.setLayoutParams(view1Para);
        view1.setBackgroundColor(getResources().getColor(R.color.suanzhunum));

        RelativeLayout relativeLayout_last = new RelativeLayout(mContext);
        ll_WrapCenter.addView(relativeLayout_last);
        LinearLayout.LayoutParams relativeLayout_last_para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        relativeLayout_last_para.setMargins(0, UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 38), 0);
        relativeLayout_last.setLayoutParams(relativeLayout_last_para);
        relativeLayout_last.setMinimumHeight(UIUtils.dip2px(mContext, 49));
        LinearLayout linearLayout_end = new LinearLayout(mContext);
        relativeLayout_last.addView(linearLayout_end);
        RelativeLayout.LayoutParams linearLayout_end_para = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearLayout_end_para.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        linearLayout_end.setLayoutParams(linearLayout_end_para);
        for (int i = 0; i < num_3; i++) {
            RelativeLayout relativeLayout_0 = new RelativeLayout(mContext);
            linearLayout_end.addView(relativeLayout_0);
            LinearLayout.LayoutParams relativeLayout_0_para = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 38), LinearLayout.LayoutParams.WRAP_CONTENT);
            relativeLayout_0.setLayoutParams(relativeLayout_0_para);
            relativeLayout_0.setMinimumHeight(UIUtils.dip2px(mContext, 49));
            TextView tv0 = new TextView(mContext);
            RelativeLayout.LayoutParams relativeLayout_0_para_1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            relativeLayout_0_para_1.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv0.setLayoutParams(relativeLayout_0_para_1);
            relativeLayout_0.addView(tv0);
            tv0.setTag((num_3 - 1 - i) + "line7");
            tv0.setVisibility(View.INVISIBLE);
            tv0.setTextColor(getResources().getColor(R.color.suanzhunum));
            tv0.setTextSize(TypedValue.COMPLEX_UNIT_PX, 80);

            // Same digit extraction as the operand rows, applied to the total.
            int data_4 = (int) (data_3 % Math.pow(10, num_3 - i) / Math.pow(10, num_3 - 1 - i));
            tv0.setText(data_4 + "");
            tv0.getPaint().setFakeBoldText(true);
        }

    }

    //传入计算后的结果
    void ViewPlusAndDel(int res) {
        // Stores the result for the second step and draws its digits, hidden, in "line4" cells
        // tagged from the right, with the same width rule as ViewMultiplication; e.g. 58 + 67 =
        // 125 gives 3 columns, 38 × 3 + 70 = 184 dp, raised to 200.
        StepOneResult = res;
        int num_3 = getNum(res);
        int width = num_3 * 38 + 70;
        if (width > 200) {
            RelativeLayout.LayoutParams relativeLayout1_llp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, width), RelativeLayout.LayoutParams.WRAP_CONTENT);
            relativeLayout1_llp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            relativeLayout1_llp.setMargins(0, UIUtils.dip2px(mContext, 66), UIUtils.dip2px(mContext, 0), 0);
            ll_WrapCenter.setLayoutParams(relativeLayout1_llp);
        } else {
            RelativeLayout.LayoutParams relativeLayout1_llp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 200), RelativeLayout.LayoutParams.WRAP_CONTENT);
            relativeLayout1_llp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            relativeLayout1_llp.setMargins(0, UIUtils.dip2px(mContext, 66), UIUtils.dip2px(mContext, 0), 0);
            ll_WrapCenter.setLayoutParams(relativeLayout1_llp);
        }
        RelativeLayout relativeLayout_1 = new RelativeLayout(mContext);
        ll_WrapCenter.addView(relativeLayout_1);
        LinearLayout.LayoutParams relativeLayout1_ll_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        relativeLayout1_ll_1.setMargins(0, UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 38), 0);
        relativeLayout_1.setLayoutParams(relativeLayout1_ll_1);
        relativeLayout_1.setMinimumHeight(UIUtils.dip2px(mContext, 49));
        LinearLayout linearLayout_1 = new LinearLayout(mContext);
        relativeLayout_1.addView(linearLayout_1);
        RelativeLayout.LayoutParams linearLayout1_lp_1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearLayout1_lp_1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        linearLayout_1.setLayoutParams(linearLayout1_lp_1);
        for (int i = 0; i < num_3; i++) {
            RelativeLayout relativeLayout_0 = new RelativeLayout(mContext);
            linearLayout_1.addView(relativeLayout_0);
            LinearLayout.LayoutParams relativeLayout_0_para = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 38), LinearLayout.LayoutParams.WRAP_CONTENT);
            relativeLayout_0.setLayoutParams(relativeLayout_0_para);
            relativeLayout_0.setMinimumHeight(UIUtils.dip2px(mContext, 49));
            TextView tv0 = new TextView(mContext);
            RelativeLayout.LayoutParams relativeLayout_0_para_1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            relativeLayout_0_para_1.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv0.setLayoutParams(relativeLayout_0_para_1);
            relativeLayout_0.addView(tv0);
            tv0.setTag((num_3 - 1 - i) + "line4");
            tv0.setVisibility(View.INVISIBLE);
            tv0.setTextColor(getResources().getColor(R.color.suanzhunum));
            tv0.setTextSize(TypedValue.COMPLEX_UNIT_PX, 80);
            int data_4 = (int) (res % Math.pow(10, num_3 - i) / Math.pow(10, num_3 - 1 - i));
            tv0.setText(data_4 + "");
            tv0.getPaint().setFakeBoldText(true);
        }
    }
}
