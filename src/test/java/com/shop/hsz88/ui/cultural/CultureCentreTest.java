/*
 * Checks the culture centre screens against the server's columns, videos and themes. Each test
 * builds a centre activity, waits until its square fragment holds its four column fragments, and
 * reads adapter data from the lists through CultureTest's items. column and page reach a
 * fragment's view by its position, titles reads the title of each listed content, and map turns
 * beans into names so that whole lists compare in one assertion. The order of titles in each
 * expected list is the order the adapters hold.
 */
package com.shop.hsz88.ui.cultural;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalCenterActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalCenterNewActivity;
import com.shop.hsz88.ui.cultural.bean.CulturalCenterThemeBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendBean.CulturalRecommendListBean.RecommendListBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendLabelBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendTheme;
import com.shop.hsz88.ui.cultural.frgament.CulturalRecommendFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home tab's 文化中心 module opens the culture centre; its square lists the server's
 * columns (cultural.json) with each column's published contents newest first, its video tab the
 * videos and its venue tab the themes. The 关注 column asks for sign-in, then lists what the
 * user follows: the followed topics, and the contents of the followed authors and topics.
 */
@RunWith(RobolectricTestRunner.class)
public class CultureCentreTest extends CultureTest {

    @Test
    public void centreFromTheHomeModuleListsTheServersColumnsVideosAndThemes() {
        // No sign-in here, so every list checked in this test is one a signed-out user sees.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView modules = main.findViewById(R.id.home_view);
        // More than two modules must be bound, since the module at position 2 is tapped next.
        idleUntil(() -> modules.getAdapter() != null && modules.getAdapter().getItemCount() > 2);
        Screens.clickItem(modules, 2, 0);
        CulturalCenterNewActivity centre = startNext(main, CulturalCenterNewActivity.class);

        // The centre's first fragment is the square, which hosts the column fragments as its
        // children.
        Fragment square = centre.getSupportFragmentManager().getFragments().get(0);
        // Four child fragments means one per column, 关注 included.
        idleUntil(() -> square.getChildFragmentManager().getFragments().size() == 4);
        assertEquals(List.of("关注", "非遗匠心", "舌尖风物", "乡村影像"), Screens.texts(square.getView().findViewById(R.id.tab_title)));
        // The pager opens on position 1, the first column after 关注.
        assertEquals(1, ((ViewPager) square.getView().findViewById(R.id.vp_content)).getCurrentItem());
        assertEquals(List.of("景德镇：千年窑火不熄", "苏绣：一根丝线劈成六十四份"), titles(column(square, 1), 2));
        assertEquals(List.of("西湖边的一杯龙井", "五常大米为什么香", "普洱茶饼是怎样压成的"), titles(column(square, 2), 3));

        // page switches the centre's pager to tab 1 before reading it, so the video page exists
        // when four items are awaited.
        List<RecommendListBean> videos = items(page(centre, 1).findViewById(R.id.rv_goods_list), 4);
        assertEquals(List.of("龙井采茶的一天", "普洱茶饼是怎样压成的", "苏绣：一根丝线劈成六十四份", "洛川果园的秋天"),
                map(videos, RecommendListBean::getTitle));
        // The first video's thumbnail is the address of its video file on the test server.
        assertEquals(server.getUrl() + "video/v501.mp4", videos.get(0).getThumbnail());
        List<CulturalCenterThemeBean.ThemeBean> themes = items(page(centre, 2).findViewById(R.id.rv_goods_list), 3);
        assertEquals(List.of("茶香中国", "匠心手作", "田间风物"), map(themes, CulturalCenterThemeBean.ThemeBean::getThemeName));
    }

    @Test
    public void followedColumnAsksForSignInThenListsTheFollowedTopicsAndContents() {
        // Opened directly and signed out, so the 关注 column can show its sign-in panel.
        CulturalCenterNewActivity centre = Robolectric.buildActivity(CulturalCenterNewActivity.class).setup().get();
        Fragment square = centre.getSupportFragmentManager().getFragments().get(0);
        idleUntil(() -> square.getChildFragmentManager().getFragments().size() == 4);
        View followed = column(square, 0);
        // While signed out, the sign-in panel shows and the content list is hidden.
        assertEquals(View.VISIBLE, followed.findViewById(R.id.rl_no_login).getVisibility());
        assertEquals(View.GONE, followed.findViewById(R.id.refreshLayout).getVisibility());

        // The panel's button leads to sign-in, which Screens completes with the centre as the
        // screen to return to.
        Screens.click(followed.findViewById(R.id.btn_go));
        Screens.signInFrom(centre);
        // user 10001 follows author 10002 and the topic 手艺人
        assertEquals(List.of("手艺人"),
                map(CultureTest.<CulturalRecommendLabelBean>items(followed.findViewById(R.id.rv_labels), 1), CulturalRecommendLabelBean::getName));
        // Six contents come from the followed author and the followed topic together.
        assertEquals(List.of("五常大米为什么香", "普洱茶饼是怎样压成的", "景德镇：千年窑火不熄", "苏绣：一根丝线劈成六十四份",
                "赣南脐橙的种植手记", "洛川果园的秋天"), titles(followed, 6));
    }

    /** CulturalCenterActivity, which nothing opens: its columns and theme strip come from getCultureThemeAndColumn. */
    @Test
    public void olderCentreTakesItsColumnsAndThemesFromThemeAndColumn() {
        CulturalCenterActivity centre = Robolectric.buildActivity(CulturalCenterActivity.class).setup().get();
        // The older centre's theme strip holds two themes.
        List<CulturalRecommendTheme.ThemeBean> themes = items(centre.findViewById(R.id.rv_cultural), 2);
        assertEquals(List.of("茶香中国", "匠心手作"), map(themes, CulturalRecommendTheme.ThemeBean::getThemeName));
        assertEquals(List.of("关注", "非遗匠心", "舌尖风物", "乡村影像"), Screens.texts(centre.findViewById(R.id.tab_title)));
        // The column contents load after setup, so the test waits for a known title to appear
        // under the pager.
        idleUntil(() -> Screens.texts(centre.findViewById(R.id.vp_content)).contains("景德镇：千年窑火不熄"));
    }

    private static View column(Fragment square, int index) {
        // Child fragments are taken in tab order, with 关注 at index 0.
        return ((CulturalRecommendFragment) square.getChildFragmentManager().getFragments().get(index)).getView();
    }

    private static View page(CulturalCenterNewActivity centre, int index) {
        ((ViewPager) centre.findViewById(R.id.vp_content)).setCurrentItem(index);
        return centre.getSupportFragmentManager().getFragments().get(index).getView();
    }

    private static List<String> titles(View column, int count) {
        // items waits until the list holds count beans, so titles returns only once they are
        // loaded.
        return map(CultureTest.<RecommendListBean>items(column.findViewById(R.id.rv_goods_list), count), RecommendListBean::getTitle);
    }

    /**
     * Names keep the order of the items, so an assertion compares order as well as content.
     */
    private static <T> List<String> map(List<T> items, Function<T, String> name) {
        List<String> out = new ArrayList<>();
        for (T item : items) out.add(name.apply(item));
        return out;
    }
}
