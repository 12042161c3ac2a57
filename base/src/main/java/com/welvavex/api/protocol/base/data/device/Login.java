/*
 * Driver login report fixed at construction with card ID, GMT time and device local time; it
 * reports type LOGIN.
 */
package com.welvavex.api.protocol.base.data.device;

import com.welvavex.api.protocol.base.data.Message;

/**
 * 驾驶员登录信息上报
 */
public class Login extends Message {

	private String cardId;
	/** 格林威治时间 */
	private long time;
	/** 设备本地时间 */
	private String localTime;

	/**
	 * Stores the values unchanged, with no parsing or checks.
	 */
	public Login(String cardId, long time, String localTime) {
		this.cardId = cardId;
		this.time = time;
		this.localTime = localTime;
	}

	public String getCardId() {
		return cardId;
	}

	public long getTime() {
		return time;
	}

	public String getLocalTime() {
		return localTime;
	}

	@Override
	public MessageType getMessageType() {
		return MessageType.LOGIN;
	}

}
