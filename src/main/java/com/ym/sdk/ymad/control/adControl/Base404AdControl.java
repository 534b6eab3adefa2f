/*
 * Holds the local-ad display steps for controls that route ads through the LocalAdManager
 * singleton. Subclasses supply the ad unit IDs through the init...ID hooks, and the shown methods
 * call those hooks on every request instead of caching the IDs.
 */
package com.ym.sdk.ymad.control.adControl;

import android.app.Activity;
import android.widget.FrameLayout;

import com.xm.cmycontrol.callback.SplashCallBack;
import com.xm.cmycontrol.utils.AppUtils;
import com.ym.sdk.YMSDK;
import com.ym.sdk.ymad.callback.LocalRewardCallback;
import com.ym.sdk.ymad.localad.LocalAdManager;

/**
 * Description：通过 LocalAdManager 展示本地广告的控制
 */
abstract class Base404AdControl {

	protected abstract String initAppID();

	protected abstract String initSplashID();

	protected abstract String initBannerID();

	protected abstract String initNativeID();

	protected abstract String initRewardVideoID();

	protected abstract String initInsertID();

	protected abstract String initFullVideoID();

	public void showSplashAd(Activity activity, FrameLayout container, SplashCallBack callBack) {
		LocalAdManager.getInstance().showSplash(activity, callBack, initSplashID(),
				AppUtils.getAppName(activity), AppUtils.getAppVersion(activity));
	}

	protected void showBanner(Activity activity) {
		LocalAdManager.getInstance().showBanner(activity, initBannerID(), false);
	}

	protected void hideBanner() {
		LocalAdManager.getInstance().hideBanner();
	}

	protected void showInsert(Activity activity) {
		LocalAdManager.getInstance().showInsert(activity, initInsertID());
	}

	/**
	 * Each request first initialises the reward video with the SDK context and the reward ID, and
	 * only then shows it. A granted reward reaches YMSDK.onResult as code 6 with the message for
	 * reward granted; a failed one arrives as code 7 with the message for reward failed.
	 */
	protected void showRewardVideo() {
		LocalAdManager.getInstance().initRewardVideo(YMSDK.getInstance().getContext(), initRewardVideoID());
		LocalAdManager.getInstance().showRewardVideo(new LocalRewardCallback() {
			@Override
			public void getReward() {
				YMSDK.getInstance().onResult(6, "激励视频奖励发放");
			}

			@Override
			public void rewardFailed() {
				YMSDK.getInstance().onResult(7, "激励视频奖励失败");
			}
		});
	}
}
