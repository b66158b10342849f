/*
 * Holds two public String fields, uuid and image, with no validation.
 */
package com.shop.hsz88.ui.mine.bean;

public class ValidateCodeBean {

    public String uuid;
    public String image;
}
