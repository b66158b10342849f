package com.shop.hsz88.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.misano.permission.PermissionRequestActivity;
import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.common.ScanZxingActivity;
import com.shop.hsz88.ui.home.activity.ScanResultActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * J16: the home tab's scan button asks for the camera, the scanner reads the camera's frame (a
 * picture file: the camera stand-in) and the home tab routes what it read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends AppTest {

    @After
    public void noFrame() {
        System.clearProperty(Screens.CAMERA_FRAME);
    }

    @Test
    public void aScannedTextOpensTheScanResult() {
        System.setProperty(Screens.CAMERA_FRAME, Screens.qrPicture("TRACE-8801 osmanthus oolong").getAbsolutePath());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.iv_home_scan));
        PermissionRequestActivity request = startNext(main, PermissionRequestActivity.class);
        Screens.answerPermissions(request, true);
        Intent scanIntent = shadowOf(main).peekNextStartedActivityForResult().intent;
        ScanZxingActivity scan = startNext(main, ScanZxingActivity.class);
        idleUntil(scan::isFinishing);
        shadowOf(main).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        ScanResultActivity result = startNext(main, ScanResultActivity.class);
        assertEquals("TRACE-8801 osmanthus oolong", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
    }
}
