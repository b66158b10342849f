/*
 * Binds note notification rows whose wording depends on the type chosen at construction, with an
 * unread marker driven by each item's read flag.
 */
package com.shop.hsz88.ui.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.ui.mine.bean.NoteMessageCommentBean;

public class MyMessageAdapter extends BaseCompatAdapter<NoteMessageCommentBean.CommentBean, BaseViewHolder> {
    /**
     * A value of 1 selects the like wording and 2 the comment wording; any other value writes no
     * title or content, so a recycled row keeps its previous text.
     */
    private int type;
    public MyMessageAdapter(int type) {
        super(R.layout.item_note_my_message);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteMessageCommentBean.CommentBean item) {
        switch (type) {
            case 1:
                helper.setText(R.id.tv_title, "收到一条点赞");
                helper.setText(R.id.tv_content, "用户【" + item.getNickName() + "】给你点赞了");
                break;
            case 2:
                helper.setText(R.id.tv_title, "收到一条评论");
                helper.setText(R.id.tv_content, "用户【" + item.getNickName() + "】给你评论了");
                break;
        }
        // Already_read 1 hides the marker and 2 shows it; any other value leaves its visibility as
        // it was.
        switch (item.getAlready_read()) {
            case 1:
                helper.getView(R.id.iv_like_note).setVisibility(View.GONE);
                break;
            case 2:
                helper.getView(R.id.iv_like_note).setVisibility(View.VISIBLE);
                break;
        }

        helper.setText(R.id.tv_time, item.getCreateTime());
    }
}
