/*
 * Shows a splash ad in a given container, trying each configured source in turn. showAd hands the
 * activity and container straight to the current source, so there is no separate load step. Each
 * failure or close moves to the next source and shows again with the stored activity. Once every
 * source has been tried, the callback gets onAdFailed or onAdClose and the counter resets.
 */
package com.xm.cmycontrol.control.black

import android.app.Activity
import android.view.ViewGroup

import com.xm.cmycontrol.adsource.ISplashAd
import com.xm.cmycontrol.callback.SplashCallBack
import com.xm.cmycontrol.control.BaseAdControl
import com.xm.cmycontrol.control.Position
import com.xm.smallprograminterface.Log

class BlackSplashAdControl(
    private var adContainer: ViewGroup,
    private val callBack: SplashCallBack
) : BaseAdControl<ISplashAd>() {

    private var playAdNum = 0 //播放的广告数

    override fun onReady(adSource: String) {}

    override fun onShow(adSource: String) {
        callBack.onAdShow()
    }

    override fun onClick(adSource: String) {}

    override fun onFailed(adSource: String, errCode: String, errMsg: String) {
        // With 2 sources, the first failure makes the count 1 and shows the next source; the
        // second makes it 2 and reports failure.
        playAdNum++
        if (playAdNum >= adSources.size) {
            callBack.onAdFailed()
            playAdNum = 0
        } else {
            chooseAdSource(true)
            showAd(mActivity,"")
        }
    }

    override fun onClose(adSource: String) {
        // Closes share the failure counter, so a mix of closes and failures adds up toward the
        // same limit.
        playAdNum++
        if (playAdNum >= adSources.size) {
            callBack.onAdClose()
            playAdNum = 0
        } else {
            chooseAdSource(true)
            showAd(mActivity,"")
        }
    }

    override fun loadAd() {

    }

    override fun showAd(activity: Activity?, adPoint: String) {
        // Stored so the retries in onFailed and onClose, which pass mActivity, have an activity; a
        // null activity shows nothing.
        if (activity != null) mActivity = activity
        if (activity != null) {
            Log.e("CMY", "splash =====> " + adContainer.visibility)
            currAdSource?.showAd(activity, adContainer)
        }
    }

    override fun createAdContainer(adContainer: ViewGroup?, position: Position?) {
        // A null container keeps the one given to the constructor.
        if (adContainer != null) this.adContainer = adContainer
    }

    override fun hideAd() {

    }

    override fun startSchedule(time: Int, isStart: Boolean) {

    }

    override fun myAdType(): String {
        return "splash"
    }
}
