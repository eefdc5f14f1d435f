/*
 * Builds a screen from the data given to sendData: a picture from the first data part, a column of
 * expression rows the user fills through a popup, and, when the data has a second part, a row of
 * blanks mixed with fixed symbols. sendData must have run before onCreateView, since the build
 * steps and the checks read the arrays it splits. Tapping a row or a blank stores its tag in
 * CurrentID and its screen position in location, then opens and places the popup. The symbol
 * callback set in onCreateView applies each key to that input, adding rows and fractions and
 * widening the column as text grows. makeCalculate later rebuilds the entered text and reports
 * right or wrong through mCalculationInterface.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class A28_2Frag extends BaseFragment {
    /**
     * Parts of compParamStr split on '|': index 0 feeds GetBitMap for the picture, and a length
     * above 1 turns on the blank row and the result check.
     */
    String[] compParam;
    /**
     * Entries of compParam[1] split on ','. Each empty entry becomes a tappable blank in AddText3
     * and any other entry is shown as fixed bold text. Stays null when compParam has only one
     * part.
     */
    String[] compParam1;
    /**
     * requireStr split on ','. Only index 0 is read, as the expected answer in makeCalculate and
     * Judge.
     */
    String[] compRequire;
    String toolType;
    String detailType;
    /**
     * Blank row last built by AddText3. AddText2 takes it out of rl_Match before adding a row and
     * builds it again at the end.
     */
    LinearLayout LastLayout;
    /**
     * Screen position of the last tapped row or blank, filled in its click handler. The popup
     * placement in the symbol callback reads it, so a tap must come before those branches run.
     */
    int[] location;
    /**
     * Widths recorded per row: key 0 holds the row tag (CurrentID) and key 1 that row's content
     * width plus 40dp, in pixels. rl takes the widest of these, so it never narrows below a width
     * another row has needed.
     */
    List<Map<Integer, Integer>> lst_width = new ArrayList<>();


    int tag = 0;
    /**
     * Text view last written in the active row; reassigned whenever the callback writes plain text
     * into a row.
     */
    TextView tv_input;// 输入框

    /**
     * Tag of the last tapped input. Row tags count from 1 and blank tags from 100, so the checks
     * of > 99 tell a blank from a row while fewer than 100 rows exist. Stays -1 until the first
     * tap.
     */
    int CurrentID = -1;
    /**
     * Next tag handed to a blank by AddText3. It only grows, so each rebuild of the blank row
     * gives its blanks new tags.
     */
    int ID = 100;
    /**
     * Next tag for an expression row: AddText uses 1 and each AddText2 call takes the next. Judge
     * walks tags from LayoutID - 1 down to 1, so every tag below LayoutID must belong to a row
     * under rl.
     */
    int LayoutID = 1;
    /**
     * Tag of the last tapped row; tapping a blank leaves it unchanged. It stays 0 before any row
     * tap, so the operator check adds no row until one is tapped.
     */
    int CurrentLayoutID = 0;
    String lastText;
    /**
     * Horizontal layout holding the active row's entered pieces. Child 0 is always the text view
     * made with the row: fractions are only appended, and deletes remove only the last child while
     * more than one remain.
     */
    LinearLayout layout_tv;
    /**
     * Vertical column of rows, where child k - 1 holds the row tagged k. It starts 219dp wide and
     * is widened as rows grow.
     */
    LinearLayout rl;// 中间布局
    /**
     * Holds rl and, after it, the blank row LastLayout.
     */
    LinearLayout rl_Match;
    /**
     * Last plain text written into a blank. Judge compares it with compRequire[0] when compParam
     * has more than one part.
     */
    String result;
    /**
     * Outcome flags of the latest Judge run.
     */
    boolean resultCorrect = false;
    boolean expressionCorrect = false;

    /**
     * Order matters here: AddImg gives the picture the id R.id.index, and AddText places its
     * layout below that id. The callback then handles every key sent from the popups, acting on
     * the row or blank picked by the last tap.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        //设置题干
        AddImg();
        //添加列式积
        AddText();
        showPopup4(5, 1, POPUP_UP, compParam1);
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String symbol) {
                TextView text;
                String a;
                // Reads the text of the active row's last piece. '_' stands in when that piece is
                // missing or is not a text view, because a fraction layout makes the cast throw.
                try {
                    text = (TextView) layout_tv.getChildAt(layout_tv.getChildCount() - 1);
                    if (text != null) {
                        a = text.getText().toString();
                    } else {
                        a = "_";
                    }
                } catch (Exception e) {
                    a = "_";
                }
                // An operator key, or SHOWX while the row already has text, adds a row only when
                // the active row is the bottom one. Example: with rows 1 and 2 present, rl has 2
                // children; '+' typed in row 2 gives 2 < 3, so AddText2 adds row 3, while in row 1
                // it gives 2 < 2 and adds nothing.
                if (symbol.contains("+") || symbol.contains("-") || symbol.contains("x") || symbol.contains("÷") || (symbol.equals("SHOWX") && !a.equals("在此输入列式") && !a.equals(""))) {
                    if (rl.getChildCount() < CurrentLayoutID + 1) {
                        AddText2();
                    }
                }
                // Fraction key: the popup is rebuilt through showPopup4 with 7 in place of 5 and
                // shown again below the tapped input, using the popwidth from the previous
                // measurement.
                if (symbol.equals("fraction")) {
                    pw.dismiss();
                    showPopup4(7, 1, POPUP_UP, compParam1);
                    pw.showAtLocation(baseview,
                            Gravity.LEFT | Gravity.TOP,
                            location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));
                    // This listener and the nested one remove themselves once run, so the popup
                    // is dismissed and re-shown once.
                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // Half the measured width, so a left edge of location[0] - popwidth
                            // centres the popup on the tapped view's left edge. Example: a popup
                            // 400 px wide and a view at x 300 give popwidth 200 and a left edge at
                            // 100.
                            popwidth = (pw.getContentView().getMeasuredWidth()) / 2;
                            // The first show used a popwidth measured before this content existed;
                            // closing and showing again applies the value just measured.
                            pw.dismiss();
                            pw.showAtLocation(baseview,
                                    Gravity.LEFT | Gravity.TOP,
                                    location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));
                            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    int[] location1 = new int[2];
                                    popupview.getLocationOnScreen(location1);
                                    // Passes the distance from the popup's left edge to the tapped
                                    // view's left edge, plus 10dp. With the popup at x 100 and the
                                    // view at x 300, that is 200 px plus 10dp.
                                    ChangeSanjiao(location[0] - location1[0] + UIUtils.dip2px(mContext, 10));
                                }
                            });
                        }
                    });
                } else if (symbol.contains("|")) {
                    // A key of the form numerator|denominator places a fraction. For example,
                    // '3|4' gives symbol1 = {'3', '4'}.
                    String[] symbol1 = symbol.split("\\|");
                    //当前题型是计算题不符合条件
                    if (selectID > 99) {
                        // In a blank, child 0 is replaced by the new fraction, centred. Child 0
                        // may be the blank's text view or an earlier fraction.
                        LinearLayout chlidlayout = ll_content.findViewWithTag(CurrentID);
                        chlidlayout.removeViewAt(0);
                        LinearLayout layout = addView(symbol1[0], symbol1[1]);
                        LinearLayout.LayoutParams vertical_linearlayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        vertical_linearlayout.gravity = Gravity.CENTER_HORIZONTAL;
                        layout.setLayoutParams(vertical_linearlayout);
                        chlidlayout.addView(layout, 0);
                    } else {
                        Log.e(TAG, "getSymbolText: " + selectID + "  ID   " + ID);
                        map.put(selectID, "");
                        // When the row holds only its first text view and that shows the
                        // R.string.input_lieshi placeholder, the placeholder is emptied so the
                        // fraction stands alone. In every case the fraction is appended after the
                        // existing pieces.
                        if (layout_tv.getChildCount() == 1) {
                            try {
                                TextView textView = (TextView) layout_tv.getChildAt(0);
                                if (textView.getText().toString().equals(getResources().getString(R.string.input_lieshi))) {
                                    textView.setText("");
                                    LinearLayout layout = addView(symbol1[0], symbol1[1]);
                                    layout_tv.addView(layout);
                                } else {
                                    LinearLayout layout = addView(symbol1[0], symbol1[1]);
                                    layout_tv.addView(layout);
                                }
                            } catch (Exception e) {
                                LinearLayout layout = addView(symbol1[0], symbol1[1]);
                                layout_tv.addView(layout);
                            }
                        } else {
                            LinearLayout layout = addView(symbol1[0], symbol1[1]);
                            layout_tv.addView(layout);
                        }

                        // One-element array so the anonymous listener can flip it. The body runs
                        // on the first layout pass after the fraction is added, when layout_tv has
                        // its new width. The listener stays registered afterwards but does
                        // nothing.
                        final boolean[] isFirst = {true};
                        // Closes the popup; the listener reopens it through showPopup5 once the
                        // row has been laid out.
                        pw.dismiss();
                        ll_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (isFirst[0]) {
                                    isFirst[0] = false;
                                    int width = layout_tv.getWidth();
                                    lastText = symbol;
                                    // Once the row reaches rl's starting width of 219dp, rl
                                    // becomes the row width plus 40dp, or the widest recorded
                                    // width if that is larger. Example in pixels with 40dp = 120:
                                    // a row 700 wide gives 820, and with a stored 900, rl becomes
                                    // 900 and this row's entry is set to 820.
                                    if (width >= UIUtils.dip2px(mContext, 219)) {
                                        int width1 = width + UIUtils.dip2px(mContext, 40);
                                        for (int i = 0; i < lst_width.size(); i++) {
                                            if (lst_width.get(i).get(1) > width1) {
                                                width1 = lst_width.get(i).get(1);
                                            }
                                        }
                                        Map<Integer, Integer> map1 = new HashMap<>();
                                        map1.put(0, CurrentID);
                                        map1.put(1, width + UIUtils.dip2px(mContext, 40));
                                        // Removes this row's older entry before adding the new
                                        // one, so lst_width keeps one entry per tag.
                                        for (int i = 0; i < lst_width.size(); i++) {
                                            if (lst_width.get(i).get(0) == CurrentID) {
                                                lst_width.remove(i);
                                            }
                                        }
                                        lst_width.add(map1);
                                        LinearLayout.LayoutParams horizontal_linearlayout = new LinearLayout.LayoutParams(width1, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        horizontal_linearlayout.gravity = Gravity.CENTER_HORIZONTAL;
                                        // This path gives rl a 45dp top margin; the plain-text
                                        // paths below set new parameters without one.
                                        horizontal_linearlayout.setMargins(0, UIUtils.dip2px(mContext, 45), 0, 0);
                                        rl.setLayoutParams(horizontal_linearlayout);
                                    }

                                    // Rows after the first get POPUP_DOWN and are shown above the
                                    // row by the popup's height. The first row gets POPUP_UP and
                                    // is shown 51dp below its top.
                                    if (CurrentID > 1) {
                                        showPopup5(5, 1, POPUP_DOWN, "");
                                    } else {
                                        showPopup5(5, 1, POPUP_UP, "");
                                    }
                                    if (CurrentID > 1) {
                                        pw.showAtLocation(baseview,
                                                Gravity.LEFT | Gravity.TOP,
                                                location[0] - popwidth, location[1] - popheight);
                                    } else {
                                        pw.showAtLocation(baseview,
                                                Gravity.LEFT | Gravity.TOP,
                                                location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));
                                    }

                                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                            int[] location1 = new int[2];
                                            popupview.getLocationOnScreen(location1);
                                            ChangeSanjiao(location[0] - location1[0] + UIUtils.dip2px(mContext, 10));
                                        }
                                    });
                                }
                            }
                        });

                    }
                } else {
                    if (symbol.equals("SHOWX")) {
                        if (layout_tv.getChildAt(layout_tv.getChildCount() - 1).getTag() != null) {
                            if (layout_tv.getChildAt(layout_tv.getChildCount() - 1).getTag().equals("fenshu")) {

                            }
                        }
                    } else if (symbol.equals("delete")) {
                        // Delete inside a blank removes the last character of its child 0. A
                        // fraction placed there is first replaced by empty text.
                        if (CurrentID > 99) {
                            // blankText swaps a fraction for an empty text view, so deleting in a
                            // blank that holds a fraction clears it in one step.
                            LinearLayout layout = ll_content.findViewWithTag(CurrentID);
                            TextView textView = blankText(layout);

                            String s = textView.getText().toString();
                            if (s.length() > 0) {
                                s = s.substring(0, s.length() - 1);
                                textView.setText(s);
                            } else {
                                textView.setText(s);
                            }

                        } else {

                            // In a row, a trailing fraction is removed whole. Because child 0 is a
                            // text view, this only happens when the row has at least two pieces.
                            if (layout_tv.getChildAt(layout_tv.getChildCount() - 1).getTag() != null && layout_tv.getChildAt(layout_tv.getChildCount() - 1).getTag().equals("fenshu")) {
                                layout_tv.removeViewAt(layout_tv.getChildCount() - 1);

                            } else {
                                // A one-character piece is removed rather than emptied. If it is
                                // the only piece it goes back to the grey 16sp placeholder;
                                // otherwise it is dropped, and a lone empty first piece gets the
                                // placeholder back. Longer text loses its last character, so '12+'
                                // becomes '12', while the placeholder or empty text is left as it
                                // is.
                                TextView textView = (TextView) layout_tv.getChildAt(layout_tv.getChildCount() - 1);
                                String s = textView.getText().toString();
                                if (s.length() == 1) {
                                    if (layout_tv.getChildCount() == 1) {
                                        textView.setTextColor(getResources().getColor(R.color.aedea3));
                                        textView.setTextSize(16);
                                        textView.setText(getResources().getString(R.string.input_lieshi));
                                    } else {
                                        layout_tv.removeViewAt(layout_tv.getChildCount() - 1);
                                        if (layout_tv.getChildCount() == 1) {
                                            TextView textView1 = (TextView) layout_tv.getChildAt(layout_tv.getChildCount() - 1);
                                            if (textView1.getText().toString().equals("")) {
                                                textView1.setTextColor(getResources().getColor(R.color.aedea3));
                                                textView1.setTextSize(16);
                                                textView1.setText(getResources().getString(R.string.input_lieshi));
                                            }
                                        }
                                    }
                                } else if (!s.equals(getResources().getString(R.string.input_lieshi)) && !TextUtils.isEmpty(s)) {
                                    s = s.substring(0, s.length() - 1);
                                    textView.setText(s);
                                }
                            }
                        }
                    } else if (symbol.startsWith("normal_")) {
                        // normal_ keys write the text after the first underscore into child 0 of
                        // the view tagged selectID. 'normal_12' shows '12', while a further
                        // underscore cuts the text, so 'normal_1_2' shows '1'.
                        LinearLayout layout = (LinearLayout) ll_content.findViewWithTag(selectID);
                        TextView textView = (TextView) layout.getChildAt(0);
                        textView.setText(symbol.split("_")[1]);
                        if (tag == selectID + 1 && tag != 1) {
                            mChangeBtnStatusInterface.BtnStatusChange();
                        }
                    } else {
                        // Plain text in a blank replaces the whole value (a fraction there
                        // included) and is kept in result for Judge to compare.
                        if (CurrentID > 99) {//当前点击的题型 是计算题
                            // A failure here is swallowed. result is set only after the text and
                            // the button update both succeed.
                            try {
                                LinearLayout layout = (LinearLayout) ll_content.findViewWithTag(CurrentID);
                                TextView textView = blankText(layout);
                                textView.setText(symbol);
                                mChangeBtnStatusInterface.BtnStatusChange();
                                result = symbol;
                            } catch (Exception e) {

                            }
                        } else {//当前点击为竖式题型
                            // In a row, the key's text replaces the whole content of the chosen
                            // text view rather than being appended to it.
                            mChangeBtnStatusInterface.BtnStatusChange();
                            // Row still holding only its first text view: that view is restyled to
                            // 30sp in suanzhunum, and the key text replaces its content,
                            // placeholder included.
                            if (layout_tv.getChildCount() == 1) {

                                tv_input = (TextView) layout_tv.getChildAt(layout_tv.getChildCount() - 1);
                                tv_input.setTextSize(30);
                                tv_input.setTextColor(getResources().getColor(R.color.suanzhunum));
                                tv_input.setText(symbol);

                                // getWidth returns the size from the last layout pass, before the
                                // new text is measured. The 179dp threshold means width + 40dp
                                // reaches rl's starting 219dp; rl then takes the larger of that
                                // sum and every recorded row width.
                                int width = layout_tv.getWidth();
                                lastText = symbol;
                                if (width >= UIUtils.dip2px(mContext, 179)) {
                                    int width1 = width + UIUtils.dip2px(mContext, 40);
                                    for (int i = 0; i < lst_width.size(); i++) {
                                        if (lst_width.get(i).get(1) > width1) {
                                            width1 = lst_width.get(i).get(1);
                                        }
                                    }
                                    Map<Integer, Integer> map1 = new HashMap<>();
                                    map1.put(0, CurrentID);
                                    map1.put(1, width + UIUtils.dip2px(mContext, 40));
                                    for (int i = 0; i < lst_width.size(); i++) {
                                        if (lst_width.get(i).get(0) == CurrentID) {
                                            lst_width.remove(i);
                                        }
                                    }
                                    lst_width.add(map1);
                                    LinearLayout.LayoutParams horizontal_linearlayout = new LinearLayout.LayoutParams(width1, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    horizontal_linearlayout.gravity = Gravity.CENTER_HORIZONTAL;
                                    rl.setLayoutParams(horizontal_linearlayout);

                                }

                                // An empty key brings back the grey 16sp placeholder.
                                if (symbol.length() == 0) {
                                    tv_input.setTextColor(getResources().getColor(R.color.aedea3));
                                    tv_input.setTextSize(16);
                                    tv_input.setText("在此输入列式");
                                }

                            } else if (layout_tv.getChildAt(layout_tv.getChildCount() - 1).getTag() != null
                                    && layout_tv.getChildAt(layout_tv.getChildCount() - 1).getTag().equals("fenshu")) {
                                // After a trailing fraction, the text goes into a new single-line
                                // text view appended behind it, so the row reads as fraction then
                                // text.
                                tv_input = new TextView(mContext);
                                tv_input.setLines(1);
                                layout_tv.addView(tv_input);
                                LinearLayout.LayoutParams vertical_linearlayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                vertical_linearlayout.gravity = Gravity.CENTER_VERTICAL;
                                tv_input.setLayoutParams(vertical_linearlayout);

                                tv_input.setTextSize(30);
                                tv_input.setTextColor(getResources().getColor(R.color.suanzhunum));
                                tv_input.setText(symbol);
                                // Here the width is read in a layout callback, after the new piece
                                // is measured. The listener is never removed, so it runs again on
                                // each later layout pass of ll_content with the layout_tv and
                                // CurrentID current at that time. It returns early once mContext
                                // is null.
                                ll_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        if (mContext == null) {
                                            return;
                                        }
                                        int width = layout_tv.getWidth();
                                        lastText = symbol;
                                        if (mContext == null) {
                                            return;
                                        }
                                        if (width >= UIUtils.dip2px(mContext, 219)) {
                                            int width1 = width + UIUtils.dip2px(mContext, 40);
                                            for (int i = 0; i < lst_width.size(); i++) {
                                                if (lst_width.get(i).get(1) > width1) {
                                                    width1 = lst_width.get(i).get(1);
                                                }
                                            }
                                            Map<Integer, Integer> map1 = new HashMap<>();
                                            map1.put(0, CurrentID);
                                            map1.put(1, width + UIUtils.dip2px(mContext, 40));
                                            for (int i = 0; i < lst_width.size(); i++) {
                                                if (lst_width.get(i).get(0) == CurrentID) {
                                                    lst_width.remove(i);
                                                }
                                            }
                                            lst_width.add(map1);
                                            LinearLayout.LayoutParams horizontal_linearlayout = new LinearLayout.LayoutParams(width1, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            horizontal_linearlayout.gravity = Gravity.CENTER_HORIZONTAL;
                                            rl.setLayoutParams(horizontal_linearlayout);
                                        }
                                    }
                                });
                            } else {
                                // Otherwise the last text piece, which follows a fraction, is
                                // overwritten. This path sets rl to the row width plus 40dp
                                // directly, without comparing with or updating lst_width.
                                tv_input = (TextView) layout_tv.getChildAt(layout_tv.getChildCount() - 1);
                                tv_input.setTextSize(30);
                                tv_input.setTextColor(getResources().getColor(R.color.suanzhunum));
                                tv_input.setText(symbol);

                                int width = layout_tv.getWidth();
                                lastText = symbol;
                                if (width >= UIUtils.dip2px(mContext, 179)) {
                                    LinearLayout.LayoutParams horizontal_linearlayout = new LinearLayout.LayoutParams(width + UIUtils.dip2px(mContext, 40), ViewGroup.LayoutParams.WRAP_CONTENT);
                                    horizontal_linearlayout.gravity = Gravity.CENTER_HORIZONTAL;
                                    rl.setLayoutParams(horizontal_linearlayout);
                                }
                            }


                        }
                    }
                }
            }
        });
        return baseview;
    }


    /**
     * Click handler attached to each expression row in AddText and AddText2. It makes the tapped
     * row active and opens the popup with the text of the row's last piece. The popup is placed in
     * two passes because its size is only known after its first layout.
     */
    class Click implements View.OnClickListener {
        @Override
        public void onClick(final View view) {
            LinearLayout layout = (LinearLayout) view;
            TextView textView;
            // The tapped view is the row's layout2, whose child 0 is its input layout. The row's
            // tag becomes CurrentID, CurrentLayoutID and selectID, which the symbol callback
            // reads.
            layout_tv = (LinearLayout) layout.getChildAt(0);
            CurrentID = (Integer) view.getTag();
            CurrentLayoutID = CurrentID;
            selectID = CurrentID;

            // The popup gets empty text when the row ends in a fraction or still shows the
            // placeholder literal, and the last piece's text otherwise. Rows after the first use
            // POPUP_DOWN, and row 1 uses POPUP_UP.
            if (layout_tv.getChildAt(layout_tv.getChildCount() - 1).getTag() != null && layout_tv.getChildAt(layout_tv.getChildCount() - 1).getTag().equals("fenshu")) {
                //分数时
                if (CurrentID > 1) {
                    showPopup5(5, 1, POPUP_DOWN, "");
                } else {
                    showPopup5(5, 1, POPUP_UP, "");
                }

            } else {
                textView = (TextView) layout_tv.getChildAt(layout_tv.getChildCount() - 1);
                String text = textView.getText().toString();

                if (text.equals("在此输入列式")) {
                    if (CurrentID > 1) {
                        showPopup5(5, 1, POPUP_DOWN, "");
                    } else {
                        showPopup5(5, 1, POPUP_UP, "");
                    }
                } else {
                    if (CurrentID > 1) {
                        showPopup5(5, 1, POPUP_DOWN, text);
                    } else {
                        showPopup5(5, 1, POPUP_UP, text);
                    }
                }
            }
            // The first show uses whatever popwidth was last measured. The listener then measures
            // this content and shows it again, centred on location[0]: above the row by popheight
            // for rows after the first, and 51dp below the row's top for row 1.
            location = new int[2];
            view.getLocationOnScreen(location);
            pw.showAtLocation(baseview,
                    Gravity.LEFT | Gravity.TOP,
                    location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    popwidth = (pw.getContentView().getMeasuredWidth()) / 2;
                    // popheight is kept for placing the popup above later rows, both here and in
                    // the fraction path of the callback.
                    popheight = (pw.getContentView().getMeasuredHeight());
                    pw.dismiss();
                    if (CurrentID > 1) {
                        pw.showAtLocation(baseview,
                                Gravity.LEFT | Gravity.TOP,
                                location[0] - popwidth, location[1] - popheight);
                    } else {
                        pw.showAtLocation(baseview,
                                Gravity.LEFT | Gravity.TOP,
                                location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));
                    }
                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int[] location1 = new int[2];
                            popupview.getLocationOnScreen(location1);
                            if (mContext == null) {
                                return;
                            }
                            ChangeSanjiao(location[0] - location1[0] + UIUtils.dip2px(mContext, 10));
                        }
                    });
                }
            });
        }
    }

    /**
     * 添加第一行列式输入区域
     */
    void AddText() {


        // Builds the view tree: ll_layout, then a ScrollView with a 45dp top margin, a
        // RelativeLayout, rl_Match, and rl at 219dp wide. Row 1 inside rl holds layout_tv with the
        // placeholder, followed by a 2dp underline 10dp below it.
        LinearLayout ll_layout = new LinearLayout(mContext);
        ll_content.addView(ll_layout);
        RelativeLayout.LayoutParams verticalLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Anchors below the picture, so AddImg must already have added the view with id
        // R.id.index.
        verticalLayoutParams.addRule(RelativeLayout.BELOW, R.id.index);
        ll_layout.setLayoutParams(verticalLayoutParams);

        ScrollView scrollView = new ScrollView(mContext);
        ll_layout.addView(scrollView);
        LinearLayout.LayoutParams verticalLayoutParams6 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        verticalLayoutParams6.setMargins(0, UIUtils.dip2px(mContext, 45), 0, 0);
        scrollView.setLayoutParams(verticalLayoutParams6);


        RelativeLayout rLayout = new RelativeLayout(mContext);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rLayout.setLayoutParams(frameLayoutParams);
        scrollView.addView(rLayout);


        rl_Match = new LinearLayout(mContext);
        RelativeLayout.LayoutParams baseLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        baseLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rl_Match.setLayoutParams(baseLayoutParams);
        rl_Match.setOrientation(LinearLayout.VERTICAL);
        rLayout.addView(rl_Match);


        rl = new LinearLayout(mContext);

        LinearLayout.LayoutParams verticalLayoutParams2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 219), ViewGroup.LayoutParams.WRAP_CONTENT);
        verticalLayoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
        rl.setLayoutParams(verticalLayoutParams2);
        rl_Match.addView(rl);
        rl.setOrientation(LinearLayout.VERTICAL);

        LinearLayout layout2 = new LinearLayout(mContext);
        // Row 1 takes tag 1 and LayoutID moves on to 2. Click reads this tag as CurrentID.
        layout2.setTag(LayoutID);
        LayoutID++;
        layout2.setOnClickListener(new Click());
        rl.addView(layout2);
        LinearLayout.LayoutParams horizontalLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        horizontalLayoutParams.setMargins(UIUtils.dip2px(mContext, 20), 0, 0, 0);
        layout2.setLayoutParams(horizontalLayoutParams);
        layout2.setOrientation(LinearLayout.VERTICAL);


        layout_tv = new LinearLayout(mContext);
        layout2.addView(layout_tv);
        LinearLayout.LayoutParams horizontalLayoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        horizontalLayoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
        layout_tv.setLayoutParams(horizontalLayoutParams2);
        layout_tv.setOrientation(LinearLayout.HORIZONTAL);

        tv_input = new TextView(mContext);
        layout_tv.addView(tv_input);
        LinearLayout.LayoutParams horizontal_linearlayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        horizontal_linearlayout.gravity = Gravity.CENTER_VERTICAL;
        tv_input.setLayoutParams(horizontal_linearlayout);
        tv_input.setTextColor(getResources().getColor(R.color.aedea3));
        tv_input.setTextSize(16);
        tv_input.setLines(1);
        // Placeholder literal. Click and the plain-text path compare against this literal, while
        // the delete and fraction paths use R.string.input_lieshi.
        tv_input.setText("在此输入列式");

        View view = new View(mContext);
        layout2.addView(view);
        LinearLayout.LayoutParams verticalLayoutParams5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 2));
        verticalLayoutParams5.setMargins(0, UIUtils.dip2px(mContext, 10), 0, 0);
        view.setLayoutParams(verticalLayoutParams5);
        view.setBackgroundColor(getResources().getColor(R.color.titleSelect));

    }

    /**
     * Appends the next expression row to rl: a 15dp-wide '=' label, then a clickable layout tagged
     * with the next LayoutID that holds a placeholder and a 2dp underline like row 1. It first
     * takes the blank row out of rl_Match. In the shown class, AddText3, called at the end here,
     * is the only place the blank row is built.
     */
    void AddText2() {
        if (LastLayout != null) {
            rl_Match.removeView(LastLayout);
        }
        LinearLayout rl2 = new LinearLayout(mContext);
        rl.addView(rl2);

        TextView textView = new TextView(mContext);
        rl2.addView(textView);
        LinearLayout.LayoutParams horizontal_linearlayout = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 15), ViewGroup.LayoutParams.WRAP_CONTENT);
        horizontal_linearlayout.gravity = Gravity.CENTER_VERTICAL;
        textView.setLayoutParams(horizontal_linearlayout);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(20);
        textView.setText("=");


        LinearLayout layout2 = new LinearLayout(mContext);
        layout2.setOnClickListener(new Click());
        layout2.setTag(LayoutID);
        LayoutID++;
        rl2.addView(layout2);
        LinearLayout.LayoutParams horizontalLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        horizontalLayoutParams.setMargins(UIUtils.dip2px(mContext, 5), 0, 0, 0);
        layout2.setLayoutParams(horizontalLayoutParams);
        layout2.setOrientation(LinearLayout.VERTICAL);


        LinearLayout inputLayout = new LinearLayout(mContext);
        layout2.addView(inputLayout);
        LinearLayout.LayoutParams horizontalLayoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        horizontalLayoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
        inputLayout.setLayoutParams(horizontalLayoutParams2);
        inputLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView inputText = new TextView(mContext);
        inputLayout.addView(inputText);
        LinearLayout.LayoutParams horizontal_linearlayout2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        horizontal_linearlayout2.setMargins(0, UIUtils.dip2px(mContext, 5), 0, 0);
        horizontal_linearlayout2.gravity = Gravity.CENTER_VERTICAL;
        inputText.setLayoutParams(horizontal_linearlayout2);
        inputText.setTextColor(getResources().getColor(R.color.aedea3));
        inputText.setTextSize(16);
        inputText.setLines(1);
        inputText.setText("在此输入列式");

        View view = new View(mContext);
        layout2.addView(view);
        LinearLayout.LayoutParams verticalLayoutParams5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 2));
        verticalLayoutParams5.setMargins(0, UIUtils.dip2px(mContext, 10), 0, 0);
        view.setLayoutParams(verticalLayoutParams5);
        view.setBackgroundColor(getResources().getColor(R.color.titleSelect));

        // Rebuilding creates empty blanks with fresh tags from ID, so text or fractions in the old
        // blanks are lost, while result keeps its last value.
        if (compParam.length > 1) {
            AddText3();
        }

    }

    /**
     * Builds the blank row from compParam1 and adds it at the end of rl_Match, with margins of
     * 15dp left, 30dp top and 45dp bottom. Example: compParam1 {'', '+', '5'} gives a blank, then
     * '+', then '5'.
     */
    void AddText3() {
        LastLayout = new LinearLayout(mContext);
        rl_Match.addView(LastLayout);

        LinearLayout.LayoutParams horizontalLinearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        horizontalLinearLayoutParams.setMargins(UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 30), 0, UIUtils.dip2px(mContext, 45));
        LastLayout.setLayoutParams(horizontalLinearLayoutParams);
        // Each empty entry becomes a vertical blank tagged with the next ID, holding a 16sp text
        // view over a 96dp line. Other entries become bold 16sp text centred vertically.
        for (int i = 0; i < compParam1.length; i++) {
            if (compParam1[i].equals("")) {
                LinearLayout llLayout = new LinearLayout(mContext);
                LinearLayout.LayoutParams horizontalLinearLayoutParams5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                horizontalLinearLayoutParams5.gravity = Gravity.CENTER_VERTICAL;
                llLayout.setLayoutParams(horizontalLinearLayoutParams5);
                llLayout.setTag(ID);
                ID++;
                // Tapping a blank makes it the target through CurrentID and selectID, but leaves
                // CurrentLayoutID and layout_tv on the last tapped row. The popup opens with no
                // text, then once measured is shown again above the blank by its height plus 11dp.
                llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        CurrentID = (Integer) view.getTag();
                        selectID = CurrentID;
                        showPopup5(5, 1, POPUP_DOWN, "");
                        location = new int[2];
                        view.getLocationOnScreen(location);
                        pw.showAtLocation(baseview,
                                Gravity.LEFT | Gravity.TOP,
                                location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));
                        popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                popwidth = (pw.getContentView().getMeasuredWidth()) / 2;
                                popheight = (pw.getContentView().getMeasuredHeight());
                                pw.dismiss();
                                pw.showAtLocation(baseview,
                                        Gravity.LEFT | Gravity.TOP,
                                        location[0] - popwidth, location[1] - popheight - UIUtils.dip2px(mContext, 11));
                                popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        int[] location1 = new int[2];
                                        popupview.getLocationOnScreen(location1);
                                        ChangeSanjiao(location[0] - location1[0] + UIUtils.dip2px(mContext, 10));
                                    }
                                });
                            }
                        });
                    }
                });
                llLayout.setOrientation(LinearLayout.VERTICAL);
                LastLayout.addView(llLayout);
                TextView num1 = new TextView(mContext);
                llLayout.addView(num1);
                num1.setTextSize(16);
                LinearLayout.LayoutParams horizontalLinearLayoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                horizontalLinearLayoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
                num1.setLayoutParams(horizontalLinearLayoutParams2);

                View v6 = new View(mContext);
                llLayout.addView(v6);
                v6.setBackgroundColor(getResources().getColor(R.color.titleSelect));
                LinearLayout.LayoutParams verticalLinearLayoutParams4 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 96), UIUtils.dip2px(mContext, 1));
                verticalLinearLayoutParams4.gravity = Gravity.CENTER_HORIZONTAL;
                v6.setLayoutParams(verticalLinearLayoutParams4);
            } else {
                //加号 或减号
                TextView num1 = new TextView(mContext);
                LastLayout.addView(num1);
                num1.setTextSize(16);
                num1.getPaint().setFakeBoldText(true);
                num1.setText(compParam1[i]);
                LinearLayout.LayoutParams verticalLinearLayoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                verticalLinearLayoutParams2.gravity = Gravity.CENTER_VERTICAL;
                num1.setLayoutParams(verticalLinearLayoutParams2);
            }

        }

    }

    /**
     * Builds a fraction piece tagged 'fenshu': numerator text, a 27dp by 2dp bar and denominator
     * text, stacked vertically at 30sp. makeCalculate and Judge read the numbers at children 0 and
     * 2, so that order must stay.
     */
    LinearLayout addView(String num1, String num2) {
        LinearLayout vertical_linearlayout = new LinearLayout(mContext);
        vertical_linearlayout.setTag("fenshu");
        LinearLayout.LayoutParams vertical_linearlayout_Param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        vertical_linearlayout_Param.gravity = Gravity.CENTER_VERTICAL;
        vertical_linearlayout.setLayoutParams(vertical_linearlayout_Param);
        vertical_linearlayout.setOrientation(LinearLayout.VERTICAL);

        TextView tv_num1 = new TextView(mContext);
        vertical_linearlayout.addView(tv_num1);
        tv_num1.setText(num1);
        LinearLayout.LayoutParams tvNum1_Param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvNum1_Param.gravity = Gravity.CENTER_HORIZONTAL;
        tv_num1.setLayoutParams(tvNum1_Param);
        tv_num1.setTextSize(30);
        tv_num1.setTextColor(getResources().getColor(R.color.suanzhunum));

        View view = new View(mContext);
        vertical_linearlayout.addView(view);
        view.setBackgroundColor(getResources().getColor(R.color.suanzhunum));
        LinearLayout.LayoutParams view_param = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 2));
        view_param.gravity = Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(view_param);

        TextView tv_num2 = new TextView(mContext);
        vertical_linearlayout.addView(tv_num2);
        tv_num2.setTextSize(30);
        tv_num2.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv_num2.setText(num2);
        LinearLayout.LayoutParams tvNum2_Param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvNum2_Param.gravity = Gravity.CENTER_HORIZONTAL;
        tv_num2.setLayoutParams(tvNum2_Param);
        return vertical_linearlayout;
    }

    /**
     * Returns the TextView at child 0 of a blank. A fraction placed there is replaced by empty
     * text first.
     */
    private TextView blankText(LinearLayout layout) {
        if (layout.getChildAt(0) instanceof TextView) {
            return (TextView) layout.getChildAt(0);
        }
        // The replacement matches the 16sp centred text view that AddText3 puts in each blank.
        layout.removeViewAt(0);
        TextView num1 = new TextView(mContext);
        num1.setTextSize(16);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        num1.setLayoutParams(params);
        layout.addView(num1, 0);
        return num1;
    }

    /**
     * Adds the picture decoded by GetBitMap from compParam[0], 345dp wide and 180dp tall when
     * toolType is 'plus' or 135dp tall otherwise, centred 24dp from the top. AddText places its
     * layout below its id R.id.index.
     */
    void AddImg() {
        ImageView img = new ImageView(mContext);
        RelativeLayout.LayoutParams layoutParams;
        if (toolType != null && toolType.equals("plus")) {
            layoutParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 180));
        } else {
            layoutParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 135));
        }
        layoutParams.setMargins(0, UIUtils.dip2px(mContext, 24), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        img.setImageBitmap(GetBitMap(compParam[0]));
        img.setLayoutParams(layoutParams);

        img.setId(R.id.index);
        ll_content.addView(img);
    }

    /**
     * Reports the answer through mCalculationInterface. With detailType 'Formula' and a blank row,
     * the answer is the fraction in the input tagged CurrentID, read as 'numerator/denominator'.
     * For example, 3 over 4 gives '3/4', which must equal compRequire[0]. Every other case goes to
     * Judge.
     */
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        if (detailType != null) {
            if (detailType.equals("Formula")) {
                if (compParam.length > 1) {
                    try {
                        LinearLayout layout = ll_content.findViewWithTag(CurrentID);
                        LinearLayout chiid = (LinearLayout) layout.getChildAt(0);
                        TextView tv1 = (TextView) chiid.getChildAt(0);
                        TextView tv2 = (TextView) chiid.getChildAt(2);
                        String aa = tv1.getText().toString() + "/" + tv2.getText().toString();
                        if (aa.equals("" + compRequire[0])) {
                            mCalculationInterface.Calculation(true, 1);
                        } else {
                            mCalculationInterface.Calculation(false, 1);
                        }
                    } catch (Exception e) {
                        // A missing view for CurrentID, or a plain text view where the fraction
                        // should be, throws and is marked wrong.
                        mCalculationInterface.Calculation(false, 1);
                    }
                } else {
                    //判断结果
                    Judge();
                }
            } else {
                //判断结果和判断竖式 两个都对判true
                Judge();
            }
        } else {
            Judge();
        }
    }

    /**
     * Marks the result and the expression together, and both must be right. resultCorrect and
     * expressionCorrect are reset at the start of each call.
     */
    void Judge() {
        resultCorrect = false;
        expressionCorrect = false;
        if (compParam.length > 1) {
            // result holds the last plain text typed into a blank and is null before any, so the
            // comparison then fails.
            if (compRequire[0].equals(result)) {
                resultCorrect = true;
            }
        } else {
            //有竖式的 默认true
            resultCorrect = true;
        }
        //算式
        String b1 = "";
        // Scans rows from the newest tag down to 1 and stops at the first row that yields a
        // fraction or text in its last piece, so the bottom filled row is the one marked. Example:
        // with row 1 holding '3+4' and row 2 still showing the placeholder, row 2 adds nothing and
        // row 1 gives '3+4' and ends the scan.
        for (int i = LayoutID - 1; i > 0; i--) {
            LinearLayout rh = rl.findViewWithTag(i);
            LinearLayout childe = (LinearLayout) rh.getChildAt(0);
            // A row that throws part-way, such as one with a piece that is neither a text view nor
            // tagged 'fenshu', keeps what it already added to b1, and the scan moves to the next
            // row up.
            try {
                boolean b = false;
                for (int j = 0; j < childe.getChildCount(); j++) {
                    TextView textView = null;
                    try {
                        // A fraction is a LinearLayout, so the cast throws. The catch then
                        // produces "num/den" for it, which is appended to anything collected.
                        textView = (TextView) childe.getChildAt(j);
                    } catch (Exception e) {
                        if (childe.getChildAt(j).getTag().equals("fenshu")) {
                            LinearLayout ll = (LinearLayout) childe.getChildAt(j);
                            TextView tv1 = (TextView) ll.getChildAt(0);
                            TextView tv2 = (TextView) ll.getChildAt(2);
                            String aa = tv1.getText().toString() + "/" + tv2.getText().toString();
                            b1 = b1 + aa;
                            Log.e(TAG, "makeCalculate: ");
                            b = true;
                            continue;
                        }
                    }
                    // A fraction continues the loop above, so it does not reach this line.
                    if (!textView.getText().toString().equals("在此输入列式")) {
                        b1 = b1 + textView.getText().toString();
                        if (j == childe.getChildCount() - 1) {
                            b = true;
                        }
                    }

                }
                if (b) {
                    break;
                }
            } catch (Exception e) {
            }
        }
        // The expression is compared with compRequire[0], the same entry the result check above
        // uses.
        if (b1.equals("" + compRequire[0])) {
            expressionCorrect = true;
        }
        // A pass needs both flags. Every Calculation call in this class passes 1 as its second
        // argument.
        if (resultCorrect && expressionCorrect) {
            mCalculationInterface.Calculation(true, 1);
        } else {
            mCalculationInterface.Calculation(false, 1);
        }
    }

    /**
     * Stores the question data that onCreateView, makeCalculate and Judge read, so it must have
     * run before onCreateView. It also passes every argument on to the base class.
     */
    @Override
    public void sendData(String compParamStr, String require, String requireStr, String int_restrict, String toolType, String detailType, String ModeType, String expression, String restrictedReminder, String viewFatherId, String viewChildId, String backgroundURI) {
        super.sendData(compParamStr, require, requireStr, int_restrict, toolType, detailType, ModeType, expression, restrictedReminder, viewFatherId, viewChildId, backgroundURI);
        // Split on a literal '|', escaped because split takes a regex. Example: 'pic|,+,5' gives
        // compParam {'pic', ',+,5'} and compParam1 {'', '+', '5'}. String.split drops trailing
        // empty strings, so ',+,' yields only {'', '+'} and no trailing blank.
        compParam = compParamStr.split("\\|");
        if (compParam.length > 1) {
            String compParamStr1 = compParam[1];
            compParam1 = compParamStr1.split(",");
        }
        this.require = require;
        String require1 = requireStr;
        // Split on commas; only index 0 is read later.
        compRequire = require1.split(",");
        this.toolType = toolType;
        this.detailType = detailType;
    }
}
