/*
 * Throttles methods annotated with SingleClick. The around advice takes the first View among the
 * call's arguments and runs the original method only when XClickUtil reports no repeat click on
 * that view within the annotation's interval.
 */
package com.obvovik.xxyw.utils.singleclick;

import android.view.View;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * @描述: 切面
 */
@Aspect
public class SingleClickAspect {
    /**
     * 在连接点进行方法替换
     */
    @Around("methodAnnotated()")
    public void aroundJoinPoint(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
        // 获取方法参数，用于判断带控件的方法
        Object[] args = proceedingJoinPoint.getArgs();
        // 取出方法的第一个控件参数
        View view = null;
        // Only the first View argument is used, so a method taking several views is throttled by
        // the first one alone.
        for (Object arg : args) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        // 排除所有传入参数里没有控件的点击方法
        if (view == null) {
            // With no View argument the advice returns here, so the annotated method is never run
            // at all.
            return;
        }
        // 取出方法的注解
        MethodSignature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        Method method = signature.getMethod();
        if (!method.isAnnotationPresent(SingleClick.class)) {
            return;
        }
        SingleClick fastClick = method.getAnnotation(SingleClick.class);
        // 判断是否在有效时间内重复点击
        if (!XClickUtil.isFastDoubleClick(view, fastClick.value())) {
            // On a fast repeat the call is not proceeded, and the original method body is silently
            // dropped.
            proceedingJoinPoint.proceed();
        }
    }

    /*
     * 定义一个切点：
     * 所有被SingleClick注解的方法，都是切点
     */
    @Pointcut("execution(@com.obvovik.xxyw.utils.singleclick.SingleClick * *(..))")
    public void methodAnnotated() {

    }
}
