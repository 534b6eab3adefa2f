/*
 * Maps a one-letter mode code to an ad-source selection strategy and forwards selection calls to
 * it. Callers must call selectMode before selectAdSource; until then, or after an unknown code,
 * selection returns 0.
 */
package com.xm.cmycontrol.mode

//优先级
const val MODE_PRIORITY = "a"

//循环
const val MODE_LOOP = "b"

//随机
const val MODE_RANDOM = "c"


//比例
const val MODE_PROPORTIONAL = "d"

class ModeContext {

    private var adMode: IMode? = null

    fun selectMode(mode: String) {
        adMode = when (mode) {
            MODE_PRIORITY -> {
                PriorityMode()
            }

            MODE_LOOP -> {
                LoopMode()
            }

            MODE_RANDOM -> {
                RandomMode()
            }

            MODE_PROPORTIONAL -> {
                ProportionalMode()
            }

            else -> {
                // An unknown code clears any earlier strategy, so later selections fall back to 0.
                null
            }
        }
    }

    fun selectAdSource(
        index: Int,
        sum: Int,
        proportionalModeParameters: MutableList<String>,
        isChangeAdSource: Boolean = false
    ): Int {
        // The flag is passed before the parameter list, unlike this method's own argument order.
        return adMode?.selectAdSource(
            index,
            sum,
            isChangeAdSource,
            proportionalModeParameters
        ) ?: 0
    }
}
