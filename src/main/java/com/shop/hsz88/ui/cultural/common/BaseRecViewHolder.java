/*
 * A RecyclerView.ViewHolder that adds nothing, handing the item view straight to the superclass.
 */
package com.shop.hsz88.ui.cultural.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {

    public BaseRecViewHolder(View v) {
        super(v);
    }

}
