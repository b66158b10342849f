/*
 * Follows an order from submission on OrderActivity through PayDialog, the abandon dialog, the
 * order list, PayFailureActivity, PayActivity and PaySuccessActivity. WeChat's answers are played
 * by calling PayListenerUtils' notifyCancel and notifySuccess, and a paid order is first marked on
 * the server through PayPlatform. The helper submitted opens OrderActivity the way the cart does
 * and waits for the pay dialog; latestUnpaid reads the newest status-10 order from the server.
 */
package com.shop.hsz88.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.server.PayPlatform;
import com.shop.hsz88.ui.order.OrderActivity;
import com.shop.hsz88.ui.order.OrderListActivity;
import com.shop.hsz88.ui.order.Orders;
import com.shop.hsz88.utils.PayListenerUtils;
import com.shop.hsz88.widgets.AbandonPayDialog;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * An order submitted on OrderActivity is paid in PayDialog through WeChat's mini program.
 * WeChat pay is billing: without WeChat the app can only say so, the user abandons and the order
 * stays unpaid, to be paid again from the list. Only here, in the tests, does WeChat answer: a
 * cancelled payment leads to PayFailureActivity and PayActivity, a paid one (the pay platform
 * tells the server) to PaySuccessActivity and a paid order.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends AppTest {

    @Test
    public void withoutWeChatTheOrderIsAbandonedUnpaidAndPaidAgainFromTheList() throws IOException {
        MainActivity main = Orders.signedInMine().get();
        // Cart lines "4" give an order whose pay dialog shows 100.00.
        ActivityController<OrderActivity> order = submitted(main, "4");
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("100.00", ((TextView) pay.findViewById(R.id.tv_total_pay)).getText().toString());
        Screens.click(pay.findViewById(R.id.pay_sure));
        // With no WeChat package installed, the pay button only shows the toast and the dialog
        // stays up.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());

        // Cancelling brings up AbandonPayDialog; its "no" button makes OrderActivity start the
        // order list at index 1 and finish.
        Screens.click(pay.findViewById(R.id.pay_cancel_btn));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AbandonPayDialog);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.no));
        Intent list = shadowOf(order.get()).getNextStartedActivity();
        assertEquals(1, list.getIntExtra("index", 0));
        assertTrue(order.get().isFinishing());
        // The server still holds the order with status 10, the unpaid status latestUnpaid filters
        // on.
        JsonObject placed = latestUnpaid();
        assertEquals("10", placed.get("order_status").getAsString());

        // The list is built from the intent OrderActivity sent, so its index extra selects the
        // unpaid tab.
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, list).setup().get();
        RecyclerView unpaid = Orders.tab(orders, 1);
        assertTrue(Orders.item(unpaid, 0).containsAll(List.of("果园直供", "¥100.00", "待付款", "去支付")));
        // tv3 on the unpaid item reopens the pay dialog with the same total and a visible pay
        // button.
        Screens.clickItem(unpaid, 0, R.id.tv3);
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("100.00", ((TextView) again.findViewById(R.id.tv_total_pay)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.pay_sure).getVisibility());
        again.dismiss(); // it stops listening for payment results
        order.destroy();
    }

    @Test
    public void aCancelledPaymentOffersPayActivityAndAPaidOneReachesPaySuccessAndAPaidOrder() throws IOException {
        MainActivity main = Orders.signedInMine().get();
        ActivityController<OrderActivity> order = submitted(main, "3");
        // Registering a package named com.tencent.mm with a one-byte signature lets the pay button
        // get past the WeChat install check.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.pay_sure));

        // WeChat answers: the user cancelled
        PayListenerUtils.getInstance(main).notifyCancel();
        PayFailureActivity failure = Orders.next(order.get(), PayFailureActivity.class);
        assertEquals("待付金额77.15", ((TextView) failure.findViewById(R.id.tv_money)).getText().toString());
        // The order activity is destroyed before the second payment, so the success below is
        // followed from PayActivity.
        order.destroy();
        // continue_pay starts PayActivity; it is built from that started intent and shows the same
        // 77.15.
        Screens.click(failure.findViewById(R.id.continue_pay));
        ActivityController<PayActivity> payAgain = Robolectric.buildActivity(PayActivity.class,
                shadowOf(failure).getNextStartedActivity()).setup();
        assertEquals("77.15", ((TextView) payAgain.get().findViewById(R.id.tv_total_pay)).getText().toString());
        Screens.click(payAgain.get().findViewById(R.id.pay_sure));

        // WeChat answers: paid, and the pay platform has told the server
        JsonObject placed = latestUnpaid();
        // The server must see the order paid before notifySuccess, because the success page and
        // the status check below read it; the order then has status 20.
        PayPlatform.paid(server, placed.get("summary_id").getAsString());
        PayListenerUtils.getInstance(main).notifySuccess();
        PaySuccessActivity success = Orders.next(payAgain.get(), PaySuccessActivity.class);
        assertEquals("实付金额 77.15", ((TextView) success.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("20", Orders.status(placed.get("id").getAsString()));
        payAgain.destroy();
        Screens.click(success.findViewById(R.id.go_order));
        // go_order opens the order list at index 3.
        assertEquals(3, shadowOf(success).getNextStartedActivity().getIntExtra("index", 0));
    }

    /** OrderActivity for these cart lines, as the cart opens it, with its order submitted and the pay dialog up. */
    private static ActivityController<OrderActivity> submitted(MainActivity main, String cartLines) {
        // start records an intent on main's shadow; building OrderActivity from that intent
        // reproduces how the cart opens it.
        OrderActivity.start(main, cartLines);
        ActivityController<OrderActivity> order = Robolectric.buildActivity(OrderActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        TextView total = Orders.total(order.get());
        // The total reads 0.00 until the server's figures arrive, so the order is placed only
        // after it changes.
        idleUntil(() -> !total.getText().toString().equals("0.00"));
        Screens.click(order.get().findViewById(R.id.btn_order));
        // The latest dialog counts as the pay dialog only once it holds a pay_sure view.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pay_sure) != null);
        return order;
    }

    /**
     * Takes the first entry of the server's status-10 list; an empty list makes get(0) throw and
     * the test fail.
     */
    private static JsonObject latestUnpaid() throws IOException {
        return call("GET", "honghu-order-service/orderForm/buyer/getOrderList?order_status=10")
                .getAsJsonObject("data").getAsJsonArray("result").get(0).getAsJsonObject();
    }
}
