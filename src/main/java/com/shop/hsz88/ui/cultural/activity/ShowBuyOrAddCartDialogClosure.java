/*
 * Holds the saved arguments of a permission-checked share call and, when run, unpacks them into
 * the matching static body method. The first state entry picks the target: a CulturalVideoActivity
 * gets nine entries forwarded, otherwise seven in the order
 * CulturalRecommendThemeActivity.showBuyOrAddCartDialog packed them.
 */
package com.shop.hsz88.ui.cultural.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowBuyOrAddCartDialogClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        if (state[0] instanceof CulturalVideoActivity) {
            CulturalVideoActivity.showBuyOrAddCartDialogBody((CulturalVideoActivity) state[0], (String) state[1], (String) state[2], (String) state[3], (String) state[4], (String) state[5], (String) state[6], (String) state[7], (JoinPoint) state[8]);
            return null;
        }
        CulturalRecommendThemeActivity.showBuyOrAddCartDialogBody((CulturalRecommendThemeActivity) state[0], (String) state[1], (String) state[2], (String) state[3], (String) state[4], (String) state[5], (JoinPoint) state[6]);
        return null;
    }

    public ShowBuyOrAddCartDialogClosure(Object[] state) {
        super(state);
    }
}
