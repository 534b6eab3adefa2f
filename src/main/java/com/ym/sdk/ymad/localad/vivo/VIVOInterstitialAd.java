/*
 * Loads a VIVO interstitial on request and shows it as soon as the SDK reports it ready. Each
 * showInterstitial call creates a new VivoInterstitialAd with this object as listener and
 * overwrites the field. Failures are only logged and not retried.
 */
package com.ym.sdk.ymad.localad.vivo;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.ym.sdk.ymad.utils.Constants;

final class VIVOInterstitialAd implements IAdListener {

	private static final String TAG = Constants.TAG + ":VIVO-interstitial";

	private VivoInterstitialAd mVivoInterstitialAd;

	public void showInterstitial(Activity activity, String posId) {
		Log.e(TAG, "VIVO showInterstitial id = " + posId);
		InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(posId);
		mVivoInterstitialAd = new VivoInterstitialAd(activity, builder.build(), this);
		mVivoInterstitialAd.load();
	}

	@Override
	public void onAdShow() {
		Log.e(TAG, "广告展示成功");
	}

	@Override
	public void onAdFailed(VivoAdError vivoAdError) {
		Log.e(TAG, "广告加载失败: " + vivoAdError.getErrorCode() + " , " + vivoAdError.getErrorMsg());
	}

	@Override
	public void onAdReady() {
		Log.e(TAG, "广告加载成功!");
		if (mVivoInterstitialAd != null) {
			// Shows the ad held in the field, which is the newest one if showInterstitial ran
			// again before this ad became ready.
			mVivoInterstitialAd.showAd();
		}
	}

	@Override
	public void onAdClick() {
		Log.e(TAG, "广告被点击！");
	}

	@Override
	public void onAdClosed() {
		Log.e(TAG, "广告关闭！");
	}
}
