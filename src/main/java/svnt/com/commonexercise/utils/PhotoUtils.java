/*
 * Launches the system camera with an output location chosen by platform level, and offers bitmap
 * helpers that tile several image files into one grid and crop a rectangle clamped to the bitmap
 * width. openCamera requests storage and camera permissions first. Once they are granted, it
 * creates a MediaStore entry on Android Q and above, or otherwise a file in app-specific picture
 * storage shared through a FileProvider URI (a file URI before N), and starts the capture with
 * CAMERA_REQUEST_CODE. The chosen URI, and on older platforms the file path, are kept in static
 * fields so the activity's result handling can find the photo.
 */
package svnt.com.commonexercise.utils;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PhotoUtils {
    /**
     * Evaluated once, when the class loads.
     */
    public static boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    /**
     * Overwritten on every launch, and set to null when no output location could be created;
     * mCameraImagePath is set only on the pre-Q path.
     */
    public static Uri mCameraUri;
    public static String mCameraImagePath;
    public static int CAMERA_REQUEST_CODE = 1001;

    private static PhotoUtils instance;

    public static PhotoUtils getInstance(){
        if (instance == null) {
            synchronized (PhotoUtils.class) {
                if (instance == null) {
                    instance = new PhotoUtils();
                }
            }
        }
        return instance;
    }

    public PhotoUtils() {
    }

    /**
     * Draws the files onto one canvas sized from the first readable file. Empty or missing paths
     * are skipped. The method returns the canvas bitmap.
     */
    public Bitmap splicingPhoto(String[] files, int mColumn){
        Bitmap bitmap = null;
        try {
            Canvas canvas = null;
            Bitmap canvasBitmap = null;
            // Positions use the index in the array, so a skipped entry leaves its cell empty
            // instead of shifting later images.
            for (int i = 0; i < files.length; i++) {
                String file = files[i];
                if (TextUtils.isEmpty(file)) continue;
                if (!new File(file).exists()) continue;
                bitmap = BitmapFactory.decodeStream(new FileInputStream(file));

                if (canvas == null) {
                    // Canvas width and height come from the first decoded image only, while later
                    // images are drawn at offsets from their own sizes, so the grid lines up only
                    // when all images have the same size.
                    int w = bitmap.getWidth() * mColumn;
                    // The row count is rounded up and multiplied by the photo height. For example,
                    // 5 files in 2 columns give 3 rows.
                    int h = (int) Math.ceil((double) files.length / mColumn) * bitmap.getHeight();
                    canvasBitmap = Bitmap.createBitmap(w, h,
                            Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(canvasBitmap);
                    com.nostra13.universalimageloader.utils.L.e(canvas.getWidth() + ";" + canvas.getHeight() + " canvas width,height");
                }
                // The x offset is taken from the column and the y offset from the row.
                canvas.drawBitmap(bitmap, (i % mColumn) * bitmap.getWidth(), (i / mColumn) * bitmap.getHeight(), null);
            }

            // Null when no path pointed to an existing file, since the canvas is then never
            // created.
            return canvasBitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Reached only when opening a file fails, and returns the last image decoded before the
        // failure, or null.
        return bitmap;
    }

    /**
     * Height falls back to 10 when h is not positive, and the width is clipped to the right edge:
     * a 100-pixel-wide bitmap with x 95 and w 20 yields width 5. y and the height are not clipped,
     * so y plus the height must stay within the bitmap.
     */
    public Bitmap cropBitmap(Bitmap bitmap, int x, int y, int w, int h){

        int bitmapWidth = bitmap.getWidth();
        int newW = w;
        int newH = h > 0 ? h : 10;
        int newX = x;
        int newY = y;

        if(x + w > bitmapWidth){
            newW = bitmapWidth - x;
        }

        // When x lies at or beyond the right edge, the crop falls back to the last 10 columns: x
        // 120 on a 100-wide bitmap crops from 90 with width 10.
        if (newW <= 0){

            newX = (x = bitmapWidth - 10) < 0 ? 0 : x;
            newW = 10;
        }

        bitmap = Bitmap.createBitmap(bitmap, newX, newY, newW, newH, null, false);

        return bitmap;
    }

    public void openCamera(Activity context) {
        // The capture starts only in the granted callback; on denial unRequest does nothing, and
        // no result arrives.
        CustomUtils.requestPermissions(context, new String[]{WRITE_EXTERNAL_STORAGE, CAMERA}, new CustomUtils.RequestAllPermissionListening() {
            @Override
            public void requested() {
                // 跳转到系统的拍照界面
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Without an app that handles the capture intent, nothing is launched and the
                // static fields keep their earlier values.
                if (cameraIntent.resolveActivity(context.getPackageManager()) != null) {
                    // 设置系统相机拍照后的输出路径
                    // 创建临时文件
                    Uri imageUri = null;
                    // On Q and above the camera writes to a MediaStore entry; below Q it writes to
                    // an app-specific file whose path is also kept.
                    if (isAndroidQ) {
                        imageUri = createImageUri(context);
                    } else {
                        File imageFile = null;
                        try {
                            imageFile = createImageFile(context);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (imageFile != null) {
                            mCameraImagePath = imageFile.getAbsolutePath();
                            // From N on, the file is exposed through a content URI whose authority
                            // is the package name plus ".fileProvider"; file URIs are used only on
                            // older platforms.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                imageUri = FileProvider.getUriForFile(context,
                                        context.getPackageName() + ".fileProvider",
                                        imageFile);
                            } else {
                                imageUri = Uri.fromFile(imageFile);
                            }
                        }
                    }
                    mCameraUri = imageUri;
                    // The write-permission flag lets the camera app write into the granted content
                    // URI.
                    if (imageUri != null) {
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        context.startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
                    }
                }
            }

            @Override
            public void unRequest() {
            }
        });
    }

    /**
     * Inserts an empty image row and returns its URI, on external storage when it is mounted and
     * on internal storage otherwise; the camera app then fills the entry.
     */
    private Uri createImageUri(Activity activity) {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {// 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
            return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return activity.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    private File createImageFile(Context context) throws IOException {
        // The name follows the yyyyMMdd_HHmmss pattern with no extension, so two captures in the
        // same second share a file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // mkdir creates only the last directory level.
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File imageFile = new File(storageDir, timeStamp);// 生成图片文件
        String state = EnvironmentCompat.getStorageState(imageFile);
        // Returns null when the file's storage is not mounted, which makes openCamera skip the
        // launch.
        return Environment.MEDIA_MOUNTED.equals(state) ? imageFile : null;
    }
}
