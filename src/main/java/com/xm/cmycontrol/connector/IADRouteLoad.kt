package com.xm.cmycontrol.connector

/**
 * 广告源路由：把本平台的广告源登记到 广告类型 -> 广告源标识 -> 广告源 的表中
 */
interface IADRouteLoad {
    /**
     * Adds entries to the shared table passed in; CMY builds routers by class name.
     */
    fun onNewAD(adSources: HashMap<String, HashMap<String, Any>>)
}
