/*
 * Callbacks for the message screens, each receiving a full BaseModel. The general message list
 * uses MessageBean and note notifications use NoteMessageBean. The comment list and the thumbs-up
 * list share NoteMessageCommentBean, so both deliver the same payload type.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.mine.bean.MessageBean;
import com.shop.hsz88.ui.mine.bean.NoteMessageBean;
import com.shop.hsz88.ui.mine.bean.NoteMessageCommentBean;

public interface MessagelistView extends BaseView {
    /**
     * 查询消息列表
     *
     * @param o
     */
    void onMessageSuccess(BaseModel<MessageBean> o);

    /**
     * 笔记通知
     *
     * @param o
     */
    void onNoteMessageSuccess(BaseModel<NoteMessageBean> o);

    /**
     * 笔记通知里面的评论已认证用户
     *
     * @param o
     */
    void onNoteMessageCommentSuccess(BaseModel<NoteMessageCommentBean> o);

    /**
     * 笔记消息通知里面的点赞已认证用户
     *
     * @param o
     */
    void onNoteMessageThumbsUpSuccess(BaseModel<NoteMessageCommentBean> o);

}
