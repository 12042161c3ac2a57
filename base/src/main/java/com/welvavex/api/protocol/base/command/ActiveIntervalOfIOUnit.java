/*
 * A Command subclass holding a password, which defaults to 87654321, and an IOUnit heartbeat
 * interval, identified by SET_ACTIVE_INTERVAL_OF_IOUNIT.
 */
package com.welvavex.api.protocol.base.command;

public class ActiveIntervalOfIOUnit extends Command {
    /**
     * 设置密码，如：87654321
     */
    private String password = "87654321";

    /**
     * IOUnit心跳间隔
     */
    private Integer igOnInterval;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * May return null, since igOnInterval has no default and is never checked.
     */
    public Integer getIgOnInterval() {
        return igOnInterval;
    }

    public void setIgOnInterval(Integer igOnInterval) {
        this.igOnInterval = igOnInterval;
    }

    @Override
    public CMDType getCmdType() {
        return CMDType.SET_ACTIVE_INTERVAL_OF_IOUNIT;
    }

    @Override
    public String getCmdDesc() {
        // The description is empty.
        return "";
    }
}
