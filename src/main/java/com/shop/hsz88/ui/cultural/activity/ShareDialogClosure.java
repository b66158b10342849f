/*
 * Holds the activity, nickname and join point as closure state so the permission aspect can call
 * CulturalTopicActivity.showShareDialogBody; run ignores its argument and returns null.
 */
package com.shop.hsz88.ui.cultural.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareDialogClosure extends AroundClosure {

    public ShareDialogClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CulturalTopicActivity.showShareDialogBody((CulturalTopicActivity) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
