/*
 * One-shot native ad task that frees its scheduling slot as soon as it runs. If loading has
 * stopped or a native ad is already showing, it reschedules itself instead of showing.
 */
package com.xm.cmycontrol.time

import com.xm.cmycontrol.adsource.INativeAd
import com.xm.cmycontrol.control.BaseAdControl
import com.xm.smallprograminterface.Log

class NativeThread(private val nativeAdControl: BaseAdControl<INativeAd>) : Runnable {

    override fun run() {
        // The guard is cleared first so that scheduleNative accepts the next task, including the
        // one requested below.
        ScheduledManager.hasScheduleNative = false
        if (nativeAdControl.isStopLoadAd || BaseAdControl.isShowNative) {
            Log.e(
                "CMY",
                "native 定时任务跳过，原因 >> 是否已停止请求 = ${nativeAdControl.isStopLoadAd}, 是否已有原生广告显示 = ${BaseAdControl.isShowNative}"
            )
            // Tries again after the control's own time, so a skip never ends the cycle.
            nativeAdControl.startSchedule(nativeAdControl.time, true)
            return
        }
        Log.e("CMY", "native 原生广告定时任务执行 $nativeAdControl ${nativeAdControl.isStopLoadAd}")
        nativeAdControl.showAd(null, "time")
    }
}
