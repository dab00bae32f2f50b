/*
 * Bridges the EU framework to the Evroria channel SDK. initSDK must run first: it reads appId and
 * appKey, then registers a listener that turns channel callbacks into EUSDK results, then hooks
 * activity lifecycle events, and only then starts the channel SDK. Login, logout and pay are
 * posted to the main thread through the channel SDK, while submitExtraData runs on the caller's
 * thread.
 */
package com.eu.sdk;

import com.evroria.sdk.EvroriaChannelListener;
import com.evroria.sdk.EvroriaChannelSDK;
import com.evroria.sdk.inner.base.LoginResult;

import org.json.JSONException;
import org.json.JSONObject;

public class QiQuSDK {

	private String mAppId;
	private String mAppKey;
	/**
	 * Created lazily on the first getInstance call; later calls return the same object.
	 */
	private static QiQuSDK instance;
	/**
	 * Taken from the channel SDK's own singleton when this object is constructed.
	 */
	private EvroriaChannelSDK sdk = EvroriaChannelSDK.getInstance();

	private QiQuSDK() {

	}

	// 单例模式
	public static QiQuSDK getInstance() {
		if (instance == null) {
			instance = new QiQuSDK();
		}
		return instance;
	}

	public void initSDK(SDKParams sdkParams) {
		// Parsing comes first so that wdInital inside initSDK receives the app id and key.
		parseSDKParams(sdkParams);
		initSDK();
	}

	private void parseSDKParams(SDKParams sdkParams) {
		mAppId = sdkParams.getString("appId");
		mAppKey = sdkParams.getString("appKey");
	}

	private void initSDK() {
		sdk.wdSetListener(new EvroriaChannelListener() {

			@Override
			public void onPayResult(String payResult) {
				// String concatenation turns a null result into the text "null" instead of passing
				// null on.
				EUSDK.getInstance().onResult(10, "" + payResult);
			}

			// Maps channel SDK error/state codes to EUSDK result codes
			@Override
			public void onResult(int codeResult, String msg) {
				// Only these four channel codes are forwarded; for example -100 becomes EUSDK code
				// 2, and any other code is dropped.
				switch (codeResult) {
				case -100: {
					EUSDK.getInstance().onResult(2, msg);
					break;
				}
				case -200: {
					EUSDK.getInstance().onResult(5, msg);
					break;
				}
				case -300: {
					EUSDK.getInstance().onResult(11, msg);
					break;
				}
				case -400: {
					EUSDK.getInstance().onResult(9, msg);
					break;
				}

				default:
					break;
				}
			}

			@Override
			public void onInit() {
				EUSDK.getInstance().onResult(1, "INIT_SUCCESS");
			}

			@Override
			public void onLoginResult(LoginResult loginResult) {
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("sid", loginResult.getSessionId());
					jsonObject.put("username", loginResult.getUsername());
					jsonObject.put("osType", 2);
					EUSDK.getInstance().onLoginResult(jsonObject.toString());
				} catch (JSONException e) {
					e.printStackTrace();
					// A JSON failure is reported with code 5, the same code that channel code -200
					// produces.
					EUSDK.getInstance().onResult(5, "login failed");
				}
			}

			@Override
			public void onLogout() {
				EUSDK.getInstance().onLogout();
			}

			@Override
			public void onIDVerification() {
			}

			@Override
			public void onEnterGameResult() {
			}

		});

		// Each override runs the adapter's default first, then forwards the lifecycle event to the
		// channel SDK.
		EUSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
			@Override
			public void onPause() {
				super.onPause();
				sdk.onActivityPause();
			}

			@Override
			public void onResume() {
				super.onResume();
				sdk.onActivityResume();
			}

			@Override
			public void onDestroy() {
				super.onDestroy();
				sdk.onActivityDestroy();
			}

			@Override
			public void onBackPressed() {
				super.onBackPressed();
				// The process ends after the adapter's own back handling.
				System.exit(0);
			}
		});

		// Started last, so the listener is already in place when the channel SDK calls back, for
		// example with onInit.
		sdk.wdInital(EUSDK.getInstance().getContext(), mAppId, mAppKey);
	}

	public void login() {
		sdk.wdRunOnMainThread(new Runnable() {
			@Override
			public void run() {
				sdk.wdLogin();
			}
		});
	}

	public void logout() {
		sdk.wdRunOnMainThread(new Runnable() {
			@Override
			public void run() {
				sdk.wdLogout();
			}
		});
	}

	public void pay(final PayParams data) {
		sdk.wdRunOnMainThread(new Runnable() {
			@Override
			public void run() {
				// Price and role level are sent as strings, and the product id must parse as an
				// integer: "1001" becomes 1001, while a non-numeric id throws
				// NumberFormatException on the main thread.
				sdk.wdPay(String.valueOf(data.getPrice()), data.getServerName(), data.getServerId(),
						data.getRoleName(), data.getRoleId(), String.valueOf(data.getRoleLevel()),
						data.getProductDesc(), Integer.parseInt(data.getProductId()), data.getOrderID(),
						data.getExtension());
			}
		});
	}

	public void submitExtraData(UserExtraData userExtraData) {
		String serverid = String.valueOf(userExtraData.getServerID());
		String servername = userExtraData.getServerName();
		String roleid = userExtraData.getRoleID();
		String rolename = userExtraData.getRoleName();
		String rolelv = userExtraData.getRoleLevel();
		String payLevel = userExtraData.getVip();
		// A fixed string is always sent as the extension argument.
		String extendstr = "拓展字段";
		sdk.wdEnterGame(serverid, servername, roleid, rolename, rolelv, payLevel, extendstr);
	}
}
