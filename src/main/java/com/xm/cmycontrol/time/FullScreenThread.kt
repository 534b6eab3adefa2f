/*
 * One-shot full-screen video task that frees its scheduling slot as soon as it runs. If loading
 * has stopped or any video is already showing, it reschedules itself instead of showing.
 */
package com.xm.cmycontrol.time

import com.xm.cmycontrol.adsource.IFullScreenVideoAd
import com.xm.cmycontrol.control.BaseAdControl
import com.xm.smallprograminterface.Log

class FullScreenThread(private val fullScreenVideo: BaseAdControl<IFullScreenVideoAd>) : Runnable {

    override fun run() {
        // The guard is cleared first so that scheduleFullVideo accepts the next task, including
        // the one requested below.
        ScheduledManager.hasScheduleFullVideo = false
        if (fullScreenVideo.isStopLoadAd || BaseAdControl.isShowVideo) {
            Log.e(
                "CMY",
                "fullScreen 定时任务跳过，原因 >> 是否已停止请求 = ${fullScreenVideo.isStopLoadAd}, 是否已有视频广告显示 = ${BaseAdControl.isShowVideo}"
            )
            // Tries again after the control's own time, so a skip never ends the cycle.
            fullScreenVideo.startSchedule(fullScreenVideo.time, true)
            return
        }
        Log.e("CMY", "fullScreen 全屏视频定时任务执行 $fullScreenVideo")
        fullScreenVideo.showAd(null, "time")
    }
}
