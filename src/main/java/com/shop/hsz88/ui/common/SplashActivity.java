/*
 * Shows the launch splash screen and then hands over to MainActivity. initView sizes the logo
 * image from the screen height and loads a drawable into it with Glide. initData schedules
 * goHomePage one second later. If the privacy policy has not been accepted yet, a
 * PrivacyPolicyDialog must be agreed to first. Both paths start MainActivity, finish the splash
 * and play the same fade animations.
 */
package com.shop.hsz88.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.home.dialog.PrivacyPolicyDialog;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MyAppUtils;

/**
 * 启动页
 */
public class SplashActivity extends  BaseActivity {
    private ImageView iv_ad;
    private int sreenHeight;

    @Override
    protected void initView(Bundle savedInstanceState) {
        iv_ad = findViewById(R.id.iv_ad);
        WindowManager wm = (WindowManager) QdzApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        // This is the full display height in pixels of the default display. It is the only input
        // to the logo size below.
        sreenHeight =  wm.getDefaultDisplay().getHeight();
        ViewGroup.LayoutParams layoutParams = iv_ad.getLayoutParams();
        // The logo is two thirds of the screen tall, with a width-to-height ratio of 10:18.
        // Example: a height of 1920 gives 1280 tall and 1280*10/18 = 711 wide, because integer
        // division truncates.
        layoutParams.height = (sreenHeight*4)/6;
        layoutParams.width =(layoutParams.height*10)/18;
        iv_ad.setLayoutParams(layoutParams);
        GlideUtils.load(this, R.drawable.splash_logo3,iv_ad);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        setStatusBarColor(true,true,R.color.transparent);

        // The Handler is created on the UI thread, so goHomePage runs there after 1000 ms, unless
        // the splash was closed (back pressed) in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    goHomePage();
                }
            }
        },1000);
    }
    private void goHomePage() {
        // Only the dialog's agreement callback moves on. Nothing in this method leaves the splash
        // if the user does not agree.
        if (!MyAppUtils.Is_PrivacyPolicy()){
            //需要同意隐私政策
            PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(this);
            dialog.setListener(new PrivacyPolicyDialog.agreementClickListener() {
                @Override
                public void agreement() {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    // The splash finishes after starting MainActivity, so pressing back there does
                    // not return to it.
                    finish();
                    overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
                }
            });

            dialog.show();
        }else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
        }
    }

}
