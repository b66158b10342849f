/*
 * Shows a compact China map where provinces with a matching venue are highlighted and selectable,
 * a six-column grid of popular venues, and a fixed summary header plus a floating card for the
 * chosen province. The host passes the venue list to setPoints and then calls setImgBg with the
 * background image width. setImgBg scales the map, the dashed-line image and the point layer once,
 * then runs addPoints to color provinces, start rotation and install the tap listener. Each tap
 * runs addView to place a marker and showView to create or slide the card; setDetailViewData fills
 * both the card and the header.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.shop.chinamap.model.ChinaMapModel;
import com.shop.chinamap.model.ProvinceModel;
import com.shop.chinamap.view.ChinaMapView;
import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.home.activity.FullChinaMapActivity;
import com.shop.hsz88.ui.venue.activity.LocalMuseumProvinceActivity;
import com.shop.hsz88.ui.venue.adapter.HomeVenueHotAdapter;
import com.shop.hsz88.ui.venue.bean.PointSimple;
import com.shop.hsz88.ui.venue.bean.VenueHeatOfFirstPageBean;
import com.shop.hsz88.utils.GlideUtils;

import java.util.List;

public class ChinaMapLayout extends FrameLayout implements View.OnClickListener  {

    private Context mContext;
    private FrameLayout layoutPoints;
    private ChinaMapView chinaMapView;
    private ImageView iv_nine_line_dash;
    /**
     * -1 until the first tap. addView and showView both read it, and addView runs first so that
     * the marker is still inflated on the tap where showView sets this value.
     */
    private int lastPoint = -1;
    private LinearLayout imageView;
    private LinearLayout view;
    private LinearLayout detailView;
    private TextView goodsName, provinceName, tv_goodsName, tv_provinceName;
    private ImageView goods_image, iv_goods_image;
    private RecyclerView venue_hot;
    private HomeVenueHotAdapter homeVenueHotAdapter;
    private List<PointSimple> points;
    /**
     * Background width from the first setImgBg call; 0 means the layout has not been scaled yet.
     * It also splits taps into left and right halves when placing the card.
     */
    private int width;
    private ChinaMapModel chinaMapModel;

    public ChinaMapLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChinaMapLayout(Context context) {
        super(context);
    }

    public ChinaMapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context mContext, AttributeSet attrs) {
        this.mContext = mContext;
        View localMuseumView = inflate(mContext, R.layout.layout_china_map, this);
        layoutPoints = localMuseumView.findViewById(R.id.layouPoints);
        iv_nine_line_dash = localMuseumView.findViewById(R.id.iv_nine_line_dash);
        chinaMapView = localMuseumView.findViewById(R.id.china_map);
        goodsName = localMuseumView.findViewById(R.id.tv_goodsName);
        provinceName = localMuseumView.findViewById(R.id.tv_provinceName);
        goods_image = localMuseumView.findViewById(R.id.iv_goods_image);
        chinaMapModel = chinaMapView.getChinaMapModel();
        venue_hot = localMuseumView.findViewById(R.id.venue_hot);
        // 设置垂直排列
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(6, StaggeredGridLayoutManager.VERTICAL);
        venue_hot.setLayoutManager(staggeredGridLayoutManager);
        homeVenueHotAdapter = new HomeVenueHotAdapter();
        venue_hot.setAdapter(homeVenueHotAdapter);
        // Position 5 is the sixth cell and an entry without an id is the filler added by
        // setVenueHot; both open the full map screen, and any other cell opens that venue's
        // province screen.
        homeVenueHotAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position==5 || homeVenueHotAdapter.getData().get(position).getId()==null) {
                //全国地图
                FullChinaMapActivity.start(mContext);
            } else {
                // 跳转到馆内商品列表
                LocalMuseumProvinceActivity.start(mContext, homeVenueHotAdapter.getData().get(position).getId(),homeVenueHotAdapter.getData().get(position).getProvinceId(),homeVenueHotAdapter.getData().get(position).getVenueName(),String.valueOf(homeVenueHotAdapter.getData().get(position).getAreaType()));

            }
        });
    }


    /**
     * 馆请数据
     */
    public void setVenueHot(List<VenueHeatOfFirstPageBean> venueHot) {
        // With fewer than six entries, one empty bean is appended to the list passed in, so the
        // grid gains a trailing cell whose null id leads to the full map; for example, four venues
        // give five cells. Six or more are shown as given.
        if (venueHot.size() >= 6) {
            homeVenueHotAdapter.replaceData(venueHot);
        } else {
            venueHot.add(new VenueHeatOfFirstPageBean());
            homeVenueHotAdapter.replaceData(venueHot);
        }
    }

    /**
     * 地图和点的坐标值和布局
     */
    public void setImgBg(int mImageWidth) {
        // Margins and sizes are fractions of a 346-unit reference width and are applied only once.
        // Example: mImageWidth 692 gives map margins of 24 on each side and 70 on top, the line
        // image at 42 and 428 with width 80, and a point layer 580 tall.
        if (width == 0) {
            width = mImageWidth;
            // 地图
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) chinaMapView.getLayoutParams();
            layoutParams.setMargins(mImageWidth * 12 / 346, mImageWidth * 35 / 346, mImageWidth * 12 / 346, 0);
            chinaMapView.setLayoutParams(layoutParams);
            // 线
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) iv_nine_line_dash.getLayoutParams();
            layoutParams1.setMargins(mImageWidth * 21 / 346, mImageWidth * 214 / 346, 0, 0);
            layoutParams1.width = mImageWidth * 40 / 346;
            iv_nine_line_dash.setLayoutParams(layoutParams1);
            // 移动的点的和背景图
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) layoutPoints.getLayoutParams();
            layoutParams2.height = mImageWidth * 290 / 346;
            layoutPoints.setLayoutParams(layoutParams2);

        }
        // addPoints runs on every call, not just the first, and iterates points, so setPoints must
        // be called before this.
        addPoints();
    }


    /**
     * Clears only the markers and cards in the point layer; the inflated map, line image and grid
     * stay in place.
     */
    @Override
    public void removeAllViews() {
        layoutPoints.removeAllViews();
    }


    /**
     * 开始自动轮播地图
     */
    public void setStartChinaMapView() {
        chinaMapView.setAutoCirculation(-1, true);
    }


    /**
     * 停止自动轮播地图
     */
    public void setStopChinaMapView() {
        chinaMapView.setAutoCirculation(-1, false);
    }


    /**
     * 列表数据同步到父View
     */
    public void setPoints(List<PointSimple> points) {
        this.points = points;
        // Makes the next tap inflate a new marker and card instead of moving the current ones.
        lastPoint = -1;
    }

    /**
     * Every province is first reset to no fill, not selectable and out of rotation. Then only
     * those named like a venue (province name plus 馆) are filled, made selectable, added to
     * rotation and tied to their list index, with the first match used. Name and border colors
     * apply to all provinces.
     */
    private void addPoints() {
        chinaMapView.setEnableScroll(false);
        chinaMapModel.setShowName(true);
        for (ProvinceModel provinceModel : chinaMapModel.getProvincesList()) {
            provinceModel.setColor(0);
            provinceModel.setCanSelect(false);
            provinceModel.setAuto(false);
            for (int i = 0; i < points.size(); i++) {
                if (points.get(i).venueName.equals(provinceModel.getName() + "馆")) {
                    provinceModel.setColor(Color.parseColor("#F7FFD3"));
                    // Selectable is switched on here and cleared for every province above.
                    provinceModel.setCanSelect(true);
                    provinceModel.setAuto(true);
                    provinceModel.setPointSimple(i);
                    Log.d("新地图", "列表里有的provinceModel:" + provinceModel.getName());
                    break;
                }
            }

            provinceModel.setNameColor(Color.parseColor("#D49655"));
            provinceModel.setNormalBorderColor(Color.parseColor("#D49655"));
            provinceModel.setSelectBorderColor(Color.parseColor("#D2842F"));
            provinceModel.setSelectColor(Color.parseColor("#FFE602"));
        }
        chinaMapView.notifyDataChanged();
        chinaMapView.setAutoCirculation(0, true);// 轮播所有省
        chinaMapView.setOnProvinceClickLisener((codeIndex, X, Y) -> {
            addView(codeIndex, X, Y);
            showView(codeIndex, X, Y);
        });
    }

    /**
     * The marker sits 3dp left of and 36dp above the tap, with both offsets read from dimension
     * resources; the first tap inflates it and later taps move it without animation.
     */
    private void addView(int pointIndex, float X, float y) {
        if (lastPoint == -1) {
            view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_china_map_img_point, this, false);
            view.setX(X - QdzApplication.getContext().getResources().getDimension(R.dimen.dp_3));
            view.setY(y - QdzApplication.getContext().getResources().getDimension(R.dimen.dp_36));
            layoutPoints.addView(view);
        }else {
            view.setX(X - QdzApplication.getContext().getResources().getDimension(R.dimen.dp_3));
            view.setY(y - QdzApplication.getContext().getResources().getDimension(R.dimen.dp_36));
        }
    }

    /**
     * 显示页面
     *
     * @param codeIndex 索引
     * @param X         横坐标
     * @param y         纵坐标
     */
    private void showView(int codeIndex, float X, float y) {

        // Creates the card on the first tap after setPoints and slides it on later taps, keeping a
        // single card at a time.
        if (lastPoint == -1) {
            createView(codeIndex, X, y);
            lastPoint = codeIndex;
        } else {
            moveView(codeIndex, X, y);
        }
    }

    /**
     * The card goes 130dp to the left for taps right of width/2 and 25dp to the right otherwise,
     * always 40dp up. With width 692, X = 400 is past 346, so the card sits to the left. The
     * headline font is also applied to the header name.
     */
    private void createView(int point, float X, float y) {
        detailView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_china_map_detail, this, false);
        imageView = detailView.findViewById(R.id.rl_imgPoint);
        tv_goodsName = detailView.findViewById(R.id.tv_goodsName);
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/YouSheBiaoTiHei-2.ttf");
        tv_goodsName.setTypeface(typeface);
        goodsName.setTypeface(typeface);
        tv_provinceName = detailView.findViewById(R.id.tv_provinceName);
        iv_goods_image = detailView.findViewById(R.id.iv_goods_image);
        setDetailViewData(point);
        if (X > width / 2) {
            detailView.setX(X - QdzApplication.getContext().getResources().getDimension(R.dimen.dp_130));
        } else {
            detailView.setX(X + QdzApplication.getContext().getResources().getDimension(R.dimen.dp_25));
        }
        detailView.setY(y - QdzApplication.getContext().getResources().getDimension(R.dimen.dp_40));
        imageView.setOnClickListener(this);
        layoutPoints.addView(detailView);
    }

    /**
     * Targets the same position as createView, reached by animating both axes together over 800ms
     * with deceleration from the card's current position.
     */
    private void moveView(int point, float X, float y) {

        setDetailViewData(point);
        float lastY = y - QdzApplication.getContext().getResources().getDimension(R.dimen.dp_40);
        float lastX;
        if (X > width / 2) {
            lastX = X - QdzApplication.getContext().getResources().getDimension(R.dimen.dp_130);
        } else {
            lastX = X + QdzApplication.getContext().getResources().getDimension(R.dimen.dp_25);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(detailView, "translationX", detailView.getX(), lastX);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(detailView, "translationY", detailView.getY(), lastY);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(animatorX).with(animatorY);
        animatorSet.setDuration(800).start();
    }

    /**
     * Writes the venue name and text to both the card and the fixed header, and stores the index
     * on the card's image area for onClick; point must be a valid position in points. A null or
     * empty image address shows the app logo, an address starting with http is loaded as given,
     * and anything else is treated as a path on the static host, with the logo as the error
     * fallback.
     */
    private void setDetailViewData(int point) {

        imageView.setTag(point);
        tv_goodsName.setText(points.get(point).venueName);
        tv_provinceName.setText(points.get(point).venueText);
        goodsName.setText(points.get(point).venueName);
        provinceName.setText(points.get(point).venueText);
        if (points.get(point).venueHeadUrl == null || points.get(point).venueHeadUrl.equals("")) {
            GlideUtils.load(QdzApplication.getContext(), R.mipmap.qdz_logo, iv_goods_image);
            GlideUtils.load(QdzApplication.getContext(), R.mipmap.qdz_logo, goods_image);
        } else if (points.get(point).venueHeadUrl.startsWith("http")) {
            GlideUtils.loadIsError(QdzApplication.getContext(), points.get(point).venueHeadUrl, iv_goods_image, R.mipmap.qdz_logo);
            GlideUtils.loadIsError(QdzApplication.getContext(), points.get(point).venueHeadUrl, goods_image, R.mipmap.qdz_logo);
        } else {
            GlideUtils.loadIsError(QdzApplication.getContext(), "https://static.example/" + points.get(point).venueHeadUrl, iv_goods_image, R.mipmap.qdz_logo);
            GlideUtils.loadIsError(QdzApplication.getContext(), "https://static.example/" + points.get(point).venueHeadUrl, goods_image, R.mipmap.qdz_logo);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onClick(View v) {
        // The tag is the venue index stored by setDetailViewData; only the card's image area
        // starts the province screen.
        int tag = (int) v.getTag();
        if (v.getId() == R.id.rl_imgPoint) {
            LocalMuseumProvinceActivity.start(mContext,points.get(tag).id,points.get(tag).provinceId,points.get(tag).venueName,points.get(tag).areaType);
        }
    }
}
