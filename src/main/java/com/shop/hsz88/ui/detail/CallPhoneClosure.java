/*
 * Lets the permission aspect resume a call request: run() unpacks the activity, the number and the
 * join point from state, in that index order, and calls callPhoneImpl.
 */
package com.shop.hsz88.ui.detail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CallPhoneClosure extends AroundClosure {
	public CallPhoneClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		CommoditySourceDetailActivity.callPhoneImpl((CommoditySourceDetailActivity)state[0],(String)state[1],(JoinPoint)state[2]);
		return null;
	}
}
