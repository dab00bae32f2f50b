package com.wt.sdk.interfaces;

/**
 * 游戏传给 SDKSDK.exit 的退出回调
 */
public interface ExitIAPListener {
}
