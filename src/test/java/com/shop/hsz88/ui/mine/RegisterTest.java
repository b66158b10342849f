/*
 * Drives registration in two steps. RegisterActivity sends and checks the SMS code, and
 * RegisterNextActivity takes the password and the inviter code. sendCode only waits for the code
 * button to disable, and typedCode types the code the server sent and starts the second step from
 * the queued intent. The success test proves registration by signing in with the new password. The
 * refusal test reuses one RegisterActivity, so its null-intent check covers every earlier attempt.
 */
package com.shop.hsz88.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.blankj.utilcode.util.SPStaticUtils;
import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.mine.activity.RegisterActivity;
import com.shop.hsz88.ui.mine.activity.RegisterNextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** RegisterActivity (phone and SMS code), then RegisterNextActivity (password, inviter). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AppTest {

    @Test
    public void aRegisteredPhoneSignsInWithItsNewPassword() {
        // Registration is reached from the sign-in screen's register entry, the way a user reaches
        // it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.click(login.findViewById(R.id.account_register));
        RegisterNextActivity next = verifiedPhone(startNext(login, RegisterActivity.class), "13600000006");
        Screens.type(next, R.id.et_register_password, "fresh66");
        // An existing inviter code is entered; the refusal test shows an unknown one stops the
        // second step.
        Screens.type(next, R.id.et_register_invite, "QD7K2M");
        Screens.click(next.findViewById(R.id.tv_next));
        idleUntil(next::isFinishing);

        LoginActivity again = startNext(next, LoginActivity.class);
        Screens.type(again, R.id.et_login_phone, "13600000006");
        Screens.type(again, R.id.et_password, "fresh66");
        Screens.click(again.findViewById(R.id.tv_login));
        idleUntil(again::isFinishing);
        // A new account gets the next free id, 10005, stored once the new password signs it in.
        assertEquals("10005", SPStaticUtils.getString("user_id"));
    }

    @Test
    public void aTakenPhoneAWrongCodeAndABadInviterGetTheServersError() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Screens.type(register, R.id.et_register_phone, "13800000001");
        Screens.click(register.findViewById(R.id.tv_register_sms_yzm));
        // A phone that is already registered is refused at the send step, before any code exists.
        // The reset screen, by contrast, only refuses at tv_next.
        idleUntil(() -> "该手机号已注册，请直接登录".equals(Screens.toast()));

        sendCode(register, "13600000007");
        // Types whichever of "0000" and "1111" differs from the code the server sent.
        Screens.type(register, R.id.et_register_input_sms_yzm, server.sentSmsCode("13600000007").equals("0000") ? "1111" : "0000");
        Screens.click(register.findViewById(R.id.tv_next));
        idleUntil(() -> "验证码错误".equals(Screens.toast()));
        // getNextStartedActivity returns the oldest intent not yet taken, so null means no attempt
        // so far opened the second step.
        assertEquals(null, shadowOf(register).getNextStartedActivity());

        RegisterNextActivity next = typedCode(register, "13600000007");
        Screens.click(next.findViewById(R.id.tv_next));
        // There is no wait before this assert, so this toast has to appear on the click itself,
        // before any server answer.
        assertEquals("请输入密码", Screens.toast());
        // "short" is five characters, and the screen rejects it as a badly formed password.
        Screens.type(next, R.id.et_register_password, "short");
        Screens.click(next.findViewById(R.id.tv_next));
        assertEquals("密码格式不正确请重新输入", Screens.toast());
        Screens.type(next, R.id.et_register_password, "fresh77");
        Screens.type(next, R.id.et_register_invite, "NOSUCH");
        Screens.click(next.findViewById(R.id.tv_next));
        // Only the server knows inviter codes, so this refusal is awaited. The screen stays open
        // so the user can correct the code.
        idleUntil(() -> "邀请码不存在".equals(Screens.toast()));
        assertFalse(next.isFinishing());
    }

    /** Has a code texted to the phone and types it back: the second step opens. */
    private static RegisterNextActivity verifiedPhone(RegisterActivity register, String phone) {
        sendCode(register, phone);
        return typedCode(register, phone);
    }

    private static void sendCode(RegisterActivity register, String phone) {
        Screens.type(register, R.id.et_register_phone, phone);
        Screens.click(register.findViewById(R.id.tv_register_sms_yzm));
        // The button disabling itself marks the send; unlike the reset tests, no toast is awaited.
        idleUntil(() -> !register.findViewById(R.id.tv_register_sms_yzm).isEnabled());
    }

    private static RegisterNextActivity typedCode(RegisterActivity register, String phone) {
        Screens.type(register, R.id.et_register_input_sms_yzm, server.sentSmsCode(phone));
        Screens.click(register.findViewById(R.id.tv_next));
        // peekNextStartedActivity leaves the intent queued so startNext can take it.
        idleUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        return startNext(register, RegisterNextActivity.class);
    }
}
