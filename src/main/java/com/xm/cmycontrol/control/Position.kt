package com.xm.cmycontrol.control

/**
 * 广告容器的外边距
 */
class Position(
    var marginLeft: Int = 0,
    var marginTop: Int = 0,
    var marginRight: Int = 0,
    var marginBottom: Int = 0
)
