/*
 * Shows a title and the installed package's versionName, read from PackageManager for this app's
 * own package name. If that lookup throws NameNotFoundException, the label is shown with an empty
 * version. The back view only closes the screen.
 */
package com.shop.hsz88.ui.mine.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseActivity;

public class VersionActivity extends BaseActivity {

    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.tv_result)
    TextView tvResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // The version text follows the installed build.
        topViewText.setText("App版本");
        try {
            // Flags 0 request no extra package details; only versionName is read.
            tvResult.setText("当前版本:" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The fallback keeps the prefix so the label is never left blank.
            tvResult.setText("当前版本:");
        }
    }

    @OnClick(R.id.top_view_back)
    public void onViewClicked() {
        finish();
    }
}
