/*
 * Single callback for the last registration step, receiving an Object-typed BaseModel.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;

public interface RegisterNextView extends BaseView{
    /**
     * 注册完成
     * @param object
     */
    void onRegisterSucess(BaseModel<Object> object);
}
