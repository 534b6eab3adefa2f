/*
 * A splash source shown into a container of the given activity.
 */
package com.xm.cmycontrol.adsource

import android.app.Activity
import android.view.ViewGroup

/**
 * 开屏广告源
 */
interface ISplashAd : IAdSource {
    fun showAd(activity: Activity, container: ViewGroup)
}
