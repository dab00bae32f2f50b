/*
 * Adds getInt, which parses a stored value as a decimal int; a missing or non-numeric value throws
 * NumberFormatException.
 */
package com.wt.sdk;

import java.util.Properties;

/**
 * 游戏传给 initSDK 的参数：WT_AppID、WT_AppKey、WT_ChannelID、notifyUrl、GameKey
 */
public class SDKParams extends com.eu.sdk.SDKParams {

	public SDKParams(Properties values) {
		super(values);
	}

	public int getInt(String key) {
		return Integer.parseInt(getString(key));
	}
}
