/*
 * Confirmation for an odometer query; the reading is boxed, so it may be null when none was
 * supplied.
 */
package com.welvavex.api.protocol.base.data.device;

import com.welvavex.api.protocol.base.data.BoxConfirm;

/**
 * 里程查询应答
 */
public class OdometerQueryR extends BoxConfirm {

	private Integer odometer;

	public OdometerQueryR(Integer odometer) {
		this.odometer = odometer;
	}

	public Integer getOdometer() {
		return odometer;
	}

}
