/*
 * Tells the game whether a reward video earned its reward.
 */
package com.xm.cmycontrol.callback

/**
 * 激励视频回调
 */
interface RewardCallBack {
    fun getReward()

    fun rewardFailed()
}
