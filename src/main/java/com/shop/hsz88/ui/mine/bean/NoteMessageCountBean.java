/*
 * Holds a single notice count, zero until set through its setter.
 */
package com.shop.hsz88.ui.mine.bean;

public class NoteMessageCountBean {
    private int  noticeCount;

    public int getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }
}
