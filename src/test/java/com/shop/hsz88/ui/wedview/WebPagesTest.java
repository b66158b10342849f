/*
 * Checks the web pages and the link router under Robolectric: each test opens a page the way the
 * app does, then reads the title bar text and the URL that the page's WebView last loaded. Calls
 * from the page into the app take the object registered under "Android" from the shadow WebView
 * and call jsToAndroidCall with a JSON string and a numeric code, so codes 1 to 5 are tested as
 * dial, sign-in, poster, share and buy-now. UrlUtils.disposeUrl is driven from a bare
 * FragmentActivity, and its targets are read back as started intents.
 */
package com.shop.hsz88.ui.wedview;

import static com.shop.hsz88.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.detail.bean.CommodityOrderBean;
import com.shop.hsz88.ui.home.dialog.MeiRiYiPinShareDialog;
import com.shop.hsz88.ui.mine.activity.AdvisoryWedActivity;
import com.shop.hsz88.ui.order.OrderActivity;
import com.shop.hsz88.ui.shop.ShopHomeActivity;
import com.shop.hsz88.utils.UrlUtils;
import com.shop.hsz88.widgets.PosterDetailDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web pages, each opened from where the code opens it, loading the address that the code
 * builds; HomeWedActivity's DailyInterface ("Android" to the page) called as the page calls it;
 * UrlUtils routing a link to a native screen or to HomeWedActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends AppTest {

    @Test
    public void aCulturalRecommendOnTheHomeTabOpensItsLinkInTheWebPage() {
        // No sign-in here, so the cultural recommends must show and open for a signed-out user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The recommend list may not exist yet in the view tree, so the wait looks it up each time
        // and checks for null before the item count.
        idleUntil(() -> {
            RecyclerView list = main.findViewById(R.id.recyclerView_cultural_recommend);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        Screens.clickItem(main.findViewById(R.id.recyclerView_cultural_recommend), 0, 0);
        HomeWedActivity page = started(main, HomeWedActivity.class);
        assertEquals("1县1特", text(page, R.id.top_view_text));
        assertEquals("https://app.example/#/pages/cultural/detail?id=601", loaded(page));
    }

    @Test
    public void thePagesCallsDialShareAndAskForSignIn() throws InterruptedException {
        // No sign-in, so the code 2 call at the end of this test must open the sign-in screen.
        HomeWedActivity page = Robolectric.buildActivity(HomeWedActivity.class,
                new Intent().putExtra("url", "https://app.example/#/pages/cultural/detail?id=601").putExtra("title", "1县1特")).setup().get();
        // The object the page reaches as window.Android is read back from the shadow WebView,
        // which records each addJavascriptInterface call by name.
        DailyInterface android = (DailyInterface) shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("Android");

        // Code 1 with a mobile number dials it; the start is recorded on the application, not the
        // activity, and carries the URI tel:4008001234.
        callFromPage(android, "{\"mobile\":\"4008001234\"}", 1);
        assertEquals("tel:4008001234", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());

        // The same share payload serves codes 3 and 4: 3 shows it as a poster with its text and
        // price, and 4 opens the share sheet.
        String share = "{\"URL\":\"https://app.example/#/pages/goods/detail?goods_id=1001\",\"text\":\"明前龙井\",\"price\":\"128.00\"}";
        callFromPage(android, share, 3);
        PosterDetailDialog poster = shown(page, PosterDetailDialog.class);
        assertTrue(Screens.texts(poster.getView()).containsAll(List.of("明前龙井", "128.00")));
        Screens.click(poster.getView().findViewById(R.id.iv_diss));
        callFromPage(android, share, 4);
        MeiRiYiPinShareDialog toWeChat = shown(page, MeiRiYiPinShareDialog.class);
        Screens.click(toWeChat.getView().findViewById(R.id.weixin_layout));
        // The WeChat tap starts a wrapper intent whose EXTRA_INTENT holds the send intent, the
        // layout Intent.createChooser uses; the shared text must end with the page's URL.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://app.example/#/pages/goods/detail?goods_id=1001"));

        // Code 2 takes no data; signed out, it opens LoginActivity for a result with the extra
        // code 5, while UrlUtils below passes 4.
        callFromPage(android, null, 2);
        Intent login = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(5, login.getIntExtra("code", 0));
    }

    @Test
    public void buyingNowFromThePageTakesTheServersPricesToTheOrder() throws InterruptedException {
        Screens.signIn();
        // No url extra is given; only the bridge is exercised here.
        HomeWedActivity page = Robolectric.buildActivity(HomeWedActivity.class).setup().get();
        DailyInterface android = (DailyInterface) shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("Android");
        // The buy-now payload carries ids, quantity 2 and buyType but no price, so the money
        // checked below can only come from the server's answer.
        callFromPage(android, "[{\"goodsId\":\"1001\",\"goodsSkuId\":\"100102\",\"number\":2,\"retailerId\":\"R2001\",\"buyType\":\"1\"}]", 5);
        // The order screen starts only after the server answers, so the wait peeks without
        // consuming the intent that the next line takes.
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("buyType"));
        CommodityOrderBean.ListEntity shop = order.<CommodityOrderBean.ListEntity>getParcelableArrayListExtra("order").get(0);
        assertEquals("山水优选供应链", shop.getSupplierName());
        // Compared within 0.001 because money is a double; the figure is the server's for two
        // units of SKU 100102.
        assertEquals(636.0, shop.getCartItemList().get(0).getMoney(), 0.001);
        CommodityOrderBean.AddressEntity address = order.getParcelableExtra("address");
        // The address handed to the order is the signed-in user's, whose mobile is Screens.PHONE.
        assertEquals(Screens.PHONE, address.getMobile());

        // Quantity 21, above the 20 the toast names, gives no order screen, only the toast;
        // buyType is left out of this payload.
        callFromPage(android, "[{\"goodsId\":\"1001\",\"goodsSkuId\":\"100102\",\"number\":21,\"retailerId\":\"R2001\"}]", 5);
        idleUntil(() -> "库存不足，最多可购买20件".equals(Screens.toast()));
    }

    @Test
    public void onlineServiceOnTheMineTabOpensTheChatPage() {
        Screens.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches to the mine tab first, since rv_tool belongs to it.
        Screens.click(main.findViewById(R.id.foot_bar_mine));
        // Row 5 of the mine tab's tool grid is online service.
        Screens.clickItem(main.findViewById(R.id.rv_tool), 5, 0);
        // startNext is called at once, without the wait that started adds, since this start
        // follows the click directly.
        HomeScanWedActivity page = startNext(main, HomeScanWedActivity.class);
        assertEquals("在线客服", text(page, R.id.top_view_text));
        // Only the prefix is checked, so the query the code appends is left free.
        assertTrue(loaded(page).startsWith("https://bj-v3.ntalker.com/downt/t2d/chat.php?"));
    }

    @Test
    public void theAgreementAndPrivacyLinksAndTheAdvisoryPageLoadTheirAddresses() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The agreement link loads a bundled asset rather than a web address.
        Screens.click(login.findViewById(R.id.tv_agreement));
        assertEquals("file:///android_asset/service.html", loaded(startNext(login, UserWedActivity.class)));

        // the intent of customerServiceSuccess for shop 2002 (nothing in the code asks for the service that it answers)
        String chat = "https://care60.live800.com/live800/chatClient/chatbox.jsp?companyID=8001&configID=c2002&info=QD10001&remark=云岭茶庄";
        // The page must show the title extra and load the url extra unchanged, query included.
        AdvisoryWedActivity advisory = Robolectric.buildActivity(AdvisoryWedActivity.class,
                new Intent().putExtra("url", chat).putExtra("title", "普洱云岭茶业有限公司")).setup().get();
        assertEquals("普洱云岭茶业有限公司", text(advisory, R.id.top_view_text));
        assertEquals(chat, loaded(advisory));
    }

    @Test
    public void urlUtilsRoutesKnownLinksToTheirScreensAndAsksForSignInFirst() {
        // A bare FragmentActivity is enough as the source, since disposeUrl only needs an activity
        // to start from.
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A store link becomes ShopHomeActivity with the id from its query, 2002, as storeId.
        UrlUtils.disposeUrl(from, "https://app.mall.example/#/pages/store/index?id=2002", "店铺");
        // disposeUrl starts its screen off the calling thread, so the start is awaited before it
        // is read.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent shop = shadowOf(from).getNextStartedActivity();
        assertEquals(ShopHomeActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2002", shop.getStringExtra("storeId"));

        // The contribution page needs a signed-in user; nobody is signed in, so LoginActivity
        // opens with code 4 instead of the page.
        UrlUtils.disposeUrl(from, "https://app.mall.example/#/pages/contribution/index", "家乡贡献");
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent login = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(4, login.getIntExtra("code", 0));
    }

    @Test
    public void aThemeLinkWithoutAnIdOpensInTheWebPage() {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The id is empty, so no native screen is chosen and the link goes to HomeWedActivity
        // unchanged.
        String link = "https://app.mall.example/#/pages/index/theme?id=";
        UrlUtils.disposeUrl(from, link, "主题");
        HomeWedActivity page = started(from, HomeWedActivity.class);
        assertEquals("主题", text(page, R.id.top_view_text));
        assertEquals(link, loaded(page));
    }

    /** Calls the interface from another thread, as the page does through the WebView's bridge. */
    private static void callFromPage(DailyInterface android, String data, int code) throws InterruptedException {
        // A separate thread stands in for the WebView's bridge thread; join waits for the call to
        // finish, and idling the main looper then runs the work it posted, such as showing a
        // dialog or starting a screen.
        Thread bridge = new Thread(() -> android.jsToAndroidCall(data, code));
        bridge.start();
        bridge.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that `from` starts (UrlUtils starts it from a thread of its own). */
    private static <T extends Activity> T started(Activity from, Class<T> expected) {
        // Peeks rather than takes, so startNext still finds the intent.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return startNext(from, expected);
    }

    /**
     * Looks only at fragments the activity's support manager holds directly, so a dialog fragment
     * shown as a child fragment would not be found.
     */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /**
     * getLastLoadedUrl records loadUrl calls; a page filled with loadDataWithBaseURL does not
     * change it.
     */
    private static String loaded(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }
}
