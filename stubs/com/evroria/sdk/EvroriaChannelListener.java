/*
 * Stand-in: the Evroria channel SDK's listener, as QiQuSDK implements it. See README, "Stand-ins".
 */
package com.evroria.sdk;

import com.evroria.sdk.inner.base.LoginResult;

public interface EvroriaChannelListener {

	void onInit();

	void onLoginResult(LoginResult loginResult);

	void onLogout();

	void onPayResult(String payResult);

	void onResult(int code, String msg);

	void onIDVerification();

	void onEnterGameResult();
}
