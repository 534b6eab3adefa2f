/*
 * Base class for each ad type's control. It owns the registered sources of that type, picks the
 * current one through modeContext, and receives every source callback as their AdLifecycle,
 * forwarding each to an abstract hook that a subclass fills. CMY.setUp fills adSources, adapters,
 * adHolder, time and proportionalModeParameters, then calls chooseAdSource(false). After that,
 * showAd and the schedule work on currAdSource. The companion flags are shared by all controls of
 * every type.
 */
package com.xm.cmycontrol.control

import android.app.Activity
import android.view.ViewGroup

import com.xm.cmycontrol.AdParameter
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.IAdSource
import com.xm.cmycontrol.mode.ModeContext
import com.xm.smallprograminterface.Log

/**
 * 一类广告的控制：持有该类广告的广告源，按模式选择当前广告源，并把广告源的回调交给子类处理
 */
abstract class BaseAdControl<T : IAdSource> : AdLifecycle {
    companion object {
        @JvmStatic var isShowNative: Boolean = false //是否有原生广告在显示
        @JvmStatic var isShowVideo: Boolean = false //是否有视频广告在播放
    }

    var mActivity: Activity? = null
    var adPoint: String = ""
    var time: Int = 0 //定时任务时间间隔，秒
    var isStopLoadAd: Boolean = false
    val adSources: MutableList<String> = ArrayList() //可用的广告源标识
    var currAdSourceName: String = ""
    var currAdSource: T? = null
    /**
     * This must be set before its first read, or Kotlin throws
     * UninitializedPropertyAccessException; BannerAdControl reads its position when it builds the
     * container.
     */
    lateinit var adHolder: AdParameter
    val adapters: HashMap<String, T> = HashMap() //广告源标识 -> 广告源
    val modeContext: ModeContext = ModeContext()
    var proportionalModeParameters: MutableList<String> = ArrayList()
    private var currIndex = 0

    /**
     * 选择广告源
     *
     * @param isChange 是否换到另一个广告源
     */
    fun chooseAdSource(isChange: Boolean) {
        // With no sources, the previous pick stays in place, and that pick is null at first.
        if (adSources.isEmpty()) return
        // The result indexes adSources directly. For example, if it returns 1 for [v, c],
        // currAdSourceName becomes c and currAdSource becomes adapters[c].
        currIndex = modeContext.selectAdSource(currIndex, adSources.size, proportionalModeParameters, isChange)
        currAdSourceName = adSources[currIndex]
        currAdSource = adapters[currAdSourceName]
    }

    fun reportEvent(event: String) {
        Log.e("CMY", "${myAdType()} 广告源 = $currAdSourceName, 事件 = $event")
    }

    override fun onAdReady(adSource: String) = onReady(adSource)

    override fun onAdShow(adSource: String) = onShow(adSource)

    override fun onAdFailed(adSource: String, errCode: String, errMsg: String) {
        Log.e("CMY", "${myAdType()} 广告源 $adSource 失败: $errCode $errMsg")
        onFailed(adSource, errCode, errMsg)
    }

    override fun onAdClick(adSource: String) = onClick(adSource)

    override fun onAdClose(adSource: String) = onClose(adSource)

    /**
     * These are no-ops here; only the reward control acts on them.
     */
    override fun getReward(adSource: String) {}

    override fun rewardFailed(adSource: String) {}

    abstract fun onReady(adSource: String)

    abstract fun onShow(adSource: String)

    abstract fun onFailed(adSource: String, errCode: String, errMsg: String)

    abstract fun onClose(adSource: String)

    abstract fun onClick(adSource: String)

    abstract fun loadAd()

    abstract fun showAd(activity: Activity?, adPoint: String)

    abstract fun createAdContainer(adContainer: ViewGroup?, position: Position?)

    abstract fun hideAd()

    abstract fun startSchedule(time: Int, isStart: Boolean)

    abstract fun myAdType(): String
}
