/*
 * Declares an annotation for methods or types that is kept at run time, so reflection can read it.
 * It lists the permissions and carries a request code, an execution flag and three strings.
 */
package com.misano.permission.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Only value has no default, so every use must list permissions; requestCode defaults to 0,
 * isAllowExecution to false, and each string to empty.
 */
@Documented
@Target({ElementType.METHOD, ElementType.TYPE}) // 表明，该注解可以用在方法或者类上。
@Retention(RetentionPolicy.RUNTIME) //这表示，该注解在运行时有效（作用时区）。
public @interface NeedPermission {
    /**
     * 权限数组
     * @return
     */
    String[] value();

    /**
     * 请求权限码
     */
    int requestCode() default 0;

    /**
     * 是否允许执行
     * @return
     */
    boolean isAllowExecution() default false;

    /**
     * 请求权限前
     * @return
     */
    String requestBefore() default "";

    /**
     * 取消请求权限
     * @return
     */
    String permissionCanceled() default "";

    /**
     * 拒绝请求权限
     * @return
     */
    String permissionDenied() default "";
}
