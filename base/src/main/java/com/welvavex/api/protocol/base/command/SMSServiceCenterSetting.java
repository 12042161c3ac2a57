/*
 * Command setting the SMS service center number, a variable-length field that must be non-empty.
 */
package com.welvavex.api.protocol.base.command;

public class SMSServiceCenterSetting extends Command {
    /**
     * 短信中心号码  （变长字段）
     */
    private String smsCenterNo;

    /**
     * Throws IllegalArgumentException for null or the empty string; any other content, including
     * blanks, is returned unchanged.
     */
    public String getSmsCenterNo() {
        if (null == smsCenterNo || "".equals(smsCenterNo)) {
            throw new IllegalArgumentException("Need parameter(SmsCenterNo)!");
        }
        return smsCenterNo;
    }

    public void setSmsCenterNo(String smsCenterNo) {
        this.smsCenterNo = smsCenterNo;
    }

    @Override
    public CMDType getCmdType() {
        return CMDType.SET_SMS_SERVICE_CENTER;
    }

    @Override
    public String getCmdDesc() {
        return "SMS service center number configuration.";
    }
}
