/*
 * Logs under the fixed tag EvroriaSDK, only while LogSwitch allows.
 */
package com.evroria.sdk.inner.log;

import com.evroria.sdk.inner.utils.LogUtils;

public class Logger {

	private static final String TAG = "EvroriaSDK";

	public static void log(String msg) {
		LogUtils.log(TAG, msg);
	}
}
