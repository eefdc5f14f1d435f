/*
 * Overlays a coupon layout on the activity's content area: the constructor finds the content
 * FrameLayout above the given view and inflates layout_coupon detached, and show adds that layout
 * over the whole content area and, over 100 ms, slides its inner RelativeLayout up from below
 * while fading it in. makeMenu only wraps the constructor.
 */
package com.pridero.library2019.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.library2019.R;

/**
 * 优惠券弹出视图
 */

public class CouponView {

    private Context mContext;
    private View rootView;

    private   ViewGroup mParentVG;
    private  ImageView mIvCoupon;
    private final RelativeLayout mRlLayoutCoupon;

    public CouponView(Context context, View contentView) {
        mParentVG = findRootParent(contentView);
        mContext = context;
        // Inflated with no parent and not attached, so it appears only once show adds it to
        // mParentVG.
        rootView = LayoutInflater.from(contentView.getContext()).inflate(R.layout.layout_coupon, null, false);
          mRlLayoutCoupon = (RelativeLayout) rootView.findViewById(R.id.rl_layout_coupon);
         mIvCoupon = (ImageView) rootView.findViewById(R.id.iv_coupon);
         mIvCoupon.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
             }
         });

    }

    /**
     * Checks anchorView itself, then walks up the parent chain and returns the first FrameLayout
     * with id android.R.id.content, or null once a parent is not a View, as at the top of the
     * hierarchy.
     */
    private ViewGroup findRootParent(View anchorView) {
        View view = anchorView;
        do {
            // android.R.id.content ID指向的ViewGroup就是最顶层视图容器
            if (view instanceof FrameLayout && view.getId() == android.R.id.content) {
                return (ViewGroup) view;
            }
            if (null != view) {
                ViewParent viewParent = view.getParent();
                view = viewParent instanceof View ? (View) viewParent : null;
            }
        } while (null != view);
        return null;
    }

    public static CouponView makeMenu(Context context, View contentView) {
        return new CouponView(context, contentView);
    }


    public CouponView show() {
        // Detaching first lets show be called again without adding rootView twice; it expects the
        // current parent to be mParentVG.
        if (rootView.getParent() != null) {
            mParentVG.removeView(rootView);
        }
        ViewGroup.LayoutParams rootLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mParentVG.addView(rootView, rootLayoutParams);
         ObjectAnimator oba = ObjectAnimator
                .ofFloat(mRlLayoutCoupon, "translationY", new float[]{1500,0});
        oba.setDuration(100);
        oba.start();
        oba.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float)animation.getAnimatedValue();//获取改变的值
                // Maps translationY to alpha: value 1500 gives 0, 750 gives 0.4 and 0 gives 0.8,
                // so the panel ends at 80% opacity.
                float f = 1500-value;
                float f1 = f/1500;
                float alp= (float) (f1*0.8);
                mRlLayoutCoupon.setAlpha(alp);
            }
        });

        return this;
    }

    private void initView() {

    }

    public void initCoupon(String s) {

    }
}
