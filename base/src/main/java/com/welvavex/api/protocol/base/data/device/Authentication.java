/*
 * Card-verification report fixed at construction: card ID, GMT time and device local time, with no
 * setters, reported as type AUTHENTICATION.
 */
package com.welvavex.api.protocol.base.data.device;

import com.welvavex.api.protocol.base.data.Message;

/**
 * 验证卡信息上报
 */
public class Authentication extends Message {

	private String cardId;
	/** 格林威治时间 */
	private long time;
	/** 设备本地时间 */
	private String localTime;

	/**
	 * Values are kept as given; nothing is parsed or checked.
	 */
	public Authentication(String cardId, long time, String localTime) {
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
		return MessageType.AUTHENTICATION;
	}

}
