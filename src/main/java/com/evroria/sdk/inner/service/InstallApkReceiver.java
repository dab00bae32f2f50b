/*
 * Installs an APK when a download-complete broadcast arrives for an id that the SDK registered in
 * DownloadRegistry, then forgets that id.
 */
package com.evroria.sdk.inner.service;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import com.evroria.sdk.inner.ui.DownloadRegistry;
import com.evroria.sdk.inner.utils.SdkUtils;

import java.io.File;

public class InstallApkReceiver extends BroadcastReceiver {

	/** 根据广播中的下载 id 安装对应的 apk */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onReceive(Context context, Intent intent) {
		// -1 is the fallback when the intent carries no download id, so such broadcasts match no
		// registered entry.
		long	downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
		if(DownloadRegistry.downloads.keySet().contains(downloadApkId)) {
			// The registry maps the id to a file name, which is resolved under the external
			// storage root's download folder.
			File	apk = new File(Environment.getExternalStorageDirectory() +"/download/" +DownloadRegistry.downloads.get(downloadApkId));
			SdkUtils.install(apk, context);
			// Removing the id means a repeated broadcast for the same download does not trigger a
			// second install.
			DownloadRegistry.downloads.remove(downloadApkId);
		}
	}

}
