/*
 * Holds three VIVO ad-control variants. VIVO404Control gives its base class the VIVO app, splash,
 * banner, reward and insert IDs, with empty native and full-video IDs, and maps ad names to show
 * and hide calls. VIVO99AdControl builds one VIVO AdParameter per slot and answers reward requests
 * at once when no reward ID is set. It also waits 1.5 seconds on the main looper before showing
 * insert and splash ads. VIVO103AdControl works like VIVO99AdControl but returns false from
 * isShowTimeAd.
 */
package com.ym.sdk.ymad.control.adControl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.xm.cmycontrol.AdParameter;
import com.xm.cmycontrol.callback.SplashCallBack;
import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.ymad.CMY;
import com.ym.sdk.ymad.utils.Constants;

final class VIVOAdControl {

	static final class VIVO404Control extends Base404AdControl implements AdControl {

		@Override
		protected String initAppID() {
			return Constants.VIVO_APP_ID;
		}

		@Override
		protected String initSplashID() {return Constants.VIVO_SPLASH_ID;}

		@Override
		protected String initBannerID() {return Constants.VIVO_BANNER_ID;}

		@Override
		protected String initNativeID() {
			return "";
		}

		@Override
		protected String initRewardVideoID() {
			return Constants.VIVO_REWARD_ID;
		}

		@Override
		protected String initInsertID() {
			return Constants.VIVO_INSERT_ID;
		}

		@Override
		protected String initFullVideoID() {return "";}

		/**
		 * Set on the first CPAD or NativeStartAD request and never reset, so each instance shows
		 * the insert ad only once and ignores later requests.
		 */
		private boolean isShowCPAD = false;

		@Override
		public void showAd(Activity activity, String what, String adUnitId) {
			// "RewardVideoAD" plays the reward video. "ShowBanner" and "BannerStartAD" show the
			// banner, and "HideBanner" and "BannerEndAD" hide it. Other names are ignored.
			switch (what) {
				case "RewardVideoAD":
					showRewardVideo();
					break;
				case "CPAD":
				case "NativeStartAD":
					if (!isShowCPAD) {
						isShowCPAD = true;
						showInsert(activity);
					}
					break;
				case "ShowBanner":
				case "BannerStartAD":
					showBanner(activity);
					break;
				case "HideBanner":
				case "BannerEndAD":
					hideBanner();
					break;
			}
		}

		@Override
		public boolean isShowTimeAd() {
			return false;
		}
	}

	static class VIVO99AdControl extends BasePlayAllAdControl {

		@Override
		protected AdParameter initSplashParameter() {
			return new AdParameter.Builder().setVIVOAdParameter(Constants.VIVO_SPLASH_ID)
					.build();
		}

		@Override
		protected AdParameter initBannerParameter() {
			return new AdParameter.Builder().setVIVOAdParameter(Constants.VIVO_BANNER_ID)
					.build();
		}

		@Override
		protected AdParameter initNativeParameter() {
			// The native slot is built from the VIVO insert ID.
			return new AdParameter.Builder().setVIVOAdParameter(Constants.VIVO_INSERT_ID)
					.build();
		}

		@Override
		protected AdParameter initRewardParameter() {
			return new AdParameter.Builder().setVIVOAdParameter(Constants.VIVO_REWARD_ID)
					.build();
		}

		/**
		 * This channel has no full-video slot, so the parameter is null.
		 */
		@Override
		protected AdParameter initFullParameter() {return null;}

		@Override
		public boolean isShowTimeAd() {
			return true;
		}

		@Override
		public void showAd(Activity activity, String what, String adUnitId) {
			// A reward request with an empty VIVO reward ID never reaches the base class; it
			// reports result code 11 with a no-ad message instead.
			if("RewardVideoAD".equals(what) && TextUtils.isEmpty(Constants.VIVO_REWARD_ID)){
				YMSDK.getInstance().onResult(11,"抱歉暂无广告");
				return;
			}
			if("CPAD".equals(what) || "NativeStartAD".equals(what)){
				// Insert requests wait 1500 ms on the main thread before showCPAD runs; every
				// other name goes to the base class unchanged.
				new Handler(Looper.getMainLooper()).postDelayed(()->{
					LogUtil.e(TAG,"延时1.5S");
					showCPAD(activity,adUnitId);
				},1500);
			}else{
				super.showAd(activity, what, adUnitId);
			}
		}

		@Override
		public void showSplashAd(Activity activity, FrameLayout container, SplashCallBack callBack) {
			if (initSplashParameter() == null) {
				LogUtil.e(TAG, "开屏广告参数为空！！不展示开屏");
				return;
			}
			// The lambda builds the splash parameter again, so the null check above and the shown
			// ad use separate instances.
			new Handler(Looper.getMainLooper()).postDelayed(()->
					CMY.getInstance().showSplash(activity, initSplashParameter(), container, callBack),1500);
		}
	}

	/**
	 * Inherits all VIVO99AdControl behaviour, including the delays and the reward check; only
	 * isShowTimeAd differs.
	 */
	static final class VIVO103AdControl extends VIVO99AdControl {
		@Override
		public boolean isShowTimeAd() {
			return false;
		}
	}
}
