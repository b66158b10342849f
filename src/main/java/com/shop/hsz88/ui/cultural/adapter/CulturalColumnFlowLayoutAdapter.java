/*
 * Abstract flow-label adapter that only hands its item list to FlowLayoutAdapter; subclasses
 * supply each label's view and behaviour.
 */
package com.shop.hsz88.ui.cultural.adapter;

import com.shop.hsz88.adapter.FlowLayoutAdapter;

import java.util.List;

/**
 * 发布页选择栏目弹框（CulturalPublishColumnDialog）的流式标签适配器；
 * 每项的布局、绑定和点击由弹框给出。
 */
public abstract class CulturalColumnFlowLayoutAdapter<T> extends FlowLayoutAdapter<T> {

    public CulturalColumnFlowLayoutAdapter(List<T> list) {
        super(list);
    }
}
