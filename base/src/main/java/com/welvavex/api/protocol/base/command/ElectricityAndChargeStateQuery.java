/*
 * A parameterless query identified by QUERY_ELECTRICITY_CHARGESTATE; only the inherited serial and
 * sequence numbers apply.
 */
package com.welvavex.api.protocol.base.command;

public class ElectricityAndChargeStateQuery extends Command {
    @Override
    public CMDType getCmdType() {
        return CMDType.QUERY_ELECTRICITY_CHARGESTATE;
    }

    @Override
    public String getCmdDesc() {
        return "Electricity and charge state queried.";
    }
}
