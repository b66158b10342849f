/*
 * Signs in on the mine tab and drives the ambassador page, the mine poster, the promotion orders
 * and the 一品秀 shows. The ambassador page and the mine poster are reached by tapping; the last two
 * open by their own intents carrying a userId. Dialog fragments are found through dialog(), which
 * searches the activity's fragments for one of the given class that has a view. Side effects are
 * checked where they land: the share intent inside a chooser, new cart lines read from the server
 * through the app's Retrofit service, and a poster saved as the last MediaStore insert on
 * Robolectric's content resolver, then decoded back from its stream.
 */
package com.shop.hsz88.ui.mine;

import static com.shop.hsz88.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.home.activity.MeiRiYiPinActivity;
import com.shop.hsz88.ui.mine.activity.HealthAmbassadorActivity;
import com.shop.hsz88.ui.mine.activity.MyYipinxiuActivity;
import com.shop.hsz88.ui.mine.activity.PromoteActivity;
import com.shop.hsz88.ui.mine.dialog.HealthAmbassadorShareDialog2;
import com.shop.hsz88.ui.mine.dialog.ShareMineDialog;
import com.shop.hsz88.ui.mine.dialog.ShareOptionDialog;
import com.shop.hsz88.ui.order.OrderActivity;
import com.shop.hsz88.ui.shopcar.bean.CartBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * User 10001, a health ambassador (wallet.json: region 浙江省杭州市, two gift packs, seven
 * rewarded deals, 一品秀 shows of the daily picks 7 and 8): the ambassador page from the mine tab's tools with its share
 * options, poster (saved, shared) and gift purchase; the mine tab's own poster with the user's
 * code in its QR; the promotion orders and the 一品秀 shows that their own intents open.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoteTest extends SignedInTest {

    @Test
    public void theAmbassadorPageSharesItsPosterAndBuysAGiftPackIntoTheCart() {
        MainActivity main = signedInMineTab();
        Screens.clickItem(main.findViewById(R.id.rv_tool), 0, 0); // 健康大使
        HealthAmbassadorActivity page = next(main, HealthAmbassadorActivity.class).get();
        // The gift list is filled from the server, so the test waits for a pack name to appear
        // before reading the header texts.
        idleUntil(() -> Screens.texts(page.findViewById(R.id.rv_gift)).contains("健康大使尊享礼包"));
        assertEquals(List.of("健康大使", "浙江省杭州市", "7单"), List.of(text(page, R.id.tv_levelName), text(page, R.id.tv_region),
                text(page, R.id.tv_bargainCount)));
        assertTrue(Screens.texts(page.findViewById(R.id.rv_gift)).containsAll(List.of("318.00", "268.00")));

        Screens.click(page.findViewById(R.id.iv_share));
        Screens.click(dialog(page, ShareOptionDialog.class).findViewById(R.id.ll_haibao)); // the poster
        // Choosing the poster option in ShareOptionDialog replaces it with
        // HealthAmbassadorShareDialog2, which shows the user's name.
        View poster = dialog(page, HealthAmbassadorShareDialog2.class);
        assertTrue(Screens.texts(poster).contains("山水行者"));
        Screens.click(poster.findViewById(R.id.weixin_layout));
        // Sharing starts a chooser, so the ACTION_SEND intent with the image type is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());

        // Snapshots the cart before the purchase, so that the difference afterwards isolates
        // whatever the purchase added.
        List<String> lines = cartLines();
        Screens.clickItem(page.findViewById(R.id.rv_gift), 1, R.id.iv_buy);
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        List<String> after = cartLines();
        // removeAll drops every line equal to one that was there before. Only the lines that are
        // new remain.
        after.removeAll(lines);
        assertEquals(List.of(order.getStringExtra("gcs") + " 100401"), after); // the pack's goods, in a line of its own
    }

    /** the user's cart lines on the server, "id skuId" */
    private static List<String> cartLines() {
        List<String> lines = new java.util.ArrayList<>();
        // Flattens every shop's cartResponseVos into one list of "id skuId" strings.
        for (CartBean.CartListBean shop : RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService()
                .getGoods_cart().blockingFirst().getData()) {
            for (CartBean.CartListBean.CartItemBean line : shop.cartResponseVos) {
                lines.add(line.id + " " + line.skuId);
            }
        }
        return lines;
    }

    @Test
    public void theMinePosterCarriesTheUsersCodeInItsQrAndIsSaved() throws Exception {
        MainActivity main = signedInMineTab();
        Screens.click(main.findViewById(R.id.ll_mine_share));
        // Waits until ShareMineDialog is added, because dialog() throws an AssertionError when no
        // such fragment has a view yet.
        idleUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShareMineDialog));
        View poster = dialog(main, ShareMineDialog.class);
        assertEquals("QD10001", ((TextView) poster.findViewById(R.id.tv_user_code)).getText().toString());
        // The QR bitmap's ARGB pixels are copied into an int array so ZXing can decode them. It
        // reads them through RGBLuminanceSource and HybridBinarizer.
        Bitmap qr = ((BitmapDrawable) ((ImageView) poster.findViewById(R.id.iv_mine_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The decoded link must end in a referrerId equal to the code shown on the poster.
        assertEquals("https://shop.example/#/pages/index/index?referrerId=QD10001", text);

        // The poster area is captured before saving, so its size can be compared with the saved
        // picture's.
        View drawn = poster.findViewById(R.id.ll_haibao);
        Screens.click(poster.findViewById(R.id.download_layout));
        assertEquals("图片已保存到相册", Screens.toast());
        Bitmap saved = lastSavedPicture();
        assertEquals(List.of(drawn.getWidth(), drawn.getHeight()), List.of(saved.getWidth(), saved.getHeight()));
    }

    /** the picture that the last insert into the gallery (MediaStore) wrote, read back from its file */
    private static Bitmap lastSavedPicture() throws java.io.IOException {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Takes the values of the most recent insert, the save that the download just made.
        int inserts = shadowOf(resolver).getInsertStatements().size();
        android.content.ContentValues values = shadowOf(resolver).getInsertStatements().get(inserts - 1).getContentValues();
        assertEquals("image/jpeg", values.getAsString(android.provider.MediaStore.Images.Media.MIME_TYPE));
        // Treats the n-th insert as having row id n, so with three inserts it opens MediaStore
        // image id 3.
        try (java.io.InputStream in = resolver.openInputStream(android.content.ContentUris.withAppendedId(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts))) {
            return android.graphics.BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void thePromotionOrdersByTheirOwnIntentPageTheUsersRewards() {
        signedInMineTab();
        // PromoteActivity is opened directly with the user's own id; the tab is only used here to
        // sign in.
        PromoteActivity promote = Robolectric.buildActivity(PromoteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PromoteActivity.class).putExtra("userId", 10001)).setup().get();
        idleUntil(() -> Screens.texts(promote.findViewById(R.id.recyclerView)).contains("订单编号:202406080017"));
        // The first five texts are the first order's number, status, crediting state, buyer id and
        // reward.
        List<String> first = Screens.texts(promote.findViewById(R.id.recyclerView)).subList(0, 5);
        assertEquals(List.of("订单编号:202406080017", "已收货", "入账状态：已入账", "会员ID:QD10002", "推广奖励: ¥11.20"), first);
        assertTrue(Screens.texts(promote.findViewById(R.id.recyclerView)).contains("福州茉莉花茶 飘雪"));

        // Asking for another user's promotions gets the server's refusal toast; the activity is
        // not kept.
        Robolectric.buildActivity(PromoteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PromoteActivity.class).putExtra("userId", 10002)).setup();
        idleUntil(() -> "无权查看他人的推广记录".equals(Screens.toast()));
    }

    @Test
    public void theShowsByTheirOwnIntentListWhatEachSoldAndOpenTheDailyPick() {
        signedInMineTab();
        MyYipinxiuActivity shows = Robolectric.buildActivity(MyYipinxiuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyYipinxiuActivity.class).putExtra("userId", 10001)).setup().get();
        // Waits for the second show's name, so both shows are bound before they are read.
        idleUntil(() -> Screens.texts(shows.findViewById(R.id.recyclerView)).contains("勐海古树生普 春茶"));
        List<String> texts = Screens.texts(shows.findViewById(R.id.recyclerView));
        // Each show yields four texts: goods name, price, date and count sold. The dates are
        // relative to today, which is why LocalDateText computes them.
        assertEquals(List.of("洛川红富士苹果 5kg装", "49.90", LocalDateText(1), "已销 2件"), texts.subList(0, 4));
        assertEquals(List.of("勐海古树生普 春茶", "268.00", LocalDateText(2), "已销 1件"), texts.subList(4, 8));
        // Tapping the second show opens MeiRiYiPinActivity with that show's daily-pick id.
        Screens.clickItem(shows.findViewById(R.id.recyclerView), 1, 0);
        Intent daily = shadowOf(shows).getNextStartedActivity();
        assertEquals(MeiRiYiPinActivity.class.getName(), daily.getComponent().getClassName());
        assertEquals("7", daily.getStringExtra("id")); // the daily pick (browse.json) of that show
    }

    private static String LocalDateText(int daysAgo) {
        // LocalDate.toString gives ISO year-month-day on the default clock, so LocalDateText(1) is
        // yesterday's date in that form.
        return java.time.LocalDate.now().minusDays(daysAgo).toString();
    }

    /** the view of the shown dialog fragment of this class */
    private static View dialog(FragmentActivity activity, Class<? extends DialogFragment> type) {
        // A fragment that has been added but not yet given its view is skipped, because the caller
        // needs the view.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }
}
