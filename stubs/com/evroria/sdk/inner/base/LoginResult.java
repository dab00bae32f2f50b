/*
 * Stand-in: the Evroria channel sign-in's result. See README, "Stand-ins".
 */
package com.evroria.sdk.inner.base;

public class LoginResult {

	private final String username;
	private final String sessionId;

	public LoginResult(String username, String sessionId) {
		this.username = username;
		this.sessionId = sessionId;
	}

	public String getUsername() {
		return username;
	}

	public String getSessionId() {
		return sessionId;
	}
}
