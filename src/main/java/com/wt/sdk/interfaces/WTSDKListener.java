/*
 * Receives the WT check's raw JSON text; parsing is left to the game.
 */
package com.wt.sdk.interfaces;

/**
 * 游戏接收登录结果的回调，result 为 WT 服务器验证返回的 JSON
 */
public interface WTSDKListener {

	void onLoginResult(String result);

	void onSwitchAccount(String result);
}
