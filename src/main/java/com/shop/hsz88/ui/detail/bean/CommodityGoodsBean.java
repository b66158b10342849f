/*
 * Goods detail as deserialized; all of it is read-only except the local selection flags choose and
 * checked. Top-level fields hold the goods itself, its price variants, the store and stock, and
 * nested types hold spec groups, SKUs, links to other platforms and each promotion. Most
 * promotions come as a pair: an int flag (pin, orderEnoughGiveStatus, enoughReduce, combinStatus)
 * and a rule object or list, which is null when the data lacks it. Several numbers arrive as
 * Strings (defaultPrice, marketPrice, store), so callers parse them before doing arithmetic.
 */
package com.shop.hsz88.ui.detail.bean;

import java.util.List;

/**
 * 商品详情：基本信息、规格和 SKU、店铺、营销活动（拼团、满赠、满减、组合购买）。
 */
public class CommodityGoodsBean {

    /**
     * This shop's goods id, separate from cloudGoodsId.
     */
    private String id;
    /**
     * 溯源商品id
     */
    private String cloudGoodsId;
    private String title;
    private List<String> pictureList;
    /**
     * A String, unlike the double pin and health prices, so parse it before comparing, e.g.
     * "19.90" against 15.5.
     */
    private String defaultPrice;
    /**
     * 拼团价
     */
    private double defaultPricePinPrice;
    /**
     * 1 时健康大使看到 healthPrice
     */
    private int healthStatus;
    /**
     * Meaningful only when healthStatus is 1; otherwise it holds whatever the data sent, possibly
     * 0.
     */
    private double healthPrice;
    /**
     * 1 为已收藏
     */
    private int favoriteFlag;
    /**
     * 1 为可溯源
     */
    private int sourceFlag;
    private String goodsTagName;
    /**
     * 分享收益
     */
    private double income;
    /**
     * Origin region in three parts; any part may be null when the data leaves it out.
     */
    private String provinceName;
    private String cityName;
    private String countyName;
    /**
     * 商品参数（JSON 数组文字）
     */
    private String goodsParamList;
    private String storeId;
    private String storeName;
    private String storeLogoUrl;
    private int goodsOnSaleCount;
    private String supplyName;
    /**
     * 图文详情 HTML
     */
    private String paramDetail;
    /**
     * Spec groups; the chosen valueId from each group forms the key matched against
     * GoodsListBean.gspId in skuList.
     */
    private List<GoodsAttrSkuBean> attrSku;
    /**
     * One entry per spec combination; a selection is resolved by comparing its built key with each
     * entry's gspId.
     */
    private List<GoodsListBean> skuList;
    /**
     * 库存
     */
    private int numStore;
    private double weight;
    /**
     * Links to the same goods on other platforms; the list may be null when the data has none.
     */
    private List<goodsUrlFor3> goodsUrlFor3;
    /**
     * 贡献值兑换：1 可兑换，0 已兑完
     */
    private int contributionOpenConvert;
    /**
     * Default counterpart of the per-SKU contributionValue; reads as 0 when the data leaves it
     * out.
     */
    private int defaultContributionValue;
    /**
     * "0" 在售
     */
    private String saleStatus;
    private int couponCount;
    /**
     * 1 为拼团商品
     */
    private int pin;
    /**
     * Read only when pin is 1; null when the data carries no rule.
     */
    private PinRuleBean pinRule;
    /**
     * 1 为参加满赠
     */
    private int orderEnoughGiveStatus;
    /**
     * Goes with orderEnoughGiveStatus, but its own giftState also says whether the rule is on, so
     * check both.
     */
    private GiftRuleBean buyGiftRule;
    private double buyGiftAmount;
    /**
     * 1 为参加满减
     */
    private int enoughReduce;
    /**
     * Wrapper whose title and period apply to every tier in its list; null when the goods has no
     * full reduction.
     */
    private EnoughReduceMapBean enoughReduceMap;
    /**
     * 1 为有组合购买
     */
    private int combinStatus;
    /**
     * Read when combinStatus is 1; may be null otherwise.
     */
    private List<CombinationBean> combinResult;
    /**
     * 海报上的推荐语
     */
    private String recommend;

    public String getId() {
        return id;
    }

    public String getCloudGoodsId() {
        return cloudGoodsId;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getPictureList() {
        return pictureList;
    }

    public String getDefaultPrice() {
        return defaultPrice;
    }

    public double getDefaultPricePinPrice() {
        return defaultPricePinPrice;
    }

    public int getHealthStatus() {
        return healthStatus;
    }

    public double getHealthPrice() {
        return healthPrice;
    }

    public int getFavoriteFlag() {
        return favoriteFlag;
    }

    public int getSourceFlag() {
        return sourceFlag;
    }

    public String getGoodsTagName() {
        return goodsTagName;
    }

    public double getIncome() {
        return income;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getGoodsParamList() {
        return goodsParamList;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreLogoUrl() {
        return storeLogoUrl;
    }

    public int getGoodsOnSaleCount() {
        return goodsOnSaleCount;
    }

    public String getSupplyName() {
        return supplyName;
    }

    public String getParamDetail() {
        return paramDetail;
    }

    public List<GoodsAttrSkuBean> getAttrSku() {
        return attrSku;
    }

    public List<GoodsListBean> getSkuList() {
        return skuList;
    }

    public int getNumStore() {
        return numStore;
    }

    public double getWeight() {
        return weight;
    }

    public List<goodsUrlFor3> getGoodsUrlFor3() {
        return goodsUrlFor3;
    }

    public int getContributionOpenConvert() {
        return contributionOpenConvert;
    }

    public int getDefaultContributionValue() {
        return defaultContributionValue;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public int getPin() {
        return pin;
    }

    public PinRuleBean getPinRule() {
        return pinRule;
    }

    public int getOrderEnoughGiveStatus() {
        return orderEnoughGiveStatus;
    }

    public GiftRuleBean getBuyGiftRule() {
        return buyGiftRule;
    }

    public double getBuyGiftAmount() {
        return buyGiftAmount;
    }

    public int getEnoughReduce() {
        return enoughReduce;
    }

    public EnoughReduceMapBean getEnoughReduceMap() {
        return enoughReduceMap;
    }

    public int getCombinStatus() {
        return combinStatus;
    }

    public List<CombinationBean> getCombinResult() {
        return combinResult;
    }

    public String getRecommend() {
        return recommend;
    }

    /**
     * 一组规格及其可选值
     */
    public static class GoodsAttrSkuBean {

        /**
         * 规格名，如 颜色
         */
        private String attrKey;
        private List<GoodsSpecsAttrsBean> goodsSpecsAttrs;

        public String getAttrKey() {
            return attrKey;
        }

        public List<GoodsSpecsAttrsBean> getGoodsSpecsAttrs() {
            return goodsSpecsAttrs;
        }

        public static class GoodsSpecsAttrsBean {

            /**
             * Numeric id that goes into gspId: chosen ids 12 and 5, sorted ascending to 5 and 12
             * and then joined, give "512".
             */
            private int valueId;
            private String attrValue;
            /**
             * 是否选中（本地状态）
             */
            private boolean choose;

            public int getValueId() {
                return valueId;
            }

            public String getAttrValue() {
                return attrValue;
            }

            public boolean isChoose() {
                return choose;
            }

            /**
             * Changes the shared bean in place; nothing here keeps a group to one chosen value, so
             * the spec selector must clear the others itself.
             */
            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }
    }

    /**
     * 一个 SKU
     */
    public static class GoodsListBean {

        private String skuId;
        /**
         * 选中规格值id升序直接相连，如 "512"
         */
        private String gspId;
        /**
         * A String price for this SKU, while healthPrice and pinActivityPrice beside it are
         * doubles.
         */
        private String marketPrice;
        private double healthPrice;
        private double pinActivityPrice;
        /**
         * 库存
         */
        private String store;
        /**
         * contributionValue and contributionStock are both text, so parse them before any
         * arithmetic.
         */
        private String contributionValue;
        private String contributionStock;

        public String getSkuId() {
            return skuId;
        }

        public String getGspId() {
            return gspId;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public double getHealthPrice() {
            return healthPrice;
        }

        public double getPinActivityPrice() {
            return pinActivityPrice;
        }

        public String getStore() {
            return store;
        }

        public String getContributionValue() {
            return contributionValue;
        }

        public String getContributionStock() {
            return contributionStock;
        }
    }

    /**
     * 同款商品在其他平台的链接
     */
    public static class goodsUrlFor3 {

        private String goodsId;
        /**
         * Any of these platform URLs may be null when the data leaves it out; check each one
         * before showing its entry.
         */
        private String tmallUrl;
        private String pddUrl;
        private String jdUrl;
        private String tiktokUrl;

        public String getGoodsId() {
            return goodsId;
        }

        public String getTmallUrl() {
            return tmallUrl;
        }

        public String getPddUrl() {
            return pddUrl;
        }

        public String getJdUrl() {
            return jdUrl;
        }

        public String getTiktokUrl() {
            return tiktokUrl;
        }
    }

    /**
     * Maps only the activity id, an int, unlike the String ids elsewhere in this bean.
     */
    public static class PinRuleBean {

        /**
         * 拼团活动id
         */
        private int id;

        public int getId() {
            return id;
        }
    }

    /**
     * 满赠规则
     */
    public static class GiftRuleBean {

        /**
         * 1 为满赠开启
         */
        private int giftState;
        /**
         * 满多少元
         */
        private double conditionAmount;
        /**
         * 赠品列表（JSON 数组文字）
         */
        private String giftGoodsInfo;

        public int getGiftState() {
            return giftState;
        }

        public double getConditionAmount() {
            return conditionAmount;
        }

        /**
         * Raw JSON text that callers parse with their own type; null when the rule lists no gifts.
         */
        public String getGiftGoodsInfo() {
            return giftGoodsInfo;
        }
    }

    /**
     * 满减活动
     */
    public static class EnoughReduceMapBean {

        private String title;
        private String beginTime;
        private String endTime;
        /**
         * Tiers whose own beginTime and endTime stay null until they are set from this wrapper's
         * period.
         */
        private List<CommodityFullReductionBean> list;

        public String getTitle() {
            return title;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public List<CommodityFullReductionBean> getList() {
            return list;
        }
    }

    /**
     * 组合购买（经 Gson 在页面间传递）
     */
    public static class CombinationBean {

        /**
         * 0 套餐组合，1 配件组合
         */
        private int type;
        /**
         * An int here, while the top-level id is a String, so convert one side before comparing
         * them.
         */
        private int goodsId;
        private String mainGoodsSkuId;
        /**
         * Plans for this combination, each with its own index, set price and goods list.
         */
        private List<GoodsSkuInfoBean> combinPlanGoodsSkuInfo;

        public int getType() {
            return type;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getMainGoodsSkuId() {
            return mainGoodsSkuId;
        }

        public List<GoodsSkuInfoBean> getCombinPlanGoodsSkuInfo() {
            return combinPlanGoodsSkuInfo;
        }

        /**
         * 一个组合方案
         */
        public static class GoodsSkuInfoBean {

            /**
             * 方案序号
             */
            private int index;
            /**
             * 套餐价
             */
            private double plan_goods_price;
            /**
             * Goods in this plan; for an accessory combination (type 1) each item's checked flag
             * records the user's pick.
             */
            private List<goodsBean> goods_list;

            public int getIndex() {
                return index;
            }

            /**
             * A double set price, while each goodsBean.price is a String.
             */
            public double getPlan_goods_price() {
                return plan_goods_price;
            }

            public List<goodsBean> getGoods_list() {
                return goods_list;
            }

            public static class goodsBean {

                private String id;
                private String goodsName;
                /**
                 * 图片：完整地址或静态资源路径
                 */
                private String img;
                /**
                 * Text price for one item; parse it before arithmetic.
                 */
                private String price;
                /**
                 * 配件是否选中（本地状态）
                 */
                private boolean checked;

                public String getId() {
                    return id;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getImg() {
                    return img;
                }

                public String getPrice() {
                    return price;
                }

                public boolean isChecked() {
                    return checked;
                }

                /**
                 * Gson serializes this non-transient field, so when the combination is passed to
                 * another page as JSON, checked arrives with the value set here.
                 */
                public void setChecked(boolean checked) {
                    this.checked = checked;
                }
            }
        }
    }
}
