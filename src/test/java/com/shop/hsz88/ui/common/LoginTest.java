/*
 * Drives LoginActivity under Robolectric through the SMS-code form and the WeChat button, checking
 * toasts, whether the activity finishes, stored preferences and the result it hands back. Each
 * test builds the activity directly or reaches it from MainActivity's mine tab, acts through the
 * Screens helpers, and waits with idleUntil wherever a reply from the server has to arrive before
 * the screen changes.
 */
package com.shop.hsz88.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * LoginActivity's SMS-code and WeChat sign-in (users.json: 13800000002 has WeChat bound,
 * 13900000003 has not; the WeChat sign-in stand-in always fails).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    @Test
    public void smsCodeSignInFromTheMineTabGoesBackToItSignedIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.foot_bar_mine));
        Screens.click(main.findViewById(R.id.layout_person));
        // startNext builds the activity that MainActivity just started from the person header, so
        // the login screen runs as main's child and its result can be handed back.
        LoginActivity login = startNext(main, LoginActivity.class);

        Screens.signInBySms(login, "13800000002");
        // The login finishes first; only then does handBack deliver its result to main, which
        // reloads the user, so the name is polled rather than asserted at once.
        idleUntil(login::isFinishing);
        Screens.handBack(main, login);
        idleUntil(() -> "茶香小筑".equals(((TextView) main.findViewById(R.id.user_name)).getText().toString()));
        assertEquals("10002", SPStaticUtils.getString("user_id"));
        // The exact result code 4 is what main receives from the finished login.
        assertEquals(4, shadowOf(login).getResultCode());
    }

    @Test
    public void anAccountWithoutWeChatGoesOnToWeChatAuthorizationWhichFails() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This number has no WeChat bound, so a successful SMS step goes on to WeChat
        // authorization, which fails: the activity stays open and no token is stored.
        Screens.signInBySms(login, "13900000003");
        idleUntil(() -> "请先安装微信客户端".equals(Screens.toast()));
        assertFalse(login.isFinishing());
        assertTrue(SPStaticUtils.getString("token").isEmpty());
    }

    @Test
    public void weChatSignInShowsTheSignInServicesFailure() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.click(login.findViewById(R.id.ll_wechat));
        idleUntil(() -> "请先安装微信客户端".equals(Screens.toast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void theSmsFormChecksItsFieldsAndShowsTheServersRefusal() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches to the phone form; the local checks then fire in order: a short number blocks
        // the code request, then an empty code, then a too-short code.
        Screens.click(login.findViewById(R.id.tv_phone_login));
        Screens.type(login, R.id.et_login_phone, "1380000");
        Screens.click(login.findViewById(R.id.tv_login_sms_yzm));
        assertEquals("请输入正确的手机号", Screens.toast());
        Screens.type(login, R.id.et_login_phone, "13800000002");
        Screens.click(login.findViewById(R.id.tv_login));
        assertEquals("请输入验证码", Screens.toast());
        Screens.type(login, R.id.et_login_input_sms_yzm, "123");
        Screens.click(login.findViewById(R.id.tv_login));
        assertEquals("请输入正确的验证码", Screens.toast());

        Screens.click(login.findViewById(R.id.tv_login_sms_yzm));
        // The code button turns disabled once the request is sent and the countdown runs; only
        // after that does sentSmsCode hold a code for this number.
        idleUntil(() -> !login.findViewById(R.id.tv_login_sms_yzm).isEnabled());
        // Picks a code sure to differ from the one sent: 1111 if the server sent 0000, otherwise
        // 0000.
        Screens.type(login, R.id.et_login_input_sms_yzm, server.sentSmsCode("13800000002").equals("0000") ? "1111" : "0000");
        Screens.click(login.findViewById(R.id.tv_login));
        idleUntil(() -> "验证码错误".equals(Screens.toast()));
        // An unregistered number is refused by the server with the not-registered toast, and the
        // activity stays open.
        Screens.type(login, R.id.et_login_phone, "13700000009");
        Screens.click(login.findViewById(R.id.tv_login));
        idleUntil(() -> "该手机号未注册，请先注册".equals(Screens.toast()));
        assertFalse(login.isFinishing());
    }
}
