package com.shop.hsz88.ui.cultural.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 简单的 RecyclerView 适配器基类：数据就是构造时传入的列表（与页面共用，页面改动后自己 notify）；
 * 子类用 onCreateHolder 创建 ViewHolder（可用 getViewByRes 加载布局），用 onHolder 绑定数据。
 */
public abstract class BaseRecAdapter<T, K extends BaseRecViewHolder> extends RecyclerView.Adapter<K> {

    private final List<T> dataList;
    protected Context context;
    private ViewGroup parent;

    public BaseRecAdapter(List<T> dataList) {
        this.dataList = dataList;
    }

    /**
     * 绑定第 position 项的数据
     */
    public abstract void onHolder(K holder, T itemData, int position);

    /**
     * 创建一项的 ViewHolder
     */
    public abstract K onCreateHolder();

    /**
     * Inflates a layout for an item, sized against the list it goes into.
     */
    public View getViewByRes(int layoutRes) {
        return LayoutInflater.from(context).inflate(layoutRes, parent, false);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        this.parent = parent;
        return onCreateHolder();
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        onHolder(holder, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }
}
