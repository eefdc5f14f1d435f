/*
 * Builds, entirely in code, a card with a textbook cover and labels on the left and an
 * auto-advancing pager of teacher pages with indicator dots on the right. The constructor lays out
 * the views once; setContent then fills the labels, picks a cover image or a text cover, rebuilds
 * one pager page per teacher map and rebuilds the dots. Each page starts a background thread that
 * calls NetImageUtils with the page index and `handler`, which writes an image and texts into the
 * page at that index. `ItemFlag` and `mViewList` are shared by the timer, the page listener and
 * both handlers.
 */
package com.obvovik.zhongxue.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylibrary.Tool.UIUtils;
import com.obvovik.zhongxue.R;
import com.obvovik.zhongxue.adapter.TeacherAdapter;
import com.obvovik.zhongxue.utils.BitMapUtils;
import com.obvovik.zhongxue.utils.NetImageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AllUniteTop extends LinearLayout {
    Context mContext;
    LinearLayout layout_sv,layout_points;
    ViewPager viewpage;
    /**
     * Page views for the pager; setContent clears and refills it, the timer wraps on its size and
     * `handler` looks up pages in it by index.
     */
    List<View> mViewList=new ArrayList<>();
    TextView tv_banben,tv_xueke,tv_xueqi;
    TextView tv_banben1,tv_xueke1,tv_xueqi1;
    ImageView iv_book;
    LinearLayout layout_book;
    /**
     * Called with no null check when the cover is clicked, so the constructor argument must not be
     * null.
     */
    OnBookSelect mOnBookSelect;
    List<String> pics=new ArrayList<>();
    /**
     * Overwritten by every AddRightView_Introduce call, so after setContent these hold the last
     * page's values.
     */
    String name,title,bookid;
    public AllUniteTop(Context context, OnBookSelect mOnBookSelect) {
        super(context);
        mContext=context;
        this.mOnBookSelect=mOnBookSelect;
        AddView();
    }
    void AddView(){
        // Sets the card background and fills the parent, then builds the left part before the
        // right part inside one RelativeLayout.
        setBackgroundResource(R.drawable.border_c10_solid_ffffff);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        RelativeLayout layout=new RelativeLayout(mContext);
        addView(layout);
        AddLeft(layout);
        AddRight(layout);
    }
    void AddLeft(RelativeLayout parent){
        LinearLayout layout_all=new LinearLayout(mContext);
        layout_all.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        parent.addView(layout_all);
        // Cover box of 69x95 dp; the image and the text cover are stacked in it, and setContent
        // shows exactly one of them.
        RelativeLayout layout=new RelativeLayout(mContext);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,69),UIUtils.dip2px(mContext,95));
        params.gravity= Gravity.CENTER_VERTICAL;
        params.leftMargin=UIUtils.dip2px(mContext,21);
        layout.setLayoutParams(params);
        layout_all.addView(layout);
        iv_book=new ImageView(mContext);
        layout.addView(iv_book);
        RelativeLayout.LayoutParams params3=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        iv_book.setLayoutParams(params3);
        iv_book.setImageResource(R.drawable.bsd1s);

        layout_book=new LinearLayout(mContext);
        layout.addView(layout_book);
        RelativeLayout.LayoutParams params4=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_book.setLayoutParams(params4);
        layout_book.setBackgroundResource(R.drawable.fmbj);
        layout_book.setOrientation(LinearLayout.VERTICAL);
        tv_banben1=new TextView(mContext);
        layout_book.addView(tv_banben1);
        LinearLayout.LayoutParams p=new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        p.gravity=Gravity.CENTER_HORIZONTAL;
        p.topMargin=UIUtils.dip2px(mContext,12);
        tv_banben1.setLayoutParams(p);


        tv_xueke1=new TextView(mContext);
        layout_book.addView(tv_xueke1);
        LinearLayout.LayoutParams p1=new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        p1.gravity=Gravity.CENTER_HORIZONTAL;
        p1.topMargin=UIUtils.dip2px(mContext,9);
        tv_xueke1.setLayoutParams(p1);

        tv_xueqi1=new TextView(mContext);
        layout_book.addView(tv_xueqi1);
        LinearLayout.LayoutParams p2=new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        p2.gravity=Gravity.CENTER_HORIZONTAL;
        p2.topMargin=UIUtils.dip2px(mContext,9);
        tv_xueqi1.setLayoutParams(p2);

        tv_xueqi1.setTextColor(mContext.getResources().getColor(R.color.a106337));
        tv_xueke1.setTextColor(mContext.getResources().getColor(R.color.a106337));
        tv_banben1.setTextColor(mContext.getResources().getColor(R.color.ffffff));
        tv_banben1.setTextSize(UIUtils.px2sp(mContext,24));
        tv_xueqi1.setTextSize(UIUtils.px2sp(mContext,18));
        tv_xueke1.setTextSize(UIUtils.px2sp(mContext,30));

        // Fixed label strip, 24 dp high, pinned to the bottom of the cover box over whichever
        // cover is showing.
        TextView Textview=new TextView(mContext);
        RelativeLayout.LayoutParams params2=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,UIUtils.dip2px(mContext,24));
        params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Textview.setLayoutParams(params2);
        Textview.setGravity(Gravity.CENTER);
        Textview.setText("重选教材");
        Textview.setTextSize(UIUtils.px2sp(mContext,26));
        Textview.setTextColor(getResources().getColor(R.color.ffffff));
        Textview.setBackgroundColor(getResources().getColor(R.color.a80000000));
        layout.addView(Textview);
        // The listener is on the whole cover box, so a tap anywhere on it, label included, calls
        // bookselected.
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnBookSelect.bookselected();
            }
        });
        // Text column to the right of the cover; each of the three lines is limited to one line.
        LinearLayout layout_text=new LinearLayout(mContext);
        layout_text.setOrientation(LinearLayout.VERTICAL);
        layout_all.addView(layout_text);
        LinearLayout.LayoutParams s_P=new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        s_P.leftMargin=UIUtils.dip2px(mContext,15);
        s_P.gravity=Gravity.CENTER_VERTICAL;
        layout_text.setLayoutParams(s_P);
        tv_banben=new TextView(mContext);
        layout_text.addView(tv_banben);
        tv_banben.setTextSize(UIUtils.px2sp(mContext,34));
        tv_banben.setTextColor(getResources().getColor(R.color.a000000));
        tv_xueke=new TextView(mContext);
        layout_text.addView(tv_xueke);
        tv_xueke.setTextSize(UIUtils.px2sp(mContext,24));
        tv_xueke.setTextColor(getResources().getColor(R.color.a737373));
        tv_xueqi=new TextView(mContext);
        layout_text.addView(tv_xueqi);
        tv_xueqi.setTextSize(UIUtils.px2sp(mContext,24));
        tv_xueqi.setLines(1);
        tv_xueke.setLines(1);
        tv_banben.setLines(1);
        tv_xueqi.setTextColor(getResources().getColor(R.color.a737373));
        LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        params1.topMargin=UIUtils.dip2px(mContext,4);
        tv_xueqi.setLayoutParams(params1);
        LinearLayout.LayoutParams params5=new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        params5.topMargin=UIUtils.dip2px(mContext,4);
        tv_xueke.setLayoutParams(params5);

    }
    void AddRight(RelativeLayout parent){
        RelativeLayout layout_all=new RelativeLayout(mContext);
        // Right column is a fixed 139 dp wide, aligned to the card's right edge, so long left-hand
        // text runs under it.
        RelativeLayout.LayoutParams Params=new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,139),RelativeLayout.LayoutParams.MATCH_PARENT);
        Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout_all.setLayoutParams(Params);
        parent.addView(layout_all);
        View line=new View(mContext);
        layout_all.addView(line);
        // 1x95 dp vertical divider along the column's left side.
        RelativeLayout.LayoutParams line_P=new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,1),UIUtils.dip2px(mContext,95));
        line_P.addRule(RelativeLayout.CENTER_VERTICAL);
        line.setLayoutParams(line_P);
        line.setBackgroundColor(getResources().getColor(R.color.cccccc));

        // The pager starts with an empty list. The timer is posted here and reposts itself
        // every 2000 ms while the view is attached to a window.
        viewpage=new ViewPager(mContext);
        layout_all.addView(viewpage);
        // This adapter wraps `mViewList` while it is still empty; setContent later installs a new
        // adapter.
        TeacherAdapter adapter=new TeacherAdapter(mViewList);
        viewpage.setAdapter(adapter);
        timerHandler.postDelayed(timerRunnable, 2000);
        // A swipe records the new position in `ItemFlag`, so the next timer tick advances from the
        // page the user chose; any exception in the callback is swallowed.
        viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    ItemFlag = position;
                    viewpage.setCurrentItem(ItemFlag);
                    int count = layout_points.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View v = layout_points.getChildAt(i);
                        // Highlights the dot whose index matches the page and greys all others.
                        if (i == ItemFlag) {
                            v.setBackgroundResource(R.drawable.circle_point_a0099e6);
                        } else {
                            v.setBackgroundResource(R.drawable.circle_point_c0e0f9);
                        }
                    }
                }catch (Exception e){}
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Dot bar, 5 dp high, centred 15 dp above the bottom; AddRight must run before setContent
        // or the handlers touch it.
        layout_points=new LinearLayout(mContext);
        layout_all.addView(layout_points);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,UIUtils.dip2px(mContext,5));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.bottomMargin=UIUtils.dip2px(mContext,15);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout_points.setLayoutParams(params);
    }
    public void setContent(List<Map<String,String>> TeacherList, final String banben, final String xueke, final String xueqi, String hasunit,
                           String wordcount, final String imageurl){

        tv_banben.setText(banben);
        tv_xueke.setText(xueke);
        // `hasunit` is appended straight after `xueqi` with no separator, on both the label and
        // the text cover.
        tv_xueqi.setText(xueqi+hasunit);

        Log.e("setContent: ",""+wordcount );
            mViewList.clear();
            Bitmap bmp=  BitMapUtils.GetBitMap_TB(imageurl);
            // With a bitmap the image cover shows and the text cover is hidden; otherwise the text
            // cover shows the same three texts.
            if (bmp!=null){
                iv_book.setVisibility(View.VISIBLE);
                layout_book.setVisibility(View.GONE);
                iv_book.setImageBitmap(bmp);
            }else {
                iv_book.setVisibility(View.GONE);
                layout_book.setVisibility(View.VISIBLE);
                tv_banben1.setText(banben);
                tv_xueke1.setText(xueke);
                tv_xueqi1.setText(xueqi+hasunit);
            }

            for (int i=0;i<TeacherList.size();i++) {
                Map<String,String> map=TeacherList.get(i);
                RelativeLayout layout;
                // A null map still produces a page, with empty url, name and title, so page
                // indices stay equal to list indices.
                if (map!=null){
                    String pic=map.get("Image");
                    String name=map.get("Name");
                    String title=map.get("Title");
                     // Page index `i` travels to the loader thread and comes back as msg.what,
                     // which is how `handler` finds this page.
                     layout = AddRightView_Introduce(i,pic, name,title);

                }else
                 layout=AddRightView_Introduce(i,"","","");
                mViewList.add(layout);
            }

            TeacherAdapter adappter=new TeacherAdapter(mViewList);
            viewpage.setAdapter(adappter);
        layout_points.removeAllViews();
        // One 5x5 dp dot per page; the first is highlighted and gets no left margin, the rest get
        // a 5 dp gap. Example: 3 pages give dots at 0, 10 and 20 dp.
        for (int i=0;i<mViewList.size();i++){
            View v=new View(mContext);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,5),UIUtils.dip2px(mContext,5));
            if (i>0){
                params.leftMargin=UIUtils.dip2px(mContext,5);
                v.setBackgroundResource(R.drawable.circle_point_c0e0f9);
            }else
                v.setBackgroundResource(R.drawable.circle_point_a0099e6);
            v.setLayoutParams(params);
            // With exactly one page no dot is added; with two or more every dot is added.
            if (mViewList.size()!=1)
                layout_points.addView(v);
        }
        
        
    }

    /**
     * Builds one teacher page and starts its image load; the name and title are shown at once and
     * `handler` may overwrite them later from the bundle.
     */
    RelativeLayout AddRightView_Introduce(final int count, final String url, final String name, final String title){
        Log.e("AddRightView", "count"+count );
            this.name=name;
            this.title=title;
            RelativeLayout layout=new RelativeLayout(mContext);
            // The tag holds the page index; `handler` finds pages by list position, not by this
            // tag.
            layout.setTag(count);
            layout.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,138),LinearLayout.LayoutParams.WRAP_CONTENT));

            ImageViewPlus iv=new ImageViewPlus(mContext);
            // Fixed child ids let `handler` find the image, name and title with findViewById, and
            // the BELOW rules stack name under image and title under name.
            iv.setId(R.id.index1);
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,54),UIUtils.dip2px(mContext,54));
            params.topMargin=UIUtils.dip2px(mContext,20);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            iv.setLayoutParams(params);
            layout.addView(iv);

            TextView TV_Name=new TextView(mContext);
            TV_Name.setId(R.id.index2);
            layout.addView(TV_Name);
            TV_Name.setText(name);
            RelativeLayout.LayoutParams params3=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            params3.topMargin=UIUtils.dip2px(mContext,6);
            params3.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params3.addRule(RelativeLayout.BELOW,R.id.index1);
            TV_Name.setLayoutParams(params3);
            TV_Name.setTextColor(getResources().getColor(R.color.a000000));
            TV_Name.setGravity(Gravity.CENTER_HORIZONTAL);
            TV_Name.setTextSize(UIUtils.px2sp(mContext,28));
            TextView TV_Introduce=new TextView(mContext);
            TV_Introduce.setTextSize(UIUtils.px2sp(mContext,26));
            TV_Introduce.setId(R.id.index3);
            TV_Introduce.setText(title);
            layout.addView(TV_Introduce);
            RelativeLayout.LayoutParams params2=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            params2.topMargin=UIUtils.dip2px(mContext,2);
            params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params2.addRule(RelativeLayout.BELOW,R.id.index2);
            TV_Introduce.setLayoutParams(params2);
            TV_Introduce.setTextColor(getResources().getColor(R.color.a737373));
            TV_Introduce.setGravity(Gravity.CENTER_HORIZONTAL);
            // A new thread is started per page on every setContent call, and each reports back
            // through `handler` with its index.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    NetImageUtils.getURLimage(count,url,name,title,handler);
                }
            }).start();
        return layout;
    }

    public interface OnBookSelect{
        void bookselected();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps at most one timer chain; without it, re-attaching would add a
        // second chain and the pager would advance twice as often.
        timerHandler.removeCallbacks(timerRunnable);
        timerHandler.postDelayed(timerRunnable, 2000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer chain and clears any pending timer messages so no page flips happen
        // while detached.
        timerHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * Index of the current page, written by the timer, the page listener and read by the timer
     * handler.
     */
    int ItemFlag=0;
    //定义一个timer
    Runnable timerRunnable=new Runnable() {
        @Override
        public void run() {
            // Advances and wraps: with 3 pages, 2 becomes 3, which is >= 3, so it resets to 0;
            // with no pages it stays 0.
            ItemFlag++;
            if (ItemFlag>=mViewList.size()) ItemFlag=0;
            // The page change itself is done by `timerHandler` on its Looper; the runnable then
            // reposts itself for the next tick.
            timerHandler.sendEmptyMessage(0);
            timerHandler.postDelayed(this, 2000);
        }
    };

    /**
     * Created with the no-argument Handler constructor, so it runs on the Looper of the thread
     * that constructs this view.
     */
    Handler timerHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Moves the pager to `ItemFlag` and recolours the dots so the highlighted dot matches
            // that page.
            viewpage.setCurrentItem(ItemFlag);
            int count = layout_points.getChildCount();
            for (int i = 0; i < count; i++) {
                View v = layout_points.getChildAt(i);
                if (i == ItemFlag) {
                    v.setBackgroundResource(R.drawable.circle_point_a0099e6);
                } else {
                    v.setBackgroundResource(R.drawable.circle_point_c0e0f9);
                }
            }
        }
    };

    /**
     * Applies a loaded teacher image and texts to the page at index msg.what, taken from mViewList
     * so it matches the adapter position. The try also handles a missing page and a missing bundle.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int count=msg.what;
             Bitmap bmp=null;
            Bundle bundle=msg.getData();
            try {
                // If msg.obj is not a Bitmap the cast fails, bmp stays null, and only the texts
                // are updated.
                bmp=(Bitmap)msg.obj;
            }catch (Exception e){}
            Log.e("handleMessage: ","count"+count);

            RelativeLayout layout= count>=0&&count<mViewList.size() ? (RelativeLayout) mViewList.get(count) : null;

            try {
                ImageViewPlus iv=layout.findViewById(R.id.index1);
                // A null bitmap keeps whatever image the page already has, while the texts are
                // still replaced from the bundle.
                if (bmp!=null)
                    iv.setImageBitmap(bmp);
                TextView tv_Name=layout.findViewById(R.id.index2);
                tv_Name.setText(bundle.getString("name"));

                TextView tv_title=layout.findViewById(R.id.index3);
                tv_title.setText(bundle.getString("title"));

            }catch (Exception e){}
        }
    };


}
