/*
 * Shows a three-operand addition or subtraction exercise: a picture of the task, a row of answer
 * boxes, and buttons that swap in a demonstration or draft fragment. It then checks the entries
 * and reports the outcome to the host activity. sendData (with setType) must run before
 * onCreateView, because it splits the task string into the operand and sign arrays that the view
 * builders and checkers read. onCreateView either copies that state into fields of the host
 * activity or, when Type is 1, reads it back from there, then builds the views. Tapping a box
 * records its text view's id in selectID and opens the keypad popup; the symbol callback stores
 * the chosen text in map_blanks under that id and shows it, and makeCalculate later compares the
 * boxes with the task and calls Calculations with true or false.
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
import com.pridero.xxsx.mathtools.interfaces.ShuxieReWriteInterface;
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;
import com.pridero.xxsx.mathtools.utils.NumberUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host context is cast to title throughout, so this fragment only runs inside that activity;
 * any other host makes the casts throw ClassCastException.
 */
public class ShuShiFrag2 extends BaseFragment {
    ImageView iv;
    LinearLayout ll;
    /**
     * Task kind parsed from sendData's first argument. Only 3 and 4 build an answer row and get
     * checked; with any other value the field ll is never assigned.
     */
    int Types;
    String compParam;
    /**
     * Colon-separated task string, split into compRequire. For kind 3, section 0 holds the
     * comma-separated operands and section 2 the sign or signs; for kind 4, section 1 holds the
     * operands and section 3 the signs.
     */
    String Index;
    String[] compRequire;
    String[] compRequire1;
    /**
     * Text views of the fixed layouts in display order; Contrast reads them directly instead of
     * looking them up by id.
     */
    TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7;
    String path;
    int[] location;
    String toolParam;
    String detailType;
    /**
     * Text entered per blank, keyed by the id of the blank's text view (1, 2, 3 and so on). The
     * same map object is handed to the host activity, so entries made later are visible there and
     * are put back into the boxes when the screen is rebuilt.
     */
    Map<Integer, String> map_blanks = new HashMap<>();
    /**
     * Rows of a free-form equation layout, split from sendData's p7 on "br/". When present, this
     * replaces the fixed layouts for both kinds.
     */
    String[] wParam;
    String toolType;
    String[] compRequire2;
    /**
     * Accepted answer lists for Contrast_mul, split from p8 on "|". Each entry is a
     * comma-separated list of expected box texts in id order.
     */
    String[] toolRequire;
    String addZeroCount;
    ShuxieReWriteInterface mShuxieReWriteInterface;
    /**
     * When exactly "1", the demonstration button is left out of the bottom row.
     */
    String NoVertifomula;
    /**
     * Set through setType; 1 means rebuild from the state stored in the host activity instead of
     * from sendData.
     */
    int Type;
    /**
     * Operands matched so far in Contrast; cleared at the start of each check.
     */
    List<String> lst = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Log.e(TAG, "onCreateView: ");
        // A normal start saves the parsed task into the host activity. A new instance created with
        // Type 1 and no sendData reads it back, so the same task can be drawn again.
        if (Type != 1) {
            ((title) mContext).Jiafa3compParam = compParam;
            ((title) mContext).Jiafa3Index = Index;
            ((title) mContext).Jiafa3require = require;
            ((title) mContext).Jiafa3Types = Types;
            ((title) mContext).Jiafa3toolParam = toolParam;
            ((title) mContext).Jiafa3detailType = detailType;
            ((title) mContext).Jiafa3wParam = wParam;
            ((title) mContext).Jiafa3toolType = toolType;
            ((title) mContext).Jiafa3toolRequire = toolRequire;
            ((title) mContext).Jiafa3addZeroCount = addZeroCount;
            ((title) mContext).Jiafa3NoVertifomula = NoVertifomula;
            ((title) mContext).map_blanks = map_blanks;
        } else {
            Types = ((title) mContext).Jiafa3Types;
            compParam = ((title) mContext).Jiafa3compParam;
            Index = ((title) mContext).Jiafa3Index;
            // The operand and sign arrays are not kept in the host, so they are derived again from
            // Index here, matching the sections sendData uses for each kind.
            compRequire = Index.split(":");
            require = ((title) mContext).Jiafa3require;
            tv_content.setText(require);
            NoVertifomula = ((title) mContext).Jiafa3NoVertifomula;
            toolParam = ((title) mContext).Jiafa3toolParam;
            detailType = ((title) mContext).Jiafa3detailType;
            wParam = ((title) mContext).Jiafa3wParam;
            toolType = ((title) mContext).Jiafa3toolType;
            toolRequire = ((title) mContext).Jiafa3toolRequire;
            addZeroCount = ((title) mContext).Jiafa3addZeroCount;
            // Reusing the host's map brings back every value typed before, which the view builders
            // then put into their boxes.
            map_blanks = ((title) mContext).map_blanks;
            if (Types == 3) {
                compRequire1 = compRequire[0].split(",");
                compRequire2 = compRequire[2].split(",");
            } else if (Types == 4) {
                compRequire1 = compRequire[1].split(",");
                compRequire2 = compRequire[3].split(",");
            }
        }
        ShowTheTop();
        addImage();
        showPopup(5, 1, POPUP_UP);
        // Receives the keypad's chosen text for the box tapped last; click sets selectID just
        // before it opens the popup.
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String text) {
                Log.e(TAG, "getSymbolText: " + text);
                // The text view is found by id inside the answer row held in the field ll, so this
                // works for every layout whose blank text views carry ids that match selectID.
                map_blanks.put(selectID, text);
                ((TextView) ll.findViewById(selectID)).setText(text);
                ((title) mContext).BtnStatueChange();
                ((title) mContext).CurrentFragment = ShuShiFrag2.this;
            }
        });
        return baseview;

    }

    /**
     * Builds the screen body: the task picture (id R.id.index, which the answer row is placed
     * below), the answer row for kind 3 or 4, and a bottom row of up to two image buttons. The
     * local iv, ll and tv1 hide the fields of the same names. The field ll, used later for
     * lookups, is the answer row set by the AddCenter methods, not the bottom row made here.
     */
    void addImage() {
        ImageView iv = new ImageView(mContext);
        iv.setId(R.id.index);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 185));
        param.addRule(RelativeLayout.CENTER_HORIZONTAL);
        param.setMargins(0, UIUtils.dip2px(mContext, 30), 0, 0);
        // The picture is drawn from compParam, the first data argument given to sendData.
        iv.setImageBitmap(GetBitMap(compParam));
        iv.setLayoutParams(param);
        ll_content.addView(iv);
        if (Types == 3) {
            AddCenter3();
        } else if (Types == 4) {
            AddCenter4();
        }
        LinearLayout ll = new LinearLayout(mContext);
        RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        param1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        param1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        param1.setMargins(0, 0, 0, UIUtils.dip2px(mContext, 24));
        ll.setLayoutParams(param1);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll_content.addView(ll);
        ImageView tv = new ImageView(mContext);
        ImageView tv1 = new ImageView(mContext);
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 120), UIUtils.dip2px(mContext, 120));
        tv.setLayoutParams(param2);
        LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 120), UIUtils.dip2px(mContext, 120));
        param3.setMargins(UIUtils.dip2px(mContext, 41), 0, 0, 0);
        tv1.setLayoutParams(param3);
        // The demonstration button is skipped only when NoVertifomula is "1"; null or any other
        // value keeps it. The draft button is always added.
        if (NoVertifomula == null || !NoVertifomula.equals("1"))
            ll.addView(tv);
        ll.addView(tv1);
        tv.setBackgroundResource(R.drawable.ssys);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // detailType picks the demonstration screen: "2" uses ShuShiDemonstrationFrag3,
                // "4" or "5" uses ShuShiDemonstrationFrag4, and anything else uses
                // ShuShiDemonstrationFrag2. Each one gets the task string, kind, path and picture
                // data, and replaces content_fl with a fade.
                if (detailType.equals("2")) {
                    ShuShiDemonstrationFrag3 fra = new ShuShiDemonstrationFrag3();
                    fra.sendData(Index, Types);
                    fra.sendPath(path);
                    fra.SendPicData(lessonid, uid, itemIndex, vp);
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    ft.replace(R.id.content_fl, fra)
                            .commit();
                } else if (detailType.equals("5") || detailType.equals("4")) {
                    ShuShiDemonstrationFrag4 fra = new ShuShiDemonstrationFrag4();
                    fra.sendData(Index, Types);
                    fra.sendPath(path);
                    fra.SendPicData(lessonid, uid, itemIndex, vp);
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    ft.replace(R.id.content_fl, fra)
                            .commit();
                } else {
                    ShuShiDemonstrationFrag2 fra = new ShuShiDemonstrationFrag2();
                    fra.sendData(Index, Types);
                    fra.sendPath(path);
                    fra.SendPicData(lessonid, uid, itemIndex, vp);
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    ft.replace(R.id.content_fl, fra)
                            .commit();
                }
            }
        });
        tv1.setBackgroundResource(R.drawable.lsjs);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The draft screen gets only the task string, kind and path, not the picture data.
                ShuShiDraftFrag fra = new ShuShiDraftFrag();
                fra.sendData(Index, Types);
                fra.sendPath(path);
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                ft.replace(R.id.content_fl, fra)
                        .commit();
            }
        });
    }

    /**
     * Next id to hand out for a blank in AddCenter3_1. The blank's text view gets tag and its
     * clickable box gets tag * 10. After building, tag - 1 equals the number of blanks, which
     * Contrast_mul relies on.
     */
    int tag = 1;

    /**
     * Kind 3 uses the free-form rows when wParam was given. Otherwise it uses the fixed layout of
     * three operands, two signs and one answer box.
     */
    void AddCenter3() {
        if (wParam != null) {
            AddCenter3_1();
        } else {
            AddCenter3_2();
        }
    }

    /**
     * Builds a vertical stack below the picture with one horizontal row per wParam entry; each
     * token becomes either fixed text or a tappable blank. In the first row, blank shapes
     * alternate by position; in later rows every blank is a square.
     */
    void AddCenter3_1() {
        ll = new LinearLayout(mContext);
        ll.setId(R.id.index1);
        ll_content.addView(ll);
        RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        param1.setMargins(0, UIUtils.dip2px(mContext, 10), 0, 0);
        param1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // BELOW R.id.index places the answer rows under the picture that addImage adds first.
        param1.addRule(RelativeLayout.BELOW, R.id.index);
        ll.setLayoutParams(param1);
        ll.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < wParam.length; i++) {
            LinearLayout ll1 = new LinearLayout(mContext);
            LinearLayout.LayoutParams paramLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramLL.setMargins(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 10), 0, 0);
            paramLL.gravity = Gravity.CENTER_HORIZONTAL;
            ll1.setLayoutParams(paramLL);
            ll.addView(ll1);
            ll1.setOrientation(LinearLayout.HORIZONTAL);
            // String.split drops trailing empty strings, so a blank at the end of a row would
            // vanish; appending "_blank" keeps it. Example: "3,+," becomes "3,+,_blank" and splits
            // into three tokens instead of two.
            if (wParam[i].endsWith(",")) {
                wParam[i] = wParam[i] + "_blank";
            }

            // A leading or doubled comma still yields an empty token, for example ",+,5" splits
            // into "", "+" and "5", and the empty tokens become blanks below.
            String[] tWParam = wParam[i].split(",");
            if (i == 0) {
                for (int j = 0; j < tWParam.length; j++) {
                    if (tWParam[j].equals("") || tWParam[j].equals("_blank")) {
                        RelativeLayout ll2 = new RelativeLayout(mContext);
                        ll1.addView(ll2);
                        // Giving the box id tag * 10 and its text id tag lets click recover the
                        // text view's id by dividing by 10. For example, the third blank has box
                        // 30 and text 3.
                        ll2.setId(tag * 10);
                        TextView tv = new TextView(mContext);
                        tv.setTextColor(getResources().getColor(R.color.textblack));
                        tv.setTextColor(getResources().getColor(R.color.textblack));
                        LinearLayout.LayoutParams params = null;
                        tv.setId(tag);
                        // A value typed before a rebuild is put back into its box.
                        if (map_blanks.get(tag) != null) {
                            tv.setText(map_blanks.get(tag));
                        }
                        tag++;
                        ll2.addView(tv);
                        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
                        tv.setLayoutParams(params1);
                        // Position parity picks the shape in the first row: odd positions give a
                        // 30 dp circle and even positions a square at least 45 dp wide. Example:
                        // tokens "12", "", "5", "=", "_blank" give a circle at position 1 and a
                        // square at position 4.
                        switch (j % 2) {
                            case 1:
                                params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30));
                                params.gravity = Gravity.CENTER_VERTICAL;
                                // The "circle" or "square" tag is read by click to choose which
                                // popup setup to open.
                                ll2.setTag("circle");
                                params.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                                ll2.setBackgroundResource(R.drawable.circle_border_w1_38bb00);
                                tv.setTextSize(UIUtils.px2sp(mContext, 32));
                                break;
                            case 0:
                                ll2.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                                ll2.setTag("square");
                                ll2.setMinimumWidth(UIUtils.dip2px(mContext, 45));
                                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 45));
                                params1.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 0), 0);
                                tv.setTextSize(UIUtils.px2sp(mContext, 32));
                                break;
                        }
                        ll2.setLayoutParams(params);
                        ll2.setOnClickListener(new click());
                    } else {
                        TextView tv = new TextView(mContext);
                        ll1.addView(tv);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                        params.gravity = Gravity.CENTER_VERTICAL;
                        tv.setLayoutParams(params);
                        tv.setTextSize(UIUtils.px2sp(mContext, 32));
                        tv.setTextColor(getResources().getColor(R.color.textblack));
                        tv.setText(tWParam[j]);
                    }
                }
            } else {
                for (int j = 0; j < tWParam.length; j++) {
                    // Rows after the first use only square blanks, and a "/2" token is treated as
                    // a blank here instead of being shown as text.
                    if (tWParam[j].equals("") || tWParam[j].equals("_blank") || tWParam[j].equals("/2")) {
                        RelativeLayout ll2 = new RelativeLayout(mContext);
                        ll1.addView(ll2);
                        ll2.setId(tag * 10);
                        ll2.setTag("square");
                        ll2.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                        TextView tv = new TextView(mContext);
                        tv.setId(tag);
                        tv.setTextColor(getResources().getColor(R.color.textblack));
                        if (map_blanks.get(tag) != null) {
                            tv.setText(map_blanks.get(tag));
                        }
                        tag++;
                        ll2.addView(tv);
                        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
                        tv.setLayoutParams(params1);
                        ll2.setMinimumWidth(UIUtils.dip2px(mContext, 45));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 45));
                        tv.setTextSize(UIUtils.px2sp(mContext, 32));
                        ll2.setLayoutParams(params);
                        ll2.setOnClickListener(new click());
                    } else {
                        TextView tv = new TextView(mContext);
                        tv.setTextColor(getResources().getColor(R.color.textblack));
                        ll1.addView(tv);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                        params.gravity = Gravity.CENTER_VERTICAL;
                        tv.setLayoutParams(params);
                        tv.setTextSize(UIUtils.px2sp(mContext, 32));
                        tv.setText(tWParam[j]);
                    }
                }
            }
        }
    }

    /**
     * Fixed layout for kind 3 without wParam: operand, sign, operand, sign, operand, "=" and one
     * square answer box. Only the answer box is clickable. Its id 70 maps to text id 7, which
     * makeCalculate reads.
     */
    void AddCenter3_2() {
        ll = new LinearLayout(mContext);
        ll.setId(R.id.index1);
        ll_content.addView(ll);
        RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        param1.setMargins(0, UIUtils.dip2px(mContext, 27), 0, 0);
        param1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        param1.addRule(RelativeLayout.BELOW, R.id.index);
        ll.setLayoutParams(param1);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams paramText = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramText.gravity = Gravity.CENTER_VERTICAL;
        LinearLayout.LayoutParams paramText1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramText1.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
        paramText1.gravity = Gravity.CENTER_VERTICAL;
        tv1 = new TextView(mContext);
        tv1.setLayoutParams(paramText);
        tv1.getPaint().setFakeBoldText(true);
        ll.addView(tv1);

        tv2 = new TextView(mContext);
        tv2.setLayoutParams(paramText1);
        tv2.getPaint().setFakeBoldText(true);
        ll.addView(tv2);


        tv3 = new TextView(mContext);
        tv3.setLayoutParams(paramText);
        tv3.getPaint().setFakeBoldText(true);
        ll.addView(tv3);

        tv4 = new TextView(mContext);
        tv4.setLayoutParams(paramText1);
        tv4.getPaint().setFakeBoldText(true);
        ll.addView(tv4);

        tv5 = new TextView(mContext);
        tv5.setLayoutParams(paramText);
        tv5.getPaint().setFakeBoldText(true);
        ll.addView(tv5);

        tv6 = new TextView(mContext);
        tv6.setLayoutParams(paramText1);
        tv6.getPaint().setFakeBoldText(true);
        ll.addView(tv6);
        tv6.setText("=");
        RelativeLayout ll1 = new RelativeLayout(mContext);
        ll1.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 45), UIUtils.dip2px(mContext, 45));
        ll1.setLayoutParams(params);
        ll1.setOnClickListener(new click());
        tv7 = new TextView(mContext);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        ll1.addView(tv7);
        ll1.setTag("square");
        ll1.setId(70);
        tv7.setLayoutParams(params1);
        tv7.getPaint().setFakeBoldText(true);
        ll.addView(ll1);

        tv1.setId(1);
        tv2.setId(2);
        tv3.setId(3);
        tv4.setId(4);
        tv5.setId(5);
        tv6.setId(6);
        tv7.setId(7);
        tv1.setTextColor(getResources().getColor(R.color.textblack));
        tv2.setTextColor(getResources().getColor(R.color.textblack));
        tv3.setTextColor(getResources().getColor(R.color.textblack));
        tv4.setTextColor(getResources().getColor(R.color.textblack));
        tv5.setTextColor(getResources().getColor(R.color.textblack));
        tv6.setTextColor(getResources().getColor(R.color.textblack));
        tv7.setTextColor(getResources().getColor(R.color.textblack));
        // The three operands come from compRequire1, the comma list in section 0 of the task
        // string.
        tv1.setText(compRequire1[0]);
        tv3.setText(compRequire1[1]);
        // A section-2 value like "-,+" gives two different signs, while a single sign such as "-"
        // is shown in both places. Example: operands 8,3,2 with "-" display 8 - 3 - 2 =.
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
     * Kind 4 shares the free-form builder with kind 3. Without wParam, every operand and sign
     * becomes a blank.
     */
    void AddCenter4() {
        if (wParam != null) {
            AddCenter3_1();
        } else {
            AddCenter4_2();
        }
    }

    /**
     * Builds an all-blank equation: square operand boxes with ids 10, 30 and 50, circle sign boxes
     * 20 and 40, a plain "=", and an answer square 70. Their text views get ids 1 to 5 and 7,
     * which match the map_blanks keys and click's divide-by-10.
     */
    void AddCenter4_2() {
        ll = new LinearLayout(mContext);
        ll.setId(R.id.index1);
        ll_content.addView(ll);
        RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        param1.setMargins(0, UIUtils.dip2px(mContext, 27), 0, 0);
        param1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        param1.addRule(RelativeLayout.BELOW, R.id.index);
        ll.setLayoutParams(param1);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 45), UIUtils.dip2px(mContext, 45));
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30));
        params2.gravity = Gravity.CENTER_VERTICAL;
        params2.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params3.addRule(RelativeLayout.CENTER_IN_PARENT);
        RelativeLayout ll1 = new RelativeLayout(mContext);
        ll1.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        ll1.setLayoutParams(params1);
        ll1.setOnClickListener(new click());
        ll1.setTag("square");
        ll1.setId(10);

        RelativeLayout ll2 = new RelativeLayout(mContext);
        ll2.setBackgroundResource(R.drawable.circle_w1_5e5e5e);
        ll2.setLayoutParams(params2);
        ll2.setTag("circle");
        ll2.setOnClickListener(new click());
        ll2.setId(20);

        RelativeLayout ll3 = new RelativeLayout(mContext);
        ll3.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        ll3.setLayoutParams(params1);
        ll3.setTag("square");
        ll3.setOnClickListener(new click());
        ll3.setId(30);

        RelativeLayout ll4 = new RelativeLayout(mContext);
        ll4.setBackgroundResource(R.drawable.circle_w1_5e5e5e);
        ll4.setLayoutParams(params2);
        ll4.setOnClickListener(new click());
        ll4.setTag("circle");
        ll4.setId(40);

        RelativeLayout ll5 = new RelativeLayout(mContext);
        ll5.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        ll5.setLayoutParams(params1);
        ll5.setTag("square");
        ll5.setOnClickListener(new click());
        ll5.setId(50);

        // The "=" holder has no id, tag or listener, so it cannot be tapped or filled.
        RelativeLayout ll6 = new RelativeLayout(mContext);
        ll6.setLayoutParams(params2);
        RelativeLayout ll7 = new RelativeLayout(mContext);
        ll7.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        ll7.setLayoutParams(params1);
        ll7.setTag("square");
        ll7.setOnClickListener(new click());
        ll7.setId(70);
        tv1 = new TextView(mContext);
        ll1.addView(tv1);
        tv1.setTextSize(UIUtils.px2sp(mContext, 50));
        tv1.setLayoutParams(params3);
        tv1.getPaint().setFakeBoldText(true);

        tv2 = new TextView(mContext);
        ll2.addView(tv2);
        tv2.setTextSize(UIUtils.px2sp(mContext, 44));
        tv2.setLayoutParams(params3);
        tv2.getPaint().setFakeBoldText(true);

        tv3 = new TextView(mContext);
        ll3.addView(tv3);
        tv3.setTextSize(UIUtils.px2sp(mContext, 50));
        tv3.setLayoutParams(params3);
        tv3.getPaint().setFakeBoldText(true);

        tv4 = new TextView(mContext);
        ll4.addView(tv4);
        tv4.setTextSize(UIUtils.px2sp(mContext, 44));
        tv4.setLayoutParams(params3);
        tv4.getPaint().setFakeBoldText(true);

        tv5 = new TextView(mContext);
        ll5.addView(tv5);
        tv5.setTextSize(UIUtils.px2sp(mContext, 50));
        tv5.setLayoutParams(params3);
        tv5.getPaint().setFakeBoldText(true);

        tv6 = new TextView(mContext);
        tv6.setTextSize(UIUtils.px2sp(mContext, 44));
        RelativeLayout.LayoutParams paramText1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramText1.addRule(RelativeLayout.CENTER_IN_PARENT);
        tv6.setLayoutParams(paramText1);
        tv6.getPaint().setFakeBoldText(true);
        tv6.setText("=");
        ll6.addView(tv6);

        tv7 = new TextView(mContext);
        ll7.addView(tv7);
        tv7.setTextSize(UIUtils.px2sp(mContext, 50));
        tv7.setLayoutParams(params3);
        tv7.getPaint().setFakeBoldText(true);
        ll.addView(ll1);
        ll.addView(ll2);
        ll.addView(ll3);
        ll.addView(ll4);
        ll.addView(ll5);
        ll.addView(ll6);
        ll.addView(ll7);
        tv1.setId(1);
        tv2.setId(2);
        tv3.setId(3);
        tv4.setId(4);
        tv5.setId(5);
        tv7.setId(7);
        // Stored entries for keys 1 to 5 are put back into their boxes and centred.
        if (map_blanks.get(1) != null) {
            tv1.setText(map_blanks.get(1));
            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params5.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv1.setLayoutParams(params5);
        }
        if (map_blanks.get(2) != null) {
            Log.e(TAG, "AddCenter4_2: " + map_blanks.get(2));
            TextView textView = (TextView) ll.findViewById(2);
            tv2.setText(map_blanks.get(2));
            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params5.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv2.setLayoutParams(params5);
        }
        if (map_blanks.get(3) != null) {
            tv3.setText(map_blanks.get(3));
            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params5.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv3.setLayoutParams(params5);
        }
        if (map_blanks.get(4) != null) {
            Log.e(TAG, "AddCenter4_2: " + map_blanks.get(4));
            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params5.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv4.setLayoutParams(params5);
            tv4.setText(map_blanks.get(4));
        }
        if (map_blanks.get(5) != null) {
            Log.e(TAG, "AddCenter4_2: " + map_blanks.get(5));
            tv5.setText(map_blanks.get(5));
            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params5.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv5.setLayoutParams(params5);
        }
    }

    @Override
    public void sendPath(String path) {
        super.sendPath(path);
        this.path = path;
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        BigDecimal result;
        if (Types == 3) {
            // Id 7 is the answer box in the fixed layouts. If no view in ll has that id, the
            // answer is taken as empty and can never equal the result.
            TextView answerView = (TextView) ll.findViewById(7);
            String answer = answerView == null ? "" : answerView.getText().toString();
            // The sign section decides the formula: "+" alone means a+b+c, "-" alone means a-b-c,
            // a list starting with "-" means a-b+c, and anything else means a+b-c. Example:
            // operands 12,5,3 with "-,+" give 12-5+3 = 10. An operand that is not a decimal number
            // makes new BigDecimal throw NumberFormatException.
            if (compRequire[2].equals("+")) {
                result = new BigDecimal(compRequire1[0]).add(new BigDecimal(compRequire1[1])).add(new BigDecimal(compRequire1[2]));
            } else if (compRequire[2].equals("-")) {
                result = new BigDecimal(compRequire1[0]).subtract(new BigDecimal(compRequire1[1])).subtract(new BigDecimal(compRequire1[2]));
            } else if (compRequire[2].split(",")[0].equals("-")) {
                result = new BigDecimal(compRequire1[0]).subtract(new BigDecimal(compRequire1[1])).add(new BigDecimal(compRequire1[2]));
            } else {
                result = new BigDecimal(compRequire1[0]).add(new BigDecimal(compRequire1[1])).subtract(new BigDecimal(compRequire1[2]));
            }
            if (mContext != null) {
                // The answer is compared as text, so "014" does not match 14. Decimal operands are
                // summed exactly.
                if (answer.equals(result.stripTrailingZeros().toPlainString())) {
                    ((title) mContext).Calculations(true, 1, 1, true);
                } else {
                    ((title) mContext).Calculations(false, 1, 1, true);
                }
            }
        } else if (Types == 4) {
            // "comp" means answers are checked against fixed lists; any other value, including the
            // empty default from sendData, uses the rule-based Contrast.
            if (toolType.equals("comp")) {
                Contrast_mul();
            } else {
                Contrast();
            }

        }
    }

    /**
     * Accepts the entries if they equal any one list in toolRequire, comparing text views 1 to tag
     * - 1 in order with that list's items. The lists are tried in turn and a mismatch stops the
     * current list. False is reported only after the last list, and only when none matched.
     */
    void Contrast_mul() {
        if (toolRequire == null || mContext == null)
            return;
        boolean isRight = false;
        for (int i = 0; i < toolRequire.length; i++) {
            String[] tWParam = toolRequire[i].split(",");
            // tag comes from AddCenter3_1. With three blanks tag is 4, so ids 1, 2 and 3 are
            // compared with items 0, 1 and 2, and success is reached at j = 2. A missing view is
            // skipped rather than treated as a mismatch.
            for (int j = 0; j < tag; j++) {
                TextView textView = (TextView) ll.findViewById(j + 1);
                if (textView != null) {
                    if (textView.getText().toString().equals(tWParam[j])) {
                        // Only a match that reaches the last blank counts; a matching prefix is
                        // not enough.
                        if (j == tag - 2) {
                            ((title) mContext).Calculations(true, 1, 1, true);
                            isRight = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            if (!isRight && i == toolRequire.length - 1) {
                ((title) mContext).Calculations(false, 1, 1, true);
            }
        }

    }

    /**
     * Checks a fully typed kind-4 equation. The signs must be the ones the task uses, all four
     * values must be integers that satisfy the typed equation, and the three operands must be the
     * task's operands. Which operands may change places depends on the signs.
     */
    void Contrast() {
        lst.clear();
        // Matching overwrites found operands with "", so the list is split afresh from the task
        // string on every check; otherwise a second check would see emptied entries.
        compRequire1 = compRequire[1].split(",");
        String result = "";
        String result1 = "";
        String result2 = "";
        String answer = "";
        String sign1 = "";
        String sign2 = "";
        result = tv1.getText().toString();
        result1 = tv3.getText().toString();
        result2 = tv5.getText().toString();
        answer = tv7.getText().toString();
        if (mContext == null) {
            return;
        }
        sign1 = tv2.getText().toString();
        sign2 = tv4.getText().toString();
        // A single task sign means both signs are the same, for example "+" becomes "+", "+".
        if (compRequire2.length == 1) {
            compRequire2 = new String[]{compRequire2[0], compRequire2[0]};
        }
        // Both signs plus: both sign boxes must show "+", and the three operands may appear in any
        // order.
        if (compRequire2[0].equals("+") && compRequire2[1].equals("+")) {
            if (!sign1.equals("+") || !sign2.equals("+")) {
                ((title) mContext).Calculations(false, 1, 1, true);
            } else {
                // Integer.parseInt runs only after NumberUtils.isInteger accepts all four texts;
                // otherwise the result is false.
                if (NumberUtils.isInteger(result) && NumberUtils.isInteger(result1) && NumberUtils.isInteger(result2) && NumberUtils.isInteger(answer)) {
                    int x = Integer.parseInt(result);
                    int y = Integer.parseInt(result1);
                    int z = Integer.parseInt(result2);
                    // Example: task 4,7,2 accepts 7 + 2 + 4 = 13 but rejects 6 + 5 + 2 = 13, which
                    // has the right sum but the wrong operands.
                    if (Integer.parseInt(answer) == x + y + z) {
                        // Each matched operand is struck out of compRequire1, so one value cannot
                        // count for two boxes. Example: for 4,4,5, typing 4,4,4 uses up both 4s
                        // in the first two boxes and leaves fewer than three matches.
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
                            ((title) mContext).Calculations(true, 1, 1, true);
                        } else {
                            ((title) mContext).Calculations(false, 1, 1, true);
                        }
                    } else {
                        ((title) mContext).Calculations(false, 1, 1, true);
                    }

                } else {
                    ((title) mContext).Calculations(false, 1, 1, true);
                }
            }
        }
        // Both signs minus: the first box must hold the task's first operand, because that is the
        // value subtracted from. The other two operands may be swapped.
        if (compRequire2[0].equals("-") && compRequire2[1].equals("-")) {
            if (!sign1.equals("-") || !sign2.equals("-")) {
                ((title) mContext).Calculations(false, 1, 1, true);
            } else {
                if (NumberUtils.isInteger(result) && NumberUtils.isInteger(result1) && NumberUtils.isInteger(result2) && NumberUtils.isInteger(answer)) {
                    int x = Integer.parseInt(result);
                    int y = Integer.parseInt(result1);
                    int z = Integer.parseInt(result2);
                    if (Integer.parseInt(answer) == x - y - z) {
                        // Example: task 20,5,3 accepts both 20 - 5 - 3 = 12 and 20 - 3 - 5 = 12.
                        if (tv1.getText().toString().equals(compRequire1[0])) {
                            for (int i = 0; i < compRequire1.length; i++) {
                                // Index 0 is skipped because the first box has already claimed the
                                // first operand.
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
                                ((title) mContext).Calculations(true, 1, 1, true);
                            } else {
                                ((title) mContext).Calculations(false, 1, 1, true);
                            }
                        } else {
                            ((title) mContext).Calculations(false, 1, 1, true);
                        }
                    } else {
                        ((title) mContext).Calculations(false, 1, 1, true);
                    }
                } else {
                    ((title) mContext).Calculations(false, 1, 1, true);
                }
            }
        }

        // Mixed signs: sub, set below, is the index of the operand the task subtracts. It is 2
        // when the task's second sign is "-" and 1 otherwise.
        if ((compRequire2[0].equals("+") && compRequire2[1].equals("-")) || (compRequire2[0].equals("-") && compRequire2[1].equals("+"))) {
            // Either sign order is accepted; the operand after "-" must be the one the task subtracts
            if (sign1.equals("+") && sign2.equals("-")) {
                if (NumberUtils.isInteger(result) && NumberUtils.isInteger(result1) && NumberUtils.isInteger(result2) && NumberUtils.isInteger(answer)) {
                    int x = Integer.parseInt(result);
                    int y = Integer.parseInt(result1);
                    int z = Integer.parseInt(result2);
                    if (Integer.parseInt(answer) == x + y - z) {
                        // With "+" then "-", the subtracted box must hold the operand the task
                        // subtracts. The two added operands may be in either order.
                        int sub = compRequire2[1].equals("-") ? 2 : 1;
                        // Example: task 9,4,2 with signs "-,+" means 9 - 4 + 2, so sub is 1.
                        // Typing 9 + 2 - 4 = 7 passes, because the last box holds 4 and the values
                        // 9 and 2 match the other two operands.
                        if (tv5.getText().toString().equals(compRequire1[sub])) {
                            // Skipping index sub stops the subtracted operand from being claimed
                            // again by a box that is added.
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
                                ((title) mContext).Calculations(true, 1, 1, true);
                            } else {
                                ((title) mContext).Calculations(false, 1, 1, true);
                            }
                        } else {
                            ((title) mContext).Calculations(false, 1, 1, true);
                        }
                    } else {
                        ((title) mContext).Calculations(false, 1, 1, true);
                    }
                } else {
                    ((title) mContext).Calculations(false, 1, 1, true);
                }
            } else if (sign1.equals("-") && sign2.equals("+")) {
                // Minus then plus: here the middle box is the subtracted one.
                if (NumberUtils.isInteger(result) && NumberUtils.isInteger(result1) && NumberUtils.isInteger(result2) && NumberUtils.isInteger(answer)) {
                    int x = Integer.parseInt(result);
                    int y = Integer.parseInt(result1);
                    int z = Integer.parseInt(result2);
                    if (Integer.parseInt(answer) == x - y + z) {
                        // With "-" then "+", the subtracted box must hold the operand the task
                        // subtracts. The other two operands may be swapped.
                        int sub = compRequire2[1].equals("-") ? 2 : 1;
                        // Example: task 10,6,3 with "+,-" means 10 + 6 - 3, so sub is 2. Typing 6
                        // - 3 + 10 = 13 passes, since the middle box holds 3 and 6 and 10 match
                        // the remaining operands.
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
                                ((title) mContext).Calculations(true, 1, 1, true);
                            } else {
                                ((title) mContext).Calculations(false, 1, 1, true);
                            }
                        } else {
                            ((title) mContext).Calculations(false, 1, 1, true);
                        }
                    } else {
                        ((title) mContext).Calculations(false, 1, 1, true);
                    }
                } else {
                    ((title) mContext).Calculations(false, 1, 1, true);
                }
            } else {
                ((title) mContext).Calculations(false, 1, 1, true);
            }
        }
    }

    /**
     * Entry point for the task data, called before the view is created. TYPE is parsed with
     * Integer.parseInt, so a non-number throws NumberFormatException, and p2 must be non-null
     * because it is split at once.
     */
    @Override
    public void sendData(String TYPE, String p1, String p2,
                         String p3, String p4, String p5, String p6,
                         String p7, String p8, String p9, String p10, String p11) {
        super.sendData(TYPE, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11);
        Types = Integer.parseInt(TYPE);
        compParam = p1;
        Index = p2;
        // Sections of the task string are separated by ":". For kind 3 or 4, a string with too few
        // sections makes the indexing below throw ArrayIndexOutOfBoundsException.
        compRequire = Index.split(":");
        require = p3;
        toolParam = p4;
        if (toolParam == null) {
            toolParam = "";
        }
        // Kind 3 keeps only its operands here, because its signs are read straight from
        // compRequire[2] when drawing and checking. Kind 4 also splits its signs into compRequire2
        // for Contrast.
        if (Types == 3) {
            compRequire1 = compRequire[0].split(",");
        } else if (Types == 4) {
            compRequire1 = compRequire[1].split(",");
            compRequire2 = compRequire[3].split(",");
        }
        detailType = p5;
        // toolType is compared with equals in makeCalculate and click, so null is stored as "".
        if (p6 == null) {
            toolType = "";
        } else {
            toolType = p6;
        }
        // wParam stays null when p7 is null, and a null wParam selects the fixed layouts.
        if (p7 != null) {
            wParam = p7.split("br/");
        }
        // The "|" is escaped because split takes a regular expression, in which a bare | matches
        // the empty string and would split between every character.
        if (p8 != null) {
            toolRequire = p8.split("\\|");
        }
        addZeroCount = p9;
        NoVertifomula = p10;
    }

    /**
     * Call this with 1 before the view is created to rebuild from the host's saved state instead
     * of from sendData.
     */
    void setType(int i) {
        Type = i;
    }

    /**
     * Shared tap handler for every blank box. It records which text view the keypad should fill,
     * opens the popup that fits the box's shape, and positions that popup under the box.
     */
    class click implements View.OnClickListener {
        @Override
            public void onClick(View v) {
                NumCount = 4;
                // Box ids are ten times their text view's id, so dividing gives the key used by
                // map_blanks and the symbol callback; for example, box 40 selects text view 4.
                selectID = v.getId() / 10;
                // Square boxes get one popup setup. Circle boxes get another, which depends on
                // whether toolType is "comp".
                if (v.getTag().equals("square")) {
                    showPopup(5, 1, POPUP_UP);
                } else if (toolType.equals("comp")) {
                    showPopup(2, 2, POPUP_UP);
                } else {
                    showPopup(2, 1, POPUP_UP);
                }
                // The box's screen position is kept in the field location because the layout
                // listeners below run later and read it.
                location = new int[2];
                v.getLocationOnScreen(location);
                // This first show uses whatever popwidth currently holds, since the popup's own
                // width is not known until it has been laid out.
                pw.showAtLocation(ll_content, Gravity.LEFT | Gravity.TOP,
                        location[0] - popwidth,
                        location[1] + UIUtils.dip2px(mContext, 51));
                // After the popup's first layout its measured width is known. Half of that width
                // becomes popwidth, and the popup is shown again so that its centre lines up with
                // the box's left edge, 51 dp below the box's top. Each listener removes itself, so
                // it runs once per tap.
                popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        popwidth = (pw.getContentView().getMeasuredWidth() / 2);
                        pw.dismiss();
                        pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP,
                                location[0] - popwidth,
                                location[1] + UIUtils.dip2px(mContext, 51));
                        popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                // The offset passed to ChangeSanjiao uses the popup's real screen
                                // position rather than the requested one, so it stays correct if
                                // the window was placed elsewhere. Example: a box at x 300 and a
                                // popup at x 200 give 100 plus 20 dp.
                                int[] location1 = new int[2];
                                popupview.getLocationOnScreen(location1);
                                ChangeSanjiao(location[0] - location1[0] + UIUtils.dip2px(mContext, 20));
                            }
                        });
                    }
                });

            }
    }
}
