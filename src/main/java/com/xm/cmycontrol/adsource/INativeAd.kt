/*
 * A native source shown inside a container that the caller supplies.
 */
package com.xm.cmycontrol.adsource

import android.view.ViewGroup

/**
 * 原生广告源
 */
interface INativeAd : IAdSource {
    fun showAd(container: ViewGroup)
}
