/*
 * Read-only record of one bound card, filled by its snake_case field names when parsed. The two
 * image ids and the two image paths come in pairs, front and back, and the ids stay 0 when the
 * response omits them.
 */
package com.shop.hsz88.ui.bank.bean;

/**
 * 已绑定的银行卡：持卡人、卡号、银行、开户行地址、预留手机号，以及卡正反面图片的 id 和地址。
 * 图片地址不含 http 时是静态主机上的路径。
 */
public class BankListBean {

    private int id;
    private String card_owner;
    private String bank_card;
    private String bank_name;
    private String bank_address;
    private String owner_mobile;
    private int bank_image_id;
    private int bank_imageback_id;
    private String bank_image;
    private String bank_imageback;

    public int getId() {
        return id;
    }

    public String getCard_owner() {
        return card_owner;
    }

    public String getBank_card() {
        return bank_card;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_address() {
        return bank_address;
    }

    public String getOwner_mobile() {
        return owner_mobile;
    }

    public int getBank_image_id() {
        return bank_image_id;
    }

    public int getBank_imageback_id() {
        return bank_imageback_id;
    }

    public String getBank_image() {
        return bank_image;
    }

    public String getBank_imageback() {
        return bank_imageback;
    }
}
