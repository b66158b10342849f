/*
 * Account-and-security screen that asks the presenter for user-centre data each time it resumes,
 * and uses the response to fill in the phone and password rows. The labels written by getVifo also
 * act as state: the click handler reads the button text back to choose between binding or
 * rebinding the phone, and between setting or changing the password. Both actions open another
 * screen with a "type" of 1 or 2 and the known mobile number. Password actions are blocked until a
 * mobile number has been seen.
 */
package com.shop.hsz88.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.ui.mine.bean.UserCenter;
import com.shop.hsz88.ui.mine.present.UserSafePresent;
import com.shop.hsz88.ui.mine.view.UserSafeView;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.widgets.MyDialog;

public class UserSafeActivity extends BaseMvpActivity<UserSafePresent> implements UserSafeView {

    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    //    绑定手机号信息的TextView
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    //    绑定手机号信息
    @BindView(R.id.bind_phone)
    TextView bindPhone;
    @BindView(R.id.tv_password)
    TextView tvPassword;

    @BindView(R.id.btn_bind_phone)
    Button btn_bind_phone;
    @BindView(R.id.btn_setting_password)
    Button btn_setting_password;

    /**
     * Last non-empty mobile number from the user-centre data; it is null until one arrives, and it
     * gates the password button.
     */
    private String mMobile ;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_usersafe;
    }

    @Override
    protected UserSafePresent createPresenter() {
        return new UserSafePresent(this);
    }

    @Override
    protected void initData() {
        topViewText.setText("账户与安全");

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Requested here rather than in initData, so the rows refresh whenever the screen comes
        // back into view.
        mPresenter.getUserCenter();

    }

    /**
     * 根据具体情况配置UI
     *
     * @param userCenter 用户中心数据
     */
    private void getVifo(UserCenter userCenter) {
//        获取绑定手机号
        String mobile = userCenter.getUser().getMobile();
//        获取用户是否有密码
        String password = userCenter.getUser().getPassword();

//        用户未绑定手机号,未获取密码
        if (TextUtils.isEmpty(mobile) && TextUtils.isEmpty(password)) {
            tvMobile.setText("未绑定手机号");
            btn_bind_phone.setText("请绑定");
            btn_bind_phone.setVisibility(View.VISIBLE);
            tvPassword.setText("设置密码");
            btn_setting_password.setText("请设置");
            btn_setting_password.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(mobile) && TextUtils.isEmpty(password)) {
            //        用户绑定手机号,未获取密码
            tvMobile.setText("当前绑定手机号");
            btn_bind_phone.setText("更绑");
            btn_bind_phone.setVisibility(View.VISIBLE);
            // Masks the middle of the number, keeping the first three and last four characters:
            // "12345678901" becomes "123****8901".
            bindPhone.setText(mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4));
            tvPassword.setText("设置密码");
            btn_setting_password.setText("请设置");
            btn_setting_password.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(password)) {
            //        用户绑定手机号,获取密码
            tvMobile.setText("当前绑定手机号");
            btn_bind_phone.setText("更绑");
            btn_bind_phone.setVisibility(View.VISIBLE);
            bindPhone.setText(mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4));
            // With both values present the password button reads as change; onViewClicked later
            // compares against the text written here.
            tvPassword.setText("修改密码");
            btn_setting_password.setText("更换");
            btn_setting_password.setVisibility(View.VISIBLE);
        }
        // Only a non-empty number replaces mMobile, so an earlier value survives a response
        // without one.
        if(!TextUtils.isEmpty(userCenter.getUser().getMobile())){
            mMobile = userCenter.getUser().getMobile();
        }
    }


    @OnClick({R.id.top_view_back, R.id.btn_bind_phone, R.id.btn_setting_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.btn_bind_phone:
                String trim = btn_bind_phone.getText().toString().trim();
                // The button label decides the flow: the rebind label, set when a mobile exists,
                // asks for confirmation before goMobile(2), and any other label goes straight to
                // goMobile(1).
                if(trim.equals("更绑")){
                    MyDialog myDialog = new MyDialog(this, "您确定要更换当前绑定的手机号吗?", "取消", "确定");
                    myDialog.show();

                    // Cancel only closes the dialog; confirm closes it and then opens the bind
                    // screen in rebind mode.
                    myDialog.negative.setOnClickListener(v -> myDialog.dismiss());
                    myDialog.positive.setOnClickListener(v -> {
                        myDialog.dismiss();
                        goMobile(2);
                    });
                }else {
                    goMobile(1);
                }
                break;
            case R.id.btn_setting_password:
                String trim1 = btn_setting_password.getText().toString().trim();
                // Without a known mobile number neither password flow starts, and only a toast is
                // shown; with one, the set-password label from getVifo selects type 1 and any
                // other label selects type 2.
                if (!TextUtils.isEmpty(mMobile)){
                    if (trim1.equals("请设置")){
                        goPassword(1);
                    }else {
                        goPassword(2);
                    }
                }else {
                    MyToast.showShort(this,"请先绑定手机号");
                }
                break;
        }

    }

    /**
     * 处理点击绑定手机号事件
     * @param type 1 绑定, 2 更绑
     */
    private void goMobile(int type){
        // The bind screen receives type 1 for binding or 2 for rebinding, plus mMobile, which is
        // still null when no number has been seen.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("mobile", mMobile);
        startActivity(BindPhoneActivity.class,bundle);
    }



    /**
     * 处理点击密码事件
     * @param type 1 设置, 2 修改
     */
    private void goPassword(int type){
        // Uses the same bundle keys as goMobile, with type 1 meaning set and 2 meaning change;
        // mobile is non-empty here because the only caller checks it first.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("mobile", mMobile);
        startActivity(ChangePswActivity.class,bundle);
    }

    @Override
    public void onUserCenterSuccess(BaseModel<UserCenter> model) {
        // A response without data leaves the rows as they were.
        if (model.getData() != null) {
            getVifo(model.getData());
        }
    }
}
