/*
 * Displays a multiplication exercise in which the learner fills in partial products of two factors
 * and sees them added up. sendData stores a comma-separated expression and a slash-separated list
 * of image names. onCreateView splits the larger and the smaller factor into place-value parts and
 * builds a grid whose header row and column hold those parts. It then adds two arrows, two
 * running-sum lines and a result box beneath the grid. Tapping a grid cell opens the keyboard
 * popup; the keyboard callback records the typed value for that cell and recomputes the sums and
 * total, which makeCalculate checks against the true product.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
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
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;
import com.pridero.xxsx.tools.FileUtils;

import java.util.HashMap;
import java.util.Set;

/**
 * Uses mContext, ll_content, baseview, path, selectID, pw and the interface callbacks, none of
 * which are declared here, so they come from the superclass; data and imageData must be set by
 * sendData before the view is built.
 */
public class MFenjiegongsi extends BaseFragment {


    private ImageView topImageView;//顶部图片

    /**
     * Holds a divider line and the total box; it stays hidden until the lower-row sum is positive
     * and is then moved directly under rl.
     */
    LinearLayout ll_re;

    /**
     * Elements 0 and 2 of the comma split are the two factors, and each element is cut at '@' with
     * only the part before it used; while this is still empty, parseData and makeCalculate throw
     * on it.
     */
    String data = "";
    /**
     * Index 0 names the top picture, index 1 the green arrow and index 2 the orange arrow, each
     * resolved against path.
     */
    String imageData = "";

    private RelativeLayout relativeLayout;
    private LinearLayout t_layout;
    private LinearLayout rl;
    ImageView lv_jian;
    private ImageView hu_jian;
    private TextView add_text, line_one, line_two;
    private TextView result;
    /**
     * Place-value parts of the larger factor, shown across the header row; for example, 47 gives
     * "40" and "7".
     */
    private String[] h_Num;
    /**
     * Place-value parts of the smaller factor, shown down the header column; their count sets the
     * number of answer rows.
     */
    private String[] v_Num;
    private LinearLayout linearLayout;

    /**
     * Values typed into cells tagged "1" (grid rows 2 and below), keyed by cell view id; their sum
     * is linetwoCount.
     */
    HashMap map = new HashMap();
    /**
     * Values typed into cells tagged "0" (grid row 1), keyed by cell view id; their sum is
     * lineoneCount.
     */
    HashMap map1 = new HashMap();
    /**
     * Incremented once for each tag "1" cell created by setText.
     */
    int count = 0;
    /**
     * Incremented once for each tag "0" cell created by setText.
     */
    int count1 = 0;
    /**
     * Equal factors set both fields to the same value.
     */
    int max, min;
    /**
     * Running sums shown in line_one and line_two; their total goes into result.
     */
    int lineoneCount = 0;
    int linetwoCount = 0;

    /**
     * Build order matters: the top image and expression come first in the vertical layout.
     * parseData must run before initBiaoge and initLineGongsi, which read h_Num, v_Num and min.
     * initBiaoge creates relativeLayout and t_layout before the arrows and sum lines are added to
     * them, and initLineGongsi creates rl before initResult reads it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(lp1);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ll_content.addView(linearLayout);
        showPopup(1, 1, POPUP_UP);
        NumCount = 5;
        initTopImage();
        initGongsi();
        parseData();
        initBiaoge();//表格
        initlvJiantou();
        initLineGongsi();
        jianpanCallBack();
        return baseview;
    }

    private void parseData() {

        // Input order does not matter: for 23 and 47 in either order, max becomes 47 (the column
        // headers) and min becomes 23 (the row headers).
        int n1 = Integer.parseInt(data.split(",")[0].split("@")[0]);
        int n2 = Integer.parseInt(data.split(",")[2].split("@")[0]);
        if (n1 >= n2) {
            max = n1;
            min = n2;
        } else {
            max = n2;
            min = n1;
        }

        // A two-digit value splits into tens and ones; for example, 47 becomes "40" and "7".
        if (max >= 10 && max < 100) {
            h_Num = new String[2];
            h_Num[0] = max / 10 * 10 + "";
            h_Num[1] = max % 10 + "";
        } else if (max >= 100 && max <= 999) {
            h_Num = new String[3];
            h_Num[0] = max / 100 * 100 + "";
            h_Num[1] = max % 100 / 10 * 10 + "";
            h_Num[2] = max % 100 % 10 + "";
        } else {
            h_Num = new String[1];
            h_Num[0] = max + "";
        }


        // The same split is applied to the smaller factor; a one-digit min therefore gives a
        // single answer row.
        if (min >= 10 && min < 100) {
            v_Num = new String[2];
            v_Num[0] = min / 10 * 10 + "";
            v_Num[1] = min % 10 + "";
        } else if (min >= 100 && min <= 999) {
            v_Num = new String[3];
            v_Num[0] = min / 100 * 100 + "";
            v_Num[1] = min % 100 / 10 * 10 + "";
            v_Num[2] = min % 100 % 10 + "";
        } else {
            v_Num = new String[1];
            v_Num[0] = min + "";
        }
    }

    /**
     * Creates the green arrow, shown once the first-row sum is positive. It is inserted at index 0
     * so it draws behind the later children of relativeLayout. It then creates the orange arrow.
     */
    private void initlvJiantou() {
        lv_jian = new ImageView(mContext);
        lv_jian.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 70), UIUtils.dip2px(mContext, 120));
        // Positioned from the right screen edge: the screen width minus the table's 54dp right
        // margin minus 35dp across, and the table's 24dp top margin plus 67dp down.
        layoutParams.leftMargin = UIUtils.getScreenW() - UIUtils.dip2px(mContext, 54) - UIUtils.dip2px(mContext, 35);
        layoutParams.topMargin = UIUtils.dip2px(mContext, 67) + UIUtils.dip2px(mContext, 24);
        lv_jian.setImageBitmap(FileUtils.getImageFromFile(path + "/" + imageData.split("/")[1]));
        lv_jian.setLayoutParams(layoutParams);
        relativeLayout.addView(lv_jian, 0);

        inithuangJiantou();
    }

    /**
     * Creates the orange arrow, shown together with line_two; it sits 10dp further left and 45dp
     * lower than the green arrow.
     */
    private void inithuangJiantou() {
        hu_jian = new ImageView(mContext);
        hu_jian.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 70), UIUtils.dip2px(mContext, 120));
        layoutParams.leftMargin = UIUtils.getScreenW() - UIUtils.dip2px(mContext, 54) - UIUtils.dip2px(mContext, 45);
        layoutParams.topMargin = UIUtils.dip2px(mContext, 112) + UIUtils.dip2px(mContext, 24);
        hu_jian.setImageBitmap(FileUtils.getImageFromFile(path + "/" + imageData.split("/")[2]));
        hu_jian.setLayoutParams(layoutParams);
        relativeLayout.addView(hu_jian, 0);
    }

    /**
     * Builds the addition area centred under the table: a '+' beside a column holding line_one
     * (the first-row sum) above line_two (the sum of the later rows), all starting invisible,
     * followed by the result box.
     */
    private void initLineGongsi() {
        rl = new LinearLayout(mContext);
        rl.setId(2223);
        RelativeLayout.LayoutParams layoutParamsrl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl.setOrientation(LinearLayout.HORIZONTAL);
        rl.setLayoutParams(layoutParamsrl);
        layoutParamsrl.topMargin = UIUtils.dip2px(mContext, 15);
        // Relies on the fixed id set on t_layout in initBiaoge.
        layoutParamsrl.addRule(RelativeLayout.BELOW, t_layout.getId());
        layoutParamsrl.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.addView(rl);

        add_text = new TextView(mContext);
        LinearLayout.LayoutParams layoutParamsone_text = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        add_text.setText("+");
        add_text.setVisibility(View.INVISIBLE);
        add_text.setTextColor(Color.parseColor("#5e5e5e"));
        add_text.setTextSize(27);
        // Bottom gravity keeps the '+' level with line_two, the lower of the two lines.
        layoutParamsone_text.gravity = Gravity.BOTTOM;
        add_text.setLayoutParams(layoutParamsone_text);
        rl.addView(add_text);

        LinearLayout one_line = new LinearLayout(mContext);
        one_line.setOrientation(LinearLayout.VERTICAL);
        one_line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rl.addView(one_line);

        line_one = new TextView(mContext);
        line_one.setVisibility(View.INVISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            line_one.setLetterSpacing((float) 0.2);
        }
        LinearLayout.LayoutParams layoutParamsLine_One = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // With a one-digit smaller factor the grid has one answer row, so only line_one is ever
        // filled, and it is pushed down 45dp.
        if (min < 10) {
            layoutParamsLine_One.topMargin = UIUtils.dip2px(mContext, 45);
        }
        layoutParamsLine_One.gravity = Gravity.RIGHT;
        line_one.setTextColor(Color.parseColor("#6eb348"));
        line_one.setTextSize(27);
        line_one.setText("" + lineoneCount);
        line_one.setLayoutParams(layoutParamsLine_One);
        one_line.addView(line_one);

        line_two = new TextView(mContext);
        line_two.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams layoutParamstwo_One = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamstwo_One.topMargin = UIUtils.dip2px(mContext, 0);
        layoutParamstwo_One.gravity = Gravity.RIGHT;
        line_two.setVisibility(View.INVISIBLE);
        line_two.setGravity(Gravity.RIGHT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            line_two.setLetterSpacing((float) 0.2);
        }
        line_two.setTextColor(Color.parseColor("#ff8a00"));
        line_two.setTextSize(27);
        line_two.setText("" + linetwoCount);
        line_two.setLayoutParams(layoutParamstwo_One);
        one_line.addView(line_two);

        initResult();

    }

    /**
     * Reveals the '+', line_two and the orange arrow and refreshes line_two's text; it is called
     * from the keyboard callback only while linetwoCount is positive.
     */
    private void initLinetwo() {
        add_text.setVisibility(View.VISIBLE);
        line_two.setVisibility(View.VISIBLE);
        hu_jian.setVisibility(View.VISIBLE);
        line_two.setText("" + linetwoCount);
    }

    /**
     * Builds ll_re as a 2dp grey divider with the bordered total box below it; it is added
     * invisible, and its width and top margin are set later in the keyboard callback from rl's
     * laid-out size.
     */
    private void initResult() {
        ll_re = new LinearLayout(mContext);
        ll_re.setVisibility(View.INVISIBLE);
        ll_re.setOrientation(LinearLayout.VERTICAL);
        // rl has not been laid out at this point, so getWidth returns 0 and the starting width is
        // 40 px.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(rl.getWidth() + 40, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ll_re.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.addView(ll_re);

        ImageView imageView = new ImageView(mContext);
        LinearLayout.LayoutParams layoutParamsGongshi = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 2));
        imageView.setBackgroundColor(Color.parseColor("#5e5e5e"));
        layoutParamsGongshi.topMargin = UIUtils.dip2px(mContext, 12);
        imageView.setLayoutParams(layoutParamsGongshi);
        ll_re.addView(imageView);

        result = new TextView(mContext);
        LinearLayout.LayoutParams layoutParamsResult = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 40));
        result.setBackgroundResource(R.drawable.border_c20_w1_38bb00);
        layoutParamsResult.topMargin = UIUtils.dip2px(mContext, 12);
        result.setLayoutParams(layoutParamsResult);
        ll_re.addView(result);
        result.setId(3456);
        result.setGravity(Gravity.CENTER);
        result.setTextSize(18);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            result.setLetterSpacing((float) 0.2);
        }
    }


    /**
     * Creates relativeLayout and the bordered table t_layout, then fills the table with
     * v_Num.length+1 rows of h_Num.length+1 equal-weight cells, each 45dp tall; for example, 47
     * and 23 give a 3 by 3 grid.
     */
    private void initBiaoge() {

        relativeLayout = new RelativeLayout(mContext);
        LinearLayout.LayoutParams layoutParamsre = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(layoutParamsre);
        linearLayout.addView(relativeLayout);

        t_layout = new LinearLayout(mContext);
        // This fixed id lets initLineGongsi place rl below the table.
        t_layout.setId(10000);
        t_layout.setBackgroundResource(R.drawable.border_c0_w4_solid_5e5e5e);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = UIUtils.dip2px(mContext, 15);
        lp.rightMargin = UIUtils.dip2px(mContext, 54);
        lp.topMargin = UIUtils.dip2px(mContext, 24);
        t_layout.setOrientation(LinearLayout.VERTICAL);
        t_layout.setLayoutParams(lp);

        relativeLayout.addView(t_layout);


        // Row 0 and column 0 are headers, so each array gets one extra row or column.
        for (int i = 0; i < v_Num.length + 1; i++) {
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            t_layout.addView(linearLayout);
            for (int j = 0; j < h_Num.length + 1; j++) {
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, UIUtils.dip2px(mContext, 45));
                layoutParams.weight = 1;
                // The tag is set before setText, which overwrites it with "0" or "1" on answer
                // cells, so only header cells keep this row-column string such as "01".
                textView.setTag(i + "" + j);
                setText(i, j, textView);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(18);
                textView.setLayoutParams(layoutParams);
                linearLayout.addView(textView);
            }
        }
    }

    /**
     * Fills one cell by its position: (0,0) is the 'x' corner, the rest of row 0 shows h_Num and
     * the rest of column 0 shows v_Num. Answer cells in row 1 are tagged "0" and feed line_one;
     * every lower answer cell is tagged "1" and feeds line_two.
     */
    private void setText(int i, int j, TextView textView) {
        if (i == 0 && j == 0) {
            textView.setText("x");
            textView.setBackgroundResource(R.drawable.border_c0_w1_222222);
            textView.setTextColor(Color.parseColor("#222222"));
        } else if (i == 0 && j > 0) {
            textView.setText(h_Num[j - 1]);
            textView.setBackgroundResource(R.drawable.border_c0_w1_222222);
            textView.setTextColor(Color.parseColor("#222222"));
        } else if (i > 0 && j == 0) {
            textView.setText(v_Num[i - 1]);
            textView.setBackgroundResource(R.drawable.border_c0_w1_222222);
            textView.setTextColor(Color.parseColor("#222222"));

        } else if (i == 1 && j > 0) {
            count1++;
            textView.setText("?");
            textView.setTag("0");
            textView.setBackgroundResource(R.drawable.border_c0_w1_222222_solid_ffecbe);
            textView.setTextColor(Color.parseColor("#ff8a00"));
            // The id encodes the position, so row 1, column 2 gives 100 + 20 + 500 = 620; ids stay
            // distinct for up to three rows and columns, and the keyboard callback finds the cell
            // through this id.
            textView.setId(i * 100 + j * 10 + 500);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resets NumCount to the same value set in onCreateView before opening the
                    // keyboard for this cell.
                    NumCount = 5;
                    click(view);
                }
            });
        } else {
            count++;
            textView.setText("?");
            textView.setTag("1");
            textView.setBackgroundResource(R.drawable.border_c0_w1_222222_solid_ffecbe);
            textView.setTextColor(Color.parseColor("#ff8a00"));
            textView.setId(i * 100 + j * 10 + 500);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NumCount = 5;
                    click(view);
                }
            });
        }
    }


    /**
     * Registers the keyboard handler, which receives the selected cell's whole new text each time.
     * It writes that text into the cell, updates map1 or map according to the cell's tag, re-sums
     * that map from scratch, and refreshes the matching line, arrow and total.
     */
    private void jianpanCallBack() {

        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String data) {
                // selectID was stored by click; an edited cell turns green.
                TextView view = baseview.findViewById(selectID);
                view.setBackgroundResource(R.drawable.border_c0_w1_222222_solid_d1f6b5);
                view.setTextColor(Color.parseColor("#38bb00"));
                if (view.getTag().equals("0")) {
                    ((TextView) baseview.findViewById(selectID)).setText(data);
                    // An empty entry puts the cell back to '?' with the orange-fill background and
                    // drops it from the sum.
                    if (data.equals("")) {
                        map1.remove(view.getId());
                        view.setBackgroundResource(R.drawable.border_c0_w1_222222_solid_ffecbe);
                        view.setText("?");
                    } else
                        map1.put(view.getId(), data);
                    Set set = map1.keySet();

                    // Because the sum is rebuilt from every stored entry, editing a cell replaces
                    // its old value rather than adding to it; each stored value must parse as an
                    // int, or parseInt throws.
                    if (set != null) {
                        lineoneCount = 0;
                        for (Object key : set
                                ) {
                            Object value = map1.get(key);

                            lineoneCount += Integer.parseInt((String) value);
                        }
                    } else {
                        lineoneCount = 0;
                    }

                    // For example, with 47 and 23, entering 800 and 140 gives lineoneCount 940 and
                    // shows the green arrow.
                    if (lineoneCount > 0) {
                        line_one.setVisibility(View.VISIBLE);
                        line_one.setText("" + lineoneCount);
                        lv_jian.setVisibility(View.VISIBLE);
                    } else {
                        line_one.setVisibility(View.INVISIBLE);
                        line_one.setText("");
                        lv_jian.setVisibility(View.INVISIBLE);
                    }
                    // The total is updated even while ll_re is still hidden.
                    result.setText("" + (lineoneCount + linetwoCount));
                } else if (view.getTag().equals("1")) {
                    ((TextView) baseview.findViewById(selectID)).setText(data);
                    if (data.equals("")) {
                        map.remove(view.getId());
                        view.setBackgroundResource(R.drawable.border_c0_w1_222222_solid_ffecbe);
                        view.setText("?");
                    } else
                        map.put(view.getId(), data);

                    // Rows tagged "1" are summed together, so with a three-digit smaller factor
                    // both lower rows feed linetwoCount.
                    Set set = map.keySet();
                    if (set != null) {
                        linetwoCount = 0;
                        for (Object key : set
                                ) {
                            Object value = map.get(key);

                            linetwoCount += Integer.parseInt((String) value);
                        }
                    } else {
                        linetwoCount = 0;
                    }

                    // Moves ll_re just under rl using rl's laid-out top and height and widens it
                    // to rl's width plus 40 px, replacing the width from initResult. For example,
                    // 120 and 21 give linetwoCount 141, and with 940 above the total is 1081.
                    if (linetwoCount > 0) {
                        initLinetwo();
                        ll_re.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ll_re.getLayoutParams();
                        lp.topMargin = rl.getTop() + rl.getHeight();
                        lp.width = rl.getWidth() + 40;
                        ll_re.setLayoutParams(lp);
                        result.setText("" + (lineoneCount + linetwoCount));
                    } else {
                        add_text.setVisibility(View.INVISIBLE);
                        line_two.setVisibility(View.INVISIBLE);
                        hu_jian.setVisibility(View.INVISIBLE);
                        ll_re.setVisibility(View.INVISIBLE);
                        line_two.setText("");
                        result.setText("");
                    }


                }

            }
        });

    }

    /**
     * Screen position of the tapped cell, kept in a field because the layout listeners read it
     * after click returns.
     */
    private int[] location;

    /**
     * Opens the keyboard popup beside the tapped cell, but only while isSubmit is true. The popup
     * is shown once so it can be measured, then shown again centred on the cell's left edge, and
     * ChangeSanjiao receives the cell's x offset within the popup.
     */
    private void click(View view) {
        if (isSubmit) {
            // BtnStatusChange runs on the first tap only; clearing the flag makes later taps skip
            // it.
            if (firstChangeBtnStatus) {
                mChangeBtnStatusInterface.BtnStatusChange();
                firstChangeBtnStatus = false;
            }
            selectID = view.getId();
            location = new int[2];
            view.getLocationOnScreen(location);//得到在屏幕中的x，y坐标

            // This first showing uses the popwidth left from the previous tap and sits 51dp
            // higher; it serves to obtain a measured size.
            pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP, location[0] - popwidth, location[1] - UIUtils.dip2px(mContext, 51));
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Each listener removes itself first so it fires once per showing
                            // rather than on every later layout pass.
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // Half the measured width, so that x = location[0] - popwidth puts the
                            // popup's centre on the cell's left edge.
                            popwidth = pw.getContentView().getMeasuredWidth() / 2;
                            pw.dismiss();

                            pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP, location[0] - popwidth, location[1]);

                            popupview.getViewTreeObserver().addOnGlobalLayoutListener(
                                    new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                            // For example, a cell at x 300 and a popup placed at x
                                            // 180 pass 120 plus 20dp in pixels.
                                            int[] location_up = new int[2];
                                            popupview.getLocationOnScreen(location_up);
                                            ChangeSanjiao(location[0] - location_up[0] + UIUtils.dip2px(mContext, 20));
                                        }
                                    });
                        }
                    });

        }

    }


    /**
     * Adds the top picture decoded from the first image name under path and shrunk to half size;
     * if decoding fails, small returns null and the view shows no picture.
     */
    private void initTopImage() {

        topImageView = new ImageView(mContext);
        LinearLayout.LayoutParams images = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        images.leftMargin = UIUtils.dip2px(mContext, 15);
        images.rightMargin = UIUtils.dip2px(mContext, 15);
        images.topMargin = UIUtils.dip2px(mContext, 24);
        topImageView.setImageBitmap(small(BitmapFactory.decodeFile(path + "/" + imageData.split("/")[0])));
        topImageView.setLayoutParams(images);
        linearLayout.addView(topImageView);
    }

    /**
     * Shows the expression as a centred row of text views, one per comma-separated element, each
     * cut at '@' so only the part before it appears.
     */
    private void initGongsi() {
        String[] item = data.split(",");
        LinearLayout gongshi = new LinearLayout(mContext);
        LinearLayout.LayoutParams gongshiParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        gongshiParams.gravity = Gravity.CENTER_HORIZONTAL;
        gongshiParams.topMargin = UIUtils.dip2px(mContext, 27);
        gongshi.setLayoutParams(gongshiParams);
        gongshi.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(gongshi);
        for (int i = 0; i < item.length; i++) {
            LinearLayout.LayoutParams gongshilayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView gongshi_cont = new TextView(mContext);
            gongshi_cont.setTextSize(24);
            gongshi_cont.setTextColor(Color.parseColor("#5e5e5e"));
            gongshilayoutParams.leftMargin = UIUtils.dip2px(mContext, 5);
            gongshilayoutParams.rightMargin = UIUtils.dip2px(mContext, 5);
            gongshi_cont.setLayoutParams(gongshilayoutParams);
            gongshi_cont.setText(item[i].split("@")[0]);
            gongshi.addView(gongshi_cont);
        }
    }


    /**
     * Returns a filtered copy at half width and half height; any exception, including one from a
     * null input, yields null.
     */
    private Bitmap small(Bitmap bm) {
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(.5f, .5f);
        Bitmap mSmallBitmap = null;
        try {
            // 得到新的图片
            mSmallBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
                    bm.getHeight(), matrix, true);
        } catch (Exception e) {

        }
        return mSmallBitmap;
    }


    /**
     * Stores the raw expression and image names for later parsing, so it must run before
     * onCreateView reads them.
     */
    @Override
    public void sendData(String title, String mdata, String mimageData, String require, String ans_Data, String num1, String num2, String rule) {
        super.sendData(title, mdata, mimageData, require, ans_Data, num1, num2, rule);
        this.data = mdata;
        this.require = require;
        this.imageData = mimageData;
    }

    /**
     * Reports correct only when the total text equals n1 times n2 written in decimal, for example
     * "1081" for 47 and 23. A view that was never built, or an empty total, counts as wrong.
     */
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        if (result == null) {
            mCalculationInterface.Calculation(false, 1);
            return;
        }
        String res = result.getText().toString();
        if (res.length() > 0) {

            int n1 = Integer.parseInt(data.split(",")[0].split("@")[0]);
            int n2 = Integer.parseInt(data.split(",")[2].split("@")[0]);
            int n3 = n1 * n2;

            if (res.equals(n3 + "")) {
                mCalculationInterface.Calculation(true, 1);
            } else {
                mCalculationInterface.Calculation(false, 1);
            }
        } else {
            mCalculationInterface.Calculation(false, 1);
        }
    }
}
