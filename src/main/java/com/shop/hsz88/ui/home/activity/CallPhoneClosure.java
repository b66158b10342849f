/*
 * Holds the activity, the phone number and the join point as closure state, so that the permission
 * aspect can run callPhoneBody through run when it proceeds.
 */
package com.shop.hsz88.ui.home.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CallPhoneClosure extends AroundClosure {
    public CallPhoneClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MeiRiYiPinActivity.callPhoneBody((MeiRiYiPinActivity) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
