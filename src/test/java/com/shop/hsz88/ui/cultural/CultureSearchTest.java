/*
 * Runs the cultural search flow in Robolectric against the stub server. In the first test, the
 * centre's top button opens the search screen, which must list the server's hot topics. A typed
 * keyword is saved to the shared-preference search history and opens the results screen, whose
 * three ViewPager tabs are read through their fragments' lists. A tap on a content result then
 * opens the essay screen. The second test checks that an empty keyword only toasts, and that
 * tapping a topic searches its name; page and titles select a tab before reading that tab's list.
 */
package com.shop.hsz88.ui.cultural;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.cultural.activity.CulturalCenterNewActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalContextActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalSearchActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalSearchResultActivity;
import com.shop.hsz88.ui.cultural.bean.CulturalHotTopicBean;
import com.shop.hsz88.ui.cultural.bean.CulturalSearchResultBean.SearchResultBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The centre's search shows the server's hot topics; a keyword opens the results in three
 * tabs (all, goods, contents) from the server's search; a content result opens its essay.
 */
@RunWith(RobolectricTestRunner.class)
public class CultureSearchTest extends CultureTest {

    @Test
    public void searchFromTheCentreListsTheServersGoodsAndContentsAndOpensAnEssay() {
        // setup() carries the activity through create, start and resume, so its views exist and
        // its first requests are sent.
        CulturalCenterNewActivity centre = Robolectric.buildActivity(CulturalCenterNewActivity.class).setup().get();
        // In this layout, the view with id top_view_share is the one that leads to the search
        // screen.
        Screens.click(centre.findViewById(R.id.top_view_share));
        CulturalSearchActivity search = startNext(centre, CulturalSearchActivity.class);
        // items waits until at least three topics are bound, so the name check runs only after the
        // server's reply and fixes its order.
        List<CulturalHotTopicBean> topics = items(search.findViewById(R.id.rv_cultural_topic), 3);
        assertEquals("春茶季", topics.get(0).getName());

        ((TextView) search.findViewById(R.id.et_search)).setText("龙井");
        Screens.click(search.findViewById(R.id.tv_search));
        // One search leaves the history string as the keyword followed by a single comma.
        assertEquals("龙井,", SPStaticUtils.getString("search_cultural_history"));
        CulturalSearchResultActivity results = startNext(search, CulturalSearchResultActivity.class);
        // Tab 0 lists all three results, goods first. Tabs 1 and 2 split them into one goods
        // result and two contents (3 = 1 + 2).
        assertEquals(List.of("西湖龙井 明前特级绿茶", "龙井采茶的一天", "西湖边的一杯龙井"), titles(results, 0, 3));
        assertEquals(List.of("西湖龙井 明前特级绿茶"), titles(results, 1, 1));
        assertEquals(List.of("龙井采茶的一天", "西湖边的一杯龙井"), titles(results, 2, 2));

        // On the contents tab, position 1 is the second content, and its id reaches the essay.
        Screens.clickItem(page(results, 2).getView().findViewById(R.id.rv_goods_list), 1, 0);
        CulturalContextActivity essay = startNext(results, CulturalContextActivity.class);
        assertEquals("601", essay.getIntent().getStringExtra("contentId"));
    }

    @Test
    public void blankKeywordIsRefusedAndAHotTopicIsSearched() {
        CulturalSearchActivity search = Robolectric.buildActivity(CulturalSearchActivity.class).setup().get();
        Screens.click(search.findViewById(R.id.tv_search));
        assertEquals("搜索不能为空", toast());
        // A null next activity shows that the refusal started nothing, not even the results
        // screen.
        assertEquals(null, shadowOf(search).getNextStartedActivity());

        RecyclerView topics = search.findViewById(R.id.rv_cultural_topic);
        // Waits for more than two topics so that position 2 exists before it is clicked.
        idleUntil(() -> topics.getAdapter().getItemCount() > 2);
        Screens.clickItem(topics, 2, 0);
        CulturalSearchResultActivity results = startNext(search, CulturalSearchResultActivity.class);
        // The third topic's name is handed on as the searchKey extra.
        assertEquals("手艺人", results.getIntent().getStringExtra("searchKey"));
    }

    /**
     * Selecting the tab first lets the pager attach that page. The lookup assumes the fragment
     * manager lists the pages in tab order.
     */
    private static Fragment page(CulturalSearchResultActivity results, int index) {
        ((ViewPager) results.findViewById(R.id.vp_content)).setCurrentItem(index);
        return results.getSupportFragmentManager().getFragments().get(index);
    }

    /**
     * Every tab shares the list id rv_goods_list. Titles come back in adapter order, after waiting
     * for count items.
     */
    private static List<String> titles(CulturalSearchResultActivity results, int tab, int count) {
        List<String> out = new ArrayList<>();
        for (SearchResultBean r : CultureTest.<SearchResultBean>items(page(results, tab).getView().findViewById(R.id.rv_goods_list), count)) {
            out.add(r.getTitle());
        }
        return out;
    }
}
