/*
 * Static helpers for the config lookup through PlatformManager's context, the MD5 request
 * signature and the system apk installer.
 */
package com.evroria.sdk.inner.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evroria.sdk.inner.platform.PlatformManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Properties;

import org.json.JSONObject;

public class SdkUtils {

	/** 读取 assets 中配置文件的值，没有 context 或没有这个 key 时返回 null */
	public static String getConfigValue(String configName, String key) {
		Context context = PlatformManager.getInstance().getContext();
		if (context == null) {
			return null;
		}
		Properties config = new Properties();
		// The file is reopened and parsed on every call; a missing file gives null, like a missing
		// key.
		try (InputStream in = context.getAssets().open(configName)) {
			config.load(in);
		} catch (IOException e) {
			return null;
		}
		return config.getProperty(key);
	}

	/** 签名：md5(service + appId + data + appKey)，小写十六进制 */
	public static String sign(String service, String appId, String appKey, JSONObject data) {
		try {
			// The JSONObject joins the string through its toString, so the signature covers its
			// compact JSON text; a null data adds the text null.
			byte[] digest = MessageDigest.getInstance("MD5")
					.digest((service + appId + data + appKey).getBytes(StandardCharsets.UTF_8));
			// %032x keeps leading zeros. A digest starting with byte 0x0a gives "0a…", where the
			// hex of the BigInteger alone would drop the zero and give 31 characters.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** 打开系统的安装界面 */
	public static void install(File apk, Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		// Needed when context is not an Activity, because starting an activity from any other
		// context requires a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
