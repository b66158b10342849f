/*
 * Confirms orders built from the cart, from one stored cart line and from goods groups made in the
 * test. It checks the totals OrderActivity shows against the server's, then what submit leaves on
 * the server. Each test signs in through Orders.signedInMine and waits for the total text to reach
 * the server's figure. It reads rows of rv_order as lists of texts, and after submitting it
 * queries the unpaid order list and the cart through call. The pay dialog that submit opens is
 * dismissed at the end of every test that reaches it.
 */
package com.shop.hsz88.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.detail.bean.CommodityOrderBean;
import com.shop.hsz88.ui.mine.activity.AddressListActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cart's settle button opens OrderActivity with the settled lines; the server confirms
 * them with the user's default address (addresses.json 301) and each shop's totals at the health
 * prices of the ambassador 10001: 山水优选自营店 158 (short of 龙井's 满199减20), 云岭茶庄 79 with
 * freight (10) and the best of the user's coupons (user_coupons.json 604, 8.5折 on 普洱: -11.85). Another address is chosen, and submit
 * places one unpaid order per shop there, takes the lines out of the cart and opens the pay dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest extends AppTest {

    @Test
    public void settledCartLinesAreConfirmedWithServerTotalsAndSubmittedAsOrders() throws IOException {
        MainActivity main = Orders.signedInMine().get();
        Screens.click(main.findViewById(R.id.foot_bar_shopcar));
        RecyclerView shops = main.findViewById(R.id.shop_recyclerView);
        // The cart page has four items; also waiting for a bound child lets the row clicks below
        // find their views.
        idleUntil(() -> shops.getAdapter().getItemCount() == 4 && shops.getChildCount() > 0);
        // Ticking the store boxes at positions 0 and 2 settles the lines whose skus 100101 and
        // 100301 later leave the cart, while 100901 stays.
        Screens.clickItem(shops, 0, R.id.store_checkBox);
        Screens.clickItem(shops, 2, R.id.store_checkBox);
        Screens.click(main.findViewById(R.id.tv_shopcar_settlement));

        OrderActivity order = Orders.next(main, OrderActivity.class);
        TextView total = Orders.total(order);
        // Traced: 158 + (79 + 10 − 11.85 = 77.15) = 235.15; the text reaches this only after the
        // server's confirmation returns.
        idleUntil(() -> total.getText().toString().equals("235.15"));
        RecyclerView lines = order.findViewById(R.id.rv_order);
        assertTrue(Orders.item(lines, 0).containsAll(List.of("山水行者", "浙江省杭州市西湖区北山街道北山路88号")));
        assertTrue(Orders.item(lines, 1).containsAll(List.of("山水优选自营店", "西湖龙井 明前特级绿茶", "¥158.00"))
                && !Orders.item(lines, 1).contains("-¥10.00"));
        assertTrue(Orders.item(lines, 2).containsAll(List.of("云岭茶庄", "¥79.00", "¥10.00", "-¥11.85", "¥77.15")));

        Screens.clickItem(lines, 0, R.id.layout_address);
        AddressListActivity addresses = Orders.next(order, AddressListActivity.class);
        RecyclerView choices = addresses.findViewById(R.id.recyclerView);
        idleUntil(() -> choices.getAdapter().getItemCount() == 2);
        // Picks the second address, and the list finishes with it as its result.
        Screens.clickItem(choices, 1, 0);
        ShadowActivity done = shadowOf(addresses);
        // Robolectric does not deliver a finished activity's result to the activity built
        // separately before it, so the result is handed to OrderActivity here.
        shadowOf(order).receiveResult(addresses.getIntent(), done.getResultCode(), done.getResultIntent());
        assertTrue(Orders.item(lines, 0).containsAll(List.of("李青", "四川省成都市武侯区望江路街道望江路29号3栋")));

        Screens.click(order.findViewById(R.id.btn_order));
        // Submit works asynchronously; only the pay dialog carries tv_total_pay, so other dialogs
        // do not end the wait.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_total_pay) != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("235.15", ((TextView) pay.findViewById(R.id.tv_total_pay)).getText().toString());

        JsonArray unpaid = call("GET", "honghu-order-service/orderForm/buyer/getOrderList?order_status=10")
                .getAsJsonObject("data").getAsJsonArray("result");
        List<String> placed = new ArrayList<>();
        for (JsonElement e : unpaid) {
            JsonObject o = e.getAsJsonObject();
            placed.add(o.get("store_name").getAsString() + " " + o.get("totalPrice").getAsString() + " " + o.get("summary_id").getAsString().startsWith("S"));
        }
        // One new order per shop comes before the seeded 108.00 unpaid order, and each new one
        // carries a summary id starting with S.
        assertEquals(List.of("山水优选自营店 158.00 true", "云岭茶庄 77.15 true", "山水优选自营店 108.00 true"), placed);
        // Index 1 is the second shop's new order, whose receiver must be the address chosen before
        // submit.
        String id = unpaid.get(1).getAsJsonObject().get("id").getAsString();
        assertEquals("李青", Orders.order(id).get("receiver_Name").getAsString());
        String cart = call("GET", "honghu-goods-service/cart/show_goods_cart").toString();
        assertTrue(!cart.contains("\"skuId\":\"100101\"") && !cart.contains("\"skuId\":\"100301\"") && cart.contains("\"skuId\":\"100901\""));
        pay.dismiss(); // it stops listening for payment results, which later tests play
    }

    @Test
    public void submitIsRefusedWhenTheAmountChangedSinceTheConfirmation() throws IOException {
        MainActivity main = Orders.signedInMine().get();
        OrderActivity.start(main, "4");
        OrderActivity order = Orders.next(main, OrderActivity.class);
        TextView total = Orders.total(order);
        idleUntil(() -> total.getText().toString().equals("100.00"));
        // meanwhile the cart line's count changes on another device
        call("POST", "honghu-goods-service/appCart/cart/update_goods_cart?skuId=100901&count=3");
        Screens.click(order.findViewById(R.id.btn_order));
        idleUntil(() -> "订单金额有变化，请重新确认订单".equals(Screens.toast()));
        // Only the seeded unpaid order remains, so the refused submit placed nothing.
        assertEquals(1, call("GET", "honghu-order-service/orderForm/buyer/getOrderList?order_status=10")
                .getAsJsonObject("data").get("rowCount").getAsInt());
    }

    /** The rules that the goods pages show: 花生油 x3 (¥384) reaches its send-full gifts, 脐橙 x6 (¥239.40) 满199减20. */
    @Test
    public void theOrderAppliesTheGoodsFullReductionAndSendFullGifts() throws IOException {
        MainActivity main = Orders.signedInMine("13800000002", "pass888").get();
        // One group holding two lines, built as a goods page would pass them, is confirmed without
        // the cart.
        CommodityOrderBean.ListEntity group = new CommodityOrderBean.ListEntity();
        group.setCartItemList(new ArrayList<>());
        for (String[] line : new String[][] {{"100801", "3"}, {"101001", "6"}}) {
            CommodityOrderBean.ListEntity.CartItemListEntity item = new CommodityOrderBean.ListEntity.CartItemListEntity();
            item.setGoodsSkuId(line[0]);
            item.setBatchQuantity(Integer.parseInt(line[1]));
            group.getCartItemList().add(item);
        }
        OrderActivity.create(main, new ArrayList<>(List.of(group)), null, "0");
        OrderActivity order = Orders.next(main, OrderActivity.class);
        // 603.40 = 384.00 for the oil (its gifts cost nothing) + 239.40 − 20 for the oranges, with
        // no freight.
        idleUntil(() -> Orders.total(order).getText().toString().equals("603.40"));
        RecyclerView lines = order.findViewById(R.id.rv_order);
        assertTrue(Orders.item(lines, 1).containsAll(List.of("古法小榨花生油 5L", "东北珍珠米 当季新米", "静宁红富士苹果 脆甜多汁", "¥384.00")));
        assertTrue(Orders.item(lines, 2).containsAll(List.of("赣南脐橙 新鲜采摘", "-¥20.00", "¥219.40")));
        Screens.click(order.findViewById(R.id.btn_order));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_total_pay) != null);
        List<String> placed = new ArrayList<>();
        for (JsonElement e : call("GET", "honghu-order-service/orderForm/buyer/getOrderList?order_status=10")
                .getAsJsonObject("data").getAsJsonArray("result")) {
            JsonObject o = e.getAsJsonObject();
            StringBuilder goods = new StringBuilder(o.get("totalPrice").getAsString());
            // Each order appends its goods' gift flags, so "384.00 0 1 1" is the oil order with
            // its bought line and two gift lines.
            for (JsonElement g : o.getAsJsonArray("goodsList")) goods.append(" ").append(g.getAsJsonObject().get("whether_choose_gift").getAsInt());
            placed.add(goods.toString());
        }
        // containsAll ignores the list order and any other unpaid orders; on failure the message
        // shows the whole list.
        assertTrue(placed.toString(), placed.containsAll(List.of("384.00 0 1 1", "219.40 0")));
        ShadowDialog.getLatestDialog().dismiss(); // the pay dialog stops listening for payment results
    }

    /** OrderActivity.create: goods bought at once, not from the cart (user 10002's address 303). */
    @Test
    public void goodsBoughtAtOnceAreConfirmedAndSubmittedWithoutTheCart() throws IOException {
        MainActivity main = Orders.signedInMine("13800000002", "pass888").get();
        CommodityOrderBean.ListEntity.CartItemListEntity apples = new CommodityOrderBean.ListEntity.CartItemListEntity();
        apples.setGoodsSkuId("101601");
        apples.setBatchQuantity(2);
        CommodityOrderBean.ListEntity group = new CommodityOrderBean.ListEntity();
        group.setCartItemList(List.of(apples));
        OrderActivity.create(main, new ArrayList<>(List.of(group)), null, "0");
        OrderActivity order = Orders.next(main, OrderActivity.class);
        TextView total = Orders.total(order);
        // 101.60 is the two apples at 91.60 plus 10 freight.
        idleUntil(() -> total.getText().toString().equals("101.60"));
        RecyclerView lines = order.findViewById(R.id.rv_order);
        assertTrue(Orders.item(lines, 0).containsAll(List.of("茶香小筑", "北京市北京市朝阳区建外街道建国门外大街1号")));
        assertTrue(Orders.item(lines, 1).containsAll(List.of("果园直供", "静宁红富士苹果 脆甜多汁", "¥91.60", "¥10.00")));
        Screens.click(order.findViewById(R.id.btn_order));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_total_pay) != null);
        JsonObject placed = call("GET", "honghu-order-service/orderForm/buyer/getOrderList?order_status=10")
                .getAsJsonObject("data").getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals("果园直供 101.60 2", placed.get("store_name").getAsString() + " " + placed.get("totalPrice").getAsString()
                + " " + placed.get("sum_count").getAsInt());
        String cart = call("GET", "honghu-goods-service/cart/show_goods_cart").toString();
        // Buying at once leaves the cart as it was: 100601 is still there, and 101601 is absent.
        assertTrue(cart.contains("\"skuId\":\"100601\"") && !cart.contains("\"skuId\":\"101601\""));
        ShadowDialog.getLatestDialog().dismiss(); // the pay dialog stops listening for payment results
    }
}
