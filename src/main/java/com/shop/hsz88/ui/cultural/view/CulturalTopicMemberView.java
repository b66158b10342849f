package com.shop.hsz88.ui.cultural.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.cultural.bean.CulturalTopicMemberBean;

/**
 * 话题成员页的回调。
 */
public interface CulturalTopicMemberView extends BaseView {

    /**
     * 参与话题的成员(一页)
     */
    void onSuccessCulturalTopicJoinPerson(BaseModel<CulturalTopicMemberBean> model);
}
