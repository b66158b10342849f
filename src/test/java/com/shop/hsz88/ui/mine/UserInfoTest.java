/*
 * Drives the profile screens of a signed-in user through Robolectric and checks each change
 * against what the test server then returns. Sign-in comes from Screens.signIn before any activity
 * is built. The mine tab's person header, or a direct build, then starts UserInfoActivity, and
 * each test waits until the screen shows the loaded profile. shownImage reads the picture address
 * from Glide's request, and firstWheel finds the sex picker in the window. profile and get read
 * back what the server stores and serves.
 */
package com.shop.hsz88.ui.mine;

import static com.shop.hsz88.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.mine.activity.NickNameActivity;
import com.shop.hsz88.ui.mine.activity.SyncGuideActivity;
import com.shop.hsz88.ui.mine.activity.UserInfoActivity;
import com.shop.hsz88.ui.mine.activity.UserRecommendActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * UserInfoActivity (avatar through the gallery and the file service, sex, saved with the
 * profile), NickNameActivity, UserRecommendActivity (the inviter) and SyncGuideActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest extends AppTest {

    @Test
    public void aPickedAvatarIsUploadedAndBecomesTheServedPhoto() throws Exception {
        // Signing in before MainActivity is built lets the person header open the profile screen
        // instead of the sign-in form.
        Screens.signIn("13800000001", "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.foot_bar_mine));
        Screens.click(main.findViewById(R.id.layout_person));
        UserInfoActivity info = startNext(main, UserInfoActivity.class);
        // The invite code shows only once the profile has loaded, so the steps below act on a
        // filled screen.
        idleUntil(() -> "QD7K2M".equals(text(info, R.id.tv_invitation)));

        Screens.click(info.findViewById(R.id.ll_logo));
        ImageView logo = info.findViewById(R.id.iv_logo);
        // Screens.pick answers the gallery request with one file; the upload then starts by
        // itself, and the view first shows the file service's address for it.
        File picked = Screens.pick(1, false).get(0);
        idleUntil(() -> shownImage(logo).startsWith("https://static.example/upload/"));
        // Submit saves the profile with the uploaded address, after which the view switches to a
        // photo address under the test server's URL.
        Screens.click(info.findViewById(R.id.btn_submit));
        idleUntil(() -> shownImage(logo).startsWith(server.getUrl()));
        String photo = profile().get("photo").getAsString();
        assertEquals(photo, shownImage(logo));
        // The photo address the server names must serve exactly the picked file's bytes, so the
        // picture went through upload and save unchanged.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), get(photo));
    }

    @Test
    public void theNickNameAndTheSexAreSavedWithTheProfile() throws IOException {
        UserInfoActivity info = openUserInfo("13800000002", "pass888");
        // The sex label still shows its placeholder, so this user has no sex saved yet.
        assertEquals("请选择", text(info, R.id.tv_sex));
        Screens.click(info.findViewById(R.id.ll_nick));
        NickNameActivity nick = startNext(info, NickNameActivity.class);
        assertEquals("茶香小筑", text(nick, R.id.set_nick));
        Screens.type(nick, R.id.set_nick, "茶香小院");
        Screens.click(nick.findViewById(R.id.top_view_success));
        idleUntil(nick::isFinishing);
        // handBack passes the finished NickNameActivity's result back to UserInfoActivity, which
        // then shows the new name.
        Screens.handBack(info, nick);
        Screens.click(info.findViewById(R.id.ll_sex));
        NumberPicker wheel = firstWheel(info.getWindow().getDecorView());
        // NumberPicker.setValue does not notify the listener, so the change from 0 to 1 is sent by
        // hand, as a user's scroll would send it.
        wheel.setValue(1);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, 1);
        // button1 is the dialog's positive button, which takes the chosen wheel value into the
        // form.
        Screens.click(info.findViewById(android.R.id.button1));
        Screens.click(info.findViewById(R.id.btn_submit));
        idleUntil(() -> "保存成功".equals(Screens.toast()));
        assertEquals(List.of("茶香小院", "女"), List.of(text(info, R.id.tv_nick_name), text(info, R.id.tv_sex)));
        JsonObject profile = profile();
        // The shown label and the stored value differ: the wheel's second entry is displayed as 女
        // and saved as "0".
        assertEquals(List.of("茶香小院", "0"), List.of(profile.get("nickName").getAsString(), profile.get("sex").getAsString()));
    }

    @Test
    public void theInviterIsBoundOnceByItsInviteCode() throws IOException {
        UserInfoActivity info = openUserInfo("13800000001", "abc123");
        Screens.click(info.findViewById(R.id.ll_recommend));
        UserRecommendActivity recommend = startNext(info, UserRecommendActivity.class);
        // QD3H8P is the other seeded user's own invite code, which is why the refusal test gets
        // the own-code toast for it.
        Screens.type(recommend, R.id.set_recommed, "QD3H8P");
        Screens.click(recommend.findViewById(R.id.top_view_success));
        idleUntil(recommend::isFinishing);
        Screens.handBack(info, recommend);
        assertEquals("QD3H8P", text(info, R.id.tv_recommend));
        assertEquals("QD3H8P", profile().get("referrer").getAsString());
        Screens.click(info.findViewById(R.id.ll_recommend));
        // Once an inviter is bound, tapping the row starts no activity, so the binding cannot be
        // changed from here.
        assertEquals(null, shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void anEmptyNameAndAWrongInviteCodeAreRefused() {
        Screens.signIn("13800000002", "pass888");
        // The empty-input refusals need no server reply, so their toasts are read at once without
        // waiting.
        NickNameActivity nick = Robolectric.buildActivity(NickNameActivity.class).setup().get();
        Screens.click(nick.findViewById(R.id.top_view_success));
        assertEquals("请输入昵称", Screens.toast());
        assertFalse(nick.isFinishing());

        UserRecommendActivity recommend = Robolectric.buildActivity(UserRecommendActivity.class).setup().get();
        Screens.click(recommend.findViewById(R.id.top_view_success));
        assertEquals("邀请人不能为空", Screens.toast());
        Screens.type(recommend, R.id.set_recommed, "QD3H8P");
        Screens.click(recommend.findViewById(R.id.top_view_success));
        // The own-code and unknown-code refusals come back from the server, so these checks wait
        // for the toast.
        idleUntil(() -> "不能填写自己的邀请码".equals(Screens.toast()));
        Screens.type(recommend, R.id.set_recommed, "QD0000");
        Screens.click(recommend.findViewById(R.id.top_view_success));
        idleUntil(() -> "邀请码不存在".equals(Screens.toast()));
        assertFalse(recommend.isFinishing());
    }

    @Test
    public void theSyncGuideSaysWhenWeChatIsMissing() {
        // No sign-in is made; the Robolectric package manager has no messaging app installed, so
        // the guide's button ends in the toast.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.foot_bar_mine));
        Screens.click(main.findViewById(R.id.ll_synchronization));
        SyncGuideActivity guide = startNext(main, SyncGuideActivity.class);
        Screens.click(guide.findViewById(R.id.btn_go_weichat));
        assertEquals("检查到您手机没有安装微信", Screens.toast());
    }

    private static UserInfoActivity openUserInfo(String phone, String password) {
        Screens.signIn(phone, password);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The invite row keeps its placeholder until the profile arrives, so leaving it marks the
        // screen as loaded.
        idleUntil(() -> !"邀请".equals(text(info, R.id.tv_invitation)));
        return info;
    }

    /** The address of the picture that Glide was last asked to show in the view. */
    private static String shownImage(ImageView view) {
        try {
            // Glide keeps its request for a view in this tag; the request's private model field
            // holds what it was asked to load, here an address.
            Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return String.valueOf(model.get(request));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The first option wheel of the picker that is showing over the screen. */
    private static NumberPicker firstWheel(View view) {
        // Searches depth first in child order and returns null when no NumberPicker is under the
        // view.
        if (view instanceof NumberPicker) return (NumberPicker) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker wheel = firstWheel(((ViewGroup) view).getChildAt(i));
                if (wheel != null) return wheel;
            }
        }
        return null;
    }

    /** The profile that the server holds now (getchanguser), asked with the stored token. */
    private static JsonObject profile() throws IOException {
        // The account call answers for the stored token's user, so it reflects whatever the
        // screens saved last.
        return call("POST", "honghu-member-service/user/buyer/account").getAsJsonObject("data");
    }

    private static byte[] get(String url) throws IOException {
        // Reads the whole response body; try-with-resources closes the stream even when the read
        // fails.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
