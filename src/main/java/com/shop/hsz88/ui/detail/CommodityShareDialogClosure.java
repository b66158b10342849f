package com.shop.hsz88.ui.detail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommodityShareDialogClosure extends AroundClosure {
        public CommodityShareDialogClosure(Object[] args) {

            super(args);
        }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State slots must keep this order and types to match the showBuyOrAddCartDialogImpl parameters.
        CommodityDetailActivity.showBuyOrAddCartDialogImpl((CommodityDetailActivity) state[0], (String) state[1],
                (String) state[2], (String) state[3], (JoinPoint) state[4]
        );
        // The wrapped call's result is not passed on; run always yields null.
        return null;
    }
}
