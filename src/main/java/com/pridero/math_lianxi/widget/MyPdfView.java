/*
 * Lays out one printable page: a title, a three-column grid of items and a page label such as
 * "2/5". initView inflates the phone or pad layout and, after the first layout, stores its size in
 * Constant.pageHeight and pageWidth. setParms fills the grid. Once the grid has been laid out, it
 * divides the grid's height by the row count and passes that row height to the adapter, so the
 * rows fill the page.
 */
package com.pridero.math_lianxi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.math_lianxi.R;
import com.pridero.math_lianxi.adapter.PrintAdapter;
import com.pridero.math_lianxi.utils.Constant;
import com.pridero.math_lianxi.utils.ScrollGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MyPdfView extends LinearLayout {

    private TextView tv_title_print;
    private RecyclerView rv_print;
    private TextView tv_page_print;
    private int mLine;

    private PrintAdapter rvAdapter;
    private List<String> mList;
    private int tv_height;
    private Context mContext;

    public MyPdfView(Context context) {
        this(context, null);
        mContext = context;
    }

    public MyPdfView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPdfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 设置数据
     */
    public void setParms(String title, ArrayList<String> mass, int integer1, int pagers, int line) {
        // line is the row count used to split the grid height; for a single page it is replaced by
        // the item count rounded up to whole rows.
        this.mLine = line;
        // The caller's list is copied, so later changes to mass do not reach the adapter.
        mList = new ArrayList<>();
        mList.addAll(mass);
        // This cast needs rv_print's parent in both layouts to be a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rv_print.getLayoutParams();
        if (Constant.INT_CATEGORY == 0) {
            // With category 0, the right margin is set equal to the left one, so both side margins
            // match.
            layoutParams.rightMargin = layoutParams.leftMargin;
            rv_print.setLayoutParams(layoutParams);
        }
        tv_title_print.setText(title);
        tv_page_print.setText(integer1 + "/" + pagers);
        rvAdapter = new PrintAdapter(R.layout.item_rv_vp_print, mList);
        ScrollGridLayoutManager layoutManager = new ScrollGridLayoutManager(mContext, 3);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setmCanVerticalScroll(false);
        rv_print.setLayoutManager(layoutManager);
        rv_print.setAdapter(rvAdapter);
        //布局完成后按行数计算item的高度
        rv_print.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the height is computed once per setParms
                // call and not on every later layout.
                rv_print.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = rv_print.getHeight();
                LogUtils.e("总高度" + height);
                if (pagers == 1) {
                    // For example, 7 items give 7 / 3 = 2 with remainder 1, so 3 rows; a 900-pixel
                    // grid then gets 300-pixel rows.
                    mLine = mList.size() / 3;
                    if (mList.size() % 3 != 0) {
                        mLine++;
                    }
                }
                // An empty single page, or a line of 0, makes mLine zero, and then no row height
                // is set.
                if (mLine == 0) {
                    return;
                }
                tv_height = height / mLine;

                LogUtils.e("每一个高度" + tv_height);
                rvAdapter.setHeight(tv_height);
            }
        });
    }

    private void initView(Context context) {

        int ll = R.layout.item_viewpager_print;
        if (CustomUtils.isPad(context)) {
            ll = R.layout.item_viewpager_print_pad;
        }
        View inflate1 = LayoutInflater.from(context).inflate(ll, this, true);
        tv_title_print = inflate1.findViewById(R.id.tv_title_vp_print);
        rv_print = inflate1.findViewById(R.id.rv_vp_print);
        tv_page_print = inflate1.findViewById(R.id.tv_page_vp_print);
        //记录页面的宽高
        inflate1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                inflate1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // These static fields are shared by every page, and each page's first layout
                // overwrites them.
                Constant.pageHeight = inflate1.getHeight();
                Constant.pageWidth = inflate1.getWidth();
            }
        });
    }

}
