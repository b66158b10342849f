/*
 * Declares callbacks for a withdrawal data result and for a commit result whose BaseModel carries
 * a Boolean.
 */
package com.shop.hsz88.ui.bank.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.bank.bean.WithDrawBean;

public interface WithDrawView extends BaseView {
    void onWithDrawSuccess(BaseModel<WithDrawBean> result);

    void onWitCommitSuccess(BaseModel<Boolean> result);
}
