/*
 * Lays a 7-by-7 grid of tappable dot images over the view, records the tapped dots as polygon
 * vertices, strokes the outline as it grows, and once the first dot is tapped again fills the
 * closed shape and grades it. Taps feed two shared lists: list holds the tapped dot views in order
 * and pointlist their centres. onDraw traces paths through list, and calculation strips
 * near-collinear vertices, runs the one shape test chosen by type, then a base-and-height check,
 * and reports through callback. The setters are read only when the shape closes, so they must be
 * called before that tap; clean restores the state for a new attempt.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class PaintView2 extends PaintBaseView{
    /**
     * Lets onMeasure build the grid only on its first run, since measuring can happen many times.
     */
    int initFlag = 0;
    /**
     * Stroke paint for the outline; clean puts back the style and colour set in the constructor.
     */
    private Paint mPaint = new Paint();
    private Paint mPaint1 = new Paint();
    /**
     * Gains segments on every onDraw and is reset only in clean.
     */
    private Path mPath = new Path();
    private Path mPath1 = new Path();
    /**
     * Compared with the vertex count left after collinear vertices are removed, before any type
     * test runs.
     */
    private int count = 3;//图形的顶点个数
    /**
     * Set by the closing tap. It makes onDraw fill the shape, and the dots stay disabled until
     * clean.
     */
    private boolean isfinal = false;//点回起点代表图形闭合
    private String type = "a";//a三角形,b正方形,c长方形,d平行四边形,e梯形,f直角三角形,g锐角三角形,h钝角三角形,i等腰三角形,j等边三角形
    /**
     * Height, base and top are counted in grid cells; calculation turns them into pixels by
     * multiplying by the width of the first dot view. A top above zero is used only for type "e".
     */
    private int height = 1;//高的长度
    private int bottom = 1;//底的长度
    private int top = 0;//上边的长度

    /**
     * Tapped dot views in tap order. A dot other than the first can appear more than once, and
     * calculation trims this list in place.
     */
    ArrayList<PaintImageView> list = new ArrayList<PaintImageView>();
    /**
     * Gets every tapped centre, the closing tap included, until calculation rebuilds it from the
     * trimmed list so the shape tests index the same vertices as list.
     */
    ArrayList<Point> pointlist = new ArrayList<Point>();
    private Context context;
    /**
     * The last tapped dot, which shows the highlighted image until the next tap or clean.
     */
    private PaintImageView tempImage;


    /**
     * Delegates with no attributes, so both constructors set up the paints the same way.
     */
    public PaintView2(Context context) {
        this(context, null);
    }

    public PaintView2(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(8);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#1c9cf6"));

        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeWidth(8);
        mPaint1.setStrokeCap(Paint.Cap.ROUND);
        mPaint1.setStrokeJoin(Paint.Join.ROUND);
        mPaint1.setStyle(Paint.Style.FILL);
        mPaint1.setColor(Color.parseColor("#81CCF7"));
    }
    /**
     * The grid is built here and not in the constructor because initButton needs getMeasuredWidth,
     * which is known only after measuring.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(initFlag == 0){
            initBg();//设置界面的背景
            initFlag = 1;
            initButton();
        }
    }
    public void setCount(int count){
        this.count = count;
    }
    public void setType(String type){
        this.type = type;
    }
    /**
     * Setters for lengths in grid cells; see the fields they set.
     */
    public void setHeightLen(int i){
        this.height = i;
    }
    public void setBottomLen(int i){
        this.bottom = i;
    }
    public void setTopLen(int i){
        this.top = i;
    }

    /**
     * deletePoint points this at the list it is given and removes from it in place, so after
     * calculation it and list are the same object.
     */
    ArrayList<PaintImageView> arrayList = new ArrayList<PaintImageView>();
    public void initButton(){
        // One cell is an eighth of the width and a margin is half a cell. Column c and row r sit
        // at c*gride+dot and r*gride+dot, so seven columns span from dot to 7*gride+dot. Example:
        // width 800 gives gride 100 and dot 50; index 10 is column 3, row 1, at left 350 and top
        // 150.
        int gride = getMeasuredWidth()/8;
        int dot = gride/2;
        int x_temp = 0;
        int y_temp = 0;
        // 49 dots: i%7 is the column and i/7 the row. The column-zero branch gives the same
        // margins as the general formula.
        for (int i = 0;i<49;i++){
            int y1 = i%7;
            if(y1==0){
                x_temp = dot;
                y_temp = i/7*gride+dot;
            }else{
                x_temp = y1*gride+dot;
                y_temp = i/7*gride+dot;
            }

            PaintImageView imageview = new PaintImageView(context);
            // The tag is the grid index 0 to 48.
            imageview.setTag(i);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(gride,gride);
            param.leftMargin=x_temp;
            param.topMargin=y_temp;
            // If the dot image can't be decoded from path, the loop rebuilds path without its last
            // segment and ending in a slash, so the file is looked up one directory higher. The
            // same fallback appears before every image load below.
            Bitmap bitmap = BitmapFactory.decodeFile(path+"/jh_dot.png");
            if(bitmap==null){
                String []a = path.split("/");
                String b="";
                for(int j =0;j<a.length;j++){
                    if(j!=(a.length-1)){
                        b= b+"/"+a[j];
                    }
                    if(j==(a.length-1)){
                        b= b+"/";
                    }
                }
                imageview.setImageBitmap(small(BitmapFactory.decodeFile(b+"jh_dot.png")));
            }else{
                imageview.setImageBitmap(small(BitmapFactory.decodeFile(path+"/jh_dot.png")));
            }

            imageview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageview.setLayoutParams(param);
            addView(imageview);

            // Order of a tap: restore the previous dot's normal image, highlight this dot, record
            // its centre, then either close the shape or append the dot.
            imageview.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(tempImage!=null){
                        Bitmap bitmap = BitmapFactory.decodeFile(path+"/jh_dot.png");
                        if(bitmap==null){
                            String []a = path.split("/");
                            String b="";
                            for(int j =0;j<a.length;j++){
                                if(j!=(a.length-1)){
                                    b= b+"/"+a[j];
                                }
                                if(j==(a.length-1)){
                                    b= b+"/";
                                }
                            }
                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(b+"jh_dot.png")));
                        }else{
                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path+"/jh_dot.png")));
                        }

                    }

                    PaintImageView imageview = (PaintImageView) v;
                    Bitmap bitmap = BitmapFactory.decodeFile(path+"/jh_dot_b.png");
                    if(bitmap==null){
                        String []a = path.split("/");
                        String b="";
                        for(int j =0;j<a.length;j++){
                            if(j!=(a.length-1)){
                                b= b+"/"+a[j];
                            }
                            if(j==(a.length-1)){
                                b= b+"/";
                            }
                        }
                        imageview.setImageBitmap(small(BitmapFactory.decodeFile(b+"jh_dot_b.png")));
                    }else{
                        imageview.setImageBitmap(small(BitmapFactory.decodeFile(path+"/jh_dot_b.png")));
                    }

                    // Centre from the laid-out bounds; with gride 100 and left 350 the centre x is
                    // 400. It is stored on the view because onDraw, getOtherPoint and the closing
                    // test read centerX and centerY.
                    int x = imageview.getLeft() + imageview.getWidth() / 2;
                    int y = imageview.getTop() + imageview.getHeight() / 2;
                    imageview.centerX =x;
                    imageview.centerY = y;
                    Point point = new Point();
                    point.x = x;
                    point.y = y;
                    pointlist.add(point);
                    tempImage = imageview;

                    // The first tap always starts the list. After that, a tap whose centre matches
                    // the first vertex closes the shape instead of being appended.
                    if(list.size()>0) {
                        if (imageview.centerX == list.get(0).centerX && imageview.centerY == list.get(0).centerY) {
                            // The closing dot is the first vertex, so its highlight is undone
                            // right away and no dot stays highlighted.
                            Bitmap bitmap1 = BitmapFactory.decodeFile(path+"/jh_dot.png");
                            if(bitmap1==null){
                                String []a = path.split("/");
                                String b="";
                                for(int j =0;j<a.length;j++){
                                    if(j!=(a.length-1)){
                                        b= b+"/"+a[j];
                                    }
                                    if(j==(a.length-1)){
                                        b= b+"/";
                                    }
                                }
                                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(b+"jh_dot.png")));
                            }else{
                                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path+"/jh_dot.png")));
                            }

                            isfinal = true;
                            // Disabled dots take no clicks, which freezes the shape until clean
                            // enables them again.
                            setViewEnable(false);
                            PaintView2.this.postInvalidate();
                            // calculation runs inside this click while postInvalidate only
                            // schedules a redraw, so the fill is drawn from the list after
                            // collinear vertices are removed.
                            calculation();
                        } else {
                            // Any other dot is appended, even one already in the list.
                            list.add(imageview);
                            PaintView2.this.postInvalidate();
                        }
                    }else{
                        list.add(imageview);
                        PaintView2.this.postInvalidate();
                    }
                }
            });
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // First pass: the open outline through the vertices in tap order.
        for(int i =0;i<list.size();i++){//先画一次
            PaintImageView image = list.get(i);
            if(i==0){
                mPath.moveTo(image.centerX,image.centerY);
            }else{
                mPath.lineTo(image.centerX,image.centerY);
            }
        }
        canvas.drawPath(mPath,mPaint);

        // Once closed, the path is closed back to the first vertex and filled. isfinal is set only
        // when the list is non-empty, so reading element 0 is always within range here.
        if(isfinal) {
            for (int i = 0; i < list.size(); i++) {//再画一次
                PaintImageView image = list.get(i);
                if (i == 0) {
                    mPath1.moveTo(image.centerX, image.centerY);
                } else {
                    mPath1.lineTo(image.centerX, image.centerY);
                }

            }
            mPath1.lineTo(list.get(0).centerX,list.get(0).centerY);
            canvas.drawPath(mPath1, mPaint1);

        }
        // The outline is stroked again after the fill so the border shows above it; swapping these
        // two blocks would hide the border under the fill.
        if(isfinal) {
            for (int i = 0; i < list.size(); i++) {//再画一次
                PaintImageView image = list.get(i);
                if (i == 0) {
                    mPath.moveTo(image.centerX, image.centerY);
                } else {
                    mPath.lineTo(image.centerX, image.centerY);
                }

            }
            mPath.lineTo(list.get(0).centerX, list.get(0).centerY);
            canvas.drawPath(mPath, mPaint);
        }

    }

    @Override
    public void clean() {
        // Resets everything a tap or calculation changed: the last dot's image, both paths, both
        // lists, the outline paint and the dots' enabled state, then redraws.
        isfinal = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path+"/jh_dot.png");
        if(tempImage!=null){
            if(bitmap==null){
                String []a = path.split("/");
                String b="";
                for(int j =0;j<a.length;j++){
                    if(j!=(a.length-1)){
                        b= b+"/"+a[j];
                    }
                    if(j==(a.length-1)){
                        b= b+"/";
                    }
                }
                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(b+"jh_dot.png")));
            }else{
                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path+"/jh_dot.png")));
            }
        }

        mPath.reset();
        mPath1.reset();
        list.clear();
        pointlist.clear();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#1c9cf6"));
        setViewEnable(true);
        PaintView2.this.postInvalidate();
    }
    //计算结果
    private void calculation(){
        // Trims list in place; the assignment below then makes list and arrayList the same object.
        deletePoint(list);
        list = arrayList;//去除共线点后
        // Rebuilt from the trimmed list so that the pointlist indices in the shape tests line up
        // with list.
        pointlist.clear();
        boolean result = false;
        for(int i = 0;i<list.size();i++){
            Point point = new Point();
            point.x = list.get(i).centerX;
            point.y = list.get(i).centerY;
            pointlist.add(point);
        }

        if(isfinal){
            // The test runs only when the trimmed vertex count equals count. An unknown type
            // leaves result false.
            if(list.size()==count){
                if(type.equals("a")){//三角形
                    result = isSanjiaoxing();
                }else if(type.equals("b")){//正方形
                    result = isZhengfangxing();
                }else if(type.equals("c")){//长方形
                    result = isChangfangxing();
                }else if(type.equals("d")){//平行四边形
                    result = isPingxingsibianxing();
                }else if(type.equals("e")){//梯形
                    result = isTixing();
                }else if(type.equals("f")){//直角三角形
                    result = isZhijiaoSanjiaoxing();
                }else if(type.equals("g")){//锐角三角形
                    result = isRuijiaoSanjiaoxing();
                }else if(type.equals("h")){//钝角三角形
                    result = isDunjiaoSanjiaoxing();
                }else if(type.equals("i")){//等腰三角形
                    result = isDengyaoSanjiaoxing();
                }else if(type.equals("j")){//等边三角形
                    result = isDengbianSanjiaoxing();
                }
            }
            // Side check: len1 = bottom*gride and len2 = height*gride. Each edge i to i+1,
            // wrapping at the end, whose truncated length equals len1 exactly is treated as the
            // base. Any base that passes sets result true. Example: gride 100, bottom 3, height 2
            // needs a 300-px edge with the other vertices 197 to 203 px from its line.
            if(result){
                int len1 = bottom*list.get(0).getWidth();
                int len2 = height*list.get(0).getWidth();
                result = false;
                for(int i=0;i<list.size();i++){
                    Point p1= new Point(list.get(i).centerX,list.get(i).centerY);//顶点
                    Point p2= new Point();
                    if(i==(list.size()-1)){
                        p2.x = list.get(0).centerX;
                        p2.y = list.get(0).centerY;
                    }else{
                        p2.x = list.get(i+1).centerX;
                        p2.y = list.get(i+1).centerY;
                    }
                    if((int)distance(p1,p2)==len1){
                        ArrayList<Point> list1 = getOtherPoint(p1,p2);
                        // Triangle: the single other vertex must lie within 3 px of the height.
                        if(list1.size()==1){
                            int res1 = (int)distancePointToLine(list1.get(0),p1,p2);
                            if(res1>=len2-3&&res1<=len2+3){
                                result = true;
                            }
                        }else if(list1.size()==2){
                            // Trapezoid with a top: both other vertices are within 3 px of each
                            // other and of the height, and their distance apart is within 5 px of
                            // top*gride.
                            if(type.equals("e")&&top>0){
                                double res1 = distancePointToLine(list1.get(0),p1,p2);
                                double res2 = distancePointToLine(list1.get(1),p1,p2);
                                int len11 = (int)res1;
                                int len22 = (int)res2;
                                if(len11>=len22-3&&len11<=len22+3&&len22>=len2-3&&len22<=len2+3){
                                    double res3 = distance(list1.get(0),list1.get(1));
                                    int len3 = top*list.get(0).getWidth();
                                    if(res3>=(len3-5)&&res3<=(len3+5)){
                                        result = true;
                                    }

                                }
                            }else{
                                // Other four-vertex shapes: both other vertices must sit at the
                                // height within 3 px, which makes them level with the base.
                                double res1 = distancePointToLine(list1.get(0),p1,p2);
                                double res2 = distancePointToLine(list1.get(1),p1,p2);
                                int len11 = (int)res1;
                                int len22 = (int)res2;
                                if(len11>=len22-3&&len11<=len22+3&&len22>=len2-3&&len22<=len2+3){
                                    result = true;
                                }
                            }
                        }else{
                            // Three or more other vertices set result false, even if an earlier
                            // base had passed.
                            result = false;
                        }
                    }
                }
            }

        }
        // The reported result is false if the shape never closed, the count differs, the type test
        // fails or no edge passes the side check.
        if(callback!=null){
            callback.result(result);
        }
    }
    //点到直线的距离
    private double distancePointToLine(Point point, Point point1, Point point2) {
        // Perpendicular distance from point to the line through point1 and point2. The hypotenuse
        // is d1, the leg along the line is d1 times the cosine at point1, and Pythagoras gives the
        // other leg. Example: point (0,3), point1 (0,0), point2 (4,0) gives d1 3, cosine 0,
        // distance 3.
        double d1 = distance(point, point1);// 斜边，顶点到第一个控制点
        double cosA = angleCosx(point, point1, point2);
        double d = d1 * cosA;// 邻边边，顶点到直线上的点的距离
        // 利用勾股定理，由斜边和邻边求对边
        double distance = Math.sqrt(d1 * d1 - d * d);
        return distance;
    }

    //去除相邻共线的点，重复更新临时list
    private void deletePoint(ArrayList<PaintImageView> list) {
        // Scans each run of three consecutive vertices. If the middle angle is near 180 (a
        // straight run) or near 0 (the path doubles back), it drops the middle vertex and recurses
        // on the shortened list. It then tests the two corners that wrap around the end. Example:
        // three dots in one row give about 180.005 at the middle one, which is removed.
        arrayList = list;
        // Fewer than three vertices form no corner, and the wrap tests below read indices 0 and 1.
        if (list.size() <= 2) {
            return;
        }
        for (int i = 0; i < list.size() - 2; ) {

            Point point1 = new Point(list.get(i).centerX,
                    list.get(i).centerY);
            Point point2 = new Point(list.get(i + 1).centerX,
                    list.get(i + 1).centerY);
            Point point3 = new Point(list.get(i + 2).centerX,
                    list.get(i + 2).centerY);
            double angle = angle(point1, point2, point3);
            if ((177 < angle && angle < 182) || (-2 < angle && angle < 2)) {
                arrayList.remove(i + 1);
                deletePoint(arrayList);
            }
            i++;
        }
        // Corner at vertex 0, between the last vertex and vertex 1; if it is straight, the old
        // vertex 1 becomes the start.
        double angle1 = angle(
                new Point(arrayList.get((arrayList.size() - 1)).centerX,
                        arrayList.get((arrayList.size() - 1)).centerY),
                new Point(arrayList.get(0).centerX,
                        arrayList.get(0).centerY),
                new Point(arrayList.get(1).centerX,
                        arrayList.get(1).centerY));
        if ((177 < angle1 && angle1 < 182) || (-2 < angle1 && angle1 < 2)) {
            arrayList.remove(0);
        }
        // Removing vertex 0 can leave two vertices, and the next test reads index size-2.
        if (arrayList.size() <= 2) {
            return;
        }

        double angle2 = angle(
                new Point(arrayList.get((arrayList.size() - 2)).centerX,
                        arrayList.get((arrayList.size() - 2)).centerY),
                new Point(arrayList.get(arrayList.size() - 1).centerX,
                        arrayList.get(arrayList.size() - 1).centerY),
                new Point(arrayList.get(0).centerX,
                        arrayList.get(0).centerY));
        // Corner at the last vertex, between the second-to-last vertex and vertex 0; the near-zero
        // window here is ±3 degrees instead of ±2.
        if ((177 < angle2 && angle2 < 182) || (-3 < angle2 && angle2 < 3)) {
            arrayList.remove(arrayList.size() - 1);
        }
    }

    private void setViewEnable(boolean b) {
        // Each child is cast to PaintImageView, matching the dots initButton adds.
        for (int x = 0; x < getChildCount(); x++) {
            ((PaintImageView) getChildAt(x)).setEnabled(b);
        }
    }

    // 余弦定理，只用三点的距离就可求得夹角的余弦值
    private double angleCosx(Point p, Point p1, Point p2) {

        // Cosine of the angle at p1 between the rays to p and p2, by the law of cosines. ac2 is
        // the squared length p–p1, bc2 is p2–p1 and ab2 is p–p2. Example: p (0,3), p1 (0,0), p2
        // (4,0) gives (9+16-25)/(2*3*4) = 0.
        double ax = p.x;
        double ay = p.y;
        double bx = p1.x;
        double by = p1.y;
        double cx = p2.x;
        double cy = p2.y;
        double ac2 = (ax - bx) * (ax - bx) + (ay - by) * (ay - by);
        double bc2 = (cx - bx) * (cx - bx) + (cy - by) * (cy - by);
        double ab2 = (ax - cx) * (ax - cx) + (ay - cy) * (ay - cy);

        double ab = Math.sqrt(ac2);
        double bc = Math.sqrt(bc2);
        double ac = Math.sqrt(ab2);
        return (ac2 + bc2 - ab2) / (2 * ab * bc);

    }
    //得到游离点
    private ArrayList<Point> getOtherPoint(Point p1, Point p2){
        // Vertices of list other than the edge ends p1 and p2, matched by centre: one for a
        // triangle, two for a quadrilateral. A repeat of p1 or p2 is left out as well.
        ArrayList<Point> list1 = new ArrayList<Point>();
        for(int i=0;i<list.size();i++){
            PaintImageView imageView = list.get(i);
            boolean bb = p1.x!=imageView.centerX||p1.y!=imageView.centerY;
            boolean aa = p2.x!=imageView.centerX||p2.y!=imageView.centerY;
            if(bb&&aa){
                Point point = new Point();
                point.x = imageView.centerX;
                point.y = imageView.centerY;
                list1.add(point);
            }
        }
        return list1;
    }
    //是否是三角形
    private boolean isSanjiaoxing(){
        // calculation has already matched the count, so with count 3 this passes for any three
        // vertices.
        return list.size()==3?true:false;
    }
    //是否是正方形
    private boolean isZhengfangxing(){
        // Needs equal diagonals, side 0-1 equal to side 1-2, and side 0-1 equal to side 2-3. Grid
        // centres are integers, so equal squared lengths are exact and give identical square
        // roots, which lets exact double comparison work.
        double a1 = distance(pointlist.get(0),pointlist.get(2));
        double a2 = distance(pointlist.get(1),pointlist.get(3));
        double a3 = distance(pointlist.get(0),pointlist.get(1));
        double a4 = distance(pointlist.get(1),pointlist.get(2));
        double a5 = distance(pointlist.get(0),pointlist.get(1));
        double a6 = distance(pointlist.get(2),pointlist.get(3));
        return (a1==a2)&&(a3==a4)&&(a5==a6)?true:false;
    }
    //是否是长方形
    private boolean isChangfangxing(){
        // Equal diagonals and both pairs of opposite sides equal, with adjacent sides 0-1 and 1-2
        // unequal, so a square does not count.
        double a1 = distance(pointlist.get(0),pointlist.get(2));
        double a2 = distance(pointlist.get(1),pointlist.get(3));
        double a3 = distance(pointlist.get(0),pointlist.get(1));
        double a4 = distance(pointlist.get(1),pointlist.get(2));
        double a5 = distance(pointlist.get(0),pointlist.get(1));
        double a6 = distance(pointlist.get(2),pointlist.get(3));
        return (a1==a2)&&(a3!=a4)&&(a5==a6)&&(a4==distance(pointlist.get(3),pointlist.get(0)))?true:false;
    }
    //是否是平行四边形
    private boolean isPingxingsibianxing(){
        // Both pairs of opposite sides equal with unequal diagonals, so rectangles and squares do
        // not count.
        double a1 = distance(pointlist.get(0),pointlist.get(2));
        double a2 = distance(pointlist.get(1),pointlist.get(3));
        double a3 = distance(pointlist.get(0),pointlist.get(1));
        double a4 = distance(pointlist.get(1),pointlist.get(2));
        double a5 = distance(pointlist.get(0),pointlist.get(1));
        double a6 = distance(pointlist.get(2),pointlist.get(3));
        int a7 = Double.compare(a3,a4);
        return (a1!=a2)&&(a5==a6)&&(a4==distance(pointlist.get(3),pointlist.get(0)))?true:false;
    }
    //是否是梯形
    private boolean isTixing(){
        // Each value is the angle of an edge against a horizontal ray, formed by a point 10px to
        // the right, truncated to whole degrees and negated when the edge points upward; equal
        // values for opposite edges mark a parallel pair, and the trapezoid needs exactly one such pair.
        int a1 = (int)angle(pointlist.get(0),pointlist.get(1),new Point(pointlist.get(1).x+10,pointlist.get(1).y)) * (pointlist.get(0).y<pointlist.get(1).y?-1:1);
        int a2 = (int)angle(pointlist.get(1),pointlist.get(2),new Point(pointlist.get(2).x+10,pointlist.get(2).y)) * (pointlist.get(1).y<pointlist.get(2).y?-1:1);
        int a5 = (int)angle(pointlist.get(3),pointlist.get(2),new Point(pointlist.get(2).x+10,pointlist.get(2).y)) * (pointlist.get(3).y<pointlist.get(2).y?-1:1);
        int a6 = (int)angle(pointlist.get(0),pointlist.get(3),new Point(pointlist.get(3).x+10,pointlist.get(3).y)) * (pointlist.get(0).y<pointlist.get(3).y?-1:1);
        // Example: vertices (0,0), (300,0), (200,100), (100,100) give a1 and a5 both 180 (the
        // horizontal edges), a2 -45 and a6 -135, so exactly one pair is parallel and the result is
        // true.
        return ((a1==a5)&&(a2!=a6))||((a2==a6)&&(a1!=a5))?true:false;
    }
    //是否是直角三角形
    private boolean isZhijiaoSanjiaoxing(){
        boolean isTrue = false;
        if(list.size()==3){
            // a1 is the angle at vertex 1, a2 at vertex 0 and a3 at vertex 2. This test needs one
            // of them strictly between 85 and 95.
            double a1 = angle(pointlist.get(0),pointlist.get(1),pointlist.get(2));
            double a2 = angle(pointlist.get(1),pointlist.get(0),pointlist.get(2));
            double a3 = angle(pointlist.get(1),pointlist.get(2),pointlist.get(0));//三个角有一个是直角
            if((a1>85&&a1<95)||(a2>85&&a2<95)||(a3>85&&a3<95)){
                isTrue = true;
            }else{
                isTrue = false;
            }
        }
        return isTrue;
    }
    //是否是锐角三角形
    private boolean isRuijiaoSanjiaoxing(){
        boolean isTrue = false;
        if(list.size()==3){
            // All three angles must be below 87, so a triangle whose largest angle is from 87 to
            // 95 passes neither this test nor the obtuse one.
            double a1 = angle(pointlist.get(0),pointlist.get(1),pointlist.get(2));
            double a2 = angle(pointlist.get(1),pointlist.get(0),pointlist.get(2));
            double a3 = angle(pointlist.get(1),pointlist.get(2),pointlist.get(0));//三个角都是锐角
            if(a1<87&&a2<87&&a3<87){
                isTrue = true;
            }else{
                isTrue = false;
            }
        }
        return isTrue;
    }
    //是否是钝角三角形
    private boolean isDunjiaoSanjiaoxing(){
        boolean isTrue = false;
        if(list.size()==3){
            // Any angle above 95 counts as obtuse.
            double a1 = angle(pointlist.get(0),pointlist.get(1),pointlist.get(2));
            double a2 = angle(pointlist.get(1),pointlist.get(0),pointlist.get(2));
            double a3 = angle(pointlist.get(1),pointlist.get(2),pointlist.get(0));//三个角有一个是钝角
            if((a1>95)||(a2>95)||(a3>95)){
                isTrue = true;
            }else{
                isTrue = false;
            }
        }
        return isTrue;
    }
    //是否是等腰三角形
    private boolean isDengyaoSanjiaoxing(){
        boolean isTrue = false;
        if(list.size()==3){
            // The comparison is exact. On grid points the squared lengths are whole numbers, so
            // two equal sides feed the same values into angle, and the two matching angles come
            // out as identical doubles.
            double a1 = angle(pointlist.get(0),pointlist.get(1),pointlist.get(2));
            double a2 = angle(pointlist.get(1),pointlist.get(0),pointlist.get(2));
            double a3 = angle(pointlist.get(1),pointlist.get(2),pointlist.get(0));//三个角中两个角相等
            if((a1==a2)||(a2==a3)||(a3==a1)){
                isTrue = true;
            }else{
                isTrue = false;
            }
        }
        return isTrue;
    }
    //是否是等边三角形
    private boolean isDengbianSanjiaoxing(){
        boolean isTrue = false;
        if(list.size()==3){
            // Exact equality of all three angles, computed as in the isosceles test.
            double a1 = angle(pointlist.get(0),pointlist.get(1),pointlist.get(2));
            double a2 = angle(pointlist.get(1),pointlist.get(0),pointlist.get(2));
            double a3 = angle(pointlist.get(1),pointlist.get(2),pointlist.get(0));//三个角都相等
            if((a1==a2)&&(a2==a3)){
                isTrue = true;
            }else{
                isTrue = false;
            }
        }
        return isTrue;
    }
    // 余弦定理，由三点的距离求夹角的角度
    private double angle(Point p, Point p1, Point p2) {

        // Same law-of-cosines setup as angleCosx, then acos is converted to degrees with pi taken
        // as 3.1415. A straight angle therefore comes out at about 180.005 and a right angle at
        // about 90.003, which fall inside the windows used by deletePoint and the triangle tests.
        double ax = p.x;
        double ay = p.y;
        double bx = p1.x;
        double by = p1.y;
        double cx = p2.x;
        double cy = p2.y;
        double ac2 = (ax - bx) * (ax - bx) + (ay - by) * (ay - by);
        double bc2 = (cx - bx) * (cx - bx) + (cy - by) * (cy - by);
        double ab2 = (ax - cx) * (ax - cx) + (ay - cy) * (ay - cy);

        double ab = Math.sqrt(ac2);
        double bc = Math.sqrt(bc2);
        double ac = Math.sqrt(ab2);

        double len3 = (ac2 + bc2 - ab2);
        double len4 = (2 * ab * bc);
        double len5 = len3 / len4;
        double acos = Math.acos(len5);
        return 180 * acos / 3.1415;

    }
}
