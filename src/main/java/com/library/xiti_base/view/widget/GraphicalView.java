/*
 * Draws one geometry exercise figure, chosen by status (circle, triangle, rectangle, parallelogram
 * or solid) and by mode, and labels its sides with the dimension values eld, wid and hig plus a
 * unit, putting a question mark on the value equal to question. Constructors store the figure
 * settings and then call init, which builds the outline, fill and dashed paints and picks the fill
 * colour. onMeasure derives the height from the dimensions. onDraw dispatches to one draw method,
 * packs the answer angle, colour index, triangle vertices and triangle type into a CustViewBean,
 * stores it in the BaseContentData and calls the ViewLoadingFinish listener. When the content data
 * already carries a view bean, init and the two triangle methods read the colour, offset or angle,
 * and vertices from it, so the same figure is drawn again.
 */
package com.library.xiti_base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.library.xiti_base.R;
import com.library.xiti_base.bean.CustViewBean;
import com.library.xiti_base.interfaces.ViewLoadingFinish;
import com.library.xiti_base.model.BaseContentData;
import com.library.xiti_base.utils.UIUtils;
import com.library.xiti_base.utils.XitiConstant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Describe:形 view
 */
public class GraphicalView extends View {


    /**
     * Starts at 4 for the context-only constructor; the XML constructor replaces it with the
     * attribute value or 0, and the other constructors take it as an argument.
     */
    private int status = 4;//0:圆  1:三角形  2:四边形  3：平行四边形  4:立体图形
    /**
     * Fill palette; init picks one entry by index, either the index saved in the content data's
     * view bean or a random one, so a redrawn figure keeps its colour.
     */
    String[] colors = {"#a3c9ff","#FFCDAC","#b6e490","#f7c4fa","#FCE59C"};


    /**
     * mPaint strokes outlines and draws labels, and the draw methods change its width, style and
     * colour as they go; rPaint fills shapes with the palette colour; gPaint draws the dashed
     * helper lines.
     */
    private Paint mPaint,gPaint,rPaint;

    /**
     * Set from the measure spec in onMeasure, then overwritten with the laid-out size at the start
     * of each onDraw; drawStereoscopic shrinks mHeigth for that pass only.
     */
    private int mWidth, mHeigth;

    private int fullColor = getResources().getColor(R.color.e545454);
    /**
     * Resource colour kept as the fill only when init's chosen index falls outside colors.
     */
    private int randColor = getResources().getColor(R.color.e545454);
    /**
     * Label colour used only by the cylinder and cone modes of drawStereoscopic, which set
     * fullColor back afterwards.
     */
    private int txtColor = getResources().getColor(R.color.e92b2b);
    private int strokeWidth = 5;
    private int lineWidth = 3;

    private int textSize = 26;
    /**
     * Dimension values shown as labels and also used to size the figure in onMeasure and the draw
     * methods; the scalene and isosceles branches of drawTriangle reassign them so each value sits
     * on a fitting side.
     */
    private double eld = 7.0;
    private double wid = 6.0 ;
    private double hig = 5.0;
    /**
     * Dimension value to hide: setQuestion prints a question mark for any dimension equal to it,
     * unless it is 0.
     */
    private double question = 0.0;
    private boolean isDecimal = false; //false:整数 true:小数

    private int mode = 0;//图形的子样式,含义随status而定
    private ViewLoadingFinish loadingFinish;

    private Random random = new Random();
    /**
     * Index into colors chosen in init; saved into the view bean after every draw.
     */
    public int colorIndex = 0;

    /**
     * Unit suffix that setQuestion appends to every label; empty unless a constructor takes a
     * unit.
     */
    private String company;
    /**
     * In drawTriangle this holds the horizontal pixel offset of the apex; in drawRandomTriangle it
     * holds the hidden angle in degrees.
     */
    private int anserAngle = 0; //三角形:选中答案的值,对应viewBen内的角度和颜色

    private BaseContentData contentData;
    /**
     * Vertices of the random triangle in the order apex, bottom point, third point; filled by
     * drawRandomTriangle and saved into the view bean after drawing.
     */
    public List<Point> randomTriangles = new ArrayList<>();//保存三个角点
    /**
     * Right, acute or obtuse type code from CustViewBean.TriangleEnum, set only by
     * drawRandomTriangle; stays empty for every other figure.
     */
    private String triangleType = "";

    /**
     * Keeps every field default, so it draws the status 4, mode 0 solid with sizes 7, 6 and 5 and
     * has no content data to save into.
     */
    public GraphicalView(Context context) {
        super(context);
        company = "";
        init();
    }

    /**
     * Reads status and mode from the graphical_view styleable; a missing status attribute gives 0
     * (circle), not the field default 4.
     */
    public GraphicalView(Context context, AttributeSet attrs) {
        super(context, attrs);


        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.graphical_view);
        status = ta.getInt(R.styleable.graphical_view_status, 0);
        mode = ta.getInt(R.styleable.graphical_view_mode, 0);
        company = "";
        init();
    }

    /**
     * Uses the default dimensions but links content data, so colour, answer angle and triangle
     * vertices can be restored from its view bean.
     */
    public GraphicalView(Context context,BaseContentData data, int status, int mode) {
        super(context);
        this.status = status;
        this.mode = mode;
        this.company = "";
        contentData = data;
        init();
    }

    /**
     * Takes all dimensions and a unit suffix; labels print whole numbers because isDecimal stays
     * false.
     */
    public GraphicalView(Context context,BaseContentData data, int status, int mode, double length, double width, double height, double question, String unit) {
        super(context);

        this.status = status;
        this.eld = length;
        this.wid = width;
        this.hig = height;
        this.mode = mode;
        this.question = question;
        company = unit;
        contentData = data;
        init();
    }

    /**
     * Like the unit variant, but with no unit and with decimal labels when isDecimal is true.
     */
    public GraphicalView(Context context, BaseContentData data, int status, int mode, double length, double width, double height,
                         double question, boolean isDecimal) {
        super(context);
        this.status = status;
        this.eld = length;
        this.wid = width;
        this.hig = height;
        this.mode = mode;
        this.question = question;
        this.isDecimal = isDecimal;
        company = "";
        contentData = data;
        init();
    }

    /**
     * Combines decimal labels with a unit suffix.
     */
    public GraphicalView(Context context, BaseContentData data, int status, int mode, double length, double width, double height,
                         double question, boolean isDecimal, String unit) {
        super(context);
        this.status = status;
        this.eld = length;
        this.wid = width;
        this.hig = height;
        this.mode = mode;
        this.question = question;
        this.isDecimal = isDecimal;
        company = unit;
        contentData = data;
        init();
    }


    /**
     * Every constructor calls this last, after status, mode and contentData are set, because the
     * fill colour depends on the content data's view bean.
     */
    private void init() {

        //关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Outline and label paint: a round-joined stroke of strokeWidth in fullColor.
        mPaint = new Paint();
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setTextSize(textSize);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(fullColor);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setTypeface(XitiConstant.setTextTypeface(getContext()));

        // The colour index comes from the stored view bean when there is one, otherwise random in
        // 0..4, so a figure redrawn from saved data keeps its colour.
        int index;
        if (contentData != null && contentData.getViewBean() != null) {
            index = contentData.getViewBean().getColorIndex();
        } else {
            index = random.nextInt(colors.length);
        }
        // An index at or beyond colors.length leaves randColor at its resource default, while
        // colorIndex still records the stored value.
        if (index < colors.length)
            randColor = Color.parseColor(colors[index]);
        colorIndex = index;//记录当前颜色下标

        rPaint = new Paint();
        rPaint.setStrokeWidth(strokeWidth);
        rPaint.setTextSize(textSize);
        rPaint.setAntiAlias(true);
        rPaint.setDither(true);
        rPaint.setStyle(Paint.Style.FILL);
        rPaint.setColor(randColor);


        // Dashed helper paint for heights, radii, diagonals and hidden edges, using the thinner
        // lineWidth.
        gPaint = new Paint();
        gPaint.setStrokeWidth(lineWidth);
        gPaint.setTextSize(textSize);
        gPaint.setAntiAlias(true);
        gPaint.setDither(true);
        gPaint.setStyle(Paint.Style.STROKE);
        gPaint.setColor(fullColor);
        // The dash pattern draws 5 pixels and skips 2.
        gPaint.setPathEffect(new DashPathEffect(new float[]{5f, 2f}, 0));//虚线

    }

    /**
     * Takes the full offered width and derives the height from status, mode and the dimensions at
     * 10 pixels per unit plus a margin; for example status 2, mode 0, wid 6 gives 6*5*2+300 = 360.
     * For statuses 1 to 4, a height larger than the width is cut to the width minus a random
     * 0..99, so a second measure can return a different height. The circle and fallback cases
     * start from dp2px(200) instead.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mWidth = MeasureSpec.getSize(widthMeasureSpec);

        //根据图形类型设置高度
        if (status == 2) {
            mHeigth = (int) (wid * 5 * 2) + 300;
            // Modes 1 and 2 size the rectangle by eld instead of wid.
            if (mode == 2 || mode == 1) {
                mHeigth = (int) (eld * 5 * 2) + 300;
            }
            if (mHeigth > mWidth) {
                mHeigth = mWidth - random.nextInt(100);
            }
        } else if (status == 4) {
            // Mode 0 adds the smallest margin (150), modes 2 and 4 add 200, the rest 300; with hig
            // 5, mode 0 gives 5*10+150 = 200.
            if (mode == 0) {
                mHeigth = (int) (hig * 5 * 2) + 150;
            } else if (mode == 2 || mode == 4) {
                mHeigth = (int) (hig * 5 * 2) + 200;
            } else {
                mHeigth = (int) (hig * 5 * 2) + 300;
            }
            if (mHeigth > mWidth) {
                mHeigth = mWidth - random.nextInt(100);
            }
        } else if (status == 1 && mode == 3) {
            // Uses the truncated mean of the three sides: the defaults 7, 6 and 5 give (int)(18/3)
            // = 6, so 6*10+300 = 360.
            mHeigth = (int) ((wid + eld + hig) / 3) * 5 * 2 + 300;
            if (mHeigth > mWidth) {
                mHeigth = mWidth - random.nextInt(100);
            }
        } else if (status == 3 || (status == 1 && mode != 3)) {

            mHeigth = (int) (hig * 5 * 2) + 300;
            if (mHeigth > mWidth) {
                mHeigth = mWidth - random.nextInt(100);
            }

        } else if (status == 0) {  //圆

            // A circle with wid set adds wid*10 pixels; otherwise it adds eld*5.
            if (wid > 0) {
                mHeigth = UIUtils.dp2px(200) + (int)(wid * 5 * 2);
            } else {
                mHeigth = UIUtils.dp2px(200) + (int)(eld * 5);
            }

        } else {
            mHeigth = UIUtils.dp2px(200) + (int) (eld * 5 * 2);
        }

        setMeasuredDimension(mWidth, mHeigth);

    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Resets the outline width because the draw methods leave mPaint at other widths.
        mPaint.setStrokeWidth(strokeWidth);
        // The draw methods work from the laid-out size, which can differ from what onMeasure
        // computed.
        mWidth = getWidth();
        mHeigth = getHeight();

        //根据不同的 status  画不同的 图
        if (status==0){//circular
            drawCircular(canvas);
        }

        if (status == 1) {//三角形
            // Mode -1 selects the free-form triangle with computed angles; any other mode uses
            // drawTriangle.
            if (mode==-1)//随机画一个三角形
                drawRandomTriangle(canvas);
            else
                drawTriangle(canvas);
        }

        if (status == 2) {//四边形
            drawRectangle(canvas);
        }

        if (status == 3) {//平行四边形
            drawParallelogram(canvas);
        }

        if (status == 4) {//立体图形
            drawStereoscopic(canvas);
        }

        // Built after drawing so it captures the answer angle, colour index, vertices and triangle
        // type chosen in this pass.
        CustViewBean customBean = new CustViewBean(anserAngle,colorIndex,randomTriangles);
        customBean.setType(triangleType);

        // Written back into the content data; a later view built on the same data reads these
        // values in init and in the triangle methods to repeat the figure.
        if (contentData != null){
            contentData.setViewBean(customBean);
        }

        // The listener fires on every draw, not only the first.
        if (loadingFinish != null)
            loadingFinish.onLoaingFinish();


    }

    /**
     * 1.画 circular
     *
     * @param canvas
     */
    private void drawCircular(Canvas canvas)
    {


        // Centre of the view; the integer division truncates before the value becomes a float.
        float mx = mWidth / 2;
        float my = mHeigth/ 2;

        // The radius starts at half the height minus 10 and is rebuilt from the width when it
        // exceeds a third of it; width 600 and height 600 give 290 > 200, so with eld 7 the radius
        // becomes 150 + 35 = 185.
        float radius = mHeigth/ 2 - 10;

        if (radius > mWidth/3 ){
            if (eld > 0)
                radius = (float) (mWidth/4 +eld *5);
            else
                radius = (float) (mWidth/4 +wid *5);
        }

        float lastx = mx + radius;

        canvas.drawCircle(mx, my, radius, rPaint);//画圆
        // With eld set, the dashed line spans the full diameter; otherwise it runs from the centre
        // to the right edge as a radius.
        if (eld > 0){
            canvas.drawLine(mx-radius, my, lastx, my, gPaint);
        }else {
            canvas.drawLine( mx, my, lastx, my, gPaint);
        }

        // Fills a 5-pixel centre dot, then switches back to STROKE so the outline drawn next does
        // not paint over the fill colour.
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(mx,my,5,mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(mx, my, radius, mPaint);//画圆


        mPaint.setStrokeWidth(2);

        // The eld label is centred on the centre point, 20 pixels above it; the wid label is
        // centred over the radius line.
        if (eld > 0){//画问号
            String text = setQuestion(eld);
            float length = mPaint.measureText(text);
            canvas.drawText(text,mx+ (-length/2),my-20, mPaint);
        }else {
            String text = setQuestion(wid);
            float length = mPaint.measureText(text);
            canvas.drawText(text, mx + (radius / 2- length / 2), my - 20, mPaint);

        }

    }

    /**
     * 2.画三角形
     *
     * @param canvas
     */
    private void drawTriangle(Canvas canvas) {

        // Leaves 8 stroke widths (40 pixels) below the triangle for the base label; by default the
        // base is h wide, centred, with its bottom at y = h and the apex at the top centre.
        int h = mHeigth - strokeWidth * 8;//高
        int mwidth = mWidth ;

        float lastx = mwidth / 2 - h / 2;
        float lasty = h;

        float midx = mwidth / 2;
        float midy = strokeWidth;

        float nextx = mwidth / 2 + h / 2;

        // Mode 3 labels all three sides: wid under the base, eld on the right side and hig on the
        // left side.
        if (mode == 3){
            // Half the base equals half the drawn height (sin 30°); for mHeigth 360, h = 320 and
            // (int)(315*0.5) = 157, and both casts truncate.
            int h1 = (int)((int)(lasty-midy)*Math.sin(Math.PI/6));
            lastx = mWidth/2 - h1;
            nextx = mWidth/2 + h1;

            // Skipped only when all three values are equal, so an equilateral set keeps the base
            // computed above.
            if(hig != wid || wid != eld) {//非等边

                // Scalene case: the apex moves left by 10..100 pixels, and each base end is placed
                // wid*10 pixels from the centre plus a random 10..110.
                if (eld != hig && wid != eld && hig != wid) {//不规则三角形
                    double spacingx = 10 * (random.nextInt(10) +1);//增加x点间距
                    midx = midx -(float) spacingx;

                    double spacingx1 = 10 * (random.nextInt(11) + 1);//增加x点间距
                    lastx = (float) (mWidth / 2 - wid*5*2)- (float) spacingx1;

                    double spacingx2 = 10 * (random.nextInt(11) + 1);//增加x点间距
                    nextx = (float) (mWidth / 2 + wid*5*2) + (float) spacingx2;

                    // Pixel lengths of the left side, right side and base, truncated to int.
                    int length1 = (int) Math.sqrt(Math.pow((midx - lastx), 2) + Math.pow((midy - lasty), 2));
                    int length2 = (int) Math.sqrt(Math.pow((midx - nextx), 2) + Math.pow((midy - lasty), 2));
                    int length3 = (int) Math.sqrt(Math.pow((nextx - lastx), 2) + Math.pow((lasty - lasty), 2));

                    //用三个边长存入list 升序,对应的 高,宽,长的值也存入 list 升序.根据三边长找到 高宽长对应的值
                    List<Integer> list = new ArrayList<>();
                    list.add(length1);
                    list.add(length2);
                    list.add(length3);
                    Collections.sort(list);

                    List<Double> list2 = new ArrayList<>();
                    list2.add(hig);
                    list2.add(eld);
                    list2.add(wid);
                    Collections.sort(list2);

                    // Sorting both lists matches ranks, so the longest drawn side gets the largest
                    // value and hig (left label), eld (right label) and wid (base label) agree
                    // with the picture. Lengths 300, 250, 320 with values 5, 6, 7 give hig 6, eld
                    // 5, wid 7. When two lengths tie, both take the value of the later rank.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) == length1) {
                            hig = list2.get(i);//对应length1
                        }
                        if (list.get(i) == length2) {
                            eld = list2.get(i);//对应length2
                        }
                        if (list.get(i) == length3) {
                            wid = list2.get(i);//对应length3
                        }
                    }


                }else {//等腰三角形

                    // Isosceles case: the swaps move the two equal values into hig and eld (the
                    // slanted sides) and the odd value into wid (the base); eld 5, wid 5, hig 8
                    // becomes hig 5, eld 5, wid 8.
                    if (eld == wid){
                        double temp =hig;
                        hig = wid;
                        wid = temp;
                    }
                    if (hig == wid){
                        double temp =eld;
                        eld = wid;
                        wid = temp;
                    }
                    int h2 = (int)((int)(lasty-midy)*Math.sin(Math.PI/6));
                    // The base is widened by wid*2 on each side when the equal sides are shorter
                    // than the base and narrowed otherwise; with h2 = 157 and wid 6 the half-base
                    // is 78+12 = 90 or 78-12 = 66.
                    if (eld < wid){
                        lastx = (float)(mWidth/2-(h2/2+wid*2));
                        nextx = (float)(mWidth/2+(h2/2+wid*2));
                    } else {
                        lastx = (float)(mWidth/2-(h2/2-wid*2));
                        nextx = (float)(mWidth/2+(h2/2-wid*2));
                    }

                }

            }



        }else {

            // Apex offset in 0..h/3-1 pixels; nextInt requires h/3 to be positive.
            int changex = random.nextInt(h / 3);
            anserAngle = changex;

            //判断答题结果
            if (contentData != null && contentData.getViewBean() != null) {
                // A saved view bean supplies the offset so a redraw matches; otherwise the sign is
                // flipped half the time.
                anserAngle = contentData.getViewBean().getAngle();
            } else {
                if (random.nextInt(2) == 1)
                    anserAngle = -changex;
            }

            // A positive offset moves the apex left and a negative one moves it right.
            midx -= (float) anserAngle;//根据答案设置的值
        }

        //画三角形
        Path path = new Path();
        // Path order is left base corner, right base corner, apex; the same path is filled here
        // and stroked at the end, so the outline sits above the fill and the helper lines.
        path.moveTo(lastx, lasty);
        path.lineTo(nextx, lasty);
        path.lineTo(midx, midy);
        path.close();

        canvas.drawPath(path,rPaint);// 画内容

        String text3 = setQuestion(wid);
        String text1 = setQuestion(eld);
        String text2 = setQuestion(hig);

        mPaint.setStrokeWidth(2);

        if (mode == 3){

            canvas.drawText(text3,lastx+((nextx -lastx)/2-(mPaint.measureText(text3)/2)),lasty+30,mPaint);
            canvas.drawText(text1,midx+((nextx -midx)/2)+10,midy+(lasty- midy)/2,mPaint);
            canvas.drawText(text2,lastx+(Math.abs(lastx - midx)/2)-mPaint.measureText(text2)-10,midy+(lasty- midy)/2,mPaint);

        }else {

            // Dashed altitude from the apex to the base line, skipped when it would coincide with
            // the left side.
            if (midx!=lastx)//高
                canvas.drawLine(midx, midy, midx, lasty, gPaint);

            Path path2 = new Path();

            //底边
            canvas.drawText(text1, lastx + ((nextx - lastx) / 2 - (mPaint.measureText(text1) / 2)), lasty + strokeWidth*6, mPaint);


            // When the apex has moved right, the square mark (15 pixels) and the height label go
            // on the altitude's left side; otherwise they go on its right side.
            if (anserAngle < 0) {
                //画垂直符号
                path2.moveTo(midx, lasty - strokeWidth * 3);
                path2.lineTo(midx - strokeWidth * 3, lasty - strokeWidth * 3);
                path2.lineTo(midx - strokeWidth * 3, lasty);
                canvas.drawPath(path2, gPaint);
                //高值文本
                canvas.drawText(text2,
                        midx -mPaint.measureText(text2) - strokeWidth,
                        midy + (lasty - midy) / 2, mPaint);

            } else {
                path2.moveTo(midx, lasty - strokeWidth * 3);
                path2.lineTo(midx + strokeWidth * 3, lasty - strokeWidth * 3);
                path2.lineTo(midx + strokeWidth * 3, lasty);
                canvas.drawPath(path2, gPaint);
                //高值文本
                canvas.drawText(text2, midx + strokeWidth,
                        midy + (lasty - midy) / 2, mPaint);
            }

        }

        //画三角形边框
        mPaint.setStrokeWidth(strokeWidth);
        canvas.drawPath(path, mPaint);

    }

    /**
     * 3.画四边形
     *
     * @param canvas
     */
    private void drawRectangle(Canvas canvas) {

        // Mode 0 draws a box h wide and h/2 tall, centred horizontally between y = h/4 and 3h/4.
        int mwidth = mWidth;
        int h = mHeigth;

        float lastx, lasty, nextx, nexty;
        float text1X, text1Y, text2X, text2Y;

        lastx = mwidth / 2 - h / 2;
        lasty = h / 4;
        nextx = mwidth / 2 + h / 2;
        nexty = h - h / 4;

        // text1X/Y hold the wid label position and text2X/Y hold the eld position, which is the
        // reverse of what the text variable names suggest; wid goes to the right of the box and
        // eld under it.
        text1X = nextx+10;
        text1Y = lasty+(nexty-lasty)/2;
        text2X = mWidth / 2 - mPaint.measureText(String.valueOf(eld)) / 2;
        text2Y = nexty+30;

        // Mode 1 stands the box upright: h/2 wide from y 20 to h-40, with wid centred below it and
        // eld to its right.
        if (mode == 1) {
            lastx = mWidth / 2 - h / 4;
            lasty = 20;
            nextx = mWidth / 2 + h / 4;
            nexty = h - 40;
            text1X = mwidth / 2 - mPaint.measureText(String.valueOf(eld)) / 2;
            text1Y = nexty +30;
            text2X = nextx+10;
            text2Y = lasty + (nexty - lasty) / 2;
        }

        String text3 = setQuestion(wid);
        String text1 = setQuestion(eld);
        String text2 = setQuestion(hig);

        // Mode 2 makes a square: width and height both come to 2*mh minus the width of the wid
        // number text. mHeigth 360 gives mh 160, so a 20-pixel text width yields a side of 300.
        // Only the wid label is shown, below the square.
        if (mode == 2) {//斜体
            float bh = mHeigth - strokeWidth*4;
            float mh = (bh - 20)/2;
            float gx = mWidth / 2;

            lastx = gx - mh;
            lasty = (float)20;
            nextx = gx + mh - mPaint.measureText(String.valueOf(wid));
            nexty = bh - mPaint.measureText(String.valueOf(wid));
            text1X = mWidth / 2 - mPaint.measureText(String.valueOf(eld)) / 2;
            text1Y = nexty+30;

            text2X = nextx+10;
            text2Y = lasty + (nexty-lasty)/2;

            text1 = "" ;

        }

        mPaint.setStrokeWidth(2);

        canvas.drawText(text3, text1X, text1Y, mPaint);
        canvas.drawText(text1, text2X, text2Y, mPaint);
        //画矩形
        canvas.drawRect(lastx, lasty, nextx, nexty, rPaint);

        // A positive hig adds a dashed diagonal from bottom-left to top-right, labelled just right
        // of and below its midpoint.
        if (hig > 0.0){//画对角线
            canvas.drawLine(lastx, nexty, nextx,lasty,gPaint);
            canvas.drawText(text2, lastx+(nextx-lastx)/2+15, lasty+(nexty-lasty)/2+15, mPaint);
        }

        mPaint.setStrokeWidth(strokeWidth);

        // The outline is drawn last at full stroke width so it covers the ends of the diagonal.
        canvas.drawRect(lastx, lasty, nextx, nexty, mPaint);


    }

    //4.画平行四边形
    private void drawParallelogram(Canvas canvas) {


        int mwidth = mWidth;
        int h = mHeigth;
        float lfx = 0f, name2x = 0f, name3x = 0f, nextx = 0f;
        float lfy = 0f, name2y = 0f, name3y = 0f, nexty = 0f;

        float text1X = 0, text1Y = 0, text2X = 0, text2Y = 0;


        // Mode 0 corners in path order are top-left (W/2 - h/3, h/4), bottom-left (W/2 - h/2,
        // 3h/4), bottom-right (W/2 + h/3, 3h/4) and top-right (W/2 + h/2, h/4): two horizontal
        // sides of 5h/6 offset by h/6.
        lfy = h / 4;//left top y
        name2y = h - h / 4;//left bottom y
        nexty = h / 4; //next top y
        name3y = h - h / 4;//next bottom y

        lfx = mwidth / 2 - h / 3;
        name2x = mwidth / 2 - h / 2;
        nextx = mwidth / 2 + h / 2;
        name3x = mwidth / 2 + h / 3;

        //交换值 ,l-left ,n-next
        if ( mode == 1) {

            // Mode 1 places the corners symmetrically, with the top spanning h and the bottom
            // 2h/3. When eld is not larger than wid, the x values are swapped so the bottom
            // becomes the longer edge. The longer edge therefore goes to the larger of eld (top
            // label) and wid (bottom label).
            name2x = mwidth / 2 - h / 3;
            lfy = h / 4;
            lfx = mwidth / 2 - h / 2;
            name2y = h - h / 4;
            name3x = mwidth / 2 + h / 3;
            nexty = h / 4;
            nextx = mwidth / 2 + h / 2;
            name3y = h - h / 4;

            if (!(eld > wid)){
                float t4;

                t4 = name2x;

                name2x = lfx;

                lfx = t4;


                t4 = nextx;
                nextx = name3x;
                name3x = t4;

            }

        }

        // 画平行四边形路径
        Path path = new Path();
        path.moveTo(lfx, lfy);
        path.lineTo(name2x, name2y);
        path.lineTo(name3x, name3y);
        path.lineTo(nextx, nexty);
        path.close();

        canvas.drawPath(path, rPaint);

        //画平行四边形的高
        if (eld > wid && mode == 1) {
            canvas.drawLine(name2x, lfy , name2x, name2y, gPaint);

            Path path2 = new Path();
            //画垂直符号
            path2.moveTo(name2x, lfy + strokeWidth*3);
            path2.lineTo(name2x+strokeWidth*3, lfy + strokeWidth*3);
            path2.lineTo(name2x+strokeWidth*3, lfy);
            canvas.drawPath(path2, gPaint);

        } else {

            canvas.drawLine(lfx , lfy , lfx, name2y, gPaint);

            Path path2 = new Path();
            //画垂直符号
            path2.moveTo(lfx, name2y - strokeWidth*3 );
            path2.lineTo(lfx+strokeWidth*3, name2y - strokeWidth*3 );
            path2.lineTo(lfx+strokeWidth*3, name2y);
            canvas.drawPath(path2, gPaint);

        }

        // Stroked after the fill and the helper lines so the outline stays on top.
        canvas.drawPath(path, mPaint);

        String text3 = setQuestion(wid);
        String text1 = setQuestion(eld);
        String text2 = setQuestion(hig);

        mPaint.setStrokeWidth(2);

        //画底边
        if (wid != 0) {
            // wid labels the bottom edge and eld the top edge; a zero wid prints nothing.
            text1X = name2x + ((name3x - name2x) / 2) - mPaint.measureText(text3) / 2 ;
            text1Y = name2y + 30;
            canvas.drawText(text3, text1X, text1Y, mPaint);
        }
        text2X = lfx+(nextx -lfx)/2- mPaint.measureText(text1) / 2;
        text2Y = lfy-10;
        canvas.drawText(text1, text2X, text2Y, mPaint);

        //画高
        if (eld > wid && mode == 1) {
            // The height label sits 10 pixels right of whichever dashed height was drawn.
            canvas.drawText(text2, name2x+10, lfy+(name2y - lfy) / 2, mPaint);
        } else {
            canvas.drawText(text2, lfx+10, lfy + (name2y - lfy) / 2 , mPaint);
        }

        mPaint.setStrokeWidth(strokeWidth);

    }

    //5.画立体图形
    private void drawStereoscopic(Canvas canvas) {

        // Shrinks the working height by 20 pixels; onDraw reloads mHeigth from getHeight before
        // the next pass.
        mHeigth = mHeigth - strokeWidth * 4;
        int bottomleft, bottomRight, bottomTop, bottomBorder;//正面
        int topleft, topRight, topTop, topBorder;//后面

        // Default layout: the front face is 2*mHeigth wide from y = mHeigth/4 to mHeigth-10, and
        // the back face has the same width but sits mHeigth/4 - 10 pixels higher.
        bottomleft = mWidth / 2 - mHeigth;
        bottomRight = mWidth / 2 + mHeigth;
        bottomTop = mHeigth / 4;
        bottomBorder = mHeigth - strokeWidth*2;

        topleft = mWidth / 2 - mHeigth;
        topRight = mWidth / 2 + mHeigth;
        topTop = strokeWidth*2;
        topBorder = mHeigth - strokeWidth*2 - mHeigth / 4;

        // mode 0:不说明方向的正方体
        if (mode == 0 || mode == 1 || mode == 2) {
            // Mode 0 keeps at least a fifth of the width as margin. It then shifts the back face
            // right and the front face left by a sixth of the face width, or by a sixth of the
            // height when hig > wid, so the depth offset is twice that amount.
            if (mode == 0){

                if (bottomleft < mWidth / 5) {//mWidth / 5 默认值
                    bottomleft = mWidth / 5;
                    bottomRight = mWidth - mWidth / 5;
                }
                int change =  (bottomRight - bottomleft) /6 ;
                if (hig > wid){
                    change = mHeigth /6 ;//斜方向高
                }
                topleft = bottomleft + change;
                topRight = bottomRight + change;

                bottomleft = bottomleft - change;
                bottomRight = bottomRight - change;
            }else if (mode == 1){

                // Mode 1 sizes the face from wid with half-width bh = (wid*10+120)/2, capped so
                // the margin stays at least a fifth of the width; wid 6 gives bh 90 and a depth
                // shift wh of 22 each way.
                int bh = (int) (wid*10 +120);//底高
                bh = bh/2;
                if (mWidth/2 - bh < mWidth /5){
                    bh = mWidth/2 - mWidth/5;
                }

                bottomTop = bh;
                topBorder = mHeigth - bh - strokeWidth*2;

                int gx = mWidth / 2 - bh;
                int ex = mWidth / 2 + bh;
                int wh = bh / 4;
                topleft = gx + wh;
                topRight = ex + wh;

                bottomleft = gx - wh;
                bottomRight = ex - wh;

            }else if (mode == 2){
                //斜着看正方体
                int mh = bottomBorder - bottomTop;

                // Mode 2 makes the front face a square of side mh; when mh exceeds width/2.5, the
                // faces are moved vertically so that mh becomes about width/2.5, with the back
                // face raised by half the new front top.
                if ( mh > mWidth /2.5 ){
                    bottomTop = (int)((mHeigth - mWidth /2.5 )/2);
                    int g = bottomTop /2;
                    topTop = bottomTop - g;
                    topBorder = mHeigth - bottomTop - g;
                    bottomBorder = mHeigth - bottomTop;
                    mh = bottomBorder - bottomTop;
                }
                int gx = mWidth / 2 - mh/2;
                int ex = mWidth / 2 + mh/2;
                int wh = mh / 4;
                topleft = gx + wh;
                topRight = ex + wh;

                bottomleft = gx - wh;
                bottomRight = ex - wh;

            }

            //里面填充色
            Path path = new Path();
            // The top face joins the back top edge to the front top edge; each visible face is
            // filled and then outlined so shared edges are stroked.
            path.moveTo(topleft, topTop);
            path.lineTo(topRight, topTop);
            path.lineTo(bottomRight, bottomTop);
            path.lineTo(bottomleft, bottomTop);
            path.close();
            canvas.drawPath(path, rPaint);
            canvas.drawPath(path,mPaint);

            Path path2 = new Path();

            path2.moveTo(bottomleft, bottomTop);
            path2.lineTo(bottomleft, bottomBorder);
            path2.lineTo(bottomRight, bottomBorder);
            path2.lineTo(bottomRight, bottomTop);
            path2.close();
            canvas.drawPath(path2, rPaint);
            canvas.drawPath(path2, mPaint);

            // The right side face links the front right edge to the back right edge.
            Path path3 = new Path();

            path3.moveTo(bottomRight, bottomTop);
            path3.lineTo(bottomRight, bottomBorder);
            path3.lineTo(topRight, topBorder);
            path3.lineTo(topRight, topTop);
            path3.close();
            canvas.drawPath(path3, rPaint);
            canvas.drawPath(path3, mPaint);

            //虚线
            canvas.drawLine(bottomleft, bottomBorder, topleft,topBorder, gPaint);
            canvas.drawLine(topleft,topBorder, topRight,topBorder, gPaint);
            canvas.drawLine(topleft,topBorder, topleft,topTop, gPaint);

            String text3 = setQuestion(wid);
            String text1 = setQuestion(eld);
            String text2 = setQuestion(hig);

            mPaint.setStrokeWidth(2);

            // Text height from the font metrics; half of it is added to y values to centre labels
            // vertically.
            int h = (int) (mPaint.getFontMetrics().descent - mPaint.getFontMetrics().ascent);

            // eld is centred under the front face, hig sits right of the back face at mid-height,
            // and wid lies along the lower right depth edge.
            float x1 = bottomleft + (bottomRight - bottomleft) / 2 - mPaint.measureText(text1) / 2;
            canvas.drawText(text1, x1, bottomBorder+h/2+strokeWidth*2, mPaint);
            canvas.drawText(text2, topRight+strokeWidth, topTop + (topBorder - topTop) / 2 +h/2 , mPaint);


            //画底部厚度
            mPaint.measureText(text3);
            canvas.drawText(text3, bottomRight + (topRight - bottomRight) / 2 + strokeWidth*3, topBorder + (bottomBorder - topBorder) / 2 + h/2, mPaint);

            mPaint.setStrokeWidth(strokeWidth);


        }

        // Upright cylinder: mtop widens the shape when the base dimensions are large next to hig;
        // it becomes mHeigth if wid or eld exceeds hig, half of that if twice eld does, and a
        // quarter otherwise.
        if (mode == 3){//圆柱

            int mtop = mHeigth / 4;

            if (wid > hig || eld > hig){

                mtop = mHeigth ;

            }else if (eld*2 > hig){

                mtop = mHeigth / 2;

            }
            // The half-width is mtop plus five pixels per unit of wid (or of eld when wid is 0),
            // capped so each margin stays at least a fifth of the width; mHeigth 200, hig 5, wid 6
            // gives mtop 200 and wh 230, which is kept at width 1000.
            int wh = (int)(wid >0 ? ((wid/2)*10 + mtop): ((eld)*5 + mtop));
            if (mWidth / 2 - wh < mWidth /5){//mWidth / 5 默认值
                wh = mWidth /2 - mWidth /5;
            }

            int gx = mWidth / 2 - wh;
            int ex = mWidth / 2 + wh;
            // The sides run from y 30 to mHeigth-30, the centres of the 50-pixel-tall end ellipses
            // drawn below.
            int top = strokeWidth + 25;
            int bottom = mHeigth - top;

            Path path2 = new Path();//侧面
            path2.moveTo(gx, top);
            path2.lineTo(gx, bottom);
            path2.lineTo(ex, bottom);
            path2.lineTo(ex, top);
            path2.close();
            canvas.drawPath(path2, rPaint);

            canvas.drawLine(gx, top, gx, bottom, mPaint);

            canvas.drawLine(ex, top, ex, bottom, mPaint);

            RectF rectF = new RectF(gx, strokeWidth, ex, strokeWidth + 50);
            canvas.drawArc(rectF,0 , 360 , false ,rPaint);

            canvas.drawArc(rectF,0 , 360 , false ,mPaint);

            // Bottom ellipse: in Android's clockwise angles the sweep 0..180 is its lower half,
            // stroked solid, while the arc from 180 is dashed as the hidden back edge.
            rectF.set(gx, mHeigth-strokeWidth-50,ex,mHeigth-strokeWidth);
            canvas.drawArc(rectF,0 , 360 , false ,rPaint);
            canvas.drawArc(rectF,0 , 180 , false ,mPaint);
            canvas.drawArc(rectF,180 , 360 , false ,gPaint);

            canvas.drawCircle((ex-gx)/2+gx, bottom, strokeWidth, mPaint);


            mPaint.setStrokeWidth(2);
            mPaint.setColor(txtColor);


            // With wid set, a dashed full diameter is drawn with wid above its middle; otherwise a
            // dashed radius runs from the centre to the right with eld centred over it.
            if (wid > 0.0){

                canvas.drawLine(gx, bottom, ex, bottom, gPaint);
                String text3 = setQuestion(wid);
                float texLength =  mPaint.measureText(text3);
                canvas.drawText(text3,(ex-gx)/2+gx-texLength/2,bottom -strokeWidth*3,mPaint);

            }else {

                canvas.drawLine(gx+wh, bottom, ex, bottom, gPaint);
                String text1 = setQuestion(eld);
                float length = mPaint.measureText(text1);

                canvas.drawText(text1,gx + wh + wh/2 - length/2,bottom -strokeWidth*3,mPaint);

            }

            // hig goes right of the side at half the working height; colour and style are reset
            // afterwards for later draws.
            canvas.drawText(setQuestion(hig), ex+strokeWidth, mHeigth/2, mPaint);

            mPaint.setColor(fullColor);
            mPaint.setStyle(Paint.Style.STROKE);

        }

        // Horizontal cylinder: same mtop start and wid- or eld-based wh, capped so W/2 - wh is at
        // least a third of the width. The body spans 4*wh - 50 pixels. With mHeigth 200, wid 6 and
        // width 1000, wh is 80 and the body runs from x 365 to 635.
        if (mode == 4){//横放圆柱

            int mtop = mHeigth / 4;
            int h = 25;
            int wh;

            if (wid > 0.0) {
                wh = (int) (mtop + (wid / 2) * 10);
            } else {
                wh = (int) (mtop + (eld) * 5);
            }

            if (mWidth / 2 - wh < mWidth /3){//地盘太小调整
                wh = mWidth /2 - mWidth /3;
            }

            int gx = mWidth /2 - wh * 2 + h;
            int ex = mWidth / 2 + wh * 2 - h;
            mtop = strokeWidth+h;
            int bottomy = mHeigth - mtop;


            Path path = new Path();

            path.moveTo(gx, mtop);
            path.lineTo(ex, mtop);
            path.lineTo(ex, bottomy);
            path.lineTo(gx, bottomy);

            path.close();
            canvas.drawPath(path, rPaint);


            canvas.drawLine(gx,mtop , ex,mtop, mPaint);
            canvas.drawLine(gx,bottomy , ex,bottomy, mPaint);


            // Moves gx and ex outward by h so the 50-pixel-wide end ellipses are centred on the
            // body's left and right ends.
            gx = gx-h ;
            ex = ex + h;

            RectF rectF = new RectF(gx, mtop, gx + h * 2, bottomy);

            canvas.drawArc(rectF, 0, 360, false, rPaint);
            // Left end: the sweep from 90 through 270 is its left half, stroked solid, and the
            // right half is dashed as hidden; the right end is outlined in full.
            canvas.drawArc(rectF, 90, 180, false, mPaint);
            canvas.drawArc(rectF, 270, 360, false, gPaint);

            rectF.set(ex-h*2, mtop, ex, bottomy);
            canvas.drawArc(rectF, 0, 360, false, rPaint);
            canvas.drawArc(rectF, 0, 360, false, mPaint);


            canvas.drawCircle(gx+h, mtop + (bottomy - mtop) / 2, strokeWidth, mPaint);

            mPaint.setColor(txtColor);
            mPaint.setStrokeWidth(2);

            // wid labels a dashed full vertical diameter on the left end; otherwise eld labels a
            // dashed radius from the centre downward, placed at three quarters of the height.
            if (wid > 0.0){

                canvas.drawLine(gx+h, mtop, gx+h, bottomy, gPaint);
                String text3 = setQuestion(wid);
                canvas.drawText(text3,gx + h+strokeWidth*2, mtop + (bottomy - mtop) / 2 , mPaint);

            }else {

                canvas.drawLine(gx+h, mtop + (bottomy - mtop) / 2, gx+h, bottomy, gPaint);
                String text1 = setQuestion(eld);
                canvas.drawText(text1, gx + h+strokeWidth*2, (bottomy - mtop) * 3 / 4 + mtop, mPaint);

            }

            // hig is centred above the body at y = 20.
            String text3 = setQuestion(hig);
            float length = mPaint.measureText(text3);

            canvas.drawText(text3, mWidth / 2 -length/2, strokeWidth+h-strokeWidth*2, mPaint);

            mPaint.setStrokeWidth(strokeWidth);
            mPaint.setStyle(Paint.Style.STROKE);

        }


        // Cone: same mtop and half-width rules as the upright cylinder, with the base centre at
        // mHeigth-55 and the apex at the top centre, y 30.
        if (mode == 5){//圆锥

            int mtop = mHeigth / 4;

            if (wid > hig || eld > hig) {
                mtop = mHeigth;
            } else if (eld * 2 > hig) {
                mtop = mHeigth / 2;
            }

            int wh = (int) (mtop + (wid > 0 ? (wid / 2) * 10 : (eld) * 5));

            if (mWidth / 2 - wh < mWidth /5){//mWidth / 5 默认值
                wh = mWidth /2 - mWidth /5;
            }

            int gx = mWidth / 2 - wh ;
            int ex = mWidth / 2 + wh;
            int top = strokeWidth + 25;
            int bottom = mHeigth - top - 25;


            Path path2 = new Path();//填充
            path2.moveTo(gx, bottom);
            path2.lineTo(mWidth /2, top);
            path2.lineTo(ex, bottom);
            path2.close();

            canvas.drawPath(path2, rPaint);
            // The path is reset and redrawn open, so the stroke covers only the two slanted sides
            // and the ellipse supplies the base edge.
            path2.reset();
            path2.moveTo(gx, bottom);
            path2.lineTo(mWidth /2 , top);
            path2.lineTo(ex, bottom);//边框
            canvas.drawPath(path2, mPaint);

            RectF rectF = new RectF(gx, bottom-25, ex,bottom+25 );
            canvas.drawArc(rectF,0 , 360 , false ,rPaint);
            canvas.drawArc(rectF,0 , 180 , false ,mPaint);
            canvas.drawArc(rectF,180 , 360 , false ,gPaint);

            canvas.drawCircle((ex-gx)/2+gx, bottom, strokeWidth, mPaint);

            mPaint.setColor(txtColor);
            mPaint.setStrokeWidth(2);

                // wid labels a dashed full diameter with its text just right of centre; otherwise
                // a dashed radius on the left half carries eld.
                if (wid > 0.0){

                    canvas.drawLine(gx, bottom, ex, bottom, gPaint);

                    String text3 = setQuestion(wid);
                    float texLength =  mPaint.measureText(text3);

                    canvas.drawText(text3,gx+wh+wh/4-texLength/2,bottom-strokeWidth*2,mPaint);

                }else {

                    canvas.drawLine(gx, bottom, ex - wh, bottom, gPaint);
                    String text1 = setQuestion(eld);
                    float length = mPaint.measureText(text1);

                    canvas.drawText(text1, gx + wh - wh / 2 - length / 2 , bottom - strokeWidth * 2, mPaint);

                }

                // Dashed axis from the apex to the base centre, with hig at two thirds of the
                // working height.
                canvas.drawLine(mWidth /2,top, (ex-gx)/2+gx, bottom, gPaint);
                canvas.drawText(setQuestion(hig), mWidth /2+strokeWidth, mHeigth *2/3, mPaint);

            mPaint.setColor(fullColor);
            mPaint.setStyle(Paint.Style.STROKE);

        }


    }

    //6.随机三角形
    private void drawRandomTriangle(Canvas canvas){

        //最高点
        Point vertex0 = new Point();

        //底部的点
        Point vertex1 = new Point();

        Point vertex2 = new Point();
        // New vertices are generated only when no saved set exists: apex x in [W/4, W/2) at the
        // top, bottom point x in [W/2, 3W/4) at the bottom, and a third point at a random height,
        // placed left of the apex or right of the bottom point.
        if (contentData == null || contentData.getViewBean() == null || contentData.getViewBean().getRandomTriangles().size() == 0) {
            vertex0.x = random.nextInt(mWidth / 4) + mWidth / 4;
            vertex0.y = strokeWidth;

            vertex1.x = random.nextInt(mWidth / 4) + (mWidth * 2 / 4);
            vertex1.y = mHeigth - strokeWidth;

            vertex2.y = random.nextInt(mHeigth - strokeWidth * 2) + strokeWidth;
            int rm = random.nextInt(2);
            if (rm == 0) {
                vertex2.x = random.nextInt(vertex0.x);
                // Keeps the left point roughly 100 pixels clear of the apex by pushing it down
                // 70..119 pixels and left 50..99 pixels.
                if (vertex2.y < vertex0.y+100){
                    vertex2.y+=(random.nextInt(50)+70);
                }
                //调整钝角坐标
                if (vertex2.x > vertex0.x-100){
                    vertex2.x-=(random.nextInt(50)+50);
                }

                // Shifts all three points sideways so the left margin (vertex2.x) equals the right
                // margin (mWidth - vertex1.x); the shift is (mWidth - vertex1.x - vertex2.x)/2.
                // Width 1000, vertex2.x 100 and vertex1.x 600 give b 250 and b2 150, so every x
                // moves right by 150 and both margins become 250.
                int b = (mWidth -  vertex1.x + vertex2.x ) / 2;

                int b2 = Math.abs(b - vertex2.x);
                if (vertex2.x > b){
                    vertex2.x -= b2;
                    vertex0.x -= b2;
                    vertex1.x -= b2;
                }else {
                    vertex2.x += b2;
                    vertex0.x += b2;
                    vertex1.x += b2;

                }

            } else {
                // Right-hand case: the third point lies between the bottom point and 10 pixels
                // from the right edge. It is moved up 70..119 pixels if near the bottom, and right
                // 70..119 pixels if within 100 pixels of the bottom point.
                vertex2.x = random.nextInt(mWidth - strokeWidth*2 - vertex1.x) + vertex1.x;
                //调整钝角坐标
                if (vertex2.y > vertex1.y-100){
                    vertex2.y-=(random.nextInt(50)+70);
                }
                if (vertex2.x < vertex1.x+100){
                    vertex2.x += (random.nextInt(50)+70) ;
                }

                // Same centring, balancing the apex's left margin against the third point's right
                // margin.
                int b = (mWidth - vertex2.x + vertex0.x ) / 2;

                int b2 = Math.abs(b - vertex0.x);
                if (vertex0.x > b){
                    vertex2.x -= b2;
                    vertex0.x -= b2;
                    vertex1.x -= b2;
                }else {
                    vertex2.x += b2;
                    vertex0.x += b2;
                    vertex1.x += b2;

                }

            }

            //用于存储对应的三角像坐标,用于多次使用

            randomTriangles.add(vertex0);
            randomTriangles.add(vertex1);
            randomTriangles.add(vertex2);


        }

        // Saved vertices (three or more) replace the generated ones; randomTriangles takes them
        // only when empty, so a redraw from saved data does not add them again.
        if (contentData != null && contentData.getViewBean() != null && contentData.getViewBean().getRandomTriangles().size() > 2) {

            vertex0 = contentData.getViewBean().getRandomTriangles().get(0);
            vertex1 = contentData.getViewBean().getRandomTriangles().get(1);
            vertex2 = contentData.getViewBean().getRandomTriangles().get(2);
            if (randomTriangles.isEmpty()) {
                randomTriangles.add(vertex0);
                randomTriangles.add(vertex1);
                randomTriangles.add(vertex2);
            }
        }


        //画三角形
        Path path = new Path();

        path.moveTo(vertex0.x, vertex0.y);
        path.lineTo(vertex1.x, vertex1.y);
        path.lineTo(vertex2.x, vertex2.y);
        path.close();
        canvas.drawPath(path,rPaint);


        //计算夹角角度
        int angle0 = CalcAngle(vertex0, vertex2, vertex1);
        // angle0 is the angle at vertex2 and angle1 the angle at vertex1; angle2, at the apex
        // vertex0, is derived so the three integer angles sum to 180.
        int angle1 = CalcAngle(vertex2, vertex1, vertex0);

        int angle2 = (180 - angle0)- angle1;

        //角的类型 :锐角 小于90 ,直角,钝角 ,根据三个角
        if (angle0==90 ||angle1 ==90 ||angle2 ==90){
            // Any angle of exactly 90 makes the type right; otherwise all three at most 90 means
            // acute, and anything else is obtuse.
            triangleType = CustViewBean.TriangleEnum.right.type;
        }else if (angle0<=90 &&angle1 <=90 &&angle2 <=90 ){
            triangleType = CustViewBean.TriangleEnum.acute.type;
        }else {
            triangleType = CustViewBean.TriangleEnum.obtuse.type;
        }

        //选一个角作为问号


        //排除可能的直角 不作为最后选择题目
        List<Integer> anserRandom = new ArrayList<>();

        // A 90-degree angle is never chosen as the hidden one, since it carries a square mark
        // instead of a number.
        if (angle0!=90) anserRandom.add(angle0);
        if (angle1!=90) anserRandom.add(angle1);
        if (angle2!=90) anserRandom.add(angle2);

        // A saved bean's angle is reused and compared with each angle when drawing, so no question
        // mark appears if it matches none of them.
        if (contentData != null && contentData.getViewBean() != null) {
            anserAngle = contentData.getViewBean().getAngle();//当前要隐藏的角度
        }else {//第一次生成,任选一个角作为问号
            anserAngle = anserRandom.get(random.nextInt(anserRandom.size()));
        }


        //计算三角形的三边值
        int bang0 = (int)XitiConstant.formatDouble2(Math.sqrt(Math.pow(vertex2.x-vertex0.x,2)+Math.pow(vertex2.y-vertex0.y,2)),0);
        // bang0 runs from vertex0 to vertex2, bang1 from vertex0 to vertex1 and bang2 from vertex2
        // to vertex1; each goes through formatDouble2 with 0 and an int cast, and getPoint needs
        // them non-zero.
        int bang1  = (int)XitiConstant.formatDouble2(Math.sqrt(Math.pow(vertex1.x-vertex0.x,2)+Math.pow(vertex1.y-vertex0.y,2)),0);
        int bang2  = (int)XitiConstant.formatDouble2(Math.sqrt(Math.pow(vertex1.x-vertex2.x,2)+Math.pow(vertex1.y-vertex2.y,2)),0);

        // baseline is the offset that, added to a y value, puts the text's vertical centre on that
        // y.
        Paint.FontMetrics fms = mPaint.getFontMetrics();
        //drawText(String text, float x, float y, Paint paint) 为单行显示文本，参数 y 指定了文字的基线（baseline）；
        float baseline = (fms.bottom - fms.top)/2 - fms.bottom ;

        //计算各个角的角度text 长度
        float textsx0 = mPaint.measureText(""+ angle2) *2 ;
        // Each marker distance is scaled by twice the width of its angle's number: textsx0 for the
        // apex angle2, textsx1 for angle1 and textsx2 for angle0.
        float textsx1 = mPaint.measureText(""+ angle1) *2;
        float textsx2 = mPaint.measureText(""+ angle0) *2;

        //正弦定理求角标识在两边上的距离
        int s0 = (180 - angle2)/2;

        // Sine rule: in an isosceles triangle with apex angle A and base c, each leg is
        // c*sin((180-A)/2)/sin A. So ss0 is the distance along each side from the vertex at which
        // the two points lie df0 apart. A = 60 and df0 = 80 give 80*0.87/0.87 = 80.
        double df0 = textsx0 + strokeWidth;//给标示角度长度加上画笔宽度
        double df0s0 = df0 * XitiConstant.formatDouble2(Math.sin( s0*Math.PI/180 ) ,2);

        double df0sx = XitiConstant.formatDouble2(Math.sin( angle2*Math.PI/180 ) ,2);

        int ss0 = (int)( df0s0/df0sx);

        float p0x1,p0y1;
        float p0x2,p0y2;

        //顶点两边上的点
        float[] ts0;
        // Points ss0 from vertex0 on its sides toward vertex2 and vertex1; their midpoint (ptx0,
        // pty0) is where the apex angle's number goes.
        ts0 = getPoint(vertex2,vertex0,ss0,bang0);
        p0x1 = ts0[0];
        p0y1 = ts0[1] ;

        float[] ts1 ;
        ts1 = getPoint(vertex1,vertex0,ss0,bang1);
        p0x2 = ts1[0];
        p0y2 = ts1[1];


        // On each axis, the smaller coordinate plus half the difference is the midpoint of the two
        // points.
        float  hightp0 = Math.abs(p0x1 - p0x2)/2;
        float  hightp0y = Math.abs(p0y1 - p0y2)/2;

        float ptx0 = p0x1 > p0x2 ? p0x2+hightp0 : p0x1+hightp0;
        float pty0 = p0y1 > p0y2 ? p0y2+hightp0y : p0y1+hightp0y;

        //p0 : 画角度数值
        if ( (float) angle2 == 90){
            // For a right angle, points at half that distance plus the chord midpoint form the
            // corner of a small square, which is drawn as the right-angle mark.
            int  length = (int )( (textsx0 + strokeWidth )/2 *XitiConstant.formatDouble2(Math.sin( s0*Math.PI/180 ) ,2) /df0sx);

            float[] sp0 = getPoint(vertex2,vertex0,length,bang0);
            p0x1 = sp0[0];
            p0y1 = sp0[1] ;

            float[] sp1 = getPoint(vertex1,vertex0,length,bang1);
            p0x2 = sp1[0];
            p0y2 = sp1[1];

            //画直角符号
            Path path1 = new Path();

            path1.moveTo(p0x1, p0y1);
            path1.lineTo(ptx0, pty0);

            path1.lineTo(p0x2, p0y2);

            canvas.drawPath(path1,mPaint);

        }else {

            // The number is shifted left by a quarter of textsx0 (half its own width) to centre
            // it, and the baseline offset centres it vertically.
            float s0y = baseline + pty0;
            float x0 = ptx0 - textsx0 / 4;

            mPaint.setStrokeWidth(2);

            // The escaped character replaces the number only when this angle is the hidden one and
            // the content data's type is 12.
            if (anserAngle== angle2 && contentData != null && contentData.getType() == 12 )
                canvas.drawText("\uff1f", x0, s0y, mPaint);
            else
                canvas.drawText("" + angle2, x0, s0y, mPaint);

            mPaint.setStrokeWidth(strokeWidth);
            //画弧 :顶点  起始点 结束点
            caleRangleRadian(canvas,angle2,vertex2,vertex0,vertex1,vertex0,(int)textsx0,bang0,bang1,0);

        }

        // Same construction for angle1 at vertex1; getPoint measures from the far end, so passing
        // the side length minus ss1 puts both points ss1 from vertex1.
        int s1 = (180 - angle1) / 2;

        double df1 = textsx1 + strokeWidth;
        double df1s1 = df1 * XitiConstant.formatDouble2(Math.sin( s1*Math.PI/180 ) ,2);

        double df1sx = XitiConstant.formatDouble2(Math.sin( angle1*Math.PI/180 ) ,2);

        int ss1 = (int)( df1s1/df1sx);

        float[] ts = getPoint(vertex1,vertex2,bang2 - ss1,bang2);
        float p1x = ts[0];
        float p1y = ts[1] ;
        float[] t1s = getPoint(vertex1,vertex0,bang1 - ss1,bang1);
        float p1x2 = t1s[0];
        float p1y2 = t1s[1];

        float  hightp1 = Math.abs(p1x - p1x2)/2;
        float  hightp1y = Math.abs(p1y - p1y2)/2;
        float ptx1;
        float pty1;

        if (p1x > p1x2) {
            ptx1 = p1x2+hightp1 ;
        } else {
            ptx1 = p1x+hightp1 ;
        }
        if (p1y > p1y2) {
            pty1 = p1y2+hightp1y;
        } else {
            pty1 = p1y+hightp1y;
        }

        //p1 : 画角度数值
        if ( (float) angle1 == 90){

            int length =  (int )( (strokeWidth + textsx1 )/2 *XitiConstant.formatDouble2(Math.sin( s1*Math.PI/180 ) ,2) /df1sx);


            float[] sp0 = getPoint(vertex1,vertex2,bang2 - length,bang2);
            float p1x1 = sp0[0];
            float p1y1 = sp0[1] ;

            float[] sp1 = getPoint(vertex1,vertex0,bang1 - length,bang1);
            float p1x3 = sp1[0];
            float p1y3 = sp1[1];


            //画直角符号
            Path path1 = new Path();

            path1.moveTo(p1x1, p1y1);
            path1.lineTo(ptx1, pty1);

            path1.lineTo(p1x3, p1y3);

            canvas.drawPath(path1,mPaint);

        } else {

            float s1y = baseline + pty1;
            float x1 = ptx1 - textsx1 / 4;

            mPaint.setStrokeWidth(2);

            if (anserAngle== angle1 && contentData != null && contentData.getType() == 12 )//答案隐藏
                canvas.drawText("\uff1f", x1, s1y, mPaint);
            else
                canvas.drawText("" + angle1, x1, s1y, mPaint);

            mPaint.setStrokeWidth(strokeWidth);
            //画弧 :顶点  起始点 结束点
            caleRangleRadian(canvas, angle1,vertex1,vertex2,vertex1,vertex0,(int)textsx1,bang2,bang1,1);
        }

        int s2 = (180 - angle0) / 2;

        double df2 = textsx2 + strokeWidth;
        double df2s2 = df2 * XitiConstant.formatDouble2(Math.sin( s2*Math.PI/180 ) ,2);

        double df2sx = XitiConstant.formatDouble2(Math.sin( angle0*Math.PI/180 ) ,2);

        int ss2 = (int)( df2s2/df2sx);

        // For angle0 at vertex2, bang0 - ss2 measured from vertex0 and ss2 measured from vertex2
        // both land ss2 from vertex2.
        float[] t2s0 =   getPoint(vertex2,vertex0, bang0-ss2 ,bang0);

        float p2x = t2s0[0];
        float p2y = t2s0[1] ;
        float[] t2s1 =   getPoint(vertex1,vertex2,ss2,bang2);

        float p2x2 = t2s1[0];
        float p2y2 = t2s1[1];

        float  hightp2 = Math.abs(p2x - p2x2)/2;
        float  hightp2y = Math.abs(p2y - p2y2)/2;

        float ptx2 = p2x > p2x2 ? p2x2+hightp2 : p2x+hightp2;
        float pty2 = p2y > p2y2 ? p2y2+hightp2y : p2y+hightp2y;

        if ( (float) angle0 == 90){
            int length =  (int )( (strokeWidth + textsx2 )/2 *XitiConstant.formatDouble2(Math.sin( s2*Math.PI/180 ) ,2) /df2sx);


            float[] sp0 = getPoint(vertex2,vertex0,bang0-length,bang0);
            float p2x1 = sp0[0];
            float p2y1 = sp0[1] ;

            float[] sp1 = getPoint(vertex1,vertex2,length,bang2);
            float p2x3 = sp1[0];
            float p2y3 = sp1[1];


            //画直角符号
            Path path1 = new Path();

            path1.moveTo(p2x1, p2y1);
            path1.lineTo(ptx2, pty2);

            path1.lineTo(p2x3, p2y3);

            canvas.drawPath(path1,mPaint);

        }else {

            float s2y = baseline + pty2;
            float x2 = ptx2;
            // A label that falls right of the bottom point is pulled left by half of textsx1.
            if (x2 > vertex1.x) {
                x2 -= textsx1 / 2;
            }
            mPaint.setStrokeWidth(2);

            if (anserAngle== angle0 && contentData != null && contentData.getType() == 12 )//题目状态
                canvas.drawText("\uff1f", x2, s2y, mPaint);
            else
                canvas.drawText("" + angle0, x2, s2y, mPaint);

            mPaint.setStrokeWidth(strokeWidth);
            caleRangleRadian(canvas,angle0,vertex2,vertex0,vertex1,vertex2,(int)textsx2,bang0,bang2,2);

        }

        //画 边框
        canvas.drawPath(path,mPaint);




    }

    /**
     * 画角度标识圆弧
     * @param canvas
     * @param angle180  角度
     * @param pradian 角度文本宽度
     * @param short_pradian start到end1的边长
     * @param long_pradian end2到tag0的边长
     * @param code 0,1,2 对应三角形的三个角
     */
    private void caleRangleRadian(Canvas canvas,
                                  int angle180,
                                  Point start, Point end1, Point end2,Point tag0,
                                  int pradian, int short_pradian, int long_pradian, int code) {

        //正弦定理： a/sina=b/sinb=c/sinc=2R (其中R表示三角形的外接圆半径)
        int s0 = (180 - angle180)/2;

        //圆弧控制点在两边上的距离
        int ss0 = (int)(( pradian + strokeWidth )/2
                *XitiConstant.formatDouble2(Math.sin( s0*Math.PI/180 ) ,2)
                /XitiConstant.formatDouble2(Math.sin( angle180*Math.PI/180 ) ,2));



        // The control point is the midpoint of a chord at the vertex built from half of pradian
        // plus the stroke width. The arc ends use the same sum divided by 2.5, so they sit at 0.8
        // of the control distance (for example 26 against 32.5) and the curve bows away from the
        // vertex. code picks the vertex: 0 measures from end1 and tag0, 1 from start and end2, 2
        // from start and tag0.
        float p0x1,p0y1;
        float p0x2,p0y2;


        float[] ts0;
        ts0 = getPoint(start,end1,code == 1 || code == 2 ? short_pradian - ss0 : ss0,short_pradian);
        p0x1 = ts0[0];
        p0y1 = ts0[1] ;

        float[] ts1 ;
        ts1 = getPoint(end2,tag0,code == 1 ? long_pradian - ss0 : ss0,long_pradian);
        p0x2 = ts1[0];
        p0y2 = ts1[1];


        float  hightp0 = Math.abs(p0x1 - p0x2)/2;
        float  hightp0y = Math.abs(p0y1 - p0y2)/2;

        float ptx0 = p0x1 > p0x2 ? p0x2+hightp0 : p0x1+hightp0;
        float pty0 = p0y1 > p0y2 ? p0y2+hightp0y : p0y1+hightp0y;

        //圆弧起止点在两边上的距离
         ss0 = (int)(( pradian + strokeWidth )/2.5
                 *XitiConstant.formatDouble2(Math.sin( s0*Math.PI/180 ) ,2)
                /XitiConstant.formatDouble2(Math.sin( angle180*Math.PI/180 ) ,2));

        //用三个点画
        ts0 =  getPoint(start,end1,code == 1 || code == 2 ? short_pradian - ss0 : ss0,short_pradian);
        p0x1 = ts0[0];
        p0y1 = ts0[1] ;

        ts1 = getPoint(end2,tag0,code == 1 ? long_pradian - ss0 : ss0,long_pradian);
        p0x2 = ts1[0];
        p0y2 = ts1[1];


        //画
        Path path1 = new Path();

        path1.moveTo(p0x1, p0y1);
        path1.quadTo(ptx0, pty0,p0x2, p0y2); //二次方法
        canvas.drawPath(path1,mPaint);



    }

    //===获取线段 e->s 上距 e 为 x 的点, y 为线段长度
    private float[] getPoint(Point s,Point e,int x,int y){

        // Steps from e toward s by x out of the segment length y using integer arithmetic, so
        // x*nx/y is truncated before it becomes a float, and a y of 0 throws ArithmeticException;
        // e (0,0), s (100,50), x 30, y 111 gives (27, 13).
        int nx = s.x - e.x;
        int ny = s.y - e.y;

        float start_x = e.x ;//start
        float start_y = e.y ;
        float p1x2 = start_x+x*nx/y;
        float p1y2 = start_y+x*ny/y;

        return new float[]{p1x2, p1y2};
    }

    //***计算以 vB 为顶点的夹角角度
    private int CalcAngle(Point vA, Point vB, Point vC)
    {
        // Finds the angle at vB between the vectors to vA and to vC from their dot product and
        // acos, then converts it to degrees through formatDouble2 with 0 and an int cast. It
        // returns -1 when either vector has zero length. vA (10,0), vB (0,0), vC (0,10) gives a
        // dot product of 0 and 90.
        double AB = vA.x - vB.x;
        double BC = vA.y - vB.y;
        double AB_BC = Math.sqrt(AB * AB + BC * BC);

        double AC = vC.x - vB.x;
        double XY = vC.y - vB.y;
        double AC_XY = Math.sqrt(AC * AC + XY * XY);

        //两个向量的内积
        double BABC = AB * AC + BC * XY;

        //余弦
        double cosB = BABC / (AB_BC * AC_XY);

        if (!(AB_BC * AC_XY == 0))
        {
            //***反余弦
            double radianValue = Math.acos(cosB);
            //角度
            double degreeValue = radianValue / Math.PI * 180;

            return (int) XitiConstant.formatDouble2(degreeValue,0);
        }
        else
        {
            return -1;
        }
    }

    /**
     * Returns the apex offset after drawTriangle, or the hidden angle in degrees after
     * drawRandomTriangle.
     */
    public int getAnserAngle() {
        return anserAngle;
    }

    /**
     * Returns a question mark plus the unit when the value equals a non-zero question, and an
     * empty string when the value is 0. Otherwise it returns the number plus the unit, in decimal
     * form when isDecimal is set and truncated otherwise (6.5 becomes 6). Two dimensions equal to
     * question both show the question mark.
     */
    private String setQuestion(double question2) {
        String s = "";
        if (question2 == question && question != 0) {//加问号
            s = "?" + company;
        } else if (question2 != 0) {
            if (isDecimal) {
                s = question2 + company;
            } else {
                s = (int) question2 + company;
            }
        }

        return s;
    }


    /**
     * The listener is called at the end of every onDraw, after the view bean is saved; setting it
     * before the first layout catches the first call.
     */
    public void setLoadingFinish(ViewLoadingFinish linsenner){

        loadingFinish = linsenner;

    }
}
