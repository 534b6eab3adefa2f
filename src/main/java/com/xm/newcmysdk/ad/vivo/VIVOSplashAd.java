/*
 * Requests and shows vivo splash ads and forwards SplashAdListener callbacks to AdLifecycle under
 * source "v". init stores the slot id. loadAd does nothing, so both the request and the display
 * start in showAd. showAd swaps in the given activity and calls fetchSplashAD, which builds the
 * params and loads the ad.
 */
package com.xm.newcmysdk.ad.vivo;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.ViewGroup;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.ISplashAd;
import com.xm.cmycontrol.utils.AppUtils;

public class VIVOSplashAd implements ISplashAd, SplashAdListener {
    private static String TAG = Constants.TAG_VIVO_SPLASH;
    /**
     * Fetch timeout handed to setFetchTimeout when the splash params are built.
     */
    private static final int AD_TIME_OUT = 5000;

    private Activity mActivity;
    private VivoSplashAd vivoSplashAd;

    private String splashId = "";

    private AdLifecycle adLifecycle;

    @Override
    public void init(Activity activity, AdLifecycle adLifecycle, String splashId) {
        Log.e(TAG, "VIVO Splash Id: " + splashId);
        this.adLifecycle = adLifecycle;
        this.mActivity = activity;
        this.splashId = splashId;
    }

    /**
     * 请求开屏广告
     */
    private void fetchSplashAD(Activity activity, ViewGroup container) {
        SplashAdParams.Builder splashBuilder = new SplashAdParams.Builder(splashId);
        splashBuilder.setFetchTimeout(AD_TIME_OUT);  //设置超时时长
        String appName = AppUtils.getAppName(mActivity);
        // Names longer than five characters are cut to their first four plus "..". A
        // seven-character name "ABCDEFG" becomes "ABCD..", while a five-character name is kept
        // whole.
        if (appName.length() > 5) {
            appName = appName.substring(0, 4) + "..";
        }

        splashBuilder.setAppTitle(appName);
        splashBuilder.setAppDesc(AppUtils.getAppVersion(mActivity));

        // Only the exact SCREEN_ORIENTATION_LANDSCAPE value selects landscape (2). Every other
        // requested orientation, including unspecified or sensor landscape, falls to portrait (1).
        if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            splashBuilder.setSplashOrientation(2);//开屏方向设置为横屏
        } else {
            splashBuilder.setSplashOrientation(1);//开屏方向设置为竖屏
        }

        vivoSplashAd = new VivoSplashAd(activity, this, splashBuilder.build());//创建开屏广告实例
        vivoSplashAd.loadAd();//发起广告请求
    }

    /**
     * 广告展示完成或者广告被关闭/跳过
     */
    @Override
    public void onADDismissed() {
        Log.e(TAG, "splash 广告关闭！");
        adLifecycle.onAdClose(Constants.AD_SOURCE_NAME);
    }

    /**
     * 广告加载失败，错误码参考AdError类
     */
    @Override
    public void onNoAD(AdError vivoAdError) {
        Log.e(TAG, "splash 广告加载失败，ErrorMsg: " + vivoAdError.getErrorMsg() + "  ErrorCode: " + vivoAdError.getErrorCode());
        // The ad is closed only if an instance was created. The failure then goes to AdLifecycle,
        // with its numeric code turned into a string.
        if (vivoSplashAd != null) {
            vivoSplashAd.close();//关闭广告
        }
        adLifecycle.onAdFailed(Constants.AD_SOURCE_NAME, vivoAdError.getErrorCode() + "", vivoAdError.getErrorMsg());
    }

    /**
     * 广告展示成功
     */
    @Override
    public void onADPresent() {
        Log.e(TAG, "splash 广告展示成功");
        adLifecycle.onAdShow(Constants.AD_SOURCE_NAME);
    }

    /**
     * 广告被点击
     */
    @Override
    public void onADClicked() {
        Log.e(TAG, "splash 广告被点击");
        adLifecycle.onAdClick(Constants.AD_SOURCE_NAME);
    }

    @Override
    public void loadAd() {
    }

    @Override
    public void showAd(Activity activity, ViewGroup container) {
        this.mActivity = activity;
        fetchSplashAD(activity, container);
    }
}
