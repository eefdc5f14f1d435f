/*
 * A drawing surface for handwriting: touch events build a smoothed Path, each finished stroke is
 * painted into an offscreen ARGB bitmap, and onDraw shows that bitmap with the stroke in progress
 * on top. The bitmap and its canvas are created in onSizeChanged, so touch handling and saving
 * expect the view to have been laid out first; clear checks for this itself. save writes the
 * bitmap as a PNG, optionally cropped by clearBlank to the box of pixels that differ from the back
 * colour, plus a margin. A single paint carries pen width and colour for live strokes, committed
 * strokes and the bitmap draw.
 */
package svnt.com.commonexercise.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ChinesePathView extends View {

    private final Paint mGesturePaint = new Paint(); //画笔
    private final Path mPath = new Path(); // 路径
    /**
     * Last point added to the path, used as the control point of the next curve segment.
     */
    private float mX, mY;
    /**
     * Set on the first move, reset by a size change or clear, and read through getTouched.
     */
    private boolean isTouched = false;  //是否手写

    private int mPaintWidth = 10;
    //画笔颜色 黑色
    private int mPenColor = Color.BLACK;
    /**
     * Wall-clock milliseconds of the latest move event; stays 0 until the first move.
     */
    private long currTime = 0;
    private int mBackColor = Color.TRANSPARENT;
    /**
     * Holds every finished stroke; it is replaced on each size change, so earlier drawing is lost
     * when the view is resized.
     */
    private Bitmap cachebBitmap;
    private Canvas cacheCanvas;


    public ChinesePathView(Context context) {
        super(context);
        init();
    }

    public ChinesePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChinesePathView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    public void init() {

        mGesturePaint.setAntiAlias(true);
        mGesturePaint.setStyle(Paint.Style.STROKE);
        mGesturePaint.setStrokeWidth(mPaintWidth);
        mGesturePaint.setColor(mPenColor);
        mGesturePaint.setStrokeCap(Paint.Cap.ROUND);

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap rejects a zero width or height, so this relies on the view having a
        // non-empty size.
        cachebBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas(cachebBitmap);
        // The fill with the back colour is what clearBlank later compares pixels against.
        cacheCanvas.drawColor(mBackColor);
        cacheCanvas.save();
        isTouched = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The raw action is matched without masking, so pointer and cancel events fall through to
        // the redraw only.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                currTime = System.currentTimeMillis();
                isTouched = true;
                touchMove(event);
                break;
            case MotionEvent.ACTION_UP:
                // On lift the stroke is burnt into the cache and the path is emptied, so onDraw
                // does not paint it twice.
                cacheCanvas.drawPath(mPath, mGesturePaint);
                mPath.reset();
                break;
        }
        postInvalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Committed strokes go first and the live path is drawn over them.
        canvas.drawBitmap(cachebBitmap, 0, 0, mGesturePaint);
        canvas.drawPath(mPath, mGesturePaint);

    }

    private void touchDown(MotionEvent event) {
        mPath.reset();
        float x = event.getX();
        float y = event.getY();
        mX = x;
        mY = y;
        mPath.moveTo(x, y);
    }

    private void touchMove(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();

        final float previousX = mX;
        final float previousY = mY;

        final float dx = Math.abs(x - previousX);
        final float dy = Math.abs(y - previousY);

        // A move under 3 px on both axes is ignored and mX/mY stay put, so small steps add up
        // until one crosses the threshold, e.g. from (10,10) a move to (12,11) is dropped but a
        // later (14,11) gives dx=4 and is added.
        if (dx >= 3 || dy >= 3) {
            // The segment ends at the midpoint with the previous point as control, so segments
            // join smoothly; previous (10,10) and new (16,10) give quadTo control (10,10), end
            // (13,10).
            final float cX = (x + previousX) / 2;
            final float cY = (y + previousY) / 2;

            mPath.quadTo(previousX, previousY, cX, cY);
            mX = x;
            mY = y;
        }
    }

    /**
     * 清除画板
     */
    public void clear() {
        // Before the first size change there is no canvas and clear does nothing.
        if (cacheCanvas != null) {
            isTouched = false;
            mGesturePaint.setColor(mPenColor); // 设置原笔迹的颜色
            // drawColor blends over existing pixels, so a transparent or translucent back colour
            // leaves old strokes visible; the CLEAR pass below handles that.
            cacheCanvas.drawColor(mBackColor);
            mGesturePaint.setColor(mPenColor); //恢复画笔

            Paint paint = new Paint();
            // CLEAR wipes every pixel to transparent, so the back colour is filled again afterwards.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            cacheCanvas.drawPaint(paint);
            cacheCanvas.drawColor(mBackColor);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            postInvalidate();
        }
    }

    /**
     * 保存绘制内容到指定路径 (保存当前图像)<br>
     * 保存格式为png
     *
     * @param filePath 保存路径
     * @throws IOException
     */
    public void save(String filePath) throws IOException {
        save(filePath, false, 0);
    }

    /**
     * 保存绘制内容到指定路径 (保存当前图像)<br>
     * 保存格式为png
     *
     * @param filePath    保存路径
     * @param clearBlank  是否将空白区域清除
     * @param blank       除掉空白后的宽或是高基础上加上边
     * @throws IOException
     */
    public void save(String filePath, boolean clearBlank, int blank) throws IOException {
        // Only committed strokes are saved; a stroke still under the finger is not in the cache.
        Bitmap bitmap = cachebBitmap;
        if (clearBlank) {
            bitmap = clearBlank(bitmap, blank);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        if (bytes != null) {
            File file = new File(filePath);
            // An existing file at the path is deleted and written anew.
            if (file.exists()) {
                file.delete();
            }
            OutputStream outputStream = new FileOutputStream(file);
            outputStream.write(bytes);
            outputStream.close();
        }
    }

    /**
     * Renders the whole view through the drawing cache, including any view background and the live
     * stroke, and copies the cache before disabling it, since disabling discards it; returns null
     * when no cache could be built.
     */
    public Bitmap getBitMap() {
        setDrawingCacheEnabled(true);
        buildDrawingCache();
        Bitmap cache = getDrawingCache();
        Bitmap bitmap = cache == null ? null : cache.copy(Bitmap.Config.ARGB_8888, false);
        setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * 清除位图空白
     *
     * @param blank  边缘大小
     */
    private Bitmap clearBlank(Bitmap bm , int blank) {
        // Scans rows from the top and the bottom, then columns from the left and the right, each
        // stopping at the first line that has a pixel unequal to mBackColor; the comparison is on
        // exact ARGB ints.
        int width = bm.getWidth();
        int height = bm.getHeight();

        // If no differing pixel is found these stay 0, and the crop falls back to a 10x10 box at
        // the origin.
        int top = 0;
        int bottom = 0;
        int left = 0;
        int right = 0;

        //上
        int[]  pix = new int[width];
        for (int y = 0; y < height; y++) {
            bm.getPixels(pix, 0, width, 0, y, width, 1);
            boolean isStop = false;
            for (int pixel : pix) {
                if (pixel != mBackColor) {
                    top = y;
                    isStop = true;
                    break;
                }
            }
            if (isStop) {
                break;
            }
        }

        //下
        for (int y = height - 1; y >= 0 ;  y--) {
            bm.getPixels(pix, 0, width, 0, y, width, 1);
            boolean isStop = false;
            for (int pixel : pix) {
                if (pixel != mBackColor) {
                    bottom = y;
                    isStop = true;
                    break;
                }
            }
            if (isStop) {
                break;
            }
        }

        //左
        pix = new int[height];
        for (int x = 0; x <  width; x++) {
            // A stride of 1 with a width of 1 reads a single column of height pixels into pix.
            bm.getPixels(pix, 0, 1, x, 0, 1 , height);
            boolean isStop = false;
            for (int pixel : pix) {
                if (pixel !=  mBackColor) {
                    left = x;
                    isStop = true;

                    break;
                }
            }
            if (isStop) {
                break;
            }
        }

        //右
        for (int x = width - 1; x > 0; x--) {
            bm.getPixels(pix, 0, 1, x, 0, 1 , height);
            boolean isStop = false;
            for (int pixel : pix) {
                if (pixel != mBackColor) {
                    right = x;
                    isStop = true;
                    break;
                }
            }
            if (isStop) {
                break;
            }
        }

        if (blank < 0) {
            blank = 0;
        }

        //计算加上边缘大小后的图片实际大小
        left = left - blank > 0 ? left - blank : 0;
        top = top - blank > 0 ? top - blank : 0;
        right = right + blank > width - 1 ? (width - 1) : (right + blank);
        bottom = bottom + blank > height - 1 ? (height - 1) : (bottom + blank);

        // Example: left=30 and right=130 give w=100, covering columns 30 to 129.
        int w  = right -left;
        int h = bottom - top;

        // An empty or single-line box would give a width or height of 0, so 10 is used instead.
        w = w <= 0 ? 10: w;
        h = h <= 0 ? 10: h;

        //根据计算的大小进行截图
        return Bitmap.createBitmap(bm, left, top, w, h);
    }


    public void setPaintWidth(int strokeWidth) {
        // A non-positive width falls back to 10; strokes already in the cache keep the width they
        // were drawn with.
        strokeWidth = strokeWidth <= 0 ? 10 : strokeWidth; // 设置笔迹的宽度
        mPaintWidth = strokeWidth;
        mGesturePaint.setStrokeWidth(strokeWidth);
    }

    /**
     * 设置背景色
     *
     * @param color
     */
    public void setBackColor(int color) {
        // Only stored: the cache is refilled with it on the next clear or size change, but
        // clearBlank compares against the new value at once.
        mBackColor = color;
    }

    /**
     * 设置笔的颜色
     *
     * @param color
     */
    public void setPenColor(int color) {
        // Like the width, this affects strokes drawn from now on; committed strokes keep their
        // colour.
        mPenColor = color;
        mGesturePaint.setColor(color); // 设置笔迹的颜色
    }

    /**
     * 是否开始了手写
     * @return true 开始手写
     */
    public boolean getTouched() {
        return isTouched;
    }

    public long getCurrTime() {
        return currTime;
    }
}
