/*
 * Holds product attribute data as a small tree: two top-level attribute values and a path string,
 * then a list of GoodsSpecDataBean groups. Each group has an attrKey and a list of
 * GoodsSpecsAttrsBean entries that pair an attrValue with an int symbol. All the classes are plain
 * static nested beans with no logic.
 */
package com.shop.hsz88.ui.mine.bean;

import java.util.List;

public class RromoteAttrSku {

    private String attrValue0;
    private String attrValue1;
    private String attrSymbolPath;
    /**
     * Null rather than empty when unset; the getter returns this same list, so edits made through
     * it change the bean.
     */
    private List<GoodsSpecDataBean> goodsSpecData;

    public String getAttrValue0() {
        return attrValue0;
    }

    public void setAttrValue0(String attrValue0) {
        this.attrValue0 = attrValue0;
    }

    public String getAttrValue1() {
        return attrValue1;
    }

    public void setAttrValue1(String attrValue1) {
        this.attrValue1 = attrValue1;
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

    public static class GoodsSpecDataBean {

        private String attrKey;
        /**
         * Each group's entries are kept in the order they were set; nothing checks for duplicate
         * attrValue entries.
         */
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

            private String attrValue;
            /**
             * An int, so an unset symbol reads as 0 and cannot be told apart from an explicit 0.
             */
            private int symbol;

            public String getAttrValue() {
                return attrValue;
            }

            public void setAttrValue(String attrValue) {
                this.attrValue = attrValue;
            }

            public int getSymbol() {
                return symbol;
            }

            public void setSymbol(int symbol) {
                this.symbol = symbol;
            }
        }
    }
}
