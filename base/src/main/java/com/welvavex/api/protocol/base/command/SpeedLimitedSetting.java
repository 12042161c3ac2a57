/*
 * Command setting the alarm speed threshold; maxSpeed is required.
 */
package com.welvavex.api.protocol.base.command;

public class SpeedLimitedSetting extends Command {

    /**
     * 限制车速值	必选
     */
    private Integer maxSpeed;

    /**
     * Throws IllegalArgumentException when maxSpeed is null; zero or negative values are not
     * rejected here.
     */
    public Integer getMaxSpeed() {
        if (null == maxSpeed) {
            throw new IllegalArgumentException("Need parameter(MaxSpeed)!");
        }
        return maxSpeed;
    }

    public void setMaxSpeed(Integer maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    @Override
    public CMDType getCmdType() {
        return CMDType.SET_SPEED_LIMIT;
    }

    @Override
    public String getCmdDesc() {
        return "Alarm speed setting.";
    }
}
