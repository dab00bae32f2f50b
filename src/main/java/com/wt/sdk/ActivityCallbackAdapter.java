/*
 * Adds more no-op hooks to the EU adapter, so one object can be passed to
 * EUSDK.setActivityCallback or to WTSDK.setActivityCallback.
 */
package com.wt.sdk;

import android.content.Intent;

/**
 * 游戏 Activity 生命周期的回调，子类只覆盖需要的方法
 */
public class ActivityCallbackAdapter extends com.eu.sdk.ActivityCallbackAdapter {

	public void onCreate() {
	}

	public void onStart() {
	}

	public void onRestart() {
	}

	public void onStop() {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
