package com.shop.hsz88;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.server.ApiServer;
import com.shop.hsz88.ui.common.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of a start (README: the start command): starts the API stand-in in-process,
 * points the app at it, launches SplashActivity as the launcher intent does (or the activity that
 * -Dlaunch.activity names, with -Dlaunch.extras=name=value,name:int=1), starts every activity the
 * app asks for, runs the main looper, and writes a PNG of each window it shows to target/screens/.
 * -Dlaunch.steps plays the user's part, separated by ';': click:ID, type:ID=TEXT,
 * sms:ID=MOBILE (types the code that the SMS stand-in last sent to MOBILE, as the user reads it off
 * the phone), back, wait:MS, item:LIST=N (the item at position N of a RecyclerView or AdapterView)
 * or item:LIST=N/ID (a view inside it) or item:LIST=N/ID=M (item M of the list ID inside item N),
 * page:PAGER=N (shows page N of a ViewPager, as a swipe or a
 * tap on its N-th tab title does), tab:TABS=N (taps the N-th title of the TabLayout TABS, e.g. a
 * column of a pager inside another pager), start:CLASS or start:CLASS?EXTRAS (starts a screen that nothing
 * in the code opens by its own intent, on top of the app, e.g. after signing in; EXTRAS as in
 * -Dlaunch.extras); and the system's and devices' part: permit:grant or permit:deny (the answer to the
 * permission request on screen), pick, pick:N or pick:video (the gallery hands back N PNG
 * pictures or one video), frame:FILE or qr:TEXT (the camera stand-in's frame: a picture file, or a
 * QR code made with zxing core). An ID is a name in R.id, or android:NAME for the framework's.
 * An activity declared singleTask, or started with CLEAR_TOP and SINGLE_TOP, that is already
 * running takes the intent (onNewIntent), and the screens above it end.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final File screens = new File("target/screens");
    private int shot;
    private ApiServer server;

    @Test
    public void launch() throws Exception {
        // frames (and the animations they drive) run only as settle() advances the clock: a
        // screen that starts animations forever (the hometown barrages) would keep idle() busy
        ShadowChoreographer.setPaused(true);
        server = new ApiServer(0);
        server.start();
        System.setProperty(RetrofitManager.API_PROPERTY, server.getUrl());
        screens.mkdirs();
        try {
            String name = System.getProperty("launch.activity", SplashActivity.class.getName());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
            if (name.equals(SplashActivity.class.getName())) {
                intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            }
            putExtras(intent, System.getProperty("launch.extras", ""));
            start(intent);
            settle("start");
            for (String step : System.getProperty("launch.steps", "").split(";")) {
                if (!step.trim().isEmpty()) {
                    play(step.trim());
                    settle(step.trim());
                }
            }
        } finally {
            server.stop();
        }
    }

    private void putExtras(Intent intent, String extras) {
        for (String extra : extras.split(",")) {
            if (extra.isEmpty()) continue;
            String key = extra.substring(0, extra.indexOf('='));
            String value = extra.substring(extra.indexOf('=') + 1);
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else {
                intent.putExtra(key, value);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        if (name.startsWith("com.luck.picture.")) return; // the gallery: the pick step plays it
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        int clearTop = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        if (RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                == ActivityInfo.LAUNCH_SINGLE_TASK || (intent.getFlags() & clearTop) == clearTop) {
            for (int i = 0; i < stack.size(); i++) {
                if (stack.get(i).get().getClass() != cls) continue;
                // singleTask, or CLEAR_TOP with SINGLE_TOP: the screens above it end, and it takes the intent (onNewIntent)
                top().pause().stop();
                while (stack.size() > i + 1) stack.remove(stack.size() - 1).destroy();
                top().newIntent(intent).restart().resume();
                return;
            }
        }
        if (!stack.isEmpty()) top().pause();
        // a translucent window (the permission request) leaves the screen below it paused, not stopped
        if (!stack.isEmpty() && !translucent(intent)) top().stop();
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    private static boolean translucent(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int theme = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).getThemeResource();
        TypedArray a = app.obtainStyledAttributes(theme, new int[] {android.R.attr.windowIsTranslucent});
        try {
            return a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Runs the looper for a while (replies come from the server on other threads). */
    private void settle(String label) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
            while (!stack.isEmpty() && top().get().isFinishing()) {
                Activity done = stack.remove(stack.size() - 1).pause().stop().destroy().get();
                if (stack.isEmpty()) break;
                try {
                    // hands the result back to the screen that asked for it, as the system does
                    Screens.handBack(top().get(), done);
                } catch (RuntimeException notForResult) {
                    // started without asking for a result
                }
                if (translucent(done.getIntent())) {
                    top().resume();
                } else {
                    top().restart().resume();
                }
            }
            // started after the finished screens are gone, so that a result goes to the one that asked
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
            }
        }
        if (stack.isEmpty()) {
            System.out.println("launcher: the app has ended after " + label);
            return;
        }
        capture(top().get().getWindow().getDecorView(), label + "-" + top().get().getClass().getSimpleName());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                capture(dialog.getWindow().getDecorView(), label + "-" + dialog.getClass().getSimpleName());
            }
        }
    }

    private void play(String step) throws Exception {
        if (stack.isEmpty()) return;
        if (step.equals("back")) {
            // the back key goes to the top screen's showing dialog first, as on a device
            Dialog shown = null;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                Context context = dialog.getContext();
                while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (dialog.isShowing() && context == top().get()) shown = dialog;
            }
            if (shown != null) {
                shown.onBackPressed();
            } else {
                top().get().onBackPressed();
            }
        } else if (step.startsWith("wait:")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(step.substring(5))));
        } else if (step.startsWith("click:")) {
            find(step.substring(6)).performClick();
        } else if (step.startsWith("type:")) {
            String target = step.substring(5);
            ((TextView) find(target.substring(0, target.indexOf('=')))).setText(target.substring(target.indexOf('=') + 1));
        } else if (step.startsWith("sms:")) {
            String target = step.substring(4);
            ((TextView) find(target.substring(0, target.indexOf('=')))).setText(server.sentSmsCode(target.substring(target.indexOf('=') + 1)));
        } else if (step.startsWith("page:")) {
            String[] target = step.substring(5).split("=");
            ((ViewPager) find(target[0])).setCurrentItem(Integer.parseInt(target[1]));
        } else if (step.startsWith("tab:")) {
            String[] target = step.substring(4).split("=");
            ((TabLayout) find(target[0])).getTabAt(Integer.parseInt(target[1])).select();
        } else if (step.startsWith("start:")) {
            String[] target = (step.substring(6) + "?").split("\\?", -1);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(target[0]));
            putExtras(intent, target[1]);
            start(intent);
        } else if (step.startsWith("item:")) {
            String[] target = step.substring(5).split("[=/]");
            View list = find(target[0]);
            if (target.length > 3) {
                // item:LIST=N/ID=M: item M of the list ID inside item N
                list = Screens.item((RecyclerView) list, Integer.parseInt(target[1])).findViewById(id(target[2]));
                target = new String[] {target[2], target[3]};
            }
            Screens.clickItem(list, Integer.parseInt(target[1]), target.length > 2 ? id(target[2]) : 0);
        } else if (step.startsWith("permit:")) {
            Screens.answerPermissions(top().get(), step.equals("permit:grant"));
        } else if (step.equals("pick") || step.startsWith("pick:")) {
            String count = step.equals("pick") ? "1" : step.substring(5);
            Screens.pick(count.equals("video") ? 1 : Integer.parseInt(count), count.equals("video"));
        } else if (step.startsWith("frame:")) {
            System.setProperty(Screens.CAMERA_FRAME, new File(step.substring(6)).getAbsolutePath());
        } else if (step.startsWith("qr:")) {
            System.setProperty(Screens.CAMERA_FRAME, Screens.qrPicture(step.substring(3)).getAbsolutePath());
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** Looks the id up in the showing dialogs first (they lie on top), then in the top activity. */
    private View find(String idName) {
        int id = id(idName);
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
            if (view != null) return view;
        }
        View view = shown(top().get().getWindow().getDecorView(), id);
        if (view == null) view = top().get().findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view " + idName + " on screen");
        return view;
    }

    /** the view with this id that is on screen (of several, e.g. the pages of a ViewPager), or null */
    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown() && view.getGlobalVisibleRect(new Rect())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private int id(String idName) {
        Application app = RuntimeEnvironment.getApplication();
        boolean framework = idName.startsWith("android:");
        int id = app.getResources().getIdentifier(framework ? idName.substring(8) : idName, "id",
                framework ? "android" : app.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id " + idName);
        return id;
    }

    private void capture(View root, String label) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(screens, String.format("%02d-%s.png", ++shot, label.replaceAll("[^A-Za-z0-9_.-]", "_")));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("launcher: " + file);
    }
}
