/*
 * Checks the favourites and follows screens reached from the mine tab against what the signed-in
 * user holds on the server, removing one entry per list and waiting for the list to reload without
 * it. Lists inside ViewPager pages are reached through list, which gets the page's fragment and
 * waits for its view. rows turns a BaseQuickAdapter's data into strings through a function each
 * test supplies, so every assertion compares plain string lists. remove waits for the row to
 * exist, taps its delete button and confirms the MyDialog.
 */
package com.shop.hsz88.ui.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.mine.activity.MyCollectionActivityNew;
import com.shop.hsz88.ui.mine.activity.StoreAttentionActivity;
import com.shop.hsz88.ui.mine.activity.VenueCollectionActivity;
import com.shop.hsz88.ui.mine.activity.VenueCollectionActivityNew;
import com.shop.hsz88.ui.mine.bean.CulturalFavoriteBean;
import com.shop.hsz88.ui.mine.bean.EssayFavoriteBean;
import com.shop.hsz88.ui.mine.bean.FavoriteBean;
import com.shop.hsz88.ui.mine.bean.StoreAttentionBean;
import com.shop.hsz88.ui.venue.bean.VenueBean;
import com.shop.hsz88.widgets.MyDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What user 10001 favoured or follows (users.json: goods 1001, 1005 and 1009; venues 1 and 3;
 * shops 2002 and 2003; contents 602 and 504; cultural.json: themes 22 and 23), listed from the
 * mine tab, and each removal made on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest extends SignedInTest {

    @Test
    public void myCollectionsListTheFavouritesAndARemovedGoodsLeavesTheServer() {
        MainActivity main = signedInMineTab();
        Screens.click(main.findViewById(R.id.profile_head_collect));
        MyCollectionActivityNew collections = next(main, MyCollectionActivityNew.class).get();
        ViewPager tabs = collections.findViewById(R.id.view_pager);
        RecyclerView goods = list(tabs, 0, R.id.recyclerView);
        Function<Object, String> title = g -> ((FavoriteBean.resultBean) g).getGoodsName();
        // Waiting on the count first keeps the exact-list check from running before the server's
        // reply has filled the adapter.
        idleUntil(() -> rows(goods, title).size() == 3);
        assertEquals(List.of("西湖龙井 明前特级绿茶", "福州茉莉花茶 飘雪", "洛川红富士苹果 5kg装"), rows(goods, title));
        Screens.clickItem(goods, 0, R.id.btnDelete);
        // positive is the confirm button of the removal dialog; the delete reaches the server only
        // after it.
        Screens.click(((MyDialog) ShadowDialog.getLatestDialog()).positive);
        idleUntil(() -> rows(goods, title).size() == 2);
        assertEquals("福州茉莉花茶 飘雪", rows(goods, title).get(0));

        // The second page lists articles, each rendered here as its title and its type.
        assertEquals(List.of("五常大米为什么香 1", "洛川果园的秋天 2"),
                rows(list(tabs, 1, R.id.recyclerView), c -> ((EssayFavoriteBean.ResultBean) c).getTitle() + " " + ((EssayFavoriteBean.ResultBean) c).getType()));
    }

    @Test
    public void aVenueAndAThemeUnfollowedFromTheVenueCollectionsLeaveTheServer() {
        MainActivity main = signedInMineTab();
        Screens.click(main.findViewById(R.id.ll_venue));
        VenueCollectionActivityNew venues = next(main, VenueCollectionActivityNew.class).get();
        ViewPager tabs = venues.findViewById(R.id.view_pager);
        Function<Object, String> name = v -> ((VenueBean.VenuesBean) v).getVenueName();
        RecyclerView venueList = list(tabs, 0, R.id.recycler);
        // Waiting on the whole list rather than its size pins the order, so row 0 removed next is
        // known to be the first venue.
        idleUntil(() -> rows(venueList, name).equals(List.of("浙江馆", "黑龙江馆")));
        remove(venueList, 0);
        idleUntil(() -> rows(venueList, name).equals(List.of("黑龙江馆")));

        // Each theme is rendered as its name and user total, so the count beside it is checked
        // too.
        Function<Object, String> theme = t -> ((CulturalFavoriteBean.ThemeBean) t).getName() + " " + ((CulturalFavoriteBean.ThemeBean) t).getUserTotal();
        RecyclerView themes = list(tabs, 1, R.id.recycler);
        idleUntil(() -> rows(themes, theme).equals(List.of("匠心手作 1", "田间风物 1")));
        // Index 1 removes the second theme, leaving only the first.
        remove(themes, 1);
        idleUntil(() -> rows(themes, theme).equals(List.of("匠心手作 1")));

        // the older screen, opened by its own intent, lists what is left on the server
        Activity old = Robolectric.buildActivity(VenueCollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VenueCollectionActivity.class)).setup().get();
        // This activity loads afresh on setup, so its list can lack the first venue only if the
        // earlier removal reached the server.
        RecyclerView oldList = old.findViewById(R.id.recycler);
        idleUntil(() -> rows(oldList, name).equals(List.of("黑龙江馆")));
    }

    @Test
    public void theFollowedShopsListAndAnUnfollowedShopLeavesTheServer() {
        MainActivity main = signedInMineTab();
        // Position 3 of the tools grid opens the followed shops.
        Screens.clickItem(main.findViewById(R.id.rv_tool), 3, 0);
        StoreAttentionActivity shops = next(main, StoreAttentionActivity.class).get();
        RecyclerView list = shops.findViewById(R.id.recyclerView);
        // Each shop is rendered as its name and its sales count.
        Function<Object, String> shop = s -> ((StoreAttentionBean.ResultBean) s).getStoreName() + " " + ((StoreAttentionBean.ResultBean) s).getSalesCount();
        idleUntil(() -> rows(list, shop).size() == 2);
        assertEquals(List.of("云岭茶庄 2", "黑土地粮油 3"), rows(list, shop));
        remove(list, 0);
        idleUntil(() -> rows(list, shop).equals(List.of("黑土地粮油 3")));
        // The toast confirms the unfollow, read after the list has shrunk.
        assertEquals("已取消关注", Screens.toast());
    }

    /** the list with this id on the pager's page */
    private static RecyclerView list(ViewPager pager, int page, int id) {
        // instantiateItem hands back the fragment for that position; making it current is what
        // gets its view built, which the wait then polls for.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        pager.setCurrentItem(page);
        idleUntil(() -> fragment.getView() != null);
        return fragment.getView().findViewById(id);
    }

    private static List<String> rows(RecyclerView list, Function<Object, String> row) {
        List<String> rows = new ArrayList<>();
        // Reads the adapter's data, the loaded items rather than the views on screen, so no layout
        // is needed; the cast holds for every list these tests pass in.
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            rows.add(row.apply(item));
        }
        return rows;
    }

    /** Taps the row's delete button (behind its swipe) and confirms. */
    private static void remove(RecyclerView list, int row) {
        // Waiting until the row exists keeps the click off an index the adapter has not filled
        // yet.
        idleUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > row);
        Screens.clickItem(list, row, R.id.btnDelete);
        Screens.click(((MyDialog) ShadowDialog.getLatestDialog()).positive);
    }
}
