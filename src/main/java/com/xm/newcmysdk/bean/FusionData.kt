/*
 * One ad type's scheme from the loaded data. CMY.setUp reads keyList as the source order,
 * valueList[0] as the mode name, valueList[1] as the interval in seconds, and the weights.
 */
package com.xm.newcmysdk.bean

/**
 * 一类广告的方案
 *
 * @param keyList 广告源标识
 * @param valueList 模式，定时任务时间间隔（秒）
 */
class FusionData(val keyList: List<String>, val valueList: List<String>) {
    var ac: String? = null
    var cp: String? = null
    var naId: String? = null
    var gdtId: String? = null
    var hlId: String? = null
    var ksId: String? = null
    var smId: String? = null
    var oppoId: String? = null
    var proportionalModeParameters: List<String> = listOf() //比例模式的权重

    override fun toString(): String {
        return "FusionData(keyList=$keyList, valueList=$valueList, ac=$ac, cp=$cp, p=$proportionalModeParameters)"
    }
}
