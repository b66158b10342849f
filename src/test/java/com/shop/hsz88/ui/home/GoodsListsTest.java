/*
 * Drives the app under Robolectric from the home screen into its goods-list screens and checks
 * what they show. A home module opens FeaturesActivity with its banners, areas and goods, and the
 * price header there reorders the six goods. An area opens ThemeGoodActivity, whose rows open the
 * goods detail and which pages its list. The classify tab's sub-category opens SortListActivity
 * with its own price sort. Each test builds fresh activities, polls with idleUntil until the
 * asynchronous loads land, and takes each opened screen with startNext; titles reads item titles
 * reflectively so that any BaseQuickAdapter list can be compared by title.
 */
package com.shop.hsz88.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.ui.home.activity.FeaturesActivity;
import com.shop.hsz88.ui.home.activity.ThemeGoodActivity;
import com.shop.hsz88.ui.sort.activity.SortListActivity;
import com.youth.banner.Banner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The goods lists that the home modules, the activity blocks and the sub-categories open, with
 * what the server holds for them (browse.json, goods.json): sorted, paged, and a goods opening its
 * detail.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsListsTest extends AppTest {

    /**
     * Opens the fifth home module, checks the feature screen's 2 banners and 4 areas, sorts its
     * goods by price, then opens the first area and the detail of that area's second goods.
     */
    @Test
    public void homeModuleShowsItsBannersAreasAndGoodsAndAnAreaItsOwn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView modules = main.findViewById(R.id.home_view);
        // The module list fills asynchronously, so the click at position 4 waits until the adapter
        // holds items.
        idleUntil(() -> modules.getAdapter() != null && modules.getAdapter().getItemCount() > 0);
        Screens.clickItem(modules, 4, 0); // 名优好茶
        FeaturesActivity features = startNext(main, FeaturesActivity.class);
        RecyclerView areas = features.findViewById(R.id.features_view);
        RecyclerView goods = features.findViewById(R.id.rc_features);
        // The goods count and the areas' adapter are checked together because the two lists are
        // filled separately.
        idleUntil(() -> titles(goods).size() == 6 && areas.getAdapter() != null);
        assertEquals(2, ((Banner<?, ?>) features.findViewById(R.id.item_banner)).getRealCount());
        assertEquals(List.of("绿茶", "普洱", "花茶", "云岭茶庄"), Screens.texts(areas));

        Screens.click(features.findViewById(R.id.tv_price));
        idleUntil(() -> titles(goods).size() == 6);
        assertEquals(List.of("福州茉莉花茶 飘雪", "云南普洱熟茶饼 357g", "安吉白茶 雨前一级", "信阳毛尖 明前头采",
                "西湖龙井 明前特级绿茶", "勐海古树生普 春茶"), titles(goods));

        // The first area opens ThemeGoodActivity, which lists only that area's three goods.
        Screens.clickItem(areas, 0, 0);
        ThemeGoodActivity green = startNext(features, ThemeGoodActivity.class);
        RecyclerView list = green.findViewById(R.id.recycler);
        idleUntil(() -> titles(list).size() == 3);
        assertEquals("绿茶", Screens.texts(green.findViewById(R.id.top_view_text)).get(0));
        assertEquals(List.of("西湖龙井 明前特级绿茶", "安吉白茶 雨前一级", "信阳毛尖 明前头采"), titles(list));
        // Tapping the second row starts the detail screen, whose intent carries that goods' id,
        // 1002, as a string extra.
        Screens.clickItem(list, 1, 0);
        Intent detail = shadowOf(green).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("goodsId"));
    }

    /** An activity block's area of all goods on sale: 15, paged by 12 as ThemeGoodActivity asks. */
    @Test
    public void activityBlockAreaPagesItsGoods() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs 6 s of virtual time on the main looper so that the second wave, which fills the
        // activity blocks, arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        LinearLayout actives = main.findViewById(R.id.active_view);
        // Two blocks are expected; the click takes the logo of the block at index 1.
        idleUntil(() -> actives.getChildCount() == 2);
        Screens.click(actives.getChildAt(1).findViewById(R.id.iv_active_logo)); // 丰收节
        FeaturesActivity features = startNext(main, FeaturesActivity.class);
        RecyclerView areas = features.findViewById(R.id.features_view);
        idleUntil(() -> areas.getAdapter() != null);
        assertEquals(List.of("丰收好物", "新鲜水果"), Screens.texts(areas));

        Screens.clickItem(areas, 0, 0);
        ThemeGoodActivity all = startNext(features, ThemeGoodActivity.class);
        RecyclerView list = all.findViewById(R.id.recycler);
        // The first page holds 12 of the 15 goods.
        idleUntil(() -> titles(list).size() == 12);
        // Scrolling to the last item is what makes the screen ask for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // the screen asks for the next page a second after the list's end shows
        idleUntil(() -> {
            // Each poll moves the main looper 200 ms forward so the delayed request gets its turn;
            // 15 is 12 from page 1 plus the 3 of page 2.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return titles(list).size() == 15;
        });
    }

    /**
     * Opens the 绿茶 sub-category from the classify tab, checks its three goods in the default
     * order, then sorts them by price.
     */
    @Test
    public void subCategoryListsItsGoodsByPrice() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.foot_bar_classify));
        RecyclerView right = main.findViewById(R.id.rcv_sort_right);
        // The right-hand category list loads after the tab switch, so the click waits until it
        // shows 绿茶.
        idleUntil(() -> Screens.texts(right).contains("绿茶"));
        Screens.clickItem(right, 0, 0);
        SortListActivity sortList = startNext(main, SortListActivity.class);
        RecyclerView list = sortList.findViewById(R.id.recycler);
        idleUntil(() -> titles(list).size() == 3);
        assertEquals(List.of("西湖龙井 明前特级绿茶", "安吉白茶 雨前一级", "信阳毛尖 明前头采"), titles(list));

        Screens.click(sortList.findViewById(R.id.tv_price));
        // The count is 3 both before and after the reload, so the wait also checks that the first
        // title has become the price-sorted one.
        idleUntil(() -> titles(list).size() == 3 && titles(list).get(0).startsWith("安吉"));
        assertEquals(List.of("安吉白茶 雨前一级", "信阳毛尖 明前头采", "西湖龙井 明前特级绿茶"), titles(list));
    }

    /** A list screen keeps its sort to itself: the next one opens in the default order. */
    @Test
    public void aSecondListScreenOpensInItsDefaultOrder() {
        // Both screens get the same themeId 5 extra, so only the sort state could make them
        // differ.
        Intent tea = new Intent().putExtra("themeId", 5);
        FeaturesActivity first = Robolectric.buildActivity(FeaturesActivity.class, tea).setup().get();
        RecyclerView goods = first.findViewById(R.id.rc_features);
        idleUntil(() -> titles(goods).size() == 6);
        List<String> byDefault = titles(goods);
        Screens.click(first.findViewById(R.id.tv_price));
        // Waits until the order differs from the default, which proves that the sort took effect
        // before the second screen opens.
        idleUntil(() -> titles(goods).size() == 6 && !titles(goods).equals(byDefault));

        // A second FeaturesActivity for the same theme must list the titles in the first screen's
        // default order.
        RecyclerView second = Robolectric.buildActivity(FeaturesActivity.class, tea).setup().get().findViewById(R.id.rc_features);
        idleUntil(() -> titles(second).size() == 6);
        assertEquals(byDefault, titles(second));
    }

    @Test
    public void aThemeTheServerDoesNotHoldShowsItsMessage() {
        // Theme 99 is not in the test data, so the screen shows a toast instead of a list.
        FeaturesActivity features = Robolectric.buildActivity(FeaturesActivity.class,
                new Intent().putExtra("themeId", 99)).setup().get();
        idleUntil(() -> "专题不存在".equals(Screens.toast()));
    }

    /** The titles of a goods list's items (every list here holds beans with getTitle). */
    public static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // A list without an adapter yields an empty result, so waits on its size simply keep
        // polling.
        if (list.getAdapter() == null) return out;
        // getData gives all the beans behind the rows, including those not laid out on screen.
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            try {
                // getTitle is looked up on each item's runtime class, so different bean types work
                // as long as each has a public getTitle returning a String.
                out.add((String) item.getClass().getMethod("getTitle").invoke(item));
            } catch (ReflectiveOperationException e) {
                // A bean without getTitle fails the test with an AssertionError rather than a
                // checked exception.
                throw new AssertionError(e);
            }
        }
        return out;
    }
}
