/*
 * Walks the fans screens against the server's fan data: the fans centre from the mine tab with its
 * counters and two orders, one fan's detail page and its dialogs, the pager of filtered lists, the
 * list screen opened by its own intent, and the refusal for a user who is no fan. names gathers
 * the shown fan-name texts in view-tree order after a layout pass, so hidden rows are skipped;
 * shownPage gives the root view of the pager's current page for names to search.
 */
package com.shop.hsz88.ui.mine;

import static com.shop.hsz88.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.mine.activity.FanListActivity;
import com.shop.hsz88.ui.mine.activity.fans.FansCenterActivity;
import com.shop.hsz88.ui.mine.activity.fans.FansInfoActivity;
import com.shop.hsz88.ui.mine.activity.fans.FansListActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * User 10001's fans (users.json: 10002 茶香小筑 and 10003, nickname-less; wallet.json: 10002
 * joined 70 days ago, signed in and ordered today, brought ¥604.80; 10003 joined 55 days ago,
 * last signed in 29 days ago, brought ¥419.20): the fans centre from the mine tab with its counts
 * and two sort orders, a fan's detail and its dialogs, the six filtered lists, and the plain list
 * that its own intent opens.
 */
@RunWith(RobolectricTestRunner.class)
public class FansTest extends SignedInTest {

    @Test
    public void theMineTabOpensTheFansCountsListsAndAFansDetail() {
        MainActivity main = signedInMineTab();
        Screens.click(main.findViewById(R.id.ll_fan));
        FansCenterActivity center = next(main, FansCenterActivity.class).get();
        // Waiting on both the rows and the total keeps the counter assertions below from reading
        // before the centre has loaded.
        idleUntil(() -> names(center, R.id.recyclerView).size() == 2 && "2".equals(text(center, R.id.tv_fans_total)));
        // joined today, active today, first order today, ordered today, ever ordered, inactive
        assertEquals(List.of("0人", "1人", "0人", "1人", "2人", "1人"), List.of(text(center, R.id.tv_fans_add_today),
                text(center, R.id.tv_fans_active_today), text(center, R.id.tv_fans_today_first), text(center, R.id.tv_fans_order_today),
                text(center, R.id.tv_fans_order_in_history), text(center, R.id.tv_fans_inactive_user)));
        // The default order puts 10003 first, shown by its QD-prefixed id since it has no
        // nickname.
        assertEquals(List.of("QD10003", "茶香小筑"), names(center, R.id.recyclerView));
        Screens.click(center.findViewById(R.id.tv_option_contribute));
        // The contribution sort puts 茶香小筑 first, ¥604.80 against ¥419.20.
        idleUntil(() -> names(center, R.id.recyclerView).get(0).equals("茶香小筑"));
        assertTrue(Screens.texts(center.findViewById(R.id.recyclerView)).containsAll(List.of("¥604.80", "¥419.20")));

        // Row 0 is now the top contributor, so the detail opened is that of 10002.
        Screens.clickItem(center.findViewById(R.id.recyclerView), 0, 0);
        FansInfoActivity info = next(center, FansInfoActivity.class).get();
        idleUntil(() -> "茶香小筑".equals(text(info, R.id.tv_fans_name)));
        assertEquals("邀请人：山水行者(QD10001)", text(info, R.id.tv_inviter));
        // The fan's contribution, today's estimate and cumulative settlement, in that order.
        assertEquals(List.of("¥604.80", "¥11.20", "¥548.00"), List.of(text(info, R.id.tv_inviter_contribution),
                text(info, R.id.tv_today_forecast), text(info, R.id.tv_cumulative_settlement)));
        Screens.click(info.findViewById(R.id.ll_day_estimate));
        // The estimate dialog is closed before the info icon opens the next dialog, which
        // getLatestDialog then reads.
        assertEquals("今日预估", text(ShadowDialog.getLatestDialog(), R.id.tv_title));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_cancel));
        Screens.click(info.findViewById(R.id.iv_fans_info));
        // The fan signed in today, so the last-login text starts with today's ISO date.
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.tv_fans_last_login).startsWith(java.time.LocalDate.now().toString()));

        // The centre activity is still alive under the detail screen, so its counter card can be
        // tapped directly.
        Screens.click(center.findViewById(R.id.cv_fans_count));
        FansListActivity lists = next(center, FansListActivity.class).get();
        ViewPager pager = lists.findViewById(R.id.view_pager);
        pager.setCurrentItem(1); // 今日活跃
        idleUntil(() -> names(shownPage(pager), R.id.rv_fans_list).equals(List.of("茶香小筑")));
        pager.setCurrentItem(5); // 不活跃用户
        idleUntil(() -> names(shownPage(pager), R.id.rv_fans_list).equals(List.of("QD10003")));
        pager.setCurrentItem(0); // 今日添加: nobody joined today
        // An empty page shows no names either way, so the wait makes sure the list view exists
        // before emptiness is asserted.
        idleUntil(() -> shownPage(pager).findViewById(R.id.rv_fans_list) != null);
        assertTrue(names(shownPage(pager), R.id.rv_fans_list).isEmpty());
    }

    @Test
    public void theFanListByItsOwnIntentShowsEachFanWithTheDayItJoined() {
        signedInMineTab();
        // signedInMineTab is called only for its sign-in; the activity is built directly with no
        // extras.
        FanListActivity list = Robolectric.buildActivity(FanListActivity.class).setup().get();
        idleUntil(() -> Screens.texts(list.findViewById(R.id.recyclerView)).contains("ID:QD10002"));
        List<String> texts = Screens.texts(list.findViewById(R.id.recyclerView));
        // no nickname: the user name (the mobile) stands in
        assertEquals(List.of("13900000003", "ID:QD10003", "茶香小筑", "ID:QD10002"),
                List.of(texts.get(0), texts.get(1), texts.get(3), texts.get(4)));
        // The text after the second fan's id is 10002's join date, 70 days before today.
        assertEquals("加入时间:" + java.time.LocalDate.now().minusDays(70), texts.get(5));
    }

    @Test
    public void aUserWhoIsNotAFanShowsTheServersRefusal() {
        signedInMineTab();
        // Id 10001 is the signed-in user, not a fan of their own, so the server refuses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FansInfoActivity.class).putExtra("id", "10001");
        Robolectric.buildActivity(FansInfoActivity.class, intent).setup();
        idleUntil(() -> "该用户不是你的粉丝".equals(Screens.toast()));
    }

    /** the fans' names in a list, in its order */
    private static List<String> names(View root, int listId) {
        View list = root.findViewById(listId);
        Screens.texts(list); // lays the list out
        List<String> names = new java.util.ArrayList<>();
        collect(list, names);
        return names;
    }

    private static List<String> names(Activity activity, int listId) {
        return names(activity.getWindow().getDecorView(), listId);
    }

    private static void collect(View view, List<String> names) {
        // Recursion visits every descendant in child order, so names come out in layout order and
        // rows not shown are left out.
        if (view.getId() == R.id.tv_fans_name && view.isShown()) names.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), names);
            }
        }
    }

    /** the page of the pager on screen */
    private static View shownPage(ViewPager pager) {
        // Reads the current position at call time, so it follows the setCurrentItem call made just
        // before.
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }
}
