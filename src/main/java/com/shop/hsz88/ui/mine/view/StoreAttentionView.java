/*
 * Callbacks for the followed-store list, which is delivered as StoreAttentionBean inside
 * BaseModel. updateFollow passes the new follow state as a plain boolean rather than a response.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.mine.bean.StoreAttentionBean;

public interface StoreAttentionView extends BaseView {
    /**
     * 查询关注店铺列表
     *
     * @param o
     */
    void onStoreAttentionSuccess(BaseModel<StoreAttentionBean> o);

    /**
     * 更新关注状态
     */
    void updateFollow(boolean isFollow);

}
