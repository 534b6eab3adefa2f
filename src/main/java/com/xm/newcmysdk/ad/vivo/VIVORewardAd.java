/*
 * Adapts the vivo rewarded-video SDK to IRewardVideoAd and maps its VideoAdListener callbacks onto
 * AdLifecycle under source "v". init keeps the activity and creates the params builder. loadAd
 * builds and requests a new video ad, and showAd plays it on the stored activity. Load, playback,
 * frequency and network errors are all reported as onAdFailed with the string "null" as the code,
 * because those callbacks give only a message.
 */
package com.xm.newcmysdk.ad.vivo;

import android.app.Activity;
import android.util.Log;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.IRewardVideoAd;

public class VIVORewardAd implements IRewardVideoAd, VideoAdListener {
    private static final String TAG = Constants.TAG_VIVO_REWARD_VIDEO;
    private Activity mActivity;

    private VideoAdParams.Builder builder;
    private VivoVideoAd vivoVideoAd;
    private AdLifecycle adLifecycle;

    @Override
    public void init(Activity activity, AdLifecycle adLifecycle, String codeId) {
        this.adLifecycle = adLifecycle;
        this.mActivity = activity;
        builder = new VideoAdParams.Builder(codeId);
    }

    @Override
    public void loadAd() {
        vivoVideoAd = new VivoVideoAd(mActivity, builder.build(), this);
        vivoVideoAd.loadAd();
    }

    @Override
    public void showAd() {
        if (vivoVideoAd != null) {
            vivoVideoAd.showAd(mActivity);
        } else {
            // Unlike the other failure paths, a missing ad here is only logged, and AdLifecycle is
            // not told.
            Log.e(TAG, "本地没有vivo 激励广告");
        }
    }


    //广告加载成功
    @Override
    public void onAdLoad() {
        Log.e(TAG, "reward 加载成功!");
        adLifecycle.onAdReady(Constants.AD_SOURCE_NAME);
    }

    //广告加载失败
    @Override
    public void onAdFailed(String s) {
        Log.e(TAG, "reward 广告加载失败: ErrorMsg: " + s);
        adLifecycle.onAdFailed(Constants.AD_SOURCE_NAME, "null", s);
    }

    @Override
    public void onRequestLimit() {

    }

    //广告开始播放
    @Override
    public void onVideoStart() {
        Log.e(TAG, "reward 广告开始播放!");
        // The ad counts as shown when playback starts, not when it loads.
        adLifecycle.onAdShow(Constants.AD_SOURCE_NAME);
    }

    //广告播放完成
    @Override
    public void onVideoCompletion() {
        Log.e(TAG, "reward 广告播放完成!");
    }

    //广告播放关闭
    @Override
    public void onVideoClose(int i) {
        Log.e(TAG, "reward 广告关闭!");
        // Closing before completion reports the close first and then rewardFailed, so the caller
        // sees no reward for this view.
        adLifecycle.onAdClose(Constants.AD_SOURCE_NAME);
        adLifecycle.rewardFailed(Constants.AD_SOURCE_NAME);
    }

    //广告播放完成后关闭，发放奖励
    @Override
    public void onVideoCloseAfterComplete() {
        Log.e(TAG, "reward 广告播放成功，发放奖励!");
        // After a full play the reward is granted before the close is reported, which is the
        // reverse of the order in onVideoClose.
        adLifecycle.getReward(Constants.AD_SOURCE_NAME);
        adLifecycle.onAdClose(Constants.AD_SOURCE_NAME);
    }

    //广告播放错误
    @Override
    public void onVideoError(String s) {
        Log.e(TAG, "reward 视频播放出错: ErrorMsg: " + s);
        adLifecycle.onAdFailed(Constants.AD_SOURCE_NAME, "null", s);
    }

    //广告请求频繁
    @Override
    public void onFrequency() {
        Log.e(TAG, "onFrequency: 请求频繁");
        adLifecycle.onAdFailed(Constants.AD_SOURCE_NAME, "null", "请求频繁");
    }

    //网络异常
    @Override
    public void onNetError(String s) {
        Log.e(TAG, "reward 网络异常: ErrorMsg: " + s);
        adLifecycle.onAdFailed(Constants.AD_SOURCE_NAME, "null", s);
    }
}
