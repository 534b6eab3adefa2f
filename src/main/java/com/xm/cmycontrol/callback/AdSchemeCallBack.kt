/*
 * Reports whether CMY.init loaded the ad scheme, with a message on failure.
 */
package com.xm.cmycontrol.callback

/**
 * 广告方案加载回调
 */
interface AdSchemeCallBack {
    fun onSuccess()

    fun onFailed(msg: String)
}
