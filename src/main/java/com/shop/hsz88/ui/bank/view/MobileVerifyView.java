/*
 * Declares two payload-free callbacks, one for SMS sent and one for mobile verified.
 */
package com.shop.hsz88.ui.bank.view;

import com.shop.hsz88.base.BaseView;

public interface MobileVerifyView extends BaseView {
    void sendSmsSuccess();

    void verifyMobileSuccess();
}
