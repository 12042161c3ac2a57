/*
 * Device reply to a command the server sent. It records the command type, the sequence number and
 * whether the command succeeded; on failure it also carries a parsed Cause and the name of the
 * reply word that reported it.
 */
package com.welvavex.api.protocol.base.data;

import com.welvavex.api.protocol.base.Cause;
import com.welvavex.api.protocol.base.command.CMDType;

/**
 * 设备对下发指令的应答
 */
public class BoxConfirm extends Message {

	private static final long serialVersionUID = 1L;

	/** 应答流水号 */
	private String seqNo;
	/** 应答对应的指令类型 */
	private CMDType cmdType;
	/** 是否执行成功 */
	private boolean success;
	/** 失败原因 */
	private Cause cause;
	/** 设备返回的原始失败原因字 */
	private String causeWordOfSource;

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public CMDType getCmdType() {
		return cmdType;
	}

	public void setCmdType(CMDType cmdType) {
		this.cmdType = cmdType;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public Cause getCause() {
		return cause;
	}

	public void setCause(Cause cause) {
		this.cause = cause;
	}

	/**
	 * This holds the key of the failing word, not its value: the test expects P1 for $P1:ERR-DOORL
	 * and BS for $BS:ERR-KEY.
	 */
	public String getCauseWordOfSource() {
		return causeWordOfSource;
	}

	public void setCauseWordOfSource(String causeWordOfSource) {
		this.causeWordOfSource = causeWordOfSource;
	}

	@Override
	public MessageType getMessageType() {
		return MessageType.BOX_CONFIRM;
	}

}
