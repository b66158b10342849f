/*
 * Covers SettingActivity in two states. Signed in from the mine tab, it signs out; opened directly
 * with no sign-in, it hides its account entries. Sign-out is confirmed in an AlertDialog, and the
 * test then checks three places: the tab's name text, the stored token and the server itself. For
 * the last, userCenterWith replays the old token over plain HttpURLConnection. The entries test
 * opens each sub-screen with startNext from the intent the click queued, and finds the update
 * dialog by its fragment tag.
 */
package com.shop.hsz88.ui.mine;

import static com.shop.hsz88.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.mine.activity.SettingActivity;
import com.shop.hsz88.ui.mine.activity.UserAgreementActivity;
import com.shop.hsz88.ui.mine.activity.VersionActivity;
import com.shop.hsz88.ui.wedview.UserWedActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** SettingActivity from the mine tab: its entries, the update check and signing out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends AppTest {

    @Test
    public void signingOutEndsTheTokenAndTheMineTabShowsSignedOut() throws IOException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.foot_bar_mine));
        Screens.click(main.findViewById(R.id.layout_person));
        Screens.signInFrom(main);
        idleUntil(() -> "山水行者".equals(text(main, R.id.user_name)));
        // The token is kept before signing out, so it can be replayed against the server
        // afterwards.
        String token = SPStaticUtils.getString("token");

        Screens.click(main.findViewById(R.id.iv_mine_setting));
        SettingActivity setting = startNext(main, SettingActivity.class);
        Screens.click(setting.findViewById(R.id.btn_sign_out));
        // android.R.id.button1 is the AlertDialog's positive button, which confirms the sign-out.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        idleUntil(setting::isFinishing);
        // Main's user name is read only after handBack has run with both screens.
        Screens.handBack(main, setting);

        assertEquals("立即登录", text(main, R.id.user_name));
        assertTrue(SPStaticUtils.getString("token").isEmpty());
        // The old token now gets the server's code "508", so signing out ended it on the server
        // too, not just locally.
        assertTrue(userCenterWith(token).contains("\"code\":\"508\""));
    }

    @Test
    public void eachEntryOpensItsScreenAndTheUpdateCheckOffersTheServersVersion() {
        // Nobody is signed in here, so the user-safe entry and the sign-out button are both
        // hidden.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("当前版本 1.0.0", text(setting, R.id.tv_version));
        assertEquals(View.GONE, setting.findViewById(R.id.ll_user_safe).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.btn_sign_out).getVisibility());

        Screens.click(setting.findViewById(R.id.ll_version));
        assertEquals("当前版本:1.0.0", text(startNext(setting, VersionActivity.class), R.id.tv_result));
        Screens.click(setting.findViewById(R.id.ll_user_agreement));
        UserAgreementActivity agreement = startNext(setting, UserAgreementActivity.class);
        Screens.click(agreement.findViewById(R.id.ll_privacy));
        UserWedActivity page = startNext(agreement, UserWedActivity.class);
        // The privacy entry loads a page bundled in the app's assets into the WebView.
        assertEquals("file:///android_asset/privacy.html", shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        Screens.click(setting.findViewById(R.id.ll_check_update));
        // The update check is answered asynchronously. The dialog appears only after the server's
        // version arrives, under the tag "AppUpdateDialog".
        idleUntil(() -> setting.getSupportFragmentManager().findFragmentByTag("AppUpdateDialog") != null);
        DialogFragment update = (DialogFragment) setting.getSupportFragmentManager().findFragmentByTag("AppUpdateDialog");
        // Collects every text in the dialog's window. The collected text is also the failure
        // message, so a failed check shows what was displayed.
        String shown = Screens.texts(update.getDialog().getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("1.1.0") && shown.contains("新增地方馆地图"));
    }

    /** Asks the server for the user centre with this token, as the app would. */
    private static String userCenterWith(String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getUrl() + "honghu-member-service/user/center").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("token", token);
        // getInputStream throws on an HTTP error status, so the server's code comes back in the
        // body of a successful response.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
