/*
 * Card command that writes a VIN to the device; the test expects a C,F0 frame with the default
 * password, subcommand 6 and the VIN, while VINQuery uses subcommand 7.
 */
package com.welvavex.api.protocol.base.command;

public class VINSetting extends Command {

    /**
     * 设置密码，如87654321
     */
    private String password = "87654321";

    /**
     * 车辆识别码
     */
    private String vin;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public CMDType getCmdType() {
        return CMDType.SET_VIN;
    }

    @Override
    public String getCmdDesc() {
        return "VIN setting.";
    }
}
