/*
 * An around-closure whose run calls HomeFragment.doSetToScanZxing with the fragment and join point
 * stored in its state.
 */
package com.shop.hsz88.ui.home;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetToScanZxingClosure extends AroundClosure {
    public SetToScanZxingClosure(Object[] args) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        HomeFragment.doSetToScanZxing((HomeFragment) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
