/*
 * Callbacks an ad source sends to its owner, each naming the source identifier; BaseAdControl
 * implements them.
 */
package com.xm.cmycontrol.adsource

/**
 * 广告源的回调，参数为广告源标识
 */
interface AdLifecycle {
    fun onAdReady(adSource: String)

    fun onAdShow(adSource: String)

    fun onAdFailed(adSource: String, errCode: String, errMsg: String)

    fun onAdClick(adSource: String)

    fun onAdClose(adSource: String)

    fun getReward(adSource: String)

    fun rewardFailed(adSource: String)
}
