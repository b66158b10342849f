/*
 * Shows venue points on a full-screen China map, with a close button that ends the screen.
 * initData asks the presenter for the first page of venues. The presenter's success callback then
 * looks up the map layout and hands it the points. Until that callback runs, the layout field
 * stays null, so onResume and onPause do not start or stop the map before data has arrived.
 */
package com.shop.hsz88.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.ui.home.present.FullChinaMapPresent;
import com.shop.hsz88.ui.home.view.FullChinaMapView;
import com.shop.hsz88.ui.venue.bean.PointSimple;
import com.shop.hsz88.widgets.ChinaMapFullLayout;

import java.util.List;

/**
 * 场馆拓展地图
 */

public class FullChinaMapActivity extends BaseMvpActivity<FullChinaMapPresent> implements FullChinaMapView {
    /**
     * Null until onSuccessVenueOfFirstPage runs; the lifecycle methods below check for that.
     */
    private ChinaMapFullLayout china_map_full_layout;

    @Override
    protected FullChinaMapPresent createPresenter() {
        return new FullChinaMapPresent(this);
    }

    /**
     * Launches this screen from any Context with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FullChinaMapActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        setStatusBarColor(true, true, R.color.white);
        // The request only starts if the base class has created a presenter.
        if (mPresenter != null) {
            mPresenter.getVenueOfFirstPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the venue request is usually still pending and the field is null, so
        // the map is started only on resumes after the data has been shown.
        if (china_map_full_layout != null) {
            china_map_full_layout.setStartChinaMapView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (china_map_full_layout != null) {
            china_map_full_layout.setStopChinaMapView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_full_china_map;
    }

    @Override
    public void onSuccessVenueOfFirstPage(List<PointSimple> venueList) {
        // The layout is looked up here rather than in initData, so the start and stop calls stay
        // inactive until points exist.
        china_map_full_layout = (ChinaMapFullLayout) this.findViewById(R.id.china_map_full_layout);

        china_map_full_layout.setPoints(venueList);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        // Only iv_close is routed here, so the switch has a single case that closes the activity.
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }
}
