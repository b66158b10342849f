/*
 * Single callback that delivers promotion data as an unwrapped PromoteBean.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.mine.bean.PromoteBean;

public interface PromoteView extends BaseView {
    void onSuccessPromote(PromoteBean response);
}
