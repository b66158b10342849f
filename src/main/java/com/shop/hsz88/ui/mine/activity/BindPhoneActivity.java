/*
 * Drives a screen that either binds a phone number (type 1) or replaces the bound one (type 2),
 * with an SMS code confirming each step. Button taps go through onViewClicked to one of four
 * request methods, which check the input and call the presenter. The presenter answers through the
 * BindPhoneView callbacks, which update the UI. In type 2, a successful check of the old number's
 * code reshapes the same fields for a new number and switches type to 1, so the next taps follow
 * the binding path. The type field, the count field and the handler's countdown are shared by the
 * click handlers and the callbacks.
 */
package com.shop.hsz88.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.mine.present.BindPhonePresent;
import com.shop.hsz88.ui.mine.view.BindPhoneView;
import com.shop.hsz88.utils.BtnClickUtils;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.utils.RegexUtil;
import com.shop.hsz88.widgets.InputEditText;

public class BindPhoneActivity extends BaseMvpActivity<BindPhonePresent> implements BindPhoneView{


    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.et_register_phone)
    InputEditText etRegisterPhone;
    @BindView(R.id.et_register_input_sms_yzm)
    InputEditText etRegisterInputSmsYzm;
    @BindView(R.id.tv_register_sms_yzm)
    TextView tvRegisterSmsYzm;
    @BindView(R.id.tv_next)
    Button tvNext;
    @BindView(R.id.tv_former_phone)
    TextView tv_former_phone;

    /**
     * Set in initData to the activity itself; nothing shown reads it.
     */
    private Context mContext;

    private String strMobile,strSms,mMobile;
    /**
     * type picks which request each button sends and can change from 2 to 1 at runtime. mtcode,
     * from the "code" extra, chooses where to go after a successful save.
     */
    private int type,mtcode;//1代表绑定手机；2代表更换手机
    /**
     * Seconds left on the resend countdown; each request method sets it to 60 before sending.
     */
    private int count = 60;

    private Handler mHander = new Handler();
    /**
     * Ticks once per second on the main thread. Starting from 60 it shows 59s down to 0s, and on
     * the next tick it restores the resend label and enables the button again. That makes about 61
     * seconds in all.
     */
    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            if (count <= 0) {
                tvRegisterSmsYzm.setText("重新发送");
                tvRegisterSmsYzm.setEnabled(true);
                mHander.removeCallbacks(this);
                return;
            }
            count--;
            tvRegisterSmsYzm.setText(count+"s");
            mHander.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected BindPhonePresent createPresenter() {
        return new BindPhonePresent(this);
    }

    /**
     * Reads the extras; type defaults to 1 and code to 0 when they are missing. In type 2 the
     * phone field is disabled because the code is sent to mMobile, not to typed input.
     */
    @Override
    protected void initData() {
        mContext = this;
        Intent  intent = getIntent();
        if (null != intent){
            type = intent.getIntExtra("type",1);
            mMobile = intent.getStringExtra("mobile");
            mtcode = intent.getIntExtra("code",0);
        }
        if (type == 1){
            topViewText.setText("绑定手机号码");
        }else if (type == 2){
            topViewText.setText("更换绑定");
            tv_former_phone.setVisibility(View.VISIBLE);
            // Masks the old number to its first three and last four digits, for example
            // 13812345678 shows as 138****5678.
            tv_former_phone.setText("原绑定："+mMobile.substring(0,3)+"****"+mMobile.substring(mMobile.length()-4));
            etRegisterPhone.setHint("");
            etRegisterPhone.setEnabled(false);
            tvNext.setText("下一步");
        }
    }


    /**
     * Refreshes strMobile and strSms from the two inputs, trimmed; each submit path calls this
     * before it validates.
     */
    private void getTextData() {
        strMobile = etRegisterPhone.getText().toString().trim();
        strSms = etRegisterInputSmsYzm.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHander.hasCallbacks(mCounter)) {
            mHander.removeCallbacks(mCounter);
        }
    }


    /**
     * A result code of 10000 counts as success; any other code shows the server's message and
     * leaves the resend button enabled.
     */
    @Override
    public void onSendSmsSuccess(BaseModel<Object> smsBean) {
        if(smsBean.getCode() == 10000) {
            MyToast.showShort(BindPhoneActivity.this,"短信已发送,请注意查收");
            tvRegisterSmsYzm.setEnabled(false);
            mHander.post(mCounter);
        }else {
            MyToast.showShort(BindPhoneActivity.this,smsBean.getMessage());
        }
    }

    /**
     * If mtcode is 1, MainActivity opens and this screen stays on the stack. Otherwise the screen
     * closes. The password screen opens only when the title still reads as the initial bind title.
     * After a type 2 change, onVerifyCodeSuccess has replaced that title, so the password step is
     * skipped.
     */
    @Override
    public void onSaveBindMobileSuccess(BaseModel<Object> saveSuccessBean) {
        if(saveSuccessBean.getCode() == 10000) {
            if (mtcode == 1){
                startActivity(new Intent(BindPhoneActivity.this,MainActivity.class));
            }else {
                if (topViewText.getText().toString().equals("绑定手机号码")){
                    Bundle bundle = new Bundle();
                    bundle.putString("type","设置密码");
                    startActivity(ChangePswActivity.class,bundle);
                }
                finish();
            }

        }
    }
    @Override
    public void onSendSmsSucess(BaseModel<String> smsBean) {
        if (smsBean.getCode() == 10000) {
            MyToast.showShort(BindPhoneActivity.this, "短信已发送,请注意查收");
            tvRegisterSmsYzm.setEnabled(false);
            mHander.post(mCounter);
        } else {
            MyToast.showShort(BindPhoneActivity.this, smsBean.getMessage());
        }
    }

    /**
     * After the old number is confirmed, stops any running countdown and clears the code. The
     * phone field is enabled and focused so a new number can be entered. Setting type to 1 sends
     * the next taps through getBindMobileCode and postData.
     */
    @Override
    public void onVerifyCodeSuccess(BaseModel<String> verifyBean) {
        if (verifyBean.getCode() == 10000){
            topViewText.setText("绑定新手机");
            tv_former_phone.setVisibility(View.GONE);
            etRegisterPhone.setHint("请输入手机号");
            etRegisterPhone.setEnabled(true);
            tvNext.setText("立即换绑");
            tvRegisterSmsYzm.setText("获取验证码");
            tvRegisterSmsYzm.setEnabled(true);
            if (mHander.hasCallbacks(mCounter)) {
                mHander.removeCallbacks(mCounter);
            }
            etRegisterInputSmsYzm.setText("");
            etRegisterPhone.setFocusable(true);
            etRegisterPhone.setFocusableInTouchMode(true);
            etRegisterPhone.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            type = 1;
        }
    }

    @OnClick({R.id.top_view_back, R.id.tv_register_sms_yzm, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.tv_register_sms_yzm://发送验证码
                // Continues only when BtnClickUtils.isFastClick() returns true; otherwise the tap
                // is dropped.
                if (!BtnClickUtils.isFastClick()) {
                    return;
                }
                if (type == 1){
                    getBindMobileCode();
                }else if (type == 2){
                    getSmsCode();
                }
                break;
            case R.id.tv_next:
                if (!BtnClickUtils.isFastClick()) {
                    return;
                }
                if (type == 1){
                    postData();
                }else if (type == 2){
                    verifyCode();
                }
                break;
        }
    }

    //获取绑定手机号码的验证码
    private void getBindMobileCode() {
        getTextData();
        if (TextUtils.isEmpty(strMobile)){
            MyToast.showShort(this, "请输入手机号");
        }else if (!RegexUtils.isMobileExact(strMobile)){
            MyToast.showShort(this, "请输入正确的手机号");
        }else {
            count = 60;
            mPresenter.getBindMobileCode(strMobile);
        }
    }

    //获取验证码
    private void getSmsCode() {
        count = 60;
        mPresenter.getSmsCode(mMobile);
    }

    //保存绑定手机号
    private void postData() {
        getTextData();
        if (TextUtils.isEmpty(strMobile)) {
            MyToast.showShort(BindPhoneActivity.this, "请输入手机号");
            return;
        } else if (!RegexUtil.isMobile(strMobile)) {
            MyToast.showShort(BindPhoneActivity.this, "请输入正确的手机号");
            return;
        } else if (TextUtils.isEmpty(strSms)) {
            MyToast.showShort(BindPhoneActivity.this, "请输入验证码");
            return;
        } else if (strSms.length() != 4) {
            MyToast.showShort(BindPhoneActivity.this, "请输入正确验证码");
            return;
        }
        mPresenter.SaveBindMobile(strMobile,strSms);
    }
    //验证旧手机号
    private void verifyCode() {
        getTextData();
        if (TextUtils.isEmpty(strSms)) {
            MyToast.showShort(BindPhoneActivity.this, "请输入验证码");
            return;
        } else if (strSms.length() != 4) {
            MyToast.showShort(BindPhoneActivity.this, "请输入正确验证码");
            return;
        }
        mPresenter.verifyCode(strSms,mMobile);
    }

}
