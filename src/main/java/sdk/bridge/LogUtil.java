package sdk.bridge;

import android.util.Log;

import java.util.Iterator;
import java.util.Map;

/**
 * Log打印工具
 * <p/>
 * Log信息中会包含如下信息：
 * <p/>
 * 【类名.方法名(文件名:行号)】:Log内容
 * <p/>
 * setDebug(false)时不输出Log
 */
public class LogUtil {

    /**
     * 自定义的Tag
     */
    public static String customTagPrefix = "WT_LOG";

    /**
     * Starts false, so nothing is logged until setDebug(true) is called.
     */
    private static boolean debug = false;

    /**
     * 设置是否打印Log
     * <p/>
     *
     * @param debug true表示打印Log，false表示不打印Log
     */
    public static void setDebug(boolean debug) {
        LogUtil.debug = debug;
    }

    /**
     * Static methods only; not meant to be instantiated.
     */
    private LogUtil() {
    }

    /**
     * Send a {@link Log#DEBUG} log message.
     */
    public static void d(String msg) {
        // Checked before getLogPath so the stack walk is skipped when logging is off.
        if (debug) {
            Log.d(customTagPrefix, getLogPath() + ":" + msg);
        }
    }

    /**
     * Send a {@link Log#DEBUG} log message and log the exception.
     *
     * @param tr  An exception to log
     */
    public static void d(String msg, Throwable tr) {
        if (debug) {
            Log.d(customTagPrefix, getLogPath() + ":" + msg, tr);
        }
    }

    /**
     * The prefix is joined into the format string, so any '%' in it is parsed as a format
     * specifier. A call with no extra arguments resolves to d(String), which does not format, so
     * '%' there stays literal.
     */
    public static void d(String format, Object... args) {
        if (debug) {
            Log.d(customTagPrefix, String.format(getLogPath() + ":" + format, args));
        }
    }

    public static void d(Throwable ex, String format, Object... args) {
        if (debug) {
            Log.d(customTagPrefix, String.format(getLogPath() + ":" + format, args), ex);

        }
    }

    /**
     * Send a {@link Log#ERROR} log message.
     */
    public static void e(String msg) {
        if (debug) {
            Log.e(customTagPrefix, getLogPath() + ":" + msg);
        }
    }

    /**
     * Send a {@link Log#ERROR} log message and log the exception.
     *
     * @param tr  An exception to log
     */
    public static void e(String msg, Throwable tr) {
        if (debug) {
            Log.e(customTagPrefix, getLogPath() + ":" + msg, tr);
        }
    }

    public static void e(String format, Object... args) {
        if (debug) {
            Log.e(customTagPrefix, String.format(getLogPath() + ":" + format, args));
        }
    }

    public static void e(Throwable ex, String format, Object... args) {
        if (debug) {
            Log.e(customTagPrefix, String.format(getLogPath() + ":" + format, args), ex);
        }
    }

    /**
     * Builds the prefix, for example 【com.x.Foo.bar(Foo.java:42)】, from the caller's stack frame.
     */
    private static String getLogPath() {
        StackTraceElement caller = getTargetStackTraceElement();
        StringBuilder builder = new StringBuilder();
        builder.append("【").append(caller.getClassName())
                .append(".").append(caller.getMethodName())
                .append("(").append(caller.getFileName()).append(":")
                .append(caller.getLineNumber()).append(")")
                .append("】");
        return builder.toString();
    }

    // Returns the first stack frame outside LogUtil that follows a LogUtil frame, i.e. the caller.
    private static StackTraceElement getTargetStackTraceElement() {

        // Flips to true on each LogUtil frame and resets on any other frame, so only the frame
        // directly after a LogUtil frame is returned. Earlier frames such as Thread.getStackTrace
        // itself are passed over.
        boolean shouldTrace = false;

        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (StackTraceElement stackTraceElement : stackTrace) {
            boolean isLogMethod = stackTraceElement.getClassName().equals(LogUtil.class.getName());
            if (shouldTrace && !isLogMethod) {
                return stackTraceElement;
            }
            // Nested LogUtil frames (printlnParams calling d, d calling getLogPath) keep this
            // true, so the frame reported is the first caller outside LogUtil.
            shouldTrace = isLogMethod;
        }

        // Reached only when no LogUtil frame is followed by an outside frame; getLogPath expects
        // to be called from inside LogUtil.
        return null;
    }

    /**
     * Send an {@link Log#INFO} log message.
     *
     * @param msg The message you would like logged.
     */
    public static void i(String msg) {
        if (debug) {
            Log.i(customTagPrefix, getLogPath() + ":" + msg);
        }
    }

    /**
     * Send a {@link Log#INFO} log message and log the exception.
     *
     * @param msg The message you would like logged.
     * @param tr  An exception to log
     */
    public static void i(String msg, Throwable tr) {
        if (debug) {
            Log.i(customTagPrefix, getLogPath() + ":" + msg, tr);
        }
    }

    public static void i(String format, Object... args) {
        if (debug) {
            Log.i(customTagPrefix, String.format(getLogPath() + ":" + format, args));
        }
    }

    public static void i(Throwable ex, String format, Object... args) {
        if (debug) {
            Log.i(customTagPrefix, String.format(getLogPath() + ":" + format, args), ex);
        }
    }

    /**
     * 打印Map
     *
     * @param key 前置头
     * @param map 打印的map
     */
    public static void printlnParams(String key, Map<String, Object> map) {
        // Each line is its own d call, so every line of the box carries its own caller prefix.
        d("\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        d("║%s", key);
        d("\u255f\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500");
        // Both a null map and an empty map print the no-data line.
        if (null != map && !map.isEmpty() && map.size() != 0) {
            Iterator<String> iter = map.keySet().iterator();
            while (iter.hasNext()) {
                // Reuses the key parameter after the header has been printed with it.
                key = iter.next();
                // A null value prints as "null".
                d("║key = %s value = %s", key, String.valueOf(map.get(key)));
            }
        } else {
            d("║没有数据");
        }
        d("\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
    }

    /**
     * Send a {@link Log#VERBOSE} log message.
     */
    public static void v(String msg) {
        if (debug) {
            Log.v(customTagPrefix, getLogPath() + ":" + msg);
        }
    }

    /**
     * Send a {@link Log#VERBOSE} log message and log the exception.
     *
     * @param tr  An exception to log
     */
    public static void v(String msg, Throwable tr) {
        if (debug) {
            Log.v(customTagPrefix, getLogPath() + ":" + msg, tr);
        }
    }

    /**
     * Send a {@link Log#WARN} log message.
     */
    public static void w(String msg) {
        if (debug) {
            Log.w(customTagPrefix, getLogPath() + ":" + msg);
        }
    }

    /**
     * Send a {@link Log#WARN} log message and log the exception.
     *
     * @param tr  An exception to log
     */
    public static void w(String msg, Throwable tr) {
        if (debug) {
            Log.w(customTagPrefix, getLogPath() + ":" + msg, tr);
        }
    }

    /*
     * Send a {@link Log#WARN} log message and log the exception.
     *
     * @param tr An exception to log
     */
    public static void w(Throwable tr) {
        // Logs only the throwable, with no caller prefix.
        if (debug) {
            Log.w(customTagPrefix, tr);
        }
    }

    /**
     * What a Terrible Failure: Report a condition that should never happen,
     * via {@link Log#wtf}.
     */
    public static void wtf(String msg) {
        if (debug) {
            Log.wtf(customTagPrefix, getLogPath() + ":" + msg);
        }
    }

    /**
     * What a Terrible Failure: Report a condition that should never happen,
     * via {@link Log#wtf}.
     *
     * @param tr  An exception to log
     */
    public static void wtf(String msg, Throwable tr) {
        if (debug) {
            Log.wtf(customTagPrefix, getLogPath() + ":" + msg, tr);
        }
    }

    /**
     * What a Terrible Failure: Report a condition that should never happen,
     * via {@link Log#wtf}.
     *
     * @param tr An exception to log
     */
    public static void wtf(Throwable tr) {
        if (debug) {
            // Logs only the throwable, with no caller prefix.
            Log.wtf(customTagPrefix, tr);
        }
    }
}
