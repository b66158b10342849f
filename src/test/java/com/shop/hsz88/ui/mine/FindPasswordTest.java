/*
 * Drives the password-reset screens under Robolectric against the `server` that AppTest supplies,
 * reading each texted code back with server.sentSmsCode. The two helpers split the first screen
 * into sending a code and typing it back, and typing it back ends by starting the second step. A
 * reset counts as proven only when signing in afterwards works: the earlier password is refused
 * and the new one stores the account's user_id. The refusal test reuses one FindPassWordActivity
 * for three attempts, so it depends on the earlier attempts having started nothing.
 */
package com.shop.hsz88.ui.mine;

import static com.shop.hsz88.ui.mine.UserSafeTest.openUserSafe;
import static com.shop.hsz88.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.blankj.utilcode.util.SPStaticUtils;
import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.mine.activity.ChangePswActivity;
import com.shop.hsz88.ui.mine.activity.FindPassWordActivity;
import com.shop.hsz88.ui.mine.activity.FindPswNextActivity;
import com.shop.hsz88.ui.mine.activity.UserSafeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * FindPassWordActivity (phone and SMS code), then FindPswNextActivity (the new password); and
 * the same reset from ChangePswActivity's forgotten-password branch.
 */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest extends AppTest {

    @Test
    public void theNewPasswordReplacesTheOldOne() {
        // Starts from the sign-in screen so the reset is reached the way a user reaches it,
        // through account login and then the forgot-password link.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.click(login.findViewById(R.id.account_login));
        Screens.click(login.findViewById(R.id.forget_password));
        FindPassWordActivity find = startNext(login, FindPassWordActivity.class);
        sendCode(find, "13800000002");
        FindPswNextActivity next = typedCode(find, "13800000002");
        Screens.type(next, R.id.et_register_password, "newpass9");
        Screens.click(next.findViewById(R.id.tv_find));
        // A successful reset is recognised only by the second screen finishing itself; no toast is
        // checked.
        idleUntil(next::isFinishing);

        LoginActivity again = startNext(next, LoginActivity.class);
        Screens.type(again, R.id.et_login_phone, "13800000002");
        // A password other than the new one must now get the server's sign-in error, which shows
        // the reset replaced the password rather than adding one.
        Screens.type(again, R.id.et_password, "pass888");
        Screens.click(again.findViewById(R.id.tv_login));
        idleUntil(() -> "账号或密码错误".equals(Screens.toast()));
        Screens.type(again, R.id.et_password, "newpass9");
        Screens.click(again.findViewById(R.id.tv_login));
        idleUntil(again::isFinishing);
        // The phone ending 0002 belongs to user 10002, so this id proves the new password opened
        // that account.
        assertEquals("10002", SPStaticUtils.getString("user_id"));
    }

    @Test
    public void anUnknownPhoneAWrongCodeAndABadPasswordAreRefused() {
        FindPassWordActivity find = Robolectric.buildActivity(FindPassWordActivity.class).setup().get();
        // An unregistered phone still gets a code, because sendCode waits for the send-success
        // toast; the refusal only comes when tv_next submits.
        sendCode(find, "13700000009");
        Screens.type(find, R.id.et_register_input_sms_yzm, server.sentSmsCode("13700000009"));
        Screens.click(find.findViewById(R.id.tv_next));
        idleUntil(() -> "该手机号未注册".equals(Screens.toast()));

        sendCode(find, "13800000001");
        // Types a code that is sure to differ from the one sent: if the server sent "0000" the
        // test types "1111", otherwise "0000".
        Screens.type(find, R.id.et_register_input_sms_yzm, server.sentSmsCode("13800000001").equals("0000") ? "1111" : "0000");
        Screens.click(find.findViewById(R.id.tv_next));
        idleUntil(() -> "验证码错误".equals(Screens.toast()));
        // getNextStartedActivity returns the oldest intent not yet taken, so null means neither
        // the unknown phone nor the wrong code opened the second step.
        assertEquals(null, shadowOf(find).getNextStartedActivity());

        FindPswNextActivity next = typedCode(find, "13800000001");
        Screens.click(next.findViewById(R.id.tv_find));
        // Asserted with no idleUntil, so this toast must appear on the click itself, unlike the
        // server's answers, which need waiting.
        assertEquals("请输入密码", Screens.toast());
        // "bad pw" contains a space, and the screen rejects it as a badly formed password.
        Screens.type(next, R.id.et_register_password, "bad pw");
        Screens.click(next.findViewById(R.id.tv_find));
        assertEquals("密码格式不正确请重新输入", Screens.toast());
        assertFalse(next.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsResetWithACodeToTheBoundPhone() {
        UserSafeActivity safe = openUserSafe("13800000001");
        Screens.click(safe.findViewById(R.id.btn_setting_password));
        ChangePswActivity change = startNext(safe, ChangePswActivity.class);
        Screens.click(change.findViewById(R.id.tv_forget_password));
        // The bound phone is shown masked: its middle four digits become asterisks, so 13800000001
        // reads 138****0001.
        assertEquals("绑定手机：138****0001", text(change, R.id.tv_former_phone));
        Screens.click(change.findViewById(R.id.tv_register_sms_yzm));
        // The code button disabling itself is the sign that the request went out; no toast is
        // awaited on this screen.
        idleUntil(() -> !change.findViewById(R.id.tv_register_sms_yzm).isEnabled());
        Screens.type(change, R.id.et_register_input_sms_yzm, server.sentSmsCode("13800000001"));
        Screens.click(change.findViewById(R.id.tv_next));
        // ChangePswActivity moves to its new-password step in place, so the title text is the
        // signal, since no activity starts.
        idleUntil(() -> "设置新密码".equals(text(change, R.id.top_view_text)));
        Screens.type(change, R.id.et_new_password, "hills88");
        Screens.type(change, R.id.et_again_password, "hills88");
        Screens.click(change.findViewById(R.id.tv_next));
        idleUntil(change::isFinishing);

        Screens.signIn(startNext(change, LoginActivity.class), "13800000001", "hills88");
        assertEquals("10001", SPStaticUtils.getString("user_id"));
    }

    private static void sendCode(FindPassWordActivity find, String phone) {
        Screens.type(find, R.id.et_register_phone, phone);
        Screens.click(find.findViewById(R.id.tv_register_sms_yzm));
        idleUntil(() -> "发送成功".equals(Screens.toast()));
    }

    private static FindPswNextActivity typedCode(FindPassWordActivity find, String phone) {
        Screens.type(find, R.id.et_register_input_sms_yzm, server.sentSmsCode(phone));
        Screens.click(find.findViewById(R.id.tv_next));
        // peekNextStartedActivity leaves the intent queued, so startNext can still take it.
        idleUntil(() -> shadowOf(find).peekNextStartedActivity() != null);
        return startNext(find, FindPswNextActivity.class);
    }
}
