/*
 * Advances one slot per call and wraps around: index 2 with sum 3 gives 0. isChangeAdSource is
 * ignored.
 */
package com.xm.cmycontrol.mode

/**
 * 循环：每次取下一个，到末尾后回到第一个
 */
class LoopMode : IMode {
    override fun selectAdSource(
        index: Int,
        sum: Int,
        isChangeAdSource: Boolean,
        proportionalModeParameters: MutableList<String>
    ): Int {
        return if (sum == 0) 0 else (index + 1) % sum
    }
}
