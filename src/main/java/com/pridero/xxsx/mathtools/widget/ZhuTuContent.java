/*
 * Assembles a titled bar chart from plain views stacked vertically: setters set counts, texts and
 * sizes, and begin() then adds the children in a fixed order. The heading and the vertical-axis
 * unit come first. Next comes a horizontal row holding the optional row labels, a vertical axis
 * line, and a column with the chart, a bottom axis line, the optional column labels and the
 * horizontal unit. Setters must run before begin(), because their values are read only while
 * building, and calling begin() again appends a second copy. Column label positions are computed
 * in a layout listener, once the chart's width is known.
 */
package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;

public class ZhuTuContent extends LinearLayout {
    Context mContext;
    /**
     * Height unit in dp. Each chart row and each row label is reginHeight / 2 dp tall (22 with the
     * default 44, by integer division), and the chart gets a reginHeight / 4 dp top margin.
     */
    int reginHeight = 44;
    /**
     * Height in dp of the bottom label row; the vertical axis line also stops this far above the
     * bottom.
     */
    int bottom_title_height = 15;
    /**
     * Spacing passed to the chart, and used without dp conversion in the column label layout math.
     */
    int gap = 24;

    /**
     * Row count for the chart; the chart's height is also hengCount rows.
     */
    int hengCount = 0;
    /**
     * Column count for the chart. It also divides the label width in initHengTitle, so it must be
     * non-zero when column labels are shown.
     */
    int zongCount = 0;

    int Oritation = 0;     //0、竖直柱状图   1、横向柱状图

    /**
     * Comma-separated column labels; an empty string means no label row.
     */
    String heng_title = "";
    /**
     * Comma-separated row labels; an empty string means no label column.
     */
    String zong_title = "";
    String title = "";
    String heng_unit = "";
    String zong_unit = "";
    int space = 0;

    LinearLayout h_layout;
    LinearLayout v_layout;
    ImageView line;
    RelativeLayout heng_title_layout;
    /**
     * The global layout listener stays registered and fires on every layout pass; this flag lets
     * the labels be added only the first time.
     */
    boolean isFirst = true;

    public ZhuTuContent(Context context) {
        this(context, null);
    }

    public ZhuTuContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Builds the whole view tree; the call order fixes the vertical order of the children.
     */
    public void begin() {
        initTitle();
        iniZongUnit();
        initChart();
    }

    /**
     * Order matters: the row labels, axis line and chart column are added to h_layout left to
     * right. initZhuTu must run before initHengTitle and iniHengUnit, because both add into
     * v_layout.
     */
    private void initChart() {

        h_layout = new LinearLayout(mContext);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.rightMargin = UIUtils.dip2px(mContext, 10);
        lp.leftMargin = UIUtils.dip2px(mContext, 15);
        lp.topMargin = UIUtils.dip2px(mContext, 5);
        h_layout.setLayoutParams(lp);
        h_layout.setOrientation(LinearLayout.HORIZONTAL);

        this.addView(h_layout);




        initZongTitle();

        initZongLine();

        initZhuTu();

        initHengTitle();

        iniHengUnit();
    }

    private void iniHengUnit() {
        // heng_title_layout exists only when heng_title is non-empty. A unit without titles
        // creates the layout here.
        if (heng_unit.length() > 0) {
            if (heng_title_layout == null) {
                heng_title_layout = new RelativeLayout(mContext);
                heng_title_layout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, bottom_title_height)));
                v_layout.addView(heng_title_layout);
            }
            TextView text = new TextView(mContext);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Right-aligned in the same row as the column labels.
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);


            text.setText(heng_unit);
            text.setTextColor(Color.parseColor("#222222"));
            text.setTextSize(10);
            text.setTypeface(Typeface.DEFAULT_BOLD);
            text.setLayoutParams(lp);

            heng_title_layout.addView(text);
        }
    }

    /**
     * Adds an empty row under the chart now and fills it with labels after layout, because the
     * label positions depend on v_layout's measured width.
     */
    private void initHengTitle() {
        if (heng_title.length() > 0) {
            heng_title_layout = new RelativeLayout(mContext);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, bottom_title_height));
            heng_title_layout.setLayoutParams(lp);

            v_layout.addView(heng_title_layout);

            v_layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    int measuredWidth = v_layout.getMeasuredWidth();

                    // Width of one bar slot: the measured width, minus half a gap per column, one
                    // outer gap and one pixel per column, is doubled and shared across zongCount
                    // columns. With width 600, zongCount 4 and gap 24: 600 - 48 - 24 - 4 = 524,
                    // and 524 times 2 over 4 gives 262.
                    float total = measuredWidth - gap * zongCount / 2f - gap - zongCount * 1;

                    total = total * 2 / zongCount;


                    String[] title = heng_title.split(",");


                    if (isFirst) {
                        // The label count follows the split of heng_title, not zongCount.
                        for (int i = 0; i < title.length; i++) {

                            // Label i starts half a gap in, then advances by one slot plus a full
                            // gap per step; each label is slot + gap wide and centered. With the
                            // numbers above, label 0 sits at 12 and label 1 at 298, plus the 2 dp
                            // per index added below.
                            int left = (int) ((i + 1) * (gap / 2f) + i * total + i * (gap / 2f));
                            TextView text = new TextView(mContext);
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) total + gap, UIUtils.dip2px(mContext, bottom_title_height));
                            text.setGravity(Gravity.CENTER_HORIZONTAL);
                            lp.leftMargin = left + UIUtils.dip2px(mContext, 2) * i;
                            text.setTextSize(10);
                            text.setTextColor(Color.parseColor("#222222"));
                            text.setText(title[i]);
                            text.setLayoutParams(lp);

                            heng_title_layout.addView(text);
                        }
                        isFirst = false;
                    }


                }
            });

        }
    }

    /**
     * Adds v_layout to h_layout and stacks the chart on top of a 2 dp bottom axis line.
     */
    private void initZhuTu() {
        v_layout = new LinearLayout(mContext);
        LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        v_layout.setOrientation(LinearLayout.VERTICAL);
        v_layout.setLayoutParams(lpp);
        h_layout.addView(v_layout);
        // ZhuTu is used for Oritation 0 and ZhuTu1 otherwise; both get the same counts, gap and
        // layout.
        if (Oritation == 0) {
            ZhuTu y_t = new ZhuTu(mContext);
            int w = UIUtils.dip2px(mContext, reginHeight / 2);

            y_t.setHorNum(hengCount);
            y_t.setVerNum(zongCount);
            y_t.setGap_Zhu(gap);

            // The height is hengCount rows of reginHeight / 2 dp, matching the row labels from
            // initZongTitle so each label lines up with a row.
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, w * hengCount);
            int m_right = UIUtils.dip2px(mContext, 15);
            lp1.rightMargin = m_right;
            // Negative 1 dp margins on the left and bottom let the chart overlap the vertical axis
            // line and the bottom line.
            lp1.leftMargin = UIUtils.dip2px(mContext, -1);
            lp1.topMargin = UIUtils.dip2px(mContext, reginHeight / 4);
            lp1.bottomMargin = UIUtils.dip2px(mContext, -1);
            lp1.gravity = Gravity.BOTTOM;

            y_t.setLayoutParams(lp1);

            v_layout.addView(y_t);
        } else {

            ZhuTu1 y_t = new ZhuTu1(mContext);
            int w = UIUtils.dip2px(mContext, reginHeight / 2);

            y_t.setHorNum(hengCount);
            y_t.setVerNum(zongCount);
            y_t.setGap_Zhu(gap);

            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, w * hengCount);
            int m_right = UIUtils.dip2px(mContext, 15);
            lp1.rightMargin = m_right;
            lp1.leftMargin = UIUtils.dip2px(mContext, -1);
            lp1.topMargin = UIUtils.dip2px(mContext, reginHeight / 4);
            lp1.bottomMargin = UIUtils.dip2px(mContext, -1);
            lp1.gravity = Gravity.BOTTOM;

            y_t.setLayoutParams(lp1);

            v_layout.addView(y_t);




        }


        ImageView ix1 = new ImageView(mContext);
        LayoutParams layout1 = new LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 2));
        ix1.setBackgroundColor(Color.parseColor("#1c9cf6"));
        layout1.rightMargin = UIUtils.dip2px(mContext, 5);
        ix1.setLayoutParams(layout1);
        v_layout.addView(ix1);


    }

    /**
     * Adds a 2 dp vertical axis line filling h_layout's height. It ends bottom_title_height dp
     * above the bottom, the height of the column label row.
     */
    private void initZongLine() {
        line = new ImageView(mContext);

        LayoutParams lp = new LayoutParams(UIUtils.dip2px(mContext, 2), LayoutParams.MATCH_PARENT);
        line.setBackgroundColor(Color.parseColor("#1c9cf6"));
        lp.leftMargin = UIUtils.dip2px(mContext, 2);
        lp.bottomMargin = UIUtils.dip2px(mContext, bottom_title_height);
        line.setLayoutParams(lp);
        h_layout.addView(line);
    }

    /**
     * Adds a column of right-aligned row labels, top to bottom, one per comma-separated entry,
     * each reginHeight / 2 dp tall like a chart row.
     */
    private void initZongTitle() {


        if (zong_title.length() > 0) {

            LinearLayout lv = new LinearLayout(mContext);
            LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            lv.setLayoutParams(lp2);
            lv.setOrientation(LinearLayout.VERTICAL);

            h_layout.addView(lv);

            String[] title = zong_title.split(",");

            for (int i = 0; i < title.length; i++) {
                TextView text = new TextView(mContext);
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, reginHeight / 2));
                text.setGravity(Gravity.CENTER_VERTICAL);
                lp.gravity = Gravity.RIGHT;
                text.setTextSize(10);
                text.setTextColor(Color.parseColor("#222222"));
                text.setText(title[i]);
                text.setLayoutParams(lp);
                lv.addView(text);
            }
        }
    }

    /**
     * Adds the vertical-axis unit as bold text above the chart row, 15 dp from the left.
     */
    private void iniZongUnit() {
        if (zong_unit.length() > 0) {
            TextView text = new TextView(mContext);

            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = UIUtils.dip2px(mContext, 15);
            lp.topMargin = UIUtils.dip2px(mContext, 20);
            text.setText(zong_unit);
            text.setTextColor(Color.parseColor("#222222"));
            text.setTextSize(10);
            text.setTypeface(Typeface.DEFAULT_BOLD);
            text.setLayoutParams(lp);

            this.addView(text);
        }
    }

    /**
     * Adds the heading, centered and bold at 14 sp, as the first child when title is non-empty.
     */
    private void initTitle() {
        if (title.length() > 0) {
            TextView text = new TextView(mContext);

            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL;

            text.setText(title);
            text.setTextColor(Color.parseColor("#222222"));
            text.setTextSize(14);
            text.setTypeface(Typeface.DEFAULT_BOLD);
            text.setLayoutParams(lp);

            this.addView(text);
        }
    }


    public void setHengCount(int hengCount) {
        this.hengCount = hengCount;
    }

    public void setZongCount(int zongCount) {
        this.zongCount = zongCount;
    }

    public void setHeng_title(String heng_title) {
        this.heng_title = heng_title;
    }

    public void setZong_title(String zong_title) {
        this.zong_title = zong_title;
    }

    public void setHeng_unit(String heng_unit) {
        this.heng_unit = heng_unit;
    }

    public void setZong_unit(String zong_unit) {
        this.zong_unit = zong_unit;
    }

    public void setOritation(int oritation) {
        Oritation = oritation;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setReginHeight(int reginHeight) {
        this.reginHeight = reginHeight;
    }
}
