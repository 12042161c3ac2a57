/*
 * Confirmation for a battery-level and charging-state query.
 */
package com.welvavex.api.protocol.base.data.device;

import com.welvavex.api.protocol.base.data.BoxConfirm;

/**
 * 电量及充电状态查询应答
 */
public class ElectricityAndChargeStateQueryR extends BoxConfirm {

	private boolean charge;
	/**
	 * Boxed, so it may be null when no level was supplied; charge is a primitive and cannot be.
	 */
	private Integer electricity;

	public ElectricityAndChargeStateQueryR(boolean charge, Integer electricity) {
		this.charge = charge;
		this.electricity = electricity;
	}

	public boolean isCharge() {
		return charge;
	}

	public Integer getElectricity() {
		return electricity;
	}

}
