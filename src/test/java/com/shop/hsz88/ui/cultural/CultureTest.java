package com.shop.hsz88.ui.cultural;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.cultural.activity.CulturalContextActivity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps the culture tests share: a screen opened as its caller opens it, the latest toast, the server's state. */
abstract class CultureTest extends AppTest {

    /** Opens a screen with the extras (name, value pairs) that its caller puts. */
    static <T extends Activity> T open(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The essay (CulturalContextActivity) with this content id, as a list of essays opens it, once its detail has come. */
    static CulturalContextActivity essay(String contentId) {
        CulturalContextActivity essay = open(CulturalContextActivity.class, "contentId", contentId);
        idleUntil(() -> ((TextView) essay.findViewById(R.id.tv_title)).length() > 0);
        return essay;
    }

    /** The items of the list's adapter once it holds at least count of them. */
    static <T> List<T> items(View list, int count) {
        idleUntil(() -> ((RecyclerView) list).getAdapter() != null && ((RecyclerView) list).getAdapter().getItemCount() >= count
                && ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData().size() >= count);
        @SuppressWarnings("unchecked")
        List<T> data = ((BaseQuickAdapter<T, ?>) ((RecyclerView) list).getAdapter()).getData();
        return data;
    }

    /** The index-th fragment of this type that the activity holds, once it is there. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, int index) {
        List<T> found = new ArrayList<>();
        idleUntil(() -> {
            found.clear();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f)) found.add(type.cast(f));
            }
            return found.size() > index && found.get(index).getView() != null;
        });
        return found.get(index);
    }

    /** The text of the latest toast (blankj's ToastUtils shows it in its own view, a moment after the one before has gone). */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return Screens.toast();
    }

    /** The data of a fresh reply of the server to this GET path, as the signed-in user. */
    static JsonElement api(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.getUrl() + path).openConnection();
            c.setRequestProperty("token", SPStaticUtils.getString("token"));
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject().get("data");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
