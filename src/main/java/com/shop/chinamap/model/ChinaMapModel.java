/*
 * Builds fixed province geometry once, at construction, in map units. Longitude/latitude points
 * are projected to map units, the mainland outline is cut into nearest-seed cells, and four small
 * standalone polygons are added. `buildMainland` collects every seed with the index of its owning
 * province. It then clips a copy of the outline against the bisector with each other seed and
 * gives each resulting cell to the seed's province. While doing so it records which edges become
 * drawn borders. `provincesList` holds mainland entries first, in table order, then the four
 * islands. `findProvince` and the view's index-parallel path lists depend on this order.
 */
package com.shop.chinamap.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 中国地图的数据：各省的形状、名称位置，以及是否显示省名。
 * <p>
 * 形状是粗略的：大陆轮廓取几十个经纬度点连成的多边形；每个省在省内取一个或几个代表点，
 * 大陆上每一处归属离它最近的代表点所在的省（即按代表点把轮廓切成 Voronoi 区域）；
 * 海南、台湾、香港、澳门用各自的小多边形。同一省几个区域之间的分界线不描边。
 * 经纬度按等距圆柱投影（经度乘 cos35°）换成地图坐标，地图坐标大小为 MAP_WIDTH x MAP_HEIGHT。
 */
public class ChinaMapModel {

    /**
     * Bounding box in degrees; map x starts at `WEST` and map y starts at `NORTH`, so y grows
     * southward.
     */
    private static final float WEST = 72.5f;
    private static final float EAST = 135.5f;
    private static final float NORTH = 54.5f;
    private static final float SOUTH = 17.5f;
    /** 经度方向的缩短系数（约 cos35°） */
    private static final float LON_FACTOR = 0.82f;
    /** 每度纬度对应的地图单位 */
    private static final float UNIT = 20f;

    /**
     * Example: (135.5 - 72.5) * 0.82 * 20 = 1033.2 map units wide; `MAP_HEIGHT` is (54.5 - 17.5) *
     * 20 = 740.
     */
    public static final float MAP_WIDTH = (EAST - WEST) * LON_FACTOR * UNIT;
    public static final float MAP_HEIGHT = (NORTH - SOUTH) * UNIT;

    /** 大陆轮廓（经度, 纬度），顺时针 */
    private static final float[] MAINLAND = {
            121.2f, 53.3f, 123.5f, 53.5f, 127.0f, 50.0f, 130.5f, 48.9f, 132.5f, 47.7f, 134.7f, 48.3f,
            133.1f, 45.0f, 131.0f, 44.9f, 131.3f, 43.0f, 130.6f, 42.4f, 129.0f, 42.0f, 126.0f, 41.0f,
            124.3f, 39.9f, 122.0f, 39.0f, 121.5f, 40.8f, 119.5f, 39.9f, 117.8f, 39.0f, 118.5f, 38.0f,
            119.0f, 37.2f, 120.7f, 37.8f, 122.6f, 37.4f, 120.3f, 36.0f, 119.2f, 34.8f, 120.8f, 32.7f,
            121.9f, 31.7f, 121.9f, 30.8f, 121.9f, 29.8f, 121.4f, 28.2f, 120.4f, 27.2f, 119.6f, 26.0f,
            118.1f, 24.4f, 116.6f, 23.3f, 114.2f, 22.3f, 113.5f, 22.2f, 111.3f, 21.5f, 110.2f, 20.3f,
            109.7f, 21.5f, 108.0f, 21.6f, 106.7f, 22.5f, 105.3f, 23.3f, 103.0f, 22.6f, 101.7f, 22.0f,
            101.2f, 21.2f, 99.5f, 22.1f, 98.7f, 23.9f, 97.6f, 24.8f, 98.7f, 27.5f, 97.4f, 28.3f,
            96.0f, 28.2f, 92.0f, 27.0f, 89.0f, 27.5f, 86.0f, 27.9f, 84.0f, 28.5f, 81.0f, 30.2f,
            79.0f, 31.0f, 78.7f, 32.5f, 78.0f, 35.5f, 75.0f, 37.0f, 74.5f, 38.5f, 73.5f, 39.5f,
            75.0f, 40.5f, 77.0f, 41.0f, 80.0f, 42.2f, 80.5f, 44.9f, 82.5f, 45.3f, 82.8f, 47.0f,
            85.5f, 47.1f, 87.3f, 49.1f, 90.5f, 46.0f, 91.0f, 45.2f, 93.5f, 44.9f, 96.4f, 42.7f,
            100.8f, 42.6f, 105.0f, 41.6f, 110.0f, 42.6f, 111.9f, 43.7f, 114.5f, 44.9f, 117.4f, 46.6f,
            119.9f, 46.7f, 115.6f, 47.9f, 117.4f, 49.6f, 120.0f, 52.6f
    };

    /**
     * 大陆上的省：名称，后面是一个或几个代表点（经度, 纬度）。第一个代表点也是省名的位置。
     */
    private static final Object[][] MAINLAND_PROVINCES = {
            {"黑龙江", new float[]{128.0f, 47.0f, 125.0f, 50.5f}},
            {"吉林", new float[]{126.2f, 43.4f}},
            {"辽宁", new float[]{122.6f, 41.4f}},
            {"内蒙古", new float[]{111.5f, 41.6f, 106.5f, 40.6f, 101.5f, 41.5f, 118.5f, 44.2f, 120.3f, 49.0f}},
            {"北京", new float[]{116.4f, 40.2f}},
            {"天津", new float[]{117.4f, 39.2f}},
            {"河北", new float[]{115.2f, 38.2f, 117.3f, 41.4f}},
            {"山西", new float[]{112.3f, 37.6f}},
            {"山东", new float[]{118.2f, 36.3f, 121.0f, 37.1f}},
            {"河南", new float[]{113.5f, 33.9f}},
            {"江苏", new float[]{119.5f, 33.2f}},
            {"上海", new float[]{121.4f, 31.1f}},
            {"浙江", new float[]{120.1f, 29.1f}},
            {"安徽", new float[]{117.2f, 31.8f}},
            {"福建", new float[]{118.0f, 26.0f}},
            {"江西", new float[]{115.7f, 27.6f}},
            {"湖北", new float[]{112.3f, 30.9f}},
            {"湖南", new float[]{111.7f, 27.6f}},
            {"广东", new float[]{113.4f, 23.4f}},
            {"广西", new float[]{108.8f, 23.8f}},
            {"重庆", new float[]{107.8f, 30.0f}},
            {"四川", new float[]{103.5f, 30.6f, 100.5f, 31.0f}},
            {"贵州", new float[]{106.8f, 26.8f}},
            {"云南", new float[]{101.6f, 24.5f, 99.6f, 27.0f}},
            {"西藏", new float[]{88.5f, 31.5f, 94.3f, 30.3f, 82.0f, 32.5f}},
            {"陕西", new float[]{108.9f, 35.0f, 109.5f, 37.8f, 108.2f, 33.2f}},
            {"甘肃", new float[]{103.8f, 35.8f, 101.5f, 38.2f, 98.3f, 39.9f}},
            {"青海", new float[]{96.0f, 35.3f, 100.6f, 36.0f}},
            {"宁夏", new float[]{106.2f, 37.3f}},
            {"新疆", new float[]{85.0f, 41.5f, 86.0f, 45.0f, 80.0f, 38.5f, 90.5f, 42.3f, 86.0f, 37.5f}},
    };

    /** 海南岛 */
    private static final float[] HAINAN = {
            108.6f, 19.2f, 109.6f, 18.2f, 110.5f, 18.6f, 111.0f, 19.7f, 110.7f, 20.1f, 109.5f, 20.0f, 108.7f, 19.6f
    };
    /** 台湾岛 */
    private static final float[] TAIWAN = {
            120.1f, 23.0f, 120.7f, 22.0f, 121.0f, 22.3f, 121.9f, 24.7f, 121.5f, 25.3f, 121.0f, 25.0f, 120.2f, 23.8f
    };

    /**
     * Filled only by the constructor; `ChinaMapView` builds one path per entry in this order and
     * matches them by index.
     */
    private final List<ProvinceModel> provincesList = new ArrayList<>();
    private boolean showName;

    public ChinaMapModel() {
        // Runs before the `addIsland` calls, so the islands sit later in the list, are drawn over
        // the mainland and win hit tests.
        buildMainland();
        addIsland("海南", HAINAN, 109.8f, 19.2f);
        addIsland("台湾", TAIWAN, 121.0f, 23.7f);
        // Hong Kong and Macau are 10-point circles of 0.25° and 0.15° radius in degrees. They lie
        // on top of Guangdong's cell rather than being cut out of it.
        addIsland("香港", circle(114.15f, 22.35f, 0.25f), 114.15f, 22.35f);
        addIsland("澳门", circle(113.55f, 22.15f, 0.15f), 113.55f, 22.15f);
    }

    public List<ProvinceModel> getProvincesList() {
        return provincesList;
    }

    public boolean isShowName() {
        return showName;
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
    }

    /**
     * The province whose shape holds the map point, or null. Later (smaller, drawn on top)
     * entries win, so 香港 is found before 广东.
     */
    public ProvinceModel findProvince(float x, float y) {
        // Searching from the end means a tap at the centre of the Hong Kong circle, which also
        // lies inside Guangdong's cell, returns 香港.
        for (int i = provincesList.size() - 1; i >= 0; i--) {
            ProvinceModel province = provincesList.get(i);
            if (province.contains(x, y)) {
                return province;
            }
        }
        return null;
    }

    /**
     * Example: longitude 116.4 gives (116.4 - 72.5) * 0.82 * 20 ≈ 719.96; in `projectY`, latitude
     * 40.2 gives (54.5 - 40.2) * 20 = 286.
     */
    private static float projectX(float lon) {
        return (lon - WEST) * LON_FACTOR * UNIT;
    }

    private static float projectY(float lat) {
        return (NORTH - lat) * UNIT;
    }

    /**
     * Expects an even-length array of (lon, lat) pairs and returns (x, y) pairs in the same order.
     */
    private static float[] project(float[] lonLat) {
        float[] out = new float[lonLat.length];
        for (int i = 0; i < lonLat.length; i += 2) {
            out[i] = projectX(lonLat[i]);
            out[i + 1] = projectY(lonLat[i + 1]);
        }
        return out;
    }

    /**
     * The radius is in degrees on both axes, so after projection the x extent shrinks by 0.82 and
     * the shape becomes a slightly flat ellipse; points are 36° apart.
     */
    private static float[] circle(float lon, float lat, float radius) {
        int steps = 10;
        float[] out = new float[steps * 2];
        for (int i = 0; i < steps; i++) {
            double angle = 2 * Math.PI * i / steps;
            out[2 * i] = lon + (float) (radius * Math.cos(angle));
            out[2 * i + 1] = lat + (float) (radius * Math.sin(angle));
        }
        return out;
    }

    private void addIsland(String name, float[] lonLat, float labelLon, float labelLat) {
        ProvinceModel province = new ProvinceModel(name);
        float[] polygon = project(lonLat);
        province.getPolygons().add(polygon);
        int n = polygon.length / 2;
        for (int i = 0; i < n; i++) {
            // The modulo adds the closing edge from the last vertex back to the first.
            int j = (i + 1) % n;
            province.getBorderSegments().add(new float[]{polygon[2 * i], polygon[2 * i + 1], polygon[2 * j], polygon[2 * j + 1]});
        }
        // The label position is given separately, not derived from the polygon.
        province.setLabel(projectX(labelLon), projectY(labelLat));
        provincesList.add(province);
    }

    /**
     * Cuts the mainland outline into one region per seed point (everything nearer to that seed
     * than to any other), then gives each province the regions of its seeds.
     */
    private void buildMainland() {
        // 所有代表点，以及每个代表点属于哪个省
        List<float[]> seeds = new ArrayList<>();
        // `owners.get(k)` is the province index of seed k; `seeds` and `owners` always grow
        // together, so they stay parallel.
        List<Integer> owners = new ArrayList<>();
        for (int p = 0; p < MAINLAND_PROVINCES.length; p++) {
            float[] points = (float[]) MAINLAND_PROVINCES[p][1];
            for (int i = 0; i < points.length; i += 2) {
                seeds.add(new float[]{projectX(points[i]), projectY(points[i + 1])});
                owners.add(p);
            }
        }
        float[] outline = project(MAINLAND);

        // Provinces are created up front in table order. A province with several seeds then
        // collects several polygons, and one whose cells all vanish stays in the list without a
        // polygon.
        List<ProvinceModel> mainland = new ArrayList<>();
        for (Object[] entry : MAINLAND_PROVINCES) {
            ProvinceModel province = new ProvinceModel((String) entry[0]);
            float[] first = (float[]) entry[1];
            province.setLabel(projectX(first[0]), projectY(first[1]));
            mainland.add(province);
        }

        // Each seed's cell is clipped against every other seed, so the work grows with the square
        // of the seed count times the outline size.
        for (int s = 0; s < seeds.size(); s++) {
            // The cell starts as the whole outline; every edge is labelled -1 (outline).
            List<float[]> cell = new ArrayList<>();
            List<Integer> labels = new ArrayList<>();
            // `labels.get(i)` describes the edge from vertex i to vertex i + 1, so both lists
            // always have the same length.
            for (int i = 0; i < outline.length; i += 2) {
                cell.add(new float[]{outline[i], outline[i + 1]});
                labels.add(-1);
            }
            float[] a = seeds.get(s);
            // Stops early once clipping has removed the whole cell.
            for (int t = 0; t < seeds.size() && !cell.isEmpty(); t++) {
                if (t != s) {
                    clip(cell, labels, a, seeds.get(t), t);
                }
            }
            // Fewer than three vertices encloses no area; such a cell adds no polygon and no
            // borders.
            if (cell.size() < 3) {
                continue;
            }
            ProvinceModel province = mainland.get(owners.get(s));
            float[] polygon = new float[cell.size() * 2];
            for (int i = 0; i < cell.size(); i++) {
                polygon[2 * i] = cell.get(i)[0];
                polygon[2 * i + 1] = cell.get(i)[1];
            }
            province.getPolygons().add(polygon);
            // Edges against another seed of the same province are inner lines and are not drawn.
            for (int i = 0; i < cell.size(); i++) {
                int label = labels.get(i);
                // Example: 黑龙江's two seeds share a bisector edge whose label is a seed with the
                // same owner. That edge is skipped, so the province is outlined as one shape.
                if (label >= 0 && owners.get(label).equals(owners.get(s))) {
                    continue;
                }
                float[] from = cell.get(i);
                float[] to = cell.get((i + 1) % cell.size());
                // Clipping a concave outline can join two separate pieces by a line across the sea;
                // such a line lies outside the mainland and is not drawn either.
                if (label >= 0 && !insideOutline(outline, (from[0] + to[0]) / 2f, (from[1] + to[1]) / 2f)) {
                    continue;
                }
                province.getBorderSegments().add(new float[]{from[0], from[1], to[0], to[1]});
            }
        }
        // Appended only after all cells are built, so the mainland entries come before the islands
        // added later.
        provincesList.addAll(mainland);
    }

    /**
     * Even-odd ray cast toward +x, the same rule as `ProvinceModel.contains`. An edge with yi ==
     * yj fails the first test, so the division never sees a zero denominator.
     */
    private static boolean insideOutline(float[] polygon, float x, float y) {
        boolean inside = false;
        int n = polygon.length / 2;
        for (int i = 0, j = n - 1; i < n; j = i++) {
            float xi = polygon[2 * i];
            float yi = polygon[2 * i + 1];
            float xj = polygon[2 * j];
            float yj = polygon[2 * j + 1];
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
                inside = !inside;
            }
        }
        return inside;
    }

    /**
     * Keeps the part of the polygon nearer to seed a than to seed b (Sutherland–Hodgman against
     * the perpendicular bisector). labels[i] names what edge i (vertex i to i+1) lies on: -1 for
     * the outline, otherwise the index of the seed whose bisector made it.
     */
    private static void clip(List<float[]> cell, List<Integer> labels, float[] a, float[] b, int bIndex) {
        // n points from a to b and m is their midpoint. f(p) = (p - m)·n is negative on a's side.
        // Example: a = (0, 0) and b = (10, 0) give m = (5, 0) and n = (10, 0); p = (3, 2) gives f
        // = -20, so p is kept.
        float nx = b[0] - a[0];
        float ny = b[1] - a[1];
        float mx = (a[0] + b[0]) / 2f;
        float my = (a[1] + b[1]) / 2f;
        List<float[]> outCell = new ArrayList<>();
        List<Integer> outLabels = new ArrayList<>();
        int n = cell.size();
        for (int i = 0; i < n; i++) {
            float[] p = cell.get(i);
            float[] q = cell.get((i + 1) % n);
            int label = labels.get(i);
            float fp = (p[0] - mx) * nx + (p[1] - my) * ny;
            float fq = (q[0] - mx) * nx + (q[1] - my) * ny;
            // A point exactly on the bisector counts as inside, so both neighbouring cells keep
            // it.
            boolean pIn = fp <= 0;
            boolean qIn = fq <= 0;
            if (pIn) {
                outCell.add(p);
                outLabels.add(label);
            }
            if (pIn != qIn) {
                // `pIn != qIn` means fp ≤ 0 < fq or the reverse, so fp - fq is never zero.
                // Example: fp = -20 and fq = 30 give t = 0.4, 40% of the way from p to q.
                float t = fp / (fp - fq);
                float[] cross = {p[0] + (q[0] - p[0]) * t, p[1] + (q[1] - p[1]) * t};
                outCell.add(cross);
                // Leaving: the next edge runs along the bisector. Entering: it runs along p-q.
                outLabels.add(pIn ? bIndex : label);
            }
        }
        // The lists are replaced in place, so the caller's lists carry the result into the next
        // `clip` call.
        cell.clear();
        cell.addAll(outCell);
        labels.clear();
        labels.addAll(outLabels);
    }
}
