/*
 * Holds the ad module's log tag and ad IDs. Each ID is read from the SDK params once, when the
 * class is first initialised.
 */
package com.ym.sdk.ymad.utils;

import com.ym.sdk.YMSDK;

/**
 * 广告模块的日志标签与广告参数，参数读自 ym_sdk.properties
 */
public class Constants {
	public static String TAG = "YMAD";

	/**
	 * These fields are static and not final, so a param changed later is seen only if a field is
	 * reassigned, as the tests do.
	 */
	public static String VIVO_APP_ID = YMSDK.getParams("VIVOAdAppID");
	public static String VIVO_SPLASH_ID = YMSDK.getParams("VIVOSplashID");
	public static String VIVO_BANNER_ID = YMSDK.getParams("VIVOBannerID");
	public static String VIVO_REWARD_ID = YMSDK.getParams("VIVORewardID");
	public static String VIVO_INSERT_ID = YMSDK.getParams("VIVOInsertID");

	public static String OPPO_APP_ID = YMSDK.getParams("OPPOAppID");
	public static String GDT_APP_ID = YMSDK.getParams("GDTAppID");
	public static String CSJ_APP_ID = YMSDK.getParams("CSJAppID");
	public static String KS_APP_ID = YMSDK.getParams("KSAppID");
}
