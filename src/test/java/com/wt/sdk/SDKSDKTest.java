/*
 * End-to-end Robolectric tests that drive the game's calls through SDKSDK into the EU layer,
 * EvroriaChannelSDK and StandInServer. Results are checked through the game's WTSDKListener calls,
 * the EUInitListener calls and log lines. One server lives for the whole class, while JUnit builds
 * a fresh instance, and so a fresh gameResults list, for each test. The WT server round trip and
 * the channel's main-thread callbacks are awaited with waitFor, and count and logged match log
 * messages by prefix.
 */
package com.wt.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.eu.sdk.EUSDK;
import com.eu.sdk.PayParams;
import com.eu.sdk.QiQuSDK;
import com.eu.sdk.platform.EUInitListener;
import com.eu.sdk.platform.EUPlatform;
import com.evroria.sdk.EvroriaChannelListener;
import com.evroria.sdk.EvroriaChannelSDK;
import com.wt.sdk.interfaces.ExitIAPListener;
import com.wt.sdk.interfaces.WTSDKListener;
import com.wt.server.StandInServer;

import example.GameActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The game's jobs through SDKSDK, the EU layer, the channel stand-in and the WT server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SDKSDKTest {

	private static StandInServer server;
	private final EvroriaChannelSDK channel = EvroriaChannelSDK.getInstance();
	/**
	 * Raw JSON texts that reached the game's onLoginResult, in arrival order.
	 */
	private final List<String> gameResults = new ArrayList<String>();
	private Activity activity;
	private SDKSDK sdk;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new StandInServer();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Before
	public void initSDK() {
		channel.setAccount("u1");
		channel.setPaid(false);
		WTSDK.getInstance().setListener(new WTSDKListener() {
			@Override
			public void onLoginResult(String result) {
				gameResults.add(result);
			}

			@Override
			public void onSwitchAccount(String result) {
			}
		});
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		sdk = new SDKSDK();
		// GameActivity.wtParams supplies the WT settings; the tests expect appId 1001 to reach the
		// channel.
		sdk.initSDK(activity, GameActivity.wtParams());
	}

	@Test
	public void initReachesTheChannelAndEnablesTheSDK() {
		assertTrue(logged("EvroriaChannelSDK", "wdInital appId=1001"));
		assertTrue(logged("EUSDK", "init result.code:1;"));
		// exit shows a dialog rather than leaving at once.
		sdk.exit(new ExitIAPListener() {
		});
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void loginEndsInTheGameListenerWithSdkUserIdAndChannelId() throws Exception {
		JSONObject data = login().getJSONObject("data");
		assertEquals("10001", data.getString("sdkUserID"));
		assertEquals(301, data.getInt("WT_ChannelID"));
	}

	@Test
	public void loginCheckWithoutTokenIsRefusedAndNothingReachesTheGame() {
		// Skips the channel and sends an empty sid; the WT check refuses it with state 0, and the
		// game listener is never called.
		EUSDK.getInstance().onLoginResult("{\"username\":\"u1\",\"sid\":\"\"}");
		waitFor(() -> logged("WTSDK", "执行了这里 {\"state\":0"));
		assertTrue(gameResults.isEmpty());
	}

	@Test
	public void logoutStartsAFreshLogin() throws Exception {
		String first = login().getJSONObject("data").getString("sdkUserID");
		sdk.logout();
		waitFor(() -> gameResults.size() == 2);
		assertTrue(logged("EvroriaChannelSDK", "wdLogout"));
		// There are two wdLogin lines: the first login and the fresh one that logout starts. The
		// same account u1 yields the same sdkUserID.
		assertEquals(2, count("EvroriaChannelSDK", "wdLogin"));
		assertEquals(first, new JSONObject(gameResults.get(1)).getJSONObject("data").getString("sdkUserID"));
	}

	@Test
	public void payOrdersThenPaysThroughTheChannel() throws Exception {
		String sdkUserID = login().getJSONObject("data").getString("sdkUserID");
		// Money 600 on an unpaid channel must end in EUSDK pay code 11. The channel sees price 6
		// and an extension made of puId, sdkUserID, roleId, serverId, productId, 1 and WT joined
		// by **.
		sdk.pay(activity, payParam(600));
		waitFor(() -> logged("EUSDK", "pay result. code:11"));
		assertTrue(logged("EvroriaChannelSDK", "wdPay price=6 productId=7 roleId=r1 extension=p1**" + sdkUserID
				+ "**r1**s1**7**1**WT"));
		channel.setPaid(true);
		sdk.pay(activity, payParam(600));
		// Once the channel reports paid, the same request ends in code 10.
		waitFor(() -> logged("EUSDK", "pay result. code:10"));
	}

	@Test
	public void payNeedsLoginAndMoney() throws Exception {
		// Before login this pay sends no order request, which the count of 1 below confirms.
		sdk.pay(activity, payParam(600));
		login();
		sdk.pay(activity, payParam(0));
		// Money 0 after login is refused by the WT server with state 0, and the channel's pay is
		// never called.
		waitFor(() -> logged("SDKSDK", "获取订单号返回：{\"state\":0"));
		assertEquals(1, count("SDKSDK", "获取订单号返回"));
		assertFalse(logged("EvroriaChannelSDK", "wdPay"));
	}

	@Test
	public void roleDataOfEachTypeReachesTheChannel() throws Exception {
		login();
		for (int type = 1; type <= 5; type++) {
			UserExtraData role = new UserExtraData();
			role.setDataType(type);
			role.setServerID(3);
			role.setServerName("s3");
			role.setRoleID("r1");
			role.setRoleName("hero");
			role.setRoleLevel("9");
			role.setGameGold("100");
			role.setRoleCreateTime("1700000000000");
			role.setRoleChangeTime("1700000000000");
			sdk.submitExtendData(role);
		}
		assertEquals(5, count("EvroriaChannelSDK", "wdEnterGame serverId=3 serverName=s3"));
		// Exactly one of the five types reaches the channel without a role ID.
		assertEquals(1, count("EvroriaChannelSDK", "wdEnterGame serverId=3 serverName=s3 roleId=null"));
		// A server choice before any role exists has no money or times.
		UserExtraData serverOnly = new UserExtraData();
		serverOnly.setDataType(1);
		serverOnly.setServerID(4);
		serverOnly.setServerName("s4");
		sdk.submitExtendData(serverOnly);
		assertTrue(logged("EvroriaChannelSDK", "wdEnterGame serverId=4 serverName=s4 roleId=null"));
	}

	@Test
	public void channelCodesReachTheListenerAsEUCodes() throws Exception {
		List<String> calls = new ArrayList<String>();
		// The proxy records each listener call as its name plus its arguments, e.g.
		// onPayResult[11, unpaid], and returns null, which suits the void methods.
		EUInitListener listener = (EUInitListener) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {EUInitListener.class}, (proxy, method, args) -> {
					calls.add(method.getName() + Arrays.toString(args));
					return null;
				});
		EUPlatform.getInstance().init(activity, listener);
		// Empty params lack appId and appKey, which gives onInitResult code 2.
		QiQuSDK.getInstance().initSDK(new com.eu.sdk.SDKParams(new Properties()));
		// With no account the channel login fails, giving code 5 with a null token.
		channel.setAccount(null);
		EUPlatform.getInstance().login(activity);
		// Text that is not JSON also ends as code 5, through the JSONException branch.
		EUSDK.getInstance().onLoginResult("not json");
		PayParams pay = new PayParams();
		pay.setProductId("7");
		EUPlatform.getInstance().pay(activity, pay);
		shadowOf(Looper.getMainLooper()).idle();
		// Reaches the channel's private listener through reflection; code -400 arrives at the game
		// as onResult with code 9.
		Field channelListener = EvroriaChannelSDK.class.getDeclaredField("listener");
		channelListener.setAccessible(true);
		((EvroriaChannelListener) channelListener.get(channel)).onResult(-400, "other");
		assertEquals(Arrays.asList("onInitResult[1, INIT_SUCCESS]", "onInitResult[2, appId or appKey is empty]",
				"onLoginResult[5, null]", "onLoginResult[5, null]", "onPayResult[11, unpaid]", "onResult[9, other]"),
				calls);
	}

	@Test
	public void activityLifecycleReachesTheChannel() {
		// setup includes one resume, so the explicit resume makes two, against one pause and one
		// destroy.
		Robolectric.buildActivity(GameActivity.class).setup().pause().resume().destroy();
		assertEquals(1, count("EvroriaChannelSDK", "onActivityPause"));
		assertEquals(2, count("EvroriaChannelSDK", "onActivityResume"));
		assertEquals(1, count("EvroriaChannelSDK", "onActivityDestroy"));
	}

	/**
	 * Waits for the first game result and parses it; tests that need a second result wait on the
	 * list size themselves.
	 */
	private JSONObject login() throws Exception {
		sdk.login();
		waitFor(() -> !gameResults.isEmpty());
		return new JSONObject(gameResults.get(0));
	}

	private static PayParam payParam(int money) {
		PayParam pay = new PayParam();
		pay.setMoney(money);
		pay.setProductId("7");
		pay.setRoleId("r1");
		pay.setServerId("s1");
		pay.setPuId("p1");
		return pay;
	}

	/** Lets the WT server's answer and the channel's main-thread calls come back; fails after 5 s. */
	private static void waitFor(BooleanSupplier done) {
		// Runs at most 50 rounds of 100 ms, about 5 s. Each round idles the main looper so that
		// posted callbacks, including AsyncTask's onPostExecute, can run.
		for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Checked once more so that a timeout fails the test instead of returning quietly.
		assertTrue(done.getAsBoolean());
	}

	private static int count(String tag, String start) {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			n += item.msg.startsWith(start) ? 1 : 0;
		}
		return n;
	}

	private static boolean logged(String tag, String start) {
		return count(tag, start) > 0;
	}
}
