/*
 * Builds the settings screen and handles two server round trips through SettingPresent: checking
 * for a newer app version and signing out. On every onResume the stored token is read to show or
 * hide the account row and the sign-out button. A newer version starts the update flow through
 * AppUpdateManager.Builder. A successful sign-out clears the stored login keys and the static user
 * fields in Constant, then finishes with a result code for the caller.
 */
package com.shop.hsz88.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.constant.Constant;
import com.shop.hsz88.ui.home.bean.AppVersionBean;
import com.shop.hsz88.ui.mine.present.SettingPresent;
import com.shop.hsz88.ui.mine.view.SettingView;
import com.shop.hsz88.update.AppUpdateManager;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.widgets.MyDialog;

/**
 * 设置：账户与安全、用户协议、版本信息、检查更新、退出登录。
 * 由"我的"页用 startActivityForResult 打开；退出登录后返回结果码 4，MainActivity 收到后刷新"我的"页。
 */
public class SettingActivity extends BaseMvpActivity<SettingPresent> implements SettingView {

    /**
     * MainActivity.onActivityResult 里 4 表示重新加载"我的"页
     */
    private static final int RESULT_RELOAD_MINE = 4;

    private View mUserSafe;
    private View mSignOut;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingPresent createPresenter() {
        return new SettingPresent(this);
    }

    @Override
    protected void initData() {
        setStatusBarColor(true, true, R.color.white);
        TextView title = findViewById(R.id.top_view_text);
        title.setText("设置");
        TextView version = findViewById(R.id.tv_version);
        version.setText("当前版本 " + AppUtils.getAppVersionName());

        mUserSafe = findViewById(R.id.ll_user_safe);
        mSignOut = findViewById(R.id.btn_sign_out);

        findViewById(R.id.top_view_back).setOnClickListener(v -> finish());
        mUserSafe.setOnClickListener(v -> startActivity(UserSafeActivity.class));
        findViewById(R.id.ll_user_agreement).setOnClickListener(v -> startActivity(UserAgreementActivity.class));
        findViewById(R.id.ll_version).setOnClickListener(v -> startActivity(VersionActivity.class));
        // Each tap sends a new version request, and the answer arrives in
        // onSuccessGetAppVersionBean.
        findViewById(R.id.ll_check_update).setOnClickListener(v -> mPresenter.getAppVersion());
        mSignOut.setOnClickListener(v -> showSignOutDialog());
    }

    /**
     * 账户与安全、退出登录只在已登录时显示；每次回到本页都按当前的 token 重新判断
     */
    @Override
    protected void onResume() {
        super.onResume();
        boolean isLogin = !TextUtils.isEmpty(MyAppUtils.getUserToken());
        mUserSafe.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mSignOut.setVisibility(isLogin ? View.VISIBLE : View.GONE);
    }

    private void showSignOutDialog() {
        // Sign-out is requested only after the user confirms; cancel just closes the dialog.
        final MyDialog dialog = new MyDialog(this, "确定要退出登录吗？", getString(R.string.text_cancel), getString(R.string.text_sure));
        dialog.show();
        dialog.positive.setOnClickListener(v -> {
            // The dialog is dismissed before the request starts, so a slow response leaves no
            // dialog on screen.
            dialog.dismiss();
            mPresenter.signOut();
        });
        dialog.negative.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 服务器版本号比已装的大时弹出更新对话框（isUpdate 为 1 强制更新），否则提示已是最新版本
     */
    @Override
    public void onSuccessGetAppVersionBean(BaseModel<AppVersionBean> response) {
        AppVersionBean bean = response.getData();
        // Compares the server's versionId with the installed package code as integers. For
        // example, with 11 installed, 12 opens the update dialog, while 11 or lower shows the
        // toast. A null data object also shows the toast.
        if (bean != null && bean.getVersionId() > MyAppUtils.getPackageCode(this)) {
            // Each line of the update note becomes one entry in the content list; a note with no
            // newline gives one entry.
            String[] versionContents = bean.getUpdateExplain().split("\n");
            new AppUpdateManager.Builder(this, getSupportFragmentManager())
                    .apkUrl(bean.getLinkUrl())
                    .updateForce(bean.getIsUpdate() == 1)
                    .updateContent(versionContents)
                    .newVerName(bean.getVersion())
                    .build();
        } else {
            MyToast.showShort(this, "已是最新版本");
        }
    }

    /**
     * 10000 表示服务器已注销；token 已失效时 TokenInterceptor 已经清掉了本地登录信息，也按已退出处理。
     * 退出时清掉本地保存的登录信息，与 token 失效时的清理相同
     */
    @Override
    public void onUsersignOutSuccess(BaseModel<Boolean> response) {
        if (response.getCode() == 10000 || TextUtils.isEmpty(MyAppUtils.getUserToken())) {
            // These five stored keys are removed one by one, so any other stored login key must be
            // listed here to be cleared on sign-out.
            SPStaticUtils.remove("token");
            SPStaticUtils.remove("user_id");
            SPStaticUtils.remove("vipId");
            SPStaticUtils.remove("publicId");
            SPStaticUtils.remove("sign");
            // The in-memory copies in Constant are reset as well; otherwise code reading them
            // would still see the signed-out user.
            Constant.userId = null;
            Constant.userName = null;
            Constant.isAmbassador = false;
            MyToast.showShort(this, "已退出登录");
            // setResult must come before finish() for the code to reach the caller.
            setResult(RESULT_RELOAD_MINE);
            finish();
        } else {
            // Any other code while a token is still stored counts as a failure, and the page stays
            // open.
            showError(response.getMessage());
        }
    }
}
