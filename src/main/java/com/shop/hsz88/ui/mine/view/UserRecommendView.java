/*
 * Single callback receiving the referrer-binding result as an Object-typed BaseModel.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;

public interface UserRecommendView extends BaseView {
    void onUserRecommendSuccess(BaseModel<Object> response);
}
