/*
 * Draws a grid of cell outlines and lets the user plot up to two line series by tapping buttons
 * placed on the grid's inner intersections. On the first measure pass, onMeasure builds the cell
 * rectangles and the buttons from verNum and horNum, so both must be set and non-zero before the
 * view is laid out. A tap stores the button in fillMap or fillMap1, chosen by tag, keyed by its
 * column, and requests a redraw. onDraw then sorts each map's keys and joins the stored button
 * centers left to right, with one path per series.
 */
package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pridero.xxsx.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ZhuTu3 extends RelativeLayout {
    Context context;
    Paint mPaint;
    Paint mPaint1;
    Paint mPaint2;
    Path mPath1;
    Path mPath2;

    /**
     * Number of grid columns; cellWidth is the measured width divided by this.
     */
    int verNum;
    /**
     * Number of grid rows; cellHeight is the measured height divided by this.
     */
    int horNum;
    /**
     * Cell rectangles, filled once in initDataSource and stroked on every onDraw.
     */
    ArrayList<zhuModel> dataSource;
    /**
     * First series: column index as a String key, mapped to the tapped PaintImageView. Each column
     * holds at most one point, and a later tap in the same column replaces it.
     */
    HashMap fillMap;
    /**
     * Second series, keyed the same way as fillMap.
     */
    HashMap fillMap1;
    /**
     * Active series: 0 writes to fillMap and shows the zx_chose_z image; any other value writes to
     * fillMap1 and shows zx_chose_h.
     */
    int tag = 0;

    /**
     * Last tapped button; the next tap resets its image to zhe_btn1 before marking the new one.
     */
    private PaintImageView tempImage;

    /**
     * Set to 1 after the first measure, so the grid and buttons are built once; later size changes
     * do not rebuild them.
     */
    int initialized = 0;


    public ZhuTu3(Context context) {
        this(context, null);

    }

    public ZhuTu3(Context context, AttributeSet attr) {
        super(context, attr);
        mPaint = new Paint();
        mPaint1 = new Paint();
        mPaint2 = new Paint();
        mPath1 = new Path();
        mPath2 = new Path();

        dataSource = new ArrayList<>();
        fillMap = new HashMap();
        fillMap1 = new HashMap();

        this.context = context;

        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(2);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAlpha(50);
        mPaint.setColor(Color.parseColor("#1c9cf6"));

        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeWidth(4);
        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeCap(Paint.Cap.ROUND);
        mPaint1.setStrokeJoin(Paint.Join.ROUND);
        mPaint1.setStyle(Paint.Style.STROKE);
        mPaint1.setColor(Color.parseColor("#7a82d3"));

        mPaint2.setAntiAlias(true);
        mPaint2.setStrokeWidth(4);
        mPaint2.setAntiAlias(true);
        mPaint2.setStrokeCap(Paint.Cap.ROUND);
        mPaint2.setStrokeJoin(Paint.Join.ROUND);
        mPaint2.setStyle(Paint.Style.STROKE);
        mPaint2.setColor(Color.parseColor("#ffc683"));

        this.setBackgroundColor(Color.TRANSPARENT);


    }

    public void setVerNum(int verNum) {
        this.verNum = verNum;
    }

    public void setHorNum(int horNum) {
        this.horNum = horNum;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (initialized == 0) {
            initialized = 1;
            // initDataSource and initButton read getMeasuredWidth and getMeasuredHeight, so they
            // must run after super.onMeasure has set them.
            initDataSource();
            initButton();

        }

    }

    public void changeIndex(int index) {
        this.tag = index;
    }

    /**
     * Adds one button per inner intersection, (verNum - 1) * (horNum - 1) in all, walking column
     * by column: i / (horNum - 1) is the column and i % (horNum - 1) the row. Each button is one
     * cell in size and offset by half a cell, so its center lands on a grid-line crossing. With
     * verNum 4, horNum 3 and a 400x300 view, cells are 100x100, and i = 3 is column 1, row 1, at
     * margins (150, 150) with center (200, 200).
     */
    public void initButton() {

        int cellWidth = getMeasuredWidth() / verNum;
        int cellHeight = getMeasuredHeight() / horNum;


        int edge_left = cellWidth / 2;
        int edge_top = cellHeight / 2;


        for (int i = 0; i < (verNum - 1) * (horNum - 1); i++) {
            int left = i / (horNum - 1) * cellWidth + edge_left;
            int top = i % (horNum - 1) * cellHeight + edge_top;

            PaintImageView iv = new PaintImageView(context);
            // The column is the key a tap stores the button under, so points are grouped per
            // column.
            iv.index = i / (horNum - 1);
            final int index = i;
            iv.setTag(index);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(cellWidth, cellHeight);
            lp.leftMargin = left;
            lp.topMargin = top;
            iv.setImageResource(R.drawable.zhe_btn1);
            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            iv.setLayoutParams(lp);
            this.addView(iv);

            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(tempImage!=null){

                        tempImage.setImageResource(R.drawable.zhe_btn1);
                    }

                    PaintImageView ivv = (PaintImageView) v;
                    Bitmap source;

                    if (tag == 0) {
                        source = BitmapFactory.decodeResource(getResources(), R.drawable.zx_chose_z);
                    } else {
                        source = BitmapFactory.decodeResource(getResources(), R.drawable.zx_chose_h);

                    }
                    Bitmap bit = small(source);

                    ivv.setImageBitmap(bit);
                    // Center in this layout's coordinates, saved on the button for onDraw to use
                    // as a path vertex.
                    final int centerX = ivv.getLeft() + ivv.getWidth() / 2;
                    final int centerY = ivv.getTop() + ivv.getHeight() / 2;
                    ivv.centerX = centerX;
                    ivv.centerY = centerY;
                    Point p = new Point();
                    p.x = centerX;
                    p.y = centerY;

                    if (tag == 0) {
                        fillMap.put(ivv.index + "", ivv);

                    } else {
                        fillMap1.put(ivv.index + "", ivv);
                    }


                    tempImage = ivv;
                    // The redraw rebuilds both paths from the maps.
                    postInvalidate();
                }
            });


        }
    }

    /**
     * Clears selected and pressed on every child, so onDraw can set them again only for buttons
     * now in a series map. Each child is cast to PaintImageView, so only such children may be
     * added to this layout.
     */
    private void initImageView() {

        for (int i = 0; i < this.getChildCount(); i++) {
            PaintImageView iv = (PaintImageView) this.getChildAt(i);
            iv.setSelected(false);
            iv.setPressed(false);
        }
    }


    /**
     * Returns a new bitmap scaled to 30% in each dimension with filtering; it is used as the
     * tapped-button image.
     */
    private static Bitmap small(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(0.3f, 0.3f); //长和宽放大缩小的比例
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizeBitmap;
    }


    /**
     * Builds verNum * horNum cell rectangles column by column, each cellWidth by cellHeight from
     * the top-left corner. Integer division leaves any remainder pixels at the right and bottom
     * edges uncovered.
     */
    private void initDataSource() {
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        int cellWidth = measuredWidth / verNum;
        int cellHeight = measuredHeight / horNum;

        for (int lie = 0; lie < verNum; lie++) {
            for (int hang = 0; hang < horNum; hang++) {
                zhuModel model = new zhuModel();
                model.paintColor = "#ffffff";
                model.lieIndex = lie;
                model.top_left_x = lie * cellWidth;
                model.top_left_y = hang * cellHeight;

                model.bottom_right_x = model.top_left_x + cellWidth;
                model.bottom_right_y = model.top_left_y + cellHeight;

                model.canClick = false;
                dataSource.add(model);
            }

        }

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // Strokes every cell outline with the faint mPaint.
        for (int i = 0; i < dataSource.size(); i++) {

            zhuModel model = dataSource.get(i);

            RectF rect = new RectF(model.top_left_x, model.top_left_y, model.bottom_right_x, model.bottom_right_y);

            canvas.drawRect(rect, mPaint);
        }
        initImageView();


        // Sorts the first series by column, so the line runs left to right whatever the tap order:
        // taps in columns 2, 0, 1 give keys sorted to 0, 1, 2.
        ArrayList al = new ArrayList();
        ArrayList alistKey = new ArrayList();
        for (Object key : fillMap.keySet()) {
            alistKey.add(Integer.parseInt((String) key));
        }
        int[] myListKey = new int[alistKey.size()];
        for (int i = 0; i < alistKey.size(); i++) {
            myListKey[i] = (int) alistKey.get(i);
        }
        selectSort(myListKey, myListKey.length);

        for (int i = 0; i < myListKey.length; i++) {
            al.add((PaintImageView) fillMap.get(myListKey[i] + ""));
        }


        // Both paths are reset on each draw and rebuilt from the maps; the first sorted point
        // starts a path and the rest extend it.
        mPath1.reset();
        mPath2.reset();
        for (int i = 0; i < al.size(); i++) {
            PaintImageView iv = (PaintImageView) al.get(i);
            // Series-one buttons are flagged selected and series-two buttons pressed, after
            // initImageView has cleared both flags.
            iv.setSelected(true);
            if (i == 0) {
                mPath1.moveTo(iv.centerX, iv.centerY);
            } else {
                mPath1.lineTo(iv.centerX, iv.centerY);
            }
        }
        canvas.drawPath(mPath1, mPaint1);

        ArrayList al1 = new ArrayList();

        ArrayList alistKey1 = new ArrayList();
        for (Object key : fillMap1.keySet()) {
            alistKey1.add(Integer.parseInt((String) key));
        }
        int[] myListKey1 = new int[alistKey1.size()];
        for (int i = 0; i < alistKey1.size(); i++) {
            myListKey1[i] = (int) alistKey1.get(i);
        }
        selectSort(myListKey1, myListKey1.length);
        for (int i = 0; i < myListKey1.length; i++) {
            al1.add((PaintImageView) fillMap1.get(myListKey1[i] + ""));
        }

        for (int i = 0; i < al1.size(); i++) {
            PaintImageView iv = (PaintImageView) al1.get(i);
            iv.setPressed(true);
            if (i == 0) {
                mPath2.moveTo(iv.centerX, iv.centerY);
            } else {
                mPath2.lineTo(iv.centerX, iv.centerY);
            }
        }
        canvas.drawPath(mPath2, mPaint2);
    }

    /**
     * Returns the index of the smallest value in a[i..n-1]; the strict comparison keeps the first
     * one on ties.
     */
    int SelectMinKey(int a[], int n, int i) {
        int j, k;
        k = i;

        for (j = i + 1; j < n; j++) {
            if (a[k] > a[j]) {
                k = j;
            }
        }

        return k;
    }


    /**
     * Sorts the first n entries of a in ascending order, in place, by selection: each pass swaps
     * the minimum of the unsorted tail into position i.
     */
    void selectSort(int a[], int n) {
        int i, j, t;
        for (i = 0; i < n; i++) {
            j = SelectMinKey(a, n, i);
            if (i != j) {
                t = a[i];
                a[i] = a[j];
                a[j] = t;
            }
        }
    }


    /**
     * Cell rectangle in pixels; onDraw reads only the four corner coordinates.
     */
    public class zhuModel {
        String paintColor;
        int lieIndex;
        int top_left_x;
        int top_left_y;
        int bottom_right_x;
        int bottom_right_y;
        boolean canClick = false;
    }
}
