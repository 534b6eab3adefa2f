/*
 * Loads and plays a vivo rewarded video and reports the result to a LocalRewardCallback. init must
 * run first, because showAd needs the stored activity and parameter builder. Each showAd builds a
 * fresh VivoVideoAd. A successful load triggers playback after a short delay, and then exactly one
 * SDK callback decides between getReward and rewardFailed.
 */
package com.ym.sdk.ymad.localad.vivo;

import android.app.Activity;
import android.util.Log;
import android.view.WindowManager;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.ymad.callback.LocalRewardCallback;
import com.ym.sdk.ymad.utils.Constants;
import com.ym.sdk.ymad.utils.UIHandler;

/**
 * vivo 视频广告相关逻辑
 */
final class VIVORewardVideoAd implements VideoAdListener {
    private static final String TAG = Constants.TAG + ":VIVO-reward";
    private VivoVideoAd mVideoAd;
    private VideoAdParams.Builder builder;
    private Activity mActivity;
    private LocalRewardCallback callBack;

    public void init(Activity activity, String id) {
        Log.e(TAG, "VIVO Reward init id = " + id);
        mActivity = activity;
        // Sets hardware acceleration on the hosting window, the same window the video is later
        // shown from.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        builder = new VideoAdParams.Builder(id);
    }

    /**
     * Calling showAd again replaces both the video ad and the callback, so results from an earlier
     * load reach the newest callback.
     */
    public void showAd(LocalRewardCallback callBack) {
        Log.e(TAG, "loadAd: ");
        mVideoAd = new VivoVideoAd(mActivity, builder.build(), this);
        this.callBack = callBack;
        mVideoAd.loadAd();
    }

    // 调用VivoVideoAd实例的show方法播放视频
    private void playVideoAd() {
        if (mVideoAd != null) {
            mVideoAd.showAd(mActivity);
        } else {
            Log.d(TAG, "本地没有 vivo 激励广告");
        }
    }

    @Override
    public void onAdLoad() {
        LogUtil.e(TAG, "广告请求成功");
        // 调用VivoVideoAd实例的show方法播放视频
        UIHandler.delayRunnable(() -> playVideoAd(), 200L);
    }

    @Override
    public void onAdFailed(String msg) {
        LogUtil.e(TAG, "广告请求失败" + msg);
        this.callBack.rewardFailed();
    }

    @Override
    public void onVideoStart() {
        LogUtil.e(TAG, "视频开始播放!");
    }

    @Override
    public void onVideoCompletion() {
        // Finishing playback does not grant the reward by itself; that waits for
        // onVideoCloseAfterComplete.
        LogUtil.e(TAG, "视频播放完成!");
    }

    @Override
    public void onVideoClose(int position) {
        LogUtil.e(TAG, "视频播放被用户中断!" + position);
        // Closing the video before it completes counts as a failure, and position is only logged.
        this.callBack.rewardFailed();
    }

    @Override
    public void onVideoCloseAfterComplete() {
        LogUtil.e(TAG, "视频播放完成回到游戏界面, 开始发放奖励!");
        // This is the only callback that grants the reward.
        this.callBack.getReward();
    }

    @Override
    public void onVideoError(String msg) {
        LogUtil.e(TAG, "视频播放错误!" + msg);
        this.callBack.rewardFailed();
    }

    @Override
    public void onFrequency() {
        LogUtil.e(TAG, "广告请求过于频繁!");
        this.callBack.rewardFailed();
    }

    @Override
    public void onNetError(String msg) {
        LogUtil.e(TAG, "网络错误！" + msg);
        this.callBack.rewardFailed();
    }

    @Override
    public void onRequestLimit() {
        LogUtil.e(TAG, "广告请求限制！");
        this.callBack.rewardFailed();
    }
}
