/*
 * Results that EUSDK routes to the game. onInitResult gets codes 1 and 2, onLoginResult gets 4
 * with a token or 5 with null, onPayResult gets 10, 11, 33 and 34, and onResult gets every other
 * code.
 */
package com.eu.sdk.platform;

import com.eu.sdk.EUOrder;
import com.eu.sdk.ProductQueryResult;
import com.eu.sdk.verify.UToken;

import java.util.List;

/**
 * 聚合层回调给游戏的结果
 */
public interface EUInitListener {

	void onInitResult(int code, String msg);

	void onLoginResult(int code, UToken uToken);

	void onSwitchAccount(UToken uToken);

	void onLogout();

	void onPayResult(int code, String msg);

	void onSinglePayResult(int code, EUOrder order);

	void onProductQueryResult(List<ProductQueryResult> list);

	void onResult(int code, String msg);

	void onDestroy();
}
