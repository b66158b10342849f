/*
 * Intercepts methods marked `NeedPermission` and either runs them at once or defers them until the
 * permission dialog answers. `requestPermissionAround` resolves the annotation and a Context for
 * the intercepted object, then checks every listed permission. If any is missing, it calls the
 * before hook and hands `PermissionRequestActivity.request` a callback. That callback later runs
 * the method body or the canceled/denied hook. The advice returns void, so the intercepted call
 * returns as soon as the request starts, and the body runs later, if at all, from the callback.
 * Hooks are found by reflection over the target's class chain and matched by the annotation's
 * string value.
 */
package com.misano.permission.aspect;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.misano.permission.MyPermission;
import com.misano.permission.PermissionRequestActivity;
import com.misano.permission.annotation.NeedPermission;
import com.misano.permission.annotation.PermissionBefore;
import com.misano.permission.annotation.PermissionCanceled;
import com.misano.permission.annotation.PermissionDenied;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 运行时权限切面：拦截带 {@link NeedPermission} 的方法。
 * <p>
 * 织入后的调用方把原方法体包成闭包，调用 {@code aspectOf().requestPermissionAround(joinPoint)}。
 * 这里检查注解列出的权限：都已授予就执行原方法（proceed）；否则先调用目标对象上
 * {@link PermissionBefore} 标注、名字与 requestBefore 相同的方法，再打开透明的
 * {@link PermissionRequestActivity} 申请。全部同意后执行原方法；用户拒绝时调用
 * {@link PermissionCanceled}（可再次申请）或 {@link PermissionDenied}（选了不再询问）标注、
 * 名字与注解里 permissionCanceled / permissionDenied 相同的方法；isAllowExecution 为 true 时
 * 被拒绝也照常执行原方法。
 * <p>
 * 回调方法可以没有参数，或有一个 int 参数（收到 requestCode）或一个 List 参数（收到被拒绝的权限）。
 */
@Aspect
public class PermissionMethodAspect {

    private static final String TAG = "PermissionMethodAspect";

    /**
     * The aspect holds no per-call state, so this one instance serves every join point.
     */
    private static final PermissionMethodAspect INSTANCE = new PermissionMethodAspect();

    public static PermissionMethodAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * `INSTANCE` is a final static field set during class initialisation, so this returns true
     * once the class is loaded.
     */
    public static boolean hasAspect() {
        return INSTANCE != null;
    }

    /**
     * Matches the execution of any method that carries `NeedPermission`, whatever its return type
     * and parameters.
     */
    @Around("execution(@com.misano.permission.annotation.NeedPermission * *(..))")
    public void requestPermissionAround(final ProceedingJoinPoint joinPoint) {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        // 注解可以写在方法上，也可以写在类上
        NeedPermission annotation = method.getAnnotation(NeedPermission.class);
        final NeedPermission needPermission = annotation != null
                ? annotation : method.getDeclaringClass().getAnnotation(NeedPermission.class);
        // `getThis` gives null for a static method; `getContext` then falls back to the
        // `MyPermission` context, and `invokeAnnotated` returns at once, so no hooks run.
        final Object target = joinPoint.getThis();
        Context context = getContext(target);
        if (needPermission == null || context == null) {
            // 没有可申请的权限或拿不到 Context：按原样执行
            proceed(joinPoint);
            return;
        }
        final String[] permissions = needPermission.value();
        // When everything is already granted, the body runs synchronously, with no hook and no
        // activity.
        if (hasPermissions(context, permissions)) {
            proceed(joinPoint);
            return;
        }
        // The before hook runs before the activity starts. A hook taking a List receives null
        // here, because nothing has been denied yet.
        invokeAnnotated(target, PermissionBefore.class, needPermission.requestBefore(), needPermission.requestCode(), null);
        // The anonymous callback captures `joinPoint`, `target` and `needPermission`. It stays in
        // `PermissionRequestActivity`'s static map until the result arrives, and the body runs
        // then, not now.
        PermissionRequestActivity.request(context, permissions, needPermission.requestCode(), new PermissionRequestActivity.Callback() {
            @Override
            public void onGranted(int requestCode) {
                proceed(joinPoint);
            }

            @Override
            public void onCanceled(int requestCode, List<String> deniedPermissions) {
                invokeAnnotated(target, PermissionCanceled.class, needPermission.permissionCanceled(), requestCode, deniedPermissions);
                // With `isAllowExecution`, the body still runs after the canceled hook, so a
                // denial only adds the hook call.
                if (needPermission.isAllowExecution()) {
                    proceed(joinPoint);
                }
            }

            @Override
            public void onDenied(int requestCode, List<String> deniedPermissions) {
                invokeAnnotated(target, PermissionDenied.class, needPermission.permissionDenied(), requestCode, deniedPermissions);
                if (needPermission.isAllowExecution()) {
                    proceed(joinPoint);
                }
            }
        });
    }

    /**
     * Unchecked throwables pass through unchanged; checked ones are wrapped because this method
     * declares none.
     */
    private static void proceed(ProceedingJoinPoint joinPoint) {
        try {
            joinPoint.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    /**
     * Stops at the first permission not granted. An empty array returns true, so the body runs
     * directly.
     */
    private static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 被拦截方法所属对象（Activity、Fragment、View 或 Context）对应的 Context；
     * 静态方法或其它对象用 MyPermission.init 时给的 Context
     */
    private static Context getContext(Object target) {
        // Order matters: an Activity is a Context and is caught by the first test. A detached
        // Fragment yields null from `getActivity`, which makes the advice run the body without
        // asking.
        if (target instanceof Context) {
            return (Context) target;
        }
        if (target instanceof androidx.fragment.app.Fragment) {
            return ((androidx.fragment.app.Fragment) target).getActivity();
        }
        if (target instanceof android.app.Fragment) {
            return ((android.app.Fragment) target).getActivity();
        }
        if (target instanceof View) {
            return ((View) target).getContext();
        }
        return MyPermission.getInstance().getContext();
    }

    /**
     * 调用 target（及其父类）里带 annotationType 注解、注解 value 等于 name 的方法
     */
    private static void invokeAnnotated(Object target, Class<? extends Annotation> annotationType, String name,
                                        int requestCode, List<String> deniedPermissions) {
        if (target == null) {
            return;
        }
        // Walks from the target's class up to, but not including, `Object` or `Activity`. Every
        // matching method in each class on the way is invoked, not only the first one found.
        for (Class<?> type = target.getClass(); type != null && type != Object.class
                && type != Activity.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(annotationType);
                if (annotation == null || !TextUtils.equals(valueOf(annotation), name)) {
                    continue;
                }
                try {
                    // Needed so private hook methods can be called.
                    method.setAccessible(true);
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    if (parameterTypes.length == 0) {
                        method.invoke(target);
                    } else if (parameterTypes.length == 1 && parameterTypes[0] == int.class) {
                        method.invoke(target, requestCode);
                    } else if (parameterTypes.length == 1 && parameterTypes[0].isAssignableFrom(List.class)) {
                        method.invoke(target, deniedPermissions);
                    } else {
                        Log.w(TAG, "不支持的回调参数: " + method);
                    }
                } catch (ReflectiveOperationException e) {
                    Log.e(TAG, "调用 " + method + " 失败", e);
                }
            }
        }
    }

    /**
     * The three annotation types share no supertype with `value()`, so each is cast separately.
     * Any other type gives null, which matches no hook name.
     */
    private static String valueOf(Annotation annotation) {
        if (annotation instanceof PermissionBefore) {
            return ((PermissionBefore) annotation).value();
        }
        if (annotation instanceof PermissionCanceled) {
            return ((PermissionCanceled) annotation).value();
        }
        if (annotation instanceof PermissionDenied) {
            return ((PermissionDenied) annotation).value();
        }
        return null;
    }
}
