/*
 * The first test builds the main screen, taps its first home module and then drives
 * MeiRiYiPinActivity's web page from the Java side. It takes the object registered on the shadow
 * WebView as "Android" and calls jsToAndroidCall with a JSON payload and a number, as the page
 * would: with 4 the share dialog appears among the fragments, and with 8 it needs sign-in and
 * after it opens ShowBrowseActivity. The second test builds TodayBrandActivity on its own and
 * reads every text under its decor view.
 */
package com.shop.hsz88.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.brand.TodayBrandActivity;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.home.activity.MeiRiYiPinActivity;
import com.shop.hsz88.ui.home.activity.ShowBrowseActivity;
import com.shop.hsz88.ui.home.dialog.MeiRiYiPinShareDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The daily pick, opened by the home module 每日一品, is a web page: the screen loads the
 * page's address and answers the page's calls (its share dialog through the sharing stand-in, the
 * people the user's shares brought); and today's brand (browse.json).
 */
@RunWith(RobolectricTestRunner.class)
public class DailyPickTest extends AppTest {

    @Test
    public void dailyPickSharesAndShowsThePeopleTheUsersSharesBrought() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView modules = main.findViewById(R.id.home_view);
        idleUntil(() -> modules.getAdapter() != null && modules.getAdapter().getItemCount() > 0);
        Screens.clickItem(modules, 0, 0);
        MeiRiYiPinActivity daily = startNext(main, MeiRiYiPinActivity.class);
        WebView web = daily.findViewById(R.id.web_x5);
        // Only the address prefix up to token= is checked, so any token value passes.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://app.example/#/pages/chains/index?appType=1&token="));
        MeiRiYiPinActivity.JavascriptInterface page =
                (MeiRiYiPinActivity.JavascriptInterface) shadowOf(web).getJavascriptInterface("Android");

        // The payload gives the title, text, picture and address that the share dialog uses.
        page.jsToAndroidCall("{\"title\":\"今日一品\",\"text\":\"洛川红富士\",\"img\":\"img/daily/8_1.jpg\",\"URL\":\"https://app.example/#/pages/chains/index?id=8\"}", 4);
        // The dialog is awaited among the fragments before it is fetched, since it is not there
        // the moment the call returns.
        idleUntil(() -> daily.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MeiRiYiPinShareDialog));
        MeiRiYiPinShareDialog dialog = (MeiRiYiPinShareDialog) daily.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeiRiYiPinShareDialog).findFirst().get();
        Screens.click(dialog.getView().findViewById(R.id.weixin_layout));
        // The chooser's EXTRA_INTENT holds the send Intent, whose text must carry the address from
        // the payload.
        Intent share = shadowOf(daily).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://app.example/#/pages/chains/index?id=8"));

        // "立即逛逛" needs a signed-in user: the page's call opens the sign-in first
        page.jsToAndroidCall("{\"id\":10001}", 8);
        // Sign-in is finished from the daily screen, and the same call is then made again.
        Screens.signInFrom(daily);
        page.jsToAndroidCall("{\"id\":10001}", 8);
        ShowBrowseActivity brought = startNext(daily, ShowBrowseActivity.class);
        RecyclerView people = brought.findViewById(R.id.recyclerView);
        idleUntil(() -> Screens.texts(people).contains("茶香小筑"));
        // The first six texts of the list, in view order, are compared.
        assertEquals(List.of("10003", "1", "2026-12-17 14:00", "茶香小筑", "2", "2026-12-17 13:30"),
                Screens.texts(people).subList(0, 6));
    }

    @Test
    public void todayBrandShowsTheNewestPicksShopCountsAndContents() {
        TodayBrandActivity brand = Robolectric.buildActivity(TodayBrandActivity.class).setup().get();
        // All texts of the screen are read once the brand content has loaded.
        idleUntil(() -> Screens.texts(brand.getWindow().getDecorView()).contains("果园直供"));
        List<String> texts = Screens.texts(brand.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("已转发 96", "已接龙 21",
                "今日一品：果园直供洛川红富士，树上熟透才采摘。", "脆甜多汁，产地冷链直发，坏果包赔。")));
    }
}
