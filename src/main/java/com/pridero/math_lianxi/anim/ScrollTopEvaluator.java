/*
 * Interpolates linearly between two Integer endpoints for a property animation and returns the
 * value as a Float, not an Integer.
 */
package com.pridero.math_lianxi.anim;

import android.animation.TypeEvaluator;

public class ScrollTopEvaluator implements TypeEvaluator{
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {

            int start = (Integer) startValue;

            int end = (Integer) endValue;

            // With start 0, end 200 and fraction 0.25, this returns 0 + 0.25 * 200 = 50.0.
            return start + fraction*(end-start);

        }
    }
