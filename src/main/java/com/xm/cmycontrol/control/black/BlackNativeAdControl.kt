/*
 * Shows a native ad inside a view built for the current activity, moving through the configured ad
 * sources. Loads run on the current source through the UI thread, and the shared isReady flag
 * gates showAd, so each ready callback from the current source allows at most one show. A failure
 * or a close picks the next source, starts its load and restarts the schedule with the last stored
 * flag. createAdContainer needs mActivity set before showAd can place an ad, and hideAd and
 * onClick both act through the close button's listener.
 */
package com.xm.cmycontrol.control.black

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView

import com.xm.cmycontrol.R
import com.xm.cmycontrol.adsource.INativeAd
import com.xm.cmycontrol.control.BaseAdControl
import com.xm.cmycontrol.control.Position
import com.xm.cmycontrol.time.NativeThread
import com.xm.cmycontrol.time.ScheduledManager
import com.xm.cmycontrol.utils.AppUtils
import com.xm.cmycontrol.utils.UIHandler
import com.xm.smallprograminterface.Log

class BlackNativeAdControl : BaseAdControl<INativeAd>() {
    companion object {
        /**
         * Shared across instances: set only when the current source reports ready, and cleared
         * when a load starts and just before it shows, so each load is shown once.
         */
        @JvmStatic var isReady: Boolean =
            false //当前广告源是否已准备就绪，就绪回调时为true，展示后重置为false
    }

    private var containerView: View? = null
    private var adContainer: ViewGroup? = null
    private var ivClose: ImageView? = null
    private var flClose: FrameLayout? = null
    /**
     * Counts ready callbacks; onReady resets it to 1 past the source count and onFailed wraps it
     * to 0 on reaching it.
     */
    private var playAdNum = 0 //播放的广告数
    /**
     * Last isStart given to startSchedule, reused when a failure or a close restarts the schedule.
     */
    private var isStartSchedule = false //是否启用定时任务
    /**
     * Read from currAdSourceName when the object is built and replaced in each onShow, so the
     * close listener reports the source that was shown even after chooseAdSource moves on.
     */
    private var beforeAdSource: String =
        currAdSourceName //在回调里取个备份，在点击关闭按钮的回调onAdClose里需要使用


    override fun onReady(adSource: String) {
        // A ready from a source that is no longer current still counts but leaves isReady
        // unchanged.
        if (currAdSourceName == adSource) isReady = true
        playAdNum++
        if (playAdNum <= adSources.size) {
            Log.e(
                "native",
                "准备就绪的广告源：$adSource, 广告数：$playAdNum"
            )
            // The first ready only counts; later ones try to show. With 3 sources, readies 2 and 3
            // call showAd, and the 4th exceeds the count and resets it to 1 without showing.
            if (playAdNum != 1) showAd(mActivity, adPoint)
        } else {
            playAdNum = 1
            Log.e(
                "native",
                "准备就绪的广告源：$adSource, 广告数：$playAdNum"
            )
        }
    }

    override fun onShow(adSource: String) {
        beforeAdSource = adSource
        showCloseView()
    }

    override fun onFailed(adSource: String, errCode: String, errMsg: String) {
        // With 3 sources, a failure at count 2 makes it 3, which wraps to 0; the next source is
        // then chosen and loaded.
        playAdNum++
        if (playAdNum >= adSources.size) playAdNum = 0
        chooseAdSource(true)
        loadAd()
        startSchedule(time, isStartSchedule)
    }

    override fun onClose(adSource: String) {
        chooseAdSource(true)
        loadAd()
        startSchedule(time, isStartSchedule)
    }

    override fun onClick(adSource: String) {
        // A click on the ad is handled as a tap on close, so the container hides and onAdClose is
        // called.
        ivClose?.performClick()
    }

    /**
     * 加载广告
     */
    override fun loadAd() {
        // Cleared before loading so a show cannot use readiness left from an earlier load.
        isReady = false
        UIHandler.post {
            currAdSource?.loadAd()
        }
    }

    /**
     * 显示广告
     */
    override fun showAd(activity: Activity?, adPoint: String) {
        var delayed: Long = 0
        if (activity != null) {
            Log.e("native", "old activity = $mActivity, new activity = $activity}")
            // A new activity gets a fresh container: the old ad is closed, its view detached and a
            // new one built, and the show then waits 1500 ms instead of running at once.
            if (mActivity != activity) {
                Log.e("native", "切换 activity")
                hideAd()
                removeAdContainer()
                mActivity = activity
                createAdContainer(null, adHolder.position)
                delayed = 1500
            }
        }
        // After a switch, hideAd has already cleared this flag through the close listener when
        // ivClose exists, so mostly an ad in the same activity stops here.
        if (isShowNative) {
            Log.e("CMY", "native 广告已显示!!!")
            return
        }
        this.adPoint = adPoint
        UIHandler.postDelay({
            // Checked when the delayed task runs, so a ready arriving during the delay still
            // counts.
            if (!isReady) {
                Log.e("CMY", "native 广告暂未加载成功!!!")
                return@postDelay
            }
            isReady = false
            adContainer?.removeAllViews()
            // With no container built, the task ends before showing or marking the container
            // shown.
            currAdSource?.showAd(adContainer ?: return@postDelay)
            showAdContainer()
        }, delayed)
        // Reported for every call past the already-shown check, whether or not an ad ends up
        // shown.
        reportEvent("oncall")
    }

    /**
     * 初始化广告容器
     */
    override fun createAdContainer(adContainer: ViewGroup?, position: Position?) {
        // Without a position no view is built and the earlier views stay in the fields.
        if (position == null) return
        // The adContainer argument is ignored; the view is built from mActivity, which must be
        // non-null here.
        containerView = AppUtils.newNativeView(
            mActivity!!,
            position.marginLeft,
            position.marginTop, position.marginRight, position.marginBottom
        )
        this.adContainer = containerView?.findViewById(R.id.native_ad_container)
        ivClose = containerView?.findViewById(R.id.iv_close)
        flClose = containerView?.findViewById(R.id.fl_close)
        ivClose?.setOnClickListener {
            hideAdContainer()
            onAdClose(beforeAdSource)
        }
    }


    /**
     * 隐藏广告
     */
    override fun hideAd() {
        // Hiding goes through the close listener, so it also reports a close.
        ivClose?.performClick()
    }

    /**
     * 启动定时任务
     *
     * @param time 定时任务时间间隔
     * @param isStart 是否启动定时任务
     */
    override fun startSchedule(time: Int, isStart: Boolean) {
        Log.e("CMY", "native 定时任务时间间隔为 time = $time, 0则不开启定时任务")
        isStartSchedule = isStart
        // With time 0 or less, or isStart false, only the flag is stored.
        if (time > 0 && isStart) ScheduledManager.scheduleNative(NativeThread(this), time.toLong())
    }

    //显示广告容器
    private fun showAdContainer() {
        isShowNative = true
        UIHandler.post { containerView?.visibility = View.VISIBLE }
    }

    //隐藏广告容器
    private fun hideAdContainer() {
        isShowNative = false
        UIHandler.post { containerView?.visibility = View.GONE }
        hideCloseView()
    }

    //移除广告容器
    private fun removeAdContainer() {
        val view: View? = containerView
        // The parent is read now, so the posted removal targets where the view is attached at this
        // moment.
        val parent: ViewParent? = containerView?.parent
        // Hidden at once; the detach of this view is posted to the UI thread.
        containerView?.visibility = View.GONE
        if (parent != null) {
            Log.e("native", "移除视图")
            UIHandler.post { (parent as ViewGroup).removeView(view) }
        }
    }

    //显示关闭按钮
    private fun showCloseView() {
        // The close control appears and is enabled 1000 ms after the ad is shown.
        UIHandler.postDelay({
            flClose?.visibility = View.VISIBLE
            ivClose?.isEnabled = true
        }, 1000)
    }

    //隐藏关闭按钮
    private fun hideCloseView() {
        UIHandler.post {
            flClose?.visibility = View.GONE
            ivClose?.isEnabled = false
        }
    }

    override fun myAdType(): String {
        return "native"
    }
}
