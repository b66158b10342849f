/*
 * Signs in through the cart tab's to-login link, then checks the adapter's shops and lines against
 * carts.json and changes them on the screen. serverCart asks the server directly with the token
 * stored at sign-in, so each change is checked where it lands. lines turns the adapter data into
 * one string per shop. line reaches a cart row inside a shop row's nested list, which needs that
 * shop row laid out first.
 */
package com.shop.hsz88.ui.shopcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.shopcar.adapter.ShopCarAdapter;
import com.shop.hsz88.ui.shopcar.bean.CartBean;
import com.shop.hsz88.widgets.MyDialog;
import com.shop.hsz88.widgets.PageLoadLayout;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Signed out, the cart tab asks for sign-in; signed in through its button, it lists the
 * user's cart from the server (carts.json: 5 lines of user 10001 in 4 shops, newest first), and a
 * count raised or a line deleted on the screen changes the server's cart.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCarTabTest extends AppTest {

    @Test
    public void cartListsTheUsersLinesAndItsChangesReachTheServer() throws IOException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.foot_bar_shopcar));
        Screens.click(((PageLoadLayout) main.findViewById(R.id.page_load_layout)).mTvToLogin);
        Screens.signInFrom(main);

        RecyclerView shops = main.findViewById(R.id.shop_recyclerView);
        ShopCarAdapter cart = (ShopCarAdapter) shops.getAdapter();
        // Both the data and a laid-out row are waited for, since line reads view holders.
        idleUntil(() -> cart.getData().size() == 4 && shops.getChildCount() > 0);
        assertEquals(List.of("山水优选自营店: 西湖龙井 明前特级绿茶 x1", "果园直供: 洛川红富士苹果 5kg装 x2, 秭归夏橙 5kg x1",
                "云岭茶庄: 云南普洱熟茶饼 357g x1", "山水行者的小店: 景德镇青花瓷茶杯 手绘 x2"), lines(cart));
        assertTrue(Screens.texts(shops).containsAll(List.of("山水优选自营店", "西湖龙井 明前特级绿茶", "规格:250g罐装")));

        // + on the first line
        Screens.click(line(shops, 0, 0).findViewById(R.id.iv_increase));
        idleUntil(() -> "2".equals(((TextView) line(shops, 0, 0).findViewById(R.id.goods_count)).getText().toString()));
        // Map.equals ignores order, so the TreeMap is compared by its SKU ids and counts alone.
        // Only one count differs from the starting cart, now at 2.
        assertEquals(Map.of("100101", 2, "100901", 2, "101101", 1, "100301", 1, "101301", 2), serverCart());

        // edit mode: choose the apple line, delete, confirm
        Screens.click(main.findViewById(R.id.actionBar_edit));
        // Scrolling gives the second shop's row a view holder before line looks for it.
        shops.scrollToPosition(1);
        Screens.click(line(shops, 1, 0).findViewById(R.id.cb_shopcar_select));
        Screens.click(main.findViewById(R.id.del_goods));
        Screens.click(((MyDialog) ShadowDialog.getLatestDialog()).positive);
        idleUntil(() -> !lines(cart).toString().contains("洛川"));
        // The deleted SKU is gone from the server, and the other four counts are unchanged.
        assertEquals(Map.of("100101", 2, "101101", 1, "100301", 1, "101301", 2), serverCart());
        // After the delete, 云岭茶庄 is expected before 果园直供, whose remaining line is the orange.
        assertEquals(List.of("山水优选自营店: 西湖龙井 明前特级绿茶 x2", "云岭茶庄: 云南普洱熟茶饼 357g x1",
                "果园直供: 秭归夏橙 5kg x1", "山水行者的小店: 景德镇青花瓷茶杯 手绘 x2"), lines(cart));
    }

    /** The row of a cart line, once the shop's row is laid out. */
    private static View line(RecyclerView shops, int shop, int line) {
        idleUntil(() -> shops.findViewHolderForAdapterPosition(shop) != null);
        RecyclerView lines = shops.findViewHolderForAdapterPosition(shop).itemView.findViewById(R.id.rv_content);
        // getChildAt counts the laid-out children, so the index matches the line only while the
        // inner list shows its first line at the top.
        return lines.getChildAt(line);
    }

    private static List<String> lines(ShopCarAdapter cart) {
        List<String> out = new ArrayList<>();
        for (CartBean.CartListBean shop : cart.getData()) {
            StringBuilder sb = new StringBuilder(shop.storeName).append(": ");
            for (CartBean.CartListBean.CartItemBean item : shop.cartResponseVos) {
                // The identity check against the first item puts a separator only between items,
                // as in "果园直供: 洛川红富士苹果 5kg装 x2, 秭归夏橙 5kg x1".
                if (item != shop.cartResponseVos.get(0)) sb.append(", ");
                sb.append(item.goodsName).append(" x").append(item.batchQuantity);
            }
            out.add(sb.toString());
        }
        return out;
    }

    /** A fresh reply of the server: the signed-in user's cart as SKU id -> count. */
    private static Map<String, Integer> serverCart() throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getUrl()
                + "honghu-goods-service/cart/show_goods_cart").openConnection();
        // The request carries the token stored at sign-in, so the reply is this user's cart.
        c.setRequestProperty("token", SPStaticUtils.getString("token"));
        Map<String, Integer> cart = new TreeMap<>();
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            // Each shop's lines are merged into one map, and a SKU that appears twice keeps its
            // last count.
            for (JsonElement shop : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("data")) {
                for (JsonElement l : shop.getAsJsonObject().getAsJsonArray("cartResponseVos")) {
                    cart.put(l.getAsJsonObject().get("skuId").getAsString(), l.getAsJsonObject().get("batchQuantity").getAsInt());
                }
            }
        }
        return cart;
    }
}
