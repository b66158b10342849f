/*
 * Draws the model's regions and turns taps, drags and a timer into selection changes. Paths are
 * built once, in map units, in the constructor. `onSizeChanged` computes a scale and centring
 * offsets; `onDraw` applies them plus the drag pan through the canvas transform, while labels and
 * touch points are converted by hand through `toViewX`/`toViewY` and their inverse. A tap on a
 * selectable province and each tour step both go through `select`, which redraws and reports to
 * the listener. The tour is a self-reposting Runnable on the view's message queue, stopped by
 * `setAutoCirculation(false)` or detach and resumed on attach.
 */
package com.shop.chinamap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.shop.chinamap.model.ChinaMapModel;
import com.shop.chinamap.model.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 中国地图控件：按 ChinaMapModel 画出各省（填充色、边框、省名），点击某省时选中它并回调
 * OnProvinceClickLisener（该省的场馆下标和省名位置）。
 * 还可以自动轮播：每隔 AUTO_INTERVAL 毫秒依次选中设为 auto 的省，并同样回调。
 * 地图按宽度等比缩放、居中显示；高度为 wrap_content 时按地图比例决定。
 */
public class ChinaMapView extends View {

    /**
     * Milliseconds between tour steps.
     */
    private static final long AUTO_INTERVAL = 3000;

    /**
     * Paths are built from this model only in the constructor, so later changes to its polygons or
     * borders are not drawn; colour and flag changes show after `notifyDataChanged`.
     */
    private final ChinaMapModel chinaMapModel = new ChinaMapModel();
    /**
     * `fillPaths`, `borderPaths` and `provinceWidths` hold one entry per province, at the same
     * index as `getProvincesList()`.
     */
    private final List<Path> fillPaths = new ArrayList<>();
    private final List<Path> borderPaths = new ArrayList<>();
    /** 各省在地图坐标中的宽度，用来决定省名放不放得下 */
    private final List<Float> provinceWidths = new ArrayList<>();
    /** Not anti-aliased: neighbouring regions then meet without a light seam (the borders are). */
    private final Paint fillPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint namePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Used to size strokes in pixels and to pick a default width.
     */
    private final float density;
    /**
     * Movement beyond this many pixels on either axis turns a touch into a drag.
     */
    private final int touchSlop;

    private OnProvinceClickLisener onProvinceClickLisener;
    private ProvinceModel selectedProvince;
    private boolean enableScroll = true;

    /** 地图坐标到控件坐标：x' = x * scale + offsetX + panX */
    private float scale = 1f;
    private float offsetX;
    private float offsetY;
    /**
     * Accumulated drag offset in view pixels; `setEnableScroll(false)` resets it to zero.
     */
    private float panX;
    private float panY;

    private float downX;
    private float downY;
    /**
     * `downX`/`downY` stay at the touch-down point for the slop test, while `lastX`/`lastY` follow
     * each move for the pan delta.
     */
    private float lastX;
    private float lastY;
    private boolean dragging;

    private boolean autoRunning;
    /** 下一个要轮播的 auto 省的序号 */
    private int autoIndex;
    private final Runnable autoTask = new Runnable() {
        @Override
        public void run() {
            if (!autoRunning) {
                return;
            }
            // Before layout the width is 0; the task retries every 100 ms for as long as
            // `autoRunning` holds.
            if (getWidth() == 0) {
                // Not laid out yet: the label positions are unknown, try again shortly.
                postDelayed(this, 100);
                return;
            }
            List<ProvinceModel> autos = getAutoProvinces();
            // With no auto provinces, the task stops reposting until `setAutoCirculation`, a tap
            // or reattaching posts it again.
            if (autos.isEmpty()) {
                return;
            }
            // The modulo keeps an out-of-range start index usable. Example: index 7 with 3 auto
            // provinces selects the second one (7 % 3 = 1), and the next step uses index 2.
            ProvinceModel province = autos.get(autoIndex % autos.size());
            autoIndex = (autoIndex + 1) % autos.size();
            select(province);
            postDelayed(this, AUTO_INTERVAL);
        }
    };

    public ChinaMapView(Context context) {
        this(context, null);
    }

    public ChinaMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChinaMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        fillPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);
        namePaint.setTextAlign(Paint.Align.CENTER);
        // Names use a fixed 8sp size in view pixels, independent of map scale.
        namePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics()));
        // Colours until the caller sets its own.
        for (ProvinceModel province : chinaMapModel.getProvincesList()) {
            province.setColor(Color.parseColor("#F9C051"));
            province.setSelectColor(Color.parseColor("#F88730"));
            province.setNormalBorderColor(Color.WHITE);
            province.setSelectBorderColor(Color.WHITE);
            province.setNameColor(Color.BLACK);
        }
        buildPaths();
    }

    public ChinaMapModel getChinaMapModel() {
        return chinaMapModel;
    }

    /**
     * true: the map can be dragged with one finger; false: it stays centred.
     */
    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
        if (!enableScroll) {
            panX = 0;
            panY = 0;
            invalidate();
        }
    }

    public void setOnProvinceClickLisener(OnProvinceClickLisener listener) {
        this.onProvinceClickLisener = listener;
    }

    /**
     * Redraws after the model's colours or flags changed; a selected province that can no longer
     * be selected is cleared.
     */
    public void notifyDataChanged() {
        // Clears a selection that the new flags no longer allow, so `onDraw` stops highlighting
        // it.
        if (selectedProvince != null && !selectedProvince.isCanSelect()) {
            selectedProvince = null;
        }
        invalidate();
    }

    /**
     * Starts or stops the automatic tour of the provinces marked auto.
     *
     * @param index 从第几个 auto 省开始（马上选中它）；-1 表示接着上次的位置，隔一个周期再继续
     * @param start true 开始，false 停止
     */
    public void setAutoCirculation(int index, boolean start) {
        // Removing the task first keeps repeated calls from leaving two copies of the task posting
        // in parallel.
        removeCallbacks(autoTask);
        autoRunning = start;
        if (!start) {
            return;
        }
        if (index >= 0) {
            autoIndex = index;
            // Posted, so a listener set right after this call still gets the first province.
            post(autoTask);
        } else {
            // With -1, `autoIndex` keeps its old value and the next province appears after one
            // full interval.
            postDelayed(autoTask, AUTO_INTERVAL);
        }
    }

    private List<ProvinceModel> getAutoProvinces() {
        // Rebuilt on every call, so `isAuto` changes take effect at the next step.
        List<ProvinceModel> autos = new ArrayList<>();
        for (ProvinceModel province : chinaMapModel.getProvincesList()) {
            if (province.isAuto()) {
                autos.add(province);
            }
        }
        return autos;
    }

    private void buildPaths() {
        fillPaths.clear();
        borderPaths.clear();
        provinceWidths.clear();
        for (ProvinceModel province : chinaMapModel.getProvincesList()) {
            Path fill = new Path();
            float minX = Float.MAX_VALUE;
            float maxX = -Float.MAX_VALUE;
            for (float[] polygon : province.getPolygons()) {
                for (int i = 0; i < polygon.length; i += 2) {
                    minX = Math.min(minX, polygon[i]);
                    maxX = Math.max(maxX, polygon[i]);
                }
                // Each polygon becomes a closed subpath of the province's single fill path; the
                // model only adds polygons with at least three vertices.
                fill.moveTo(polygon[0], polygon[1]);
                for (int i = 2; i < polygon.length; i += 2) {
                    fill.lineTo(polygon[i], polygon[i + 1]);
                }
                fill.close();
            }
            fillPaths.add(fill);
            // A province with no polygons gives -Float.MAX_VALUE - Float.MAX_VALUE = -Infinity,
            // clamped here to 0, so its name is never drawn.
            provinceWidths.add(Math.max(0, maxX - minX));
            Path border = new Path();
            for (float[] segment : province.getBorderSegments()) {
                border.moveTo(segment[0], segment[1]);
                border.lineTo(segment[2], segment[3]);
            }
            borderPaths.add(border);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // With no width constraint the view is MAP_WIDTH / 3 ≈ 344 dp wide.
            width = (int) (ChinaMapModel.MAP_WIDTH / 3 * density);
        }
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            int contentWidth = width - getPaddingLeft() - getPaddingRight();
            // Example: 1000 px of content width gives 1000 * 740 / 1033.2 ≈ 716 px plus vertical
            // padding.
            height = (int) (contentWidth * ChinaMapModel.MAP_HEIGHT / ChinaMapModel.MAP_WIDTH) + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float contentWidth = w - getPaddingLeft() - getPaddingRight();
        float contentHeight = h - getPaddingTop() - getPaddingBottom();
        // The smaller ratio makes the whole map fit; the leftover space on the other axis is split
        // evenly by the offsets.
        scale = Math.min(contentWidth / ChinaMapModel.MAP_WIDTH, contentHeight / ChinaMapModel.MAP_HEIGHT);
        offsetX = getPaddingLeft() + (contentWidth - ChinaMapModel.MAP_WIDTH * scale) / 2f;
        offsetY = getPaddingTop() + (contentHeight - ChinaMapModel.MAP_HEIGHT * scale) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<ProvinceModel> provinces = chinaMapModel.getProvincesList();
        int save = canvas.save();
        canvas.translate(offsetX + panX, offsetY + panY);
        canvas.scale(scale, scale);
        // Strokes are set in screen pixels, so they are divided by the map scale.
        float stroke = density / Math.max(scale, 0.0001f);
        borderPaint.setStrokeWidth(stroke * 0.8f);
        for (int i = 0; i < provinces.size(); i++) {
            ProvinceModel province = provinces.get(i);
            // The selected province is skipped here and drawn once, with its select colours, after
            // the loop.
            if (province == selectedProvince) {
                continue;
            }
            fillPaint.setColor(province.getColor());
            canvas.drawPath(fillPaths.get(i), fillPaint);
            borderPaint.setColor(province.getNormalBorderColor());
            canvas.drawPath(borderPaths.get(i), borderPaint);
        }
        // The selected province is drawn last, so its border lies on top of its neighbours'.
        if (selectedProvince != null) {
            // `indexOf` recovers the parallel index into `fillPaths` and `borderPaths`.
            int i = provinces.indexOf(selectedProvince);
            fillPaint.setColor(selectedProvince.getSelectColor());
            canvas.drawPath(fillPaths.get(i), fillPaint);
            borderPaint.setStrokeWidth(stroke * 1.6f);
            borderPaint.setColor(selectedProvince.getSelectBorderColor());
            canvas.drawPath(borderPaths.get(i), borderPaint);
        }
        // Restored before names are drawn, so text is not scaled with the map and is placed
        // through `toViewX`/`toViewY` instead.
        canvas.restoreToCount(save);

        if (chinaMapModel.isShowName()) {
            Paint.FontMetrics metrics = namePaint.getFontMetrics();
            // Ascent is negative, so this shift moves the baseline down by half the text height
            // and centres the glyphs on the label point.
            float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
            for (int i = 0; i < provinces.size(); i++) {
                ProvinceModel province = provinces.get(i);
                // Names far wider than their province (香港, 澳门) would cover the neighbours.
                if (provinceWidths.get(i) * scale < namePaint.measureText(province.getName()) / 2) {
                    continue;
                }
                namePaint.setColor(province.getNameColor());
                canvas.drawText(province.getName(), toViewX(province.getLabelX()), toViewY(province.getLabelY()) + baselineShift, namePaint);
            }
        }
    }

    private float toViewX(float mapX) {
        return mapX * scale + offsetX + panX;
    }

    private float toViewY(float mapY) {
        return mapY * scale + offsetY + panY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                // Returning true on DOWN claims the gesture, so the later MOVE and UP events reach
                // this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The slop is measured from the down point; once set, `dragging` stays true until
                // the next DOWN or CANCEL.
                if (!dragging && (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop)) {
                    dragging = true;
                }
                // With scrolling off, a drag still suppresses the tap but does not move the map.
                if (dragging && enableScroll) {
                    panX += event.getX() - lastX;
                    panY += event.getY() - lastY;
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                    // Inverse of `toViewX`/`toViewY`, turning the touch point back into map
                    // coordinates for `findProvince`.
                    float mapX = (event.getX() - offsetX - panX) / scale;
                    float mapY = (event.getY() - offsetY - panY) / scale;
                    ProvinceModel province = chinaMapModel.findProvince(mapX, mapY);
                    if (province != null && province.isCanSelect()) {
                        select(province);
                        restartAutoFrom(province);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * After a tap the tour goes on from the province after the tapped one, a full interval later.
     */
    private void restartAutoFrom(ProvinceModel province) {
        if (!autoRunning) {
            return;
        }
        List<ProvinceModel> autos = getAutoProvinces();
        int position = autos.indexOf(province);
        if (position >= 0) {
            autoIndex = (position + 1) % autos.size();
        }
        removeCallbacks(autoTask);
        postDelayed(autoTask, AUTO_INTERVAL);
    }

    /**
     * Selects the province and reports its venue index and the position of its name, in the
     * coordinates of this view's parent (so a marker can be placed in a sibling overlay).
     */
    private void select(ProvinceModel province) {
        selectedProvince = province;
        invalidate();
        if (onProvinceClickLisener != null) {
            // Adding `getLeft`/`getTop` and the translation turns view coordinates into the
            // parent's coordinates.
            float x = toViewX(province.getLabelX()) + getLeft() + getTranslationX();
            float y = toViewY(province.getLabelY()) + getTop() + getTranslationY();
            onProvinceClickLisener.onProvinceClick(province.getPointSimple(), x, y);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // `autoRunning` is left as it is, so `onAttachedToWindow` can resume the tour.
        removeCallbacks(autoTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoRunning) {
            removeCallbacks(autoTask);
            // Resumes one full interval after attaching, not immediately.
            postDelayed(autoTask, AUTO_INTERVAL);
        }
    }

    public interface OnProvinceClickLisener {
        /**
         * @param pointIndex 该省场馆在列表中的下标，没有场馆为 -1
         * @param x          省名位置的横坐标（父布局坐标）
         * @param y          省名位置的纵坐标（父布局坐标）
         */
        void onProvinceClick(int pointIndex, float x, float y);
    }
}
