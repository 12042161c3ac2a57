/*
 * Serializable set of boolean vehicle status flags, each false until its setter is called; Track
 * and GeneralIOUnit each hold one as a snapshot. No setter reads or changes another flag, so
 * combinations such as inMotion and idle both true are stored as given.
 */
package com.welvavex.api.protocol.base.data.device;

import java.io.Serializable;

public class GeneralStatus implements Serializable {
	
	
	/**
	 * Kept fixed so a stream written before a field is added or removed still reads, with any
	 * missing flag left false.
	 */
	private static final long serialVersionUID = 1L;
	/** Super power */
    private boolean power;
    /** In motion */
    private boolean inMotion;
    /** Idle */
    private boolean idle;
    /** Security alert */
    private boolean security;
    /** Push to talk */
    private boolean autoUpload;
    /** Radio intercept */
    private boolean intercept;

    /**
     * acc and on are separate flags; nothing here ties one to the other or to power.
     */
    private boolean acc;
    private boolean on;
    private boolean doorAndTrunkOpened;
    private boolean doorLock;
    private boolean seatBeltFastened;
    
    /**
     * setDoorLock and setDoorLook both write doorLock, so either one sets what isDoorLock returns.
     */
    public void setDoorLock(boolean doorLock) {
		this.doorLock = doorLock;
	}


	/**
     * power
     */
    public boolean isPower() {
        return power;
    }

    public void setPower(boolean power) {
        this.power = power;
    }


    /**
     * in Motion
     */
    public boolean isInMotion() {
        return inMotion;
    }

    public void setInMotion(boolean inMotion) {
        this.inMotion = inMotion;
    }

    public boolean isIdle() {
        return idle;
    }

    public void setIdle(boolean idle) {
        this.idle = idle;
    }

    public boolean isSecurity() {
        return security;
    }

    public void setSecurity(boolean security) {
        this.security = security;
    }

    public boolean isAutoUpload() {
        return autoUpload;
    }

    public void setAutoUpload(boolean autoUpload) {
        this.autoUpload = autoUpload;
    }

    public boolean isIntercept() {
        return intercept;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public boolean isAcc() {
        return acc;
    }

    public void setAcc(boolean acc) {
        this.acc = acc;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public boolean isDoorAndTrunkOpened() {
        return doorAndTrunkOpened;
    }

    public void setDoorAndTrunkOpened(boolean doorAndTrunkOpened) {
        this.doorAndTrunkOpened = doorAndTrunkOpened;
    }

    public boolean isDoorLock() {
		return doorLock;
	}

	public void setDoorLook(boolean doorLock) {
		this.doorLock = doorLock;
	}

	public boolean isSeatBeltFastened() {
        return seatBeltFastened;
    }

    public void setSeatBeltFastened(boolean seatBeltFastened) {
        this.seatBeltFastened = seatBeltFastened;
    }

}
