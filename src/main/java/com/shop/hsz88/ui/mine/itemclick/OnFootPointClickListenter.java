/*
 * Click callback passing the isEdian flag, clicked view and position.
 */
package com.shop.hsz88.ui.mine.itemclick;

import android.view.View;

public interface OnFootPointClickListenter {
    void onItemClick(boolean isEdian, View view, int position);
}
