/*
 * Checks the shop page against the test server. One test reaches the page signed in from a goods'
 * detail page, then drives its paging, sort headers and follow button, checking the follow count
 * through call. The other two build ShopHomeActivity straight from an intent that carries the
 * storeId extra. titles reads the adapter's data rather than its views, so the order checks do not
 * depend on layout. followedShops asks the server for the count of followed shops.
 */
package com.shop.hsz88.ui.shop;

import static com.shop.hsz88.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.ui.shop.adapter.ShopHomeAdapter;
import com.shop.hsz88.ui.shop.bean.ShopHomeBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shop page of shop 2001 (its four goods on sale, three a page), opened from a goods'
 * detail page: the goods paged and in each sort that the page offers, and the follow, which the
 * server keeps among the user's followed shops.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeTest extends AppTest {

    @Test
    public void fromTheDetailPageTheShopsGoodsPageAndSortAndTheFollowIsKept() throws IOException {
        Screens.signIn();
        // start is handed the application context. The intent it starts is read back from the
        // shadow application and built, so the page runs with the extras start put.
        CommodityDetailActivity.start(RuntimeEnvironment.getApplication(), "1002", "1", "2001");
        CommodityDetailActivity detail = Robolectric.buildActivity(CommodityDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        idleUntil(() -> "山水优选自营店".equals(text(detail, R.id.tv_shop_name)));
        Screens.click(detail.findViewById(R.id.cl_shop));
        ShopHomeActivity shop = startNext(detail, ShopHomeActivity.class);
        RecyclerView list = shop.findViewById(R.id.rv_commodity);
        ShopHomeAdapter goods = (ShopHomeAdapter) list.getAdapter();

        // page 1 in the shop's order, then page 2 once the list's end is shown
        idleUntil(() -> goods.getData().size() == 3);
        // Showing the last row makes the page load page 2, which adds the fourth goods.
        list.scrollToPosition(goods.getItemCount() - 1);
        idleUntil(() -> goods.getData().size() == 4);
        assertEquals(List.of("西湖龙井 明前特级绿茶", "安吉白茶 雨前一级", "福州茉莉花茶 飘雪", "信阳毛尖 明前头采"), titles(goods));
        assertEquals(List.of("山水优选自营店", "在售商品4件", "关注店铺"), List.of(text(shop, R.id.tv_shop_name), text(shop, R.id.tv_shop_number), text(shop, R.id.btn_follow)));
        // The sales-volume sort is expected to put 茉莉花茶 second, ahead of 安吉白茶.
        Screens.click(shop.findViewById(R.id.ll_sales_volume));
        idleUntil(() -> titles(goods).equals(List.of("西湖龙井 明前特级绿茶", "福州茉莉花茶 飘雪", "安吉白茶 雨前一级", "信阳毛尖 明前头采")));
        Screens.click(shop.findViewById(R.id.ll_price));
        idleUntil(() -> titles(goods).equals(List.of("西湖龙井 明前特级绿茶", "信阳毛尖 明前头采", "安吉白茶 雨前一级", "福州茉莉花茶 飘雪")));
        // A second tap on price must give exactly the reverse of the first tap's order.
        Screens.click(shop.findViewById(R.id.ll_price));
        idleUntil(() -> titles(goods).equals(List.of("福州茉莉花茶 飘雪", "安吉白茶 雨前一级", "信阳毛尖 明前头采", "西湖龙井 明前特级绿茶")));

        // The count is read before and after each tap, so the test holds whatever follows the seed
        // already has.
        int followed = followedShops();
        Screens.click(shop.findViewById(R.id.btn_follow));
        idleUntil(() -> "取消关注".equals(text(shop, R.id.btn_follow)));
        assertEquals(followed + 1, followedShops());
        Screens.click(shop.findViewById(R.id.btn_follow));
        idleUntil(() -> "关注店铺".equals(text(shop, R.id.btn_follow)));
        assertEquals(followed, followedShops());
    }

    @Test
    public void signedOutTheFollowAsksForSignIn() {
        // the extra that ShopHomeActivity.start puts
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopHomeActivity.class).putExtra("storeId", "2002");
        ShopHomeActivity shop = Robolectric.buildActivity(ShopHomeActivity.class, intent).setup().get();
        idleUntil(() -> "云岭茶庄".equals(text(shop, R.id.tv_shop_name)));
        Screens.click(shop.findViewById(R.id.btn_follow));
        // Signed out, the follow starts another activity instead of following, and that activity's
        // code extra is expected to be 7.
        assertEquals(7, shadowOf(shop).getNextStartedActivity().getIntExtra("code", 0));
    }

    @Test
    public void signingInFromTheFollowAfterTheSecondPageShowsEachGoodsOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopHomeActivity.class).putExtra("storeId", "2001");
        ShopHomeActivity shop = Robolectric.buildActivity(ShopHomeActivity.class, intent).setup().get();
        RecyclerView list = shop.findViewById(R.id.rv_commodity);
        ShopHomeAdapter goods = (ShopHomeAdapter) list.getAdapter();
        idleUntil(() -> goods.getData().size() == 3);
        list.scrollToPosition(goods.getItemCount() - 1);
        idleUntil(() -> goods.getData().size() == 4);

        // the goods as the first reply after the sign-in leaves them
        List<List<String>> shown = new ArrayList<>();
        // The observer records the titles at each change and insert after the sign-in. Only the
        // first record is checked: it must hold page 1's three goods once each, not those three
        // appended to the four already listed.
        goods.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown.add(titles(goods));
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                shown.add(titles(goods));
            }
        });
        Screens.click(shop.findViewById(R.id.btn_follow));
        // The sign-in is completed from the shop page, which then reloads its goods.
        Screens.signInFrom(shop);
        idleUntil(() -> !shown.isEmpty());
        assertEquals(List.of("西湖龙井 明前特级绿茶", "安吉白茶 雨前一级", "福州茉莉花茶 飘雪"), shown.get(0));
    }

    private static List<String> titles(ShopHomeAdapter goods) {
        List<String> out = new ArrayList<>();
        for (ShopHomeBean.ListBean g : goods.getData()) out.add(g.getTitle());
        return out;
    }

    /** The mine tab's count of followed shops, as the server answers it. */
    private static int followedShops() throws IOException {
        return call("POST", "honghu-collect-service/favorite/showNumber/show_storeAndGoodsNumber")
                .getAsJsonObject("data").get("storeFavoriteCount").getAsInt();
    }
}
