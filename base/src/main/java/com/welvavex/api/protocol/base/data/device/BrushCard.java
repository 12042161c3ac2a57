/*
 * Card-swipe report fixed at construction with card ID, lock state, execution status and both
 * timestamps; it reports type BRUSH_CARD.
 */
package com.welvavex.api.protocol.base.data.device;

import com.welvavex.api.protocol.base.data.Message;

/**
 * 刷卡信息上报
 */
public class BrushCard extends Message {

	private String cardId;
	private int lockState;
	private int executionStatus;
	/** 格林威治时间 */
	private long time;
	/** 设备本地时间 */
	private String localTime;

	/**
	 * lockState and executionStatus are stored as raw ints exactly as passed, so their meaning
	 * lies with whoever decodes the device frame.
	 */
	public BrushCard(String cardId, int lockState, int executionStatus, long time, String localTime) {
		this.cardId = cardId;
		this.lockState = lockState;
		this.executionStatus = executionStatus;
		this.time = time;
		this.localTime = localTime;
	}

	public String getCardId() {
		return cardId;
	}

	public int getLockState() {
		return lockState;
	}

	public int getExecutionStatus() {
		return executionStatus;
	}

	public long getTime() {
		return time;
	}

	public String getLocalTime() {
		return localTime;
	}

	@Override
	public MessageType getMessageType() {
		return MessageType.BRUSH_CARD;
	}

}
