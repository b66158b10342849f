/*
 * Checks topic and theme screens against the stub server, whose state the follow steps change and
 * the api helper reads back with the signed-in token. An essay's label opens its topic, which
 * shows contents, a header and members; following it raises the member count on screen and on the
 * server. The centre's third tab lists venues; the first one opens a theme whose column fragments
 * list contents with goods, and following the theme raises its follower count. The older theme
 * screen is opened directly and sorted both ways, and unknown ids must toast the server's
 * refusals.
 */
package com.shop.hsz88.ui.cultural;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.cultural.activity.CulturalCenterNewActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalContextActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalRecommendThemeActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalRecommendThemeNewActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalTopicActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalTopicMemberActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalVideoActivity;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendBean.CulturalRecommendListBean.RecommendListBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeColumnContextBean.ColumnContextBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextBean.ThemeContextBean;
import com.shop.hsz88.ui.cultural.bean.CulturalTopicMemberBean;
import com.shop.hsz88.ui.cultural.frgament.CulturalCenterThemeFragment;
import com.shop.hsz88.ui.cultural.frgament.CulturalThemeColumnFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An essay's topic opens CulturalTopicActivity with the server's topic, its contents and
 * members; the centre's venue tab opens a theme (CulturalRecommendThemeNewActivity) with one
 * CulturalThemeColumnFragment per timeline. Following a topic or a theme changes the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CultureTopicThemeTest extends CultureTest {

    @Test
    public void topicOfAnEssayShowsItsContentsAndMembersAndAFollowJoinsIt() {
        // Signing in comes first because following needs a token, and api sends the stored one.
        Screens.signIn();
        // essay waits until the title is filled, so the label belongs to the loaded detail.
        CulturalContextActivity essay = essay("602");
        Screens.click(essay.findViewById(R.id.ll_label_name));
        CulturalTopicActivity topic = startNext(essay, CulturalTopicActivity.class);
        // Waits for three contents; the titles then pin the server's order.
        List<RecommendListBean> contents = items(topic.findViewById(R.id.rv_goods_list), 3);
        assertEquals(List.of("五常大米为什么香", "赣南脐橙的种植手记", "洛川果园的秋天"), titles(contents));
        // Polled rather than asserted once, so the header passes whenever its texts land: name,
        // member count of 1, description and the follow label.
        idleUntil(() -> Screens.texts(topic.findViewById(R.id.appBar)).containsAll(List.of("我的家乡味", "1名成员", "家乡的味道，一辈子忘不了。", "＋ 关注")));

        Screens.click(topic.findViewById(R.id.tv_follow));
        // Following adds the signed-in user, taking the member count from 1 to 2.
        idleUntil(() -> "2名成员".equals(((TextView) topic.findViewById(R.id.tv_joinNum)).getText().toString()));
        assertEquals("已关注", ((TextView) topic.findViewById(R.id.tv_follow)).getText().toString());
        // A fresh GET for topic 12, the topic this essay opened, shows the follow was stored on
        // the server, not only drawn in the view.
        JsonObject detail = api("honghu-activity-service/activity/culture/topic/detail?topicId=12").getAsJsonObject();
        assertEquals(1, detail.get("isConcern").getAsInt());

        Screens.click(topic.findViewById(R.id.ll_topic_member));
        CulturalTopicMemberActivity members = startNext(topic, CulturalTopicMemberActivity.class);
        List<String> names = new ArrayList<>();
        // Expects two member nicknames, in the server's order.
        for (CulturalTopicMemberBean.MemberBean m : CultureTest.<CulturalTopicMemberBean.MemberBean>items(members.findViewById(R.id.rv_list), 2)) {
            names.add(m.getNickname());
        }
        assertEquals(List.of("山水行者", "茶香小筑"), names);
    }

    @Test
    public void themeOfTheVenueTabShowsItsTimelinesAndAFollowCountsIt() {
        Screens.signIn();
        CulturalCenterNewActivity centre = Robolectric.buildActivity(CulturalCenterNewActivity.class).setup().get();
        ((ViewPager) centre.findViewById(R.id.vp_content)).setCurrentItem(2);
        Fragment venues = fragment(centre, CulturalCenterThemeFragment.class, 0);
        // Waits for three venues before clicking position 0, so the click never lands on an empty
        // list.
        items(venues.getView().findViewById(R.id.rv_goods_list), 3);
        Screens.clickItem(venues.getView().findViewById(R.id.rv_goods_list), 0, 0);
        CulturalRecommendThemeNewActivity theme = startNext(centre, CulturalRecommendThemeNewActivity.class);
        // The first column fragment belongs to the theme's first timeline.
        Fragment column = fragment(theme, CulturalThemeColumnFragment.class, 0);
        // Reads the whole window: the theme name, description, a follower count of 1 and both
        // timeline names.
        assertTrue(Screens.texts(theme.getWindow().getDecorView()).containsAll(List.of("茶香中国", "从西湖到勐海，走访中国的茶山。", "1", "茶山", "茶饼")));
        // The column's content list is looked up only once its view exists.
        idleUntil(() -> column.getView().findViewById(R.id.rv_coupon_list) != null);
        View contentList = column.getView().findViewById(R.id.rv_coupon_list);
        List<ColumnContextBean> contents = items(contentList, 2);
        assertEquals("西湖边的一杯龙井", contents.get(0).getTitle());
        // The first content also carries its goods, and the first goods name is checked.
        assertEquals("西湖龙井 明前特级绿茶", contents.get(0).getGoodsList().get(0).getName());

        Screens.click(theme.findViewById(R.id.tv_follow));
        idleUntil(() -> "已关注".equals(((TextView) theme.findViewById(R.id.tv_follow)).getText().toString()));
        // Following takes the follower count from 1 to 2.
        assertEquals("2", ((TextView) theme.findViewById(R.id.tv_followed_nub)).getText().toString());
        // The brief for theme 21 confirms the server now counts 2 followers.
        assertEquals(2, api("honghu-activity-service/activity/culture/theme/brief?themeId=21").getAsJsonObject().get("userTotal").getAsInt());

        // Clicks the card view of the second content, which opens as a video with id 501.
        Screens.clickItem(contentList, 1, R.id.cv_theme_context);
        assertEquals("501", startNext(theme, CulturalVideoActivity.class).getIntent().getStringExtra("contentId"));
    }

    /** CulturalRecommendThemeActivity, which nothing opens (its start() opens the newer screen): contents by timeline, in either order. */
    @Test
    public void olderThemeScreenGroupsTheContentsByTimelineInEitherOrder() {
        // Both extras are strings, so open puts them with the String overload.
        CulturalRecommendThemeActivity theme = open(CulturalRecommendThemeActivity.class, "themeId", "21", "themeName", "茶香中国");
        // items casts its view to RecyclerView, so vp_content is a RecyclerView here, holding one
        // group per timeline.
        List<ThemeContextBean> groups = items(theme.findViewById(R.id.vp_content), 2);
        assertEquals(List.of("茶山", "茶饼"), timelines(groups));
        // The header counts all three contents across both timelines.
        assertEquals("全部文章(3)", ((TextView) theme.findViewById(R.id.tv_contentCount)).getText().toString());
        assertEquals("龙井采茶的一天", groups.get(0).getContents().get(0).getTitle());

        // Toggling the order must change both the label and the first group's first content; both
        // are polled together because the list reloads after the tap.
        Screens.click(theme.findViewById(R.id.ll_time));
        idleUntil(() -> "倒序排列".equals(((TextView) theme.findViewById(R.id.tv_time)).getText().toString())
                && CultureTest.<ThemeContextBean>items(theme.findViewById(R.id.vp_content), 2).get(0).getContents().get(0).getTitle().equals("西湖边的一杯龙井"));
    }

    /** The server's refusals show: an unknown topic, an unknown theme. */
    @Test
    public void unknownTopicAndThemeShowTheServersMessage() {
        // Topic 99 is unknown to the stub server, and its name extra is just a placeholder.
        open(CulturalTopicActivity.class, "topicName", "?", "topicId", "99");
        idleUntil(() -> Screens.toasted("话题不存在"));
        open(CulturalRecommendThemeNewActivity.class, "themeId", "99");
        // the topic screen's second refusal may come after the theme's: any toast shown, not the latest
        idleUntil(() -> Screens.toasted("专题不存在"));
    }

    /**
     * Content titles in adapter order.
     */
    private static List<String> titles(List<RecommendListBean> items) {
        List<String> out = new ArrayList<>();
        for (RecommendListBean item : items) out.add(item.getTitle());
        return out;
    }

    /**
     * Timeline names in group order.
     */
    private static List<String> timelines(List<ThemeContextBean> groups) {
        List<String> out = new ArrayList<>();
        for (ThemeContextBean g : groups) out.add(g.getTimelineName());
        return out;
    }
}
