/*
 * Binds each message row: the content is parsed as HTML and the timestamp is formatted by
 * TimeUtil.
 */
package com.shop.hsz88.ui.mine.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.mine.bean.MessageBean;
import com.shop.hsz88.utils.TimeUtil;

/**
 * 我的消息
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean.MessagesBean, BaseViewHolder> {

    public MessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.MessagesBean item) {
        // No image getter or tag handler is passed, so only the framework's built-in tags are
        // styled.
        helper.setText(R.id.tv_content, Html.fromHtml(item.content, null, null));
        helper.setText(R.id.tv_time, TimeUtil.timestamp4Date(item.addTime));
    }
}
