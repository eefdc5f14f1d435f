/*
 * Plays a sound and launches three small ball images at once. Each ball flies along a cubic Bezier
 * curve with two random control points, from a start point to a fixed spot near the top right, and
 * its image is removed when the flight ends. start3Qipao drives the flow: startBallAnim adds an
 * ImageView, getBezierValueAnimator builds its path, and BezierEvaluator computes each position.
 * The start point is kept in a field that either setStartPoint or the first flight fills, and
 * later flights reuse it. Control points depend on getWidth and getHeight, so the view must
 * already be laid out.
 */
package com.library.xiti_base_old.widget;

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
import com.library.xiti_base_old.R;
import com.library.xiti_base_old.utils.MediaPlayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ShangfuQipaoView extends RelativeLayout {
    private Random random = new Random();

    public static final int ANIM_DURATION = 1000;

    private PointF startPoint;

    private List<Integer> mList;
    private List<RelativeLayout.LayoutParams> layoutParamsList;


    private Context mContext;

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
        layoutParamsList = new ArrayList<>();

        mList.add(R.mipmap.xiaoqiu_00000);
        mList.add(R.mipmap.xiaoqiu_00001);
        mList.add(R.mipmap.xiaoqiu_00002);

        layoutParamsList.add(new RelativeLayout.LayoutParams(UIUtils.dp2px(12), UIUtils.dp2px(12)));
        layoutParamsList.add(new RelativeLayout.LayoutParams(UIUtils.dp2px(18), UIUtils.dp2px(18)));
        layoutParamsList.add(new RelativeLayout.LayoutParams(UIUtils.dp2px(23), UIUtils.dp2px(23)));
    }

    private ValueAnimator getBezierValueAnimator(View target) {
        // Each ball gets two fresh random control points, so each follows its own curve even
        // though all share the same start and end.
        BezierEvaluator typeEvaluator = new BezierEvaluator(getPointF(), getPointF());

        // The default start is the horizontal centre of the screen width, 200 px above this view's
        // bottom; once set, it is kept for every later flight.
        if (startPoint == null) {
            startPoint = new PointF(UIUtils.getScreenW() / 2, getHeight() - 200);
        }
        // The end point is 50 dp left of the screen's right edge and 32 dp down, used as x and y
        // inside this layout.
        PointF endPoint = new PointF(UIUtils.getScreenW() - UIUtils.dp2px(mContext, 50), UIUtils.dp2px(mContext, 32));

        ValueAnimator valueAnimator = ValueAnimator.ofObject(typeEvaluator, startPoint, endPoint);
        valueAnimator.setTarget(target);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                // setX and setY place the image's top-left corner, so the curve is traced by the
                // corner, not the centre.
                target.setX(pointF.x);
                target.setY(pointF.y);
            }
        });
        valueAnimator.setDuration(ANIM_DURATION);
        return valueAnimator;
    }


    public class BezierEvaluator implements TypeEvaluator<PointF> {
        private PointF mcontrolp1;
        private PointF mcontrolp2;

        public BezierEvaluator(PointF controlp1, PointF controlp2) {
            mcontrolp1 = controlp1;
            mcontrolp2 = controlp2;
        }

        @Override
        public PointF evaluate(float t, PointF startValue, PointF endValue) {
            // Cubic Bezier weights are (1-t)^3, 3(1-t)^2 t, 3(1-t) t^2 and t^3. At t = 0.5 they
            // are 1/8, 3/8, 3/8 and 1/8, so start x 0, controls 100 and 200, and end 400 give 0 +
            // 37.5 + 75 + 50 = 162.5.
            float oneMinusT = (1 - t);

            PointF result = new PointF();
            result.x = startValue.x * oneMinusT * oneMinusT * oneMinusT
                    + mcontrolp1.x * 3 * oneMinusT * oneMinusT * t
                    + mcontrolp2.x * 3 * oneMinusT * t * t
                    + endValue.x * t * t * t;

            result.y = startValue.y * oneMinusT * oneMinusT * oneMinusT
                    + mcontrolp1.y * 3 * oneMinusT * oneMinusT * t
                    + mcontrolp2.y * 3 * oneMinusT * t * t
                    + endValue.y * t * t * t;
            return result;
        }
    }


    /**
     * 生成贝塞尔曲线控制点
     */
    private PointF getPointF() {
        PointF p = new PointF();
        // nextInt needs a positive bound, so width must exceed 200 dp and height 300 dp, or this
        // throws IllegalArgumentException; x falls in [100 dp, width - 100 dp) and y in [150 dp,
        // height - 150 dp).
        p.x = random.nextInt(getWidth() - UIUtils.dp2px(mContext, 200)) + UIUtils.dp2px(mContext, 100);
        p.y = random.nextInt(getHeight() - UIUtils.dp2px(mContext, 300)) + UIUtils.dp2px(mContext, 150);
        return p;
    }


    public void start3Qipao() {
        // All three balls start together, so a single sound covers them.
        MediaPlayUtils.getInstance().play(mContext, "paopao.mp3");
        for (int i = 0; i < 3; i++) {
            startBallAnim(i);
        }
    }

    private void startBallAnim(int index) {
        ImageView imageView = new ImageView(mContext);
        // Image and size are chosen by index modulo list size, so indexes 0, 1 and 2 pair each
        // image with the 12, 18 or 23 dp size.
        imageView.setBackgroundResource(mList.get(index % mList.size()));
        imageView.setLayoutParams(layoutParamsList.get(index % layoutParamsList.size()));
        addView(imageView);

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(getBezierValueAnimator(imageView));
        // The linear interpolator set on the group makes t advance at a constant rate over the
        // one-second flight.
        set.setInterpolator(new LinearInterpolator());
        set.setTarget(imageView);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removing the image when it ends keeps repeated calls from piling finished views
                // into the layout.
                removeView(imageView);
            }
        });
        set.start();
    }

    public void setStartPoint(int x, int y) {
        // The shared start point is created on first use; later calls change that same object,
        // which new flights then take as their start.
        if (startPoint == null) {
            startPoint = new PointF();
        }
        startPoint.x = x;
        startPoint.y = y;
    }

}
