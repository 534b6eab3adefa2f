package com.xm.cmycontrol.mode

/**
 * 广告源选择模式
 */
interface IMode {
    /**
     * @param index 当前广告源序号
     * @param sum 广告源总数
     * @return 选中的广告源序号，sum 为 0 时为 0
     */
    fun selectAdSource(
        index: Int,
        sum: Int,
        isChangeAdSource: Boolean,
        proportionalModeParameters: MutableList<String>
    ): Int
}
