/*
 * Checks the hometown ranking screens against the server: the ranking list opened from the home
 * tab's sign-in dialog, a hometown's page with its helpers and goods, voting and the barrage.
 * After each tap the tests confirm the new counts both on screen and, where a vote was cast, in
 * the server's own lists. later spaces out the taps so the app's double-tap guard lets each one
 * through.
 */
package com.shop.hsz88.ui.contribution;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.contribution.activity.HometownListActivity;
import com.shop.hsz88.ui.contribution.activity.MyHometownActivity;
import com.shop.hsz88.ui.contribution.adapter.HometownListAdapter;
import com.shop.hsz88.ui.contribution.adapter.MyHomeTownGoodsAdapter;
import com.shop.hsz88.ui.contribution.bean.HometownListBean;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The hometown ranking (hometown.json: six hometowns by help value, three votes a day),
 * opened from the daily sign-in dialog of the home tab; a hometown's page and its helpers; a vote
 * and a barrage change what the server counts.
 */
@RunWith(RobolectricTestRunner.class)
public class HometownRankingTest extends AppTest {

    @Test
    public void theDialogOpensTheRankingAndAVoteOnAHometownsPageCountsThere() throws IOException {
        Screens.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The sign-in dialog appears only after the server answers, so its go button is polled
        // for.
        idleUntil(() -> Screens.find(main, R.id.iv_update_notification_go) != null);
        pauseFrames();
        Screens.click(Screens.find(main, R.id.iv_update_notification_go));
        HometownListActivity ranking = Screens.next(HometownListActivity.class);
        RecyclerView list = ranking.findViewById(R.id.vp_content);
        // The wait ends when the first name has replaced the layout's default text and at least
        // three list rows are present.
        idleUntil(() -> list.getAdapter().getItemCount() >= 3 && !"首页名称".equals(Screens.text(ranking, R.id.tv_homeName_top_1)));
        // The top three sit in the header views; the list adapter holds the ranks from 4 on.
        assertEquals(List.of("浙江杭州", "8650", "云南普洱", "黑龙江五常", "今日剩余\n投票次数3次"), List.of(Screens.text(ranking, R.id.tv_homeName_top_1),
                Screens.text(ranking, R.id.tv_helpValue_top_1), Screens.text(ranking, R.id.tv_homeName_top_2), Screens.text(ranking, R.id.tv_homeName_top_3),
                Screens.text(ranking, R.id.tv_helpCount)));
        List<String> rest = new ArrayList<>();
        for (HometownListBean.HometownBean.homeCharInfoVosBean h : ((HometownListAdapter) list.getAdapter()).getData()) {
            rest.add(h.getRank() + " " + h.getHomeName());
        }
        assertEquals(List.of("4 陕西洛川", "5 江西赣州", "6 江苏苏州"), rest);

        // iv_to_help_1 opens the page of the first-ranked hometown.
        Screens.click(ranking.findViewById(R.id.iv_to_help_1));
        MyHometownActivity hometown = Screens.next(MyHometownActivity.class);
        RecyclerView goods = hometown.findViewById(R.id.rv_goods_list);
        // The wait covers the help value, the third helper's count and the goods list, which load
        // separately.
        idleUntil(() -> "8650".equals(Screens.text(hometown, R.id.tv_helpValue)) && "8".equals(Screens.text(hometown, R.id.tv_nub_3))
                && goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        assertEquals(List.of("我的家乡-浙江杭州", "1", "山水行者", "35", "茶香小筑"), List.of(Screens.text(hometown, R.id.top_view_text),
                Screens.text(hometown, R.id.tv_rank), Screens.text(hometown, R.id.tv_user_name_1), Screens.text(hometown, R.id.tv_nub_1), Screens.text(hometown, R.id.tv_user_name_2)));
        assertEquals(2, ((MyHomeTownGoodsAdapter) goods.getAdapter()).getData().size());

        // Each tap on a vote or send button is preceded by later so the guard does not swallow it.
        later();
        Screens.click(hometown.findViewById(R.id.tv_help_my_hometown));
        // One vote takes the help value from 8650 to 8651 and the votes left from 3 to 2.
        idleUntil(() -> "8651".equals(Screens.text(hometown, R.id.tv_helpValue)));
        assertEquals("今日剩余\n投票次数2次", Screens.text(hometown, R.id.tv_helpCount));
        JsonElement top = call("GET", "honghu-activity-service/home/chart/findChartInfo?currentPage=1&pageSize=13&homeName=")
                .getAsJsonObject("data").getAsJsonObject("homeChartVo").getAsJsonArray("homeCharInfoVos").get(0);
        assertEquals(8651, top.getAsJsonObject().get("helpValue").getAsInt());
        // The first helper's value is now 36, one more than the 35 shown before the vote.
        JsonArray helpers = call("GET", "honghu-member-service/user/homeChartUserHelpValue?chartId=1&currentPage=1&pageSize=12")
                .getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(36, helpers.get(0).getAsJsonObject().get("helpValue").getAsInt());
    }

    /**
     * The barrage box refuses an empty barrage; the day's first barrage earns a vote; with no
     * votes left the page refuses to vote.
     */
    @Test
    public void theFirstBarrageOfTheDayEarnsAVoteAndNoVoteIsSentWithNoneLeft() {
        Screens.signIn("13800000002", "pass888");
        pauseFrames();
        // chartId 2 opens that hometown's page directly.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyHometownActivity.class).putExtra("chartId", 2);
        MyHometownActivity hometown = Robolectric.buildActivity(MyHometownActivity.class, intent).setup().get();
        idleUntil(() -> "7420".equals(Screens.text(hometown, R.id.tv_helpValue)));
        later();
        // Sending with an empty box gets the barrage prompt toast.
        Screens.click(hometown.findViewById(R.id.tv_send));
        assertEquals("请输入你要发送的弹幕", Screens.toast());
        ((TextView) hometown.findViewById(R.id.et_edit)).setText("普洱加油");
        later();
        Screens.click(hometown.findViewById(R.id.tv_send));
        // The day's first barrage raises the votes left from 3 to 4.
        idleUntil(() -> "今日剩余\n投票次数4次".equals(Screens.text(hometown, R.id.tv_helpCount)));
        assertEquals("今天首次发送弹幕，投票数+1", Screens.toast());

        // Each vote lowers the count by one, from 3 down to 0, and the help value goes from 7420
        // to 7424.
        for (int vote = 1; vote <= 4; vote++) {
            later();
            Screens.click(hometown.findViewById(R.id.tv_help_my_hometown));
            String left = "今日剩余\n投票次数" + (4 - vote) + "次";
            idleUntil(() -> left.equals(Screens.text(hometown, R.id.tv_helpCount)));
        }
        assertEquals("7424", Screens.text(hometown, R.id.tv_helpValue));
        later();
        // With no votes left, the fifth vote is refused with a toast.
        Screens.click(hometown.findViewById(R.id.tv_help_my_hometown));
        assertEquals("当前助力票数不足", Screens.toast());
    }

    /** past the page's guard against double taps (ViewUtil: 500 ms between two taps, of any page or test) */
    private static void later() {
        // Both clocks move past the 500 ms guard: one second of looper time, then 600 ms of wall
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test instead of letting it go on early.
            throw new AssertionError(e);
        }
    }
}
