/*
 * Builds the same kind of bar-chart frame as a vertical stack, with a ZhuTu2 chart view and an
 * optional two-entry legend between the title and the unit label. Callers set all fields and then
 * call begin(), which reads them once and adds, in order, the title, the legend, the vertical
 * unit, and then a row with the left labels, the vertical axis line and a column holding the
 * chart, a horizontal axis line and the bottom labels. Tapping a legend entry marks it selected,
 * clears the other and passes its index, 0 or 1, to the chart's changeIndex. Bottom labels are
 * sized in a layout callback from the chart column's measured width and the field gap, one label
 * per pair of bars.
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

public class ZhuTuContent2 extends LinearLayout{
    Context mContext;
    LinearLayout h_layout,h_layout1,h_layout2;
    LinearLayout v_layout;
    RelativeLayout heng_title_layout;
    ImageView line;
    /**
     * Kept as a field so that legend clicks can reach it. It is created in initChart, which begin
     * runs after the legend; clicks can only arrive after begin has returned.
     */
    ZhuTu2 zhuTu;
    int reginHeight=44;
    int bottom_title_height=15;
    /**
     * Besides being passed to the chart, this value is the space between bar pairs in the
     * bottom-label math, where it is used as pixels without dip conversion.
     */
    int gap=24;
    int hengCount=0;
    int zongCount=0;
    int Oritation=0;
    /**
     * biaozhu holds the legend text: parts separated by "/", each shown in full, with the text
     * before its first comma used as that entry's tag.
     */
    String heng_title="",zong_title="",title="",heng_unit="",zong_unit="",biaozhu="";

    int space=0;

    public ZhuTuContent2(Context context) {
        this(context, null);
    }

    public ZhuTuContent2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        this.setOrientation(LinearLayout.VERTICAL);
    }
    /**
     * Each step appends to this layout, so the call order is the top-to-bottom order of the
     * children. The legend must be set up before the chart, because clickBiao needs zhuTu only
     * once a click arrives.
     */
    public void begin(){
        initTitle();
        initBiaoZhu();
        iniZongUnit();
        initChart();
    }

    private void initBiaoZhu() {
        if(biaozhu.length()>0){
            LinearLayout all_biao=new LinearLayout(mContext);
            LayoutParams biao_lp=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            biao_lp.gravity=Gravity.RIGHT;
            biao_lp.topMargin=UIUtils.dip2px(mContext,12);
            biao_lp.rightMargin=UIUtils.dip2px(mContext,15);
            all_biao.setLayoutParams(biao_lp);
            all_biao.setOrientation(LinearLayout.VERTICAL);
            this.addView(all_biao);
            // A non-empty biaozhu needs at least one "/": without one, split returns a single part
            // and reading biaozhuStr[1] throws ArrayIndexOutOfBoundsException. Any parts after the
            // second are ignored.
            String[] biaozhuStr=biaozhu.split("/");
            h_layout1=new LinearLayout(mContext);
            // For a part such as "A,B", the tag is "A" while the entry's text shows "A,B".
            h_layout1.setTag(biaozhuStr[0].split(",")[0]);
            h_layout1.setBackgroundResource(R.drawable.biaozhubtn);
            // Padding values are raw pixels, not dp.
            h_layout1.setPadding(10,5,10,5);
            LayoutParams h1_lp=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            h1_lp.gravity=Gravity.RIGHT;
            h1_lp.bottomMargin=UIUtils.dip2px(mContext,6);
            h_layout1.setLayoutParams(h1_lp);
            h_layout1.setOrientation(LinearLayout.HORIZONTAL);
            all_biao.addView(h_layout1);
            h_layout1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first entry always reports index 0, whatever its tag holds.
                    clickBiao(view,0);
                }
            });
            TextView color1=new TextView(mContext);
            color1.setLayoutParams(new LayoutParams(UIUtils.dip2px(mContext,12),UIUtils.dip2px(mContext,12)));
            color1.setBackgroundColor(Color.parseColor("#7a82d3"));
            h_layout1.addView(color1);
            TextView textView1=new TextView(mContext);
            LayoutParams t1_lp=new LayoutParams(LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext,12));
            t1_lp.leftMargin=UIUtils.dip2px(mContext,6);
            t1_lp.gravity=Gravity.CENTER_VERTICAL;
            textView1.setGravity(Gravity.CENTER_VERTICAL);
            textView1.setLayoutParams(t1_lp);
            textView1.setTextColor(Color.parseColor("#222222"));
            textView1.setTextSize(8);
            // The swatch is a fixed 12dp square and the label keeps the same 12dp height, centred
            // vertically beside it.
            textView1.setText(biaozhuStr[0]);
            h_layout1.addView(textView1);

            h_layout2=new LinearLayout(mContext);
            h_layout2.setTag(biaozhuStr[1].split(",")[0]);
            h_layout2.setPadding(10,5,10,5);
            h_layout2.setBackgroundResource(R.drawable.biaozhubtn);
            LayoutParams h2_lp=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            h2_lp.gravity=Gravity.RIGHT;
            h2_lp.bottomMargin=UIUtils.dip2px(mContext,6);
            h_layout2.setLayoutParams(h2_lp);
            h_layout2.setOrientation(LinearLayout.HORIZONTAL);
            all_biao.addView(h_layout2);
            h_layout2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The second entry reports index 1.
                    clickBiao(view,1);
                }
            });
            TextView color2=new TextView(mContext);
            color2.setLayoutParams(new LayoutParams(UIUtils.dip2px(mContext,12),UIUtils.dip2px(mContext,12)));
            color2.setBackgroundColor(Color.parseColor("#ffc683"));
            h_layout2.addView(color2);
            TextView textView2=new TextView(mContext);
            LayoutParams t2_lp=new LayoutParams(LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext,12));
            t2_lp.leftMargin=UIUtils.dip2px(mContext,6);
            t2_lp.gravity=Gravity.CENTER_VERTICAL;
            textView2.setGravity(Gravity.CENTER_VERTICAL);
            textView2.setLayoutParams(t2_lp);
            textView2.setTextColor(Color.parseColor("#222222"));
            textView2.setTextSize(8);
            textView2.setText(biaozhuStr[1]);
            h_layout2.addView(textView2);
            // The first entry starts selected. This does not call changeIndex, so the chart keeps
            // whatever index it starts with until a click arrives.
            h_layout1.setSelected(true);
        }

    }
    /**
     * Both entries are cleared before the tapped one is selected, so exactly one stays selected,
     * and then the index is forwarded to the chart. Only the two click listeners call this, after
     * begin has created both entries and zhuTu.
     */
    private void clickBiao(View view,int index){
        h_layout1.setSelected(false);
        h_layout2.setSelected(false);
        view.setSelected(true);
        zhuTu.changeIndex(index);
    }
    /**
     * Row children are added left to right: labels, axis line, chart column. The bottom labels and
     * unit go into the chart column, so they must follow initZhuTu.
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
    private void initHengTitle() {
        if(heng_title.length()>0){
            heng_title_layout=new RelativeLayout(mContext);
            LayoutParams heng_lp=new LayoutParams(LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext,bottom_title_height));
            heng_title_layout.setLayoutParams(heng_lp);
            v_layout.addView(heng_title_layout);
            // v_layout has no width until layout, so sizing happens in this listener. The listener
            // stays registered, and isFirst limits label creation to the first pass.
            v_layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // width of a single bar; bars come in pairs separated by the field gap
                    int gap;
                    // Columns are counted in groups of three, each giving one pair of bars. A
                    // width of 600px, field gap 24 and zongCount 6 gives 2 groups and (600 − 48) /
                    // 4 = 138px per bar.
                    if(zongCount%3==0){
                        gap=(v_layout.getMeasuredWidth()-(ZhuTuContent2.this.gap*(zongCount/3)))/(2*(zongCount/3));

                    }else{
                        // Integer division drops the leftover columns, and one more gap is
                        // subtracted. With zongCount 7 and the same width this gives (600 − 48 −
                        // 24) / 4 = 132px.
                        gap=(v_layout.getMeasuredWidth()-(ZhuTuContent2.this.gap*(zongCount/3))-ZhuTuContent2.this.gap)/(2*(zongCount/3));
                    }
                    String[] names=heng_title.split(",");
                    if(isFirst){
                        for(int i=0;i<names.length;i++){
                            TextView textView=new TextView(mContext);
                            // Each label is as wide as a pair of bars.
                            RelativeLayout.LayoutParams t_lp=new RelativeLayout.LayoutParams(gap*2, UIUtils.dip2px(mContext,bottom_title_height));
                            textView.setGravity(Gravity.CENTER_HORIZONTAL);
                            // Label i starts after i+1 gaps and i pairs, less 3dp per index. With
                            // 138px bars and gap 24, label 0 starts at 24px and label 1 at 48 +
                            // 276 = 324px minus 3dp.
                            t_lp.leftMargin=ZhuTuContent2.this.gap*(i+1)+gap*i*2-UIUtils.dip2px(mContext,3)*i;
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
        zhuTu=new ZhuTu2(mContext);
        // Rows times half of reginHeight in dp: hengCount 5 with the default 44 gives 5 × 22dp =
        // 110dp.
        int height=hengCount*UIUtils.dip2px(mContext,reginHeight/2);
        zhuTu.setHorNum(hengCount);
        zhuTu.setVerNum(zongCount);
        zhuTu.setGap_Zhu(gap);
        LayoutParams zhu_lp=new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height);
        zhu_lp.rightMargin= UIUtils.dip2px(mContext,15);
        // The negative 1dp left and bottom margins make the chart overlap the vertical axis line
        // and the horizontal line below it by 1dp each.
        zhu_lp.leftMargin=UIUtils.dip2px(mContext,-1);
        zhu_lp.topMargin=UIUtils.dip2px(mContext,reginHeight/4);
        zhu_lp.bottomMargin=UIUtils.dip2px(mContext,-1);
        zhu_lp.gravity=Gravity.BOTTOM;
        zhuTu.setLayoutParams(zhu_lp);
        v_layout.addView(zhuTu);

        // Horizontal axis line under the chart; the bottom-label row is added after it and so sits
        // below it.
        ImageView hengline=new ImageView(mContext);
        LayoutParams hl_lp=new LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext,2));
        hengline.setBackgroundColor(Color.parseColor("#1c9cf6"));
        hl_lp.rightMargin=UIUtils.dip2px(mContext,5);
        hengline.setLayoutParams(hl_lp);
        v_layout.addView(hengline);
    }

    private void initZongLine() {
        line=new ImageView(mContext);
        // Match-parent height makes the line span the row, and its bottom margin keeps it out of
        // the bottom-label row.
        LayoutParams l_lp=new LayoutParams(UIUtils.dip2px(mContext,2), LayoutParams.MATCH_PARENT);
        line.setBackgroundColor(Color.parseColor("#1c9cf6"));
        l_lp.leftMargin=UIUtils.dip2px(mContext,2);
        l_lp.bottomMargin=UIUtils.dip2px(mContext,bottom_title_height);
        line.setLayoutParams(l_lp);
        h_layout.addView(line);
    }

    private void initZongTitle() {
        if(zong_title.length()>0) {
            LinearLayout linearLayout = new LinearLayout(mContext);
            // This column has no top margin, while the chart is offset by reginHeight/4. Each
            // label is reginHeight/2 tall, so hengCount entries add up to the chart height.
            LayoutParams z_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            linearLayout.setLayoutParams(z_lp);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            h_layout.addView(linearLayout);
            String[] des = zong_title.split(",");
            for (int i = 0; i < des.length; i++) {
                TextView textView = new TextView(mContext);
                LayoutParams d_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, reginHeight / 2));
                textView.setGravity(Gravity.CENTER_VERTICAL);
                d_lp.gravity = Gravity.RIGHT;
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
        // An empty title adds nothing, so the legend, the unit or the chart row becomes the first
        // child.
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

    /**
     * This must be set before begin, since the legend is built only from the value present at that
     * call.
     */
    public void setBiaozhu(String biaozhu) {
        this.biaozhu = biaozhu;
    }
}
