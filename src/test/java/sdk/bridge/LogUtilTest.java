/*
 * Checks LogUtil by reading the messages that ShadowLog collects under the WT_LOG tag. With debug
 * on, each level writes one line that starts with the caller's class, method, file and line in 【】
 * brackets. With debug off, nothing is written. printlnParams draws a box around a map's entries,
 * or a no-data line for null. The @After reset keeps the static debug flag from leaking into the
 * next test.
 */
package sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {

	@After
	public void debugOff() {
		LogUtil.setDebug(false);
	}

	@Test
	public void eachLevelCarriesTheCallersPlace() {
		LogUtil.setDebug(true);
		LogUtil.d("m");
		LogUtil.e("n=%d", 5);
		LogUtil.i("m", new RuntimeException());
		LogUtil.v("m");
		LogUtil.w("m");
		LogUtil.wtf("m");
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("WT_LOG");
		// Six calls give six lines, so the throwable passed to i adds no line of its own under
		// this tag, and e applies its format argument to give n=5.
		assertEquals(6, logs.size());
		for (ShadowLog.LogItem item : logs) {
			// The line number is matched with \d+ so that editing the test does not break the
			// check.
			assertTrue(item.msg, item.msg.matches(
					"【sdk\\.bridge\\.LogUtilTest\\.eachLevelCarriesTheCallersPlace\\(LogUtilTest\\.java:\\d+\\)】:(m|n=5)"));
		}
	}

	@Test
	public void nothingIsLoggedWhileDebugIsOff() {
		LogUtil.d("m");
		LogUtil.e("m", new RuntimeException());
		LogUtil.i("m %s", "x");
		LogUtil.printlnParams("k", null);
		assertTrue(ShadowLog.getLogsForTag("WT_LOG").isEmpty());
	}

	@Test
	public void printlnParamsBoxesAMapOrSaysThereIsNoData() {
		LogUtil.setDebug(true);
		LogUtil.printlnParams("order", Collections.<String, Object>singletonMap("id", 7));
		LogUtil.printlnParams("empty", null);
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WT_LOG")) {
			// Cuts off the caller prefix after "】:", which leaves only the drawn text.
			lines.add(item.msg.substring(item.msg.indexOf("】:") + 2));
		}
		// Each call draws five lines, with the title second, the content fourth and the fifth
		// starting with ╚. The null call's title therefore lands at index 6 and its no-data line
		// at index 8, for ten lines in all.
		assertEquals("║order", lines.get(1));
		assertEquals("║key = id value = 7", lines.get(3));
		assertTrue(lines.get(4).startsWith("╚"));
		assertEquals("║empty", lines.get(6));
		assertEquals("║没有数据", lines.get(8));
		assertEquals(10, lines.size());
	}
}
