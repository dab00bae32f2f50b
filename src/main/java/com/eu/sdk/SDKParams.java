/*
 * Read-only view over Properties; getString returns null when a key is absent.
 */
package com.eu.sdk;

import java.util.Properties;

/**
 * 参数键值对
 */
public class SDKParams {

	private final Properties values;

	public SDKParams(Properties values) {
		this.values = values;
	}

	public String getString(String key) {
		return values.getProperty(key);
	}
}
