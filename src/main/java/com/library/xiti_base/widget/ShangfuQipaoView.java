/*
 * Launches three small bubble images at once from a start point and flies each along its own
 * random cubic Bezier curve to a fixed spot near the top-right, playing one sound per launch.
 * start3Qipao adds an ImageView per bubble. getBezierValueAnimator builds a ValueAnimator whose
 * BezierEvaluator yields positions that are written to the view's X and Y. An end listener then
 * removes the view. All bubbles share startPoint, which is either set by setStartPoint or computed
 * lazily on the first launch.
 */
package com.library.xiti_base.widget;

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
import com.library.xiti_base.R;
import com.pridero.math_lianxi.utils.SoundPoolControl;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ShangfuQipaoView  extends RelativeLayout {
    public static final int ANIM_DURATION = 1000;
    private PointF startPoint;
    /**
     * Bubble images, picked by bubble index modulo the list size, so indices 0 to 2 each map to
     * one image.
     */
    private List<Integer> mList;
    /**
     * Sizes matched by index with mList; the same LayoutParams object is handed to every bubble of
     * that index on each launch.
     */
    private List<LayoutParams> layoutParams;

    /**
     * Interpolates a point on a cubic Bezier with two fixed control points; the start and end come
     * from the animator's values.
     */
    public class BezierEvaluator implements TypeEvaluator<PointF> {

        private PointF mcontrolp1;

        private PointF mcontrolp2;

        public BezierEvaluator(PointF mcontrolp1, PointF mcontrolp2) {
            this.mcontrolp1 = mcontrolp1;
            this.mcontrolp2 = mcontrolp2;
        }

        @Override
        public PointF evaluate(float t, PointF startValue,
                               PointF endValue) {

            // Bernstein weights: at t = 0.5 they are 0.125, 0.375, 0.375 and 0.125, so the control
            // points pull the midpoint strongly, while t = 0 and t = 1 give the start and end
            // exactly. A new PointF is returned on each call.
            float timeLeft = 1.0f - t;
            PointF point = new PointF();//结果

            //code for Cubic Bezier.
            point.x = timeLeft * timeLeft * timeLeft * (startValue.x)
                    + 3 * timeLeft * timeLeft * t * (mcontrolp1.x)
                    + 3 * timeLeft * t * t * (mcontrolp2.x)
                    + t * t * t * (endValue.x);

            point.y = timeLeft * timeLeft * timeLeft * (startValue.y)
                    + 3 * timeLeft * timeLeft * t * (mcontrolp1.y)
                    + 3 * timeLeft * t * t * (mcontrolp2.y)
                    + t * t * t * (endValue.y);

            return point;
        }

    }

    /**
     * Builds one bubble's path animator. Both control points are drawn fresh per call, which gives
     * each bubble its own curve, while the end point is fixed at 50dp from the screen's right edge
     * and 32dp from the top.
     */
    private ValueAnimator getBezierValueAnimator(final View target) {
        //初始化一个BezierEvaluator
        BezierEvaluator evaluator = new BezierEvaluator(getPointF(), getPointF());
        // Lazy default: screen centre horizontally, 200 px above this view's bottom. It uses
        // getHeight at the first launch and stays fixed afterwards unless setStartPoint changes
        // it.
        if (null == startPoint) {
            startPoint = new PointF(UIUtils.getScreenW() / 2, getHeight() - 200);
        }
        //这里最好画图理解一下，传入了起点和终点坐标值，两个内部点的坐标值。在BezierEvaluator中用于运算
        ValueAnimator animator = ValueAnimator.ofObject(
                evaluator,
                startPoint,
                new PointF(UIUtils.getScreenW() - UIUtils.dp2px(mContext, 50), UIUtils.dp2px(mContext, 32)));
        animator.setTarget(target);
        //这个监听很重要，系统会根据你传入的坐标值得到过程中的估值，将估值付给目标view的X，Y属性，
        // 这样就完成了移动轨迹和目标坐标的绑定
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                // setX and setY place the bubble's top-left corner on the curve point, relative to
                // this layout.
                target.setX(pointF.x);
                target.setY(pointF.y);
            }
        });

        animator.setDuration(ANIM_DURATION);
        return animator;
    }

    /**
     * 获取两个范围的随机位置
     *
     * @return PointF
     */
    private PointF getPointF() {
        // Picks x in [100dp, width - 100dp) and y in [150dp, height - 150dp). For example, width
        // 1080 px at density 3 gives nextInt(480) + 300, so x lies in 300..779. The view must be
        // wider than 200dp and taller than 300dp, because nextInt needs a positive bound.
        PointF pointF = new PointF();
        pointF.x = random.nextInt(getWidth() - UIUtils.dp2px(mContext, 200)) + UIUtils.dp2px(mContext, 100);
        pointF.y = random.nextInt(getHeight() - UIUtils.dp2px(mContext, 300)) + UIUtils.dp2px(mContext, 150);
        return pointF;
    }

    public ShangfuQipaoView(Context context) {
        this(context, null);
    }

    public ShangfuQipaoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private Context mContext;
    public ShangfuQipaoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        mList = new ArrayList<>();
        layoutParams = new ArrayList<>();
        mList.add(R.mipmap.xiaoqiu_00000);
        mList.add(R.mipmap.xiaoqiu_00001);
        mList.add(R.mipmap.xiaoqiu_00002);
        layoutParams.add(new LayoutParams(UIUtils.dp2px(12), UIUtils.dp2px(12)));
        layoutParams.add(new LayoutParams(UIUtils.dp2px(18), UIUtils.dp2px(18)));
        layoutParams.add(new LayoutParams(UIUtils.dp2px(23), UIUtils.dp2px(23)));
    }

    private Random random = new Random();

    public void start3Qipao() {
        SoundPoolControl.getInstance().playSound(R.raw.paopao);
        // All three bubbles start in the same frame; they differ only by image, size and their
        // random control points.
        for (int i = 0; i < 3; i++) {
            startBallAnim(i);
        }
    }

    private void startBallAnim(final int i) {
        final ImageView imageView = new ImageView(mContext);
        imageView.setBackgroundResource(mList.get(i % mList.size()));
        imageView.setLayoutParams(layoutParams.get(i % layoutParams.size()));
        // Added with a size only; its position comes entirely from the animation updates.
        addView(imageView);

        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        animatorSet.playSequentially(
                getBezierValueAnimator(imageView)

        );
        // The linear interpolator on the set replaces ValueAnimator's default
        // accelerate-decelerate timing, so t advances evenly over the 1000 ms and the bubble's
        // speed varies only with the curve's shape.
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setTarget(imageView);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removing the bubble at the end keeps repeated launches from piling up children
                // in this layout.
                removeView(imageView);
            }
        });
        animatorSet.start();
    }

    /**
     * 设置起始点坐标
     *
     * @param x int
     * @param y int
     */
    public void setStartPoint(int x, int y) {
        // Mutates the existing point when there is one; once it is set, the lazy default in
        // getBezierValueAnimator is never applied.
        if (null == startPoint) {
            startPoint = new PointF();
        }
        startPoint.x = x;
        startPoint.y = y;
    }
}
