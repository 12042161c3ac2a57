/*
 * Parameterless search-vehicle command identified by SEARCH_VEHICLE; only the inherited serial and
 * sequence numbers apply.
 */
package com.welvavex.api.protocol.base.command;

public class SearchVehicle extends Command {
    @Override
    public CMDType getCmdType() {
        return CMDType.SEARCH_VEHICLE;
    }

    @Override
    public String getCmdDesc() {
        return "Search vehicle instruction";
    }
}
