/*
 * Payment adapter that hands each pay request to the shared QiQuSDK singleton.
 */
package com.eu.sdk;

public class QiQuPay implements IPay {

	@Override
	public void pay(PayParams data) {
		QiQuSDK.getInstance().pay(data);
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return true;
	}

}
