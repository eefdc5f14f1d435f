/*
 * Builds a bar-chart frame as a vertical stack of child views: an optional bold title, an optional
 * vertical-axis unit label, then a horizontal row holding the left labels, a vertical axis line
 * and a column with the chart view, a horizontal axis line and the bottom labels. Callers set
 * counts, texts and sizes through the setters and then call begin(), which reads those fields once
 * and creates every child, so setters called afterwards do not change views already built. Label
 * texts are comma-separated lists, one entry per row or per column. Bottom labels are placed in a
 * layout callback, because their positions depend on the measured width of the chart column.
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

public class ZhuTuContent1 extends LinearLayout{
    Context mContext;
    LinearLayout h_layout;
    LinearLayout v_layout;
    RelativeLayout heng_title_layout;
    ImageView line;
    /**
     * Height in dp of two chart rows. Each row and each left label is reginHeight/2 tall with
     * integer division, so the default 44 gives 22dp, and reginHeight/4 (11dp) is the top offset
     * shared by the chart and the left label column.
     */
    int reginHeight=44;
    /**
     * Height in dp of the bottom label row; the vertical axis line uses it as its bottom margin so
     * that it ends above that row.
     */
    int bottom_title_height=15;
    /**
     * Passed unchanged to the chart view; the bottom-label callback declares its own local gap and
     * does not read this field.
     */
    int gap=24;
    /**
     * Row count: it sets both the chart height and the value handed to the chart's setHorNum.
     */
    int hengCount=0;
    /**
     * Column count: the bottom labels divide the measured chart width by it.
     */
    int zongCount=0;
    /**
     * A value of 0 selects ZhuTu as the chart view; any other value selects ZhuTu1.
     */
    int Oritation=0;
    String heng_title="",zong_title="",title="",heng_unit="",zong_unit="";

    int space=0;

    public ZhuTuContent1(Context context) {
        this(context, null);
    }

    public ZhuTuContent1(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        this.setOrientation(LinearLayout.VERTICAL);
    }
    /**
     * Each step appends to this layout, so the call order is the top-to-bottom order of the
     * children. Calling begin a second time appends a second set of views.
     */
    public void begin(){
        initTitle();
        iniZongUnit();
        initChart();
    }
    /**
     * Inside the row the calls run left to right: labels, axis line, chart column. The bottom
     * labels and the unit then go into the chart column that initZhuTu creates, so they must come
     * after it.
     */
    private void initChart() {
        h_layout=new LinearLayout(mContext);
        LayoutParams h_lp=new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        h_lp.rightMargin= UIUtils.dip2px(mContext,10);
        h_lp.leftMargin= UIUtils.dip2px(mContext,15);
        h_lp.topMargin= UIUtils.dip2px(mContext,5);
        h_layout.setLayoutParams(h_lp);
        h_layout.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(h_layout);
        initZongTitle();
        initZongLine();
        initZhuTu();
        initHengTitle();
        iniHengUnit();
    }
    /**
     * heng_title_layout exists only when heng_title is non-empty; a unit set with an empty
     * heng_title gets the layout created here.
     */
    private void iniHengUnit() {
        if(heng_unit.length()>0){
            if(heng_title_layout==null){
                heng_title_layout=new RelativeLayout(mContext);
                heng_title_layout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext,bottom_title_height)));
                v_layout.addView(heng_title_layout);
            }
            TextView textView=new TextView(mContext);
            RelativeLayout.LayoutParams t_lp=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            t_lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            textView.setText(heng_unit);
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setTextSize(10);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setLayoutParams(t_lp);
            heng_title_layout.addView(textView);
        }
    }
    /**
     * The labels cannot be sized here because v_layout has no width before layout. The listener
     * runs on every global layout and stays registered, and the isFirst flag lets it add labels
     * only on the first pass.
     */
    private void initHengTitle() {
        if(heng_title.length()>0){
            heng_title_layout=new RelativeLayout(mContext);
            LayoutParams heng_lp=new LayoutParams(LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext,bottom_title_height));
            heng_title_layout.setLayoutParams(heng_lp);
            v_layout.addView(heng_title_layout);
            v_layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Each label is one column wide: a measured width of 600px with zongCount 6
                    // gives 100px per label.
                    int gap=v_layout.getMeasuredWidth()/zongCount;
                    String[] names=heng_title.split(",");
                    if(isFirst){
                        for(int i=0;i<names.length;i++){
                            TextView textView=new TextView(mContext);
                            RelativeLayout.LayoutParams t_lp=new RelativeLayout.LayoutParams(gap, UIUtils.dip2px(mContext,bottom_title_height));
                            textView.setGravity(Gravity.CENTER_HORIZONTAL);
                            // Label i starts at i column widths minus i dp. At a density where 1dp
                            // is 2px, with 100px columns the third label (i=2) starts at 196px.
                            t_lp.leftMargin=gap*i-UIUtils.dip2px(mContext,1)*i;
                            textView.setTextSize(10);
                            textView.setTextColor(Color.parseColor("#222222"));
                            textView.setText(names[i]);
                            textView.setLayoutParams(t_lp);
                            heng_title_layout.addView(textView);
                        }
                        isFirst=false;
                    }
                }
            });
        }
    }
    private void initZhuTu() {
        v_layout=new LinearLayout(mContext);
        LayoutParams v_lp=new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        v_layout.setOrientation(LinearLayout.VERTICAL);
        v_layout.setLayoutParams(v_lp);
        h_layout.addView(v_layout);
        if(Oritation==0){
            ZhuTu zhu=new ZhuTu(mContext);
            // Rows times half of reginHeight in dp: hengCount 5 with the default 44 gives 5 × 22dp
            // = 110dp.
            int height=hengCount*UIUtils.dip2px(mContext,reginHeight/2);
            zhu.setHorNum(hengCount);
            zhu.setVerNum(zongCount);
            zhu.setGap_Zhu(gap);
            LayoutParams zhu_lp=new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height);
            zhu_lp.rightMargin= UIUtils.dip2px(mContext,15);
            // The negative left and bottom margins of 1dp make the chart overlap the vertical axis
            // line and the horizontal line added below it by 1dp each.
            zhu_lp.leftMargin=UIUtils.dip2px(mContext,-1);
            zhu_lp.topMargin=UIUtils.dip2px(mContext,reginHeight/4);
            zhu_lp.bottomMargin=UIUtils.dip2px(mContext,-1);
            zhu_lp.gravity=Gravity.BOTTOM;
            zhu.setLayoutParams(zhu_lp);
            v_layout.addView(zhu);
        }else{
            ZhuTu1 zhu=new ZhuTu1(mContext);
            int height=hengCount*UIUtils.dip2px(mContext,reginHeight/2);
            zhu.setHorNum(hengCount);
            zhu.setVerNum(zongCount);
            zhu.setGap_Zhu(gap);
            LayoutParams zhu_lp=new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height);
            zhu_lp.rightMargin= UIUtils.dip2px(mContext,15);
            zhu_lp.leftMargin=UIUtils.dip2px(mContext,-1);
            zhu_lp.topMargin=UIUtils.dip2px(mContext,reginHeight/4);
            zhu_lp.bottomMargin=UIUtils.dip2px(mContext,-1);
            zhu_lp.gravity=Gravity.BOTTOM;
            zhu.setLayoutParams(zhu_lp);
            v_layout.addView(zhu);
        }
        // Horizontal axis line under the chart; the bottom-label row, if any, is added after it
        // and so sits below it.
        ImageView hengline=new ImageView(mContext);
        LayoutParams hl_lp=new LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext,2));
        hengline.setBackgroundColor(Color.parseColor("#1c9cf6"));
        hl_lp.rightMargin=UIUtils.dip2px(mContext,5);
        hengline.setLayoutParams(hl_lp);
        v_layout.addView(hengline);
    }

    private void initZongLine() {
        line=new ImageView(mContext);
        // Match-parent height makes the line span the whole row, and its bottom margin leaves the
        // bottom-label row free.
        LayoutParams l_lp=new LayoutParams(UIUtils.dip2px(mContext,2), LayoutParams.MATCH_PARENT);
        line.setBackgroundColor(Color.parseColor("#1c9cf6"));
        l_lp.leftMargin=UIUtils.dip2px(mContext,2);
        l_lp.bottomMargin=UIUtils.dip2px(mContext,bottom_title_height);
        line.setLayoutParams(l_lp);
        h_layout.addView(line);
    }

    private void initZongTitle() {
        if(zong_title.length()>0){
            LinearLayout linearLayout=new LinearLayout(mContext);
            LayoutParams z_lp=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // The column uses the same top offset as the chart, and each label is reginHeight/2
            // tall, so a list of hengCount entries spans exactly the chart height.
            z_lp.topMargin=UIUtils.dip2px(mContext,reginHeight/4);
            linearLayout.setLayoutParams(z_lp);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            h_layout.addView(linearLayout);
            String[] des=zong_title.split(",");
            for(int i=0;i<des.length;i++){
                TextView textView=new TextView(mContext);
                LayoutParams d_lp=new LayoutParams(LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext,reginHeight/2));
                textView.setGravity(Gravity.CENTER_VERTICAL);
                d_lp.gravity=Gravity.RIGHT;
                textView.setTextSize(10);
                textView.setTextColor(Color.parseColor("#222222"));
                textView.setText(des[i]);
                textView.setLayoutParams(d_lp);
                linearLayout.addView(textView);
            }
        }
    }
    private void iniZongUnit() {
        // An empty unit adds nothing. The 15dp left margin matches the left margin of the chart
        // row.
        if(zong_unit.length()>0){
            TextView textView=new TextView(mContext);
            LayoutParams z_lp=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            z_lp.leftMargin=UIUtils.dip2px(mContext,15);
            z_lp.topMargin=UIUtils.dip2px(mContext,20);
            textView.setText(zong_unit);
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setTextSize(10);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setLayoutParams(z_lp);
            this.addView(textView);
        }
    }
    private void initTitle() {
        // An empty title adds nothing, so the unit label or the chart row becomes the first child.
        if(title.length()>0){
            TextView textView=new TextView(mContext);
            LayoutParams t_lp=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            t_lp.gravity=Gravity.CENTER_HORIZONTAL;
            textView.setText(title);
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setTextSize(14);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setLayoutParams(t_lp);
            this.addView(textView);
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

    /**
     * Shared by the layout listener and cleared after its first pass, so later layouts do not add
     * the bottom labels again.
     */
    boolean isFirst=true;
    public void setReginHeight(int reginHeight) {
        this.reginHeight = reginHeight;
    }
}
