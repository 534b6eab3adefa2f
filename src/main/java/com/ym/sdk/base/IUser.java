/*
 * The channel user plugin that YMSDK.init creates and initializes; it covers login, exit, events
 * and capability checks.
 */
package com.ym.sdk.base;

import android.app.Activity;

/**
 * 渠道用户插件
 */
public interface IUser {

	void init(Activity context);

	void ADEvent(String key, String value);

	void CountlyLevel(String key, String value);

	void aboutInfo();

	void login();

	boolean isSupportMethod(String methodName);

	void exit();

	void moreGame();

	void SendEvent(String type, String event, String value);
}
