/*
 * Mutable data holder for a user's profile fields, each exposed through a getter and setter that
 * store or return the value unchanged. Accessor names copy the field names exactly, snake_case
 * ones included, for example getStore_id and getInvite_code. No setter validates or converts
 * anything, so nulls, empty strings and any int or long value are accepted as given.
 */
package com.shop.hsz88.ui.mine.bean;

public class UserMessageBean {

    /**
     * Birthday is a plain String; no date format is parsed or checked here.
     */
    private String birthday;
    /**
     * Primitive fields that are never set read back as 0, which cannot be told apart from a real 0
     * value.
     */
    private int store_id;
    private String referrer;
    /**
     * photo_id is a long while store_id is an int, so the setters take matching types and a long
     * id is not narrowed here.
     */
    private long photo_id;
    private String nickName;
    /**
     * deleteStatus, sex and storeStatus are bare int codes; no range or allowed set is enforced,
     * so any int is stored.
     */
    private int deleteStatus;
    private int sex;
    private String photo;
    private String invite_code;
    private String store;
    private int storeStatus;
    /**
     * imageFilesize is an int with no unit conversion applied in this class.
     */
    private int imageFilesize;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public long getPhoto_id() {
        return photo_id;
    }

    public void setPhoto_id(long photo_id) {
        this.photo_id = photo_id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public int getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(int storeStatus) {
        this.storeStatus = storeStatus;
    }

    public int getImageFilesize() {
        return imageFilesize;
    }

    public void setImageFilesize(int imageFilesize) {
        this.imageFilesize = imageFilesize;
    }
}
