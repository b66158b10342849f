/*
 * Holds the detail of one order as plain mutable fields: order-level values, one nested
 * OrderReceiveBean with the receiver's details, and an ArrayList of ItemsBean lines. The outer
 * bean and OrderReceiveBean are simple holders whose accessors do nothing beyond reading or
 * writing a field. Only ItemsBean implements Parcelable. Its writeToParcel and its Parcel
 * constructor move its twenty fields in one fixed order, so a single line item can be written to
 * and rebuilt from a Parcel. The enclosing order and its receiver have no such support.
 */
package com.shop.hsz88.ui.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.shop.hsz88.ui.returns.bean.ReturnsProgressBean;

import java.util.ArrayList;

/**
 * No constructor is declared, so the implicit one leaves every String, the receiver and the item
 * list null, every number 0 and isNewRecord false until the setters fill them.
 */
public class OrderDetailBean {

    private String legalPersonPhone;
    /**
     * orderMoney and totalPostage are binary doubles, so decimal amounts can carry small rounding
     * errors; round or format them before showing or comparing them.
     */
    private double orderMoney;
    /**
     * payTime and sendTime are kept as Strings, while orderTime and cancelTime below are longs, so
     * the two groups need different parsing and formatting.
     */
    private String payTime;
    private String sendTime;
    /**
     * isAccept and orderStatus are Strings rather than booleans or ints, so compare them with
     * equals and allow for null when the value was never set.
     */
    private String isAccept;
    private String orderStatus;
    private String legalPersonName;
    private long orderTime;
    private String payType;
    private String businessState;
    private String model;
    private String id;
    private String totalAddr;
    /**
     * tradeType is an int, so an unset value reads as 0 and cannot be told apart from an explicit
     * 0.
     */
    private int tradeType;
    private String supplierName;
    /**
     * The accessors for this flag are isIsNewRecord and setIsNewRecord, the bean pattern for a
     * boolean property named isNewRecord.
     */
    private boolean isNewRecord;
    private String userId;
    /**
     * OrderReceiveBean has its own receiveId; the two fields are separate, and nothing here keeps
     * them equal.
     */
    private String receiveId;
    private String buyerMessage;
    private String buyerAccount;
    private String sourceType;
    private long cancelTime;
    private String userSign;
    private String saleAfterState;
    private double totalPostage;
    /**
     * Stays null until setOrderReceive is called, so code that reads receiver fields must check it
     * first.
     */
    private OrderReceiveBean orderReceive;
    private String platformCode;
    /**
     * Typed as ArrayList of the Parcelable ItemsBean, and null rather than empty when never set.
     */
    private ArrayList<ItemsBean> items;

    public String getLegalPersonPhone() {
        return legalPersonPhone;
    }

    public void setLegalPersonPhone(String legalPersonPhone) {
        this.legalPersonPhone = legalPersonPhone;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(double orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getIsAccept() {
        return isAccept;
    }

    public void setIsAccept(String isAccept) {
        this.isAccept = isAccept;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getBusinessState() {
        return businessState;
    }

    public void setBusinessState(String businessState) {
        this.businessState = businessState;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTotalAddr() {
        return totalAddr;
    }

    public void setTotalAddr(String totalAddr) {
        this.totalAddr = totalAddr;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }

    public String getBuyerAccount() {
        return buyerAccount;
    }

    public void setBuyerAccount(String buyerAccount) {
        this.buyerAccount = buyerAccount;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(long cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public String getSaleAfterState() {
        return saleAfterState;
    }

    public void setSaleAfterState(String saleAfterState) {
        this.saleAfterState = saleAfterState;
    }

    public double getTotalPostage() {
        return totalPostage;
    }

    public void setTotalPostage(double totalPostage) {
        this.totalPostage = totalPostage;
    }

    public OrderReceiveBean getOrderReceive() {
        return orderReceive;
    }

    public void setOrderReceive(OrderReceiveBean orderReceive) {
        this.orderReceive = orderReceive;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * order.
     */
    public ArrayList<ItemsBean> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list by reference with no copy and no null check.
     */
    public void setItems(ArrayList<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static, so it can be created without an OrderDetailBean; its address parts (province, city,
     * town, receiverAddress) and receiverMobile are stored as raw Strings with no validation.
     */
    public static class OrderReceiveBean {

        private String receiverAddress;
        private String receiver;
        private String province;
        private String town;
        private String city;
        private String receiverMobile;
        private boolean isNewRecord;
        /**
         * platformCode also exists on the outer bean and on ItemsBean; each copy is set on its
         * own.
         */
        private String platformCode;
        private String receiveId;

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getTown() {
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public void setReceiverMobile(String receiverMobile) {
            this.receiverMobile = receiverMobile;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getPlatformCode() {
            return platformCode;
        }

        public void setPlatformCode(String platformCode) {
            this.platformCode = platformCode;
        }

        public String getReceiveId() {
            return receiveId;
        }

        public void setReceiveId(String receiveId) {
            this.receiveId = receiveId;
        }
    }

    /**
     * Static nested and Parcelable; code builds an item with the public no-argument constructor,
     * while the protected Parcel constructor is reached only through CREATOR.
     */
    public static class ItemsBean implements Parcelable {

        private String seller;
        private String orderId;
        private String goodsId;
        private String goodsSkuId;
        private String attrSku;
        private String saleAfterId;
        private boolean isNewRecord;
        private String retName;
        private String retailerId;
        private String picPath;
        private String sourceStatus;
        /**
         * number, money and price are stored independently; nothing in this class derives money
         * from number and price.
         */
        private int number;
        private double money;
        private String businessState;
        private double price;
        private String saleAfterState;
        private String id;
        private String goodsName;
        private String platformCode;
        /**
         * ownSale is a String here, while ListBean in OrderListBean holds ownSale as an int, so
         * values moved between the two need converting.
         */
        private String ownSale;

        public String getOwnSale() {
            return ownSale;
        }

        public void setOwnSale(String ownSale) {
            this.ownSale = ownSale;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them, because a Parcel carries no
         * field names; for example, an extra String written after seller but not read here would
         * be read into orderId and shift every later field.
         */
        protected ItemsBean(Parcel in) {
            seller = in.readString();
            orderId = in.readString();
            goodsId = in.readString();
            goodsSkuId = in.readString();
            attrSku = in.readString();
            saleAfterId = in.readString();
            // The boolean travels as one byte, and any non-zero byte reads back as true, which
            // matches the 1 or 0 that writeToParcel writes.
            isNewRecord = in.readByte() != 0;
            retName = in.readString();
            retailerId = in.readString();
            picPath = in.readString();
            sourceStatus = in.readString();
            // number is read with readInt, and money and price with readDouble; reading with a
            // different type than the writer used would misalign everything after it.
            number = in.readInt();
            money = in.readDouble();
            businessState = in.readString();
            price = in.readDouble();
            saleAfterState = in.readString();
            id = in.readString();
            goodsName = in.readString();
            platformCode = in.readString();
            ownSale = in.readString();
        }

        /**
         * All fields start at their defaults: null Strings, 0 numbers and false.
         */
        public ItemsBean() {

        }

        /**
         * Android rebuilds a Parcelable by looking up a public static final field named CREATOR,
         * so renaming or removing this field stops ItemsBean from being read back.
         */
        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel in) {
                return new ItemsBean(in);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                // Returns an array of the requested size filled with nulls, which is what the
                // platform asks for when it unparcels an array of items.
                return new ItemsBean[size];
            }
        };

        public String getSeller() {
            return seller;
        }

        public void setSeller(String seller) {
            this.seller = seller;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsSkuId() {
            return goodsSkuId;
        }

        public void setGoodsSkuId(String goodsSkuId) {
            this.goodsSkuId = goodsSkuId;
        }

        public String getAttrSku() {
            return attrSku;
        }

        public void setAttrSku(String attrSku) {
            this.attrSku = attrSku;
        }

        public String getSaleAfterId() {
            return saleAfterId;
        }

        public void setSaleAfterId(String saleAfterId) {
            this.saleAfterId = saleAfterId;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getRetName() {
            return retName;
        }

        public void setRetName(String retName) {
            this.retName = retName;
        }

        public String getRetailerId() {
            return retailerId;
        }

        public void setRetailerId(String retailerId) {
            this.retailerId = retailerId;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public String getSourceStatus() {
            return sourceStatus;
        }

        public void setSourceStatus(String sourceStatus) {
            this.sourceStatus = sourceStatus;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getBusinessState() {
            return businessState;
        }

        public void setBusinessState(String businessState) {
            this.businessState = businessState;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getSaleAfterState() {
            return saleAfterState;
        }

        public void setSaleAfterState(String saleAfterState) {
            this.saleAfterState = saleAfterState;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPlatformCode() {
            return platformCode;
        }

        public void setPlatformCode(String platformCode) {
            this.platformCode = platformCode;
        }

        // 返回空对象，不读取 progressBean 的数据
        public static ItemsBean build(ReturnsProgressBean progressBean) {
            ItemsBean itemsBean = new ItemsBean();

            return itemsBean;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the twenty fields in the same order the Parcel constructor reads them; flags is
         * ignored, and null Strings pass through writeString and readString as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(seller);
            dest.writeString(orderId);
            dest.writeString(goodsId);
            dest.writeString(goodsSkuId);
            dest.writeString(attrSku);
            dest.writeString(saleAfterId);
            // Encodes the boolean as 1 or 0 because Parcel has no boolean read here and the
            // constructor reads it back with readByte.
            dest.writeByte((byte) (isNewRecord ? 1 : 0));
            dest.writeString(retName);
            dest.writeString(retailerId);
            dest.writeString(picPath);
            dest.writeString(sourceStatus);
            // The int and double writes here must stay matched with readInt and readDouble in the
            // constructor, at the same positions.
            dest.writeInt(number);
            dest.writeDouble(money);
            dest.writeString(businessState);
            dest.writeDouble(price);
            dest.writeString(saleAfterState);
            dest.writeString(id);
            dest.writeString(goodsName);
            dest.writeString(platformCode);
            dest.writeString(ownSale);
        }
    }
}
