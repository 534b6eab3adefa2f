package com.ym.sdk.ymad.control.adControl;

import android.app.Activity;
import android.widget.FrameLayout;

import com.xm.cmycontrol.callback.SplashCallBack;

/**
 * Description：按 ydk 选择的广告控制
 */
public interface AdControl {

	/**
	 * @param what     广告名，如 "RewardVideoAD"、"CPAD"、"ShowBanner"、"HideBanner"
	 * @param adUnitId 广告位
	 */
	void showAd(Activity activity, String what, String adUnitId);

	/**
	 * 是否开启定时广告
	 */
	boolean isShowTimeAd();

	/**
	 * The game hears the outcome only through callBack: show then close, or failed.
	 */
	void showSplashAd(Activity activity, FrameLayout container, SplashCallBack callBack);
}
