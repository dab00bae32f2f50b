/*
 * Per the tests, a completed download is installed only if its id is here, and the entry is then
 * removed.
 */
package com.evroria.sdk.inner.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * 下载中的 apk：DownloadManager 的下载 id → 下载目录中的文件名
 */
public class DownloadRegistry {

	public static final Map<Long, String> downloads = new HashMap<Long, String>();
}
