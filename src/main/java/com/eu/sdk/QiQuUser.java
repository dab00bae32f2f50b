/*
 * User adapter for the channel: constructing it starts QiQuSDK with EUSDK's parameters, and login,
 * logout and submitExtraData delegate to that singleton.
 */
package com.eu.sdk;

import android.app.Activity;

import com.eu.sdk.utils.Arrays;

public class QiQuUser extends EUUserAdapter{

	/**
	 * isSupportMethod returns true for these three names only.
	 */
	private String[] supportedMethods  = new String[]{
			"login",
			"logout",
			"submitExtraData",
	};
	private Activity context;
	
	public QiQuUser(Activity context) {
		super();
		this.context = context;
		QiQuSDK.getInstance().initSDK(EUSDK.getInstance().getSDKParams());
	}
	
	@Override
	public boolean isSupportMethod(String methodName) {
		return Arrays.contain(supportedMethods, methodName);
	}
	
	@Override
	public void login() {
		QiQuSDK.getInstance().login();
	}
	
	@Override
	public void logout() {
		QiQuSDK.getInstance().logout();
	}
	
	@Override
	public void submitExtraData(UserExtraData extraData) {
		QiQuSDK.getInstance().submitExtraData(extraData);
	}
}
