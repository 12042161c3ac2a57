/*
 * Holder that pairs a decoded Message with the device serial number and sequence number it arrived
 * under, plus the raw bytes of the confirmation to send back; it only stores values and does no
 * checking.
 */
package com.welvavex.api.protocol.base.data;

/**
 * 应答数据包装
 */
public class Packet {

    /** 硬件sn号 */
    private String serialNo;
    /** 消息应答流水号 */
    private String seqNo;
    /** 消息内容 */
    private Message message;
    /** 应答消息内容字节 */
    private byte[] confirmResponseMessage;


    /**
     * 获取硬件sn号
     */
    public String getSerialNo() {
        return serialNo;
    }

    /**
     * 设置硬件sn号
     */
    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * 获取消息应答流水号
     */
    public String getSeqNo() {
        return seqNo;
    }

    /**
     * 设置应答消息流水号
     */
    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    /**
     * 获消息体
     */
    public Message getMessage() {
        return message;
    }

    /*
     * 设置消息体
     */
    public void setMessage(Message message) {
        this.message = message;
    }

	/**
	 * Returns and stores the same array reference, so changing the array afterwards changes what
	 * the packet carries.
	 */
	public byte[] getConfirmResponseMessage() {
		return confirmResponseMessage;
	}

	public void setConfirmResponseMessage(byte[] confirmResponseMessage) {
		this.confirmResponseMessage = confirmResponseMessage;
	}

}
