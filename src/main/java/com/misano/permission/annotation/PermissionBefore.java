/*
 * Declares a method-only annotation kept at run time, so reflection can find it, with one string
 * value defaulting to empty.
 */
package com.misano.permission.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionBefore {
    /**
     * 注释名字
     * @return
     */
    String value() default "";
}
