/*
 * Implements ILocalAd for VIVO by passing each call to one of five per-format helpers owned by
 * this instance: splash, banner, interstitial, native and reward video. init starts the VIVO ad
 * SDK with the app ID and turns off its logging. initRewardVideo and showRewardVideo use the same
 * reward helper, and showFullVideo does nothing.
 */
package com.ym.sdk.ymad.localad.vivo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;
import com.xm.cmycontrol.callback.SplashCallBack;
import com.ym.sdk.ymad.callback.LocalRewardCallback;
import com.ym.sdk.ymad.localad.ILocalAd;
import com.ym.sdk.ymad.utils.Constants;

/**
 * Description：VIVO 的一些广告展示
 */
public class VIVOAd implements ILocalAd {

	private VIVOSplashAd vivoSplashAd = new VIVOSplashAd();
	private VIVORewardVideoAd vivoRewardVideoAd = new VIVORewardVideoAd();
	private VIVONativeAd vivoNativeAd = new VIVONativeAd();
	private VIVOInterstitialAd vivoInterstitialAd = new VIVOInterstitialAd();
	private VIVOBannerAd vivoBannerAd = new VIVOBannerAd();

	@Override
	public void init(Context context, String appId) {
		Log.e(Constants.TAG, "VIVO sdk init");
		// The context is cast to Application, so the caller must pass the application context; an
		// Activity fails the cast with ClassCastException.
		VivoAdManager.getInstance().init((Application) context, appId);
		VOpenLog.setEnableLog(false);
	}

	@Override
	public void showSplash(Activity activity, SplashCallBack callBack, String... posIds) {
		vivoSplashAd.init(activity,callBack,posIds);
	}

	@Override
	public void showBanner(Activity activity, String posId, boolean isTop) {
		// Each banner request runs the helper's full init, which replaces the container and
		// requests a new banner.
		vivoBannerAd.init(activity, posId, isTop);
	}

	@Override
	public void hideBanner() {
		vivoBannerAd.hideBanner();
	}

	@Override
	public void showInsert(Activity activity, String posId) {
		// Each call loads a new interstitial, and the helper shows it when it is ready.
		vivoInterstitialAd.showInterstitial(activity, posId);
	}

	@Override
	public void showNative(Activity activity, String posId) {
		vivoNativeAd.showNative(activity, posId);
	}

	@Override
	public void showFullVideo() {
	}

	@Override
	public void initRewardVideo(Activity activity, String posId) {
		vivoRewardVideoAd.init(activity, posId);
	}

	@Override
	public void showRewardVideo(LocalRewardCallback callback) {
		vivoRewardVideoAd.showAd(callback);
	}
}
