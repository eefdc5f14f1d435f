/*
 * Draws a protractor. The view measures itself to half its width plus a bottom margin and fills
 * the upper half with one of five colours. It lays a white inner half-disc on top, then draws
 * degree ticks, labels every 10 degrees, and two arrows from the centre: one fixed on 0 and one on
 * a target angle. The target comes from contentData's view bean, else from the previous draw, else
 * is picked at random within the range named by rangType. After each draw the angle, colour index
 * and angle kind go back into contentData as a CustViewBean and loadingFinish is notified, so a
 * rebuilt view shows the same figure.
 */
package com.library.xiti_base.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.library.xiti_base.R;
import com.library.xiti_base.bean.CustViewBean;
import com.library.xiti_base.interfaces.ViewLoadingFinish;
import com.library.xiti_base.model.BaseContentData;
import com.library.xiti_base.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * @description 角度尺
 */
public class MeasuringRulerView extends View {
    /**
     * colorIndex indexes this palette; an index from saved data outside it leaves randColor at its
     * default.
     */
    String[] colors = {"#a3c9ff", "#FFCDAC", "#b6e490", "#f7c4fa", "#FCE59C"};
    private int mWidth;//控件的宽
    private int mHeigth;//控件的高
    private Paint mPaint;//画外面刻度线的笔
    private Paint rPaint;//画里面白色线的笔
    private Paint gPaint;//画随机颜色虚线的笔
    private int fullColor = getResources().getColor(R.color.e545454);//外边纯色的颜色值
    private int randColor = getResources().getColor(R.color.e545454);//角度扇形的颜色值
    private static final int totalDial = 180;//量角器刻度总量
    private static final int startAngle = 180;//总开始的角度
    private static final int sweepAngle = 180;//总共绘制的角度
    private int strokeWidth = 5;//内圆线的宽度
    private int lineWidth = 3;//表盘的刻度线的宽度
    private int textSize = 20;//文字的大小
    /**
     * Every 5th degree gets a full-length tick, and its inner end is used for labels and arrows.
     */
    private static final int angPre = 5;//两条长刻度线之间的角度
    private ViewLoadingFinish loadingFinish;//回调
    private Random random = new Random();
    private int innerRadius = UIUtils.dp2px(100);//内圆半径
    private int innerPadding = UIUtils.dp2px(6);//内圆距离外圆的距离
    private int outerPadding = UIUtils.dp2px(10);//外圆距刻度线的距离
    private int innerLineWidth = UIUtils.dp2px(1);//内圆边线的宽度
    private int outerLineWidth = UIUtils.dp2px(1);//外圆边线的宽度
    private int outerLineHeight = UIUtils.dp2px(10);//外圆边线刻度的高度
    /**
     * Set by drawOuterStaticLine on every draw; drawDial takes its tick radius from it, so the
     * outer arc must be drawn first.
     */
    private int outerLineRadius = 0;//刻度的半径
    private String rangType = "";//题目给定的角度范围  自定义是钝角，锐角，直角
    public int colorIndex = 0;//颜色的标识 0-4
    private int bottomHeight = UIUtils.dp2px(10);//距离底部的高度
    /**
     * Zero means no angle has been chosen yet; once set, later draws reuse it.
     */
    private int anserAngle = 0;
    private BaseContentData contentData;//默认一份数据

    public MeasuringRulerView(Context context) {
        super(context);
        init();
    }

    public MeasuringRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Type is searched for the acute, obtuse and right-angle keywords when a random angle is
     * picked; contentData is assigned before init so that a saved colour index is reused.
     */
    public MeasuringRulerView(Context context, String Type, BaseContentData contentData) {
        super(context);
        this.rangType = Type;
        this.contentData = contentData;
        init();
    }

    /**
     * 设置viewSize
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //设置内圆的半径
        int width = getMeasuredWidth() / 2;
        // The inner radius is half the width minus the paddings, tick height and line width.
        innerRadius = width - innerPadding - outerLineHeight - outerPadding - outerPadding - innerLineWidth;
        // The height sum reduces to half the width plus bottomHeight; a width of 600 px with
        // bottomHeight 30 px gives 330 px, so a semicircle of radius 300 fits above the bottom
        // strip.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(innerPadding + innerRadius + outerLineHeight + outerPadding + outerPadding + innerLineWidth + bottomHeight, MeasureSpec.EXACTLY);
        // Measures again so that the forced exact height becomes the measured height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    private void init() {
        mPaint = new Paint();
        mPaint.setStrokeWidth(1);
        mPaint.setTextSize(textSize);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(fullColor);
        int colorRand = 0;
        //拿到已有数据的颜色，没有则随机
        if (contentData != null && contentData.getViewBean() != null) {
            colorRand = contentData.getViewBean().getColorIndex();
        } else {
            // Without saved data the colour index is random in 0 to 4.
            colorRand = random.nextInt(colors.length);
        }
        if (colorRand < colors.length) {
            randColor = Color.parseColor(colors[colorRand]);
        }
        colorIndex = colorRand;
        rPaint = new Paint();
        rPaint.setStrokeWidth(strokeWidth);
        rPaint.setTextSize(textSize);
        rPaint.setAntiAlias(true);
        rPaint.setDither(true);
        rPaint.setStyle(Paint.Style.FILL);
        // rPaint fills the white inner half-disc and the ring around the centre dot.
        rPaint.setColor(getResources().getColor(R.color.ysf_white));

        gPaint = new Paint();
        gPaint.setStrokeWidth(lineWidth);
        gPaint.setTextSize(textSize);
        gPaint.setAntiAlias(true);
        gPaint.setDither(true);
        gPaint.setStyle(Paint.Style.FILL);
        gPaint.setColor(randColor);
        // gPaint paints the coloured body of the protractor in the chosen colour.
        gPaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Kept in fields for the body rectangle that drawDial fills.
        mWidth = getWidth();
        mHeigth = getHeight();
        // Must run before drawDial because it sets outerLineRadius.
        drawOuterStaticLine(canvas);//绘制外层的刻度线
        drawInnerLine(canvas);//绘制内圆
        // Ticks start one tick height plus strokeWidth inside the outer arc; half the tick height
        // is passed as the short-tick offset.
        drawDial(startAngle, sweepAngle, totalDial, angPre, outerLineHeight, outerLineHeight / 2, outerLineRadius - outerLineHeight - strokeWidth, canvas);//绘制刻度盘
    }

    //绘制里层的圆弧
    private void drawInnerLine(Canvas canvas) {
        RectF re = new RectF();
        // The inner half-disc has diameter innerRadius and is centred horizontally below the top
        // ticks.
        int left = getWidth() / 2 - innerRadius / 2;
        int top = outerLineHeight + innerPadding + innerLineWidth + outerPadding * 4;
        int right = getWidth() / 2 + innerRadius / 2;
        int bottom = top + innerRadius;
        re.set(left, top, right, bottom);
        rPaint.setStrokeWidth(innerLineWidth);
        // Sweeping 180 degrees from 180 covers the upper half; with a fill style and no centre,
        // the chord closes it into a filled half-disc.
        canvas.drawArc(re, 180, 180, false, rPaint);//一条内圆绘制完毕
    }


    /**
     * 绘制刻度盘
     */
    private void drawDial(int dialStartAngle, int dialSweepAngle, int totalDial, int perAngle, int shortDialLen, int longDialLen,
                          int circleRidus, Canvas canvas) {
        mPaint.setStrokeWidth(outerLineWidth);
        int startPosX;
        int startPosY;
        int stopPosX;
        int stopPosY;
        int circlePosX = getWidth() / 2;
        int angle;//中间变量
        List<int[]> list = new ArrayList<>();
        int[] arr90New = new int[2];
        // i runs from 0 to 180 inclusive, giving 181 ticks.
        for (int i = 0, n = totalDial; i <= n; i++) {
            //计算出当前要计算角度位置
            angle = dialStartAngle + (int) (dialSweepAngle / (n * 1f) * i);
            // Full ticks run from circleRidus out by one tick height; their inner ends are stored
            // in list for drawText.
            if (i % perAngle == 0) {//整 perAngle 度的刻度比较长
                int[] location = getPointFromAngleAndRadius(angle, circleRidus);
                startPosX = location[0];
                startPosY = location[1];
                location = getPointFromAngleAndRadius(angle, circleRidus + shortDialLen);
                stopPosX = location[0];
                stopPosY = location[1];
                // 填充底部区域
                if (i == 0) {
                    // The first tick lies on the baseline, so this rectangle from its y to the
                    // bottom fills the strip under the arc in the body colour.
                    canvas.drawRect(new Rect(strokeWidth + 2, startPosY, mWidth - strokeWidth - 2, mHeigth), gPaint);
                    // The first tick's y is kept as the baseline, which serves as the y of the
                    // protractor centre.
                    arr90New = new int[]{startPosX, startPosY};
                }
                list.add(new int[]{startPosX, startPosY});
            } else {//其余的刻度比较短
                // Other ticks cover only the outer half, from half a tick height to a full tick
                // height beyond circleRidus.
                int[] location = getPointFromAngleAndRadius(angle, circleRidus + longDialLen);
                startPosX = location[0];
                startPosY = location[1];
                location = getPointFromAngleAndRadius(angle, circleRidus + 2 * longDialLen);
                stopPosX = location[0];
                stopPosY = location[1];
            }
            //画线
            canvas.drawLine(startPosX, startPosY, stopPosX, stopPosY, mPaint);
        }
        // Centre marker: a ring of radius 10, a white disc of radius 8 and a solid dot of radius
        // 5.
        canvas.drawCircle(circlePosX, arr90New[1], 10, mPaint);
        canvas.drawCircle(circlePosX, arr90New[1], 8, rPaint);
        //绘制圆心
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(circlePosX, arr90New[1], 5, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        Point point = new Point();
        point.x = circlePosX;
        point.y = arr90New[1];
        //画刻度//画三角形
        drawText(canvas, list, perAngle, point);
    }

    //绘制刻度文字
    private void drawText(Canvas canvas, List<int[]> point, int perAngle, Point point1) {
        String text1;
        Point point2;
        // Text line height, used as the distance from the ticks to the labels and arrow tips.
        int heigth = (int) (mPaint.getFontMetrics().descent - mPaint.getFontMetrics().ascent);
        int angle;
        // Angle source order: saved bean, then the angle from the previous draw, then a random
        // pick.
        if (contentData != null && contentData.getViewBean() != null) {
            angle = contentData.getViewBean().getAngle();
        } else if (anserAngle != 0) {
            angle = anserAngle;
        } else {
            // nextInt(35) + 1 gives 1 to 35; times 5 this is 5 to 175 degrees.
            angle = random.nextInt((180 / perAngle) - 1) + 1;
            angle = angle * perAngle;//0-180 之间的随机角度
            if (rangType.contains("锐角")) {
                // Acute range: nextInt(17) + 1 gives 1 to 17, so 5 to 85 degrees.
                angle = random.nextInt((90 / perAngle) - 1) + 1;
                angle = angle * perAngle;
            } else if (rangType.contains("钝角")) {
                angle = random.nextInt((90 / perAngle) - 1) + 1;
                // Obtuse range: the same 5 to 85 plus 90, so 95 to 175 degrees.
                angle = angle * perAngle + 90;
            } else if (rangType.contains("直角")) {
                angle = 90;
            }
        }
        Point pointAnswer = new Point();
        for (int i = 0; i < point.size(); i++) {//每个刻度
            int[] ints = point.get(i);
            // Labels count down from the left: index 0 is "180" and the last index is "0".
            int p = i * perAngle;
            text1 = 180 - p + "";
            point2 = new Point();
            point2.x = ints[0];
            point2.y = ints[1];
            // The tick whose label equals the target angle becomes the end point of the answer
            // arrow.
            pointAnswer = (angle == Integer.parseInt(text1)) ? point2 : pointAnswer;
            // Labels go on every other full tick, that is every 10 degrees.
            if (i % 2 == 0) {//标出刻度
                int radius = (int) Math.sqrt(Math.pow((point1.x - point2.x), 2) + Math.pow((point1.y - point2.y), 2));
                // The label anchor lies heigth pixels inward from the tick, on the line toward the
                // centre.
                float[] bounds = getPoint(point1, point2, heigth, radius);

                if (TextUtils.equals(text1, "0")) {
                    // The fixed arrow on 0 ends heigth*2+10 from the tick while its tip reaches
                    // heigth*2, so the tip overshoots the line by 10 px.
                    float[] floats = getPoint(point1, point2, heigth * 2 + 10, radius);
                    mPaint.setStrokeWidth(lineWidth);
                    mPaint.setStyle(Paint.Style.FILL);
                    //画一个箭头
                    canvas.drawLine(point1.x, point1.y, floats[0], floats[1], mPaint);
                    //画尖端
                    float[] floats1 = getPoint(point1, point2, heigth * 2, radius);
                    drawTria(canvas, point1.x, point1.y, floats1[0], floats1[1], 20, 10);
                    mPaint.setStrokeWidth(1);
                    mPaint.setStyle(Paint.Style.STROKE);
                }

                Rect rect = new Rect();
                if (p == 90) {
                    // The 90 label at the top is drawn at size 26 and reset to textSize after
                    // drawing.
                    mPaint.setTextSize(26);//重新设置90的字号大小
                }
                mPaint.getTextBounds(text1, 0, text1.length(), rect);
                //内部文字偏转角度 ，按照旋转点进行旋转
                float lo1 = bounds[0];
                float lo2 = bounds[1];
                canvas.translate(lo1, lo2);//画布位置移动，移动到旋转位置
                // Rotating by p + 270 keeps each label along the arc: 90 at the top turns by 360
                // and stays upright, while 180 at the left end turns by 270.
                canvas.rotate(p + 270);//绕原点旋转
                canvas.drawText(text1, -rect.width() / 2, rect.height() / 2, mPaint);
                // Undone in reverse order so later drawing uses the unrotated canvas.
                canvas.rotate(-(p + 270));//反向旋转回去
                canvas.translate(-lo1, -lo2);//移动会原位
                if (p == 90) {
                    mPaint.setTextSize(textSize);
                }
            }
        }
        //找到答案角度的点，坐标
        int radius1 = (int) Math.sqrt(Math.pow((point1.x - pointAnswer.x), 2) + Math.pow((point1.y - pointAnswer.y), 2));
        //画一个箭头
        mPaint.setStrokeWidth(lineWidth);
        mPaint.setStyle(Paint.Style.FILL);
        float[] floats1 = getPoint(point1, pointAnswer, heigth * 2 + 10, radius1);
        canvas.drawLine(point1.x, point1.y, floats1[0], floats1[1], mPaint);
        //画尖端
        float[] drawPoint = getPoint(point1, pointAnswer, heigth * 2, radius1);
        drawTria(canvas, point1.x, point1.y, drawPoint[0], drawPoint[1], 20, 10);
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.STROKE);//恢复线
        // Stored so that later redraws reuse the same angle.
        anserAngle = angle;
        // Angle kind: 90 is right, 180 is flat, above 90 is obtuse, and anything else is acute.
        String typeName = CustViewBean.TriangleEnum.acute.type;
        if (anserAngle == 90){
            typeName = CustViewBean.TriangleEnum.right.type;
        }else if(anserAngle==180){
            typeName = CustViewBean.TriangleEnum.flat.type;
        }else if(anserAngle>90){
            typeName = CustViewBean.TriangleEnum.obtuse.type;
        }
        CustViewBean bean = new CustViewBean(anserAngle,colorIndex);
        bean.setType(typeName);
        // Writing the bean back makes the next view built from this data reuse its angle and
        // colour.
        if (contentData != null) {
            contentData.setViewBean(bean);
        }

        if (loadingFinish != null) {
            loadingFinish.onLoaingFinish();//回调
        }
    }

    //画三角形。在某一点， P0为直线的本体， p1终点， length 长度。halflength 宽度的一半
    protected void drawTria(Canvas canvas, float x0, float y0, float x1, float y1, int length, int halfLength) {
        // The tip is at (x1,y1), and the base centre lies length back along the direction from
        // (x0,y0), widened by halfLength on each side; for (0,0) to (100,0) with 20 and 10 the
        // corners are (100,0), (80,-10) and (80,10).
        float hmX = x1 - x0;
        float hmY = y1 - y0;
        float hypotenuse = (float) Math.sqrt(hmX * hmX + hmY * hmY);
        float x2 = x1 - length * hmX / hypotenuse;
        float y2 = y1 - length * hmY / hypotenuse;
        Path path = new Path();
        path.moveTo(x1, y1);
        float xx1 = x2 + halfLength * hmY / hypotenuse;
        float yy1 = y2 - halfLength * hmX / hypotenuse;
        path.lineTo(xx1, yy1);
        float xx2 = x2 - halfLength * hmY / hypotenuse;
        float yy2 = y2 + halfLength * hmX / hypotenuse;
        path.lineTo(xx2, yy2);
        path.close();
        canvas.drawPath(path, mPaint);
    }

    /**
     * 根据P0  P1 和截止位置得到新的P2位置
     */
    private float[] getPoint(Point point1, Point point2, int heigth, int i) {
        // Moves heigth pixels from point2 toward point1 when i is their distance, using integer
        // arithmetic; for point1 (300,300), point2 (100,300), 20 and 200 the result is (120,300).
        float x = ((point1.x - point2.x) * heigth / i) + point2.x;
        float y = ((point1.y - point2.y) * heigth / i) + point2.y;
        return new float[]{x, y};
    }


    // 根据角度、半径确定点的位置
    private int[] getPointFromAngleAndRadius(int angle, int radius) {
        int x = 0;
        int y = 0;
        // Converts degrees to radians around the centre (width/2, height - bottomHeight).
        x = (int) (radius * Math.cos(angle * Math.PI / 180) + getWidth() / 2);
        y = (int) (radius * Math.sin(angle * Math.PI / 180) + getHeight() - bottomHeight);
        return new int[]{x, y};
    }

    // 绘制外层的圆弧
    private void drawOuterStaticLine(Canvas canvas) {
        RectF re = new RectF();
        int width = getWidth();
        // The strokeWidth terms cancel, so the radius is (width - 2*innerLineWidth)/2.
        outerLineRadius = (width - innerLineWidth * 2 - strokeWidth * 2 + 2 * strokeWidth) / 2;
        // The oval is about twice the view height, so its centre sits near bottomHeight above the
        // bottom and only its upper half falls inside the view.
        re.set(innerLineWidth + strokeWidth, innerLineWidth + strokeWidth, width - innerLineWidth - strokeWidth, getHeight() * 2 - innerLineWidth - bottomHeight * 2);
        gPaint.setStrokeWidth(innerLineWidth);
        canvas.drawArc(re, 180, 180, false, gPaint);//一条外层线圆绘制完毕
    }

    /**
     * Stays 0 until the first draw has chosen an angle.
     */
    public int getAnserAngle() {
        return anserAngle;
    }


    /**
     * The listener is called at the end of every draw, after the bean has been written.
     */
    public void setLoadingFinish(ViewLoadingFinish loadingFinish) {
        this.loadingFinish = loadingFinish;
    }

}
