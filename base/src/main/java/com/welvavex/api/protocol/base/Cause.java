/*
 * Lists failure reasons a protocol result can carry; UNKNOWN covers causes that cannot be
 * recognised and UNSUPPORT an unsupported command.
 */
package com.welvavex.api.protocol.base;

public enum Cause {
    /**
     * 未知无法识别的原因
     */
    UNKNOWN,

    /**
     * 不支持的指令
     */
    UNSUPPORT,

    /**
     * The packet send by PPS
     */
    PPS_ERROR,

    TIMEOUT,

    KEY_ERROR,

    WRITE_ERR,

    ERR_REMOVE,

    ERR_CATCH,

    ERR_ALARM,

    ERR_DOORL,

    ERR_UNARM,

    ERR_TAP,

    ERR_BRAKE,

    ERR_IGON,

    ERR_DRIVING
}
