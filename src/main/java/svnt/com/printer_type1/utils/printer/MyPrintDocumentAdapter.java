/*
 * Feeds the Android print framework in one of two modes chosen by the constructor: a PDF file
 * path, whose pages onLayout renders into bitmaps, or a View whose children each become one page.
 * onLayout prepares a PrintedPdfDocument and reports the page count. onWrite then draws every
 * requested page, writes the document to the destination and closes it. In view mode the page size
 * comes from the static Constants.printPagerWidth and printPagerHeight, which PrintUtils sets
 * before printing; PDF mode uses A4 in points.
 */
package svnt.com.printer_type1.utils.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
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

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import svnt.com.printer_type1.Constants;

public class MyPrintDocumentAdapter extends PrintDocumentAdapter {
    private Context context;
    /**
     * Null in PDF mode; every later method checks it to choose between the two modes.
     */
    private View mView;
    private int pageHeight;
    private int pageWidth;
    private PdfDocument myPdfDocument;
    private PrintAttributes printAttributes;
    /**
     * Given by the caller in view mode and replaced by the file's page count in PDF mode; zero
     * makes layout fail.
     */
    private int totalPage;
    private List<Bitmap> mList;
    private String pdfPath;//pdf路径
    private float scaleWidth;
    private float scaleHeight;
    private float dx;
    private String name;

    /**
     * PDF mode: the page count stays unknown until onLayout opens the file.
     */
    public MyPrintDocumentAdapter(Context context, String path, String name) {
        this.context = context;
        this.pdfPath = path;
        this.name = name;
    }

    /**
     * View mode: the view must be a ViewGroup with at least totalPage children, since onWrite
     * draws child i as page i.
     */
    public MyPrintDocumentAdapter(Context context, View view, int totalPage, String name) {
        this.context = context;
        this.mView = view;
        this.totalPage = totalPage;
        this.name = name;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
        myPdfDocument = new PrintedPdfDocument(context, newAttributes);
        printAttributes = newAttributes;
        // Points are 1/72 inch and mils 1/1000 inch, so A4's 11690 by 8270 mils become 841 by 595
        // points after integer division.
        pageHeight = PrintAttributes.MediaSize.ISO_A4.getHeightMils() * 72 / 1000;
        pageWidth = PrintAttributes.MediaSize.ISO_A4.getWidthMils() * 72 / 1000;
        // Any nonzero height divided by itself gives 1, so dx works out to 0 and the view-mode
        // translation does not shift the page.
        scaleHeight = ((float) pageHeight) / pageHeight;
        dx = (pageWidth - pageWidth * scaleHeight) / 2;
        // Cancellation is reported before the PDF is opened and rendered.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        if (mView == null) {
            try {
                ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(new File(pdfPath),
                        ParcelFileDescriptor.MODE_READ_ONLY);
                PdfRenderer pr;
                if (fileDescriptor != null) {
                    pr = new PdfRenderer(fileDescriptor);
                } else {
                    pr = null;
                }
                PdfRenderer.Page mCurrentPage = null;
                mList = new ArrayList<>();
                // A file with no pages leaves totalPage at its earlier value, 0 for a new adapter,
                // so layout fails below.
                if (pr != null && pr.getPageCount() > 0) {
                    totalPage = pr.getPageCount();
                    for (int i = 0; i < pr.getPageCount(); i++) {
                        // PdfRenderer allows only one open page at a time, so the previous page is
                        // closed before the next one is opened.
                        if (mCurrentPage != null) {
                            mCurrentPage.close();
                        }
                        mCurrentPage = pr.openPage(i);
                        // Page size is in points; doubling both sides doubles the resolution, e.g.
                        // a 595 by 841 page becomes a 1190 by 1682 bitmap.
                        Bitmap bitmap = Bitmap.createBitmap(mCurrentPage.getWidth() * 2, mCurrentPage.getHeight() * 2, Bitmap.Config.ARGB_8888);
                        mCurrentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        mList.add(bitmap);
                    }
                }
                if (mCurrentPage != null) {
                    mCurrentPage.close();
                }
                if (fileDescriptor != null) {
                    fileDescriptor.close();
                }
                if (pr != null) {
                    pr.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The true flag tells the framework the content changed, so it asks for a fresh onWrite.
        if (totalPage > 0) {
            PrintDocumentInfo documentInfo = new PrintDocumentInfo.Builder(name + ".pdf")
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(totalPage)
                    .build();
            callback.onLayoutFinished(documentInfo, true);
        } else {
            callback.onLayoutFailed("Page count is zero.");
        }
    }


    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        // Each onWrite closes and clears the document, so a repeated write rebuilds it from the
        // attributes saved in onLayout.
        if (myPdfDocument == null) {
            myPdfDocument = new PrintedPdfDocument(context, printAttributes);
        }
        for (int i = 0; i < totalPage; i++) {
            if (pageInRange(pageRanges, i)) {
                PdfDocument.PageInfo newPage;
                if (mView != null) {
                    // View pages use the caller's size; PDF pages use A4 points.
                    newPage = new PdfDocument.PageInfo.Builder(Constants.printPagerWidth, Constants.printPagerHeight, i).create();
                } else newPage = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, i).create();
                PdfDocument.Page page = myPdfDocument.startPage(newPage);
                // The page is already started when cancellation is checked, so it is finished
                // before the document is closed.
                if (cancellationSignal.isCanceled()) {
                    myPdfDocument.finishPage(page);
                    callback.onWriteCancelled();
                    myPdfDocument.close();
                    myPdfDocument = null;
                    return;
                }
                if (mView != null) {
                    ViewGroup mbody = (ViewGroup) mView;
                    // Child i of the view is drawn as page i, after the canvas is shifted by dx.
                    View child = mbody.getChildAt(i);
                    page.getCanvas().translate(dx, 0);
                    child.draw(page.getCanvas());
                } else {
                    drawPage(page, i);
                }

                myPdfDocument.finishPage(page);
            }
        }

        try {
            myPdfDocument.writeTo(new FileOutputStream(
                    destination.getFileDescriptor()));
        } catch (IOException e) {
            callback.onWriteFailed(e.toString());
            return;
        } finally {
            // The document is closed after each write; another onWrite makes a new one.
            myPdfDocument.close();
            myPdfDocument = null;
        }

        callback.onWriteFinished(pageRanges);
    }

    /**
     * Ranges are zero-based and inclusive at both ends, so PageRange.ALL_PAGES (0 to
     * Integer.MAX_VALUE) matches every page.
     */
    private boolean pageInRange(PageRange[] pageRanges, int page) {
        for (PageRange pageRange : pageRanges) {
            if ((page >= pageRange.getStart()) && (page <= pageRange.getEnd()))
                return true;
        }
        return false;
    }

    /**
     * Scales by width only, which keeps the aspect ratio: a 1190-pixel-wide bitmap on a 595-point
     * page gets a scale of 0.5, and its height shrinks by the same factor. A null mList leaves the
     * page blank.
     */
    private void drawPage(PdfDocument.Page page, int position) {
        Canvas canvas = page.getCanvas();
        if (mList != null) {
            Paint paint = new Paint();
            Bitmap mBitmap = mList.get(position);
            int bitmapWidth = mBitmap.getWidth();
            int bitmapHeight = mBitmap.getHeight();
            float scale = (float) pageWidth / bitmapWidth;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            canvas.drawBitmap(mBitmap, matrix, paint);
        }
    }
}
