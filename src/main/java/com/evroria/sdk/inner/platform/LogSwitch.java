/*
 * Reports whether SDK logging is on, by reading the SHOW_LOG entry from the current platform's
 * config on every call and caching the last parsed value.
 */
package com.evroria.sdk.inner.platform;

import com.evroria.sdk.inner.utils.SdkUtils;

/**
 * 记录是否显示日志
 */
public class LogSwitch {
	/** 默认不显示日志 */
	private static boolean	showLog = false;
	
	/** 查看是否需要显示日志 */
	public static boolean isShowLog() {
		String	value = SdkUtils.getConfigValue(PlatformManager.getInstance().getConfigName(), "SHOW_LOG");
		// A missing key keeps the previous result, which starts as false; only the text "true"
		// (any case) turns logging on.
		if(value != null)
			showLog = Boolean.parseBoolean(value);
		return showLog;
	}
}
