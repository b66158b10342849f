package com.shop.hsz88.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.MainActivity;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The mine tab's order entries open OrderListActivity on the tab they name; each tab lists
 * the user's orders that the server holds (orders.json: 8 of user 10001, newest first); pay again
 * opens the pay dialog; cancel, confirm receipt and delete change them there, and the mine tab's
 * counts follow.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest extends AppTest {

    @Test
    public void ordersFollowCancelConfirmReceiptAndDeleteOnTheServer() throws IOException {
        ActivityController<MainActivity> main = Orders.signedInMine();
        Screens.click(main.get().findViewById(R.id.ll_order));
        OrderListActivity orders = Orders.next(main.get(), OrderListActivity.class);
        RecyclerView all = Orders.tab(orders, 0);
        assertEquals(8, all.getAdapter().getItemCount());
        assertTrue(Orders.item(all, 0).containsAll(List.of("山水优选自营店", "¥108.00", "待付款", "安吉白茶 雨前一级", "取消订单", "去支付")));
        assertTrue(Orders.item(all, 3).containsAll(List.of("云岭茶庄", "¥178.00", "待收货", "查看物流", "确认收货")));

        // pay again: this order was placed over an hour ago, so the pay dialog shows it timed out
        Screens.clickItem(all, 0, R.id.tv3);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, pay.findViewById(R.id.pay_sure).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_time_out).getVisibility());
        pay.dismiss();

        Screens.clickItem(all, 0, R.id.tv2);
        Orders.confirm();
        idleUntil(() -> Orders.item(all, 0).contains("已取消"));
        assertEquals("0", Orders.status("202406010001"));

        Screens.clickItem(all, 3, R.id.tv3);
        Orders.confirm();
        idleUntil(() -> Orders.item(all, 3).contains("已完成"));
        assertEquals("60", Orders.status("202405200004"));

        Screens.clickItem(all, 0, R.id.tv1);
        Orders.confirm();
        idleUntil(() -> all.getAdapter().getItemCount() == 7);
        assertEquals("16001", Orders.status("202406010001"));

        orders.finish();
        main.pause().resume();
        idleUntil(() -> main.get().findViewById(R.id.tv_dfk_num).getVisibility() == View.GONE
                && main.get().findViewById(R.id.tv_receipt_num).getVisibility() == View.GONE);
        assertEquals("2", ((TextView) main.get().findViewById(R.id.tv_ship_num)).getText().toString());
    }

    /** A paid order that another device has cancelled meanwhile: the list's cancel gets the server's refusal. */
    @Test
    public void aStaleCancelIsRefusedWithTheServersMessage() throws IOException {
        ActivityController<MainActivity> main = Orders.signedInMine();
        Screens.click(main.get().findViewById(R.id.ll_ship));
        OrderListActivity orders = Orders.next(main.get(), OrderListActivity.class);
        RecyclerView toShip = Orders.tab(orders, 3);
        assertTrue(Orders.item(toShip, 0).containsAll(List.of("黑土地粮油", "等待接单", "取消订单")));
        call("GET", "honghu-order-service/orderForm/buyer/order_cancel_save?id=202405280002");
        Screens.clickItem(toShip, 0, R.id.tv2);
        Orders.confirm();
        idleUntil(() -> "该订单当前不能取消".equals(Screens.toast()));
    }
}
