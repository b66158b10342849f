/*
 * Signs in on the mine tab, records one extra footprint by calling the goods-detail API directly,
 * and then opens the footprint screen from the tool grid. days() turns each FooTPointTimeAdapter
 * entry into "date: name, name", so whole days are compared as strings. To delete a day, the test
 * taps the item's delete icon and confirms with MyDialog's positive button, then re-reads the list
 * until it has shrunk.
 */
package com.shop.hsz88.ui.mine;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.mine.activity.FootPointActivity;
import com.shop.hsz88.ui.mine.adapter.FooTPointTimeAdapter;
import com.shop.hsz88.ui.mine.bean.FootPointBean;
import com.shop.hsz88.widgets.MyDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The goods that user 10001 viewed, by day (users.json: 1001 and 1003 on 2024-06-12, 1008 and
 * 1012 on 2024-06-10), a goods viewed on the detail page joining today's footprints, and a day
 * deleted on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class FootPointTest extends SignedInTest {

    @Test
    public void theViewedGoodsListByDayAndADeletedDayLeavesTheServer() {
        MainActivity main = signedInMineTab();
        // the detail page's call records a footprint, as CommodityDetailActivity makes it
        RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getCommodityDetail(Map.of("goodsId", "1002")).blockingFirst();
        // Position 6 in rv_tool is the seventh tool, the footprint entry.
        Screens.clickItem(main.findViewById(R.id.rv_tool), 6, 0);
        FootPointActivity footprints = next(main, FootPointActivity.class).get();
        RecyclerView days = footprints.findViewById(R.id.recyclerView);
        // Three groups are expected: today's, holding the goods just viewed, plus the two seeded
        // days.
        idleUntil(() -> days(days).size() == 3);
        List<String> shown = days(days);
        assertEquals(List.of("2024-06-12: 西湖龙井 明前特级绿茶, 云南普洱熟茶饼 357g", "2024-06-10: 古法小榨花生油 5L, 苏绣团扇 花鸟双面绣"), shown.subList(1, 3));
        // Today's date is not fixed, so only the text after the 10-character date is compared.
        assertEquals(": 安吉白茶 雨前一级", shown.get(0).substring(10));

        // Position 1 is the first seeded day, below today's group. Once it is gone, the older
        // seeded day moves up to position 1.
        Screens.clickItem(days, 1, R.id.iv_del);
        Screens.click(((MyDialog) ShadowDialog.getLatestDialog()).positive);
        idleUntil(() -> days(days).size() == 2);
        assertEquals("2024-06-10: 古法小榨花生油 5L, 苏绣团扇 花鸟双面绣", days(days).get(1));
    }

    private static List<String> days(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (FootPointBean.ListEntity day : ((FooTPointTimeAdapter) list.getAdapter()).getData()) {
            List<String> goods = new ArrayList<>();
            for (FootPointBean.ListEntity.ListItemEntity g : day.getFootLists()) {
                goods.add(g.getGoods_name());
            }
            // The first 10 characters of addTime are its date part. An addTime shorter than that
            // would throw here.
            out.add(day.getAddTime().substring(0, 10) + ": " + String.join(", ", goods));
        }
        return out;
    }
}
