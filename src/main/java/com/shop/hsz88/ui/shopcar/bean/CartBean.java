/*
 * Holds a shopping cart grouped by store. data lists CartListBean groups, each with a store name
 * and its CartItemBean lines, and numCart carries a count. Selection is kept in separate flags:
 * CheckAll on the cart, isChoosed on each group, and isChoosed, isShowDelete and isSelectedAll on
 * each line. All of them start false, and setting one never changes another.
 */
package com.shop.hsz88.ui.shopcar.bean;

import java.util.List;

public class CartBean {
    /**
     * Public, and also reachable through isCheckAll and setCheckAll; both routes read and write
     * this same field, so a direct assignment and a setter call have the same effect.
     */
    public boolean CheckAll = false;

    public boolean isCheckAll() {
        return CheckAll;
    }

    public void setCheckAll(boolean checkAll) {
        CheckAll = checkAll;
    }

    public int numCart;
    public List<CartListBean> data;

    public static class CartListBean {
        public String storeName;
        public List<CartItemBean> cartResponseVos;
        /**
         * Store-level flag, reached only through isChoosed and setChoosed. Changing it does not
         * touch the isChoosed flags of the lines in cartResponseVos.
         */
        private boolean isChoosed;

        public boolean isChoosed() {
            return isChoosed;
        }

        public void setChoosed(boolean choosed) {
            isChoosed = choosed;
        }

        public static class CartItemBean {
            public long id;
            public String retailerId;
            public String storeId;
            public String storeName;
            public String skuId;
            public String attrSku;
            /**
             * Unit price is kept as text while batchPrice is a double, so any arithmetic on it
             * needs a parse first.
             */
            public String univalence;
            public String ownSale;
            public String goodsName;
            public String goodsId;
            public String picture;
            public int batchQuantity;
            public double batchPrice;
            public int store;
            public String saleStatus;
            public String supplierName;
            public String sourceStatus;
            public String isNewRecord;
            public String deleteFlag;
            private boolean isChoosed;
            private boolean isShowDelete;
            public boolean isSelectedAll;


            public boolean isShowDelete() {
                return isShowDelete;
            }

            public void setShowDelete(boolean showDelete) {
                isShowDelete = showDelete;
            }

            public boolean isChoosed() {
                return isChoosed;
            }

            public void setChoosed(boolean choosed) {
                isChoosed = choosed;
            }


            public String getAttrSku() {
                return attrSku;
            }
        }
    }
}
