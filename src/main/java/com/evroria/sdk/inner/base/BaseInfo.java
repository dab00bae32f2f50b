/*
 * Mutable public fields; PlatformManager.init keeps this object as given.
 */
package com.evroria.sdk.inner.base;

/**
 * 渠道初始化时传入的 appId 和 appKey
 */
public class BaseInfo {

	public String gAppId;
	public String gAppKey;
}
