/*
 * Fills the form for the /pay/order URL from a PayParam, one field per property. Ints become
 * decimal text, so money 600 becomes "600". String fields left null are dropped by HttpPoster, so
 * the server never sees those keys.
 */
package com.wt.sdk.net;

import android.app.Activity;

import com.wt.sdk.PayParam;

/**
 * 向 WT 服务器申请订单号
 */
public class PayTask extends PostTask {

	public static final String ORDER_URL = WT_SERVER + "/pay/order";

	public PayTask(Activity activity, PayParam data) {
		super(ORDER_URL);
		params.put("money", String.valueOf(data.getMoney()));
		params.put("rewardCount", String.valueOf(data.getRewardCount()));
		params.put("productId", data.getProductId());
		params.put("productName", data.getProductName());
		params.put("productDesc", data.getProductDesc());
		params.put("roleId", data.getRoleId());
		params.put("roleName", data.getRoleName());
		params.put("roleLevel", String.valueOf(data.getRoleLevel()));
		params.put("serverId", data.getServerId());
		params.put("serverName", data.getServerName());
		params.put("vip", data.getVip());
		params.put("puId", data.getPuId());
		params.put("payNotifyUrl", data.getPayNotifyUrl());
	}
}
