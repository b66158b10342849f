/*
 * Read-only model of a product's traceability record: listing data, origin region, brand,
 * supplier, contacts, warehouses and on-chain evidence entries. The outer class and its three
 * nested types expose getters only, so any non-default value is set from outside the class. Lists
 * and strings stay null when absent, and the two price doubles and gasLimit default to 0.
 */
package com.shop.hsz88.ui.detail.bean;

import java.util.List;

/**
 * 商品溯源信息：产地、品牌、供应商、联系人、仓库和区块链存证（经 Gson 在页面间传递）。
 */
public class CommoditySourceGoodsBean {

    private String id;
    private String title;
    /**
     * A list of strings; it is null, not empty, when absent.
     */
    private List<String> pictureList;
    /**
     * Two doubles that bound a price range; both default to 0.0 when missing, which looks the same
     * as a real zero price.
     */
    private double lowPrice;
    private double topPrice;
    /**
     * 商品编码
     */
    private String code;
    /**
     * 溯源身份码
     */
    private String idCardCode;
    /**
     * 溯源二维码图片路径
     */
    private String qrCode;
    /**
     * 上架时间
     */
    private String shelfTime;
    private String goodsTagName;
    /**
     * Origin region in three levels; any level may be null, so joining province, city and county
     * needs null checks.
     */
    private String provinceName;
    private String cityName;
    private String countyName;
    /**
     * Brand block of name, company and address; each may be null on its own.
     */
    private String brandName;
    private String brandCompany;
    private String brandAddress;
    private String supplierName;
    private String supplierLogo;
    private String supplierAddress;
    private String companyDescription;
    /**
     * 运营方
     */
    private List<ContactBean> operational;
    /**
     * 独家代理
     */
    private List<ContactBean> exclusive;
    /**
     * 区块链存证
     */
    private List<SourceDataBean> sourceData;
    /**
     * Warehouses use the nested WareHouseBean; the field is null when the record lists none.
     */
    private List<WareHouseBean> warehouseList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getPictureList() {
        return pictureList;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public double getTopPrice() {
        return topPrice;
    }

    public String getCode() {
        return code;
    }

    public String getIdCardCode() {
        return idCardCode;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getShelfTime() {
        return shelfTime;
    }

    public String getGoodsTagName() {
        return goodsTagName;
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

    public String getBrandName() {
        return brandName;
    }

    public String getBrandCompany() {
        return brandCompany;
    }

    public String getBrandAddress() {
        return brandAddress;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierLogo() {
        return supplierLogo;
    }

    public String getSupplierAddress() {
        return supplierAddress;
    }

    public String getCompanyDescription() {
        return companyDescription;
    }

    public List<ContactBean> getOperational() {
        return operational;
    }

    public List<ContactBean> getExclusive() {
        return exclusive;
    }

    public List<SourceDataBean> getSourceData() {
        return sourceData;
    }

    public List<WareHouseBean> getWarehouseList() {
        return warehouseList;
    }

    /**
     * 联系人（运营方、独家代理）
     */
    public static class ContactBean {

        /**
         * The same type serves both the operational and exclusive lists, and it carries only a
         * name and a phone string.
         */
        private String name;
        /**
         * 电话
         */
        private String iphone;

        public String getName() {
            return name;
        }

        public String getIphone() {
            return iphone;
        }
    }

    /**
     * 区块链存证的一笔交易
     */
    public static class SourceDataBean {

        /**
         * Every chain field except gasLimit is held as text, so no numeric range limits fees,
         * block numbers or hashes; only gasLimit is a long.
         */
        private String transactionHash;
        private String timestamp;
        private long gasLimit;
        private String gasUsed;
        private String gasPrice;
        private String transactionFee;
        private String blockNumber;
        private String from;
        private String to;
        private String value;
        private String nonce;
        private String status;

        public String getTransactionHash() {
            return transactionHash;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public long getGasLimit() {
            return gasLimit;
        }

        public String getGasUsed() {
            return gasUsed;
        }

        public String getGasPrice() {
            return gasPrice;
        }

        public String getTransactionFee() {
            return transactionFee;
        }

        public String getBlockNumber() {
            return blockNumber;
        }

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }

        public String getValue() {
            return value;
        }

        public String getNonce() {
            return nonce;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * 仓库
     */
    public static class WareHouseBean {

        /**
         * Snake_case name, unlike the camelCase fields elsewhere in this class; its getter keeps
         * the same spelling.
         */
        private String warehouse_name;
        private String address;

        public String getWarehouse_name() {
            return warehouse_name;
        }

        public String getAddress() {
            return address;
        }
    }
}
