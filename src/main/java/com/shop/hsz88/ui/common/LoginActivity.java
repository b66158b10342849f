/*
 * Drives a login screen with three ways in: SMS code, phone plus password, and WeChat
 * authorization. The first two modes are switched by showing and hiding view groups. Input is
 * copied from the bound fields into string fields, checked locally, and passed to LoginPresent.
 * Results come back through the LoginView callbacks. A phone or password login whose bindFlag is
 * not "true" is followed by a WeChat authorization that carries the phone number. A successful
 * login stores the token data in SPStaticUtils, then runs the ambassador check, whose callback
 * opens MainActivity or sets a result before finishing.
 */
package com.shop.hsz88.ui.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.constant.Constant;
import com.shop.hsz88.ui.mine.activity.FindPassWordActivity;
import com.shop.hsz88.ui.mine.activity.RegisterActivity;
import com.shop.hsz88.ui.mine.bean.TokenBean;
import com.shop.hsz88.ui.mine.present.LoginPresent;
import com.shop.hsz88.ui.mine.view.LoginView;
import com.shop.hsz88.ui.wedview.UserWedActivity;
import com.shop.hsz88.utils.CountDownTimerUtils;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.utils.RegexUtil;
import com.shop.hsz88.widgets.InputEditText;
import com.shop.hsz88.widgets.WaitDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseMvpActivity<LoginPresent> implements LoginView {
    @BindView(R.id.top_view_back)
    ImageView topViewBack;//返回键
    @BindView(R.id.tv_login_sms_yzm)
    TextView tvLoginSmsYzm;//短信验证码文字
    @BindView(R.id.et_login_phone)
    InputEditText etLoginPhone;//手机号
    @BindView(R.id.et_login_input_yzm)
    InputEditText etLoginInputYzm;//输入的图形验证码
    @BindView(R.id.iv_login_yzm)
    ImageView ivLoginYzm;//图形验证码
    @BindView(R.id.ll_image_yzm)
    LinearLayout llImageYzm;
    @BindView(R.id.et_login_input_sms_yzm)
    InputEditText etLoginInputSmsYzm;//输入短信验证码
    @BindView(R.id.ll_login_sms)
    LinearLayout llLoginSms;
    @BindView(R.id.et_password)
    InputEditText etPassword;//输入的密码
    @BindView(R.id.ll_login_password)
    LinearLayout llLoginPassword;

    @BindView(R.id.sms_login)
    TextView smsLogin;
    @BindView(R.id.account_login)
    TextView accountLogin;
    @BindView(R.id.account_register)
    TextView accountRegister;
    @BindView(R.id.forget_password)
    TextView forgetPassword;

    @BindView(R.id.linearlayout_1)
    LinearLayout linearlayout_1;
    @BindView(R.id.linearlayout_2)
    LinearLayout linearlayout_2;


    /**
     * Current login mode, 1 for SMS code and 2 for password. Only loginType writes it after
     * startup, and loginPost reads it to choose which validation and request path runs.
     */
    private int Type;//登录方式
    private String mStrLoginInputYzm;//图形验证码
    private String mStrLoginPhone;//手机号
    private String mStrLoginInputSmsYzm;//输入短信验证码
    private String mStrPassWord;//密码

    /**
     * Value of the "code" extra, 0 when absent. It decides what back navigation does and how
     * getIsHealthIdentity leaves the screen: 1 opens MainActivity, 2 to 7 become the result code,
     * and any other value just finishes.
     */
    private int mIntCode;
    private WaitDialog mWaitDialog;
    /**
     * Value of the "type" extra. It is used once, in initData, to pick the starting layout through
     * loginType.
     */
    private int mType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresent createPresenter() {
        return new LoginPresent(this);
    }


    @Override
    protected void initData() {
        //初始化沉浸式
        setStatusBarColor(false, true, R.color.transparent);
        // Defaults so that loginPost takes the SMS path when the extra names neither mode.
        // loginType(0) matches no branch, leaves Type at 1 and keeps the layout's own visibility.
        Type = 1;
        mType = 1;

        Intent intent = getIntent();
        if (intent != null) {
            // An intent that lacks the extra yields 0 here, which replaces the 1 set just above.
            mType = intent.getIntExtra("type", 0);
            mIntCode = intent.getIntExtra("code", 0);
        }
        //获取手机号
        etLoginPhone.setText(SPStaticUtils.getString("phone_nub", ""));

        MyLog.d("测试","操作的样式"+mType);
        //选择登录方式
        loginType(mType);
    }

    /**
     * 获取用户输入的信息
     */
    private void getUserInputMessage() {
        // Every field is re-read and trimmed on each call, so validation always sees the current
        // text. For example, " 13800000000 " becomes "13800000000" before the regex check.
        mStrLoginPhone = etLoginPhone.getText().toString().trim();
        mStrPassWord = etPassword.getText().toString().trim();
        mStrLoginInputYzm = etLoginInputYzm.getText().toString().trim();
        mStrLoginInputSmsYzm = etLoginInputSmsYzm.getText().toString().trim();
    }


    /**
     * 获取短信验证码
     */
    private void getSmsCode() {
        getUserInputMessage();
        // Only the number's format is checked here. The button is disabled and the countdown
        // started later, in onSendSmsSucess, and only when the server accepts the request.
        if (!RegexUtils.isMobileExact(mStrLoginPhone)) {
            MyToast.showShort(QdzApplication.mContext, "请输入正确的手机号");
            return;
        }
        mPresenter.getSmsCode(mStrLoginPhone);

    }

    /**
     * 选择登录方式
     */
    private void loginType(int type) {
        // Both branches clear the SMS code, image code and password fields but keep the phone, so
        // a code or password typed in one mode is not submitted from the other. Each branch shows
        // only the link that switches to the opposite mode.
        if (type == 1) {//验证码登录
            llLoginPassword.setVisibility(View.GONE);
            llLoginSms.setVisibility(View.VISIBLE);
            accountLogin.setVisibility(View.VISIBLE);
            forgetPassword.setVisibility(View.GONE);
            accountRegister.setVisibility(View.VISIBLE);
            smsLogin.setVisibility(View.GONE);

            etLoginInputSmsYzm.setText("");
            etLoginInputYzm.setText("");
            etPassword.setText("");

            Type = 1;

        } else if (type == 2) {
            /**
             * 密码登录
             */
            llLoginPassword.setVisibility(View.VISIBLE);
            llLoginSms.setVisibility(View.GONE);
            accountLogin.setVisibility(View.GONE);
            forgetPassword.setVisibility(View.VISIBLE);
            accountRegister.setVisibility(View.GONE);
            smsLogin.setVisibility(View.VISIBLE);

            etLoginInputSmsYzm.setText("");
            etLoginInputYzm.setText("");
            etPassword.setText("");
            Type = 2;
        }
    }

    /**
     * 登录
     */
    private void loginPost() {


        // Any Type other than 1 or 2 sends nothing.
        if (Type == 1) {
            //登录方式 1 手机验证码登录
            phonePost();
        } else if (Type == 2) {
            //登录方式 2 账号密码登录
            PasswordPost();
        }
    }


    /**
     * 手机验证码登录接口
     */
    private void phonePost() {
        getUserInputMessage();
        // The checks run in order and stop at the first failure, each with its own toast: empty
        // phone, phone format, empty code, then code length.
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
        // The code must be exactly four characters after trimming: "1234" passes, while "123" or
        // "12345" are rejected before any request.
        if (mStrLoginInputSmsYzm.length() != 4) {
            MyToast.showShort(QdzApplication.mContext, "请输入正确的验证码");
            return;
        }

        // The keyboard is hidden only after every check has passed and the request has been sent,
        // so a failed check leaves it open for correction.
        mPresenter.LoginPhone("app", mStrLoginPhone, mStrLoginInputSmsYzm);
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * 账号密码登录接口
     */
    private void PasswordPost() {
        getUserInputMessage();
        if (TextUtils.isEmpty(mStrLoginPhone)) {
            MyToast.showShort(QdzApplication.mContext, "请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileExact(mStrLoginPhone)) {
            MyToast.showShort(QdzApplication.mContext, "请输入正确的手机号码");
            return;
        }
        // The emptiness check comes first so an empty password gets its own message, rather than
        // the format message from RegexUtil.QdzPsw.
        if (TextUtils.isEmpty(mStrPassWord)) {
            MyToast.showShort(QdzApplication.mContext, "请输入密码");
            return;
        }
        if (!RegexUtil.QdzPsw(mStrPassWord)) {
            MyToast.showShort(QdzApplication.mContext, "密码格式不正确请重新输入");
            return;
        }
        mPresenter.LoginAccount("app", mStrLoginPhone, mStrPassWord);
        KeyboardUtils.hideSoftInput(this);
    }


    /**
     * 微信快速登录
     */
    private void thirdLogin(SHARE_MEDIA shareMedia, int loginType) {
        // Creates a UMSharePlatform for the given platform and registers a callback that receives
        // the platform's user map. The union id comes from "unionid", falling back to "uid", and a
        // map with neither aborts with a toast. The openid is optional, the nickname comes from
        // "name" then "screen_name", and the avatar comes from "iconurl". Only unionid and openid
        // go into params.
        try {
            UMSharePlatform iumShareAPI = new UMSharePlatform(this, shareMedia);
            iumShareAPI.setCallback(new UMSharePlatform.LoginSuccessCallback() {
                @Override
                public void getLoginData(Map<String, String> list) {
                    // A null map ends the callback silently, with no toast and no request.
                    if (list != null) {

                        try {

                            MyLog.e("测试", "===list==" + list.keySet());
                            HashMap<String, String> params = new HashMap<>();

                            String unionId = null;
                            if (!TextUtils.isEmpty(list.get("unionid"))) {
                                params.put("unionid", list.get("unionid"));
                                unionId = list.get("unionid");
                            } else if (!TextUtils.isEmpty(list.get("uid"))) {
                                //用户id
                                params.put("unionid", list.get("uid"));
                                unionId = list.get("uid");
                            } else {
                                MyToast.showShort(QdzApplication.mContext, "授权失败,请重新授权");
                                return;
                            }
                            String openId = null;
                            if (!TextUtils.isEmpty(list.get("openid"))) {
                                params.put("openid", list.get("openid"));
                                openId = list.get("openid");
                            }
                            String nickname = null;
                            if (!TextUtils.isEmpty(list.get("name"))) {
                                nickname = list.get("name");
                            } else if (!TextUtils.isEmpty(list.get("screen_name"))) {
                                nickname = list.get("screen_name");
                            }

                            String headimgurl = null;
                            if (!TextUtils.isEmpty(list.get("iconurl"))) {
                                headimgurl = list.get("iconurl");
                            }
                            // fastjson turns params into a JSON object holding just the ids that
                            // were found. For example, unionid "u1" and openid "o1" give
                            // {"unionid":"u1","openid":"o1"}, and an absent openid leaves only the
                            // unionid key.
                            String encryptedData = JSON.toJSONString(params);
                            MyLog.e("测试", "===encryptedData==" + encryptedData);

                            mPresenter.LoginWx(openId, unionId, nickname, headimgurl, encryptedData);
                        } catch (Exception e) {
                            MyToast.showShort(QdzApplication.mContext, "授权失败,请重新授权");
                            return;
                        }
                    }
                }

                @Override
                public void getLoginFail() {
                    MyToast.showShort(QdzApplication.mContext, "授权失败,请重新授权");
                    return;
                }
            });
        } catch (Exception e) {
            e.getStackTrace();
        }

    }
    /**
     * 微信授权登录
     */
    private void WXAuthLogin(SHARE_MEDIA shareMedia,String phone) {
        // Same extraction of ids, nickname and avatar as thirdLogin, but the request goes to the
        // presenter's WXAuthLogin with the phone appended. The phone is captured when this method
        // is called and is not re-read when the callback fires.
        try {

            UMSharePlatform iumShareAPI = new UMSharePlatform(this, shareMedia);
            iumShareAPI.setCallback(new UMSharePlatform.LoginSuccessCallback() {
                @Override
                public void getLoginData(Map<String, String> list) {
                    if (list != null) {
                        try {
                            MyLog.e("测试", "===list==" + list.keySet());
                            HashMap<String, String> params = new HashMap<>();

                            String unionId = null;
                            if (!TextUtils.isEmpty(list.get("unionid"))) {
                                params.put("unionid", list.get("unionid"));
                                unionId = list.get("unionid");
                            } else if (!TextUtils.isEmpty(list.get("uid"))) {
                                //用户id
                                params.put("unionid", list.get("uid"));
                                unionId = list.get("uid");
                            } else {
                                MyToast.showShort(QdzApplication.mContext, "授权失败,请重新授权");
                                return;
                            }
                            String openId = null;
                            if (!TextUtils.isEmpty(list.get("openid"))) {
                                params.put("openid", list.get("openid"));
                                openId = list.get("openid");
                            }
                            String nickname = null;
                            if (!TextUtils.isEmpty(list.get("name"))) {
                                nickname = list.get("name");
                            } else if (!TextUtils.isEmpty(list.get("screen_name"))) {
                                nickname = list.get("screen_name");
                            }

                            String headimgurl = null;
                            if (!TextUtils.isEmpty(list.get("iconurl"))) {
                                headimgurl = list.get("iconurl");
                            }
                            String encryptedData = JSON.toJSONString(params);
                            MyLog.e("测试", "===encryptedData==" + encryptedData);

                            mPresenter.WXAuthLogin(openId, unionId, nickname, headimgurl, encryptedData, phone);
                        } catch (Exception e) {
                            MyToast.showShort(QdzApplication.mContext, "授权失败,请重新授权");
                            return;
                        }
                    }
                }

                @Override
                public void getLoginFail() {
                    MyToast.showShort(QdzApplication.mContext, "授权失败,请重新授权");
                    return;
                }
            });
        } catch (Exception e) {
            e.getStackTrace();
        }

    }


    @OnClick({R.id.top_view_back, R.id.tv_login_sms_yzm, R.id.sms_login, R.id.tv_login, R.id.forget_password, R.id.account_login, R.id.account_register,R.id.ll_wechat, R.id.tv_phone_login, R.id.tv_privacy,R.id.tv_agreement, 2131231625})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                // With code 1, back opens MainActivity without finishing this screen; with any
                // other code it just finishes.
                if (mIntCode == 1) {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                } else {
                    finish();
                }
                break;
            case R.id.tv_login_sms_yzm://获取短信验证码
                getSmsCode();
                break;
            case R.id.tv_privacy://隐私政策
                UserWedActivity.createWed(this, "file:///android_asset/privacy.html");
                break;
            case R.id.tv_agreement://服务协议
                UserWedActivity.createWed(this, "file:///android_asset/service.html");
                break;
            case R.id.sms_login:
                //验证码登录
                loginType(1);
                break;

            case R.id.account_login:
                //密码登录
                loginType(2);
                break;

            // The phone is cleared as well as the codes and password, so returning from
            // registration shows an empty form.
            case R.id.account_register:
                etLoginInputSmsYzm.setText("");
                etLoginInputYzm.setText("");
                etLoginPhone.setText("");
                etPassword.setText("");
                startActivity(RegisterActivity.class);
                break;

            case R.id.forget_password://找回密码
                etLoginInputSmsYzm.setText("");
                etLoginInputYzm.setText("");
                etLoginPhone.setText("");
                etPassword.setText("");
                startActivity(FindPassWordActivity.class);
                break;

            case R.id.tv_login:
                loginPost();
                break;

            //微信登录
            case R.id.ll_wechat://微信
                // Authorization is started first, and the fields are cleared right away rather
                // than when the callback arrives. As a result, LoginSuccess later reads an empty
                // phone field on this path.
                thirdLogin(SHARE_MEDIA.WEIXIN, 2);
                etLoginInputSmsYzm.setText("");
                etLoginInputYzm.setText("");
                etLoginPhone.setText("");
                etPassword.setText("");

                break;
            case R.id.tv_phone_login:
                // Swaps linearlayout_1 out for linearlayout_2.
                linearlayout_1.setVisibility(View.GONE);
                linearlayout_2.setVisibility(View.VISIBLE);
                break;

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key the same way as the top back button. Other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIntCode == 1) {
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API instance held for this activity when the screen is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onSendSmsSucess(BaseModel<String> result) {
        // Only a result code of 10000 disables the button and starts the 60-second countdown on
        // it. Any other code shows the server's message and leaves the button usable for another
        // try.
        if (result.getCode() == 10000) {
            tvLoginSmsYzm.setEnabled(false);
            CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils();
            countDownTimerUtils.isTimeSucc(tvLoginSmsYzm, 60);
            MyToast.showShort(QdzApplication.mContext,"发送成功");
        } else {
            MyToast.showShort(QdzApplication.mContext, result.getMessage());
        }
    }

    @Override
    public void onLoginPhoneSuccess(BaseModel<TokenBean> result) {
        // bindFlag must be exactly the string "true" to finish login. A null or any other value
        // shows the server message and starts WeChat authorization bound to the trimmed phone
        // field.
        if (result.getData().getBindFlag() != null && result.getData().getBindFlag().equals("true")) {
            LoginSuccess(result);
        } else {
            ToastUtils.showShort(result.getMessage() + "，请用微信登录授权");
            WXAuthLogin(SHARE_MEDIA.WEIXIN,etLoginPhone.getText().toString().trim());
        }
    }

    @Override
    public void onLoginAccountSuccess(BaseModel<TokenBean> result) {
        // Same bindFlag rule as the SMS path, so both phone-based logins end either in
        // LoginSuccess or in a WeChat binding step.
        if (result.getData().getBindFlag() != null && result.getData().getBindFlag().equals("true")) {
            LoginSuccess(result);
        } else {
            ToastUtils.showShort(result.getMessage() + "，请用微信登录授权");
            WXAuthLogin(SHARE_MEDIA.WEIXIN,etLoginPhone.getText().toString().trim());
        }
    }

    @Override
    public void onLoginWxSuccess(BaseModel<TokenBean> result) {
        // The WeChat path goes straight to LoginSuccess with no bindFlag check. A 10000 code check
        // still applies inside LoginSuccess.
        LoginSuccess(result);
    }

    /**
     * 判断用户是否是大使
     */
    @Override
    public void getIsHealthIdentity(BaseModel<String> result) {
        // Non-empty data sets the global Constant.isAmbassador flag, and empty or null data clears
        // it. Either way, the flag always reflects the latest login.
        if (!TextUtils.isEmpty(result.getData())) {
            Constant.isAmbassador = true;
        } else {
            Constant.isAmbassador = false;
        }
        // Runs after every completed ambassador check. finish is always called afterward, so code
        // 1 opens MainActivity and closes this screen, while codes 2 to 7 hand that number back to
        // the caller.
        switch (mIntCode) {
            case 1:
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                break;
            case 2:
                setResult(2);
                break;
            case 3:
                setResult(3);
                break;
            case 4:
                setResult(4);
                break;
            case 5:
                setResult(5);
                break;
            case 6:
                setResult(6);
                break;
            case 7:
                setResult(7);
                break;
        }
        finish();
    }

    /**
     * Only a result code of 10000 stores anything; any other code shows the server message and
     * stops. The phone is taken from the input field, not the response, so after a WeChat button
     * login the stored phone_nub is empty.
     */
    private void LoginSuccess(BaseModel<TokenBean> result) {
        if (result.getCode() == 10000) {
            MyLog.d("测试","====token==");

            SPStaticUtils.put("phone_nub",etLoginPhone.getText().toString().trim());
            SPStaticUtils.put("token", result.getData().getToken());
            SPStaticUtils.put("user_id", result.getData().getUserId());
            // The user id is also kept in the global Constant.userId, which other code may read
            // without going through preferences.
            Constant.userId = result.getData().getUserId();
            SPStaticUtils.put("vipId", result.getData().getVipId());
            SPStaticUtils.put("sign", result.getData().getSign());
            SPStaticUtils.put("publicId", result.getData().getPublicId());
            // Navigation does not happen here. It waits for the presenter to answer through
            // getIsHealthIdentity, so the stored values are already in place when that callback
            // finishes the screen.
            mPresenter.getIsHealthIdentity(result.getData().getUserId());
        } else {
            MyToast.showShort(QdzApplication.mContext, result.getMessage());
        }
    }
}
