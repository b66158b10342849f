/*
 * Drives the campaign screens as a user would: it signs in, then reaches the campaign list from
 * the mine tab or opens a campaign page from an Intent that carries only activeId. Each step waits
 * with idleUntil until the server's data shows in a view, and only then checks texts and
 * visibilities. pauseFrames is called before the campaign pages open in every test. The second and
 * third tests sign in as another user and go on from the page's iv_come_be button: either to the
 * goods and the order, or to a dialog that names why the campaign can't be joined.
 */
package com.shop.hsz88.ui.actives;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.actives.activity.ActiveListActivity;
import com.shop.hsz88.ui.actives.adapter.ActiveAdapter;
import com.shop.hsz88.ui.actives.bean.ActiveListBean;
import com.shop.hsz88.ui.actives.spokesperson.ActiveSpokePersonActivity;
import com.shop.hsz88.ui.actives.spokesperson.SpokePersonGoodsActivity;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.order.OrderActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The campaigns (their spokespersons scroll without end: frames paused) that user 10001 shares (hometown.json: running, taken off and ended),
 * listed from the mine tab's 我的活动; the user's own help detail with the helpers still missing
 * and its poster; and a campaign opened as a hometown's link opens it, its goods ordered at the
 * campaign price.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveTest extends AppTest {

    @Test
    public void myActivitiesListTheSharedCampaignsAndTheRunningOneShowsItsHelpersAndPoster() {
        Screens.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.foot_bar_mine));
        // The third item of the mine tab's tool grid.
        Screens.clickItem(main.findViewById(R.id.rv_tool), 2, 0);
        pauseFrames();
        ActiveListActivity list = Screens.next(ActiveListActivity.class);
        RecyclerView campaigns = list.findViewById(R.id.recyclerView);
        // Waits for all three campaigns, since the adapter starts empty and fills only when the
        // reply arrives.
        idleUntil(() -> ((ActiveAdapter) campaigns.getAdapter()).getData().size() == 3);
        List<String> rows = new ArrayList<>();
        for (ActiveListBean.ActiveBean a : ((ActiveAdapter) campaigns.getAdapter()).getData()) {
            rows.add(a.getActivityName() + " " + a.getActivityType());
        }
        // Each row is the name and then getActivityType, so here 1, 0 and -1 go with the running,
        // the taken-off and the ended campaign in that order.
        assertEquals(List.of("赣南脐橙代言人 1", "普洱茶代言人 0", "五常大米代言人 -1"), rows);

        Screens.clickItem(campaigns, 0, 0);
        ActiveSpokePersonActivity campaign = Screens.next(ActiveSpokePersonActivity.class);
        // tv_worseCount is the last value to fill, so waiting for "2" means the counts are in: 3
        // helpers asked for, 1 so far, 3 − 1 = 2 still missing.
        idleUntil(() -> "2".equals(Screens.text(campaign, R.id.tv_worseCount)));
        assertEquals(List.of("赣南脐橙代言人", "1", "3", "(立即返还20元)"), List.of(Screens.text(campaign, R.id.top_view_text),
                Screens.text(campaign, R.id.tv_count), Screens.text(campaign, R.id.tv_invitationCount), Screens.text(campaign, R.id.tv_activityPrice)));
        // The iv_continue button is visible only for a campaign that is still running, and it is
        // the way to the poster.
        assertEquals(View.VISIBLE, campaign.findViewById(R.id.iv_continue).getVisibility());

        Screens.click(campaign.findViewById(R.id.iv_continue));
        // The poster's views are looked up with Screens.find rather than findViewById, and the
        // wait lasts until its tv_user_name exists.
        idleUntil(() -> Screens.find(campaign, R.id.tv_user_name) != null);
        assertEquals(List.of("山水行者", "邀请3位好友助力，成为代言人立返20元"),
                List.of(text(Screens.find(campaign, R.id.tv_user_name)), text(Screens.find(campaign, R.id.tv_activityPrice))));
    }

    @Test
    public void aCampaignNotSharedYetLeadsToItsGoodsAtTheCampaignPriceAndTheOrder() {
        // A second user from the seed who has shared no campaign, so the page offers iv_come_be
        // and lists the spokespersons.
        Screens.signIn("13800000002", "pass888");
        pauseFrames();
        ActiveSpokePersonActivity campaign = campaign("1");
        idleUntil(() -> campaign.findViewById(R.id.iv_come_be).getVisibility() == View.VISIBLE
                && campaign.findViewById(R.id.ll_spoke_persons).getVisibility() == View.VISIBLE);

        Screens.click(campaign.findViewById(R.id.iv_come_be));
        SpokePersonGoodsActivity goods = Screens.next(SpokePersonGoodsActivity.class);
        // The campaign price 29.90 is the last value to load; the goods' own price ¥39.90 shows as
        // the old price.
        idleUntil(() -> "29.90".equals(Screens.text(goods, R.id.tv_money)));
        assertEquals(List.of("赣南脐橙 新鲜采摘", "¥39.90", "果园直供"),
                List.of(Screens.text(goods, R.id.tv_goods_name), Screens.text(goods, R.id.tv_old_money), Screens.text(goods, R.id.tv_shop_name)));
        // btn_buy is clicked twice: first on the page, then the one that Screens.find returns once
        // the first click has run.
        Screens.click(goods.findViewById(R.id.btn_buy));
        Screens.click(Screens.find(goods, R.id.btn_buy));
        OrderActivity order = Screens.next(OrderActivity.class);
        // The total is looked up beside btn_order, in the same parent, so another tv_money in the
        // order screen can't be picked up; 29.90 + 10 freight = 39.90.
        TextView total = ((View) order.findViewById(R.id.btn_order).getParent()).findViewById(R.id.tv_money);
        // the campaign's price, with the shop's freight (10)
        idleUntil(() -> "39.90".equals(total.getText().toString()));
    }

    /** Before going to the goods, the page tells an ended campaign and one taken off apart. */
    @Test
    public void anEndedCampaignAndOneTakenOffSaySoInsteadOfOpeningTheGoods() {
        Screens.signIn("13800000002", "pass888");
        pauseFrames();
        // Pairs of campaign id and the title its dialog must show: 2 has ended and 3 was taken
        // off.
        for (String[] campaign : new String[][] {{"2", "活动已结束"}, {"3", "活动已下架"}}) {
            ActiveSpokePersonActivity page = campaign(campaign[0]);
            // ll_active_time becoming visible marks the campaign as loaded, so the click below
            // meets the page's full state.
            idleUntil(() -> page.findViewById(R.id.ll_active_time).getVisibility() == View.VISIBLE);
            Screens.click(page.findViewById(R.id.iv_come_be));
            // Whatever dialog was created last, here the one the click opened.
            Dialog hint = ShadowDialog.getLatestDialog();
            assertEquals(campaign[1], text(hint.findViewById(R.id.tv_title)));
            // Closed before the next campaign's page is opened.
            hint.dismiss();
        }
    }

    /** the campaign's page as a link (UrlUtils: a hometown's speciality, a banner) opens it: no sharer */
    private static ActiveSpokePersonActivity campaign(String id) {
        // Only activeId is set, with no sharer, as the helper's comment says a link opens the
        // page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActiveSpokePersonActivity.class).putExtra("activeId", id);
        return Robolectric.buildActivity(ActiveSpokePersonActivity.class, intent).setup().get();
    }

    private static String text(View view) {
        // Fails with a ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
