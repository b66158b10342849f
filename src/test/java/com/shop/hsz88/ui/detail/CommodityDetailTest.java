/*
 * Drives CommodityDetailActivity under Robolectric against the test server, and reads results from
 * both the screen and the server's own cart and favourite endpoints through AppTest's call. Most
 * tests reach the page through open, which fires CommodityDetailActivity.start on the application,
 * takes the Intent it recorded, builds the activity from it and polls with idleUntil until the
 * goods name is filled. The package-level text, texts and open helpers are reused by
 * SourceDetailTest. Tests that touch the user's cart or favourites call Screens.signIn first.
 * Every server-side check waits until the screen shows that the page's call has come back.
 */
package com.shop.hsz88.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.net.okhttp.OkHttpClientInstance;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.detail.dialog.CommodityFullReductionDialog;
import com.shop.hsz88.ui.detail.dialog.CommoditySendFullDialog;
import com.shop.hsz88.ui.detail.dialog.SkuDialog;
import com.shop.hsz88.ui.order.OrderActivity;
import com.shop.hsz88.ui.order.Orders;
import com.shop.hsz88.ui.shop.ShopHomeActivity;
import com.shop.hsz88.ui.wedview.HomeScanWedActivity;
import com.shop.hsz88.widgets.banner.BannerView;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * CommodityDetailActivity shows the goods as the server holds it (goods.json, detail.json),
 * and each of its parts works against the server: the SKU dialog with the SKUs' stock, add to
 * cart, buy now, favourite, share, group buying, full reduction, send-full, params, customer
 * service. User 10001 signs in; the tests use different goods, so the shared server's changes do
 * not meet.
 */
@RunWith(RobolectricTestRunner.class)
public class CommodityDetailTest extends AppTest {

    @Test
    public void fromTheHomeListItShowsTheGoodsAndTheChosenSkuGoesToTheCartTab() throws IOException {
        // Signing in before the main screen is built makes the dialog's add-to-cart call and
        // cartCount both act for user 10001.
        Screens.signIn();
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        // Advances the main looper's clock by six seconds so that delayed posts of the home screen
        // run before the list is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // More than 6 rows are needed because the click below takes position 6, the seventh row.
        idleUntil(() -> main.findViewById(R.id.rcv_content) != null
                && ((RecyclerView) main.findViewById(R.id.rcv_content)).getAdapter().getItemCount() > 6);
        Screens.clickItem(main.findViewById(R.id.rcv_content), 6, 0);
        // startNext builds the detail activity from the Intent that the main screen started.
        CommodityDetailActivity detail = startNext(main, CommodityDetailActivity.class);

        // The name shows only once the page's detail call has answered, so the field checks below
        // wait for it.
        idleUntil(() -> "西湖龙井 明前特级绿茶".equals(text(detail, R.id.tv_goods_name)));
        // texts keeps the order of the ids given; the specification line ends in a newline as the
        // page writes it.
        assertEquals(List.of("浙江省 杭州市 西湖区", "品牌/净含量...", "规格:250g罐装\n", "满199减20，满399减50", "山水优选自营店", "在售商品4件"),
                texts(detail, R.id.tv_origin, R.id.tv_param, R.id.tv_specification, R.id.tv_full_reduction, R.id.tv_shop_name, R.id.tv_commodity_num));
        // the pictures: page 2 of the banner opens the picture viewer there
        Screens.clickItem(detail.findViewById(R.id.banner_view), 1, 0);
        // The indicator reads 2/2 because banner index 1 was clicked and the goods have two
        // pictures.
        DetailImagesActivity pictures = startNext(detail, DetailImagesActivity.class);
        assertEquals("2/2", text(pictures, R.id.tv_indicator));

        // the SKU dialog: the chosen SKU's stock, then 3 of the 500 g box to the cart
        Screens.click(detail.findViewById(R.id.ll_specification));
        // Opening the dialog shows the default SKU's stock; choosing value index 1 changes it to
        // 20 and also rewrites the specification line on the page behind the dialog.
        assertEquals("库存50件", text(detail, R.id.tv_repertory));
        RecyclerView values = Screens.find(detail, R.id.rv_sku_item);
        Screens.clickItem(values, 1, 0);
        assertEquals("库存20件", text(detail, R.id.tv_repertory));
        assertEquals("规格:500g礼盒\n", ((TextView) detail.findViewById(R.id.tv_specification)).getText().toString());
        ((TextView) Screens.find(detail, R.id.et_number)).setText("3");
        // The count is typed into the field before the add, so the call sends 3.
        Screens.click(Screens.find(detail, R.id.btn_add_cart));
        // The toast is awaited before the server is read, since the cart only holds the line once
        // the call has landed.
        idleUntil(() -> "已加入购物车".equals(Screens.toast()));
        // cartCount sums the SKU's quantities over all shops, so exactly 3 holds only while no
        // other test adds SKU 100102 for this user.
        assertEquals(3, cartCount("100102"));

        // the cart entry brings the running main screen to its cart tab, which lists the line
        Screens.click(detail.findViewById(R.id.ll_shop_cart));
        // getNextStartedActivity consumes the Intent; its position extra 2 selects the cart tab.
        Intent toCart = shadowOf(detail).getNextStartedActivity();
        assertEquals(2, toCart.getIntExtra("position", -1));
        // Delivering the Intent to the existing controller, rather than building a new main
        // screen, makes the running screen's cart tab the one that is checked.
        mainController.newIntent(toCart);
        idleUntil(() -> Screens.texts(main.findViewById(R.id.shop_recyclerView)).contains("规格:500g礼盒"));
    }

    @Test
    public void buyNowOpensTheOrderWithTheLineTheServerPut() throws IOException {
        Screens.signIn();
        // The cart count is read before buying, so the check below compares against it.
        CommodityDetailActivity detail = open("1002", "1", "2001");
        int cartBefore = cartCount("100201");
        Screens.click(detail.findViewById(R.id.btn_buy));
        Screens.clickItem(Screens.find(detail, R.id.rv_sku_item), 1, 0);
        // tv_add raises the count from 1 to 2 before buying.
        Screens.click(Screens.find(detail, R.id.tv_add));
        Screens.click(Screens.find(detail, R.id.btn_buy));
        // peekNextStartedActivity only looks without consuming, so the Intent is still there for
        // the next line.
        idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        // a line of its own, after the seed's and the cart's: the cart tab does not list it
        assertTrue(Integer.parseInt(order.getStringExtra("gcs")) > 8);
        // Neither SKU's count in the cart tab moves, so the line bought now is not added to the
        // cart the tab shows.
        assertEquals(cartBefore, cartCount("100201"));
        assertEquals(0, cartCount("100202"));
    }

    /** The ambassador 10001 buys at the health price that the SKU dialog shows: 2 x 299.07, less 龙井's 满399减50 and the coupon 503 (30). */
    @Test
    public void anAmbassadorsOrderComesToTheHealthPriceThatTheDialogShows() {
        Screens.signIn();
        CommodityDetailActivity detail = open("1001", "1", "2001");
        Screens.click(detail.findViewById(R.id.btn_buy));
        Screens.clickItem(Screens.find(detail, R.id.rv_sku_item), 1, 0);
        // The dialog shows the health price for index 1 once the signed-in user is the ambassador.
        assertEquals("¥299.07", text(detail, R.id.tv_money));
        Screens.click(Screens.find(detail, R.id.tv_add));
        Screens.click(Screens.find(detail, R.id.btn_buy));
        idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        OrderActivity order = startNext(detail, OrderActivity.class);
        // 2 x 299.07 = 598.14 reaches the 399 step, so 50 comes off, and the 30 coupon leaves
        // 598.14 - 50 - 30 = 518.14.
        idleUntil(() -> "518.14".equals(Orders.total(order).getText().toString()));
        assertTrue(Orders.item(order.findViewById(R.id.rv_order), 1).containsAll(List.of("299.07", "x2", "-¥50.00", "-¥30.00")));
    }

    @Test
    public void favouriteOnAndOffIsWhatTheMineTabCounts() throws IOException {
        Screens.signIn();
        CommodityDetailActivity detail = open("1015", "1", "2001");
        assertEquals("收藏", text(detail, R.id.tv_collect));
        Screens.click(detail.findViewById(R.id.iv_collect));
        // The label flips only after the favourite call answers, so each server read waits for it.
        idleUntil(() -> "已收藏".equals(text(detail, R.id.tv_collect)));
        assertEquals(4, favouriteGoods());
        Screens.click(detail.findViewById(R.id.iv_collect));
        idleUntil(() -> "收藏".equals(text(detail, R.id.tv_collect)));
        // Switching off brings the server's count back from 4 to 3; the third click below leaves
        // it on.
        assertEquals(3, favouriteGoods());
        Screens.click(detail.findViewById(R.id.iv_collect));
        idleUntil(() -> "已收藏".equals(text(detail, R.id.tv_collect)));

        // A fresh main screen is built, so its mine tab loads its figures after the last toggle.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.foot_bar_mine));
        idleUntil(() -> "6".equals(text(main, R.id.goods_num)));
    }

    @Test
    public void shareAsksForStorageThenHandsTheGoodsLinkToTheSharingStandIn() {
        Screens.signIn();
        CommodityDetailActivity detail = open("1006", "0", "2003");
        Screens.click(detail.findViewById(R.id.ll_share));
        idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // Sharing first starts the permission screen; granting it lets the share panel open on the
        // page.
        Screens.answerPermissions(startNext(detail, com.misano.permission.PermissionRequestActivity.class), true);
        Screens.click(Screens.find(detail, R.id.weixin_layout));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND Intent in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The link carries the three ids that open was given, plus the referrer made from the
        // signed-in user's id.
        assertTrue(text, text.contains("山水行者分享了一个商品给你") && text.contains("goods_id=1006&ownSale=0&storeId=2003&referrerId=QD10001"));
    }

    @Test
    public void groupBuyingListsTheOpenGroupsAndJoiningOneOrdersAtTheGroupPrice() {
        Screens.signIn();
        CommodityDetailActivity detail = open("1003", "0", "2002");
        // The group section appears only after its own call, so its views are looked up once they
        // exist.
        idleUntil(() -> detail.findViewById(R.id.tv_group_buyer_count) != null);
        assertEquals("2人在拼单，可直接参与", text(detail, R.id.tv_group_buyer_count));
        // Both bottom buttons carry two lines: price, newline, label.
        assertEquals(List.of("89.00\n单独购买", "71.20\n发起拼单"), texts(detail, R.id.btn_add_cart, R.id.btn_buy));
        RecyclerView groups = detail.findViewById(R.id.recyclerView_group_buying);
        assertTrue(Screens.texts(groups).toString(), Screens.texts(groups).containsAll(List.of("茶香小筑", "139****0003", "还差2人拼成", "还差1人拼成")));

        // join the group that ends first (10003's, one place left), at the 2019 cake's group price
        Screens.clickItem(groups, 0, R.id.tv_commodity_group_buying);
        // Confirming in the group dialog fills the pin button at the group price.
        Screens.click(Screens.find(detail, R.id.tv_confirm));
        assertEquals("71.20\n发起拼单", text(detail, R.id.btn_pin));
        Screens.click(Screens.find(detail, R.id.btn_pin));
        idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // Joining goes straight to the order screen.
        assertEquals(OrderActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fullReductionSendFullAndParamsShowTheServersRules() {
        // No sign-in is needed: these rules come from the detail call alone.
        CommodityDetailActivity detail = open("1001", "1", "2001");
        Screens.click(detail.findViewById(R.id.ll_full_reduction));
        List<String> reduction = Screens.texts(Screens.find(detail, R.id.recyclerView_full_reduction));
        assertTrue(reduction.toString(), reduction.containsAll(List.of("消费满199元立减20元", "消费满399元立减50元")));
        // The full-reduction dialog is closed before the params one is opened from the page.
        Screens.click(Screens.find(detail, R.id.iv_close));
        Screens.click(detail.findViewById(R.id.ll_param));
        assertTrue(Screens.texts(Screens.find(detail, R.id.rv_param)).containsAll(List.of("品牌", "西湖牌", "保质期", "18个月")));
        // Goods 1001 has no send-full rule, so its row is hidden; goods 1008 below has one.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_send_full).getVisibility());

        CommodityDetailActivity oil = open("1008", "0", "2003");
        assertEquals("消费满150元立送礼品", text(oil, R.id.tv_send_full));
        Screens.click(oil.findViewById(R.id.ll_send_full));
        List<String> gifts = Screens.texts(Screens.find(oil, R.id.recyclerView_send_full));
        assertTrue(gifts.toString(), gifts.containsAll(List.of("消费满150元立送以下赠品", "东北珍珠米 当季新米", "静宁红富士苹果 脆甜多汁")));
    }

    /** Rotation recreates the screen: a bottom dialog that was open closes, and opens again with its rules. */
    @Test
    public void aBottomDialogOpenWhenTheScreenIsRecreatedClosesAndOpensAgain() {
        // Each row holds goods id, ownSale, store id, the row that opens the dialog, the dialog's
        // class, the id of its list and one text that list must hold.
        Object[][] dialogs = {{"1008", "0", "2003", R.id.ll_send_full, CommoditySendFullDialog.class, R.id.recyclerView_send_full, "东北珍珠米 当季新米"},
                {"1001", "1", "2001", R.id.ll_full_reduction, CommodityFullReductionDialog.class, R.id.recyclerView_full_reduction, "消费满199元立减20元"},
                {"1001", "1", "2001", R.id.ll_specification, SkuDialog.class, R.id.rv_sku_item, "500g礼盒"}};
        for (Object[] d : dialogs) {
            // The page is started as in start, but the controller is kept, since recreate needs
            // it.
            CommodityDetailActivity.start(RuntimeEnvironment.getApplication(), (String) d[0], (String) d[1], (String) d[2]);
            ActivityController<CommodityDetailActivity> controller = Robolectric.buildActivity(CommodityDetailActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
            // loaded also waits for the page's calls to finish, so recreation does not land in the
            // middle of one.
            idleUntil(() -> loaded(controller.get()));
            Screens.click(controller.get().findViewById((Integer) d[3]));
            controller.recreate();
            CommodityDetailActivity again = controller.get();
            idleUntil(() -> loaded(again));
            // The dialog fragment is looked up by its class name as tag; after recreation none is
            // attached.
            assertNull(again.getSupportFragmentManager().findFragmentByTag(((Class<?>) d[4]).getName()));
            Screens.click(again.findViewById((Integer) d[3]));
            List<String> texts = Screens.texts(Screens.find(again, (Integer) d[5]));
            assertTrue(texts.toString(), texts.contains((String) d[6]));
            // Closing the dialog and destroying the controller ends the row before the next row
            // opens its own page.
            Screens.click(Screens.find(again, R.id.iv_close));
            controller.pause().stop().destroy();
        }
    }

    /** the goods' name shows, and no call of the page is still out */
    private static boolean loaded(CommodityDetailActivity detail) {
        // runningCallsCount counts only calls that are executing on the shared client's
        // dispatcher; calls still waiting in its queue are not counted.
        return ((TextView) detail.findViewById(R.id.tv_goods_name)).length() > 0
                && OkHttpClientInstance.getInstance().dispatcher().runningCallsCount() == 0;
    }

    @Test
    public void customerServiceAndTheShopOpenTheirScreens() {
        Screens.signIn();
        CommodityDetailActivity detail = open("1010", "0", "2005");
        Screens.click(detail.findViewById(R.id.ll_service));
        // Customer service opens a web screen whose title extra names the service.
        Intent service = shadowOf(detail).getNextStartedActivity();
        assertEquals(HomeScanWedActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("在线客服", service.getStringExtra("themeTitle"));
        Screens.click(detail.findViewById(R.id.cl_shop));
        // The shop screen gets the same store id that open was given.
        assertEquals("2005", startNext(detail, ShopHomeActivity.class).getIntent().getStringExtra("storeId"));
    }

    // ---------------------------------------------------------------- checks and error paths

    /** Signed out, the cart asks for sign-in; back from it, the page reloads with the user's favourite. */
    @Test
    public void signedOutAddToCartAsksForSignInAndThePageReloadsForTheUser() {
        // No sign-in here, so the page first loads as a signed-out user and the favourite label
        // shows off.
        CommodityDetailActivity detail = open("1009", "0", "2005");
        assertEquals("收藏", text(detail, R.id.tv_collect));
        Screens.click(detail.findViewById(R.id.ll_specification));
        Screens.click(Screens.find(detail, R.id.btn_add_cart));
        // Adding to the cart while signed out starts the sign-in screen with code 5.
        assertEquals(5, shadowOf(detail).peekNextStartedActivity().getIntExtra("code", 0));
        Screens.signInFrom(detail);
        // Signing in from the page reloads it, and goods 1009 now shows as this user's favourite.
        idleUntil(() -> "已收藏".equals(text(detail, R.id.tv_collect)));
    }

    @Test
    public void goodsOffSaleGreysTheButtonsAndDeletedGoodsShowTheServersError() {
        CommodityDetailActivity off = open("1011", "0", "2005");
        assertEquals(View.VISIBLE, off.findViewById(R.id.tv_sold_out).getVisibility());
        // Off-sale goods keep both buttons visible but not clickable.
        assertFalse(off.findViewById(R.id.btn_buy).isClickable());
        assertFalse(off.findViewById(R.id.btn_add_cart).isClickable());

        // start is used rather than open, because the deleted goods never fill the name that open
        // waits for.
        CommodityDetailActivity deleted = start("1014", "0", "2004");
        idleUntil(() -> "商品不存在或已删除".equals(Screens.toast()));
        assertEquals("", text(deleted, R.id.tv_goods_name));
    }

    @Test
    public void theSkuDialogKeepsTheCountWithinTheChosenSkusStock() {
        CommodityDetailActivity detail = open("1012", "0", "2004");
        Screens.click(detail.findViewById(R.id.ll_specification));
        Screens.clickItem(Screens.find(detail, R.id.rv_sku_item), 1, 0);
        TextView count = Screens.find(detail, R.id.et_number);
        count.setText("99");
        // Typing 99 is capped at the chosen SKU's stock of 8.
        assertEquals("8", count.getText().toString());
        Screens.click(Screens.find(detail, R.id.tv_add));
        // At the stock limit, tv_add leaves the count at 8.
        assertEquals("8", count.getText().toString());
        count.setText("1");
        Screens.click(Screens.find(detail, R.id.tv_minus));
        // At 1, tv_minus leaves the count at 1.
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void clearingTheQuantityThenChoosingAnotherSpecKeepsTheFieldEmpty() {
        CommodityDetailActivity detail = open("1012", "0", "2004");
        Screens.click(detail.findViewById(R.id.ll_specification));
        TextView count = Screens.find(detail, R.id.et_number);
        // The field is emptied before another SKU is chosen, to check that choosing does not
        // refill it.
        count.setText("");
        Screens.clickItem(Screens.find(detail, R.id.rv_sku_item), 1, 0);
        // Index 1's stock still shows, while the count field stays empty.
        assertEquals("库存8件", text(detail, R.id.tv_repertory));
        assertEquals("", count.getText().toString());
    }

    /** Opens the detail page as a goods list does: CommodityDetailActivity.start with the item's ids. */
    /** The detail page as CommodityDetailActivity.start opens it, once its goods have loaded. */
    static CommodityDetailActivity open(String goodsId, String ownSale, String storeId) {
        // Goods whose detail never loads must go through start instead, since this waits on the
        // name.
        CommodityDetailActivity detail = start(goodsId, ownSale, storeId);
        idleUntil(() -> !text(detail, R.id.tv_goods_name).isEmpty());
        return detail;
    }

    private static CommodityDetailActivity start(String goodsId, String ownSale, String storeId) {
        // Starting on the application makes the shadow application record the Intent, which is
        // then consumed and used to build the page with setup.
        CommodityDetailActivity.start(RuntimeEnvironment.getApplication(), goodsId, ownSale, storeId);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(CommodityDetailActivity.class, intent).setup().get();
    }

    static String text(android.app.Activity activity, int id) {
        // When Screens.find returns null for a view that is not shown, this throws
        // NullPointerException, so callers polling for late views check find first.
        return ((TextView) Screens.find(activity, id)).getText().toString();
    }

    static List<String> texts(android.app.Activity activity, int... ids) {
        // The results keep the order of the ids given.
        List<String> out = new ArrayList<>();
        for (int id : ids) out.add(text(activity, id));
        return out;
    }

    /** The count of the signed-in user's cart line of this SKU, 0 when none (the server's cart tab). */
    private static int cartCount(String skuId) throws IOException {
        // The cart answer is a list of shops, each with its own lines; matching lines from every
        // shop add up.
        int count = 0;
        for (JsonElement shop : call("GET", "honghu-goods-service/cart/show_goods_cart").getAsJsonArray("data")) {
            for (JsonElement line : shop.getAsJsonObject().getAsJsonArray("cartResponseVos")) {
                JsonObject l = line.getAsJsonObject();
                if (l.get("skuId").getAsString().equals(skuId)) count += l.get("batchQuantity").getAsInt();
            }
        }
        return count;
    }

    /** The mine tab's count of favourite goods, as the server answers it. */
    private static int favouriteGoods() throws IOException {
        // The count comes from the POST answer's data.goodsFavoriteCount.
        return call("POST", "honghu-collect-service/favorite/showNumber/show_storeAndGoodsNumber")
                .getAsJsonObject("data").get("goodsFavoriteCount").getAsInt();
    }
}
