/*
 * Starts SplashActivity with and without stored privacy consent and checks what follows: the
 * consent dialog, agreeing, declining, going straight to MainActivity, and pressing back.
 * startSplash advances the main looper past the splash's delay before each check. Consent lives in
 * the is_privacy_policy preference, which two tests set beforehand.
 */
package com.shop.hsz88.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.home.dialog.PrivacyPolicyDialog;

import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The splash asks for privacy consent once, then opens MainActivity with its four tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    private SplashActivity startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the looper by 1.1 seconds lets the splash's delayed step run, so the dialog or
        // the next activity is present.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return splash;
    }

    @Test
    public void firstStartAsksConsentThenShowsTheFourTabs() {
        SplashActivity splash = startSplash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog);
        assertTrue(dialog.isShowing());

        // Agreeing stores the consent flag, finishes the splash and starts MainActivity.
        dialog.findViewById(R.id.ll_agreement).performClick();
        assertTrue(SPStaticUtils.getBoolean("is_privacy_policy"));
        assertTrue(splash.isFinishing());
        MainActivity main = startNext(splash, MainActivity.class);

        RadioGroup tabs = main.findViewById(R.id.rg_home);
        ViewPager pager = main.findViewById(R.id.svp_home);
        assertEquals(4, pager.getAdapter().getCount());
        // Tabs are clicked from the last to the first, so each click moves the pager off its
        // current page, starting from page 0.
        for (int i = 3; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
        }
    }

    @Test
    public void secondStartGoesStraightToMain() {
        SPStaticUtils.put("is_privacy_policy", true);
        SplashActivity splash = startSplash();
        // With consent already stored, no dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
        startNext(splash, MainActivity.class);
    }

    @Test
    public void backOnTheSplashOpensNothingAfterIt() {
        SPStaticUtils.put("is_privacy_policy", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Back is pressed before the delay runs out; advancing the clock afterwards starts
        // nothing.
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    @SuppressWarnings("removal")
    public void decliningEndsTheApp() {
        startSplash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Declining calls System.exit, which would end the test JVM; this manager turns the exit
        // into an exception carrying the status and allows every other permission, so it can be
        // restored.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        String ended = null;
        try {
            dialog.findViewById(R.id.ll_cancel).performClick();
        } catch (SecurityException e) {
            ended = e.getMessage();
        } finally {
            // Restored in finally so the exception does not leave the manager in place for later
            // tests.
            System.setSecurityManager(before);
        }
        // The app exits with status 0, the dialog is dismissed first, and no consent is stored.
        assertEquals("exit 0", ended);
        assertFalse(dialog.isShowing());
        assertFalse(SPStaticUtils.getBoolean("is_privacy_policy"));
    }
}
