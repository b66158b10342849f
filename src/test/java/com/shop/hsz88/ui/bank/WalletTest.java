/*
 * Walks the wallet screens by clicking their buttons and building each activity that the previous
 * one started. It waits with idleUntil until values from the server show in views, and only then
 * checks them. Form checks are read from the toast right after a click, while refusals that come
 * back from the server are waited for. The sign-in, the activity helpers and the server's sent SMS
 * codes come from SignedInTest, and text from Screens. pickCardPictures and signInAs are the
 * shared steps: the first uploads the card's pictures one after the other, and the second signs in
 * a different user from the mine tab.
 */
package com.shop.hsz88.ui.bank;

import static com.shop.hsz88.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.bank.dialog.ChangeCardDialog;
import com.shop.hsz88.ui.bank.dialog.WithdrawDepositDialog;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.mine.SignedInTest;
import com.shop.hsz88.ui.mine.activity.BalanceActivity;
import com.shop.hsz88.ui.mine.activity.myearnings.MyEarningsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The wallet. User 10001 (users.json: balance ¥268.50; wallet.json: a 中国工商银行 card
 * ending 4567, four withdrawals) withdraws from the balance that the earnings screen opens, and
 * the balance falls; user 10002, with no card, verifies the phone by SMS code and binds one; the
 * forms' checks and the server's refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends SignedInTest {

    @Test
    public void aWithdrawalTakesTheAmountOffTheBalanceAndIsListedAsABill() {
        // Signs in the user from the seed whose card ends 4567; the masked phone in the
        // card-change test is 138****0001.
        MainActivity main = signedInMineTab();
        Screens.click(main.findViewById(R.id.profile_head_purse));
        // The earnings screen was started by the click on main, and next builds it.
        MyEarningsActivity earnings = next(main, MyEarningsActivity.class).get();
        // the balance screen asks for the same earnings as this one: the app's interceptor cancels a repeat still in flight
        idleUntil(() -> !((BaseQuickAdapter<?, ?>) ((RecyclerView) earnings.findViewById(R.id.rv_earnings)).getAdapter()).getData().isEmpty());
        Screens.click(earnings.findViewById(R.id.cv_withdraw));
        ActivityController<BalanceActivity> balance = next(earnings, BalanceActivity.class);
        // ¥268.50 is available and ¥48.70 is already under review before this withdrawal.
        idleUntil(() -> "268.50".equals(text(balance.get(), R.id.tv_balance)));
        assertEquals("¥48.70", text(balance.get(), R.id.tv_withdrawalReview));

        Screens.click(balance.get().findViewById(R.id.tv_withdraw));
        WithDrawActivity withdraw = next(balance.get(), WithDrawActivity.class).get();
        idleUntil(() -> "中国工商银行(4567)".equals(text(withdraw, R.id.tv_card)));
        // The hint repeats the available balance.
        assertEquals("可提现268.50", ((TextView) withdraw.findViewById(R.id.et_amount)).getHint().toString());
        ((TextView) withdraw.findViewById(R.id.et_amount)).setText("100");
        Screens.click(withdraw.findViewById(R.id.tv_commit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof WithdrawDepositDialog);
        // The dialog shows the amount as typed (¥100), then the charge ¥5.00, and the 100 − 5.00 =
        // 95.00 that is expected to arrive.
        assertEquals(List.of("¥100", "¥5.00", "95.00"), List.of(text(confirm, R.id.tv_withdraw), text(confirm, R.id.tv_service_charge),
                text(confirm, R.id.tv_estimated_amount)));
        Screens.click(confirm.findViewById(R.id.tv_affirm));
        // The withdraw screen finishes once the server has accepted the request.
        idleUntil(withdraw::isFinishing);
        assertEquals("提交成功", Screens.toast());

        // Pausing and resuming the balance screen reloads its figures: 268.50 − 100 = 168.50
        // remains, and 48.70 + 100 = 148.70 is under review.
        balance.pause().resume();
        idleUntil(() -> "168.50".equals(text(balance.get(), R.id.tv_balance)));
        assertEquals("¥148.70", text(balance.get(), R.id.tv_withdrawalReview));
        Screens.click(balance.get().findViewById(R.id.ll_with_details));
        WithDetailsActivity bills = next(balance.get(), WithDetailsActivity.class).get();
        // Waits until the new bill is listed, then checks that the first row shows its status and
        // then its amount.
        idleUntil(() -> Screens.texts(bills.findViewById(R.id.recyclerView)).contains("¥100.00"));
        assertEquals(List.of("提现中", "¥100.00"), Screens.texts(bills.findViewById(R.id.recyclerView)).subList(0, 2));
        // Clicks the ll_details child of row 0, which is what opens the bill.
        Screens.clickItem(bills.findViewById(R.id.recyclerView), 0, R.id.ll_details);
        BillDetailActivity bill = next(bills, BillDetailActivity.class).get();
        idleUntil(() -> "余额提现—到中国工商银行(4567)".equals(text(bill, R.id.tv_type)));
        assertEquals(List.of("¥100.00", "提现中"), List.of(text(bill, R.id.tv_amount), text(bill, R.id.tv_status_type)));
    }

    @Test
    public void theWithdrawFormRefusesAmountsOutsideTheBalance() {
        // Only signs in; the withdraw screen is then built directly, without the earnings and
        // balance screens.
        signedInMineTab();
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        idleUntil(() -> "中国工商银行(4567)".equals(text(withdraw, R.id.tv_card)));
        // Each pair is an input and the toast it gets: empty, zero, below the ¥5 minimum, above
        // the balance. Each toast is read with no wait, so these checks run in the form at the
        // click.
        for (String[] check : new String[][] {{"", "金额不能为空"}, {"0", "输入金额不能为0"}, {"3", "最低可提现5元"},
                {"100000", "输入金额不能大于可提现金额"}}) {
            ((TextView) withdraw.findViewById(R.id.et_amount)).setText(check[0]);
            Screens.click(withdraw.findViewById(R.id.tv_commit));
            assertEquals(check[1], Screens.toast());
        }
        Screens.click(withdraw.findViewById(R.id.tv_all));
        // tv_all fills in the whole available amount, so the hint equals 可提现 followed by the
        // field's text.
        assertEquals(((TextView) withdraw.findViewById(R.id.et_amount)).getHint().toString(), "可提现" + text(withdraw, R.id.et_amount));
    }

    @Test
    public void aCardIsBoundAfterTheSmsCodeThatVerifiesThePhone() throws InterruptedException {
        // A user with no card, signed in through the password form.
        signInAs("13800000002", "pass888");
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        idleUntil(() -> "请先绑定银行卡".equals(text(withdraw, R.id.tv_card)));
        Screens.click(withdraw.findViewById(R.id.tv_commit)); // without a card the withdrawal asks for one
        // The click only starts BankActivity; the test reads that from the recorded Intent and
        // goes on to the verify screen itself.
        assertEquals(BankActivity.class.getName(), shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());

        MobileVerifyActivity verify = Robolectric.buildActivity(MobileVerifyActivity.class).setup().get();
        Screens.click(verify.findViewById(R.id.tv_login_sms_yzm));
        // sentSmsCode stays null until the server has sent a code to that number.
        idleUntil(() -> server.sentSmsCode("13800000002") != null);
        ((TextView) verify.findViewById(R.id.et_login_input_sms_yzm)).setText(server.sentSmsCode("13800000002"));
        Screens.click(verify.findViewById(R.id.btn_next));
        idleUntil(verify::isFinishing);
        BindBankActivity form = next(verify, BindBankActivity.class).get();
        ((TextView) form.findViewById(R.id.et_person_name)).setText("王茶香");
        ((TextView) form.findViewById(R.id.et_bank_number)).setText("6228480402564890018");
        ((TextView) form.findViewById(R.id.et_bank_name)).setText("中国农业银行");
        pickCardPictures(form);
        Screens.click(form.findViewById(R.id.ll_bank_address));
        idleUntil(() -> form.getWindow().getDecorView().findViewById(android.R.id.button1) != null);
        // The area picker is found on the window's decor view; button1 is its positive button,
        // which takes the first area.
        Screens.click(form.getWindow().getDecorView().findViewById(android.R.id.button1)); // the picker's first area
        assertEquals("北京市北京市东城区", text(form, R.id.tv_address));
        Screens.click(form.findViewById(R.id.btn_submit));
        idleUntil(form::isFinishing);
        BankActivity bank = next(form, BankActivity.class).get();
        // The card list masks the number: 6228480402564890018 shows as its first six and last four
        // digits with stars between.
        idleUntil(() -> "622848**************0018".equals(text(bank, R.id.tv_card)));
        assertEquals(List.of("中国农业银行", "王茶香", "北京市北京市东城区"),
                List.of(text(bank, R.id.tv_bank_name), text(bank, R.id.tv_card_owner), text(bank, R.id.tv_bank_address)));
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        signInAs("13800000002", "pass888");
        MobileVerifyActivity verify = Robolectric.buildActivity(MobileVerifyActivity.class).setup().get();
        Screens.click(verify.findViewById(R.id.tv_login_sms_yzm));
        idleUntil(() -> server.sentSmsCode("13800000002") != null);
        // The wrong code is chosen to differ from the one sent, whatever that is.
        String wrong = server.sentSmsCode("13800000002").equals("0000") ? "1111" : "0000";
        ((TextView) verify.findViewById(R.id.et_login_input_sms_yzm)).setText(wrong);
        Screens.click(verify.findViewById(R.id.btn_next));
        idleUntil(() -> "验证码错误".equals(Screens.toast()));
        // The screen stays open after the refusal.
        assertTrue(!verify.isFinishing());
    }

    @Test
    public void theCardIsChangedAfterTheCodeTextedToItsOwnersPhone() {
        signedInMineTab();
        BankActivity bank = Robolectric.buildActivity(BankActivity.class).setup().get();
        idleUntil(() -> "622202**************4567".equals(text(bank, R.id.tv_card)));
        Screens.click(bank.findViewById(R.id.tv_change_card));
        // Waits for a shown ChangeCardDialog, since the dialog opens only once the code has been
        // sent.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ChangeCardDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog code = ShadowDialog.getLatestDialog();
        // The owner's phone 13800000001 is masked to its first three and last four digits.
        assertEquals("验证码已发送到138****0001", text(code, R.id.tv_title));
        // An empty code and a two-digit one are refused before any request, so their toasts are
        // read at once.
        for (String[] check : new String[][] {{"", "验证码不能为空！"}, {"12", "请输入正确的验证码！"}}) {
            ((TextView) code.findViewById(R.id.et_verification_code)).setText(check[0]);
            Screens.click(code.findViewById(R.id.tv_change_card));
            assertEquals(check[1], Screens.toast());
        }
        ((TextView) code.findViewById(R.id.et_verification_code)).setText(server.sentSmsCode("13800000001"));
        Screens.click(code.findViewById(R.id.tv_change_card));
        idleUntil(() -> !code.isShowing());
        BindBankActivity form = next(bank, BindBankActivity.class).get();
        // The form opens with the card's id "1" and then fills its fields from that card.
        assertEquals("1", form.getIntent().getStringExtra("id"));
        idleUntil(() -> "李山水".equals(text(form, R.id.et_person_name)));
        assertEquals(List.of("6222021202001234567", "中国工商银行", "浙江省杭州市西湖区"),
                List.of(text(form, R.id.et_bank_number), text(form, R.id.et_bank_name), text(form, R.id.tv_address)));
        ((TextView) form.findViewById(R.id.et_person_name)).setText("李青山");
        Screens.click(form.findViewById(R.id.btn_submit));
        idleUntil(form::isFinishing);
        BankActivity changed = next(form, BankActivity.class).get();
        idleUntil(() -> "李青山".equals(text(changed, R.id.tv_card_owner)));
        // Only the owner's name changed, so the masked number stays the same.
        assertEquals("622202**************4567", text(changed, R.id.tv_card));
    }

    @Test
    public void theCardFormChecksEachFieldAndTheServerRefusesABadNumberAndASecondCard() throws InterruptedException {
        signedInMineTab();
        BindBankActivity form = Robolectric.buildActivity(BindBankActivity.class).setup().get();
        // Each step first submits to get the toast for the first empty field, then fills that
        // field, so they must run in form order.
        String[][] steps = {{"et_person_name", "李山水", "请输入持卡人姓名"}, {"et_bank_number", "12345", "请输入银行卡号"},
                {"et_bank_name", "中国银行", "请输入开户银行"}};
        for (String[] step : steps) {
            Screens.click(form.findViewById(R.id.btn_submit));
            assertEquals(step[2], Screens.toast());
            ((TextView) form.findViewById(form.getResources().getIdentifier(step[0], "id", form.getPackageName()))).setText(step[1]);
        }
        Screens.click(form.findViewById(R.id.btn_submit));
        // With the three text fields filled, the front ID picture is what the form asks for next.
        assertEquals("请上传身份证正面照片", Screens.toast());
        pickCardPictures(form);
        // Submits again and again until the address toast shows, because the picture checks pass
        // only once both uploads have finished.
        idleUntil(() -> {
            Screens.click(form.findViewById(R.id.btn_submit));
            return "请选择开户地址".equals(Screens.toast());
        });
        ((TextView) form.findViewById(R.id.tv_address)).setText("浙江省杭州市西湖区");
        Screens.click(form.findViewById(R.id.btn_submit));
        // 12345 passes the form's own checks, but the server refuses it as a card number.
        idleUntil(() -> "银行卡号不正确".equals(Screens.toast()));
        ((TextView) form.findViewById(R.id.et_bank_number)).setText("6222021202007654321");
        Screens.click(form.findViewById(R.id.btn_submit));
        // A valid number is refused too, because this user already has a card; the form stays
        // open.
        idleUntil(() -> "已绑定银行卡，如需更换请在我的银行卡中更换".equals(Screens.toast()));
        assertTrue(!form.isFinishing());
    }

    /**
     * Picks the card's two pictures from the gallery, which opens once in 800 ms (DoubleUtils) as a
     * user's taps do; each upload ends (its loading dialog closes) before the next step.
     */
    private static void pickCardPictures(BindBankActivity form) throws InterruptedException {
        Screens.click(form.findViewById(R.id.fl_id_card_front));
        Screens.pick(1, false);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // 850 ms is longer than the 800 ms in which the gallery opens only once.
        Thread.sleep(850);
        Screens.click(form.findViewById(R.id.fl_id_card_back));
        Screens.pick(1, false);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Signs in as this user of the seed from the mine tab, through the password form. */
    private static void signInAs(String phone, String password) {
        // Builds a fresh main screen and opens the sign-in form from the mine tab's layout_person.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.foot_bar_mine));
        Screens.click(main.findViewById(R.id.layout_person));
        // Fills in and submits the LoginActivity that main started.
        Screens.signIn(startNext(main, LoginActivity.class), phone, password);
    }
}
