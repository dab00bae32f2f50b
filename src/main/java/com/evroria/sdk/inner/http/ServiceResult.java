/*
 * Server reply parts; the tests expect data to be null when the signature is refused.
 */
package com.evroria.sdk.inner.http;

import org.json.JSONObject;

/**
 * 服务器返回的 state 和 data
 */
public class ServiceResult {

	public JSONObject state;
	public JSONObject data;
}
