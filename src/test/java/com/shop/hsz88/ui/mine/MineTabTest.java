package com.shop.hsz88.ui.mine;

import static com.shop.hsz88.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.common.MainActivity;

import com.shop.hsz88.utils.RSAUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The mine tab's user summary (users.json, orders.json: user 10001 has 1 unpaid, 2 paid and
 * 1 shipped order), reached by signing in from the tab; and what the tab does when the server no
 * longer knows the stored token (TokenInterceptor drops the login, MineCenterFragment asks for
 * sign-in on the 444 it gets).
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends AppTest {

    @Test
    public void signedInFromTheTabItShowsTheUsersSummaryAndOrderCounts() {
        MainActivity main = signInOnTheMineTab();
        assertEquals("（QD10001）", text(main, R.id.tv_id));
        assertEquals("健康大使", text(main, R.id.tv_levelName));
        assertEquals(List.of("1", "2", "1"),
                List.of(text(main, R.id.tv_dfk_num), text(main, R.id.tv_ship_num), text(main, R.id.tv_receipt_num)));
        assertEquals(View.GONE, main.findViewById(R.id.tv_refunds_num).getVisibility());
        assertEquals("5", text(main, R.id.goods_num));
        assertEquals("2", text(main, R.id.tv_fan));
        assertEquals("120", text(main, R.id.tv_contribution));
    }

    @Test
    public void aTokenTheServerNoLongerKnowsIsDroppedAndSignInIsAsked() throws IOException {
        MainActivity main = signInOnTheMineTab();
        signInOnAnotherDevice();

        // back on the tab, it reloads the summary with the token the server has replaced
        Screens.click(main.findViewById(R.id.foot_bar_home));
        Screens.click(main.findViewById(R.id.foot_bar_mine));
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("code", 0));
        assertTrue(SPStaticUtils.getString("token").isEmpty());
        assertTrue(SPStaticUtils.getString("user_id").isEmpty());
    }

    /** Signed out, the tab offers sign-in; signed in from it, it shows the user's name and balance. */
    private static MainActivity signInOnTheMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.foot_bar_mine));
        assertEquals("立即登录", text(main, R.id.user_name));
        Screens.click(main.findViewById(R.id.layout_person));
        Screens.signInFrom(main);
        idleUntil(() -> "山水行者".equals(text(main, R.id.user_name)) && "268.50".equals(text(main, R.id.tv_balance)));
        return main;
    }

    /** The same account signs in on another device: the server keeps one token per user. */
    private static void signInOnAnotherDevice() throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getUrl() + "honghu-sso-service/accountLogin").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        String password = RSAUtils.encrypt(RuntimeEnvironment.getApplication(), Screens.PASSWORD);
        c.getOutputStream().write(("{\"loginType\":\"app\",\"mobile\":\"" + Screens.PHONE
                + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":10000"));
    }
}
