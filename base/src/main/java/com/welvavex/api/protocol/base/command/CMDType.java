package com.welvavex.api.protocol.base.command;

/**
 * Names the kinds of command a Command subclass reports through getCmdType, from location and
 * network settings to locking, card management and queries; UNKNOWN is the last constant.
 */
public enum CMDType {
    /**
     * 	激发单次位置
     */
    SINGLE_LOCATION,

    /**
     * 设置IP、端口
     */
    SET_IP_PORT,

    /**
     * 设置APN
     */
    SET_APN,

    /**
     * 主动上报时间间隔配置
     */
    SET_ACTIVE_INTERVAL,

    /**
     * 报警车速设定
     */
    SET_SPEED_LIMIT,

    /**
     * 短信中心号码配置
     */
    SET_SMS_SERVICE_CENTER,

    /**
     * OBD输出启动配置
     */
    SET_OBD_ENABLED,

    /**
     * 里程信息配置
     */
    SET_ODOMETER,

    /**
     * 里程信息查询
     */
    QUERY_ODOMETER,

    /**
     * 经过验证的电话号码配置
     */
    SET_AUTHORIZED_TELEPHONES,

    /**
     * Returned by the Lock command; UnLock returns UNLOCK.
     */
    LOCK,

    UNLOCK,

    LOGIN_R,

    AUTHENTICATION_R,

    RETURN_VEHICLE,

    SET_CARDID,

    DELETE_CARDID,

    SET_ADMIN_CARDID,

    QUERY_ADMIN_CARDID,

    DELETE_ADMIN_CARDID,

    SET_VIN,

    QUERY_VIN,

    SEARCH_VEHICLE,

    QUERY_ELECTRICITY_CHARGESTATE,

    QUERY_RESIDUAL_FUEL,

    /**
     * Returned by ActiveIntervalOfCANSetting, and the next constant by ActiveIntervalOfIOUnit.
     */
    SET_ACTIVE_INTERVAL_OF_CAN,

    SET_ACTIVE_INTERVAL_OF_IOUNIT,

    /**
     * 下发配置文件
     * */
    OTAP_CFG,

    UNKNOWN
}
