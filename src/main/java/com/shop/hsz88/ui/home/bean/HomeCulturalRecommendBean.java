/*
 * Holds a lead image plus a list of further images; both use the same nested type of picture and
 * URL strings. The lead image and the list are each nullable on their own.
 */
package com.shop.hsz88.ui.home.bean;

import java.util.List;

/**
 * 首页文博推荐：头图和下面的推荐图（点击打开链接）。
 */
public class HomeCulturalRecommendBean {

    private AssistantImageBean ownerImage;
    private List<AssistantImageBean> assistantImage;

    public AssistantImageBean getOwnerImage() {
        return ownerImage;
    }

    public List<AssistantImageBean> getAssistantImage() {
        return assistantImage;
    }

    public static class AssistantImageBean {

        private String bannerPic;
        private String url;

        public String getBannerPic() {
            return bannerPic;
        }

        public String getUrl() {
            return url;
        }
    }
}
