/*
 * Throttles methods marked with SingleClick. Its around advice finds the method's first View
 * argument, and runs the method only when XClickUtil does not report a repeat click within the
 * interval set on the annotation.
 */
package com.library.xiti_base.utils.singleclick;

import android.view.View;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class SingleClickAspect {

    @Pointcut("execution(@com.library.xiti_base.utils.singleclick.SingleClick * *(..))")
    public void methodAnnotated() {
    }

    
    @Around("methodAnnotated()")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        View view = null;
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        // When the method has no View argument, its body is skipped entirely rather than run
        // without throttling.
        if (view == null) {
            return;
        }
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        if (!method.isAnnotationPresent(SingleClick.class)) {
            return;
        }
        //按钮有快速点击限制：间隔取自注解的值
        if (XClickUtil.isFastDoubleClick(view, method.getAnnotation(SingleClick.class).value())) {
            return;
        }
        //正常执行方法
        joinPoint.proceed();
    }

}
