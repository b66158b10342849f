/*
 * Shows a full, non-scrollable map of China where provinces that match a venue in the supplied
 * list get their own fill, and pops up a detail card where the user taps. setPoints stores the
 * list, drops any existing card and recolors the provinces through addPoints, which also starts
 * automatic rotation and installs the tap listener. A tap goes to showView. showView inflates the
 * card on first use through createView and after that slides the same card with moveView; both
 * fill it through setDetailViewData. The card's button holds the venue index as its tag, and
 * onClick uses that index to open the province venue screen.
 */
package com.shop.hsz88.widgets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.chinamap.model.ChinaMapModel;
import com.shop.chinamap.model.ProvinceModel;
import com.shop.chinamap.view.ChinaMapView;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.venue.activity.LocalMuseumProvinceActivity;
import com.shop.hsz88.ui.venue.bean.PointSimple;
import com.shop.hsz88.utils.DensityUtil;

import java.util.List;

public class ChinaMapFullLayout extends FrameLayout implements View.OnClickListener {

    private Context mContext;
    private FrameLayout layoutPoints;
    private ChinaMapView chinaMapView;
    /**
     * Set to the first tapped index and reset to -1 by setPoints; showView decides by whether
     * detailView is null, not by this value.
     */
    private int lastPoint = -1;
    private LinearLayout detailView;
    private TextView tv_button, tv_goodsName, tv_sales_volume;
    /**
     * Venue list indexed by the value passed to setPointSimple and by the button tag; null until
     * setPoints is called, and every tap and click reads it.
     */
    private List<PointSimple> points;
    private ChinaMapModel chinaMapModel;
    private LinearLayout ll_venue_detail, ll_no_venue_detail;


    public ChinaMapFullLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChinaMapFullLayout(Context context) {
        super(context);
    }

    public ChinaMapFullLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Inflates the map layout into this view, then stops the map from scrolling and turns on
     * province names; only the two constructors that take attributes reach here.
     */
    private void initView(Context mContext, AttributeSet attrs) {
        this.mContext = mContext;
        View localMuseumView = inflate(mContext, R.layout.layout_china_map_full, this);
        layoutPoints = localMuseumView.findViewById(R.id.layouPoints);
        chinaMapView = localMuseumView.findViewById(R.id.china_map);
        chinaMapModel = chinaMapView.getChinaMapModel();
        chinaMapView.setEnableScroll(false);
        chinaMapModel.setShowName(true);
    }

    /**
     * Each province first gets the base fill; then the list is scanned for a venue named after the
     * province plus 馆. The first match gives the province a distinct fill, adds it to auto
     * rotation and records the list index. Every province is marked selectable whether or not it
     * matched.
     */
    private void addPoints() {
        for (ProvinceModel provinceModel : chinaMapModel.getProvincesList()) {
            provinceModel.setColor(Color.parseColor("#F9C051"));
            for (int i = 0; i < points.size(); i++) {
                if (points.get(i).venueName.equals(provinceModel.getName() + "馆")) {
                    provinceModel.setColor(Color.parseColor("#67C23A"));
                    provinceModel.setAuto(true);
                    provinceModel.setPointSimple(i);
                    Log.d("新地图", "列表里有的provinceModel:" + provinceModel.getName());
                    break;
                }
            }
            provinceModel.setCanSelect(true);
            provinceModel.setNameColor(Color.parseColor("#000000"));
            provinceModel.setNormalBorderColor(Color.parseColor("#80FFFFFF"));
            provinceModel.setSelectBorderColor(Color.parseColor("#90FFFFFF"));
            provinceModel.setSelectColor(Color.parseColor("#F88730"));
        }
        chinaMapView.notifyDataChanged();
        // Starts rotation from index 0; setStartChinaMapView and setStopChinaMapView later turn it
        // on or off by passing -1 with a flag.
        chinaMapView.setAutoCirculation(0, true);// 轮播所有省
        chinaMapView.setOnProvinceClickLisener((codeIndex, X, Y) -> {
            showView(codeIndex, X, Y);
        });
    }

    /**
     * 显示页面
     *
     * @param codeIndex 索引
     * @param X         横坐标
     * @param y         纵坐标
     */
    private void showView(int codeIndex, float X, float y) {

        // The card is created once and reused for later taps; setPoints sets detailView back to
        // null, which forces a new card.
        if (detailView == null) {
            createView(codeIndex, X, y);
            lastPoint = codeIndex;
        } else {
            moveView(codeIndex, X, y);
        }
    }

    public void setPoints(List<PointSimple> points) {
        this.points = points;
        // Dropping the old card makes the next tap inflate a fresh one.
        lastPoint = -1;
        if (detailView != null) {
            layoutPoints.removeView(detailView);
            detailView = null;
        }
        addPoints();
    }


    /**
     * Inflates the card without attaching it and places it 50dp left of the tap. Taps nearer the
     * bottom lift it higher: with a height of 1000px, y = 950 reaches 900 and rises 100dp, y = 850
     * rises 80dp, and y = 500 rises 50dp.
     */
    private void createView(int pointIndex, float X, float y) {
        detailView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_full_china_map_detail, this, false);
        tv_button = detailView.findViewById(R.id.tv_button);
        tv_goodsName = detailView.findViewById(R.id.tv_goodsName);
        tv_sales_volume = detailView.findViewById(R.id.tv_sales_volume);
        ll_venue_detail = detailView.findViewById(R.id.ll_venue_detail);
        ll_no_venue_detail = detailView.findViewById(R.id.ll_no_venue_detail);
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/YouSheBiaoTiHei-2.ttf");
        tv_goodsName.setTypeface(typeface);
        setDetailViewData(pointIndex);
        detailView.setX(X - DensityUtil.dp2px(mContext,50));
        if ((double) y >= (double) getHeight() * 0.9) {
            detailView.setY(y - DensityUtil.dp2px(mContext, 100));
        } else if ((double) y >= (double) getHeight() * 0.8) {
            detailView.setY(y - DensityUtil.dp2px(mContext, 80));
        } else {
            detailView.setY(y - DensityUtil.dp2px(mContext, 50));
        }
        tv_button.setOnClickListener(this);
        layoutPoints.addView(detailView);
    }

    /**
     * Uses the same offsets as createView but refills the content first, then animates both axes
     * together from the card's current position over 800ms with a decelerating curve.
     */
    private void moveView(int pointIndex, float X, float y) {
        setDetailViewData(pointIndex);
        float lastY;
        if ((double) y >= (double) getHeight() * 0.9) {
            lastY = y - DensityUtil.dp2px(mContext, 100);
        } else if ((double) y >= (double) getHeight() * 0.8) {
            lastY = y - DensityUtil.dp2px(mContext, 80);
        } else {
            lastY = y - DensityUtil.dp2px(mContext, 50);
        }
        float lastX = X - DensityUtil.dp2px(mContext,50);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(detailView, "translationX", detailView.getX(), lastX);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(detailView, "translationY", detailView.getY(), lastY);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(animatorX).with(animatorY);
        animatorSet.setDuration(800).start();
    }

    private void setDetailViewData(int pointIndex) {
        // -1 shows the no-venue panel and leaves the button tag as it was; any other value must be
        // a valid position in points.
        if (pointIndex == -1) {
            ll_no_venue_detail.setVisibility(VISIBLE);
            ll_venue_detail.setVisibility(GONE);
        } else {
            ll_no_venue_detail.setVisibility(GONE);
            ll_venue_detail.setVisibility(VISIBLE);
            tv_button.setTag(pointIndex);
            tv_goodsName.setText(points.get(pointIndex).venueName);
            tv_sales_volume.setText("在售商品：" + points.get(pointIndex).goodsCount);
        }
    }

    public void setStartChinaMapView() {
        chinaMapView.setAutoCirculation(-1, true);
    }


    public void setStopChinaMapView() {
        chinaMapView.setAutoCirculation(-1, false);
    }

    @Override
    public void onClick(View v) {
        // The tag is the venue index set in setDetailViewData; the id check limits the action to
        // the card's button.
        int tag = (int) v.getTag();
        if (v.getId() == R.id.tv_button) {
            LocalMuseumProvinceActivity.start(mContext, points.get(tag).id, points.get(tag).provinceId, points.get(tag).venueName, points.get(tag).areaType);
        }
    }
}
