/*
 * Parameterless command asking for the vehicle's current position once, identified by
 * SINGLE_LOCATION.
 */
package com.welvavex.api.protocol.base.command;

public class SingleLocation extends Command {
    @Override
    public CMDType getCmdType() {
        return CMDType.SINGLE_LOCATION;
    }

    @Override
    public String getCmdDesc() {
        return "Query vehicle's current position once";
    }
}
