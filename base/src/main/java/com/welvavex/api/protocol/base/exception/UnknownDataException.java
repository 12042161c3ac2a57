/*
 * Checked exception that keeps the unrecognized content for getData and puts it in the message.
 */
package com.welvavex.api.protocol.base.exception;

public class UnknownDataException extends Exception {

	private String data;

	/**
	 * This form leaves data null.
	 */
	public UnknownDataException() {
		super();
	}

	public UnknownDataException(String oriContent) {
		super("Can't identify data, content: " + oriContent);
		this.data = oriContent;
	}

	public String getData() {
		return data;
	}
}
