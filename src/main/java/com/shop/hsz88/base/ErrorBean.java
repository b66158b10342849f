/*
 * Mutable error holder; every field has a setter, so one can be built by hand as well as filled by
 * a parser.
 */
package com.shop.hsz88.base;

/**
 * 网络或业务错误：错误码与提示
 */
public class ErrorBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
