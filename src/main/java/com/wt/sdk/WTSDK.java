/*
 * Singleton that hands the WT server's login or account-switch JSON straight to the game's
 * WTSDKListener. setListener must run before any result arrives, because both forwarders call the
 * listener without a null check.
 */
package com.wt.sdk;

import com.wt.sdk.interfaces.WTSDKListener;

/**
 * 把登录验证的结果交给游戏设置的回调
 */
public class WTSDK {

	private static WTSDK instance;

	private WTSDKListener listener;
	private ActivityCallbackAdapter activityCallback;

	public static WTSDK getInstance() {
		if (instance == null) {
			instance = new WTSDK();
		}
		return instance;
	}

	public void setListener(WTSDKListener listener) {
		this.listener = listener;
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		this.activityCallback = callback;
	}

	public void onLoginResult(String result) {
		listener.onLoginResult(result);
	}

	public void onSwitchAccount(String result) {
		listener.onSwitchAccount(result);
	}
}
