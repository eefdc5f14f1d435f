/*
 * Asks for runtime permissions behind a one-time explanation dialog, stitches a list of image
 * files into one PNG, and saves bitmaps to storage. requestPermissions narrows the given
 * permissions to those not yet granted and reports back through RequestAllPermissionListening. The
 * static counter makes only the first call that needs a request show ObjectiveDialog; later calls
 * go straight to the system prompt. moreToBitmap decodes each path and measures rows as wide as
 * the screen. It draws them onto one white canvas and passes the result to saveBitmap, which
 * writes a timestamp-named PNG and returns its path.
 */
package svnt.com.commonexercise.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.views.ObjectiveDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import svnt.com.commonexercise.R;

/**
 * 自定义的方法
 *
 */

public class CustomUtils {


    /**
     * Counts calls that found at least one ungranted permission. It is static, so it is shared by
     * every caller for the life of the process. While it is 0 the explanation dialog is shown
     * first.
     */
    private static int number = 0;

    /*动态获取权限*/
    private static int REQUEST_PERMISSION = 1;
    private static int REQUEST_CONTACTS = 142;

    /**
     * On Android M and later each permission is checked with ContextCompat, and only the ungranted
     * ones are requested. The listener is told requested() when nothing needs asking, and
     * unRequest() once a system request has been issued.
     */
    public static void requestPermissions(final Context context, final String[] permission, final RequestAllPermissionListening listening) {
        // Without a listener no check or request happens at all.
        if (listening == null) return;
        final List<String> mPermissionList = new ArrayList<>();
        //适配android M，检查权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below M permissions are granted at install time, so the listener is told at once.
            listening.requested();
        } else {
            for (int i = 0; i < permission.length; i++) {
                if (ContextCompat.checkSelfPermission(context, permission[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permission[i]);
                }
            }
            if (mPermissionList.isEmpty()) {//未授予的权限为0，表示将Request请求的所有权限都已经授权
                listening.requested();
            } else {//请求权限方法
                // Only the first request-needing call goes through the dialog. Choosing No there
                // issues no request and calls neither listener method.
                if (number == 0) {
                    final ObjectiveDialog dialog = new ObjectiveDialog(context);
                    dialog.setPrivacyyinsitv(context.getString(R.string.objective4));
                    dialog.setListener(new ObjectiveDialog.OnClickListener() {
                        @Override
                        public void onOk() {
                            String[] permissions = mPermissionList.toArray(new String[0]);//将List转为数组
                            // The context must be an Activity or this cast throws. The user's
                            // answer arrives in that Activity's onRequestPermissionsResult with
                            // request code 1.
                            ActivityCompat.requestPermissions((Activity)context, permissions, REQUEST_PERMISSION);
                            // unRequest() fires right after the request is launched, not after the
                            // user answers it.
                            listening.unRequest();
                        }
                        @Override
                        public void onNo() {
                        }
                    });
                    dialog.show();
                } else {
                    String[] permissions = mPermissionList.toArray(new String[0]);//将List转为数组
                    ActivityCompat.requestPermissions((Activity)context, permissions, REQUEST_PERMISSION);
                    listening.unRequest();
                }
                // Incremented even if the dialog is later dismissed with No, so the next call
                // skips the dialog.
                number += 1;
            }
        }
    }

    /**
     * Callback pair for requestPermissions: requested() means everything is already granted, and
     * unRequest() means a system permission request was just started.
     */
    public interface RequestAllPermissionListening {
        void requested();

         void unRequest();
    }



    /**
     * 处理多个绘本数据，传入数据路径   返回拼接后生成的的图片地址
     * @param nenuData
     */
    public static String moreToBitmap(List<String> nenuData, Context context) {
        Display display = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay();
        int itemPerRow = (display.getWidth() - UIUtils.dp2px(context, 5)) / UIUtils.dp2px(context, 80);
        int rowNum = nenuData.size()/itemPerRow;//一共要绘制的行数
        // Measuring starts each row with a 5dp left margin, matching the drawing pass below.
        int rowWidth = UIUtils.dp2px(5);
        int bmpWidth = 0;
        int bmpHeight = 0;
        // Tallest bitmap seen so far across all rows; it is not reset when a new row starts, and
        // each finished row adds it to the height.
        int maxHeight = 0;
        List<Bitmap> bitmaps = new ArrayList<>();

        //初始化一下，得到一共要绘制的行数，每行的最大高度，和整个图片的宽高（以最长行为长）
        for (int i = 0 ; i < nenuData.size() ; i++){
            //获取到的数据源是一个 存放地址的List
            String src = nenuData.get(i);
            // decodeFile yields null for a missing or undecodable file, and such paths are skipped
            // entirely.
            Bitmap bm = BitmapFactory.decodeFile(src);
            if (bm != null) {
                bitmaps.add(bm);
                if (maxHeight < bm.getHeight()) {
                    maxHeight = bm.getHeight();
                }
                rowWidth += bm.getWidth();
                if (rowWidth > bmpWidth) {
                    bmpWidth = rowWidth;
                }
                // A row closes once its running width reaches the screen width; the bitmap that
                // crossed the edge stays on that row. Example with 5dp = 15px, a 1080px screen and
                // 500px images: 15 → 515 → 1015 → 1515, so the third image closes the row.
                if (rowWidth >= display.getWidth() || i == (nenuData.size() - 1)) {
                    //换行或者到尾换行
                    rowWidth = UIUtils.dp2px(5);
                    bmpHeight += maxHeight;
                }
            }
        }

        // Closes a row left open when the last path failed to decode, so the i == last check never
        // fired.
        if (rowWidth > UIUtils.dp2px(5)) {
            //最后一行未换行时补上行高
            bmpHeight += maxHeight;
        }
        // With no decodable images no canvas is made and the empty string is returned.
        if (bitmaps.isEmpty()) {
            return "";
        }

        //初始化画布
        Bitmap newBitmap=Bitmap.createBitmap(bmpWidth+UIUtils.dp2px(5),bmpHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(newBitmap);
        canvas.drawColor(context.getResources().getColor(R.color.white));
        int totalHeight = 0;
        int curW = 0, curH = 0;

        for (Bitmap bmp:bitmaps) {
            //遍历所有Bitmap，绘制下来
            canvas.drawBitmap(bmp, curW, totalHeight, null);
            if (curH < bmp.getHeight()) {
                curH = bmp.getHeight();
            }
            // Mirrors the measuring rule: the bitmap is drawn on the current row, and if its right
            // edge reaches the screen width the next one starts a new row at the 5dp margin.
            if (bmp.getWidth() + curW < display.getWidth()) {
                curW += bmp.getWidth();
            } else {
                curW = UIUtils.dp2px(5);
                totalHeight += curH;
            }
            // Each source is recycled right after it is drawn, so those Bitmap objects can't be
            // used again by anyone.
            bmp.recycle();
        }
        Log.d("test","bmpHeifht=="+totalHeight);
        //返回生成的图片信息
        String path = saveBitmap(newBitmap);
        Log.d("test","地址:"+path);
        return path;

    }


    /**
     * Encodes the bitmap as PNG in memory, then writes it to a file named by the current time in
     * milliseconds in the "image_phonetx" folder resolved over the SD card list. Returns that
     * path, or the empty string for a null or zero-sized bitmap.
     */
    public static String saveBitmap(Bitmap bm) {
        String address = "";
        if(!isEmptyBitmap(bm))
        {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 100 does not change the output.
            bm.compress(Bitmap.CompressFormat.PNG,100,outputStream);

            List<String> ss = SdCardInfo.getInstance().getSdCardsList();

            String file_s = System.currentTimeMillis()+".png";
            FileUtils.createFile(FileUtils.checkFilePath("image_phonetx", ss) + "/" + file_s);
            address = FileUtils.checkFilePath("image_phonetx",ss)+"/"+file_s;

            FileOutputStream fos;
            try {
                fos = new FileOutputStream(new File(address));
                fos.write(outputStream.toByteArray());
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return address;
    }

    /**
     * Scales width and height independently so the result is exactly max_w by max_h, without
     * keeping the aspect ratio. Example: 200x100 to 100x100 gives scaleWidth 0.5 and scaleHeight
     * 1.0.
     */
    private static Bitmap resizeBitmap(Bitmap source,int max_w,int max_h,Context context)
    {
        Bitmap result = source;
        int width = source.getWidth();
        int height = source.getHeight();

            float scaleWidth =(float)max_w/ width;
            float scaleHeight =(float)max_h/ height;

        Log.d("test","scaleWidth="+scaleWidth+"    scaleHeight="+scaleHeight);
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
        result = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);

        return result;
    }

    /**
     * 判断bitmap对象数否为null或宽高为0
     *
     * @param src
     * @return
     */
    public static boolean isEmptyBitmap(Bitmap src) {
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }



}
