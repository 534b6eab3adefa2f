/*
 * A reward video source, shown without any container once it has loaded.
 */
package com.xm.cmycontrol.adsource

/**
 * 激励视频广告源
 */
interface IRewardVideoAd : IAdSource {
    fun showAd()
}
