/*
 * Runtime-retained method marker whose value, 400 by default, is the interval that
 * SingleClickAspect passes to XClickUtil.
 */
package com.pridero.videolearn.utils.singleclick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleClick {
    /**
     * 点击的间隔
     */
    long value() default 400;
}
