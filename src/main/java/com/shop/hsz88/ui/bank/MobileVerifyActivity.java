/*
 * Confirms the signed-in user's phone by SMS before bank binding: the send button asks the
 * presenter for a code to the stored phone, and the next button submits the typed code. On
 * sendSmsSuccess the send button is disabled and a 60-second countdown runs on it; on
 * verifyMobileSuccess the screen opens BindBankActivity and closes itself.
 */
package com.shop.hsz88.ui.bank;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.ui.bank.presenter.MobileVerifyPresenter;
import com.shop.hsz88.ui.bank.view.MobileVerifyView;
import com.shop.hsz88.utils.CountDownTimerUtils;

public class MobileVerifyActivity extends BaseMvpActivity<MobileVerifyPresenter> implements MobileVerifyView {

    @BindView(R.id.top_view_text)
    TextView mTitle;

    @BindView(R.id.tv_login_sms_yzm)
    TextView mSmsButton;
    @BindView(R.id.et_login_input_sms_yzm)
    EditText mSms;

    @OnClick(R.id.top_view_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_login_sms_yzm)
    void sendSms() {
        showLoading();
        // The phone comes from stored preferences under "phone_nub" (LoginActivity keeps the signed-in phone there), not from user input.
        String phone = SPStaticUtils.getString("phone_nub");
        mPresenter.sendCode(phone);
    }

    @OnClick(R.id.btn_next)
    void verifyCode() {
        showLoading();
        // The code is passed on as typed, including an empty string; no length or format check
        // happens here.
        String sms = mSms.getText().toString();
        mPresenter.verify(sms);
    }

    @Override
    protected MobileVerifyPresenter createPresenter() {
        return new MobileVerifyPresenter(this);
    }

    @Override
    protected void initData() {
        mTitle.setText(R.string.text_verify_mobile);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_verify;
    }

    @Override
    public void verifyMobileSuccess() {
        // Started without an "id" extra, so BindBankActivity opens in new-binding mode.
        startActivity(BindBankActivity.class);
        finish();
    }

    @Override
    public void sendSmsSuccess() {
        // Disabled at once so no second code can be requested while the countdown runs on the same
        // view.
        mSmsButton.setEnabled(false);
        new CountDownTimerUtils().isTimeSucc(mSmsButton, 60);
    }
}
