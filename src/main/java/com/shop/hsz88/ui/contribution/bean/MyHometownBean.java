/*
 * Everything the my-hometown screen shows, parsed from one response. Two lists share
 * presentationListBean and two share essayInfoVosBean, so each item type's fields cover both uses.
 * helpValue and rank are strings here and must be parsed before any arithmetic, while helpCount is
 * an int.
 */
package com.shop.hsz88.ui.contribution.bean;

import java.util.List;

/**
 * 我的家乡: 助力值、排名、背景图、今日剩余投票数,轮播(presentationList)、一县一特(hometownList)、
 * 家乡视频和文章。
 */
public class MyHometownBean {

    private String homeName;
    private String homeImage;
    private String helpValue;
    private String rank;
    /**
     * Remaining votes as an int, unlike the string fields above.
     */
    private int helpCount;
    private List<presentationListBean> presentationList;
    private List<presentationListBean> hometownList;
    private List<essayInfoVosBean> videoInfoVos;
    private List<essayInfoVosBean> essayInfoVos;

    public String getHomeName() {
        return homeName;
    }

    public String getHomeImage() {
        return homeImage;
    }

    public String getHelpValue() {
        return helpValue;
    }

    public String getRank() {
        return rank;
    }

    public int getHelpCount() {
        return helpCount;
    }

    public List<presentationListBean> getPresentationList() {
        return presentationList;
    }

    public List<presentationListBean> getHometownList() {
        return hometownList;
    }

    public List<essayInfoVosBean> getVideoInfoVos() {
        return videoInfoVos;
    }

    public List<essayInfoVosBean> getEssayInfoVos() {
        return essayInfoVos;
    }

    /**
     * A carousel or specialty entry; pictureType must be checked before treating chartValue as an
     * image or a video, and linkUrl is carried alongside.
     */
    public static class presentationListBean {
        /**
         * pictureType: 0 图片(chartValue 为图片地址), 1 视频(chartValue 为视频地址, videoCoverUrl 为封面)。
         */
        private int pictureType;
        private String chartValue;
        private String videoCoverUrl;
        private String linkUrl;

        public int getPictureType() {
            return pictureType;
        }

        public String getChartValue() {
            return chartValue;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }

    /**
     * One article or video card: title, thumbnail and video cover, an int video length, the
     * author's name and avatar, and a view count.
     */
    public static class essayInfoVosBean {
        private String id;
        private String title;
        private String thumbnail;
        private String videoCover;
        private int videoTimeLength;
        private String userName;
        /** 作者头像 */
        private String authName;
        private int viewNumber;

        public String getId() {
            return id;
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

        public int getVideoTimeLength() {
            return videoTimeLength;
        }

        public String getUserName() {
            return userName;
        }

        public String getAuthName() {
            return authName;
        }

        public int getViewNumber() {
            return viewNumber;
        }
    }
}
