/*
 * Runs a password screen that moves through steps held in `type`. The next button dispatches on
 * `type` to a validation method, and each validation method ends by calling the presenter. The
 * presenter's callbacks then swap the visible panels and advance `type`: 2 becomes 3 once the old
 * password is accepted, and 4 becomes 5 once the SMS code is accepted. Tapping forget-password
 * jumps to step 4 and shows the masked bound phone number. An SMS request starts a one-second
 * countdown on `mHander` that shares `count` with the resend button's label. A successful change
 * or reset clears the stored login values and opens the login screen.
 */
package com.shop.hsz88.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.constant.Constant;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.mine.present.ChangePasswordPersent;
import com.shop.hsz88.ui.mine.view.ChangePasswordView;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.utils.RSAUtils;
import com.shop.hsz88.utils.RegexUtil;
import com.shop.hsz88.widgets.InputEditText;
import com.shop.hsz88.widgets.NullMenuEditText;

import java.util.HashMap;

public class ChangePswActivity extends BaseMvpActivity<ChangePasswordPersent> implements ChangePasswordView {

    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.et_old_password)
    NullMenuEditText etOldPassword;
    @BindView(R.id.et_new_password)
    NullMenuEditText etNewPassword;
    @BindView(R.id.et_again_password)
    NullMenuEditText etAgainPassword;
    @BindView(R.id.ll_chanage)
    LinearLayout llChanage;
    @BindView(R.id.ll_change_psw)
    LinearLayout ll_change_psw;
    @BindView(R.id.ll_forget_psw)
    LinearLayout ll_forget_psw;
    @BindView(R.id.set_password)
    NullMenuEditText setPassword;
    @BindView(R.id.ll_setpsw)
    LinearLayout llSetpsw;
    @BindView(R.id.tv_next)
    Button tvNext;
    @BindView(R.id.et_input_cfrm)
    InputEditText etInputCfrm;
    @BindView(R.id.tv_former_phone)
    TextView tv_former_phone;//显示绑定的手机号
    @BindView(R.id.tv_register_sms_yzm)
    TextView tv_register_sms_yzm;//获取验证码
    @BindView(R.id.et_register_input_sms_yzm)
    InputEditText et_register_input_sms_yzm;//输入验证码

    private String strOldPassword;
    private String strNewPassword;
    private String strAgainPassword;
    private String strSetPassword;
    private String strCfrm;
    private String mMobile;
    private Context mContext;
    private int type;//1为设置密码，2为修改密码，3验证旧密码修改密码;4为忘记密码,5为重置密码

    /**
     * Seconds left before the SMS code can be resent. getSmsCode resets it to 60 before each
     * request, so every resend starts a full countdown.
     */
    private int count = 60;
    private Handler mHander = new Handler();
    /**
     * Each run decrements `count`, shows it and reposts itself one second later. From 60 the label
     * goes 59s, 58s … 0s, and the run after that sees 0, shows the resend text and re-enables the
     * button. The whole cycle is about 61 seconds.
     */
    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            if (count <= 0) {
                tv_register_sms_yzm.setText("重新发送");
                tv_register_sms_yzm.setEnabled(true);
                mHander.removeCallbacks(this);
            } else {
                count--;
                tv_register_sms_yzm.setText(count + "s");
                mHander.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Pending countdown runs are removed here so the runnable no longer touches the views of a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHander.hasCallbacks(mCounter)) {
            mHander.removeCallbacks(mCounter);
        }
    }

    @Override
    protected ChangePasswordPersent createPresenter() {
        return new ChangePasswordPersent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_psw;
    }

    /**
     * `type` defaults to 1 when the extra is absent, and `mMobile` stays null without an intent or
     * extra. Only types 1 and 2 configure panels and titles here; for any other value the layout
     * keeps its own initial visibility.
     */
    @Override
    protected void initData() {
        mContext = this;
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 1);
            mMobile = intent.getStringExtra("mobile");

        }
        if (type == 2) {
            this.llSetpsw.setVisibility(View.GONE);
            this.llChanage.setVisibility(View.VISIBLE);
            topViewText.setText("更换密码");
            tvNext.setText("下一步");
        } else if (type == 1) {
            this.llSetpsw.setVisibility(View.VISIBLE);
            this.llChanage.setVisibility(View.GONE);
            topViewText.setText("设置密码");
            tvNext.setText("完成");

        }
    }

    /**
     * 获取输入框的数据
     */

    private void getimputData() {
        strOldPassword = etOldPassword.getText().toString().trim();
        strNewPassword = etNewPassword.getText().toString().trim();
        strAgainPassword = etAgainPassword.getText().toString().trim();
        strSetPassword = setPassword.getText().toString().trim();
        strCfrm = etInputCfrm.getText().toString().trim();
    }


    /**
     * 更换密码成功
     **/


    @Override
    public void onChangeSuccess(BaseModel<Object> model) {
        if (model.getCode() == 10000) {
            Toast.makeText(this, "修改密码成功，请重新登录！", Toast.LENGTH_LONG).show();
            SPStaticUtils.remove("token");
            SPStaticUtils.remove("user_id");
            Constant.userId = null;
            Constant.userName = null;
            SPStaticUtils.remove("vipId");
            startActivity(new Intent(mContext, LoginActivity.class).putExtra("code", 1));

            finish();
        } else {
            MyToast.showShort(mContext, model.getMessage());
        }

    }

    /**
     * 设置成功
     **/
    @Override
    public void onSetPswSuccess(BaseModel<Object> model) {
        if (model.getCode() == 10000) {
            MyToast.showShort(this, "设置成功");
            finish();
        } else {
            MyToast.showShort(mContext, model.getMessage());
        }
    }

    /*忘记密码成功**/
    @Override
    public void onFindSucess(BaseModel<String> model) {
        if (model.getCode() == 10000) {
            Toast.makeText(this, "修改密码成功，请重新登录！", Toast.LENGTH_LONG).show();
            SPStaticUtils.remove("token");
            SPStaticUtils.remove("user_id");
            Constant.userId = null;
            Constant.userName = null;
            SPStaticUtils.remove("vipId");
            startActivity(new Intent(mContext, LoginActivity.class).putExtra("code", 1));
            finish();
        } else {
            MyToast.showShort(mContext, model.getMessage());
        }
    }

    /**
     * 获取验证码成功
     **/
    @Override
    public void onSendSmsSucess(BaseModel<String> model) {
        if (model.getCode() == 10000) {
            MyToast.showShort(this, "短信已发送,请注意查收");
            tv_register_sms_yzm.setEnabled(false);
            mHander.post(mCounter);
        } else {
            MyToast.showShort(this, model.getMessage());
        }
    }

    /**
     * 判断验证码正确
     **/
    @Override
    public void oncheckMobileSucess(BaseModel<String> model) {
        if (model.getCode() == 10000) {
            ll_forget_psw.setVisibility(View.GONE);
            this.llChanage.setVisibility(View.GONE);
            ll_change_psw.setVisibility(View.VISIBLE);
            topViewText.setText("设置新密码");
            tvNext.setText("完成");
            type = 5;
        } else {
            MyToast.showShort(QdzApplication.mContext, model.getMessage());
            if (!tv_register_sms_yzm.isEnabled()) {
                mHander.post(mCounter);
            }
        }
    }

    /**
     * 更换密码，验证原密码正确
     **/
    @Override
    public void onCheckOldPasswordSuccess(BaseModel<String> model) {

        if (model.getCode() == 10000) {
            this.llChanage.setVisibility(View.GONE);
            ll_change_psw.setVisibility(View.VISIBLE);
            topViewText.setText("设置新密码");
            tvNext.setText("完成");
            type = 3;
        } else {
            MyToast.showShort(this, model.getMessage());
        }
    }

    /**
     * Every click is routed here by the view binding. For tv_next, a `type` value outside 1–5
     * matches no case, so the click does nothing.
     */
    @OnClick({R.id.top_view_back, R.id.tv_next, R.id.tv_register_sms_yzm, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.tv_next:
                switch (type) {
                    case 1://设置密码
                        setPassword();
                        break;
                    case 2://修改验证旧密码
                        checkOldPassword();
                        break;
                    case 3://更换密码
                        PostChannce();
                        break;
                    case 4://验证码是否正确
                        getcheckMobile();
                        break;
                    case 5://找回密码
                        FindPsw();
                        break;

                }

                break;
            case R.id.tv_forget_password://忘记密码
                // Keeps the first three and last four characters, so 12345678901 is shown as
                // 123****8901. `mMobile` must be non-null and at least four characters long for
                // both substring calls.
                tv_former_phone.setText("绑定手机：" + mMobile.substring(0, 3) + "****" + mMobile.substring(mMobile.length() - 4));
                ll_forget_psw.setVisibility(View.VISIBLE);
                llChanage.setVisibility(View.GONE);
                topViewText.setText("忘记密码");
                type = 4;
                break;
            case R.id.tv_register_sms_yzm:
                getSmsCode();
                break;


        }
    }

    /**
     * 发送验证码
     **/
    private void getSmsCode() {
        // Only `count` is reset here. The countdown itself starts in onSendSmsSucess, after the
        // server accepts the request.
        count = 60;
        mPresenter.getSmsCode(mMobile);
    }

    /**
     * 更换密码
     **/
    private void PostChannce() {
        getimputData();
        if (TextUtils.isEmpty(strOldPassword)) {
            MyToast.showShort(mContext, "请输入原密码");
            return;
        } else if (TextUtils.isEmpty(strNewPassword)) {
            MyToast.showShort(mContext, "请输入密码");
            return;

        } else if (TextUtils.isEmpty(strAgainPassword)) {
            MyToast.showShort(mContext, "请输入确认密码");
            return;

        }
        if (!RegexUtil.QdzPsw(strNewPassword)) {
            MyToast.showShort(mContext, "请输入6-16位数字或字母密码");
            return;
        } else if (!RegexUtil.QdzPsw(strAgainPassword)) {
            MyToast.showShort(mContext, "请输入6-16位数字或字母密码");
            return;
        }
        if (!strNewPassword.equals(strAgainPassword)) {
            MyToast.showShort(mContext, "两次密码输入不一样,请重新输入");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        mPresenter.ChangePassword(strOldPassword, strNewPassword, strAgainPassword);
    }

    /**
     * 设置密码
     **/
    private void setPassword() {
        getimputData();
        if (TextUtils.isEmpty(strSetPassword)) {
            MyToast.showShort(mContext, "请输入密码");
            return;
        }
        if (!RegexUtil.QdzPsw(strSetPassword)) {
            MyToast.showShort(mContext, "请输入6-16位数字或字母密码");
            return;
        }
        if (TextUtils.isEmpty(strCfrm)) {
            MyToast.showShort(mContext, "请输入确认密码");
            return;
        }

        if (!RegexUtil.QdzPsw(strCfrm)) {
            MyToast.showShort(mContext, "请输入6-16位数字或字母密码");
            return;

        }
        if (!strSetPassword.equals(strCfrm)) {
            MyToast.showShort(mContext, "两次密码输入不一样,请重新输入");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        mPresenter.SetPassword(strSetPassword, strCfrm);

    }

    /**
     * 更换密码的时候验证密码
     **/
    private void checkOldPassword() {
        strOldPassword = etOldPassword.getText().toString().trim();
        if (TextUtils.isEmpty(strOldPassword)) {
            MyToast.showShort(mContext, "请输入原密码");
            return;
        } else {
            KeyboardUtils.hideSoftInput(this);
            mPresenter.checkOldPassword(strOldPassword);
        }
    }

    /**
     * 验证码判断
     **/
    private void getcheckMobile() {
        String smsCode = et_register_input_sms_yzm.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            MyToast.showShort(QdzApplication.mContext, "请输入验证码");
            return;
        } else {
            if (smsCode.length() != 4) {
                MyToast.showShort(QdzApplication.mContext, "请输入正确的验证码");
                return;
            }
        }
        // Stops the countdown before verifying. The SMS button stays disabled and keeps its last
        // label until the server answers; a rejected code resumes the countdown.
        if (mHander.hasCallbacks(mCounter)) {
            mHander.removeCallbacks(mCounter);
        }
        mPresenter.getcheckMobile(mMobile, smsCode);
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * 忘记密码
     */
    private void FindPsw() {
        strNewPassword = etNewPassword.getText().toString().trim();
        strAgainPassword = etAgainPassword.getText().toString().trim();

        if (!RegexUtil.QdzPsw(strNewPassword)) {
            MyToast.showShort(mContext, "请输入6-16位数字或字母密码");
            return;
        } else if (TextUtils.isEmpty(strAgainPassword)) {
            MyToast.showShort(mContext, "请输入确认密码");
            return;
        } else if (!RegexUtil.QdzPsw(strAgainPassword)) {
            MyToast.showShort(mContext, "请输入6-16位数字或字母密码");
            return;
        }
        if (!strNewPassword.equals(strAgainPassword)) {
            MyToast.showShort(mContext, "两次密码输入不一样,请重新输入");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        // Only the confirm value is encrypted and sent. The equality check above guarantees it
        // matches the new password. The account key is the bound phone from the intent.
        String password = RSAUtils.encrypt(mContext, strAgainPassword);
        HashMap<String, String> map = new HashMap<>();
        map.put("account", mMobile);
        map.put("password", password);
        mPresenter.FindPsw(map);


    }
}
