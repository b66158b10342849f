/*
 * Plays cultural videos in Robolectric against the stub server. From the home screen, the first
 * recommended video opens the single video screen. Its VideoView must point at the served file,
 * which is also fetched and compared byte for byte with the stub's file. Taps on the frame toggle
 * play and pause, and the comment panel and goods dialog must show the server's data. From the
 * centre's video tab, the second video opens a paged list of three, whose middle page autoplays,
 * pauses on a click, sends a like to the server and lists its comments.
 */
package com.shop.hsz88.ui.cultural;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalCenterNewActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalVideoActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalVideoNewActivity;
import com.shop.hsz88.ui.cultural.bean.CulturalContextBean;
import com.shop.hsz88.ui.cultural.frgament.CulturalCenterVideoFragment;
import com.shop.hsz88.widgets.video.utils.view.widgets.MyVideoPlayer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

/**
 * A video of the home tab's recommends opens CulturalVideoActivity, which hands the video
 * file that the server serves to its player; a tap on the picture plays and pauses it; the
 * comment panel lists the server's comments and the goods dialog the video's goods. The centre's
 * video tab opens the swiped pager CulturalVideoNewActivity on the video and its neighbours,
 * whose player a tap pauses and whose comment panel lists the server's comments.
 */
@RunWith(RobolectricTestRunner.class)
public class CultureVideoTest extends CultureTest {

    @Test
    public void homeVideoPlaysTheServedFileAndShowsItsCommentsAndGoods() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getChildCount counts laid-out rows, so this waits until all three recommends are drawn.
        idleUntil(() -> main.findViewById(R.id.recyclerView_recommend_video) != null
                && ((RecyclerView) main.findViewById(R.id.recyclerView_recommend_video)).getChildCount() == 3);
        Screens.clickItem(main.findViewById(R.id.recyclerView_recommend_video), 0, 0);
        CulturalVideoActivity video = startNext(main, CulturalVideoActivity.class);
        // A filled title means the video's detail reply has arrived and the texts below are bound.
        idleUntil(() -> ((TextView) video.findViewById(R.id.tv_title)).length() > 0);
        // Expects the title, author, place and topic, plus the counters 1 and 2.
        assertTrue(Screens.texts(video.getWindow().getDecorView()).containsAll(List.of("龙井采茶的一天", "山水行者", "浙江省杭州市", "春茶季", "1", "2")));

        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.videoView));
        // Content 501's file sits under video/ on the stub server.
        String url = server.getUrl() + "video/v501.mp4";
        assertEquals(url, player.getVideoURIString());
        // Fetches the URL separately to prove the server really serves an mp4 with the stub file's
        // exact bytes.
        HttpURLConnection file = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = file.getInputStream()) {
            assertEquals("video/mp4", file.getContentType());
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/video.mp4")), in.readAllBytes());
        }

        // The first tap starts playback and hides the play icon; the second pauses it and shows
        // the icon again.
        tap(video.findViewById(R.id.rl_video));
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertEquals(View.GONE, video.findViewById(R.id.iv_cultural_video_play).getVisibility());
        tap(video.findViewById(R.id.rl_video));
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        assertEquals(View.VISIBLE, video.findViewById(R.id.iv_cultural_video_play).getVisibility());

        // This opens the comment panel, whose header counts 2 and lists both comments.
        Screens.click(video.findViewById(R.id.ll_comment_like));
        assertEquals(View.VISIBLE, video.findViewById(R.id.rl_comment_bg).getVisibility());
        assertTrue(Screens.texts(video.findViewById(R.id.ll_comment_bg)).containsAll(List.of("共2条评论", "采茶姑娘辛苦了", "画面好美")));

        Screens.click(video.findViewById(R.id.iv_goods_recommend));
        // The goods dialog is polled because it shows after its reply arrives.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Waits for two goods and checks the second one's name.
        List<CulturalContextBean.goodsVOSBean> goods = items(ShadowDialog.getLatestDialog().findViewById(R.id.rv_goods_list), 2);
        assertEquals("安吉白茶 雨前一级", goods.get(1).getName());
    }

    @Test
    public void videoTabOpensThePagerOnTheVideoAndItsNeighboursAndALikeReachesTheServer() {
        CulturalCenterNewActivity centre = Robolectric.buildActivity(CulturalCenterNewActivity.class).setup().get();
        RecyclerView videos = fragment(centre, CulturalCenterVideoFragment.class, 0).getView().findViewById(R.id.rv_goods_list);
        // Waits for four videos, then opens position 1.
        items(videos, 4);
        Screens.clickItem(videos, 1, 0);
        CulturalVideoNewActivity pager = startNext(centre, CulturalVideoNewActivity.class);
        RecyclerView pages = pager.findViewById(R.id.rv_page2);
        // The pager holds the clicked video and one neighbour on each side, so the clicked one
        // sits at position 1 and must be laid out first.
        idleUntil(() -> pages.getAdapter() != null && pages.findViewHolderForAdapterPosition(1) != null);
        assertEquals(3, pages.getAdapter().getItemCount());
        View current = pages.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(Screens.texts(current).containsAll(List.of("普洱茶饼是怎样压成的", "茶香小筑", "云南省普洱市")));
        MyVideoPlayer player = current.findViewById(R.id.videoView);
        // MyVideoPlayer holds its VideoView as child 0.
        ShadowVideoView playing = shadowOf((VideoView) player.getChildAt(0));
        assertEquals(server.getUrl() + "video/v502.mp4", playing.getVideoURIString());
        // The current page starts playing without any tap.
        assertEquals(ShadowVideoView.START, playing.getCurrentVideoState());
        Screens.click(player);
        assertEquals(ShadowVideoView.PAUSE, playing.getCurrentVideoState());

        // Signing in first lets the like reach the server with a token; the like count goes from 0
        // to 1.
        Screens.signIn();
        Screens.click(current.findViewById(R.id.ll_like));
        idleUntil(() -> "1".equals(((TextView) current.findViewById(R.id.tv_likeNumber)).getText().toString()));
        // Content 502's detail reports isLike 1 for the signed-in user.
        assertEquals(1, api("honghu-activity-service/activity/culture/content/detail?contentId=502").getAsJsonObject().get("isLike").getAsInt());
        Screens.click(current.findViewById(R.id.ll_comment));
        ExpandableListView comments = pager.findViewById(R.id.detail_page_lv_comment);
        // Waits for two top-level comment groups before reading their texts.
        idleUntil(() -> comments.getExpandableListAdapter().getGroupCount() == 2);
        assertTrue(Screens.texts(comments).containsAll(List.of("蒸茶那一步最香", "原来普洱是这样压出来的")));
    }

    /** A single tap on the player's frame, as CulturalMediaController's gesture detector confirms it. */
    private static void tap(View frame) {
        // Both events share one down time; the up comes 50 ms later at the same point inside the
        // frame, so it counts as a tap and not a drag.
        long now = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Idling 400 ms runs past the platform's default double-tap timeout, so the gesture
        // detector confirms the single tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
