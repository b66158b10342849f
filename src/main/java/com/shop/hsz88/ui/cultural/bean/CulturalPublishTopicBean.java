/*
 * A topic offered at publish time: an int id and a display name, with no setters.
 */
package com.shop.hsz88.ui.cultural.bean;

/**
 * 发布文化内容时可选的话题。
 */
public class CulturalPublishTopicBean {

    private int id;
    private String topicName;

    public int getId() {
        return id;
    }

    public String getTopicName() {
        return topicName;
    }
}
