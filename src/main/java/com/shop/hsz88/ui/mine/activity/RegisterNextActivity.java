/*
 * Runs the second registration step for the mobile passed from RegisterActivity. It takes a
 * password and an optional invite code, encrypts the password, and asks the presenter to register.
 * On result code 10000 it returns to LoginActivity and closes itself; any other code shows the
 * server's message.
 */
package com.shop.hsz88.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.mine.present.RegisterNextPresent;
import com.shop.hsz88.ui.mine.view.RegisterNextView;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.utils.RSAUtils;
import com.shop.hsz88.utils.RegexUtil;
import com.shop.hsz88.widgets.InputEditText;
import com.shop.hsz88.widgets.NullMenuEditText;

import java.util.HashMap;

/*
 * 注册
 * */
public class RegisterNextActivity extends BaseMvpActivity<RegisterNextPresent> implements RegisterNextView {
    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.et_register_password)
    NullMenuEditText etRegisterPassword;
    @BindView(R.id.et_register_invite)
    InputEditText etRegisterInvite;

    /**
     * mobile comes from the intent; the other two are trimmed inputs read on each submit.
     */
    private String mobile, mStrPassword, mStrInvite;

    @Override
    protected RegisterNextPresent createPresenter() {
        return new RegisterNextPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_next;
    }


    @Override
    protected void initData() {
        topViewText.setVisibility(View.GONE);
        // Defaults to an empty string, but getStringExtra returns null when the "mobile" extra is
        // missing, so mobile can still end up null.
        mobile = "";
        Intent intent = getIntent();
        if (intent != null) {
            mobile = intent.getStringExtra("mobile");
        }
    }

    /*
     * 获取用户输入的信息
     * */
    private void getUserInputMessage() {
        mStrPassword = etRegisterPassword.getText().toString().trim();
        mStrInvite = etRegisterInvite.getText().toString().trim();
    }

    /*
     * 点击事件
     * */
    @OnClick({R.id.top_view_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.tv_next:
                registerPost();
                break;
        }
    }

    /*
     * 注册
     * */
    public void registerPost() {
        getUserInputMessage();
        if (TextUtils.isEmpty(mStrPassword)) {
            MyToast.showShort(QdzApplication.mContext, "请输入密码");
            return;
        }

        // The format rules live in RegexUtil.QdzPsw; a non-empty password that fails them stops
        // the submission.
        if (!RegexUtil.QdzPsw(mStrPassword)) {
            MyToast.showShort(QdzApplication.mContext, "密码格式不正确请重新输入");
            return;
        }

        // Only the encrypted value goes into the request; the plain password stays in
        // mStrPassword.
        String pwd = RSAUtils.encrypt(QdzApplication.mContext, mStrPassword);

        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", pwd);
        // An empty invite code leaves the key out of the map entirely rather than sending an empty
        // value.
        if (!TextUtils.isEmpty(mStrInvite)) {
            map.put("inviteCode", mStrInvite);
        }

        mPresenter.RegisterAccount(map);
    }

    /*
     * 注册成功
     * */
    @Override
    public void onRegisterSucess(BaseModel<Object> model) {
        if (model.getCode() == 10000) {
            MyToast.showShort(QdzApplication.mContext, "注册成功");

            Intent intent = new Intent(QdzApplication.mContext, LoginActivity.class);
            // CLEAR_TOP together with SINGLE_TOP reuses an existing LoginActivity in the back
            // stack. It removes the screens above it and delivers this intent to that instance
            // instead of creating a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("type", 2);
            startActivity(intent);
            // finish also closes this screen when no LoginActivity was on the stack to clear it.
            finish();
        } else {
            MyToast.showShort(QdzApplication.mContext, model.getMessage());
        }
    }
}
