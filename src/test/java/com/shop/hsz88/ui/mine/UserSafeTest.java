/*
 * Changes a seeded user's password through the safety screen and checks the server's verdicts.
 * openUserSafe signs in by a texted code, builds SettingActivity and follows its row to
 * UserSafeActivity, which opens ChangePswActivity. That one screen first asks for the old
 * password, then for the new one twice.
 */
package com.shop.hsz88.ui.mine;

import static com.shop.hsz88.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.mine.activity.ChangePswActivity;
import com.shop.hsz88.ui.mine.activity.SettingActivity;
import com.shop.hsz88.ui.mine.activity.UserSafeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * UserSafeActivity, opened from the settings, with ChangePswActivity: the old password is
 * checked first.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSafeTest extends AppTest {

    @Test
    public void changingThePasswordChecksTheOldOneAndSignsOut() {
        UserSafeActivity safe = openUserSafe("13800000002");
        assertEquals("修改密码", text(safe, R.id.tv_password));
        Screens.click(safe.findViewById(R.id.btn_setting_password));
        ChangePswActivity change = startNext(safe, ChangePswActivity.class);
        Screens.type(change, R.id.et_old_password, "pass888");
        Screens.click(change.findViewById(R.id.tv_next));
        // The title switches to the new-password step only after the server has accepted the old
        // password.
        idleUntil(() -> "设置新密码".equals(text(change, R.id.top_view_text)));
        Screens.type(change, R.id.et_new_password, "tea2025");
        Screens.type(change, R.id.et_again_password, "tea2025");
        Screens.click(change.findViewById(R.id.tv_next));
        idleUntil(change::isFinishing);
        // A successful change clears the stored token, so the user is signed out, and
        // LoginActivity is started next.
        assertTrue(SPStaticUtils.getString("token").isEmpty());

        LoginActivity login = startNext(change, LoginActivity.class);
        Screens.signIn(login, "13800000002", "tea2025");
        // Signing in with the new password stores this phone's seeded user id, which shows the
        // server kept the new password.
        assertEquals("10002", SPStaticUtils.getString("user_id"));
    }

    @Test
    public void aWrongOldPasswordAndUnequalNewOnesAreRefused() {
        UserSafeActivity safe = openUserSafe("13800000001");
        Screens.click(safe.findViewById(R.id.btn_setting_password));
        ChangePswActivity change = startNext(safe, ChangePswActivity.class);
        Screens.type(change, R.id.et_old_password, "abc777");
        Screens.click(change.findViewById(R.id.tv_next));
        // The server refuses the wrong old password, so the test waits for its toast while the
        // screen stays on the first step.
        idleUntil(() -> "原密码错误".equals(Screens.toast()));
        Screens.type(change, R.id.et_old_password, "abc123");
        Screens.click(change.findViewById(R.id.tv_next));
        idleUntil(() -> "设置新密码".equals(text(change, R.id.top_view_text)));
        Screens.type(change, R.id.et_new_password, "abc777");
        Screens.type(change, R.id.et_again_password, "abc778");
        Screens.click(change.findViewById(R.id.tv_next));
        // Unequal entries, and the hyphen in the next try, are refused at once without a server
        // call, so these toasts are read without waiting.
        assertEquals("两次密码输入不一样,请重新输入", Screens.toast());
        Screens.type(change, R.id.et_again_password, "abc-777");
        Screens.click(change.findViewById(R.id.tv_next));
        assertEquals("请输入6-16位数字或字母密码", Screens.toast());
        assertFalse(change.isFinishing());
    }

    /**
     * Signs in with a texted code (the tests change passwords), opens the settings and from them
     * the account's safety screen.
     */
    static UserSafeActivity openUserSafe(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.signInBySms(login, phone);
        // The login screen closes when sign-in completes, and by then the token is stored for the
        // screens built below.
        idleUntil(login::isFinishing);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.click(setting.findViewById(R.id.ll_user_safe));
        UserSafeActivity safe = startNext(setting, UserSafeActivity.class);
        // The mobile row keeps its placeholder until the account has loaded.
        idleUntil(() -> !"手机号".equals(text(safe, R.id.tv_mobile)));
        return safe;
    }
}
