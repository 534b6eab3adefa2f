/*
 * One-shot reward video task that frees its scheduling slot as soon as it runs. If loading has
 * stopped or any video is already showing, it reschedules itself instead of showing.
 */
package com.xm.cmycontrol.time

import com.xm.cmycontrol.adsource.IRewardVideoAd
import com.xm.cmycontrol.control.BaseAdControl
import com.xm.smallprograminterface.Log

class RewardVideoThread(private val rewardVideo: BaseAdControl<IRewardVideoAd>) : Runnable {

    override fun run() {
        // The guard is cleared first so that scheduleRewardVideo accepts the next task, including
        // the one requested below.
        ScheduledManager.hasScheduleRewardVideo = false
        if (rewardVideo.isStopLoadAd || BaseAdControl.isShowVideo) {
            Log.e(
                "CMY",
                "reward 定时任务跳过，原因 >> 是否已停止请求 = ${rewardVideo.isStopLoadAd}, 是否已有视频广告显示 = ${BaseAdControl.isShowVideo}"
            )
            // Tries again after the control's own time, so a skip never ends the cycle.
            rewardVideo.startSchedule(rewardVideo.time, true)
            return
        }
        Log.e("CMY", "reward 激励视频定时任务执行 $rewardVideo ${rewardVideo.isStopLoadAd}")
        rewardVideo.showAd(null, "time")
    }
}
