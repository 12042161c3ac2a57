/*
 * Serializable bean of four alarm flags (SOS, power off, excessive speed, door not closed), each
 * with a plain getter and setter.
 */
package com.welvavex.api.protocol.base.data.device;

import java.io.Serializable;

public class Warning implements Serializable {
    private static final long serialVersionUID = 1L;
	/**
	 * Primitive booleans start false, so a new Warning reports no alarm until a setter runs.
	 */
	private boolean sos;
    private boolean powerOff;
    private boolean excessiveSpeed;
    private boolean doorNotClosed;

    public boolean isSos() {
        return sos;
    }

    public void setSos(boolean sos) {
        this.sos = sos;
    }

    public boolean isPowerOff() {
        return powerOff;
    }

    public void setPowerOff(boolean powerOff) {
        this.powerOff = powerOff;
    }

    public boolean isExcessiveSpeed() {
        return excessiveSpeed;
    }

    public void setExcessiveSpeed(boolean excessiveSpeed) {
        this.excessiveSpeed = excessiveSpeed;
    }

    public boolean isDoorNotClosed() {
        return doorNotClosed;
    }

    public void setDoorNotClosed(boolean doorNotClosed) {
        this.doorNotClosed = doorNotClosed;
    }
}
