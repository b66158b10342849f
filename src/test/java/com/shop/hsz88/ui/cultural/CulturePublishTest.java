/*
 * Walks the publish flow of the culture centre against the test server. An essay or a video is
 * filled in, its pictures or video picked through Screens, and its column and topic chosen from
 * dialogs. Goods are chosen through search and result screens that hand their results back. It is
 * then published or saved as a draft, and the server's lists are read back with api to prove what
 * was stored. Each tap on the publish button goes through tap, which clears the screen's
 * double-tap guard first. choose waits for a dialog's options to load before picking one.
 */
package com.shop.hsz88.ui.cultural;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.cultural.activity.CulturalCenterNewActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalChooseGoodsActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalPublishActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalSearchActivity;
import com.shop.hsz88.ui.cultural.bean.CulturalPublishDraftsEchoBean.EchoGoodsBean;
import com.shop.hsz88.ui.cultural.bean.PublishImageBean;
import com.shop.hsz88.ui.mine.activity.CulturalDraftsActivity;
import com.shop.hsz88.ui.mine.activity.MyPublishActivity;
import com.shop.hsz88.ui.mine.bean.CulturalDraftsBean.DraftsBean;
import com.shop.hsz88.update.utils.ViewUtil;
import com.shop.hsz88.widgets.MyDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The centre's publish button opens CulturalPublishActivity; an essay with two pictures from
 * the gallery, a column, a topic and goods chosen in CulturalChooseGoodsActivity is uploaded and
 * published, and then stands in MyPublishActivity and in its column of the square. A video saved
 * as a draft stands in CulturalDraftsActivity, where a draft is deleted or opened to edit again.
 */
@RunWith(RobolectricTestRunner.class)
public class CulturePublishTest extends CultureTest {

    @Test
    public void essayWithPicturesColumnTopicAndGoodsIsPublishedAndListed() throws Exception {
        // Publishing needs a signed-in user, so sign-in comes before the centre is built.
        Screens.signIn();
        CulturalCenterNewActivity centre = Robolectric.buildActivity(CulturalCenterNewActivity.class).setup().get();
        // The attach button opens a dialog whose article option starts the publish screen.
        Screens.click(centre.findViewById(R.id.attach_button));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_publish_article));
        CulturalPublishActivity publish = startNext(centre, CulturalPublishActivity.class);
        ((TextView) publish.findViewById(R.id.et_text_title)).setText("龙井问茶");
        ((TextView) publish.findViewById(R.id.et_text_content)).setText("一杯好茶");
        // Tapping the first cell of the picture grid opens the picker; pick chooses two files, and
        // its false flag is the one the video test sets to true.
        Screens.clickItem(publish.findViewById(R.id.rv_pic), 0, R.id.iv_image);
        List<File> pictures = Screens.pick(2, false);
        // Column choice 1 is the column whose listing, columnId=2, must later show the essay.
        choose(publish, R.id.tv_select_column, R.id.fl_column, 1);
        // Topic choice 0 is 春茶季, as the server's detail confirms below.
        choose(publish, R.id.tv_add_topic, R.id.fl_topic, 0);

        Screens.click(publish.findViewById(R.id.tv_choose_goods));
        CulturalSearchActivity search = startNext(publish, CulturalSearchActivity.class);
        ((TextView) search.findViewById(R.id.et_search)).setText("龙井");
        Screens.click(search.findViewById(R.id.tv_search));
        CulturalChooseGoodsActivity choose = startNext(search, CulturalChooseGoodsActivity.class);
        // One search result must be bound before its checkbox can be clicked.
        items(choose.findViewById(R.id.rv_goods_list), 1);
        Screens.clickItem(choose.findViewById(R.id.rv_goods_list), 0, R.id.checkbox);
        // The selected counter reads 1 after the single good is checked.
        assertEquals("1", ((TextView) choose.findViewById(R.id.tv_selected)).getText().toString());
        Screens.click(choose.findViewById(R.id.tv_choose_confirm));
        // Results go back one screen at a time: the goods list to search, then search to publish.
        // Each screen must have finished before its result is handed on.
        handBack(choose, search);
        handBack(search, publish);
        assertEquals("西湖龙井 明前特级绿茶", CultureTest.<EchoGoodsBean>items(publish.findViewById(R.id.rv_choose_goods), 1).get(0).getTitle());

        // tap clears the double-tap guard, since the earlier taps came moments before.
        tap(publish.findViewById(R.id.tv_immediately_publish));
        // The prompt dialog's publish-now option sends the essay.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_promptly));
        // The success dialog's confirm option appearing marks the upload and publish as done.
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ll_confirm) != null);

        // Published contents come newest first, so index 0 is the essay just published.
        JsonObject mine = mine(2).get(0).getAsJsonObject();
        assertEquals("龙井问茶", mine.get("title").getAsString());
        JsonObject detail = api("honghu-activity-service/activity/culture/content/detail?contentId=" + mine.get("id")).getAsJsonObject();
        assertEquals("春茶季", detail.get("topicName").getAsString());
        assertEquals("西湖龙井 明前特级绿茶", detail.getAsJsonArray("goodsVOS").get(0).getAsJsonObject().get("name").getAsString());
        // The upload at index 1 of picList must hold exactly the bytes of the first chosen
        // picture.
        try (InputStream in = new URL(detail.getAsJsonArray("picList").get(1).getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(pictures.get(0).toPath()), in.readAllBytes());
        }
        // The column listing holds the new essay first in its first content page.
        assertEquals("龙井问茶", api("honghu-activity-service/activity/culture/listNew?columnId=2&pageNum=1&pageSize=10")
                .getAsJsonObject().getAsJsonArray("contentPage").get(0).getAsJsonObject().getAsJsonArray("list")
                .get(0).getAsJsonObject().get("title").getAsString());

        MyPublishActivity published = Robolectric.buildActivity(MyPublishActivity.class).setup().get();
        List<DraftsBean> list = items(published.findViewById(R.id.rv_list), 1);
        assertEquals("龙井问茶", list.get(0).getTitle());
        // A newly published essay shows zero likes and zero comments.
        assertTrue(Screens.texts(published.findViewById(R.id.rv_list)).contains("0点赞 0评论"));
    }

    @Test
    public void videoSavedAsDraftStandsInTheDraftsWhereDraftsAreDeletedOrEditedAgain() throws Exception {
        Screens.signIn();
        // Type 2 opens the publish screen for a video.
        CulturalPublishActivity publish = open(CulturalPublishActivity.class, "type", 2);
        ((TextView) publish.findViewById(R.id.et_text_title)).setText("竹海采笋");
        Screens.clickItem(publish.findViewById(R.id.rv_pic), 0, R.id.iv_image);
        File video = Screens.pick(1, true).get(0);
        choose(publish, R.id.tv_select_column, R.id.fl_column, 2);
        // Publish brings up the prompt dialog, whose save option stores a draft instead of
        // publishing.
        tap(publish.findViewById(R.id.tv_immediately_publish));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_save));
        // The dialog that offers to view the drafts appears only once the save has finished.
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ll_check) != null);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_check));
        CulturalDraftsActivity drafts = startNext(publish, CulturalDraftsActivity.class);

        // The new draft comes first, ahead of the two the server already held.
        List<DraftsBean> list = items(drafts.findViewById(R.id.rv_list), 3);
        assertEquals(List.of("竹海采笋", "竹编手艺", "茶山春早"), titles(list));
        JsonObject draft = mine(1).get(0).getAsJsonObject();
        // The stored thumbnail is the uploaded video, byte for byte.
        try (InputStream in = new URL(draft.get("thumbnail").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(video.toPath()), in.readAllBytes());
        }

        // Row 2 is the oldest draft, 茶山春早; its delete button asks for confirmation first.
        Screens.clickItem(drafts.findViewById(R.id.rv_list), 2, R.id.iv_drafts_delete);
        Screens.click(((MyDialog) ShadowDialog.getLatestDialog()).positive);
        // The list is polled until it drops from 3 to 2 items; the server's drafts must drop to 2
        // as well.
        idleUntil(() -> items(drafts.findViewById(R.id.rv_list), 0).size() == 2);
        assertEquals(2, mine(1).size());

        // After the deletion, row 1 is 竹编手艺, which opens in the publish screen for editing.
        Screens.clickItem(drafts.findViewById(R.id.rv_list), 1, 0);
        CulturalPublishActivity edit = startNext(drafts, CulturalPublishActivity.class);
        // The draft's fields are filled asynchronously, so the title is awaited before the fields
        // are read.
        idleUntil(() -> ((TextView) edit.findViewById(R.id.et_text_title)).length() > 0);
        assertEquals("竹编手艺", ((TextView) edit.findViewById(R.id.et_text_title)).getText().toString());
        assertEquals("非遗匠心", ((TextView) edit.findViewById(R.id.tv_select_column)).getText().toString());
        assertEquals("手艺人", ((TextView) edit.findViewById(R.id.tv_label_name)).getText().toString());

        // the new video draft opens again with the cover that its upload was given, and its length
        Screens.clickItem(drafts.findViewById(R.id.rv_list), 0, 0);
        CulturalPublishActivity again = startNext(drafts, CulturalPublishActivity.class);
        List<PublishImageBean> cells = items(again.findViewById(R.id.rv_pic), 1);
        // The cell turns into a video cell only once the draft's data has loaded.
        idleUntil(() -> cells.get(0).isVideo());
        try (InputStream in = new URL(cells.get(0).getUrl()).openStream()) {
            // The cover is compared with the file in the server's data folder, and the stored
            // length must be 3.
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/video_cover.jpg")), in.readAllBytes());
        }
        assertEquals(3, api("honghu-activity-service/activity/cultureAdd/getCultrueContentById?id=" + draft.get("id"))
                .getAsJsonObject().get("videoTimeLength").getAsInt());
    }

    /** The publish screen's checks, in the order that it makes them. */
    @Test
    public void titleTextColumnAndPicturesAreRequired() {
        Screens.signIn();
        CulturalPublishActivity publish = open(CulturalPublishActivity.class, "type", 1);
        // Nothing is filled in yet, so the first check, the title, is the one refused.
        tap(publish.findViewById(R.id.tv_immediately_publish));
        assertEquals("请输入文章标题", toast());
        ((TextView) publish.findViewById(R.id.et_text_title)).setText("标题");
        tap(publish.findViewById(R.id.tv_immediately_publish));
        assertEquals("请输入正文内容", toast());
        ((TextView) publish.findViewById(R.id.et_text_content)).setText("正文");
        tap(publish.findViewById(R.id.tv_immediately_publish));
        assertEquals("请选择文章所属栏目", toast());
        // With a column now chosen, only the picture check is left to fail.
        choose(publish, R.id.tv_select_column, R.id.fl_column, 0);
        tap(publish.findViewById(R.id.tv_immediately_publish));
        assertEquals("至少选择一张图片", toast());
    }

    /** Opens the column or topic dialog and taps its index-th choice. */
    private static void choose(CulturalPublishActivity publish, int opener, int flow, int index) {
        // tap is used because the dialog opener shares the double-tap guard with the publish
        // button.
        tap(publish.findViewById(opener));
        // The options load after the dialog opens, so the test waits until the container holds
        // more than index children.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(flow) != null
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(flow)).getChildCount() > index);
        Screens.click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(flow)).getChildAt(index));
    }

    /**
     * A tap that comes after the screen's guard against double taps (ViewUtil: 0.5 s of the real
     * clock since the last tap, which a test's taps come well within) has passed.
     */
    private static void tap(View view) {
        try {
            // The field is static, which is why setLong is given null as its target; setting it to
            // 0 puts the last tap far in the past.
            Field last = ViewUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Screens.click(view);
    }

    /** Hands a finished screen's result back to the screen that asked for it, as the system does. */
    private static void handBack(Activity done, Activity to) {
        // The screen must already be finishing, as it would be when the system returns its result.
        assertTrue(done.isFinishing());
        Screens.handBack(to, done);
    }

    /** The user's drafts (type 1) or published contents (type 2), newest first, as the server holds them. */
    private static List<JsonElement> mine(int type) {
        List<JsonElement> out = new ArrayList<>();
        // Only the first page of ten is read, so a user with more than ten entries would have some
        // left out.
        api("honghu-activity-service/activity/cultureAdd/getCultureContentList?type=" + type + "&pageNum=1&pageSize=10")
                .getAsJsonObject().getAsJsonArray("list").forEach(out::add);
        return out;
    }

    /**
     * Titles keep the list's order, so the assertion checks order as well as names.
     */
    private static List<String> titles(List<DraftsBean> list) {
        List<String> out = new ArrayList<>();
        for (DraftsBean d : list) out.add(d.getTitle());
        return out;
    }
}
