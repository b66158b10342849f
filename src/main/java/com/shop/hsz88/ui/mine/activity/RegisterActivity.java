/*
 * Runs the first registration step, checking a phone number and an SMS code before moving to
 * RegisterNextActivity. The code button validates the phone and asks the presenter whether the
 * number may be used; only on code 10000 does it request an SMS and start a 60-second countdown on
 * the button. The next button validates both the phone and the code and asks the presenter to
 * check them; on code 10000, the mobile returned by the server is passed on. mStrLoginPhone is
 * captured at click time and reused later by oncheckMobileSucess.
 */
package com.shop.hsz88.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.mine.present.RegisterPresent;
import com.shop.hsz88.ui.mine.view.RegisterView;
import com.shop.hsz88.utils.CountDownTimerUtils;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.widgets.InputEditText;

/*
 * 注册
 * */
public class RegisterActivity extends BaseMvpActivity<RegisterPresent> implements RegisterView {

    @BindView(R.id.et_register_phone)
    InputEditText etRegisterPhone;
    @BindView(R.id.et_register_input_sms_yzm)
    InputEditText etRegisterInputSmsYzm;
    @BindView(R.id.tv_register_sms_yzm)
    TextView tvRegisterSmsYzm;
    @BindView(R.id.ll_register_sms)
    LinearLayout llRegisterSms;

    /**
     * Trimmed copies of the two inputs, refreshed by getUserInputMessage at the start of each
     * click handler.
     */
    private String mStrLoginPhone, mStrLoginInputSmsYzm;
    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected RegisterPresent createPresenter() {
        return new RegisterPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        setStatusBarColor(false, true, R.color.transparent);
    }

    /*
     * 点击事件
     * */
    @OnClick({R.id.top_view_back, R.id.tv_next, R.id.tv_register_sms_yzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.tv_next:
                getPostMesage();
                break;
            case R.id.tv_register_sms_yzm:
                getSmsCode();
                break;
        }
    }

    /*
     * 获取输入的信息
     * */
    private void getUserInputMessage() {
        mStrLoginPhone = etRegisterPhone.getText().toString().trim();
        mStrLoginInputSmsYzm = etRegisterInputSmsYzm.getText().toString().trim();
    }

    /*
     * 获取验证码
     * */
    private void getSmsCode() {
        getUserInputMessage();
        // Empty input is rejected before the format check, so the user sees a specific prompt.
        if (TextUtils.isEmpty(mStrLoginPhone)) {
            MyToast.showShort(QdzApplication.mContext, "请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(mStrLoginPhone)) {
            MyToast.showShort(QdzApplication.mContext, "请输入正确的手机号");
            return;
        }

        // The SMS is not requested here; that waits for oncheckMobileSucess.
        mPresenter.getcheckMobile(mStrLoginPhone);
    }

    /*
     * 提交信息
     * */
    private void getPostMesage() {
        getUserInputMessage();
        if (TextUtils.isEmpty(mStrLoginPhone)) {
            MyToast.showShort(QdzApplication.mContext, "请输入手机号码");
            return;
        }

        if (!RegexUtils.isMobileExact(mStrLoginPhone)) {
            MyToast.showShort(QdzApplication.mContext, "请输入正确的手机号码");
            return;
        }

        if (TextUtils.isEmpty(mStrLoginInputSmsYzm)) {
            MyToast.showShort(QdzApplication.mContext, "请输入验证码");
            return;
        }

        // After trimming, the code must be exactly 4 characters. For example, "12345" is rejected
        // locally without sending a request.
        if (mStrLoginInputSmsYzm.length() != 4) {
            MyToast.showShort(QdzApplication.mContext, "请输入正确的验证码");
            return;
        }

        mPresenter.getcheckAccount(mStrLoginPhone, mStrLoginInputSmsYzm);
        KeyboardUtils.hideSoftInput(this);
    }

    /*
     * 验证手机号码是否存在
     * */
    @Override
    public void oncheckMobileSucess(BaseModel<String> model) {
        if (model.getCode() == 10000) {
            // Uses the phone captured at click time, so an edit made in the meantime is not picked
            // up.
            mPresenter.getSmsCode(mStrLoginPhone);
        } else {
            MyToast.showShort(QdzApplication.mContext, model.getMessage());
        }
    }

    /*
     * 发送短信
     * */
    @Override
    public void onSendSmsSucess(BaseModel<String> model) {
        if (model.getCode() == 10000) {
            // Disabled at once so the code cannot be requested again; the button and 60 seconds
            // are then handed to CountDownTimerUtils.
            tvRegisterSmsYzm.setEnabled(false);
            new CountDownTimerUtils().isTimeSucc(tvRegisterSmsYzm, 60);
            MyToast.showShort(QdzApplication.mContext, "发送成功");
        } else {
            MyToast.showShort(QdzApplication.mContext, model.getMessage());
        }
    }

    /*
     * 验证验证码
     * */
    @Override
    public void oncheckAccountSucess(BaseModel<String> model) {
        if (model.getCode() == 10000) {
            Bundle bundle = new Bundle();
            // The next screen gets the mobile from the server's data field, not from the local
            // input.
            bundle.putString("mobile", model.getData());
            startActivity(RegisterNextActivity.class, bundle);
        } else {
            MyToast.showShort(QdzApplication.mContext, model.getMessage());
        }
    }
}
