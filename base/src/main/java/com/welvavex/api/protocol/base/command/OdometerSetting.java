/*
 * Setting that writes the odometer in kilometres; the test expects 1234 to be sent as 12340 in an
 * S,30 frame, that is, multiplied by ten.
 */
package com.welvavex.api.protocol.base.command;

public class OdometerSetting extends Command {

    /**
     * 里程值(公里)
     */
    private Integer odometer;

    public Integer getOdometer() {
        return odometer;
    }

    public void setOdometer(Integer odometer) {
        this.odometer = odometer;
    }

    @Override
    public CMDType getCmdType() {
        return CMDType.SET_ODOMETER;
    }

    @Override
    public String getCmdDesc() {
        return "Odometer configuration.";
    }
}
