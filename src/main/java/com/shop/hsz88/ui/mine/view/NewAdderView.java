/*
 * Single callback reporting that a new address was saved, with a String-typed BaseModel.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;

public interface NewAdderView extends BaseView{
    /**
     *保存地址
     * @param result
     */
    void onAdderSaveSuccess(BaseModel<String> result);

}
