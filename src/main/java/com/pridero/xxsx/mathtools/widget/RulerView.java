/*
 * Builds a measuring tool on the first measure pass: a vertical column holding a top marker icon,
 * a top bracket, the Ruler, a bottom bracket and a draggable bottom marker. The ruler width is
 * split into rulerCount equal steps of ke_width pixels each, and the top bracket spans from step 1
 * to step num1+1 to mark the value num1. While the bottom marker is dragged, each time its center
 * comes just short of a step mark, bottomScaleNum becomes that mark's distance in steps from
 * num1's mark, and the bottom bracket and the Ruler band are resized to span between the two
 * marks. onDraw writes num1 above the top bracket and bottomScaleNum near the bottom marker.
 * setPath and setNum1 must be called before the first measure, because initView reads them only
 * once.
 */
package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;

/**
 * @describe 尺子(带刻度的尺子)， 刻度有数字显示
 */
public class RulerView extends RelativeLayout {
    /**
     * Set to 1 on the first onMeasure so that initView adds the children only once, even though
     * measuring repeats.
     */
    int initialized = 0;
    float deltaX, deltaY;
    float width, height;
    /**
     * Touch position from the last down event, in the bottom marker's own coordinates.
     */
    float x, y;

    /**
     * A value in dp, used halved: 30 / 2 is 15 dp, the offset of the ruler from the column's left
     * edge.
     */
    int leftMargin = 30;//尺子边缘到视图左侧距离

    Paint mPaint = new Paint(), mPaint1 = new Paint(), mPaint2 = new Paint();
    Context mContext;
    int rulerCount = 17;//尺子标度
    Ruler ruler;
    ImageView top_imageView, bottom_imageView, top_line, bottom_line;
    LinearLayout layout;
    /**
     * Pixel width of one step; a view 1020 px wide gives 1020 / 17 = 60 px.
     */
    double ke_width;
    /**
     * bottomScaleNum stays 0 until the marker first snaps to a mark; right_scale is the x pixel of
     * num1's mark within the column.
     */
    int num1 = 10, bottomScaleNum = 0, right_scale;//num1顶部某一刻度上面的文字代表的数字

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(8);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#1c9cf6"));

        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeWidth(11);
        mPaint1.setTextSize(42);
        mPaint1.setColor(Color.parseColor("#0093F5"));

        mPaint2.setAntiAlias(true);
        mPaint2.setStrokeWidth(11);
        mPaint2.setTextSize(42);
        mPaint2.setColor(Color.parseColor("#ff960e"));

        this.setBackgroundColor(Color.TRANSPARENT);
    }

    String path;

    public void setNum1(int num1) {
        this.num1 = num1;
    }

    public void setPath(String filepath) {
        this.path = filepath;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (initialized == 0) {
            initialized = 1;
            // Relies on the width that super.onMeasure has just measured, so the first pass must
            // already have the real width.
            ke_width = (double) this.getMeasuredWidth() / rulerCount;
            initView();
        }
    }

    private void initView() {
        layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The column is one pixel per step wider than the ruler, which is rulerCount steps wide.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) ((ke_width + 1) * rulerCount), LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);
        this.addView(layout);

        top_imageView = new ImageView(mContext);
        LinearLayout.LayoutParams imageViewLayoutParams1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 14), UIUtils.dip2px(mContext, 24));
        // Centers the 14 dp icon on num1's mark; with ke_width 60, num1 10 and a density of 1,
        // this is 15 + 660 - 7 = 668 px.
        imageViewLayoutParams1.leftMargin = (int) ((UIUtils.dip2px(mContext, leftMargin / 2) + ke_width * (num1 + 1)) - UIUtils.dip2px(mContext, 7));
        Bitmap bitmap1 = BitmapFactory.decodeFile(path + "/jsc_location.png");
        if (null == bitmap1) {
            // 图片不存在时去掉路径最后一级再找
            String[] paths = path.split("/");
            String temp = "";
            for (int j = 0; j < paths.length; j++) {
                if (j != paths.length - 1) {
                    temp += "/" + paths[j];
                }
                if (j == paths.length - 1) {
                    temp += "/";
                }
            }
            path = temp;
        }
        top_imageView.setImageBitmap(BitmapFactory.decodeFile(path + "/jsc_location.png"));
        top_imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        top_imageView.setLayoutParams(imageViewLayoutParams1);

        layout.addView(top_imageView);

        top_line = new ImageView(mContext);
        int left = (int) (UIUtils.dip2px(mContext, leftMargin / 2) + (ke_width));
        right_scale = (int) (UIUtils.dip2px(mContext, leftMargin / 2) + ke_width * (num1 + 1));
        // The bracket runs from step 1 to step num1+1, so it is num1 steps wide; with num1 10 and
        // ke_width 60 it is 600 px.
        LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(right_scale - left, UIUtils.dip2px(mContext, 8));
        imageViewLayoutParams.leftMargin = left;
        top_line.setBackgroundResource(R.drawable.border_top_corner);
        top_line.setLayoutParams(imageViewLayoutParams);

        layout.addView(top_line);

        ruler = new Ruler(mContext, path);
        ruler.setPath(path);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) ((ke_width * rulerCount)), UIUtils.dip2px(mContext, 58));
        // With this 15 dp offset, step mark k lies at 15 dp + k * ke_width in the column, which is
        // the formula the other positions here use.
        params.leftMargin = UIUtils.dip2px(mContext, leftMargin / 2);
        params.gravity = Gravity.CENTER_VERTICAL;
        ruler.setLayoutParams(params);


        layout.addView(ruler);

        bottom_line = new ImageView(mContext);
        // The bottom bracket starts bottomScaleNum steps left of num1's mark; with the initial
        // value 0 it has zero width and ends at right_scale.
        int bottom_line_left = (int) (UIUtils.dip2px(mContext, leftMargin / 2) + ke_width * (num1 + 1 - bottomScaleNum));
        LinearLayout.LayoutParams imageViewLayoutParams2 = new LinearLayout.LayoutParams(right_scale - bottom_line_left, UIUtils.dip2px(mContext, 8));
        imageViewLayoutParams2.leftMargin = bottom_line_left;
        bottom_line.setBackgroundResource(R.drawable.border_bottom_corner);
        bottom_line.setLayoutParams(imageViewLayoutParams2);

        layout.addView(bottom_line);

        bottom_imageView = new ImageView(mContext);

        LinearLayout.LayoutParams imageViewLayoutParams3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 24), UIUtils.dip2px(mContext, 52));
        // Centers the 24 dp marker on the bracket's left end.
        imageViewLayoutParams3.leftMargin = bottom_line_left - UIUtils.dip2px(mContext, 12);
        bottom_imageView.setImageBitmap(BitmapFactory.decodeFile(path + "/jsc_position.png"));
        bottom_imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        bottom_imageView.setLayoutParams(imageViewLayoutParams3);

        layout.addView(bottom_imageView);

        bottom_imageView.setOnTouchListener(new MyTouch());
        // The Ruler measures from its own left edge, so the 15 dp offset is subtracted; both edges
        // equal ke_width * (num1 + 1), so the band starts with zero width at num1's mark.
        ruler.setMargin(bottom_line_left - UIUtils.dip2px(mContext, leftMargin / 2), (int) (ke_width * (num1 + 1)));
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Redrawing after each layout keeps the numbers drawn in onDraw aligned with the children,
        // which may have moved.
        this.postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The column sits at this view's top-left, so child positions inside it can be used here
        // as this view's coordinates; the number is centered 8 px above the top bracket.
        canvas.drawText(num1 + "", (top_line.getLeft() + top_line.getWidth() / 2), top_line.getTop() - 8, mPaint2);

        // The lower number is hidden while it is 0, which means before any snap or when the marker
        // is on num1's own mark.
        if (0 != bottomScaleNum) {
            canvas.drawText(bottomScaleNum + "", (bottom_line.getLeft() + bottom_line.getWidth() / 2), bottom_imageView.getTop() + UIUtils.dip2px(mContext, 25f), mPaint1);
        }

    }

    class MyTouch implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // getX is relative to the marker itself, which follows the finger, so each
                    // later move gives the finger's shift from its down point inside the marker.
                    x = event.getX();
                    y = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    deltaX = event.getX() - x;
                    deltaY = event.getY() - y;
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bottom_imageView.getLayoutParams();
                    params.leftMargin = (int) (params.leftMargin + deltaX);
                    // setLayoutParams only requests a layout, so getLeft below still gives the
                    // position from the previous frame.
                    bottom_imageView.setLayoutParams(params);

                    // Marker center measured from the ruler's left edge; leftMargin / 2 is again
                    // 15 dp.
                    double a = bottom_imageView.getLeft() + bottom_imageView.getWidth() / 2 - UIUtils.dip2px(mContext, leftMargin / 2);

                    double s = a % ke_width;
                    // For a non-negative a, s lies in [0, ke_width), so only the lower bound
                    // matters: the center must be within 10 px left of a mark. With ke_width 60
                    // and a 475, s is 55, scale is 7 + 1 = 8 and, with num1 10, bottomScaleNum is
                    // 3.
                    if (s > ke_width - 10 && s < ke_width + 10) {
                        int scale = (int) (a / ke_width) + 1;
                        bottomScaleNum = Math.abs(num1 + 1 - scale);
                        // The bracket and band are changed only while the bracket's left edge lies
                        // more than half a step past the ruler's start.
                        if (bottom_line.getLeft() > ke_width / 2 + UIUtils.dip2px(mContext, leftMargin / 2)) {
                            int l = (int) (UIUtils.dip2px(mContext, leftMargin / 2) + ke_width * scale);
                            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) bottom_line.getLayoutParams();
                            // The left end is the smaller of the snapped mark and num1's mark, and
                            // the width is their distance, so the bracket fits either side; in the
                            // example above it starts at 480 px past the offset and is 180 px, or
                            // 3 steps, wide.
                            params2.leftMargin = (ke_width * (num1 + 1)) > (l - UIUtils.dip2px(mContext, leftMargin / 2)) ? l - UIUtils.dip2px(mContext, leftMargin / 2) : (int) (ke_width * (num1 + 1));
                            params2.leftMargin = params2.leftMargin + UIUtils.dip2px(mContext, leftMargin / 2);
                            params2.width = (int) Math.abs((ke_width * (num1 + 1)) - (l - UIUtils.dip2px(mContext, leftMargin / 2)));
                            bottom_line.setLayoutParams(params2);
                            // The band runs from the snapped mark to num1's mark in the Ruler's
                            // own coordinates.
                            ruler.setMargin(l - UIUtils.dip2px(mContext, leftMargin / 2), (int) (ke_width * (num1 + 1)));
                        }

                    }
                    RulerView.this.postInvalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            // Returning true claims the gesture, so the later move events keep coming to this
            // listener.
            return true;
        }

    }


}
