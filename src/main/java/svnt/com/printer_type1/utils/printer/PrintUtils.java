/*
 * Entry point for printing. Both printerView overloads feed one print method, which picks
 * MyPrintDocumentAdapter's view or PDF mode from the path and hands the adapter to the system
 * PrintManager with A4 media. The context must be an Activity, because it is cast to check that
 * the screen is still alive.
 */
package svnt.com.printer_type1.utils.printer;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import svnt.com.printer_type1.Constants;

public class PrintUtils {


    /**
     * 传入view 的打印方法
     *
     * @param mContext               上下文对象
     * @param view                   要截屏铺满的布局
     * @param pages                  打印的页数
     * @param jobName                标题
     * @param printPagerWidth        默认
     * @param printPagerHeightPortio 决定着最后生成pdf的 每页宽高比例 这里的比例 可以改变成 a4纸张的宽高比例 使打印输出是 a4纸张的大小
     */
    public static void printerView(Context mContext, View view, int pages, String jobName, int printPagerWidth, int printPagerHeightPortio) {
        // Stored statically because MyPrintDocumentAdapter reads these sizes in onWrite to size
        // each view-mode page.
        Constants.printPagerWidth = printPagerWidth;
        Constants.printPagerHeight = printPagerHeightPortio;
        print(mContext, "", view, pages, jobName);
    }

    /**
     * 传入pdf 文件路径的 打印方法
     *
     * @param mContext  上下文对象
     * @param pdfPath   本地的pdf 文件路径
     * @param jobName 标题
     */
    public static void printerView(Context mContext, String pdfPath, String jobName) {
        print(mContext, pdfPath, null, 0, jobName);
    }

    private static void print(Context context, String pdfPath, View rootView, int pageCount, String jobName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            PrintManager mPrintManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
            MyPrintDocumentAdapter mPrintDocumentAdapter;
            // Any path that is empty or lacks ".pdf" selects view mode; coming from the PDF
            // overload, that means a null view and zero pages, so layout fails.
            if (TextUtils.isEmpty(pdfPath) || !pdfPath.contains(".pdf")) {
                mPrintDocumentAdapter = new MyPrintDocumentAdapter(context, rootView, pageCount, jobName);
            } else {
                mPrintDocumentAdapter = new MyPrintDocumentAdapter(context, pdfPath, jobName);
            }
            PrintAttributes.Builder builder = new PrintAttributes.Builder();
            builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
            PrintAttributes printAttributes = builder.build();
            if (context != null) {
                Activity activity = (Activity) context;
                // A print request from a finishing or destroyed activity is dropped without
                // notice.
                if (!activity.isFinishing() && !activity.isDestroyed())
                    mPrintManager.print("Printer Document", mPrintDocumentAdapter, printAttributes);
            }
        } else {
            // Before KitKat the print API is absent, so only a toast is shown.
            Toast.makeText(context, "手机系统版本太低，不支持直接打印，已保存到相册", Toast.LENGTH_SHORT).show();
        }
    }
}
