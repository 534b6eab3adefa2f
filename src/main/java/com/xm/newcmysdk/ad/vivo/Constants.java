/*
 * Holds the log tags for each vivo ad type and the source name "v". Every adapter passes "v" to
 * AdLifecycle, and the router uses it as the key for its instances.
 */
package com.xm.newcmysdk.ad.vivo;

/*
 *  ==============================================================================
 *  Description: 广告类型常量
 *  ==============================================================================
 */

public class Constants {
    public static final String TAG_VIVO_SPLASH = "CMY_V_SPLASH";
    public final static String TAG_VIVO_BANNER = "CMY_V_BANNER";
    public final static String TAG_VIVO_INTERSTITIAL = "CMY_V_INSERT";
    public final static String TAG_VIVO_REWARD_VIDEO = "CMY_V_REWARD_VIDEO";
    public final static String AD_SOURCE_NAME = "v";
}
