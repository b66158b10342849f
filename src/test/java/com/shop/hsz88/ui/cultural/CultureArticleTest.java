/*
 * Exercises the culture essay screen against the test server. Each test signs in, opens an essay,
 * acts on its views, and then checks both the screen and the server's JSON, which api fetches
 * again. Server-side checks therefore prove that each action was sent, not only drawn on the
 * screen. firstComment reads back the newest comment of essay 601, and row finds a visible comment
 * row by its text so that its own buttons can be tapped.
 */
package com.shop.hsz88.ui.cultural;

import static com.shop.hsz88.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalContextActivity;
import com.shop.hsz88.ui.cultural.dialog.NoAllowCommentDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * An essay of the home tab's recommends opens CulturalContextActivity with the server's
 * essay (601: title, author, place, topic, goods) and its comments newest first; the signed-in
 * user's like, favourite, comment and reply reach the server and show; share hands the essay's
 * link to the sharing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CultureArticleTest extends CultureTest {

    @Test
    public void essayShowsTheServersArticleAndTheUsersLikeFavouriteCommentAndReplyReachTheServer() {
        Screens.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The recommend list may not exist before the home tab is laid out, so the null check
        // comes first; four children means its essays are bound.
        idleUntil(() -> main.findViewById(R.id.recyclerView_recommend_essay) != null
                && ((RecyclerView) main.findViewById(R.id.recyclerView_recommend_essay)).getChildCount() == 4);
        Screens.clickItem(main.findViewById(R.id.recyclerView_recommend_essay), 0, 0);
        CulturalContextActivity article = startNext(main, CulturalContextActivity.class);
        TextView title = article.findViewById(R.id.tv_title);
        ExpandableListView comments = article.findViewById(R.id.detail_page_lv_comment);
        // The title is filled and two top-level comments are shown before anything is checked.
        idleUntil(() -> title.length() > 0 && comments.getExpandableListAdapter().getGroupCount() == 2);
        // The total of 4 is larger than the 2 groups shown, because the second comment's 2 replies
        // stay folded behind 展开2条回复.
        assertTrue(Screens.texts(article.findViewById(R.id.rv_commodity)).containsAll(List.of("西湖边的一杯龙井", "山水行者",
                "浙江省杭州市", "春茶季", "西湖龙井 明前特级绿茶", "共4条评论", "明前茶最是鲜爽", "好想去西湖边喝一杯", "展开2条回复")));
        // The like count starts at 1, so the user's like below must raise it to 2.
        assertEquals("1", text(article, R.id.tv_likeNumber));

        Screens.click(article.findViewById(R.id.iv_like));
        idleUntil(() -> "2".equals(text(article, R.id.tv_likeNumber)));
        Screens.click(article.findViewById(R.id.iv_collect));
        idleUntil(() -> "1".equals(text(article, R.id.tv_collectNumber)));
        // The server's copy of the essay must now show this user's like and favourite and the
        // raised like count.
        JsonObject detail = api("honghu-activity-service/activity/culture/content/detail?contentId=601").getAsJsonObject();
        assertEquals(1, detail.get("isLike").getAsInt());
        assertEquals(2, detail.get("likeNumber").getAsInt());
        assertEquals(1, detail.get("isCollect").getAsInt());

        // Tapping the comment bar opens the input before the text is typed.
        Screens.click(article.findViewById(R.id.ll_comment_like));
        ((TextView) article.findViewById(R.id.et_edit)).setText("写得真好");
        Screens.click(article.findViewById(R.id.tv_send));
        // The new comment adds a third group and raises the total from 4 to 5.
        idleUntil(() -> comments.getExpandableListAdapter().getGroupCount() == 3);
        assertEquals("共5条评论", text(article, R.id.tv_comment_title));
        // The server lists comments newest first, so the first entry must be the one just sent.
        assertEquals("写得真好", firstComment());

        // The second comment's replies are expanded through its own button, found by its text.
        Screens.click(row(comments, "好想去西湖边喝一杯").findViewById(R.id.tv_more_comment));
        // The new comment took group 0, so the comment that was at index 1 is now at index 2.
        idleUntil(() -> comments.getExpandableListAdapter().getChildrenCount(2) == 2);
        // The leading space in " 回复 山水行者" is part of the reply row's text as shown.
        assertTrue(Screens.texts(comments).containsAll(List.of("欢迎来杭州！", "一定去！", " 回复 山水行者")));
        // Tapping the comment itself aims the next text at it as a reply.
        Screens.click(row(comments, "好想去西湖边喝一杯").findViewById(R.id.rl_comment_fa));
        ((TextView) article.findViewById(R.id.et_edit)).setText("明前的最好");
        Screens.click(article.findViewById(R.id.tv_send));
        idleUntil(() -> comments.getExpandableListAdapter().getChildrenCount(2) == 3);
        // The new reply is third, at index 2, after the two existing ones, so the server keeps
        // replies oldest first.
        assertEquals("明前的最好", api("honghu-activity-service/activity/culture/replay/comments?id=1&pageNum=1&pageSize=10")
                .getAsJsonObject().getAsJsonArray("list").get(2).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void shareHandsTheEssaysLinkToTheSharingStandIn() {
        Screens.signIn();
        CulturalContextActivity article = essay("602");
        Screens.click(article.findViewById(R.id.top_view_share));
        // The share dialog's views come up asynchronously, so the test waits for the option before
        // tapping it.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.weixin_layout) != null);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.weixin_layout));
        // The started activity is a chooser, and the real send intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(article).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text itself is the assertion message, so a failure prints it. It must carry essay
        // 602's id and the referrer id QD10001, which ends with the signed-in user's id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains("contentId=602&referrerId=QD10001"));
    }

    /** The checks: a blank comment is refused on the screen, closed comments show their dialog, an unknown essay the server's message. */
    @Test
    public void blankCommentClosedCommentsAndUnknownEssayAreRefused() {
        Screens.signIn();
        CulturalContextActivity article = essay("603");
        // The comment bar is opened, and send is tapped with the input still empty.
        Screens.click(article.findViewById(R.id.ll_comment_like));
        Screens.click(article.findViewById(R.id.tv_send));
        assertEquals("表达你的态度再评论吧", toast());

        // Essay 604 has comments closed, so the same tap brings up NoAllowCommentDialog instead of
        // the input.
        CulturalContextActivity closed = essay("604");
        Screens.click(closed.findViewById(R.id.ll_comment_like));
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoAllowCommentDialog);
        // The comment input stays hidden while the dialog shows.
        assertEquals(View.GONE, closed.findViewById(R.id.rl_comment_bg).getVisibility());

        // The essay is opened straight by its extra; id 701 is one the server does not serve.
        open(CulturalContextActivity.class, "contentId", "701");
        idleUntil(() -> "内容不存在或未发布".equals(toast()));
    }

    private static String firstComment() {
        // Only the first page of ten is read, which suffices because index 0 holds the newest
        // comment.
        return api("honghu-activity-service/activity/culture/topic/getComments?contentId=601&pageNum=1&pageSize=10")
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("content").getAsString();
    }

    /** The row of the comments list that shows this text. */
    private static View row(ExpandableListView comments, String text) {
        // Only rows laid out at present are children of the list. A row scrolled out of view is
        // not found, and the error lists the texts that are visible.
        for (int i = 0; i < comments.getChildCount(); i++) {
            if (Screens.texts(comments.getChildAt(i)).contains(text)) return comments.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + Screens.texts((ViewGroup) comments));
    }
}
