/*
 * Renders a math exercise screen in a fragment: an equation with fillable blanks at the top, a
 * narrated worked demonstration in the centre, and playback and navigation buttons at the bottom.
 * The host activity supplies template rows, accepted answers, an extra-zero count and a
 * blank-value map it shares with this fragment; sendData must run before the view is created so
 * the operand and operator arrays exist. On creation it draws long division, integer or decimal
 * depending on whether either operand string holds a point, and starts narration at once; voice
 * progress callbacks then reveal and colour tagged views step by step, and Play with its Progress
 * methods does the same for column addition, subtraction and multiplication. Tapping a blank opens
 * a number or sign keypad popup whose choice is written both to the view and to the shared map,
 * and makeCalculate compares the filled blanks with the exercise and reports the verdict to the
 * activity.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.activity.title;
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;
import com.pridero.xxsx.mathtools.interfaces.VoiceCompleteInterface;
import com.pridero.xxsx.mathtools.utils.Arith;
import com.pridero.xxsx.mathtools.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds state shared by the layout builders, the narration generators and the voice callbacks.
 * NumLine1, NumLine2, symbol and CurrentStep are reset by onCreateView and the demonstration
 * button before each run, while the division builders reset num_index and DivisionContent
 * themselves, because all of these are rewritten during a run.
 */
public class ShuShiDemonstrationFrag4 extends BaseFragment {

    /**
     * Set by sendData to select which colon-separated fields feed compRequire1 and compRequire2,
     * which top builder runs and which checker makeCalculate uses. It must be 3 or 4 before
     * onCreateView, since only those values fill the two arrays read there.
     */
    int Type;
    /**
     * Root container added to ll_content. It holds the bottom (buttons), center (demonstration)
     * and top (equation) layers; top is added last, so it draws above the other two where they
     * overlap.
     */
    RelativeLayout relativeLayout;
    RelativeLayout relativeLayout_bottom;
    RelativeLayout relativeLayout_center;
    RelativeLayout relativeLayout_top;

    /**
     * Play/stop icon inside the demonstration button; set to ss_stop when narration starts and
     * back to ss_play when the completion callback finds no further step.
     */
    ImageView iv1;
    /**
     * Each row is a comma-separated list whose empty entries become input blanks; when non-null it
     * replaces the fixed equation layouts. AddCenter3_1 appends _blank to entries ending in a
     * comma, which changes this array in place, and it is the same array the host activity holds.
     */
    String[] wParam;//试题填空条

    boolean befirst = true;

    /**
     * All colon-separated fields of the string given to sendData; AddViewtv also reads field 2
     * directly to display the signs.
     */
    String[] compRequire;
    /**
     * Operand strings, from field 0 for type 3 or field 1 for type 4, split on commas. Indexes 0
     * and 1 drive the demonstration; index 2 feeds a second step and the answer checks.
     */
    String[] compRequire1;
    /**
     * Operator strings from field 2 for type 3 or field 3 for type 4. Index 0 is the first
     * operation and the last entry the second, so a single entry serves for both.
     */
    String[] compRequire2;
    /**
     * Unsplit exercise string, kept so the return-to-board button can hand the same data to
     * ShuShiDraftFrag.
     */
    String Index;
    int CurrentStep = 0;//当前步骤顺序下标
    /**
     * Bounds the chained narration together with CurrentStep: with this initial value of 1, the
     * first completion callback raises CurrentStep to 1 and the run ends.
     */
    int TotalStep = 1;//总共步骤
    /**
     * Set by ViewDivision to the integer quotient, by ViewMultiplication to the full product and
     * by ViewPlusAndDel to the sum or difference; a following step would use it as its first
     * operand.
     */
    int StepOneResult;//第一次计算的结果
    /**
     * Decimal string from the host giving how many extra zero cells ViewDivision_point appends
     * after the dividend digits; null adds none, and a non-numeric value makes Integer.parseInt
     * throw there.
     */
    String addZeroCount;

    /**
     * Index 0 is the units column; each entry is the carry produced in that column, or 0, and Play
     * writes the non-zero ones into the matching line3 cells.
     */
    List<Integer> lst_jinwei1 = new ArrayList<>();//记录加法和乘法计算中的进位
    /**
     * Filled only by the final addition in getMultipContent; Play writes its non-zero entries into
     * the line6 cells ViewMultiplication creates.
     */
    List<Integer> lst_jinwei2 = new ArrayList<>();//记录乘法最后加法计算中的进位
    /**
     * Holds 1 for each column that borrowed from the next higher one; Play gives the dot above
     * that next column the shapecircleredpoint background.
     */
    List<Integer> lst_jiewei = new ArrayList<>();//记录减法计算中的借位
    /**
     * Shared with the host activity: maps a blank TextView id to the text entered in it. The
     * keypad callback writes it and every top builder reads it back, so answers reappear when the
     * fragment is rebuilt.
     */
    Map<Integer, String> map_blanks;

    /**
     * Integer form of operand 0. When the string holds a point, parsing fails and it keeps its
     * earlier value (0 on a fresh instance); integer division, the column layouts and the
     * narration read it.
     */
    int NumLine1;
    /**
     * Raw operand-0 string, always set; whether it or NumLine2_S contains a point picks the
     * integer or decimal division path everywhere in this class.
     */
    String NumLine1_S;
    int NumLine2;
    String NumLine2_S;

    /**
     * First partial product (units digit of the multiplier times NumLine1), stored by
     * ViewMultiplication and read by getMultipContent, so the layout must be built before the
     * narration text.
     */
    int NumLine3;
    /**
     * Product of the multiplier's remaining part (NumLine2 / 10) with NumLine1, drawn one column
     * left; it is 0 for a one-digit multiplier.
     */
    int NumLine4;

    String toolType;//工具类型
    /**
     * Each entry is one accepted answer: comma-separated blank values in blank-id order, which
     * Contrast_mul compares position by position.
     */
    String[] toolRequire;//工具解析

    /**
     * Operator of the current step; the column builders and narration recognise +, - and x. A
     * String switch on null throws, so it is always taken from compRequire2 before a run.
     */
    String symbol;
    /**
     * Vertical container inside relativeLayout_center. Every demonstration builder clears it
     * before adding rows, and the column builders later swap its layout params to set a width.
     */
    LinearLayout ll_WrapCenter;
    /**
     * Screen position of the last tapped blank, read by the popup's layout listener to place the
     * popup under that blank.
     */
    int[] location;
    /**
     * Narration text built by the division builders: one step phrase per quotient digit, each
     * ended by '|', then a closing quotient phrase. The progress handlers split it on '|' to find
     * the step being spoken.
     */
    String DivisionContent = "";
    /**
     * Quotient string for decimal division, prefixed with one '-' per empty column so its point
     * lines up with the dividend's shifted point.
     */
    String s = "";
    /**
     * Number of zeros ViewDivision_point appended to the dividend so both operands have equally
     * many decimal places; reset at the start of each build.
     */
    int Count = 0;
    int count;
    /**
     * Operands matched during Contrast; cleared at its start, and its size decides the verdict.
     */
    List<String> lst = new ArrayList<>();

    /**
     * Builds the three layers, fills the top area from the exercise and starts the division
     * narration immediately. sendData must have run first because compRequire1 and compRequire2
     * are read here; the division layout drawn here is rebuilt by Play_division right before
     * playback.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Runs before anything below touches the inherited ll_content, baseview, mContext and
        // popup helpers.
        super.onCreateView(inflater, container, bundle);
        hideTheTop();
        // The cast needs the host to be the title activity; its fields supply the template rows,
        // tool type, accepted answers, zero count and the shared blank map.
        wParam = ((title) getActivity()).Jiafa3wParam;
        toolType = ((title) getActivity()).Jiafa3toolType;
        toolRequire = ((title) getActivity()).Jiafa3toolRequire;
        relativeLayout = new RelativeLayout(mContext);
        addZeroCount = ((title) getActivity()).Jiafa3addZeroCount;
        map_blanks = ((title) getActivity()).map_blanks;
        ll_content.addView(relativeLayout);

        relativeLayout_bottom = new RelativeLayout(mContext);
        relativeLayout_center = new RelativeLayout(mContext);
        relativeLayout_top = new RelativeLayout(mContext);
        relativeLayout.addView(relativeLayout_bottom);
        relativeLayout.addView(relativeLayout_center);
        relativeLayout.addView(relativeLayout_top);

        // These ids let SetParams anchor the center layer between top and bottom with ABOVE and
        // BELOW rules.
        relativeLayout_top.setId(R.id.index);
        relativeLayout_bottom.setId(R.id.index1);
        SetParams();

        // When map_blanks already holds entries from an earlier build, the host's BtnStatueChange
        // is called before the blanks are drawn.
        if (map_blanks.size() > 0) {
            ((title) getActivity()).BtnStatueChange();
        }

        // Only types 3 and 4 build a top area; any other Type leaves it empty.
        if (Type == 3) {
            AddCenter3();
        } else if (Type == 4) {
            AddCenter4();
        }

        // A decimal operand makes parseInt throw, leaving NumLine1 and NumLine2 at earlier values,
        // and the finally block stores the raw strings in every case. Example: '12.5' and '5'
        // leave NumLine1 untouched and never reach the parse of '5'.
        try {
            NumLine1 = Integer.parseInt(compRequire1[0]);
            NumLine2 = Integer.parseInt(compRequire1[1]);
        } catch (Exception e) {
            NumLine1_S = compRequire1[0];
            NumLine2_S = compRequire1[1];
        } finally {
            NumLine1_S = compRequire1[0];
            NumLine2_S = compRequire1[1];
        }

        // Resets the step counter and takes the first operator before drawing.
        CurrentStep = 0;
        symbol = compRequire2[0];

        // Whole-number operands get long division and popup 1; if either string holds a point the
        // decimal layout and popup 5 are used, the same choice the click handler makes for number
        // blanks.
        if (!NumLine2_S.contains(".") && !NumLine1_S.contains(".")) {
            ViewDivision();
            showPopup(1, 1, POPUP_UP);
        } else {
            ViewDivision_point();
            showPopup(5, 1, POPUP_UP);
        }

        // Built after the center so the buttons exist when narration starts; it reads type, which
        // SetType must have set beforehand.
        AddViewBottom();

        // Keypad callback: the chosen text goes into the TextView whose id the click handler
        // stored in selectID, is recorded in map_blanks under that id, and the host is told which
        // fragment is current.
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String s) {
                Log.e(TAG, "getSymbolText: " + s);
                TextView tv = ll.findViewById(selectID);

                tv.setText(s);
                map_blanks.put(selectID, s);
                ((title) getActivity()).BtnStatueChange();
                ((title) getActivity()).CurrentFragment = ShuShiDemonstrationFrag4.this;
            }
        });

        // Repeats the demonstration button's reset (parse, step 0, first operator) and starts
        // narration as soon as the view is created.
        try {
            NumLine1 = Integer.parseInt(compRequire1[0]);
            NumLine2 = Integer.parseInt(compRequire1[1]);
        } catch (Exception e) {

        }

        CurrentStep = 0;
        symbol = compRequire2[0];
        Log.e(TAG, "onClick: " + DivisionContent);
        // Play_division rebuilds the division before playing, so DivisionContent always matches
        // what is drawn.
        Play_division();
        iv1.setImageResource(R.drawable.ss_stop);

        return baseview;
    }

    /**
     * Clears the carry and borrow lists first, because each generator appends one entry per
     * column. Returns null for any operator other than +, - or x.
     */
    String getReadContent() {
        lst_jiewei.clear();
        lst_jinwei1.clear();
        lst_jinwei2.clear();
        String result = null;
        switch (symbol) {
            case "+":
                result = getplusContent();
                break;
            case "-":
                result = getDeleContent();
                break;
            case "x":
                result = getMultipContent();
                break;
        }
        return result;
    }

    /**
     * Top fills the width at its natural height, bottom is pinned to the parent's bottom, and the
     * center, centred horizontally, fills the space between them through the index and index1 ids.
     */
    void SetParams() {
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.
                LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(params1);

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.
                LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayout_top.setLayoutParams(params2);

        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(ViewGroup.
                LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout_bottom.setLayoutParams(params3);

        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(ViewGroup.
                LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params4.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params4.addRule(RelativeLayout.ABOVE, R.id.index1);
        params4.addRule(RelativeLayout.BELOW, R.id.index);
        relativeLayout_center.setLayoutParams(params4);

        // ll_WrapCenter is created once here; later builders only clear and refill it.
        ll_WrapCenter = new LinearLayout(mContext);
        relativeLayout_center.addView(ll_WrapCenter);
        ll_WrapCenter.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Produces the addition narration column by column from the units up, recording each carry in
     * lst_jinwei1. Example: 58 + 67 gives '8加7等于15,|,5加6加1等于12,|,' and carries [1, 1].
     */
    String getplusContent() {
        int numCount = getNum(NumLine1);
        int jinwei = 0, SumLine = 0;
        int num_A = NumLine1, num_B = NumLine2;
        String result = "";
        // Runs once per digit of NumLine1, so the column count comes from operand 1.
        for (int i = 0; i < numCount; i++) {
            // The remainder by Math.pow(10, 1), cast back to int, is the last digit, the same as %
            // 10.
            int temp1 = (int) (num_A % Math.pow(10, 1));
            int temp2 = (int) (num_B % Math.pow(10, 1));
            SumLine = temp1 + temp2 + jinwei;
            // The incoming carry is spoken only when it is non-zero.
            if (jinwei != 0) {
                result += temp1 + "加" + temp2 + "加" + jinwei + "等于" + SumLine + ",";
            } else {
                result += temp1 + "加" + temp2 + "等于" + SumLine + ",";
            }
            // '|' closes each column's segment, so Progress can map segment i to column i. A carry
            // is SumLine / 10, at most 1 since two digits plus a carry stay below 20.
            if (SumLine >= 10) {
                jinwei = SumLine / 10;
                lst_jinwei1.add(jinwei);
                result += "|,";
            } else {
                result += "|,";
                lst_jinwei1.add(0);
                jinwei = 0;
            }
            num_A /= 10;
            num_B /= 10;
        }
        return result;
    }

    /**
     * Produces the subtraction narration from the units up, recording in lst_jiewei whether each
     * column borrowed. Example 52 - 17: 2 < 7, so '2借1位等于12,12减7等于5|,,' is added with borrow 1;
     * the tens digit 5 then drops to 4 and '4减1等于3|,,' follows.
     */
    String getDeleContent() {
        int numCount = getNum(NumLine1);
        int flag = 0;
        int result = 0;
        int num_A = NumLine1, num_B = NumLine2;
        String str = "";
        for (int i = 0; i < numCount; i++) {
            int temp1 = num_A % 10;
            int temp2 = num_B % 10;
            result = temp1 - temp2;
            if (result < 0) {
                flag = 1;
                lst_jiewei.add(1);
                // A borrowing column speaks both the raised digit (temp1 + 10) and the new
                // difference (result + 10) in one segment, so it still maps to one Progress step.
                str += temp1 + "借1位" + "等于" + (temp1 + 10) + "," + (temp1 + 10) + "减" + temp2 + "等于" + (result + 10) + "|,,";
                temp1 = temp1 + 10;
                result = result + 10;
            } else {
                lst_jiewei.add(0);
                flag = 0;
                str += temp1 + "减" + temp2 + "等于" + result + "|,,";
            }
            // The shift comes before the decrement so the borrowed 1 is taken from the next higher
            // digit, not from the current one.
            num_A /= 10;
            if (flag == 1) {
                num_A--;
            }
            num_B /= 10;
        }
        return str;
    }

    /**
     * Narrates every single-digit product, then the addition of the two partial products. Example
     * 23 x 14: '3乘4等于12', '2乘4加1等于9', '3乘1等于3', '2乘1等于2', then 92 plus 23 shifted to 230 gives
     * '2加0等于2', '9加3等于12', '0加2加1等于3'. Product carries go to lst_jinwei1, addition carries to
     * lst_jinwei2.
     */
    String getMultipContent() {
        int NumLine1Count = getNum(NumLine1);
        int NumLine2Count = getNum(NumLine2);
        int NumLine1_A = NumLine1;
        int NumLine2_B = NumLine2;
        String result = "";
        int jinwei = 0;
        // The outer loop walks the multiplier digits from the units up and the inner loop the
        // multiplicand digits, so segments are numbered row by row, the order ProgressMulti2
        // expects.
        for (int i = 0; i < NumLine2Count; i++) {
            int temp = NumLine2_B % 10;
            for (int j = 0; j < NumLine1Count; j++) {
                // Each multiplier digit restarts from the full multiplicand with no carry, because
                // every row is a separate partial product.
                if (j == 0) {
                    NumLine1_A = NumLine1;
                    jinwei = 0;
                }
                int temp1 = NumLine1_A % 10;
                int SumLine = temp1 * temp + jinwei;
                if (jinwei != 0) {
                    result += temp1 + "乘" + temp + "加" + jinwei + "等于" + SumLine;
                } else {
                    result += temp1 + "乘" + temp + "等于" + SumLine;
                }
                if (SumLine >= 10) {
                    jinwei = SumLine / 10;
                    lst_jinwei1.add(jinwei);
                    result += ",|";
                } else {
                    lst_jinwei1.add(0);
                    result += ",|";
                    jinwei = 0;
                }
                NumLine1_A /= 10;
            }
            NumLine2_B /= 10;
        }

        //最后的加法运算
        int NumsumCount = getNum(NumLine3 + NumLine4 * 10);
        // NumLine3 and NumLine4 come from ViewMultiplication, which must already have run; the
        // second partial product is multiplied by 10 to line its columns up.
        int NumLine3_A = NumLine3;
        int NumLine4_B = NumLine4 * 10;
        // A one-digit multiplier leaves NumLine4 at 0, so no addition is narrated and lst_jinwei2
        // stays empty.
        if (NumLine4 == 0) {
            NumsumCount = 0;
        }
        jinwei = 0;
        int SumLine;
        for (int i = 0; i < NumsumCount; i++) {
            int temp1 = (int) (NumLine3_A % Math.pow(10, 1));
            int temp2 = (int) (NumLine4_B % Math.pow(10, 1));
            SumLine = temp1 + temp2 + jinwei;
            if (jinwei != 0) {
                result += temp1 + "加" + temp2 + "加" + jinwei + "等于" + SumLine + ",";
            } else {
                result += temp1 + "加" + temp2 + "等于" + SumLine + ",";
            }
            if (SumLine >= 10) {
                jinwei = SumLine / 10;
                lst_jinwei2.add(jinwei);
                result += "|";
            } else {
                result += "|";
                lst_jinwei2.add(0);
                jinwei = 0;
            }
            NumLine3_A /= 10;
            NumLine4_B /= 10;
        }

        return result;

    }

    /**
     * Stores and splits the exercise; it must be called before the view is created. Example: type
     * 3 with '3,4,5:q:+,-' gives compRequire1 [3, 4, 5] from field 0 and compRequire2 [+, -] from
     * field 2. Type 4 reads fields 1 and 3 instead, so its string needs at least four fields.
     */
    public void sendData(String str, int type) {
        Type = type;
        Index = str;
        compRequire = str.split(":");

        if (Type == 3) {
            compRequire1 = compRequire[0].split(",");
            compRequire2 = compRequire[2].split(",");
        } else if (Type == 4) {
            compRequire1 = compRequire[1].split(",");
            compRequire2 = compRequire[3].split(",");
        }
    }

    /**
     * Keeps the path so the close and return buttons can pass it to the fragment that replaces
     * this one.
     */
    @Override
    public void sendPath(String Path) {
        super.sendPath(Path);
        paths = Path;
    }


    /**
     * Sets the lowercase type, which AddViewBottom reads: 1 adds the return-to-board button. It is
     * separate from Type, which sendData sets.
     */
    public void SetType(int type) {
        this.type = type;
    }

    /**
     * Type 3 top area: the host template when wParam is set, otherwise the fixed three-operand
     * equation of AddViewtv.
     */
    void AddCenter3() {
        if (wParam != null) {
            AddCenter3_1();
        } else {
            AddViewtv();
        }
    }

    /**
     * Type 4 top area: the host template when wParam is set, otherwise AddCenter4_2, where every
     * operand and sign is a blank.
     */
    void AddCenter4() {
        if (wParam != null) {
            AddCenter3_1();
        } else {
            AddCenter4_2();
        }
    }

    /**
     * Path received through sendPath and handed on when this fragment is replaced.
     */
    String paths;
    /**
     * The seven slots of the fixed equation: operand, sign, operand, sign, operand, '=', answer.
     * The fixed builders give them ids so the keypad callback and Contrast can read them.
     */
    TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7;
    int color_2;
    /**
     * Set by SetType; 1 shows the return-to-board button.
     */
    int type;

    /**
     * Builds the top area from the host's template rows: literal entries become text and empty
     * ones clickable blanks numbered from tag. Each blank reuses any value stored for its id, so
     * earlier answers reappear.
     */
    void AddCenter3_1() {
        ll = new LinearLayout(mContext);
        relativeLayout_top.addView(ll);

        ImageView iv = new ImageView(mContext);
        iv.setImageResource(R.drawable.mb_close);
        RelativeLayout.LayoutParams params_icon = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 30),
                UIUtils.dip2px(mContext, 30));
        params_icon.setMargins(0, UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 10), 0);
        params_icon.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iv.setLayoutParams(params_icon);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing replaces this fragment with ShuShiFrag2 in content_fl, passing the path
                // and type 1.
                ShuShiFrag2 shuShiFrag2 = new ShuShiFrag2();
                shuShiFrag2.sendPath(paths);
                Log.e(TAG, "onClick: paths" + paths);
                shuShiFrag2.setType(1);
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.replace(R.id.content_fl, shuShiFrag2).commit();
            }
        });
        relativeLayout_top.addView(iv);

        // ll is the container the keypad callback and Contrast_mul search for blank ids.
        ll.setId(R.id.index1);
        RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        parentParams.setMargins(0, UIUtils.dip2px(mContext, 40), 0, 0);
        parentParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parentParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll.setLayoutParams(parentParams);
        ll.setOrientation(LinearLayout.VERTICAL);

        // One horizontal line per template row, stacked vertically and centred.
        for (int i = 0; i < wParam.length; i++) {
            LinearLayout linearLayout = new LinearLayout(mContext);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.setMargins(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 10), 0, 0);
            params1.gravity = Gravity.CENTER_HORIZONTAL;
            linearLayout.setLayoutParams(params1);
            ll.addView(linearLayout);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            // String.split drops trailing empty strings, so a row ending in a comma would lose its
            // last blank; appending _blank keeps it. Example: ',+,5,=,' becomes ',+,5,=,_blank'
            // and splits into ['', '+', '5', '=', '_blank'], with blanks at positions 0 and 4.
            if (wParam[i].endsWith(",")) {
                wParam[i] += "_blank";
            }

            String[] s1 = wParam[i].split(",");
            if (i == 0) {
                for (int j = 0; j < s1.length; j++) {
                    // Any entry other than an empty string or the _blank marker is printed as
                    // given.
                    if (!s1[j].equals("") && !s1[j].equals("_blank")) {
                        TextView textView = new TextView(mContext);
                        linearLayout.addView(textView);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                        params.gravity = Gravity.CENTER_VERTICAL;
                        textView.setLayoutParams(params);
                        textView.setTextSize(UIUtils.px2sp(mContext, 32));
                        textView.setText(s1[j]);
                    } else {
                        RelativeLayout relativeLayout = new RelativeLayout(mContext);
                        linearLayout.addView(relativeLayout);
                        // Blank numbering: the container gets id tag * 10 and its TextView id tag,
                        // so the click handler recovers the TextView id by dividing by 10.
                        // Example: the third blank has container 30 and text view 3.
                        relativeLayout.setId(tag * 10);

                        TextView tv = new TextView(mContext);
                        tv.setTextColor(getResources().getColor(R.color.textblack));
                        tv.setId(tag);
                        // Restores any answer stored for this id before tag moves on to the next
                        // number.
                        if (map_blanks.get(tag) != null) {
                            tv.setText(map_blanks.get(tag));
                        }
                        tag++;
                        relativeLayout.addView(tv);
                        RelativeLayout.LayoutParams params_tv = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        params_tv.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                        params_tv.addRule(RelativeLayout.CENTER_IN_PARENT);
                        tv.setLayoutParams(params_tv);

                        LinearLayout.LayoutParams params = null;
                        // On the first row odd positions are operator slots: a 30 dp circle tagged
                        // circle, which the click handler answers with the sign keypad. Even
                        // positions are 48 dp squares tagged square for numbers.
                        if (j % 2 == 1) {
                            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    UIUtils.dip2px(mContext, 30));
                            params.gravity = Gravity.CENTER_VERTICAL;
                            relativeLayout.setMinimumWidth(UIUtils.dip2px(mContext, 30));
                            relativeLayout.setTag("circle");
                            params.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                            relativeLayout.setBackgroundResource(R.drawable.circle_border_w1_38bb00);
                            tv.setTextSize(UIUtils.px2sp(mContext, 32));
                        } else if (j % 2 == 0) {
                            relativeLayout.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                            relativeLayout.setTag("square");
                            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    UIUtils.dip2px(mContext, 48));
                            params.gravity = Gravity.CENTER_VERTICAL;
                            relativeLayout.setMinimumWidth(UIUtils.dip2px(mContext, 48));
                            tv.setTextSize(UIUtils.px2sp(mContext, 32));
                        }
                        relativeLayout.setLayoutParams(params);
                        relativeLayout.setOnClickListener(new click());
                    }
                }
            } else {
                // Rows after the first hold only number blanks, all square, continuing the same id
                // scheme from tag.
                for (int j = 0; j < s1.length; j++) {
                    if (!s1[j].equals("") && !s1[j].equals("_blank")) {
                        TextView textView = new TextView(mContext);
                        textView.setTextColor(getResources().getColor(R.color.textblack));
                        linearLayout.addView(textView);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                        params.gravity = Gravity.CENTER_VERTICAL;
                        textView.setLayoutParams(params);
                        textView.setTextSize(UIUtils.px2sp(mContext, 32));
                        textView.setText(s1[j]);
                    } else {
                        RelativeLayout relativeLayout = new RelativeLayout(mContext);
                        linearLayout.addView(relativeLayout);
                        relativeLayout.setId(tag * 10);

                        relativeLayout.setTag("square");
                        relativeLayout.setBackgroundResource(R.drawable.border_w1_c9_38bb00);

                        TextView tv = new TextView(mContext);
                        tv.setId(tag);
                        if (map_blanks.get(tag) != null) {
                            tv.setText(map_blanks.get(tag));
                        }
                        tag++;
                        relativeLayout.addView(tv);
                        RelativeLayout.LayoutParams params_tv = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        params_tv.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                        params_tv.addRule(RelativeLayout.CENTER_IN_PARENT);
                        tv.setLayoutParams(params_tv);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                UIUtils.dip2px(mContext, 48));
                        params.gravity = Gravity.CENTER_VERTICAL;
                        relativeLayout.setMinimumWidth(UIUtils.dip2px(mContext, 48));
                        tv.setTextSize(UIUtils.px2sp(mContext, 32));
                        tv.setTextColor(getResources().getColor(R.color.textblack));
                        relativeLayout.setLayoutParams(params);
                        relativeLayout.setOnClickListener(new click());
                    }
                }
            }
        }
    }

    /**
     * Next blank number, starting at 1; after AddCenter3_1 it is one past the last blank id, the
     * bound Contrast_mul uses.
     */
    int tag = 1;

    /**
     * Type 3 fixed layout: the three operands and both signs are printed from the exercise and
     * only the answer square (container 70, text view 7) can be filled. Closing goes back to
     * ShuShiFrag.
     */
    void AddViewtv() {

        ll = new LinearLayout(mContext);
        relativeLayout_top.addView(ll);

        ImageView iv = new ImageView(mContext);
        iv.setImageResource(R.drawable.mb_close);
        RelativeLayout.LayoutParams params_icon = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 30),
                UIUtils.dip2px(mContext, 30));
        params_icon.setMargins(0, UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 10), 0);
        params_icon.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iv.setLayoutParams(params_icon);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShuShiFrag shuShiFrag = new ShuShiFrag();
                shuShiFrag.sendPath(paths);
                Log.e(TAG, "onClick: paths" + paths);
                shuShiFrag.setType(1);
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.replace(R.id.content_fl, shuShiFrag).commit();
            }
        });
        relativeLayout_top.addView(iv);

        ll.setId(R.id.index1);

        RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                UIUtils.dip2px(mContext, 48));

        parentParams.setMargins(0, UIUtils.dip2px(mContext, 40), 0, 0);
        parentParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parentParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll.setLayoutParams(parentParams);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.gravity = Gravity.CENTER_VERTICAL;

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
        params2.gravity = Gravity.CENTER_VERTICAL;

        tv1 = new TextView(mContext);
        tv1.setLayoutParams(params1);
        tv1.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv1.setTextSize(UIUtils.px2sp(mContext, 48));
        tv1.getPaint().setFakeBoldText(true);
        ll.addView(tv1);

        // Operands and signs are first written here and rewritten at the end of the method, where
        // the signs come from compRequire[2].
        tv1.setText(compRequire1[0]);

        tv2 = new TextView(mContext);
        tv2.setLayoutParams(params2);
        tv2.setTextSize(UIUtils.px2sp(mContext, 48));
        tv2.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv2.getPaint().setFakeBoldText(true);
        ll.addView(tv2);
        tv2.setText("+");

        tv3 = new TextView(mContext);
        tv3.setLayoutParams(params1);
        tv3.setTextSize(UIUtils.px2sp(mContext, 48));
        tv3.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv3.getPaint().setFakeBoldText(true);
        ll.addView(tv3);
        tv3.setText(compRequire1[1]);

        tv4 = new TextView(mContext);
        tv4.setLayoutParams(params2);
        tv4.setTextSize(UIUtils.px2sp(mContext, 48));
        tv4.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv4.getPaint().setFakeBoldText(true);
        ll.addView(tv4);
        tv4.setText("+");

        tv5 = new TextView(mContext);
        tv5.setLayoutParams(params1);
        tv5.setTextSize(UIUtils.px2sp(mContext, 48));
        tv5.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv5.getPaint().setFakeBoldText(true);
        ll.addView(tv5);
        tv5.setText(compRequire1[2]);

        tv6 = new TextView(mContext);
        tv6.setLayoutParams(params2);
        tv6.setTextSize(UIUtils.px2sp(mContext, 48));
        tv6.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv6.getPaint().setFakeBoldText(true);
        ll.addView(tv6);
        tv6.setText("=");

        // Container id 70 divides to 7 in the click handler, the id of tv7, which makeCalculate
        // reads for type 3.
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setTag("square");
        relativeLayout.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 48));
        relativeLayout.setLayoutParams(params);

        tv7 = new TextView(mContext);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params3.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(tv7);
        relativeLayout.setId(70);
        tv7.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv7.setLayoutParams(params3);
        tv7.setTextSize(UIUtils.px2sp(mContext, 48));
        tv7.getPaint().setFakeBoldText(true);

        ll.addView(relativeLayout);
        tv7.setText("");
        relativeLayout.setOnClickListener(new click());

        // Ids 1 to 7 follow slot order, so findViewById(7) on ll reaches the answer.
        tv1.setId(1);
        tv2.setId(2);
        tv3.setId(3);
        tv4.setId(4);
        tv5.setId(5);
        tv6.setId(6);
        tv7.setId(7);

        tv1.setText(compRequire1[0]);
        tv3.setText(compRequire1[1]);
        // With two comma-separated signs the first goes between operands 1 and 2 and the second
        // between 2 and 3; a single sign is shown in both places.
        if (compRequire[2].split(",").length > 1) {
            tv2.setText(compRequire[2].split(",")[0]);
            tv4.setText(compRequire[2].split(",")[1]);
        } else {
            tv2.setText(compRequire[2]);
            tv4.setText(compRequire[2]);
        }
        tv5.setText(compRequire1[2]);
    }

    LinearLayout ll;

    /**
     * Type 4 fixed layout where every operand, both signs and the answer are blanks and '=' is the
     * only fixed cell. Containers take ids 10 to 70 and their text views 1 to 7, so the click
     * handler maps a container to its text view by dividing by 10.
     */
    void AddCenter4_2() {

        ImageView iv = new ImageView(mContext);
        iv.setImageResource(R.drawable.mb_close);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 30),
                UIUtils.dip2px(mContext, 30));
        params.setMargins(0, UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 10), 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iv.setLayoutParams(params);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShuShiFrag2 shuShiFrag2 = new ShuShiFrag2();
                shuShiFrag2.sendPath(paths);
                Log.e(TAG, "onClick: paths" + paths);
                shuShiFrag2.setType(1);
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.replace(R.id.content_fl, shuShiFrag2).commit();
            }
        });
        // ll is added before the close icon and gets a 40 dp top margin and a centre-horizontal
        // rule inside the top layer.
        ll = new LinearLayout(mContext);
        relativeLayout_top.addView(ll);
        ll.setId(R.id.index1);
        relativeLayout_top.addView(iv);

        RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                UIUtils.dip2px(mContext, 48));

        parentParams.setMargins(0, UIUtils.dip2px(mContext, 40), 0, 0);

        parentParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll.setLayoutParams(parentParams);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        // 48 dp squares hold numbers; 30 dp circles, vertically centred with side margins, hold
        // signs.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 48));
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30));
        params2.gravity = Gravity.CENTER_VERTICAL;
        params2.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);

        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params3.addRule(RelativeLayout.CENTER_IN_PARENT);

        RelativeLayout rl1 = new RelativeLayout(mContext);
        rl1.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        rl1.setTag("square");
        rl1.setLayoutParams(params1);
        rl1.setOnClickListener(new click());
        rl1.setId(10);

        RelativeLayout rl2 = new RelativeLayout(mContext);
        rl2.setBackgroundResource(R.drawable.circle_w1_5e5e5e);
        rl2.setLayoutParams(params2);
        rl2.setOnClickListener(new click());
        // Any tag other than square sends the click handler to the sign keypad, so these circles
        // get the operator keypad.
        rl2.setTag("ciecle");
        rl2.setId(20);

        RelativeLayout rl3 = new RelativeLayout(mContext);
        rl3.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        rl3.setLayoutParams(params1);
        rl3.setTag("square");
        rl3.setOnClickListener(new click());
        rl3.setId(30);

        RelativeLayout rl4 = new RelativeLayout(mContext);
        rl4.setBackgroundResource(R.drawable.circle_w1_5e5e5e);
        rl4.setLayoutParams(params2);
        rl4.setTag("ciecle");
        rl4.setOnClickListener(new click());
        rl4.setId(40);

        RelativeLayout rl5 = new RelativeLayout(mContext);
        rl5.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        rl5.setLayoutParams(params1);
        rl5.setTag("square");
        rl5.setOnClickListener(new click());
        rl5.setId(50);

        // The '=' cell has no id, tag or click handler and cannot be edited.
        RelativeLayout rl6 = new RelativeLayout(mContext);
        rl6.setLayoutParams(params2);

        RelativeLayout rl7 = new RelativeLayout(mContext);
        rl7.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        rl7.setLayoutParams(params1);
        rl7.setTag("square");
        rl7.setOnClickListener(new click());
        rl7.setId(70);

        tv1 = new TextView(mContext);
        rl1.addView(tv1);
        tv1.setTextSize(UIUtils.px2sp(mContext, 50));
        tv1.setLayoutParams(params3);
        tv1.getPaint().setFakeBoldText(true);

        tv2 = new TextView(mContext);
        rl2.addView(tv2);
        tv2.setTextSize(UIUtils.px2sp(mContext, 44));
        tv2.setLayoutParams(params3);
        tv2.getPaint().setFakeBoldText(true);

        tv3 = new TextView(mContext);
        rl3.addView(tv3);
        tv3.setTextSize(UIUtils.px2sp(mContext, 50));
        tv3.setLayoutParams(params3);
        tv3.getPaint().setFakeBoldText(true);

        tv4 = new TextView(mContext);
        rl4.addView(tv4);
        tv4.setTextSize(UIUtils.px2sp(mContext, 44));
        tv4.setLayoutParams(params3);
        tv4.getPaint().setFakeBoldText(true);

        tv5 = new TextView(mContext);
        rl5.addView(tv5);
        tv5.setTextSize(UIUtils.px2sp(mContext, 50));
        tv5.setLayoutParams(params3);
        tv5.getPaint().setFakeBoldText(true);

        tv6 = new TextView(mContext);
        tv6.setTextSize(UIUtils.px2sp(mContext, 44));
        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params6.addRule(RelativeLayout.CENTER_IN_PARENT);
        tv6.setLayoutParams(params6);
        tv6.getPaint().setFakeBoldText(true);
        tv6.setText("=");
        rl6.addView(tv6);

        tv7 = new TextView(mContext);
        rl7.addView(tv7);
        tv7.setTextSize(UIUtils.px2sp(mContext, 50));
        tv7.setLayoutParams(params3);
        tv7.getPaint().setFakeBoldText(true);


        ll.addView(rl1);
        ll.addView(rl2);
        ll.addView(rl3);
        ll.addView(rl4);
        ll.addView(rl5);
        ll.addView(rl6);
        ll.addView(rl7);

        // tv6 gets no id since it is fixed; these ids match the map_blanks keys restored below.
        tv1.setId(1);
        tv2.setId(2);
        tv3.setId(3);
        tv4.setId(4);
        tv5.setId(5);
        tv7.setId(7);

        // Each stored answer is copied back and its view re-centred in its container.
        if (map_blanks.get(1) != null) {
            tv1.setText(map_blanks.get(1));
            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params5.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv1.setLayoutParams(params5);
        }

        if (map_blanks.get(2) != null) {
            Log.e(TAG, "AddCenter4_2: " + map_blanks.get(2));
            TextView tv = ll.findViewById(2);
            tv2.setText(map_blanks.get(2));
            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params5.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv2.setLayoutParams(params5);
        }

        if (map_blanks.get(3) != null) {
            tv3.setText(map_blanks.get(3));
            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params5.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv3.setLayoutParams(params5);
        }

        if (map_blanks.get(4) != null) {
            Log.e(TAG, "AddCenter4_2: " + map_blanks.get(4));
            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params5.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv4.setLayoutParams(params5);
            tv4.setText(map_blanks.get(4));
        }

        if (map_blanks.get(5) != null) {
            Log.e(TAG, "AddCenter4_2: " + map_blanks.get(5));
            tv5.setText(map_blanks.get(5));
            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params5.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv5.setLayoutParams(params5);
        }
    }

    /**
     * Bottom bar: a demonstration button on the left, and a return-to-board button on the right
     * when type is 1.
     */
    void AddViewBottom() {

        RelativeLayout rl = new RelativeLayout(mContext);
        relativeLayout_bottom.addView(rl);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 115), UIUtils.dip2px(mContext, 30));

        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(UIUtils.dip2px(mContext, 15), 0, 0, 0);
        rl.setBackgroundResource(R.drawable.border_c30_slo_qianlv);
        rl.setLayoutParams(params);

        LinearLayout ll = new LinearLayout(mContext);
        rl.addView(ll);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        ll.setLayoutParams(params1);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        iv1 = new ImageView(mContext);
        ll.addView(iv1);
        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 15));
        param1.setMargins(0, 0, UIUtils.dip2px(mContext, 8), 0);
        param1.gravity = Gravity.CENTER_VERTICAL;
        iv1.setLayoutParams(param1);
        iv1.setImageResource(R.drawable.ss_play);
        TextView tv1 = new TextView(mContext);
        ll.addView(tv1);
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        param2.gravity = Gravity.CENTER_VERTICAL;
        tv1.setLayoutParams(param2);
        tv1.setTextColor(getResources().getColor(R.color.titleSelect));
        tv1.setTextSize(UIUtils.px2sp(mContext, 30));
        tv1.setText("算式演示");

        // Replays the demonstration: re-parses the operands (decimals keep earlier integer
        // values), resets the step and operator, shows the stop icon and starts Play_division.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    NumLine1 = Integer.parseInt(compRequire1[0]);
                    NumLine2 = Integer.parseInt(compRequire1[1]);
                } catch (Exception e) {
                }

                iv1.setImageResource(R.drawable.ss_stop);
                CurrentStep = 0;
                symbol = compRequire2[0];
                Log.e(TAG, "onClick: " + DivisionContent);
                Play_division();
            }
        });

        // Only a fragment set up with SetType(1) offers the way back to the drawing board.
        if (type == 1) {
            RelativeLayout backToBoardBox = new RelativeLayout(mContext);
            relativeLayout_bottom.addView(backToBoardBox);
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 115), UIUtils.dip2px(mContext, 30));
            params2.addRule(RelativeLayout.CENTER_VERTICAL);
            params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params2.setMargins(UIUtils.dip2px(mContext, 0), 0, UIUtils.dip2px(mContext, 15), 0);
            backToBoardBox.setBackgroundResource(R.drawable.border_c30_slo_ffe6ba);

            backToBoardBox.setLayoutParams(params2);

            LinearLayout ll3 = new LinearLayout(mContext);
            backToBoardBox.addView(ll3);
            RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params9.addRule(RelativeLayout.CENTER_IN_PARENT);
            ll3.setLayoutParams(params9);
            ll3.setOrientation(LinearLayout.HORIZONTAL);

            ImageView iv4 = new ImageView(mContext);
            ll3.addView(iv4);
            LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 15));
            params6.setMargins(0, 0, UIUtils.dip2px(mContext, 8), 0);
            params6.gravity = Gravity.CENTER_VERTICAL;
            iv4.setLayoutParams(params6);
            iv4.setImageResource(R.drawable.hb);

            TextView tv0 = new TextView(mContext);
            ll3.addView(tv0);
            LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params4.gravity = Gravity.CENTER_VERTICAL;
            tv0.setLayoutParams(params4);

            tv0.setTextColor(getResources().getColor(R.color.ff8a00));
            tv0.setTextSize(UIUtils.px2sp(mContext, 30));
            tv0.setText("返回画板");

            ll3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The draft fragment receives the same raw exercise string and Type, so it can
                    // split the data as sendData did here, plus type 1 and the path.
                    ShuShiDraftFrag shuShiDraftFrag = new ShuShiDraftFrag();
                    shuShiDraftFrag.SetType(1);
                    shuShiDraftFrag.sendData(Index, Type);
                    shuShiDraftFrag.sendPath(paths);
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    fragmentTransaction.replace(R.id.content_fl, shuShiDraftFrag).commit();
                }
            });

        }

    }

    /**
     * Rebuilds the division for the current operands, plays DivisionContent through the base
     * class's voice player vp, and installs callbacks that advance steps and highlight the layout.
     */
    void Play_division() {
        // Rebuilding resets and refills DivisionContent, so the spoken text matches the drawn
        // steps.
        if (!NumLine2_S.contains(".") && !NumLine1_S.contains(".")) {
            ViewDivision();
        } else {
            ViewDivision_point();
        }

        String contndt = DivisionContent;
        vp.play(activity, 0, true, contndt, relativeLayout_bottom, lessonid, uid, itemIndex, "frag", true);

        VoiceCompleteInterface voiceInterface = new VoiceCompleteInterface() {
            @Override
            public void Complete(int select) {

                // Completion advances CurrentStep; a further step would divide StepOneResult by
                // operand 2 with the second operator, otherwise the play icon returns.
                CurrentStep++;
                if (CurrentStep < TotalStep) {
                    NumLine1 = StepOneResult;
                    NumLine2 = Integer.parseInt(compRequire1[2]);
                    if (compRequire2.length > 1) {
                        symbol = compRequire2[1];
                    }
                    Play_division();
                } else {
                    iv1.setImageResource(R.drawable.ss_play);
                }
            }

            @Override
            public void progress(int progress) {
                // Splitting on '|' gives one segment per quotient digit plus the closing phrase;
                // the same integer-or-decimal test as the builder picks the matching highlighter.
                if (!NumLine2_S.contains(".") && !NumLine1_S.contains(".")) {
                    ProgressDivision(progress, DivisionContent.split("\\|"), DivisionContent);
                } else {
                    ProgressDivision_point(progress, DivisionContent.split("\\|"), DivisionContent);
                }
            }

            @Override
            public void paused(View v) {

            }
        };

        vp.SetVoiceInterface(voiceInterface);
    }

    /**
     * Column-arithmetic counterpart of Play_division for +, - and x: draws the grid, builds and
     * plays the narration, then writes carries and borrow marks into the grid.
     */
    void Play() {

        // Must precede getReadContent: for x it runs ViewMultiplication, which sets NumLine3 and
        // NumLine4 that the narration reads, and the carry loops below need the tagged cells it
        // creates.
        AddViewChange();

        //将所有运算的语音连接在一起

        String contndt = getReadContent();
        vp.play(activity, 0, true, contndt, relativeLayout_bottom, lessonid, uid, itemIndex, "frag");

        String[] con = contndt.split("\\|");

        VoiceCompleteInterface voiceInterface = new VoiceCompleteInterface() {
            @Override
            public void Complete(int select) {

                // Same chaining rule as Play_division: a second step would use StepOneResult,
                // operand 2 and the second operator.
                CurrentStep++;
                if (CurrentStep < TotalStep) {
                    NumLine1 = StepOneResult;
                    NumLine2 = Integer.parseInt(compRequire1[2]);
                    if (compRequire2.length > 1) {
                        symbol = compRequire2[1];
                    }
                    Play();
                }
            }

            @Override
            public void progress(int progress) {
                // Multiplication segments follow getMultipContent's row-by-row order and need
                // ProgressMulti2; + and - use one segment per column.
                if (symbol.equals("x")) {
                    ProgressMulti2(progress, contndt.split("\\|"), contndt);
                } else {
                    Progress(progress, contndt.split("\\|"), contndt);
                }
            }

            @Override
            public void paused(View v) {
            }

        };
        vp.SetVoiceInterface(voiceInterface);

        // Entry i sits above column i + 1, the column that lent; dots exist only for columns 0 to
        // NumCount-2, so the loop stops one short of the list size. A borrow gets the red dot
        // background, no borrow the white one.
        for (int i = 0; i < lst_jiewei.size() - 1; i++) {
            if (lst_jiewei.get(i) != 0) {
                baseview.findViewWithTag(i + "point").setBackgroundResource(R.drawable.shapecircleredpoint);
            } else {
                baseview.findViewWithTag(i + "point").setBackgroundResource(R.drawable.shapecirclewhitepoint);
            }
        }

        // Non-zero carries are printed in the carry row; cells with no matching tag are skipped.
        for (int i = 0; i < lst_jinwei1.size(); i++) {
            if (lst_jinwei1.get(i) != 0) {
                TextView textView = baseview.findViewWithTag(i + "line3");
                if (textView != null) {
                    textView.setText("" + lst_jinwei1.get(i));
                }
            }
        }

        // Carries of the final multiplication addition go into the line6 row built by
        // ViewMultiplication.
        for (int i = 0; i < lst_jinwei2.size(); i++) {
            if (lst_jinwei2.get(i) != 0) {
                TextView textView = baseview.findViewWithTag(i + "line6");
                if (textView != null) {
                    textView.setText("" + lst_jinwei2.get(i));
                }
            }
        }
    }

    /**
     * Highlights decimal division steps. Before the closing phrase, the step whose segment is
     * being spoken is revealed and coloured titleSelect together with the divisor digits and its
     * quotient digit, while other steps revert to suanzhunum; once the closing segment starts,
     * every step row settles and every quotient digit is highlighted.
     */
    void ProgressDivision_point(int progress, String[] strs, String contndt) {
        // Sized from tag_divisor_int and quotients, both set by the latest ViewDivision_point
        // build.
        TextView[] tvs_divisor = new TextView[tag_divisor_int];
        TextView[] tv_quotients = new TextView[quotients.length()];
        Log.e(TAG, "ProgressDivision_point: 1111111" + strs.length + "         " + tag_divisor_int);

        for (int i = 0; i < tag_divisor_int; i++) {
            tvs_divisor[i] = baseview.findViewWithTag("divisor_int" + i);
        }

        // Resets the divisor digits on each call; entries whose tag was not found are null, and
        // the empty catch lets the loop continue past them.
        for (int k = 0; k < tvs_divisor.length; k++) {
            try {
                tvs_divisor[k].setTextColor(getResources().getColor(R.color.suanzhunum));
            } catch (Exception e) {

            }
        }

        for (int i = 0; i < quotients.length(); i++) {
            tv_quotients[i] = baseview.findViewWithTag("quotient" + i);
        }

        // The threshold is the start of the last segment, scaled by 100 over the text length less
        // the segment count; getContentLenght explains how starts are counted.
        if (progress >= getContentLenght(strs.length - 1, strs) * 100 / (contndt.length() - strs.length)) {

            for (int k = 0; k < tvs_divisor.length; k++) {
                try {
                    tvs_divisor[k].setTextColor(getResources().getColor(R.color.suanzhunum));
                } catch (Exception e) {

                }
            }

            for (int k = 0; k < tv_quotients.length; k++) {
                try {
                    tv_quotients[k].setTextColor(getResources().getColor(R.color.titleSelect));
                } catch (Exception e) {

                }
            }
            for (int i = 0; i < quotients.length(); i++) {
                LinearLayout ll1 = baseview.findViewWithTag("Division_ll1" + i);
                LinearLayout ll2 = baseview.findViewWithTag("Division_ll2" + i);
                for (int j = 0; j < ll1.getChildCount(); j++) {
                    TextView tv = (TextView) ll1.getChildAt(j);
                    try {
                        tv.setTextColor(getResources().getColor(R.color.suanzhunum));
                    } catch (Exception e) {

                    }
                }

                for (int j = 0; j < ll2.getChildCount(); j++) {
                    TextView tv = (TextView) ll2.getChildAt(j);
                    try {
                        tv.setTextColor(getResources().getColor(R.color.suanzhunum));
                    } catch (Exception e) {

                    }
                }
            }
        } else {
            // Step i of AddDivision_2_point is tagged Division_ll1 i, Division_view i and
            // Division_ll2 i; an index with no such tag has no step and is skipped.
            for (int i = 0; i < strs.length; i++) {
                LinearLayout ll1 = baseview.findViewWithTag("Division_ll1" + i);
                LinearLayout ll2 = baseview.findViewWithTag("Division_ll2" + i);
                View v = baseview.findViewWithTag("Division_view" + i);
                if (ll1 != null) {
                    // The active window runs from this segment's start to the next one's; a step
                    // revealed here stays visible afterwards and only its colour reverts.
                    if (progress >= getContentLenght(i, strs) * 100 / (contndt.length() - strs.length)
                            && progress < getContentLenght(i + 1, strs) * 100 / (contndt.length() - strs.length)) {
                        ll1.setVisibility(View.VISIBLE);
                        ll2.setVisibility(View.VISIBLE);
                        v.setVisibility(View.VISIBLE);
                        for (int k = 0; k < ll1.getChildCount(); k++) {
                            TextView tv = (TextView) ll1.getChildAt(k);
                            try {
                                tv.setTextColor(getResources().getColor(R.color.titleSelect));
                            } catch (Exception e) {

                            }
                        }

                        for (int k = 0; k < tvs_divisor.length; k++) {
                            try {
                                tvs_divisor[k].setTextColor(getResources().getColor(R.color.titleSelect));
                            } catch (Exception e) {

                            }
                        }

                        // Quotient digit i belongs to step i; the bound check skips indexes with
                        // no digit.
                        if (i < tv_quotients.length) {
                            try {
                                tv_quotients[i].setTextColor(getResources().getColor(R.color.titleSelect));
                            } catch (Exception e) {

                            }
                        }
                    } else {

                        for (int k = 0; k < ll1.getChildCount(); k++) {
                            TextView tv = (TextView) ll1.getChildAt(k);
                            try {
                                tv.setTextColor(getResources().getColor(R.color.suanzhunum));
                            } catch (Exception e) {

                            }
                        }

                        if (i < tv_quotients.length) {
                            try {
                                tv_quotients[i].setTextColor(getResources().getColor(R.color.suanzhunum));
                            } catch (Exception e) {

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Highlights integer division steps. Segment i maps to quotient digit tv_tag_quotient i, its
     * product digits tv_i_j, and the divider and remainder row tagged v_i and ll_i from
     * AddDivision_2.
     */
    void ProgressDivision(int progress, String[] strs, String contndt) {
        Log.e(TAG, "ProgressDivision: " + progress + strs + contndt);
        TextView tv_dividend = baseview.findViewWithTag("dividend");

        // First pass: every step whose segment has already started, except the closing one, is
        // settled back to suanzhunum.
        for (int i = 0; i < strs.length; i++) {
            if (progress >= getContentLenght(i, strs) * 100 / (contndt.length() - strs.length)) {
                tv_dividend.setTextColor(getResources().getColor(R.color.suanzhunum));
            } else {
                tv_dividend.setTextColor(getResources().getColor(R.color.suanzhunum));
            }

            if (i < strs.length - 1 && progress >= getContentLenght(i, strs) * 100 / (contndt.length() - strs.length)) {
                TextView tv_quotien = baseview.findViewWithTag("tv_tag_quotient" + i);
                tv_quotien.setTextColor(getResources().getColor(R.color.suanzhunum));

                // Probes product digit indexes 0 to 9; tags that do not exist return null and are
                // skipped.
                for (int j = 0; j < 10; j++) {
                    TextView tv = baseview.findViewWithTag("tv_" + i + "_" + j);
                    if (tv != null) {
                        tv.setTextColor(getResources().getColor(R.color.suanzhunum));
                    }
                }
            }
        }
        // Second pass reveals and highlights the active step. Example 156 / 12 with
        // DivisionContent '1乘12等于12,|3乘12等于36,|商13,余0': segment lengths 9, 9 and 6, text length
        // 26, so the divisor is 26 - 3 = 23; step 0 is active below 39 (900 / 23), step 1 from 39
        // up to 91 (2100 / 23), and the closing phrase from 91 on.
        for (int i = 0; i < strs.length; i++) {
            // tv_dividend, NumLine2 drawn left of the bracket, takes a colour on every pass of
            // this loop, so its final colour comes from the last segment: suanzhunum while the
            // closing phrase is active, titleSelect otherwise.
            if (progress >= getContentLenght(i, strs) * 100 / (contndt.length() - strs.length)
                    && progress < getContentLenght(i + 1, strs) * 100 / (contndt.length() - strs.length)) {
                tv_dividend.setTextColor(getResources().getColor(R.color.suanzhunum));
            } else {
                tv_dividend.setTextColor(getResources().getColor(R.color.titleSelect));
            }
            if (i < strs.length - 1 && progress >= getContentLenght(i, strs) * 100 / (contndt.length() - strs.length)
                    && progress < getContentLenght(i + 1, strs) * 100 / (contndt.length() - strs.length)) {
                TextView tv_quotient = baseview.findViewWithTag("tv_tag_quotient" + i);
                tv_quotient.setVisibility(View.VISIBLE);
                tv_quotient.setTextColor(getResources().getColor(R.color.titleSelect));
                for (int j = 0; j < 10; j++) {
                    TextView textview = baseview.findViewWithTag("tv_" + i + "_" + j);
                    if (textview != null) {
                        textview.setVisibility(View.VISIBLE);
                        textview.setTextColor(getResources().getColor(R.color.titleSelect));
                    }
                }
                // The divider and remainder row appear together with their step, so the division
                // unfolds one digit at a time.
                baseview.findViewWithTag("v_" + i).setVisibility(View.VISIBLE);
                LinearLayout ll = baseview.findViewWithTag("ll_" + i);
                ll.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Highlights multiplication narration. With n1 and n2 the digit counts, segments 0 to n1*n2 -
     * 1 are single-digit products, the first n1 for the multiplier's units digit and the rest for
     * its next digit; later segments are columns of the final addition.
     */
    void ProgressMulti2(int progress, String[] strs, String contndt) {
        // Every tagged cell is reset first so that only the active segment stays highlighted.
        for (int i = 0; i < strs.length; i++) {
            TextView position1 = baseview.findViewWithTag(i + "line1");
            TextView position2 = baseview.findViewWithTag(i + "line2");
            TextView position3 = baseview.findViewWithTag(i + "line3");
            TextView position4 = baseview.findViewWithTag(i + "line4");
            TextView position5 = baseview.findViewWithTag(i + "line5");
            TextView position6 = baseview.findViewWithTag(i + "line6");
            TextView position7 = baseview.findViewWithTag(i + "line7");
            if (position1 != null) {
                position1.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
            if (position2 != null) {
                position2.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
            if (position3 != null) {
                position3.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
            if (position4 != null) {
                position4.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
            if (position5 != null) {
                position5.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
            if (position6 != null) {
                position6.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
            if (position7 != null) {
                position7.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
        }

        TextView textview;
        int NumLine1Num = getNum(NumLine1);
        int NumLine2Num = getNum(NumLine2);
        for (int i = 0; i < strs.length; i++) {
            if (progress >= getContentLenght(i, strs) * 100 / (contndt.length() - strs.length)
                    && progress < getContentLenght(i + 1, strs) * 100 / (contndt.length() - strs.length)) {
                if (i < NumLine1Num * NumLine2Num) {
                    // First row: multiplicand digit i times '0line2', the multiplier's units
                    // digit. The carry into column i (tag i - 1) is highlighted, the outgoing
                    // carry revealed, and product digit i of line4 shown.
                    if (i / NumLine1Num == 0) {
                        TextView position_a = baseview.findViewWithTag(i + "line1");
                        TextView position_b = baseview.findViewWithTag("0line2");
                        TextView position_c = baseview.findViewWithTag(i + "line3");
                        TextView position_d = baseview.findViewWithTag(i + "line4");
                        TextView position_e = baseview.findViewWithTag((i - 1) + "line3");
                        TextView position_f = null;
                        // At the last digit of the row, cell n1 of line4 is revealed too; it
                        // exists when the partial product is one digit longer than the
                        // multiplicand, e.g. 23 x 5 = 115.
                        if (i == NumLine1Num - 1) {
                            position_f = baseview.findViewWithTag((i + 1) + "line4");
                        }
                        if (position_a != null) {
                            position_a.setTextColor(getResources().getColor(R.color.titleSelect));
                            position_a.setVisibility(View.VISIBLE);
                        }
                        if (position_b != null) {
                            position_b.setTextColor(getResources().getColor(R.color.titleSelect));
                            position_b.setVisibility(View.VISIBLE);
                        }
                        if (position_c != null) {
                            if (position_e != null) {
                                position_e.setTextColor(getResources().getColor(R.color.titleSelect));
                            }
                            position_c.setVisibility(View.VISIBLE);
                        }
                        if (position_d != null) {
                            position_d.setTextColor(getResources().getColor(R.color.titleSelect));
                            position_d.setVisibility(View.VISIBLE);
                        }
                        if (position_f != null) {
                            position_f.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Second row: subtracting n1 gives the multiplicand digit, '1line2' is the
                        // multiplier's second digit, and the result goes to the line5 row, whose
                        // cell k sits one column left of line4's cell k.
                        TextView position_a = baseview.findViewWithTag((i - NumLine1Num) + "line1");
                        TextView position_b = baseview.findViewWithTag("1line2");
                        TextView position_c = baseview.findViewWithTag((i - NumLine1Num) + "line5");
                        TextView position_d = null;
                        // The very last product also reveals the extra leading cell of line5,
                        // present when that partial product is one digit longer than the
                        // multiplicand, e.g. 5 x 23 = 115 in 23 x 54.
                        if (i == NumLine1Num * NumLine2Num - 1) {
                            position_d = baseview.findViewWithTag((i + 1 - NumLine1Num) + "line5");
                        }
                        if (position_a != null) {
                            position_a.setTextColor(getResources().getColor(R.color.titleSelect));
                            position_a.setVisibility(View.VISIBLE);
                        }
                        if (position_b != null) {
                            position_b.setTextColor(getResources().getColor(R.color.titleSelect));
                            position_b.setVisibility(View.VISIBLE);
                        }
                        if (position_c != null) {
                            position_c.setTextColor(getResources().getColor(R.color.titleSelect));
                            position_c.setVisibility(View.VISIBLE);
                        }
                        if (position_d != null) {
                            position_d.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Addition segments: c = i - n1*n2 is the column. Line4 digit c and line5
                    // digit c - 1 (the same screen column, as line5 is shifted) are highlighted,
                    // sum digit line7 c and carry line6 c revealed, and the incoming carry line6 c
                    // - 1 highlighted. Column 0 has no line5 partner because that cell, -1line5,
                    // holds the shift zero. The closing segment uses its own threshold over the
                    // whole text length.
                    if (progress >= getContentLenght(i, strs) * 100 / contndt.length() && (i == strs.length - 1)) {
                        baseview.findViewWithTag("view").setVisibility(View.VISIBLE);
                        textview = baseview.findViewWithTag((i - NumLine1Num * NumLine2Num) + "line4");
                        TextView position_b = null;
                        if (i != NumLine1Num * NumLine2Num) {
                            position_b = baseview.findViewWithTag((i - 1 - NumLine1Num * NumLine2Num) + "line5");
                        }
                        TextView position_c = baseview.findViewWithTag((i - NumLine1Num * NumLine2Num) + "line6");
                        TextView position_d = baseview.findViewWithTag((i - 1 - NumLine1Num * NumLine2Num) + "line6");
                        TextView position_e = baseview.findViewWithTag((i - NumLine1Num * NumLine2Num) + "line7");
                        if (textview != null) {
                            textview.setTextColor(getResources().getColor(R.color.titleSelect));
                            textview.setVisibility(View.VISIBLE);
                        }
                        if (position_b != null) {
                            position_b.setTextColor(getResources().getColor(R.color.titleSelect));
                            position_b.setVisibility(View.VISIBLE);
                        }
                        if (position_c != null) {
                            position_c.setVisibility(View.VISIBLE);
                        }
                        if (position_d != null) {
                            position_d.setTextColor(getResources().getColor(R.color.titleSelect));
                        }
                        if (position_e != null) {
                            position_e.setTextColor(getResources().getColor(R.color.titleSelect));
                            position_e.setVisibility(View.VISIBLE);
                        }
                    } else {
                        baseview.findViewWithTag("view").setVisibility(View.VISIBLE);
                        textview = baseview.findViewWithTag((i - NumLine1Num * NumLine2Num) + "line4");
                        TextView position_b = null;
                        if (i != NumLine1Num * NumLine2Num) {
                            position_b = baseview.findViewWithTag((i - 1 - NumLine1Num * NumLine2Num) + "line5");
                        }
                        TextView position_c = baseview.findViewWithTag((i - NumLine1Num * NumLine2Num) + "line6");
                        TextView position_d = baseview.findViewWithTag((i - NumLine1Num * NumLine2Num) + "line7");
                        TextView position_e = baseview.findViewWithTag((i - 1 - NumLine1Num * NumLine2Num) + "line6");
                        if (textview != null) {
                            textview.setTextColor(getResources().getColor(R.color.titleSelect));
                            textview.setVisibility(View.VISIBLE);
                        }
                        if (position_b != null) {
                            position_b.setTextColor(getResources().getColor(R.color.titleSelect));
                            position_b.setVisibility(View.VISIBLE);
                        }
                        if (position_c != null) {
                            if (position_e != null) {
                                position_e.setTextColor(getResources().getColor(R.color.titleSelect));
                            }
                            position_c.setVisibility(View.VISIBLE);
                        }
                        if (position_d != null) {
                            position_d.setTextColor(getResources().getColor(R.color.titleSelect));
                            position_d.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    //前position段语音文字的总长度，最后一段额外加3
    int getContentLenght(int position, String[] strs) {
        // Worked example: segment lengths 9, 9 and 6 give 0 for position 0, 9 for 1, 9 + 9 + 3 =
        // 21 for 2 and 24 + 3 = 27 for 3; callers multiply by 100 and divide by the text length
        // less the segment count.
        int length = 0;
        // Position 0 gives 0, so the first segment always starts at progress 0.
        if (position - 1 >= 0) {
            for (int i = 0; i < position; i++) {
                length += strs[i].length();
            }
            // The extra 3 applies when position is the last index or beyond, widening the final
            // segment's window.
            if (position + 1 >= strs.length) {
                length += 3;
            }
            return length;
        }
        return 0;
    }

    /**
     * Highlights + and - narration, where segment i is column i counted from the units. All four
     * rows are reset, then the active column's digits (line1, line2) and result (line4) are
     * revealed and highlighted, its outgoing carry (line3 i) revealed and the incoming carry
     * (line3 i - 1) highlighted.
     */
    void Progress(int progress, String[] strs, String contndt) {
        for (int i = 0; i < strs.length; i++) {
            TextView position1 = baseview.findViewWithTag(i + "line1");
            TextView position2 = baseview.findViewWithTag(i + "line2");
            TextView position3 = baseview.findViewWithTag(i + "line3");
            TextView position4 = baseview.findViewWithTag(i + "line4");
            if (position1 != null) {
                position1.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
            if (position2 != null) {
                position2.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
            if (position3 != null) {
                position3.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
            if (position4 != null) {
                position4.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
        }

        for (int i = 0; i < strs.length; i++) {
            if (progress >= getContentLenght(i, strs) * 100 / (contndt.length() - strs.length)
                    && progress < getContentLenght(i + 1, strs) * 100 / (contndt.length() - strs.length)) {
                TextView position_a = baseview.findViewWithTag(i + "line1");
                TextView position_b = baseview.findViewWithTag(i + "line2");
                TextView position_c = baseview.findViewWithTag(i + "line3");
                TextView position_d = baseview.findViewWithTag(i + "line4");
                TextView position_e = baseview.findViewWithTag((i - 1) + "line3");
                if (position_a != null) {
                    position_a.setTextColor(getResources().getColor(R.color.titleSelect));
                    position_a.setVisibility(View.VISIBLE);
                }
                if (position_b != null) {
                    position_b.setTextColor(getResources().getColor(R.color.titleSelect));
                    position_b.setVisibility(View.VISIBLE);
                }
                if (position_c != null) {
                    position_c.setVisibility(View.VISIBLE);
                }
                if (position_e != null) {
                    position_e.setTextColor(getResources().getColor(R.color.titleSelect));
                }
                if (position_d != null) {
                    position_d.setTextColor(getResources().getColor(R.color.titleSelect));
                    position_d.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Screen positions of operand 1's first digit and of operand 2's row, captured on layout to
     * place the floating operator.
     */
    int[] location1 = new int[2];
    int[] location2 = new int[2];

    /**
     * Floating operator cell added to ll_content over operand 2's row; removed and recreated by
     * each AddViewChange.
     */
    RelativeLayout symbolrl;
    TextView symboltv;

    /**
     * Draws the column layout for +, - and x: a borrow-dot row, operand 1, operand 2 with its
     * operator, a carry row, a rule and the result rows. Every row is right-aligned in 38 dp cells
     * and tagged by column index from the units, the tags Play and the Progress methods look up.
     */
    void AddViewChange() {

        // Removing the old overlay and clearing the container let the layout be redrawn for a
        // later step without stacking views.
        if (symbolrl != null) {
            ll_content.removeView(symbolrl);
        }
        ll_WrapCenter.removeAllViews();

        RelativeLayout rl1 = new RelativeLayout(mContext);
        ll_WrapCenter.addView(rl1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                UIUtils.dip2px(mContext, 10));

        params.setMargins(0, UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 38), 0);
        rl1.setLayoutParams(params);
        LinearLayout ll_line1 = new LinearLayout(mContext);
        rl1.addView(ll_line1);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ll_line1.setLayoutParams(params1);

        // The column count comes from operand 1, so the digit rows are laid out for its width.
        final int NumCount = getNum(NumLine1);
        for (int i = 0; i < NumCount; i++) {
            RelativeLayout rl = new RelativeLayout(mContext);
            ll_line1.addView(rl);
            rl.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 38), UIUtils.dip2px(mContext, 10)));
            LinearLayout ll_pointview = new LinearLayout(mContext);
            // The units cell gets no dot; the others are tagged so that 0point sits above the tens
            // column, where a borrow from the units shows. Example: NumCount 3 gives 1point,
            // 0point and no dot from left to right.
            if (i != NumCount - 1) {
                rl.addView(ll_pointview);
                ll_pointview.setTag(NumCount - 2 - i + "point");
            }
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 4),
                    UIUtils.dip2px(mContext, 4));
            params2.addRule(RelativeLayout.CENTER_IN_PARENT);
            ll_pointview.setLayoutParams(params2);
        }

        RelativeLayout rl2 = new RelativeLayout(mContext);
        ll_WrapCenter.addView(rl2);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                UIUtils.dip2px(mContext, 49));

        params2.setMargins(0, UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 38), 0);
        rl2.setLayoutParams(params2);
        LinearLayout ll_line3 = new LinearLayout(mContext);
        rl2.addView(ll_line3);
        RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params7.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ll_line3.setLayoutParams(params7);

        for (int i = 0; i < NumCount; i++) {
            RelativeLayout rl = new RelativeLayout(mContext);
            ll_line3.addView(rl);
            rl.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 38), UIUtils.dip2px(mContext, 49)));
            TextView ll_tv = new TextView(mContext);
            RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params3.addRule(RelativeLayout.CENTER_IN_PARENT);
            ll_tv.setLayoutParams(params3);
            rl.addView(ll_tv);
            ll_tv.setTag(NumCount - 1 - i + "line1");
            ll_tv.setTextColor(getResources().getColor(R.color.suanzhunum));
            ll_tv.setTextSize(UIUtils.px2sp(mContext, 90));
            // Extracts the digit at cell i from the left with remainder and division on doubles,
            // the cast dropping the fraction. Example 352 with NumCount 3: i = 0 gives 352 / 100 =
            // 3.52, so 3; i = 1 gives 52 / 10, so 5.
            ll_tv.setText((int) ((NumLine1 % Math.pow(10, NumCount - i)) / Math.pow(10, NumCount - 1 - i)) + "");
            ll_tv.getPaint().setFakeBoldText(true);

            // Only the leftmost digit reports its screen position; its x fixes where the operator
            // is drawn.
            if (i == 0) {
                ll_tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ll_tv.getLocationOnScreen(location1);
                    }
                });
            }
        }

        RelativeLayout rl3 = new RelativeLayout(mContext);
        ll_WrapCenter.addView(rl3);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                UIUtils.dip2px(mContext, 49));

        params3.setMargins(0, UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 38), 0);
        rl3.setLayoutParams(params3);
        LinearLayout ll_line2 = new LinearLayout(mContext);
        rl3.addView(ll_line2);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ll_line2.setLayoutParams(params4);

        //只在第一次布局时添加运算符号
        final boolean[] flag1 = {true};
        // The listener is not removed, so flag1 (an array, since the anonymous class can only
        // change the contents of an effectively final reference) keeps the overlay from being
        // added more than once.
        ll_line2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (flag1[0]) {

                    flag1[0] = false;
                    ll_line2.getLocationOnScreen(location2);

                    symbolrl = new RelativeLayout(mContext);
                    ll_content.addView(symbolrl);
                    RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 38),
                            UIUtils.dip2px(mContext, 49));
                    // Places the operator 35 dp left of operand 1's first digit, at operand 2's
                    // row height made relative to ll_content by subtracting BaseLocation.
                    params8.setMargins(location1[0] - UIUtils.dip2px(mContext, 35),
                            (location2[1] - BaseLocation[1]), 0, 0);
                    symbolrl.setLayoutParams(params8);
                    symboltv = new TextView(mContext);
                    RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params5.addRule(RelativeLayout.CENTER_IN_PARENT);
                    symboltv.setLayoutParams(params5);
                    symbolrl.addView(symboltv);

                    symboltv.setTextColor(getResources().getColor(R.color.suanzhunum));
                    symboltv.setTextSize(UIUtils.px2sp(mContext, 90));
                    symboltv.setText(symbol);
                    symboltv.getPaint().setFakeBoldText(true);
                }
            }
        });

        int NumCount2 = getNum(NumLine2);
        // One extra cell on the left is reserved for the operator column; it stays empty because
        // the overlay draws the sign.
        for (int i = 0; i < NumCount2 + 1; i++) {
            RelativeLayout rl = new RelativeLayout(mContext);
            ll_line2.addView(rl);
            rl.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 38), UIUtils.dip2px(mContext, 49)));
            TextView textView = new TextView(mContext);
            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params5.addRule(RelativeLayout.CENTER_IN_PARENT);
            textView.setLayoutParams(params5);
            rl.addView(textView);
            textView.setTextColor(getResources().getColor(R.color.suanzhunum));
            textView.setTextSize(UIUtils.px2sp(mContext, 90));

            if (i == 0) {
                //符号位置，符号由上面的布局监听单独添加
                Log.e(TAG, "AddViewChange: symbol" + symbol);
            } else {
                // Tags run from NumCount2 - 1 at the left to 0 at the units, the same numbering as
                // line1.
                textView.setTag(NumCount2 - i + "line2");
                textView.setText((int) ((NumLine2 % Math.pow(10, NumCount2 + 1 - i)) / Math.pow(10, NumCount2 - i)) + "");
            }
            textView.getPaint().setFakeBoldText(true);
        }

        RelativeLayout rl4 = new RelativeLayout(mContext);
        ll_WrapCenter.addView(rl4);
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        params6.setMargins(0, UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 38), 0);
        rl4.setLayoutParams(params6);
        LinearLayout ll_line1_1 = new LinearLayout(mContext);
        rl4.addView(ll_line1_1);
        RelativeLayout.LayoutParams params7_1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The extra 19 dp right margin, half a 38 dp cell, moves the carry cells half a column
        // left so each carry sits between two columns.
        params7_1.setMargins(0, 0, UIUtils.dip2px(mContext, 19), 0);
        params7_1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ll_line1_1.setLayoutParams(params7_1);

        for (int i = 0; i < NumCount; i++) {
            RelativeLayout rl = new RelativeLayout(mContext);
            ll_line1_1.addView(rl);
            rl.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 38), ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tv = new TextView(mContext);
            RelativeLayout.LayoutParams params8_1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params8_1.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv.setLayoutParams(params8_1);
            rl.addView(tv);
            tv.setTextColor(getResources().getColor(R.color.suanzhunum));
            tv.setTextSize(UIUtils.px2sp(mContext, 40));
            tv.setTag(NumCount - 1 - i + "line3");
            tv.setVisibility(View.INVISIBLE);
            tv.getPaint().setFakeBoldText(true);
        }

        //分割线
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 2));
        View view = new View(mContext);
        ll_WrapCenter.addView(view);
        view.setLayoutParams(params5);
        view.setBackgroundColor(getResources().getColor(R.color.suanzhunum));

        // The result rows depend on the operator; for x two partial products and their sum follow.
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
     * Draws integer long division of NumLine1 by NumLine2 and fills DivisionContent. Example 156 /
     * 12: quotient 13 drawn above columns 1 and 2, num_index starts as '15', AddDivision_2 adds 12
     * with remainder row 36, then 36 with remainder 0, and the narration is
     * '1乘12等于12,|3乘12等于36,|商13,余0'.
     */
    void ViewDivision() {
        num_index = "";
        int Quotient;
        DivisionContent = "";
        ll_WrapCenter.removeAllViews();

        LinearLayout ll1 = new LinearLayout(mContext);
        ll1.setOrientation(LinearLayout.HORIZONTAL);
        ll_WrapCenter.addView(ll1);

        TextView tv_D = new TextView(mContext);
        LinearLayout.LayoutParams param_D = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 56));
        param_D.setMargins(0, UIUtils.dip2px(mContext, 56), 0, 0);

        tv_D.setLayoutParams(param_D);
        tv_D.setGravity(Gravity.CENTER);
        tv_D.setTextSize(UIUtils.px2sp(mContext, 56));
        tv_D.setTextColor(getResources().getColor(R.color.suanzhunum));
        // NumLine2, the divisor, is shown left of the bracket image under the tag dividend, which
        // ProgressDivision colours.
        tv_D.setText(NumLine2 + "");
        tv_D.setTag("dividend");
        ll1.addView(tv_D);

        ImageView iv = new ImageView(mContext);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 14), UIUtils.dip2px(mContext, 56));
        params1.setMargins(0, UIUtils.dip2px(mContext, 56), 0, 0);

        iv.setLayoutParams(params1);
        iv.setImageResource(R.drawable.chufa);
        ll1.addView(iv);

        LinearLayout ll2 = new LinearLayout(mContext);
        ll1.addView(ll2);
        // Each digit takes a 27 dp column, so the block is as wide as NumLine1 has digits.
        ll2.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27) * getNum(NumLine1), ViewGroup.LayoutParams.WRAP_CONTENT));
        ll2.setOrientation(LinearLayout.VERTICAL);

        LinearLayout ll_1 = new LinearLayout(mContext);
        ll2.addView(ll_1);
        ll_1.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27) * getNum(NumLine1), UIUtils.dip2px(mContext, 56)));
        ll_1.setOrientation(LinearLayout.HORIZONTAL);

        Quotient = NumLine1 / NumLine2;

        // Leading blank columns so the quotient ends above the last dividend digit; 156 / 12 gives
        // 3 - 2 = 1.
        int flag = getNum(NumLine1) - getNum(Quotient);
        String str3 = "";
        for (int i = 0; i < flag; i++) {
            str3 += "-";
        }

        // The first partial dividend: the first flag + 1 digits of NumLine1, '15' in the example.
        num_index = (NumLine1 + "").substring(0, flag + 1);

        str3 += Quotient;
        int num_quotient = 0;
        for (int i = 0; i < str3.length(); i++) {
            TextView tv = new TextView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (UIUtils.dip2px(mContext, 27), ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            tv.setTextSize(UIUtils.px2sp(mContext, 56));
            tv.setLayoutParams(params);
            tv.setTextColor(getResources().getColor(R.color.suanzhunum));
            tv.setGravity(Gravity.CENTER);
            // Blank columns get empty text; each quotient digit is numbered, hidden until its
            // step, and narrated.
            if (str3.substring(i, i + 1).equals("-")) {
                tv.setText("");
            } else {
                tv.setTag("tv_tag_quotient" + num_quotient);
                tv.setVisibility(View.INVISIBLE);
                num_quotient++;
                tv.setText(str3.substring(i, i + 1));
                getDivisionContent(Integer.parseInt(str3.substring(i, i + 1)));
            }
            ll_1.addView(tv);
        }

        // The closing phrase is the last '|' segment and carries the quotient and remainder;
        // StepOneResult keeps the quotient for a later step.
        DivisionContent += "商" + Quotient + ",余" + NumLine1 % NumLine2;
        StepOneResult = Quotient;
        //分割线
        View lin = new View(mContext);
        ll2.addView(lin);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 2));
        lin.setBackgroundColor(getResources().getColor(R.color.suanzhunum));
        lin.setLayoutParams(params5);

        LinearLayout ll_3 = new LinearLayout(mContext);
        ll2.addView(ll_3);
        ll_3.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27) * getNum(NumLine1), ViewGroup.LayoutParams.WRAP_CONTENT));
        ll_3.setOrientation(LinearLayout.HORIZONTAL);

        for (int i = 0; i < getNum(NumLine1); i++) {
            TextView textview = new TextView(mContext);
            textview.setTextColor(getResources().getColor(R.color.suanzhunum));
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27),
                    UIUtils.dip2px(mContext, 27 * 2));
            textview.setTextSize(UIUtils.px2sp(mContext, 56));
            textview.setLayoutParams(params3);
            textview.setGravity(Gravity.CENTER);
            textview.setText((NumLine1 + "").substring(i, i + 1));
            ll_3.addView(textview);
        }

        // One product and remainder block per quotient digit; j = flag + i + 1 is the number of
        // dividend digits used once that digit is placed.
        for (int i = 0; i < getNum(Quotient); i++) {
            AddDivision_2(ll2, flag + i + 1, (Quotient + "").substring(i, i + 1), i);
        }
    }

    /**
     * Draws decimal long division: the divisor with leading zeros struck out, the dividend with
     * its point moved by the divisor's decimal places, the aligned quotient, and one
     * AddDivision_2_point block per quotient digit. Point markers are ImageViews placed over
     * ll_content by layout listeners once the digit cells have screen positions.
     */
    void ViewDivision_point() {
        num_index = "";
        Count = 0;
        // Falls back to the activity when the inherited context is null.
        if (mContext == null) {
            mContext = getActivity();
        }
        // Per-build state is reset because this runs on creation and again for each replay.
        tag_divisor_int = 0;
        DivisionContent = "";
        quotients = "";
        ll_WrapCenter.removeAllViews();

        ScrollView sv = new ScrollView(mContext);
        LinearLayout.LayoutParams param_S = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        param_S.setMargins(0, UIUtils.dip2px(mContext, 26), 0, 0);
        sv.setVerticalScrollBarEnabled(false);
        sv.setLayoutParams(param_S);
        ll_WrapCenter.addView(sv);


        LinearLayout ll_head = new LinearLayout(mContext);
        ll_head.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ll_head.setOrientation(LinearLayout.HORIZONTAL);
        sv.addView(ll_head);


        //除数
        LinearLayout ll2 = new LinearLayout(mContext);
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        param2.setMargins(0, UIUtils.dip2px(mContext, 46), 0, 0);
        ll2.setLayoutParams(param2);
        ll2.setMinimumHeight(UIUtils.dip2px(mContext, 46));
        ll_head.addView(ll2);


        int len1 = 0;
        int len2 = 0;
        //除数开头的0和小数点的个数，全部是0和小数点时为0
        for (int i = 0; i < NumLine2_S.length(); i++) {
            String value_temp = NumLine2_S.substring(i, i + 1);
            if (value_temp.equals(".") || value_temp.equals("0")) {
                len2++;
            } else {
                break;
            }
        }
        if (len2 == NumLine2_S.length()) {
            len2 = 0;
        }
        // len1 ends as the index of the last point in the divisor, or 0 when there is none; the
        // divisor's decimal places are then length - len1 - 1. Example: '0.25' gives len1 1 and 2
        // places.
        for (int i = 0; i < NumLine2_S.length(); i++) {
            if ((NumLine2_S.substring(i, i + 1)).equals(".")) {
                len1 = i;
            }
        }
        int itemindex = 0;

        //添加占位的0
        for (int i = 0; i < len2; i++) {
            // Leading zeros are drawn with the redline_num image over them and tagged divisor 0, 1
            // and so on.
            if (NumLine2_S.substring(i, i + 1).equals("0")) {
                RelativeLayout rrr = new RelativeLayout(mContext);
                LinearLayout.LayoutParams p_rrr = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27), LinearLayout.LayoutParams.MATCH_PARENT);
                rrr.setLayoutParams(p_rrr);

                TextView tv_item = new TextView(mContext);
                tv_item.setTag("divisor" + itemindex);
                itemindex++;
                tv_item.setTextSize(UIUtils.px2sp(mContext, 56));
                tv_item.setText("0");

                RelativeLayout.LayoutParams rrr_tv = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                tv_item.setLayoutParams(rrr_tv);
                tv_item.setGravity(Gravity.CENTER);
                rrr.addView(tv_item);
                ll2.addView(rrr);

                ImageView iv_red = new ImageView(mContext);
                rrr.addView(iv_red);
                iv_red.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                iv_red.setImageResource(R.drawable.redline_num);
            } else {
                // At the point among the leading characters, a listener places a redline_dot image
                // after the last leading zero. finalTag_divisor is a field read when the listener
                // fires, so it holds whatever value was assigned last.
                finalTag_divisor = itemindex;
                ll2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        View v = ll2.findViewWithTag("divisor" + (finalTag_divisor - 1));
                        int[] locat = new int[2];
                        v.getLocationOnScreen(locat);
                        View iv_dot = baseview.findViewWithTag("divisoriv");
                        if (iv_dot != null) {
                            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(
                                    UIUtils.dip2px(mContext, 7), UIUtils.dip2px(mContext, 7));
                            // The margins put the 7 dp image 3 dp left of the cell's right edge
                            // and 11 dp above its bottom, subtracting BaseLocation to turn screen
                            // y into ll_content coordinates. An image that already has the tag is
                            // moved rather than duplicated, because layout passes repeat.
                            params4.setMargins(locat[0] + v.getWidth() - UIUtils.dip2px(mContext, 3),
                                    locat[1] + v.getHeight() - UIUtils.dip2px(mContext, 11) - BaseLocation[1], 0, 0);
                            iv_dot.setLayoutParams(params4);
                        } else {
                            ImageView rrr = new ImageView(getActivity());
                            rrr.setTag("divisoriv");

                            RelativeLayout.LayoutParams p_rrr = new RelativeLayout.LayoutParams(
                                    UIUtils.dip2px(mContext, 7), UIUtils.dip2px(mContext, 7));
                            p_rrr.setMargins(locat[0] + v.getWidth() - UIUtils.dip2px(mContext, 3),
                                    locat[1] + v.getHeight() - UIUtils.dip2px(mContext, 11) - BaseLocation[1], 0, 0);

                            rrr.setImageResource(R.drawable.redline_dot);
                            rrr.setLayoutParams(p_rrr);
                            ll_content.addView(rrr);
                        }
                    }
                });
            }
        }
        //添加除数的其余数字
        for (int i = len2; i < NumLine2_S.length(); i++) {
            // A point after the leading zeros is not drawn as a cell; its marker goes after the
            // preceding digit, whose index is captured now because tag_divisor_int keeps growing.
            if (NumLine2_S.substring(i, i + 1).equals(".")) {
                final int tag = tag_divisor_int - 1;
                ll2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        View v = ll2.findViewWithTag("divisor_int" + tag);
                        int[] locat = new int[2];
                        v.getLocationOnScreen(locat);
                        View iv_dot = baseview.findViewWithTag("divisoriv");
                        if (iv_dot != null) {
                            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(
                                    UIUtils.dip2px(mContext, 7), UIUtils.dip2px(mContext, 7));
                            params4.setMargins(locat[0] + v.getWidth() - UIUtils.dip2px(mContext, 3),
                                    locat[1] + v.getHeight() - UIUtils.dip2px(mContext, 11) - BaseLocation[1], 0, 0);
                            iv_dot.setLayoutParams(params4);
                        } else {
                            ImageView rrr = new ImageView(getActivity());
                            rrr.setTag("divisoriv");

                            RelativeLayout.LayoutParams p_rrr = new RelativeLayout.LayoutParams(
                                    UIUtils.dip2px(mContext, 7), UIUtils.dip2px(mContext, 7));
                            p_rrr.setMargins(locat[0] + v.getWidth() - UIUtils.dip2px(mContext, 3),
                                    locat[1] + v.getHeight() - UIUtils.dip2px(mContext, 11) - BaseLocation[1], 0, 0);

                            rrr.setImageResource(R.drawable.redline_dot);
                            rrr.setLayoutParams(p_rrr);
                            ll_content.addView(rrr);
                        }
                    }
                });

            } else {
                RelativeLayout rrr = new RelativeLayout(mContext);
                LinearLayout.LayoutParams p_rrr = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27), LinearLayout.LayoutParams.MATCH_PARENT);
                rrr.setLayoutParams(p_rrr);

                TextView rr_div = new TextView(mContext);
                rr_div.setTextSize(UIUtils.px2sp(mContext, 56));
                rr_div.setText(NumLine2_S.substring(i, i + 1));

                // Significant divisor digits are tagged divisor_int from 0; ProgressDivision_point
                // colours them.
                rr_div.setTag("divisor_int" + tag_divisor_int);
                tag_divisor_int++;

                RelativeLayout.LayoutParams rrr_tv = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                rr_div.setLayoutParams(rrr_tv);
                rr_div.setGravity(Gravity.CENTER);
                rrr.addView(rr_div);

                ll2.addView(rrr);
            }
        }

        ImageView iv = new ImageView(mContext);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 14), UIUtils.dip2px(mContext, 46));
        params1.setMargins(0, UIUtils.dip2px(mContext, 46), 0, 0);

        iv.setLayoutParams(params1);
        iv.setImageResource(R.drawable.chufa);
        ll_head.addView(iv);


        //占位字符模拟的被除数字符串
        String str4;
        //商中小数点对齐的位置
        int flag;
        //被除数中原小数点的位置
        int pointIndex;
        // Builds str4: '_' marks the dividend's original point, '.' its shifted place, and zeros
        // are padded when the divisor has more decimals. flag is the str4 index the quotient's
        // point must line up with, and pointIndex the original point's index (0 when not used).
        if (NumLine1_S.contains(".")) {
            //被除数也是小数
            str4 = null;
            flag = 0;
            pointIndex = 0;
            for (int i = 0; i < NumLine1_S.length(); i++) {
                if ((NumLine1_S.substring(i, i + 1)).equals(".")) {
                    //找到被除数中的小数点
                    if (NumLine2_S.contains(".")) {
                        //除数也是小数
                        if ((NumLine1_S.length() - i - 1) > NumLine2_S.length() - len1 - 1) {
                            //被除数小数位数>除数小数位数，移动小数点
                            str4 = NumLine1_S.substring(0, i) + "_" + NumLine1_S.substring(i + 1, NumLine2_S.length() - len1 + i) +
                                    "." + NumLine1_S.substring(NumLine2_S.length() - len1 + i, NumLine1_S.length());

                            // Example 1.25 / 0.5: the point is at 1, the dividend has 2 decimals
                            // and the divisor 1, so str4 is '1_2.5', flag 2 (the moved '2') and
                            // pointIndex 1.
                            flag = NumLine2_S.length() - len1 + i - 1;
                            pointIndex = i;
                        } else {

                            // Example 1.2 / 0.25: the point becomes '_' and 2 - 1 = 1 zero is
                            // added, giving '1_20', Count 1 and flag 3.
                            str4 = NumLine1_S.substring(0, i) + "_" + NumLine1_S.substring(i + 1, NumLine1_S.length());

                            //被除数和除数的小数位数不对称，补充0
                            for (int j = 0; j < (NumLine2_S.length() - len1 - 1) - (NumLine1_S.length() - i - 1); j++) {
                                str4 += "0";
                                Count++;
                            }
                            flag = str4.length() - 1;
                            pointIndex = i;
                        }
                    } else {
                        // Whole divisor: the dividend is unchanged and the quotient's point aligns
                        // with its own point, e.g. 2.5 / 5 gives flag 1.
                        str4 = NumLine1_S;

                        flag = i;
                    }
                }
            }
        } else {
            //被除数不是小数
            str4 = NumLine1_S;

            //被除数和除数的小数位数不对称，补充0
            for (int j = 0; j < (NumLine2_S.length() - len1 - 1); j++) {
                str4 += "0";
                Count++;
            }

            // Whole dividend with a decimal divisor: zeros equal to the divisor's decimal places
            // are appended, e.g. 3 / 0.25 gives '300' and flag 3.
            flag = str4.length();
            pointIndex = 0;
        }

        //商的布局
        LinearLayout ll_A = new LinearLayout(mContext);
        ll_head.addView(ll_A);
        ll_A.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ll_A.setOrientation(LinearLayout.VERTICAL);

        LinearLayout ll_B = new LinearLayout(mContext);
        ll_A.addView(ll_B);
        ll_B.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ll_B.setOrientation(LinearLayout.HORIZONTAL);
        //商所需算式的高度
        ll_B.setMinimumHeight(UIUtils.dip2px(mContext, 46));

        //计算商
        double Quotient = 0;//商
        try {
            // Arith.div receives both operand strings and 7 as its third argument; if it throws
            // IllegalAccessException, Quotient stays 0.
            Quotient = Arith.div(NumLine1_S, NumLine2_S, 7);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        s = "";
        // A whole quotient is written with a trailing point so the search below finds one;
        // otherwise Double's string form is used.
        if (Quotient == (int) Quotient) {
            s = s + (int) Quotient + ".";
        } else {
            s = s + Quotient;
        }

        //商中小数点的位置
        int index = 0;
        // index becomes the position of the last point in s.
        if (s.contains(".")) {
            for (int i = 0; i < s.length(); i++) {
                if (s.substring(i, i + 1).equals(".")) {
                    index = i;
                }
            }
        } else {
            index = s.length() - 1;
        }

        // Left-pads s so its point falls at column flag. Example: quotient 2.5 has index 1 and
        // flag 2, giving '-2.5': a blank above '1', then 2 above '2' and 5 above '5', as '_' and
        // '.' in str4 take no cell.
        for (int j = 0; j < flag - index; j++) {
            s = "-" + s;
        }

        //按商的占位字符串添加商
        int num_quotient = 0;
        for (int i = 0; i < s.length(); i++) {
            TextView tv_quotient = new TextView(mContext);
            LinearLayout.LayoutParams params_quotient = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params_quotient.gravity = Gravity.CENTER_VERTICAL;
            tv_quotient.setTextSize(UIUtils.px2sp(mContext, 56));
            tv_quotient.setLayoutParams(params_quotient);
            tv_quotient.setMinWidth(UIUtils.dip2px(mContext, 27));
            tv_quotient.setTextColor(getResources().getColor(R.color.suanzhunum));
            tv_quotient.setGravity(Gravity.CENTER);
            // '-' becomes an empty cell of at least 27 dp; a point takes no cell but, when digits
            // follow it, gets a dot image after the previous quotient digit; digits are tagged
            // quotient 0, 1 and so on and collected in quotients.
            if (s.substring(i, i + 1).equals("-")) {
                tv_quotient.setText("");
                ll_B.addView(tv_quotient);

            } else if (s.substring(i, i + 1).equals(".")) {
                if (!s.endsWith(".")) {
                    boolean[] flag3 = new boolean[1];
                    flag3[0] = true;
                    final int finaltag_quotient = num_quotient;
                    final LinearLayout finalLl_b = ll_B;
                    ll_B.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            View v = finalLl_b.findViewWithTag("quotient" + (finaltag_quotient - 1));
                            int[] locat = new int[2];
                            v.getLocationOnScreen(locat);

                            View iv_dot = baseview.findViewWithTag("quotientiv");
                            if (iv_dot != null) {
                                // Stops when mContext is null, since dip2px needs it.
                                if (mContext == null){
                                    return;
                                }
                                RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(
                                        UIUtils.dip2px(mContext, 7), UIUtils.dip2px(mContext, 7));
                                params4.setMargins(locat[0] + v.getWidth() - UIUtils.dip2px(mContext, 3),
                                        locat[1] + v.getHeight() - UIUtils.dip2px(mContext, 11) - BaseLocation[1], 0, 0);
                                iv_dot.setLayoutParams(params4);
                            } else {
                                if (mContext == null){
                                    return;
                                }
                                ImageView rrr = new ImageView(getActivity());
                                rrr.setTag("quotientiv");
                                RelativeLayout.LayoutParams p_rrr = new RelativeLayout.LayoutParams(
                                        UIUtils.dip2px(mContext, 7), UIUtils.dip2px(mContext, 7));
                                p_rrr.setMargins(locat[0] + v.getWidth() - UIUtils.dip2px(mContext, 3),
                                        locat[1] + v.getHeight() - UIUtils.dip2px(mContext, 11) - BaseLocation[1], 0, 0);
                                rrr.setImageResource(R.drawable.dot); // 正常的小点
                                rrr.setLayoutParams(p_rrr);
                                ll_content.addView(rrr);
                            }
                        }
                    });
                }
            } else {
                tv_quotient.setText(s.substring(i, i + 1));
                quotients += s.substring(i, i + 1);
                tv_quotient.setTag("quotient" + num_quotient);
                num_quotient++;
                ll_B.addView(tv_quotient);
            }
        }

        //添加分割线
        LinearLayout.LayoutParams params_line = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 2));
        View v = new View(mContext);
        ll_A.addView(v);
        v.setBackgroundColor(getResources().getColor(R.color.suanzhunum));
        v.setLayoutParams(params_line);

        //被除数的布局

        LinearLayout ll_C = new LinearLayout(mContext);
        ll_A.addView(ll_C);
        ll_C.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ll_C.setOrientation(LinearLayout.HORIZONTAL);

        String bcs = "";
        int itemcount = 0;
        // Dividend row: '_' gets a redline_dot image (the original point) and '.' a plain dot (the
        // shifted point), each placed after the preceding digit; digits are tagged dividend 0, 1
        // and so on and gathered in bcs without markers.
        for (int i = 0; i < str4.length(); i++) {
            if (str4.substring(i, i + 1).equals("_")) {
                boolean[] flag3 = new boolean[1];
                flag3[0] = true;
                final int finaltag_dividend = itemcount;
                ll_C.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        View v = ll_C.findViewWithTag("dividend" + (finaltag_dividend - 1));
                        int[] locat = new int[2];
                        v.getLocationOnScreen(locat);
                        View iv_redline = baseview.findViewWithTag("dividendiv1");
                        if (iv_redline != null) {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    UIUtils.dip2px(mContext, 7), UIUtils.dip2px(mContext, 7));
                            params.setMargins(locat[0] + v.getWidth() - UIUtils.dip2px(mContext, 3),
                                    locat[1] + v.getHeight() - UIUtils.dip2px(mContext, 11) - BaseLocation[1], 0, 0);
                            iv_redline.setLayoutParams(params);
                        } else {
                            ImageView rrr = new ImageView(getActivity());
                            rrr.setTag("dividendiv1");
                            RelativeLayout.LayoutParams p_rrr = new RelativeLayout.LayoutParams(
                                    UIUtils.dip2px(mContext, 7), UIUtils.dip2px(mContext, 7));
                            p_rrr.setMargins(locat[0] + v.getWidth() - UIUtils.dip2px(mContext, 3),
                                    locat[1] + v.getHeight() - UIUtils.dip2px(mContext, 11) - BaseLocation[1], 0, 0);
                            rrr.setImageResource(R.drawable.redline_dot);
                            rrr.setLayoutParams(p_rrr);
                            ll_content.addView(rrr);
                        }
                    }
                });
            } else if (str4.substring(i, i + 1).equals(".")) {
                boolean[] flag3 = new boolean[1];
                flag3[0] = true;
                final int finaltag_dividend = itemcount;
                ll_C.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        View v = ll_C.findViewWithTag("dividend" + (finaltag_dividend - 1));
                        int[] locat = new int[2];
                        v.getLocationOnScreen(locat);
                        View iv_dot = baseview.findViewWithTag("dividendiv2");
                        if (mContext == null){
                            return;
                        }
                        if (iv_dot != null) {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    UIUtils.dip2px(mContext, 7), UIUtils.dip2px(mContext, 7));
                            params.setMargins(locat[0] + v.getWidth() - UIUtils.dip2px(mContext, 3),
                                    locat[1] + v.getHeight() - UIUtils.dip2px(mContext, 11) - BaseLocation[1], 0, 0);
                            iv_dot.setLayoutParams(params);
                        } else {
                            ImageView rrr = new ImageView(getActivity());
                            rrr.setTag("dividendiv2");
                            RelativeLayout.LayoutParams p_rrr = new RelativeLayout.LayoutParams(
                                    UIUtils.dip2px(mContext, 7), UIUtils.dip2px(mContext, 7));
                            p_rrr.setMargins(locat[0] + v.getWidth() - UIUtils.dip2px(mContext, 3),
                                    locat[1] + v.getHeight() - UIUtils.dip2px(mContext, 11) - BaseLocation[1], 0, 0);
                            rrr.setImageResource(R.drawable.dot);
                            rrr.setLayoutParams(p_rrr);
                            ll_content.addView(rrr);
                        }
                    }
                });
            } else {
                TextView tv = new TextView(mContext);
                tv.setTextColor(getResources().getColor(R.color.suanzhunum));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                tv.setTextSize(UIUtils.px2sp(mContext, 56));
                tv.setLayoutParams(params);

                tv.setTag("dividend" + itemcount);
                itemcount++;
                tv.setGravity(Gravity.CENTER);
                tv.setText((str4 + "").substring(i, i + 1));

                bcs += (str4 + "").substring(i, i + 1);

                ll_C.addView(tv);
            }

        }

        // Extra zero cells from the host are drawn after the dividend but not added to bcs, so the
        // steps never bring them down.
        if (addZeroCount != null) {
            for (int i = 0; i < Integer.parseInt(addZeroCount); i++) {
                TextView tv = new TextView(mContext);
                tv.setTextColor(getResources().getColor(R.color.suanzhunum));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27), ViewGroup.LayoutParams.WRAP_CONTENT);
                tv.setTextSize(UIUtils.px2sp(mContext, 56));
                tv.setLayoutParams(params);
                tv.setGravity(Gravity.CENTER);
                tv.setText("0");
                ll_C.addView(tv);
            }
        }

        String str = "";
        // str mirrors s with '_' inserted at the original point's index; with pointIndex 0 it is s
        // itself. Example: '-2.5' with pointIndex 1 becomes '-_2.5'.
        if (pointIndex != 0) {
            str = s.substring(0, pointIndex) + "_" + s.substring(pointIndex, s.length());
        } else {
            str = s;
        }

        //商前面占位字符的个数
        int k = 0;
        //商的占位字符串长度
        int sum = str.length();
        // Counts the leading '-' into k and strips them; the else branch leaves str as it is.
        // Example: '-_2.5' gives k 1 and str '_2.5'.
        for (int i = 0; i < sum; i++) {
            if (str.startsWith("-")) {
                k++;
                str = str.substring(1, str.length());

            } else {
                str = str.substring(0, str.length());
            }
        }

        // Builds the first partial dividend: digits of str4 are appended while num_index is
        // shorter than the product of the divisor, as a whole number, and the first quotient
        // digit. Example 1.25 / 0.5: divisor 5, first digit 2, product 10, so num_index takes '1'
        // and then '2', becoming '12'.
        num_index = "";
        for (int i = 0; i < sum; i++) {
            if (i + 1 <= (str4 + "").length()) {
                String str_temp = (str4 + "").substring(i, i + 1);
                if (str_temp.equals("-") || str_temp.equals("_") || str_temp.equals(".")) {
                    continue;
                } else {
                    boolean isFirstDigit = true;

                    // A decimal divisor is scaled to a whole number by its decimal places and
                    // rounded, e.g. 0.25 becomes 25.
                    double a = (NumLine2_S.contains(".")) == true ?
                            Math.round(Double.parseDouble(NumLine2_S) * Math.pow(10, (NumLine2_S.length() - 1 - len1)))
                            : Double.parseDouble(NumLine2_S);
                    for (int j = 0; j < str.length(); j++) {
                        String str_temp2 = str.substring(j, j + 1);
                        if (!str_temp2.equals("-") && !str_temp2.equals("_") && !str_temp2.equals(".")) {
                            String string_rem = ((int) a * (Integer.parseInt(str.substring(j, j + 1)))) + "";
                            if (isFirstDigit == true) {
                                if (num_index.length() < string_rem.length()) {
                                    num_index += str_temp;
                                }
                                isFirstDigit = false;
                            }
                        }
                    }
                }
            }
        }

        // One step per quotient digit, skipping markers: m numbers the steps for tags and k is the
        // count of leading blank columns.
        int m = 0;
        for (int i = 0; i < str.length(); i++) {
            String str_temp = str.substring(i, i + 1);
            if (str_temp.equals("-") || str_temp.equals("_") || str_temp.equals(".")) {
                continue;
            } else {
                double a = (NumLine2_S.contains(".")) == true ?
                        Math.round(Double.parseDouble(NumLine2_S) * Math.pow(10, (NumLine2_S.length() - 1 - len1)))
                        : Double.parseDouble(NumLine2_S);
                AddDivision_2_point(ll_A, k, m, (int) a * (Integer.parseInt(str.substring(i, i + 1))) + "", bcs, s);
                getDivisionContent_point(Integer.parseInt(str.substring(i, i + 1)), (int) a,
                        (int) a * (Integer.parseInt(str.substring(i, i + 1))) + "");
                m++;
            }
        }

        // The closing phrase shows a whole quotient without a fraction.
        if (Quotient == (int) Quotient) {
            DivisionContent += "商" + (int) Quotient;
        } else {
            DivisionContent += "商" + Quotient;
        }

    }

    /**
     * Appends one step phrase, digit times NumLine2, ended by ',|'. Example: digit 3 with NumLine2
     * 12 appends '3乘12等于36,|'.
     */
    void getDivisionContent(int quotient) {
        int num_div = quotient * NumLine2;
        DivisionContent += quotient + "乘" + NumLine2 + "等于" + num_div + ",|";
    }

    String quotients = "";

    /**
     * Same step phrase for decimal division, with the divisor already made whole and the product
     * passed in as text.
     */
    void getDivisionContent_point(int a, int b, String result) {

        DivisionContent += a + "乘" + b + "等于" + result + ",|";
    }

    //小数除法的一步:j:商前面占位字符的个数,tag:tag下标,string:本步的乘积,bcs:被除数的数字,str:商的字符串
    void AddDivision_2_point(LinearLayout ll, int j, int tag, String string, String bcs, String str) {
        // Adds one step under the quotient: product row, divider and remainder row, all hidden
        // until ProgressDivision_point reveals them, then brings the next dividend digit into
        // num_index. Example 1.25 / 0.5, step 0 (j 1, tag 0, product '10', bcs '125'): offset 1,
        // product under columns 0 and 1, remainder 12 - 10 = 2 under column 1, then '5' brought
        // down so num_index is '25'.
        LinearLayout ll_line3 = new LinearLayout(mContext);
        ll_line3.setTag("Division_ll1" + tag);
        ll.addView(ll_line3);
        ll_line3.setVisibility(View.INVISIBLE);
        ll_line3.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ll_line3.setOrientation(LinearLayout.HORIZONTAL);

        // offset is the column of this step's quotient digit; the product and remainder end at
        // that column.
        int offset = j + tag;
        for (int i = 0; i < offset + 1 - string.length(); i++) {
            TextView textview = new TextView(mContext);
            textview.setTextColor(getResources().getColor(R.color.suanzhunum));

            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 27), ViewGroup.LayoutParams.WRAP_CONTENT);
            textview.setTextSize(UIUtils.px2sp(mContext, 56));
            textview.setLayoutParams(params3);
            textview.setGravity(Gravity.CENTER);
            textview.setText("");
            ll_line3.addView(textview);
        }

        for (int i = 0; i < string.length(); i++) {
            TextView textview = new TextView(mContext);
            textview.setTextColor(getResources().getColor(R.color.suanzhunum));

            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 27), ViewGroup.LayoutParams.WRAP_CONTENT);
            textview.setTextSize(UIUtils.px2sp(mContext, 56));
            textview.setLayoutParams(params3);
            textview.setGravity(Gravity.CENTER);
            textview.setText(string.substring(i, i + 1));
            ll_line3.addView(textview);
        }

        View view_b = new View(mContext);
        view_b.setVisibility(View.INVISIBLE);
        view_b.setTag("Division_view" + tag);
        ll.addView(view_b);
        LinearLayout.LayoutParams params_b = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                UIUtils.dip2px(mContext, 2));
        view_b.setBackgroundColor(getResources().getColor(R.color.suanzhunum));
        view_b.setLayoutParams(params_b);

        LinearLayout ll_line5 = new LinearLayout(mContext);
        ll_line5.setVisibility(View.INVISIBLE);
        ll_line5.setTag("Division_ll2" + tag);
        ll.addView(ll_line5);
        ll_line5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ll_line5.setOrientation(LinearLayout.HORIZONTAL);

        // num_index becomes the remainder; it must already hold the partial dividend set by
        // ViewDivision_point or by the previous step.
        num_index = (Integer.parseInt(num_index) - Integer.parseInt(string)) + "";

        //余数前面的占位
        for (int i = 0; i < (offset + 1) - (num_index + "").length(); i++) {
            TextView tv_temp = new TextView(mContext);
            tv_temp.setTextColor(getResources().getColor(R.color.suanzhunum));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 27), ViewGroup.LayoutParams.WRAP_CONTENT);
            tv_temp.setTextSize(UIUtils.px2sp(mContext, 56));
            tv_temp.setLayoutParams(params);
            tv_temp.setGravity(Gravity.CENTER);
            tv_temp.setText("");
            ll_line5.addView(tv_temp);
        }
        for (int i = 0; i < (num_index + "").length(); i++) {

            TextView tv_temp = new TextView(mContext);
            tv_temp.setTextColor(getResources().getColor(R.color.suanzhunum));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 27), ViewGroup.LayoutParams.WRAP_CONTENT);
            tv_temp.setTextSize(UIUtils.px2sp(mContext, 56));
            tv_temp.setLayoutParams(params);
            tv_temp.setGravity(Gravity.CENTER);
            tv_temp.setText((num_index + "").substring(i, i + 1));
            ll_line5.addView(tv_temp);
        }

        //除下一位
        TextView tv_temp = new TextView(mContext);
        tv_temp.setTextColor(getResources().getColor(R.color.suanzhunum));
        LinearLayout.LayoutParams params_temp = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 27), ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_temp.setTextSize(UIUtils.px2sp(mContext, 56));
        tv_temp.setLayoutParams(params_temp);
        tv_temp.setGravity(Gravity.CENTER);
        // With no digit left to bring down, a 0 is appended to num_index while offset is still
        // inside bcs, printed only when the quotient string is longer than the dividend digits;
        // otherwise the next bcs digit is shown and appended. Example: step 1 of 1.25 / 0.5 has
        // offset 2 and bcs length 3, so '0' goes into num_index while the cell stays empty.
        if (offset + 2 > bcs.length()) {
            if (offset < bcs.length()) {
                if ((str.contains(".")) && ((str.length() - 1) > bcs.length())) {
                    tv_temp.setText("0");
                }
                num_index += "0";
            }
        } else {
            tv_temp.setText(bcs.substring(offset + 1, offset + 2));
            num_index = num_index + bcs.substring(offset + 1, offset + 2);
        }
        ll_line5.addView(tv_temp);

        // When the remainder's last cell and the brought-down cell both read 0, the first is
        // blanked so '00' shows as a single 0.
        int index = ll_line5.getChildCount();
        TextView tv_first = (TextView) ll_line5.getChildAt(index - 2);
        TextView tv_second = (TextView) ll_line5.getChildAt(index - 1);
        if (tv_first.getText().toString().equals(tv_second.getText().toString())) {
            if (tv_first.getText().toString().equals("0")) {
                tv_first.setText("");
            }
        }
    }

    //商的一位:j:该位在被除数中的位置,string:商的这一位,tag_quotien:tag下标
    void AddDivision_2(LinearLayout ll, int j, String string, int tag_quotien) {
        // Adds one integer step: product row, divider and remainder row, hidden until
        // ProgressDivision reveals them by their tv_, v_ and ll_ tags. Example 156 / 12, digit 1
        // at j 2: product 12 in columns 0 and 1, remainder 15 - 12 = 3, then '6' brought down so
        // num_index is '36', drawn as blank, 3, 6.
        int NumLine1Num = getNum(NumLine1);

        LinearLayout ll_line3 = new LinearLayout(mContext);
        ll.addView(ll_line3);
        ll_line3.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27) * NumLine1Num, ViewGroup.LayoutParams.WRAP_CONTENT));
        ll_line3.setOrientation(LinearLayout.HORIZONTAL);

        int k = Integer.parseInt(string) * NumLine2;
        // Leading blanks right-align the product so it ends at column j - 1; its digits are tagged
        // tv_ step _ k from the left.
        int len = j - getNum(k);
        String str_k = "";
        for (int i = 0; i < len; i++) {
            str_k += "-";
        }
        str_k = str_k + k;
        int num_V = 0;
        for (int i = 0; i < str_k.length(); i++) {
            TextView textview = new TextView(mContext);
            textview.setTextColor(getResources().getColor(R.color.suanzhunum));

            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27), ViewGroup.LayoutParams.WRAP_CONTENT);
            textview.setTextSize(UIUtils.px2sp(mContext, 56));
            textview.setLayoutParams(params3);
            textview.setGravity(Gravity.CENTER);
            if (str_k.substring(i, i + 1).equals("-")) {
                textview.setText("");
            } else {
                textview.setTag("tv_" + tag_quotien + "_" + num_V);
                num_V++;
                textview.setVisibility(View.INVISIBLE);
                textview.setText((str_k + "").substring(i, i + 1));
            }
            ll_line3.addView(textview);
        }

        LinearLayout.LayoutParams params_b = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 2));

        View view_b = new View(mContext);
        view_b.setTag("v_" + tag_quotien);
        view_b.setVisibility(View.INVISIBLE);
        ll.addView(view_b);
        view_b.setBackgroundColor(getResources().getColor(R.color.suanzhunum));

        view_b.setLayoutParams(params_b);

        LinearLayout ll_line5 = new LinearLayout(mContext);
        ll_line5.setVisibility(View.INVISIBLE);
        ll_line5.setTag("ll_" + tag_quotien);
        ll.addView(ll_line5);
        ll_line5.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27) * NumLine1Num, ViewGroup.LayoutParams.WRAP_CONTENT));
        ll_line5.setOrientation(LinearLayout.HORIZONTAL);

        //被除数减去乘积后的余数，即下一步的被除数
        int c = Integer.parseInt(num_index) - k;

        // While dividend digits remain, the one at index j is appended to the remainder; after the
        // last, num_index is the remainder alone. A zero remainder yields strings such as '06',
        // which parseInt reads as 6.
        if (j < (NumLine1 + "").length()) {
            num_index = c + (NumLine1 + "").substring(j, j + 1);
        } else {
            num_index = c + "";
        }

        // The remainder row starts under the remainder's first digit, so the brought-down digit
        // lands in column j.
        int l = j - getNum(c);
        String str_l = "";
        for (int i = 0; i < l; i++) {
            str_l += "-";
        }
        str_l = str_l + num_index;
        for (int i = 0; i < str_l.length(); i++) {
            TextView tv_1 = new TextView(mContext);
            tv_1.setTextColor(getResources().getColor(R.color.suanzhunum));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27), ViewGroup.LayoutParams.WRAP_CONTENT);
            tv_1.setTextSize(UIUtils.px2sp(mContext, 56));
            tv_1.setLayoutParams(params);
            tv_1.setGravity(Gravity.CENTER);
            if (str_l.substring(i, i + 1).equals("-")) {
                tv_1.setText("");
            } else {
                tv_1.setText((str_l + "").substring(i, i + 1));
            }
            ll_line5.addView(tv_1);
        }
    }

    /**
     * Index of the first significant divisor digit after the leading zeros, read by the
     * point-marker listener when it fires.
     */
    int finalTag_divisor;

    /**
     * Current partial dividend as text; each step subtracts its product and appends the next
     * digit.
     */
    String num_index = "";
    /**
     * Number of significant divisor digits drawn; sizes and looks up the divisor_int tags.
     */
    int tag_divisor_int = 0;

    /**
     * Draws both partial products and their sum, storing them in NumLine3, NumLine4 and
     * StepOneResult; the parameters shadow the fields of the same names. Example 23 x 14: line4
     * shows 92, line5 shows 23 followed by a 0 cell, line7 shows 322.
     */
    void ViewMultiplication(int NumLine1, int NumLine2) {

        RelativeLayout rl1 = new RelativeLayout(mContext);
        ll_WrapCenter.addView(rl1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                UIUtils.dip2px(mContext, 49));

        params.setMargins(0, UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 38), 0);
        rl1.setLayoutParams(params);
        LinearLayout ll_line1 = new LinearLayout(mContext);
        rl1.addView(ll_line1);
        RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params7.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ll_line1.setLayoutParams(params7);

        // First partial product from the multiplier's units digit, drawn right-aligned in hidden
        // line4 cells tagged from the units.
        int Num = NumLine2 % 10;
        int Line3 = Num * NumLine1;
        int NumCount = getNum(Line3);
        NumLine3 = Line3;
        for (int i = 0; i < NumCount; i++) {
            RelativeLayout rl = new RelativeLayout(mContext);
            ll_line1.addView(rl);
            rl.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 38), UIUtils.dip2px(mContext, 49)));
            TextView tv = new TextView(mContext);
            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params5.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv.setLayoutParams(params5);
            rl.addView(tv);
            tv.setTag((NumCount - 1 - i) + "line4");
            tv.setVisibility(View.INVISIBLE);
            tv.setTextColor(getResources().getColor(R.color.suanzhunum));
            tv.setTextSize(UIUtils.px2sp(mContext, 90));
            tv.setText(((int) (NumLine3 % Math.pow(10, NumCount - i)) / ((int) Math.pow(10, NumCount - 1 - i))) + "");
            tv.getPaint().setFakeBoldText(true);
        }

        RelativeLayout rl2 = new RelativeLayout(mContext);
        ll_WrapCenter.addView(rl2);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                UIUtils.dip2px(mContext, 49));

        params2.setMargins(0, UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 38), 0);
        rl2.setLayoutParams(params2);
        LinearLayout ll_line2 = new LinearLayout(mContext);
        rl2.addView(ll_line2);
        RelativeLayout.LayoutParams params3_1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params3_1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ll_line2.setLayoutParams(params3_1);

        // Second partial product from the rest of the multiplier; its row has one extra cell on
        // the right, so its digits sit one column left.
        int NumLine4_1 = NumLine2 / 10;
        int NumLine4_2 = NumLine4_1 * NumLine1;
        NumCount = getNum(NumLine4_2);
        NumLine4 = NumLine4_2;
        for (int i = 0; i < NumCount + 1; i++) {
            RelativeLayout rl = new RelativeLayout(mContext);
            ll_line2.addView(rl);
            rl.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 38), UIUtils.dip2px(mContext, 49)));
            TextView tv = new TextView(mContext);
            RelativeLayout.LayoutParams params7_1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params7_1.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv.setLayoutParams(params7_1);
            rl.addView(tv);
            // Every cell is tagged, so the rightmost gets -1line5; its digit works out to
            // (NumLine4 % 1.0) / 0.1 = 0, the shift zero.
            if (i != NumCount + 1) {
                tv.setTag((NumCount - 1 - i) + "line5");
                tv.setVisibility(View.INVISIBLE);
                tv.setTextColor(getResources().getColor(R.color.suanzhunum));
                tv.setTextSize(UIUtils.px2sp(mContext, 90));
                tv.setText((int) (NumLine4 % Math.pow(10, NumCount - i) / Math.pow(10, NumCount - 1 - i)) + "");
                tv.getPaint().setFakeBoldText(true);
            }
        }

        // Width rule: 38 dp per digit of the sum plus 70 dp, at least 200 dp. Example: 322 gives 3
        // * 38 + 70 = 184, so 200 dp; a five-digit sum gives 260 dp.
        int len = getNum(NumLine3 + NumLine4 * 10);
        int num_0 = 38;//一个字符占的宽度
        int zong = len * num_0 + 70;
        if (zong > 200) {
            RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, zong), ViewGroup.LayoutParams.WRAP_CONTENT);
            params0.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params0.setMargins(0, UIUtils.dip2px(mContext, 66), UIUtils.dip2px(mContext, 0), 0);
            ll_WrapCenter.setLayoutParams(params0);
        } else {
            RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 200), ViewGroup.LayoutParams.WRAP_CONTENT);
            params0.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params0.setMargins(0, UIUtils.dip2px(mContext, 66), UIUtils.dip2px(mContext, 0), 0);
            ll_WrapCenter.setLayoutParams(params0);
        }

        // The full product becomes this step's result.
        StepOneResult = NumLine3 + NumLine4 * 10;

        RelativeLayout rl3 = new RelativeLayout(mContext);
        ll_WrapCenter.addView(rl3);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        params3.setMargins(0, UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 38), 0);
        rl3.setLayoutParams(params3);
        LinearLayout ll_line1_1 = new LinearLayout(mContext);
        rl3.addView(ll_line1_1);
        RelativeLayout.LayoutParams params7_1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Carry cells for the final addition shift half a column left, like the line3 row.
        params7_1.setMargins(0, 0, UIUtils.dip2px(mContext, 19), 0);
        params7_1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ll_line1_1.setLayoutParams(params7_1);

        for (int i = 0; i < len; i++) {
            RelativeLayout rl = new RelativeLayout(mContext);
            ll_line1_1.addView(rl);
            rl.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 38), ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tv = new TextView(mContext);
            RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params9.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv.setLayoutParams(params9);
            rl.addView(tv);
            tv.setTextColor(getResources().getColor(R.color.suanzhunum));
            tv.setTextSize(UIUtils.px2sp(mContext, 40));
            tv.setTag((len - 1 - i) + "line6");
            tv.setVisibility(View.INVISIBLE);
            tv.getPaint().setFakeBoldText(true);
        }

        //分割线
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 2));
        View view = new View(mContext);
        // Rule tagged view, hidden until ProgressMulti2 reaches the addition segments.
        view.setTag("view");
        view.setVisibility(View.INVISIBLE);
        ll_WrapCenter.addView(view);
        view.setLayoutParams(params5);
        view.setBackgroundColor(getResources().getColor(R.color.suanzhunum));

        RelativeLayout rl4 = new RelativeLayout(mContext);
        ll_WrapCenter.addView(rl4);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                UIUtils.dip2px(mContext, 49));

        params4.setMargins(0, UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 38), 0);
        rl4.setLayoutParams(params4);
        LinearLayout ll_line2_1 = new LinearLayout(mContext);
        rl4.addView(ll_line2_1);
        RelativeLayout.LayoutParams params5_1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params5_1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ll_line2_1.setLayoutParams(params5_1);

        for (int i = 0; i < len; i++) {
            RelativeLayout rl = new RelativeLayout(mContext);
            ll_line2_1.addView(rl);
            rl.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 38), UIUtils.dip2px(mContext, 49)));
            TextView tv = new TextView(mContext);
            RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params9.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv.setLayoutParams(params9);
            rl.addView(tv);
            tv.setTextColor(getResources().getColor(R.color.suanzhunum));
            tv.setTextSize(UIUtils.px2sp(mContext, 90));
            tv.setTag((len - 1 - i) + "line7");
            tv.setVisibility(View.INVISIBLE);
            // Sum digits, tagged line7 from the units and hidden until their column is narrated.
            tv.setText(((int) ((NumLine3 + NumLine4 * 10) % Math.pow(10, len - i)) / ((int) Math.pow(10, len - 1 - i))) + "");
            tv.getPaint().setFakeBoldText(true);
        }

    }

    /**
     * Shows the sum or difference in a hidden line4 row, with the same width rule as
     * ViewMultiplication, and stores it in StepOneResult; getNum counts any negative result as one
     * digit.
     */
    void ViewPlusAndDel(int result) {
        StepOneResult = result;
        int len = getNum(result);
        int num_0 = 38;//一个字符占的宽度
        int zong = len * num_0 + 70;
        if (zong > 200) {
            RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, zong), ViewGroup.LayoutParams.WRAP_CONTENT);
            params0.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params0.setMargins(0, UIUtils.dip2px(mContext, 66), UIUtils.dip2px(mContext, 0), 0);
            ll_WrapCenter.setLayoutParams(params0);
        } else {
            RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 200), ViewGroup.LayoutParams.WRAP_CONTENT);
            params0.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params0.setMargins(0, UIUtils.dip2px(mContext, 66), UIUtils.dip2px(mContext, 0), 0);
            ll_WrapCenter.setLayoutParams(params0);
        }

        RelativeLayout rl1 = new RelativeLayout(mContext);
        ll_WrapCenter.addView(rl1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                UIUtils.dip2px(mContext, 49));

        params.setMargins(0, UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 38), 0);
        rl1.setLayoutParams(params);
        LinearLayout ll_line1 = new LinearLayout(mContext);
        rl1.addView(ll_line1);
        RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params7.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ll_line1.setLayoutParams(params7);

        int NumCount = getNum(result);

        for (int i = 0; i < NumCount; i++) {
            RelativeLayout rl = new RelativeLayout(mContext);
            ll_line1.addView(rl);
            rl.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 38), UIUtils.dip2px(mContext, 49)));
            TextView tv = new TextView(mContext);
            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params5.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv.setLayoutParams(params5);
            rl.addView(tv);
            tv.setTag((NumCount - 1 - i) + "line4");
            tv.setVisibility(View.INVISIBLE);
            tv.setTextColor(getResources().getColor(R.color.suanzhunum));
            tv.setTextSize(UIUtils.px2sp(mContext, 90));
            tv.setText(((int) (result % Math.pow(10, NumCount - i)) / ((int) Math.pow(10, NumCount - 1 - i))) + "");
            tv.getPaint().setFakeBoldText(true);
        }
    }


    /**
     * Checks the user's filled equation when asked: type 3 compares the answer blank, type 4
     * compares every blank.
     */
    @Override
    public void makeCalculate() {
        super.makeCalculate();

        if (Type == 3) {
            //柱式加法
            TextView tv_A = ll.findViewById(7);
            // The answer text, id 7 inside ll.
            String result = tv_A.getText().toString();
            int result_T;
            // For type 3, the signs come from compRequire[2]. A field holding one sign applies it
            // to both operations.
            result_T = Integer.parseInt(compRequire1[0]);
            // Example: operands 3, 4, 5 with signs + and - give 3 + 4 - 5 = 2; with a single +
            // they give 12. The answer text must equal that number's plain decimal form, so '02'
            // is marked wrong.
            result_T += (compRequire2[0].equals("+") ? 1 : -1) * Integer.parseInt(compRequire1[1]);
            result_T += (compRequire2[compRequire2.length - 1].equals("+") ? 1 : -1) * Integer.parseInt(compRequire1[2]);
            Log.e(TAG, "makeCalculate: " + result + "   " + result_T);
            if (result.equals(result_T + "")) {
                ((title) getActivity()).Calculations(true, 1, 1, true);
            } else {
                ((title) getActivity()).Calculations(false, 1, 1, true);
            }

        } else if (Type == 4) {
            // toolType comp means a template with a list of accepted answers; any other value uses
            // the sign-aware operand check.
            if (toolType.equals("comp")) {
                Contrast_mul();
            } else {
                Contrast();
            }
        }
    }

    /**
     * Accepts the blanks if they match an entry of toolRequire. For each entry, blanks 1, 2 and so
     * on are compared with its values in order; a missing view is skipped, a mismatch abandons the
     * entry, and reaching blank tag - 1 reports success. Example: three blanks leave tag at 4, so
     * success is reported at j = 2.
     */
    void Contrast_mul() {
        if (toolRequire != null) {
            boolean biaoji = false;
            for (int i = 0; i < toolRequire.length; i++) {
                String[] strs_temp = toolRequire[i].split(",");

                for (int j = 0; j < tag; j++) {
                    TextView tv_temp;
                    tv_temp = ll.findViewById(j + 1);
                    if (tv_temp == null) {
                        continue;
                    }
                    if (!(tv_temp.getText().toString()).equals(strs_temp[j])) {
                        break;
                    }
                    if (j == tag - 2) {
                        ((title) getActivity()).Calculations(true, 1, 1, true);
                        biaoji = true;
                        break;
                    }
                }
                // Failure is reported only at the last entry, and only when no entry has matched.
                if (biaoji == false && i == toolRequire.length - 1) {
                    ((title) getActivity()).Calculations(false, 1, 1, true);
                }
            }
        }
    }

    /**
     * Accepts a rearranged equation when its signs fit the exercise's signs, the user's own
     * arithmetic is right, and each number the user wrote matches a distinct exercise operand.
     * Each case reports its verdict to the host through Calculations.
     */
    void Contrast() {
        lst.clear();
        // Works on a copy so matched operands can be blanked without changing the field.
        String[] compRequire1 = this.compRequire1.clone();
        // A single sign is doubled into two entries so the reads of index 1 below work; this
        // replaces the field's array.
        if (compRequire2.length == 1) {
            compRequire2 = new String[]{compRequire2[0], compRequire2[0]};
        }
        String result1 = tv1.getText().toString();
        String result2 = tv3.getText().toString();
        String result3 = tv5.getText().toString();
        String SumLine = tv7.getText().toString();

        // Both signs +: any order of the three operands passes. Example: operands 4, 4, 2 with
        // answers 4, 4, 2: the first 4 blanks index 0, the second matches index 1, 2 matches index
        // 2, giving three matches.
        if (compRequire2[0].equals("+") && compRequire2[1].equals("+")) {
            if (tv2.getText().toString().equals("+") && tv4.getText().toString().equals("+")) {
                if (NumberUtils.isInteger(result1) && NumberUtils.isInteger(result2) && NumberUtils.isInteger(result3)
                        && NumberUtils.isInteger(SumLine)) {
                    int num1 = Integer.parseInt(result1);
                    int num2 = Integer.parseInt(result2);
                    int num3 = Integer.parseInt(result3);
                    int SumLine_i = Integer.parseInt(SumLine);
                    if (SumLine_i == num1 + num2 + num3) {
                        // A number the user entered is counted only if it matches an unused
                        // operand. Matched operands are blanked in a working copy so the same
                        // operand cannot count twice; lst is cleared for each check.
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

        // Both signs -: the first number must be the exercise's first operand, and the other two
        // may come in either order from the remaining operands.
        if (compRequire2[0].equals("-") && compRequire2[1].equals("-")) {
            if (tv2.getText().toString().equals("-") && tv4.getText().toString().equals("-")) {
                if (NumberUtils.isInteger(result1) && NumberUtils.isInteger(result2) && NumberUtils.isInteger(result3)
                        && NumberUtils.isInteger(SumLine)) {
                    int num1 = Integer.parseInt(result1);
                    int num2 = Integer.parseInt(result2);
                    int num3 = Integer.parseInt(result3);

                    int SumLine_i = Integer.parseInt(SumLine);
                    if (SumLine_i == num1 - num2 - num3) {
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

        // One + and one -: sub is the index of the subtracted operand, 2 when the second sign is -
        // and 1 otherwise. Example 8 + 5 - 3: sub 2, so '8+5-3' and '5+8-3' pass with 3 in the
        // last slot, and '8-3+5' passes with 3 in the middle slot.
        if (compRequire2[0].equals("+") && compRequire2[1].equals("-") ||
                compRequire2[0].equals("-") && compRequire2[1].equals("+")) {
            if (tv2.getText().toString().equals("+") && tv4.getText().toString().equals("-")) {
                if (NumberUtils.isInteger(result1) && NumberUtils.isInteger(result2) && NumberUtils.isInteger(result3)
                        && NumberUtils.isInteger(SumLine)) {
                    int num1 = Integer.parseInt(result1);
                    int num2 = Integer.parseInt(result2);
                    int num3 = Integer.parseInt(result3);
                    int SumLine_i = Integer.parseInt(SumLine);
                    if (SumLine_i == num1 + num2 - num3) {
                        int sub = compRequire2[1].equals("-") ? 2 : 1;
                        if (tv5.getText().toString().equals(compRequire1[sub])) {
                            for (int i = 0; i < compRequire1.length; i++) {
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
                if (NumberUtils.isInteger(result1) && NumberUtils.isInteger(result2) && NumberUtils.isInteger(result3)
                        && NumberUtils.isInteger(SumLine)) {
                    int num1 = Integer.parseInt(result1);
                    int num2 = Integer.parseInt(result2);
                    int num3 = Integer.parseInt(result3);
                    int SumLine_i = Integer.parseInt(SumLine);
                    if (SumLine_i == num1 - num2 + num3) {
                        int sub = compRequire2[1].equals("-") ? 2 : 1;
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
            } else {
                ((title) getActivity()).Calculations(false, 1, 1, true);
            }
        }
    }

    /**
     * Returns the decimal digit count of a non-negative value, capped at 7 for 1,000,000 and
     * above; zero and negative values give 1. Example: 4521 gives 4.
     */
    int getNum(int NumLine1) {
        if (NumLine1 >= 1000000) {
            return 7;
        } else if (NumLine1 >= 100000) {
            return 6;
        } else if (NumLine1 >= 10000) {
            return 5;
        } else if (NumLine1 >= 1000) {
            return 4;
        } else if (NumLine1 >= 100) {
            return 3;
        } else if (NumLine1 >= 10) {
            return 2;
        } else {
            return 1;
        }
    }


    /**
     * Click handler for every blank container: picks a number or sign keypad from the container's
     * tag, records which text view to fill, and shows the popup just below the tapped box.
     */
    class click implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // NumCount is not declared in this class; it is set to 3 before the popup is built.
            NumCount = 3;
            // Containers carry ten times their text view's id, so 70 selects text view 7.
            selectID = v.getId() / 10;
            //选择的控件的id

            if (v.getTag().equals("square")) {
                // Number blanks use popup 1 for whole-number exercises and 5 when either operand
                // holds a point, the same choice onCreateView makes.
                if (!NumLine2_S.contains(".") && !NumLine1_S.contains(".")) {
                    showPopup(1, 1, POPUP_UP);
                } else {
                    showPopup(5, 1, POPUP_UP);
                }
            } else {
                // Sign blanks use popup 2 with a second argument of 2 for comp templates and 1
                // otherwise.
                if (toolType.equals("comp")) {
                    showPopup(2, 2, POPUP_UP);
                } else {
                    showPopup(2, 1, POPUP_UP);
                }
            }

            location = new int[2];
            v.getLocationOnScreen(location);
            // The first placement uses the half-width measured on an earlier tap, so it can be off
            // until the listener below corrects it.
            pw.showAtLocation(ll_content, Gravity.LEFT | Gravity.TOP, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));

            // Once the popup has laid out, its real half-width is measured and it is reopened
            // centred on the box, 45 dp lower; each listener removes itself so it runs once per
            // tap.
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    popwidth = pw.getContentView().getMeasuredWidth() / 2;
                    pw.dismiss();
                    pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 45));
                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int[] location_popup = new int[2];
                            popupview.getLocationOnScreen(location_popup);
                            // Moves the popup's pointer over the box: the box's x offset from the
                            // popup's left edge plus 20 dp.
                            ChangeSanjiao(location[0] - location_popup[0] + UIUtils.dip2px(mContext, 20));
                        }
                    });
                }
            });
        }
    }

}
