/*
 * init fills every field in one pass and must run before any other method, because the listener,
 * params and plugins are null until then. Channel results enter through onResult, onLoginResult
 * and onLogout and leave only through the game's listener. Lifecycle calls go to whatever callback
 * setActivityCallback stored.
 */
package com.eu.sdk;

import android.app.Activity;
import android.content.Context;

import com.eu.sdk.platform.EUInitListener;
import com.eu.sdk.verify.UToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聚合层：保存游戏的 Activity 和回调，读取 eu_config.properties，创建渠道插件，并把渠道结果转给游戏
 */
public class EUSDK {

	private static final String CONFIG_NAME = "eu_config.properties";
	private static EUSDK instance;

	private Activity context;
	private EUInitListener listener;
	private SDKParams sdkParams;
	private EUUserAdapter user;
	private IPay pay;
	private ActivityCallbackAdapter activityCallback;

	public static EUSDK getInstance() {
		if (instance == null) {
			instance = new EUSDK();
		}
		return instance;
	}

	public void init(Activity activity, EUInitListener listener) {
		this.context = activity;
		this.listener = listener;
		Properties config = new Properties();
		try (InputStream in = activity.getAssets().open(CONFIG_NAME)) {
			config.load(in);
		} catch (IOException e) {
			// A missing or unreadable config file is only printed; init goes on with empty params,
			// so every getString then returns null.
			e.printStackTrace();
		}
		sdkParams = new SDKParams(config);
		// The params and listener are kept first: creating the user plugin starts the channel's init.
		user = new QiQuUser(activity);
		pay = new QiQuPay();
	}

	public Context getContext() {
		return context;
	}

	public SDKParams getSDKParams() {
		return sdkParams;
	}

	public EUUserAdapter getUser() {
		return user;
	}

	public IPay getPay() {
		return pay;
	}

	/**
	 * Code 5 reaches the game as a failed login with no token, and the message is dropped.
	 */
	public void onResult(int code, String msg) {
		switch (code) {
		case 1:
		case 2:
			listener.onInitResult(code, msg);
			break;
		case 5:
			listener.onLoginResult(code, null);
			break;
		case 10:
		case 11:
		case 33:
		case 34:
			listener.onPayResult(code, msg);
			break;
		default:
			listener.onResult(code, msg);
			break;
		}
	}

	/**
	 * A missing username or sid key, or text that is not JSON, reports code 5, which onResult
	 * passes on as onLoginResult(5, null). A parsed result always reports code 4 with the token.
	 */
	public void onLoginResult(String result) {
		UToken token;
		try {
			JSONObject json = new JSONObject(result);
			token = new UToken(json.getString("username"), json.getString("sid"));
		} catch (JSONException e) {
			e.printStackTrace();
			onResult(5, "login failed");
			return;
		}
		listener.onLoginResult(4, token);
	}

	public void onLogout() {
		listener.onLogout();
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		this.activityCallback = callback;
	}

	/**
	 * These four forwarders need setActivityCallback to have run first.
	 */
	public void onPause() {
		activityCallback.onPause();
	}

	public void onResume() {
		activityCallback.onResume();
	}

	public void onDestroy() {
		activityCallback.onDestroy();
	}

	public void onBackPressed() {
		activityCallback.onBackPressed();
	}
}
