/*
 * Builds a bar-chart panel as a vertical stack of plain views around a ZhuTu3 chart. The caller
 * sets the text and count fields through the setters, then calls begin() once, which adds, in
 * order, an optional bold title, an optional two-entry legend, an optional vertical-axis unit and
 * a horizontal row. That row holds the vertical-axis labels, a vertical axis line and a column
 * with the chart, a baseline and the horizontal labels and unit. Every view is built from the
 * field values at begin() time, so setter calls made afterwards change nothing on screen. Tapping
 * a legend entry passes its index, 0 or 1, to the chart through zhuTu.changeIndex.
 */
package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;

/**
 * Description:柱状图适配，  下途名称 上图可显示集合   集合样式 名称 横轴单位 竖轴单位
 */
public class ZhuTuContent3 extends LinearLayout {
    Context mContext;
    /**
     * Half of this value, after integer division, is the height of each vertical-axis label and of
     * each chart row, so 44 gives rows 22 high and an odd value such as 45 also gives 22.
     */
    int reginHeight=44;//集合区域高度：单位dp
    /**
     * Height of the bottom label row, and also the bottom margin of the vertical axis line, so the
     * line stops above that row.
     */
    int bottom_title_height=15;//底部文字高度
    /**
     * Chart row count: it is passed to setHorNum and multiplies the row height to give the chart's
     * height, so 0 leaves the chart with zero height.
     */
    int hengCount=0;
    /**
     * Chart column count: it is passed to setVerNum and divides the measured width when the
     * horizontal labels are placed, so it must be non-zero whenever heng_title is set.
     */
    int zongCount=0;
    int Oritation=0;;
    String heng_title="";
    String zong_title="";
    String title="";
    String heng_unit="";
    String zong_unit="";
    /**
     * Expected as two parts joined by "/", such as "a,b/c,d"; initBiaoZhu reads indexes 0 and 1 of
     * that split, so a non-empty value without "/" throws.
     */
    String biaozhu="";
    /**
     * Guards the global-layout callback in initHengTitle so the horizontal labels are added on the
     * first layout pass only, even though the listener stays registered and fires again on later
     * passes.
     */
    boolean isFirst=true;
    /**
     * Created by initHengTitle, or by iniHengUnit when there is a unit but no labels; both the
     * labels and the right-aligned unit go into this one row.
     */
    RelativeLayout heng_title_layout;
    LinearLayout h_layout;
    LinearLayout v_layout;
    LinearLayout h_layout1;
    LinearLayout h_layout2;
    ImageView line;
    /**
     * Created in initChart, which begin() runs after initBiaoZhu, so the legend click handlers can
     * reach it only once begin() has finished.
     */
    ZhuTu3 zhuTu;
    public ZhuTuContent3(Context context) {
        this(context,null);
    }
    public ZhuTuContent3(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        setOrientation(VERTICAL);
    }
    /**
     * Call once, after all setters. The order here sets the vertical stacking of the root's
     * children: title, legend, vertical unit, then the chart row; calling it again would append a
     * second copy of every view.
     */
    public void begin(){
        initTitle();
        initBiaoZhu();
        iniZongUnit();
        initChart();
    }
    /**
     * Adds a right-aligned column of two tappable entries. Each entry shows a 12×12 colour swatch
     * and the full text of one "/" part, and the first entry starts selected.
     */
    private void initBiaoZhu() {
        if(biaozhu.length()>0) {
            LinearLayout ll=new LinearLayout(mContext);
            LinearLayout.LayoutParams layoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            layoutParams.gravity= Gravity.RIGHT;
            layoutParams.topMargin= UIUtils.dip2px(mContext,12);
            layoutParams.rightMargin=UIUtils.dip2px(mContext,15);
            ll.setLayoutParams(layoutParams);
            ll.setOrientation(LinearLayout.VERTICAL);
            addView(ll);
            String[] biaozhus=biaozhu.split("/");
            h_layout1 = new LinearLayout(mContext);
            // The tag is the text before the first comma of the first part, while the label shows
            // the whole part, commas included.
            h_layout1.setTag(biaozhus[0].split(",")[0]);
            h_layout1.setBackgroundResource(R.drawable.biaozhubtn);
            // setPadding takes raw pixels, unlike the margins here, which pass through
            // UIUtils.dip2px.
            h_layout1.setPadding(10,5,10,5);
            LinearLayout.LayoutParams layoutParams1= new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            layoutParams1.gravity= Gravity.RIGHT;
            layoutParams1.bottomMargin=UIUtils.dip2px(mContext,6);
            h_layout1.setLayoutParams(layoutParams1);
            h_layout1.setOrientation(HORIZONTAL);
            ll.addView(h_layout1);
            h_layout1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickBiao(v,0);
                }
            });
            TextView textView1=new TextView(mContext);
            LinearLayout.LayoutParams layoutParams2=new LayoutParams(UIUtils.dip2px(mContext,12),UIUtils.dip2px(mContext,12));
            textView1.setLayoutParams(layoutParams2);
            textView1.setBackgroundColor(Color.parseColor("#7a82d3"));
            h_layout1.addView(textView1);
            TextView textView2=new TextView(mContext);
            LinearLayout.LayoutParams layoutParams3=new LayoutParams(LayoutParams.WRAP_CONTENT,UIUtils.dip2px(mContext,12));
            layoutParams3.leftMargin=UIUtils.dip2px(mContext,6);
            layoutParams3.gravity=Gravity.CENTER_VERTICAL;
            textView2.setGravity(Gravity.CENTER_VERTICAL);
            textView2.setLayoutParams(layoutParams3);
            textView2.setTextColor(Color.parseColor("#222222"));
            // setTextSize(float) is in sp, so these labels scale with the user's font setting.
            textView2.setTextSize(8);
            textView2.setText(biaozhus[0]);
            h_layout1.addView(textView2);
            h_layout2 = new LinearLayout(mContext);
            h_layout2.setTag(biaozhus[1].split(",")[0]);
            h_layout2.setPadding(10,5,10,5);
            h_layout2.setBackgroundResource(R.drawable.biaozhubtn);
            LinearLayout.LayoutParams layoutParams4= new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            layoutParams4.gravity= Gravity.RIGHT;
            layoutParams4.bottomMargin=UIUtils.dip2px(mContext,6);
            h_layout2.setLayoutParams(layoutParams4);
            h_layout2.setOrientation(HORIZONTAL);
            ll.addView(h_layout2);
            h_layout2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickBiao(v,1);
                }
            });
            TextView textView11=new TextView(mContext);
            LinearLayout.LayoutParams layoutParams5=new LayoutParams(UIUtils.dip2px(mContext,12),UIUtils.dip2px(mContext,12));
            textView11.setLayoutParams(layoutParams5);
            textView11.setBackgroundColor(Color.parseColor("#ffc683"));
            h_layout2.addView(textView11);
            TextView textView12=new TextView(mContext);
            LinearLayout.LayoutParams layoutParams6=new LayoutParams(LayoutParams.WRAP_CONTENT,UIUtils.dip2px(mContext,12));
            layoutParams6.leftMargin=UIUtils.dip2px(mContext,6);
            layoutParams6.gravity=Gravity.CENTER_VERTICAL;
            textView12.setGravity(Gravity.CENTER_VERTICAL);
            textView12.setLayoutParams(layoutParams6);
            textView12.setTextColor(Color.parseColor("#222222"));
            textView12.setTextSize(8);
            textView12.setText(biaozhus[1]);
            h_layout2.addView(textView12);
            // Marks entry 0 as current, matching index 0, the first one clickBiao can pass to the
            // chart.
            h_layout1.setSelected(true);
        }
    }

    /**
     * Keeps exactly one entry selected by clearing both first, then tells the chart which entry
     * was tapped (0 for h_layout1, 1 for h_layout2).
     */
    private void clickBiao(View v,int poss) {
        h_layout1.setSelected(false);
        h_layout2.setSelected(false);
        v.setSelected(true);
        zhuTu.changeIndex(poss);
    }

    /**
     * Builds the horizontal chart row. The calls must run in this order: initZongTitle and
     * initZongLine fill the row from the left, initZhuTu creates v_layout, and initHengTitle and
     * iniHengUnit then add to v_layout, so running them earlier would use a null v_layout.
     */
    private void initChart() {
        h_layout=new LinearLayout(mContext);
        LayoutParams layoutParams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin=UIUtils.dip2px(mContext,10);
        layoutParams.leftMargin=UIUtils.dip2px(mContext,15);
        layoutParams.topMargin=UIUtils.dip2px(mContext,5);
        h_layout.setLayoutParams(layoutParams);
        h_layout.setOrientation(HORIZONTAL);
        addView(h_layout);
        initZongTitle();
        initZongLine();
        initZhuTu();
        initHengTitle();
        iniHengUnit();
    }

    private void iniHengUnit() {
        // If heng_unit is set but heng_title is empty, initHengTitle did not create
        // heng_title_layout, so the row is created here to hold the unit.
        if(heng_unit.length()>0) {
            if(heng_title.length()==0) {
                heng_title_layout=new RelativeLayout(mContext);
                heng_title_layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,UIUtils.dip2px(mContext,bottom_title_height)));
                v_layout.addView(heng_title_layout);
            }
            TextView textView=new TextView(mContext);
            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            textView.setText(heng_unit);
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setTextSize(10);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setLayoutParams(layoutParams);
            heng_title_layout.addView(textView);
        }
    }

    /**
     * The label row is added now, but the labels themselves wait for a layout callback, because
     * their positions depend on v_layout's measured width, which is still 0 at this point.
     */
    private void initHengTitle() {
        if(heng_title.length()>0) {
            heng_title_layout=new RelativeLayout(mContext);
            LinearLayout.LayoutParams layoutParams=new LayoutParams(LayoutParams.MATCH_PARENT,UIUtils.dip2px(mContext,bottom_title_height));
            heng_title_layout.setLayoutParams(layoutParams);
            v_layout.addView(heng_title_layout);
            v_layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int width=v_layout.getMeasuredWidth();
                    // Integer width of one column. For example, a width of 600 with zongCount 4
                    // gives 150, and leftover pixels from the division are dropped.
                    int lock=width/zongCount;
                    // The number of labels comes from this split and is not checked against
                    // zongCount, so extra labels run past the right edge.
                    String[] heng_titles=heng_title.split(",");
                    if(isFirst) {
                        for (int i = 0; i < heng_titles.length; i++) {
                            // Each label is one column wide and starts half a column in. With lock
                            // 150, label 1 starts at 150 + 75 = 225, before the shift below.
                            int leftMagin=i*lock+lock/2;
                            TextView textView=new TextView(mContext);
                            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(lock,UIUtils.dip2px(mContext,bottom_title_height));
                            textView.setGravity(Gravity.CENTER_HORIZONTAL);
                            // Each label is pulled further left by 3 (scaled by dip2px) times its
                            // index: label 0 keeps its offset, label 2 loses two steps.
                            layoutParams.leftMargin=leftMagin-i* UIUtils.dip2px(mContext,3);
                            textView.setTextSize(10);
                            textView.setTextColor(Color.parseColor("#222222"));
                            textView.setText(heng_titles[i]);
                            textView.setLayoutParams(layoutParams);
                            heng_title_layout.addView(textView);
                        }
                        isFirst=false;
                    }
                }
            });

        }
    }

    /**
     * Creates the column that stacks the chart, a 2-high baseline and, later, the horizontal label
     * row. The chart sits in this column beside the axis line and the vertical labels.
     */
    private void initZhuTu() {
        v_layout=new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        v_layout.setOrientation(VERTICAL);
        v_layout.setLayoutParams(layoutParams);
        h_layout.addView(v_layout);
        zhuTu=new ZhuTu3(mContext);
        // The chart height is one reginHeight/2 row per hengCount. With the defaults of 44 and 5
        // rows, that is 5 × dip2px(22), which lines the rows up with the vertical labels built in
        // initZongTitle.
        int hh=hengCount* UIUtils.dip2px(mContext,(reginHeight/2));
        zhuTu.setHorNum(hengCount);
        zhuTu.setVerNum(zongCount);
        LayoutParams layoutParams1=new LayoutParams(LayoutParams.MATCH_PARENT,hh);
        layoutParams1.rightMargin=UIUtils.dip2px(mContext,15);
        layoutParams1.leftMargin=UIUtils.dip2px(mContext,-1);
        // The top margin is a quarter of reginHeight (11 for 44), done in integer division before
        // scaling.
        layoutParams1.topMargin=UIUtils.dip2px(mContext,reginHeight/4);
        // The -1 left and bottom margins pull the chart one scaled unit over the axis line and the
        // baseline.
        layoutParams1.bottomMargin=UIUtils.dip2px(mContext,-1);
        layoutParams1.gravity=Gravity.BOTTOM;
        zhuTu.setLayoutParams(layoutParams1);
        v_layout.addView(zhuTu);
        ImageView imageView=new ImageView(mContext);
        LayoutParams layoutParams2=new LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext,2));
        imageView.setBackgroundColor(Color.parseColor("#1c9cf6"));
        layoutParams2.rightMargin=UIUtils.dip2px(mContext,5);
        imageView.setLayoutParams(layoutParams2);
        v_layout.addView(imageView);
    }

    /**
     * The axis line is 2 wide and fills the row height minus bottom_title_height, so it meets the
     * baseline instead of running into the label row.
     */
    private void initZongLine() {
        line=new ImageView(mContext);
        LayoutParams layoutParams=new LayoutParams(UIUtils.dip2px(mContext,2),LayoutParams.MATCH_PARENT);
        line.setBackgroundColor(Color.parseColor("#1c9cf6"));
        layoutParams.leftMargin=UIUtils.dip2px(mContext,2);
        layoutParams.bottomMargin=UIUtils.dip2px(mContext,bottom_title_height);
        line.setLayoutParams(layoutParams);
        h_layout.addView(line);
    }

    /**
     * Builds a right-aligned column with one label per comma-separated part, each exactly
     * reginHeight/2 high so that it matches one chart row. Because the column is MATCH_PARENT in
     * height, the row's own height decides where these labels sit.
     */
    private void initZongTitle() {
        if(zong_title.length()>0) {
            LinearLayout linearLayout=new LinearLayout(mContext);
            LinearLayout.LayoutParams layoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setOrientation(VERTICAL);
            h_layout.addView(linearLayout);
            String[] zong_titles=zong_title.split(",");
            for (int i = 0; i < zong_titles.length; i++) {
                TextView textView1=new TextView(mContext);
                LinearLayout.LayoutParams layoutParams1=new LayoutParams(LayoutParams.WRAP_CONTENT,UIUtils.dip2px(mContext,reginHeight/2));
                textView1.setGravity(Gravity.CENTER_VERTICAL);
                layoutParams1.gravity=Gravity.RIGHT;
                textView1.setTextSize(10);
                textView1.setTextColor(Color.parseColor("#222222"));
                textView1.setText(zong_titles[i]);
                textView1.setLayoutParams(layoutParams1);
                linearLayout.addView(textView1);
            }
        }
    }

    /**
     * Places the vertical-axis unit above the chart row, indented 15 from the left, so it sits
     * over the vertical labels.
     */
    private void iniZongUnit() {
        if(zong_unit.length()>0) {
            TextView textView=new TextView(mContext);
            LayoutParams layoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin= UIUtils.dip2px(mContext,15);
            layoutParams.topMargin=UIUtils.dip2px(mContext,20);
            textView.setText(zong_unit);
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setTextSize(10);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setLayoutParams(layoutParams);
            addView(textView);
        }
    }

    /**
     * The title is added only when non-empty, and as begin() adds it first, it is always the
     * topmost child.
     */
    private void initTitle() {
        if(title.length()>0) {
            TextView textView=new TextView(mContext);
            LayoutParams layoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            layoutParams.gravity=Gravity.CENTER_HORIZONTAL;
            textView.setText(title);
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setTextSize(14);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setLayoutParams(layoutParams);
            addView(textView);
        }
    }
    /**
     * Read only by initBiaoZhu during begin(); an empty string skips the legend.
     */
    public void setBiaozhu(String biaozhu) {
        this.biaozhu=biaozhu;
    }
    /**
     * Must be set before begin(), since row heights, label heights and the chart's top margin are
     * all derived from it then.
     */
    public void setReginHeight(int height){
        this.reginHeight=height;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setOritation(int oritation) {
        Oritation = oritation;
    }

    public void setZong_unit(String zong_unit) {
        this.zong_unit = zong_unit;
    }
    public void setHeng_unit(String heng_unit) {
        this.heng_unit = heng_unit;
    }
    public void setZong_title(String zong_title) {
        this.zong_title = zong_title;
    }
    public void setHeng_title(String heng_title) {
        this.heng_title = heng_title;
    }
    /**
     * Must be non-zero when horizontal labels are set, since each column's width is the measured
     * width divided by this count.
     */
    public void setZongCount(int zongCount) {
        this.zongCount = zongCount;
    }
    /**
     * Sets the chart's row count and, with reginHeight, its height, which is computed once in
     * initZhuTu.
     */
    public void setHengCount(int hengCount) {
        this.hengCount = hengCount;
    }
}
