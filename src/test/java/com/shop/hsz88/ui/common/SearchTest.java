/*
 * Exercises the two goods searches: the home tab's search bar, which opens CulturalSearchActivity
 * and its result tabs, and SearchGoodsActivity, which opens GoodListActivity. Results are read as
 * titles from the lists once the server has answered. Re-resuming a search screen shows the
 * history it stored, and the history preference is seeded or cleared directly to check empty words
 * and clearing.
 */
package com.shop.hsz88.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.cultural.activity.CulturalSearchActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalSearchResultActivity;
import com.shop.hsz88.ui.cultural.frgament.CulturalSearchResultFragment;
import com.shop.hsz88.ui.home.activity.GoodListActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.shop.hsz88.ui.home.GoodsListsTest.titles;

/**
 * The home tab's search bar (CulturalSearchActivity, its goods results) and SearchGoodsActivity
 * (hot words, history kept on the device, results by keyword with their sort), against the
 * server's goods search (goods.json: "茶" finds the 7 tea goods and the tea cup).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTest {

    @Test
    public void homeSearchBarFindsGoodsAndKeepsTheWord() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.ll_search_bg));
        ActivityController<CulturalSearchActivity> search = Robolectric.buildActivity(CulturalSearchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ((TextView) search.get().findViewById(R.id.et_search)).setText("龙井");
        // tv_search submits the typed word and opens CulturalSearchResultActivity.
        Screens.click(search.get().findViewById(R.id.tv_search));
        CulturalSearchResultActivity results = startNext(search.get(), CulturalSearchResultActivity.class);
        // The result activity holds one fragment per type; goodsTab picks the goods tab.
        RecyclerView goods = goodsTab(results).getView().findViewById(R.id.rv_goods_list);
        idleUntil(() -> titles(goods).size() == 1);
        assertEquals(List.of("西湖龙井 明前特级绿茶"), titles(goods));

        // Pausing and resuming makes the search screen show its stored history again, now holding
        // the word just searched.
        search.pause().resume();
        assertEquals(List.of("龙井"), Screens.texts(search.get().findViewById(R.id.fl_search_history)));
    }

    @Test
    public void searchGoodsShowsHotWordsAndSortsTheResultsAndKeepsTheWord() {
        ActivityController<SearchGoodsActivity> search = Robolectric.buildActivity(SearchGoodsActivity.class).setup();
        // The hot words come from the server once the activity is set up.
        assertEquals(List.of("1县1特", "千度真1县1特", "好实再"), Screens.texts(search.get().findViewById(R.id.fl_hot_search)));
        ((TextView) search.get().findViewById(R.id.et_search)).setText(" 茶 ");
        // The word is typed with spaces around it; the history below shows it trimmed.
        Screens.click(search.get().findViewById(R.id.tv_search));
        GoodListActivity list = startNext(search.get(), GoodListActivity.class);
        RecyclerView goods = list.findViewById(R.id.recycler);
        // The search matches seven goods, the tea cup among them.
        idleUntil(() -> titles(goods).size() == 7);
        // an emptied field is refused and the list keeps its word for the sort below
        TextView field = list.findViewById(R.id.tv_hint_search);
        // Emptying the list's own search field and pressing search gives the empty-word toast; the
        // list keeps the keyword it was opened with.
        field.setText("");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索不能为空", ShadowToast.getTextOfLatestToast());

        // Sorting by sales reloads the same keyword; the wait holds until the first title changes
        // to the top seller.
        Screens.click(list.findViewById(R.id.tv_sales_volume));
        idleUntil(() -> titles(goods).size() == 7 && titles(goods).get(0).startsWith("云南"));
        assertEquals(List.of("云南普洱熟茶饼 357g", "西湖龙井 明前特级绿茶", "福州茉莉花茶 飘雪", "安吉白茶 雨前一级",
                "信阳毛尖 明前头采", "勐海古树生普 春茶", "景德镇青花瓷茶杯 手绘"), titles(goods));
        // each item shows its title, after its marketing tags (拼一拼)
        assertTrue(Screens.texts(goods).contains("拼一拼云南普洱熟茶饼 357g"));

        search.pause().resume();
        assertEquals(List.of("茶"), Screens.texts(search.get().findViewById(R.id.fl_search_history)));
    }

    @Test
    public void anEmptyWordIsRefusedAndTheHistoryClears() {
        // History is stored as a comma-separated string with a trailing comma; only the two words
        // are shown.
        SPStaticUtils.put("search_history", "茶,大米,");
        ActivityController<SearchGoodsActivity> search = Robolectric.buildActivity(SearchGoodsActivity.class).setup();
        assertEquals(List.of("茶", "大米"), Screens.texts(search.get().findViewById(R.id.fl_search_history)));
        ((TextView) search.get().findViewById(R.id.et_search)).setText("  ");
        // A word of spaces counts as empty: a toast, and no activity is started.
        Screens.click(search.get().findViewById(R.id.tv_search));
        assertEquals("搜索不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search.get()).getNextStartedActivity());

        // Clearing empties both the shown history and the stored string.
        Screens.click(search.get().findViewById(R.id.iv_clear_history));
        assertEquals(List.of(), Screens.texts(search.get().findViewById(R.id.fl_search_history)));
        assertEquals("", SPStaticUtils.getString("search_history"));
    }

    /**
     * Scans the result activity's fragments for the CulturalSearchResultFragment whose type
     * argument is 1, failing the test when none matches.
     */
    private static CulturalSearchResultFragment goodsTab(CulturalSearchResultActivity results) {
        for (Fragment f : results.getSupportFragmentManager().getFragments()) {
            if (f instanceof CulturalSearchResultFragment && f.getArguments().getInt("type") == 1) {
                return (CulturalSearchResultFragment) f;
            }
        }
        throw new AssertionError("no goods tab");
    }
}
