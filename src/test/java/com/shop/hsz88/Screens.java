package com.shop.hsz88;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.shop.hsz88.ui.common.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
     * The text of the latest toast: Toast.makeText's, or the texts of a toast's own view (blankj's
     * ToastUtils); null before any.
     */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        if (toast == null || text != null && !text.isEmpty() || toast.getView() == null) return text;
        return String.join("", texts(toast.getView()));
    }

    /** true when any toast shown so far reads this text (a later one may have covered it) */
    public static boolean toasted(String text) {
        if (ShadowToast.showedToast(text)) return true;
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null && text.equals(String.join("", texts(toast.getView())))) return true;
        }
        return false;
    }

    /**
     * The view with this id as the user sees it: in the showing dialogs first (they lie on top),
     * then in the activity.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Activity activity, int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
            if (view != null) return (T) view;
        }
        return activity.findViewById(id);
    }

    /**
     * Clicks as a user does: a tap, then the main looper runs what it posted (Butterknife's
     * click bindings take one click per frame until their posted re-enable runs).
     */
    public static void click(View view) {
        view.performClick();
        // paused frames (AppTest.pauseFrames): a frame's time, so what waits for a frame runs
        if (ShadowChoreographer.isPaused()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the LoginActivity that `from` asked for, signs in with the password form (the app
     * sends the password RSA-encrypted) and hands LoginActivity's result back to `from`, as the
     * system does when the screen finishes.
     */
    public static void signInFrom(Activity from) {
        handBack(from, signIn(AppTest.startNext(from, LoginActivity.class)));
    }

    /** Hands the result of the finished screen `done` back to `from`, which asked for it, as the system does. */
    public static void handBack(Activity from, Activity done) {
        shadowOf(from).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** Signs in with the password form of a LoginActivity opened by its own intent (before a screen). */
    public static void signIn() {
        signIn(Robolectric.buildActivity(LoginActivity.class).setup().get());
    }

    /** The same as another of the seed's users (users.json). */
    public static void signIn(String phone, String password) {
        signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, password);
    }

    private static LoginActivity signIn(LoginActivity login) {
        return signIn(login, PHONE, PASSWORD);
    }

    /** Signs in on this LoginActivity with the password form, as a user does, and waits until it closes. */
    public static LoginActivity signIn(LoginActivity login, String phone, String password) {
        click(login.findViewById(R.id.account_login));
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_password, password);
        click(login.findViewById(R.id.tv_login));
        AppTest.idleUntil(login::isFinishing);
        return login;
    }

    /**
     * Signs in on this LoginActivity with the phone form: has a code texted to the mobile and types
     * it back, as the user reads it; then taps sign-in.
     */
    public static void signInBySms(LoginActivity login, String mobile) {
        click(login.findViewById(R.id.tv_phone_login));
        type(login, R.id.et_login_phone, mobile);
        click(login.findViewById(R.id.tv_login_sms_yzm));
        AppTest.idleUntil(() -> !login.findViewById(R.id.tv_login_sms_yzm).isEnabled());
        type(login, R.id.et_login_input_sms_yzm, AppTest.server.sentSmsCode(mobile));
        click(login.findViewById(R.id.tv_login));
    }

    /** The screen started last, from an activity or the application context, started as the system would. */
    public static <T extends Activity> T next(Class<T> expected) {
        AppTest.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The text of the TextView with this id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id in a dialog. */
    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Types into the TextView with this id on the activity's screen, as the user does. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The system property that the camera stand-in (lib_zxing's CaptureFragment) reads its frame from. */
    public static final String CAMERA_FRAME = "hsz88.camera.frame";

    /**
     * Clicks the item at this adapter position of a RecyclerView, AdapterView or ViewPager, or the
     * view with childId inside that item (0: the item itself), scrolling it into view first.
     */
    public static void clickItem(View list, int position, int childId) {
        View item;
        if (list instanceof RecyclerView) {
            item = item((RecyclerView) list, position);
        } else if (list instanceof ViewPager || list instanceof ViewGroup && ((ViewGroup) list).getChildAt(0) instanceof ViewPager) {
            // a pager, or a frame that holds one first (a banner): its page N, brought on screen
            ViewPager pager = list instanceof ViewPager ? (ViewPager) list : (ViewPager) ((ViewGroup) list).getChildAt(0);
            pager.setCurrentItem(position, false);
            shadowOf(Looper.getMainLooper()).idle();
            item = null;
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) item = pager.getChildAt(i);
            }
            if (item == null) throw new IllegalArgumentException("no page " + position + " in the pager");
        } else {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            item = adapterView.getChildAt(position - adapterView.getFirstVisiblePosition());
            if (childId == 0) {
                adapterView.performItemClick(item, position, adapterView.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        View target = childId == 0 ? item : item.findViewById(childId);
        if (target == null) throw new IllegalArgumentException("no such view in item " + position);
        click(target);
    }

    /** The view of the item at this adapter position of a RecyclerView, scrolled into view and laid out. */
    public static View item(RecyclerView recycler, int position) {
        recycler.scrollToPosition(position);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(Math.max(recycler.getWidth(), 720), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(recycler.getHeight(), 1280), View.MeasureSpec.EXACTLY));
        recycler.layout(recycler.getLeft(), recycler.getTop(), recycler.getRight(), recycler.getBottom());
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new IllegalArgumentException("no item " + position + " in the list");
        return holder.itemView;
    }

    /**
     * Plays the system's answer to the permissions that the transparent PermissionRequestActivity
     * asked for: all granted, or all refused.
     */
    public static void answerPermissions(Activity request, boolean grant) {
        ShadowActivity.PermissionsRequest asked = shadowOf(request).getLastRequestedPermission();
        if (asked == null) throw new IllegalStateException("no permission was asked for");
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        request.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Plays the gallery's part (com.luck.picture's picker, opened through com.shop.picture): writes
     * count pictures (solid PNGs), or one short video file when video is true, to target/picked/
     * and hands them to the picker's result listener as the picker does when the user confirms.
     */
    public static List<File> pick(int count, boolean video) {
        File dir = new File("target/picked");
        dir.mkdirs();
        List<File> files = new ArrayList<>();
        List<LocalMedia> media = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(dir, "picked-" + System.nanoTime() + (video ? ".mp4" : ".png"));
            try (OutputStream out = new FileOutputStream(file)) {
                if (video) {
                    // an MP4's type box and a movie header (mvhd) of 3 s: time scale 1000, duration 3000
                    ByteBuffer mp4 = ByteBuffer.allocate(140).putInt(24).put("ftypmp42".getBytes()).putInt(0).put("isommp42".getBytes());
                    out.write(mp4.putInt(116).put("moov".getBytes()).putInt(108).put("mvhd".getBytes()).put(new byte[12]).putInt(1000).putInt(3000).array());
                } else {
                    Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.rgb(40 + 50 * i % 200, 120, 200));
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            LocalMedia item = new LocalMedia();
            String path = file.getAbsolutePath();
            item.setPath(path);
            item.setRealPath(path);
            item.setCompressPath(path);
            item.setCutPath(path);
            item.setCompressed(!video);
            item.setCut(!video);
            item.setMimeType(video ? "video/mp4" : "image/png");
            item.setWidth(64);
            item.setHeight(64);
            item.setDuration(video ? 3000 : 0);
            item.setSize(file.length());
            item.setFileName(file.getName());
            media.add(item);
            files.add(file);
        }
        if (PictureSelectionConfig.listener == null) throw new IllegalStateException("the gallery is not open");
        PictureSelectionConfig.listener.onResult(media);
        shadowOf(Looper.getMainLooper()).idle();
        return files;
    }

    /** Writes a QR code holding text (zxing core) as a PNG and returns it: a frame for the camera stand-in. */
    public static File qrPicture(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            File dir = new File("target/picked");
            dir.mkdirs();
            File file = new File(dir, "qr-" + System.nanoTime() + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file;
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
