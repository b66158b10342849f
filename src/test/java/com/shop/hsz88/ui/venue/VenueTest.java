/*
 * Walks the venue screens under Robolectric as a user would: it clicks rows through Screens and
 * checks each screen's adapter data and labels, and once the server's own record. The first test
 * goes from row 1 of the home list to the venue list, then a province venue's page and its follow
 * toggle, then one of its local venues and a brand story, taking each new screen with Screens.next
 * after the click that opens it. The second test opens a province page straight from an intent
 * while signed out and sorts its goods page. The two helpers read rows from a BaseQuickAdapter's
 * data and find a fragment by type.
 */
package com.shop.hsz88.ui.venue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.venue.activity.LocalMuseumActivity;
import com.shop.hsz88.ui.venue.activity.LocalMuseumListActivity;
import com.shop.hsz88.ui.venue.activity.LocalMuseumProvinceActivity;
import com.shop.hsz88.ui.venue.activity.VenueBrandStoryActivity;
import com.shop.hsz88.ui.venue.activity.VenueHomePageGoodsActivity;
import com.shop.hsz88.ui.venue.bean.VenueBean;
import com.shop.hsz88.ui.venue.bean.VenueBrandStoryBean;
import com.shop.hsz88.ui.venue.bean.VenueGoodsBean;
import com.shop.hsz88.ui.venue.bean.VenueRecommendBean;
import com.shop.hsz88.ui.venue.fragment.VenueBrandStoryFragment;
import com.shop.hsz88.ui.venue.fragment.VenueGoodsFragment;
import com.shop.hsz88.ui.venue.fragment.VenueHomePageFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The venues (venues.json: seven province venues and three local ones), from the home tab's
 * 地方馆 module: the province venue's page with its goods and local venues, following it on the
 * server, a local venue's goods and brand stories.
 */
@RunWith(RobolectricTestRunner.class)
public class VenueTest extends AppTest {

    @Test
    public void fromTheModuleAProvinceVenueIsFollowedAndItsLocalVenueShowsGoodsAndBrandStories() throws IOException {
        // The rest of this test relies on signing in first: the province page opens as already
        // followed and the unfollow tap reaches the server, whereas the signed-out second test
        // gets the sign-in screen from the same button.
        Screens.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView modules = main.findViewById(R.id.home_view);
        // Row 1 is clicked next, so the wait needs at least two items in the adapter, not just a
        // non-null adapter.
        idleUntil(() -> modules.getAdapter() != null && modules.getAdapter().getItemCount() > 1);
        // Row 1 of the home list is the module that opens the venue list.
        Screens.clickItem(modules, 1, 0);
        LocalMuseumListActivity list = Screens.next(LocalMuseumListActivity.class);
        RecyclerView venues = list.findViewById(R.id.rv_venue_list);
        // The size check is only the wait; the next assertion fixes the order, which is the order
        // of the adapter's data list, not of the views on screen.
        idleUntil(() -> rows(venues, v -> ((VenueBean.VenuesBean) v).getVenueName()).size() == 10);
        assertEquals(List.of("浙江馆", "云南馆", "黑龙江馆", "陕西馆", "江西馆", "江苏馆", "杭州馆", "福建馆", "普洱馆", "安吉馆"),
                rows(venues, v -> ((VenueBean.VenuesBean) v).getVenueName()));

        // Clicks the go button inside row 0, 浙江馆, rather than the row itself.
        Screens.clickItem(venues, 0, R.id.ll_go_venue);
        LocalMuseumProvinceActivity zhejiang = Screens.next(LocalMuseumProvinceActivity.class);
        // The label turning to 已关注 shows that the page has loaded this user's follow state, so the
        // follower count is read straight after it.
        idleUntil(() -> "已关注".equals(Screens.text(zhejiang, R.id.tv_follow)));
        assertEquals("1261人关注", Screens.text(zhejiang, R.id.tv_favorite_count));
        // Row 0 of the home-page fragment's list is a header that holds both the recommended goods
        // list and the local venue list.
        View head = Screens.item(fragment(zhejiang, VenueHomePageFragment.class).getView().findViewById(R.id.rcv_content), 0);
        RecyclerView locals = head.findViewById(R.id.rv_venue_list);
        // Only the local venue count is awaited; the goods list in the same header is read without
        // a wait of its own.
        idleUntil(() -> locals.getAdapter().getItemCount() == 2);
        assertEquals(List.of("西湖龙井 明前特级绿茶", "安吉白茶 雨前一级"),
                rows(head.findViewById(R.id.rv_goods_list), g -> ((VenueRecommendBean.RecommendGoodsBean) g).getTitle()));
        assertEquals(List.of("杭州馆", "安吉馆"), rows(locals, v -> ((VenueRecommendBean.RecommendVenueBean) v).getVenueName()));

        // The venue is already followed, so this tap unfollows it; the label check covers the
        // screen, and the GET of venue 1 checks that the change reached the server.
        Screens.click(zhejiang.findViewById(R.id.tv_follow));
        idleUntil(() -> "＋ 关注".equals(Screens.text(zhejiang, R.id.tv_follow)));
        assertEquals(0, call("GET", "honghu-activity-service/venue/getVenueById?id=1").getAsJsonObject("data")
                .get("isFavorite").getAsInt());

        // Row 0 of the local venues is 杭州馆.
        Screens.clickItem(locals, 0, R.id.ll_go_venue);
        LocalMuseumActivity hangzhou = Screens.next(LocalMuseumActivity.class);
        // tv_province reading 浙江省 is the sign that the local venue page has loaded.
        idleUntil(() -> "浙江省".equals(Screens.text(hangzhou, R.id.tv_province)));
        RecyclerView goods = fragment(hangzhou, VenueGoodsFragment.class).getView().findViewById(R.id.rv_goods_list);
        // Both fragments use the id rv_goods_list, so each list is looked up inside its own
        // fragment's view; an activity-wide findViewById would give only the first match.
        RecyclerView brands = fragment(hangzhou, VenueBrandStoryFragment.class).getView().findViewById(R.id.rv_goods_list);
        // Waits for both lists in one condition before any assertion on either.
        idleUntil(() -> rows(goods, g -> ((VenueGoodsBean.GoodsBean) g).getTitle()).size() == 1 && brands.getAdapter().getItemCount() == 2);
        assertEquals(List.of("狮峰龙井茶社", "杭州丝绸坊"), rows(brands, b -> ((VenueBrandStoryBean) b).getBrandName()));

        // Row 1 is 杭州丝绸坊, whose name the story page must then show.
        Screens.clickItem(brands, 1, 0);
        VenueBrandStoryActivity story = Screens.next(VenueBrandStoryActivity.class);
        idleUntil(() -> "杭州丝绸坊".equals(Screens.text(story, R.id.tv_brand_company)));
        WebView content = story.findViewById(R.id.richTextView);
        // The story body is checked through the HTML last given to loadDataWithBaseURL, as
        // Robolectric's shadow WebView records it, since nothing is rendered.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("杭州自古为丝绸之府"));
    }

    /** The province page's "more goods": its goods and its local venues', by sales up or down as the header is tapped. */
    @Test
    public void theProvincesGoodsSortBySalesAndFollowingAsksASignedOutUserToSignIn() {
        // Opens the 云南馆 page directly with the extras it reads, without signing in and without
        // passing through the module list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalMuseumProvinceActivity.class)
                .putExtra("venueId", "2").putExtra("provinceId", "530000").putExtra("venueName", "云南馆").putExtra("areaType", "0");
        LocalMuseumProvinceActivity yunnan = Robolectric.buildActivity(LocalMuseumProvinceActivity.class, intent).setup().get();
        // Signed out, the page shows ＋ 关注, and the tap starts LoginActivity instead of changing
        // the follow state.
        idleUntil(() -> "＋ 关注".equals(Screens.text(yunnan, R.id.tv_follow)));
        Screens.click(yunnan.findViewById(R.id.tv_follow));
        assertEquals(LoginActivity.class.getName(), shadowOf(yunnan).getNextStartedActivity().getComponent().getClassName());

        View head = Screens.item(fragment(yunnan, VenueHomePageFragment.class).getView().findViewById(R.id.rcv_content), 0);
        // The header's more-goods link opens the full goods list of this province.
        Screens.click(head.findViewById(R.id.tv_goods_more));
        VenueHomePageGoodsActivity more = Screens.next(VenueHomePageGoodsActivity.class);
        RecyclerView goods = more.findViewById(R.id.rv_goods_list);
        Function<Object, String> title = g -> ((VenueGoodsBean.GoodsBean) g).getTitle();
        idleUntil(() -> rows(goods, title).size() == 2);
        // Each tap on the sales header flips the order: after the first tap 云南普洱熟茶饼 357g leads,
        // and after the second 勐海古树生普 春茶 does.
        Screens.click(more.findViewById(R.id.ll_sales_volume));
        idleUntil(() -> rows(goods, title).equals(List.of("云南普洱熟茶饼 357g", "勐海古树生普 春茶")));
        Screens.click(more.findViewById(R.id.ll_sales_volume));
        idleUntil(() -> rows(goods, title).equals(List.of("勐海古树生普 春茶", "云南普洱熟茶饼 357g")));
    }

    /**
     * Reads the adapter's data list, not its child views, so rows not yet laid out still count;
     * the view must be a RecyclerView whose adapter is a BaseQuickAdapter, and `text` casts each
     * row to the bean the caller names.
     */
    @SuppressWarnings("unchecked")
    private static List<String> rows(View list, Function<Object, String> text) {
        List<String> out = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<Object, ?>) ((RecyclerView) list).getAdapter()).getData()) {
            out.add(text.apply(row));
        }
        return out;
    }

    /**
     * Returns the first fragment of the type among those the activity's support fragment manager
     * holds directly, not their child fragments, and fails the test with an AssertionError when
     * there is none.
     */
    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
