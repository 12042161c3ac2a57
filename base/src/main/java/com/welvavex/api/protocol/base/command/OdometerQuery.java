package com.welvavex.api.protocol.base.command;

/**
 * Parameterless odometer query; only the inherited serial and sequence numbers apply.
 */
public class OdometerQuery  extends Command {
    @Override
    public CMDType getCmdType() {
        return CMDType.QUERY_ODOMETER;
    }

    @Override
    public String getCmdDesc() {
        return "Odometer Query";
    }
}
