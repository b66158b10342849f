/*
 * Checks the hometown contribution screens against the server's seeded data: the home screen's
 * balances and exchange goods, the records in their four tabs, the bubble animation's lifecycle,
 * an exchange order, and comment gifts. Balances and records are read both from the screens and
 * straight from the server through call, so each action is confirmed where it is stored. balance
 * and records are shared read-outs the tests compare before and after an action.
 */
package com.shop.hsz88.ui.contribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.contribution.activity.ContributionRecordActivity;
import com.shop.hsz88.ui.contribution.activity.HometownContributionHomeActivity;
import com.shop.hsz88.ui.contribution.activity.HometownGoodsInfoActivity;
import com.shop.hsz88.ui.contribution.adapter.ContributionHomeConversionGoodsAdapter;
import com.shop.hsz88.ui.contribution.adapter.ContributionRecordAdapter;
import com.shop.hsz88.ui.contribution.bean.ContributionRecordBean;
import com.shop.hsz88.ui.contribution.bean.ConvertGoodsInfoBean;
import com.shop.hsz88.ui.contribution.fragment.ContributionRecordFragment;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.ui.order.OrderActivity;
import com.shop.hsz88.ui.order.OrderListActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * User 10001's hometown contribution (hometown.json: 120 left, 36 waiting, a 50 exchange),
 * reached from the home tab's 家乡贡献 module; the records by tab; and the hometown goods page,
 * where user 10002's first comment on a goods earns the comment gift, recorded on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class HometownContributionTest extends AppTest {

    @Test
    public void theModuleShowsTheBalancesAndExchangeGoodsAndTheRecordsTabsListTheServersRecords() {
        Screens.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView modules = main.findViewById(R.id.home_view);
        // The home tab loads its modules from the server; the fourth one opens the contribution
        // home screen.
        idleUntil(() -> modules.getAdapter() != null && modules.getAdapter().getItemCount() > 3);
        Screens.clickItem(modules, 3, 0);
        HometownContributionHomeActivity home = Screens.next(HometownContributionHomeActivity.class);
        RecyclerView goods = home.findViewById(R.id.rv_goods_list);
        // The wait covers both the exchange goods and the totals, which arrive separately.
        idleUntil(() -> goods.getAdapter().getItemCount() > 0 && !Screens.text(home, R.id.tv_allContribution).isEmpty());
        // the seed's 120 and 170 earned, with today's sign-in gift (10) that the home tab asked for
        assertEquals(List.of("130", "180", "36", "10贡献值可抵1块钱"), List.of(Screens.text(home, R.id.tv_contribution),
                Screens.text(home, R.id.tv_allContribution), Screens.text(home, R.id.tv_noCreditContribution), Screens.text(home, R.id.tv_contributionValue)));
        // Each exchange goods is read as its name followed by its contribution price.
        List<String> names = new ArrayList<>();
        for (ConvertGoodsInfoBean.GoodsInfoBean g : ((ContributionHomeConversionGoodsAdapter) goods.getAdapter()).getData()) {
            names.add(g.getGoodsName() + " " + g.getContributionValue());
        }
        assertEquals(List.of("洛川红富士苹果 5kg装 300", "赣南脐橙 新鲜采摘 30", "安吉白茶 雨前一级 600", "东北珍珠米 当季新米 450"), names);
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.rv_homeGoodsInfoVos)).getAdapter().getItemCount());

        Screens.click(home.findViewById(R.id.rl_contribution));
        ContributionRecordActivity records = Screens.next(ContributionRecordActivity.class);
        // Tabs 0 to 3 fill separately; the wait ends when tab 0 has seven records, tab 3 one, and
        // tabs 1 and 2 some.
        idleUntil(() -> records(records, 0).size() == 7 && records(records, 1).size() > 0 && records(records, 2).size() > 0 && records(records, 3).size() == 1);
        assertEquals("130", Screens.text(records, R.id.tv_contribution));
        // Each record reads as type, amount and order number; the sign-in gift has no order
        // number, so it shows null.
        assertEquals(List.of("2 10.0 null", "4 36.0 QD20240610003", "5 50.0 QD20240405002"),
                List.of(records(records, 0).get(0), records(records, 1).get(0), records(records, 3).get(0)));
        assertEquals(5, records(records, 2).size());
    }

    /** The bubbles bob while the screen shows, and stop with it. */
    @Test
    public void theBubblesStopWhenTheScreenIsClosed() {
        Screens.signIn();
        pauseFrames();
        ActivityController<HometownContributionHomeActivity> home = Robolectric.buildActivity(HometownContributionHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HometownContributionHomeActivity.class)).setup();
        // The bubble's vertical offset at 1 s and at 2 s differs while the screen shows, so the
        // animation is running.
        View bubble = home.get().findViewById(R.id.ll_bubble_1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        float shown = bubble.getTranslationY();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNotEquals(shown, bubble.getTranslationY(), 0.01f);

        // After the screen is destroyed, another second of looper time leaves the offset where it
        // was.
        home.pause().stop().destroy();
        float closed = bubble.getTranslationY();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(closed, bubble.getTranslationY(), 0.01f);
    }

    /**
     * An exchange goods opens its page for contribution; the server takes user 10002's exchange
     * when the points cover it (赣南脐橙, 30: the order spends them, recorded) and refuses it when
     * not (洛川苹果, 300).
     */
    @Test
    public void anExchangeWithinTheUsersPointsIsOrderedWithThemAndOneBeyondThemIsRefused() throws IOException {
        Screens.signIn("13800000002", "pass888");
        // The server's balance is read before the exchanges, so only their effect is compared.
        int before = balance();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HometownContributionHomeActivity.class);
        HometownContributionHomeActivity home = Robolectric.buildActivity(HometownContributionHomeActivity.class, intent).setup().get();
        RecyclerView goods = home.findViewById(R.id.rv_goods_list);
        idleUntil(() -> ((ContributionHomeConversionGoodsAdapter) goods.getAdapter()).getData().size() == 4);
        // Item 1 (30 points) goes first and is ordered; item 0 (300 points) comes second and is
        // refused, so the loop stops before waiting for an order screen.
        for (int item : new int[] {1, 0}) {
            Screens.clickItem(goods, item, 0);
            CommodityDetailActivity detail = Screens.next(CommodityDetailActivity.class);
            // The detail page's buy button must read the exchange label before it is tapped.
            idleUntil(() -> "贡献值兑换".equals(Screens.text(detail, R.id.btn_buy)));
            Screens.click(detail.findViewById(R.id.btn_buy));
            // btn_pin is looked up through Screens.find rather than on the activity's own views.
            Screens.click(Screens.find(detail, R.id.btn_pin));
            if (item == 0) break;
            OrderActivity order = Screens.next(OrderActivity.class);
            idleUntil(() -> "30贡献值".equals(Screens.text(order, R.id.tv_contribution_value)));
            Screens.click(order.findViewById(R.id.btn_order));
            Screens.next(OrderListActivity.class);
        }
        idleUntil(() -> "贡献值不足".equals(Screens.toast()));
        // The balance drops by exactly 30, and the newest type-3 record shows a change of 30.
        assertEquals(before - 30, balance());
        JsonObject spent = call("GET", "honghu-member-service/contribution/list?currentPage=1&pageSize=10&type=3")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(30, spent.get("changeCount").getAsInt());
    }

    @Test
    public void aFirstCommentOnAHometownGoodsEarnsTheCommentGiftOnceAndAnEmptyOneIsNotSent() throws IOException {
        Screens.signIn("13800000002", "pass888");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HometownGoodsInfoActivity.class).putExtra("goodsId", "1002");
        HometownGoodsInfoActivity page = Robolectric.buildActivity(HometownGoodsInfoActivity.class, intent).setup().get();
        // The comment count starts at 0, so the gift below is for a first comment.
        idleUntil(() -> "（0）".equals(Screens.text(page, R.id.tv_comment_count)));
        assertEquals(List.of("安吉白茶 雨前一级", "可赚¥4.90", "98.00"),
                List.of(Screens.text(page, R.id.tv_goods_name), Screens.text(page, R.id.tv_income), Screens.text(page, R.id.tv_money)));

        int before = balance();
        // An empty comment gets the prompt toast and is not sent.
        Screens.click(page.findViewById(R.id.tv_send));
        assertEquals("表达你的态度再评论吧", Screens.toast());
        for (String content : new String[] {"茶汤清亮，回甘明显", "第二泡更香"}) {
            ((TextView) page.findViewById(R.id.et_edit)).setText(content);
            Screens.click(page.findViewById(R.id.tv_send));
        }
        idleUntil(() -> "（2）".equals(Screens.text(page, R.id.tv_comment_count)));
        // Two comments are sent but the balance rises by 5 only once.
        assertEquals(before + 5, balance());
        JsonObject newest = call("GET", "honghu-member-service/contribution/list?currentPage=1&pageSize=10&type=2")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        // The newest record from the type-2 query has type 3 and a change of 5.
        assertEquals(List.of(3, 5), List.of(newest.get("type").getAsInt(), newest.get("changeCount").getAsInt()));
    }

    /** the user's contribution left, as the server holds it */
    private static int balance() throws IOException {
        // Reads remainContribution from the server's exchange-goods data for the signed-in user.
        return call("GET", "honghu-activity-service/home/chart/getHomeChart/convertGoodInfo")
                .getAsJsonObject("data").get("remainContribution").getAsInt();
    }

    /** the records that the tab's list holds: type, amount and order number */
    private static List<String> records(ContributionRecordActivity activity, int tab) {
        // Collects records from every ContributionRecordFragment whose code argument equals the
        // tab, joining type, change count and order number with spaces.
        List<String> out = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof ContributionRecordFragment) || f.getArguments().getInt("code") != tab) continue;
            RecyclerView list = f.getView().findViewById(R.id.rv_list);
            for (ContributionRecordBean.RecordBean r : ((ContributionRecordAdapter) list.getAdapter()).getData()) {
                out.add(r.getType() + " " + r.getChangeCount() + " " + r.getOrderNo());
            }
        }
        return out;
    }
}
