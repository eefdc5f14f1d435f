/*
 * Flies small bubble images across this layout along random cubic Bézier curves to a fixed point
 * near the top right of the screen. start3Qipao plays a sound and calls startBallAnim three times.
 * Each call adds an ImageView and builds a ValueAnimator whose BezierEvaluator points are written
 * into the view's x and y; the view is removed when the animation ends. All bubbles share one
 * start point, set lazily from the layout height or through setStartPoint, and each gets its own
 * two random control points from getPointF.
 */
package com.pridero.videolearn.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.videolearn.R;
import com.pridero.videolearn.utils.SoundControl;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ShangfuQipaoView extends RelativeLayout {

    public static final int ANIM_DURATION = 1000;
    private List<Integer> mList;
    private Context mContext;
    /**
     * Shared origin of every bubble path; it stays null until the first animation or the first
     * setStartPoint call.
     */
    private PointF startPoint;
    private List<LayoutParams> lp;
    private Random random = new Random();

    public ShangfuQipaoView(Context context) {
        this(context, null);
    }

    public ShangfuQipaoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShangfuQipaoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        mList = new ArrayList<>();
        lp = new ArrayList<>();
        mList.add(R.mipmap.xiaoqiu_00000);
        mList.add(R.mipmap.xiaoqiu_00001);
        mList.add(R.mipmap.xiaoqiu_00002);
        // These sizes pair by index with the images above, so ball 0 gets the first image at 12dp,
        // ball 1 the second at 18dp and ball 2 the third at 23dp.
        lp.add(new RelativeLayout.LayoutParams(UIUtils.dp2px(12), UIUtils.dp2px(12)));
        lp.add(new RelativeLayout.LayoutParams(UIUtils.dp2px(18), UIUtils.dp2px(18)));
        lp.add(new RelativeLayout.LayoutParams(UIUtils.dp2px(23), UIUtils.dp2px(23)));

    }

    /**
     * The curve ends 50dp in from the right screen edge and 32dp from the top. The default start,
     * half the screen width and 200px above this view's bottom, is taken only once, so later size
     * changes do not move it.
     */
    private ValueAnimator getBezierValueAnimator(final View target) {
        BezierEvaluator evaluator = new BezierEvaluator(getPointF(), getPointF());
        if (startPoint == null) {
            startPoint = new PointF(UIUtils.getScreenW() / 2, getHeight() - 200);
        }
        ValueAnimator animator = ValueAnimator.ofObject(evaluator,
                startPoint,
                new PointF(UIUtils.getScreenW() - UIUtils.dp2px(mContext, 50), UIUtils.dp2px(mContext, 32)));
        animator.setTarget(target);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                // setX and setY place the view's top-left corner, not its centre, on the curve
                // point.
                target.setX(pointF.x);
                target.setY(pointF.y);
            }
        });
        // With the linear interpolator set in startBallAnim, t grows evenly over these 1000 ms.
        animator.setDuration(ANIM_DURATION);
        return animator;
    }


    /**
     * Keeps control points 100dp in from the left and right edges and 150dp in from the top and
     * bottom. Before layout, when the size is 0, it assumes 300x400dp, which gives x in [100dp,
     * 200dp) and y in [150dp, 250dp).
     */
    private PointF getPointF() {
        PointF pointF = new PointF();
        int width = getWidth() == 0 ? UIUtils.dp2px(mContext, 300) : getWidth();
        int height = getHeight() == 0 ? UIUtils.dp2px(mContext, 400) : getHeight();
        pointF.x = random.nextInt(width - UIUtils.dp2px(mContext, 200)) + UIUtils.dp2px(mContext, 100);
        pointF.y = random.nextInt(height - UIUtils.dp2px(mContext, 300)) + UIUtils.dp2px(mContext, 150);
        return pointF;
    }


    public void start3Qipao() {
        SoundControl.getInstance().playSound(R.raw.paopao);
        for (int i = 0; i < 3; i++) {
            startBallAnim(i);
        }
    }

    private void startBallAnim(int n) {
        final ImageView imageView = new ImageView(mContext);
        // The modulo keeps any n inside both lists.
        imageView.setBackgroundResource(mList.get(n % mList.size()));//给imageview设置气泡图片
        imageView.setLayoutParams(lp.get(n % lp.size()));
        // The view is added before the animation starts. The end listener below removes it, so
        // finished bubbles do not pile up in the layout.
        addView(imageView);
        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        animatorSet.playSequentially(getBezierValueAnimator(imageView));//设置动画
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setTarget(imageView);
        animatorSet.addListener(new AnimatorListenerAdapter() {//动画监听
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeView(imageView);
            }
        });
        animatorSet.start();
    }

    /**
     * Sets the origin for all later bubbles by changing the existing object in place rather than
     * replacing it.
     */
    public void setStartPoint(int x, int y) {
        if (startPoint == null) {
            startPoint = new PointF();
        }
        startPoint.x = x;
        startPoint.y = y;
    }

    /**
     * Returns points on a cubic Bézier curve whose two inner control points are fixed per instance
     * and whose end points come from the animator.
     */
    public class BezierEvaluator implements TypeEvaluator<PointF> {

        private PointF controlPoint1;
        private PointF controlPoint2;

        public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
            this.controlPoint1 = controlPoint1;
            this.controlPoint2 = controlPoint2;
        }

        //三阶贝塞尔曲线
        @Override
        public PointF evaluate(float t, PointF startValue,
                               PointF endValue) {
            float timeLeft = 1.0f - t;
            PointF point = new PointF();//结果

            // Bernstein weights: at t = 0 the result is exactly the start and at t = 1 exactly the
            // end. At t = 0.5 the weights are 0.125, 0.375, 0.375 and 0.125.
            point.x = timeLeft * timeLeft * timeLeft * (startValue.x)
                    + 3 * timeLeft * timeLeft * t * (controlPoint1.x)
                    + 3 * timeLeft * t * t * (controlPoint2.x)
                    + t * t * t * (endValue.x);

            point.y = timeLeft * timeLeft * timeLeft * (startValue.y)
                    + 3 * timeLeft * timeLeft * t * (controlPoint1.y)
                    + 3 * timeLeft * t * t * (controlPoint2.y)
                    + t * t * t * (endValue.y);

            return point;
        }

    }
}
