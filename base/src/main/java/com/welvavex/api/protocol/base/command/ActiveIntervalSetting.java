/*
 * Command for the report intervals with ignition on and off; the on interval is required and
 * checked when read, while the off interval defaults to 0.
 */
package com.welvavex.api.protocol.base.command;

public class ActiveIntervalSetting extends Command {

    /**
     * 点火上传时间间隔	必选
     */
    private Integer igOnInterval;

    /**
     * 熄火上传时间间隔	可选
     */
    private Integer igOffInterval = 0;

    /**
     * Throws IllegalArgumentException when igOnInterval is null, so a caller reading it gets an
     * error instead of a null.
     */
    public Integer getIgOnInterval() {
        if (null == igOnInterval) {
            throw new IllegalArgumentException("Need parameter(IgOnInterval)!");
        }
        return igOnInterval;
    }

    public void setIgOnInterval(Integer igOnInterval) {
        this.igOnInterval = igOnInterval;
    }

    /**
     * Defaults to 0, but returns null if setIgOffInterval(null) was called.
     */
    public Integer getIgOffInterval() {
        return igOffInterval;
    }

    public void setIgOffInterval(Integer igOffInterval) {
        this.igOffInterval = igOffInterval;
    }

    @Override
    public CMDType getCmdType() {
        return CMDType.SET_ACTIVE_INTERVAL;
    }

    @Override
    public String getCmdDesc() {
        return "Active interval configuration, contain igition on and ignition off.";
    }
}
