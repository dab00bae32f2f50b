/*
 * Asks the SDK server for the game's switch state: it builds a signed request from the platform's
 * app id and key and the device's channel and Android version, posts it, and returns the parsed
 * state and data.
 */
package com.evroria.sdk.inner.service;

import com.evroria.sdk.inner.base.BaseInfo;
import com.evroria.sdk.inner.base.DeviceInfo;
import com.evroria.sdk.inner.http.BaseService;
import com.evroria.sdk.inner.http.HttpPoster;
import com.evroria.sdk.inner.http.ServiceResult;
import com.evroria.sdk.inner.platform.PlatformManager;
import com.evroria.sdk.inner.utils.LogUtils;
import com.evroria.sdk.inner.utils.SdkUtils;
import com.evroria.sdk.inner.log.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检测开关状态
 */
public class SwitchStateService extends BaseService {

	/**
	 * Always returns a result object; if the reply cannot be parsed as JSON, its state and data
	 * stay unset.
	 */
	public ServiceResult  requestSwitchState() {
		ServiceResult	ret = new ServiceResult();
		BaseInfo	baseInfo = PlatformManager.getInstance().getBaseInfo();
		String	appKey = baseInfo.gAppKey;
		String	appId = baseInfo.gAppId;
		try {
			JSONObject data = new JSONObject();
			DeviceInfo  device = DeviceInfo.getInstance();
			String	channel = device.getDecryptChannel();
			String	version = device.getAndroidVersion();
			// A null channel is sent as an empty string, so the key is always present in the
			// signed data.
			data.put("decryptChannel", channel==null? "" :channel); //渠道号  解密
			data.put("androidVersion", version);  //设备系统版本号
			// The signature covers the service name, app id, and data, so the same values must go
			// into the posted params.
			String	sign = SdkUtils.sign("sdk.game.switchState", appId, appKey, data);
			Logger.log("data: " +data);
			Logger.log("SIGN: " +sign);
			Map<String,String>  params = new HashMap<String, String>();
			params.put("service", "sdk.game.switchState");
			params.put("appid", appId);
			params.put("data", data.toString());
			params.put("sign", sign);
			String switchState = HttpPoster.getInstance().post("https://sdk-server.example", params);
			JSONObject baseJson = new JSONObject(switchState);
			// optJSONObject gives null rather than throwing when the key is absent or is not an
			// object.
			ret.state = baseJson.optJSONObject("state");
			ret.data = baseJson.optJSONObject("data");
			LogUtils.log("getOrderInfo", "getOrderInfo: " +baseJson.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
}
