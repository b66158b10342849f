/*
 * Second step of password recovery: it takes the phone number passed as the "mobile" extra, checks
 * the new password, encrypts it with RSAUtils and sends account and password to the presenter. On
 * success it returns to LoginActivity and closes this screen. On failure it shows the server's
 * message and stays open, so the user can try again.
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
import com.shop.hsz88.ui.mine.present.FindPswNextPresent;
import com.shop.hsz88.ui.mine.view.FindPswNextView;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.utils.RSAUtils;
import com.shop.hsz88.utils.RegexUtil;
import com.shop.hsz88.widgets.NullMenuEditText;

import java.util.HashMap;

/**
 * 重制密码
 */
public class FindPswNextActivity extends BaseMvpActivity<FindPswNextPresent> implements FindPswNextView {

    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.et_register_password)
    NullMenuEditText etRegisterPassword;
    @BindView(R.id.tv_find)
    TextView tvFind;

    /**
     * Set from the "mobile" extra written by FindPassWordActivity and sent as the account field.
     */
    private String mobile;

    @Override
    protected FindPswNextPresent createPresenter() {
        return new FindPswNextPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_findpsw_next;
    }

    @Override
    protected void initData() {
        // The shared top bar's title is hidden on this screen.
        topViewText.setVisibility(View.GONE);

        Intent intent=getIntent();
        if (intent!=null){
            mobile=intent.getStringExtra("mobile");
        }

    }


    private void PostData(){
        String pass=etRegisterPassword.getText().toString().trim();
        // The empty check comes first, so an empty entry gets its own message instead of the
        // format error.
        if (TextUtils.isEmpty(pass)){
            MyToast.showShort(QdzApplication.mContext,"请输入密码");
            return;
        }
        // The format rule lives in RegexUtil.QdzPsw; changing what counts as valid means changing
        // it there.
        if (!RegexUtil.QdzPsw(pass)){
            MyToast.showShort(QdzApplication.mContext,"密码格式不正确请重新输入");
            return;
        }

        // Only the encrypted form goes into the request map; the plain password stays inside this
        // method.
        String password = RSAUtils.encrypt(QdzApplication.mContext, pass);
        HashMap<String, String> map = new HashMap<>();
        map.put("account", mobile);
        map.put("password", password);
        mPresenter.FindPsw(map);
    }

    @Override
    public void onFindSucess(BaseModel<String> model) {
        if (model.getCode()==10000){
            Intent intent=new Intent(QdzApplication.mContext, LoginActivity.class);
            // With CLEAR_TOP and SINGLE_TOP, an existing LoginActivity in the task is reused and
            // the screens above it are finished, so the recovery screens do not stay on the back
            // stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra( "type" ,2);
            startActivity(intent);
            // finish still closes this screen when no LoginActivity was below it in the task.
            finish();
        }else{
            MyToast.showShort(QdzApplication.mContext, model.getMessage());
        }
    }

    @OnClick({R.id.top_view_back, R.id.tv_find})
    public void onViewClicked(View view) {
        // No default case: only the two bound ids lead to an action.
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.tv_find:
                PostData();
                break;
        }
    }
}
