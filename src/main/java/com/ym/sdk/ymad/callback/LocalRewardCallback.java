/*
 * Reports a rewarded video's outcome: reward granted, or reward failed.
 */
package com.ym.sdk.ymad.callback;

/**
 * 本地激励视频回调
 */
public interface LocalRewardCallback {

	void getReward();

	void rewardFailed();
}
