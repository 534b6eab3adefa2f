/*
 * Splash outcome events for the game; CMY.showSplash also calls onAdFailed directly.
 */
package com.xm.cmycontrol.callback

/**
 * 开屏广告回调
 */
interface SplashCallBack {
    fun onAdShow()

    fun onAdFailed()

    fun onAdClose()
}
