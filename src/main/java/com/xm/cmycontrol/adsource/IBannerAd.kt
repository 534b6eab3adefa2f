/*
 * A banner source that draws itself into a given container.
 */
package com.xm.cmycontrol.adsource

import android.view.ViewGroup

/**
 * Banner 广告源
 */
interface IBannerAd : IAdSource {
    fun showAd(container: ViewGroup)
}
