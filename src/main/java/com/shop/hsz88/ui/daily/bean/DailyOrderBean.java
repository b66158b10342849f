/*
 * Models an order-confirmation payload: one delivery address plus a list of supplier groups, each
 * holding its cart items. The outer class is a plain holder, but its three nested types implement
 * Parcelable so they can be written to and rebuilt from an Android Parcel. In each nested type,
 * writeToParcel writes the fields in a fixed sequence and the protected Parcel constructor reads
 * them back in that same sequence. CREATOR is how Parcel rebuilds an instance. A supplier group
 * writes and reads its items through the item type's own writeToParcel and CREATOR.
 */
package com.shop.hsz88.ui.daily.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Not Parcelable itself, so only its nested address and list entries can go into a Parcel. The
 * whole bean has to be carried some other way, or split into those parts.
 */
public class DailyOrderBean {
    private AddressEntity address;
    /**
     * Stays null until setList is called. getList hands back this same reference, so changes made
     * by a caller are seen by everyone holding the bean.
     */
    private List<ListEntity> list;

    public void setAddress(AddressEntity address) {
        this.address = address;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public AddressEntity getAddress() {
        return address;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Delivery address. Its fields are all strings except isNewRecord.
     */
    public static class AddressEntity implements Parcelable{
        private String zipCode;
        private String updateDate;
        private String address;
        private String mobile;
        /**
         * The one non-string field. In a Parcel it is carried as a single byte.
         */
        private boolean isNewRecord;
        private String cityId;
        private String townId;
        private String userId;
        private String provinceId;
        /**
         * Kept as a String, not a boolean, so callers must compare its text value.
         */
        private String isDefault;
        private String contact;
        private String alias;
        private String id;

        /**
         * Leaves every String field null and isNewRecord false until the setters fill them.
         */
        public AddressEntity() {}

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setTownId(String townId) {
            this.townId = townId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getZipCode() {
            return zipCode;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public String getCityId() {
            return cityId;
        }

        public String getTownId() {
            return townId;
        }

        public String getUserId() {
            return userId;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public String getContact() {
            return contact;
        }

        public String getAlias() {
            return alias;
        }

        public String getId() {
            return id;
        }


        /**
         * Reads in exactly the order writeToParcel writes: thirteen values, with the fifth as a
         * byte. Adding, removing or reordering a field needs the same change in both places, or
         * every later value lands in the wrong field.
         */
        protected AddressEntity(Parcel in) {
            zipCode = in.readString();
            updateDate = in.readString();
            address = in.readString();
            mobile = in.readString();
            // Any non-zero byte reads as true. The writer only ever emits 1 or 0.
            isNewRecord = in.readByte() != 0;
            cityId = in.readString();
            townId = in.readString();
            userId = in.readString();
            provinceId = in.readString();
            isDefault = in.readString();
            contact = in.readString();
            alias = in.readString();
            id = in.readString();
        }

        @Override
        public int describeContents() {
            // Zero means the flattened contents carry no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(zipCode);
            dest.writeString(updateDate);
            dest.writeString(address);
            dest.writeString(mobile);
            // A Parcel has no boolean write used here, so true becomes 1 and false becomes 0. The
            // constructor turns this back into a boolean.
            dest.writeByte((byte) (isNewRecord ? 1 : 0));
            dest.writeString(cityId);
            dest.writeString(townId);
            dest.writeString(userId);
            dest.writeString(provinceId);
            dest.writeString(isDefault);
            dest.writeString(contact);
            dest.writeString(alias);
            dest.writeString(id);
        }

        /**
         * Parcel looks up this public static final field by name to rebuild instances, so it must
         * keep that exact name and modifiers.
         */
        public static final Creator<AddressEntity> CREATOR = new Creator<AddressEntity>() {
            @Override
            public AddressEntity createFromParcel(Parcel in) {
                return new AddressEntity(in);
            }

            @Override
            public AddressEntity[] newArray(int size) {
                // Returns an array of nulls of the requested size. Parcel fills the slots itself.
                return new AddressEntity[size];
            }
        };
    }

    /**
     * One supplier's group of cart items, with a flag recording whether all of them are selected.
     */
    public static class ListEntity implements Parcelable{
        private String supplierName;
        private String supplierId;
        private boolean isSelectedAll;
        private String model;
        /**
         * Written and read as a typed list, so each element must be a CartItemListEntity.
         */
        private List<CartItemListEntity> cartItemList;

        public ListEntity() {

        }

        /**
         * Mirrors writeToParcel: two strings, a byte for isSelectedAll, a string, then the item
         * list.
         */
        protected ListEntity(Parcel in) {
            supplierName = in.readString();
            supplierId = in.readString();
            isSelectedAll = in.readByte() != 0;
            model = in.readString();
            // Rebuilds each item with CartItemListEntity.CREATOR, matching the writeTypedList call
            // in writeToParcel. A list written as null comes back as null, not as an empty list.
            cartItemList = in.createTypedArrayList(CartItemListEntity.CREATOR);
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public void setIsSelectedAll(boolean isSelectedAll) {
            this.isSelectedAll = isSelectedAll;
        }

        public void setCartItemList(List<CartItemListEntity> cartItemList) {
            this.cartItemList = cartItemList;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getSupplierId() {
            return supplierId;
        }

        /**
         * Plain read of the flag. Nothing here recomputes it from the items' own isSelected
         * values, so the two can disagree unless the caller keeps them in step.
         */
        public boolean isIsSelectedAll() {
            return isSelectedAll;
        }

        public List<CartItemListEntity> getCartItemList() {
            return cartItemList;
        }

        public String getModel() {
            return model;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(supplierName);
            dest.writeString(supplierId);
            dest.writeByte((byte) (isSelectedAll ? 1 : 0));
            dest.writeString(model);
            // Writes the list size and then each item through its own writeToParcel. The item
            // type's field order therefore also fixes this group's layout.
            dest.writeTypedList(cartItemList);
        }

        public static final Creator<ListEntity> CREATOR = new Creator<ListEntity>() {
            @Override
            public ListEntity createFromParcel(Parcel in) {
                return new ListEntity(in);
            }

            @Override
            public ListEntity[] newArray(int size) {
                return new ListEntity[size];
            }
        };

        /**
         * One product line in a supplier group. Its numeric fields default to 0 and its strings to
         * null until set.
         */
        public static class CartItemListEntity implements Parcelable{
            private String goodsId;
            private String goodsSkuId;
            private int weight;
            private String attrSku;
            private int batchQuantity;
            private int store;
            private String goodsType;
            private String picPath;
            private String sourceStatus;
            /**
             * Quantity of this line. factPrice and money are stored separately, and nothing here
             * derives one from the other.
             */
            private int number;
            private double factPrice;
            private double money;
            /**
             * Per-item selection flag, sent as a byte like the other booleans.
             */
            private boolean isSelected;
            private String goodsName;

            public CartItemListEntity() { }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsSkuId(String goodsSkuId) {
                this.goodsSkuId = goodsSkuId;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public void setAttrSku(String attrSku) {
                this.attrSku = attrSku;
            }

            public void setBatchQuantity(int batchQuantity) {
                this.batchQuantity = batchQuantity;
            }

            public void setStore(int store) {
                this.store = store;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }

            public void setPicPath(String picPath) {
                this.picPath = picPath;
            }

            public void setSourceStatus(String sourceStatus) {
                this.sourceStatus = sourceStatus;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setFactPrice(double factPrice) {
                this.factPrice = factPrice;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public void setIsSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsSkuId() {
                return goodsSkuId;
            }

            public int getWeight() {
                return weight;
            }

            public String getAttrSku() {
                return attrSku;
            }

            public int getBatchQuantity() {
                return batchQuantity;
            }

            public int getStore() {
                return store;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public String getPicPath() {
                return picPath;
            }

            public String getSourceStatus() {
                return sourceStatus;
            }

            public int getNumber() {
                return number;
            }

            public double getFactPrice() {
                return factPrice;
            }

            public double getMoney() {
                return money;
            }

            public boolean isIsSelected() {
                return isSelected;
            }

            public String getGoodsName() {
                return goodsName;
            }

            /**
             * Reading order must match writeToParcel exactly, including each primitive's type. The
             * four int fields use readInt and the two doubles use readDouble; mixing these up
             * would desynchronise everything after that point.
             */
            protected CartItemListEntity(Parcel in) {
                goodsId = in.readString();
                goodsSkuId = in.readString();
                weight = in.readInt();
                attrSku = in.readString();
                batchQuantity = in.readInt();
                store = in.readInt();
                goodsType = in.readString();
                picPath = in.readString();
                sourceStatus = in.readString();
                number = in.readInt();
                factPrice = in.readDouble();
                money = in.readDouble();
                // Non-zero means selected. This is read just before goodsName, the last value.
                isSelected = in.readByte() != 0;
                goodsName = in.readString();
            }

            /**
             * Also used by ListEntity's constructor to rebuild every item of a group, so renaming
             * or removing it breaks that path too.
             */
            public static final Creator<CartItemListEntity> CREATOR = new Creator<CartItemListEntity>() {
                @Override
                public CartItemListEntity createFromParcel(Parcel in) {
                    return new CartItemListEntity(in);
                }

                @Override
                public CartItemListEntity[] newArray(int size) {
                    return new CartItemListEntity[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes fourteen values. The position of each value is the contract with the
                // Parcel constructor above.
                dest.writeString(goodsId);
                dest.writeString(goodsSkuId);
                dest.writeInt(weight);
                dest.writeString(attrSku);
                dest.writeInt(batchQuantity);
                dest.writeInt(store);
                dest.writeString(goodsType);
                dest.writeString(picPath);
                dest.writeString(sourceStatus);
                dest.writeInt(number);
                dest.writeDouble(factPrice);
                dest.writeDouble(money);
                dest.writeByte((byte) (isSelected ? 1 : 0));
                dest.writeString(goodsName);
            }
        }
    }
}
