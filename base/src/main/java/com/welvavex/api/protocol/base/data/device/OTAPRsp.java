/*
 * Over-the-air upgrade response carrying one raw state code, reported as type OTAP_RSP; the code
 * is stored as given.
 */
package com.welvavex.api.protocol.base.data.device;

import com.welvavex.api.protocol.base.data.Message;

/**
 * OTA升级应答
 */
public class OTAPRsp extends Message {

	private int stateCode;

	public OTAPRsp(int stateCode) {
		this.stateCode = stateCode;
	}

	public int getStateCode() {
		return stateCode;
	}

	@Override
	public MessageType getMessageType() {
		return MessageType.OTAP_RSP;
	}

}
