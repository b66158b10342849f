package com.shop.hsz88;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.tools.DoubleUtils;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.interceptor.MyInterceptor;
import com.shop.hsz88.server.ApiServer;
import com.shop.hsz88.update.utils.ViewUtil;
import com.shop.hsz88.utils.BtnClickUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Base of the screen tests: one API stand-in per class on a free port, named by hsz88.api, and a
 * fresh store of preferences for each test.
 */
public abstract class AppTest {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer(0);
        server.start();
        System.setProperty(RetrofitManager.API_PROPERTY, server.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(RetrofitManager.API_PROPERTY);
        server.stop();
    }

    @Before
    public void clearPreferences() throws ReflectiveOperationException {
        SPStaticUtils.clear();
        // a click whose re-enabling post a previous test's reset dropped leaves Butterknife's clicks off
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // the interceptor's in-flight calls, by URL: a call that a previous test's end cut off
        // stays listed, and the fake clock never lets the entry age out, so its repeat would be cancelled
        Field inFlight = MyInterceptor.class.getDeclaredField("timeCount");
        inFlight.setAccessible(true);
        ((Map<?, ?>) inFlight.get(null)).clear();
        // the guards against double taps keep the last tap's time, and each test's fake clock starts
        // again, so a previous test's later tap would swallow this test's first one
        for (Class<?> guard : new Class<?>[] {DoubleUtils.class, ViewUtil.class, BtnClickUtils.class}) {
            Field last = guard.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        }
    }

    /**
     * Frames run only as the clock advances, and idleUntil advances it a frame at a time: for the
     * screens that animate without end (the hometown barrages, the spokespersons' auto-scroll),
     * where an idle looper would keep drawing frames, each a step of the clock.
     */
    protected static void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void runFrames() {
        ShadowChoreographer.setPaused(false);
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    protected static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        do {
            if (ShadowChoreographer.isPaused()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < deadline);
        throw new AssertionError("condition not met in 10 s");
    }

    /**
     * A fresh reply of the server to a call with the stored token (as the app sends it): its
     * BaseModel as JSON.
     */
    protected static JsonObject call(String method, String pathAndQuery) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getUrl() + pathAndQuery).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("token", SPStaticUtils.getString("token"));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Starts the activity that the given one asked for, as the system would. */
    protected static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
