/*
 * Runs a loopback HTTP server whose reply status and body each test sets, and points
 * RetrofitManager at it through a system property. Each test then starts SortPresent.getLeftName
 * and checks what reached a recording SortView. load() stores the reply before the call, then
 * alternates short sleeps with idling the Robolectric main looper, so that callbacks posted to the
 * main thread run. It stops once hideLoading is recorded or ten seconds have passed. start sets
 * the property before each test and stop clears it and shuts the server after.
 */
package com.shop.hsz88.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.SPStaticUtils;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.ui.sort.bean.SortLeftBean;
import com.shop.hsz88.ui.sort.bean.SortRightBean;
import com.shop.hsz88.ui.sort.present.SortPresent;
import com.shop.hsz88.ui.sort.view.SortView;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A presenter's call goes through RetrofitManager to the server that hsz88.api names, and its
 * reply, or its failure through BaseObserver and ExceptionHandle, reaches the MVP view.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterCallTest {
    private HttpServer server;
    /**
     * Written on the test thread and read on the server's handler thread at request time, hence
     * volatile.
     */
    private volatile int status;
    private volatile String body;

    /** Records what the presenter hands to the view. */
    private static class RecordingView implements SortView {
        /**
         * Callback names in arrival order; replyReachesTheView compares the whole sequence, so an
         * extra or reordered callback fails it.
         */
        final List<String> calls = new ArrayList<>();
        SortLeftBean left;
        String error;
        ErrorBean businessError;

        @Override public void onSortLeftSuccess(SortLeftBean sortBean) { calls.add("left"); left = sortBean; }
        @Override public void onSortRightSuccess(SortRightBean sortRightBean) { calls.add("right"); }
        @Override public void showLoading() { calls.add("showLoading"); }
        @Override public void hideLoading() { calls.add("hideLoading"); }
        @Override public void showError(String msg) { calls.add("error"); error = msg; }
        /**
         * Left unrecorded, so a call to it does not show in calls.
         */
        @Override public void onErrorCode(BaseModel model) { }
        @Override public void showBusinessError(ErrorBean errorBean) { calls.add("business"); businessError = errorBean; }
    }

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back from getAddress when
        // the URL is built.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The context "/" matches every path, so whatever endpoint the presenter calls gets the
        // same reply.
        server.createContext("/", ex -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            // The length must be the UTF-8 byte count, not the character count: each Chinese
            // character in a body takes three bytes.
            ex.sendResponseHeaders(status, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        System.setProperty(RetrofitManager.API_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stop() {
        // Cleared so that no later test in the same JVM finds the URL of a server that has
        // stopped.
        System.clearProperty(RetrofitManager.API_PROPERTY);
        server.stop(0);
    }

    private RecordingView load(int status, String body) throws InterruptedException {
        this.status = status;
        this.body = body;
        RecordingView view = new RecordingView();
        new SortPresent(view).getLeftName();
        long deadline = System.currentTimeMillis() + 10_000;
        // A call that never hides the loading ends the loop at the deadline, and the test's
        // assertions then fail on the empty view.
        while (!view.calls.contains("hideLoading") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            // Runs the tasks posted to the main looper so far, which is where the presenter's
            // callbacks reach the view.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view;
    }

    @Test
    public void replyReachesTheView() throws Exception {
        RecordingView view = load(200, "{\"code\":10000,\"message\":\"ok\",\"data\":"
                + "{\"showClass\":[{\"id\":\"7\",\"className\":\"水果\"}]}}");
        // The expected order has hideLoading before left, and getShowClass().get(0) then reads the
        // one class in the reply.
        assertEquals(List.of("showLoading", "hideLoading", "left"), view.calls);
        assertEquals("水果", view.left.getShowClass().get(0).getClassName());
    }

    @Test
    public void otherCodeShowsTheServerMessage() throws Exception {
        // A code other than 10000 with no data: left stays null and the server's message arrives
        // through showError.
        RecordingView view = load(200, "{\"code\":20001,\"message\":\"分类不存在\"}");
        assertNull(view.left);
        assertEquals("分类不存在", view.error);
    }

    @Test
    public void httpErrorGoesThroughExceptionHandle() throws Exception {
        // An HTTP 500 carries both the fixed text 网络错误 and an ErrorBean whose code is the HTTP
        // status.
        RecordingView view = load(500, "{}");
        assertEquals("网络错误", view.error);
        assertEquals(500, view.businessError.getCode());
    }

    @Test
    public void expiredTokenClearsTheLoginAndAsksForIt() throws Exception {
        SPStaticUtils.put("token", "old-token");
        SPStaticUtils.put("user_id", "42");
        // Here the code arrives as the JSON string "508"; the test expects code 444 at the view
        // and both stored login values emptied.
        RecordingView view = load(200, "{\"code\":\"508\",\"message\":\"token expired\"}");
        assertNotNull(view.businessError);
        assertEquals(444, view.businessError.getCode());
        assertTrue(SPStaticUtils.getString("token", "").isEmpty());
        assertTrue(SPStaticUtils.getString("user_id", "").isEmpty());
    }
}
