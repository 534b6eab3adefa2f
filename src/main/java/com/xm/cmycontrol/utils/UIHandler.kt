/*
 * Queues blocks on the main looper; even when called from the main thread, they run after the
 * current task.
 */
package com.xm.cmycontrol.utils

import android.os.Handler
import android.os.Looper

/**
 * 主线程任务
 */
object UIHandler {

    fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    fun postDelay(block: () -> Unit, delayMillis: Long) {
        Handler(Looper.getMainLooper()).postDelayed(block, delayMillis)
    }
}
