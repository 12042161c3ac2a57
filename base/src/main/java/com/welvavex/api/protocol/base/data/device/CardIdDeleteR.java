/*
 * Confirmation for deleting a card ID.
 */
package com.welvavex.api.protocol.base.data.device;

import com.welvavex.api.protocol.base.command.CMDType;
import com.welvavex.api.protocol.base.data.BoxConfirm;

/**
 * 删除Card ID应答
 */
public class CardIdDeleteR extends BoxConfirm {
	
	private String cardId;
	
	/**
	 * Tags the inherited confirmation with command type DELETE_CARDID, so callers need not set it.
	 */
	public CardIdDeleteR(String cardId) {
		this.cardId = cardId;
		this.setCmdType(CMDType.DELETE_CARDID);
	}

	public String getCardId() {
		return cardId;
	}

}
