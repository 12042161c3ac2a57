/*
 * Command carrying one APN string; the test expects it encoded as an S,03 frame with the APN
 * followed by two empty fields.
 */
package com.welvavex.api.protocol.base.command;

public class APNSetting extends Command {

    /**
     * APN 必选
     */
    private String apn;

    public String getApn() {
        return apn;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    @Override
    public CMDType getCmdType() {
        return CMDType.SET_APN;
    }

    @Override
    public String getCmdDesc() {
        return "APN configuration.";
    }
}
