/*
 * Layout that draws a soft rounded shadow behind its first child and makes the whole container act
 * as a press-styled button. ACTION_DOWN gives the child a pressed background and hides the shadow.
 * Dragging outside the bounds restores the normal look and cancels the click, and ACTION_UP inside
 * restores the look and fires the stored click listener. Listeners that callers set are stored
 * rather than registered, so the container's own onTouch stays the view's only touch listener.
 */
package com.pridero.videolearn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.pridero.videolearn.R;
import com.library.xiti_base.utils.UIUtils;

public class ShadowContainer extends RelativeLayout implements View.OnTouchListener {


    /**
     * 是否有阴影背景
     */
    private boolean hasShadow = true;
    /**
     * 阴影的角度
     */
    private int shadowRound;
    /**
     * 阴影的颜色
     */
    private int shadowColor;
    /**
     * Set once a drag leaves the bounds. It cancels the click for the rest of the gesture and is
     * cleared on the next ACTION_DOWN.
     */
    private boolean pressMoveOut = false;
    private OnTouchListener mTouchListener;
    private OnClickListener mClickListener;


    public ShadowContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public ShadowContainer(Context context) {
        this(context, null);
    }

    public ShadowContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Software rendering is needed for Paint.setShadowLayer on shapes, which
        // hardware-accelerated canvases on older Android versions do not draw.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null); // 关闭硬件加速
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowContainer);
            // The XML path defaults the corner radius to 15 dp, while code-only construction uses
            // 5 dp, so the two paths give different corners.
            shadowRound = typedArray.getDimensionPixelSize(R.styleable.ShadowContainer_shadowRound, UIUtils.dip2px(getContext(), 15));
            shadowColor = typedArray.getColor(R.styleable.ShadowContainer_shadowColor, getResources().getColor(R.color.a204b670f));
        }else{
            shadowRound = UIUtils.dip2px(getContext(),5);
            shadowColor = getResources().getColor(R.color.a204b670f);
        }
          // Calls super because this class's own setOnTouchListener only stores the listener;
          // registering itself here is what makes onTouch run.
          super.setOnTouchListener(this);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (hasShadow) {
            Paint paint = new Paint();
            paint.setColor(getResources().getColor(R.color.a20000000));
            paint.setStyle(Paint.Style.FILL);

            // 打开抗锯齿
            paint.setAntiAlias(true);
            // The shadow's blur and downward offset are both 5 dp, and it is tinted with a darker
            // shade of shadowColor.
            paint.setShadowLayer(UIUtils.dip2px(getContext(), 5), 0, UIUtils.dip2px(getContext(), 5), getDarkerColor(shadowColor)); // 设置阴影

            // Requires at least one child. The shadow rectangle copies that child's bounds in this
            // layout's coordinates.
            View child = getChildAt(0);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();

            RectF r = new RectF(left, top, right, bottom);					// 阴影所在的区域(还需根据阴影要显示的方向来确定)

            canvas.drawRoundRect(r, shadowRound, shadowRound, paint);		// 绘制背景(画出Shadow区域)
            canvas.save();
        }
        // Children are drawn after the shadow, so the shadow sits behind them.
        super.dispatchDraw(canvas);									// 绘制内容
    }

    //获取较深的颜色
    private int getDarkerColor(int color) {
        //将RGB转换为HSV
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);

        //降低明度
        final float FACTOR = 0.1f;
        // Raises saturation and lowers brightness by 0.1 on the 0–1 scale: HSV (200, 0.5, 0.8)
        // becomes (200, 0.6, 0.7). HSVToColor returns a fully opaque colour, dropping the input's
        // alpha.
        hsv[1] += FACTOR;
        hsv[2] -= FACTOR;

        return Color.HSVToColor(hsv);
    }

    // 修改 是否需要显示阴影
    public void setHasShadow(boolean hasShadow) {
        this.hasShadow = hasShadow;
        // invalidate makes dispatchDraw run again with the new flag.
        invalidate();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Stored rather than passed to super. Because onTouch returns true, View's own click
        // handling never runs, and onTouch calls this listener itself.
        mClickListener = l;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        mTouchListener = l;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (mTouchListener != null) {
            // The caller's touch listener sees every event first, but its return value is ignored.
            mTouchListener.onTouch(v, event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Coordinates are relative to this view, so a negative value or one larger than
                // the view's size means the finger has left it.
                if(event.getX() < 0 || event.getX() > this.getWidth() || event.getY() < 0 ||event.getY() > this.getHeight()){
                    getChildAt(0).setBackground(getResources().getDrawable(R.drawable.border_c27_so_2b7bf8));
                    setHasShadow(true);
                    pressMoveOut = true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                getChildAt(0).setBackground(getResources().getDrawable(R.drawable.border_c27_so_2261c3));
                setHasShadow(false);
                pressMoveOut = false;
                break;
            case MotionEvent.ACTION_UP:
                if(!pressMoveOut){
                    getChildAt(0).setBackground(getResources().getDrawable(R.drawable.border_c27_so_2b7bf8));
                    setHasShadow(true);
                    if (mClickListener != null) {
                        mClickListener.onClick(this);
                    }
                }
                break;
        }
        // Always consuming the event keeps the rest of the gesture coming here after ACTION_DOWN.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting gives children first choice. onTouch sees a gesture only when no
        // child consumes its ACTION_DOWN.
        return false;
    }
}
