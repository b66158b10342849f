/*
 * Read-only topic header, filled only by deserialization. isConcern is an int flag, so test it
 * with == 1; joinNum reads as 0 when the data leaves it out.
 */
package com.shop.hsz88.ui.cultural.bean;

/**
 * 话题详情。isConcern: 1 已关注; joinNum 为成员数。
 */
public class CulturalTopicDetailBean {

    private String topicName;
    private String topicAbstract;
    private String logo;
    private String backImag;
    private int joinNum;
    private int isConcern;

    public String getTopicName() {
        return topicName;
    }

    public String getTopicAbstract() {
        return topicAbstract;
    }

    public String getLogo() {
        return logo;
    }

    public String getBackImag() {
        return backImag;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public int getIsConcern() {
        return isConcern;
    }
}
