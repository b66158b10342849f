/*
 * Callbacks for the browsing-footprint screen. The list arrives as a FootPointBean inside
 * BaseModel, and a deletion result comes with a String payload.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.mine.bean.FootPointBean;

public interface FootPointView extends BaseView {


    /**
     * 查询足迹列表
     * @param o
     */
    void  onFootPointSuccess(BaseModel<FootPointBean> o);

    /**
     *删除足迹
     * @param o
     */
    void  onDelPointSuccess(BaseModel<String> o);
}
