/*
 * Wraps the vivo interstitial SDK behind the INativeAd interface, which is how the router serves
 * the "native" slot. init must run first, because it creates the params builder that loadAd uses.
 * loadAd builds and requests a new ad on every call, and showAd only displays what loadAd made.
 * SDK callbacks go to AdLifecycle, with a shadow over the activity shown on display and removed on
 * click or close.
 */
package com.xm.newcmysdk.ad.vivo;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.INativeAd;

public class VIVOInterstitialAd implements INativeAd, IAdListener {
    private static final String TAG = Constants.TAG_VIVO_INTERSTITIAL;
    private Activity mActivity;
    InterstitialAdParams.Builder builder;
    private ImageView imageView;

    VivoInterstitialAd mVIVOInterstitialAd;

    private AdLifecycle adLifecycle;

    @Override
    public void init(Activity activity, AdLifecycle adLifecycle, String nativeId) {
        this.adLifecycle = adLifecycle;
        this.mActivity = activity;
        imageView = new ImageView(mActivity);
        builder = new InterstitialAdParams.Builder(nativeId);
    }

    @Override
    public void loadAd() {
        // Each call replaces any earlier ad object with a freshly built one and requests it.
        mVIVOInterstitialAd = new VivoInterstitialAd(mActivity, builder.build(), this);
        mVIVOInterstitialAd.load();
    }

    @Override
    public void showAd(ViewGroup container) {
        if (mVIVOInterstitialAd != null) {
            mVIVOInterstitialAd.showAd();
        } else {
            Log.e(TAG, "native 广告为空");
            adLifecycle.onAdFailed(Constants.AD_SOURCE_NAME, "null", Constants.AD_SOURCE_NAME + " native 广告为空");
        }
    }

    @Override
    public void onAdShow() {
        Log.e(TAG, "native 广告展示");
        adLifecycle.onAdShow(Constants.AD_SOURCE_NAME);
        ShadowManager.getInstance().showShadow(mActivity);
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        Log.e(TAG, "native 广告加载失败: ErrorMsg: " + error.getErrorMsg() + "  ErrorCode: " + error.getErrorCode());
        // A null message from the SDK is passed on as an empty string.
        String msg = "";
        if (error.getErrorMsg() != null) {
            msg = error.getErrorMsg();
        }
        adLifecycle.onAdFailed(Constants.AD_SOURCE_NAME, error.getErrorCode() + "", msg);
    }

    @Override
    public void onAdReady() {
        Log.e(TAG, "native 广告加载成功");
        adLifecycle.onAdReady(Constants.AD_SOURCE_NAME);
    }

    @Override
    public void onAdClick() {
        Log.e(TAG, "native 广告被点击");
        adLifecycle.onAdClick(Constants.AD_SOURCE_NAME);
        ShadowManager.getInstance().removeShadow(mActivity);
    }

    @Override
    public void onAdClosed() {
        Log.e(TAG, "native 广告关闭");
        adLifecycle.onAdClose(Constants.AD_SOURCE_NAME);
        ShadowManager.getInstance().removeShadow(mActivity);
    }
}
