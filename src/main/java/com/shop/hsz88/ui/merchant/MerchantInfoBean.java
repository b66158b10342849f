/*
 * A read-only record of a store's application data. Text fields hold the name, owner, phone, ID
 * number and address, and three ImageBean objects hold the logo and both ID card photos. Each ID
 * card photo has an ImageBean and also a separate int id field, and this class does not check that
 * the two agree.
 */
package com.shop.hsz88.ui.merchant;

/**
 * 门店资料：名称、logo、店主、电话、身份证号与正反面照片、地址和省市区。
 * 图片地址为 静态主机/path/name。
 */
public class MerchantInfoBean {

    private String store_name;
    /**
     * Object fields like this stay null unless assigned, so callers should check before reading
     * path or name.
     */
    private ImageBean store_logo;
    private String store_ower;
    private String store_telephone;
    private String store_ower_card;
    private ImageBean license_legal_idCard_image;
    private ImageBean license_legal_idCard_imageBack;
    /**
     * Kept beside the ImageBean fields. Nothing here ties it to the value of
     * license_legal_idCard_image.getId().
     */
    private int license_legal_idCard_image_id;
    private int license_legal_idCard_imageback_id;
    private String store_address;
    private String province;
    private String city;
    private String district;

    public String getStore_name() {
        return store_name;
    }

    public ImageBean getStore_logo() {
        return store_logo;
    }

    public String getStore_ower() {
        return store_ower;
    }

    public String getStore_telephone() {
        return store_telephone;
    }

    public String getStore_ower_card() {
        return store_ower_card;
    }

    public ImageBean getLicense_legal_idCard_image() {
        return license_legal_idCard_image;
    }

    public ImageBean getLicense_legal_idCard_imageBack() {
        return license_legal_idCard_imageBack;
    }

    public int getLicense_legal_idCard_image_id() {
        return license_legal_idCard_image_id;
    }

    public int getLicense_legal_idCard_imageback_id() {
        return license_legal_idCard_imageback_id;
    }

    public String getStore_address() {
        return store_address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * 一张已上传的图片：id 提交表单时回传，path 与 name 拼出地址。
     */
    public static class ImageBean {
        private int id;
        private String path;
        private String name;

        public int getId() {
            return id;
        }

        public String getPath() {
            return path;
        }

        public String getName() {
            return name;
        }
    }
}
