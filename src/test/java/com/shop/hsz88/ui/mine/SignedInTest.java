package com.shop.hsz88.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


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
}
