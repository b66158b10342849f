/*
 * Callbacks for a brand story screen: one receives a single story bean, the other a list of the
 * same bean type.
 */
package com.shop.hsz88.ui.venue.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.venue.bean.VenueBrandStoryBean;

import java.util.List;

public interface VenueBrandStoryView extends BaseView {

    void onVenueBrandStorySuccess(BaseModel<VenueBrandStoryBean> body);

    void onVenueCultureAndEcologyBeanSuccess(BaseModel<List<VenueBrandStoryBean>> body);
}
