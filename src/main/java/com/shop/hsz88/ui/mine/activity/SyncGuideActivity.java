/*
 * Shows a guide screen titled for account syncing. Its main button opens an external app, found by
 * the package name checked below, and its back control closes the screen. BaseActivity supplies
 * the layout through getLayoutId and calls initView and initData. onViewClicked branches on the
 * clicked view's id.
 */
package com.shop.hsz88.ui.mine.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseActivity;

public class SyncGuideActivity extends BaseActivity {
    @BindView(R.id.top_view_text)
    TextView topViewText;

    /**
     * Static entry point: the caller's context starts the screen with no extras.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, SyncGuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle sis) {
        this.setStatusBarColor(false, true, R.color.white);
    }

    @Override
    protected void initData() {
        topViewText.setText("同步账号");
    }

    @OnClick({R.id.btn_go_weichat, R.id.top_view_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go_weichat:  //点击跳转微信
                try {
                    // A null launch intent means the package is not installed or has no launcher
                    // entry. The user gets a toast and the switch is left.
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    if (intent == null) {
                        ToastUtils.showShort("检查到您手机没有安装微信");
                        break;
                    }
                    // Builds a plain launcher intent around the resolved component, so the target
                    // app starts as if opened from the home screen. NEW_TASK puts it in its own
                    // task.
                    Intent launchIntent = new Intent(Intent.ACTION_MAIN);
                    launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.setComponent(intent.getComponent());
                    startActivity(launchIntent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showShort("检查到您手机没有安装微信");
                }
                break;
            case R.id.top_view_back: //返回
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sync_guide;
    }
}
