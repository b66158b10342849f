/*
 * Lets the permission aspect resume the share request: run() unpacks the activity, the share text
 * and the join point from state, in that index order, and calls showBuyOrAddCartDialogImpl.
 */
package com.shop.hsz88.ui.detail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareDialogClosure extends AroundClosure {
	public ShareDialogClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		CommoditySourceDetailActivity.showBuyOrAddCartDialogImpl((CommoditySourceDetailActivity)state[0],(String)state[1],(JoinPoint)state[2]);
		return null;
	}
}
