/*
 * Single callback for the final password-reset step, receiving a String-typed BaseModel.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;

public interface FindPswNextView extends BaseView {
    /**
     *保存密码
     * @param object
     */
    void onFindSucess(BaseModel<String> object);
}
