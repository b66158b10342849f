/*
 * Asks the system for runtime permissions from a transparent page and hands the result to a
 * callback the caller registered. `request` stores the callback in the static `CALLBACKS` map
 * under a new id and puts that id, the permissions and the request code into the Intent.
 * `onCreate` shows the system dialog only on first creation, so a recreated page waits for the
 * dialog already on screen. `onRequestPermissionsResult` takes the callback out of the map by id,
 * closes the page and calls exactly one of the three `Callback` methods. The map and id counter
 * are shared by all requests and are only touched while holding the map's lock.
 */
package com.misano.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 透明的权限申请页：弹出系统权限对话框，把结果交给发起方的回调后立即关闭。
 * <p>
 * 需要在清单里声明，主题用 @style/translucent。
 */
public class PermissionRequestActivity extends Activity {

    /**
     * `request` writes these keys and `onCreate` reads them back, so both sides must use the same
     * strings.
     */
    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final String EXTRA_REQUEST_CODE = "request_code";
    private static final String EXTRA_CALLBACK_ID = "callback_id";

    /**
     * 等待结果的回调，按每次申请的编号保存（Intent 里不能放回调对象）
     */
    private static final Map<Integer, Callback> CALLBACKS = new HashMap<>();
    /**
     * Ids start at 0 and only grow, so two requests waiting at the same time never share a map
     * entry.
     */
    private static int sNextCallbackId;

    /**
     * Read again on every creation, including recreation, so the result still finds its callback
     * after a rotation; -1 matches no entry, and the result is then dropped.
     */
    private int mCallbackId;

    /**
     * 申请权限，结果通过 callback 返回（主线程）
     */
    public static void request(Context context, String[] permissions, int requestCode, Callback callback) {
        int callbackId;
        // Taking the id and inserting the callback under one lock keeps concurrent callers from
        // getting the same id.
        synchronized (CALLBACKS) {
            callbackId = sNextCallbackId++;
            CALLBACKS.put(callbackId, callback);
        }
        Intent intent = new Intent(context, PermissionRequestActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
        intent.putExtra(EXTRA_CALLBACK_ID, callbackId);
        // Starting an activity from a Context that is not an Activity, such as the application,
        // needs `FLAG_ACTIVITY_NEW_TASK`.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_request);
        mCallbackId = getIntent().getIntExtra(EXTRA_CALLBACK_ID, -1);
        // 页面重建（如旋转屏幕）时系统对话框仍在，不再重复申请
        if (savedInstanceState == null) {
            String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
            int requestCode = getIntent().getIntExtra(EXTRA_REQUEST_CODE, 0);
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> denied = new ArrayList<>();
        // 拒绝且系统不再弹出说明（勾选了"不再询问"）的权限
        boolean neverAskAgain = false;
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching entry in grantResults counts as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                // After a denial, false here means the system will not show the dialog for this
                // permission again; one such permission is enough to report the whole request
                // through `onDenied`.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    neverAskAgain = true;
                }
            }
        }
        Callback callback;
        synchronized (CALLBACKS) {
            // Removing the entry means a callback runs at most once and the map does not keep it.
            callback = CALLBACKS.remove(mCallbackId);
        }
        // The page is finished before the callback runs; `overridePendingTransition(0, 0)` drops
        // the closing animation.
        finish();
        overridePendingTransition(0, 0);
        if (callback == null) {
            return;
        }
        // 对话框被关掉时 permissions 为空：按取消处理
        if (permissions.length == 0) {
            callback.onCanceled(requestCode, denied);
        } else if (denied.isEmpty()) {
            callback.onGranted(requestCode);
        } else if (neverAskAgain) {
            callback.onDenied(requestCode, denied);
        } else {
            callback.onCanceled(requestCode, denied);
        }
    }

    /**
     * Each delivered result calls exactly one of these methods, from `onRequestPermissionsResult`
     * on the main thread.
     */
    public interface Callback {
        /**
         * 全部同意
         */
        void onGranted(int requestCode);

        /**
         * 用户拒绝了（下次还可以再申请）
         */
        void onCanceled(int requestCode, List<String> deniedPermissions);

        /**
         * 用户拒绝并选择了不再询问，只能到系统设置里打开
         */
        void onDenied(int requestCode, List<String> deniedPermissions);
    }
}
