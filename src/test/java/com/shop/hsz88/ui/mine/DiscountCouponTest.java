/*
 * Checks the coupon list screen reached from the mine tab's tools: each tab title carries the
 * count of its state, each ViewPager page lists the coupons of that state as the server returns
 * them, and scrolling to the end appends a second page without repeating the first. rows reads a
 * page's DiscountCouponAdapter data as money then status code, after waiting until it is
 * non-empty; page gets the page's fragment through the pager adapter.
 */
package com.shop.hsz88.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.net.okhttp.OkHttpClientInstance;
import com.shop.hsz88.server.CouponDesk;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.mine.activity.DiscountCouponListActivity;
import com.shop.hsz88.ui.mine.adapter.DiscountCouponAdapter;
import com.shop.hsz88.ui.mine.bean.CouponInfoBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My coupons of money off from the mine tab's tools, in each state as the server holds them
 * (user_coupons.json: user 10001 took 503, unused; 505, expired; 501, used; and 502, a discount).
 */
@RunWith(RobolectricTestRunner.class)
public class DiscountCouponTest extends SignedInTest {

    @Test
    public void theMineTabsCouponsListEachStateWithItsCount() {
        MainActivity main = signedInMineTab();
        Screens.clickItem(main.findViewById(R.id.rv_tool), 1, 0);
        DiscountCouponListActivity coupons = next(main, DiscountCouponListActivity.class).get();
        TabLayout tabs = coupons.findViewById(R.id.tab_all_coupon);
        // The first tab's title reading 3 is the sign that the server's answer has arrived, so the
        // other titles can be read at once.
        idleUntil(() -> "全部（3）".equals(String.valueOf(tabs.getTabAt(0).getText())));
        assertEquals(List.of("未使用（1）", "已使用（1）"), List.of(String.valueOf(tabs.getTabAt(1).getText()), String.valueOf(tabs.getTabAt(2).getText())));

        ViewPager pages = coupons.findViewById(R.id.vp_content);
        // Status 0 rows are the only ones on the second tab and status 1 on the third, so the
        // status 2 coupon appears only under all.
        assertEquals(List.of("5.00 2", "30.00 0", "20.00 1"), rows(pages, 0));
        assertEquals(List.of("30.00 0"), rows(pages, 1));
        assertEquals(List.of("20.00 1"), rows(pages, 2));
        pages.setCurrentItem(1);
        RecyclerView unused = page(pages, 1).getView().findViewById(R.id.rv_coupon_list);
        // After tapping the first unused coupon, its currency sign, amount and state must still be
        // visible in the list.
        Screens.clickItem(unused, 0, 0);
        assertTrue(Screens.texts(unused).containsAll(List.of("¥", "30", "未使用")));
    }

    @Test
    public void aListOfMoreThanOnePageShowsEachCouponOnce() {
        // Hands user 10002 ten of coupon 505, so together with what that user already holds the
        // list runs past a first page of ten.
        CouponDesk.hand(server, 10002, "505", 10);
        Screens.signIn("13800000002", "pass888");
        DiscountCouponListActivity coupons = Robolectric.buildActivity(DiscountCouponListActivity.class).setup().get();
        ViewPager pages = coupons.findViewById(R.id.vp_content);
        // the tab asks for its first page twice (created, resumed): both replies are in before the scroll
        idleUntil(() -> OkHttpClientInstance.getInstance().dispatcher().runningCallsCount() == 0);
        assertEquals(10, rows(pages, 0).size());
        RecyclerView all = page(pages, 0).getView().findViewById(R.id.rv_coupon_list);
        // Scrolling to the last row is what asks for the next page.
        all.scrollToPosition(all.getAdapter().getItemCount() - 1);
        idleUntil(() -> {
            // Each poll advances the main looper by 200 ms so that posts delayed on it run between
            // checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return rows(pages, 0).size() > 10;
        });
        List<String> rows = rows(pages, 0);
        // Exactly 11 rows shows the first page was not appended again even though it was requested
        // twice.
        assertEquals(11, rows.size());
        assertEquals("10.00 2", rows.get(10));
    }

    private static Fragment page(ViewPager pages, int position) {
        // instantiateItem returns the fragment the pager holds for that position.
        return (Fragment) pages.getAdapter().instantiateItem(pages, position);
    }

    /** each coupon of the tab as its money and status */
    private static List<String> rows(ViewPager pages, int tab) {
        RecyclerView list = page(pages, tab).getView().findViewById(R.id.rv_coupon_list);
        List<String> rows = new ArrayList<>();
        // Empty data means the page's reply has not arrived, so this wait only ends for a tab that
        // has at least one coupon.
        idleUntil(() -> !((DiscountCouponAdapter) list.getAdapter()).getData().isEmpty());
        for (CouponInfoBean.Result.CouponDetailVosBean c : ((DiscountCouponAdapter) list.getAdapter()).getData()) {
            rows.add(c.getCouponMoney() + " " + c.getStatus());
        }
        return rows;
    }
}
