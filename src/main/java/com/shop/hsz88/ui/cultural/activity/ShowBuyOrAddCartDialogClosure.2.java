package com.shop.hsz88.ui.cultural.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowBuyOrAddCartDialogClosure extends AroundClosure {
  ShowBuyOrAddCartDialogClosure(Object[] args) {
    super(args);
  }

  /**
   * Called when the permission aspect proceeds. state holds the activity, seven strings and the
   * join point, in the order showBuyOrAddCartDialog packed them.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    CulturalVideoActivity.showBuyOrAddCartDialogBody((CulturalVideoActivity) state[0], (String) state[1], (String) state[2], (String) state[3], (String) state[4], (String) state[5], (String) state[6], (String) state[7], (JoinPoint) state[8]);
    return null;
  }
}
