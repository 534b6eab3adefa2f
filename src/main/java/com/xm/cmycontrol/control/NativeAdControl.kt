package com.xm.cmycontrol.control

/**
 * 原生广告的共享状态
 */
class NativeAdControl {
    companion object {
        @JvmStatic var isReady: Boolean = false //当前广告源是否已准备就绪
    }
}
