/*
 * Serializable base of the report messages; subclasses override getMessageType so handlers can
 * branch on the enum rather than on the class, and EventType is the value a Track stores as its
 * event.
 */
package com.welvavex.api.protocol.base.data;

import java.io.Serializable;

/**
 * 消息内容。消息基类。
 */
public class Message implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
     * 消息类型定义
     */
    public enum MessageType {
        LOCATION,
        DSS_DATA,
        BOX_CONFIRM,
        HEATBEAT,
        IO_UNIT,
        LOGIN,
        AUTHENTICATION,
        BRUSH_CARD,
        DEVICE_EXECUTION_STATUS,
        CAN_DATA,
        OTAP_RSP,
        UNSPECIFIED
    }
    
    public enum EventType {
    	AUTO_UPLOAD,
    	IG_ON,
    	IG_OFF,
    	POWER_ON,
    	POWER_OFF,
    	IDLE_BEGIN,
    	IDLE_END,
    	SOS,
    	CUT_OFF_ALERT,
    	EXCESSIVE_SPEED,
    	DOOR_NOT_CLOSED,
    	CRASH, 
    	CRASH_END,
    	UNKNOWN
    }
    
    

    /**
     * 
     * @return 获取消息类型
     */
    public MessageType getMessageType() {
        // Default for a message that does not override it.
        return MessageType.UNSPECIFIED;
    }

}
