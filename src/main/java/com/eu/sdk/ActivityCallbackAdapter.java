/*
 * No-op lifecycle hooks that EUSDK forwards to; subclasses override only the ones they need.
 */
package com.eu.sdk;

/**
 * 游戏 Activity 生命周期的回调，子类只覆盖需要的方法
 */
public class ActivityCallbackAdapter {

	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}

	public void onBackPressed() {
	}
}
