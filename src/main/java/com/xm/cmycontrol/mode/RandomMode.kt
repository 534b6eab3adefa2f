/*
 * Makes a uniform pick from 0 until sum; it may repeat the current index even when a change is
 * asked for.
 */
package com.xm.cmycontrol.mode

import kotlin.random.Random

/**
 * 随机：等概率选取
 */
class RandomMode : IMode {
    override fun selectAdSource(
        index: Int,
        sum: Int,
        isChangeAdSource: Boolean,
        proportionalModeParameters: MutableList<String>
    ): Int {
        return if (sum == 0) 0 else Random.nextInt(sum)
    }
}
