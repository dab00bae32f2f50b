/*
 * Connects the game's account, payment, role-report and exit calls to EUPlatform. initSDK stores
 * the activity, reads the channel parameters, registers an activity callback with WTSDK and starts
 * EUPlatform initialisation. That initialisation's listener drives everything after it: an init
 * code of 1 sets isInit, and login code 4 hands the token to a server check through LoginTask,
 * whose state-1 reply sets isLogin and is forwarded to WTSDK. pay first asks PayTask for an order
 * ID and only then calls EUPlatform.pay. Every public action returns early until isInit is set,
 * and most also until isLogin is set.
 */
package com.wt.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.eu.sdk.EUOrder;
import com.eu.sdk.PayParams;
import com.eu.sdk.ProductQueryResult;
import com.eu.sdk.platform.EUExitListener;
import com.eu.sdk.platform.EUInitListener;
import com.eu.sdk.platform.EUPlatform;
import com.eu.sdk.verify.UToken;
import com.wt.sdk.interfaces.ExitIAPListener;
import com.wt.sdk.net.LoginTask;
import com.wt.sdk.net.OnTaskStatusListener;
import com.wt.sdk.net.PayTask;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getInstance lazily creates one shared instance, but the constructor is public, so an instance
 * made with new keeps its own flags and activity.
 */
public class SDKSDK {

	private static final String TAG = "SDKSDK";
	private static String qqChannelId = "";

	private Activity mActivity;

	/**
	 * Set only by onInitResult code 1; exit, login, logout, pay, switchLogin and submitExtendData
	 * all check it first.
	 */
	private boolean isInit = false;
	/**
	 * Becomes true when server verification answers state 1 and false for any other state; logout,
	 * pay and submitExtendData do nothing while it is false.
	 */
	private boolean isLogin = false;
	/**
	 * When true, the next verified login is reported through WTSDK.onSwitchAccount instead of
	 * onLoginResult, and the flag is cleared.
	 */
	private boolean isSwitchAccount = false;

	private int WT_AppID;// 渠道的appID
	private String WT_AppKey;// 渠道的密钥
	private int WT_ChannelID;// 渠道的ID
	/**
	 * Comes from the "notifyUrl" parameter and is the notify URL sent with every payment.
	 */
	private String payURL = "";// 支付时的回调地址
	private String GameKey;
	private String ProductKey;
	private String gameName = "大明东厂";
	/**
	 * Filled first from the EU token and then replaced by the server's sdkUserID; pay puts it into
	 * the payment extension.
	 */
	private String userId = "";

	private static SDKSDK s_instance;

	public static SDKSDK getInstance() {
		if (s_instance == null) {
			s_instance = new SDKSDK();
		}
		return s_instance;
	}

	public SDKSDK() {
	}

	// 初始化需要的数据
	public void initSDK(Activity activity, SDKParams params) {
		// mActivity must be set before the init listener runs, because its callbacks use it for
		// login and dialogs.
		mActivity = activity;
		parseSDKParams(params);
		this.setActivityCallBack();

		initSDKSDK(mActivity);
	}

	/** 解析appID channelID appkey */
	private void parseSDKParams(SDKParams p) {
		// With null params every field keeps its default: 0 for the IDs, null for the keys and ""
		// for payURL.
		if (p != null) {
			WT_AppID = p.getInt("WT_AppID");
			WT_AppKey = p.getString("WT_AppKey");
			WT_ChannelID = p.getInt("WT_ChannelID");
			payURL = p.getString("notifyUrl");
			GameKey = p.getString("GameKey");
		}
	}

	/**
	 * 带登陆验证的登陆
	 * 
	 * @param extension
	 */
	private void sdkLoginCheck(String extension) {
		Log.e(TAG, "登录验证");

		LoginTask task =
				new LoginTask(mActivity,
						extension);
		task.setOnTaskStatusListener(new OnTaskStatusListener<String>() {

			@Override
			public void onProgressUpdate(Void... args) {

			}

			@Override
			public void onPreExecute() {
			}

			@Override
			public void onPostExecute(String result) {
				Log.d("WTSDK", "执行了这里 " + result);
				try {
					// A reply without "state" or "data", or one that is not JSON, ends in the
					// catch below, so no WTSDK callback fires and isLogin keeps its old value.
					JSONObject jobj = new JSONObject(result);
					int state = jobj.getInt("state");
					Log.d("WTSDK", "执行了这里 state " + state);
					JSONObject data = new JSONObject(jobj.getString("data"));
					// userId is read before state is checked, so a rejected reply that still
					// carries sdkUserID replaces it.
					userId = data.getString("sdkUserID");
					Log.e(TAG,"执行了这里 userId:"+userId);
					if (state == 1) {
						isLogin = true;
						// getJSONObject returns the nested object itself, so the channel ID added
						// here appears in jobj.toString(); "data" must be a JSON object, not a
						// plain string.
						jobj.getJSONObject("data").put("WT_ChannelID", WT_ChannelID);
						if (isSwitchAccount) {
							isSwitchAccount = false;
							WTSDK.getInstance().onSwitchAccount(jobj.toString());
						} else {
							Log.e("WTSDK", "执行了这里 onLoginResult ");

							WTSDK.getInstance().onLoginResult(jobj.toString());
						}
					} else {
						isLogin = false;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});
		task.execute();
	}

	/*
	 * Activity的回调设置
	 */
	private void setActivityCallBack() {
		// Every override only calls its super method, so the registered callback behaves like the
		// bare adapter.
		WTSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {

			@Override
			public void onStop() {
				super.onStop();
			}

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onResume() {
				super.onResume();
			}

			@Override
			public void onRestart() {
				super.onRestart();
			}

			@Override
			public void onPause() {
				super.onPause();
			}

			@Override
			public void onNewIntent(Intent intent) {
				super.onNewIntent(intent);
			}

			@Override
			public void onDestroy() {
				super.onDestroy();
			}

			@Override
			public void onCreate() {
				super.onCreate();
			}

			@Override
			public void onActivityResult(int requestCode, int resultCode,
					Intent data) {
				super.onActivityResult(requestCode, resultCode, data);
			}
		});
	}

	public void exit(final ExitIAPListener iapListener) {
		if (!isInit) {
			return;
		}

		// The dialog appears only when EUPlatform reports onGameExit.
		EUPlatform.getInstance().exitSDK(new EUExitListener() {

			@Override
			public void onGameExit() {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						mActivity);
				builder.setTitle("退出确认");
				builder.setMessage("主公，现在还早，要不要再玩一会？");
				builder.setCancelable(true);
				// The positive button does nothing, so the dialog closes and the game goes on.
				builder.setPositiveButton("好吧",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

							}
						});
				builder.setNeutralButton("一会再玩",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								mActivity.finish();
								// The process is ended right after the activity is finished.
								System.exit(0);
							}
						});
				builder.show();
			}
		});
	}

	public void goLogin() {
		// The EUPlatform login call is posted to the UI thread, so goLogin can be called from any
		// thread.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.e(TAG, "SDK login===============222222");
				EUPlatform.getInstance().login(mActivity);
			}
		});
	}

	public void initSDKSDK(Activity activity) {
		Log.e(TAG, "=============SDK初始化==");
		EUPlatform.getInstance().init(activity, new EUInitListener() {
			@Override
			public void onSwitchAccount(UToken uToken) { 
				Log.e(TAG, "=============SDK初始化1==");
			}

			///登录回调
			@Override
			public void onLoginResult(int code, UToken uToken) {	//通过uToken获取userId和token  取法：String userId = uToken.getUserID()   String token = uToken.getToken()

				Log.e(TAG,"=============SDK-login==" +code);

				// Only code 4 continues to verification; code 5 and any other code are just
				// logged, and isLogin is not touched.
				switch (code) {
				case 4: // 登录成功，后续操作
				{
					Log.e(TAG,"=============SDK初始化==登录成功========");
					Log.e(TAG,"============userId========="+ uToken.getUserID());
					userId=uToken.getUserID();
					// The extension is user ID, token and "2" joined by "*+*", so user "u1" with
					// token "t9" gives "u1*+*t9*+*2".
					sdkLoginCheck(userId+"*+*"+uToken.getToken()+"*+*2");
					break;
				}
  				case 5:
					Log.e(TAG,"=============SDK初始化==登录失败========");
					break;
				default:
					break;
				}
			}

			@Override
			public void onResult(int i, String s) {
			}

			@Override
			public void onProductQueryResult(
					List<ProductQueryResult> list) { 
			}

			@Override
			public void onSinglePayResult(int i, EUOrder euOrder) { 
			}

			@Override
			public void onLogout() {
				// After any logout, login is started again, so login's logout path ends in a new
				// login prompt.
				Log.e(TAG, "=============SDK初始化3==");
				/** 注销后重新拉起登录 */
				EUPlatform.getInstance().login(mActivity);
			}

			///订单回调
			@Override
			public void onPayResult(int code, String msg) {
				/**
				 10 支付成功
				 11 支付失败
				 34 未知错误
				 33 用户取消订单
				 */
				Log.e(TAG, "=============SDK初始化2==");

				Log.d("EUSDK","pay result. code:" + code + ";msg:"+msg);
				// Pay results are only logged; nothing is reported back to WTSDK.
				switch (code)
				{
					case 10: 
					{
						Log.e(TAG,"=============SDK初始化==支付成功========");
						break;
					}
					case 11:
					{
						Log.e(TAG,"=============SDK初始化==支付失败========");
						break;
					}
					case 34:
					{
						Log.e(TAG,"=============SDK初始化==未知错误========");
						break;
					}
					case 33:
					{
						Log.e(TAG,"=============SDK初始化==支付取消========");
						break;
					}
					default:
						break;
				}
			}

			///初始化回调
			@Override
			public void onInitResult(int code, String msg) { //通过code判断sdk是否初始化成功

				Log.e(TAG, "=============SDK初始化==初始化========");

				Log.e("EUSDK", "init result.code:" + code + ";msg:" + msg);
                switch (code)
                {
  					// Only code 1 sets isInit; for code 2 or any other code every gated method
  					// stays a no-op.
  					case 1: 
  					{
                        Log.e(TAG,"=============SDK初始化==初始化成功========");
                        isInit = true;
                        break;
                    }

                    case 2:
                    {
                        Log.e(TAG,"=============SDK初始化==初始化失败========");
                        break;
                    }
                    default:
                        break;                    	
                }
                
			}

			@Override
			public void onDestroy() { 
			}
		});
	}

	public void login() {
		// Before init, the calling thread sleeps 2 seconds and then calls goLogin whether or not
		// init has finished since.
		if (!isInit) {
			try {
				Thread.sleep(2000);
				goLogin();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return;
		}
		//如果登录了就调用登出后再登录
		if (isLogin) {
			// If already logged in, the new login comes from the onLogout callback, which calls
			// login.
			logout();
		} else {
			goLogin(); 
		}
	}
	public void logout() {
		if (!isInit)
			return;
		//如果未登陆返回
		if (!isLogin)
			return;
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.e(TAG, "SDK logout===============222222");
				EUPlatform.getInstance().logout();
			}
		});
	}

	public void pay(final Activity activity, final PayParam data) {
		if (!isInit)
			return;
		//如果未登陆返回
		if (!isLogin)
			return;
		// 购买商品
		PayTask task = new PayTask(activity, data);
		task.setOnTaskStatusListener(new OnTaskStatusListener<String>() {
			@Override
			public void onProgressUpdate(Void... values) {
			}

			@Override
			public void onPreExecute() {
			}

			@Override
			public void onPostExecute(String result) {
				Log.d(TAG, "获取订单号返回：" + result);
				try {
					JSONObject jobj = new JSONObject(result);
					int state = jobj.getInt("state");
					// For any state other than 1 no payment starts, and nothing is reported.
					if (state == 1) {
						JSONObject jobjData = jobj.getJSONObject("data");
						String orderID = jobjData.getString("orderID");

						///方法穿参
				        int money = data.getMoney()/100;
				    	int rewardCount = data.getRewardCount();
						String productDesc = data.getProductDesc();
						String roleId = data.getRoleId();
						String roleName = data.getRoleName();
						int roleLevel = data.getRoleLevel();
						String serverId = data.getServerId();
						String serverName = data.getServerName();
						String vip = data.getVip();
						String puId = data.getPuId();
						String productId = data.getProductId();
						String productName = data.getProductName();
						String payNotifyUrl = data.getPayNotifyUrl();

						// Fields are joined by "**" in this order: puId, userId, role ID, server
						// ID, product ID, "1", order ID, "2"; for example
						// "p**u1**r7**s2**g5**1**o88**2".
						String sdkCallbackExtra=puId+"**"+userId+"**"+data.getRoleId()+"**"+data.getServerId()+"**"+data.getProductId()+"**"+"1"+"**"+orderID+"**"+"2";

				        PayParams params = new PayParams();
				        params.setBuyNum(1);
				        params.setCoinNum(rewardCount);
				        params.setExtension(sdkCallbackExtra);
				        params.setPrice(money);
				        params.setProductId(productId);
				        params.setProductName(productName);
				        params.setProductDesc(productDesc);
				        params.setRoleId(roleId);
				        params.setRoleLevel(roleLevel);
				        params.setRoleName(roleName);
				        params.setServerId(serverId);
				        params.setServerName(serverName);
				        params.setVip(vip);
				        // The per-payment getPayNotifyUrl value is only logged; the URL set here
				        // is payURL from initSDK.
				        params.setPayNotifyUrl(payURL);
						Log.e(TAG, "++++++++++++++++payNotifyUrl:" + payNotifyUrl);
						Log.e(TAG, "++++++++++++++++payURL:" + payURL);
						Log.e(TAG, "++++++++++++++++extension:" + sdkCallbackExtra);
						// Payment is started on the stored mActivity, not on the activity passed
						// to pay.
						EUPlatform.getInstance().pay(mActivity,params);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		task.execute();
	}

	/**
	 * 退出切换账号用
	 */
	public void switchLogin() {
		// Past the init check this only writes a log line.
		if (!isInit)
			return;
		Log.e(TAG, "切换账号---------------");
	}

	/**
	 * 闪屏
	 */
	public void splash() {
		// Only writes a log line.
		Log.e(TAG, "闪屏---------------");
	}

	// ///////////////////////////////上报角色数据///////////////////////////

	public void submitExtendData(UserExtraData data) {
		if (!isInit)
			return;
		//如果未登陆返回
		if (!isLogin)
			return;

		int dataType = data.getDataType();
		// The type is also the switch key below: 1 server choice, 2 role creation, 3 entering the
		// game, 4 level up, 5 leaving the game.
		String EventType = dataType+"";
		Log.e(TAG, "-------------SDK数据上报类型： "+EventType);
		/** 角色数据上报 */
		String serverID = data.getServerID() + "";
		String serverName = data.getServerName();// 服务器名称
		String roleID = data.getRoleID();// 角色ID
		String roleName = data.getRoleName();// 角色名称
		String roleLevel = data.getRoleLevel();// 角色等级
		String gameGold = data.getGameGold();// 游戏币/元宝余额
		String roleCreateTime = data.getRoleCreateTime();
		String roleChangeTime = data.getRoleChangeTime();
		String RoleVip = data.getVipLevel() + "";

		Log.e(TAG, "==============数据上报信息为:"+
						"serverID = " + serverID +
						"serverName = " + serverName +
						"roleID = " + roleID +
						"roleName = " + roleName +
						"roleLevel = " + roleLevel +
						"moneyNum = " + gameGold +
						"roleCreateTime = " + roleCreateTime+
						"roleLevelUpTime = " + roleChangeTime+
						"vip = " + RoleVip);

		com.eu.sdk.UserExtraData userExtraInfo = new com.eu.sdk.UserExtraData();
		userExtraInfo.setDataType(dataType);
		// An empty or null money or time, as before a role exists, is sent as 0.
		userExtraInfo.setMoneyNum(TextUtils.isEmpty(gameGold) ? 0 : Integer.parseInt(gameGold));

		// The time string is parsed as a long and integer-divided by 1000, so "12345" is sent as
		// 12.
		userExtraInfo.setRoleCreateTime(TextUtils.isEmpty(roleCreateTime) ? 0 : Long.parseLong(roleCreateTime)/1000);

		userExtraInfo.setRoleID(roleID);
		userExtraInfo.setRoleName(roleName);
		userExtraInfo.setRoleLevel(roleLevel);

		userExtraInfo.setRoleLevelUpTime(TextUtils.isEmpty(roleChangeTime) ? 0 : Long.parseLong(roleChangeTime)/1000);

		// The numeric server ID is taken from data directly; the string serverID above is used
		// only for the log line.
		userExtraInfo.setServerID(data.getServerID());
		userExtraInfo.setServerName(serverName);

		Log.e(TAG, "++++++++++++++++++++++++data" + userExtraInfo.toString());

		/**
		 * 数据上报类型:
		 *  1，选区服
		 *  2，创建角色
		 *  3，进入游戏
		 *  4，等级提升
		 *  5，退出游戏
		 */
		switch (dataType) {
			// Type 1 sends a new object that carries only the server ID and server name; the
			// fields filled above are discarded.
			case 1:
			{
				/**上报服务器选择 只需要服务器ID和服务器名称**/
				userExtraInfo = new com.eu.sdk.UserExtraData();
				userExtraInfo.setServerID(data.getServerID());
				userExtraInfo.setServerName(serverName);
				Log.e(TAG, "选择服务器数据上报==========================" + userExtraInfo.toString());
				EUPlatform.getInstance().submitExtraData(userExtraInfo);
			}
				break;

			// Types 2 to 5 send the fully filled object; any other type sends nothing.
			case 2:
				Log.e(TAG, "创建角色数据上报==========================" + userExtraInfo.toString());
				EUPlatform.getInstance().submitExtraData(userExtraInfo);
				break;
			case 3:
				Log.e(TAG, "进入游戏数据上报==========================" + userExtraInfo.toString());
				EUPlatform.getInstance().submitExtraData(userExtraInfo);
				break;
			case 4:
				Log.e(TAG,"等级提升数据上报==========================" + userExtraInfo.toString());
				EUPlatform.getInstance().submitExtraData(userExtraInfo);
				break;
			case 5:
				Log.e(TAG, "退出游戏数据上报==========================" + userExtraInfo.toString());
				EUPlatform.getInstance().submitExtraData( userExtraInfo);
				break;
		}
	}
}
