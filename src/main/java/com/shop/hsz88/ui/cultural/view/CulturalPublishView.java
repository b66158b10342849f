package com.shop.hsz88.ui.cultural.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.cultural.bean.CulturalPublishColumnBean;
import com.shop.hsz88.ui.cultural.bean.CulturalPublishDraftsEchoBean;
import com.shop.hsz88.ui.cultural.bean.CulturalPublishTopicBean;
import com.shop.hsz88.ui.cultural.bean.CulturalPublishUploadPicBean;
import com.shop.hsz88.ui.cultural.bean.CulturalPublishUploadVideoBean;

import java.util.List;

/**
 * 发布文化内容页的回调: 栏目、话题、上传图片/视频、发布或存草稿、草稿回显和修改。
 */
public interface CulturalPublishView extends BaseView {

    /**
     * 可选栏目
     */
    void onSuccessGetCulturePublishColumnList(BaseModel<List<CulturalPublishColumnBean>> model);

    /**
     * 可选话题
     */
    void onSuccessGetCulturePublishTopicList(BaseModel<List<CulturalPublishTopicBean>> model);

    /**
     * 图片上传完成
     */
    void onUpLoadImgSuccess(CulturalPublishUploadPicBean bean);

    /**
     * 视频上传完成
     */
    void onUpLoadVideoSuccess(CulturalPublishUploadVideoBean bean);

    /**
     * 发布(或保存草稿)的结果
     */
    void createCultureContentSuccess(Boolean isSuccess);

    /**
     * 草稿回显
     */
    void SuccessGetCulturalContentById(BaseModel<CulturalPublishDraftsEchoBean> model);

    /**
     * 修改草稿/内容的结果
     */
    void SuccessUpdateCulturalContent(Boolean isSuccess);
}
