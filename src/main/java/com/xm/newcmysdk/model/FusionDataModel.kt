/*
 * Loads the schemes for an applet ID and answers through the listener.
 */
package com.xm.newcmysdk.model

import android.app.Activity

/**
 * 广告方案的加载
 */
interface FusionDataModel {
    fun loadFusionData(activity: Activity, appletId: String, onLoadFusionDataListener: OnLoadFusionDataListener)
}
