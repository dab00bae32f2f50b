/*
 * Immutable user ID and token pair; EUSDK fills it from the login JSON's username and sid.
 */
package com.eu.sdk.verify;

/**
 * 渠道登录返回的用户 ID 和 token
 */
public class UToken {

	private final String userID;
	private final String token;

	public UToken(String userID, String token) {
		this.userID = userID;
		this.token = token;
	}

	public String getUserID() {
		return userID;
	}

	public String getToken() {
		return token;
	}
}
