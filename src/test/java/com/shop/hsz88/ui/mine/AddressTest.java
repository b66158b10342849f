/*
 * Drives the address screens as user 10001, whom signedInMineTab signs in: the list reached from
 * the mine tab's tools, the new-address form with its area picker, the edit form with its default
 * box and delete button, and the list's choosing mode for orders. After a form finishes, each test
 * pauses and resumes the list controller so it reloads, then polls rows until the server's new
 * state shows. rows turns each address bean into one comparable string, rowOf finds a row by its
 * name prefix, pick taps an area on the picker's newest level, and save returns the toast that a
 * save produced. The last test calls the API directly and checks how AddressHelper splits the area
 * tree into province, city and district lists.
 */
package com.shop.hsz88.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.addresspicker.AddressPickerActivity;
import com.shop.hsz88.addresspicker.adapter.AddressListAdapter2;
import com.shop.hsz88.addresspicker.adapter.InnerFragmentAdapter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.ui.common.AddressHelper;
import com.shop.hsz88.ui.common.JsonAdderssBean;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.mine.activity.AddressListActivity;
import com.shop.hsz88.ui.mine.activity.EditAddressActivity;
import com.shop.hsz88.ui.mine.activity.NewAddressActivity;
import com.shop.hsz88.ui.mine.adapter.AddressListAdapter;
import com.shop.hsz88.ui.mine.bean.AddressListBean;
import com.shop.hsz88.widgets.MyDialog;

import java.util.ArrayList;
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
 * The addresses of user 10001 (addresses.json: 301 the default in 杭州, 302 in 成都) from the
 * mine tab's tools; a new one whose area the picker walks down (areas.json: province, city,
 * district, street); editing, the default and deleting; the chosen one handed back to the order
 * screen; and the form's checks.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends SignedInTest {

    /**
     * Opens the list from the tools, checks both rows, adds an address whose area is picked over
     * four levels, and expects it back as the third row.
     */
    @Test
    public void theMineTabListsTheAddressesAndANewOneWithItsPickedAreaReachesTheServer() {
        MainActivity main = signedInMineTab();
        // Tool index 4 is expected to open AddressListActivity.
        Screens.clickItem(main.findViewById(R.id.rv_tool), 4, 0);
        ActivityController<AddressListActivity> list = next(main, AddressListActivity.class);
        idleUntil(() -> rows(list.get()).size() == 2);
        assertEquals(List.of("山水行者 13800000001 浙江省杭州市西湖区北山街道北山路88号 默认",
                "李青 13912345678 四川省成都市武侯区望江路街道望江路29号3栋"), rows(list.get()));
        Screens.clickItem(list.get().findViewById(R.id.recyclerView), 0, 0); // browsing: a tap only lays the list out
        // Checks the rendered row texts as well as the adapter data.
        assertTrue(Screens.texts(list.get().findViewById(R.id.recyclerView)).containsAll(List.of("山水行者", "默认", "李青")));

        Screens.click(list.get().findViewById(R.id.btn_address));
        NewAddressActivity form = next(list.get(), NewAddressActivity.class).get();
        ((TextView) form.findViewById(R.id.address_name)).setText("王五");
        ((TextView) form.findViewById(R.id.address_telNum)).setText("13700001111");
        ((TextView) form.findViewById(R.id.address_detail)).setText("春熙路1号");
        Screens.click(form.findViewById(R.id.address_area));
        AddressPickerActivity picker = next(form, AddressPickerActivity.class).get();
        // Each pick walks down one level (province, city, district, street), and the picker
        // finishes after the fourth.
        for (String area : List.of("四川省", "成都市", "锦江区", "书院街街道")) {
            pick(picker, area);
        }
        assertTrue(picker.isFinishing());
        // handBack passes the picker's result to the form as the system would; that is what fills
        // the district text.
        Screens.handBack(form, picker);
        assertEquals("四川省成都市锦江区书院街街道", ((TextView) form.findViewById(R.id.tv_district)).getText().toString());

        // Saving finishes the form once the server accepts the address.
        Screens.click(form.findViewById(R.id.top_view_success));
        idleUntil(form::isFinishing);
        // pause then resume makes the list reload, so the new address shows up as the third row.
        list.pause().resume();
        idleUntil(() -> rows(list.get()).size() == 3);
        assertEquals("王五 13700001111 四川省成都市锦江区书院街街道春熙路1号", rows(list.get()).get(2));
    }

    @Test
    public void anEditedAddressBecomesTheDefaultAnotherIsDeletedAndTheChosenOneGoesBackToTheOrder() {
        // Uses the list in choosing mode: it turns the second address into the default, deletes
        // the former default, then taps a row and checks the extras handed back.
        signedInMineTab();
        // as OrderActivity opens it: from = its request code 1, the address list then chooses
        Intent choose = new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class).putExtra("from", 1);
        // Built directly with the from extra instead of through the mine tab, so a row tap returns
        // a result instead of only browsing.
        ActivityController<AddressListActivity> list = Robolectric.buildActivity(AddressListActivity.class, choose).setup();
        idleUntil(() -> rows(list.get()).size() >= 2);
        // The row is found by name because the order changes once the default moves.
        int li = rowOf(list.get(), "李青");
        Screens.clickItem(list.get().findViewById(R.id.recyclerView), li, R.id.ivEdit);
        EditAddressActivity edit = next(list.get(), EditAddressActivity.class).get();
        ((TextView) edit.findViewById(R.id.add_address_name)).setText("李青青");
        // Ticking the default box moves the default here, so after the reload this address is
        // expected at row 0 with the default mark.
        Screens.click(edit.findViewById(R.id.cb_default));
        Screens.click(edit.findViewById(R.id.top_view_success));
        idleUntil(edit::isFinishing);
        list.pause().resume();
        idleUntil(() -> rows(list.get()).get(0).startsWith("李青青 13912345678 四川省成都市武侯区望江路街道望江路29号3栋 默认"));

        // The former default has lost its mark, so deleting it is allowed.
        int old = rowOf(list.get(), "山水行者");
        Screens.clickItem(list.get().findViewById(R.id.recyclerView), old, R.id.ivEdit);
        EditAddressActivity delete = next(list.get(), EditAddressActivity.class).get();
        Screens.click(delete.findViewById(R.id.del_address));
        // The delete asks for confirmation in a MyDialog, and its positive button sends the
        // delete.
        Screens.click(((MyDialog) ShadowDialog.getLatestDialog()).positive);
        idleUntil(delete::isFinishing);
        list.pause().resume();
        // rowOf returns -1 once the deleted address is gone from the reloaded list.
        idleUntil(() -> rowOf(list.get(), "山水行者") < 0);

        // In choosing mode a tap on row 0 finishes the list with RESULT_OK and hands back the
        // address as string extras; a default_val of "1" marks the default.
        Screens.clickItem(list.get().findViewById(R.id.recyclerView), 0, 0);
        assertTrue(list.get().isFinishing());
        Intent chosen = shadowOf(list.get()).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(list.get()).getResultCode());
        assertEquals(List.of("李青青", "13912345678", "四川省", "成都市", "武侯区", "望江路街道", "510107002", "望江路29号3栋", "1"),
                List.of(chosen.getStringExtra("name"), chosen.getStringExtra("mobile"), chosen.getStringExtra("provinceName"),
                        chosen.getStringExtra("cityName"), chosen.getStringExtra("countyName"), chosen.getStringExtra("streetName"),
                        chosen.getStringExtra("streetId"), chosen.getStringExtra("address"), chosen.getStringExtra("default_val")));
    }

    @Test
    public void theFormsRefuseMissingFieldsAWrongPhoneNoAreaAndDeletingTheDefault() {
        MainActivity main = signedInMineTab();
        Screens.clickItem(main.findViewById(R.id.rv_tool), 4, 0);
        ActivityController<AddressListActivity> list = next(main, AddressListActivity.class);
        idleUntil(() -> rows(list.get()).size() >= 2);
        Screens.click(list.get().findViewById(R.id.btn_address));
        NewAddressActivity form = next(list.get(), NewAddressActivity.class).get();
        // An empty form reports the name first; each later check only shows once the fields before
        // it pass.
        assertEquals("请输入收货人姓名", save(form));
        ((TextView) form.findViewById(R.id.address_name)).setText("王五");
        ((TextView) form.findViewById(R.id.address_telNum)).setText("12345");
        ((TextView) form.findViewById(R.id.address_detail)).setText("春熙路1号");
        // 12345 is too short for a phone number, so the phone check fails before the area check is
        // reached.
        assertEquals("请输入正确的手机号", save(form));
        ((TextView) form.findViewById(R.id.address_telNum)).setText("13700001111");
        assertEquals("请选择所在地区", save(form));
        // Without an area, saving neither starts a screen nor finishes the form.
        assertTrue(shadowOf(form).getNextStartedActivity() == null && !form.isFinishing());

        // Row 0 is the default address, and its edit form is used for both refusals.
        Screens.clickItem(list.get().findViewById(R.id.recyclerView), 0, R.id.ivEdit);
        EditAddressActivity edit = next(list.get(), EditAddressActivity.class).get();
        ((TextView) edit.findViewById(R.id.add_address_detail)).setText("");
        Screens.click(edit.findViewById(R.id.top_view_success));
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        Screens.click(edit.findViewById(R.id.del_address));
        Screens.click(((MyDialog) ShadowDialog.getLatestDialog()).positive);
        // Deleting the default is refused with a toast, even after the confirmation.
        assertEquals("默认地址不能删除", ShadowToast.getTextOfLatestToast());
        // The reload proves that the default stayed: row 0 still ends with the default mark.
        list.pause().resume();
        idleUntil(() -> rows(list.get()).size() >= 2);
        assertTrue(rows(list.get()).get(0).endsWith(" 默认"));
    }

    /** The area tree (getArea) as the option pickers take it: AddressHelper lays out each province's cities and their districts. */
    @Test
    public void addressHelperLaysOutTheServersAreaTree() {
        // blockingFirst fetches the area tree synchronously, so no looper idling is needed.
        ArrayList<JsonAdderssBean> provinces = RetrofitManager.getBaseUrlInstance("https://api.shop.example/")
                .getApiService().getAddressJson().blockingFirst().getData();
        ArrayList<ArrayList<String>> cities = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> districts = new ArrayList<>();
        // initDistrictList fills cities and districts in step with provinces, so cities.get(1)
        // belongs to provinces.get(1), and districts.get(2).get(0) to the first city of the third
        // province.
        AddressHelper.initDistrictList(provinces, new ArrayList<>(), cities, districts);
        assertEquals("浙江省", provinces.get(1).getPickerViewText());
        assertEquals(List.of("杭州市", "宁波市"), cities.get(1));
        assertEquals(List.of("锦江区", "武侯区"), districts.get(2).get(0));
    }

    /** Each address row as the list shows it: name, phone, the full address and the default mark. */
    private static List<String> rows(AddressListActivity list) {
        // Joins province, city, district, town and the detail with no separators, the way the list
        // shows the full address; a default_val of "1" appends the mark.
        List<String> rows = new ArrayList<>();
        for (AddressListBean.AddrsBean a : ((AddressListAdapter) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter()).getData()) {
            rows.add(a.getTrueName() + " " + a.getMobile() + " " + a.getProvince() + a.getCity() + a.getDistrict() + a.getTown()
                    + a.getArea_info() + ("1".equals(a.getDefault_val()) ? " 默认" : ""));
        }
        return rows;
    }

    /**
     * Matching the name plus a space keeps a name that is the start of a longer name from matching
     * it; returns -1 when no row matches.
     */
    private static int rowOf(AddressListActivity list, String name) {
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).startsWith(name + " ")) return i;
        }
        return -1;
    }

    /** Taps the area of this name on the picker's newest level, once the server's list has come. */
    private static void pick(AddressPickerActivity picker, String name) {
        // The picker adds one page per level, so the newest level is always the last page.
        InnerFragmentAdapter pages = (InnerFragmentAdapter) ((ViewPager) picker.findViewById(R.id.viewPager)).getAdapter();
        // A one-element array lets the lambda store the row it found.
        int[] row = {-1};
        idleUntil(() -> {
            RecyclerView level = pages.getItem(pages.getCount() - 1).requireView().findViewById(R.id.rvAddress);
            List<com.shop.hsz88.addresspicker.model.AddressListBean> areas = ((AddressListAdapter2) level.getAdapter()).getData();
            for (int i = 0; i < areas.size(); i++) {
                if (areas.get(i).getAreaName().equals(name)) row[0] = i + 1; // after the hot cities' header
            }
            // row stays -1 until the level's list has loaded and contains the name, so the wait
            // keeps polling.
            return row[0] > 0;
        });
        // The page's view is fetched again at click time and clicked at the found row's layoutMain
        // child.
        Screens.clickItem(pages.getItem(pages.getCount() - 1).requireView().findViewById(R.id.rvAddress), row[0], R.id.layoutMain);
    }

    /**
     * Returns the latest toast, which is the form's check message when the save is refused.
     */
    private static String save(NewAddressActivity form) {
        Screens.click(form.findViewById(R.id.top_view_success));
        return ShadowToast.getTextOfLatestToast();
    }
}
