/*
 * Builds the main screen, opens the full map from the last cell of venue_hot and checks
 * ChinaMapView's model: province colours, and how a touch is handled. The test waits on 福建's
 * colour, because colours change only once the venue list has arrived. province looks up a
 * ProvinceModel by name or fails the test, and touch turns a province's label point in map
 * coordinates into view pixels and sends a down and up pair to the view.
 */
package com.shop.hsz88.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.chinamap.model.ChinaMapModel;
import com.shop.chinamap.model.ProvinceModel;
import com.shop.chinamap.view.ChinaMapView;
import com.shop.hsz88.AppTest;
import com.shop.hsz88.R;
import com.shop.hsz88.Screens;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.home.activity.FullChinaMapActivity;
import com.shop.hsz88.ui.venue.activity.LocalMuseumProvinceActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home map's "全国" cell opens the full China map: every province is drawn, those with a
 * venue on the server (venues.json, 福建馆 too, which the home map leaves out) in green; touching
 * one shows its venue and opens it, touching one without a venue says so.
 */
@RunWith(RobolectricTestRunner.class)
public class ChinaMapTest extends AppTest {

    @Test
    public void fullMapColoursTheVenuesProvincesAndATouchOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Exactly 6 cells are awaited; position 5, the last, is the full-map cell.
        idleUntil(() -> main.findViewById(R.id.venue_hot) != null
                && ((RecyclerView) main.findViewById(R.id.venue_hot)).getAdapter().getItemCount() == 6);
        Screens.clickItem(main.findViewById(R.id.venue_hot), 5, 0);
        FullChinaMapActivity full = startNext(main, FullChinaMapActivity.class);
        ChinaMapView map = full.findViewById(R.id.china_map);
        idleUntil(() -> province(map, "福建").getColor() == Color.parseColor("#67C23A"));
        List<String> green = new ArrayList<>();
        // Green names are collected in the model's order, so the list compared below depends on
        // that order.
        for (ProvinceModel p : map.getChinaMapModel().getProvincesList()) {
            if (p.getColor() == Color.parseColor("#67C23A")) green.add(p.getName());
        }
        assertEquals(34, map.getChinaMapModel().getProvincesList().size());
        assertEquals(List.of("黑龙江", "江苏", "浙江", "福建", "江西", "云南", "陕西"), green);

        // A green province's tap fills the venue panel with its name, its goods count and a
        // button.
        touch(map, province(map, "浙江"));
        assertEquals(List.of("浙江馆", "在售商品：2", "进入场馆"), Screens.texts(full.findViewById(R.id.ll_venue_detail)));
        Screens.click(full.findViewById(R.id.tv_button));
        Intent venue = shadowOf(full).getNextStartedActivity();
        assertEquals(LocalMuseumProvinceActivity.class.getName(), venue.getComponent().getClassName());
        // The venue screen gets venue id, province code and venue name as string extras.
        assertEquals("1", venue.getStringExtra("venueId"));
        assertEquals("330000", venue.getStringExtra("provinceId"));
        assertEquals("浙江馆", venue.getStringExtra("venueName"));

        // A province with no venue hides the venue panel and shows the other one.
        touch(map, province(map, "广东"));
        assertEquals(View.GONE, full.findViewById(R.id.ll_venue_detail).getVisibility());
        assertEquals(View.VISIBLE, full.findViewById(R.id.ll_no_venue_detail).getVisibility());
    }

    private static ProvinceModel province(ChinaMapView map, String name) {
        for (ProvinceModel p : map.getChinaMapModel().getProvincesList()) {
            if (p.getName().equals(name)) return p;
        }
        // The error names the province that was not found.
        throw new AssertionError(name);
    }

    /** A tap at the province's name: the map is scaled to fit and centred in the view. */
    private static void touch(ChinaMapView map, ProvinceModel province) {
        // The map is fitted by the smaller ratio and centred; for a 500x600 view and a 1000x800
        // map, scale = min(0.5, 0.75) = 0.5, x gains (500 - 500) / 2 = 0 and y gains (600 - 400) /
        // 2 = 100.
        float scale = Math.min(map.getWidth() / ChinaMapModel.MAP_WIDTH, map.getHeight() / ChinaMapModel.MAP_HEIGHT);
        float x = province.getLabelX() * scale + (map.getWidth() - ChinaMapModel.MAP_WIDTH * scale) / 2;
        float y = province.getLabelY() * scale + (map.getHeight() - ChinaMapModel.MAP_HEIGHT * scale) / 2;
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events share one down time and end 50 ms apart, so the view sees a single tap.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs what the tap posted before the panel is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
