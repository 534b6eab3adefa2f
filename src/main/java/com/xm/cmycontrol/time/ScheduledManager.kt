/*
 * Runs delayed and repeating ad tasks on one shared pool of scheduler threads. Each ad type has a
 * flag that keeps at most one of its tasks pending. A scheduleX method sets the flag and submits
 * the task. The one-shot task clears the flag when it starts running. Plain schedule and
 * scheduleWithFixedDelay bypass the flags.
 */
package com.xm.cmycontrol.time

import com.xm.smallprograminterface.Log

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * 定时任务管理类
 */


object ScheduledManager {

    //用于控制同时调用schedule方法时只添加一次
    @JvmStatic
    var hasScheduleFullVideo: Boolean = false
    /**
     * Set by scheduleNative and cleared when NativeThread runs.
     */
    @JvmStatic
    var hasScheduleNative: Boolean = false
    /**
     * Set by scheduleRewardVideo and cleared when RewardVideoThread runs.
     */
    @JvmStatic
    var hasScheduleRewardVideo: Boolean = false
    /**
     * Set once by scheduleBannerAtFixedRate.
     */
    @JvmStatic
    var hasScheduleBanner: Boolean = false

    /**
     * Eight threads are shared by every ad type, so that tasks of different types can run at the
     * same time.
     */
    private val threadPools: ScheduledExecutorService = Executors.newScheduledThreadPool(8)

    /**
     * Runs the task once after the delay, in seconds by default, with no duplicate check.
     */
    fun schedule(thread: Runnable, delay: Long, timeUnit: TimeUnit = TimeUnit.SECONDS) {
        threadPools.schedule(thread, delay, timeUnit)
    }

    fun scheduleFullVideo(thread: Runnable, delay: Long, timeUnit: TimeUnit = TimeUnit.SECONDS) {
        // A second request before the pending task runs is dropped. For example, two calls in a
        // row produce only one run.
        if (hasScheduleFullVideo) {
            Log.e("CMY", "fullScreen 定时任务已经在线程池中了!!!")
            return
        }
        hasScheduleFullVideo = true
        schedule(thread, delay, timeUnit)
    }

    fun scheduleNative(thread: Runnable, delay: Long, timeUnit: TimeUnit = TimeUnit.SECONDS) {
        if (hasScheduleNative) {
            Log.e("CMY", "native 定时任务已经在线程池中了!!!")
            return
        }
        hasScheduleNative = true
        schedule(thread, delay, timeUnit)
    }

    fun scheduleRewardVideo(thread: Runnable, delay: Long, timeUnit: TimeUnit = TimeUnit.SECONDS) {
        if (hasScheduleRewardVideo) {
            Log.e("CMY", "reward 定时任务已经在线程池中了!!!")
            return
        }
        hasScheduleRewardVideo = true
        schedule(thread, delay, timeUnit)
    }

    /**
     * Repeats the task every period, counted from each start, after initDelay.
     */
    fun scheduleBannerAtFixedRate(
        thread: Runnable,
        period: Long,
        initDelay: Long = 0,
        timeUnit: TimeUnit = TimeUnit.SECONDS
    ) {
        // Nothing here resets this flag, so only the first call takes effect.
        if (hasScheduleBanner) {
            Log.e("CMY", "banner 定时任务已经在线程池中了!!!")
            return
        }
        hasScheduleBanner = true
        threadPools.scheduleAtFixedRate(
            thread,
            initDelay,
            period,
            timeUnit
        )
    }

    /**
     * The gap is counted from the end of one run to the start of the next, always in seconds, with
     * no duplicate guard.
     */
    fun scheduleWithFixedDelay(thread: Runnable, period: Long, initDelay: Long = 0) {
        threadPools.scheduleWithFixedDelay(
            thread,
            initDelay,
            period,
            TimeUnit.SECONDS
        )
    }

}
