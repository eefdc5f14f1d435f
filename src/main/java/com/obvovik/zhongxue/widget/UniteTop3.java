/*
 * Builds a panel of selectable text chips that wrap into rows, with a collapsed view showing at
 * most the first two rows and an expanded view showing every row, switched by a button in the
 * bottom strip. setContent asks Measure where each row ends, fills the expanded container with
 * every row and the collapsed container with the first two, then highlights the chip whose tag was
 * saved under ID + "_tag". Tapping a chip reports its tag through UniteTop3Click, saves it and
 * moves the highlight. The toggle moves the highlight to the same-tag chip in the container being
 * shown, when one exists there. setContent must run before any click, since both click handlers
 * dereference the shared layout_selected and tv_selected.
 */
package com.obvovik.zhongxue.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylibrary.Tool.SharePreferenceUtil;
import com.example.mylibrary.Tool.UIUtils;
import com.obvovik.zhongxue.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UniteTop3 extends LinearLayout {
    Context mContext;
    /**
     * Parent of the measuring TextView and of the two chip containers; they get no placement
     * rules, so they overlap and visibility decides which is seen.
     */
    RelativeLayout layout_RL;
    /**
     * layout_all holds every row, layout_more the collapsed rows; layout_selected is the
     * highlighted chip, in whichever container was last used.
     */
    LinearLayout layout_all, layout_more, layout_selected;
    /**
     * Strip holding the expand/collapse toggle; setContent hides it when all rows fit in the
     * collapsed view.
     */
    RelativeLayout layout_bottom;
    /**
     * tv carries no text and only lends its Paint to Measure; tv_more is the toggle label,
     * tv_selected the label inside layout_selected.
     */
    TextView tv, tv_more, tv_selected;
    ImageView iv_more;
    UniteTop3Click mUniteTop3Click;
    /**
     * Prefix of the preference key ID + "_tag" under which the selected tag is stored and read.
     */
    String ID;
    /**
     * True while collapsed through the toggle, false after the toggle expands; read through
     * getStatue.
     */
    boolean Statue = true;

    /**
     * Builds the fixed frame: the chip area on top, then the 70dp button strip. Both must exist
     * before Initview, which adds the chip containers to layout_RL and the toggle to
     * layout_bottom, so calling it earlier would dereference null fields.
     */
    public UniteTop3(Context context, UniteTop3Click mUniteTop3Click) {
        super(context);
        setOrientation(VERTICAL);
        this.mContext = context;
        this.mUniteTop3Click = mUniteTop3Click;

        setBackgroundColor(getResources().getColor(R.color.ffffff));


        //存储布局，其中包括，全部文字布局，展开更多布局,收起更多布局
        layout_RL = new RelativeLayout(mContext);
        addView(layout_RL);


        //更多按钮,用于切换全部内容和收起内容布局
        layout_bottom = new RelativeLayout(mContext);
        LayoutParams layout_bottom_lp = new LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(context, 70));
        layout_bottom.setLayoutParams(layout_bottom_lp);
        addView(layout_bottom);


        Initview();

    }


    /**
     * @param ID      注册ViewIteam的唯一ID，用于记录tag选中保存
     * @param allTexT 数据>>   Map<Integer,String>，Integer记录对应texT的tag，
     */
    public void setContent(String ID, List<Map<Integer, String>> allTexT) {
        // ID is stored first because the saved-selection lookup at the end and every later Click
        // build their key from it.
        this.ID = ID;
        // Clearing both containers and the selection lets setContent run again with new data
        // without stacking old rows or keeping a detached chip as the selection.
        layout_all.removeAllViews();
        layout_more.removeAllViews();
        layout_selected = null;
        // Measure returns row index to exclusive end index: row 0 spans [0, map[0]) and row i
        // spans [map[i-1], map[i]). For {0:2, 1:4}, row 0 shows items 0 and 1, row 1 items 2 and
        // 3.
        Map<Integer, Integer> mMeasureMAP = Measure(allTexT);
        // First pass: every row goes into layout_all, the expanded view.
        for (int i = 0; i < mMeasureMAP.size(); i++) {
            LinearLayout layout_line = new LinearLayout(mContext);
            LayoutParams layout_line_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The first row sits 21dp below the top, later rows 12dp below the previous one.
            if (i == 0) {
                layout_line_lp.topMargin = UIUtils.dip2px(mContext, 21);
            } else {
                layout_line_lp.topMargin = UIUtils.dip2px(mContext, 12);
            }
            layout_line.setLayoutParams(layout_line_lp);
            layout_all.addView(layout_line);

            if (i == 0) {
                for (int j = 0; j < mMeasureMAP.get(i).intValue(); j++) {
                    final LinearLayout layout = new LinearLayout(mContext);
                    // Key 0 of each item map holds the tag, key 1 the label text.
                    layout.setTag(allTexT.get(j).get(0));
                    layout.setOnClickListener(new Click());
                    // Chip is 27dp high and 12dp from its left neighbour; with the 15dp label
                    // margins on both sides this is the 42dp Measure adds to each text width.
                    LayoutParams layout_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 27));
                    layout_lp.leftMargin = UIUtils.dip2px(mContext, 12);
                    layout.setLayoutParams(layout_lp);

                    //展示详细的内容，如是，否
                    TextView layout_all_tv = new TextView(mContext);
                    layout.addView(layout_all_tv);

                    // Gray border is the unselected look; selection swaps in
                    // border_c15_solid_38bb00 with white text.
                    layout.setBackgroundResource(R.drawable.border_c15_w1_d5d5d5);
                    layout_all_tv.setText(allTexT.get(j).get(1));
                    layout_all_tv.setTextColor(getResources().getColor(R.color.a545454));
                    // Same size Measure sets on tv before measuring, so measured and drawn widths
                    // agree.
                    layout_all_tv.setTextSize(UIUtils.px2sp(mContext, 28));
                    LayoutParams layout_all_tv_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    layout_all_tv_lp.gravity = Gravity.CENTER_VERTICAL;
                    layout_all_tv_lp.leftMargin = UIUtils.dip2px(mContext, 15);
                    layout_all_tv_lp.rightMargin = UIUtils.dip2px(mContext, 15);
                    layout_all_tv.setLayoutParams(layout_all_tv_lp);
                    layout_line.addView(layout);

                }
            } else {
                // Row i continues from the index where row i-1 ended.
                for (int j = mMeasureMAP.get(i - 1); j < mMeasureMAP.get(i); j++) {
                    final LinearLayout layout = new LinearLayout(mContext);
                    layout.setTag(allTexT.get(j).get(0));
                    layout.setOnClickListener(new Click());

                    layout.setBackgroundResource(R.drawable.border_c15_w1_d5d5d5);
                    LayoutParams layout_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 27));
                    layout_lp.leftMargin = UIUtils.dip2px(mContext, 12);
                    layout.setLayoutParams(layout_lp);

                    //展示详细的内容，如是，否
                    TextView layout_all_tv = new TextView(mContext);
                    layout.addView(layout_all_tv);
                    layout_all_tv.setText(allTexT.get(j).get(1));
                    layout_all_tv.setTextColor(getResources().getColor(R.color.a545454));
                    layout_all_tv.setTextSize(UIUtils.px2sp(mContext, 28));
                    LayoutParams layout_all_tv_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    layout_all_tv_lp.gravity = Gravity.CENTER_VERTICAL;
                    layout_all_tv_lp.leftMargin = UIUtils.dip2px(mContext, 15);
                    layout_all_tv_lp.rightMargin = UIUtils.dip2px(mContext, 15);
                    layout_all_tv.setLayoutParams(layout_all_tv_lp);


                    layout_line.addView(layout);

                }
            }
        }

        // Second pass fills layout_more, the collapsed view, from the same row ranges, so each
        // chip there has a twin with the same tag in layout_all.
        for (int i = 0; i < mMeasureMAP.size(); i++) {
            // With fewer than 3 rows everything fits collapsed: layout_all and the toggle strip
            // are hidden and layout_more is set to 106dp instead of Initview's 87dp. The check
            // gives the same answer on every pass of the loop.
            if (mMeasureMAP.size() < 3) {
                layout_all.setVisibility(View.GONE);
                layout_bottom.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layout_more_lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 106));
                layout_more.setLayoutParams(layout_more_lp);

                // Same row building as the first pass, now into layout_more.
                LinearLayout layout_line = new LinearLayout(mContext);
                LayoutParams layout_line_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                if (i == 0) {
                    layout_line_lp.topMargin = UIUtils.dip2px(mContext, 21);
                } else {
                    layout_line_lp.topMargin = UIUtils.dip2px(mContext, 12);
                }
                layout_line.setLayoutParams(layout_line_lp);
                layout_more.addView(layout_line);

                if (i == 0) {
                    for (int j = 0; j < mMeasureMAP.get(i).intValue(); j++) {
                        final LinearLayout layout = new LinearLayout(mContext);
                        layout.setTag(allTexT.get(j).get(0));
                        layout.setOnClickListener(new Click());

                        LayoutParams layout_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 27));
                        layout_lp.leftMargin = UIUtils.dip2px(mContext, 12);
                        layout.setLayoutParams(layout_lp);

                        //展示详细的内容，如是，否
                        TextView layout_more_tv = new TextView(mContext);
                        layout.addView(layout_more_tv);
                        layout.setBackgroundResource(R.drawable.border_c15_w1_d5d5d5);
                        layout_more_tv.setText(allTexT.get(j).get(1));
                        layout_more_tv.setTextColor(getResources().getColor(R.color.a545454));
                        layout_more_tv.setTextSize(UIUtils.px2sp(mContext, 28));
                        LayoutParams layout_more_tv_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        layout_more_tv_lp.gravity = Gravity.CENTER_VERTICAL;
                        layout_more_tv_lp.leftMargin = UIUtils.dip2px(mContext, 15);
                        layout_more_tv_lp.rightMargin = UIUtils.dip2px(mContext, 15);
                        layout_more_tv.setLayoutParams(layout_more_tv_lp);
                        layout_line.addView(layout);

                    }
                } else {
                    for (int j = mMeasureMAP.get(i - 1); j < mMeasureMAP.get(i); j++) {
                        final LinearLayout layout = new LinearLayout(mContext);
                        layout.setTag(allTexT.get(j).get(0));
                        layout.setOnClickListener(new Click());

                        layout.setBackgroundResource(R.drawable.border_c15_w1_d5d5d5);
                        LayoutParams layout_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 27));
                        layout_lp.leftMargin = UIUtils.dip2px(mContext, 12);
                        layout.setLayoutParams(layout_lp);

                        //展示详细的内容，如是，否
                        TextView layout_more_tv = new TextView(mContext);
                        layout.addView(layout_more_tv);
                        layout_more_tv.setText(allTexT.get(j).get(1));
                        layout_more_tv.setTextColor(getResources().getColor(R.color.a545454));
                        layout_more_tv.setTextSize(UIUtils.px2sp(mContext, 28));
                        LayoutParams layout_more_tv_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        layout_more_tv_lp.gravity = Gravity.CENTER_VERTICAL;
                        layout_more_tv_lp.leftMargin = UIUtils.dip2px(mContext, 15);
                        layout_more_tv_lp.rightMargin = UIUtils.dip2px(mContext, 15);
                        layout_more_tv.setLayoutParams(layout_more_tv_lp);
                        layout_line.addView(layout);

                    }
                }
            } else {
                // With 3 or more rows only rows 0 and 1 are copied into layout_more; later rows
                // exist only in layout_all and are reached through the toggle.
                if (i < 2) {
                    LinearLayout layout_line = new LinearLayout(mContext);
                    LayoutParams layout_line_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    if (i == 0) {
                        layout_line_lp.topMargin = UIUtils.dip2px(mContext, 21);
                    } else {
                        layout_line_lp.topMargin = UIUtils.dip2px(mContext, 12);
                    }
                    layout_line.setLayoutParams(layout_line_lp);
                    layout_more.addView(layout_line);

                    if (i == 0) {
                        for (int j = 0; j < mMeasureMAP.get(i).intValue(); j++) {
                            final LinearLayout layout = new LinearLayout(mContext);
                            layout.setTag(allTexT.get(j).get(0));
                            layout.setOnClickListener(new Click());

                            LayoutParams layout_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 27));

                            layout_lp.leftMargin = UIUtils.dip2px(mContext, 12);
                            layout.setLayoutParams(layout_lp);

                            //展示详细的内容，如是，否
                            TextView layout_more_tv = new TextView(mContext);
                            layout.addView(layout_more_tv);
                            layout.setBackgroundResource(R.drawable.border_c15_w1_d5d5d5);
                            layout_more_tv.setText(allTexT.get(j).get(1));
                            layout_more_tv.setTextColor(getResources().getColor(R.color.a545454));
                            layout_more_tv.setTextSize(UIUtils.px2sp(mContext, 28));
                            LayoutParams layout_more_tv_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                            layout_more_tv_lp.gravity = Gravity.CENTER_VERTICAL;
                            layout_more_tv_lp.leftMargin = UIUtils.dip2px(mContext, 15);
                            layout_more_tv_lp.rightMargin = UIUtils.dip2px(mContext, 15);
                            layout_more_tv.setLayoutParams(layout_more_tv_lp);
                            layout_line.addView(layout);

                        }
                    } else {
                        for (int j = mMeasureMAP.get(i - 1); j < mMeasureMAP.get(i); j++) {
                            final LinearLayout layout = new LinearLayout(mContext);
                            layout.setTag(allTexT.get(j).get(0));
                            layout.setOnClickListener(new Click());

                            layout.setBackgroundResource(R.drawable.border_c15_w1_d5d5d5);
                            LayoutParams layout_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 27));
                            layout_lp.leftMargin = UIUtils.dip2px(mContext, 12);
                            layout.setLayoutParams(layout_lp);

                            //展示详细的内容，如是，否
                            TextView layout_more_tv = new TextView(mContext);
                            layout.addView(layout_more_tv);
                            layout_more_tv.setText(allTexT.get(j).get(1));
                            layout_more_tv.setTextColor(getResources().getColor(R.color.a545454));
                            layout_more_tv.setTextSize(UIUtils.px2sp(mContext, 28));
                            LayoutParams layout_more_tv_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                            layout_more_tv_lp.gravity = Gravity.CENTER_VERTICAL;
                            layout_more_tv_lp.leftMargin = UIUtils.dip2px(mContext, 15);
                            layout_more_tv_lp.rightMargin = UIUtils.dip2px(mContext, 15);
                            layout_more_tv.setLayoutParams(layout_more_tv_lp);
                            layout_line.addView(layout);

                        }
                    }
                }
            }

        }

        // The saved selection is applied on every call, as the rows are rebuilt each time.
        // The stored tag is keyed by ID, so ID must be set first, and it falls
        // back to tag "1" when nothing is saved or the saved tag is not among the collapsed items.
        // findViewWithTag compares tags with equals, so the saved String matches the item tag by
        // value.
        if (layout_selected == null) {
            String tag = SharePreferenceUtil.getString(mContext, ID + "_tag", "1");
            if (layout_more.findViewWithTag(tag) != null) {
                layout_selected = (LinearLayout) layout_more.findViewWithTag(tag);

                // A chip's first child is its label TextView, as built above, so getChildAt(0)
                // reaches the text to recolor.
                tv_selected = (TextView) layout_selected.getChildAt(0);
                layout_selected.setBackgroundResource(R.drawable.border_c15_solid_38bb00);
                tv_selected.setTextColor(getResources().getColor(R.color.ffffff));
            } else {
                layout_selected = (LinearLayout) layout_more.findViewWithTag("1");

                tv_selected = (TextView) layout_selected.getChildAt(0);
                layout_selected.setBackgroundResource(R.drawable.border_c15_solid_38bb00);
                tv_selected.setTextColor(getResources().getColor(R.color.ffffff));
            }
        }


    }

    /**
     * 关闭后全部和标记的gone和visible
     */
    public void Viewfold() {
        // Shows the collapsed rows and highlights the chip in layout_more whose tag is saved for
        // this ID; if that tag lies beyond the first two rows this call highlights nothing.
        layout_all.setVisibility(View.GONE);
        layout_more.setVisibility(View.VISIBLE);
        String tag = SharePreferenceUtil.getString(mContext, ID + "_tag", "1");
        Log.e("Viewfold: ", "tag     ID  " + ID + "      " + tag);
        if (layout_more.findViewWithTag(tag) != null) {
            layout_selected = (LinearLayout) layout_more.findViewWithTag(tag);
            tv_selected = (TextView) layout_selected.getChildAt(0);
            layout_selected.setBackgroundResource(R.drawable.border_c15_solid_38bb00);
            tv_selected.setTextColor(getResources().getColor(R.color.ffffff));
        }

        layout_more.setVisibility(View.VISIBLE);
        layout_all.setVisibility(View.GONE);
        // 更多 with nr_gd is the collapsed look of the toggle, as Initview sets it.
        tv_more.setText("更多");
        iv_more.setBackgroundResource(R.drawable.nr_gd);

    }

    /**
     * 打开后全部和标记的gone和visible
     */
    public void ViewExpand() {
        // Shows every row and highlights the chip in layout_all that carries the saved tag.
        layout_more.setVisibility(View.GONE);
        layout_all.setVisibility(View.VISIBLE);
        String tag = SharePreferenceUtil.getString(mContext, ID + "_tag", "1");
        Log.e("ViewExpand: ", "tag     ID  " + ID + "      " + tag);
        // Every chip in layout_more has a same-tag twin in layout_all, so a hit here means the
        // layout_all lookup finds a chip; a saved tag present only in rows beyond the second is
        // not highlighted by this call.
        if (layout_more.findViewWithTag(tag) != null) {
            layout_selected = (LinearLayout) layout_all.findViewWithTag(tag);
            tv_selected = (TextView) layout_selected.getChildAt(0);
            layout_selected.setBackgroundResource(R.drawable.border_c15_solid_38bb00);
            tv_selected.setTextColor(getResources().getColor(R.color.ffffff));
        }

        layout_more.setVisibility(View.GONE);
        layout_all.setVisibility(View.VISIBLE);
        // nr_sq with 收起 is the expanded look, the same one ClickBotton sets when opening.
        iv_more.setBackgroundResource(R.drawable.nr_sq);
        tv_more.setText("收起");

    }

    /**
     * True in the collapsed state, false once the toggle has expanded; Viewfold and ViewExpand
     * leave it unchanged.
     */
    public boolean getStatue() {
        return Statue;
    }

    /**
     * 初始化内部控件
     */
    void Initview() {
        // tv gets no text; Measure uses its Paint to measure labels.
        tv = new TextView(mContext);
        layout_RL.addView(tv);

        //展示收起的内容
        layout_more = new LinearLayout(mContext);
        layout_more.setOrientation(VERTICAL);
        layout_RL.addView(layout_more);

        //展示详全部的内容
        layout_all = new LinearLayout(mContext);
        layout_all.setOrientation(VERTICAL);
        // layout_all is added after layout_more, so inside the RelativeLayout it draws over it
        // whenever both are visible.
        layout_RL.addView(layout_all);

        // Collapsed view starts at 87dp; setContent sets it to 106dp when there are fewer than 3
        // rows.
        RelativeLayout.LayoutParams layout_more_lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 87));
        layout_more.setLayoutParams(layout_more_lp);


        // Full-height, centred tap target for the toggle; its Boolean tag starts true, meaning
        // collapsed, and ClickBotton flips it on each tap.
        RelativeLayout layout_more_bt_bg = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams layout_more_bt_bg_lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layout_more_bt_bg_lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout_more_bt_bg.setLayoutParams(layout_more_bt_bg_lp);
        layout_more_bt_bg.setOnClickListener(new ClickBotton());
        layout_more_bt_bg.setTag(true);
        layout_bottom.addView(layout_more_bt_bg);

        //更多按钮
        RelativeLayout layout_more_bt = new RelativeLayout(mContext);
        layout_more_bt_bg.addView(layout_more_bt);
        // 89 x 23dp pill behind the label and arrow.
        RelativeLayout.LayoutParams layout_more_bt_lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 89), UIUtils.dip2px(mContext, 23));
        layout_more_bt_lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout_more_bt.setLayoutParams(layout_more_bt_lp);
        layout_more_bt.setBackgroundResource(R.drawable.border_c16_solid_f2f2f2);


        LinearLayout layout_more_line = new LinearLayout(mContext);
        layout_more_bt.addView(layout_more_line);
        RelativeLayout.LayoutParams layout_more_line_lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layout_more_line_lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout_more_line.setLayoutParams(layout_more_line_lp);
        layout_more_line.setOrientation(HORIZONTAL);


        tv_more = new TextView(mContext);
        layout_more_line.addView(tv_more);
        tv_more.setText("更多");
        tv_more.setTextSize(UIUtils.px2sp(mContext, 28));
        tv_more.setTextColor(getResources().getColor(R.color.a858585));

        iv_more = new ImageView(mContext);
        // 9 x 13dp arrow placed 5dp right of the label; nr_gd is the collapsed icon, swapped for
        // nr_sq when expanded.
        LayoutParams iv_more_lp = new LayoutParams(UIUtils.dip2px(mContext, 9), UIUtils.dip2px(mContext, 13));
        iv_more_lp.leftMargin = UIUtils.dip2px(mContext, 5);
        iv_more_lp.gravity = Gravity.CENTER_VERTICAL;
        iv_more.setLayoutParams(iv_more_lp);
        layout_more_line.addView(iv_more);
        iv_more.setBackgroundResource(R.drawable.nr_gd);


        // Start collapsed: only layout_more is visible, matching the toggle's initial true tag and
        // Statue.
        layout_all.setVisibility(GONE);

    }

    /**
     * @return Map<Integer ,Integer>   ---将要显示的字符串分行，并记录每行结尾字符串在集合中的位置
     */
    Map<Integer, Integer> Measure(List<Map<Integer, String>> allTexT) {
        // Walks the labels in order, adding each chip's width to a running row width. When the sum
        // passes UIUtils.getScreenW(), index i is recorded as the end of the row so far and a new
        // row starts with this chip alone. Keys come from the map's size, so they run 0, 1, 2 and
        // map.size() is the row count; an empty list gives an empty map.
        Map<Integer, Integer> mMeasureMAP = new HashMap<>();
        int totalLength = 0;
        for (int i = 0; i < allTexT.size(); i++) {

            tv.setTextSize(UIUtils.px2sp(mContext, 28));
            Paint paint = tv.getPaint();
            float widthText = paint.measureText(allTexT.get(i).get(1));
            // 42dp is 12dp chip margin plus 15dp label margin on each side.
            int widthRound = (int) widthText + UIUtils.dip2px(mContext, 42);
            totalLength = totalLength + widthRound;

            // Example with a 1080 px limit and chip widths 400, 400, 400, 300: sums 400, 800, then
            // 1200 > 1080 puts {0:2} and restarts at 400; the last item brings it to 700 and puts
            // {1:4}, giving rows [0,2) and [2,4).
            if (totalLength > UIUtils.getScreenW()) {
                mMeasureMAP.put(mMeasureMAP.size(), i);
                totalLength = widthRound;
            }
            // Runs even when the last item has just opened a new row, so that row also gets its
            // end.
            if (i == allTexT.size() - 1) {
                mMeasureMAP.put(mMeasureMAP.size(), allTexT.size());
            }
        }
        return mMeasureMAP;
    }

    /**
     * Listener set on every chip in both containers.
     */
    class Click implements OnClickListener {

        @Override
        public void onClick(View v) {

            // The tag is the String from key 0 of the item map.
            String tag = (String) v.getTag();
            // The callback runs before the tag is saved and the highlight moves.
            mUniteTop3Click.click(tag);
            LinearLayout layout = (LinearLayout) v;

            //保存本次选中的tag
            SharePreferenceUtil.setString(mContext, ID + "_tag", tag);
            Log.e("onClick: ", "保存的tag   " + ID + "     " + tag);

            // Un-highlights the previous chip, which setContent must already have set; tapping the
            // selected chip again resets it and then re-highlights it.
            layout_selected.setBackgroundResource(R.drawable.border_c15_w1_d5d5d5);
            tv_selected.setTextColor(getResources().getColor(R.color.a545454));

            TextView tv = (TextView) layout.getChildAt(0);
            layout.setBackgroundResource(R.drawable.border_c15_solid_38bb00);
            tv.setTextColor(getResources().getColor(R.color.ffffff));
            // The clicked chip becomes the shared selection that ClickBotton later moves between
            // containers.
            layout_selected = layout;
            tv_selected = tv;
        }
    }

    /**
     * Listener on the toggle; the view's Boolean tag tells which state it is in.
     */
    class ClickBotton implements OnClickListener {

        @Override
        public void onClick(View v) {
            Boolean bo1 = (Boolean) v.getTag();
            // The selected tag is carried across so the same item stays highlighted in the other
            // container.
            String tag = (String) layout_selected.getTag();
            if (bo1) {//处于收起状态
                layout_selected.setBackgroundResource(R.drawable.border_c15_w1_d5d5d5);
                tv_selected.setTextColor(getResources().getColor(R.color.a545454));
                // Every chip in layout_more has a twin in layout_all, so this lookup finds a chip.
                layout_selected = (LinearLayout) layout_all.findViewWithTag(tag);
                tv_selected = (TextView) layout_selected.getChildAt(0);
                layout_selected.setBackgroundResource(R.drawable.border_c15_solid_38bb00);
                tv_selected.setTextColor(getResources().getColor(R.color.ffffff));


                layout_more.setVisibility(View.GONE);
                layout_all.setVisibility(View.VISIBLE);
                tv_more.setText("收起");
                iv_more.setBackgroundResource(R.drawable.nr_sq);
                // Flipping the tag and Statue records the expanded state for the next tap and for
                // getStatue.
                v.setTag(false);
                Statue = false;
            } else {//处于打开状态

                // A chip from the first two rows has a twin in layout_more, so the highlight moves
                // there.
                if (layout_more.findViewWithTag(tag) != null) {
                    layout_selected.setBackgroundResource(R.drawable.border_c15_w1_d5d5d5);
                    tv_selected.setTextColor(getResources().getColor(R.color.a545454));
                    layout_selected = (LinearLayout) layout_more.findViewWithTag(tag);

                    tv_selected = (TextView) layout_selected.getChildAt(0);
                    layout_selected.setBackgroundResource(R.drawable.border_c15_solid_38bb00);
                    tv_selected.setTextColor(getResources().getColor(R.color.ffffff));
                } else {
                    // Otherwise the selection is in row 3 or later: the highlight is reapplied to
                    // the layout_all chip, which is hidden next, so the collapsed rows show no
                    // highlight while layout_selected still points at that chip.
                    layout_selected.setBackgroundResource(R.drawable.border_c15_w1_d5d5d5);
                    tv_selected.setTextColor(getResources().getColor(R.color.a545454));
                    layout_selected = (LinearLayout) layout_all.findViewWithTag(tag);
                    tv_selected = (TextView) layout_selected.getChildAt(0);
                    layout_selected.setBackgroundResource(R.drawable.border_c15_solid_38bb00);
                    tv_selected.setTextColor(getResources().getColor(R.color.ffffff));
                }


                layout_more.setVisibility(View.VISIBLE);
                layout_all.setVisibility(View.GONE);
                tv_more.setText("更多");
                iv_more.setBackgroundResource(R.drawable.nr_gd);
                // Back to collapsed, so the next tap expands again.
                v.setTag(true);
                Statue = true;
            }


        }
    }

    /**
     * Receives the String tag of a tapped chip; Click calls it before the tag is saved.
     */
    public interface UniteTop3Click {
        void click(String tag);
    }


}
