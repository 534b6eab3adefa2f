package com.ym.sdk.base;

/**
 * 游戏接收 SDK 结果的回调
 */
public interface IResultCallback {

	/**
	 * Gets the code and message passed to YMSDK.onResult, after they are logged.
	 */
	void onResult(int code, String msg);
}
