@file:JvmName("ModeContextKt")

package com.xm.cmycontrol.mode

//优先级
const val MODE_PRIORITY = "a"

//循环
const val MODE_LOOP = "b"

//随机
const val MODE_RANDOM = "c"


//比例
const val MODE_PROPORTIONAL = "d"
