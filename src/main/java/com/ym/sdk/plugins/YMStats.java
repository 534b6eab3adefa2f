/*
 * Joins type, event, name and value with spaces and writes them at debug level under the tag
 * YMStats.
 */
package com.ym.sdk.plugins;

import com.ym.sdk.utils.LogUtil;

/**
 * 统计事件：没有统计服务器，只写日志
 */
public class YMStats {
	private static final YMStats instance = new YMStats();

	public static YMStats getInstance() {
		return instance;
	}

	public void reportEvent(String type, String event, String name, String value) {
		LogUtil.d("YMStats", type + " " + event + " " + name + " " + value);
	}
}
