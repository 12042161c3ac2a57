/*
 * Confirmation for a VIN set or query, holding the VIN string exactly as it was built.
 */
package com.welvavex.api.protocol.base.data.device;

import com.welvavex.api.protocol.base.data.BoxConfirm;

/**
 * VIN查询设置应答
 */
public class VINSettingAndQueryR extends BoxConfirm {

	private String vin;

	public VINSettingAndQueryR(String vin) {
		this.vin = vin;
	}

	public String getVin() {
		return vin;
	}

}
