/*
 * Drives the phone rebinding flow against the test server: open the user-safe screen, confirm its
 * dialog, verify the present phone by SMS code, then type and verify a new phone on the same
 * activity. codeTypedBack waits a second before each tap so the screen's once-a-second click guard
 * lets the tap through, and types back the code the server object recorded for that number.
 */
package com.shop.hsz88.ui.mine;

import static com.shop.hsz88.ui.mine.UserSafeTest.openUserSafe;
import static com.shop.hsz88.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.test.platform.app.InstrumentationRegistry;

import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.mine.activity.BindPhoneActivity;
import com.shop.hsz88.ui.mine.activity.UserSafeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** BindPhoneActivity from UserSafeActivity: a code to the present phone, then one to the new phone. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest extends AppTest {

    @Test
    public void rebindingThePhoneChangesTheAccountsPhone() throws InterruptedException {
        UserSafeActivity safe = openUserSafe("13800000001");
        // The number shows masked, with the first three and last four digits of 13800000001 kept
        // and the middle four starred.
        assertEquals("138****0001", text(safe, R.id.bind_phone));
        Screens.click(safe.findViewById(R.id.btn_bind_phone));
        // button1 is the dialog's positive button; tapping it is what starts BindPhoneActivity for
        // startNext to pick up.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        BindPhoneActivity bind = startNext(safe, BindPhoneActivity.class);
        assertEquals("原绑定：138****0001", text(bind, R.id.tv_former_phone));
        codeTypedBack(bind, "13800000001");
        // Verifying the present phone switches this same activity to its second step, so the test
        // waits on the title rather than on a new activity.
        idleUntil(() -> "绑定新手机".equals(text(bind, R.id.top_view_text)));
        Screens.type(bind, R.id.et_register_phone, "13500000005");
        codeTypedBack(bind, "13500000005");
        idleUntil(bind::isFinishing);

        // Resuming the user-safe screen by hand is the step this test relies on to have it show
        // the new number, 13500000005 masked as 135****0005.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(safe);
        idleUntil(() -> "135****0005".equals(text(safe, R.id.bind_phone)));
    }

    @Test
    public void aPhoneThatAnotherAccountHoldsIsNotBound() throws InterruptedException {
        UserSafeActivity safe = openUserSafe("13800000002");
        Screens.click(safe.findViewById(R.id.btn_bind_phone));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        BindPhoneActivity bind = startNext(safe, BindPhoneActivity.class);
        // Lets the one-second click guard pass before the first tap on this screen.
        Thread.sleep(1000);
        Screens.type(bind, R.id.et_register_input_sms_yzm, "123");
        Screens.click(bind.findViewById(R.id.tv_next));
        // A wrong code typed before any was sent is refused with a toast, and the flow below still
        // starts from the present phone.
        assertEquals("请输入正确验证码", Screens.toast());
        codeTypedBack(bind, "13800000002");
        idleUntil(() -> "绑定新手机".equals(text(bind, R.id.top_view_text)));
        Screens.type(bind, R.id.et_register_phone, "13900000003");
        Thread.sleep(1000);
        Screens.click(bind.findViewById(R.id.tv_register_sms_yzm));
        // Asking for a code to 13900000003, which another account holds, ends in the refusal
        // toast, and the activity stays open.
        idleUntil(() -> "该手机号已绑定其他账号".equals(Screens.toast()));
        assertFalse(bind.isFinishing());
    }

    /**
     * Has a code texted to the phone and types it back; the screen lets a button act once a second
     * (BtnClickUtils), as a user's taps come.
     */
    private static void codeTypedBack(BindPhoneActivity bind, String phone) throws InterruptedException {
        Thread.sleep(1000);
        Screens.click(bind.findViewById(R.id.tv_register_sms_yzm));
        // The send button disabling itself shows the request went out, so the code is read only
        // after that.
        idleUntil(() -> !bind.findViewById(R.id.tv_register_sms_yzm).isEnabled());
        Screens.type(bind, R.id.et_register_input_sms_yzm, server.sentSmsCode(phone));
        Thread.sleep(1000);
        Screens.click(bind.findViewById(R.id.tv_next));
    }
}
