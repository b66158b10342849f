/*
 * Holds one recommendation block: a type code, a head picture and a list of content items. Each
 * nested item carries an id, a title, two cover images, a duration, a view count and two author
 * strings, all getter-only.
 */
package com.shop.hsz88.ui.home.bean;

import java.util.List;

/**
 * 首页文创推荐：type 0 视频，1 短文；头图和推荐内容。
 */
public class HomeCulturalRecommendVideoAndEssayBean {

    private int type;
    private String headPic;
    private List<HomeRecommendBean> videoEasyInfos;

    public int getType() {
        return type;
    }

    public String getHeadPic() {
        return headPic;
    }

    public List<HomeRecommendBean> getVideoEasyInfos() {
        return videoEasyInfos;
    }

    public static class HomeRecommendBean {

        private int contentId;
        private String title;
        /**
         * 封面
         */
        private String thumbnail;
        /**
         * There are two cover fields, thumbnail and videoCover, and nothing here chooses between
         * them.
         */
        private String videoCover;
        /**
         * 视频时长（秒）
         */
        private int videoTime;
        /**
         * viewNumber and videoTime default to 0 when missing; a 125-second video splits into
         * 125/60 = 2 minutes and 125%60 = 5 seconds.
         */
        private int viewNumber;
        private String userName;
        /**
         * 作者头像
         */
        private String authName;

        public int getContentId() {
            return contentId;
        }

        public String getTitle() {
            return title;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public int getVideoTime() {
            return videoTime;
        }

        public int getViewNumber() {
            return viewNumber;
        }

        public String getUserName() {
            return userName;
        }

        public String getAuthName() {
            return authName;
        }
    }
}
