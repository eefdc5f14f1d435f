package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * A grid of horNum rows by verNum columns. Tapping toggles a cell's shading, and each release
 * reports whether the shaded count equals numerator.
 */
public class RecCalculation extends RelativeLayout {
    Paint mPaint = new Paint();
    Paint mPaint1 = new Paint();
    float x = 0;
    float y = 0;
    Context context;
    int denominator = -1;
    int numerator = -1;

    /**
     * Corners are in view pixels. mask 1 means shaded.
     */
    public class recModel {
        String paintColor;
        int top_left_x;
        int top_left_y;
        int bottom_right_x;
        int bottom_right_y;
        int mask = 0;//是否已经涂色
    }

    public RecCalculation(Context context) {//在java中使用该类时调用
        this(context, null);
    }

    public void setVerNum(int verNum) {
        this.verNum = verNum;
    }

    public void setHorNum(int horNum) {
        this.horNum = horNum;
    }

    //AttributeSet attrs  该属性是从xml文件中设置属性的
    public RecCalculation(Context context, AttributeSet attrs) {//在xml中使用该类时通过反射调用
        super(context, attrs);
        this.context = context;

        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(3);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);//设置画笔末端的形状
        mPaint.setStrokeJoin(Paint.Join.ROUND);   //设置画笔连接处的样式
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#99e0e4"));

        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeWidth(2);
        //画笔样式为描边
        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeCap(Paint.Cap.ROUND);//设置画笔末端的形状
        mPaint1.setStrokeJoin(Paint.Join.ROUND);   //设置画笔连接处的样式
        mPaint1.setStyle(Paint.Style.STROKE);
        mPaint1.setColor(Color.parseColor("#019199"));

        setBackgroundColor(Color.alpha(0));
        setOnTouchListener(new MyTouch());
    }

    public void setdenominator(int a) {
        this.denominator = a;
    }

    public void setnumerator(int a) {
        this.numerator = a;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Cells are rebuilt on every layout pass. initDataSource keeps shading when the cell count
        // is unchanged.
        initDataSource();
    }

    ArrayList<recModel> dataSource = new ArrayList<recModel>();
    int horNum;
    int verNum;

    private void calculation() {
        int temp = 0;
        for (int i = 0; i < dataSource.size(); i++) {
            recModel recModel = dataSource.get(i);
            if (recModel.mask == 1) {
                temp++;
            }
        }

        boolean isRight = false;
        // Only an exact match counts as right.
        if (temp == this.numerator) isRight = true;
        if (callback != null) {
            callback.result(isRight);
        }
    }

    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * horNum and verNum must be set to non-zero values before the first layout. Integer division
     * drops remainders: a width of 301 with 4 columns gives 75 px cells, leaving the last pixel
     * column uncovered.
     */
    private void initDataSource() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        width = width / verNum;
        height = height / horNum;

        int startX = 0;
        int startY = 0;
        ArrayList<recModel> old = new ArrayList<recModel>(dataSource);
        // Colour and mask carry over only when the cell count matches. A grid of a different size
        // starts all white.
        boolean keep = old.size() == horNum * verNum;
        dataSource.clear();
        for (int j = 0; j < horNum; j++) {//行,

            for (int i = 0; i < verNum; i++) {//列：填充颜色
                recModel recModel = new recModel();
                recModel.top_left_x = startX + i * width;
                recModel.top_left_y = startY + j * height;
                recModel.bottom_right_x = startX + i * width + width;
                recModel.bottom_right_y = startY + j * height + height;
                recModel.paintColor = "#ffffff";
                if (keep) {
                    // Cells are stored row by row, so row j, column i sits at index j * verNum +
                    // i.
                    recModel.paintColor = old.get(j * verNum + i).paintColor;
                    recModel.mask = old.get(j * verNum + i).mask;
                }
                dataSource.add(recModel);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF rectf;
        for (int i = 0; i < dataSource.size(); i++) {
            recModel model = dataSource.get(i);
            // All fills are drawn before any outline so the borders sit on top.
            mPaint.setColor(Color.parseColor(model.paintColor));
            rectf = new RectF(model.top_left_x, model.top_left_y, model.bottom_right_x, model.bottom_right_y);
            canvas.drawRect(rectf, mPaint);
        }

        mPaint1.setStrokeWidth(2);
        for (int i = 0; i < dataSource.size(); i++) {
            recModel model = dataSource.get(i);
            rectf = new RectF(model.top_left_x, model.top_left_y, model.bottom_right_x, model.bottom_right_y);
            canvas.drawRect(rectf, mPaint1);
        }

        mPaint1.setStrokeWidth(4);
        // The 4 px stroke is centred on a line inset 2 px, so its outer edge meets the view
        // bounds.
        rectf = new RectF(2, 2, getMeasuredWidth() - 2, getMeasuredHeight() - 2);
        canvas.drawRect(rectf, mPaint1);
    }

    class MyTouch implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    x = event.getX();
                    y = event.getY();
                    for (int i = 0; i < dataSource.size(); i++) {
                        recModel recModel = dataSource.get(i);
                        // Edges are inclusive, and neighbouring cells share an edge coordinate. A
                        // tap exactly on a shared edge toggles both cells.
                        if (x >= recModel.top_left_x && x <= recModel.bottom_right_x && y >= recModel.top_left_y && y <= recModel.bottom_right_y) {
                            if (recModel.mask == 0) {
                                recModel.paintColor = "#99e0e4";
                                recModel.mask = 1;
                            } else {
                                recModel.paintColor = "#ffffff";
                                recModel.mask = 0;
                            }
                        }
                    }
                    break;
                // The redraw and the result callback run on release.
                case MotionEvent.ACTION_UP:
                    postInvalidate();

                    calculation();
                    break;
            }
            return true;
        }
    }

    public interface Callback {
        void result(boolean isTrue);
    }
}
