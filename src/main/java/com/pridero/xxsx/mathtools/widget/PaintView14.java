/*
 * Shows a 7 by 7 grid of tappable dots, lets the user trace a closed polygon on it, and grades the
 * shape. Each tap highlights the dot, records its centre and appends it to list; tapping the first
 * dot again closes the shape, locks the grid and runs calculation(). onDraw strokes the open path
 * through list and, once the shape is closed, fills and outlines the polygon. calculation() drops
 * vertices that lie on a straight line, checks the vertex count against count, applies the shape
 * test chosen by type, and compares the perimeter in grid units with zhouchang before reporting
 * through callback. clean() resets everything for a new attempt.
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

public class PaintView14 extends PaintBaseView {
    /**
     * The dot tapped most recently; it shows the highlighted image until the next tap, the closing
     * tap or clean() restores the normal dot.
     */
    private PaintImageView tempImage;

    /**
     * Set to 1 after the first measure pass, so the background and the dot grid are built only
     * once even though onMeasure can run many times.
     */
    int a = 0;
    private Paint mPaint = new Paint();
    private Paint mPaint1 = new Paint();
    private Path mPath = new Path();
    private Path mPath1 = new Path();

    /**
     * Number of vertices the traced shape must have after straight-line points are removed;
     * defaults to 3.
     */
    private int count=3;
    private boolean isfinal=false;
    /**
     * Selects the shape test in calculation(), from "a" to "j"; any other value leaves the result
     * false.
     */
    private String type="a";

    /**
     * Expected perimeter in grid cells, compared with the measured perimeter in calculation().
     */
    private int zhouchang=0;

    /**
     * Tapped dots in tap order; these are the vertices onDraw draws and calculation() tests, and
     * calculation() prunes this same list.
     */
    ArrayList<PaintImageView> list=new ArrayList<>();
    /**
     * Centres of the tapped dots, including the closing tap; calculation() rebuilds it from the
     * pruned list before the shape tests read it by index.
     */
    ArrayList<Point> pointlist=new ArrayList<>();

    public PaintView14(Context context) {
        this(context,null);
    }

    public PaintView14(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;

        // mPaint strokes the traced outline; mPaint1 below fills the closed polygon in a lighter
        // colour underneath it.
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(8f);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#1c9cf6"));

        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeWidth(8f);
        mPaint1.setStrokeCap(Paint.Cap.ROUND);
        mPaint1.setStrokeJoin(Paint.Join.ROUND);
        mPaint1.setStyle(Paint.Style.FILL);
        mPaint1.setColor(Color.parseColor("#81CCF7"));


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure must run first, because initButton sizes the grid from
        // getMeasuredWidth().
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (a == 0) {
            initBg();
            a = 1;
            initButton();
        }
    }

    public void setCount(int checkCount) {
        count=checkCount;
    }

    public void setType(String s) {
        type=s;
    }

    public void setZhouCang(int zc) {
        zhouchang=zc;
    }

    public void initButton() {
        // The width is split into eighths: each cell is one eighth wide and the grid starts half a
        // cell in, so 7 cells plus two half-cell margins fill the width; a width of 800 gives
        // cells of 100 and an offset of 50.
        int winWidth = getMeasuredWidth() / 8;
        int offset = winWidth / 2;


        for (int i = 0; i < 49; i++) {
            int x = 0;
            int y = 0;
            // Both branches give the same position, because for column 0 the general formula also
            // yields offset; with cells of 100, i = 9 is row 1, column 2, so the left margin is
            // 250 and the top 150.
            if (i % 7 == 0) {
                x = offset;
                y = winWidth * (i / 7) + offset;
            } else {
                x = winWidth * (i % 7) + offset;
                y = winWidth * (i / 7) + offset;
            }

            PaintImageView imageView = new PaintImageView(context);
            // The tag holds the grid index, 0 to 48, in row order.
            imageView.setTag(i);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(winWidth, winWidth);
            layoutParams.leftMargin = x;
            layoutParams.topMargin = y;
            // If decoding path + "/jh_dot.png" gives null, the image is loaded from a folder built
            // from every segment of path except the last, each with a leading slash, plus a
            // trailing slash; "a/b/c" becomes "/a/b/".
            Bitmap bitmap1=BitmapFactory.decodeFile(path + "/jh_dot.png");
            if (bitmap1==null){
                String a[]=path.split("/");
                String b="";
                for (int k=0;k<a.length;k++){
                    if (k!=a.length-1){
                        b+="/"+a[k];
                    }
                    if (k==a.length-1){
                        b+="/";
                    }
                }
                imageView.setImageBitmap(small(BitmapFactory.decodeFile(b+"jh_dot.png")));
            }else {
                imageView.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setLayoutParams(layoutParams);

            addView(imageView);
            // A tap moves the highlight to this dot and then either closes the shape or extends
            // it.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The previously tapped dot gets its normal image back before this one is
                    // highlighted.
                    if (tempImage!=null){
                        Bitmap bitmap1=BitmapFactory.decodeFile(path + "/jh_dot.png");
                        if (bitmap1==null){
                            String a[]=path.split("/");
                            String b="";
                            for (int k=0;k<a.length;k++){
                                if (k!=a.length-1){
                                    b+="/"+a[k];
                                }
                                if (k==a.length-1){
                                    b+="/";
                                }
                            }
                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(b+"jh_dot.png")));
                        }else {
                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
                        }
                    }
                    PaintImageView imageView=(PaintImageView) view;
                    // The highlighted image uses the same folder fallback as the normal one.
                    Bitmap bitmap1=BitmapFactory.decodeFile(path + "/jh_dot_b.png");
                    if (bitmap1==null){
                        String a[]=path.split("/");
                        String b="";
                        for (int k=0;k<a.length;k++){
                            if (k!=a.length-1){
                                b+="/"+a[k];
                            }
                            if (k==a.length-1){
                                b+="/";
                            }
                        }
                        imageView.setImageBitmap(small(BitmapFactory.decodeFile(b+"jh_dot_b.png")));
                    }else {
                        imageView.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot_b.png")));
                    }
                    // The centre comes from the laid-out position, so it is the margin plus half a
                    // cell; with cells of 100 the dot at margin (250, 150) has centre (300, 200).
                    // It is stored on the view so onDraw and the tests can read it.
                    int x=imageView.getLeft() + imageView.getWidth() / 2;
                    int y=imageView.getTop() + imageView.getHeight() / 2;
                    imageView.centerX=x;
                    imageView.centerY=y;
                    Point point=new Point();
                    point.x=x;
                    point.y=y;
                    pointlist.add(point);


                    tempImage=imageView;

                    // Only a dot whose centre matches the first vertex closes the shape, and that
                    // tap is not appended, so the first vertex appears once in list; any other
                    // dot, including a repeat of a later vertex, is appended.
                    if (list.size() > 0){
                        if (imageView.centerX==list.get(0).centerX&&imageView.centerY==list.get(0).centerY){
                            Bitmap bitmap=BitmapFactory.decodeFile(path + "/jh_dot.png");
                            if (bitmap==null){
                                String a[]=path.split("/");
                                String b="";
                                for (int k=0;k<a.length;k++){
                                    if (k!=a.length-1){
                                        b+="/"+a[k];
                                    }
                                    if (k==a.length-1){
                                        b+="/";
                                    }
                                }
                                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(b+"jh_dot.png")));
                            }else {
                                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
                            }
                            // isfinal makes onDraw fill the polygon, disabling the dots stops
                            // further taps, and calculation() then grades the shape.
                            isfinal=true;
                            setViewEnable(false);
                            postInvalidate();
                            calculation();
                        }else {
                            list.add(imageView);
                            postInvalidate();
                        }
                    }else {
                        list.add(imageView);
                        postInvalidate();
                    }
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // mPath is reset only in clean(), so each draw adds the current vertices onto the same
        // path object.
        for (int i=0;i<list.size();i++){
            PaintImageView imageView=list.get(i);
            if (i==0)
                mPath.moveTo(imageView.centerX,imageView.centerY);
            else
                mPath.lineTo(imageView.centerX,imageView.centerY);
        }
        canvas.drawPath(mPath,mPaint);

        // Once the shape is closed, the polygon is filled first and its outline is then stroked
        // again with the closing edge back to the first vertex, so the outline sits on top of the
        // fill.
        if (isfinal){
            for (int i=0;i<list.size();i++){
                PaintImageView imageView=list.get(i);
                if (i==0)
                    mPath1.moveTo(imageView.centerX,imageView.centerY);
                else
                    mPath1.lineTo(imageView.centerX,imageView.centerY);
            }
            mPath1.lineTo(list.get(0).centerX,list.get(0).centerY);
            canvas.drawPath(mPath1,mPaint1);
        }

        if (isfinal){
            for (int i=0;i<list.size();i++){
                PaintImageView imageView=list.get(i);
                if (i==0)
                    mPath.moveTo(imageView.centerX,imageView.centerY);
                else
                    mPath.lineTo(imageView.centerX,imageView.centerY);
            }
            mPath.lineTo(list.get(0).centerX,list.get(0).centerY);
            canvas.drawPath(mPath,mPaint);
        }
    }

    @Override
    public void clean() {
        // Returns to an open, empty trace with the dots enabled; tempImage still refers to the
        // last dot, and only its image is restored.
        isfinal=false;
        Bitmap bitmap=BitmapFactory.decodeFile(path + "/jh_dot.png");
        if (tempImage!=null){
            if (bitmap==null){
                String a[]=path.split("/");
                String b="";
                for (int k=0;k<a.length;k++){
                    if (k!=a.length-1){
                        b+="/"+a[k];
                    }
                    if (k==a.length-1){
                        b+="/";
                    }
                }
                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(b+"jh_dot.png")));
            }else {
                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
            }
        }


        // Resetting the paths is what clears earlier strokes, since onDraw only adds to them.
        mPath.reset();
        mPath1.reset();
        list.clear();
        pointlist.clear();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#1c9cf6"));
        setViewEnable(true);
        postInvalidate();
    }

    private void calculation(){
        // deletePoint prunes the very list it is given and points arrayList at it, so after this
        // line list and arrayList are one list without the straight-line vertices.
        deletePoint(list);
        list=arrayList;

        // pointlist is rebuilt so its indices line up with the pruned vertices that the shape
        // tests read.
        pointlist.clear();
        for (int i=0;i<list.size();i++){
            Point point=new Point();
            point.x=list.get(i).centerX;
            point.y=list.get(i).centerY;
            pointlist.add(point);
        }

        boolean isright=false;
        if (isfinal){
            // The vertex count is checked after pruning, so a square tapped with an extra dot
            // midway along a side still has four vertices. Tests that read four points rely on
            // count being 4 for their type.
            if (list.size()==count){
                if(type.equals("a")){
                    isright=isSanjiaoxing();
                }else if(type.equals("b")){
                    isright=isZhengfangxing();
                }else if(type.equals("c")){
                    isright=isChangfangxing();
                }else if(type.equals("d")){
                    isright=isPingxingsibianxing();
                }else if(type.equals("e")){
                    isright=isTixing();
                }else if(type.equals("f")){
                    isright=isZhijiaoSanjiaoxing();
                }else if(type.equals("g")){
                    isright=isRuijiaoSanjiaoxing();
                }else if(type.equals("h")){
                    isright=isDunjiaoSanjiaoxing();
                }else if(type.equals("i")){
                    isright=isDengyaoSanjiaoxing();
                }else if(type.equals("j")){
                    isright=isDengbianSanjiaoxing();
                }
            }
        }

        if (isright){
            // The first point is appended again to close the loop, each step of the sum is
            // truncated to int, and the total divided by the cell width gives whole cells; with
            // cells of 100, sides of 200, 100, 200 and 100 sum to 600, which is 6.
            int length=0;
            pointlist.add(pointlist.get(0));
            for (int i=0;i<pointlist.size()-1;i++){
                length=(int) (length+distance(pointlist.get(i),pointlist.get(i+1)));
            }

            int bianchang=length/(getMeasuredWidth()/8);

            if (bianchang==zhouchang){
                isright=true;
            }else {
                isright=false;
            }

        }

        // The result is reported only if a callback has been set; a wrong vertex count or an
        // unmatched type reports false.
        if (callback!=null){
            callback.result(isright);
        }
    }

    /**
     * The list being pruned; deletePoint points it at the list it is given.
     */
    ArrayList<PaintImageView> arrayList=new ArrayList<>();
    /**
     * Removes vertices whose corner is nearly straight, so dots tapped along a side do not count
     * as corners. The angle at the middle of each consecutive triple is tested: between 177 and
     * 182 degrees (straight through) or under 2 (doubling back) removes the middle point, and the
     * list is rescanned recursively because removal changes later triples. Example: (0,0),
     * (100,0), (200,0), (200,100) gives 180 at (100,0), which is removed.
     */
    private void deletePoint(ArrayList<PaintImageView> list){
        this.arrayList=list;
        if (list.size()>2){
            for (int i=0;i<list.size()-2;i++){
                Point p0=new Point(list.get(i).centerX, list.get(i).centerY);
                Point p1=new Point(list.get(i+1).centerX, list.get(i+1).centerY);
                Point p2=new Point(list.get(i+2).centerX, list.get(i+2).centerY);
                double angle=angle(p0,p1,p2);
                // A middle point tapped on the same dot as a neighbour makes angle() divide zero
                // by zero and return NaN, which fails both ranges, so that point is kept.
                if ((177<angle&&angle<182)||(-2<angle&&angle<2)){
                    arrayList.remove(i+1);
                    deletePoint(arrayList);
                }
            }

            // The closing edge from the last point back to the first is checked separately,
            // because the loop above only looks at consecutive triples. This check needs at least
            // three points left after the earlier removals, so it is skipped otherwise.
            if (arrayList.size()<3){
                return;
            }
            // Angle at the first vertex, between the last and the second; a straight or
            // doubled-back corner there removes the first vertex.
            Point p3=new Point(arrayList.get(arrayList.size()-1).centerX, arrayList.get(arrayList.size()-1).centerY);
            Point p4=new Point(arrayList.get(0).centerX, arrayList.get(0).centerY);
            Point p5=new Point(arrayList.get(1).centerX, arrayList.get(1).centerY);
            double angle=angle(p3,p4,p5);
            if ((177<angle&&angle<182)||(-2<angle&&angle<2)){
                arrayList.remove(0);
            }

            // Then the angle at the last vertex, between the one before it and the first, on the
            // list as left by the step above; the doubling-back range here reaches 3 degrees.
            Point p6=new Point(arrayList.get(arrayList.size()-2).centerX, arrayList.get(arrayList.size()-2).centerY);
            Point p7=new Point(arrayList.get(arrayList.size()-1).centerX, arrayList.get(arrayList.size()-1).centerY);
            Point p8=new Point(arrayList.get(0).centerX, arrayList.get(0).centerY);
            double angle1=angle(p6,p7,p8);
            if ((177<angle1&&angle1<182)||(-3<angle1&&angle1<3)){
                arrayList.remove(arrayList.size()-1);
            }
        }
    }

    /**
     * This cast requires every child of the view to be a PaintImageView.
     */
    private void setViewEnable(boolean isenable){

        for(int i=0;i<getChildCount();i++){
            PaintImageView childview=(PaintImageView)getChildAt(i);
            childview.setEnabled(isenable);
        }

    }

    /**
     * Passes whenever three vertices remain, with no angle check.
     */
    private boolean isSanjiaoxing(){
        if (list.size()==3){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Reads four points in tap order, A to D, so at least four are needed. Requires equal
     * diagonals and AB = BC = CD, all compared as exact doubles with no tolerance.
     */
    private boolean isZhengfangxing(){
        boolean isZhengfangxing=false;
        double len_AC=distance(pointlist.get(0),pointlist.get(2));
        double len_BD=distance(pointlist.get(1),pointlist.get(3));
        boolean duijiaoxiangdeng=len_AC==len_BD;
        double len_AB=distance(pointlist.get(0),pointlist.get(1));
        double len_BC=distance(pointlist.get(1),pointlist.get(2));
        boolean bianchangdeng1=len_AB==len_BC;
        double len_AB1=distance(pointlist.get(0),pointlist.get(1));
        double len_CD=distance(pointlist.get(2),pointlist.get(3));
        boolean bianchangdeng2=len_AB1==len_CD;
        if (duijiaoxiangdeng&&bianchangdeng1&&bianchangdeng2){
            isZhengfangxing=true;
        }else {
            isZhengfangxing=false;
        }
        return isZhengfangxing;
    }

    /**
     * Requires equal diagonals and equal opposite sides, with AB different from BC so a square is
     * rejected. Reads four points.
     */
    private boolean isChangfangxing(){
        boolean isChangfangxing=false;
        double len_AC=distance(pointlist.get(0),pointlist.get(2));
        double len_BD=distance(pointlist.get(1),pointlist.get(3));
        boolean duijiaoxiangdeng=len_AC==len_BD;
        double len_AB=distance(pointlist.get(0),pointlist.get(1));
        double len_BC=distance(pointlist.get(1),pointlist.get(2));
        boolean bianchangbudeng1=len_AB!=len_BC;
        double len_AB1=distance(pointlist.get(0),pointlist.get(1));
        double len_CD=distance(pointlist.get(2),pointlist.get(3));
        boolean bianchangdeng2=len_AB1==len_CD;
        double len_DA=distance(pointlist.get(3),pointlist.get(0));
        boolean bianchangdeng3=len_BC==len_DA;
        if (duijiaoxiangdeng&&bianchangbudeng1&&bianchangdeng2&&bianchangdeng3){
            isChangfangxing=true;
        }else {
            isChangfangxing=false;
        }
        return isChangfangxing;
    }

    /**
     * Requires equal opposite sides and unequal diagonals, which rejects rectangles and squares; a
     * rhombus with unequal diagonals passes.
     */
    private boolean isPingxingsibianxing(){
        boolean isPingxingsibianxing=false;
        double len_AC=distance(pointlist.get(0),pointlist.get(2));
        double len_BD=distance(pointlist.get(1),pointlist.get(3));
        boolean duijiaoxiangbudeng=len_AC!=len_BD;

        double len_AB=distance(pointlist.get(0),pointlist.get(1));
        double len_BC=distance(pointlist.get(1),pointlist.get(2));
        double len_AB1=distance(pointlist.get(0),pointlist.get(1));
        double len_CD=distance(pointlist.get(2),pointlist.get(3));
        boolean bianchangbudeng2=(len_AB>len_BC||len_AB<len_BC);
        boolean bianchangdeng2=len_AB1==len_CD;
        double len_DA=distance(pointlist.get(3),pointlist.get(0));
        boolean bianchangdeng3=len_BC==len_DA;
        if (duijiaoxiangbudeng&&bianchangdeng2&&bianchangdeng3){
            isPingxingsibianxing=true;
        }else {
            isPingxingsibianxing=false;
        }
        return isPingxingsibianxing;
    }

    /**
     * Passes when exactly one pair of opposite edges is parallel, AB with CD or BC with DA,
     * reading four points as A to D.
     */
    private boolean isTixing(){
        boolean isTixing=false;
        // Each value is the signed direction of an edge against the horizontal, in degrees,
        // truncated to int. Two edges count as parallel when their values match.
        int a=(int) Math.toDegrees(Math.atan2(pointlist.get(0).y-pointlist.get(1).y,pointlist.get(0).x-pointlist.get(1).x));
        int b=(int) Math.toDegrees(Math.atan2(pointlist.get(1).y-pointlist.get(2).y,pointlist.get(1).x-pointlist.get(2).x));
        int c=(int) Math.toDegrees(Math.atan2(pointlist.get(3).y-pointlist.get(2).y,pointlist.get(3).x-pointlist.get(2).x));
        int d=(int) Math.toDegrees(Math.atan2(pointlist.get(0).y-pointlist.get(3).y,pointlist.get(0).x-pointlist.get(3).x));
        // Example: A(0,0), B(300,0), C(200,100), D(100,100) give a = c = 180, b = -45 and d =
        // -135, so exactly one pair matches and the test passes.
        if((a==c&&b!=d)||(b==d&&a!=c)){
            isTixing=true;
        }else {
            isTixing=false;
        }
        return isTixing;
    }

    /**
     * angle(p0, p1, p2) measures at its middle argument, so a, b and c are the angles at the
     * second, first and third vertices; a right angle is accepted anywhere from 85 to 95 degrees,
     * exclusive.
     */
    private boolean isZhijiaoSanjiaoxing(){
        boolean isZhijiaoSanjiaoxing=false;
        if (list.size()==3){
            double a=angle(pointlist.get(0),pointlist.get(1),pointlist.get(2));
            double b=angle(pointlist.get(1),pointlist.get(0),pointlist.get(2));
            double c=angle(pointlist.get(1),pointlist.get(2),pointlist.get(0));
            if ((a>85&&a<95)||(b>85&&b<95)||(c>85&&c<95)){
                isZhijiaoSanjiaoxing=true;
            }else {
                isZhijiaoSanjiaoxing=false;
            }
        }
        return isZhijiaoSanjiaoxing;
    }

    /**
     * All three angles must be under 87 degrees, using the same corner order as the right-triangle
     * test.
     */
    private boolean isRuijiaoSanjiaoxing(){
        boolean isRuijiaoSanjiaoxing=false;
        if (list.size()==3) {
            double a = angle(pointlist.get(0), pointlist.get(1), pointlist.get(2));
            double b = angle(pointlist.get(1), pointlist.get(0), pointlist.get(2));
            double c = angle(pointlist.get(1), pointlist.get(2), pointlist.get(0));
            if ((a < 87) && (b < 87) && (c < 87) ) {
                isRuijiaoSanjiaoxing=true;
            } else {
                isRuijiaoSanjiaoxing=false;
            }
        }
        return isRuijiaoSanjiaoxing;
    }

    /**
     * Any angle over 95 degrees passes; a largest angle from 87 to 95 passes neither this nor the
     * acute test.
     */
    private boolean isDunjiaoSanjiaoxing(){
        boolean isDunjiaoSanjiaoxing=false;
        if (list.size()==3) {
            double a = angle(pointlist.get(0), pointlist.get(1), pointlist.get(2));
            double b = angle(pointlist.get(1), pointlist.get(0), pointlist.get(2));
            double c = angle(pointlist.get(1), pointlist.get(2), pointlist.get(0));
            if ((a > 95) || (b > 95) || (c > 95) ) {
                isDunjiaoSanjiaoxing=true;
            } else {
                isDunjiaoSanjiaoxing=false;
            }
        }
        return isDunjiaoSanjiaoxing;
    }

    /**
     * Two of the three angles must be exactly equal as doubles, with no tolerance.
     */
    private boolean isDengyaoSanjiaoxing(){
        boolean isDengyaoSanjiaoxing=false;
        if (list.size()==3) {
            double a = angle(pointlist.get(0), pointlist.get(1), pointlist.get(2));
            double b = angle(pointlist.get(1), pointlist.get(0), pointlist.get(2));
            double c = angle(pointlist.get(1), pointlist.get(2), pointlist.get(0));
            if (a==b||b==c||c==a) {
                isDengyaoSanjiaoxing=true;
            } else {
                isDengyaoSanjiaoxing=false;
            }
        }
        return isDengyaoSanjiaoxing;
    }

    /**
     * All three angles must be exactly equal as doubles.
     */
    private boolean isDengbianSanjiaoxing(){
        boolean isDengbianSanjiaoxing=false;
        if (list.size()==3) {
            double a = angle(pointlist.get(0), pointlist.get(1), pointlist.get(2));
            double b = angle(pointlist.get(1), pointlist.get(0), pointlist.get(2));
            double c = angle(pointlist.get(1), pointlist.get(2), pointlist.get(0));
            if (a==b&&a==c) {
                isDengbianSanjiaoxing=true;
            } else {
                isDengbianSanjiaoxing=false;
            }
        }
        return isDengbianSanjiaoxing;
    }

    /**
     * Returns the angle at p1 between the rays to p0 and p2 in degrees, by the law of cosines: a
     * and b are the sides meeting at p1, c the opposite side. Radians are scaled by 180 / 3.1415,
     * slightly above exact, so results run from 0 to about 180.005. Example: p0 (100,0), p1 (0,0),
     * p2 (0,100) gives cosine 0 and about 90.003.
     */
    private double angle(Point p0,Point p1,Point p2){
        double angle;
        double x1=p0.x;
        double y1=p0.y;
        double x2=p1.x;
        double y2=p1.y;
        double x3=p2.x;
        double y3=p2.y;

        double v1x = (x1 - x2);
        double v1y = (y1 - y2);
        double v2x = (x3 - x2);
        double v2y = (y3 - y2);
        double v3x = (x1 - x3);
        double v3y = (y1 - y3);

        double a2 = v1x * v1x + v1y * v1y;
        double b2 = v2x * v2x + v2y * v2y;
        double c2 = v3x * v3x + v3y * v3y;

        double a = Math.sqrt(a2);
        double b = Math.sqrt(b2);
        double c = Math.sqrt(c2);

        angle = Math.acos((a2 + b2 - c2) / (a * 2 * b));

        return angle * 180 / 3.1415;
    }

}
