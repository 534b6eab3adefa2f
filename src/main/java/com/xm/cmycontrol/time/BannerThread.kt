/*
 * Timed banner task that does nothing while the banner is hidden or loading has stopped. Otherwise
 * it picks an ad source and then shows the ad tagged "time".
 */
package com.xm.cmycontrol.time

import com.xm.cmycontrol.control.BannerAdControl
import com.xm.smallprograminterface.Log

class BannerThread(private val bannerAd: BannerAdControl) : Runnable {

    override fun run() {
        if (BannerAdControl.isHideBanner || bannerAd.isStopLoadAd) {
            Log.e(
                "CMY",
                "banner 定时任务跳过，原因 >> 是否已隐藏 = ${BannerAdControl.isHideBanner}, 是否已停止请求 = ${bannerAd.isStopLoadAd}"
            )
            return
        }
        Log.e("CMY", "banner 定时任务执行 $bannerAd")
        // Passing false here, then showing with a null first argument.
        bannerAd.chooseAdSource(false)
        bannerAd.showAd(null, "time")
    }
}
