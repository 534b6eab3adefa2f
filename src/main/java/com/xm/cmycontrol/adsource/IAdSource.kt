/*
 * Ad-source contract: init with a lifecycle and a placement ID, then call loadAd.
 */
package com.xm.cmycontrol.adsource

import android.app.Activity

/**
 * 广告源
 */
interface IAdSource {
    fun init(activity: Activity, adLifecycle: AdLifecycle, id: String)

    fun loadAd()
}
