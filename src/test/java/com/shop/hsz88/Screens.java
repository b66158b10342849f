package com.shop.hsz88;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.hsz88.ui.common.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowActivity;

/** Steps the tab tests share: reading what a screen shows, signing in as a user does. */
public final class Screens {

    /** The seed's user 10001 (users.json): the one with a cart and orders. */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "abc123";

    private Screens() {
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Clicks as a user does: a tap, then the main looper runs what it posted (Butterknife's
     * click bindings take one click per frame until their posted re-enable runs).
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the LoginActivity that `from` asked for, signs in with the password form (the app
     * sends the password RSA-encrypted) and hands LoginActivity's result back to `from`, as the
     * system does when the screen finishes.
     */
    public static void signInFrom(Activity from) {
        Intent request = shadowOf(from).peekNextStartedActivity();
        LoginActivity login = AppTest.startNext(from, LoginActivity.class);
        click(login.findViewById(R.id.account_login));
        ((TextView) login.findViewById(R.id.et_login_phone)).setText(PHONE);
        ((TextView) login.findViewById(R.id.et_password)).setText(PASSWORD);
        click(login.findViewById(R.id.tv_login));
        AppTest.idleUntil(login::isFinishing);
        ShadowActivity shadowLogin = shadowOf(login);
        shadowOf(from).receiveResult(request, shadowLogin.getResultCode(), shadowLogin.getResultIntent());
    }
}
