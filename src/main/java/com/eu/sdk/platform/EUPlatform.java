/*
 * Game-facing singleton that looks up the plugin EUSDK created and calls it only when the plugin's
 * isSupportMethod accepts that exact method name; otherwise the call does nothing and reports
 * nothing. init must come first, because getUser and getPay are null before EUSDK.init.
 */
package com.eu.sdk.platform;

import android.app.Activity;

import com.eu.sdk.EUSDK;
import com.eu.sdk.EUUserAdapter;
import com.eu.sdk.IPay;
import com.eu.sdk.PayParams;
import com.eu.sdk.UserExtraData;

/**
 * 游戏调用聚合层的入口，每个方法只交给声明支持它的插件
 */
public class EUPlatform {

	private static EUPlatform instance;

	public static EUPlatform getInstance() {
		if (instance == null) {
			instance = new EUPlatform();
		}
		return instance;
	}

	public void init(Activity activity, EUInitListener listener) {
		EUSDK.getInstance().init(activity, listener);
	}

	/**
	 * The name string must match what the plugin's isSupportMethod checks, e.g. "login"; a
	 * different spelling makes the call a silent no-op.
	 */
	public void login(Activity activity) {
		EUUserAdapter user = EUSDK.getInstance().getUser();
		if (user.isSupportMethod("login")) {
			user.login();
		}
	}

	public void logout() {
		EUUserAdapter user = EUSDK.getInstance().getUser();
		if (user.isSupportMethod("logout")) {
			user.logout();
		}
	}

	public void submitExtraData(UserExtraData data) {
		EUUserAdapter user = EUSDK.getInstance().getUser();
		if (user.isSupportMethod("submitExtraData")) {
			user.submitExtraData(data);
		}
	}

	public void pay(Activity activity, PayParams params) {
		IPay pay = EUSDK.getInstance().getPay();
		if (pay.isSupportMethod("pay")) {
			pay.pay(params);
		}
	}

	/** 渠道没有自己的退出框，直接交给游戏 */
	public void exitSDK(EUExitListener listener) {
		listener.onGameExit();
	}
}
