/*
 * Carries the share-dialog call through the permission aspect. The constructor stores the state
 * array, and run ignores its args, casting state slots 0 to 8 back into
 * showBuyOrAddCartDialogBody's parameters.
 */
package com.shop.hsz88.ui.cultural.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoShareDialogClosure extends AroundClosure {
   public VideoShareDialogClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      CulturalVideoNewActivity.showBuyOrAddCartDialogBody((CulturalVideoNewActivity) state[0], (String) state[1], (String) state[2], (String) state[3], (String) state[4], (String) state[5], (String) state[6], (String) state[7], (JoinPoint) state[8]);
      return null;
   }
}
