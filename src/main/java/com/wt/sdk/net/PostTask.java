/*
 * Base for WT requests. A subclass fills params in its constructor; execute then runs onPreExecute
 * on the main thread, the POST through HttpPoster on a worker thread, and onPostExecute on the
 * main thread. onPostExecute gets the reply, or the empty string on failure.
 */
package com.wt.sdk.net;

import android.os.AsyncTask;

import com.evroria.sdk.inner.http.HttpPoster;

import java.util.HashMap;
import java.util.Map;

/**
 * 向 WT 服务器 POST 表单，把返回的内容交给监听器；请求失败时内容为空
 */
abstract class PostTask extends AsyncTask<Void, Void, String> {

	static final String WT_SERVER = "http://wt-server.example";

	private final String url;
	protected final Map<String, String> params = new HashMap<String, String>();
	private OnTaskStatusListener<String> listener;

	PostTask(String url) {
		this.url = url;
	}

	/**
	 * Must be set before execute, because every callback calls the listener without a null check.
	 */
	public void setOnTaskStatusListener(OnTaskStatusListener<String> listener) {
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		listener.onPreExecute();
	}

	@Override
	protected String doInBackground(Void... args) {
		return HttpPoster.getInstance().post(url, params);
	}

	@Override
	protected void onProgressUpdate(Void... values) {
		listener.onProgressUpdate(values);
	}

	@Override
	protected void onPostExecute(String result) {
		listener.onPostExecute(result);
	}
}
