/*
 * Lazily created singleton for device facts; getDecryptChannel always answers null, so callers
 * must handle a missing channel.
 */
package com.evroria.sdk.inner.base;

import android.os.Build;

/**
 * 设备信息
 */
public class DeviceInfo {

	private static DeviceInfo instance;

	public static DeviceInfo getInstance() {
		if (instance == null) {
			instance = new DeviceInfo();
		}
		return instance;
	}

	/** 这个版本不带渠道号的解密，没有解密后的渠道号 */
	public String getDecryptChannel() {
		return null;
	}

	/** 设备系统版本号 */
	public String getAndroidVersion() {
		return Build.VERSION.RELEASE;
	}
}
