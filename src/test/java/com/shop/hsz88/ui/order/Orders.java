package com.shop.hsz88.ui.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.widgets.MyDialog;

import java.io.IOException;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Steps the order and after-sale tests share: signing in on the mine tab, a tab's list, the server's answers. */
public final class Orders extends AppTest {

    private Orders() {
    }

    /** MainActivity on the mine tab, signed in as the seed's user 10001 from the tab's header. */
    public static ActivityController<MainActivity> signedInMine() {
        return signedInMine(Screens.PHONE, Screens.PASSWORD);
    }

    /** MainActivity on the mine tab, signed in with this mobile and password from the tab's header and the password form. */
    public static ActivityController<MainActivity> signedInMine(String mobile, String password) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Screens.click(main.findViewById(R.id.foot_bar_mine));
        Screens.click(main.findViewById(R.id.layout_person));
        LoginActivity login = startNext(main, LoginActivity.class);
        Screens.click(login.findViewById(R.id.account_login));
        ((TextView) login.findViewById(R.id.et_login_phone)).setText(mobile);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        Screens.click(login.findViewById(R.id.tv_login));
        idleUntil(login::isFinishing);
        Screens.handBack(main, login);
        return controller;
    }

    /** The list of the order list's tab, once its first page has come. */
    public static RecyclerView tab(OrderListActivity orders, int index) {
        ViewPager pager = orders.findViewById(R.id.vp_content);
        OrderListFragment fragment = (OrderListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        idleUntil(() -> fragment.getView() != null);
        RecyclerView list = fragment.getView().findViewById(R.id.rv_order_list);
        idleUntil(() -> list.getAdapter().getItemCount() > 0 || fragment.getView().findViewById(R.id.ll_page_empty).getVisibility() == View.VISIBLE);
        return list;
    }

    /** The view of the list's item at this position, laid out first. */
    public static View view(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts shown by the list's item at this position. */
    public static List<String> item(RecyclerView list, int position) {
        return Screens.texts(view(list, position));
    }

    /** OrderActivity's total beside its submit button (the goods rows hold views of the same id). */
    public static TextView total(OrderActivity order) {
        return ((View) order.findViewById(R.id.btn_order).getParent()).findViewById(R.id.tv_money);
    }

    /** Confirms the MyDialog on screen. */
    public static void confirm() {
        Screens.click(((MyDialog) ShadowDialog.getLatestDialog()).positive);
    }

    /** The started activity that `from` asked for, checked to be of this class. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return startNext(from, expected);
    }

    /** The server's detail of one of the user's orders. */
    public static JsonObject order(String id) throws IOException {
        JsonObject reply = call("GET", "honghu-order-service/orderForm/buyer/getOrderDetail?id=" + id);
        assertEquals(reply.toString(), 10000, reply.get("code").getAsInt());
        return reply.getAsJsonObject("data").getAsJsonObject("orderInfo");
    }

    /** The order's status on the server, or the server's error code when it has no such order of the user's. */
    public static String status(String id) throws IOException {
        JsonObject reply = call("GET", "honghu-order-service/orderForm/buyer/getOrderDetail?id=" + id);
        if (reply.get("code").getAsInt() != 10000) return reply.get("code").getAsString();
        return reply.getAsJsonObject("data").getAsJsonObject("orderInfo").get("order_status").getAsString();
    }
}
