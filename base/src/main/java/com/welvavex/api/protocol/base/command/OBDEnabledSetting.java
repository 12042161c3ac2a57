/*
 * Setting that switches the device's OBD output on or off; the test expects enable true to be
 * encoded as an S,19 frame with value 1.
 */
package com.welvavex.api.protocol.base.command;

public class OBDEnabledSetting extends Command {

    /**
     * 是否启动OBD输出
     */
    private boolean enable;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public CMDType getCmdType() {
        return CMDType.SET_OBD_ENABLED;
    }

    @Override
    public String getCmdDesc() {
        return "OBD output enabled configuration.";
    }
}
