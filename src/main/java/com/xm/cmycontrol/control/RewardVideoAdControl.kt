/*
 * Plays reward videos from the current source, loading on demand. showAd plays at once if a load
 * has finished; otherwise it requests a load and lets onReady start playback. Failures walk on to
 * the next source until as many failures as there are sources have been counted, and then
 * rewardFailed is reported. After a close, the same source is reloaded ahead of the next call and
 * the schedule is restarted.
 */
package com.xm.cmycontrol.control

import android.app.Activity
import android.view.ViewGroup

import com.xm.cmycontrol.adsource.IRewardVideoAd
import com.xm.cmycontrol.callback.RewardCallBack
import com.xm.cmycontrol.time.RewardVideoThread
import com.xm.cmycontrol.time.ScheduledManager
import com.xm.cmycontrol.utils.UIHandler

/**
 * 激励视频控制：已加载则立即播放，否则加载完成后播放；失败时依次尝试其余广告源
 */
class RewardVideoAdControl(private val callBack: RewardCallBack) : BaseAdControl<IRewardVideoAd>() {
    private var isLoaded = false //当前广告源是否已加载
    private var isPlayWhenLoaded = false //加载完成后是否立即播放
    private var failedNum = 0 //连续失败的广告源数
    private var isStartSchedule = false

    override fun onReady(adSource: String) {
        isLoaded = true
        if (isPlayWhenLoaded) play()
    }

    override fun onShow(adSource: String) {
        isShowVideo = true
    }

    /**
     * failedNum resets whenever a video plays. For example, with three sources, the first two
     * failures load the next source and the third calls rewardFailed, whether or not a play was
     * requested.
     */
    override fun onFailed(adSource: String, errCode: String, errMsg: String) {
        isLoaded = false
        isShowVideo = false
        failedNum++
        if (failedNum >= adSources.size) {
            failedNum = 0
            isPlayWhenLoaded = false
            callBack.rewardFailed()
        } else {
            chooseAdSource(true)
            loadAd()
        }
    }

    override fun onClose(adSource: String) {
        isShowVideo = false
        loadAd()
        // Reuses the interval and the start flag stored by the last startSchedule call.
        startSchedule(time, isStartSchedule)
    }

    override fun onClick(adSource: String) {}

    override fun getReward(adSource: String) {
        callBack.getReward()
    }

    override fun rewardFailed(adSource: String) {
        callBack.rewardFailed()
    }

    override fun loadAd() {
        isLoaded = false
        // isLoaded drops at once, so showAd waits for the new onReady before playing.
        UIHandler.post { currAdSource?.loadAd() }
    }

    override fun showAd(activity: Activity?, adPoint: String) {
        if (activity != null) mActivity = activity
        this.adPoint = adPoint
        // Returns before reportEvent, so a call made during playback is not logged.
        if (isShowVideo) return
        if (isLoaded) {
            play()
        } else {
            isPlayWhenLoaded = true
            loadAd()
        }
        reportEvent("oncall")
    }

    private fun play() {
        isLoaded = false
        isPlayWhenLoaded = false
        failedNum = 0
        currAdSource?.showAd()
    }

    override fun createAdContainer(adContainer: ViewGroup?, position: Position?) {}

    override fun hideAd() {}

    override fun startSchedule(time: Int, isStart: Boolean) {
        isStartSchedule = isStart
        if (time > 0 && isStart) ScheduledManager.scheduleRewardVideo(RewardVideoThread(this), time.toLong())
    }

    override fun myAdType(): String {
        return "rewardVideo"
    }
}
