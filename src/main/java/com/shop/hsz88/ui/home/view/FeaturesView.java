/*
 * Declares three methods a BaseView implementation provides to receive minute-theme banner and
 * area lists and a single theme goods bean.
 */
package com.shop.hsz88.ui.home.view;

import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.home.bean.MinuteThemeAreas;
import com.shop.hsz88.ui.home.bean.MinuteThemeBanner;
import com.shop.hsz88.ui.home.bean.ThemeGoodBean;

import java.util.List;

public interface FeaturesView extends BaseView {

    void onSuccessMinuteBanner(List<MinuteThemeBanner> minuteBanner);
    void onSuccessMinuteAreas(List<MinuteThemeAreas> minuteAreas);
    void onSuccessGoodAreas(ThemeGoodBean themeGood);
}
