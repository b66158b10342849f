package com.shop.hsz88.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Base of the mine lists' tests: the seed's user 10001 signed in from the mine tab, and the screens that it opens. */
public abstract class SignedInTest extends AppTest {

    /** MainActivity on the mine tab, signed in through its person header and the password form. */
    protected static MainActivity signedInMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.foot_bar_mine));
        Screens.click(main.findViewById(R.id.layout_person));
        Screens.signInFrom(main);
        idleUntil(() -> "山水行者".equals(((TextView) main.findViewById(R.id.user_name)).getText().toString()));
        return main;
    }

    /** Starts the activity that `from` asked for, as the system would; its controller resumes it again later. */
    protected static <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** The text of the last toast: MyToast's plain ones and blankj ToastUtils' (a view holding the text) alike. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        List<String> texts = Screens.texts(toast.getView());
        return texts.isEmpty() ? ShadowToast.getTextOfLatestToast() : texts.get(0);
    }

    /** Hands the result of the finished screen `done` back to `from`, which asked for it. */
    protected static void handBack(Activity from, Activity done) {
        ShadowActivity shadow = shadowOf(done);
        shadowOf(from).receiveResult(done.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }
}
