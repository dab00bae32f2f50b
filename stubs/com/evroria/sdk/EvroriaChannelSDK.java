/*
 * Stand-in: the Evroria channel's sign-in and billing SDK, not rebuilt here. It signs in the one
 * account it holds, answers every payment unpaid unless a test's own call sets it paid, and logs
 * each call under the tag "EvroriaChannelSDK". See README, "Stand-ins".
 */
package com.evroria.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.evroria.sdk.inner.base.BaseInfo;
import com.evroria.sdk.inner.base.LoginResult;
import com.evroria.sdk.inner.platform.PlatformManager;

import java.util.UUID;

public class EvroriaChannelSDK {

	private static final String TAG = "EvroriaChannelSDK";
	private static EvroriaChannelSDK instance;

	private EvroriaChannelListener listener;
	private String account;
	private boolean paid;

	public static EvroriaChannelSDK getInstance() {
		if (instance == null) {
			instance = new EvroriaChannelSDK();
		}
		return instance;
	}

	/** The account that signs in; null signs in nobody. */
	public void setAccount(String username) {
		account = username;
	}

	/** For tests only: whether payments answer paid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void wdSetListener(EvroriaChannelListener listener) {
		this.listener = listener;
	}

	public void wdInital(Context context, String appId, String appKey) {
		Log.d(TAG, "wdInital appId=" + appId);
		if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
			listener.onResult(-100, "appId or appKey is empty");
			return;
		}
		BaseInfo info = new BaseInfo();
		info.gAppId = appId;
		info.gAppKey = appKey;
		PlatformManager.getInstance().init(context, info);
		listener.onInit();
	}

	public void wdLogin() {
		Log.d(TAG, "wdLogin account=" + account);
		if (account == null) {
			listener.onResult(-200, "no account");
			return;
		}
		listener.onLoginResult(new LoginResult(account, UUID.randomUUID().toString()));
	}

	public void wdLogout() {
		Log.d(TAG, "wdLogout");
		listener.onLogout();
	}

	public void wdPay(String price, String serverName, String serverId, String roleName, String roleId,
			String roleLevel, String productDesc, int productId, String orderId, String extension) {
		Log.d(TAG, "wdPay price=" + price + " productId=" + productId + " roleId=" + roleId
				+ " extension=" + extension);
		if (paid) {
			listener.onPayResult(extension);
		} else {
			listener.onResult(-300, "unpaid");
		}
	}

	public void wdEnterGame(String serverId, String serverName, String roleId, String roleName,
			String roleLevel, String payLevel, String extend) {
		Log.d(TAG, "wdEnterGame serverId=" + serverId + " serverName=" + serverName + " roleId=" + roleId
				+ " roleName=" + roleName + " roleLevel=" + roleLevel);
		listener.onEnterGameResult();
	}

	public void wdRunOnMainThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public void onActivityPause() {
		Log.d(TAG, "onActivityPause");
	}

	public void onActivityResume() {
		Log.d(TAG, "onActivityResume");
	}

	public void onActivityDestroy() {
		Log.d(TAG, "onActivityDestroy");
	}
}
