/*
 * Maps the ad names a game sends onto CMY singleton calls. Each call carries the AdParameter a
 * subclass builds for that ad type, and every call except hideBanner also carries the subclass's
 * isShowTimeAd answer. Reward outcomes come back through one callback held per control, which
 * forwards them to YMSDK.onResult.
 */
package com.ym.sdk.ymad.control.adControl;

import android.app.Activity;
import android.widget.FrameLayout;

import com.xm.cmycontrol.AdParameter;
import com.xm.cmycontrol.callback.RewardCallBack;
import com.xm.cmycontrol.callback.SplashCallBack;
import com.ym.sdk.YMSDK;
import com.ym.sdk.ymad.CMY;
import com.ym.sdk.ymad.utils.Constants;

/**
 * Description：通过 CMY 聚合展示广告的控制
 */
abstract class BasePlayAllAdControl implements AdControl {

	protected static String TAG = Constants.TAG;

	protected abstract AdParameter initSplashParameter();

	protected abstract AdParameter initBannerParameter();

	protected abstract AdParameter initNativeParameter();

	protected abstract AdParameter initRewardParameter();

	protected abstract AdParameter initFullParameter();

	/**
	 * Kept in a field so every reward request of this control reports through the same object:
	 * code 6 when the reward is granted, code 7 when it fails.
	 */
	private final RewardCallBack rewardCallBack = new RewardCallBack() {
		@Override
		public void getReward() {
			YMSDK.getInstance().onResult(6, "激励视频奖励发放");
		}

		@Override
		public void rewardFailed() {
			YMSDK.getInstance().onResult(7, "激励视频奖励失败");
		}
	};

	@Override
	public void showAd(Activity activity, String what, String adUnitId) {
		// Names outside the listed cases match nothing and show nothing. A null name would throw
		// NullPointerException from the string switch.
		switch (what) {
			case "RewardVideoAD":
				CMY.getInstance().showRewardVideo(activity, initRewardParameter(), rewardCallBack, isShowTimeAd());
				break;
			case "ShowBanner":
			case "BannerStartAD":
				CMY.getInstance().showBanner(activity, initBannerParameter(), isShowTimeAd());
				break;
			case "HideBanner":
			case "BannerEndAD":
				CMY.getInstance().hideBanner();
				break;
			case "CPAD":
			case "NativeStartAD":
				showCPAD(activity, adUnitId);
				break;
		}
	}

	protected void showCPAD(Activity activity, String adUnitId) {
		CMY.getInstance().showNative(activity, initNativeParameter(), isShowTimeAd());
	}

	@Override
	public void showSplashAd(Activity activity, FrameLayout container, SplashCallBack callBack) {
		CMY.getInstance().showSplash(activity, initSplashParameter(), container, callBack);
	}
}
