/*
 * Opens MainActivity on the categories tab and compares the texts of its two lists with
 * categories.json. The left list holds the first-level names and the right list the chosen
 * category's children. The first category is shown at start, and a tap on the third replaces the
 * right list.
 */
package com.shop.hsz88.ui.sort;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The categories tab lists the server's first-level categories on the left and the chosen
 * one's sub-categories on the right (categories.json).
 */
@RunWith(RobolectricTestRunner.class)
public class SortTabTest extends AppTest {

    @Test
    public void leftListsTheCategoriesAndAChoiceShowsItsSubCategories() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.foot_bar_classify));
        RecyclerView left = main.findViewById(R.id.rcv_sort_left);
        RecyclerView right = main.findViewById(R.id.rcv_sort_right);

        // Waiting for the first category's last child means the right list has its full reply
        // before both lists are compared.
        idleUntil(() -> Screens.texts(right).contains("花茶"));
        assertEquals(List.of("茶叶冲饮", "粮油米面", "新鲜水果", "文创手作"), Screens.texts(left));
        assertEquals(List.of("绿茶", "普洱", "花茶"), Screens.texts(right));

        // The third laid-out row, 新鲜水果, is expected to replace the right list with its two
        // sub-categories.
        Screens.click(left.getChildAt(2));
        idleUntil(() -> Screens.texts(right).contains("柑橘"));
        assertEquals(List.of("苹果", "柑橘"), Screens.texts(right));
    }
}
