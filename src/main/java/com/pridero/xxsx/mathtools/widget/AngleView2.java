/*
 * Shows an adjustable angle. A fixed ray runs right from the view's centre, and a second ray ends
 * at a draggable dot, drawn over a protractor image and a background loaded from files under path.
 * The first measure builds the rays, places the dot from angle and adds the image children, so
 * setPath and setAngle must be called before layout. Dragging keeps the dot on a circle around the
 * centre and reads the angle from 0 to 360 counter-clockwise. Releasing snaps it near multiples of
 * 90 and reports the angle through Callback; with isShowArc on, onDraw also fills the swept sector
 * and prints its rounded degrees.
 */
package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pridero.library2019.utils.UIUtils;

public class AngleView2 extends RelativeLayout {

    private ImageView imageView;
    /**
     * Touch position inside the dot at ACTION_DOWN; each ACTION_MOVE measures its offset from this
     * anchor.
     */
    float x;
    float y;
    float deltaX;
    float deltaY;
    float width;
    float height;
    /**
     * mPaint strokes both rays, mPaint1 outlines the sector and the vertex ring, mPaint2 fills the
     * sector, and mPaint3 draws the degree label.
     */
    private Paint mPaint = new Paint();
    private Paint mPaint1=new Paint();
    private Paint mPaint2 = new Paint();
    private Paint mPaint3=new Paint();
    private Callback callback;
    //判断当前view宽高是否已经初始化
    int measured=0;
    /**
     * Recomputed on every measure, while the ray points below are fixed at the first measure.
     */
    private Point centerPoint;
    /**
     * bottomLineStart and rotateLineStart are the same vertex; the fixed ray ends at the right
     * edge, so its length is half the view width.
     */
    private Point bottomLineStart;
    private Point bottomLineEnd;
    private Point rotateLineStart;
    private Point rotateLineEnd;
    //当前任务的角度
    private double angle=0;
    //是否显示扇形
    private boolean isShowArc = false;
    //当前扇形的角度
    private double arcAngle=0;
    //原view的宽高
    private int viewH;
    private int viewW;
    public String path;
    /**
     * Angle in degrees of the dragged ray, 0 to 360, counter-clockwise from the fixed ray; shared
     * by the touch handler and initXifu.
     */
    double temp_ang=0;
    private Context mContext;
    public interface Callback{
        void result(double result);
    }
    public AngleView2(Context context) {
        this(context,null);
        mContext = context;
    }

    public void initBg(){
        // Setting a background drawable also lets this RelativeLayout run its onDraw.
        Drawable mDrawable = new BitmapDrawable(BitmapFactory.decodeFile(path+"/angle_axis"+".png"));
        this.setBackground(mDrawable);
    }

    /**
     * Returns the bitmap scaled 1.3 times in both directions, or null if createBitmap throws.
     */
    private static Bitmap small(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(1.3f,1.3f); //长和宽放大缩小的比例
        Bitmap resizeBmp = null;
        try {
             resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }catch (Exception e){

        }
        return resizeBmp;
    }

    public AngleView2(final Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mPaint.setAntiAlias(true);
        //线的宽度
        mPaint.setStrokeWidth(8f);
        //结束的形状这里设置成圆形
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        //结合处的形状
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#1c9cf6"));

        mPaint1.setAntiAlias(true);
        //线的宽度
        mPaint1.setStrokeWidth(11f);
        mPaint1.setStyle(Paint.Style.STROKE);
        mPaint1.setColor(Color.parseColor("#d20000"));

        mPaint2.setAntiAlias(true);
        //线的宽度
        mPaint2.setStrokeWidth(11f);
        //结束的形状这里设置成圆形
        mPaint2.setStrokeCap(Paint.Cap.ROUND);
        //结合处的形状
        mPaint2.setStrokeJoin(Paint.Join.ROUND);
        mPaint2.setStyle(Paint.Style.FILL);
        mPaint2.setColor(Color.parseColor("#e7d1fd"));

        mPaint3.setAntiAlias(true);
        mPaint3.setStrokeWidth(11f);
        mPaint3.setTextSize(48f);
        mPaint3.setColor(Color.parseColor("#222222"));

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewW=this.getMeasuredWidth();
        viewH=this.getMeasuredHeight();
        centerPoint= new Point(viewW/2, viewH/2);
        // Only the first measure builds the points and adds children, so later measures do not add
        // duplicate ImageViews. initRotatePoint must run before initView, which places the dot at
        // rotateLineEnd.
        if (measured == 0) {
            initBg();
            measured=1;
            bottomLineStart=new Point(centerPoint.x, centerPoint.y);
            bottomLineEnd=new Point(viewW,viewH/2);
            rotateLineStart=new Point(centerPoint.x,centerPoint.y );
            initRotatePoint();
            initView();
            initScaleImage();
        }
    }

    private void initScaleImage() {
        // The protractor is viewW-100 wide with a 252:134 aspect ratio.
        ImageView imageView=new ImageView(mContext);
        LayoutParams lp = new LayoutParams(viewW-100,(viewW-100)*134/252);
        // If the file is missing under path, the loop drops path's last segment and looks in that
        // parent directory instead.
        if(BitmapFactory.decodeFile(path+"/angle_protractor"+".png")==null){
            String[] arr=path.split("/");
            String fPath = "";
            for(int i=0;i<arr.length;++i){
                if(i != arr.length - 1){
                    fPath += "/" + arr[i];
                }
                if(i == arr.length - 1){
                    fPath += "/";
                }

            }
            imageView.setImageBitmap(BitmapFactory.decodeFile(fPath+"angle_protractor.png"));
        }else {
            imageView.setImageBitmap(BitmapFactory.decodeFile(path+"/angle_protractor"+".png"));
        }
        // Centred horizontally on the vertex, with its bottom edge 9dp below the fixed ray.
        lp.leftMargin = bottomLineStart.x-(viewW-100)/2;
        lp.topMargin=bottomLineStart.y-(viewW-100)*134/252+UIUtils.dip2px(mContext,9);
        imageView.setLayoutParams(lp);
        addView(imageView);
    }

    private void initRotatePoint() {
        // The rotating ray gets the fixed ray's length. Q converts degrees to radians, and angle 0
        // gives 360/0 = Infinity and so Q = 0. Screen y grows downward, so the sine is subtracted
        // to turn positive angles upward. Example: width 800, height 600 and angle 30 give vertex
        // (400,300), length 400 and end (746,100).
        double distance = distance(bottomLineStart, bottomLineEnd);
        double Q = 2.0 * Math.PI / (360.0/angle);
        double s = Math.sin(Q);
        double c = Math.cos(Q);
        // arcAngle and temp_ang start from the same initial angle.
        arcAngle=angle;
        temp_ang=angle;
        rotateLineEnd=new Point();
        rotateLineEnd.y = (int) (rotateLineStart.y-distance*s);
        rotateLineEnd.x  = (int) (rotateLineStart.x + distance*c);
    }
    //以旋转中心为原点，按角度（度）和距离求出的点
    private Point getTextPoint(double ang,double centerPointDis){
        // Same conversion as initRotatePoint but for any radius, so it serves both the label
        // position and the dot's position on its circle.
        double Q = 2.0 * Math.PI / (360.0/ang);
        double s = Math.sin(Q);
        double c = Math.cos(Q);
        Point point=new Point();
        point.y = (int) (rotateLineStart.y-centerPointDis*s);
        point.x = (int) (rotateLineStart.x + centerPointDis*c);
        return point;
    }
    public void initView(){
        imageView=new ImageView(mContext);
        // A 22dp square dot whose centre lands on rotateLineEnd because 11dp is subtracted from
        // each margin; the touch listener sits on the dot only.
        LayoutParams lp = new LayoutParams(UIUtils.dip2px(mContext,22), UIUtils.dip2px(mContext,22));
        if(BitmapFactory.decodeFile(path+"/jh_dot_b.png")==null){
            String[] arr=path.split("/");
            String fPath = "";
            for(int i=0;i<arr.length;++i){
                if(i != arr.length - 1){
                    fPath += "/" + arr[i];
                }
                if(i == arr.length - 1){
                    fPath += "/";
                }

            }
            imageView.setImageBitmap(BitmapFactory.decodeFile(fPath+"jh_dot_b.png"));
        }else {
            imageView.setImageBitmap(BitmapFactory.decodeFile(path+"/jh_dot_b.png"));
        }
        lp.leftMargin = rotateLineEnd.x-UIUtils.dip2px(mContext,11);
        lp.topMargin = rotateLineEnd.y-UIUtils.dip2px(mContext,11);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(lp);
        addView(imageView);
        imageView.setOnTouchListener(new MyTouch());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The sector has a 40px radius around the vertex. A negative sweep from 0° draws
        // counter-clockwise on screen, matching the upward-positive angle.
        if (isShowArc) {
            //扇形的位置范围
            RectF rectF=new RectF(rotateLineStart.x - 40, rotateLineStart.y - 40, rotateLineStart.x + 40, rotateLineStart.y + 40);
            //计算红色线扫过的角度
            double v = angle(rotateLineEnd, rotateLineStart, bottomLineEnd);
            // angle() only gives 0 to 180, so the label sits on the half-angle, 70px out.
            Point textPoint = getTextPoint(v / 2, 70);
            if(rotateLineEnd.y >=rotateLineStart.y){//旋转点在底线下方，角度超过180度
                // Reflex case: 360 minus the inner angle, e.g. inner 30 becomes 330. The label
                // moves further out, to 125px.
                v=180 - v + 180;
                textPoint = getTextPoint(v/2,125);
            }
            //画线
            canvas.drawArc(rectF, 0, (float) -v, false, mPaint1);
            //画弧形
            canvas.drawArc(rectF, 0, (float) -v, true, mPaint2);
            // Adding 0.5 before the int cast rounds to the nearest degree, e.g. 44.6 shows as 45.
            Double ang_len = v+0.5;
            Integer ang =  (int)(ang_len.doubleValue());
            //画角度文字
            canvas.drawText(ang.toString() +"°",
                    textPoint.x,textPoint.y, mPaint3);

        }

        // The rays are drawn after the sector so they stay on top of its fill.
        canvas.drawLine(bottomLineStart.x, bottomLineStart.y, bottomLineEnd.x, bottomLineEnd.y, mPaint);
        canvas.drawLine(rotateLineStart.x, rotateLineStart.y, rotateLineEnd.x, rotateLineEnd.y, mPaint);
        canvas.drawCircle(bottomLineStart.x,bottomLineStart.y,6,mPaint1);
    }

    /**
     * 松手来一个吸附效果
     */
    private void initXifu(){
        // Snaps within 5 degrees of 0 (to 0.01), 90, 180, 270 and 360; e.g. 88 becomes 90 and the
        // dot moves straight above the vertex. Any other angle keeps its value but is still put
        // back on the circle.
        if(temp_ang>=0 && temp_ang < 5){
            temp_ang = 0.01;
        }else if(temp_ang> 85 && temp_ang < 95){
            temp_ang = 90;
        }else if(temp_ang> 175 && temp_ang < 185){
            temp_ang = 180;
        }else if(temp_ang > 265 && temp_ang <275){
            temp_ang = 270;
        }else if(temp_ang> 355 && temp_ang <= 360){
            temp_ang = 360;
        }
        Point temp_point;
        // The dot runs on a circle 11dp, half the dot's size, inside the end of the fixed ray.
        temp_point = getTextPoint(temp_ang,distance(bottomLineStart, bottomLineEnd)-UIUtils.dip2px(mContext,11));
        rotateLineEnd = temp_point;
        LayoutParams lp = (LayoutParams) imageView.getLayoutParams();
        lp.leftMargin = rotateLineEnd.x-UIUtils.dip2px(mContext,11);
        lp.topMargin = rotateLineEnd.y-UIUtils.dip2px(mContext,11);
        imageView.setLayoutParams(lp);
        postInvalidate();
    }


    class MyTouch implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Event coordinates are relative to the dot, which moves with each drag step,
                    // so the down point stays valid as the anchor.
                    x = event.getX();
                    y = event.getY();
                    width=imageView.getWidth();
                    height=imageView.getHeight();
                    break;
                case MotionEvent.ACTION_MOVE:
                    deltaX = event.getX() - x;
                    deltaY = event.getY() - y;
                    //旋转圆点
                    rotateLineEnd.x += (int) deltaX;
                    rotateLineEnd.y += (int) deltaY;

                    Point rotateLineEnd_temp = new Point(rotateLineEnd.x ,rotateLineEnd.y);
                    temp_ang = angle(rotateLineEnd_temp,bottomLineStart,bottomLineEnd);
                    if(rotateLineEnd.y >=rotateLineStart.y){//旋转点在底线下方，角度超过180度
                        temp_ang = 180 - temp_ang + 180;
                    }
                    Point temp_point;
                    temp_point = getTextPoint(temp_ang,distance(bottomLineStart, bottomLineEnd)-UIUtils.dip2px(mContext,11));
                    rotateLineEnd = temp_point;
                    LayoutParams lp = (LayoutParams) imageView.getLayoutParams();
                    lp.leftMargin = rotateLineEnd.x-UIUtils.dip2px(mContext,11);
                    lp.topMargin = rotateLineEnd.y-UIUtils.dip2px(mContext,11);
                    imageView.setLayoutParams(lp);
                    postInvalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    initXifu();
                    calculation();
            }
            // Returning true consumes ACTION_DOWN, which is needed to receive the later MOVE and
            // UP events.
            return true;
        }
    }



    private void calculation(){
        if (callback!=null) {
            // Reads the angle again from the snapped end rather than from temp_ang. The 0.5 is
            // added but not truncated, so a snap to 90 is reported as 90.5.
            double v = angle(rotateLineEnd, rotateLineStart, bottomLineEnd);
            Double ang_len;
            if(rotateLineEnd.y >=rotateLineStart.y){//旋转点在底线下方，角度超过180度
                v = 180 - v + 180;
            }
            ang_len = v+ 0.5;
            arcAngle = ang_len;
            callback.result(arcAngle);
        }
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setisShowArc(boolean show){
            this.isShowArc=show;
            postInvalidate();
    }

    public void setAngle(double angle){
        // Read only by initRotatePoint during the first measure; later calls do not move the dot.
        this.angle=angle;
    }

    public void setPath(String path){
        // Must be set before the first measure, when the images are loaded.
        this.path = path;
    }

    //两点的距离
    private double   distance(Point p1, Point p2) {
        int disX = Math.abs(p1.x - p2.x);
        int disY = Math.abs(p1.y - p2.y);
        double distance = Math.sqrt((disX * disX + disY * disY));
        return distance;
    }




    //返回以o为顶点、p1与p2之间的夹角（度）  (余弦定理求夹角)
    private double angle(Point p1, Point o, Point p2) {
        // The result lies in 0 to 180 and carries no turn direction, so callers check the y
        // coordinate to detect reflex angles. If p1 or p2 equals o, the divisor is 0 and the
        // result is NaN.
        double x1 = p1.x, y1 = p1.y;
        double x0 = o.x, y0 = o.y;
        double x2 = p2.x, y2 = p2.y;

        double dis_o_p1_sq = ((x1 - x0) * (x1 - x0) + (y1 - y0) * (y1 - y0));
        double dis_o_p2_sq = ((x2 - x0) * (x2 - x0) + (y2 - y0) * (y2 - y0));
        double dis_p1_p2_sq = ((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));

        double dis_o_p1 = Math.sqrt(dis_o_p1_sq);
        double dis_o_p2 = Math.sqrt(dis_o_p2_sq);
        double dis_p1_p2 = Math.sqrt(dis_p1_p2_sq);

        double cos = (dis_o_p1_sq + dis_o_p2_sq - dis_p1_p2_sq) / (2 * dis_o_p1 * dis_o_p2);

        double ang = (180/Math.PI) * Math.acos(cos);
        return ang;
    }

}
