/*
 * Lays out a 7 by 7 grid of dot image children and draws a polygon through some of them, letting
 * the user slide the whole shape one cell at a time to match a target shape. On the first measure
 * the grid is built; on the first layout the two "x@y" coordinate strings given through the
 * setters become the current vertex list and the target list, and the starting vertex list is kept
 * for a faint outline. Each move rebuilds the vertex list from neighbouring children, then reports
 * through inherited callbacks whether it matches the target and which directions are still
 * possible. onDraw redraws both shapes from the centers stored on the children.
 */
package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class PaintView10 extends PaintBaseView {
    private Context context;
    /**
     * mPath and mPath1 trace the current shape for fill and closed stroke, and mPath4 and mPath2
     * do the same for the starting outline; they are reset at the start of each onDraw rather than
     * allocated per frame.
     */
    private Path mPath, mPath1, mPath2, mPath4;
    /**
     * mPaint and mPaint4 fill, while mPaint1 and mPaint3 stroke; mPaint and mPaint1 draw the
     * current shape, and mPaint4 and mPaint3 draw the starting outline.
     */
    private Paint mPaint, mPaint1, mPaint3, mPaint4;
    /**
     * Vertices of the current shape in drawing order; the move methods replace it with a new list
     * rather than editing it.
     */
    ArrayList<PaintImageView> list = new ArrayList<>();
    /**
     * Target vertices, compared with list position by position in calculate, so the order in
     * finalSource matters as well as the cells.
     */
    ArrayList<PaintImageView> finallist = new ArrayList<>();
    /**
     * Set to the same list object as list on first layout; because moves assign a new list, this
     * keeps the starting shape.
     */
    ArrayList<PaintImageView> xuxian_list = new ArrayList<>();
    /**
     * Becomes 1 after the grid is built, so later measure passes do not add another 49 children.
     */
    int initFlag = 0;
    /**
     * Width of one grid cell in pixels, an eighth of the measured width; dot centers sit at whole
     * multiples of it, from cellSize to 7 times cellSize.
     */
    int cellSize;
    /**
     * When false, onDraw skips the starting outline and draws only the current shape.
     */
    boolean canDrawXuxian = true;
    /**
     * Comma-separated "x@y" pairs with 1-based column and row; it must be set before the first
     * layout pass, which parses it.
     */
    public String dataSource;
    public String finalSource;
    /**
     * Working list for deletePoint; it aliases the list passed in, so removals change the caller's
     * list.
     */
    ArrayList<PaintImageView> arrayList = new ArrayList<>();

    public PaintView10(Context context) {
        this(context, null);
    }

    /**
     * Only sets up paths and paints; the children are built later because the width is not known
     * until measure.
     */
    public PaintView10(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        mPath = new Path();
        mPath1 = new Path();
        mPath2 = new Path();
        mPath4 = new Path();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(8);
        mPaint.setStrokeCap(Paint.Cap.ROUND);//设置笔刷终点为圆形线帽
        mPaint.setStrokeJoin(Paint.Join.ROUND);//设置当绘制的两条线段相交时交接处为圆弧
        mPaint.setStyle(Paint.Style.FILL);//设置笔刷风格，实心
        mPaint.setColor(Color.parseColor("#81ccf7"));
        mPaint1 = new Paint();

        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeWidth(8);
        mPaint1.setStrokeCap(Paint.Cap.ROUND);//设置笔刷终点为圆形线帽
        mPaint1.setStrokeJoin(Paint.Join.ROUND);//设置当绘制的两条线段相交时交接处为圆弧
        mPaint1.setStyle(Paint.Style.STROKE);//设置笔刷风格，空心
        mPaint1.setColor(Color.parseColor("#1c9cf6"));

        mPaint3 = new Paint();
        mPaint3.setAntiAlias(true);
        mPaint3.setStrokeWidth(8);
        mPaint3.setStrokeCap(Paint.Cap.ROUND);//设置笔刷终点为圆形线帽
        mPaint3.setStrokeJoin(Paint.Join.ROUND);//设置当绘制的两条线段相交时交接处为圆弧
        mPaint3.setStyle(Paint.Style.STROKE);//设置笔刷风格，空心
        mPaint3.setColor(Color.parseColor("#bae1fc"));

        mPaint4 = new Paint();
        mPaint4.setAntiAlias(true);
        mPaint4.setStrokeWidth(8);
        mPaint4.setStrokeCap(Paint.Cap.ROUND);//设置笔刷终点为圆形线帽
        mPaint4.setStrokeJoin(Paint.Join.ROUND);//设置当绘制的两条线段相交时交接处为圆弧
        mPaint4.setStyle(Paint.Style.FILL);//设置笔刷风格，实心
        mPaint4.setColor(Color.parseColor("#ddf3ff"));

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure must run first because initButton reads getMeasuredWidth for the cell
        // size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (initFlag == 0) {
            initBg();
            initFlag = 1;
            initButton();
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super.onLayout positions the children before their getLeft and getTop are read for the
        // centers below.
        super.onLayout(changed, left, top, right, bottom);
        // A non-empty list means the data were already parsed, so later layout passes keep the
        // moved shape instead of resetting it.
        if (!list.isEmpty()) {
            return;
        }
        initContentView(dataSource);
        initFinalData(finalSource);
        // Shares the list object; later moves replace list, leaving this one as the start shape.
        xuxian_list = list;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setFinalSource(String finalSource) {
        this.finalSource = finalSource;
    }

    private void initFinalData(String finalSource) {
        finallist.clear();
        String[] temp = finalSource.split(",");
        for (int i = 0; i < temp.length; i++) {
            String[] temp2 = temp[i].split("@");
            int x = Integer.parseInt(temp2[0]);
            int y = Integer.parseInt(temp2[1]);
            // Maps 1-based column x and row y to the child index in row-major order; for example
            // "3@2" gives (2 - 1) * 7 + 3 - 1 = 9, the third dot of the second row.
            int position = (y - 1) * 7 + x - 1;
            PaintImageView imageView = (PaintImageView) getChildAt(position);
            // The center is stored on the child, so drawing and the button checks need no layout
            // lookups.
            int centerX = imageView.getLeft() + imageView.getWidth() / 2;
            int centerY = imageView.getTop() + imageView.getHeight() / 2;
            imageView.centerX = centerX;
            imageView.centerY = centerY;
            finallist.add(imageView);
        }
    }


    /**
     * Moves every vertex one row up, which is 7 children back in index order; if any vertex is in
     * the top row the whole move is dropped, yet the match result and button states are still
     * reported.
     */
    public void topClick() {
        boolean canBtnClick = true;
        ArrayList<PaintImageView> tempList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            int tag = (int) list.get(i).getTag();
            // Indexes 0 to 6 form the top row, so tag 10 moves to 3 while tag 4 blocks the move.
            if (tag - 7 < 0) {
                canBtnClick = false;
            } else {
                PaintImageView imageView = (PaintImageView) getChildAt(tag - 7);
                int centerX = imageView.getLeft() + imageView.getWidth() / 2;
                int centerY = imageView.getTop() + imageView.getHeight() / 2;
                imageView.centerX = centerX;
                imageView.centerY = centerY;
                tempList.add(imageView);
            }
        }
        // Only a fully valid move replaces list, so the shape never loses vertices at an edge.
        if (canBtnClick) {
            list = tempList;
            postInvalidate();
        }
        calculate();
        changeButtonState();
    }

    /**
     * Moves every vertex one column left; a tag divisible by 7 is in the first column and blocks
     * the move.
     */
    public void leftClick() {
        boolean canBtnClick = true;
        ArrayList<PaintImageView> tempList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            int tag = (int) list.get(i).getTag();
            if (tag % 7 == 0) {
                canBtnClick = false;
            } else {
                PaintImageView imageView = (PaintImageView) getChildAt(tag - 1);
                int centerX = imageView.getLeft() + imageView.getWidth() / 2;
                int centerY = imageView.getTop() + imageView.getHeight() / 2;
                imageView.centerX = centerX;
                imageView.centerY = centerY;
                tempList.add(imageView);
            }
        }
        if (canBtnClick) {
            list = tempList;
            postInvalidate();
        }
        calculate();
        changeButtonState();
    }

    /**
     * Moves every vertex one row down; a tag above 41 is in the bottom row, since 41 + 7 = 48 is
     * the last index.
     */
    public void bottomClick() {
        boolean canBtnClick = true;
        ArrayList<PaintImageView> tempList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            int tag = (int) list.get(i).getTag();
            if (tag + 7 > 48) {
                canBtnClick = false;
            } else {
                PaintImageView imageView = (PaintImageView) getChildAt(tag + 7);
                int centerX = imageView.getLeft() + imageView.getWidth() / 2;
                int centerY = imageView.getTop() + imageView.getHeight() / 2;
                imageView.centerX = centerX;
                imageView.centerY = centerY;
                tempList.add(imageView);
            }
        }
        if (canBtnClick) {
            list = tempList;
            postInvalidate();
        }
        calculate();
        changeButtonState();
    }

    /**
     * Moves every vertex one column right; when tag + 1 is a multiple of 7 the vertex is in the
     * last column, as with tag 13, and the move is dropped.
     */
    public void rightClick() {
        boolean canBtnClick = true;
        ArrayList<PaintImageView> tempList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            int tag = (int) list.get(i).getTag();
            if ((tag + 1) % 7 == 0) {
                canBtnClick = false;
            } else {
                PaintImageView imageView = (PaintImageView) getChildAt(tag + 1);
                int centerX = imageView.getLeft() + imageView.getWidth() / 2;
                int centerY = imageView.getTop() + imageView.getHeight() / 2;
                imageView.centerX = centerX;
                imageView.centerY = centerY;
                tempList.add(imageView);
            }
        }
        if (canBtnClick) {
            list = tempList;
            postInvalidate();
        }
        calculate();
        changeButtonState();
    }


    /**
     * Same parsing as initFinalData but fills list; the grid children must already exist and be
     * laid out when this runs.
     */
    private void initContentView(String dataSource) {
        list.clear();
        String[] temp = dataSource.split(",");
        for (int i = 0; i < temp.length; i++) {
            String[] temp2 = temp[i].split("@");
            int x = Integer.parseInt(temp2[0]);
            int y = Integer.parseInt(temp2[1]);
            int position = (y - 1) * 7 + x - 1;
            PaintImageView imageView = (PaintImageView) getChildAt(position);
            int centerX = imageView.getLeft() + imageView.getWidth() / 2;
            int centerY = imageView.getTop() + imageView.getHeight() / 2;
            imageView.centerX = centerX;
            imageView.centerY = centerY;
            list.add(imageView);
        }

    }

    /**
     * 构建 7x7 的点阵
     */
    public void initButton() {
        // The grid is a square sized by width alone, with 7 cells plus a half-cell margin on each
        // side filling 8 cells of width. A measured width of 800 gives cellSize 100, and column c
        // gets leftMargin 50 + 100c, so its center is at 100(c + 1), from 100 to 700.
        int size = getMeasuredWidth();
        cellSize = size / 8;
        int xOff = cellSize / 2;
        for (int i = 0; i < 49; i++) {
            int width = cellSize;
            int x, y;
            // The first-column branch gives the same result as the general formula, since i % 7 is
            // 0 there.
            if (i % 7 == 0) {
                x = xOff;
                y = xOff + (i / 7) * width;
            } else {
                x = xOff + (i % 7) * width;
                y = xOff + (i / 7) * width;
            }

            PaintImageView imageView = new PaintImageView(context);
            // The tag holds the child's grid index, which the move methods use to find neighbours.
            imageView.setTag(i);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
            layoutParams.leftMargin = x;
            layoutParams.topMargin = y;
            Bitmap bitmap = BitmapFactory.decodeFile(path + "/jh_dot.png");
            // When no dot image is found in path, it is loaded from path's parent directory
            // instead: the last segment is dropped and a slash appended, so "/a/b/c" becomes
            // "//a/b/" because the empty first segment adds a slash.
            if (bitmap == null) {
                String[] temp = path.split("/");
                String tempPath = "";
                for (int j = 0; j < temp.length; j++) {

                    if (j != temp.length - 1) {
                        tempPath = tempPath + "/" + temp[j];
                    }
                    if (j == temp.length - 1) {
                        tempPath = tempPath + "/";
                    }

                }
                imageView.setImageBitmap(small(BitmapFactory.decodeFile(tempPath + "jh_dot.png")));
            } else {
                imageView.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setLayoutParams(layoutParams);
            addView(imageView);
        }
    }


    /**
     * Matches only when each target vertex has the same tag as the vertex at that index of list;
     * the result goes to the inherited callback if one is set.
     */
    private void calculate() {
        boolean result = true;
        for (int i = 0; i < finallist.size(); i++) {
            PaintImageView userImage = list.get(i);
            PaintImageView correctImage = finallist.get(i);
            // Tags are boxed from 0 to 48 in initButton, a range where Integer.valueOf returns
            // cached instances, so equal indexes give the same object here.
            if (userImage.getTag() != correctImage.getTag()) {
                result = false;
            }
        }
        if (callback != null) {
            callback.result(result);
        }
    }


    /**
     * Works from pixel centers rather than tags. A vertex within a quarter cell of cellSize sits
     * in the first row or column, and within a quarter cell of 7 times cellSize in the last, which
     * disables that direction. With cellSize 100, a center y between 75 and 125 turns off the top
     * button.
     */
    private void changeButtonState() {
        if (btnStateCallback != null) {
            boolean topClick = true;
            boolean leftClick = true;
            boolean rightClick = true;
            boolean bottomClick = true;
            for (int i = 0; i < list.size(); i++) {
                Point point = new Point(list.get(i).centerX, list.get(i).centerY);
                if (point.y >= (cellSize - cellSize / 4)
                        && point.y <= (cellSize + cellSize / 4)) {
                    topClick = false;
                }
                if (point.y >= (cellSize * 7 - cellSize / 4)
                        && point.y <= (cellSize * 7 + cellSize / 4)) {
                    bottomClick = false;
                }

                if (point.x >= (cellSize - cellSize / 4)
                        && point.x <= (cellSize + cellSize / 4)) {
                    leftClick = false;
                }
                if (point.x >= (cellSize * 7 - cellSize / 4)
                        && point.x <= (cellSize * 7 + cellSize / 4)) {
                    rightClick = false;
                }
            }
            btnStateCallback.btnState(top, topClick);
            btnStateCallback.btnState(left, leftClick);
            btnStateCallback.btnState(right, rightClick);
            btnStateCallback.btnState(bottom, bottomClick);
        }

    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The starting outline is drawn first so the current shape lies on top of it.
        super.onDraw(canvas);
        mPath.reset();
        mPath1.reset();
        mPath2.reset();
        mPath4.reset();
        if (canDrawXuxian) {
            for (int i = 0; i < xuxian_list.size(); i++) {
                PaintImageView userPoint = xuxian_list.get(i);
                if (i == 0) {
                    mPath4.moveTo(userPoint.centerX, userPoint.centerY);
                } else {
                    mPath4.lineTo(userPoint.centerX, userPoint.centerY);
                }
            }
            // A filled path is closed implicitly, so no closing line is needed before filling.
            canvas.drawPath(mPath4, mPaint4);

            // The stroked version needs an explicit line back to the first vertex, added after the
            // loop, to close the outline; the current shape below is drawn the same way.
            for (int i = 0; i < xuxian_list.size(); i++) {
                PaintImageView userPoint = xuxian_list.get(i);
                if (i == 0) {
                    mPath2.moveTo(userPoint.centerX, userPoint.centerY);
                } else {
                    mPath2.lineTo(userPoint.centerX, userPoint.centerY);
                }
            }
            //闭合
            mPath2.lineTo(xuxian_list.get(0).centerX, xuxian_list.get(0).centerY);
            canvas.drawPath(mPath2, mPaint3);
        }

        for (int i = 0; i < list.size(); i++) {
            PaintImageView userPoint = list.get(i);
            if (i == 0) {
                mPath.moveTo(userPoint.centerX, userPoint.centerY);
            } else {
                mPath.lineTo(userPoint.centerX, userPoint.centerY);
            }
        }

        canvas.drawPath(mPath, mPaint);

        for (int i = 0; i < list.size(); i++) {
            PaintImageView userPoint = list.get(i);
            if (i == 0) {
                mPath1.moveTo(userPoint.centerX, userPoint.centerY);
            } else {
                mPath1.lineTo(userPoint.centerX, userPoint.centerY);
            }
        }
        //闭合
        mPath1.lineTo(list.get(0).centerX, list.get(0).centerY);
        canvas.drawPath(mPath1, mPaint1);

    }

    /**
     * Returns the angle at a2 between the rays to a1 and a3, by the law of cosines: cosb is (a² +
     * b² − c²) / 2ab, with c the side opposite a2. The result runs from 0 to about 180 degrees
     * using 3.1415 for pi, so (100,100), (200,100), (300,100) give cosb = −1 and about 180.005. If
     * a2 coincides with a1 or a3, the division is 0 by 0 and the result is NaN, which fails every
     * range test in deletePoint.
     */
    private double angle(Point a1, Point a2, Point a3) {
        double x1 = a1.x;
        double y1 = a1.y;
        double x2 = a2.x;
        double y2 = a2.y;
        double x3 = a3.x;
        double y3 = a3.y;
        // 三条边长度平方
        double x1x2 = (x1 - x2) * (x1 - x2);
        double y1y2 = (y1 - y2) * (y1 - y2);
        double x3x2 = (x3 - x2) * (x3 - x2);
        double y3y2 = (y3 - y2) * (y3 - y2);
        double x1x3 = (x1 - x3) * (x1 - x3);
        double y1y3 = (y1 - y3) * (y1 - y3);
        // 边长
        double a = Math.sqrt(x1x2 + y1y2);
        double b = Math.sqrt(x3x2 + y3y2);
        double c = Math.sqrt(x1x3 + y1y3);
        double cosb = (x1x2 + y1y2 + x3x2 + y3y2 - x1x3 - y1y3) / (2 * a * b);
        return Math.acos(cosb) * 180 / 3.1415;
    }

    /**
     * Same cosine as angle without the conversion to degrees: −1 for a straight line through a2,
     * and 1 when a1 and a3 lie in the same direction from a2.
     */
    private double angleCosx(Point a1, Point a2, Point a3) {//求余弦值
        double x1 = a1.x;
        double y1 = a1.y;
        double x2 = a2.x;
        double y2 = a2.y;
        double x3 = a3.x;
        double y3 = a3.y;
        // 三条边长度平方
        double x1x2 = (x1 - x2) * (x1 - x2);
        double y1y2 = (y1 - y2) * (y1 - y2);
        double x3x2 = (x3 - x2) * (x3 - x2);
        double y3y2 = (y3 - y2) * (y3 - y2);
        double x1x3 = (x1 - x3) * (x1 - x3);
        double y1y3 = (y1 - y3) * (y1 - y3);
        // 边长
        double a = Math.sqrt(x1x2 + y1y2);
        double b = Math.sqrt(x3x2 + y3y2);
        double c = Math.sqrt(x1x3 + y1y3);
        double cosb = (x1x2 + y1y2 + x3x2 + y3y2 - x1x3 - y1y3) / (2 * a * b);
        return cosb;
    }

    /**
     * 递归计算点之间的角度，删除共线的点
     */
    private void deletePoint(ArrayList<PaintImageView> list) {
        // Removes the middle of any three consecutive vertices whose angle is within a few degrees
        // of straight or folded back, then recurses on the shortened list; after each recursion
        // the outer loop continues with the new size. The two wrap-around triples,
        // last-first-second and second-last-last-first, are then checked, and each near-straight
        // hit removes the last vertex.
        arrayList = list;
        // Two or fewer vertices have no triple to test.
        if (arrayList.size() <= 2) {
            return;
        }
        //从一开始到倒数第二个点
        for (int i = 0; i < arrayList.size() - 2; i++) {
            Point a1 = new Point(arrayList.get(i).centerX, arrayList.get(i).centerY);
            Point a2 = new Point(arrayList.get(i + 1).centerX, arrayList.get(i + 1).centerY);
            Point a3 = new Point(arrayList.get(i + 2).centerX, arrayList.get(i + 2).centerY);
            double angle = angle(a1, a2, a3);
            // acos never gives a negative angle, so the lower range only catches angles under 2
            // degrees, where a1 and a3 lie in the same direction from a2.
            if ((177 < angle && angle < 182) || (-2 < angle && angle < 2)) {
                arrayList.remove(i + 1);
                deletePoint(arrayList);
            }
        }
        Point a1 = new Point(arrayList.get(arrayList.size() - 1).centerX, arrayList.get(arrayList.size() - 1).centerY);
        Point a2 = new Point(arrayList.get(0).centerX, arrayList.get(0).centerY);
        //倒数第一个点、第一个点、第二个点
        Point a3 = new Point(arrayList.get(1).centerX, arrayList.get(1).centerY);
        double angle = angle(a1, a2, a3);
        if ((177 < angle && angle < 182) || (-2 < angle && angle < 2)) {
            arrayList.remove(arrayList.size() - 1);
        }

        Point a11 = new Point(arrayList.get(arrayList.size() - 2).centerX, arrayList.get(arrayList.size() - 2).centerY);
        Point a22 = new Point(arrayList.get(arrayList.size() - 1).centerX, arrayList.get(arrayList.size() - 1).centerY);
        //倒数第二个点、倒数第一个点、第一个点
        Point a33 = new Point(arrayList.get(0).centerX, arrayList.get(0).centerY);
        double angle1 = angle(a11, a22, a33);
        // This check allows 3 degrees either side for the folded-back case.
        if ((177 < angle1 && angle1 < 182) || (-3 < angle1 && angle1 < 3)) {
            arrayList.remove(arrayList.size() - 1);
        }
    }

    /**
     * Enables or disables every grid child; the cast assumes all children are PaintImageView,
     * which holds while only initButton adds views.
     */
    private void setViewEnable(boolean isEnable) {
        for (int j = 0; j < getChildCount(); j++) {
            PaintImageView imageView = (PaintImageView) getChildAt(j);
            imageView.setEnabled(isEnable);
        }
    }
}
