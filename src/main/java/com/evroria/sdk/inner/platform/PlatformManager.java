/*
 * Lazily created singleton holding the context and BaseInfo given to init. Both getters return
 * null until init runs, and each later init replaces both. SdkUtils.getConfigValue reads the
 * stored context, so it returns null before init.
 */
package com.evroria.sdk.inner.platform;

import android.content.Context;

import com.evroria.sdk.inner.base.BaseInfo;

/**
 * 渠道初始化后保存 context 和 BaseInfo
 */
public class PlatformManager {

	private static PlatformManager instance;

	private Context context;
	private BaseInfo baseInfo;

	public static PlatformManager getInstance() {
		if (instance == null) {
			instance = new PlatformManager();
		}
		return instance;
	}

	public void init(Context context, BaseInfo baseInfo) {
		this.context = context;
		this.baseInfo = baseInfo;
	}

	public Context getContext() {
		return context;
	}

	public BaseInfo getBaseInfo() {
		return baseInfo;
	}

	/** assets 中的配置文件 */
	public String getConfigName() {
		return "evroria_config.properties";
	}
}
