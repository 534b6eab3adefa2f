/*
 * Posts a runnable to the main looper, to run on the main thread after delayMillis.
 */
package com.ym.sdk.ymad.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程延时任务
 */
public class UIHandler {
	public static void delayRunnable(Runnable runnable, long delayMillis) {
		new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
	}
}
