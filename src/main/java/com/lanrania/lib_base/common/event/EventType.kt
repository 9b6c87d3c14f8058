/*
 * Integer event codes shared across modules as compile-time constants.
 */
package com.lanrania.lib_base.common.event

/**
 * 定义常量类型
 */
object EventType {

    const val EXIT_LOGIN = 0x3

    /**
     * 支付回调
     */
    const val PAY_RET = 0x4

    /**
     * 重置次数
     */
    const val RESET = 0x5

}
