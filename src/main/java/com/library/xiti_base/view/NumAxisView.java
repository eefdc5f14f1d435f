/*
 * Draws a horizontal number line with arrowheads and evenly spaced labelled ticks from startNum to
 * endNum in steps of caleNum, then boxes the answer ticks and joins them with curved jump arcs.
 * onDraw first runs numAxis, which rebuilds the numAxis list of tick positions and label metrics;
 * answerAign then reads that list to pick the answer ticks, and canvasAnswerLine draws the arcs
 * and their labels. Tick labels listed in blanks and arc labels listed in topBlanks are not drawn
 * but collected into editNums and topEditNums. The NumAxisAddFisinh listener is then told once, so
 * outside code can place input boxes at those positions.
 */
package com.library.xiti_base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.pridero.library2019.utils.UIUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 自定义数轴填空题、数轴解释
 */
public class NumAxisView extends View {

    //画笔宽度
    private int mPaintWidth = 5;
    //画笔颜色
    private int mPenColor = getResources().getColor(android.R.color.black);
    //画笔颜色
    private int mSignPenColor = getResources().getColor(android.R.color.holo_blue_bright);
    //画笔
    private Paint mPaint;
    //特殊画笔
    private Paint mSignPaint;
    /**
     * Refreshed from getWidth/getHeight at the start of every onDraw, so layout always uses the
     * current size.
     */
    private int mWidth = 0;
    private int mHeight = 0;
    //距离底部的高度
    private int mBottom = 100;
    //数轴竖线高度
    private int mVerticalHeight = 30;
    //开始制作数轴的开始数字
    private float startNum = 1;
    //结束数字
    private float endNum = 10;
    //刻度
    private float caleNum = 1;
    /**
     * When true, labels get one decimal place via setBigDecimal, otherwise they are truncated to
     * int; answers and blank strings must use the same format to match a label.
     */
    private boolean isDecimal = false;
    //是否是使用+号，大于答案
    private boolean isMore = true;
    //显示数轴列表
    private List<PointNumAxis> numAxis = new ArrayList<>();
    //第一个答案
    private float oneAnswer = -1;
    //第二个答案
    private float twoAnswer = -1;
    //最终答案
    private float endAnswer = -1;
    //符号
    private String symbol = "+";

    //填空题需要填空的位置
    private List<String> blanks = new ArrayList<>();
    //填空题
    private List<String> topBlanks = new ArrayList<>();
    //输入号码
    private List<PointNumAxis> editNums = new ArrayList<>();
    /**
     * Arc label positions whose text is in topBlanks; baseX/baseY hold the arc's control point
     * rather than a tick position.
     */
    private List<PointNumAxis> topEditNums = new ArrayList<>();

    /**
     * Optional callback fired after the answer arcs are drawn, once editNums and topEditNums are
     * filled.
     */
    private NumAxisAddFisinh numAxisAddFisinh;
    /**
     * Stays true after the first callback, so later draws skip it.
     */
    private boolean editAdded = false;
    public NumAxisView(Context context) {
        super(context);
        init();
    }
    public NumAxisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 初始化数据
     */
    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(mPaintWidth);
        mPaint.setColor(mPenColor);
        //改字体大小
        mPaint.setTextSize(UIUtils.dip2px(getContext(),16));
        mSignPaint = new Paint();
        mSignPaint.setAntiAlias(true);
        mSignPaint.setStyle(Paint.Style.STROKE);
        mSignPaint.setStrokeWidth(mPaintWidth);
        mSignPaint.setColor(mSignPenColor);
        mSignPaint.setTextSize(UIUtils.dip2px(getContext(),15));
    }

    /**
     * 绘画数轴
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mWidth = getWidth();
        mHeight = getHeight();
        //绘画数轴
        numAxis(canvas);
        //绘画答案
        answerAign(canvas);
    }

    /**
     * 绘画数轴
     * @param canvas 画布
     */
    private void numAxis(Canvas canvas) {
        // h is the axis baseline, mBottom pixels above the view's bottom edge.
        int h = mHeight - mBottom;
        //第一个箭头
        canvas.drawLine(0,h,mVerticalHeight,h - mVerticalHeight / 2,mPaint);
        canvas.drawLine(0,h,mVerticalHeight,h + mVerticalHeight / 2,mPaint);
        //第二个箭头
        canvas.drawLine(mWidth,h,mWidth - mVerticalHeight,h - mVerticalHeight / 2,mPaint);
        canvas.drawLine(mWidth,h,mWidth - mVerticalHeight,h + mVerticalHeight / 2,mPaint);
        //中间线
        mPaint.setStrokeWidth(mPaintWidth);
        canvas.drawLine(0,h,mWidth,h,mPaint);
        numAxis.clear();
        //每条线的距离
        float value = ((endNum - startNum) / caleNum) + 1;
        float dis = mWidth / (1 + value);
        for (int i = 0; i < value; i++) {
            //定义一个对象
            PointNumAxis cur = new PointNumAxis();
            cur.x = (i + 1) * dis;
            cur.y = h;
            float num = startNum + caleNum * i;
            // e.g. num 1.5 gives "1.5" in decimal mode but "1" otherwise, since the cast
            // truncates.
            if (isDecimal) {
                cur.num = String.valueOf(setBigDecimal(num));
            }else {
                cur.num = String.valueOf((int)(num));
            }
            numAxis.add(cur);
            // Tick mark centred vertically on the baseline, mVerticalHeight tall.
            canvas.drawLine(cur.x - mPaintWidth/2,h- mVerticalHeight/2,cur.x - mPaintWidth/2,h+mVerticalHeight/2, mPaint);
            mPaint.setStrokeWidth(mPaintWidth / 2);
            // Label is centred under the tick; its metrics are kept so answerAign can box it.
            float[] rect = caleTextWh(cur.num, cur.x, cur.y, mPaint);
            cur.textW = rect[2];
            cur.textH = rect[3];
            cur.baseX = rect[0];
            cur.baseY = rect[1];
//填空题，文字不显示
            if (!blanks.contains(cur.num)) {
                canvas.drawText(cur.num, cur.baseX, cur.baseY, mPaint);
            }
            mPaint.setStrokeWidth(mPaintWidth);
        }
    }

    /**
     * 保留一位小数
     */
    private double setBigDecimal(float value){
        // A BigDecimal built from a float holds its exact binary value (0.1f is slightly above
        // 0.1); rounding to scale 1 HALF_UP gives 0.1 back, so the label reads "0.1".
        BigDecimal decimal = new BigDecimal(value);
        //保留一位小数
        double doubleValue = decimal.setScale(1, decimal.ROUND_HALF_UP).doubleValue();
        return doubleValue;
    }

    /**
     * 画答案
     *
     * @param canvas 画布
     */
    private void answerAign(Canvas canvas) {
        // Walks ticks left to right and marks those whose label equals oneAnswer or endAnswer,
        // stopping at endAnswer. With isMore, every tick after the last match is added too. E.g.
        // oneAnswer 3, endAnswer 6 gives ticks 3,4,5,6 (one arc per step); without isMore only 3
        // and 6 (one arc).
        List<PointNumAxis> aignList = new ArrayList<>();
        String dot = "";
        editNums.clear();
        topEditNums.clear();
        for (PointNumAxis numCop : numAxis) {
            boolean aign;
            boolean endAind;
            if (isDecimal) {
                // String.valueOf(float) gives "1.5" or "3.0", matching the one-decimal label text.
                aign = String.valueOf(oneAnswer).equals(numCop.num);
                endAind = String.valueOf(endAnswer).equals(numCop.num);
            } else {
                aign = String.valueOf((int) oneAnswer).equals(numCop.num);
                endAind = String.valueOf((int) endAnswer).equals(numCop.num);
            }
            // dot holds the latest matched label so later ticks can be compared against it.
            if (aign || endAind) {
                dot = numCop.num;
                aignList.add(numCop);
                //数字是空，则让学生自己填写空格，圈内
                if (blanks.contains(numCop.num)) {
                    // editNums is cleared at the start of each draw, so every redraw rebuilds
                    // the blank ticks once.
                    editNums.add(numCop);
                } else {
                    //绘画答案框
                    int left = (int) (numCop.baseX - mVerticalHeight / 2);
                    int right = (int) (numCop.baseX + numCop.textW + mVerticalHeight / 2);
                    int top = (int) (numCop.y + mVerticalHeight / 2);
                    int bottom = (int) (numCop.baseY + mVerticalHeight / 2);
                    Rect rect = new Rect(left,top,right,bottom);
                    canvas.drawRect(rect,mSignPaint);
                }
                // Ticks after the end answer are never added.
                if (endAind) break;
            }
            // A matched tick itself is not added twice here, since its value equals dot and fails
            // the greater-than test.
            if (isMore) {
                if (!TextUtils.isEmpty(dot)) {
                    float curFloat = Float.parseFloat(numCop.num);
                    float dotFloat = Float.parseFloat(dot);
                    if (curFloat > dotFloat) {
                        aignList.add(numCop);
                    }
                }
            }
        }
        // For subtraction the list is sorted descending so the arcs run right to left from the
        // start tick down to the result.
        if(symbol.contains("-")){
            // Returns -1 when o1 is larger, which puts larger values first.
            Collections.sort(aignList, (o1, o2) -> {
                int in = 0;
                if(Float.parseFloat(o1.num) > Float.parseFloat(o2.num)){
                    in = -1;
                }
                if(Float.parseFloat(o1.num) < Float.parseFloat(o2.num)){
                    in = 1;
                }
                return in;
            });
        }
        canvasAnswerLine(canvas,aignList);
    }

    /**
     * 画答案线
     */
    private void canvasAnswerLine(Canvas canvas,List<PointNumAxis> aignList){
        // Arcs are only drawn when there are no blanks or the symbol contains "*"; otherwise just
        // the answer boxes and blank positions remain.
        String answerTop;
        //如果，没有空，画答案，如果空，只画答案的点
        if(blanks.size() == 0 || symbol.contains("*")){
            Path path = new Path();
            for (int i = 0; i < aignList.size(); i++) {
                PointNumAxis cur = aignList.get(i);
                if(i == 0){
                    // The path starts one tick height above the first answer tick.
                    path.moveTo(cur.x,cur.y - mVerticalHeight);
                }else {
                    PointNumAxis pre = aignList.get(i - 1);
                    // Control point is midway between the two ticks and 2.5 tick heights above the
                    // axis; with mVerticalHeight 30 that is y - 75, since 30 / 2 is 15 in integer
                    // math.
                    float disX = pre.x + (cur.x - pre.x)/2;
                    float disY = (cur.y - 2 * mVerticalHeight - mVerticalHeight / 2);
                    // Only the last segment gets an arrowhead, and its curve ends at the
                    // triangle's base midpoint instead of the tick, so the line meets the arrow.
                    if(i >= aignList.size()-1){
                        mSignPaint.setStyle(Paint.Style.FILL);
                        float[] baseXY = drawTrangle(canvas,mSignPaint,disX,disY,cur.x,cur.y - mVerticalHeight,mVerticalHeight / 2,10);
                        path.quadTo(disX,disY,baseXY[0],baseXY[1]);
                        mSignPaint.setStyle(Paint.Style.STROKE);
                    }else {
                        path.quadTo(disX,disY,cur.x,cur.y - mVerticalHeight);
                    }
                    // With isMore each arc is one step and shows caleNum; otherwise the single arc
                    // shows twoAnswer.
                    if (isMore) {
                        answerTop = isDecimal ? caleNum + "" : (int) caleNum + "";
                    }else {
                        answerTop = isDecimal ? twoAnswer + "" : (int) twoAnswer + "";
                    }
                    //填空题，则答案填空的位置
                    if(topBlanks.contains(answerTop)){
                        PointNumAxis nu = new PointNumAxis();
                        nu.baseY = disY;
                        nu.baseX = disX;
                        nu.num = answerTop;
                        nu.isTop = true;
                        topEditNums.add(nu);
                    }else {
                        // The symbol is prefixed, e.g. "+1" or "-3".
                        answerTop = symbol + answerTop;
                        //在半中间的数字位置
                        mSignPaint.setStrokeWidth(mPaintWidth / 2);
                        mSignPaint.setStyle(Paint.Style.FILL);
                        float[] textWh = caleTextWh(answerTop, disX, disY, mSignPaint);
                        // A "*" symbol still draws the arcs but leaves their labels out.
                        if(!symbol.contains("*")){
                            // caleTextWh puts the baseline below the given y, so subtracting a
                            // tick and a quarter lifts the text above the arc's peak.
                            canvas.drawText(answerTop,textWh[0],textWh[1] - mVerticalHeight - mVerticalHeight / 4,mSignPaint);
                        }
                        mSignPaint.setStrokeWidth(mPaintWidth);
                        mSignPaint.setStyle(Paint.Style.STROKE);
                    }
                }
            }
            // The whole path is stroked once after all segments are added, using the paint
            // restored to STROKE.
            canvas.drawPath(path,mSignPaint);
        }
        // Called at the end of the first draw only, so a redraw does not make the listener build
        // the input boxes again.
        if(numAxisAddFisinh != null && !editAdded){
            editAdded = true;
            numAxisAddFisinh.onAddFisinh();
        }
    }

    /**
     * 画三角形，返回三角形底边的中点
     * @param startX 起始点X坐标
     * @param startY 起始点Y坐标
     * @param endX   结束点X坐标
     * @param endY   结束点Y坐标
     * @param arrLen 箭头两边的线段长度，此处用来控制箭头的大小
     */
    private float[] drawTrangle(Canvas canvas, Paint paint, float startX, float startY, float endX, float endY, int arrLen,int triangleWidth) {
        // Tip at (endX,endY); the base midpoint lies arrLen back along the start→end direction and
        // the base corners triangleWidth to each side. E.g. start (0,0), end (30,40): length 50, k
        // 0.3, midpoint (21,28), offsets (8,6), corners (29,22) and (13,34), returned midpoint
        // (21,28).
        try {
            float dx = endX - startX;
            float dy = endY - startY;
            float length = (float) Math.sqrt(dx * dx + dy * dy);
            float k = arrLen / length;
            // 计算底边中点坐标
            float middleX = endX - (k * dx);
            float middleY = endY - (k * dy);
            Path path = new Path();
            path.moveTo(endX, endY);
            // 计算偏移量
            float offsetX = (triangleWidth * dy) / length;
            float offsetY = (triangleWidth * dx) / length;
            float startEndX = middleX + offsetX;
            float startEndY = middleY - offsetY;
            float endEndX = middleX - offsetX;
            float endEndY = middleY + offsetY;
            path.lineTo(startEndX, startEndY);
            path.lineTo(endEndX, endEndY);
            path.close();
            canvas.drawPath(path, paint);
            return new float[]{endEndX - (endEndX - startEndX) / 2,endEndY - (endEndY - startEndY) / 2};
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On an exception the arrow's base point falls back to the origin.
        return new float[]{0,0};
    }

    /**
     * 计算字体长度、长度 [2]
     * 高度、高度 [3]
     * 字体左点X坐标
     * 字体左点Y坐标
     */
    private float[] caleTextWh(String drawText, float x, float y, Paint paint) {
        // Height comes from the font's full top-to-bottom extent, width from the measured bounds
        // of this exact text.
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // 文字的高度
        int height = fontMetrics.bottom - fontMetrics.top;
        Rect boundsTop = new Rect();
        paint.getTextBounds(drawText, 0, drawText.length(), boundsTop);
        // 文字的长度和高度
        int top_width = boundsTop.right - boundsTop.left;
        // Integer halving of the width centres the text on x; the baseline sits half a text height
        // plus one tick height below y.
        float baseX = x - top_width / 2;
        float baseY = y + height / 2 + mVerticalHeight;
        return new float[]{baseX,baseY,top_width,height};
    }

    //设置填空位置
    public void setBlanks(List<String > blanks){
        // Stores the given list itself; the view does not redraw here, so the new blanks show on
        // the next invalidate.
        this.blanks = blanks;
    }
    //设置填空位置
    public void settopBlanks(List<String > topBlanks){
        this.topBlanks = topBlanks;
    }

    /**
     * 动态画数轴
     * @param startNum
     * @param endNum
     * @param caleNum
     * @param oneAnswer
     * @param twoAnswer
     * @param endAnswer
     * @param symbol
     * @param isDecimal
     */
    public void setAxisValues(float startNum,float endNum,float caleNum,float oneAnswer,float twoAnswer,float endAnswer,String symbol,boolean isDecimal,boolean isMore){
        // An empty symbol becomes "+". For "-", twoAnswer is made positive and oneAnswer/endAnswer
        // are swapped so the leftward scan finds the smaller result first; e.g. 8 - 3 = 5 becomes
        // one 5, two 3, end 8, and with isMore the sorted ticks 8,7,6,5 get arcs labelled "-1".
        symbol = TextUtils.isEmpty(symbol) ? "+" : symbol;
        //如果是减号，值要修改下
        if(symbol.contains("-")){
            twoAnswer = Math.abs(twoAnswer);
            float absTwo = endAnswer;
            endAnswer = oneAnswer;
            oneAnswer = absTwo;
        }
        this.startNum = startNum;
        this.endNum = endNum;
        this.caleNum = caleNum;
        this.oneAnswer = oneAnswer;
        this.twoAnswer = twoAnswer;
        this.endAnswer = endAnswer;
        this.isDecimal = isDecimal;
        this.symbol = symbol;
        this.isMore = isMore;
        // Schedules onDraw, which rebuilds the ticks and answer lists.
        invalidate();
    }

    /**
     * 动态画数线
     * @param oneAnswer
     * @param twoAnswer
     * @param endAnswer
     * @param isDecimal
     * @param isMore
     */
    public void setAxisValues(float oneAnswer,float twoAnswer,float endAnswer,boolean isDecimal,boolean isMore){
        // Keeps the current range, step and symbol, and skips the "-" swap done by the full
        // overload.
        this.oneAnswer = oneAnswer;
        this.twoAnswer = twoAnswer;
        this.endAnswer = endAnswer;
        this.isDecimal = isDecimal;
        this.isMore = isMore;
        invalidate();
    }

    public void setAxisValues(float oneAnswer,float twoAnswer,float endAnswer){
        this.oneAnswer = oneAnswer;
        this.twoAnswer = twoAnswer;
        this.endAnswer = endAnswer;
        invalidate();
    }

    /**
     * These setters only store the value; the view shows it after the next invalidate or
     * setAxisValues call.
     */
    public void setStartNum(float startNum) {
        this.startNum = startNum;
    }

    public void setEndNum(float endNum) {
        this.endNum = endNum;
    }

    public void setCaleNum(float caleNum) {
        this.caleNum = caleNum;
    }

    public void setOneAnswer(float oneAnswer) {
        this.oneAnswer = oneAnswer;
    }

    public void setTwoAnswer(float twoAnswer) {
        this.twoAnswer = twoAnswer;
    }

    public void setEndAnswer(float endAnswer) {
        this.endAnswer = endAnswer;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setDecimal(boolean decimal) {
        isDecimal = decimal;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    /**
     * 答案位置/输入位置
     */
    class PointNumAxis{
        /**
         * Tick x position and axis baseline y.
         */
        float x;
        float y;
        //字体的长宽高
        float textW;
        float textH;
        //字体左点X坐标
        float baseX;
        //字体左底Y坐标
        float baseY;
        String num;
        /**
         * True for arc label positions stored in topEditNums.
         */
        boolean isTop = false;
        @Override
        public String toString() {
            return "PointNumAxis{" +
                    "x=" + x +
                    ", y=" + y +
                    ", textW=" + textW +
                    ", textH=" + textH +
                    ", baseX=" + baseX +
                    ", baseY=" + baseY +
                    ", num='" + num + '\'' +
                    '}';
        }
    }

    /**
     * Returns the live lists, which are cleared and refilled on every draw.
     */
    public List<PointNumAxis> getTopEditNums() {
        return topEditNums;
    }

    public List<PointNumAxis> getEditNums() {
        return editNums;
    }
    public void setNumAxisEditAddFisinh(NumAxisAddFisinh addFisinh){
        this.numAxisAddFisinh = addFisinh;
    }
    /**
     * Fired after the first draw that has a listener set.
     */
    public interface NumAxisAddFisinh{
        void onAddFisinh();
    }
}
