/*
 * Lazily created singleton. post encodes the map as an application/x-www-form-urlencoded body and
 * sends it with setDoOutput(true), which makes the request a POST, then reads the whole reply as
 * UTF-8. Any IOException, including a malformed URL or an HTTP error status that makes
 * getInputStream throw, ends in the empty string.
 */
package com.evroria.sdk.inner.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 表单 POST，返回服务器的内容；请求失败时返回空字符串
 */
public class HttpPoster {

	/**
	 * Milliseconds, applied separately to connecting and to each read.
	 */
	private static final int TIMEOUT = 10000;
	private static HttpPoster instance;

	public static HttpPoster getInstance() {
		if (instance == null) {
			instance = new HttpPoster();
		}
		return instance;
	}

	public String post(String url, Map<String, String> params) {
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> param : params.entrySet()) {
				// A null value is left out of the form.
				if (param.getValue() != null) {
					// Pairs follow the map's iteration order. For example, a="1 2" and b="x&y"
					// give a=1+2&b=x%26y, or the two pairs in reverse order for a HashMap.
					body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
							.append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
				}
			}
			URL target = new URL(url);
			// An empty path is sent as "/", as HTTP asks of a client.
			HttpURLConnection conn = (HttpURLConnection) (target.getPath().isEmpty() ? new URL(url + "/") : target).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body.toString().getBytes("UTF-8"));
			}
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream content = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) {
					content.write(buffer, 0, n);
				}
				return content.toString("UTF-8");
			}
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}
}
