/*
 * Shows the current source's banner inside a layout inflated onto the activity's decor view. It
 * hides the banner by toggling visibility, and on failure it picks another source for the next
 * show. All view work is posted to the main thread, so showAd itself touches no views. The static
 * isHideBanner flag records the latest show or hide request across every instance.
 */
package com.xm.cmycontrol.control

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.xm.cmycontrol.R
import com.xm.cmycontrol.adsource.IBannerAd
import com.xm.cmycontrol.time.BannerThread
import com.xm.cmycontrol.time.ScheduledManager
import com.xm.cmycontrol.utils.UIHandler

/**
 * Banner 广告控制：在 Activity 底部的 banner_container 中展示当前广告源的 banner
 */
class BannerAdControl : BaseAdControl<IBannerAd>() {
    companion object {
        @JvmStatic var isHideBanner: Boolean = false //banner 是否已隐藏
    }

    private var bannerLayout: View? = null
    private var adContainer: ViewGroup? = null

    override fun onReady(adSource: String) {}

    override fun onShow(adSource: String) {
        reportEvent("show")
    }

    /**
     * The failing source keeps its slot until the next showAd. The new index comes from
     * modeContext, so whether it actually differs depends on the mode.
     */
    override fun onFailed(adSource: String, errCode: String, errMsg: String) {
        // 下次展示换一个广告源
        chooseAdSource(true)
    }

    override fun onClose(adSource: String) {}

    override fun onClick(adSource: String) {}

    override fun loadAd() {}

    /**
     * 显示广告，定时任务调用时 activity 为 null，沿用之前的 activity
     */
    override fun showAd(activity: Activity?, adPoint: String) {
        if (activity != null) mActivity = activity
        this.adPoint = adPoint
        isHideBanner = false
        UIHandler.post {
            // A null bannerLayout never equals mActivity, so the first show inflates the layout. A
            // later show from a different activity inflates a fresh layout in that activity.
            if (bannerLayout?.context != mActivity) createAdContainer(null, adHolder.position)
            bannerLayout?.visibility = View.VISIBLE
            adContainer?.removeAllViews()
            // adContainer!! is evaluated only when currAdSource is non-null.
            currAdSource?.showAd(adContainer!!)
        }
        // This is logged at once, before the posted block runs.
        reportEvent("oncall")
    }

    override fun createAdContainer(adContainer: ViewGroup?, position: Position?) {
        val decorView = mActivity!!.window.decorView as ViewGroup
        LayoutInflater.from(mActivity).inflate(R.layout.banner_layout, decorView)
        bannerLayout = decorView.findViewById(R.id.rl_banner)
        this.adContainer = bannerLayout?.findViewById(R.id.banner_container)
    }

    override fun hideAd() {
        isHideBanner = true
        UIHandler.post { bannerLayout?.visibility = View.GONE }
    }

    override fun startSchedule(time: Int, isStart: Boolean) {
        if (time > 0 && isStart) ScheduledManager.scheduleBannerAtFixedRate(BannerThread(this), time.toLong())
    }

    override fun myAdType(): String {
        return "banner"
    }
}
