/*
 * Builds the SDK params and starts SDKSDK in onCreate, then logs login and account-switch results
 * under the Game tag. Pause, resume, destroy and back presses are forwarded to EUSDK.
 */
package example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.eu.sdk.EUSDK;
import com.wt.sdk.SDKParams;
import com.wt.sdk.SDKSDK;
import com.wt.sdk.WTSDK;
import com.wt.sdk.interfaces.WTSDKListener;

import java.util.Properties;

/**
 * The game's part: builds the WT params, starts the SDK, takes the login result, and hands its
 * lifecycle to EUSDK.
 */
public class GameActivity extends Activity {

	/**
	 * Package-visible so that ExampleRun can log the exit dialog under the same tag.
	 */
	static final String TAG = "Game";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SDKSDK.getInstance().initSDK(this, wtParams());
		WTSDK.getInstance().setListener(new WTSDKListener() {
			@Override
			public void onLoginResult(String result) {
				Log.i(TAG, "login result: " + result);
			}

			@Override
			public void onSwitchAccount(String result) {
				Log.i(TAG, "switch account: " + result);
			}
		});
	}

	/**
	 * Static so the params can be built without an activity. notifyUrl names wt-server.example,
	 * which the run's proxy settings send to the local server.
	 */
	public static SDKParams wtParams() {
		Properties params = new Properties();
		params.setProperty("WT_AppID", "20");
		params.setProperty("WT_AppKey", "wt-app-key");
		params.setProperty("WT_ChannelID", "301");
		params.setProperty("notifyUrl", "http://wt-server.example/pay/notify");
		params.setProperty("GameKey", "dmdc");
		return new SDKParams(params);
	}

	@Override
	protected void onPause() {
		super.onPause();
		EUSDK.getInstance().onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		EUSDK.getInstance().onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EUSDK.getInstance().onDestroy();
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed() is not called, so back never finishes the activity by itself and
		// only what EUSDK does follows.
		EUSDK.getInstance().onBackPressed();
	}
}
