/*
 * Runs a two-step column demonstration of decimal addition and subtraction for a three-operand
 * task, and lets the learner fill in answer boxes that are then checked. sendData must run before
 * the view is built, because it splits the task into operands, signs and the digit arrays
 * NumLine1–NumLine4 that every build step reads. onCreateView builds the question area, the digit
 * column and the bottom bar, then starts narration. The narration's progress callback drives
 * Animation, which walks the columns using the shared fields length, b, MaxX1 and MaxX2. When the
 * first narration completes, the column is rebuilt for the second operation on the first result;
 * after the second, it resets to step one.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Uses members inherited from BaseFragment (mContext, ll_content, baseview, selectID and the popup
 * helpers) and casts getActivity() to title wherever it reads task data or reports a result, so
 * the host activity must be a title.
 */
public class ShuShiDemonstrationFrag3 extends BaseFragment {
    /**
     * Raw task string from sendData, kept so the "返回画板" button can hand it unchanged to
     * ShuShiDraftFrag.
     */
    String Index;
    /**
     * Set by sendData to 3 or 4. It chooses which ':'-separated parts hold the operands and the
     * signs, which question layout is built and which check makeCalculate runs. It is a different
     * field from the lowercase type set by SetType.
     */
    int Type;
    /**
     * compRequire holds the ':' parts of the task, compRequire1 the comma-separated operand
     * strings, and compRequire2 one or two signs. When compRequire2 has one entry, that sign is
     * used for both operations.
     */
    String[] compRequire, compRequire1, compRequire2;
    /**
     * Operator of the step now shown in the column. Complete switches it between the first and
     * second sign, and getReadContent, Animation and the result calculation all branch on it.
     */
    String symbol;

    /**
     * Numeric values of the current step's operands. AddDian_PlusAndDel overwrites iNumline1 with
     * the step's result, which is how the second step starts from the first answer.
     */
    double iNumline1, iNumline2;
    double iNumline3, iNumline4;
    /**
     * Column cursor for Animation. In the fractional phase it counts down from the fractional
     * digit count to 1; in the integer phase it counts up from 1, where 1 is the units column.
     */
    int length;
    /**
     * NumLine1 and NumLine3 hold integer digits units-first; NumLine2 and NumLine4 hold fractional
     * digits tenths-first. For 12.5 this gives NumLine1 = ["2","1"] and NumLine2 = ["5"], so index
     * 0 of each array sits next to the decimal point.
     */
    String[] NumLine1, NumLine2, NumLine3, NumLine4;
    boolean befirst = true;
    /**
     * Number of narrations finished in the current run; Complete compares it with TotalStep to
     * choose between starting step two and resetting.
     */
    int StepOneResult;
    int CurrentStep = 0;
    /**
     * Two steps, one for each operator of the three-operand task.
     */
    int TotalStep = 2;
    /**
     * Carry and borrow lists, cleared at the start of every getReadContent.
     */
    List<Integer> lst_jinwei1 = new ArrayList<>();
    List<Integer> lst_jinwei2 = new ArrayList<>();
    List<Integer> lst_jiewei = new ArrayList<>();
    /**
     * Next id for a blank box created by AddCenter3_1. Each box's TextView gets tag and its
     * container gets tag * 10; after n boxes it holds n + 1, which Contrast_mul uses as its loop
     * bound.
     */
    int tag = 1;
    /**
     * MaxX1 is the widest integer part among both operands and the result; MaxX2 is the result's
     * fractional length after padding. Both are set in AddDian_PlusAndDel and bound the loops in
     * ResetAllView and Animation.
     */
    int MaxX1, MaxX2, count;
    /**
     * Start (as a percentage) of the last progress window that triggered Animation, so each
     * narration segment animates one column only once. Complete sets it back to 0 after the last
     * step.
     */
    int lastdata;
    /**
     * Lets the first numeric window animate while lastdata is still 0, since the inequality test
     * alone could not tell that window apart from a window that starts at 0.
     */
    boolean bfirst = true;
    List<Integer> lst_i = new ArrayList<>();
    TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7;
    String[] wParam;
    String toolType;
    String[] toolRequire;
    LinearLayout ll;
    LinearLayout ll_WrapCenter;
    ImageView iv1;
    /**
     * Set by SetType; the value 1 adds the "返回画板" button in AddViewBottom.
     */
    int type;
    int color_2;
    View v;
    RelativeLayout relativeLayout_bottom, relativeLayout_center, relativeLayout_top, relativeLayout;
    RelativeLayout rl_NumLine1, rl_NumLine2, rl_NumLine3, rl_NumLine4, rl_symbol, rl_point;
    /**
     * Screen position of the tapped box, read later by the layout listeners inside click to centre
     * the popup.
     */
    int[] location;
    /**
     * Activity-owned map from a box's TextView id to the text entered in it. Because it outlives
     * this fragment, the build methods use it to refill boxes when the fragment is recreated.
     */
    Map<Integer, String> map_blanks;
    /**
     * Path received through sendPath and passed on to every fragment that the close and back
     * buttons open.
     */
    String paths;
    /**
     * When true, mRunnable removes itself instead of reposting.
     */
    Boolean bRunnableStop = false;
    boolean b = true;                         //方向标记   true:正向   false:反向
    int repeatCount = 0;                                 //重复次数
    /**
     * Each run animates one column and reposts itself 2000 ms later, until bRunnableStop is set;
     * Complete also removes it from mHandler on the last step.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (!bRunnableStop) {
                Animation();
                mHandler.postDelayed(this, 2000);
            } else {
                mHandler.removeCallbacks(this);
            }
        }
    };

    /**
     * Adds no message handling; it serves only to post and remove mRunnable.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage( Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Operands matched during Contrast. It is cleared on each call, and its size (3 for all-plus
     * tasks, 2 otherwise) decides the verdict.
     */
    List<String> lst = new ArrayList<>();

    /**
     * Build order matters. SetParams creates ll_WrapCenter, which AddDian_PlusAndDel fills. The
     * column must exist before Auto_Play, because Animation finds digit cells by the tags set
     * there. sendData must already have run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        hideTheTop();
        // Template rows, tool type and accepted answers come from the host activity; a null wParam
        // selects the fixed layouts instead of the template.
        wParam = ((title) getActivity()).Jiafa3wParam;
        toolType = ((title) getActivity()).Jiafa3toolType;
        toolRequire = ((title) getActivity()).Jiafa3toolRequire;
        map_blanks = ((title) getActivity()).map_blanks;
        relativeLayout = new RelativeLayout(mContext);


        ll_content.addView(relativeLayout);
        relativeLayout_bottom = new RelativeLayout(mContext);
        relativeLayout_center = new RelativeLayout(mContext);
        relativeLayout_top = new RelativeLayout(mContext);
        relativeLayout.addView(relativeLayout_bottom);
        relativeLayout.addView(relativeLayout_center);
        relativeLayout.addView(relativeLayout_top);


        // These ids let SetParams place the centre area BELOW the top and ABOVE the bottom area,
        // since RelativeLayout rules refer to sibling ids.
        relativeLayout_top.setId(R.id.index);
        relativeLayout_bottom.setId(R.id.index1);
        SetParams();
        // Earlier entries exist, so the activity's BtnStatueChange is called at once, as it is
        // after each new entry.
        if (map_blanks.size() > 0) {
            ((title) getActivity()).BtnStatueChange();
        }
        // Any Type other than 3 or 4 builds no question area, which leaves ll unset.
        if (Type == 3) {
            AddCenter3();
        } else if (Type == 4) {
            AddCenter4();
        }
        // Builds the digit column for step one from the arrays parsed in sendData and sets MaxX1,
        // MaxX2, length and iNumline1.
        AddDian_PlusAndDel();
        AddViewBottom();
        // Called once here with the same arguments a square box uses, before any box is tapped.
        showPopup(5, 1, POPUP_UP);
        Auto_Play();
        // Runs when a value is chosen in the popup. It writes the value into the TextView whose id
        // click stored in selectID, and records it in map_blanks under that id so a rebuilt view
        // shows it again. It then calls BtnStatueChange and sets this fragment as the activity's
        // CurrentFragment.
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String symbol) {
                Log.e(TAG, "getSymbolText: " + symbol);
                TextView tv = ll.findViewById(selectID);
                tv.setText(symbol);
                map_blanks.put(selectID, symbol);
                ((title) getActivity()).BtnStatueChange();
                ((title) getActivity()).CurrentFragment = ShuShiDemonstrationFrag3.this;


            }
        });
        return baseview;
    }

    /**
     * Starts the demonstration automatically, the same way the demo button does. The cursor starts
     * at the longer fractional length: for 3.25 and 1.8 that is 2, so the hundredths column is
     * animated first.
     */
    void Auto_Play(){
        if (NumLine2.length > NumLine4.length) {
            length = NumLine2.length;
        } else {
            length = NumLine4.length;
        }
        repeatCount = 0;
        bRunnableStop = false;
        // The narration is built here only for the log; play builds it again from the same fields.
        Log.e(TAG, "onClick: " + getReadContent());
        play();
    }

    /**
     * Uses the wParam template when the activity supplies one; otherwise it builds the fixed "a ±
     * b ± c = [ ]" row.
     */
    void AddCenter3() {
        if (wParam != null)
            AddCenter3_1();
        else
            AddViewtv();
    }

    /**
     * The root fills the fragment, the top area wraps its content at the top, and the bottom bar
     * sits at the parent bottom. The centre fills the space between them and holds ll_WrapCenter,
     * a vertical, horizontally centred column 250 dp wide into which every digit row is placed.
     */
    void SetParams() {
        RelativeLayout.LayoutParams layoutParams_bottom = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(layoutParams_bottom);
        RelativeLayout.LayoutParams layoutParams_top = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        relativeLayout_top.setLayoutParams(layoutParams_top);
        RelativeLayout.LayoutParams layoutParams_bottom1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams_bottom1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout_bottom.setLayoutParams(layoutParams_bottom1);
        RelativeLayout.LayoutParams layoutParams_center = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams_center.addRule(RelativeLayout.ABOVE, R.id.index1);
        layoutParams_center.addRule(RelativeLayout.BELOW, R.id.index);
        relativeLayout_center.setLayoutParams(layoutParams_center);

        ll_WrapCenter = new LinearLayout(mContext);
        RelativeLayout.LayoutParams layoutParams_wrapCenter = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 250),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams_wrapCenter.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll_WrapCenter.setLayoutParams(layoutParams_wrapCenter);
        relativeLayout_center.addView(ll_WrapCenter);
        ll_WrapCenter.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Splits the task on ':'. Type 3 reads operands from part 0 and signs from part 2; type 4
     * reads them from parts 1 and 3. Operands are comma-separated decimal strings. For a first
     * operand "3.25", the result is NumLine1 = ["3"] and NumLine2 = ["2","5"].
     */
    public void sendData(String sendData, int Type) {
        this.Type = Type;
        Index = sendData;
        compRequire = sendData.split(":");
        if (Type == 3) {
            compRequire1 = compRequire[0].split(",");
            compRequire2 = compRequire[2].split(",");
        } else if (Type == 4) {
            compRequire1 = compRequire[1].split(",");
            compRequire2 = compRequire[3].split(",");
        }

        // Only the first two operands are loaded here; the third is read in Complete when step two
        // begins.
        iNumline1 = Double.parseDouble(compRequire1[0]);
        iNumline2 = Double.parseDouble(compRequire1[1]);
        // The split takes a regex, so the dot is escaped; a bare "." would match every character.
        String array[] = compRequire1[0].split("\\.");

        String s = array[0];
        NumLine1 = new String[s.length()];
        // Reversal loop: "125" becomes ["5","2","1"], so index i is the column i + 1 places left
        // of the point, matching the tags set in AddDian_PlusAndDel.
        for (int i = 0; i < s.length(); i++) {
            NumLine1[i] = s.substring(s.length() - 1 - i, s.length() - i);
        }
        array = compRequire1[0].split("\\.");
        // A fractional digit array is only filled when the operand has a '.'. For an integer
        // operand, NumLine2 or NumLine4 is left empty.
        NumLine2 = new String[0];
        if (array.length == 2) {
            s = array[1];
            NumLine2 = new String[s.length()];
            // Fractional digits keep reading order, so index 0 is the tenths digit next to the
            // point.
            for (int i = 0; i < s.length(); i++) {
                NumLine2[i] = s.substring(i, i + 1);
            }
        }
        array = compRequire1[1].split("\\.");
        s = array[0];
        NumLine3 = new String[s.length()];
        for (int i = 0; i < s.length(); i++) {
            NumLine3[i] = s.substring(s.length() - 1 - i, s.length() - i);
        }
        array = compRequire1[1].split("\\.");
        NumLine4 = new String[0];
        if (array.length == 2) {
            s = array[1];
            NumLine4 = new String[s.length()];
            for (int i = 0; i < s.length(); i++) {
                NumLine4[i] = s.substring(i, i + 1);
            }
        }
        // The first sign drives step one; Complete switches to the second sign for step two.
        symbol = compRequire2[0];
    }

    @Override
    public void sendPath(String path) {
        super.sendPath(path);
        paths = path;
    }

    /**
     * Writes the lowercase type field, which only AddViewBottom reads; it does not touch Type.
     */
    public void SetType(int Type) {
        this.type = Type;
    }

    /**
     * Same choice as AddCenter3, but the fallback is a fully editable equation made of empty
     * boxes.
     */
    void AddCenter4() {
        if (wParam != null)
            AddCenter3_1();
        else
            AddCenter4_2();
    }

    /**
     * Builds one horizontal row per wParam entry. Non-empty tokens become plain text, and empty
     * tokens or "_blank" become tappable boxes numbered through tag. The close icon at the top
     * right replaces this fragment with ShuShiFrag2.
     */
    void AddCenter3_1() {
        ll = new LinearLayout(mContext);
        relativeLayout_top.addView(ll);

        ImageView imageView1 = new ImageView(mContext);
        imageView1.setImageResource(R.drawable.mb_close);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 30),
                UIUtils.dip2px(mContext, 30));
        layoutParams1.setMargins(0, UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 10), 0);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageView1.setLayoutParams(layoutParams1);
        // Opens ShuShiFrag2 with the stored path and setType(1) in place of this fragment inside
        // content_fl.
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShuShiFrag2 shuShiFrag2 = new ShuShiFrag2();
                shuShiFrag2.sendPath(paths);
                Log.e(TAG, "onClick: paths" + paths);
                shuShiFrag2.setType(1);
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                ft.replace(R.id.content_fl, shuShiFrag2).commit();

            }
        });

        relativeLayout_top.addView(imageView1);
        ll.setId(R.id.index1);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, UIUtils.dip2px(mContext, 40), 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll.setLayoutParams(layoutParams);
        ll.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < wParam.length; i++) {
            LinearLayout linearLayout = new LinearLayout(mContext);
            LinearLayout.LayoutParams layoutParams1_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1_1.setMargins(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 10), 0, 0);
            layoutParams1_1.gravity = Gravity.CENTER_HORIZONTAL;
            linearLayout.setLayoutParams(layoutParams1_1);
            ll.addView(linearLayout);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // String.split drops trailing empty strings, so a row ending in ',' would lose its
            // last box. "3,+," becomes "3,+,_blank" and splits into ["3","+","_blank"], so the
            // third token still becomes a box.
            if (wParam[i].endsWith(",")) {
                wParam[i] = wParam[i] + "_blank";
            }
            String[] strings = wParam[i].split(",");
            // In the first row, boxes at odd token positions are 30 dp circles (operator slots)
            // and boxes at even positions are 48 dp squares; every later row uses squares only.
            if (i == 0) {
                for (int j = 0; j < strings.length; j++) {
                    if (!strings[j].equals("") && !strings[j].equals("_blank")) {
                        TextView textView = new TextView(mContext);
                        textView.setTextColor(getResources().getColor(R.color.textblack));
                        linearLayout.addView(textView);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams2.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                        layoutParams2.gravity = Gravity.CENTER_VERTICAL;
                        textView.setLayoutParams(layoutParams2);
                        textView.setTextSize(UIUtils.px2sp(mContext, 32));
                        textView.setText(strings[j]);
                    } else {
                        RelativeLayout relativeLayout = new RelativeLayout(mContext);
                        linearLayout.addView(relativeLayout);
                        // The container gets tag * 10 and its TextView gets tag, so click divides
                        // the container id by 10 to find the TextView. Because tag starts at 1, no
                        // view gets id 0.
                        relativeLayout.setId(tag * 10);
                        TextView tv = new TextView(mContext);
                        tv.setTextColor(getResources().getColor(R.color.textblack));
                        relativeLayout.addView(tv);
                        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                        tv.setId(tag);
                        // Restores a value entered before this fragment was recreated.
                        if (map_blanks.get(tag) != null) {
                            tv.setText(map_blanks.get(tag));
                        }
                        tag++;
                        tv.setLayoutParams(layoutParams2);
                        LinearLayout.LayoutParams layoutParams3 = null;
                        // The shape tag set here is what click reads to choose the popup: "square"
                        // for number boxes, "circle" for operator boxes.
                        if (j % 2 == 1) {

                            layoutParams3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30),
                                    UIUtils.dip2px(mContext, 30));
                            layoutParams3.gravity = Gravity.CENTER_VERTICAL;
                            relativeLayout.setTag("circle");
                            layoutParams3.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                            relativeLayout.setBackgroundResource(R.drawable.circle_border_w1_38bb00);
                            tv.setTextSize(UIUtils.px2sp(mContext, 32));
                        } else if (j % 2 == 0) {
                            relativeLayout.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                            relativeLayout.setTag("square");
                            layoutParams3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 48));
                            tv.setTextSize(UIUtils.px2sp(mContext, 32));
                        }
                        relativeLayout.setLayoutParams(layoutParams3);
                        relativeLayout.setOnClickListener(new click());
                    }
                }
            } else {

                // Rows after the first use only 48 dp square boxes, with the same id scheme and
                // restore from map_blanks.
                for (int j = 0; j < strings.length; j++) {
                    if (!strings[j].equals("") && !strings[j].equals("_blank")) {
                        TextView textView = new TextView(mContext);
                        textView.setTextColor(getResources().getColor(R.color.textblack));
                        linearLayout.addView(textView);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams2.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                        layoutParams2.gravity = Gravity.CENTER_VERTICAL;
                        textView.setLayoutParams(layoutParams2);
                        textView.setTextSize(UIUtils.px2sp(mContext, 32));
                        textView.setText(strings[j]);
                    } else {
                        RelativeLayout relativeLayout = new RelativeLayout(mContext);
                        linearLayout.addView(relativeLayout);
                        relativeLayout.setId(tag * 10);
                        relativeLayout.setTag("square");
                        relativeLayout.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                        TextView tv = new TextView(mContext);
                        tv.setTextColor(getResources().getColor(R.color.textblack));
                        relativeLayout.addView(tv);
                        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                        tv.setId(tag);
                        if (map_blanks.get(tag) != null) {
                            tv.setText(map_blanks.get(tag));
                        }
                        tag++;
                        tv.setLayoutParams(layoutParams2);
                        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48),
                                UIUtils.dip2px(mContext, 48));
                        tv.setTextSize(UIUtils.px2sp(mContext, 32));
                        relativeLayout.setLayoutParams(layoutParams3);
                        relativeLayout.setOnClickListener(new click());
                    }
                }
            }
        }
    }

    /**
     * Fixed type-3 question: operand, sign, operand, sign, operand, "=" and one answer box. Only
     * the box is tappable; its id 70 maps to selectID 7, which is tv7, the view makeCalculate
     * reads.
     */
    void AddViewtv() {
        ll = new LinearLayout(mContext);
        relativeLayout_top.addView(ll);

        ImageView imageView1 = new ImageView(mContext);
        imageView1.setImageResource(R.drawable.mb_close);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 30),
                UIUtils.dip2px(mContext, 30));
        layoutParams1.setMargins(0, UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 10), 0);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageView1.setLayoutParams(layoutParams1);
        // Opens ShuShiFrag (not ShuShiFrag2) with the stored path and setType(1), replacing this
        // fragment.
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        relativeLayout_top.addView(imageView1);
        ll.setId(R.id.index1);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 48));
        layoutParams.setMargins(0, UIUtils.dip2px(mContext, 40), 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll.setLayoutParams(layoutParams);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams1_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1_1.gravity = Gravity.CENTER_VERTICAL;
        LinearLayout.LayoutParams layoutParams1_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1_2.setMargins(UIUtils.dip2px(mContext, 10), 0,
                UIUtils.dip2px(mContext, 10), 0);
        layoutParams1_2.gravity = Gravity.CENTER_VERTICAL;
        tv1 = new TextView(mContext);

        tv1.setLayoutParams(layoutParams1_1);
        tv1.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv1.setTextSize(UIUtils.px2sp(mContext, 48));
        tv1.getPaint().setFakeBoldText(true);
        ll.addView(tv1);
        tv1.setText(compRequire1[0]);
        tv2 = new TextView(mContext);
        tv2.setLayoutParams(layoutParams1_2);
        tv2.setTextSize(UIUtils.px2sp(mContext, 48));
        tv2.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv2.getPaint().setFakeBoldText(true);
        ll.addView(tv2);
        tv2.setText("+");
        tv3 = new TextView(mContext);
        tv3.setLayoutParams(layoutParams1_1);
        tv3.setTextSize(UIUtils.px2sp(mContext, 48));
        tv3.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv3.getPaint().setFakeBoldText(true);
        ll.addView(tv3);
        tv3.setText(compRequire1[1]);
        tv4 = new TextView(mContext);
        tv4.setLayoutParams(layoutParams1_2);
        tv4.setTextSize(UIUtils.px2sp(mContext, 48));
        tv4.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv4.getPaint().setFakeBoldText(true);
        ll.addView(tv4);
        tv4.setText("+");
        tv5 = new TextView(mContext);
        tv5.setLayoutParams(layoutParams1_1);
        tv5.setTextSize(UIUtils.px2sp(mContext, 48));
        tv5.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv5.getPaint().setFakeBoldText(true);
        ll.addView(tv5);
        tv5.setText(compRequire1[2]);
        tv6 = new TextView(mContext);
        tv6.setLayoutParams(layoutParams1_2);
        tv6.setTextSize(UIUtils.px2sp(mContext, 48));
        tv6.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv6.getPaint().setFakeBoldText(true);
        ll.addView(tv6);
        tv6.setText("=");
        RelativeLayout rl = new RelativeLayout(mContext);
        rl.setTag("square");
        rl.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        LinearLayout.LayoutParams layoutParams12 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48),
                UIUtils.dip2px(mContext, 48));
        rl.setLayoutParams(layoutParams12);

        tv7 = new TextView(mContext);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
        rl.addView(tv7);
        // Container id 70 so that 70 / 10 gives 7, the id given to tv7 below.
        rl.setId(70);
        tv7.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv7.setLayoutParams(layoutParams3);

        tv7.setTextSize(UIUtils.px2sp(mContext, 48));
        tv7.getPaint().setFakeBoldText(true);
        ll.addView(rl);
        tv7.setText("");

        rl.setOnClickListener(new click());
        tv1.setId(1);
        tv2.setId(2);
        tv3.setId(3);
        tv4.setId(4);
        tv5.setId(5);
        tv6.setId(6);
        tv7.setId(7);
        tv1.setText(compRequire1[0]);
        tv3.setText(compRequire1[1]);
        // With two comma-separated signs each position shows its own sign; with one sign, the same
        // sign fills both positions.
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
     * Type-4 question without a template. The row is square, circle, square, circle, square, a
     * fixed "=", square, and every box starts empty, so the learner writes the whole equation.
     * Boxes are refilled from map_blanks, and the close icon opens ShuShiFrag.
     */
    void AddCenter4_2() {

        ImageView imageView1 = new ImageView(mContext);
        imageView1.setImageResource(R.drawable.mb_close);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 30),
                UIUtils.dip2px(mContext, 30));
        layoutParams.setMargins(0, UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 10), 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageView1.setLayoutParams(layoutParams);
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        ll = new LinearLayout(mContext);
        relativeLayout_top.addView(ll);
        ll.setId(R.id.index1);
        relativeLayout_top.addView(imageView1);
        RelativeLayout.LayoutParams layoutParams12 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 48));
        layoutParams12.setMargins(0, UIUtils.dip2px(mContext, 40), 0, 0);
        layoutParams12.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll.setLayoutParams(layoutParams12);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams1_1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48),
                UIUtils.dip2px(mContext, 48));
        LinearLayout.LayoutParams layoutParams1_2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30),
                UIUtils.dip2px(mContext, 30));
        layoutParams1_2.gravity = Gravity.CENTER_VERTICAL;
        layoutParams1_2.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);

        RelativeLayout rl = new RelativeLayout(mContext);
        rl.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        rl.setTag("square");
        rl.setLayoutParams(layoutParams1_1);
        rl.setOnClickListener(new click());
        // Container ids 10 to 50 and 70 divide to selectIDs 1 to 5 and 7, matching the TextView
        // ids set later. rl_5 gets no id and no listener because it only shows "=".
        rl.setId(10);
        RelativeLayout rl_1 = new RelativeLayout(mContext);
        rl_1.setBackgroundResource(R.drawable.circle_w1_5e5e5e);
        rl_1.setLayoutParams(layoutParams1_2);

        rl_1.setOnClickListener(new click());
        // click sends any tag other than "square" to the operator popup, so this tag selects the
        // operator popup.
        rl_1.setTag("ciecle");
        rl_1.setId(20);
        RelativeLayout rl_2 = new RelativeLayout(mContext);
        rl_2.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        rl_2.setLayoutParams(layoutParams1_1);
        rl_2.setTag("square");
        rl_2.setOnClickListener(new click());
        rl_2.setId(30);
        RelativeLayout rl_3 = new RelativeLayout(mContext);
        rl_3.setBackgroundResource(R.drawable.circle_w1_5e5e5e);
        rl_3.setLayoutParams(layoutParams1_2);
        rl_3.setTag("ciecle");
        rl_3.setOnClickListener(new click());
        rl_3.setId(40);
        RelativeLayout rl_4 = new RelativeLayout(mContext);
        rl_4.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        rl_4.setLayoutParams(layoutParams1_1);
        rl_4.setTag("square");
        rl_4.setOnClickListener(new click());
        rl_4.setId(50);
        RelativeLayout rl_5 = new RelativeLayout(mContext);
        rl_5.setLayoutParams(layoutParams1_2);
        RelativeLayout rl_6 = new RelativeLayout(mContext);
        rl_6.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        rl_6.setLayoutParams(layoutParams1_1);
        rl_6.setTag("square");
        rl_6.setOnClickListener(new click());
        rl_6.setId(70);

        tv1 = new TextView(mContext);
        rl.addView(tv1);
        tv1.setTextSize(UIUtils.px2sp(mContext, 50));
        tv1.setLayoutParams(layoutParams3);
        tv1.getPaint().setFakeBoldText(true);
        tv2 = new TextView(mContext);
        rl_1.addView(tv2);
        tv2.setTextSize(UIUtils.px2sp(mContext, 44));
        tv2.setLayoutParams(layoutParams3);
        tv2.getPaint().setFakeBoldText(true);
        tv3 = new TextView(mContext);
        rl_2.addView(tv3);
        tv3.setTextSize(UIUtils.px2sp(mContext, 50));
        tv3.setLayoutParams(layoutParams3);
        tv3.getPaint().setFakeBoldText(true);
        tv4 = new TextView(mContext);
        rl_3.addView(tv4);
        tv4.setTextSize(UIUtils.px2sp(mContext, 44));
        tv4.setLayoutParams(layoutParams3);
        tv4.getPaint().setFakeBoldText(true);
        tv5 = new TextView(mContext);
        rl_4.addView(tv5);
        tv5.setTextSize(UIUtils.px2sp(mContext, 50));
        tv5.setLayoutParams(layoutParams3);
        tv5.getPaint().setFakeBoldText(true);
        tv6 = new TextView(mContext);
        tv6.setTextSize(UIUtils.px2sp(mContext, 44));
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
        tv6.setLayoutParams(layoutParams4);
        tv6.getPaint().setFakeBoldText(true);
        tv6.setText("=");
        rl_5.addView(tv6);
        tv7 = new TextView(mContext);
        rl_6.addView(tv7);
        tv7.setTextSize(UIUtils.px2sp(mContext, 50));
        tv7.setLayoutParams(layoutParams3);
        tv7.getPaint().setFakeBoldText(true);


        ll.addView(rl);
        ll.addView(rl_1);
        ll.addView(rl_2);
        ll.addView(rl_3);
        ll.addView(rl_4);
        ll.addView(rl_5);
        ll.addView(rl_6);
        tv1.setId(1);
        tv2.setId(2);
        tv3.setId(3);
        tv4.setId(4);
        tv5.setId(5);
        tv7.setId(7);
        // Entries 1 to 5 are restored from map_blanks; the answer box 7 is not refilled here.
        if (map_blanks.get(1) != null) {
            tv1.setText(map_blanks.get(1));
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv1.setLayoutParams(layoutParams2);
        }
        if (map_blanks.get(2) != null) {
            Log.e(TAG, "AddCenter4_2: " + map_blanks.get(2));
            TextView tv = ll.findViewById(2);
            tv2.setText(map_blanks.get(2));
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv2.setLayoutParams(layoutParams2);
        }
        if (map_blanks.get(3) != null) {
            tv3.setText(map_blanks.get(3));
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv3.setLayoutParams(layoutParams2);
        }
        if (map_blanks.get(4) != null) {
            Log.e(TAG, "AddCenter4_2: " + map_blanks.get(4));
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv4.setLayoutParams(layoutParams2);
            tv4.setText(map_blanks.get(4));
        }
        if (map_blanks.get(5) != null) {
            Log.e(TAG, "AddCenter4_2: " + map_blanks.get(5));
            tv5.setText(map_blanks.get(5));
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv5.setLayoutParams(layoutParams2);
        }


    }

    /**
     * Bottom bar. A demo button on the left restarts the narration; when type is 1, a second
     * button on the right returns to the draft screen.
     */
    void AddViewBottom() {
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout_bottom.addView(relativeLayout);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 115),
                UIUtils.dip2px(mContext, 30));
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.setMargins(UIUtils.dip2px(mContext, 15), 0, 0, 0);
        relativeLayout.setBackgroundResource(R.drawable.border_c30_slo_qianlv);
        relativeLayout.setLayoutParams(layoutParams);
        LinearLayout linearLayout = new LinearLayout(mContext);
        relativeLayout.addView(linearLayout);
        RelativeLayout.LayoutParams layoutParams1_1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1_1.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayout.setLayoutParams(layoutParams1_1);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        iv1 = new ImageView(mContext);
        linearLayout.addView(iv1);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 15),
                UIUtils.dip2px(mContext, 15));
        layoutParams1.setMargins(0, 0, UIUtils.dip2px(mContext, 8), 0);
        layoutParams1.gravity = Gravity.CENTER_VERTICAL;
        iv1.setLayoutParams(layoutParams1);
        iv1.setImageResource(R.drawable.ss_play);


        TextView tv = new TextView(mContext);
        linearLayout.addView(tv);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.CENTER_VERTICAL;
        tv.setLayoutParams(layoutParams2);
        tv.setTextColor(getResources().getColor(R.color.titleSelect));
        tv.setTextSize(UIUtils.px2sp(mContext, 30));
        tv.setText("算式演示");
        // Restarts the demonstration the same way Auto_Play does: the cursor goes back to the
        // longer fractional length, the stop flag is cleared and play starts.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NumLine2.length > NumLine4.length) {
                    length = NumLine2.length;
                } else {
                    length = NumLine4.length;
                }
                repeatCount = 0;
                bRunnableStop = false;
                Log.e(TAG, "onClick: " + getReadContent());
                play();
            }
        });
        // Only when SetType(1) was called before the view was built.
        if (type == 1) {
            RelativeLayout relativeLayout1 = new RelativeLayout(mContext);
            relativeLayout_bottom.addView(relativeLayout1);
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 115),
                    UIUtils.dip2px(mContext, 30));
            layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams3.setMargins(UIUtils.dip2px(mContext, 0), 0, UIUtils.dip2px(mContext, 15), 0);
            relativeLayout1.setBackgroundResource(R.drawable.border_c30_slo_ffe6ba);
            relativeLayout1.setLayoutParams(layoutParams3);
            LinearLayout linearLayout1 = new LinearLayout(mContext);
            relativeLayout1.addView(linearLayout1);
            RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
            linearLayout1.setLayoutParams(layoutParams4);
            linearLayout1.setOrientation(LinearLayout.HORIZONTAL);

            ImageView iv = new ImageView(mContext);
            linearLayout1.addView(iv);
            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 15),
                    UIUtils.dip2px(mContext, 15));
            layoutParams5.setMargins(0, 0, UIUtils.dip2px(mContext, 8), 0);
            layoutParams5.gravity = Gravity.CENTER_VERTICAL;
            iv.setLayoutParams(layoutParams5);
            iv.setImageResource(R.drawable.hb);


            TextView tv1 = new TextView(mContext);
            linearLayout1.addView(tv1);
            LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams6.gravity = Gravity.CENTER_VERTICAL;
            tv1.setLayoutParams(layoutParams6);
            tv1.setTextColor(getResources().getColor(R.color.ff8a00));

            tv1.setTextSize(UIUtils.px2sp(mContext, 30));
            tv1.setText("返回画板");
            // Opens ShuShiDraftFrag with SetType(1) and the same task string, Type and path, so it
            // can show the same task.
            linearLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShuShiDraftFrag shuShiFrag_draft = new ShuShiDraftFrag();
                    shuShiFrag_draft.SetType(1);
                    shuShiFrag_draft.sendData(Index, Type);
                    shuShiFrag_draft.sendPath(paths);
                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    ft.replace(R.id.content_fl, shuShiFrag_draft).commit();
                }
            });
        }
    }

    /**
     * Builds the narration from the current step's digits, passes it with the bottom bar to
     * vp.play, and registers the callbacks below. Those callbacks, not this method, drive the
     * animation and the switch between steps.
     */
    void play() {
        final String content = getReadContent();
        vp.play(activity, 0, true, content, relativeLayout_bottom, lessonid, uid, itemIndex, "frag", true);
        vp.SetVoiceInterface(new VoiceCompleteInterface() {
            @Override
            public void Complete(int flag) {
                // The first completion (CurrentStep becomes 1, below TotalStep 2) prepares step
                // two; the second completion restores step one.
                CurrentStep++;
                if (CurrentStep < TotalStep) {
                    // Step two uses the second sign when two were given, otherwise the same sign
                    // again.
                    if (compRequire2.length > 1) {
                        symbol = compRequire2[1];
                    } else {
                        symbol = compRequire2[0];
                    }
                    // The third operand becomes the second row; iNumline1 already holds step one's
                    // rounded result, written by AddDian_PlusAndDel.
                    iNumline2 = Double.parseDouble(compRequire1[2]);
                    // Double's string form for values between 10^-3 and 10^7 always has a '.', so
                    // array[1] exists here. A whole result such as 4.0 gives "4.0", which makes
                    // NumLine2 = ["0"].
                    String array[] = (iNumline1 + "").split("\\.");
                    String s = array[0];
                    NumLine1 = new String[s.length()];
                    for (int i = 0; i < s.length(); i++) {
                        NumLine1[i] = s.substring(s.length() - 1 - i, s.length() - i);
                    }

                    array = (iNumline1 + "").split("\\.");
                    s = array[1];
                    NumLine2 = new String[s.length()];
                    for (int i = 0; i < s.length(); i++) {
                        NumLine2[i] = s.substring(i, i + 1);
                    }

                    array = compRequire1[2].split("\\.");
                    s = array[0];
                    NumLine3 = new String[s.length()];
                    for (int i = 0; i < s.length(); i++) {
                        NumLine3[i] = s.substring(s.length() - 1 - i, s.length() - i);
                    }

                    // The third operand may have no decimal point, so the fractional string falls
                    // back to empty and NumLine4 becomes empty.
                    array = compRequire1[2].split("\\.");
                    s = array.length > 1 ? array[1] : "";
                    NumLine4 = new String[s.length()];
                    for (int i = 0; i < s.length(); i++) {
                        NumLine4[i] = s.substring(i, i + 1);
                    }
                    // Rebuilding the column also resets length to the new fractional length. b
                    // goes back to the fractional phase, and play starts narrating step two.
                    AddDian_PlusAndDel();
                    b = true;
                    play();
                } else {
                    // Last step done: the runnable stops, and the sign, operand values and digit
                    // arrays of step one are restored from compRequire1.
                    bRunnableStop = true;
                    symbol = compRequire2[0];
                    mHandler.removeCallbacks(mRunnable);
                    Log.e(TAG, "Animation:Max  " + MaxX1 + "  length  " + (length - 1));

                    iNumline1 = Double.parseDouble(compRequire1[0]);
                    iNumline2 = Double.parseDouble(compRequire1[1]);
                    String array[] = compRequire1[0].split("\\.");

                    String s = array[0];
                    NumLine1 = null;
                    NumLine2 = null;
                    NumLine3 = null;
                    NumLine4 = null;
                    NumLine1 = new String[s.length()];
                    for (int i = 0; i < s.length(); i++) {
                        NumLine1[i] = s.substring(s.length() - 1 - i, s.length() - i);
                    }
                    array = compRequire1[0].split("\\.");
                    s = array.length > 1 ? array[1] : "";
                    NumLine2 = new String[s.length()];
                    for (int i = 0; i < s.length(); i++) {
                        NumLine2[i] = s.substring(i, i + 1);
                    }
                    array = compRequire1[1].split("\\.");
                    s = array[0];
                    NumLine3 = new String[s.length()];
                    for (int i = 0; i < s.length(); i++) {
                        NumLine3[i] = s.substring(s.length() - 1 - i, s.length() - i);
                    }
                    array = compRequire1[1].split("\\.");
                    s = array.length > 1 ? array[1] : "";
                    NumLine4 = new String[s.length()];
                    for (int i = 0; i < s.length(); i++) {
                        NumLine4[i] = s.substring(i, i + 1);
                    }

                    // Redraws step one and clears lastdata, b and CurrentStep, so the next demo
                    // run starts from the first column of step one.
                    AddDian_PlusAndDel();
                    lastdata = 0;
                    b = true;
                    CurrentStep = 0;

                }
            }

            @Override
            public void progress(int currenttime) {
                // Progress is only run when the current sign is not "x".
                if (!symbol.equals("x"))
                    Progress(currenttime, content.split("\\|"), content);
            }

            @Override
            public void paused(View view) {

            }
        });
    }

    /**
     * Maps playback progress onto narration segments. Segment i owns the window from the
     * cumulative length before it to the cumulative length through it, both scaled to 0–100. With
     * three 8-character segments, the windows are [0,33), [33,66) and [66,112). Windows do not
     * overlap, so at most one segment matches per call.
     */
    void Progress(int currenttime, String s_content[], String content) {

        for (int i = 0; i < s_content.length; i++) {
            // The denominator is the total length minus the segment count; each segment was
            // followed by one '|', so this is the number of characters in the segments themselves.
            if (currenttime >= getContentLenght(i - 1, s_content) * 100 / (content.length() - s_content.length) &&
                    currenttime < getContentLenght(i, s_content) * 100 / (content.length() - s_content.length)) {
                Log.e(TAG, "Progress: " + i);
                // Segments built with the escaped dot prefix are the two decimal-point steps; they
                // light the point in both operand rows and in the result row instead of animating
                // a column.
                if (s_content[i].startsWith("\\.")) {//对齐
                    ResetAllView();
                    RelativeLayout relativeLayout = rl_NumLine1.findViewById(R.id.index1);
                    if (relativeLayout != null) {
                        relativeLayout.getChildAt(0).setBackgroundResource(R.drawable.circle_38bb00);
                    } else {
                        Log.e(TAG, "Progress: index1  null");
                    }
                    relativeLayout = rl_NumLine2.findViewById(R.id.index2);
                    if (relativeLayout != null) {
                        relativeLayout.getChildAt(0).setBackgroundResource(R.drawable.circle_38bb00);
                    } else {
                        Log.e(TAG, "Progress: index2  null");
                    }
                    relativeLayout = rl_NumLine4.findViewById(R.id.index4);
                    if (relativeLayout != null) {
                        relativeLayout.getChildAt(0).setBackgroundResource(R.drawable.circle_38bb00);
                    } else {
                        Log.e(TAG, "Progress: index4  null");
                    }
                } else {
                    // First numeric window of a run: it animates and remembers the window start so
                    // the same window does not animate again.
                    if (lastdata == 0 && bfirst) {
                        Animation();
                        Log.e(TAG, "Progress: ");
                        bfirst = false;
                        lastdata = getContentLenght(i - 1, s_content) * 100 / (content.length() - s_content.length);
                    } else if (lastdata != getContentLenght(i - 1, s_content) * 100 / (content.length() - s_content.length)) {
                        Animation();
                        lastdata = getContentLenght(i - 1, s_content) * 100 / (content.length() - s_content.length);
                    }
                }

            }


        }

    }


    /**
     * Sums the lengths of segments 0 to i; i below 0 gives 0. For the last segment, 3 is added, so
     * the final window ends above 100 and still matches at the very end. For lengths 8, 8, 8: i =
     * 0 gives 8, i = 1 gives 16, and i = 2 gives 27.
     */
    int getContentLenght(int i, String s_content[]) {
        int lenght = 0;
        if (i >= 0 && (i + 1) < s_content.length) {
            for (int j = 0; j < i + 1; j++) {
                lenght = lenght + s_content[j].length();
            }
        } else if (i >= 0) {
            for (int j = 0; j < i + 1; j++) {
                lenght = lenght + s_content[j].length();
            }
            lenght += 3;
        }
        return lenght;
    }

    /**
     * Returns null for any sign other than "+" or "-".
     */
    String getReadContent() {
        String s_jinwei = null;
        lst_jiewei.clear();
        lst_jinwei1.clear();
        lst_jinwei2.clear();

        switch (symbol) {
            case "+":
                s_jinwei = getplusContent();
                break;
            case "-":
                s_jinwei = getDeleContent();
                break;
        }
        return s_jinwei;
    }

    /**
     * Narration for column subtraction. Fractional columns are done right to left with borrow,
     * then integer columns from units upward. For 3.25 − 1.8 the segments read "5减0等于5", then
     * "12减8等于4" (borrow set), then, after the point step, "2减1等于1", which gives 1.45.
     */
    String getDeleContent() {
        String s_jinwei = "";
        int num1 = 0;
        int num2 = 0;
        int tmp = 0;
        // Each segment ends with ",|" so Progress can split on '|'. The escaped dot prefix marks
        // the two decimal-point steps.
        s_jinwei = "\\.小数点对齐,|";
        // The operand with more fractional digits sets how many fractional columns there are; the
        // missing digits of the shorter one count as 0.
        if (NumLine2.length > NumLine4.length) {
            for (int i = 0; i < NumLine2.length; i++) {
                if (NumLine2.length - 1 - i < NumLine4.length) {
                    num2 = Integer.parseInt(NumLine4[NumLine2.length - 1 - i]);
                } else {
                    num2 = Integer.parseInt("0");
                }
                // The borrow from the previous column is taken off the top digit before the
                // comparison, and the narration shows the reduced digit.
                num1 = Integer.parseInt(NumLine2[NumLine2.length - 1 - i]) - tmp;
                if (num1 >= num2) {
                    s_jinwei += num1 + "减" + num2 + "等于" + (num1 - num2) + ",|";
                    tmp = 0;
                } else {
                    num1 += 10;
                    s_jinwei += num1 + "减" + num2 + "等于" + (num1 - num2) + ",|";
                    tmp = 1;
                }
            }
        } else {
            for (int i = 0; i < NumLine4.length; i++) {
                if (NumLine2.length > NumLine4.length - 1 - i) {
                    num1 = Integer.parseInt(NumLine2[NumLine4.length - 1 - i]);
                } else {
                    num1 = Integer.parseInt("0");
                }
                num1 -= tmp;
                num2 = Integer.parseInt(NumLine4[NumLine4.length - 1 - i]);
                if (num1 >= num2) {
                    s_jinwei += num1 + "减" + num2 + "等于" + (num1 - num2) + ",|";
                    tmp = 0;
                } else {
                    num1 += 10;
                    s_jinwei += num1 + "减" + num2 + "等于" + (num1 - num2) + ",|";
                    tmp = 1;
                }
            }
        }
        // tmp is not reset here, so a borrow from the tenths column carries into the units column.
        int i = 0;
        s_jinwei += "\\.把小数点抄下来,|";
        // Integer columns run from units upward over the longer integer part; a missing digit of
        // the other operand is read as "0".
        if (NumLine1.length > NumLine3.length) {
            for (i = 0; i < NumLine1.length; i++) {
                String num3 = i < NumLine3.length ? NumLine3[i] : "0";
                num1 = Integer.parseInt(NumLine1[i]) - tmp;
                num2 = Integer.parseInt(num3);
                if (num1 >= num2) {
                    s_jinwei += num1 + "减" + num3 + "等于" + (num1 - num2) + ",|";
                    tmp = 0;
                } else {
                    num1 += 10;
                    s_jinwei += num1 + "减" + num3 + "等于" + (num1 - num2) + ",|";
                    tmp = 1;
                }
            }
        } else {
            for (i = 0; i < NumLine3.length; i++) {
                String num3 = i < NumLine1.length ? NumLine1[i] : "0";
                num1 = Integer.parseInt(num3) - tmp;
                num2 = Integer.parseInt(NumLine3[i]);
                if (num1 >= num2) {
                    s_jinwei += num1 + "减" + NumLine3[i] + "等于" + (num1 - num2) + ",|";
                    tmp = 0;
                } else {
                    num1 += 10;
                    s_jinwei += num1 + "减" + NumLine3[i] + "等于" + (num1 - num2) + ",|";
                    tmp = 1;
                }
            }
        }

        return s_jinwei;
    }

    /**
     * Narration for column addition with carries. For 2.7 + 1.5 it reads "7加5等于12进位1", then, after
     * the point step, "2加1加1等于4", which gives 4.2.
     */
    String getplusContent() {
        String s_jinwei = "";
        int tmp = 0;
        s_jinwei = "\\.小数点对齐,|";
        if (NumLine2.length > NumLine4.length) {
            for (int i = 0; i < NumLine2.length; i++) {
                // Walks the fractional digits from the rightmost position; a position past the end
                // of the shorter part reads "0".
                String num2 = NumLine2.length - 1 - i < NumLine4.length ? NumLine4[NumLine2.length - 1 - i] : "0";

                if (tmp == 0) {
                    s_jinwei += (NumLine2[NumLine2.length - 1 - i] + "加" + num2 + "等于" + (Integer.parseInt(NumLine2[NumLine2.length - 1 - i]) + Integer.parseInt(num2))) + ",";
                } else {
                    s_jinwei += (NumLine2[NumLine2.length - 1 - i] + "加" + num2 + "加" + tmp + "等于" + (Integer.parseInt(NumLine2[NumLine2.length - 1 - i]) + tmp + Integer.parseInt(num2))) + ",";
                }
                // A column sum above 9 adds "进位1" and carries 1 into the next column to the left.
                if (Integer.parseInt(NumLine2[NumLine2.length - 1 - i]) + tmp + Integer.parseInt(num2) > 9) {
                    s_jinwei += "进位1,|";
                    tmp = 1;
                } else {
                    s_jinwei += ",|";
                    tmp = 0;
                }

            }

        } else {
            for (int i = 0; i < NumLine4.length; i++) {
                String num1 = NumLine2.length > NumLine4.length - 1 - i ? NumLine2[NumLine4.length - 1 - i] : "0";
                if (tmp == 0) {
                    s_jinwei += (num1 + "加" + NumLine4[NumLine4.length - 1 - i] + "等于" + (Integer.parseInt(NumLine4[NumLine4.length - 1 - i]) + tmp + Integer.parseInt(num1)));
                } else {
                    s_jinwei += (num1 + "加" + NumLine4[NumLine4.length - 1 - i] + "加" + tmp + "等于" + (Integer.parseInt(NumLine4[NumLine4.length - 1 - i]) + tmp + Integer.parseInt(num1)));
                }
                if (Integer.parseInt(NumLine4[NumLine4.length - 1 - i]) + tmp + Integer.parseInt(num1) > 9) {
                    s_jinwei += "进位1,|";
                    tmp = 1;
                } else {
                    s_jinwei += ",|";
                    tmp = 0;
                }


            }

        }
        int i = 0;
        // The carry from the tenths column goes on into the units column because tmp is kept.
        s_jinwei += "\\.把小数点抄下来,|";
        if (NumLine1.length > NumLine3.length) {
            for (i = 0; i < NumLine1.length; i++) {
                String num2 = i < NumLine3.length ? NumLine3[i] : "0";
                if (tmp == 0) {
                    s_jinwei += (NumLine1[i] + "加" + num2 + "等于" + (Integer.parseInt(NumLine1[i]) + Integer.parseInt(num2)));
                } else {
                    s_jinwei += (NumLine1[i] + "加" + num2 + "加" + tmp + "等于" + (Integer.parseInt(NumLine1[i]) + tmp + Integer.parseInt(num2)));
                }
                if (Integer.parseInt(NumLine1[i]) + tmp + Integer.parseInt(num2) > 9) {
                    s_jinwei += "进位1,|";
                    tmp = 1;
                } else {
                    s_jinwei += ",|";
                    tmp = 0;
                }
            }
        } else {
            for (i = 0; i < NumLine3.length; i++) {
                String num1 = i < NumLine1.length ? NumLine1[i] : "0";
                if (tmp == 0) {
                    s_jinwei += (num1 + "加" + NumLine3[i] + "等于" + (Integer.parseInt(NumLine3[i]) + Integer.parseInt(num1)));
                } else {
                    s_jinwei += (num1 + "加" + NumLine3[i] + "加" + tmp + "等于" + (Integer.parseInt(NumLine3[i]) + tmp + Integer.parseInt(num1)));
                }
                if (Integer.parseInt(NumLine3[i]) + tmp + Integer.parseInt(num1) > 9) {
                    s_jinwei += "进位1,|";
                    tmp = 1;
                } else {
                    s_jinwei += ",|";
                    tmp = 0;
                }

            }

        }


        return s_jinwei;
    }

    /**
     * Called once per narrated numeric column. Every highlight is cleared first, then one column
     * is lit and the cursor moves on.
     */
    void Animation() {

        ResetAllView();

        // Fractional phase: the cursor moves from the rightmost fractional column toward the
        // point.
        if (b) {
            Log.e(TAG, "Animation: length  " + length);

            if (symbol.equals("+")) {
                ChangeColor_Plus(length);
            } else if (symbol.equals("-")) {
                ChangeColor_Dele(length);
            }
            // After the tenths column the cursor reaches 0. The result's decimal point is shown,
            // the cursor becomes 1 (units) and the integer phase begins.
            length--;
            if (length == 0) {
                baseview.findViewById(R.id.index4).setVisibility(View.VISIBLE);
                length++;
                b = false;
            }
        } else {
            // Integer phase: the cursor climbs from units upward.
            if (symbol.equals("+")) {
                ChangeColor2_Plus(length);
            } else if (symbol.equals("-")) {
                ChangeColor2_Dele(length);
            }

            // The cursor stops growing at MaxX1 + 1. For 3.25 + 1.8 (MaxX1 = 1) it goes from 1 to
            // 2 and then stays at 2.
            if (MaxX1 != length - 1)
                length++;

        }

    }

    /**
     * Greys the three decimal-point dots and restores the default text colour for views tagged by
     * the loop indices below MaxX1 and MaxX2.
     */
    void ResetAllView() {
        RelativeLayout relativeLayout = rl_NumLine1.findViewById(R.id.index1);
        if (relativeLayout != null) {
            relativeLayout.getChildAt(0).setBackgroundResource(R.drawable.circle_5e5e5e);
        }
        relativeLayout = rl_NumLine2.findViewById(R.id.index2);
        if (relativeLayout != null) {
            relativeLayout.getChildAt(0).setBackgroundResource(R.drawable.circle_5e5e5e);
        }
        relativeLayout = rl_NumLine4.findViewById(R.id.index4);
        if (relativeLayout != null) {
            relativeLayout.getChildAt(0).setBackgroundResource(R.drawable.circle_5e5e5e);
        }
        // Integer tags are looked up as i + "lineN" for i from 0 to MaxX1 − 1.
        for (int i = 0; i < MaxX1; i++) { //整数位数
            relativeLayout = baseview.findViewWithTag(i + "line1");
            if (relativeLayout != null) {
                TextView textView = (TextView) relativeLayout.getChildAt(0);
                textView.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
            relativeLayout = baseview.findViewWithTag(i + "line2");
            if (relativeLayout != null) {
                TextView textView = (TextView) relativeLayout.getChildAt(0);
                textView.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
            relativeLayout = baseview.findViewWithTag(i + "line3");
            if (relativeLayout != null) {
                TextView textView = (TextView) relativeLayout.getChildAt(0);
                textView.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
            relativeLayout = baseview.findViewWithTag(i + "line4");
            if (relativeLayout != null) {
                TextView textView = (TextView) relativeLayout.getChildAt(0);
                textView.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
        }

        // Fractional tags are rebuilt with the same (i + 1) * 0.1 expression used when they were
        // set, so the strings match.
        for (int i = 0; i < MaxX2; i++) {
            relativeLayout = baseview.findViewWithTag((i + 1) * 0.1 + "line1");
            if (relativeLayout != null) {
                TextView textView = (TextView) relativeLayout.getChildAt(0);
                textView.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
            relativeLayout = baseview.findViewWithTag((i + 1) * 0.1 + "line2");
            if (relativeLayout != null) {
                TextView textView = (TextView) relativeLayout.getChildAt(0);
                textView.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
            relativeLayout = baseview.findViewWithTag((i + 1) * 0.1 + "line3");
            if (relativeLayout != null) {
                TextView textView = (TextView) relativeLayout.getChildAt(0);
                textView.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
            relativeLayout = baseview.findViewWithTag((i + 1) * 0.1 + "line4");
            if (relativeLayout != null) {
                TextView textView = (TextView) relativeLayout.getChildAt(0);
                textView.setTextColor(getResources().getColor(R.color.suanzhunum));
            }
        }
    }

    /**
     * Fractional subtraction column length (1 = tenths). It highlights both operand digits and
     * shows the result digit. When the top digit is smaller, it marks the borrow in red on the
     * point marker of the column to the left. A missing second-row digit counts as 0.
     */
    void ChangeColor_Dele(int length) {
        int i_1 = 0;
        int i_2 = 0;
        RelativeLayout relativeLayout = baseview.findViewWithTag(length * 0.1 + "line1");
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.VISIBLE);
            TextView textView = (TextView) relativeLayout.getChildAt(0);
            textView.setTextColor(getResources().getColor(R.color.titleSelect));
            i_1 = Integer.parseInt(textView.getText().toString());
        }
        relativeLayout = baseview.findViewWithTag(length * 0.1 + "line2");
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.VISIBLE);
            TextView textView = (TextView) relativeLayout.getChildAt(0);
            textView.setTextColor(getResources().getColor(R.color.titleSelect));
            i_2 = Integer.parseInt(textView.getText().toString());
        }

        relativeLayout = baseview.findViewWithTag(length * 0.1 + "line4");
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.VISIBLE);
            TextView textView = (TextView) relativeLayout.getChildAt(0);
            textView.setTextColor(getResources().getColor(R.color.titleSelect));
        }

        // The column to the left of the tenths is the units column, whose marker is tagged
        // "0point". Other columns use the fractional tag (length − 1) * 0.1.
        if (i_1 - i_2 < 0) {
            if (length - 1 == 0) {
                relativeLayout = baseview.findViewWithTag("0" + "point");
                if (relativeLayout != null) {
                    relativeLayout.getChildAt(0).setBackgroundColor(getResources().getColor(R.color.red));
                }
            } else {
                relativeLayout = baseview.findViewWithTag((length - 1) * 0.1 + "point");
                if (relativeLayout != null) {
                    relativeLayout.getChildAt(0).setBackgroundColor(getResources().getColor(R.color.red));
                }
            }
        }
    }

    /**
     * Integer subtraction column length (1 = units). It highlights the digits and shows the result
     * digit. A needed borrow marks the marker tagged length + "point", which belongs to the column
     * one place to the left, because integer markers are tagged from 0 at units.
     */
    void ChangeColor2_Dele(int length) {
        int i_1 = 0;
        int i_2 = 0;

        RelativeLayout relativeLayout = baseview.findViewWithTag(length + "line1");
        if (relativeLayout != null) {
            TextView textView = (TextView) relativeLayout.getChildAt(0);
            textView.setTextColor(getResources().getColor(R.color.titleSelect));
            i_1 = Integer.parseInt(textView.getText().toString());
        }
        relativeLayout = baseview.findViewWithTag(length + "line2");
        if (relativeLayout != null) {
            TextView textView = (TextView) relativeLayout.getChildAt(0);
            textView.setTextColor(getResources().getColor(R.color.titleSelect));
            i_2 = Integer.parseInt(textView.getText().toString());
        }
        relativeLayout = baseview.findViewWithTag(length + "line4");
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.VISIBLE);
            TextView textView = (TextView) relativeLayout.getChildAt(0);
            textView.setTextColor(getResources().getColor(R.color.titleSelect));
        }

        if (i_1 - i_2 < 0) {
            relativeLayout = baseview.findViewWithTag(length + "point");
            if (relativeLayout != null) {
                relativeLayout.getChildAt(0).setBackgroundColor(getResources().getColor(R.color.red));
            }
        }
    }


    /**
     * Integer addition column length. It highlights the operand digits, the carry cell paired with
     * this column and the result digit. When the two digits sum above 9, their tens digit is
     * written into the carry cell of the next column.
     */
    void ChangeColor2_Plus(int length) {
        int i_1 = 0;
        int i_2 = 0;
        RelativeLayout relativeLayout = baseview.findViewWithTag(length + "line1");
        if (relativeLayout != null) {
            TextView textView = (TextView) relativeLayout.getChildAt(0);
            textView.setTextColor(getResources().getColor(R.color.titleSelect));
            i_1 = Integer.parseInt(textView.getText().toString());
        }
        relativeLayout = baseview.findViewWithTag(length + "line2");
        if (relativeLayout != null) {
            TextView textView = (TextView) relativeLayout.getChildAt(0);
            textView.setTextColor(getResources().getColor(R.color.titleSelect));
            i_2 = Integer.parseInt(textView.getText().toString());
        }

        // Integer carry cells are tagged from 0 at units, so (length − 1) is the cell paired with
        // column length.
        relativeLayout = baseview.findViewWithTag((length - 1) + "line3");
        if (relativeLayout != null) {
            TextView textView = (TextView) relativeLayout.getChildAt(0);
            textView.setTextColor(getResources().getColor(R.color.titleSelect));
        }

        relativeLayout = baseview.findViewWithTag(length + "line4");
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.VISIBLE);
            TextView textView = (TextView) relativeLayout.getChildAt(0);
            textView.setTextColor(getResources().getColor(R.color.titleSelect));
        }
        // The tens digit of the sum, for example 1 for 7 + 5, goes into the carry cell tagged
        // length + "line3", which belongs to the next column left.
        if (i_1 + i_2 > 9) {
            RelativeLayout rl = baseview.findViewWithTag(length + "line3");

            if (rl != null) {
                TextView textView = (TextView) rl.getChildAt(0);
                textView.setText((i_1 + i_2) / 10 + "");
            }
        }


    }

    /**
     * Fractional addition column length (1 = tenths). It highlights both digits, this column's
     * carry cell and the result digit. When the sum exceeds 9, it writes the carry into the cell
     * for the column to the left.
     */
    void ChangeColor_Plus(int length) {
        int i_1 = 0;
        int i_2 = 0;


        RelativeLayout relativeLayout = baseview.findViewWithTag(length * 0.1 + "line1");
        if (relativeLayout != null) {
            TextView textView = (TextView) relativeLayout.getChildAt(0);
            textView.setTextColor(getResources().getColor(R.color.titleSelect));
            i_1 = Integer.parseInt(textView.getText().toString());
        }
        relativeLayout = baseview.findViewWithTag(length * 0.1 + "line2");
        if (relativeLayout != null) {
            TextView textView = (TextView) relativeLayout.getChildAt(0);
            textView.setTextColor(getResources().getColor(R.color.titleSelect));
            i_2 = Integer.parseInt(textView.getText().toString());
        }

        relativeLayout = baseview.findViewWithTag(length * 0.1 + "line3");
        if (relativeLayout != null) {
            TextView textView = (TextView) relativeLayout.getChildAt(0);
            textView.setTextColor(getResources().getColor(R.color.titleSelect));
        }

        relativeLayout = baseview.findViewWithTag(length * 0.1 + "line4");
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.VISIBLE);
            TextView textView = (TextView) relativeLayout.getChildAt(0);
            textView.setTextColor(getResources().getColor(R.color.titleSelect));
        }
        // A sum with a units digit of 0, such as 2 + 8, sets the visible result digit to "0".
        if (i_1 + i_2 > 9) {
            if ((i_1 + i_2) % 10 == 0) {
                relativeLayout = baseview.findViewWithTag(length * 0.1 + "line4");

                if (relativeLayout != null) {
                    TextView textView = (TextView) relativeLayout.getChildAt(0);
                    textView.setText("0");
                }


            }

            // A carry out of the tenths goes into "0line3", the integer carry cell at units; other
            // carries go into fractional cell (length − 1) * 0.1.
            if (length - 1 == 0) {
                relativeLayout = baseview.findViewWithTag("0" + "line3");

                if (relativeLayout != null) {
                    TextView textView = (TextView) relativeLayout.getChildAt(0);
                    textView.setText((i_1 + i_2) / 10 + "");
                }

            } else {
                relativeLayout = baseview.findViewWithTag((length - 1) * 0.1 + "line3");

                if (relativeLayout != null) {
                    TextView textView = (TextView) relativeLayout.getChildAt(0);
                    textView.setText((i_1 + i_2) / 10 + "");
                }

            }


        }
    }

    /**
     * Rebuilds the whole column for the current step. Rows are added in order: borrow markers,
     * first operand, second operand, carries, the line, then the hidden result. Each row is
     * centred on a 19 dp slot, with fractional cells chained to the right and integer cells
     * chained to the left. It also computes the step's result and resets length, MaxX1 and MaxX2.
     */
    void AddDian_PlusAndDel() {
        // Clearing first lets a step change redraw everything. rl_symbol is a child of ll_content,
        // not of this column, so it survives the clear.
        ll_WrapCenter.removeAllViews();
        rl_point = new RelativeLayout(mContext);
        ll_WrapCenter.addView(rl_point);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                UIUtils.dip2px(mContext, 10));
        rl_point.setLayoutParams(layoutParams);
        // Centre slot of the marker row; fractional markers chain RIGHT_OF it and integer markers
        // LEFT_OF it.
        RelativeLayout relativeLayout = AddDian_lindex(rl_point);
        relativeLayout.setId(R.id.index);


        //*********************添加右下标点地方********************
        for (int i = 0; i < NumLine2.length; i++) {//小数部分
            // Fractional markers take ids (i + 1) * 10 and integer markers (i + 1) * 100, so both
            // chains can share one row without an id clash. Each cell names its neighbour by that
            // id.
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 38),
                    UIUtils.dip2px(mContext, 10));
            if (i == 0)
                layoutParams1.addRule(RelativeLayout.RIGHT_OF, R.id.index);
            else
                layoutParams1.addRule(RelativeLayout.RIGHT_OF, i * 10);

            relativeLayout = AddDian_Point(rl_point);
            relativeLayout.setId((i + 1) * 10);
            relativeLayout.setTag((i + 1) * 0.1 + "point");
            relativeLayout.setLayoutParams(layoutParams1);
        }

        //****************添加左下标点地方************************************************
        for (int i = 0; i < NumLine1.length; i++) {//整数部分
            // Integer markers are tagged i + "point" from 0, so the units marker is "0point",
            // which ChangeColor_Dele looks up.
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 38),
                    UIUtils.dip2px(mContext, 10));


            if (i == 0)
                layoutParams1.addRule(RelativeLayout.LEFT_OF, R.id.index);
            else
                layoutParams1.addRule(RelativeLayout.LEFT_OF, i * 100);

            relativeLayout = AddDian_Point(rl_point);
            relativeLayout.setId((i + 1) * 100);
            relativeLayout.setTag(i + "point");
            relativeLayout.setLayoutParams(layoutParams1);
        }

        //第一个数
        rl_NumLine1 = new RelativeLayout(mContext);
        // First operand row; its centre slot (index1) holds the decimal point, which is shown only
        // when the operand has fractional digits.
        ll_WrapCenter.addView(rl_NumLine1);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        rl_NumLine1.setLayoutParams(layoutParams1);
        rl_NumLine1.setMinimumHeight(UIUtils.dip2px(mContext, 48));
        relativeLayout = AddDian_lindex(rl_NumLine1);
        if (NumLine2.length != 0)
            relativeLayout.getChildAt(0).setBackgroundResource(R.drawable.circle_5e5e5e);
        relativeLayout.setId(R.id.index1);
        for (int i = 0; i < NumLine2.length; i++) { //小数部分
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 38),
                    UIUtils.dip2px(mContext, 48));
            if (i == 0)
                layoutParams2.addRule(RelativeLayout.RIGHT_OF, R.id.index1);
            else
                layoutParams2.addRule(RelativeLayout.RIGHT_OF, i * 10);

            relativeLayout = AddDian_Text(rl_NumLine1);
            TextView textView = (TextView) relativeLayout.getChildAt(0);
            textView.setText(NumLine2[i]);
            relativeLayout.setId((i + 1) * 10);
            // Fractional digit cells are tagged with (i + 1) * 0.1 as text, for example "0.1line1"
            // for tenths. Integer cells below are tagged (i + 1) + "line1", for example "1line1"
            // for units.
            relativeLayout.setTag((i + 1) * 0.1 + "line1");
            relativeLayout.setLayoutParams(layoutParams2);
        }
        for (int i = 0; i < NumLine1.length; i++) {//整数部分
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 38),
                    UIUtils.dip2px(mContext, 48));

            if (i == 0)
                layoutParams2.addRule(RelativeLayout.LEFT_OF, R.id.index1);
            else
                layoutParams2.addRule(RelativeLayout.LEFT_OF, i * 100);

            relativeLayout = AddDian_Text(rl_NumLine1);
            TextView textView = (TextView) relativeLayout.getChildAt(0);
            textView.setText(NumLine1[i]);
            relativeLayout.setId((i + 1) * 100);
            relativeLayout.setTag((i + 1) + "line1");
            relativeLayout.setLayoutParams(layoutParams2);
        }

        //加数下标
        rl_NumLine2 = new RelativeLayout(mContext);
        // Second operand row, built the same way with tags ending in "line2" and centre id index2.
        ll_WrapCenter.addView(rl_NumLine2);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        rl_NumLine2.setLayoutParams(layoutParams2);
        rl_NumLine2.setMinimumHeight(UIUtils.dip2px(mContext, 48));
        relativeLayout = AddDian_lindex(rl_NumLine2);
        if (NumLine4.length != 0)
            relativeLayout.getChildAt(0).setBackgroundResource(R.drawable.circle_5e5e5e);
        relativeLayout.setId(R.id.index2);
        for (int i = 0; i < NumLine4.length; i++) {
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 38),
                    UIUtils.dip2px(mContext, 48));
            if (i == 0)
                layoutParams3.addRule(RelativeLayout.RIGHT_OF, R.id.index2);
            else
                layoutParams3.addRule(RelativeLayout.RIGHT_OF, i * 10);

            relativeLayout = AddDian_Text(rl_NumLine2);
            TextView textView = (TextView) relativeLayout.getChildAt(0);
            textView.setText(NumLine4[i]);
            relativeLayout.setId((i + 1) * 10);
            relativeLayout.setTag((i + 1) * 0.1 + "line2");
            relativeLayout.setLayoutParams(layoutParams3);
        }
        for (int i = 0; i < NumLine3.length; i++) {
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 38),
                    UIUtils.dip2px(mContext, 48));

            if (i == 0)
                layoutParams3.addRule(RelativeLayout.LEFT_OF, R.id.index2);
            else
                layoutParams3.addRule(RelativeLayout.LEFT_OF, i * 100);

            relativeLayout = AddDian_Text(rl_NumLine2);
            TextView textView = (TextView) relativeLayout.getChildAt(0);
            textView.setText(NumLine3[i]);
            relativeLayout.setId((i + 1) * 100);
            relativeLayout.setTag((i + 1) + "line2");
            relativeLayout.setLayoutParams(layoutParams3);
        }


        //进位下标
        rl_NumLine3 = new RelativeLayout(mContext);
        // Carry row: 24 dp tall with 19 dp cells, for small carry digits written during the
        // animation.
        ll_WrapCenter.addView(rl_NumLine3);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                UIUtils.dip2px(mContext, 24));
        rl_NumLine3.setLayoutParams(layoutParams4);
        relativeLayout = AddDian_lindex(rl_NumLine3);
        relativeLayout.setId(R.id.index3);


        // This local length shadows the field, which is why the code below writes this.length.
        int length = (NumLine2.length > NumLine4.length) ? NumLine2.length : NumLine4.length;
        for (int i = 0; i < length; i++) {
            RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 19),
                    UIUtils.dip2px(mContext, 24));

            relativeLayout = AddDian_TextHalf(rl_NumLine3);
            // The first fractional carry cell gets no tag; the later ones are tagged i * 0.1, and
            // their margins (10 dp, then 19 dp) space them under the digit columns.
            if (i == 0) {
                layoutParams5.addRule(RelativeLayout.RIGHT_OF, R.id.index3);
                layoutParams5.setMargins(UIUtils.dip2px(mContext, 0), 0, 0, 0);
                relativeLayout.setId((i + 1) * 10);//setId不能是0
            } else if (i == 1) {
                layoutParams5.addRule(RelativeLayout.RIGHT_OF, i * 10);
                layoutParams5.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
                relativeLayout.setId((i + 1) * 10);
                relativeLayout.setTag(i * 0.1 + "line3");
            } else {
                layoutParams5.addRule(RelativeLayout.RIGHT_OF, i * 10);
                layoutParams5.setMargins(UIUtils.dip2px(mContext, 19), 0, 0, 0);
                relativeLayout.setId((i + 1) * 10);
                relativeLayout.setTag(i * 0.1 + "line3");
            }
            relativeLayout.setLayoutParams(layoutParams5);

        }


        // The sign view is created once per fragment and placed in ll_content; later rebuilds only
        // change its text to the current sign.
        if (rl_symbol == null) {
            rl_symbol = new RelativeLayout(mContext);

            TextView tv = new TextView(mContext);
            RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams10.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv.setLayoutParams(layoutParams10);
            tv.setTextSize(UIUtils.px2sp(mContext, 90));
            tv.setText(symbol + "");
            rl_symbol.addView(tv);
            ll_content.addView(rl_symbol);

        } else {
            TextView textView = (TextView) rl_symbol.getChildAt(0);
            textView.setText(symbol + "");
        }

//****************************加号减号放置地方****************************************************************
        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(mContext, 38), RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        // The sign is placed beside whichever operand has the longer integer part. Screen
        // positions are only known after layout, so a one-shot global layout listener does the
        // placing and then removes itself.
        if (NumLine1.length > NumLine3.length) {
            ViewTreeObserver vto2 = rl_NumLine1.getViewTreeObserver();
            vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override

                public void onGlobalLayout() {
                    rl_NumLine1.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    int location[] = new int[2];
                    RelativeLayout relativeLayout = rl_NumLine1.findViewById(100 * NumLine1.length);//最高位
                    relativeLayout.getLocationOnScreen(location);
                    // x is one 38 dp cell left of the highest digit; y is the first row's screen
                    // top shifted by BaseLocation[1], plus 49 dp, which puts the sign level with
                    // the second row.
                    lp.setMargins(location[0] - UIUtils.dip2px(mContext, 38), location[1] - BaseLocation[1] + UIUtils.dip2px(mContext, 49), 0, 0);
                    rl_symbol.setLayoutParams(lp);


                }

            });
        } else {
            ViewTreeObserver vto2 = rl_NumLine2.getViewTreeObserver();
            vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override

                public void onGlobalLayout() {
                    rl_NumLine2.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    int location[] = new int[2];
                    rl_NumLine1.getLocationOnScreen(location);
                    int[] location1 = new int[2];
                    RelativeLayout rl_buwei = rl_NumLine2.findViewById(100 * NumLine3.length);//最高位
                    rl_buwei.getLocationOnScreen(location1);
                    lp.setMargins(location1[0] - UIUtils.dip2px(mContext, 38), location[1] - BaseLocation[1] + UIUtils.dip2px(mContext, 49), 0, 0);
                    rl_symbol.setLayoutParams(lp);


                }

            });
        }

        // One carry cell more than the longest integer part, so a carry out of the top column has
        // a cell. Two-digit and one-digit parts give three cells, tagged 0line3 to 2line3.
        for (int i = 0; i < (NumLine1.length > NumLine3.length ? NumLine1.length : NumLine3.length) + 1; i++) {
            RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 19),
                    UIUtils.dip2px(mContext, 24));

            relativeLayout = AddDian_TextHalf(rl_NumLine3);
            relativeLayout.setId((i + 1) * 100);

            if (i == 0) {
                layoutParams5.addRule(RelativeLayout.LEFT_OF, R.id.index3);
                layoutParams5.setMargins(UIUtils.dip2px(mContext, 0), 0, 0, 0);
                relativeLayout.setTag(i + "line3");
            } else if (i == 1) {
                layoutParams5.addRule(RelativeLayout.LEFT_OF, i * 100);
                layoutParams5.setMargins(UIUtils.dip2px(mContext, 0), 0, UIUtils.dip2px(mContext, 10), 0);
                relativeLayout.setTag(i + "line3");
            } else {
                layoutParams5.addRule(RelativeLayout.LEFT_OF, i * 100);
                layoutParams5.setMargins(UIUtils.dip2px(mContext, 0), 0, UIUtils.dip2px(mContext, 19), 0);
                relativeLayout.setTag(i + "line3");
            }
            relativeLayout.setLayoutParams(layoutParams5);
        }


        //横线********************************************************************************************************
        View view = new View(mContext);
        // 3 dp rule under the carry row, above the result.
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                UIUtils.dip2px(mContext, 3));
        view.setLayoutParams(layoutParams6);
        view.setBackgroundColor(getResources().getColor(R.color.suanzhunum));
        ll_WrapCenter.addView(view);
//****************结果位置****计算****************************************************

        double result = 0;
        // Only "+" and "-" produce a result; any other sign leaves it 0.
        if (symbol.equals("+")) {
            result = iNumline1 + iNumline2;
        } else if (symbol.equals("-")) {
            result = iNumline1 - iNumline2;
        }
        // Rounding to the longer fractional length removes binary error: 0.1 + 0.2 gives
        // 0.30000000000000004, and scaled by 10, rounded to 3 and divided by 10, it becomes 0.3.
        result = Math.round(result * Math.pow(10, Math.max(NumLine2.length, NumLine4.length))) / Math.pow(10, Math.max(NumLine2.length, NumLine4.length));
        // The rounded result becomes the first operand of step two in Complete.
        iNumline1 = result;
        String array[] = (result + "").split("\\.");
        String s = array[0];
        String[] NumLine5 = new String[s.length()];
        if (NumLine2.length > NumLine4.length) {
            this.length = NumLine2.length;
        } else {
            this.length = NumLine4.length;
        }
        for (int i = 0; i < s.length(); i++) {
            NumLine5[i] = s.substring(s.length() - 1 - i, s.length() - i);
        }

        // The fractional part is padded with zeros to the operands' fractional length: 1.25 + 0.75
        // prints as "2.0", and "0" is padded to "00", so each result column has a digit.
        array = (result + "").split("\\.");
        s = array[1];
        //******小数位数对齐********
        for (int i = 0; i < (this.length - s.length()); i++) {
            s += "0";
        }
        MaxX2 = s.length();//小数的长度
        MaxX1 = NumLine1.length > NumLine3.length ? NumLine1.length : NumLine3.length;//整数位的长度
        // MaxX1 also covers a result that is wider than both operands, such as 9.5 + 0.5 = 10.0.
        if (MaxX1 < NumLine5.length) {
            MaxX1 = NumLine5.length;
        }

        String[] NumLine6 = new String[s.length()];
        for (int i = 0; i < s.length(); i++) {
            NumLine6[i] = s.substring(i, i + 1);
        }

//**********结果************************************************************************
        rl_NumLine4 = new RelativeLayout(mContext);
        ll_WrapCenter.addView(rl_NumLine4);

        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        rl_NumLine4.setLayoutParams(layoutParams7);
        rl_NumLine4.setMinimumHeight(UIUtils.dip2px(mContext, 48));

        // The whole result row starts invisible; ChangeColor methods reveal one digit per column,
        // and Animation reveals the decimal point (index4).
        relativeLayout = AddDian_lindex(rl_NumLine4);
        relativeLayout.getChildAt(0).setBackgroundResource(R.drawable.circle_5e5e5e);
        relativeLayout.setVisibility(View.INVISIBLE);
        relativeLayout.setId(R.id.index4);
        for (int i = 0; i < NumLine6.length; i++) { //结果小数部分
            RelativeLayout.LayoutParams layoutParams7_1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 38),
                    UIUtils.dip2px(mContext, 48));
            if (i == 0)
                layoutParams7_1.addRule(RelativeLayout.RIGHT_OF, R.id.index4);
            else
                layoutParams7_1.addRule(RelativeLayout.RIGHT_OF, i * 10);

            relativeLayout = AddDian_Text(rl_NumLine4);
            TextView textView = (TextView) relativeLayout.getChildAt(0);
            textView.setText(NumLine6[i]);
            relativeLayout.setId((i + 1) * 10);
            relativeLayout.setTag((i + 1) * 0.1 + "line4");
            relativeLayout.setLayoutParams(layoutParams7_1);
            relativeLayout.setMinimumHeight(UIUtils.dip2px(mContext, 38));

            relativeLayout.setVisibility(View.INVISIBLE);


        }

        for (int i = 0; i < NumLine5.length; i++) {    //结果整数部分

            RelativeLayout.LayoutParams layoutParams7_1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 38),
                    UIUtils.dip2px(mContext, 48));

            if (i == 0)
                layoutParams7_1.addRule(RelativeLayout.LEFT_OF, R.id.index4);
            else
                layoutParams7_1.addRule(RelativeLayout.LEFT_OF, i * 100);

            relativeLayout = AddDian_Text(rl_NumLine4);
            TextView textView = (TextView) relativeLayout.getChildAt(0);
            textView.setText(NumLine5[i]);
            relativeLayout.setId((i + 1) * 100);
            relativeLayout.setTag((i + 1) + "line4");
            relativeLayout.setLayoutParams(layoutParams7_1);
            relativeLayout.setMinimumHeight(UIUtils.dip2px(mContext, 38));
            relativeLayout.setVisibility(View.INVISIBLE);

        }


    }


    /**
     * Centre slot 19 dp wide with a 4 dp square at the bottom, which is the decimal point. Callers
     * colour it through getChildAt(0).
     */
    RelativeLayout AddDian_lindex(RelativeLayout rl) {
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        rl.addView(relativeLayout);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 19),
                UIUtils.dip2px(mContext, 48));
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.setLayoutParams(layoutParams1);

        LinearLayout linearLayout = new LinearLayout(mContext);
        relativeLayout.addView(linearLayout);
        RelativeLayout.LayoutParams layoutParams2_1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 4),
                UIUtils.dip2px(mContext, 4));
        layoutParams2_1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams2_1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        linearLayout.setLayoutParams(layoutParams2_1);
        return relativeLayout;
    }

    /**
     * Half-height carry cell, 19 × 24 dp, holding one centred TextView that starts empty.
     */
    RelativeLayout AddDian_TextHalf(RelativeLayout rl) {
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        rl.addView(relativeLayout);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 19),
                UIUtils.dip2px(mContext, 24));
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.setLayoutParams(layoutParams1);
        TextView textView = new TextView(mContext);
        RelativeLayout.LayoutParams layoutParams1_1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1_1.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams1_1);
        relativeLayout.addView(textView);
        textView.setTextColor(getResources().getColor(R.color.suanzhunum));
        return relativeLayout;
    }

    /**
     * Digit cell, 38 × 49 dp, holding one centred TextView with 45 dip text; callers read and
     * recolour it through getChildAt(0).
     */
    RelativeLayout AddDian_Text(RelativeLayout rl) {
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        rl.addView(relativeLayout);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 38),
                UIUtils.dip2px(mContext, 49));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.setLayoutParams(layoutParams);
        TextView textView = new TextView(mContext);
        RelativeLayout.LayoutParams layoutParams1_1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1_1.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams1_1);
        relativeLayout.addView(textView);
        textView.setTextColor(getResources().getColor(R.color.suanzhunum));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 45);
        return relativeLayout;
    }

    /**
     * Borrow marker cell, 38 × 10 dp, with a centred 4 dp square that ChangeColor_Dele and
     * ChangeColor2_Dele paint red.
     */
    RelativeLayout AddDian_Point(RelativeLayout rl) {
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        rl.addView(relativeLayout);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 38),
                UIUtils.dip2px(mContext, 10));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.setLayoutParams(layoutParams);
        LinearLayout linearLayout = new LinearLayout(mContext);
        relativeLayout.addView(linearLayout);

        RelativeLayout.LayoutParams layoutParams2_1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 4),
                UIUtils.dip2px(mContext, 4));
        layoutParams2_1.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayout.setLayoutParams(layoutParams2_1);
        return relativeLayout;
    }

    /**
     * Type 3 checks the single answer box against the exact result; Type 4 checks against the
     * accepted answer lists when toolType is "comp", and otherwise checks the entered equation.
     */
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        if (Type == 3) {
            TextView tv = ll.findViewById(7);
            // The expected value is computed exactly, so decimal operands are accepted here.
            if (tv.getText().toString().equals(getType3Result())) {
                ((title) getActivity()).Calculations(true, 1, 1, true);
            } else {
                ((title) getActivity()).Calculations(false, 1, 1, true);
            }
        } else if (Type == 4) {
            if (toolType.equals("comp")) {
                Contrast_mul();
            } else {
                Contrast();
            }
        }
    }

    /**
     * Adds or subtracts the second and third operands in BigDecimal; any sign other than "+"
     * subtracts. For 1.5, 2.25, 0.75 with "+,-", the sum 3.75 minus 0.75 gives 3.00, which is
     * stripped to "3", so the entry must read "3" rather than "3.0".
     */
    private String getType3Result() {
        BigDecimal r = new BigDecimal(compRequire1[0]);
        for (int i = 1; i < 3; i++) {
            BigDecimal n = new BigDecimal(compRequire1[i]);
            // With two signs, operand i uses sign i − 1; with one sign, both operations use it.
            String sign = compRequire2[compRequire2.length > 1 ? i - 1 : 0];
            r = sign.equals("+") ? r.add(n) : r.subtract(n);
        }
        return r.stripTrailingZeros().toPlainString();
    }


    /**
     * Each toolRequire row is one accepted answer, written as the box values in id order separated
     * by commas. The first box that differs ends the row; matching the last box (id tag − 1)
     * reports correct. Wrong is reported only after the last row, and only if no row matched.
     */
    void Contrast_mul() {
        boolean isfind = false;
        if (toolRequire != null) {
            for (int i = 0; i < toolRequire.length; i++) {
                String[] temp = toolRequire[i].split(",");
                // j runs to tag − 1 while the boxes are ids 1 to tag − 1, so the extra j finds no
                // view and is skipped by the null check.
                for (int j = 0; j < tag; j++) {
                    TextView textView = (TextView) ll.findViewById(j + 1);
                    if (textView != null)
                        if (!textView.getText().toString().equals(temp[j])) {
                            break;
                        } else if (j == tag - 2) {

                            ((title) getActivity()).Calculations(true, 1, 1, true);
                            isfind = true;
                            break;
                        }

                }
                if (!isfind && i == toolRequire.length - 1) {
                    ((title) getActivity()).Calculations(false, 1, 1, true);
                }
            }
        }

    }

    /**
     * Checks the entered equation by its arithmetic, then checks that the entered operands are the
     * given ones in an allowed order. Matched entries of a working copy of compRequire1 are
     * blanked so a repeated value cannot be counted twice.
     */
    void Contrast() {
        // Operand entries are tv1, tv3 and tv5, the result is tv7, and tv2 and tv4 hold the
        // operators.
        String third_num_A, second_num_B, first_num_C, result_num_D;
        third_num_A = tv1.getText().toString();
        second_num_B = tv3.getText().toString();
        first_num_C = tv5.getText().toString();
        result_num_D = tv7.getText().toString();
        // The field is swapped for a clone while matching and set back at the end, because play,
        // getType3Result and the build methods later read the original operands.
        String[] original = compRequire1;
        compRequire1 = compRequire1.clone();
        lst.clear();
        // A single sign is widened to two equal entries. This stays in the field, which is
        // harmless because every reader then picks the same sign.
        if (compRequire2.length == 1) {
            compRequire2 = new String[]{compRequire2[0], compRequire2[0]};
        }

        // The three sign cases cannot overlap, so at most one verdict is reported; signs other
        // than "+" and "-" report none.
        if (compRequire2[0].equals("+") && compRequire2[1].equals("+")) {
            if (tv2.getText().toString().equals("+") && tv4.getText().toString().equals("+")) {
                // All four entries must pass NumberUtils.isInteger before they are parsed as int;
                // otherwise the answer is marked wrong.
                if (NumberUtils.isInteger(third_num_A) && NumberUtils.isInteger(second_num_B) && NumberUtils.isInteger(first_num_C)
                        && NumberUtils.isInteger(result_num_D)) {
                    int third_num_A_int = Integer.parseInt(third_num_A);
                    int second_num_B_int = Integer.parseInt(second_num_B);
                    int first_num_C_int = Integer.parseInt(first_num_C);
                    int result_num_D_int = Integer.parseInt(result_num_D);

                    if (result_num_D_int == (third_num_A_int + second_num_B_int + first_num_C_int)) {
                        // Each entered operand claims the first equal operand not yet claimed.
                        // With operands 5, 3, 2, the entry 5 + 5 + 0 = 10 matches only the first
                        // 5, so lst ends at size 1 and the answer is wrong.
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
        // For two minus signs the first entry must be the first operand, and the other two must be
        // found among operands 1 and 2 in either order.
        if (compRequire2[0].equals("-") && compRequire2[1].equals("-")) {
            if (tv2.getText().toString().equals("-") && tv4.getText().toString().equals("-")) {
                if (NumberUtils.isInteger(third_num_A) && NumberUtils.isInteger(second_num_B) && NumberUtils.isInteger(first_num_C)
                        && NumberUtils.isInteger(result_num_D)) {
                    int third_num_A_int = Integer.parseInt(third_num_A);
                    int second_num_B_int = Integer.parseInt(second_num_B);
                    int first_num_C_int = Integer.parseInt(first_num_C);
                    int result_num_D_int = Integer.parseInt(result_num_D);

                    if (result_num_D_int == (third_num_A_int - second_num_B_int - first_num_C_int)) {
                        if (tv1.getText().toString().equals(compRequire1[0])) {//判断被减数是否正确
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

        if (compRequire2[0].equals("+") && compRequire2[1].equals("-") ||
                (compRequire2[0].equals("-") && compRequire2[1].equals("+"))) {
            // With mixed signs, the operand that follows "-" must be the one the task subtracts,
            // in either order. The others may be any of the remaining operands.
            if (tv2.getText().toString().equals("+") && tv4.getText().toString().equals("-")) {
                // Sign order "+ then -": the entered operand after "-" (tv5) must be the
                // subtracted operand.
                if (NumberUtils.isInteger(third_num_A) && NumberUtils.isInteger(second_num_B) && NumberUtils.isInteger(first_num_C)
                        && NumberUtils.isInteger(result_num_D)) {
                    int third_num_A_int = Integer.parseInt(third_num_A);
                    int second_num_B_int = Integer.parseInt(second_num_B);
                    int first_num_C_int = Integer.parseInt(first_num_C);
                    int result_num_D_int = Integer.parseInt(result_num_D);

                    if (result_num_D_int == (third_num_A_int + second_num_B_int - first_num_C_int)) {
                        // sub is the index of the operand the task subtracts. With signs "+,-" on
                        // 5, 3, 2, sub is 2, so 3 + 5 − 2 = 6 passes: 2 matches index 2, and 3 and
                        // 5 match the others.
                        int sub = compRequire2[1].equals("-") ? 2 : 1;
                        if (tv5.getText().toString().equals(compRequire1[sub])) {//判断减数是否正确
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
                if (NumberUtils.isInteger(third_num_A) && NumberUtils.isInteger(second_num_B) && NumberUtils.isInteger(first_num_C)
                        && NumberUtils.isInteger(result_num_D)) {
                    int third_num_A_int = Integer.parseInt(third_num_A);
                    int second_num_B_int = Integer.parseInt(second_num_B);
                    int first_num_C_int = Integer.parseInt(first_num_C);
                    int result_num_D_int = Integer.parseInt(result_num_D);

                    // Sign order "- then +": here tv3 follows "-", so it must be the subtracted
                    // operand, and tv1 and tv5 must match the rest.
                    if (result_num_D_int == (third_num_A_int - second_num_B_int + first_num_C_int)) {
                        int sub = compRequire2[1].equals("-") ? 2 : 1;
                        if (tv3.getText().toString().equals(compRequire1[sub])) {//判断减数是否正确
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
        // Restores the task operands held before the clone, whatever branch ran.
        compRequire1 = original;
    }

    /**
     * Shared listener for every tappable box. It selects the box, opens the matching popup and
     * centres the popup under the box in two layout passes.
     */
    class click implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            NumCount = 3;
            // The container id divided by 10 gives the id of the TextView inside it, for example
            // 30 → 3, which the symbol callback later writes into.
            selectID = v.getId() / 10;
            // Square boxes open showPopup(5, 1, …); all other tags open showPopup(2, 2, …) when
            // toolType is "comp" and showPopup(2, 1, …) otherwise.
            if (v.getTag().equals("square")) {
                showPopup(5, 1, POPUP_UP);
            } else if (toolType.equals("comp")) {
                showPopup(2, 2, POPUP_UP);
            } else {
                showPopup(2, 1, POPUP_UP);
            }
            // The first show uses the popwidth left from the previous tap, because the new popup's
            // width is only known after it is laid out.
            location = new int[2];
            v.getLocationOnScreen(location);
            pw.showAtLocation(ll_content, Gravity.LEFT | Gravity.TOP, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override

                public void onGlobalLayout() {
                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // 测量出宽度后重新居中显示弹窗
                    popwidth = pw.getContentView().getMeasuredWidth() / 2;

                    // Now that the width is measured, the popup is dismissed and shown again so
                    // that it sits centred on the box.
                    pw.dismiss();

                    pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));

                    // A second one-shot listener waits for the re-shown popup's own layout before
                    // using its screen position.
                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override

                        public void onGlobalLayout() {
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int[] location2 = new int[2];
                            popupview.getLocationOnScreen(location2);
                            // Passes the box's horizontal offset from the popup's left edge, plus
                            // 20 dp, to ChangeSanjiao.
                            ChangeSanjiao(location[0] - location2[0] + UIUtils.dip2px(mContext, 20));
                        }

                    });

                }

            });

        }
    }
}
