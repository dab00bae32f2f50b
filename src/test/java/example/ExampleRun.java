package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import com.evroria.sdk.EvroriaChannelSDK;
import com.wt.sdk.PayParam;
import com.wt.sdk.SDKSDK;
import com.wt.sdk.UserExtraData;
import com.wt.sdk.interfaces.ExitIAPListener;
import com.wt.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The example: runs the game Activity under Robolectric against the stand-ins and prints every
 * log line. Run it with: mvn -B test -Dtest=ExampleRun
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

	@Test
	public void run() throws Exception {
		// Without this, Robolectric keeps the log lines in memory and the run prints only the step
		// banners.
		ShadowLog.stream = System.out;
		// Its constructor reads the proxy and trust-store system properties, so it throws when the
		// run is started without them.
		StandInServer server = new StandInServer();
		EvroriaChannelSDK.getInstance().setAccount("player1");
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();

		step("login");
		SDKSDK.getInstance().login();
		settle();

		step("pay");
		PayParam pay = new PayParam();
		pay.setMoney(600);
		pay.setRewardCount(60);
		pay.setProductId("1");
		pay.setProductName("60 gold");
		pay.setProductDesc("60 gold");
		pay.setRoleId("r1");
		pay.setRoleName("hero");
		pay.setRoleLevel(10);
		pay.setServerId("1");
		pay.setServerName("s1");
		pay.setVip("0");
		pay.setPuId("p1");
		SDKSDK.getInstance().pay(game, pay);
		settle();

		step("role data: enter game");
		UserExtraData role = new UserExtraData();
		role.setDataType(3);
		role.setServerID(1);
		role.setServerName("s1");
		role.setRoleID("r1");
		role.setRoleName("hero");
		role.setRoleLevel("10");
		role.setGameGold("500");
		role.setRoleCreateTime("1700000000000");
		role.setRoleChangeTime("1700000360000");
		SDKSDK.getInstance().submitExtendData(role);
		settle();

		step("exit");
		SDKSDK.getInstance().exit(new ExitIAPListener() {
		});
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		Log.i(GameActivity.TAG, "exit dialog: " + dialog.getTitle() + " / " + dialog.getMessage());
		server.stop();
	}

	private static void step(String name) {
		System.out.println("==== " + name);
	}

	/** Lets the WT server's answer and the channel's main-thread calls come back. */
	private static void settle() throws InterruptedException {
		// Twenty rounds of 50 ms give background threads about a second in all, and each round
		// drains the main looper so the runnables they post get to run.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
