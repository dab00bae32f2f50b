/*
 * Channel pay plugin; EUPlatform calls pay only when isSupportMethod("pay") is true.
 */
package com.eu.sdk;

/**
 * 渠道的支付插件
 */
public interface IPay {

	void pay(PayParams data);

	boolean isSupportMethod(String methodName);
}
