/*
 * Confirmation that maps admin card slot indexes to card IDs.
 */
package com.welvavex.api.protocol.base.data.device;

import com.welvavex.api.protocol.base.data.BoxConfirm;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 管理员卡查询设置应答
 */
public class AdminCardSettingAndQueryR extends BoxConfirm {

	/**
	 * A repeated index replaces the earlier card; ConcurrentHashMap rejects null, so a null cardId
	 * throws NullPointerException.
	 */
	private Map<Integer, String> adminCardSequence = new ConcurrentHashMap<Integer, String>();

	/**
	 * Returns this so calls chain.
	 */
	public AdminCardSettingAndQueryR setAdminCardIndexValue(int index, String cardId) {
		adminCardSequence.put(index, cardId);
		return this;
	}

	public String getAdminCardIndexValue(int index) {
		return adminCardSequence.get(index);
	}
	
	public Map<Integer, String> getAdminCardSequence() {
		return adminCardSequence;
	}

}
