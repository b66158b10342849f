/*
 * Wraps one int, bg_drawable, that must be passed to the only constructor; a setter allows
 * replacing it later.
 */
package com.shop.hsz88.ui.mine.bean;

public class HealthAmbassadorShareBean {
    private  int  bg_drawable;

    public HealthAmbassadorShareBean(int bg_drawable) {
        this.bg_drawable = bg_drawable;
    }

    public int getBg_drawable() {
        return bg_drawable;
    }

    public void setBg_drawable(int bg_drawable) {
        this.bg_drawable = bg_drawable;
    }


}
