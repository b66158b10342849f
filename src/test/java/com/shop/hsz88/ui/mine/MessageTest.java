/*
 * Signs in on the mine tab and follows the notice icon to NoteMessageActivity, which lists one row
 * per kind. From there the test opens the likes list, the comments list and the system list, each
 * through its own row. Each list is read only after its adapter holds the expected two entries,
 * because the data arrives asynchronously. The last step switches tabs so the mine tab reloads,
 * and then waits for the unread flag to disappear, since opening the lists marks the messages read
 * on the server.
 */
package com.shop.hsz88.ui.mine;

import static com.shop.hsz88.Screens.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.mine.activity.MessageActivity;
import com.shop.hsz88.ui.mine.activity.MyMessageActivity;
import com.shop.hsz88.ui.mine.activity.NoteMessageActivity;
import com.shop.hsz88.ui.mine.adapter.MessageAdapter;
import com.shop.hsz88.ui.mine.adapter.MyMessageAdapter;
import com.shop.hsz88.ui.mine.bean.MessageBean;
import com.shop.hsz88.ui.mine.bean.NoteMessageCommentBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The notices of user 10001 (users.json: two likes, two comments and two system messages,
 * one of each kind unread): the mine tab's flag, the kinds with their latest and unread mark,
 * each list with its read state, and the flag gone once all are read.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends SignedInTest {

    @Test
    public void eachKindListsItsMessagesAndReadingThemAllClearsTheMineTabsFlag() {
        MainActivity main = signedInMineTab();
        // The unread flag on the mine tab shows only once the summary has loaded, so the test
        // waits for it before going on.
        idleUntil(() -> main.findViewById(R.id.iv_message_note).getVisibility() == View.VISIBLE);

        Screens.click(main.findViewById(R.id.iv_mine_notice));
        NoteMessageActivity kinds = next(main, NoteMessageActivity.class).get();
        // The kind rows are filled from the server, so the like row's name turning visible is the
        // signal that loading is done.
        idleUntil(() -> kinds.findViewById(R.id.tv_like_name).getVisibility() == View.VISIBLE);
        assertEquals(List.of("用户【茶香小筑】给你点赞了", "用户【茶香小筑】给你评论了"),
                List.of(text(kinds, R.id.tv_like_name), text(kinds, R.id.tv_comment_name)));
        // The like row's unread mark is visible because one like is still unread.
        assertEquals(View.VISIBLE, kinds.findViewById(R.id.iv_like_note).getVisibility());

        // The like list and the comment list open the same MyMessageActivity class. notices()
        // reads each one as "nickname readState", and both show the same pair of senders.
        Screens.click(kinds.findViewById(R.id.rl_go_like));
        assertEquals(List.of("茶香小筑 2", "QD10003 1"), notices(next(kinds, MyMessageActivity.class).get()));
        Screens.click(kinds.findViewById(R.id.rl_go_comment));
        assertEquals(List.of("茶香小筑 2", "QD10003 1"), notices(next(kinds, MyMessageActivity.class).get()));
        Screens.click(kinds.findViewById(R.id.rl_go_system));
        RecyclerView system = next(kinds, MessageActivity.class).get().findViewById(R.id.recyclerView);
        List<String> messages = new ArrayList<>();
        // The adapter is replaced or filled asynchronously, so it is read only once it holds both
        // system messages.
        idleUntil(() -> ((MessageAdapter) system.getAdapter()).getData().size() == 2);
        for (MessageBean.MessagesBean m : ((MessageAdapter) system.getAdapter()).getData()) {
            messages.add(m.content);
        }
        assertEquals(List.of("一张“平台通用满200减30”优惠券已放入你的账户", "你的店铺“山水行者的小店”已通过审核"), messages);

        // Leaving the mine tab and coming back makes it fetch the summary again, and only that
        // reload can clear the flag.
        Screens.click(main.findViewById(R.id.foot_bar_home));
        Screens.click(main.findViewById(R.id.foot_bar_mine));
        idleUntil(() -> main.findViewById(R.id.iv_message_note).getVisibility() == View.GONE);
    }

    /** the likes or comments that the screen lists: who, and 2 unread or 1 read */
    private static List<String> notices(MyMessageActivity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Waits for exactly two entries, the count each kind has here, so a list with any other
        // size keeps this waiting.
        idleUntil(() -> ((MyMessageAdapter) list.getAdapter()).getData().size() == 2);
        List<String> out = new ArrayList<>();
        for (NoteMessageCommentBean.CommentBean c : ((MyMessageAdapter) list.getAdapter()).getData()) {
            // getAlready_read gives the read state as a number, which the test joins to the
            // nickname after a space.
            out.add(c.getNickName() + " " + c.getAlready_read());
        }
        return out;
    }
}
