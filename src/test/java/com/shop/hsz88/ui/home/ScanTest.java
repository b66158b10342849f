package com.shop.hsz88.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.misano.permission.PermissionRequestActivity;
import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.common.ScanZxingActivity;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.ui.home.activity.ScanResultActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The home tab's scan button asks for the camera, the scanner reads the camera's frame (a
 * picture file: the camera stand-in decodes it) and the home tab routes what it read. Native
 * graphics: the frames are real pictures.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends AppTest {

    @After
    public void noFrame() {
        System.clearProperty(Screens.CAMERA_FRAME);
    }

    @Test
    public void aScannedTextOpensTheScanResult() throws IOException {
        MainActivity main = scan(Screens.qrPicture("TRACE-8801 osmanthus oolong"));
        ScanResultActivity result = startNext(main, ScanResultActivity.class);
        assertEquals("TRACE-8801 osmanthus oolong", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void aScannedGoodsLinkOpensTheGoods() throws IOException {
        MainActivity main = scan(Screens.qrPicture("https://app.example/#/pages/goods/detail?goods_id=1003&ownSale=0&storeId=2002"));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1003", detail.getStringExtra("goodsId"));
        assertEquals("2002", detail.getStringExtra("storeId"));
    }

    @Test
    public void aPictureWithNoCodeOpensNothing() throws IOException {
        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        File file = new File("target/picked/blank.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            blank.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = scan(file);
        assertEquals("当前网络连接不顺畅,请稍后再试！", ShadowToast.getTextOfLatestToast());
        assertNoScreenOpened(main);
    }

    @Test
    public void refusingTheCameraOpensNoScanner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.iv_home_scan));
        Screens.answerPermissions(startNext(main, PermissionRequestActivity.class), false);
        assertNoScreenOpened(main);
    }

    /** Only the system's permission dialog may have been started, no screen of the app. */
    private static void assertNoScreenOpened(MainActivity main) {
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNull(next.toString(), next.getComponent());
        }
    }

    /**
     * Points the camera at the frame, taps the scan button, grants the camera and hands the
     * scanner's result back to the home tab, as the system does.
     */
    private static MainActivity scan(File frame) {
        System.setProperty(Screens.CAMERA_FRAME, frame.getAbsolutePath());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.iv_home_scan));
        Screens.answerPermissions(startNext(main, PermissionRequestActivity.class), true);
        ScanZxingActivity scanner = startNext(main, ScanZxingActivity.class);
        idleUntil(scanner::isFinishing);
        Screens.handBack(main, scanner);
        return main;
    }
}
