/*
 * Callbacks for a drafts screen. The content list arrives as CulturalDraftsBean and a deletion
 * result as a Boolean payload, both inside BaseModel.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.mine.bean.CulturalDraftsBean;

public interface CulturalDraftsView extends BaseView {
    void onSuccessGetCultureContentList(BaseModel<CulturalDraftsBean> response);
    void onSuccessDeleteCultureContent(BaseModel<Boolean> response);
}
