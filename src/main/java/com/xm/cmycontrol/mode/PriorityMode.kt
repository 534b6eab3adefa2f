/*
 * Returns 0 unless a change is asked for; in that case, index 1 with sum 3 gives 2.
 */
package com.xm.cmycontrol.mode

/**
 * 优先级：总是第一个，换广告源时取下一个
 */
class PriorityMode : IMode {
    override fun selectAdSource(
        index: Int,
        sum: Int,
        isChangeAdSource: Boolean,
        proportionalModeParameters: MutableList<String>
    ): Int {
        return if (sum == 0) 0 else if (isChangeAdSource) (index + 1) % sum else 0
    }
}
