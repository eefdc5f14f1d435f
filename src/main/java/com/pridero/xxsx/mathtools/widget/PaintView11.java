/*
 * Shows a 7x7 grid of dot buttons and draws polygons through their centers: a pale reference shape
 * taken from the starting shape at layout, and a current shape that amplify and shrink step
 * through a numbered list of shapes. After each step it reports whether the current shape equals a
 * target shape. setDataSource, setFinalSource and setFirstSource must all be called before the
 * first layout, because onLayout looks up both the target and the starting shape by those keys.
 * The first measure pass builds the dots and layout computes their centers. onDraw rebuilds the
 * current shape from currentIndex on every frame, so that index decides what is drawn.
 */
package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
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
import java.util.HashMap;

public class PaintView11 extends PaintBaseView {
    /**
     * 0 until the first onMeasure builds the grid, then 1, so later measure passes don't add a
     * second set of 49 dots.
     */
    int initialized = 0;
    private Context context;

    private Paint mPaint;// Fill of the current shape
    private Paint mPaint1;// Outline of the current shape
    private Paint mPaint3;// auxiliary
    private Paint mPaint4;// auxiliary


    private Path mPath;
    private Path mPath1;
    private Path mPath2;
    private Path mPath4;
    private String dataSource;
    /**
     * Shapes keyed "1", "2", ... in the order they appear in the data source; each value is a
     * comma-separated list of column@row grid positions, both 1-based.
     */
    HashMap<String, String> map = new HashMap<String, String>();
    private String finalSource;
    private String firstSource;
    /**
     * Key of the shape now shown; amplify and shrink keep it between 1 and map.size() as long as
     * it starts in that range.
     */
    int currentIndex;
    ArrayList<PaintImageView> list = new ArrayList<PaintImageView>();
    /**
     * Dots of the target shape, which calculate compares against list position by position.
     */
    ArrayList<PaintImageView> finallist = new ArrayList<PaintImageView>();
    /**
     * Reference shape drawn under the current one, filled from the starting shape in onLayout.
     */
    ArrayList<PaintImageView> xuxian_list = new ArrayList<PaintImageView>();
    boolean canDrawXuxian = true;

    public PaintView11(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);// Open the anti-aliased
        mPaint.setStrokeWidth(8f);// Brush thickness
        mPaint.setStrokeCap(Paint.Cap.ROUND);// A smooth line cap effect
        mPaint.setStrokeJoin(Paint.Join.ROUND);// Smooth folds handling
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#81ccf7"));// By default the brush color

        mPaint1 = new Paint();// Initializes the Brush
        mPaint1.setAntiAlias(true);// Open the anti-aliased
        mPaint1.setStrokeWidth(8f);// Brush thickness
        mPaint1.setStrokeCap(Paint.Cap.ROUND);// A smooth line cap effect
        mPaint1.setStrokeJoin(Paint.Join.ROUND);// Smooth folds handling
        mPaint1.setStyle(Paint.Style.STROKE);
        mPaint1.setColor(Color.parseColor("#1c9cf6"));// By default the brush color


        mPaint3 = new Paint();// Initializes the Brush
        mPaint3.setAntiAlias(true);// Open the anti-aliased
        mPaint3.setStrokeWidth(8f);// Brush thickness
        mPaint3.setStrokeCap(Paint.Cap.ROUND);// A smooth line cap effect
        mPaint3.setStrokeJoin(Paint.Join.ROUND);// Smooth folds handling
        mPaint3.setStyle(Paint.Style.STROKE);
        mPaint3.setColor(Color.parseColor("#bae1fc"));// By default the brush color

        mPaint4 = new Paint();// Initializes the Brush
        mPaint4.setAntiAlias(true);// Open the anti-aliased
        mPaint4.setStrokeWidth(8f);// Brush thickness
        mPaint4.setStrokeCap(Paint.Cap.ROUND);// A smooth line cap effect
        mPaint4.setStrokeJoin(Paint.Join.ROUND);// Smooth folds handling
        mPaint4.setStyle(Paint.Style.FILL);
        mPaint4.setColor(Color.parseColor("#ddf3ff"));// By default the brush color

        mPath = new Path();// Initialize the path
        mPath1 = new Path();// Initialize the path
        mPath2 = new Path();// Initialize the path
        mPath4 = new Path();// Initialize the path
    }

    public PaintView11(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getMeasuredWidth in initButton is only valid after super.onMeasure has run, so the grid
        // is built here rather than in the constructor.
        if (initialized == 0) {
            initBg();
            initialized = 1;
            initButton();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Child positions are final only after super.onLayout, so dot centers for the target and
        // starting shapes are read here; a key that was never set makes map.get return null and
        // split throw.
        initFinalData(map.get(finalSource));
        initContentView((map.get(firstSource)));
        // Copies the dots instead of keeping a reference to list, because list is cleared and
        // refilled on every draw and the reference shape must not follow it.
        for (int i = 0; i < list.size(); i++) {
            xuxian_list.add(list.get(i));
        }
    }

    /**
     * Set the data source
     */
    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
        map = new HashMap<String, String>();
        // Example: "1@1,2@1=1@1,3@1" gives {"1": "1@1,2@1", "2": "1@1,3@1"}; a fresh map replaces
        // the old one so shapes from an earlier source don't remain.
        String[] sources = dataSource.split("=");
        for (int i = 0; i < sources.length; i++) {
            map.put(i + 1 + "", sources[i]);
        }
    }

    /**
     * Set the final location data source
     */

    public void setFinalSource(String dataSource) {
        this.finalSource = dataSource;
    }

    public void setFirstSource(String dataSource) {
        this.firstSource = dataSource;
        // The key must be an integer string or parseInt throws; the index starts at the shape this
        // key names.
        this.currentIndex = Integer.parseInt(dataSource);
    }

    public void amplify() {
        // Steps up only while below the last shape; with three shapes, index 2 becomes 3 and index
        // 3 stays 3.
        if (currentIndex > 0 && currentIndex < map.size()) {
            currentIndex++;
        }
        // list is rebuilt for the new index before calculate runs; onDraw rebuilds it again and
        // runs calculate again.
        postInvalidate();
        initContentView(map.get(currentIndex + ""));
        calculate();
        // Runs after the index change so the button states match the new index.
        changeButtonState();
    }

    public void shrink() {
        // Steps down only while above the first shape; index 2 becomes 1 and index 1 stays 1.
        if (currentIndex > 1 && currentIndex <= map.size()) {
            currentIndex--;
        }
        postInvalidate();
        initContentView(map.get(currentIndex + ""));
        calculate();
        changeButtonState();
    }

    private void initFinalData(String source) {
        finallist.clear();
        String[] parts = source.split(",");
        for (int i = 0; i < parts.length; i++) {// Traverse each location coordinates

            String[] coord = parts[i].split("@");


            // Row-major mapping to the dot initButton tagged with the same index: "3@2" gives
            // (2-1)*7+3-1 = 9, third column of the second row.
            PaintImageView img = (PaintImageView) getChildAt((Integer.parseInt(coord[1]) - 1) * 7 + Integer
                    .parseInt(coord[0]) - 1);

            int left = img.getLeft();
            int top = img.getTop();
            int centerX = left + img.getWidth() / 2;
            int centerY = top + img.getHeight() / 2;
            img.centerX = centerX;
            img.centerY = centerY;
            finallist.add(img);
        }
    }

    // Store each listed button's center on the button and collect the buttons
    private void initContentView(String source) {
        list.clear();
        String[] parts = source.split(",");
        for (int i = 0; i < parts.length; i++) {// Traverse each location coordinates

            String[] coord = parts[i].split("@");

            int x = Integer.parseInt(coord[0]);
            int y = Integer.parseInt(coord[1]);

            // Columns and rows must stay within 1..7; column 8 of row 1 would give index 7, the
            // first dot of row 2.
            PaintImageView img = (PaintImageView) getChildAt((y - 1) * 7 + x - 1);

            int left = img.getLeft();
            int top = img.getTop();
            int centerX = left + img.getWidth() / 2;
            int centerY = top + img.getHeight() / 2;
            img.centerX = centerX;
            img.centerY = centerY;
            list.add(img);
        }
    }

    /**
     * Lays out a 7x7 grid of dot buttons
     */
    public void initButton() {
        int cx = this.getMeasuredWidth();

        // Splits the width into eight equal cells, seven for dots and half a cell of margin on
        // each side. Example: width 800 gives cells of 100 and a margin of 50, and dot 9 (column
        // 2, row 1, counted from 0) sits at left 250, top 150.
        int widthSpace = cx / (7 + 1);// The space between each button
        int leftmargin = widthSpace / 2;
        int topMargin = leftmargin;
        for (int i = 0; i < 7 * 7; i++) {
            int left, top;

            int c = i % 7;// Gets what column of iPaintImageView is
            if (c == 0) {
                left = leftmargin;
                top = (i / 7) * widthSpace + topMargin;
            } else {
                left = c * widthSpace + leftmargin;
                top = (i / 7) * widthSpace + topMargin;
            }

            PaintImageView img = new PaintImageView(context);
            // The tag is the dot's row-major index 0..48, which calculate uses to match shapes.
            img.setTag(i);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    widthSpace, widthSpace);
            params.leftMargin = left;
            params.topMargin = top;
            // If the image is not found under path, the last path segment is dropped and the image
            // is read from the parent folder; each kept segment gets a leading slash, so "dir/sub"
            // becomes "/dir/" and the file "/dir/jh_dot.png".
            if (BitmapFactory.decodeFile(path + "/jh_dot.png") == null) {
                String[] s = path.split("/");
                String filePath = "";
                for (int j = 0; j < s.length; j++) {
                    if (j != s.length - 1) {
                        filePath = filePath + "/" + s[j];
                    }
                    if (j == s.length - 1) {
                        filePath = filePath + "/";
                    }
                }
                img.setImageBitmap(small(BitmapFactory.decodeFile(filePath + "jh_dot.png")));
            } else {
                img.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
            }
            img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            img.setLayoutParams(params);
            this.addView(img);
        }
    }

    private void calculate() {


        boolean isSuccess = true;
        // The shapes match only if every target position holds the same dot. The tags are boxed
        // from 0..48, which Integer caches, so != here compares the same objects whenever the
        // values are equal.
        for (int i = 0; i < finallist.size(); i++) {
            PaintImageView dot = list.get(i);
            PaintImageView finaldot = finallist.get(i);
            if (dot.getTag() != finaldot.getTag()) {
                isSuccess = false;
            }
        }


        // Also runs on every draw, so the listener may receive the same result many times.
        if (callback != null) {
            callback.result(isSuccess);
        }
    }

    public void changeButtonState() {
        if (btnStateCallback != null) {
            boolean amplify = true;
            boolean shrink = true;
            // At the last shape growing is disabled, and at the first shrinking is; a single shape
            // counts as the last, so only shrink stays enabled.
            if (currentIndex == map.size()) {
                amplify = false;
                shrink = true;
            } else if (currentIndex == 1) {
                amplify = true;
                shrink = false;
            } else {
                amplify = true;
                shrink = true;
            }
            btnStateCallback.btnState(maxScale, amplify);
            btnStateCallback.btnState(minScale, shrink);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The paths are reused fields, so each frame resets them; otherwise the new lines would be
        // added to the last frame's.
        mPath.reset();
        mPath1.reset();
        mPath2.reset();
        mPath4.reset();
        // Rebuilt each frame so the centers follow the current layout and currentIndex.
        initContentView((map.get(currentIndex + "")));

        /**
         * Check whether the current shape matches the target
         */
        calculate();

        /**
         * Fill of the reference shape
         */
        if (canDrawXuxian) {
            // The fill path is left open because a filled path is closed implicitly when drawn;
            // only the outline below needs the extra line back to the first dot.
            for (int i = 0; i < xuxian_list.size(); i++) {
                PaintImageView img = xuxian_list.get(i);
                if (i == 0) {
                    mPath4.moveTo(img.centerX, img.centerY);
                } else {
                    mPath4.lineTo(img.centerX, img.centerY);
                }
            }
            canvas.drawPath(mPath4, mPaint4);
        /**
         * Outline of the reference shape
         */


            for (int i = 0; i < xuxian_list.size(); i++) {
                PaintImageView img = xuxian_list.get(i);
                if (i == 0) {
                    mPath2.moveTo(img.centerX, img.centerY);
                } else {
                    mPath2.lineTo(img.centerX, img.centerY);
                }
            }
            mPath2.lineTo(xuxian_list.get(0).centerX, xuxian_list.get(0).centerY);
            canvas.drawPath(mPath2, mPaint3);
        }
        /**
         * Draw the blue polygon
         */

        for (int i = 0; i < list.size(); i++) {
            PaintImageView img = list.get(i);

            if (i == 0) {
                mPath.moveTo(img.centerX, img.centerY);
            } else {
                mPath.lineTo(img.centerX, img.centerY);
            }
        }

        // The current shape is drawn after the reference shape, so it appears on top of it.
        canvas.drawPath(mPath, mPaint);

        /**
         * Blue outline
         */

        for (int i = 0; i < list.size(); i++) {
            PaintImageView img = list.get(i);
            if (i == 0) {
                mPath1.moveTo(img.centerX, img.centerY);
            } else {
                mPath1.lineTo(img.centerX, img.centerY);
            }
        }
        mPath1.lineTo(list.get(0).centerX, list.get(0).centerY);
        canvas.drawPath(mPath1, mPaint1);
    }


    /**
     * Angle in degrees at point_1 between the other two points
     */
    private double angle(Point Ceter_point, Point point_1,
                         Point point_2) {
        double x1 = Ceter_point.x;
        double y1 = Ceter_point.y;
        double x2 = point_1.x;
        double y2 = point_1.y;
        double x3 = point_2.x;
        double y3 = point_2.y;

        // Law of cosines: Pa runs from point_1 to the center, Pb from point_1 to point_2, and Pc
        // from the center to point_2. Example: center (1,0), point_1 (0,0), point_2 (0,1) give Pa
        // = Pb = 1, Pc = √2, cos 0, and about 90.005 degrees, since 3.1415 is used for pi. A point
        // equal to point_1 gives 0/0 and NaN.
        double Pa = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
        double Pb = (x3 - x2) * (x3 - x2) + (y3 - y2) * (y3 - y2);
        double Pc = (x1 - x3) * (x1 - x3) + (y1 - y3) * (y1 - y3);

        Pa = Math.sqrt(Pa);
        Pb = Math.sqrt(Pb);
        Pc = Math.sqrt(Pc);

        double cosx = (Pa * Pa + Pb * Pb - Pc * Pc) / (2 * Pa * Pb);
        return Math.acos(cosx) * 180 / 3.1415;
    }

    /**
     * Uses the same sides as angle but returns the cosine itself, without acos or a degree
     * conversion.
     */
    private double angleCosx(Point Ceter_point, Point point_1,
                             Point point_2) {
        double x1 = Ceter_point.x;
        double y1 = Ceter_point.y;
        double x2 = point_1.x;
        double y2 = point_1.y;
        double x3 = point_2.x;
        double y3 = point_2.y;

        double Pa = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
        double Pb = (x3 - x2) * (x3 - x2) + (y3 - y2) * (y3 - y2);
        double Pc = (x1 - x3) * (x1 - x3) + (y1 - y3) * (y1 - y3);

        Pa = Math.sqrt(Pa);
        Pb = Math.sqrt(Pb);
        Pc = Math.sqrt(Pc);

        double cosx = (Pa * Pa + Pb * Pb - Pc * Pc) / (2 * Pa * Pb);

        return cosx;
    }

}
