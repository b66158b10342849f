/*
 * First step of password recovery: the user enters a phone number, requests an SMS code and types
 * it in. On "next", the presenter checks the phone and code together. On success, the next screen
 * opens with the phone value the server returned. Both button paths first reread the two text
 * fields, so the checks always use the current input. Server replies come back through
 * onSendSmsSucess and oncheckMobileSucess: code 10000 takes the success path, and any other code
 * shows the server's message.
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
import com.shop.hsz88.ui.mine.present.FindPswPresent;
import com.shop.hsz88.ui.mine.view.FindPswView;
import com.shop.hsz88.utils.CountDownTimerUtils;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.widgets.InputEditText;

/**
 * 找回密码页
 */
public class FindPassWordActivity extends BaseMvpActivity<FindPswPresent> implements FindPswView {

    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.et_register_phone)
    InputEditText etRegisterPhone;
    @BindView(R.id.et_register_input_sms_yzm)
    InputEditText etRegisterInputSmsYzm;
    @BindView(R.id.tv_register_sms_yzm)
    TextView tvRegisterSmsYzm;
    @BindView(R.id.ll_register_sms)
    LinearLayout llRegisterSms;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Filled by getUserInputMessage and holding the input from the last tap; nothing reads them
     * before that method runs.
     */
    private String mStrLoginInputSmsYzm;
    private String mStrLoginPhone;

    @Override
    protected FindPswPresent createPresenter() {
        return new FindPswPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_password;
    }

    @Override
    protected void initData() {
        setStatusBarColor(false, true, R.color.transparent);
    }

    @OnClick({R.id.tv_next, R.id.tv_register_sms_yzm, R.id.top_view_back})
    public void onViewClicked(View view) {
        // The binding routes three views here, so the id decides what to do; other ids fall
        // through to the empty default.
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.tv_register_sms_yzm:
                getSmsCode();
                break;
            case R.id.tv_next:
                getPostMesage();
                break;
            default:
                break;
        }
    }


    //获取用户输入的信息
    private void getUserInputMessage() {

        // Trimming makes a spaces-only entry count as empty and keeps surrounding spaces out of
        // the format checks.
        mStrLoginPhone = etRegisterPhone.getText().toString().trim();
        mStrLoginInputSmsYzm = etRegisterInputSmsYzm.getText().toString().trim();

    }

    //获取短信验证码
    private void getSmsCode() {

        getUserInputMessage();
        if (TextUtils.isEmpty(mStrLoginPhone)) {
            MyToast.showShort(QdzApplication.mContext, "请输入手机号");
        } else if (!RegexUtils.isMobileExact(mStrLoginPhone)) {
            MyToast.showShort(QdzApplication.mContext, "请输入正确的手机号");
        } else {
            // The button is disabled before the request goes out, so taps during the wait cannot
            // send more codes; the countdown is given the same view and a length of 60.
            tvRegisterSmsYzm.setEnabled(false);
            new CountDownTimerUtils().isTimeSucc(tvRegisterSmsYzm, 60);
             mPresenter.getSmsCode(mStrLoginPhone);
        }
    }


    //提交当前用户输入的所有信息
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

        // The checks run in a fixed order and stop at the first failure, so only one toast is
        // shown per tap.
        if (TextUtils.isEmpty(mStrLoginInputSmsYzm)) {
            MyToast.showShort(QdzApplication.mContext, "请输入验证码");
            return;
        }

        // Only the length is checked: "1234" passes, while "123" and "12345" are rejected before
        // any request.
        if (mStrLoginInputSmsYzm.length()!=4) {
            MyToast.showShort(QdzApplication.mContext, "请输入正确的验证码");
            return;
        }

        mPresenter.getcheckMobile(mStrLoginPhone, mStrLoginInputSmsYzm);
        // The keyboard is hidden only once the request has been sent; a failed check leaves it
        // open for correction.
        KeyboardUtils.hideSoftInput(this);

    }


    @Override
    public void onSendSmsSucess(BaseModel<String> model) {
        // A failed send only shows a toast, and the disabled button and countdown set in
        // getSmsCode are not undone here.
        if (model.getCode()==10000) {
            MyToast.showShort(QdzApplication.mContext, "发送成功");
        }else{
            MyToast.showShort(QdzApplication.mContext, model.getMessage());
        }
    }

    @Override
    public void oncheckMobileSucess(BaseModel<String> model) {
        if (model.getCode()==10000){
            Bundle bundle=new Bundle();
            // The server's returned data, not the typed text, is passed under "mobile", the key
            // FindPswNextActivity reads in initData.
            bundle.putString( "mobile" ,model.getData());
            startActivity(FindPswNextActivity.class,bundle);
        }else{
            MyToast.showShort(QdzApplication.mContext, model.getMessage());
        }

    }
}
