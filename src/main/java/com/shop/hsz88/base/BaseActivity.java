/*
 * Base activity that fixes the creation order: content view, view binding, initView, then
 * initData, so both hooks can use bound views. It also sets up the status bar and starts
 * activities from a class. It keeps one loading dialog, created lazily, reused, and dismissed when
 * the activity is destroyed.
 */
package com.shop.hsz88.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.shop.hsz88.widgets.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面基类：设置布局、绑定控件，再依次调用 initView 与 initData
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Holds the simple name of the runtime subclass, not of this base class.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView so the annotated views exist; the unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    /**
     * 状态栏：lightStatusBar 为 true 时用深色图标；fitSystemWindow 为 true 时内容留出状态栏的位置；
     * colorRes 为状态栏颜色，0 表示透明
     */
    public void setStatusBarColor(boolean lightStatusBar, boolean fitSystemWindow, int colorRes) {
        // colorRes is a colour resource id, not a colour value; 0 means no resource and gives a
        // transparent bar.
        getWindow().setStatusBarColor(colorRes == 0 ? Color.TRANSPARENT : ContextCompat.getColor(this, colorRes));
        View decor = getWindow().getDecorView();
        // These flags draw content under the status bar; the light-icon flag is added only on
        // request. setSystemUiVisibility replaces the whole flag set, so any other system UI flags
        // are cleared.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (lightStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        ViewGroup content = findViewById(android.R.id.content);
        // Only the first child of the content frame is changed, and only once setContentView has
        // run; requestApplyInsets applies the new setting right away.
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitSystemWindow);
            content.getChildAt(0).requestApplyInsets();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(new Intent(this, cls).putExtras(bundle), requestCode);
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    public void showLoadingDialog(String msg) {
        // Nothing is shown while the activity is finishing, since its window is about to go away.
        if (isFinishing()) return;
        // One dialog per activity, created on first use. Later calls only change its message, and
        // show is skipped while it is already visible.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessage(msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dissMissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog window does not outlive the activity.
        dissMissDialog();
        super.onDestroy();
        // Unbinding drops the bound view references after the view hierarchy is gone.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
