/*
 * Picks an index at random, weighted by the parameters, and ignores both index and
 * isChangeAdSource.
 */
package com.xm.cmycontrol.mode

import kotlin.random.Random

/**
 * 比例：按比例参数（与广告源一一对应的权重）随机选取，没有有效权重时取第一个
 */
class ProportionalMode : IMode {
    override fun selectAdSource(
        index: Int,
        sum: Int,
        isChangeAdSource: Boolean,
        proportionalModeParameters: MutableList<String>
    ): Int {
        // Missing or non-numeric weights count as 0. For example, ["3", " 1 "] gives a total of 4;
        // draws of 0 to 2 return 0, and a draw of 3 returns 1.
        val weights = (0 until sum).map { proportionalModeParameters.getOrNull(it)?.trim()?.toIntOrNull() ?: 0 }
        var rest = weights.sum()
        if (rest <= 0) return 0
        rest = Random.nextInt(rest)
        weights.forEachIndexed { i, weight ->
            if (rest < weight) return i
            rest -= weight
        }
        return 0
    }
}
