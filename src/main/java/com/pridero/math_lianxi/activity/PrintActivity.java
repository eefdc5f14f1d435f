/*
 * Lays out a list of question strings as printable pages, then prints them or saves them as
 * images. onCreate reads the list and title from the launching intent and splits the list into
 * pages of at most 42 items. It adds one MyPdfView per page to llShowPdf. On API 19 and up, the
 * print button hands llShowPdf and the page count to MyPrintDocumentAdapter; below that, it saves
 * each page view to the gallery. The back image closes the screen.
 */
package com.pridero.math_lianxi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.math_lianxi.R;
import com.pridero.math_lianxi.R2;
import com.pridero.math_lianxi.print.MyPrintDocumentAdapter;
import com.pridero.math_lianxi.utils.BitmapUtil;
import com.pridero.math_lianxi.widget.MyPdfView;

import java.util.ArrayList;

public class PrintActivity extends AppCompatActivity {

    @BindView(R2.id.print_button_print)
    Button printButtonPrint;
    @BindView(R2.id.print_iv_fanhui)
    ImageView printIvFanhui;
    @BindView(R2.id.ll_show_pdf)
    LinearLayout llShowPdf;

    /**
     * Number of 42-item pages, fixed in onCreate and passed both to each page view and to the
     * print adapter.
     */
    private int mPageCount;


    private ArrayList<String> list;
    private int number;
    private String title;
    private MyPdfView myPdfView;
    /**
     * Scratch list reused for every page and cleared before each fill, so it only ever holds the
     * page being built.
     */
    private ArrayList<String> list_ti = new ArrayList<>();
    private ArrayList<View> viewArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomUtils.setPadMode(this, R.layout.activty_show_pdf, R.layout.activty_show_pdf_pad);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        /**
         * 获取intent中数据
         */

        Intent intent = getIntent();
        list = (ArrayList<String>) intent.getSerializableExtra("list_print");
        number = intent.getIntExtra("numbers", -1);
        title = intent.getStringExtra("title");
        // Ceiling division: 85 questions give 85 / 42 = 2 with remainder 1, so 3 pages; 84
        // questions give exactly 2. An empty list gives 0 pages and no views.
        mPageCount = list.size() / 42;

        if (list.size() % 42 != 0) {
            mPageCount++;
        }

        for (int i = 0; i < mPageCount; i++) {
            //每页添加一个view
            addViewPagerView(i);
        }
    }

    private void addViewPagerView(int position) {
        //每页最多42题
        this.list_ti.clear();
        // The last page takes whatever remains; with 85 questions, page index 2 covers only item
        // 84.
        if (position == mPageCount - 1) {
            this.list_ti.addAll(this.list.subList(position * 42, list.size()));
        } else {
            this.list_ti.addAll(this.list.subList(position * 42, (position + 1) * 42));
        }

        myPdfView = new MyPdfView(PrintActivity.this);
        // Pages are numbered from 1 here, so the third view is told it is page 3 of 3.
        myPdfView.setParms(title, list_ti, position + 1, mPageCount, 14);
        llShowPdf.addView(myPdfView);
    }

    /**
     * 执行打印操作
     */
    public void doOnLinePrint() {
        // PrintManager is available from API 19; older systems fall back to saving each page view
        // as an image.
        if (Build.VERSION.SDK_INT >= 19) {
            PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);

            // The same container that shows the pages goes to the adapter together with the page
            // count, and A4 is requested as the media size.
            printManager.print(getString(R.string.app_name) + " Document", new MyPrintDocumentAdapter(this, llShowPdf, mPageCount, title), new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .build());
        } else {
            ToastUtils.showShort(this, "手机系统版本太低，不支持直接打印，已保存到相册");

            /**
             * 将每一页保存到相册
             */
            for (int i = 0; i < llShowPdf.getChildCount(); i++) {
                // Saves one gallery image per child page view, each under the same title.
                BitmapUtil.saveImageToGallery(this, llShowPdf.getChildAt(i), title);
            }
        }


    }


    @OnClick({R2.id.print_iv_fanhui, R2.id.print_button_print})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only the two bound click targets reach this method; any other id does nothing.
        if (id == R.id.print_iv_fanhui) {
            finish();
        } else if (id == R.id.print_button_print) {
            doOnLinePrint();
        }
    }
}
