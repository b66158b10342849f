/*
 * Shows a QR and barcode scanner screen and returns what it read to the activity that started it.
 * initData puts a CaptureFragment, drawn with the custom my_camera layout, into the container and
 * gives it analyzeCallback. The callback puts the outcome into a result intent with result code
 * 101 and then closes the screen. Callers read "result_type" (1 for a decoded code, 2 for a
 * failure) and "result_string".
 */
package com.shop.hsz88.ui.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ScanZxingActivity extends BaseActivity{
    @BindView(R.id.fl_my_container)
    FrameLayout fyScan;
    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.ll_scan)
    RelativeLayout llScan;
    private int code;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        topViewText.setText("扫一扫");
        Intent intent = getIntent();
        // If there is no launching intent, no scanner fragment is attached, so the screen shows
        // only the title bar.
        if (intent == null) {
            return;
        }
        code = intent.getIntExtra("code", 0);

        //1.创建Fragment
        CaptureFragment fragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(fragment, R.layout.my_camera);
        //2.将扫描框的回调设置进去
        fragment.setAnalyzeCallback(analyzeCallback);
        // replace() removes any fragment already in the container, so the scanner is the only
        // fragment there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, fragment).commit();

    }
    /**
     * Success and failure both use result code 101, so the caller can only tell them apart by
     * "result_type".
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            setResult(101, resultIntent);
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            // A failure sends an empty string rather than leaving the key out, so the caller
            // always gets a non-null "result_string".
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            setResult(101, resultIntent);
            finish();
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @OnClick(R.id.top_view_back)
    public void onViewClicked() {
        finish();

    }
}
