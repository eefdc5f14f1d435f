/*
 * Prints the children of a root ViewGroup as PDF pages for the Android print framework, one child
 * per page. onLayout creates the PrintedPdfDocument, sizes an A4 page in points, derives one scale
 * that fits Constant.pageHeight onto that height, and reports the page count. onWrite then draws
 * each requested child on a scaled, horizontally centred canvas and writes the document to the
 * destination. The document field is shared by both callbacks and is closed and cleared after
 * every write.
 */
package com.pridero.math_lianxi.print;

import android.content.Context;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;
import android.view.View;
import android.view.ViewGroup;

import com.pridero.library2019.utils.LogUtils;
import com.pridero.math_lianxi.utils.Constant;

import java.io.FileOutputStream;
import java.io.IOException;

public class MyPrintDocumentAdapter extends PrintDocumentAdapter {
    Context context;
    private View mView;

    /**
     * Page count reported at layout and number of children drawn, so it must not exceed the root
     * view's child count.
     */
    public int totalPage;

    /**
     * 得到的文件名
     */
    private String name;


    /**
     * PrintedPdfDocument 实例
     */
    public PdfDocument myPdfDocument;

    /**
     * A4 page size in PostScript points (72 per inch), used for every page built in onWrite.
     */
    private int pageHeight, pageWidth;
    private PrintAttributes printAttributes;
    /**
     * Horizontal shift that centres the content; only scaleHeight is applied, so both axes shrink
     * by the same factor.
     */
    private float offsetX;
    private float scaleWidth;
    private float scaleHeight;

    /**
     * 根据DocumentAdapter 绘制打印内容
     *
     * @param context
     * @param mView      根view
     * @param totalPage  pageCount 总页数
     * @param name
     */
    public MyPrintDocumentAdapter(Context context, View mView, int totalPage, String name) {
        this.context = context;
        this.mView = mView;
        this.totalPage = totalPage;
        this.name = name;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.e("onStart");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        LogUtils.e("onFinish");
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
        LogUtils.e("onLayout");
        myPdfDocument = new PrintedPdfDocument(context, newAttributes);
        printAttributes = newAttributes;
        // ISO_A4 is a static constant reached through the instance, so the page is A4 whatever
        // media was picked; 11690 mils become 72 * 11690 / 1000 = 841 points by integer division.
        pageHeight = 72 * newAttributes.getMediaSize().ISO_A4.getHeightMils() / 1000;
        pageWidth = 72 * newAttributes.getMediaSize().ISO_A4.getWidthMils() / 1000;
        // Fits the unscaled child height onto the page: a Constant.pageHeight of 1682 gives 841 /
        // 1682 = 0.5, so it must be set before printing.
        scaleHeight = (float) pageHeight / Constant.pageHeight;
        // With pageWidth 595, Constant.pageWidth 1000 and scale 0.5, (595 - 500) / 2 = 47.5 points
        // are left on each side.
        offsetX = (pageWidth - Constant.pageWidth * scaleHeight) / 2;
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
        } else {
            // A count of zero or less fails the layout, so no write follows.
            if (totalPage > 0) {
                PrintDocumentInfo.Builder docBuilder = new PrintDocumentInfo.Builder(name + ".pdf");
                PrintDocumentInfo info = docBuilder.
                        setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).
                        setPageCount(totalPage).
                        build();
                //传送新的参数。
                callback.onLayoutFinished(info, true);
            } else {
                callback.onLayoutFailed("Page count is zero.");
            }
        }
    }

    /**
     * 向打印系统传送将要打印的文档内容。 本质是将View转为PDF文档:
     * 1、PdfDocument绘制方法
     * 2、写入代码
     *
     * @param ranges                  将被输出的页面
     * @param destination             pdf文件
     * @param cancellationSignal      取消信号，当它被取消时，写操作也跟着被取消。
     * @param callback                将用来当文件编写完成后，返回结果给打印系统。
     */
    @Override
    public void onWrite(PageRange[] ranges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        LogUtils.e("onWrite");
        // A write nulls the document at its end, so a second write without a new layout rebuilds
        // it from the attributes kept by onLayout.
        if (myPdfDocument == null) {
            myPdfDocument = new PrintedPdfDocument(context, printAttributes);
        }
        // Indices start at 0, matching both PageRange numbering and the child drawn on that page.
        for (int i = 0; i < totalPage; i++) {
            if (pageInRange(ranges, i)) {
                PdfDocument.PageInfo newPage = new PdfDocument.PageInfo.Builder(pageWidth,pageHeight,i).create();
                PdfDocument.Page page = myPdfDocument.startPage(newPage);
                // The check runs after startPage, so the open page is finished before the document
                // is closed.
                if (cancellationSignal.isCanceled()) {
                    myPdfDocument.finishPage(page);
                    callback.onWriteCancelled();
                    myPdfDocument.close();
                    myPdfDocument = null;
                    return;
                }
                //每个子View对应一页
                ViewGroup view = (ViewGroup) mView;
                View view1 = view.getChildAt(i);
                // This changes the on-screen child itself, so its background stays white after
                // printing.
                view1.setBackgroundColor(Color.parseColor("#ffffff"));
                // Translating before scaling keeps offsetX in page points rather than scaled
                // units.
                page.getCanvas().translate(offsetX, 0);
                page.getCanvas().scale(scaleHeight, scaleHeight);
                view1.draw(page.getCanvas());
                myPdfDocument.finishPage(page);
            }
        }
        try {
            // The finally block closes and clears the document whether writing succeeds or fails;
            // onWriteFinished runs only on success and reports the requested ranges as written.
            myPdfDocument.writeTo(new FileOutputStream(destination.getFileDescriptor()));
        } catch (IOException e) {
            callback.onWriteFailed(e.toString());
            return;
        } finally {
            myPdfDocument.close();
            myPdfDocument = null;
        }
        callback.onWriteFinished(ranges);
    }

    /**
     * 判断该页是否需要生成PDF,也就是传入的参数PageRange对象.
     */
    private boolean pageInRange(PageRange[] pageRanges, int page) {
        // Both ends are inclusive, so a range from 2 to 4 holds pages 2, 3 and 4;
        // PageRange.ALL_PAGES, from 0 to Integer.MAX_VALUE, matches every page.
        for (int i = 0; i < pageRanges.length; i++) {
            if ((page >= pageRanges[i].getStart()) && (page <= pageRanges[i].getEnd()))
                return true;
        }
        return false;
    }
}
