/*
 * Result of a like toggle with no setters; callers branch on operationType and use temStr to find
 * the item the request was for.
 */
package com.shop.hsz88.ui.cultural.bean;

/**
 * 点赞/取消点赞的结果。operationType: 0 取消点赞, 其它为点赞; temStr 原样带回请求时传的标记。
 */
public class CulturalContentGiveLikeBean {

    private int operationType;
    private String temStr;

    public int getOperationType() {
        return operationType;
    }

    public String getTemStr() {
        return temStr;
    }
}
