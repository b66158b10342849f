/*
 * Declares one method a BaseView implementation provides to receive a list of venue points.
 */
package com.shop.hsz88.ui.home.view;

import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.venue.bean.PointSimple;

import java.util.List;

public interface FullChinaMapView extends BaseView {

    void onSuccessVenueOfFirstPage(List<PointSimple> pointSimpleList);
}
