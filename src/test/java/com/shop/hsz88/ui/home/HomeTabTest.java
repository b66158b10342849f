/*
 * Checks MainActivity's home tab against the test server's home data, then the goods pager and the
 * sign-in dialog that belong to it. The first wave fills the banner and the module list, and 6 s
 * of virtual time on the main looper bring the activity blocks and the recommend tabs. firstTab
 * walks from MainActivity's fragments into HomeFragment's child pages to find the goods page with
 * id 31, whose adapter the paging test reads directly. The dialog test uses the controller's pause
 * and stop to send the screen to the background before the countdown runs out.
 */
package com.shop.hsz88.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.home.adapter.HomeGoodAdapter;
import com.shop.hsz88.ui.home.adapter.HomeModulePagerAdapter;
import com.shop.hsz88.ui.home.bean.BannerBean;
import com.shop.hsz88.ui.home.bean.ReCommendListBean;
import com.shop.hsz88.ui.home.bean.ThemeBean;
import com.shop.hsz88.ui.home.dialog.HometownContributionDialog;
import com.shop.hsz88.ui.home.fragment.HomeGoodsFragment;
import com.youth.banner.Banner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The home tab shows the server's home blocks (home.json): the banners, the first eight of
 * the nine modules, the activity blocks with their goods, and the recommend tabs of the goods
 * pager, which come in a second wave 6 s after the first.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends AppTest {

    /**
     * Checks both waves: first the 3 banners and the 8 module names, then, after 6 s, the 2
     * activity blocks and the recommend tabs.
     */
    @Test
    public void homeShowsTheServersBannersModulesActivitiesAndRecommendTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Banner banner = main.findViewById(R.id.item_banner);
        RecyclerView modules = main.findViewById(R.id.home_view);
        // The banner's adapter and the module items both come from the first load; reading them
        // before that would fail.
        idleUntil(() -> banner.getAdapter() != null && modules.getAdapter() != null
                && modules.getAdapter().getItemCount() > 0);

        assertEquals(3, banner.getRealCount());
        assertEquals("明前龙井 新茶上市", ((BannerBean.Banner) banner.getAdapter().getData(0)).getName());
        List<String> moduleNames = new ArrayList<>();
        // Names are read from the adapter's data, which holds all eight modules; the next check
        // looks only at the first rendered text.
        for (ThemeBean theme : ((HomeModulePagerAdapter) modules.getAdapter()).getData()) {
            moduleNames.add(theme.getName());
        }
        assertEquals(List.of("每日一品", "地方馆", "文化中心", "家乡贡献", "名优好茶", "粮油专区", "鲜果直供", "非遗手作"),
                moduleNames);
        assertEquals("每日一品", Screens.texts(modules).get(0));

        // Virtual time, not wall time: the second wave's 6 s delay passes at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        LinearLayout actives = main.findViewById(R.id.active_view);
        TabLayout tabs = main.findViewById(R.id.tab_title);
        // Both the activity blocks and the tabs must be in place before their texts are read.
        idleUntil(() -> actives.getChildCount() == 2 && tabs.getTabCount() == 5);
        assertTrue(Screens.texts(actives.getChildAt(0)).contains("西湖龙井 明前特级绿茶"));
        assertTrue(Screens.texts(actives.getChildAt(1)).contains("洛川红富士苹果 5kg装"));
        List<String> tabTexts = Screens.texts(tabs);
        // Each expected text is checked for membership, and the failure message shows the actual
        // tab texts.
        for (String text : List.of("为你推荐", "猜你喜欢", "好茶", "粮油", "鲜果", "非遗", "匠心手作")) {
            assertTrue(text + " in " + tabTexts, tabTexts.contains(text));
        }
    }

    /**
     * The goods pager's list pages by 12 (HomeGoodsFragment): scrolled to its end, it asks for
     * page 2 and appends it. The first tab (为你推荐) holds the 15 goods on sale, best-selling first.
     */
    @Test
    public void goodsListAppendsPageTwoWhenScrolledToItsEnd() {
        // Works on the goods page with id 31, reading its adapter directly and scrolling its list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The pager's pages exist only after the second wave, so the test polls firstTab until it
        // finds the page.
        idleUntil(() -> firstTab(main) != null);
        HomeGoodsFragment first = firstTab(main);
        HomeGoodAdapter adapter = first.getmHomeGoodAdapter();
        // The page size is 12, so page 1 holds the 12 best-selling goods.
        idleUntil(() -> adapter.getData().size() == 12);
        assertEquals("洛川红富士苹果 5kg装", adapter.getData().get(0).getTitle());
        assertEquals("勐海古树生普 春茶", adapter.getData().get(11).getTitle());

        RecyclerView list = first.getView().findViewById(R.id.rcv_content);
        // Scrolling to the last of the 12 items requests page 2, whose 3 goods are appended,
        // making 15 in all.
        list.scrollToPosition(adapter.getItemCount() - 1);
        idleUntil(() -> adapter.getData().size() > 12);
        assertEquals(15, adapter.getData().size());
        assertEquals(List.of("景德镇青花瓷茶杯 手绘", "宜兴紫砂壶 原矿西施壶", "苏绣团扇 花鸟双面绣"),
                titles(adapter.getData().subList(12, adapter.getData().size())));
    }

    /** The day's first sign-in shows the contribution dialog; its 4 s countdown ends it also after the home screen went to the background. */
    @Test
    public void contributionDialogCountdownEndsItAfterTheHomeScreenWentToTheBackground() {
        // Signs in before the screen is built, so the day's first sign-in shows the dialog; the
        // screen then goes to the background and 5 s pass, more than the 4 s countdown.
        Screens.signIn("13800000002", "pass888");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentManager fragments = main.get().getSupportFragmentManager();
        // The dialog is found by its fragment tag, which is its class name.
        String tag = HometownContributionDialog.class.getName();
        idleUntil(() -> fragments.findFragmentByTag(tag) != null);
        // pause then stop puts the activity in the background while the dialog is still showing.
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Once the countdown has dismissed the dialog, the tag lookup returns null.
        assertNull(fragments.findFragmentByTag(tag));
    }

    /**
     * Searches only HomeFragment's child fragments and returns null until the page with id 31 has
     * been added; callers poll for it.
     */
    private static HomeGoodsFragment firstTab(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof HomeFragment)) continue;
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof HomeGoodsFragment && ((HomeGoodsFragment) page).id == 31) {
                    return (HomeGoodsFragment) page;
                }
            }
        }
        return null;
    }

    /**
     * Maps the goods beans to their titles so they can be compared with an expected list.
     */
    private static List<String> titles(List<ReCommendListBean.ListBean> goods) {
        List<String> out = new ArrayList<>();
        for (ReCommendListBean.ListBean g : goods) out.add(g.getTitle());
        return out;
    }
}
