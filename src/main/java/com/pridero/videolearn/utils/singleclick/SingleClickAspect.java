/*
 * AspectJ advice that wraps every method annotated with SingleClick. It lets the call through only
 * when XClickUtil.isFastDoubleClick returns false for the method's first View argument and the
 * annotation's interval.
 */
package com.pridero.videolearn.utils.singleclick;

import android.view.View;

import java.lang.reflect.Method;

import com.pridero.xxsx.tools.singleclick.XClickUtil;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class SingleClickAspect {


    /**
     * Matches the methods annotated with the SingleClick type of this file's package.
     */
    @Pointcut("execution(@com.pridero.videolearn.utils.singleclick.SingleClick * *(..))")
    public void methodAnnotated() {
    }

    @Around("methodAnnotated()")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        View view = null;
        // Only the first View argument counts. For a method without one, the advice returns
        // without proceeding, so the method body never runs.
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }

        if (view == null) {
            return;
        }

        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        Method method = methodSignature.getMethod();
        if (!method.isAnnotationPresent(SingleClick.class)) {
            return;
        }

        SingleClick singleClick = method.getAnnotation(SingleClick.class);
        // When the click counts as too fast, the original method is not invoked at all.
        if (!XClickUtil.isFastDoubleClick(view, singleClick.value())) {
            joinPoint.proceed();
        }
    }

}
