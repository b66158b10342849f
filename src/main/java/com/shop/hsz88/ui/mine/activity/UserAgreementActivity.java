/*
 * Agreement menu screen. It sets the title, closes on back, and opens bundled HTML pages for the
 * privacy policy and the service terms in an in-app web activity. Both onViewClicked overloads are
 * bound to the back view, so one tap there reaches both of them.
 */
package com.shop.hsz88.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseActivity;
import com.shop.hsz88.ui.wedview.UserWedActivity;

public class UserAgreementActivity extends BaseActivity {
    @BindView(R.id.top_view_text)
    TextView topViewText;

    @Override
    protected void initView(Bundle sis) {

    }

    @Override
    protected void initData() {
        topViewText.setText("用户协议");
    }

    @OnClick(R.id.top_view_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.top_view_back, R.id.ll_service, R.id.ll_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back: //返回
                finish();
                break;
            case R.id.ll_privacy://隐私权政策
                UserWedActivity.createWed(this,"file:///android_asset/privacy.html");
                break;
            case R.id.ll_service://服务条款
                UserWedActivity.createWed(this,"file:///android_asset/service.html");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }
}
