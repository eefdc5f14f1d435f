/*
 * Composite progress button made of a progress bar, a play image and a tvContinue label, with a
 * rounded shadow drawn behind the progress bar. Callers drive its state through setProgress,
 * setMax, the continue visibility setters and setIvPlaySelect. A completed tap becomes one of
 * three OnClicklistener callbacks, chosen from that state. Pressing swaps the label's background
 * and hides the shadow, dragging outside cancels the tap, and releasing inside restores the look
 * before dispatching.
 */
package com.pridero.videolearn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridero.videolearn.R;
import com.library.xiti_base.utils.UIUtils;

public class ShadowProgress extends RelativeLayout implements View.OnTouchListener {
    @BindView(R.id.pb_page_progress)
    ProgressBar pbProgress;
    @BindView(R.id.iv_page_playvideo)
    ImageView ivPlayVideo;
    @BindView(R.id.tv_page_continue)
    TextView tvContinue;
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
     * Set once a drag leaves the allowed area. It cancels the tap for the rest of the gesture and
     * is cleared on ACTION_DOWN.
     */
    private boolean pressMoveOut = false;

    public ShadowProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with this view as root returns this view, so ButterKnife.bind finds
        // ShadowProgress_ViewBinding and fills the three view fields before anything uses them.
        View view = inflate(context, R.layout.view_shadow_progress, this);
        ButterKnife.bind(view);
        // setOnTouchListener is not overridden in this class, so this registers the view's own
        // onTouch, and a later call by a caller would replace it.
        setOnTouchListener(this);
        setGravity(Gravity.CENTER);
        // Software rendering lets the Paint shadow layer drawn in dispatchDraw appear on the
        // rounded rectangle.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null); // 关闭硬件加速
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowContainer);
            // The XML path defaults the corner radius to 15 dp, while code-only construction uses
            // 5 dp.
            shadowRound = typedArray.getDimensionPixelSize(R.styleable.ShadowContainer_shadowRound, UIUtils.dip2px(getContext(), 15));
            shadowColor = typedArray.getColor(R.styleable.ShadowContainer_shadowColor, getResources().getColor(R.color.a204b670f));
        }else{
            shadowRound = UIUtils.dip2px(getContext(),5);
            shadowColor = getResources().getColor(R.color.a204b670f);
        }
    }

    public ShadowProgress(Context context) {
        this(context, null);
    }

    public ShadowProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        // The rounded background behind the progress bar is always drawn; hasShadow only decides
        // whether it gets the blurred shadow layer.
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.a20000000));
        paint.setStyle(Paint.Style.FILL);

        // 打开抗锯齿
        paint.setAntiAlias(true);
        if (hasShadow) {
            paint.setShadowLayer(UIUtils.dip2px(getContext(), 5), 0, UIUtils.dip2px(getContext(), 5), getDarkerColor(shadowColor)); // 设置阴影
        }
        // The shadow bounds follow pbProgress, not the whole view.
        int left = pbProgress.getLeft();
        int top = pbProgress.getTop();
        int right = pbProgress.getRight();
        int bottom = pbProgress.getBottom();

        RectF r = new RectF(left, top, right, bottom);                    // 阴影所在的区域(还需根据阴影要显示的方向来确定)

        canvas.drawRoundRect(r, shadowRound, shadowRound, paint);        // 绘制背景(画出Shadow区域)
        canvas.save();
        super.dispatchDraw(canvas);                                    // 绘制内容
    }

    //获取较深的颜色
    private int getDarkerColor(int color) {
        //将RGB转换为HSV
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);

        //降低明度
        final float FACTOR = 0.1f;
        // Raises saturation and lowers brightness by 0.1 each, e.g. (200, 0.5, 0.8) becomes (200,
        // 0.6, 0.7). The result is opaque.
        hsv[1] += FACTOR;
        hsv[2] -= FACTOR;

        return Color.HSVToColor(hsv);
    }

    private  void setHasShadow(boolean has){
        hasShadow = has;
        // invalidate makes dispatchDraw repaint with or without the shadow layer.
        invalidate();
    }

    public void setProgress(int progress) {
        pbProgress.setProgress(progress);
    }

    public void setMax(int max) {
        pbProgress.setMax(max);
    }

    public void setShowContinue() {
        tvContinue.setVisibility(View.VISIBLE);
    }

    public void setHideContinue() {
        tvContinue.setVisibility(View.GONE);
    }

    public boolean isContinueShowing(){
        return tvContinue.getVisibility() == View.VISIBLE;
    }

    /**
     * The selected state decides the tap result: selected gives onClickPause, unselected gives
     * onClickResume.
     */
    public void setIvPlaySelect(boolean select) {
        ivPlayVideo.setSelected(select);
    }

    public void setClicklistener(OnClicklistener clicklistener) {
        this.clicklistener = clicklistener;
    }

    /**
     * One callback fires per completed tap: onClickContinue while tvContinue is visible, otherwise
     * onClickPause or onClickResume depending on the play image's selected state.
     */
    public interface OnClicklistener {
        void onClickResume();

        void onClickContinue();


        void onClickPause();
    }

    private OnClicklistener clicklistener;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The vertical limit is the progress bar's height rather than this view's, so
                // dragging below the bar counts as leaving.
                if(event.getX() < 0 || event.getX() > this.getWidth() || event.getY() < 0 ||event.getY() > pbProgress.getHeight()){
                    tvContinue.setBackground(getResources().getDrawable(R.drawable.border_c27_so_2b7bf8));
                    setHasShadow(true);
                    pressMoveOut = true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                tvContinue.setBackground(getResources().getDrawable(R.drawable.border_c27_so_2261c3));
                setHasShadow(false);     //按下时为了显示内层的按下背景,所以外层背景不能绘制
                pressMoveOut = false;
                break;
            case MotionEvent.ACTION_UP:
                if(!pressMoveOut){
                    tvContinue.setBackground(getResources().getDrawable(R.drawable.border_c27_so_2b7bf8));
                    setHasShadow(true);
                    if (clicklistener != null) {
                        // While the label is visible, continue takes priority over the play state.
                        if(tvContinue.getVisibility() == VISIBLE){
                            clicklistener.onClickContinue();
                        }else {
                            if (ivPlayVideo.isSelected())
                                clicklistener.onClickPause();
                            else
                                clicklistener.onClickResume();
                        }
                    }
                }
                break;
        }
        // Always consuming the event keeps the whole gesture after ACTION_DOWN coming here.
        return true;
    }
}
