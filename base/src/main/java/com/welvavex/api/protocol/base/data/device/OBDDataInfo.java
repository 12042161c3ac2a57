/*
 * Serializable bundle of engine diagnostic readings attached to a Track. Most fields are boxed so
 * an unread value stays null; two values are rounded to two decimals through formatNumber, engine
 * load when set and throttle position when read, and toString lists every instance field by
 * reflection.
 */
package com.welvavex.api.protocol.base.data.device;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class OBDDataInfo implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private Double engineBurthen;

    private Double absoluteThrottlePosition;
    
    private Double maf;
    
    private Double speed;
    
    private Double odometer;
    
    private Double stft;
    
    private Double ltft;
    
    private Double fr;
    
    private Double fu;
    
    private Double aveFu;
    
    private Double battery;
    
    /**
     * Temperatures, trouble-code count and rpm are whole numbers; isDTC and isMIL are primitives
     * and read false until set.
     */
    private Integer coolantTemperature;
    private Integer intakeAirTemperature;
    private Integer dtcCount;
    private Integer rpm;
    private boolean isDTC;
    private boolean isMIL;
    /**
     * May stay null; getDtc turns that into an empty array.
     */
    private String[] dtc;
    
    private Integer remainingFuel;
    /** 剩余油量百分比 */
    private Integer remainingFuelPcnt;
    
    
    public Integer getRemainingFuel() {
		return remainingFuel;
	}

	public void setRemainingFuel(Integer remainingFuel) {
		this.remainingFuel = remainingFuel;
	}

	public Integer getRemainingFuelPcnt() {
		return remainingFuelPcnt;
	}

	public void setRemainingFuelPcnt(Integer remainingFuelPcnt) {
		this.remainingFuelPcnt = remainingFuelPcnt;
	}

	public boolean isMIL() {
		return isMIL;
	}

	public void setMIL(boolean mil) {
		this.isMIL = mil;
	}

	/**
	 * Returns a new empty array when none was set, so callers can loop without a null check;
	 * otherwise it returns the stored array itself, so edits to it change this object.
	 */
	public String[] getDtc() {
		return dtc == null ? new String[]{} : dtc;
	}

	public void setDtc(String[] dtc) {
		this.dtc = dtc;
	}

	/**
	 * Stored apart from dtc; nothing here keeps it equal to the array length.
	 */
	public Integer getDtcCount() {
		return dtcCount;
	}

	public void setDtcCount(Integer dtcCount) {
		this.dtcCount = dtcCount;
	}

	public boolean isDTC() {
		return isDTC;
	}

	public void setDTC(boolean isDTC) {
		this.isDTC = isDTC;
	}

	public Double getAveFu() {
		return aveFu;
	}

	public void setAveFu(Double aveFu) {
		this.aveFu = aveFu;
	}

	public Double getBattery() {
		return battery;
	}

	public void setBattery(Double battery) {
		this.battery = battery;
	}

	public Integer getCoolantTemperature() {
		return coolantTemperature;
	}

	public void setCoolantTemperature(Integer coolantTemperature) {
		this.coolantTemperature = coolantTemperature;
	}

	public Double getEngineBurthen() {
		return engineBurthen;
	}

	/**
	 * Rounded on the way in, so the stored value is already two-decimal: 45.678 is kept as 45.68,
	 * and null stays null.
	 */
	public void setEngineBurthen(Double engineBurthen) {
		this.engineBurthen = engineBurthen == null ? null : formatNumber(engineBurthen.doubleValue(),2);
	}

	public Integer getRpm() {
		return rpm;
	}

	public void setRpm(Integer rpm) {
		this.rpm = rpm;
	}

	public Double getFr() {
		return fr;
	}

	public void setFr(Double fr) {
		this.fr = fr;
	}

	public Double getFu() {
		return fu;
	}

	public void setFu(Double fu) {
		this.fu = fu;
	}

	public Double getLtft() {
		return ltft;
	}

	public void setLtft(Double ltft) {
		this.ltft = ltft;
	}

	public Double getMaf() {
		return maf;
	}

	public void setMaf(Double maf) {
		this.maf = maf;
	}

	public Double getSpeed() {
		return speed;
	}

	public void setSpeed(Double speed) {
		this.speed = speed;
	}

	public Double getOdometer() {
		return odometer;
	}

	public void setOdometer(Double odometer) {
		this.odometer = odometer;
	}

	public Double getStft() {
		return stft;
	}

	public void setStft(Double stft) {
		this.stft = stft;
	}

	/**
	 * Rounded on every read while the field keeps the raw value, so 33.335 is returned as 33.34
	 * yet toString shows 33.335.
	 */
	public Double getAbsoluteThrottlePosition() {
		return absoluteThrottlePosition != null ? formatNumber(absoluteThrottlePosition.doubleValue(),2) : null;
	}

	public void setAbsoluteThrottlePosition(Double absoluteThrottlePosition) {
		this.absoluteThrottlePosition = absoluteThrottlePosition;
	}

	public Integer getIntakeAirTemperature() {
		return intakeAirTemperature;
	}

	public void setIntakeAirTemperature(Integer intakeAirTemperature) {
		this.intakeAirTemperature = intakeAirTemperature;
	}
	
	 /**
	  * BigDecimal.valueOf uses the double's shortest decimal string, so 2.675 rounds half-up to
	  * 2.68 rather than the 2.67 its binary value would give; halves round away from zero, so
	  * -1.005 becomes -1.01.
	  */
	 private double formatNumber(double pDouble, int fsize) {
	        BigDecimal bd = BigDecimal.valueOf(pDouble);
	        BigDecimal bd1 = bd.setScale(fsize, BigDecimal.ROUND_HALF_UP);
	        pDouble = bd1.doubleValue();
	        return pDouble;
	    }
	
	@Override
	public String toString() {
		// Reflection reads each instance field directly, so it shows the stored, unrounded
		// throttle position; static fields are left out.
		return ReflectionToStringBuilder.toString(this, ToStringStyle.DEFAULT_STYLE);
	}
}
