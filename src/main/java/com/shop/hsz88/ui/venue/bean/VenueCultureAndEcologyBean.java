/*
 * Wraps a single content string, which its getter returns unchanged.
 */
package com.shop.hsz88.ui.venue.bean;

/**
 * 场馆的人文/生态介绍, content 为富文本(html)。
 */
public class VenueCultureAndEcologyBean {

    private String content;

    public String getContent() {
        return content;
    }
}
