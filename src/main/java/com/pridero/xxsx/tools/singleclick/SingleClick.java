/*
 * Marks a click method for SingleClickAspect; value, default 400, is the gap passed to
 * XClickUtil.isFastDoubleClick.
 */
package com.pridero.xxsx.tools.singleclick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleClick {

    long value() default 400;
}
