// Stand-in for ARouter's @Route: the path an activity is reached by; RUNTIME retention (the served arouter-annotation has CLASS retention, unreadable at run time, and no route table is generated here), so the ARouter stand-in reads it by reflection.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    String path();

    String group() default "";

    String name() default "";

    int extras() default Integer.MIN_VALUE;

    int priority() default -1;
}
