/*
 * Declares one method a BaseView implementation provides to receive a MyBrowseBean wrapped in
 * BaseModel.
 */
package com.shop.hsz88.ui.home.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.home.bean.MyBrowseBean;

public interface MyBrowseView extends BaseView {

    void onSuccessMyBrowseView(BaseModel<MyBrowseBean> myBrowseBeanBaseModel);
}
