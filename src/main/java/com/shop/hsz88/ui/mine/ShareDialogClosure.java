/*
 * An AspectJ AroundClosure whose run ignores its argument and calls showBuyOrAddCartDialogBody
 * with the constructor's array, read by index as fragment, four strings, join point.
 */
package com.shop.hsz88.ui.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareDialogClosure extends AroundClosure {
    public ShareDialogClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MineCenterFragment.showBuyOrAddCartDialogBody((MineCenterFragment) state[0], (String) state[1], (String) state[2], (String) state[3], (String) state[4], (JoinPoint) state[5]);
        return null;
    }
}
