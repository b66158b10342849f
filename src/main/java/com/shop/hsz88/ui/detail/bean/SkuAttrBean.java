/*
 * Models a product's specification data: a top-level attribute value and symbol path, plus a list
 * of attribute groups. Each group is a key, such as colour, with its option entries. Each option
 * carries a value, a symbol and a chosen flag that this class never changes on its own, so the
 * selection state belongs to whoever calls setChoose.
 */
package com.shop.hsz88.ui.detail.bean;

import java.util.List;

public class SkuAttrBean {

    private String attrValue;
    private String attrSymbolPath;
    private List<GoodsSpecDataBean> goodsSpecData;

    /**
     * One attribute key with its options; the JSON sample below shows two options under the same
     * key that differ only by symbol.
     */
    public static class GoodsSpecDataBean {
        /**
         * attrKey : 颜色
         * goodsSpecsAttrs : [{"attrValue":"白","symbol":"XL"},{"attrValue":"白","symbol":"L"}]
         */

        private String attrKey;
        private List<GoodsSpecsAttrsBean> goodsSpecsAttrs;

        public String getAttrKey() {
            return attrKey;
        }

        public void setAttrKey(String attrKey) {
            this.attrKey = attrKey;
        }

        public List<GoodsSpecsAttrsBean> getGoodsSpecsAttrs() {
            return goodsSpecsAttrs;
        }

        public void setGoodsSpecsAttrs(List<GoodsSpecsAttrsBean> goodsSpecsAttrs) {
            this.goodsSpecsAttrs = goodsSpecsAttrs;
        }

        public static class GoodsSpecsAttrsBean {
            /**
             * attrValue : 白
             * symbol : XL
             */

            private String attrValue;
            private String symbol;
            /**
             * Not present in the sample payload, so it starts false and changes only through
             * setChoose.
             */
            private boolean isChoose = false;

            public String getSymbol() {
                return symbol;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public String getAttrValue() {
                return attrValue;
            }

            public void setAttrValue(String attrValue) {
                this.attrValue = attrValue;
            }

            public boolean isChoose() {
                return isChoose;
            }

            /**
             * Nothing here clears the other options under the same key, so any single-choice rule
             * has to be kept by the caller.
             */
            public void setChoose(boolean choose) {
                isChoose = choose;
            }
        }
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public String getAttrSymbolPath() {
        return attrSymbolPath;
    }

    public void setAttrSymbolPath(String attrSymbolPath) {
        this.attrSymbolPath = attrSymbolPath;
    }

    public List<GoodsSpecDataBean> getGoodsSpecData() {
        return goodsSpecData;
    }

    public void setGoodsSpecData(List<GoodsSpecDataBean> goodsSpecData) {
        this.goodsSpecData = goodsSpecData;
    }
}
