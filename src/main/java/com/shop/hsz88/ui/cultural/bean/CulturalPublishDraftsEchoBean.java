/*
 * Model for refilling the publish screen from a saved draft or existing post. Everything except
 * the goods is only read back through getters. The nested EchoGoodsBean is mutable and Parcelable,
 * so the chosen goods can travel between screens in an Intent. Its parcel constructor must read
 * fields in exactly the order writeToParcel writes them.
 */
package com.shop.hsz88.ui.cultural.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 草稿(或已发布内容)回显。type: 1 图文(picList), 2 视频(thumbnail 视频地址, coverPicUrl 封面,
 * videoCover 动图封面)。地区、栏目、话题和推荐商品一并带回。
 */
public class CulturalPublishDraftsEchoBean {

    /**
     * An int, so an absent type reads as 0, which is neither picture-and-text nor video.
     */
    private int type;
    private String title;
    private String content;
    private List<String> picList;
    private String thumbnail;
    private String coverPicUrl;
    private String videoCover;
    /**
     * Same int form as CulturalPublishUploadVideoBean.videoTimeLength, so it can be copied across
     * when a draft video is restored.
     */
    private int videoTimeLength;
    /**
     * Region ids and names come in matching pairs for four levels: province, city, county and
     * town. Each is a string and may be null when that level is absent.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String countyId;
    private String countyName;
    private String townId;
    private String townName;
    /**
     * Column and topic ids are strings here, unlike the int ids in CulturalPublishColumnBean and
     * CulturalPublishTopicBean, so matching them against those lists needs a conversion.
     */
    private String columnId;
    private String columnName;
    private String topicId;
    private String topicName;
    /**
     * These goods are EchoGoodsBean, not the goodsVOSBean of the detail screen, so the id type and
     * field names differ.
     */
    private List<EchoGoodsBean> goodsList;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<String> getPicList() {
        return picList;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getCoverPicUrl() {
        return coverPicUrl;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public int getVideoTimeLength() {
        return videoTimeLength;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyId() {
        return countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getTownId() {
        return townId;
    }

    public String getTownName() {
        return townName;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public List<EchoGoodsBean> getGoodsList() {
        return goodsList;
    }

    /**
     * 内容推荐的商品。在发布页和选商品页之间经 Intent 传递(Parcelable 列表)。
     */
    public static class EchoGoodsBean implements Parcelable {
        private String goodsId;
        private String title;
        /**
         * A single string despite the name; nothing here splits it into separate pictures.
         */
        private String pictureList;
        /**
         * healthStatus, price and healthPrice match goodsVOSBean's fields, but goodsId here is a
         * string, not an int.
         */
        private int healthStatus;
        private double price;
        private double healthPrice;

        /**
         * No-arg constructor so code can build an item and fill it through the setters.
         */
        public EchoGoodsBean() {
        }

        /**
         * Reads in the same order writeToParcel writes: goodsId, title, pictureList, healthStatus,
         * price, healthPrice. Adding or reordering a field must change both methods together, or
         * values shift into the wrong fields.
         */
        protected EchoGoodsBean(Parcel in) {
            goodsId = in.readString();
            title = in.readString();
            pictureList = in.readString();
            healthStatus = in.readInt();
            price = in.readDouble();
            healthPrice = in.readDouble();
        }

        /**
         * This write order is the contract the parcel constructor reads back; flags are not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(goodsId);
            dest.writeString(title);
            dest.writeString(pictureList);
            dest.writeInt(healthStatus);
            dest.writeDouble(price);
            dest.writeDouble(healthPrice);
        }

        @Override
        public int describeContents() {
            // Returns 0 because the item holds only strings and numbers, with no file descriptors.
            return 0;
        }

        /**
         * Parcelable requires this so Intent extras can rebuild single items and typed arrays;
         * both methods only delegate.
         */
        public static final Creator<EchoGoodsBean> CREATOR = new Creator<EchoGoodsBean>() {
            @Override
            public EchoGoodsBean createFromParcel(Parcel in) {
                return new EchoGoodsBean(in);
            }

            @Override
            public EchoGoodsBean[] newArray(int size) {
                return new EchoGoodsBean[size];
            }
        };

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPictureList() {
            return pictureList;
        }

        public void setPictureList(String pictureList) {
            this.pictureList = pictureList;
        }

        public int getHealthStatus() {
            return healthStatus;
        }

        public void setHealthStatus(int healthStatus) {
            this.healthStatus = healthStatus;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getHealthPrice() {
            return healthPrice;
        }

        public void setHealthPrice(double healthPrice) {
            this.healthPrice = healthPrice;
        }
    }
}
