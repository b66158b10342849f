/*
 * Callbacks for the profile screen. The avatar upload arrives as UploadImaBean and the user info
 * as UserMessageBean, both in BaseModel. The save result is typed only as Object, so the view must
 * cast it before use.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.mine.bean.UploadImaBean;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;

public interface UserInfoView extends BaseView {
    /**
     * e.上传头像
     *
     * @param o
     */
    void onUpLoadImgSuccess(BaseModel<UploadImaBean> o);

    /**
     *查询用户信息
     * @param o
     */
    void onUserMessageSuccess(BaseModel<UserMessageBean> o);
    /**
     *保存用户信息
     * @param o
     */
    void onUserSaveSuccess(Object o);
}
