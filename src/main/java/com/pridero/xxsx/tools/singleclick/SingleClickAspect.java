/*
 * Wraps each method annotated @SingleClick and runs it only when XClickUtil does not flag the
 * click on its View argument as a fast repeat within the annotation's value.
 */
package com.pridero.xxsx.tools.singleclick;

import android.view.View;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class SingleClickAspect {
    @Pointcut("execution(@com.pridero.xxsx.tools.singleclick.SingleClick * *(..))")
    public void methodAnnotated() {
    }
    @Around("methodAnnotated()")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        View view = null;
        for (Object arg : joinPoint.getArgs()) {
            if(arg instanceof View){
                view = (View) arg;
                break;
            }
        }
        // With no View argument the annotated method is skipped entirely, not run.
        if (view == null) {
            return;
        }
        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        Method method = methodSignature.getMethod();
        if (!method.isAnnotationPresent(SingleClick.class)) {
            return;
        }
        SingleClick singleClick = method.getAnnotation(SingleClick.class);
        // The first View among the arguments decides, and a repeat click is dropped without
        // running the method.
        if (!XClickUtil.isFastDoubleClick(view, singleClick.value())) {
            joinPoint.proceed();
        }
    }
}
