/*
 * Provides one process-wide ILocalAd facade. It loads the OPPO or VIVO implementation by class
 * name according to the channel, then forwards every ad call to it. factory must run before any
 * other call, because all forwarding methods use mLocalAd directly.
 */
package com.ym.sdk.ymad.localad;

import android.app.Activity;
import android.content.Context;

import com.xm.cmycontrol.callback.SplashCallBack;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.ymad.callback.LocalRewardCallback;
import com.ym.sdk.ymad.utils.Constants;

public class LocalAdManager {

	private static final LocalAdManager instance = new LocalAdManager();

	private ILocalAd mLocalAd;

	/**
	 * Set before the SDK call, so init runs at most once per process even if it fails or is called
	 * again with another appId.
	 */
	private boolean isInit = false;

	private LocalAdManager() {

	}

	public static LocalAdManager getInstance() {
		return instance;
	}

	/**
	 * 本地广告的上下文初始化
	 *
	 * @param channel 渠道
	 */
	public void factory(String channel) {
		// Any other channel leaves path empty, so Class.forName throws, the exception is only
		// printed, and mLocalAd keeps its earlier value, null on a first call.
		String path = "";
		if (channel.contains("ym_oppoad")) {
			path = "com.ym.sdk.ymad.localad.oppo.OPPOAd";
		} else if (channel.equals("ym_vivoad")) {
			path = "com.ym.sdk.ymad.localad.vivo.VIVOAd";
		}
		try {
			mLocalAd = (ILocalAd) Class.forName(path).newInstance();
		} catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
			e.printStackTrace();
		}
	}

	public void init(Context context, String appId) {
		if (!isInit) {
			isInit = true;
			mLocalAd.init(context, appId);
		}
	}

	public void showSplash(Activity activity, SplashCallBack callBack, String... posIds) {
		LogUtil.e(Constants.TAG, mLocalAd.toString());
		mLocalAd.showSplash(activity, callBack, posIds);
	}

	public void showBanner(Activity activity, String posId, boolean isTop) {
		mLocalAd.showBanner(activity, posId, isTop);
	}

	public void hideBanner() {
		mLocalAd.hideBanner();
	}

	public void showInsert(Activity activity, String posId) {
		mLocalAd.showInsert(activity, posId);
	}

	public void showNative(Activity activity, String posId) {
		mLocalAd.showNative(activity, posId);
	}

	public void showFullVideo() {
		mLocalAd.showFullVideo();
	}

	public void initRewardVideo(Activity activity, String posId) {
		mLocalAd.initRewardVideo(activity, posId);
	}

	public void showRewardVideo(LocalRewardCallback callback) {
		mLocalAd.showRewardVideo(callback);
	}
}
