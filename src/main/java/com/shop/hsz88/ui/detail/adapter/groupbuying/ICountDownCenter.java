package com.shop.hsz88.ui.detail.adapter.groupbuying;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Observer;

/**
 * 倒计时中心接口
 */

public interface ICountDownCenter {
    /**
     * 注入recyclerview
     * @param recyclerview
     */
    void bindRecyclerView(RecyclerView recyclerview);

    /**
     * 注册observer
     * @param observer
     */
    void addObserver(Observer observer);

    /**
     * 移除所有的observer
     */
    void deleteObservers();

    /**
     * 开始倒计时
     */
    void startCountdown();

    /**
     * 停止倒计时
     */
    void stopCountdown();

    /**
     * 判断该holder是否在监听中
     * @param holder
     * @return boolean
     */
    boolean containHolder(Observer holder);

    /**
     * 删除item重新定位时间位置
     */
    void notifyAdapter();
}
