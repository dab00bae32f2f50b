/*
 * Writes a debug log only while LogSwitch.isShowLog is true; otherwise the message is dropped.
 */
package com.evroria.sdk.inner.utils;

import android.util.Log;

import com.evroria.sdk.inner.platform.LogSwitch;

public class LogUtils {

	public static void log(String tag, String msg) {
		if (LogSwitch.isShowLog()) {
			Log.d(tag, msg);
		}
	}
}
