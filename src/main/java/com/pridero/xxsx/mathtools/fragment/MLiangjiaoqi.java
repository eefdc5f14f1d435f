/*
 * Runs an angle exercise in one of two modes chosen by the type from sendData. In mode "0" an
 * AngleView1 shows the angle from data, and the user types the measured value into a box through
 * the inherited popup keypad. In that mode a small protractor icon can be dragged, and on release
 * a full-size protractor overlay appears centred on the angle view, where it can be dragged
 * freely. In mode "1" an AngleView2 reports the user's angle through a callback into arc_angle.
 * makeCalculate passes an answer within ±2 degrees of the target.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;
import com.pridero.xxsx.mathtools.widget.AngleView1;
import com.pridero.xxsx.mathtools.widget.AngleView2;

import java.util.Iterator;
import java.util.Set;

public class MLiangjiaoqi extends BaseFragment {
    LinearLayout linearLayout,linearLayout1;
    String data,viewType;
    AngleView1 angleView;
    /**
     * Screen position of the tapped answer box; the popup layout listeners read it after click
     * returns.
     */
    int[]location;
    TextView textView;
    ImageView imageView;
    ImageView scaleImageView;//缩放的图片
    LinearLayout.LayoutParams layoutParams3;//缩放图标的初始布局参数
    /**
     * Only mode "1" writes this, truncating the callback's double.
     */
    int arc_angle;//用户自己测量的角度数


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        linearLayout=new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ll_content.addView(linearLayout);
        if(viewType.equals("0")){
            angleView=new AngleView1(mContext);
            angleView.setPath(path);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int s=dm.widthPixels;
            // The view is 105dp narrower and 70dp narrower in height than the screen width, so it
            // is wider than tall by 35dp.
            LinearLayout.LayoutParams layoutParams1=new LinearLayout.LayoutParams(s-UIUtils.dip2px(mContext,105),s-UIUtils.dip2px(mContext,70));
            layoutParams1.leftMargin=UIUtils.dip2px(mContext,15);
            layoutParams1.rightMargin=UIUtils.dip2px(mContext,15);
            layoutParams1.topMargin=UIUtils.dip2px(mContext,30);
            angleView.setLayoutParams(layoutParams1);
            // In mode "0", data must be a plain integer, the target angle used both for drawing
            // and grading.
            angleView.setAngle(Integer.parseInt(data));
            linearLayout.addView(angleView);
            initInputTextView();
            initScaleImageView();
            // NumCount and the popup are inherited from BaseFragment and must be set before the
            // answer box is tapped.
            showPopup(1,1,POPUP_DOWN);
            NumCount=3;
        }else if(viewType.equals("1")){
            AngleView2 angleView2=new AngleView2(mContext);
            angleView2.setPath(path);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int s=dm.widthPixels;
            LinearLayout.LayoutParams layoutParams1=new LinearLayout.LayoutParams(s-UIUtils.dip2px(mContext,105),s-UIUtils.dip2px(mContext,70));
            layoutParams1.leftMargin=UIUtils.dip2px(mContext,15);
            layoutParams1.rightMargin=UIUtils.dip2px(mContext,15);
            layoutParams1.topMargin=UIUtils.dip2px(mContext,65);
            angleView2.setLayoutParams(layoutParams1);
            // Mode "1" expects "target,start": for "60,30" the view opens at 30, and makeCalculate
            // grades against 60.
            angleView2.setAngle(Integer.parseInt(data.split(",")[1]));
            linearLayout.addView(angleView2);
            angleView2.setCallback(new AngleView2.Callback() {
                @Override
                public void result(double s) {
                    // The cast truncates, so 59.8 becomes 59 before grading.
                    arc_angle=(int)s;
                    mChangeBtnStatusInterface.BtnStatusChange();
                }
            });
        }
        return baseview;
    }
    /*初始化输入角度的textview*/
    private void initInputTextView(){
        LinearLayout linearLayout1=new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity= Gravity.CENTER_HORIZONTAL;
        linearLayout1.setLayoutParams(layoutParams);
        // The margin is set after setLayoutParams, but it still applies because the same params
        // object is held by the view.
        layoutParams.topMargin=UIUtils.dip2px(mContext,30);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(linearLayout1);

        textView=new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        // Id 100 becomes selectID on tap and is the key stored in map.
        textView.setId(100);
        textView.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        LinearLayout.LayoutParams linearLayoutParams=new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,50),UIUtils.dip2px(mContext,50));
        linearLayoutParams.gravity=Gravity.CENTER_VERTICAL;
        textView.setLayoutParams(linearLayoutParams);
        linearLayout1.addView(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(v);
            }
        });

        // Each keypad entry is written into the selected box and into map under that box's id.
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String content) {
                TextView textView1=(TextView)baseview.findViewById(selectID);
                if(content.equals("")){
                    map.put(textView1.getId(),"");
                }else{
                    map.put(textView1.getId(),content);
                }
                ((TextView)(baseview.findViewById(selectID))).setText(content);
                // The sum is rebuilt only once map has count entries. An empty value resets the
                // running total, so sums of entries iterated before it are dropped.
                if(map.size()==count){//填完回调接口
                    Set<Integer> set=map.keySet();
                    if(set!=null){
                        Iterator iterator=set.iterator();
                        int s=0;
                        while(iterator.hasNext()){
                            Object key=iterator.next();
                            Object value=map.get(key);
                            if(value.equals("")){
                                // 空值时重新累加
                                s=0;
                                continue;
                            }
                            s+=Integer.parseInt((String)value);
                        }
                        // Three-digit results shrink to 10dp so they fit the 50dp box. For
                        // example, "120" shows at 10dp and "45" shows at 14dp. A total of 0 is
                        // shown as empty text.
                        if(s>=100){
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,UIUtils.dip2px(mContext,10));
                            textView.setText((s!=0)?(s+""):"");
                        }else{
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,UIUtils.dip2px(mContext,14));
                            textView.setText((s!=0)?(s+""):"");
                        }
                    }
                }
            }
        });
        //添加°
        TextView textView2=new TextView(mContext);
        textView2.setText("度");
        textView2.setTextSize(18);
        textView2.setTextColor(Color.parseColor("#5e5e5e"));

        linearLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.leftMargin=UIUtils.dip2px(mContext,10);
        linearLayoutParams.gravity= Gravity.CENTER_VERTICAL;
        textView2.setGravity(Gravity.CENTER);
        textView2.setLayoutParams(linearLayoutParams);
        linearLayout1.addView(textView2);

    }
    /*初始化缩放的图片*/
    private void initScaleImageView(){//注意imageView是用来拉缩放图片呼出
        imageView=new ImageView(mContext);
        LinearLayout.LayoutParams layoutParams2=new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,60),UIUtils.dip2px(mContext,32));
        layoutParams2.gravity= Gravity.CENTER_HORIZONTAL;
        layoutParams2.topMargin=UIUtils.dip2px(mContext,10);
        // If the small image is not in path, a directory is built from path's parts minus the last
        // one. "/a/b/c" splits to "", "a", "b", "c" and yields "//a/b/", then
        // "angle_protractor_s.png" is appended.
        if(BitmapFactory.decodeFile(path+"/angle_protractor_s.png")==null) {
            String p[] = path.split("/");
            String url = "";
            for (int i = 0; i < p.length; i++) {
                if(i!=p.length-1){
                    url = url + "/"+p[i];
                }
                if(i==p.length-1){
                    url = url + "/";
                }
            }
            imageView.setImageBitmap(BitmapFactory.decodeFile(url+"angle_protractor_s.png"));
        }
        imageView.setImageBitmap(GetBitMap("angle_protractor_s.png"));
        imageView.setLayoutParams(layoutParams2);
        linearLayout.addView(imageView);
        // Keeps the icon's params object in a field; MyTouch hands it back to setLayoutParams when
        // the finger lifts.
        layoutParams3=layoutParams2;
        imageView.setOnTouchListener(new MyTouch());
    }
    /*隐藏缩放的图标*/
    private void hiddenMinimage(){
        imageView.setVisibility(View.GONE);
    }
    /*创建缩放图片*/
    private void createScaleImage(){//放大图标
        int []location=new int[2];
        angleView.getLocationOnScreen(location);
        // Screen centre of the angle view, with its y shifted by BaseLocation[1].
        Point point=new Point(location[0]+angleView.getWidth()/2,location[1]+angleView.getHeight()/2-BaseLocation[1]);
        linearLayout1=new LinearLayout(mContext);
        // These must be RelativeLayout params because MyTouch2 casts them back that way while
        // dragging. The 252×134dp overlay is centred on point.x (leftMargin = x−126dp), and its
        // top is 125dp above point.y.
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,252),UIUtils.dip2px(mContext,134));
        layoutParams.topMargin=(point.y-UIUtils.dip2px(mContext,130))+UIUtils.dip2px(mContext,5);
        layoutParams.leftMargin=point.x-UIUtils.dip2px(mContext,126);
        linearLayout1.setLayoutParams(layoutParams);
        ll_content.addView(linearLayout1);
        scaleImageView=new ImageView(mContext);

        LinearLayout.LayoutParams layoutParams1=new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,252),UIUtils.dip2px(mContext,134));
        layoutParams1.gravity= Gravity.CENTER_HORIZONTAL;
        scaleImageView.setImageBitmap(GetBitMap("angle_protractor.png"));
        scaleImageView.setLayoutParams(layoutParams1);
        linearLayout1.addView(scaleImageView);
        linearLayout1.setOnTouchListener(new MyTouch2());
    }
    /**
     * Press position and last offset, shared by both touch listeners; only one drag runs at a
     * time.
     */
    float x;
    float y;
    float deltaX;
    float deltaY;
    class MyTouch2 implements View.OnTouchListener{

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // getX and getY are relative to the moving view, so after each shift the finger is
            // back near the press point and the next delta is only the new movement.
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN://按下获取当前位置x,Y
                    //竖直方向禁止上级父件拦截触摸事件。父控件不能拦截子控件，但是可以通过requestDisallowInterceptTouchEvent方法强制父控件不拦截事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    x=event.getX();
                    y=event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    //偏移量
                    deltaX=event.getX()-x;
                    deltaY=event.getY()-y;
                    RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) MLiangjiaoqi.this.linearLayout1.getLayoutParams();
                    layoutParams.leftMargin=(int)(layoutParams.leftMargin+deltaX);
                    layoutParams.topMargin=(int)(layoutParams.topMargin+deltaY);
                    linearLayout1.setLayoutParams(layoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                    // Returns interception to the parent once the drag ends.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            // Consuming ACTION_DOWN is needed to receive the later MOVE and UP events.
            return true;
        }
    }

    class  MyTouch implements View.OnTouchListener{
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Same drag logic as MyTouch2, applied through the small icon's LinearLayout margins.
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN://按下获取当前位置x,Y
                    //竖直方向禁止上级父件拦截触摸事件。父控件不能拦截子控件，但是可以通过requestDisallowInterceptTouchEvent方法强制父控件不拦截事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    x=event.getX();
                    y=event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    //偏移量
                    deltaX=event.getX()-x;
                    deltaY=event.getY()-y;
                    LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) MLiangjiaoqi.this.imageView.getLayoutParams();
                    layoutParams.leftMargin=(int)(layoutParams.leftMargin+deltaX);
                    layoutParams.topMargin=(int)(layoutParams.topMargin+deltaY);
                    imageView.setLayoutParams(layoutParams);
                    break;
                // Releasing the small icon hands back the params stored at creation, opens the
                // large overlay and hides the icon.
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    imageView.setLayoutParams(layoutParams3);
                    createScaleImage();
                    hiddenMinimage();
                    break;
            }
            return true;
        }
    }
    @Override
    public void sendData(String type,String reallyData,String content,String require,String e,String f,String g,String h) {
        super.sendData(type,reallyData,content,require,e,f,g,h);
        viewType=type;
        // The raw string is kept; each mode parses it later, and content is ignored.
        data=reallyData;
        this.require=require;
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        if(viewType.equals("0")){
            boolean result;
            String realValue=textView.getText().toString();
            int oristationarcangle=Integer.parseInt((data));//目标角度值
            int angle=Integer.parseInt(realValue.equals("")?"0":realValue);//用户测量出来的角度
            // The answer passes within ±2 inclusive: target 60 accepts 58 to 62. An empty box
            // counts as 0.
            if((angle>=oristationarcangle-2)&&(angle<=oristationarcangle+2)){
                result=true;
            }else{
                result=false;
            }
            mCalculationInterface.Calculation(result, 1);
        }else if(viewType.equals("1")){
            boolean result;
            // The first comma field is the answer; arc_angle stays 0 if the callback never fired.
            int realAngle=Integer.parseInt(data.split(",")[0]);//正确的值
            int falseAngle=arc_angle;//用户输入的值
            if((falseAngle>=realAngle-2)&&(falseAngle<=realAngle+2)){
                result=true;
            }else{
                result=false;
            }
            mCalculationInterface.Calculation(result, 1);
        }
    }
    private void click(View view){
        // Taps do nothing unless isSubmit is set, and the button state is refreshed only on the
        // first tap.
        if(isSubmit){
            if(firstChangeBtnStatus) {
                mChangeBtnStatusInterface.BtnStatusChange();
                firstChangeBtnStatus=false;
            }
            selectID=view.getId();
            location=new int[2];
            view.getLocationOnScreen(location);
            // The first show uses whatever popwidth already holds, because the popup width is
            // unknown until it is laid out.
            pw.showAtLocation(baseview,Gravity.LEFT|Gravity.TOP,location[0]-popwidth,location[1]-UIUtils.dip2px(mContext,51));
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // After layout the popup is re-shown centred on the box's left edge and placed
                    // above it by its own height plus 20px. A box at x=400 with a popup measured
                    // at 300px gives popwidth 150 and a left edge of 250.
                    popwidth = pw.getContentView().getMeasuredWidth() / 2;
                    pw.dismiss();
                    pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP, location[0] - popwidth, location[1] - popupview.getHeight()-20);

                    // A second layout pass moves the pointer triangle under the box. Each
                    // listener removes itself after its first call.
                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int []l1=new int[2];
                            popupview.getLocationOnScreen(l1);
                            // The triangle offset is the box x minus the popup's real left edge
                            // plus 20dp. With left 250, x 400 and density 3, that is 150+60 =
                            // 210px.
                            ChangeSanjiao(location[0] - l1[0] + UIUtils.dip2px(mContext, 20));//平移三角形位置
                        }
                    });

                }
            });
        }
    }

}
