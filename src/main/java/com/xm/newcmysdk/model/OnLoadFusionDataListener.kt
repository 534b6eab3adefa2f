/*
 * Load outcome: schemes keyed by ad type, a location info string, or an error.
 */
package com.xm.newcmysdk.model

import com.xm.newcmysdk.bean.FusionData

/**
 * 广告方案加载回调
 */
interface OnLoadFusionDataListener {
    fun onSuccess(data: HashMap<String, FusionData>)

    fun onPositioning(info: String)

    fun requestFailed(code: Int, msg: String)
}
