/*
 * Base for a channel's user plugin; callers check isSupportMethod before calling a no-op default.
 */
package com.eu.sdk;

/**
 * 渠道的用户插件，子类只覆盖它支持的方法
 */
public abstract class EUUserAdapter {

	public abstract boolean isSupportMethod(String methodName);

	public void login() {
	}

	public void logout() {
	}

	public void submitExtraData(UserExtraData extraData) {
	}
}
