/*
 * Loads a vivo splash ad and passes its lifecycle on to a SplashCallBack. init configures the
 * request from the ad id, an app title and a description, picks horizontal or vertical layout from
 * the activity's requested orientation, and starts the load. The SDK callbacks map dismissal,
 * failure and display to onAdClose, onAdFailed and onAdShow; a click is only logged.
 */
package com.ym.sdk.ymad.localad.vivo;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.xm.cmycontrol.callback.SplashCallBack;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.ymad.utils.Constants;

/**
 * vivo 开屏广告相关逻辑
 */
final class VIVOSplashAd implements SplashAdListener {
    private static final String TAG = Constants.TAG + ":VIVO-splash";
    private VivoSplashAd mSplashAd;
    private SplashCallBack adCallBack;

    /**
     * param must hold at least three entries: the ad id, the app title and the app description.
     */
    public void init(Activity activity, SplashCallBack adCallBack, String... param) {
        Log.e(TAG, "VIVO Splash init id = " + param[0]);
        this.adCallBack = adCallBack;
        // A title longer than 5 characters is cut to its first 4 characters plus "..", so
        // "ABCDEFG" becomes "ABCD..", while a 5-character title is kept as it is. The shortened
        // value is written back into param.
        if (param[1].length()>5) {
            param[1] = param[1].substring(0, 4) + "..";
        }
        SplashAdParams.Builder builder = new SplashAdParams.Builder(param[0]); // 代码位Id
        builder.setFetchTimeout(5000); // 设置广告最大请求时长
        builder.setAppTitle(param[1]); // 应用标题
        builder.setAppDesc(param[2]); // 应用描述

        // 横屏时使用横向开屏样式(2)，否则竖向(1)
        int orientation = activity.getRequestedOrientation();
        // Only these four landscape constants select the horizontal style; unspecified, sensor and
        // portrait values all fall through to 1.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
            builder.setSplashOrientation(2);
        } else {
            builder.setSplashOrientation(1);
        }
        SplashAdParams splashAdParams = builder.build();
        mSplashAd = new VivoSplashAd(activity, this, splashAdParams);
        mSplashAd.loadAd();
    }

    /**
     * 开屏广告被关闭时的回调处理
     */
    @Override
    public void onADDismissed() {
        LogUtil.e(TAG, "广告消失");
        adCallBack.onAdClose();
    }

    /**
     * 开屏广告展示失败的回调
     */
    @Override
    public void onNoAD(AdError adError) {
        LogUtil.e(TAG, "没有广告 " + adError.getErrorCode());
        adCallBack.onAdFailed();
    }

    /**
     * 开屏广告展示成功的回调
     */
    @Override
    public void onADPresent() {
        LogUtil.e(TAG, "开屏广告展示成功");
        adCallBack.onAdShow();
    }

    /**
     * 开屏广告被点击后的回调
     */
    @Override
    public void onADClicked() {
        // A click is only logged and is not forwarded to adCallBack.
        LogUtil.e(TAG, "开屏广告被点击");
    }
}
