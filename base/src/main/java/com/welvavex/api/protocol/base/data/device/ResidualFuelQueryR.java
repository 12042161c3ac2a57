/*
 * Confirmation for a remaining-fuel query; the value is a boxed Double kept as given, so it may be
 * null.
 */
package com.welvavex.api.protocol.base.data.device;

import com.welvavex.api.protocol.base.data.BoxConfirm;

/**
 * 剩余油量查询应答
 */
public class ResidualFuelQueryR extends BoxConfirm {

	private Double residualFuel;

	public ResidualFuelQueryR(Double residualFuel) {
		this.residualFuel = residualFuel;
	}

	public Double getResidualFuel() {
		return residualFuel;
	}

}
