/*
 * Robolectric tests of the channel SDK's internals, each set up through PlatformManager.init by
 * the setUp helper. They check that SwitchStateService signs with the current appId and key and
 * gets an answer from StandInServer. They check that LogSwitch and both loggers stay silent when
 * the config turns logging off. They also check that a completed download installs only an apk
 * listed in DownloadRegistry.
 */
package com.evroria.sdk.inner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.evroria.sdk.inner.base.BaseInfo;
import com.evroria.sdk.inner.http.ServiceResult;
import com.evroria.sdk.inner.log.Logger;
import com.evroria.sdk.inner.platform.LogSwitch;
import com.evroria.sdk.inner.platform.PlatformManager;
import com.evroria.sdk.inner.service.SwitchStateService;
import com.evroria.sdk.inner.ui.DownloadRegistry;
import com.evroria.sdk.inner.utils.LogUtils;
import com.wt.server.StandInServer;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The Evroria channel SDK's own parts: switch state, log switch, apk install. */
@RunWith(RobolectricTestRunner.class)
public class ChannelPartsTest {

	/**
	 * Robolectric's application, also used as the context that PlatformManager keeps.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void switchStateIsSignedAndAnsweredByTheServer() throws Exception {
		StandInServer server = new StandInServer();
		try {
			// The server knows app 1001 with key-1 and answers it with data realName 1.
			server.addApp("1001", "key-1", new JSONObject().put("realName", 1));
			setUp("1001", "key-1");
			ServiceResult result = new SwitchStateService().requestSwitchState();
			assertEquals(1, result.state.getInt("code"));
			assertEquals(1, result.data.getInt("realName"));
			// A wrong key changes the MD5 signature, so the same request now gets state code 0 and
			// no data.
			setUp("1001", "wrong-key");
			result = new SwitchStateService().requestSwitchState();
			assertEquals(0, result.state.getInt("code"));
			assertNull(result.data);
		} finally {
			// Stopping in finally shuts the server down even when an assertion fails.
			server.stop();
		}
	}

	@Test
	public void logSwitchFollowsTheConfigAndLoggersStaySilentWhenOff() throws Exception {
		Field showLog = LogSwitch.class.getDeclaredField("showLog");
		showLog.setAccessible(true);
		// The field is forced true first, so assertFalse checks that the config, read after init,
		// wins over the stale field.
		showLog.set(null, true);
		setUp("1001", "key-1");
		assertFalse(LogSwitch.isShowLog());
		Logger.log("hidden");
		LogUtils.log("tag", "hidden");
		// ShadowLog records Log.d calls, so an empty list shows that nothing was written.
		assertTrue(ShadowLog.getLogsForTag("EvroriaSDK").isEmpty());
		assertTrue(ShadowLog.getLogsForTag("tag").isEmpty());
	}

	@Test
	public void downloadCompleteInstallsTheRegisteredApkOnly() {
		DownloadRegistry.downloads.put(42L, "game.apk");
		// Id 43 was never registered, so no install activity may start.
		app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 43L));
		// Broadcast receivers run on the main looper, which Robolectric holds until idle is
		// called.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());
		app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 42L));
		shadowOf(Looper.getMainLooper()).idle();
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		// The apk is looked up by its registered name in the download folder on external storage,
		// and its entry is removed afterwards.
		assertEquals(Environment.getExternalStorageDirectory() + "/download/game.apk", install.getData().getPath());
		assertFalse(DownloadRegistry.downloads.containsKey(42L));
	}

	private void setUp(String appId, String appKey) {
		BaseInfo info = new BaseInfo();
		info.gAppId = appId;
		info.gAppKey = appKey;
		PlatformManager.getInstance().init(app, info);
	}
}
