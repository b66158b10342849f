/*
 * Every test except the last reaches the source screen through openSource, which uses
 * CommodityDetailTest.open for goods 1009, taps the trace badge, waits for the poster and then
 * advances the main looper two seconds so the delayed start of CommoditySourceDetailActivity has
 * fired before startNext builds it. Field checks reuse CommodityDetailTest.texts and compare the
 * id lists in order. Guarded actions start PermissionRequestActivity, answered through
 * Screens.answerPermissions, and shared Intents are unwrapped from the chooser by sent.
 */
package com.shop.hsz88.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misano.permission.PermissionRequestActivity;
import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * Goods 1009 is traceable (detail.json's record S1009). Its detail page asks the server for
 * the record, shows it on a poster for a second and opens CommoditySourceDetailActivity, which
 * leads to the anti-fake check, the block-chain record and the company; its contacts are called
 * through the permission aspect, and its link and poster are shared through the sharing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SourceDetailTest extends AppTest {

    @Test
    public void theTraceRecordShowsOnThePosterAndItsPagesFromTheServer() {
        CommoditySourceDetailActivity source = openSource();
        // Eleven record fields are compared in the order of the ids listed, the transaction hash
        // exactly as the server holds it.
        assertEquals(List.of("洛川红富士苹果 5kg装", "49.90~69.90", "SX-LC-1009", "洛川红", "陕西省延安市洛川县", "86610629001009",
                        "0x1b2c3d4e5f60718293a4b5c6d7e8f90a1b2c3d4e8f3a6c1d2e4b5a69c7d8e9f0", "洛川果农合作社", "李运营", "赵经理", "2024-10-08"),
                CommodityDetailTest.texts(source, R.id.tv_title, R.id.tv_price, R.id.tv_code, R.id.tv_brand, R.id.tv_county, R.id.tv_card_code,
                        R.id.tv_transaction_hash, R.id.tv_brand_company, R.id.tv_operational_name, R.id.tv_exclusive_name, R.id.tv_shelf_time));
        // Each warehouse shows a numbered label, its name and its address.
        assertTrue(Screens.texts(source.findViewById(R.id.rc_warehouse)).containsAll(
                List.of("发货仓库1", "洛川冷链仓", "延安市洛川县果业园区6号", "发货仓库2", "西安分拨仓", "西安市未央区物流大道")));

        Screens.click(source.findViewById(R.id.rl_fangwei));
        CommoditySourceDetailCheckActivity check = startNext(source, CommoditySourceDetailCheckActivity.class);
        assertEquals(List.of("86610629001009", "2024-10-08 10:41:03"), CommodityDetailTest.texts(check, R.id.tv_check_card_code, R.id.tv_check_timestamp));
        // The block-chain screen is opened from the check screen.
        Screens.click(check.findViewById(R.id.tv_block_chain));
        CommoditySourceDetailBlockChainActivity chain = startNext(check, CommoditySourceDetailBlockChainActivity.class);
        assertEquals(List.of("19120877", "280000", "118230", "0.00011823", "成功"),
                CommodityDetailTest.texts(chain, R.id.tv_block_number, R.id.tv_gas_limit, R.id.tv_gas_used, R.id.tv_transaction_fee, R.id.tv_status));
        // The supplier row is also clicked on the check screen, since it belongs there.
        Screens.click(check.findViewById(R.id.rl_supplier));
        CommoditySourceDetailCompanyActivity company = startNext(check, CommoditySourceDetailCompanyActivity.class);
        assertEquals(List.of("洛川果农合作社", "陕西省延安市洛川县果业园区6号"), CommodityDetailTest.texts(company, R.id.tv_brand_company, R.id.tv_company_location));
    }

    @Test
    public void callingAContactAsksForThePhonePermissionThenDials() {
        CommoditySourceDetailActivity source = openSource();
        Screens.click(source.findViewById(R.id.tv_operational_phone));
        // With the permission denied, no call dialog appears.
        Screens.answerPermissions(startNext(source, PermissionRequestActivity.class), false);
        assertNull(Screens.find(source, R.id.tv_call));

        Screens.click(source.findViewById(R.id.tv_exclusive_phone));
        Screens.answerPermissions(startNext(source, PermissionRequestActivity.class), true);
        // With the permission granted, the dialog shows the contact's number.
        assertEquals("13991100009", ((TextView) Screens.find(source, R.id.tv_nub)).getText().toString());
        Screens.click(Screens.find(source, R.id.tv_call));
        Intent dial = shadowOf(source).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Calling starts ACTION_DIAL with the number as a tel URI.
        assertEquals("tel:13991100009", dial.getDataString());
    }

    @Test
    public void theLinkAndThePosterAreSharedThroughTheStandIn() {
        // Sign-in is needed because the shared link carries the user's referrer id.
        Screens.signIn();
        CommoditySourceDetailActivity source = openSource();
        Screens.click(source.findViewById(R.id.iv_share));
        idleUntil(() -> shadowOf(source).peekNextStartedActivity() != null);
        Screens.answerPermissions(startNext(source, PermissionRequestActivity.class), true);
        Screens.click(Screens.find(source, R.id.weixin_layout));
        String text = sent(source).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("山水行者分享了一个1县1特溯源商品给你") && text.contains("source?id=S1009&referrerId=QD10001"));

        // the poster: drawn from the record and the user, then shared as a picture
        Screens.click(source.findViewById(R.id.tv_save_share));
        // find is checked for null before text, which would throw on a view that is not shown yet.
        idleUntil(() -> Screens.find(source, R.id.tv_user_name) != null && "山水行者".equals(CommodityDetailTest.text(source, R.id.tv_user_name)));
        assertEquals(List.of("洛川红富士苹果 5kg装", "49.90~69.90", "2024-10-08", "86610629001009"),
                CommodityDetailTest.texts(source, R.id.tv_title, R.id.tv_goods_price, R.id.tv_shelf_time, R.id.tv_suyuan_id));
        Screens.click(Screens.find(source, R.id.moment_layout));
        Intent picture = sent(source);
        // The poster goes out as an image, in EXTRA_STREAM.
        assertEquals("image/*", picture.getType());
        assertTrue(picture.hasExtra(Intent.EXTRA_STREAM));
    }

    /** A goods marked traceable without a record: the page asks with no id, and shows the server's answer. */
    @Test
    public void aGoodsWithoutATraceRecordShowsTheServersMessage() {
        CommodityDetailActivity detail = CommodityDetailTest.open("1003", "0", "2002");
        Screens.click(detail.findViewById(R.id.rl_suyuan_type));
        // The toast carries the server's answer to a call made with no id.
        idleUntil(() -> "缺少参数: id".equals(Screens.toast()));
        // Nothing is started when the record is missing.
        assertNull(shadowOf(detail).peekNextStartedActivity());
    }

    /** The detail page of 1009, its trace badge, the poster, and the page the poster leads to a second later. */
    private static CommoditySourceDetailActivity openSource() {
        CommodityDetailActivity detail = CommodityDetailTest.open("1009", "0", "2005");
        Screens.click(detail.findViewById(R.id.rl_suyuan_type));
        // The poster view exists only after the record's call answers.
        idleUntil(() -> Screens.find(detail, R.id.rl_suyuan_poster) != null);
        assertEquals(List.of("洛川红富士苹果 5kg装", "陕西省延安市洛川县", "洛川果农合作社"),
                CommodityDetailTest.texts(detail, R.id.tv_title, R.id.tv_place, R.id.tv_supplier_name));
        // Two seconds of looper time covers the poster's one-second delay before the source screen
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return startNext(detail, CommoditySourceDetailActivity.class);
    }

    /** The ACTION_SEND that the sharing stand-in handed the system's chooser. */
    private static Intent sent(Activity from) {
        // The chooser Intent is consumed, so a second share in the same test reads the next one.
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
