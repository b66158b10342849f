/*
 * Drives the coupon centre under Robolectric with a signed-in user and checks what the screen
 * shows and what a tap changes. Each test builds a fresh activity through openCentre. It then
 * polls with idleUntil until the asynchronous replies have reached the adapters, and asserts on
 * adapter data or on texts that Screens gathers from the view tree. page turns a ViewPager
 * position into its fragment's view. hotButton searches the tree for the banner card of one coupon
 * id. states flattens coupons to "id received" strings, so that a whole list is compared in one
 * assertion.
 */
package com.shop.hsz88.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.coupon.activity.CouponCenterActivity;
import com.shop.hsz88.ui.coupon.adapter.CouponCenterColumnAdapter;
import com.shop.hsz88.ui.coupon.adapter.CouponCenterHotAdapter;
import com.shop.hsz88.ui.coupon.adapter.CouponCenterRecommendAdapter;
import com.shop.hsz88.ui.coupon.adapter.MyCouponListAdapter;
import com.shop.hsz88.ui.coupon.bean.CouponCenterColumnBean;
import com.shop.hsz88.ui.coupon.bean.CouponCenterHotBean;
import com.shop.hsz88.ui.coupon.bean.CouponListBean;
import com.shop.hsz88.ui.mine.SignedInTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The coupon centre, opened by its own intent once user 10001 is signed in: the server's
 * recommended coupons and columns (coupons.json, minelist.json), a coupon taken from a column
 * within its limits, which then stands among my coupons (user_coupons.json: 2 unused, 1 used, 1
 * expired); and a coupon that is all taken, refused by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponCenterTest extends SignedInTest {

    @Test
    public void aCouponTakenFromAColumnStandsAmongMyCoupons() {
        // The recommend adapter starts empty, so seeing exactly three items is the sign that the
        // server's reply has been applied.
        CouponCenterActivity centre = openCentre();
        RecyclerView recommended = centre.findViewById(R.id.rv_coupon_recommend);
        idleUntil(() -> ((CouponCenterRecommendAdapter) recommended.getAdapter()).getData().size() == 3);
        // Each string is a coupon id and its received value: only 503 has been taken by this user,
        // while 502 and 504 have not.
        assertEquals(List.of("502 0", "503 1", "504 0"), states(((CouponCenterRecommendAdapter) recommended.getAdapter()).getData()));
        // the columns come in a reply of their own, which may follow the recommended coupons
        idleUntil(() -> Screens.texts(centre.findViewById(R.id.magic_indicator)).containsAll(List.of("精选好券", "茶饮专区", "粮油果蔬")));

        // The outer pager holds the centre's two pages (0 the columns, 1 my coupons). The first
        // page has a nested pager with the same view id, so that lookup must start from the page's
        // view, not from the activity.
        ViewPager tabs = centre.findViewById(R.id.vp_content);
        ViewPager columns = page(tabs, 0).findViewById(R.id.vp_content);
        // Position 1 of the nested pager is the tea column, whose list is read here.
        RecyclerView tea = page(columns, 1).findViewById(R.id.rv_coupon_list);
        CouponCenterColumnAdapter teaCoupons = (CouponCenterColumnAdapter) tea.getAdapter();
        idleUntil(() -> teaCoupons.getData().size() == 2);
        // Index 1 is the second card, the same row that is clicked below, so the bean and the
        // clicked view belong together.
        CouponCenterColumnBean.ColumnBean eightFive = teaCoupons.getData().get(1);
        assertEquals(List.of("茶饮专区8.5折", "品类券", 0), List.of(eightFive.getCouponName(), eightFive.getCouponLableName(), eightFive.getReceived()));
        // The click lands on the receive view inside row 1; the success toast is the only sign
        // that the server's reply has come back.
        Screens.clickItem(tea, 1, R.id.tv_receive_1);
        idleUntil(() -> "领取成功".equals(Screens.toast()));
        // The bean read before the click is checked, so this passes only if the reply is written
        // into that same object rather than into a new list.
        assertEquals(1, eightFive.getReceived()); // one user may take two: this was the second

        // Moving the outer pager to page 1 brings up my coupons, whose state tabs carry counts.
        tabs.setCurrentItem(1);
        TabLayout states = centre.findViewById(R.id.tab_contribution_record);
        // The unused count is the data file's 2 plus the coupon just taken, so 3.
        idleUntil(() -> "未使用（3）".equals(String.valueOf(states.getTabAt(1).getText())));
        // The used and expired counts keep the file's 1 and 1, since a newly taken coupon lands in
        // neither.
        assertEquals(List.of("已使用（1）", "已过期（1）"), List.of(String.valueOf(states.getTabAt(2).getText()), String.valueOf(states.getTabAt(3).getText())));
        ViewPager mine = page(tabs, 1).findViewById(R.id.vp_content);
        // Inner page 1 matches tab 1, the unused list.
        mine.setCurrentItem(1);
        RecyclerView unused = page(mine, 1).findViewById(R.id.rv_list);
        List<String> names = new ArrayList<>();
        idleUntil(() -> ((MyCouponListAdapter) unused.getAdapter()).getData().size() == 3);
        for (CouponListBean.MyCouponBean c : ((MyCouponListAdapter) unused.getAdapter()).getData()) {
            names.add(c.getCouponName());
        }
        // Both 茶饮专区8.5折 coupons appear, the one already held and the one just taken, followed by
        // the coupon the file already had.
        assertEquals(List.of("茶饮专区8.5折", "茶饮专区8.5折", "平台通用满200减30"), names);
    }

    @Test
    public void aCouponAllTakenIsRefusedAndNotCounted() {
        CouponCenterActivity centre = openCentre();
        RecyclerView recommended = centre.findViewById(R.id.rv_coupon_recommend);
        idleUntil(() -> ((CouponCenterRecommendAdapter) recommended.getAdapter()).getData().size() == 3);
        // Row 2 holds coupon 504, which the server refuses as all taken.
        Screens.clickItem(recommended, 2, R.id.tv_receive);
        idleUntil(() -> "优惠券已抢光".equals(Screens.toast()));
        // The card's text turns to 已抢光 although its received value stays 0, so the refusal shows
        // without counting as a taken coupon.
        assertTrue(Screens.texts(recommended).contains("已抢光"));
        assertEquals(0, ((CouponCenterRecommendAdapter) recommended.getAdapter()).getData().get(2).getReceived());
    }

    /** the banner's first page holds coupon 501, which user 10001 has taken and used */
    @Test
    public void aUsedCouponInTheBannerSaysSoOnItsButton() {
        CouponCenterActivity centre = openCentre();
        View banner = centre.findViewById(R.id.item_banner);
        // hotButton returns null until the banner's list has an adapter holding 501 and that card
        // is laid out, so polling for non-null waits for both.
        idleUntil(() -> hotButton(banner, "501") != null);
        assertEquals("已使用", hotButton(banner, "501").getText().toString());
    }

    /** A card that showed a sold-out coupon and is bound again to a taken one shows the taken mark. */
    @Test
    public void aCardBoundAgainFromSoldOutToTakenShowsTheTakenMark() {
        CouponCenterActivity centre = openCentre();
        View banner = centre.findViewById(R.id.item_banner);
        idleUntil(() -> hotButton(banner, "501") != null);
        // The button's parent is the card and the card's parent is the banner's RecyclerView, so
        // two getParent steps reach the list that owns the adapter.
        RecyclerView hot = (RecyclerView) hotButton(banner, "501").getParent().getParent();
        CouponCenterHotAdapter adapter = (CouponCenterHotAdapter) hot.getAdapter();
        // The list is copied so that the original beans can be bound again after the sold-out
        // list.
        List<CouponCenterHotBean> taken = new ArrayList<>(adapter.getData());
        List<CouponCenterHotBean> soldOut = new ArrayList<>();
        Gson gson = new Gson();
        // Each bean goes through a Gson round trip with received set to 0 and percentage to 100.
        // This yields a sold-out copy and leaves the originals unchanged.
        for (CouponCenterHotBean c : taken) {
            JsonObject json = gson.toJsonTree(c).getAsJsonObject();
            json.addProperty("received", 0);
            json.addProperty("percentage", 100);
            soldOut.add(gson.fromJson(json, CouponCenterHotBean.class));
        }
        // Binding the sold-out list first, then idling so the RecyclerView rebinds, makes the same
        // card views carry the sold-out look into the second binding.
        adapter.replaceData(soldOut);
        shadowOf(Looper.getMainLooper()).idle();
        // When the taken list is bound again into those reused views, the second bind must replace
        // what the first one set.
        adapter.replaceData(taken);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView mark = ((View) hotButton(banner, "501").getParent()).findViewById(R.id.iv_already_received);
        // Two drawables loaded from the same resource are separate objects, so their constant
        // states are compared instead.
        assertEquals(centre.getDrawable(R.mipmap.bg_used_coupon).getConstantState(), mark.getDrawable().getConstantState());
    }

    private CouponCenterActivity openCentre() {
        // Sign-in happens before the activity is built, so the centre starts out with user 10001
        // already signed in.
        signedInMineTab();
        // setup() runs the activity through create, start and resume, so its first requests are
        // already under way when it is returned.
        return Robolectric.buildActivity(CouponCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponCenterActivity.class)).setup().get();
    }

    /** the view of the pager's page at this position */
    private static View page(ViewPager pager, int position) {
        // For a fragment pager, instantiateItem returns the fragment for that position. Its view
        // exists only once the fragment manager has run, which is why the method waits for a
        // non-null view.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        idleUntil(() -> fragment.getView() != null);
        return fragment.getView();
    }

    /** the receive button of this coupon's card on a page of the banner, or null while none shows it */
    private static TextView hotButton(View view, String id) {
        // Only the banner's list with an adapter attached is searched; the row is found by
        // matching the coupon id string, and Screens.item gives that row's view.
        if (view.getId() == R.id.rv_hot_coupon && ((RecyclerView) view).getAdapter() != null) {
            List<CouponCenterHotBean> coupons = ((CouponCenterHotAdapter) ((RecyclerView) view).getAdapter()).getData();
            for (int i = 0; i < coupons.size(); i++) {
                if (id.equals(coupons.get(i).getId())) return Screens.item((RecyclerView) view, i).findViewById(R.id.tv_receive);
            }
        }
        // Otherwise the search recurses depth first into the children and returns the first match;
        // for a view that is not a group, the loop ends at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = hotButton(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * With an entry such as "503 1", a whole list compares against one expected list, and a
     * mismatch shows both the id and the received value.
     */
    private static List<String> states(List<CouponCenterHotBean> coupons) {
        List<String> out = new ArrayList<>();
        for (CouponCenterHotBean c : coupons) {
            out.add(c.getId() + " " + c.getReceived());
        }
        return out;
    }
}
