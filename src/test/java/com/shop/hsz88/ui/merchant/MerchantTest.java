package com.shop.hsz88.ui.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.net.okhttp.OkHttpClientInstance;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.merchant.dialog.MerchantDialog;
import com.shop.hsz88.ui.mine.activity.UserInfoActivity;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The merchant application from the profile's 商家入驻 row, as the server's store state of
 * the user gives it (users.json: 10002 none, 10004 refused, 10001 open): the form checked field by
 * field, submitted with its uploaded pictures and then in review; a refused one changed and sent
 * again; an open shop's data to change.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantTest extends AppTest {

    @Test
    public void aNewApplicationIsCheckedSubmittedWithItsPicturesAndThenInReview() throws IOException {
        MerchantInfoActivity form = (MerchantInfoActivity) entry("13800000002", "pass888", "茶香小筑", MerchantInfoActivity.class);
        accountChecked(form);
        submitShows(form, "请上传店铺LOGO");
        picture(form, R.id.tv_logo);
        submitShows(form, "请输入店铺名称");
        Screens.type(form, R.id.et_merchant_name, "茶香小筑茶庄");
        submitShows(form, "请选择所在地址");
        Screens.click(form.findViewById(R.id.tv_address));
        Screens.click(form.findViewById(android.R.id.button1));
        assertEquals("北京市北京市东城区", Screens.text(form, R.id.tv_address));
        submitShows(form, "请输入详细地址");
        Screens.type(form, R.id.et_address, "清河坊街12号");
        Screens.type(form, R.id.et_name, "王茶香");
        Screens.type(form, R.id.et_phone, "1380000");
        submitShows(form, "请输入正确的手机号码");
        Screens.type(form, R.id.et_phone, "13800000002");
        Screens.type(form, R.id.et_id_card_number, "330102199509030021");
        submitShows(form, "请上传身份证正面照片");
        picture(form, R.id.tv_take_photo_front);
        picture(form, R.id.tv_take_photo_back);
        Screens.click(form.findViewById(R.id.btn_submit));
        MerchantResultActivity result = Screens.next(MerchantResultActivity.class);
        assertEquals("提交成功", Screens.text(result, R.id.tv_result));
        assertEquals(5, call("POST", "honghu-member-service/user/buyer/account").getAsJsonObject("data").get("storeStatus").getAsInt());

        MerchantResultActivity again = (MerchantResultActivity) entry(null, null, "茶香小筑", MerchantResultActivity.class);
        assertEquals("审核中", Screens.text(again, R.id.tv_result));
    }

    @Test
    public void aRefusedApplicationIsChangedWithTheServersDataAndSentAgain() throws IOException {
        MerchantResultActivity refused = (MerchantResultActivity) entry("13900000004", "xiu2024", "江南绣坊", MerchantResultActivity.class);
        assertEquals("审核未通过", Screens.text(refused, R.id.tv_result));
        Screens.click(refused.findViewById(R.id.btn_result));
        MerchantInfoActivity form = Screens.next(MerchantInfoActivity.class);
        idleUntil(() -> "江南绣坊".equals(Screens.text(form, R.id.et_merchant_name)));
        assertEquals(List.of("江苏省苏州市吴中区", "镇湖街道绣品街12号", "沈绣"),
                List.of(Screens.text(form, R.id.tv_address), Screens.text(form, R.id.et_address), Screens.text(form, R.id.et_name)));
        accountChecked(form);
        Screens.type(form, R.id.et_merchant_name, "江南绣坊·镇湖");
        Screens.click(form.findViewById(R.id.btn_submit));
        assertEquals("提交成功", Screens.text(Screens.next(MerchantResultActivity.class), R.id.tv_result));
        assertEquals(10, call("POST", "honghu-member-service/user/buyer/account").getAsJsonObject("data").get("storeStatus").getAsInt());
    }

    /** An open shop changes its data: the form warns that a change is reviewed again. */
    @Test
    public void anOpenShopsDataComeFromTheServerWithTheReviewWarning() {
        MerchantInfoActivity form = (MerchantInfoActivity) entry(Screens.PHONE, Screens.PASSWORD, "山水行者", MerchantInfoActivity.class);
        idleUntil(() -> "山水行者的小店".equals(Screens.text(form, R.id.et_merchant_name)));
        assertEquals("修改资料", ((TextView) form.findViewById(R.id.btn_submit)).getText().toString());
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof MerchantDialog && d.isShowing()));
    }

    /**
     * Signed in as this user (null: still signed in), the mine tab's profile, once it shows the
     * user's nickname (its store state has come), and its 商家入驻 row: the screen it opens.
     */
    private static Activity entry(String phone, String password, String nickName, Class<? extends Activity> expected) {
        if (phone != null) Screens.signIn(phone, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.foot_bar_mine));
        Screens.click(main.findViewById(R.id.layout_person));
        UserInfoActivity profile = Screens.next(UserInfoActivity.class);
        idleUntil(() -> nickName.equals(Screens.text(profile, R.id.tv_nick_name)));
        // the mine tab's own user-centre calls done: the app's interceptor cancels a call to a URL
        // that another call is still finishing, and the form asks for the user centre too
        idleUntil(() -> OkHttpClientInstance.getInstance().dispatcher().runningCallsCount() == 0);
        Screens.click(profile.findViewById(R.id.ll_name));
        return Screens.next(expected);
    }

    /** The user's bound phone and password have come, which a submission needs first. */
    private static void accountChecked(MerchantInfoActivity form) {
        idleUntil(() -> form.findViewById(R.id.rl_account).getVisibility() == View.GONE);
    }

    private static void submitShows(MerchantInfoActivity form, String message) {
        Screens.click(form.findViewById(R.id.btn_submit));
        // any toast shown counts: a twin call that the app's interceptor cancels may toast after it
        assertTrue(Screens.toast(), Screens.toasted(message));
    }

    /** the picture button, the gallery's one picture, its upload done */
    private static void picture(MerchantInfoActivity form, int button) {
        // the gallery opens once a second at most, by the wall clock (its guard against double taps)
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        Screens.click(form.findViewById(button));
        Screens.pick(1, false);
        // the gallery's own screen, which pick played
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (gallery != null && gallery.getComponent().getClassName().startsWith("com.luck.picture.")) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Dialog loading = ShadowDialog.getLatestDialog();
        idleUntil(() -> !loading.isShowing());
    }
}
