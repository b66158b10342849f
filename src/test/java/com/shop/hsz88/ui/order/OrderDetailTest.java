/*
 * Walks from the order list into each detail screen and checks its fields against the seeded
 * orders the server returns. Orders.tab picks a list tab, and a click on the first goods row of an
 * order's child list opens the matching detail screen. texts reads several views in order for one
 * comparison.
 */
package com.shop.hsz88.ui.order;

import static com.shop.hsz88.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.mine.activity.ship.ShipDetailActivity;
import com.shop.hsz88.ui.order.adapter.ShipAdapter;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The detail screens: a tapped order's goods open OrderDetailActivity (a shipped order, with its
 * shipping tracks in ShipDetailActivity) or OrderDetailNoPayActivity (an unpaid one, cancelled
 * there); OrderDetailPayActivity, which nothing opens, by its own intent.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest extends AppTest {

    @Test
    public void detailsShowTheServersOrderAndTheTracksItKeeps() throws IOException {
        MainActivity main = Orders.signedInMine().get();
        Screens.click(main.findViewById(R.id.ll_order));
        OrderListActivity orders = Orders.next(main, OrderListActivity.class);
        // Tab 4 holds orders awaiting receipt; its first entry is the shipped order 202405200004.
        RecyclerView receive = Orders.tab(orders, 4);
        // The tap goes to the order's own goods list, whose first row opens the detail screen.
        Screens.clickItem(Orders.view(receive, 0).findViewById(R.id.rcv_order_child), 0, 0);
        OrderDetailActivity shipped = Orders.next(orders, OrderDetailActivity.class);
        idleUntil(() -> text(shipped, R.id.tv_order_id).equals("202405200004"));
        // Total, paid amount and freight all come from the server's order, so all three are
        // compared as shown.
        assertEquals(List.of("卖家已发货", "李明", "13800000001", "浙江省杭州市西湖区文三路100号华星时代广场1201室", "¥178.00", "¥178.00", "¥0.00"),
                texts(shipped, R.id.tv_status, R.id.user_name, R.id.tv_mobile, R.id.tv_address, R.id.tv_total, R.id.tv_total_real_money, R.id.tv_ship_money));
        assertEquals(View.VISIBLE, shipped.findViewById(R.id.ll_paytime).getVisibility());
        Screens.click(shipped.findViewById(R.id.tv2));
        ShipDetailActivity ship = Orders.next(shipped, ShipDetailActivity.class);
        RecyclerView tracks = ship.findViewById(R.id.recycler);
        // The wait ends once the order's four stored tracks are bound as rows.
        idleUntil(() -> tracks.getAdapter().getItemCount() == 4);
        assertEquals(List.of("中通快递", "75312345678901"), texts(ship, R.id.tv_ship_company, R.id.tv_ship_number));
        assertTrue(Orders.item(tracks, 0).contains("【杭州市】快件已到达 杭州西湖营业点，正在派送途中"));
        assertTrue(Screens.texts(ship.findViewById(R.id.rcy_ship_good)).contains("云南普洱熟茶饼 357g"));

        // The same list activity is reused after the shipped detail; tab 1 lists unpaid orders.
        RecyclerView unpaid = Orders.tab(orders, 1);
        Screens.clickItem(Orders.view(unpaid, 0).findViewById(R.id.rcv_order_child), 0, 0);
        OrderDetailNoPayActivity noPay = Orders.next(orders, OrderDetailNoPayActivity.class);
        idleUntil(() -> text(noPay, R.id.tv_order_id).equals("202406010001"));
        assertEquals(List.of("交易关闭", "¥98.00", "¥10.00", "¥108.00", "山水优选自营店"),
                texts(noPay, R.id.tv_status, R.id.tv_total, R.id.tv_ship_money, R.id.tv_total_real_money, R.id.tv_sale_title));
        Screens.click(noPay.findViewById(R.id.tv2));
        // Cancelling asks for confirmation; after the server accepts it, the screen closes and the
        // stored status reads "0".
        Orders.confirm();
        idleUntil(noPay::isFinishing);
        assertEquals("0", Orders.status("202406010001"));

        // OrderDetailPayActivity is built straight from an intent whose only extra is summaryId.
        Intent byIntent = new Intent(main, OrderDetailPayActivity.class).putExtra("summaryId", "202405280002");
        OrderDetailPayActivity pay = Robolectric.buildActivity(OrderDetailPayActivity.class, byIntent).setup().get();
        idleUntil(() -> text(pay, R.id.tv_order_id).equals("202405280002"));
        assertEquals(List.of("¥159.80", "¥149.80", "黑土地粮油"), texts(pay, R.id.tv_total, R.id.tv_total_real_money, R.id.tv_sale_title));
    }

    @Test
    public void anOrderNotYetShippedHasNoTracksToShow() {
        Orders.signedInMine();
        // Order 202405280002 is still waiting to be shipped, so the server holds no tracks for it.
        ShipDetailActivity ship = Robolectric.buildActivity(ShipDetailActivity.class,
                new Intent().putExtra("orderId", "202405280002")).setup().get();
        idleUntil(() -> "该订单暂无物流信息".equals(Screens.toast()));
        // The adapter's data stays empty, so no rows are bound under the toast.
        assertTrue(((ShipAdapter) ((RecyclerView) ship.findViewById(R.id.recycler)).getAdapter()).getData().isEmpty());
    }

    private static List<String> texts(Activity activity, int... ids) {
        // The values keep the order of the ids, so each expected list is written in the same
        // order.
        String[] out = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            out[i] = text(activity, ids[i]);
        }
        return List.of(out);
    }
}
