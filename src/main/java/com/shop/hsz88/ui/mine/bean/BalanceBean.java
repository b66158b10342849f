package com.shop.hsz88.ui.mine.bean;

/**
 * 预存款余额记录（getBalance 的回复）。没有调用方读取其中的字段，故不声明字段。
 */
public class BalanceBean {
}
