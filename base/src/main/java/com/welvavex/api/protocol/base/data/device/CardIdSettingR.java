/*
 * Confirmation for adding a card ID.
 */
package com.welvavex.api.protocol.base.data.device;

import com.welvavex.api.protocol.base.command.CMDType;
import com.welvavex.api.protocol.base.data.BoxConfirm;

/**
 * 增加Card ID应答
 */
public class CardIdSettingR extends BoxConfirm {
	
	private String cardId;
	
	/**
	 * Tags the inherited confirmation with command type SET_CARDID, so callers need not set it.
	 */
	public CardIdSettingR(String cardId) {
		this.cardId = cardId;
		this.setCmdType(CMDType.SET_CARDID);
	}

	public String getCardId() {
		return cardId;
	}

}
