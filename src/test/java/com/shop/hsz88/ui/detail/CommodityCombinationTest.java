package com.shop.hsz88.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.order.OrderActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The combinations of detail.json. Goods 1001 sells in sets (its tea with a cup, or with a
 * teapot); its page shows the first set and opens CommodityCombinationActivity for all of them,
 * whose chosen set comes back to the page and goes to buy now (the code sends isSettlement 0):
 * the order opens with the set's lines. Goods 1017 takes accessories, totalled as they are ticked.
 */
@RunWith(RobolectricTestRunner.class)
public class CommodityCombinationTest extends AppTest {

    @Test
    public void theChosenSetOfTheCombinationScreenGoesToTheOrder() {
        Screens.signIn();
        CommodityDetailActivity detail = CommodityDetailTest.open("1001", "1", "2001");
        assertEquals("236.00", text(detail.findViewById(R.id.tv_combination_combo_price)));
        assertTrue(Screens.texts(detail.findViewById(R.id.recyclerView_combination_combo)).contains("景德镇青花瓷茶杯 手绘"));

        Screens.click(detail.findViewById(R.id.ll_more));
        ShadowActivity.IntentForResult asked = shadowOf(detail).peekNextStartedActivityForResult();
        assertEquals(88, asked.requestCode);
        CommodityCombinationActivity sets = startNext(detail, CommodityCombinationActivity.class);
        RecyclerView list = sets.findViewById(R.id.recyclerView_combination);
        assertEquals("套餐组合", text(sets.findViewById(R.id.tv_goods_detail)));
        assertEquals(List.of("236.00", "566.00"), List.of(price(list, 0), price(list, 1)));
        assertTrue(Screens.texts(list.findViewHolderForAdapterPosition(1).itemView).contains("宜兴紫砂壶 原矿西施壶"));
        Screens.clickItem(list, 1, R.id.ll_purchase);

        ShadowActivity chosen = shadowOf(sets);
        assertEquals(88, chosen.getResultCode());
        shadowOf(detail).receiveResult(asked.intent, chosen.getResultCode(), chosen.getResultIntent());
        assertEquals(2, orderLines(detail).length);
    }

    @Test
    public void accessoriesAreTotalledAsTickedAndNoneTickedIsRefused() {
        Screens.signIn();
        CommodityDetailActivity detail = CommodityDetailTest.open("1017", "0", "2004");
        TextView total = detail.findViewById(R.id.tv_combination_mountings);
        assertEquals("460.00", text(total));
        Screens.click(detail.findViewById(R.id.ll_purchase));
        assertEquals("至少选择一个配件！", Screens.toast());
        assertNull(shadowOf(detail).peekNextStartedActivity());

        RecyclerView accessories = detail.findViewById(R.id.recyclerView_combination_mountings);
        Screens.clickItem(accessories, 1, R.id.checkbox);
        Screens.clickItem(accessories, 2, R.id.checkbox);
        assertEquals("626.00", text(total));
        Screens.clickItem(accessories, 1, R.id.checkbox);
        assertEquals("548.00", text(total));
        Screens.click(detail.findViewById(R.id.ll_purchase));
        assertEquals(2, orderLines(detail).length);
    }

    /** A rebind of the set (as a scroll or refresh does) keeps its ticked accessory and its total. */
    @Test
    public void aTickedAccessoryKeepsItsTickAndTheTotalWhenItsSetIsBoundAgain() {
        CommodityDetailActivity detail = CommodityDetailTest.open("1017", "0", "2004");
        Screens.click(detail.findViewById(R.id.ll_more));
        CommodityCombinationActivity sets = startNext(detail, CommodityCombinationActivity.class);
        RecyclerView list = sets.findViewById(R.id.recyclerView_combination);
        Screens.clickItem(accessories(list), 1, R.id.checkbox);
        assertEquals("538.00", price(list, 0));

        list.getAdapter().notifyItemChanged(0);
        idleUntil(() -> !list.isComputingLayout() && !list.hasPendingAdapterUpdates());
        assertEquals("538.00", price(list, 0));
        assertTrue(((CheckBox) Screens.item(accessories(list), 1).findViewById(R.id.checkbox)).isChecked());
    }

    private static RecyclerView accessories(RecyclerView list) {
        return Screens.item(list, 0).findViewById(R.id.recyclerView_combination_combo);
    }

    /** The line ids that the detail page hands the order screen, once the server has put them. */
    private static String[] orderLines(CommodityDetailActivity detail) {
        idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        return order.getStringExtra("gcs").split(",");
    }

    private static String price(RecyclerView list, int set) {
        return text(list.findViewHolderForAdapterPosition(set).itemView.findViewById(R.id.tv_combination_price));
    }

    private static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }
}
