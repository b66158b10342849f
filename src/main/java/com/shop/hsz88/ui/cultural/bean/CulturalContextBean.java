/*
 * Detail model for one piece of content, with no setters, so fields are only filled reflectively,
 * as a JSON parser does. Getters return values as stored, so lists and strings may be null when
 * absent. recommendType decides whether a screen reads goodsVOS or the recommend link pair.
 * Whether thumbnail holds an image or a video address depends on the kind of content.
 */
package com.shop.hsz88.ui.cultural.bean;

import java.util.List;

/**
 * 文化馆内容详情(图文或视频)。
 * isLike / isCollect: 1 为已点赞/已收藏; allowComment: 评论权限;
 * recommendType: 1 推荐商品(goodsVOS), 3 推荐链接(recommendLinkImg 点开 recommendLink);
 * 视频内容的 thumbnail 为视频地址, coverPicUrl 为封面。
 */
public class CulturalContextBean {

    /**
     * The content id is an int here, while RecommendListBean carries ids as strings, so moving
     * between them needs String.valueOf or parsing.
     */
    private int id;
    private String title;
    private String brief;
    private String content;
    private String authorName;
    private String authorLogo;
    private String provinceName;
    private String cityName;
    private String topicId;
    private String topicName;
    /**
     * For video content this is the playable address, not a picture, so image loading should read
     * coverPicUrl instead.
     */
    private String thumbnail;
    private String coverPicUrl;
    /**
     * The image list for picture-and-text content; null when absent, so check it before iterating.
     */
    private List<String> picList;
    /**
     * Kept as a raw int; this class defines no named values for it, and an absent value reads as
     * 0.
     */
    private int allowComment;
    /**
     * Flags and counts are ints, so any omitted one reads as 0: not liked, not collected, or a
     * zero count.
     */
    private int isLike;
    private int likeNumber;
    private int isCollect;
    private int collectNumber;
    private int commentNumber;
    /**
     * Any value other than 1 or 3, including 0 when absent, matches neither recommendation kind
     * listed above.
     */
    private int recommendType;
    private String recommendLink;
    private String recommendLinkImg;
    /**
     * Read when recommendType is 1; each element becomes one row of
     * CulturalVideoGoodsRecommendAdapter.
     */
    private List<goodsVOSBean> goodsVOS;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getContent() {
        return content;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorLogo() {
        return authorLogo;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getCoverPicUrl() {
        return coverPicUrl;
    }

    public List<String> getPicList() {
        return picList;
    }

    public int getAllowComment() {
        return allowComment;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getCollectNumber() {
        return collectNumber;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public int getRecommendType() {
        return recommendType;
    }

    public String getRecommendLink() {
        return recommendLink;
    }

    public String getRecommendLinkImg() {
        return recommendLinkImg;
    }

    public List<goodsVOSBean> getGoodsVOS() {
        return goodsVOS;
    }

    /**
     * 内容里推荐的商品。healthStatus 为 1 时参加专享活动。
     */
    public static class goodsVOSBean {
        /**
         * A numeric goods id; the recommend adapter turns it into a string with String.valueOf
         * before opening the detail screen.
         */
        private int id;
        private String name;
        private String logo;
        /**
         * ownSale and storeId go unchanged to CommodityDetailActivity.start along with the id.
         */
        private String ownSale;
        private String storeId;
        private int healthStatus;
        /**
         * Both prices are doubles formatted by MathUtil.priceForAppWithOutSign; healthStatus 1
         * together with Constant.isAmbassador selects healthPrice, and every other case selects
         * price.
         */
        private double price;
        private double healthPrice;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getOwnSale() {
            return ownSale;
        }

        public String getStoreId() {
            return storeId;
        }

        public int getHealthStatus() {
            return healthStatus;
        }

        public double getPrice() {
            return price;
        }

        public double getHealthPrice() {
            return healthPrice;
        }
    }
}
