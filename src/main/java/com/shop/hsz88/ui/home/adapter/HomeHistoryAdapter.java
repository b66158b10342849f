/*
 * Binds each DataBean's title field into tv_title of item_history_page rows, logging the title as
 * it binds.
 */
package com.shop.hsz88.ui.home.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.ui.home.bean.DataBean;
import com.shop.hsz88.utils.MyLog;

public class HomeHistoryAdapter extends BaseCompatAdapter<DataBean, BaseViewHolder> {

    public HomeHistoryAdapter() {
        super(R.layout.item_history_page);

    }

    @Override
    protected void convert(BaseViewHolder helper, DataBean item) {
        MyLog.d("测试","===="+item.title);
        helper.setText(R.id.tv_title, item.title);


    }
}
