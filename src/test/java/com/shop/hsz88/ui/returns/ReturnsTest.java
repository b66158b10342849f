/*
 * Drives the after-sale screens end to end under Robolectric against the test server. Each test
 * signs in through Orders.signedInMine and reaches an order's detail or the after-sales list from
 * the mine tab. It then fills an application and checks both the screens and the server's JSON
 * through call. detailFromTab and chooseType lead from the mine tab to an order's single goods
 * line, while open and progress enter the first after-sale of the list and wait for its data.
 * Orders.next waits for a started activity and builds it, so every step has to follow the click
 * that starts that screen.
 */
package com.shop.hsz88.ui.returns;

import static com.shop.hsz88.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.order.OrderDetailActivity;
import com.shop.hsz88.ui.order.OrderListActivity;
import com.shop.hsz88.ui.order.Orders;
import com.shop.hsz88.ui.returns.adapter.ImageAdapter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * After-sales from an order's goods. The shipped order 202405200004 (云岭茶庄, 普洱 x2) returns
 * its goods: the application with its reason and an uploaded photo, the shop's agreement with its
 * return address, the return's shipment, each step the server moves on; the paid, not yet shipped
 * order 202405250003 asks for its money back and takes the request back.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnsTest extends AppTest {

    @Test
    public void shippedGoodsAreReturnedWithAPhotoAndTheirShipmentThroughTheServersStates() throws IOException {
        // Tab 4 of the list that the receipt entry opens, its first order. chooseType below then
        // needs that order's detail to hold exactly one goods line.
        OrderDetailActivity detail = detailFromTab(R.id.ll_receipt, 4, 0);
        ChooseReturnsTypeActivity type = chooseType(detail);
        assertEquals("云南普洱熟茶饼 357g", ((TextView) type.findViewById(R.id.tv_title)).getText().toString());
        // Choosing the return of goods with money opens the application form, which is expected to
        // show the line's whole amount, ¥178.00.
        Screens.click(type.findViewById(R.id.cl_return_money_commodity));

        ReturnsApplyActivity apply = Orders.next(type, ReturnsApplyActivity.class);
        assertEquals("¥178.00", ((TextView) apply.findViewById(R.id.tv_returns_money)).getText().toString());
        Screens.click(apply.findViewById(R.id.tv_returns_cause));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_returns_incompatible));
        RecyclerView pictures = apply.findViewById(R.id.rv_pic);
        // Tapping the first image cell starts a picker. Taking that intent off the shadow's queue
        // keeps the later Orders.next(apply, ...) from finding the picker instead of the returns
        // list.
        Screens.clickItem(pictures, 0, R.id.iv_image);
        shadowOf(apply).getNextStartedActivity();
        Screens.pick(1, false);
        ImageAdapter images = (ImageAdapter) pictures.getAdapter();
        // The photo counts as uploaded once the adapter reports a non-empty URL string.
        idleUntil(() -> !images.getAllImageUrl().isEmpty());
        String photo = images.getAllImageUrl().replaceFirst("https://[^/]+/", server.getUrl());
        assertEquals(200, ((HttpURLConnection) new URL(photo).openConnection()).getResponseCode());
        Screens.click(apply.findViewById(R.id.btn_returns));

        ReturnsListActivity list = Orders.next(apply, ReturnsListActivity.class);
        RecyclerView returns = list.findViewById(R.id.rv_returns);
        // The new return is expected at position 0, ahead of the rows already on the list. The
        // wait only asks for at least four rows.
        idleUntil(() -> returns.getAdapter().getItemCount() >= 4);
        assertTrue(Orders.item(returns, 0).containsAll(List.of("云岭茶庄", "¥178.00", "云南普洱熟茶饼 357g", "申请退货中")));
        // progress opens the first row, reads the state line and the cancel button, and finishes
        // that screen. This leaves the list on top for the next open.
        assertEquals(List.of("等待商家处理", "撤销申请"), progress(list, returns, R.id.tv_dispose, R.id.btn_cancel));

        // Reopening the same row is expected to show the shop's agreement with the return address
        // and contact, not the waiting state read just before.
        ReturnsProgressActivity agreed = open(list, returns);
        assertEquals("商家已同意，请寄回商品", text(agreed, R.id.tv_dispose));
        assertEquals("岩温  0871-66554433", text(agreed, R.id.tv_contract));
        Screens.click(agreed.findViewById(R.id.btn_address));
        ChooseLogisticsActivity logistics = Orders.next(agreed, ChooseLogisticsActivity.class);
        Screens.click(logistics.findViewById(R.id.tv_logistics));
        LogisticsListActivity companies = Orders.next(logistics, LogisticsListActivity.class);
        RecyclerView names = companies.findViewById(R.id.rv_logistics);
        // The company list is expected to hold five entries, and the last of them (index 4) to be
        // 顺丰速运.
        idleUntil(() -> names.getAdapter().getItemCount() == 5);
        Screens.clickItem(names, 4, 0);
        // After handBack the form is expected to show the company picked on the list.
        Screens.handBack(logistics, companies);
        assertEquals("顺丰速运", text(logistics, R.id.tv_logistics));
        ((TextView) logistics.findViewById(R.id.et_logistics)).setText("SF1234567890");
        Screens.click(logistics.findViewById(R.id.tv_submit));
        // Submitting finishes the form, and only after that is the progress screen handed back to.
        idleUntil(logistics::isFinishing);
        Screens.handBack(agreed, logistics);
        // The progress screen shows the new state only after it has reloaded, so the test waits on
        // the text instead of reading it once.
        idleUntil(() -> text(agreed, R.id.tv_dispose).equals("待商家确认收货"));
        JsonObject shown = call("GET", "honghu-order-service/buyer/refund_order_detil?id=202405200004&orderItemId=202405200004-1")
                .getAsJsonObject("data");
        assertEquals("7", shown.get("goods_return_status").getAsString());
    }

    @Test
    public void aPaidOrderNotYetShippedAsksForARefundAndTakesItBack() throws IOException {
        // Tab 3 of the list that the ship entry opens, its second order. That order is paid and
        // not shipped, so the detail's own option button is used rather than a goods line.
        OrderDetailActivity detail = detailFromTab(R.id.ll_ship, 3, 1);
        // Waiting for the label makes sure the detail has loaded before the click.
        idleUntil(() -> text(detail, R.id.btn_option).equals("退款"));
        Screens.click(detail.findViewById(R.id.btn_option));
        ReturnsApplyPayActivity apply = Orders.next(detail, ReturnsApplyPayActivity.class);
        assertEquals("¥39.90", text(apply, R.id.tv_returns_money));
        Screens.click(apply.findViewById(R.id.tv_returns_cause));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commodity_send));
        Screens.click(apply.findViewById(R.id.btn_returns));
        // The list opens only after the submit goes through, so the server's status is read
        // afterwards and is expected to be 21.
        ReturnsListActivity list = Orders.next(apply, ReturnsListActivity.class);
        assertEquals("21", Orders.status("202405250003"));
        // back on the detail, which reloads the order on resume: it shows the request
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        idleUntil(() -> text(detail, R.id.tv_status_msg).equals("申请退款中"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_status_msg).getVisibility());

        RecyclerView returns = list.findViewById(R.id.rv_returns);
        idleUntil(() -> returns.getAdapter().getItemCount() >= 4);
        assertTrue(Orders.item(returns, 0).containsAll(List.of("果园直供", "赣南脐橙 新鲜采摘", "申请退款中")));
        // A row opens its progress through its tv1 view. For this order the un-delivered variant
        // of the progress screen is expected.
        Screens.clickItem(returns, 0, R.id.tv1);
        ReturnsProgressUnDeliverActivity progress = Orders.next(list, ReturnsProgressUnDeliverActivity.class);
        idleUntil(() -> text(progress, R.id.tv_dispose).equals("等待商家处理"));
        assertEquals("未按约定时间发货", text(progress, R.id.tv_returns_cause));
        // Cancelling asks for confirmation in a MyDialog, and Orders.confirm presses its positive
        // button. The screen then finishes, and the server's status is expected to become 23.
        Screens.click(progress.findViewById(R.id.btn_cancel));
        Orders.confirm();
        idleUntil(progress::isFinishing);
        assertEquals("23", Orders.status("202405250003"));
    }

    /** The done order 202405100005 paid ¥158.00 for 龙井 (¥168 less its full reduction of 10): a refund of it comes to that. */
    @Test
    public void aRefundComesToWhatWasPaidForTheLineAfterItsReduction() throws IOException {
        // Tab 0 of the order entry's list, fifth row: the done order 202405100005.
        OrderDetailActivity detail = detailFromTab(R.id.ll_order, 0, 4);
        ChooseReturnsTypeActivity type = chooseType(detail);
        // Refund of money only, unlike the return of goods with money in the first test.
        Screens.click(type.findViewById(R.id.cl_return_money));
        ReturnsApplyActivity apply = Orders.next(type, ReturnsApplyActivity.class);
        assertEquals("¥158.00", text(apply, R.id.tv_returns_money));
        Screens.click(apply.findViewById(R.id.tv_returns_cause));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commodity_info));
        Screens.click(apply.findViewById(R.id.btn_returns));
        Orders.next(apply, ReturnsListActivity.class);
        // The server must keep the reduced amount as goods_all_price: 168 less 10 gives 158.00.
        assertEquals("158.00", call("GET", "honghu-order-service/buyer/refund_order_detil?id=202405100005&orderItemId=202405100005-1")
                .getAsJsonObject("data").get("goods_all_price").getAsString());
    }

    /**
     * From the mine tab's after-sales entry: the seed's return that the shop agreed to (order
     * 202405050007's rice) checks its shipment form, is cancelled, and applied for again, the
     * application form checking its reason first.
     */
    @Test
    public void aCancelledReturnIsAppliedForAgainAndTheFormsCheckTheirFields() throws IOException {
        // Here the after-sales list is opened straight from the mine tab's refunds entry, not
        // through an order.
        MainActivity main = Orders.signedInMine().get();
        Screens.click(main.findViewById(R.id.ll_refunds));
        ReturnsListActivity list = Orders.next(main, ReturnsListActivity.class);
        RecyclerView returns = list.findViewById(R.id.rv_returns);
        idleUntil(() -> returns.getAdapter().getItemCount() >= 3);
        // The rice return is searched for by its texts rather than taken by position. If several
        // rows match, the last one is kept.
        int rice = -1;
        for (int i = 0; i < returns.getAdapter().getItemCount(); i++) {
            if (Orders.item(returns, i).containsAll(List.of("东北珍珠米 当季新米", "审核通过"))) rice = i;
        }
        Screens.clickItem(returns, rice, R.id.tv1);
        ReturnsProgressActivity agreed = Orders.next(list, ReturnsProgressActivity.class);
        idleUntil(() -> text(agreed, R.id.tv_dispose).equals("商家已同意，请寄回商品"));

        Screens.click(agreed.findViewById(R.id.btn_address));
        ChooseLogisticsActivity logistics = Orders.next(agreed, ChooseLogisticsActivity.class);
        // Submitting an empty form shows the company check's toast before the number check's.
        Screens.click(logistics.findViewById(R.id.tv_submit));
        assertEquals("请选择快递公司", Screens.toast());
        Screens.click(logistics.findViewById(R.id.tv_logistics));
        LogisticsListActivity companies = Orders.next(logistics, LogisticsListActivity.class);
        idleUntil(() -> ((RecyclerView) companies.findViewById(R.id.rv_logistics)).getAdapter().getItemCount() == 5);
        // Any company passes the company check, so the first one is picked.
        Screens.clickItem(companies.findViewById(R.id.rv_logistics), 0, 0);
        Screens.handBack(logistics, companies);
        Screens.click(logistics.findViewById(R.id.tv_submit));
        assertEquals("请输入快递单号", Screens.toast());
        // The form is finished by hand without a number, so nothing is submitted and the agreed
        // screen comes back on top.
        logistics.finish();

        Screens.click(agreed.findViewById(R.id.btn_cancel));
        Orders.confirm();
        idleUntil(agreed::isFinishing);
        // The same position is reopened. It must now read as cancelled, and its button offers to
        // apply again.
        Screens.clickItem(returns, rice, R.id.tv1);
        ReturnsProgressActivity cancelled = Orders.next(list, ReturnsProgressActivity.class);
        idleUntil(() -> text(cancelled, R.id.btn_cancel).equals("重新申请售后"));
        assertEquals("已取消", text(cancelled, R.id.tv_dispose));
        Screens.click(cancelled.findViewById(R.id.btn_cancel));
        ReturnsApplyActivity again = Orders.next(cancelled, ReturnsApplyActivity.class);
        // An application without a reason is refused with a toast.
        Screens.click(again.findViewById(R.id.btn_returns));
        assertEquals("请选择退款原因", Screens.toast());
        Screens.click(again.findViewById(R.id.tv_returns_cause));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_returns_other));
        Screens.click(again.findViewById(R.id.btn_returns));
        Orders.next(again, ReturnsListActivity.class);
        JsonObject shown = call("GET", "honghu-order-service/buyer/refund_order_detil?id=202405050007&orderItemId=202405050007-1")
                .getAsJsonObject("data");
        // The new application must reach the server with status 5 and the chosen reason's text.
        assertEquals(List.of("5", "其他原因"), List.of(shown.get("goods_return_status").getAsString(), shown.get("return_content").getAsString()));
    }

    /** The detail of the order at this position of the order list's tab that the mine tab's entry opens. */
    private static OrderDetailActivity detailFromTab(int entry, int tab, int position) {
        MainActivity main = Orders.signedInMine().get();
        Screens.click(main.findViewById(entry));
        OrderListActivity orders = Orders.next(main, OrderListActivity.class);
        RecyclerView list = Orders.tab(orders, tab);
        // Each order row nests its goods in rcv_order_child. The detail opens from the first goods
        // row, not from the order row itself.
        Screens.clickItem(Orders.view(list, position).findViewById(R.id.rcv_order_child), 0, 0);
        return Orders.next(orders, OrderDetailActivity.class);
    }

    /** The after-sale type screen that the order detail's one goods line opens. */
    private static ChooseReturnsTypeActivity chooseType(OrderDetailActivity detail) {
        RecyclerView goods = detail.findViewById(R.id.rv_commodity);
        // The wait asks for a count of exactly 1, so this helper suits orders with a single goods
        // line.
        idleUntil(() -> goods.getAdapter().getItemCount() == 1);
        Screens.clickItem(goods, 0, R.id.btn_option);
        return Orders.next(detail, ChooseReturnsTypeActivity.class);
    }

    /** Opens the first after-sale's progress from the list, reads the views, and goes back. */
    private static List<String> progress(ReturnsListActivity list, RecyclerView returns, int... ids) {
        ReturnsProgressActivity progress = open(list, returns);
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(text(progress, id));
        }
        progress.finish();
        return texts;
    }

    private static ReturnsProgressActivity open(ReturnsListActivity list, RecyclerView returns) {
        Screens.clickItem(returns, 0, R.id.tv1);
        ReturnsProgressActivity progress = Orders.next(list, ReturnsProgressActivity.class);
        // tv_returns_id shows the label 退款编号 until the after-sale has loaded, so any other text
        // means the fields are filled.
        idleUntil(() -> !text(progress, R.id.tv_returns_id).equals("退款编号"));
        return progress;
    }
}
