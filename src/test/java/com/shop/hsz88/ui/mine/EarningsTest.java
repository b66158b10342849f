package com.shop.hsz88.ui.mine;

import static com.shop.hsz88.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.mine.activity.myearnings.EarningsRecordActivity;
import com.shop.hsz88.ui.mine.activity.myearnings.MyEarningsActivity;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * User 10001's earnings (wallet.json: eight rewarded orders, four settled 50, 42, 28 and 12
 * days ago, three in transit (two from 一品秀 shows) and one cancelled; four withdrawals): the totals and orders of the
 * earnings screen from the mine tab's purse, filtered by the option dialog, and the records of
 * settlements and withdrawals, filtered by type and by the month that the date picker chooses.
 */
@RunWith(RobolectricTestRunner.class)
public class EarningsTest extends SignedInTest {

    @Test
    public void thePurseShowsTheEarningsAndTheirRecordsAsTheServerFiltersThem() {
        MainActivity main = signedInMineTab();
        Screens.click(main.findViewById(R.id.profile_head_purse));
        MyEarningsActivity earnings = next(main, MyEarningsActivity.class).get();
        idleUntil(() -> count(earnings, R.id.rv_earnings, R.id.tv_commission_amount) == 8);
        // withdrawn, under review, balance; rewards, in transit, sales
        assertEquals(List.of("¥650.00", "¥48.70", "¥268.50", "¥1024.00", "¥56.80", "¥10191.80"), totals(earnings));

        Screens.click(earnings.findViewById(R.id.cv_option));
        Screens.click(dialog(earnings).findViewById(R.id.cv_yi_pin_xiu));
        idleUntil(() -> count(earnings, R.id.rv_earnings, R.id.tv_commission_amount) == 2);
        assertEquals("一品秀订单", text(earnings, R.id.tv_option));
        assertEquals(List.of("¥650.00", "¥48.70", "¥268.50", "¥45.60", "¥45.60", "¥407.80"), totals(earnings));

        Screens.click(earnings.findViewById(R.id.tv_earnings_record));
        EarningsRecordActivity records = next(earnings, EarningsRecordActivity.class).get();
        idleUntil(() -> count(records, R.id.rv_earnings, R.id.tv_type) == 8);
        Screens.click(records.findViewById(R.id.cv_option));
        Screens.click(dialog(records).findViewById(R.id.tv_fans_order)); // 结算
        idleUntil(() -> count(records, R.id.rv_earnings, R.id.tv_type) == 4);
        assertEquals(Collections.nCopies(4, "奖励结算"), values(records, R.id.tv_type));

        // the month of the settlement 12 days ago holds the settlements of these days ago
        LocalDate day = LocalDate.now().minusDays(12);
        long inMonth = List.of(50, 42, 28, 12).stream().filter(d -> sameMonth(LocalDate.now().minusDays(d), day)).count();
        pickMonth(records, day.getYear(), day.getMonthValue());
        idleUntil(() -> (day.getYear() + "年" + day.getMonthValue() + "月").equals(text(records, R.id.tv_date))
                && count(records, R.id.rv_earnings, R.id.tv_type) == inMonth);

        pickMonth(records, day.getYear() - 2, 1);
        idleUntil(() -> records.findViewById(R.id.ll_page_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, records.findViewById(R.id.ll_RecyclerView).getVisibility());
        Screens.click(records.findViewById(R.id.ll_date_pick));
        Screens.click(dialog(records).findViewById(R.id.tv_clean));
        idleUntil(() -> count(records, R.id.rv_earnings, R.id.tv_type) == 4);
        assertEquals("筛选日期", text(records, R.id.tv_date));
    }

    /** Opens the date picker, steps its years back to year and taps the month. */
    private static void pickMonth(EarningsRecordActivity records, int year, int month) {
        Screens.click(records.findViewById(R.id.ll_date_pick));
        View picker = dialog(records);
        while (!String.valueOf(year).equals(((TextView) picker.findViewById(R.id.tv_year)).getText().toString())) {
            Screens.click(picker.findViewById(R.id.iv_go_left));
        }
        Screens.clickItem(picker.findViewById(R.id.rv_month_picker), month - 1, R.id.tv_month);
    }

    private static boolean sameMonth(LocalDate a, LocalDate b) {
        return a.getYear() == b.getYear() && a.getMonth() == b.getMonth();
    }

    private static List<String> totals(MyEarningsActivity earnings) {
        return List.of(text(earnings, R.id.tv_withdrawalAccount), text(earnings, R.id.tv_withdrawalReview),
                text(earnings, R.id.tv_surplus), text(earnings, R.id.tv_order_count),
                text(earnings, R.id.tv_in_transit_bonus), text(earnings, R.id.tv_sales));
    }

    /** the view of the bottom dialog on top */
    private static View dialog(FragmentActivity activity) {
        List<androidx.fragment.app.Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return ((DialogFragment) fragments.get(fragments.size() - 1)).requireView();
    }

    private static int count(Activity activity, int listId, int viewId) {
        return values(activity, listId, viewId).size();
    }

    private static List<String> values(Activity activity, int listId) {
        return values(activity, R.id.rv_earnings, listId);
    }

    /** the texts of the shown views with this id in the list's rows */
    private static List<String> values(Activity activity, int listId, int viewId) {
        View list = activity.findViewById(listId);
        // tall enough for every row to be laid out
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < ((android.view.ViewGroup) list).getChildCount(); i++) {
            TextView view = ((android.view.ViewGroup) list).getChildAt(i).findViewById(viewId);
            if (view != null && view.isShown()) out.add(view.getText().toString());
        }
        return out;
    }
}
