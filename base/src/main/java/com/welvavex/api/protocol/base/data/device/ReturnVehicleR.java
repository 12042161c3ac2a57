/*
 * Confirmation of an admin vehicle return, holding only the card ID it was built with.
 */
package com.welvavex.api.protocol.base.data.device;

import com.welvavex.api.protocol.base.data.BoxConfirm;

/**
 * 管理员回场应答
 */
public class ReturnVehicleR extends BoxConfirm {

	private String cardId;

	public ReturnVehicleR(String cardId) {
		this.cardId = cardId;
	}

	public String getCardId() {
		return cardId;
	}

}
