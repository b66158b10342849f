/*
 * Two callbacks for a cultural collection screen, each receiving the full BaseModel. The theme
 * list arrives as CulturalFavoriteBean and the attention result as a String payload.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.mine.bean.CulturalFavoriteBean;

public interface CulturalCollectionView extends BaseView {
    void onSuccessCulturalThemeList(BaseModel<CulturalFavoriteBean> response);

    void onSuccessCulturalAttention(BaseModel<String> response);
}
