/*
 * A mutable progress-bar step that is filled through setters.
 */
package com.shop.hsz88.ui.returns.bean;

/**
 * 售后进度条的一步：标题、是否已到达（select）、到达时是成功还是失败（success）。
 */
public class ProgressBean {

    private String title;
    /**
     * Both flags default to false, so a new step reads as not reached and not successful.
     */
    private boolean select;
    /**
     * Has meaning only when select is true.
     */
    private boolean success;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
