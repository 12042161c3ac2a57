/*
 * Heartbeat message carrying no data; it only reports type HEATBEAT.
 */
package com.welvavex.api.protocol.base.data;

/**
 * 心跳数据包
 */
public class HeatBeat extends Message {
	
	@Override
	public MessageType getMessageType() {
		return MessageType.HEATBEAT;
	}
	
}
