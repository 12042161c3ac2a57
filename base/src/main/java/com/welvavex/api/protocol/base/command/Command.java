/*
 * Base of all commands: it holds the device serial number and a sequence number, and each subclass
 * must supply its type and a description.
 */
package com.welvavex.api.protocol.base.command;

public abstract class Command {
    /**
     * 设备终端号	必选
     */
    private String serialNo;

    private String seqNo;

    /**
     * Throws IllegalArgumentException when no serial number was set.
     */
    public String getSerialNo() {
        if (null == serialNo) {
            throw new IllegalArgumentException("Need parameter(SerialNo)!");
        }
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * Unlike getSerialNo, this may return null.
     */
    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    abstract public CMDType getCmdType();

    abstract public String getCmdDesc();
}
