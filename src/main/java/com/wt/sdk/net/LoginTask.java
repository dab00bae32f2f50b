/*
 * Posts only the extension field to the /user/check URL; the caller runs it with execute and reads
 * the reply through the task's listener.
 */
package com.wt.sdk.net;

import android.app.Activity;

/**
 * 登录验证：extension 为 "userId*+*token*+*2"
 */
public class LoginTask extends PostTask {

	public static final String LOGIN_CHECK_URL = WT_SERVER + "/user/check";

	public LoginTask(Activity activity, String extension) {
		super(LOGIN_CHECK_URL);
		params.put("extension", extension);
	}
}
